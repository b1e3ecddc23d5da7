/*
 * UpdatableView contract that toggles a content area and a separate no-items view.
 */
package cz.garrolix.android.mobile.vod.screens.shopping

import eu.lantetix.androidmvp.UpdatableView

interface VodShoppingItemChannelsTabView : UpdatableView {

    fun showContent()
    fun hideContent()

    fun showNoItemsView()
    fun hideNoItemsView()
}
