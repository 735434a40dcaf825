package app.chat.ui;

import app.chat2.ThreadItem;

/**
 * The lazy-list key of an item. Kind 2 keys a ThreadItem by its id; other kinds key an item by
 * itself.
 */
public final class ItemKeySelector implements ItemMapper {
    public final int kind;

    public ItemKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (kind) {
            case 2:
                return ((ThreadItem) item).id;
            default:
                return item;
        }
    }
}
