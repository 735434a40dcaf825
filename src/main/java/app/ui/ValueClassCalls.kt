@file:JvmName("ValueClassCalls")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.drag as awaitDrag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity

// The Java copies beside this file call foundation members whose JVM names carry a value class's
// mangling (onPostFling-RZ2iAVY, doFlingAnimation-QWom1Mo, ...) or that take a boxed Offset, which
// Java can neither name nor build. These are those calls, written plainly; each Long is the packed
// value of the Offset or Velocity. ScrollingLogic and ContextMenuState are internal to foundation,
// hence the suppression and the Any types (Java reaches internal members as it is).

/** `NestedScrollConnection.onPostFling(consumed, available)`; the answer is a boxed Velocity. */
suspend fun onPostFling(connection: NestedScrollConnection?, consumed: Long, available: Long): Any =
    connection!!.onPostFling(Velocity(consumed), Velocity(available))

/** `ScrollingLogic.doFlingAnimation(available)`; the answer is a boxed Velocity. */
suspend fun doFlingAnimation(logic: Any?, available: Long): Any =
    (logic as ScrollingLogic).doFlingAnimation(Velocity(available))

/** `ScrollingLogic.performRawScroll(delta)`; the answer is a boxed Offset. */
fun performRawScroll(logic: Any?, delta: Long): Any = (logic as ScrollingLogic).performRawScroll(Offset(delta))

/** `ContextMenuState.Status.Open(offset)`. */
fun contextMenuOpen(offset: Long): Any = ContextMenuState.Status.Open(Offset(offset))

/** `drag(pointerId, onDrag)` on the pointer scope; the id is the packed PointerId. */
suspend fun androidx.compose.ui.input.pointer.AwaitPointerEventScope.drag(pointerId: Long, onDrag: ((androidx.compose.ui.input.pointer.PointerInputChange) -> Unit)?): Boolean =
    awaitDrag(androidx.compose.ui.input.pointer.PointerId(pointerId), onDrag!!)
