/*
 * A no-argument factory whose kind selects one of four values built from a ChatSession. Kind 0
 * derives an AppIdentity from package info. Kind 1 reports whether an auth token exists in memory
 * or in the session store. Kind 2 opens an outbox database file named from the widget key. Any
 * other kind builds an OutboxSender over the session's outbox database and a new ChatConnection.
 * Checked exceptions from any branch leave unchanged through rethrow.
 */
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

public final class ServiceFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ChatSession session;

    public ServiceFactory(ChatSession chatSession, int kind) {
        this.kind = kind;
        this.session = chatSession;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
            case 0: {
                Context context = this.session.app;
                // list starts empty and stays empty if the signer lookup fails, which ends in an
                // empty certSha256.
                List list = kotlin.collections.EmptyList.INSTANCE;
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                String certSha256 = null;
                // Any exception during the signature lookup is swallowed, leaving list as it was.
                try {
                    // API 28 and later read SigningInfo; older releases read the legacy signatures
                    // array.
                    if (Build.VERSION.SDK_INT >= 28) {
                        SigningInfo signingInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                        // With multiple signers the current APK signers are used; with a single
                        // signer, its certificate history is used.
                        Signature[] signatures = signingInfo == null? new Signature[0]: signingInfo.hasMultipleSigners()? signingInfo.getApkContentsSigners(): signingInfo.getSigningCertificateHistory();
                        List signerBytes;
                        if (signatures != null) {
                            signerBytes = new ArrayList(signatures.length);
                            for (Signature signature : signatures) {
                                signerBytes.add(signature.toByteArray());
                            }
                        } else {
                            signerBytes = null;
                        }
                        if (signerBytes == null) {
                            signerBytes = list;
                        }
                        // With a single signer, only one certificate of its history is used
                        if (signingInfo != null && signingInfo.hasMultipleSigners()) {
                            list = signerBytes;
                        } else if (signerBytes.size() <= 1) {
                            list = kotlin.collections.CollectionsKt.toList(signerBytes);
                        } else {
                            // The last entry is kept; for example, a history of three certificates
                            // keeps only the third.
                            list = kotlin.collections.CollectionsKt.listOf(kotlin.collections.CollectionsKt.last(signerBytes));
                        }
                    } else {
                        Signature[] legacySignatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                        ArrayList legacyBytes;
                        if (legacySignatures != null) {
                            legacyBytes = new ArrayList<>(legacySignatures.length);
                            for (Signature signature : legacySignatures) {
                                legacyBytes.add(signature.toByteArray());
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
                    // The version is looked up separately, so a failure here leaves version null
                    // without affecting the certificate.
                    version = packageManager.getPackageInfo(packageName, 0).versionName;
                } catch (Exception unused) {
                    version = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(packageName);
                // Only the first certificate is hashed, and any further signers are ignored.
                byte[] certBytes = (byte[]) kotlin.collections.CollectionsKt.firstOrNull(list);
                if (certBytes != null) {
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    byte[] hash = digest.digest(certBytes);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hash, "digest(...)");
                    // The digest is written as uppercase hex pairs joined by colons; for example,
                    // bytes 0x0A and 0xFF give 0A:FF.
                    certSha256 = kotlin.collections.ArraysKt.joinToString(hash, ":", "", "", -1, "...", b -> String.format("%02X", b));
                }
                // When no certificate was found the hash text is empty rather than null.
                if (certSha256 == null) {
                    certSha256 = "";
                }
                return new AppIdentity(packageName, certSha256, version);
            }
            case 1: {
                ChatSession chatSession = this.session;
                boolean hasIdentity;
                // The result is false only when both the in-memory auth token and the stored token
                // are null.
                if (chatSession.api.authToken == null && chatSession.sessionStore.readToken() == null) {
                    hasIdentity = false;
                } else {
                    hasIdentity = true;
                }
                return hasIdentity;
            }
            case 2: {
                ChatSession chatSession = this.session;
                Context context = chatSession.app;
                String widgetKey = chatSession.widgetKey;
                File file = context.getNoBackupFilesDir();
                File dir = new File(file, "neo-support");
                // The folder lives under the no-backup files directory, so the database is left
                // out of automatic backups.
                dir.mkdirs();
                StringBuilder builder = new StringBuilder();
                int widgetKeyLength = widgetKey.length();
                for (int i = 0; i < widgetKeyLength; i++) {
                    char c = widgetKey.charAt(i);
                    // Only letters, digits, underscore and hyphen are kept; for example, widget
                    // key ab.c/1 gives outbox-abc1.db.
                    if (Character.isLetterOrDigit(c) || c == '_' || c == '-') {
                        builder.append(c);
                    }
                }
                String safeKey = builder.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(safeKey, "toString(...)");
                String name = "outbox-" + safeKey + ".db";
                String path = new File(dir, name).getAbsolutePath();
                // Opened at schema version 1 with no cursor factory.
                return new OutboxDatabase(context, path, null, 1);
            }
            default:
                // Reached by any kind other than 0, 1 or 2.
                return new OutboxSender(this.session.getOutboxDatabase(), new transport.ChatConnection(this.session));
            }
        } catch (Throwable undeclared) {
            // Passes any throwable on unchanged, including checked exceptions that invoke does not
            // declare.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
