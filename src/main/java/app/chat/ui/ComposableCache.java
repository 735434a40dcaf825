package app.chat.ui;

/**
 * Holds one shared P.a_2 for SlotContentLambda.INSTANCE under key 1719077382.
 */
public abstract class ComposableCache
{
    public static final P.a_2 chatBubbleLambda = new P.a_2(1719077382, false, SlotContentLambda.INSTANCE);
}
