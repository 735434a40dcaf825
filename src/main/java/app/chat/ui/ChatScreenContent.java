/*
 * Emits one column layout node and fills it with the chat screen, picking children from the
 * ChatState held in the MutableState. Each call first checks the changed flags and may skip;
 * otherwise it starts a reusable node, applies the measure policy, composition locals, key hash
 * and modifier, then composes the header and the branch for the current phase. The six constructor
 * values are captured once and read on every invocation, while the state value is read again at
 * each decision point. Every callback passed to a child is cached in a composer slot and forwards
 * to one ChatController method.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import java.util.List;

import app.chat2.ChatController;
import app.chat2.ChatState;
import app.chat2.ControllerAction;
import app.chat2.FailedSend;
import app.chat2.ReadingState;
import app.chat2.SendState;
import app.chat2.SendingState;
import app.chat2.SentState;

/**
 * Body of the chat screen: a filled column with the header always on top, then content chosen by
 * the send phase. Any phase other than SendingState, FailedSend or SentState throws.
 */
public final class ChatScreenContent implements Function2 {
    /**
     * Colours for the screen: surface paints the column, sunken paints the sending placeholder,
     * and the whole palette is handed to every child composable.
     */
    public final ChatPalette palette;
    /**
     * Handed only to ChatHeader; nothing else in this class invokes it.
     */
    public final Function0 onClose;
    /**
     * Receiver of every callback built below; the composer's changedInstance check on this
     * reference decides whether a cached callback is rebuilt.
     */
    public final ChatController controller;
    public final float bubbleWidth;
    public final String composerText;
    /**
     * Only getValue is called on it here, and each result is cast to ChatState, so it must hold a
     * ChatState or the cast fails.
     */
    public final MutableState state;

    /**
     * Stores the references as given, with no null checks; a null controller or state would only
     * fail later, when invoke reads it.
     */
    public ChatScreenContent(ChatPalette palette, Function0 onClose, ChatController controller, float bubbleWidth, String composerText, MutableState state) {
        this.palette = palette;
        this.onClose = onClose;
        this.controller = controller;
        this.bubbleWidth = bubbleWidth;
        this.composerText = composerText;
        this.state = state;
    }

    /**
     * Called by the Compose runtime with the composer and the changed bit flags, and returns Unit
     * on both the skip and the draw paths.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            // Example: flags 2 give 2 & 3 == 2, so when the composer can skip, the previous output
            // is kept and nothing below runs; flags 1 give 1 & 3 == 1 and always recompose.
            composer.skipToGroupEnd();
        } else {
            // The column fills the available size and is painted with palette.surface.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            ChatPalette palette = this.palette;
            Modifier background = JavaCompose.background(fillMaxSize, palette.surface);
            // Top arrangement with Start alignment stacks the children vertically from the top
            // edge, in the order they are composed below.
            MeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // Identifies this position in the composition; it is written onto the node further
            // down, but only when it differs from the stored value.
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            // Resolves any composed modifier elements against this composer before the result is
            // set on the node.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            ComposeUiNode.Companion.getClass();
            // Factory used only when a new node has to be created during insertion.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Opens the layout node that the children below attach to; the endNode call at the end
            // of the draw path closes it, so every path that doesn't throw must reach it.
            composer.startReusableNode();
            // During first composition inserting is true and a fresh node is built; on
            // recomposition the existing node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Measure policy, locals, key hash and modifier are applied in this order, all before
            // any child is composed.
            JavaCompose.set(composer, columnMeasure, ComposeUiNode.Companion.getSetMeasurePolicy());
            JavaCompose.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Example: on first insertion the hash is stored and applied; on a later pass with the
            // same hash areEqual holds and the apply is skipped.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                { composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey); }
            }
            JavaCompose.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Every startReplaceGroup from here on is closed by endReplaceGroup on the same path. The runs of two
            // to four endReplaceGroup calls at branch ends also close the enclosing groups, so moving or
            // adding a branch means recounting them.
            composer.startReplaceGroup(1565568607);
            State state = this.state;
            // Composed before the phase is examined, so the header is emitted on every phase,
            // including the path that then throws.
            ChatComposablesKt.ChatHeader((ChatState) state.getValue(), palette, onClose, composer, 0);
            // Sending and sent are matched by equality with their singleton instances, while
            // failure is matched by type, because FailedSend carries a value.
            SendState phase = ((ChatState) state.getValue()).phase;
            // While sending, only a placeholder filled with palette.sunken is drawn. No content or
            // input bar appears.
            if (Intrinsics.areEqual(phase, SendingState.INSTANCE)) {
                composer.startReplaceGroup(-1057875345);
                // Weight 1 with fill true takes all vertical space left after the header, and
                // fillMaxWidth spans the full width.
                Modifier fill = ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
                BoxKt.Box(JavaCompose.background(fill, palette.sunken), composer, 0);
                composer.endReplaceGroup();
                // This second close also ends the group opened before the header.
                composer.endReplaceGroup();
            } else {
                // The failure check comes before the SentState check, so a FailedSend never
                // reaches the sent branch.
                boolean failed = phase instanceof FailedSend;
                // Sentinel that rememberedValue returns for a slot never written, which triggers
                // the first build of each cached callback.
                Object empty = Composer.Companion.getEmpty();
                ChatController controller = this.controller;
                if (failed) {
                    // On failure, only NotSetUpNotice is drawn, with the FailedSend value and
                    // ControllerAction variant 1.
                    composer.startReplaceGroup(-1057872401);
                    // The cast follows the instanceof test above, so it matches the branch taken.
                    FailedSend failure = (FailedSend) phase;
                    Modifier modifier = ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                    // Wrapping the cache lookup in its own group keeps its remembered slot at a
                    // fixed position inside the failure branch.
                    composer.startReplaceGroup(-1057871223);
                    // Each callback in this method is rebuilt only when changedInstance reports controller
                    // changed or rememberedValue returns the empty marker. Otherwise the stored one is reused.
                    boolean actionChanged = composer.changedInstance(controller);
                    Object cachedAction = composer.rememberedValue();
                    if (actionChanged || cachedAction == empty) {
                        // ControllerAction is built with variants 1 to 4 in this method, each in
                        // its own cached slot, so no two branches share an instance.
                        cachedAction = new ControllerAction(controller, 1);
                        composer.updateRememberedValue(cachedAction);
                    }
                    Function0 onAction = (Function0) cachedAction;
                    composer.endReplaceGroup();
                    ChatComposablesKt.NotSetUpNotice(failure, palette, modifier, onAction, composer, 0);
                    // Closes the failure branch group, and the next call closes the group opened
                    // before the header.
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                } else {
                    // Only SentState continues past here; any other non-sending, non-failed phase
                    // ends in the exception below.
                    if (!Intrinsics.areEqual(phase, SentState.INSTANCE)) {
                        composer.startReplaceGroup(-1057875390);
                        composer.endReplaceGroup();
                        // For an unknown phase, the group just opened is closed before throwing.
                        throw new NoWhenBranchMatchedException();
                    }
                    // Group for the sent phase, closed by the final run of closes on whichever
                    // sent sub-branch is taken.
                    composer.startReplaceGroup(1565833532);
                    // Read only in the sent phase, so an article opened while sending or failed is
                    // not shown.
                    ReadingState reading = ((ChatState) state.getValue()).reading;
                    // An open article replaces everything below the header, including the input
                    // bar.
                    if (reading != null) {
                        // An article is open
                        composer.startReplaceGroup(1565866547);
                        // Gives the article all remaining height under the header.
                        Modifier modifier = ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                        composer.startReplaceGroup(-1057864533);
                        boolean closeChanged = composer.changedInstance(controller);
                        Object closeArticle = composer.rememberedValue();
                        if (closeChanged || closeArticle == empty) {
                            // The lambda captures the local controller, which holds the same
                            // reference as the field, and calls it only when the user triggers the
                            // callback.
                            closeArticle = (Function0) () -> { controller.closeArticle(); return Unit.INSTANCE; };
                            composer.updateRememberedValue(closeArticle);
                        }
                        composer.endReplaceGroup();
                        Function0 onCloseArticle = (Function0) closeArticle;
                        composer.startReplaceGroup(-1057863442);
                        boolean askChanged = composer.changedInstance(controller);
                        Object askAboutArticle = composer.rememberedValue();
                        if (askChanged || askAboutArticle == empty) {
                            askAboutArticle = (Function0) () -> { controller.askAboutArticle(); return Unit.INSTANCE; };
                            composer.updateRememberedValue(askAboutArticle);
                        }
                        composer.endReplaceGroup();
                        // Both article callbacks come from the cache, so ArticleBubble receives
                        // the same instances across recompositions while controller stays the
                        // same.
                        ChatComposablesKt.ArticleBubble(reading, palette, modifier, onCloseArticle, (Function0) askAboutArticle, composer, 0);
                        // Three closes: the article branch group, the sent-phase group and the
                        // group opened before the header.
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    } else {
                        // Group for the non-article sent view; it is closed either by the four
                        // closes in history mode or by the three at the end of the live view.
                        composer.startReplaceGroup(1566068543);
                        composer.startReplaceGroup(-1057860891);
                        // Search shows only when it is enabled and there is no conversation yet.
                        if (((ChatState) state.getValue()).config.articleSearch && ((ChatState) state.getValue()).conversationId == null) {
                            // The list is passed through as it is; an empty list still composes
                            // SearchResults.
                            List searchResults = ((ChatState) state.getValue()).searchResults;
                            composer.startReplaceGroup(-1057856763);
                            boolean searchChanged = composer.changedInstance(controller);
                            Object search = composer.rememberedValue();
                            if (searchChanged || search == empty) {
                                // Each value reaching this callback is cast to String, so a caller
                                // passing another type fails here.
                                search = (Function1) value -> { controller.search((String) value); return Unit.INSTANCE; };
                                composer.updateRememberedValue(search);
                            }
                            composer.endReplaceGroup();
                            Function1 onSearch = (Function1) search;
                            composer.startReplaceGroup(-1057855830);
                            boolean openChanged = composer.changedInstance(controller);
                            Object openArticle = composer.rememberedValue();
                            if (openChanged || openArticle == empty) {
                                // This openArticle reference is separate from the one built for
                                // ChatContent below, though both call the same controller method.
                                openArticle = (Function1) value -> { controller.openArticle((String) value); return Unit.INSTANCE; };
                                composer.updateRememberedValue(openArticle);
                            }
                            composer.endReplaceGroup();
                            // Search results get their own openArticle reference, cached in a
                            // different group from the live view's.
                            ChatComposablesKt.SearchResults(searchResults, palette, onSearch, (Function1) openArticle, composer, 0);
                        }
                        composer.endReplaceGroup();
                        // Read once and tested for null, then the same reference is passed to
                        // SectionHeading.
                        String notice = ((ChatState) state.getValue()).notice;
                        composer.startReplaceGroup(-1057853209);
                        // The notice heading appears whenever notice is non-null, independent of
                        // search.
                        if (notice != null) {
                            composer.startReplaceGroup(-1873194800);
                            boolean noticeChanged = composer.changedInstance(controller);
                            Object noticeAction = composer.rememberedValue();
                            if (noticeChanged || noticeAction == empty) {
                                // Variant 2 is tied to the notice heading and cached separately
                                // from the other variants.
                                noticeAction = new ControllerAction(controller, 2);
                                composer.updateRememberedValue(noticeAction);
                            }
                            Function0 onNoticeAction = (Function0) noticeAction;
                            composer.endReplaceGroup();
                            ChatComposablesKt.SectionHeading(notice, palette, onNoticeAction, composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1057850693);
                        // History mode shows ChatHistoryView in place of the live conversation.
                        // The earlier header, content, pre-chat form and input bar are all
                        // skipped.
                        if (((ChatState) state.getValue()).showingEarlier) {
                            // Snapshot of the state handed to the history view; the flag above was
                            // read from its own getValue call.
                            ChatState current = (ChatState) state.getValue();
                            Modifier modifier = ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                            composer.startReplaceGroup(-1057847574);
                            boolean earlierChanged = composer.changedInstance(controller);
                            Object openEarlier = composer.rememberedValue();
                            if (earlierChanged || openEarlier == empty) {
                                // Receives a String identifier from ChatHistoryView and forwards
                                // it unchanged to the controller.
                                openEarlier = (Function1) value -> { controller.openEarlier((String) value); return Unit.INSTANCE; };
                                composer.updateRememberedValue(openEarlier);
                            }
                            composer.endReplaceGroup();
                            Function1 onOpenEarlier = (Function1) openEarlier;
                            composer.startReplaceGroup(-1057846476);
                            boolean historyChanged = composer.changedInstance(controller);
                            Object historyAction = composer.rememberedValue();
                            if (historyChanged || historyAction == empty) {
                                // Variant 3 serves the history view.
                                historyAction = new ControllerAction(controller, 3);
                                composer.updateRememberedValue(historyAction);
                            }
                            Function0 onHistoryAction = (Function0) historyAction;
                            composer.endReplaceGroup();
                            // Receives the weighted modifier, so the history fills the space below
                            // any search results and notice heading drawn above it.
                            ChatComposablesKt.ChatHistoryView(current, palette, modifier, onOpenEarlier, onHistoryAction, composer, 0);
                            // Four closes: this branch's group plus the three enclosing ones.
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                        } else {
                            // Closes the showingEarlier group before the live view opens its own
                            // groups.
                            composer.endReplaceGroup();
                            // Group for the optional earlier-conversations header, closed right
                            // after the emptiness test whether or not the header is drawn.
                            composer.startReplaceGroup(-1057842701);
                            // The earlier-conversations header appears only when that list is
                            // non-empty.
                            if (!((ChatState) state.getValue()).earlier.isEmpty()) {
                                composer.startReplaceGroup(-1057840429);
                                boolean headerChanged = composer.changedInstance(controller);
                                Object headerAction = composer.rememberedValue();
                                if (headerChanged || headerAction == empty) {
                                    // Variant 4 is the action behind EarlierHeader.
                                    headerAction = new ControllerAction(controller, 4);
                                    composer.updateRememberedValue(headerAction);
                                }
                                Function0 onHeaderAction = (Function0) headerAction;
                                composer.endReplaceGroup();
                                ChatComposablesKt.EarlierHeader(palette, onHeaderAction, composer, 0);
                            }
                            composer.endReplaceGroup();
                            // Snapshot passed to ChatContent; the pre-chat form and input bar each
                            // read the state again.
                            ChatState current = (ChatState) state.getValue();
                            // ChatContent takes the remaining height, so the pre-chat form and
                            // input bar below keep only their own size.
                            Modifier modifier = ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                            composer.startReplaceGroup(-1057834486);
                            // Each cached callback sits in its own replace group with a distinct
                            // key, so the slot read in one group can't be mistaken for another's.
                            boolean humanChanged = composer.changedInstance(controller);
                            Object talkToHuman = composer.rememberedValue();
                            if (humanChanged || talkToHuman == empty) {
                                talkToHuman = (Function0) () -> { controller.talkToHuman(); return Unit.INSTANCE; };
                                composer.updateRememberedValue(talkToHuman);
                            }
                            composer.endReplaceGroup();
                            Function0 onTalkToHuman = (Function0) talkToHuman;
                            composer.startReplaceGroup(-1057832637);
                            boolean rateChanged = composer.changedInstance(controller);
                            Object rate = composer.rememberedValue();
                            if (rateChanged || rate == empty) {
                                // rate takes two strings, so it is built as a two-argument lambda
                                // and used as Function2.
                                rate = (Function2) (first, second) -> { controller.rate((String) first, (String) second); return Unit.INSTANCE; };
                                composer.updateRememberedValue(rate);
                            }
                            composer.endReplaceGroup();
                            Function2 onRate = (Function2) rate;
                            composer.startReplaceGroup(-1057830774);
                            boolean openChanged = composer.changedInstance(controller);
                            Object openArticle = composer.rememberedValue();
                            if (openChanged || openArticle == empty) {
                                // Same controller call as the search-result callback, but
                                // remembered in this group, so the two instances are built and
                                // cached independently.
                                openArticle = (Function1) value -> { controller.openArticle((String) value); return Unit.INSTANCE; };
                                composer.updateRememberedValue(openArticle);
                            }
                            composer.endReplaceGroup();
                            Function1 onOpenArticle = (Function1) openArticle;
                            composer.startReplaceGroup(-1057828886);
                            boolean emailChanged = composer.changedInstance(controller);
                            Object submitEmail = composer.rememberedValue();
                            if (emailChanged || submitEmail == empty) {
                                // Forwards the String from ChatContent to the controller's email
                                // submission.
                                submitEmail = (Function1) value -> { controller.submitEmail((String) value); return Unit.INSTANCE; };
                                composer.updateRememberedValue(submitEmail);
                            }
                            composer.endReplaceGroup();
                            Function1 onSubmitEmail = (Function1) submitEmail;
                            composer.startReplaceGroup(-1057827004);
                            boolean retryChanged = composer.changedInstance(controller);
                            Object retry = composer.rememberedValue();
                            if (retryChanged || retry == empty) {
                                // Retry and discard both take a String from ChatContent and
                                // forward it to the matching controller method.
                                retry = (Function1) value -> { controller.retry((String) value); return Unit.INSTANCE; };
                                composer.updateRememberedValue(retry);
                            }
                            composer.endReplaceGroup();
                            Function1 onRetry = (Function1) retry;
                            composer.startReplaceGroup(-1057825242);
                            boolean discardChanged = composer.changedInstance(controller);
                            Object discard = composer.rememberedValue();
                            if (discardChanged || discard == empty) {
                                discard = (Function1) value -> { controller.discard((String) value); return Unit.INSTANCE; };
                                composer.updateRememberedValue(discard);
                            }
                            composer.endReplaceGroup();
                            Function1 onDiscard = (Function1) discard;
                            // bubbleWidth from the constructor is passed only to ChatContent.
                            ChatComposablesKt.ChatContent(current, palette, bubbleWidth, modifier, onTalkToHuman, onRate, onOpenArticle, onSubmitEmail, onRetry, onDiscard, composer, 0);
                            composer.startReplaceGroup(-1057823082);
                            // The pre-chat form is drawn after ChatContent and before the input
                            // bar, and only while needsPreChat() is true.
                            if (((ChatState) state.getValue()).needsPreChat()) {
                                ChatState preChatState = (ChatState) state.getValue();
                                composer.startReplaceGroup(-1057820628);
                                boolean submitChanged = composer.changedInstance(controller);
                                Object submitPreChat = composer.rememberedValue();
                                if (submitChanged || submitPreChat == empty) {
                                    // PreChatSubmitter is given controller as its receiver; its invoke
                                    // casts the receiver back to ChatController.
                                    submitPreChat = new PreChatSubmitter(3, controller, ChatController.class, "submitPreChat",
                                            "submitPreChat(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0,
                                            0);
                                    composer.updateRememberedValue(submitPreChat);
                                }
                                composer.endReplaceGroup();
                                Function3 onSubmitPreChat = (Function3) submitPreChat;
                                composer.startReplaceGroup(-1057819478);
                                boolean skipChanged = composer.changedInstance(controller);
                                Object skipPreChat = composer.rememberedValue();
                                if (skipChanged || skipPreChat == empty) {
                                    // Lets the user dismiss the form; the form itself disappears
                                    // only when needsPreChat() later turns false.
                                    skipPreChat = (Function0) () -> { controller.skipPreChat(); return Unit.INSTANCE; };
                                    composer.updateRememberedValue(skipPreChat);
                                }
                                composer.endReplaceGroup();
                                // Gets the state read above, which may be a different read from
                                // the one ChatContent received.
                                ChatComposablesKt.PreChatFormStep(preChatState, palette, onSubmitPreChat, (Function0) skipPreChat, composer, 0);
                            }
                            composer.endReplaceGroup();
                            // The input bar is drawn on every live view, with composerText taken
                            // from the constructor, not from state.
                            ChatState inputState = (ChatState) state.getValue();
                            composer.startReplaceGroup(-1057816272);
                            boolean composerChanged = composer.changedInstance(controller);
                            Object onComposerChanged = composer.rememberedValue();
                            if (composerChanged || onComposerChanged == empty) {
                                // Edits are reported to the controller; composerText in this class
                                // is not updated by this callback.
                                onComposerChanged = (Function1) value -> {
                                        controller.onComposerChanged((String) value); return Unit.INSTANCE; };
                                composer.updateRememberedValue(onComposerChanged);
                            }
                            composer.endReplaceGroup();
                            Function1 onTextChanged = (Function1) onComposerChanged;
                            composer.startReplaceGroup(-1057815293);
                            boolean sendChanged = composer.changedInstance(controller);
                            Object send = composer.rememberedValue();
                            if (sendChanged || send == empty) {
                                // Forwards the text handed over by ChatInputBar to the
                                // controller's send.
                                send = (Function1) value -> { controller.send((String) value); return Unit.INSTANCE; };
                                composer.updateRememberedValue(send);
                            }
                            composer.endReplaceGroup();
                            Function1 onSend = (Function1) send;
                            // Last child of the column, so the input bar sits at the bottom under
                            // the weighted content.
                            ChatComposablesKt.ChatInputBar(inputState, palette, composerText, onTextChanged, onSend, composer, 0);
                            // These three closes end the groups opened before the live-view
                            // branch.
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                        }
                    }
                }
            }
            // Reached on every path that doesn't throw, after all replace groups are closed.
            composer.endNode();
        }
        // Returned on every path that doesn't throw, matching the Unit result expected of a
        // composable lambda.
        return Unit.INSTANCE;
    }
}
