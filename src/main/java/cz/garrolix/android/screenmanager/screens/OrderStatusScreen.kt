/*
 * Describes the order status dialog screen: it packs the origin screen and the status text into a
 * bundle for OrderStatusFragment and titles itself with a translated string.
 */
package cz.garrolix.android.screenmanager.screens

import android.os.Bundle
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.DialogScreen
import cz.garrolix.android.screens.vod.shopping.OrderStatusFragment
import cz.garrolix.android.util.ToolbarTitle

@AutoFactory
class OrderStatusScreen(
        @Provided private val stringProvider: StringProvider,
        private val originScreen: ScreenType,
        private val orderStatus: String
) : DialogScreen<OrderStatusFragment>() {
    override val tag = ScreenType.ORDER_COMPLETE

    /**
     * Builds a new Bundle on each call, storing originScreen as a serializable under ORIGIN_SCREEN
     * and orderStatus as a string under ORDER_STATUS. The fragment reads them back only through
     * these same keys.
     */
    override fun getArguments(): Bundle = Bundle().also {
            it.putSerializable("ORIGIN_SCREEN", originScreen)
            it.putString("ORDER_STATUS", orderStatus)
        }

    override fun newFragmentInstance() = OrderStatusFragment.newInstance(getArguments())

    override val toolbarTitle: ToolbarTitle
        get() = ToolbarTitle(stringProvider.translate(Translation.ORDER_STATUS))
}
