/*
 * Lets Java reach Compose APIs whose parameters are inline classes. A Dp arrives as a Float and a
 * Color as a Long holding its raw value. A Size, Offset or CornerRadius arrives as a Long that
 * packs two Float bit patterns, with the first component in the high 32 bits. Constraints travel
 * boxed as Any through JavaMeasurePolicy and the accessors at the end, which cast them back. The
 * JvmName annotation makes every function here a static method of class JavaCompose.
 */
@file:JvmName("JavaCompose")

package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// Java source cannot name Kotlin functions whose JVM names are mangled (their parameters are inline
// classes: Dp, Color, Role, ...). The decompiled Java in this package calls these instead; each
// forwards to the library function of the same name, with Dp and Color passed as raw Float/Long.

fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

/**
 * The Float is read as dp, so padding(modifier, 8f) pads all four sides by 8.dp.
 */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/**
 * horizontal applies to start and end, and vertical to top and bottom.
 */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

/**
 * The order is start, top, end, bottom, and start and end follow the layout direction.
 */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/**
 * Width and height both get the same dp value.
 */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** clickable with the Button role. */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(role = Role.Button, onClick = onClick)

/**
 * This resolves to the library overload taking Dp, not to itself, because size.dp is a Dp.
 */
fun RoundedCornerShape(size: Float): Shape = RoundedCornerShape(size.dp)

/**
 * As with RoundedCornerShape, the Dp arguments select the library overload rather than this
 * function.
 */
fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/**
 * The Float is the dp gap between adjacent children, and alignment places the group within the
 * available space.
 */
fun spacedBy(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(space.dp, alignment)

/**
 * Multiplies by the density and rounds to an Int. For example, 3f at density 2.5 gives 7.5, which
 * rounds to 8.
 */
fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

/**
 * Same conversion without rounding, so 3f at density 2.5 gives 7.5.
 */
fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

/**
 * Exposes Updater.set to Java. block runs with value on node T when the node is first created or
 * when value differs from the last value remembered.
 */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/**
 * Called inside a semantics block, because Java cannot use the role setter, whose value is an
 * inline class.
 */
fun setRoleButton(receiver: SemanticsPropertyReceiver) {
    receiver.role = Role.Button
}

/** Color.toString for a color held as its raw value. */
fun colorToString(color: Long): String = Color(color.toULong()).toString()

/**
 * JvmField exposes this as a static field instead of a getter. It holds Color.Transparent's raw
 * bits in the same Long form the color parameters here take.
 */
@JvmField val Transparent: Long = Color.Transparent.value.toLong()

/**
 * Reads width from a Size packed as size(DrawScope) packs it.
 */
fun sizeWidth(size: Long): Float = unpackSize(size).width

fun sizeHeight(size: Long): Float = unpackSize(size).height

/**
 * The high word carries width's Float bits and the low word carries height's. packed.toInt() keeps
 * only the low 32 bits.
 */
private fun unpackSize(packed: Long): Size = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

/**
 * Height is masked with 0xFFFFFFFF so that the sign extension of a negative Int cannot overwrite
 * the width bits. For example, width 10f and height 20f pack to 0x41200000_41A00000.
 */
fun size(scope: DrawScope): Long = scope.size.let { (it.width.toRawBits().toLong() shl 32) or (it.height.toRawBits().toLong() and 0xFFFFFFFFL) }

/**
 * topLeft, size and cornerRadius all use the same packing, with x, width or the x radius in the
 * high word.
 */
fun drawRoundRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle) =
    scope.drawRoundRect(Color(color.toULong()), offset(topLeft), unpackSize(size), radius(cornerRadius), style)

/**
 * The Brush overload takes no style, so the library's default fill applies.
 */
fun drawRoundRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, cornerRadius: Long) =
    scope.drawRoundRect(brush, offset(topLeft), unpackSize(size), radius(cornerRadius))

/**
 * style is passed by name because the library declares alpha before it, and alpha keeps its
 * default.
 */
fun drawPath(scope: DrawScope, path: Path, color: Long, style: DrawStyle) = scope.drawPath(path, Color(color.toULong()), style = style)

/** A stroke with round caps. */
fun Stroke(width: Float): Stroke = Stroke(width = width, cap = StrokeCap.Round)

/**
 * Each Long becomes a Color, and the colors are spread evenly from startY to endY in pixels.
 */
fun verticalGradient(colors: List<Long>, startY: Float, endY: Float): Brush =
    Brush.verticalGradient(colors.map { Color(it.toULong()) }, startY, endY)

/**
 * Unpacks x from the high word and y from the low word, as unpackSize does.
 */
private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

/**
 * The high word gives the x radius and the low word the y radius.
 */
private fun radius(packed: Long) = CornerRadius(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

@Composable
fun BasicText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    color: ColorProducer? = null,
) {
    // overflow 2 maps to Ellipsis and every other value to Clip, so the default 1 clips. The
    // TextOverflow argument selects the library BasicText, not this function.
    BasicText(text, modifier, style, onTextLayout, if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip, softWrap, maxLines, minLines, color)
}

/** A MeasurePolicy for Java subclasses: measure gets the Constraints boxed, read with the functions below. */
abstract class JavaMeasurePolicy : MeasurePolicy {
    /**
     * Passes the receiver on as an ordinary first argument and Constraints as Any, so a Java
     * subclass implements only the abstract measure.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        measure(this, measurables, constraints)

    /**
     * Implementations read constraints only through the helpers below, each of which casts it back
     * to Constraints.
     */
    abstract fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Any): MeasureResult
}

/**
 * Anything other than a boxed Constraints fails here with ClassCastException.
 */
fun measure(measurable: Measurable, constraints: Any): Placeable = measurable.measure(constraints as Constraints)

/**
 * Only the minimums change; the maximums are kept and the result is boxed again.
 */
fun copy(constraints: Any, minWidth: Int, minHeight: Int): Any = (constraints as Constraints).copy(minWidth = minWidth, minHeight = minHeight)

/**
 * This is false when maxWidth is Constraints.Infinity.
 */
fun hasBoundedWidth(constraints: Any): Boolean = (constraints as Constraints).hasBoundedWidth

/**
 * When width is unbounded this is Constraints.Infinity, so check hasBoundedWidth before using it
 * as a size.
 */
fun maxWidth(constraints: Any): Int = (constraints as Constraints).maxWidth

fun minWidth(constraints: Any): Int = (constraints as Constraints).minWidth

fun maxHeight(constraints: Any): Int = (constraints as Constraints).maxHeight

fun minHeight(constraints: Any): Int = (constraints as Constraints).minHeight
