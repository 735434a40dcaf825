package app.realtime

import app.chat2.ChatController
import app.chat2.ChatEventHandler
import app.chat2.DelayedDispose
import app.chat2.JsonFormat
import app.chat2.LiveChannelOpenHandler
import app.chat2.LiveChannelRetryHandler
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import org.json.JSONObject

/**
 * The live channel of one chat (socket.io on the API's host, query token=<visitor token>): it
 * subscribes to the open conversation and hands the server's events to [controller].
 */
class ChatService {
    @JvmField var apiOrigin: String? = null
    @JvmField var controller: ChatController? = null
    /** The conversation subscribed to; the open handler subscribes it again on every connect. */
    @JvmField @Volatile var conversationId: String? = null
    @Volatile private var socket: Socket? = null

    /** Keeps the channel for as long as the caller's scope lives, and closes it then. */
    suspend fun listen() {
        try {
            awaitCancellation()
        } finally {
            disconnect()
        }
    }

    @Synchronized
    fun connect(token: String) {
        if (socket != null) return
        val options = IO.Options.builder().setQuery("token=$token").build()
        val channel = IO.socket(apiOrigin, options)
        channel.on(Socket.EVENT_CONNECT, LiveChannelOpenHandler(this, channel))
        channel.on(Socket.EVENT_CONNECT_ERROR, LiveChannelRetryHandler())
        // A channel that drops by itself (not by disconnect) lets the watch lapse unless it is back
        // within DelayedDispose's three seconds.
        channel.on(Socket.EVENT_CONNECT) { controller?.refreshJob?.cancel() }
        channel.on(Socket.EVENT_DISCONNECT) {
            controller?.let { c -> c.refreshJob = c.scope.launch { DelayedDispose(c).run() } }
        }
        // The handler's types 0..6 follow this order.
        EVENTS.forEachIndexed { type, event -> channel.on(event, ChatEventHandler(this, type)) }
        socket = channel
        channel.connect()
    }

    fun subscribe(conversationId: String) {
        this.conversationId = conversationId
        socket?.takeIf { it.connected() }?.emit("conversation:subscribe", JSONObject().put("conversationId", conversationId))
    }

    fun setWatching(conversationId: String, watching: Boolean) {
        socket?.emit("conversation:watch", JSONObject().put("conversationId", conversationId).put("watching", watching))
    }

    @Synchronized
    fun disconnect() {
        socket?.let {
            it.off()
            it.disconnect()
        }
        socket = null
    }

    companion object {
        private val EVENTS = listOf("message", "typing:start", "typing:stop", "ai:answering", "handoff", "conversation:state", "availability")

        /** The event's first argument read as [serializer]'s type; null when it is not that. */
        @JvmStatic
        fun decode(args: Array<Any?>, serializer: KSerializer<*>): Any? {
            val first = args.firstOrNull() as? JSONObject ?: return null
            return try {
                JsonFormat.json.decodeFromString(serializer, first.toString())
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
