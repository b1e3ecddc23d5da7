/*
 * Describes the marketing messages screen, shown without toolbar or drawers, whose fragment
 * receives the message given to the factory.
 */
package cz.garrolix.android.screenmanager.screens

import com.google.auto.factory.AutoFactory
import cz.garrolix.android.entities.marketing_messages.MarketingMessage
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screens.marketing_messages.MarketingMessagesRootFragment
import javax.inject.Inject

@AutoFactory
class MarketingMessagesScreen @Inject constructor(
        private val marketingMessage: MarketingMessage?
) : Screen<MarketingMessagesRootFragment>() {

    override val tag: ScreenType = ScreenType.MARKETING_MESSAGES

    override fun newFragmentInstance() = MarketingMessagesRootFragment.newInstance(marketingMessage)

    override val isLeftDrawerOpenable = false
    override val isRightDrawerOpenable = false
    override val isToolbarDisplayed = false
}
