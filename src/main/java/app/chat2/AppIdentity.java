package app.chat2;

/**
 * Value type for the app's package, signing certificate digest and version name.
 */
public final class AppIdentity {
    public final String packageName;
    public final String certSha256;
    public final String versionName;

    public AppIdentity(String aPackageName, String aCertSha256, String aVersionName) {
        this.packageName = aPackageName;
        this.certSha256 = aCertSha256;
        this.versionName = aVersionName;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AppIdentity)) {
            return false;
        }
        AppIdentity otherrappidentity = (AppIdentity) object;
        if (!A7.k_2.a(this.packageName, otherrappidentity.packageName)) {
            return false;
        }
        if (!A7.k_2.a(this.certSha256, otherrappidentity.certSha256)) {
            return false;
        }
        return A7.k_2.a(this.versionName, otherrappidentity.versionName);
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences packageName, so it must be non-null. A null versionName adds 0.
        int result = A6.g_2.c(this.packageName.hashCode() * 31, this.certSha256, 31);
        String version = this.versionName;
        return result + (version == null ? 0 : version.hashCode());
    }

    @Override
    public final String toString() {
        // Renders as "AppIdentity(packageName=p, certSha256=h, versionName=v)".
        return I4.a_2.i(I4.a_2.k("AppIdentity(packageName=", this.packageName, ", certSha256=", this.certSha256, ", versionName="), this.versionName, ")");
    }
}
