package app.ait;

import metadata.MetadataEntry;
import text.StringBuilders;

public final class AitControl implements MetadataEntry {
    public final int controlCode;
    public final String url;

    /**
     * Takes url first, the reverse of the field order and the toString output.
     */
    public AitControl(String url, int controlCode) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
    }
}
