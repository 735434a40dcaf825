package app.chat2;

import java.util.List;
import java.util.ListIterator;
import org.json.JSONObject;
import realtime.EventContext;

/**
 * When the channel opens, this subscribes to the conversation and reloads from the last settled
 * item.
 */
public final class LiveChannelOpenHandler implements b7.a_2 {

    public final a7.q_2 channel;
    public final EventContext host;

    public LiveChannelOpenHandler(EventContext host, a7.q_2 channel) {
        this.host = host;
        this.channel = channel;
    }

    @Override
    public final void a(Object[] args) {
        try {
            SupportLog.debug("Acme Chat: live channel open");
            EventContext context = this.host;

            // Subscribing uses the host's conversationId, while the reload uses the one in
            // controller state. Either can be null on its own.
            String conversationId = (String) context.conversationId;
            if (conversationId != null) {
                Object[] payload = {new JSONObject().put("conversationId", conversationId)};
                channel.b("conversation:subscribe", payload);
            }

            ChatController controller = (ChatController) context.controller;
            O7.S_2 flow = controller.state;
            String owner = ((ChatState) flow.getValue()).conversationId;
            if (owner == null) return;

            // Catch up from the newest item that is neither pending nor failed
            List items = ((ChatState) flow.getValue()).items;
            // The walk runs backwards from the end. For items [A, B, C(pending)], afterId is B's
            // id. If the list is empty or every item is pending or failed, afterId stays null.
            ListIterator<Object> it = items.listIterator(items.size());
            Object picked = null;
            while (it.hasPrevious()) {
                Object o = it.previous();
                ThreadItem t = (ThreadItem) o;
                if (!t.pending && !t.failed) {
                    picked = o;
                    break;
                }
            }

            ThreadItem latestItem = (ThreadItem) picked;
            String afterId = latestItem != null ? latestItem.id : null;

            L7.z_2.p(controller.scope, null, new LoadConversationDetail(controller, owner, afterId, null), 3);
        } catch (Throwable thrown) {
            // Checked throwables pass through unchanged, even though a declares none.
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable unchanged, including checked ones. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
