/*
 * The state of one article by id: its loaded article, an error text, or neither.
 */
package app.chat2

import org.elnelio.chat.internal.WidgetArticle

data class ReadingState(
    @JvmField val id: String,
    @JvmField val article: WidgetArticle? = null,
    @JvmField val error: String? = null,
) {
    override fun toString() = "Reading(id=$id, article=$article, error=$error)"
}
