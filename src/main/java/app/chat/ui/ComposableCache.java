package app.chat.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds one shared ComposableLambda for SlotContentLambda.INSTANCE under key 1719077382.
 */
public abstract class ComposableCache
{
    public static final ComposableLambda plainDecorationBox = ComposableLambdaKt.composableLambdaInstance(1719077382, false, SlotContentLambda.INSTANCE);
}
