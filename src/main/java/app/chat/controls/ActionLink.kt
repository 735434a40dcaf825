package app.chat.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ui.chatLocal

/** A text link in the screen's accent colour. */
@Composable
fun ActionLink(modifier: Modifier, onClick: () -> Unit, label: String) {
    val palette = chatLocal.current
    BasicText(
        label,
        modifier.clickable(onClick = onClick).padding(vertical = 4.dp),
        style = TextStyle(color = palette?.let { Color(it.accentText.toULong()) } ?: Color.Unspecified, fontSize = 13.sp, fontWeight = FontWeight.SemiBold),
    )
}
