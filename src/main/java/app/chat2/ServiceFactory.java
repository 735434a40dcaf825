package app.chat2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * One factory for several session services chosen by kind. Kind 0 gives the app identity, 1
 * whether an identity token exists, 2 the outbox database, and any other kind the outbox sender.
 */
public final class ServiceFactory implements kotlin.jvm.functions.Function0 {
    public final int $storeName;
    public final ChatSession storeName;

    public ServiceFactory(ChatSession chatsession, int kind) {
        this.$storeName = kind;
        this.storeName = chatsession;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.$storeName) {
            case 0: {
                Context context = this.storeName.app;
                // list keeps this initial value when the signature lookup fails or yields nothing.
                List list = kotlin.collections.EmptyList.INSTANCE;
                PackageManager packagemanager = context.getPackageManager();
                String packageName = context.getPackageName();
                String certSha256 = null;
                try {
                    // From API 28 on, signingInfo is read. Below 28, the older signatures array is
                    // used.
                    if (Build.VERSION.SDK_INT >= 28) {
                        SigningInfo signinginfo = packagemanager.getPackageInfo(packageName, 134217728).signingInfo;
                        // With several signers, the current APK signers are used. With one signer,
                        // its certificate history is used. Missing signing info gives no
                        // signatures.
                        Signature[] signatureArr3 = signinginfo == null? new Signature[0]: signinginfo.hasMultipleSigners()? signinginfo.getApkContentsSigners(): signinginfo.getSigningCertificateHistory();
                        List signerBytes;
                        if (signatureArr3 != null) {
                            signerBytes = new ArrayList(signatureArr3.length);
                            for (Signature signature : signatureArr3) {
                                signerBytes.add(signature.toByteArray());
                            }
                        } else {
                            signerBytes = null;
                        }
                        if (signerBytes == null) {
                            signerBytes = list;
                        }
                        // With a single signer, only one certificate of its history is used
                        if (signinginfo != null && signinginfo.hasMultipleSigners()) {
                            list = signerBytes;
                        } else if (signerBytes.size() <= 1) {
                            list = kotlin.collections.CollectionsKt.toList(signerBytes);
                        } else {
                            list = kotlin.collections.CollectionsKt.listOf(kotlin.collections.CollectionsKt.last(signerBytes));
                        }
                    } else {
                        Signature[] signatureArr = packagemanager.getPackageInfo(packageName, 64).signatures;
                        ArrayList legacyBytes;
                        if (signatureArr != null) {
                            legacyBytes = new ArrayList<>(signatureArr.length);
                            for (Signature signature_2 : signatureArr) {
                                legacyBytes.add(signature_2.toByteArray());
                            }
                        } else {
                            legacyBytes = null;
                        }
                        if (legacyBytes != null) {
                            list = legacyBytes;
                        }
                    }
                } catch (Exception unused) {}
                String version;
                try {
                    // versionName is null when the package lookup fails.
                    version = packagemanager.getPackageInfo(packageName, 0).versionName;
                } catch (Exception unused) {
                    version = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(packageName);
                byte[] certBytes = (byte[]) kotlin.collections.CollectionsKt.firstOrNull(list);
                if (certBytes != null) {
                    // The chosen certificate bytes are hashed with SHA-256 and rendered with ":"
                    // between bytes.
                    MessageDigest mdigest = MessageDigest.getInstance("SHA-256");
                    byte[] hash = mdigest.digest(certBytes);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hash, "digest(...)");
                    certSha256 = kotlin.collections.ArraysKt.joinToString(hash, ":", "", "", -1, "...", b -> String.format("%02X", b));
                }
                // The empty string keeps certSha256 non-null, which AppIdentity.hashCode needs.
                if (certSha256 == null) {
                    certSha256 = "";
                }
                return new AppIdentity(packageName, certSha256, version);
            }
            case 1: {
                ChatSession chatsession = this.storeName;
                boolean has_identity;
                // True when either the auth token or the visitor token is present. False only when
                // both are null.
                if (chatsession.api.authToken == null && chatsession.sessionStore.readToken() == null) {
                    has_identity = false;
                } else {
                    has_identity = true;
                }
                return has_identity;
            }
            case 2: {
                ChatSession chatsession2 = this.storeName;
                Context context2 = chatsession2.app;
                String aWidgetKey = chatsession2.widgetKey;
                // The outbox lives in the no-backup directory, so Android's automatic backup
                // leaves it out. An mkdirs failure is ignored here.
                File file = context2.getNoBackupFilesDir();
                File file2 = new File(file, "neo-support");
                file2.mkdirs();
                StringBuilder stringbuilder = new StringBuilder();
                int aWidgetKey_len = aWidgetKey.length();
                // Only letters, digits, '_' and '-' are kept. For example, key "ab/c.d-1" gives
                // file "outbox-abcd-1.db". Keys differing only in dropped characters share a file.
                for (int i = 0; i < aWidgetKey_len; i++) {
                    char c = aWidgetKey.charAt(i);
                    if (Character.isLetterOrDigit(c) || c == '_' || c == '-') {
                        stringbuilder.append(c);
                    }
                }
                String safeKey = stringbuilder.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(safeKey, "toString(...)");
                String name = "outbox-" + safeKey + ".db";
                String path = new File(file2, name).getAbsolutePath();
                // The database is opened at schema version 1.
                return new OutboxDatabase(context2, path, null, 1);
            }
            default:
                // Any kind other than 0, 1 or 2 falls through to here.
                return new OutboxSender(this.storeName.getOutboxDatabase(), new transport.ChatConnection(this.storeName));
            }
        } catch (Throwable undeclared) {
            // Lets checked exceptions, such as an unavailable SHA-256 digest, pass out unwrapped.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
