/*
 * UpdatableView contract that toggles a content area and a progress bar.
 */
package cz.garrolix.android.mobile.vod.screens.shopping

import eu.lantetix.androidmvp.UpdatableView

interface VodShoppingItemView : UpdatableView {

    fun showContent()
    fun hideContent()

    fun showProgressBar()
    fun hideProgressBar()
}
