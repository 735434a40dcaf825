package app.chat.ui;

import java.util.Map;

import org.elnelio.chat.internal.PreChatConfig;

import app.chat2.ChatController;
import app.chat2.ChatState;
import app.chat2.SubmitPreChatFormJob;
import app.chat2.SupportLog;

/**
 * Bound to ChatController.submitPreChat. It validates name, email and phone against the current
 * pre-chat config, then either publishes the errors or starts one submission.
 */
public final class PreChatSubmitter extends A7.i_2 implements z7.f {
    @Override
    public final Object e(Object p0, Object p1, Object p2) {
        m7.k_2[] fields = new m7.k_2[3];
        String name = (String) p0;
        String email = (String) p1;
        String phone = (String) p2;
        A7.k_2.f(name, "p0");
        A7.k_2.f(email, "p1");
        A7.k_2.f(phone, "p2");
        // q must hold a ChatController or the cast throws. getClass() throws NullPointerException
        // if q is null.
        ChatController chatController = (ChatController) this.q;
        chatController.getClass();
        O7.S_2 stateFlow = chatController.state;
        // The config is read once, so validation and SubmitPreChatFormJob use the same one.
        PreChatConfig preChatConfig = ((ChatState) stateFlow.getValue()).config.preChatConfig;
        fields[0] = new m7.k_2("name", name);
        fields[1] = new m7.k_2("email", email);
        fields[2] = new m7.k_2("phone", phone);
        Map validationErrors = SupportLog.validatePreChat(preChatConfig, n7.w_2.r0(fields));
        // Any validation error stops here and no job is launched.
        if (!validationErrors.isEmpty()) {
            // Publish the validation errors
            while (true) {
                // Retries with a freshly read value until i accepts the update.
                Object value = stateFlow.getValue();
                if (stateFlow.i(value, ChatState.copy$default((ChatState) value, null, null, null, null, null, null, false, false, false, false, validationErrors, null, null, null, null, null, false, false, false, false, null, false, null, false, null, null, 268433407))) {
                    break;
                }
            }
        } else if (!((ChatState) stateFlow.getValue()).submittingPreChat) {
            // Mark the form as submitting, then send it
            while (true) {
                // While submittingPreChat stays true, later valid calls skip this branch and
                // launch no second job.
                Object value = stateFlow.getValue();
                if (stateFlow.i(value, ChatState.copy$default((ChatState) value, null, null, null, null, null, null, false, false, false, false, null, null, null, null, null, null, false, false, true, false, null, false, null, false, null, null, 267386879))) {
                    break;
                }
            }
            // The job gets the field values as passed in and the config read above.
            L7.z_2.p(chatController.scope, null, new SubmitPreChatFormJob(chatController, name, email, phone, preChatConfig, null), 3);
        }
        return m7.B_2.a;
    }

    public PreChatSubmitter(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, ownerClass, name, signature, flags, extraFlags);
    }
}
