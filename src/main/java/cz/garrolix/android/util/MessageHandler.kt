/*
 * Shows a ShowMessageEvent as a long toast. Notice and warning types show their own message.
 * Errors show a translated prefix plus the detail message of an ErrorResponseException; other
 * exceptions are logged instead. The handler keeps one toast and cancels the previous one before
 * making the next.
 */
package cz.garrolix.android.util

import android.widget.Toast
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.mobile.core.event.ShowMessageEvent
import cz.garrolix.android.utils.ToastFactory
import cz.garrolix.androidapi.exception.ErrorResponseException
import javax.inject.Inject
import timber.log.Timber

class MessageHandler @Inject constructor(
    private val stringProvider: StringProvider,
    private val toastFactory: ToastFactory
) {

    private var toast: Toast? = null

    fun handle(event: ShowMessageEvent) {
        val message = StringBuilder()
        // Any other type leaves the builder empty, yet the toast below is still made and shown.
        when (event.type) {
            ShowMessageEvent.Type.NOTICE,
            ShowMessageEvent.Type.IMPORTANT_NOTICE,
            ShowMessageEvent.Type.WARNING -> {
                event.message?.let {
                    message.append(it)
                }
            }
            ShowMessageEvent.Type.ERROR -> {
                message.append(stringProvider.translate(Translation.ERROR))
                message.append(": ")
                val exception = event.exception
                // Only ErrorResponseException adds text after the prefix; for other exceptions, or
                // none, the toast shows just the translated prefix and ": ", and the class name is
                // logged.
                if (exception is ErrorResponseException) {
                    message.append(exception.detailMessage)
                } else {
                    Timber.e("ERROR - %s", exception?.javaClass?.simpleName)
                    exception?.printStackTrace()
                }
            }
            else -> {
            }
        }

        // Cancelling first stops toasts from queuing up, so quick events replace each other and
        // don't pile up.
        toast?.cancel()
        toast = toastFactory.make(message, Toast.LENGTH_LONG)
        toast?.show()
    }

}
