package app.flow;

import C.A_2;
import C.y0_2;
import H.f0_2;
import Z.c_2;
import m7.B_2;
import p0.D_2;
import u.m_2;
import app.ui.i0_2;
import app.ui.q0_2;
import w0.j_2;
import w0.t_2;
import y.u_2;
import z.F_2;
import z.s_2;
import z.z_2;

import android.os.CancellationSignal;

import java.util.List;

/**
 * Single-argument callback whose behaviour is selected by {@code kind}.
 */
public final class DispatchLambda extends A7.l_2 implements z7.c_2 {
    public final int kind;
    public final Object target;

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0: {
                long offset = ((c_2) obj).a;
                SuspendingBinder suspendingBinder = (SuspendingBinder) this.target;
                // The listener fires only while the binder is active.
                if (suspendingBinder.active) {
                    suspendingBinder.listener.b();
                }
                return B_2.a;
            }
            case 1: {
                long offset = ((c_2) obj).a;
                StartResponseCompanion startResponseCompanion = (StartResponseCompanion) this.target;
                if (startResponseCompanion.active) {
                    startResponseCompanion.listener.b();
                }
                return B_2.a;
            }
            case 2: {
                float delta = ((Number) obj).floatValue();
                ScrollPositionState scrollState = (ScrollPositionState) this.target;
                // Sub-pixel remainders carry over in accumulator, so the position only moves in
                // whole units. Example: position 10, delta 2.3, accumulator 0.4 and max 100 give
                // target 12.7, consumed 2.7, position 13 and accumulator -0.3.
                float target = scrollState.position.g() + delta + scrollState.accumulator;
                float clamped = k8.l_2.L(target, 0.0f, scrollState.maxPosition.g());
                boolean withinBounds = target == clamped;
                f0_2 position = scrollState.position;
                float consumed = clamped - position.g();
                int rounded = Math.round(consumed);
                position.h(position.g() + rounded);
                scrollState.accumulator = consumed - rounded;
                // Unclamped moves report the full delta as consumed; at a bound only the part
                // actually applied is reported.
                return withinBounds ? delta : Float.valueOf(consumed);
            }
            case 3: {
                long offset = ((c_2) obj).a;
                ((u.o) this.target).a.setValue(new m_2(offset));
                return B_2.a;
            }
            case 4:
                ((y0_2) this.target).b();
                return B_2.a;
            case 5:
                ((i0_2) this.target).T.G = (n0.o) obj;
                return B_2.a;
            case 6: {
                long offset = ((c_2) obj).a;
                q0_2 state = (q0_2) this.target;
                return new c_2(q0_2.a(state, state.h_2, offset, state.g));
            }
            case 7: {
                Throwable error = (Throwable) obj;
                // A null throwable means normal completion, so the signal is cancelled only on
                // failure.
                if (error != null) {
                    ((CancellationSignal) this.target).cancel();
                }
                return B_2.a;
            }
            case 8:
                t_2.e((j_2) obj, (String) this.target);
                return B_2.a;
            case 9:
                ((List) obj).add((Float) ((F_2) this.target).b());
                return Boolean.TRUE;
            case 10:
                ((Number) obj).intValue();
                return this.target;
            case 11: {
                float delta = ((Number) obj).floatValue();
                u_2 pagerState = (u_2) this.target;
                float reversed = delta * (-1);
                // The sign is flipped first; a drag toward a side that cannot move consumes
                // nothing.
                if (reversed < 0.0f && !pagerState.d() || reversed > 0.0f && !pagerState.a()) {
                    reversed = 0.0f;
                } else {
                    // Pending scroll must stay within half a unit between drags, or this throws.
                    if (!(Math.abs(pagerState.h) <= 0.5f)) {
                        throw new IllegalStateException("entered drag with non-zero pending scroll: " + pagerState.h);
                    }
                    pagerState.h += reversed;
                    if (Math.abs(pagerState.h) > 0.5f) {
                        y.l_2 current = (y.l_2) pagerState.f_2.getValue();
                        float pending = pagerState.h;
                        // Whole steps only; the fraction stays in h.
                        int steps = Math.round(pending);
                        y.l_2 secondary = pagerState.c;
                        // secondary is asked only after current accepts the same step count.
                        boolean accepted = current.a(steps, !pagerState.b);
                        if (accepted && secondary != null) {
                            accepted = secondary.a(steps, true);
                        }
                        if (accepted) {
                            pagerState.f(current, pagerState.b, true);
                            pagerState.v.setValue(B_2.a);
                            pagerState.h(pending - pagerState.h, current);
                        } else {
                            D_2 pendingJob = pagerState.k;
                            if (pendingJob != null) {
                                pendingJob.k();
                            }
                            pagerState.h(pending - pagerState.h, pagerState.g());
                        }
                    }
                    // Any leftover over half a unit is taken off the reported consumption and
                    // cleared, so the check at the next drag holds.
                    if (!(Math.abs(pagerState.h) <= 0.5f)) {
                        reversed -= pagerState.h;
                        pagerState.h = 0.0f;
                    }
                }
                // Negated back to the caller's sign.
                return Float.valueOf(-reversed);
            }
            case 12:
                return new A_2(4, (s_2) this.target);
            default:
                return new A_2(6, (z_2) this.target);
        }
    }

    public DispatchLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
