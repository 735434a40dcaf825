package app.chat2

/** The chat screen's phase: starting ([SendingState]), ready ([SentState]) or failed ([FailedSend]). */
interface SendState

object SendingState : SendState

object SentState : SendState
