"""Build step for the Android parts that Maven has no plugin for (run by antrun in generate-sources).

1. Unpacks each AAR's classes.jar (and libs/*.jar) from target/aars into target/classes.
2. Runs Debian's aapt on src/main/AndroidManifest.xml and src/main/res (plus the res of the AARs named in
   build/aar-res.txt, copied aside) to make the app's R.java and target/resources.ap_ for Robolectric.
3. Writes one R.java per AAR package from that AAR's R.txt, with the ids aapt gave (unknown symbols get
   unused 0x7fff.... ids), since no classes.jar carries its library's R class.
"""
import os, re, shutil, subprocess, sys, zipfile

base, target, framework = sys.argv[1], sys.argv[2], sys.argv[3]
aars = os.path.join(target, 'aars')
classes = os.path.join(target, 'classes')
gen = os.path.join(target, 'generated-sources', 'r')
work = os.path.join(target, 'aar-work')
os.makedirs(classes, exist_ok=True)
os.makedirs(work, exist_ok=True)

res_wanted = []
listing = os.path.join(base, 'build', 'aar-res.txt')
if os.path.exists(listing):
    res_wanted = [l.strip() for l in open(listing) if l.strip() and not l.startswith('#')]

lib_res, lib_rtxt = [], []
for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    if not name.endswith('.aar'):
        continue
    path = os.path.join(aars, name)
    stem = name[:-4]
    stamp = os.path.join(work, stem + '.done')
    with zipfile.ZipFile(path) as z:
        names = z.namelist()
        if not os.path.exists(stamp):
            for inner in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
                with zipfile.ZipFile(z.open(inner)) as jar:
                    for entry in jar.namelist():
                        # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module.
                        if (entry.endswith('.class') and not entry.startswith('META-INF/versions/')) or entry.endswith('.kotlin_module'):
                            jar.extract(entry, classes)
            open(stamp, 'w').close()
        pkg = None
        if 'AndroidManifest.xml' in names:
            m = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8', 'replace'))
            pkg = m and m.group(1)
        if pkg and 'R.txt' in names:
            lib_rtxt.append((pkg, z.read('R.txt').decode('utf-8', 'replace')))
        artifact = re.sub(r'-\d[\w.\-]*$', '', stem)
        if artifact in res_wanted and any(n.startswith('res/') for n in names):
            out = os.path.join(work, 'res', artifact)
            if not os.path.isdir(out):
                for n in names:
                    if n.startswith('res/') and not n.endswith('/'):
                        z.extract(n, os.path.join(work, 'res-raw', artifact))
                fix = os.path.join(base, 'build', 'fix_res.py')
                subprocess.run([sys.executable, fix, os.path.join(work, 'res-raw', artifact, 'res'), out], check=True)
            lib_res.append(out)

# 2. aapt: the app's R and the resources apk
os.makedirs(gen, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
       '-S', os.path.join(base, 'src', 'main', 'res')]
for r in lib_res:
    cmd += ['-S', r]
cmd += ['-I', framework, '-J', gen, '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', target]
subprocess.run(cmd, check=True)

# 3. the libraries' R classes
ids = {}
for line in open(os.path.join(target, 'R.txt')):
    parts = line.split(' ', 3)
    if len(parts) == 4:
        ids[(parts[1], parts[2])] = parts[3].strip()
spare = [0x7fff0000]
def fresh():
    spare[0] += 1
    return hex(spare[0])
done = set()
for pkg, rtxt in lib_rtxt:
    if pkg in done:
        continue
    done.add(pkg)
    rows = [l.split(' ', 3) for l in rtxt.splitlines()]
    rows = [r for r in rows if len(r) == 4]
    given = {}
    for kind, typ, name, value in rows:
        if kind == 'int' and typ != 'styleable':
            given[(typ, name)] = ids.get((typ, name)) or given.get((typ, name)) or fresh()
    by_value = {value.strip(): given[(typ, name)] for kind, typ, name, value in rows if (typ, name) in given}
    groups = {}
    for kind, typ, name, value in rows:
        if kind == 'int[]':
            vals = [by_value.get(v.strip(), v.strip()) for v in value.strip('{} ').split(',') if v.strip()]
            groups.setdefault(typ, []).append('public static int[] %s = { %s };' % (name, ', '.join(vals)))
        elif typ == 'styleable':
            groups.setdefault(typ, []).append('public static int %s = %s;' % (name, value.strip()))
        else:
            groups.setdefault(typ, []).append('public static int %s = %s;' % (name, given[(typ, name)]))
    folder = os.path.join(gen, *pkg.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ, lines in sorted(groups.items()):
            f.write('  public static final class %s {\n' % typ)
            for l in lines:
                f.write('    %s\n' % l)
            f.write('  }\n')
        f.write('}\n')
