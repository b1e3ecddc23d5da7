/*
 * Collects messages down the cause chain, outermost first, skipping null ones; getMessagesStr
 * joins them with newlines.
 */
package cz.garrolix.android.common.extensions

fun Throwable.getMessageList(): List<String> = sequence {
    var current: Throwable? = this@getMessageList
    while (current != null) {
        yield(current.message)
        current = current.cause
    }
}.filterNotNull()
    .toList()


fun Throwable.getMessagesStr(): String = getMessageList()
    .joinToString("\n")
