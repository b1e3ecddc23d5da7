/*
 * Wraps a batch of Flow items for sending. It builds a Message from the queue and turns it into
 * JSON, then stores that JSON Base64-encoded as message. As token, it stores the lowercase hex
 * SHA-1 of the app secret followed by the same unencoded JSON. toJsonObject serializes version,
 * message and token through Moshi, and version is never assigned here, so it stays null.
 */
package cz.garrolix.android.collector.model

import android.util.Base64
import com.squareup.moshi.Moshi
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Formatter
import java.util.LinkedList
import java.util.Queue

class ProtectedMessage(messageQueue: Queue<Flow> = LinkedList(), appSecret: String, clientId: String) {
    private var version: String? = null
    private var message: String? = null
    private val token: String

    init {
        // Building the Message drains messageQueue, so the caller's queue is empty afterwards.
        val encodedMessage: String = Message(messageQueue, clientId).toJsonObject()

        Timber.d("encodedMessage $encodedMessage")
        try {
            // NO_WRAP keeps the Base64 output on one line, and if encoding fails, message stays
            // null.
            message = Base64.encodeToString(encodedMessage.toByteArray(charset("UTF-8")), Base64.NO_WRAP)
        } catch (e: UnsupportedEncodingException) {
            Timber.d("Horrible error in collector")
        }

        token = createToken(appSecret + encodedMessage)
    }

    fun toJsonObject(): String {
        val adapter = Moshi.Builder()
            .build()
            .adapter(JsonProtectedMessage::class.java)

        val json = adapter.toJson(toJsonProtectedMessage())
        Timber.d("collector json: $json")
        return json
    }

    private fun toJsonProtectedMessage(): JsonProtectedMessage {
        return JsonProtectedMessage(version, message, token)
    }

    companion object {
        private fun createToken(input: String): String {
            val md: MessageDigest
            try {
                md = MessageDigest.getInstance("SHA-1")
                md.reset()
                val buffer = input.toByteArray(charset("UTF-8"))
                md.update(buffer)
                val digest = md.digest()
                return byteToHex(digest)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            return ""
        }

        /**
         * Each byte becomes two hex digits, so a 20-byte SHA-1 digest gives 40 characters, and
         * %02x on a negative byte such as -1 yields ff.
         */
        private fun byteToHex(hash: ByteArray): String {
            val formatter = Formatter()
            for (b in hash) {
                formatter.format("%02x", b)
            }
            val result = formatter.toString()
            formatter.close()
            return result
        }
    }

}
