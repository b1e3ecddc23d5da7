/*
 * Screen contract that shows or hides a progress bar and the content, and opens a URL.
 */
package cz.garrolix.android.mobile.core.screens

import eu.lantetix.androidmvp.UpdatableView

interface IWebView : UpdatableView {

    fun showProgressBar()

    fun hideProgressBar()

    fun showContent()

    fun hideContent()

    fun openUrl(url: String)
}
