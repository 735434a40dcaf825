/*
 * Holds the app's package name, signing-certificate hash text and version name as a value compared
 * field by field.
 */
package app.chat2;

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
        AppIdentity other = (AppIdentity) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.packageName, other.packageName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.certSha256, other.certSha256)) {
            return false;
        }
        // versionName is compared null-safely, so two identities with null versions are equal if
        // the other fields match.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.versionName, other.versionName);
    }

    @Override
    public final int hashCode() {
        // Fields are combined with multiplier 31. packageName and certSha256 are dereferenced
        // directly, so they must be non-null here, while a null versionName adds 0.
        int result = (this.packageName.hashCode() * 31 + this.certSha256.hashCode()) * 31;
        String version = this.versionName;
        return result + (version == null ? 0 : version.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("AppIdentity(packageName=").append(this.packageName).append(", certSha256=").append(this.certSha256).append(", versionName=").append(this.versionName).append(")").toString();
    }
}
