/*
 * Reacts to the live channel opening in two steps. First it resubscribes to host.conversationId.
 * Then it resumes loading the conversation held in the controller state. The two ids are read
 * separately: the subscribe uses the host's field and the load uses the state's conversationId, so
 * either step can run without the other. Loading starts as a LoadConversationDetail coroutine on
 * controller.scope, given the id of the newest settled item as its point to continue from.
 */
package app.chat2;

import java.util.List;
import java.util.ListIterator;
import org.json.JSONObject;
import app.realtime.ChatService;

public final class LiveChannelOpenHandler implements io.socket.emitter.Emitter.Listener {

    public final io.socket.client.Socket channel;
    public final ChatService host;

    public LiveChannelOpenHandler(ChatService host, io.socket.client.Socket channel) {
        this.host = host;
        this.channel = channel;
    }

    @Override
    public final void call(Object... args) {
        try {
            SupportLog.debug("Acme Chat: live channel open");

            String conversationId = host.conversationId;
            if (conversationId != null) {
                Object[] payload = {new JSONObject().put("conversationId", conversationId)};
                channel.emit("conversation:subscribe", payload);
            }

            ChatController controller = host.controller;
            kotlinx.coroutines.flow.MutableStateFlow flow = controller.state;
            String stateConversationId = ((ChatState) flow.getValue()).conversationId;
            if (stateConversationId == null) return;

            // Catch up from the newest item that is neither pending nor failed
            List items = ((ChatState) flow.getValue()).items;
            // listIterator(size) starts past the last element, so previous() walks from the end.
            // With items [A settled, B pending, C failed], the loop checks C, then B, and stops at
            // A.
            ListIterator<Object> it = items.listIterator(items.size());
            Object picked = null;
            while (it.hasPrevious()) {
                Object o = it.previous();
                ThreadItem item = (ThreadItem) o;
                if (!item.pending && !item.failed) {
                    picked = o;
                    break;
                }
            }

            ThreadItem latestItem = (ThreadItem) picked;
            // afterId stays null when the list is empty or every item is pending or failed, and
            // LoadConversationDetail then receives null.
            String afterId = latestItem != null ? latestItem.id : null;

            kotlinx.coroutines.BuildersKt.launch(controller.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadConversationDetail(controller, stateConversationId, afterId, null));
        } catch (Throwable thrown) {
            // Checked throwables pass through unchanged, even though call declares none.
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable unchanged, including checked ones. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
