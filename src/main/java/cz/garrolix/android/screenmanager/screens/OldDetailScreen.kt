/*
 * Describes the older event detail screen, shown without toolbar or drawers, which passes its four
 * constructor values to EventDetailFragment.newInstance.
 */
package cz.garrolix.android.screenmanager.screens

import android.os.Parcelable
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screens.detail_old.EventDetailFragment
import cz.garrolix.android.utils.collector.PlayCollectorData

@Deprecated("Use DetailContentScreen with AppApi.")
class OldDetailScreen @JvmOverloads constructor(
        private val parcelable: Parcelable,
        private val detailContext: DetailContext,
        private val isUpsaleDetail: Boolean = false,
        private val playCollectorData: PlayCollectorData
) : Screen<EventDetailFragment>() {

    override val tag: ScreenType = ScreenType.OLD_DETAIL

    override fun newFragmentInstance(): EventDetailFragment = EventDetailFragment.newInstance(parcelable, detailContext, isUpsaleDetail, playCollectorData)

    override val isLeftDrawerOpenable = false

    override val isRightDrawerOpenable = false

    override val isToolbarDisplayed = false
}
