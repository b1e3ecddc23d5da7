/*
 * Describes the detail screen for one content id, shown without toolbar or drawers.
 */
package cz.garrolix.android.screenmanager.screens

import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screens.detail.DetailRootFragment
import cz.garrolix.android.utils.collector.PlayCollectorData

/**
 * Callers build it directly. id, isRootDetailScreen and playCollectorData go to
 * DetailRootFragment.newInstance the first time the fragment is requested, and that fragment is
 * reused afterwards.
 */
class DetailContentScreen(
        private val id: String,
        private val isRootDetailScreen: Boolean,
        private val playCollectorData: PlayCollectorData
) : Screen<DetailRootFragment>() {

    override val tag: ScreenType = ScreenType.DETAIL

    override fun newFragmentInstance(): DetailRootFragment = DetailRootFragment.newInstance(id, isRootDetailScreen, playCollectorData)

    override val isLeftDrawerOpenable = false

    override val isRightDrawerOpenable = false

    override val isToolbarDisplayed = false
}
