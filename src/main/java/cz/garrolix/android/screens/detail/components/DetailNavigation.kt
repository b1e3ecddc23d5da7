/*
 * Builds the detail flow's nested navigation graph, mapping each DetailNavScreen route to its
 * screen. All three screens get the same DetailRootViewModel instance, so state one screen changes
 * is what the next one reads. Only the detail screen receives the episode callback.
 */
package cz.garrolix.android.screens.detail.components

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.NavHostController
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.screens.detail.DetailNavScreen
import cz.garrolix.android.screens.detail.DetailRootViewModel
import cz.garrolix.android.screens.detail.screens.DetailScreen
import cz.garrolix.android.screens.detail.screens.MoreInfoScreen
import cz.garrolix.android.screens.detail.screens.SelectSeasonScreen

@Composable
fun DetailNavigation(navController: NavHostController, viewModel: DetailRootViewModel, showMoreInfoEpisode: (Content) -> Unit) {
    // The graph opens on Detail, and the other two routes appear only after navController
    // navigates to them.
    NavHost(navController = navController, startDestination = DetailNavScreen.Detail.route) {
        composable(DetailNavScreen.Detail.route) {
            DetailScreen(viewModel, showMoreInfoEpisode = showMoreInfoEpisode)
        }
        composable(DetailNavScreen.MoreInfo.route) {
            MoreInfoScreen(viewModel = viewModel)
        }
        composable(DetailNavScreen.SelectSeason.route) {
            SelectSeasonScreen(viewModel = viewModel)
        }
    }
}
