package app.chat2;

import org.elnelio.chat.internal.WidgetArticle;

/**
 * State of an article view. The id is always present, while article and error are optional.
 */
public final class ReadingState {
    public final String error;
    public final String id;
    public final WidgetArticle article;

    public ReadingState(String str, WidgetArticle widgetArticle, String str2, int i6) {
        A7.k_2.f(str, "id");
        // In i6, bit 2 discards the given article and bit 4 discards the error. For example, i6 =
        // 6 keeps only the id.
        widgetArticle = (i6 & 2) != 0 ? null : widgetArticle;
        str2 = (i6 & 4) != 0 ? null : str2;
        this.id = str;
        this.article = widgetArticle;
        this.error = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadingState)) {
            return false;
        }
        ReadingState other = (ReadingState) obj;
        return A7.k_2.a(this.id, other.id) && A7.k_2.a(this.article, other.article) && A7.k_2.a(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        // Null fields count as 0, and all three fields are used, as in equals.
        int iHashCode = this.id.hashCode() * 31;
        WidgetArticle widgetArticle = this.article;
        int iHashCode2 = (iHashCode + (widgetArticle == null ? 0 : widgetArticle.hashCode())) * 31;
        String str = this.error;
        return iHashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return I4.a_2.i(new StringBuilder("Reading(id=").append(this.id).append(", article=").append(this.article).append(", error="), this.error, ")");
    }
}
