/*
 * Lists the detail flow's destinations; each object passes its route string up to
 * ComposeNavigation.
 */
package cz.garrolix.android.screens.detail

import cz.garrolix.android.ui.compose.ComposeNavigation

sealed class DetailNavScreen(override val route: String): ComposeNavigation(route) {
    data object Detail: DetailNavScreen("Detail")
    data object MoreInfo: DetailNavScreen("MoreInfo")
    data object SelectSeason: DetailNavScreen("SelectSeason")
}
