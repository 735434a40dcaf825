package app.flow;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.ValueClassCalls;

import android.os.CancellationSignal;

import java.util.List;

/**
 * Single-argument callback whose behaviour is selected by {@code kind}.
 */
public final class DispatchLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                long offset = ((Offset) obj).getPackedValue();
                ClickableNode clickableNode = (ClickableNode) this.target;
                // onClick runs only while the node is enabled.
                if (clickableNode.enabled) {
                    clickableNode.onClick.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                long offset = ((Offset) obj).getPackedValue();
                GestureNode gestureNode = (GestureNode) this.target;
                if (gestureNode.enabled) {
                    gestureNode.onClick.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                float delta = ((Number) obj).floatValue();
                ScrollState scrollState = (ScrollState) this.target;
                // Sub-pixel remainders carry over in accumulator, so the position only moves in
                // whole units. Example: position 10, delta 2.3, accumulator 0.4 and max 100 give
                // target 12.7, consumed 2.7, position 13 and accumulator -0.3.
                // Unclamped moves report the full delta as consumed; at a bound only the part
                // actually applied is reported. The position setter and the accumulator are private
                // to ScrollState; dispatchRawDelta runs this step on them.
                return Float.valueOf(scrollState.dispatchRawDelta(delta));
            }
            case 3: {
                long offset = ((Offset) obj).getPackedValue();
                ((ContextMenuState) this.target).setStatus((ContextMenuState.Status) ValueClassCalls.contextMenuOpen(offset));
                return Unit.INSTANCE;
            }
            case 4:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 5:
                // The scrollable node's focused-bounds callback. The served content-in-view node keeps
                // no focused child's coordinates (it asks for the focused rect when it needs it).
                LayoutCoordinates focusedChild = (LayoutCoordinates) obj;
                return Unit.INSTANCE;
            case 6: {
                long offset = ((Offset) obj).getPackedValue();
                ScrollingLogic state = (ScrollingLogic) this.target;
                return ValueClassCalls.performRawScroll(state, offset);
            }
            case 7: {
                Throwable error = (Throwable) obj;
                // A null throwable means normal completion, so the signal is cancelled only on
                // failure.
                if (error != null) {
                    ((CancellationSignal) this.target).cancel();
                }
                return Unit.INSTANCE;
            }
            case 8:
                SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) obj, (String) this.target);
                return Unit.INSTANCE;
            case 9:
                ((List) obj).add(Float.valueOf(((LazyLayoutSemanticState) this.target).getViewport() - ((LazyLayoutSemanticState) this.target).getContentPadding()));
                return Boolean.TRUE;
            case 10:
                ((Number) obj).intValue();
                return this.target;
            case 11: {
                float delta = ((Number) obj).floatValue();
                LazyListState pagerState = (LazyListState) this.target;
                float reversed = delta * (-1);
                // The sign is flipped first; a drag toward a side that cannot move consumes
                // nothing.
                if (reversed < 0.0f && !pagerState.getCanScrollForward() || reversed > 0.0f && !pagerState.getCanScrollBackward()) {
                    reversed = 0.0f;
                } else {
                    // Pending scroll must stay within half a unit between drags, or this throws.
                    if (!(Math.abs(pagerState.getScrollToBeConsumed$androidx_compose_foundation_foundation()) <= 0.5f)) {
                        throw new IllegalStateException("entered drag with non-zero pending scroll: " + pagerState.getScrollToBeConsumed$androidx_compose_foundation_foundation());
                    }
                    // onScroll adds the delta to the pending scroll (private to LazyListState) and,
                    // past half a unit, applies whole steps only (the fraction stays pending): to the
                    // current measure result, then the approach one, remeasuring when either refuses.
                    // Any leftover over half a unit is taken off the reported consumption and
                    // cleared, so the check at the next drag holds.
                    reversed = pagerState.onScroll$androidx_compose_foundation_foundation(reversed);
                }
                // Negated back to the caller's sign.
                return Float.valueOf(-reversed);
            }
            case 12:
                // A DisposableEffect that only acts on dispose, over a lazy-layout item object that
                // is private to foundation; no public member stands for that step.
                return (DisposableEffectResult) () -> { };
            default:
                return (DisposableEffectResult) () -> { };
        }
    }

    public DispatchLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
