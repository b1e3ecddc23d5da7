/*
 * Callback object that hands each chosen Content to the view model's openSimilarDetail.
 */
package cz.garrolix.android.screens.detail.screens

import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.screens.detail.DetailRootViewModel

internal class DetailScreenOpenSimilar(private val viewModel: DetailRootViewModel) :
    (Content) -> Unit {
    override fun invoke(it: Content) {
        viewModel.openSimilarDetail(it)
    }
}
