package app.chat.ui;

import java.util.List;

import app.ui.ViewBinderLambda;

import app.chat2.ChatState;

/**
 * Fills the LazyColumn in a fixed order. First the intro, then the items, then busy, handoff,
 * email, email-thanks, email-earlier and resolved as their conditions hold.
 */
public final class ConversationScreen implements z7.c_2 {
    public final ChatState state;
    public final List items;
    public final boolean loading;
    public final boolean handedOff;
    public final ChatPalette theme;
    public final float spacing;
    public final String headerText;
    public final String footerText;
    public final z7.a_2 onBack;
    public final z7.e_2 header;
    public final z7.c_2 onSend;
    public final z7.c_2 onSelect;
    public final z7.c_2 onRetry;
    public final z7.c_2 onEmail;

    public ConversationScreen(ChatState state, List items, boolean loading, boolean handedOff, ChatPalette theme, float spacing, String headerText, String footerText, z7.a_2 onBack, z7.e_2 header, z7.c_2 onSend, z7.c_2 onSelect, z7.c_2 onRetry, z7.c_2 onEmail) {
        this.state = state;
        this.items = items;
        this.loading = loading;
        this.handedOff = handedOff;
        this.theme = theme;
        this.spacing = spacing;
        this.headerText = headerText;
        this.footerText = footerText;
        this.onBack = onBack;
        this.header = header;
        this.onSend = onSend;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onEmail = onEmail;
    }

    @Override
    public final Object a(Object obj) {
        y.e_2 LazyColumn = (y.e_2) obj;
        A7.k_2.f(LazyColumn, "$this$LazyColumn");
        String conversationId = this.state.conversationId;
        String emailGiven = this.state.emailGiven;
        boolean handoff = this.state.handoff;
        List list = this.items;
        // The intro shows only while there is no conversationId and the item list is empty.
        if (conversationId == null && list.isEmpty()) {
            y.e_2.a(LazyColumn, "intro", new P.a_2(1093172565, true, new NoticeItem(this.state, this.theme, 0)));
        }
        ItemKeySelector listScrollable = new ItemKeySelector(2);
        int size = list.size();
        ViewBinderLambda getItemContent = new ViewBinderLambda(listScrollable, 2, list);
        ChatState chatState = this.state;
        R.a_2 contentType = new R.a_2(2, list);
        ConversationItemLambda conversationItemLambda = new ConversationItemLambda(list, chatState, this.theme, this.spacing, this.headerText, this.footerText, this.onBack, this.header, this.onSend, this.onSelect, this.onRetry);
        LazyColumn.a.a(size, new Y1.r_2(getItemContent, contentType, new P.a_2(-632812321, true, conversationItemLambda)));
        if (this.loading) {
            StatusItem busyItem = new StatusItem(2, this.state);
            y.e_2.a(LazyColumn, "busy", new P.a_2(1863219980, true, busyItem));
        }
        // The handoff notice needs both handoff and handoffByButton, and handedOff must be false.
        if (handoff && this.state.handoffByButton && !this.handedOff) {
            y.e_2.a(LazyColumn, "handoff", new P.a_2(1965696973, true, new NoticeItem(this.state, this.theme, 1)));
        }
        // The email prompt needs four things: a conversation, an unidentified visitor with a null
        // or m0-flagged email, no emailGiven, and either handoff or an away status.
        if (this.state.conversationId != null && !this.state.visitor.isIdentified) {
            String visitorEmail = this.state.visitor.email;
            if (visitorEmail == null || I7.n_2.m0(visitorEmail)) {
                if (emailGiven == null && (handoff || A7.k_2.a(this.state.config.availability.status, "away"))) {
                    y.e_2.a(LazyColumn, "email", new P.a_2(2068173966, true, new EmailPromptItem(this.theme, this.state, this.onEmail)));
                }
            }
        }
        // email-thanks and email-earlier are checked on their own, so both can show.
        if (emailGiven != null) {
            y.e_2.a(LazyColumn, "email-thanks", new P.a_2(1767930522, true, new NoticeItem(emailGiven, this.theme, 2)));
        }
        if (this.state.emailTyped) {
            y.e_2.a(LazyColumn, "email-earlier", new P.a_2(-2124316337, true, new StatusItem(0, this.theme)));
        }
        if (A7.k_2.a(this.state.conversationState, "RESOLVED")) {
            y.e_2.a(LazyColumn, "resolved", new P.a_2(-2021839344, true, new StatusItem(1, this.theme)));
        }
        return m7.B_2.a;
    }
}
