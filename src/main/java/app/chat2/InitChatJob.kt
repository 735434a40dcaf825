/*
 * Starts the chat by handing off to the controller's startChat.
 */
package app.chat2

suspend fun initChatJob(controller: ChatController) {
    controller.startChat()
}
