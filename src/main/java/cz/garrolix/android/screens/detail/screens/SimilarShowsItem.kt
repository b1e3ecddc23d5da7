/*
 * Draws the similar-shows section of a lazy list: a 32 dp gap, a ContentStrip for the category,
 * then a 40 dp gap.
 */
package cz.garrolix.android.screens.detail.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.screens.detail.DetailRootViewModel

class SimilarShowsItem(
    private val similarShowsCategory: Content,
    private val viewModel: DetailRootViewModel,
) {

    @Composable
    fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.height(32.dp))
        // The strip's action is a DetailScreenOpenSimilar wrapping the same view model passed in.
        ContentStrip(similarShowsCategory, DetailScreenOpenSimilar(viewModel))
        Spacer(Modifier.height(40.dp))
    }

}
