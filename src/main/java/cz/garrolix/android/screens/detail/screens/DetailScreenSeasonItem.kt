/*
 * Shows a season picker button only when the view model holds more than one season, and otherwise
 * puts a fixed 24dp vertical spacer in its place.
 */
package cz.garrolix.android.screens.detail.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.garrolix.android.screens.detail.DetailNavScreen
import cz.garrolix.android.screens.detail.DetailRootViewModel
import cz.garrolix.android.screens.detail.wrappers.Season

@Composable
internal fun DetailScreenSeasonItem(viewModel: DetailRootViewModel, selectedSeason: Season) {
    // With zero or one season the else branch runs, so no button appears.
    if (viewModel.seasons.value.size > 1) {
        // If showMeta is missing, the title is empty rather than failing, and a click navigates to
        // the SelectSeason screen.
        SelectSeasonButton(
            title = selectedSeason.selectedSeason.showMeta?.shortTitle ?: "",
            onClick = { viewModel.navigateInto(DetailNavScreen.SelectSeason) }
        )
    } else {
        Spacer(Modifier.height(24.dp))
    }
}
