package app.screen

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.ChatViewModel
import app.chat.ThemeMode
import app.chat.ui.ChatWidgetRoot
import app.chat2.ChatController

/** The chat screen; without a controller it uses the one of the screen's ChatViewModel. */
@Composable
fun ChatScreen(controller: ChatController?, onClose: () -> Unit, text: String?) {
    val chat = controller ?: viewModel<ChatViewModel>().controller
    ChatWidgetRoot(chat, ThemeMode.FollowTenant, text, onClose)
}

/** Modifier.border for Java callers: the width in dp and the colour as its raw value. */
fun outlined(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
    modifier.border(width.dp, Color(color.toULong()), shape)
