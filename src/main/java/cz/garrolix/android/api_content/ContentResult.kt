/*
 * Callers branch on Success or Error; because Error extends ContentResult<Nothing>, it fits any
 * ContentResult<T>.
 */
package cz.garrolix.android.api_content

import cz.garrolix.android.entities.content.ContentErrorWrapper

/**
 * Outcome of one content API call: the extracted data, or the status that failed it.
 */
sealed class ContentResult<out T> {
    data class Success<out T>(val data: T) : ContentResult<T>()
    data class Error(val errorData: ContentErrorWrapper) : ContentResult<Nothing>()
}
