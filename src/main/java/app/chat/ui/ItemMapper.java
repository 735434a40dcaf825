package app.chat.ui;

import kotlin.jvm.functions.Function1;

/**
 * Maps a list item to its lazy-list key.
 */
public interface ItemMapper extends Function1 {
}
