package app.chat.ui;

import C.L0_2;

import H.O0_2;
import H.l0_2;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import app.chat2.ArticleStatus;
import app.chat2.ChatController;
import app.chat2.ChatState;
import app.chat2.ControllerAction;
import app.chat2.FailedSend;
import app.chat2.SendState;
import app.chat2.SendingState;
import app.chat2.SentState;

/**
 * Body of the chat screen: a filled column with the header always on top, then content chosen by
 * the send phase. Any phase other than SendingState, FailedSend or SentState throws.
 */
public final class ArticleContent implements z7.e_2 {
    public final ChatPalette owner;
    public final z7.a_2 callback;
    public final ChatController viewModel;
    public final float padding;
    public final String composerText;
    public final H.b0_2 state;

    public ArticleContent(ChatPalette owner, z7.a_2 callback, ChatController viewModel, float padding, String composerText, H.b0_2 state) {
        this.owner = owner;
        this.callback = callback;
        this.viewModel = viewModel;
        this.padding = padding;
        this.composerText = composerText;
        this.state = state;
    }

    @Override
    public final Object h(Object composerObject, Object changedFlags) {
        H.p_2 composer = (H.p_2) composerObject;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            // The column fills the available size and is painted with owner.surface.
            FillElement fillMaxSize = androidx.compose.foundation.layout.a_2.b;
            ChatPalette owner = this.owner;
            T.o background = androidx.compose.foundation.a_2.a(owner.surface, fillMaxSize);
            x.s_2 columnMeasure = x.q_2.a(x.j_2.b, T.b_2.B, composer, 0);
            int compositeKey = composer.P_3;
            l0_2 locals = composer.m();
            T.o materialized = T.a_2.c(composer, background);
            p0.j_2.m.getClass();
            p0.n_2 nodeFactory = p0.i_2.b;
            composer.S();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.b0();
            }
            H.d_2.N(composer, columnMeasure, p0.i_2.e);
            H.d_2.N(composer, locals, p0.i_2.d);
            p0.h setCompositeKey = p0.i_2.f;
            if (composer.O || !A7.k_2.a(composer.G(), compositeKey)) {
                X6.t_2.n(compositeKey, composer, compositeKey, setCompositeKey);
            }
            H.d_2.N(composer, materialized, p0.i_2.c);
            // Every P opened from here on is closed by p(false) on the same path. The runs of two
            // to four p(false) calls at branch ends also close the enclosing groups, so moving or
            // adding a branch means recounting them.
            composer.P(1565568607);
            O0_2 state = this.state;
            ChatComposablesKt.ChatHeader((ChatState) state.getValue(), owner, callback, composer, 0);
            SendState phase = ((ChatState) state.getValue()).phase;
            // While sending, only a placeholder filled with owner.sunken is drawn. No content or
            // input bar appears.
            if (A7.k_2.a(phase, SendingState.INSTANCE)) {
                composer.P(-1057875345);
                T.o fill = x.t_2.a().c(androidx.compose.foundation.layout.a_2.a);
                x.m_2.a(androidx.compose.foundation.a_2.a(owner.sunken, fill), composer, 0);
                composer.p(false);
                // This second close also ends the group opened before the header.
                composer.p(false);
            } else {
                boolean failed = phase instanceof FailedSend;
                H.V_2 empty = H.l_2.a;
                ChatController viewModel = this.viewModel;
                if (failed) {
                    // On failure, only NotSetUpNotice is drawn, with the FailedSend value and
                    // ControllerAction variant 1.
                    composer.P(-1057872401);
                    FailedSend failure = (FailedSend) phase;
                    T.o modifier = x.t_2.a();
                    composer.P(-1057871223);
                    // Each callback in this method is rebuilt only when h reports viewModel
                    // changed or G returns the empty marker. Otherwise the stored one is reused.
                    boolean actionChanged = composer.h(viewModel);
                    Object cachedAction = composer.G();
                    if (actionChanged || cachedAction == empty) {
                        cachedAction = new ControllerAction(viewModel, 1);
                        composer.Y(cachedAction);
                    }
                    z7.a_2 onAction = (z7.a_2) cachedAction;
                    composer.p(false);
                    ChatComposablesKt.NotSetUpNotice(failure, owner, modifier, onAction, composer, 0);
                    composer.p(false);
                    composer.p(false);
                } else {
                    if (!A7.k_2.a(phase, SentState.INSTANCE)) {
                        composer.P(-1057875390);
                        composer.p(false);
                        // For an unknown phase, the group just opened is closed before throwing.
                        throw new B1.z_2(10);
                    }
                    composer.P(1565833532);
                    ArticleStatus reading = ((ChatState) state.getValue()).reading;
                    // An open article replaces everything below the header, including the input
                    // bar.
                    if (reading != null) {
                        // An article is open
                        composer.P(1565866547);
                        T.o modifier = x.t_2.a();
                        composer.P(-1057864533);
                        boolean closeChanged = composer.h(viewModel);
                        Object closeArticle = composer.G();
                        if (closeChanged || closeArticle == empty) {
                            closeArticle = new Y.e_2(0, viewModel, ChatController.class, "closeArticle", "closeArticle()V", 0, 0, 9);
                            composer.Y(closeArticle);
                        }
                        composer.p(false);
                        z7.a_2 onClose = (z7.a_2) closeArticle;
                        composer.P(-1057863442);
                        boolean askChanged = composer.h(viewModel);
                        Object askAboutArticle = composer.G();
                        if (askChanged || askAboutArticle == empty) {
                            askAboutArticle = new Y.e_2(0, viewModel, ChatController.class, "askAboutArticle", "askAboutArticle()V", 0, 0, 10);
                            composer.Y(askAboutArticle);
                        }
                        composer.p(false);
                        ChatComposablesKt.ArticleBubble(reading, owner, modifier, onClose, (z7.a_2) askAboutArticle, composer, 0);
                        composer.p(false);
                        composer.p(false);
                        composer.p(false);
                    } else {
                        composer.P(1566068543);
                        composer.P(-1057860891);
                        // Search shows only when it is enabled and there is no conversation yet.
                        if (((ChatState) state.getValue()).config.searchEnabled && ((ChatState) state.getValue()).conversation == null) {
                            List searchResults = ((ChatState) state.getValue()).searchResults;
                            composer.P(-1057856763);
                            boolean searchChanged = composer.h(viewModel);
                            Object search = composer.G();
                            if (searchChanged || search == empty) {
                                search = new L0_2(1, viewModel, ChatController.class, "search", "search(Ljava/lang/String;)V", 0, 0, 17);
                                composer.Y(search);
                            }
                            composer.p(false);
                            z7.c_2 onSearch = (z7.c_2) search;
                            composer.P(-1057855830);
                            boolean openChanged = composer.h(viewModel);
                            Object openArticle = composer.G();
                            if (openChanged || openArticle == empty) {
                                // This openArticle reference is separate from the one built for
                                // ChatContent below, though both call the same controller method.
                                openArticle = new L0_2(1, viewModel, ChatController.class, "openArticle", "openArticle(Ljava/lang/String;)V", 0,
                                        0, 18);
                                composer.Y(openArticle);
                            }
                            composer.p(false);
                            ChatComposablesKt.SearchResults(searchResults, owner, onSearch, (z7.c_2) openArticle, composer, 0);
                        }
                        composer.p(false);
                        String notice = ((ChatState) state.getValue()).notice;
                        composer.P(-1057853209);
                        // The notice heading appears whenever notice is non-null, independent of
                        // search.
                        if (notice != null) {
                            composer.P(-1873194800);
                            boolean noticeChanged = composer.h(viewModel);
                            Object noticeAction = composer.G();
                            if (noticeChanged || noticeAction == empty) {
                                noticeAction = new ControllerAction(viewModel, 2);
                                composer.Y(noticeAction);
                            }
                            z7.a_2 onNoticeAction = (z7.a_2) noticeAction;
                            composer.p(false);
                            ChatComposablesKt.SectionHeading(notice, owner, onNoticeAction, composer, 0);
                        }
                        composer.p(false);
                        composer.P(-1057850693);
                        // History mode shows ChatHistoryView in place of the live conversation.
                        // The earlier header, content, pre-chat form and input bar are all
                        // skipped.
                        if (((ChatState) state.getValue()).showingEarlier) {
                            ChatState current = (ChatState) state.getValue();
                            T.o modifier = x.t_2.a();
                            composer.P(-1057847574);
                            boolean earlierChanged = composer.h(viewModel);
                            Object openEarlier = composer.G();
                            if (earlierChanged || openEarlier == empty) {
                                openEarlier = new L0_2(1, viewModel, ChatController.class, "openEarlier", "openEarlier(Ljava/lang/String;)V", 0,
                                        0, 19);
                                composer.Y(openEarlier);
                            }
                            composer.p(false);
                            z7.c_2 onOpenEarlier = (z7.c_2) openEarlier;
                            composer.P(-1057846476);
                            boolean historyChanged = composer.h(viewModel);
                            Object historyAction = composer.G();
                            if (historyChanged || historyAction == empty) {
                                historyAction = new ControllerAction(viewModel, 3);
                                composer.Y(historyAction);
                            }
                            z7.a_2 onHistoryAction = (z7.a_2) historyAction;
                            composer.p(false);
                            ChatComposablesKt.ChatHistoryView(current, owner, modifier, onOpenEarlier, onHistoryAction, composer, 0);
                            // Four closes: this branch's group plus the three enclosing ones.
                            composer.p(false);
                            composer.p(false);
                            composer.p(false);
                            composer.p(false);
                        } else {
                            // Closes the showingEarlier group before the live view opens its own
                            // groups.
                            composer.p(false);
                            composer.P(-1057842701);
                            // The earlier-conversations header appears only when that list is
                            // non-empty.
                            if (!((ChatState) state.getValue()).earlierConversations.isEmpty()) {
                                composer.P(-1057840429);
                                boolean headerChanged = composer.h(viewModel);
                                Object headerAction = composer.G();
                                if (headerChanged || headerAction == empty) {
                                    headerAction = new ControllerAction(viewModel, 4);
                                    composer.Y(headerAction);
                                }
                                z7.a_2 onHeaderAction = (z7.a_2) headerAction;
                                composer.p(false);
                                ChatComposablesKt.EarlierHeader(owner, onHeaderAction, composer, 0);
                            }
                            composer.p(false);
                            ChatState current = (ChatState) state.getValue();
                            T.o modifier = x.t_2.a();
                            composer.P(-1057834486);
                            boolean humanChanged = composer.h(viewModel);
                            Object talkToHuman = composer.G();
                            if (humanChanged || talkToHuman == empty) {
                                talkToHuman = new Y.e_2(0, viewModel, ChatController.class, "talkToHuman", "talkToHuman()V", 0, 0, 7);
                                composer.Y(talkToHuman);
                            }
                            composer.p(false);
                            z7.a_2 onTalkToHuman = (z7.a_2) talkToHuman;
                            composer.P(-1057832637);
                            boolean rateChanged = composer.h(viewModel);
                            Object rate = composer.G();
                            if (rateChanged || rate == empty) {
                                // rate takes two strings, so it is built as a two-argument a8.i_2
                                // and used as z7.e_2.
                                rate = new a8.i_2(2, viewModel, ChatController.class, "rate", "rate(Ljava/lang/String;Ljava/lang/String;)V",
                                        0, 0, 2);
                                composer.Y(rate);
                            }
                            composer.p(false);
                            z7.e_2 onRate = (z7.e_2) rate;
                            composer.P(-1057830774);
                            boolean openChanged = composer.h(viewModel);
                            Object openArticle = composer.G();
                            if (openChanged || openArticle == empty) {
                                openArticle = new L0_2(1, viewModel, ChatController.class, "openArticle", "openArticle(Ljava/lang/String;)V", 0, 0,
                                        11);
                                composer.Y(openArticle);
                            }
                            composer.p(false);
                            z7.c_2 onOpenArticle = (z7.c_2) openArticle;
                            composer.P(-1057828886);
                            boolean emailChanged = composer.h(viewModel);
                            Object submitEmail = composer.G();
                            if (emailChanged || submitEmail == empty) {
                                submitEmail = new L0_2(1, viewModel, ChatController.class, "submitEmail", "submitEmail(Ljava/lang/String;)V", 0, 0,
                                        12);
                                composer.Y(submitEmail);
                            }
                            composer.p(false);
                            z7.c_2 onSubmitEmail = (z7.c_2) submitEmail;
                            composer.P(-1057827004);
                            boolean retryChanged = composer.h(viewModel);
                            Object retry = composer.G();
                            if (retryChanged || retry == empty) {
                                retry = new L0_2(1, viewModel, ChatController.class, "retry", "retry(Ljava/lang/String;)V", 0, 0, 13);
                                composer.Y(retry);
                            }
                            composer.p(false);
                            z7.c_2 onRetry = (z7.c_2) retry;
                            composer.P(-1057825242);
                            boolean discardChanged = composer.h(viewModel);
                            Object discard = composer.G();
                            if (discardChanged || discard == empty) {
                                discard = new L0_2(1, viewModel, ChatController.class, "discard", "discard(Ljava/lang/String;)V", 0, 0, 14);
                                composer.Y(discard);
                            }
                            composer.p(false);
                            z7.c_2 onDiscard = (z7.c_2) discard;
                            // padding from the constructor is passed only to ChatContent.
                            ChatComposablesKt.ChatContent(current, owner, padding, modifier, onTalkToHuman, onRate, onOpenArticle, onSubmitEmail, onRetry, onDiscard, composer, 0);
                            composer.P(-1057823082);
                            // The pre-chat form is drawn after ChatContent and before the input
                            // bar, and only while needsPreChat() is true.
                            if (((ChatState) state.getValue()).needsPreChat()) {
                                ChatState preChatState = (ChatState) state.getValue();
                                composer.P(-1057820628);
                                boolean submitChanged = composer.h(viewModel);
                                Object submitPreChat = composer.G();
                                if (submitChanged || submitPreChat == empty) {
                                    // PreChatSubmitter is given viewModel as its receiver; its e
                                    // casts the receiver back to ChatController.
                                    submitPreChat = new PreChatSubmitter(3, viewModel, ChatController.class, "submitPreChat",
                                            "submitPreChat(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0,
                                            0);
                                    composer.Y(submitPreChat);
                                }
                                composer.p(false);
                                z7.f onSubmitPreChat = (z7.f) submitPreChat;
                                composer.P(-1057819478);
                                boolean skipChanged = composer.h(viewModel);
                                Object skipPreChat = composer.G();
                                if (skipChanged || skipPreChat == empty) {
                                    skipPreChat = new Y.e_2(0, viewModel, ChatController.class, "skipPreChat", "skipPreChat()V", 0, 0, 8);
                                    composer.Y(skipPreChat);
                                }
                                composer.p(false);
                                ChatComposablesKt.PreChatFormStep(preChatState, owner, onSubmitPreChat, (z7.a_2) skipPreChat, composer, 0);
                            }
                            composer.p(false);
                            // The input bar is drawn on every live view, with composerText taken
                            // from the constructor, not from state.
                            ChatState inputState = (ChatState) state.getValue();
                            composer.P(-1057816272);
                            boolean composerChanged = composer.h(viewModel);
                            Object onComposerChanged = composer.G();
                            if (composerChanged || onComposerChanged == empty) {
                                onComposerChanged = new L0_2(1, viewModel, ChatController.class, "onComposerChanged",
                                        "onComposerChanged(Ljava/lang/String;)V", 0, 0, 15);
                                composer.Y(onComposerChanged);
                            }
                            composer.p(false);
                            z7.c_2 onTextChanged = (z7.c_2) onComposerChanged;
                            composer.P(-1057815293);
                            boolean sendChanged = composer.h(viewModel);
                            Object send = composer.G();
                            if (sendChanged || send == empty) {
                                send = new L0_2(1, viewModel, ChatController.class, "send", "send(Ljava/lang/String;)V", 0, 0, 16);
                                composer.Y(send);
                            }
                            composer.p(false);
                            z7.c_2 onSend = (z7.c_2) send;
                            ChatComposablesKt.ChatInputBar(inputState, owner, composerText, onTextChanged, onSend, composer, 0);
                            // These three closes end the groups opened before the live-view
                            // branch.
                            composer.p(false);
                            composer.p(false);
                            composer.p(false);
                        }
                    }
                }
            }
            // Reached on every path that doesn't throw, after all P groups are closed.
            composer.p(true);
        }
        return m7.B_2.a;
    }
}
