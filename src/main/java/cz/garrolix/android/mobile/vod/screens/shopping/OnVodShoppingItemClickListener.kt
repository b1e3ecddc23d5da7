/*
 * Callback whose one method, onClick, receives the chosen VodShoppingItem.
 */
package cz.garrolix.android.mobile.vod.screens.shopping

import cz.garrolix.android.mobile.core.entity.VodShoppingItem

interface OnVodShoppingItemClickListener {
    fun onClick(item: VodShoppingItem)
}
