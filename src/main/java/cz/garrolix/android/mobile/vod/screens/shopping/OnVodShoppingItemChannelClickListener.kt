/*
 * Callback whose one method, onClick, receives the chosen ShoppingItemChannel.
 */
package cz.garrolix.android.mobile.vod.screens.shopping

import cz.garrolix.android.entities.shopping.ShoppingItemChannel

interface OnVodShoppingItemChannelClickListener {
    fun onClick(channel: ShoppingItemChannel)
}
