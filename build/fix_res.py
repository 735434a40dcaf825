"""Copies an AAR's res folder aside for Debian's aapt (v1): build/android.py runs it on each AAR of build/aar-res.txt."""
import shutil, sys

src, out = sys.argv[1], sys.argv[2]
shutil.copytree(src, out)
