/*
 * Copies pairing or share data from a VIEW deep link intent into another intent as extras, and
 * does nothing for other actions, a null URL or an empty path.
 */
package cz.garrolix.android.common.util

import android.content.Intent
import android.net.Uri

const val PAIR_CODE = "PAIR_CODE"
const val SHARE_ID = "SHARE_ID"
const val SHARE_TYPE = "SHARE_TYPE"

fun Intent.transferDeepLinkInto(newIntent: Intent) {
    val url = this.dataString
    val action = this.action
    if (url != null && action == Intent.ACTION_VIEW) {
        val segments = Uri.parse(url).pathSegments
        if (segments.isEmpty()) {
            return
        }

        var shareId: String? = null
        var isChannelShare: Boolean? = null
        var pairCode: String? = null
        // The last path segment is taken as the code or ID. A "pair" segment takes precedence over
        // "channel" and "event", so /pair/abc yields PAIR_CODE abc.
        if (segments.contains("pair")) {
            pairCode = segments.lastOrNull()
        } else if (segments.contains("channel") || segments.contains("event")) {
            shareId = segments.lastOrNull()
            // SHARE_TYPE is true for channel shares and false for event shares; a path containing
            // both counts as a channel share.
            isChannelShare = segments.contains("channel")
        }
        if (shareId != null && isChannelShare != null) {
            newIntent.putExtra(SHARE_ID, shareId).putExtra(SHARE_TYPE, isChannelShare)
        } else if (pairCode != null) {
            newIntent.putExtra(PAIR_CODE, pairCode)
        }
    }
}
