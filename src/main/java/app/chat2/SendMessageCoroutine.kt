package app.chat2

import org.elnelio.chat.internal.SendRequest
import org.elnelio.chat.internal.SendResponse

// Posts a message to a conversation that already exists.
    internal suspend fun ChatSession.sendMessageCoroutine(conversationId: String, body: SendRequest): SendResponse =
        api.request(
            "/widget/conversations/$conversationId/messages",
            JsonFormat.json.encodeToString(SendRequest.serializer(), body),
            SendResponse.serializer(),
        )
