package org.elnelio.chat.ui;

import androidx.activity.ComponentActivity;

/** The chat screen that the support channel's open starts (its Compose content comes with the chat UI). */
public class NeoChatActivity extends ComponentActivity {
}
