/*
 * A parcelable, Moshi-parsed message record in which only id is required; every other field may be
 * absent and then stays null.
 */
package cz.garrolix.android.entities.marketing_messages

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A marketing message for the user: a headline, a Markdown text, pictures and an optional link.
 * displayDuration is how long, in seconds, the message stays shown as an overlay.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MarketingMessage(
    val id: Long,
    val headline: String? = null,
    val message: String? = null,
    val image: String? = null,
    val thumbnail: String? = null,
    val link: String? = null,
    val displayDuration: Long? = null,
    val read: Boolean? = null,
) : Parcelable {

    /**
     * read is nullable, so a missing value counts as unread: null and false both give false.
     */
    fun isRead(): Boolean = read == true
}
