/*
 * Handles a pre-chat form submission of name, email and phone, acting as a Kotlin function
 * reference bound to a ChatController. The fields are validated against the pre-chat config read
 * from the controller's current state. If validation returns errors, they are written into the
 * state. Otherwise, unless a send is already marked, the state is updated first and then a
 * SubmitPreChatFormJob is launched in the controller's scope. Each state write retries with
 * compareAndSet on the MutableStateFlow, so an update from another writer made between the read
 * and the write is not overwritten.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.elnelio.chat.internal.PreChatConfig;

import app.chat2.ChatController;
import app.chat2.ChatState;
import app.chat2.SubmitPreChatFormJob;
import app.chat2.SupportLog;

public final class PreChatSubmitter extends FunctionReferenceImpl implements Function3 {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Pair[] fields = new Pair[3];
        String name = (String) p0;
        String email = (String) p1;
        String phone = (String) p2;
        // A null argument throws here, before any state is read or written.
        Intrinsics.checkNotNullParameter(name, "p0");
        Intrinsics.checkNotNullParameter(email, "p1");
        Intrinsics.checkNotNullParameter(phone, "p2");
        // receiver must hold a ChatController or the cast throws. getClass() throws NullPointerException
        // if receiver is null.
        ChatController chatController = (ChatController) this.receiver;
        chatController.getClass();
        MutableStateFlow stateFlow = chatController.state;
        // The config is read once and passed to the job, so the job receives the same config the
        // fields were validated against.
        PreChatConfig preChatConfig = ((ChatState) stateFlow.getValue()).config.preChat;
        fields[0] = new Pair("name", name);
        fields[1] = new Pair("email", email);
        fields[2] = new Pair("phone", phone);
        // The keys "name", "email" and "phone" are the field names validatePreChat receives; an
        // empty result counts as valid.
        Map validationErrors = SupportLog.validatePreChat(preChatConfig, MapsKt.mapOf(fields));
        if (!validationErrors.isEmpty()) {
            // Publish the validation errors
            while (true) {
                // Retries with a freshly read value until compareAndSet accepts the update.
                Object value = stateFlow.getValue();
                // The new state is a copy of the value just read with only the validation errors
                // replaced, so changes made elsewhere in between are kept.
                if (stateFlow.compareAndSet(value, ChatState.copy$default((ChatState) value, null, null, null, null, null, null, false, false, false, false, validationErrors, null, null, null, null, null, false, false, false, false, null, false, null, false, null, null, 268433407))) {
                    break;
                }
            }
        } else if (!((ChatState) stateFlow.getValue()).preChatSending) {
            // Mark the form as submitting, then send it
            while (true) {
                Object value = stateFlow.getValue();
                // The state is written before launch is called, so it already holds the update
                // when the job starts.
                if (stateFlow.compareAndSet(value, ChatState.copy$default((ChatState) value, null, null, null, null, null, null, false, false, false, false, null, null, null, null, null, null, false, false, true, false, null, false, null, false, null, null, 267386879))) {
                    break;
                }
            }
            // EmptyCoroutineContext adds nothing to the scope's own context, and
            // CoroutineStart.DEFAULT schedules the job at once; the caller does not wait for it.
            BuildersKt.launch(chatController.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitPreChatFormJob(chatController, name, email, phone, preChatConfig, null));
        }
        // Unit is returned on every path, so the outcome is visible only through the state flow.
        return Unit.INSTANCE;
    }

    /**
     * The arity, receiver and reflection details are passed to FunctionReferenceImpl, and
     * this.receiver in invoke reads the receiver given here.
     */
    public PreChatSubmitter(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, ownerClass, name, signature, flags);
    }
}
