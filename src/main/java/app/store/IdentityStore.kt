package app.store

import app.chat2.JsonFormat
import java.io.File
import org.elnelio.chat.internal.StoredIdentity

/** The identity given to ElneLio.identify, kept in a file across launches. */
class IdentityStore(@JvmField val file: File) {
    @Synchronized
    fun read(): StoredIdentity? = runCatching {
        JsonFormat.json.decodeFromString(StoredIdentity.serializer(), file.readText())
    }.getOrNull()

    @Synchronized
    fun write(identity: StoredIdentity) {
        file.writeText(JsonFormat.json.encodeToString(StoredIdentity.serializer(), identity))
    }
}

/** One line of text kept in a file: the visitor token, or the unread count. */
class TextStore(@JvmField val file: File) {
    @Synchronized
    fun readToken(): String? = file.takeIf { it.exists() }?.readText()?.takeIf { it.isNotBlank() }

    @Synchronized
    fun write(text: String) = file.writeText(text)
}

/** The visitor's name (first line) and whether they ever had a conversation (second line), kept in a file. */
class VisitorProfile(@JvmField val file: File) {
    @Synchronized
    fun names(): List<String> = lines().take(1)

    @Synchronized
    fun hasConversation(): Boolean = lines().getOrNull(1) == "true"

    @Synchronized
    fun save(name: String?, registered: Boolean) = file.writeText("${name.orEmpty()}\n$registered")

    private fun lines() = if (file.exists()) file.readLines() else emptyList()
}
