/*
 * Wraps a control code and URL as a media3 metadata entry, printed as Ait(controlCode=…,url=…).
 */
package app.ait;

import androidx.media3.common.Metadata;

public final class AitControl implements Metadata.Entry {
    public final int controlCode;
    public final String url;

    /**
     * Argument order is url first, then controlCode.
     */
    public AitControl(String url, int controlCode) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url=").append(this.url).append(")").toString();
    }
}
