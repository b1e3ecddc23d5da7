/*
 * Packs the queued Flow items, a source map holding the app name and client id, a fixed type of 0
 * and an index into a JsonMessage, then serializes it with Moshi.
 */
package cz.garrolix.android.collector.model

import com.squareup.moshi.Moshi
import org.joda.time.DateTime
import timber.log.Timber
import java.util.LinkedList
import java.util.Queue

private const val CLIENT = "client"

class Message(messageQueue: Queue<Flow> = LinkedList(), clientId: String) {

    private val data = arrayListOf<Flow>()
    private val source = HashMap<String, String?>()
    private val type: Int = 0
    /**
     * index is the number of milliseconds since midnight when the Message is created, for example
     * 3600000 at 01:00.
     */
    private val index = DateTime.now().millisOfDay().get()

    init {
        source["app"] = CLIENT
        source[CLIENT] = clientId

        // Polling empties the queue the caller passed in, moving its items into data in poll
        // order.
        while (messageQueue.isNotEmpty()) {
            data.add(messageQueue.poll())
        }
    }

    fun toJsonObject(): String {
        val adapter = Moshi.Builder()
            .build()
            .adapter(JsonMessage::class.java)

        val json = adapter.toJson(toJsonMessage())
        Timber.d("collector json: $json")
        return json
    }

    private fun toJsonMessage(): JsonMessage {
        return JsonMessage(data, index, source, type)
    }
}
