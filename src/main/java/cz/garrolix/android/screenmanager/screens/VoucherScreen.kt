/*
 * Describes the voucher screen, which builds its root fragment through newInstance and reports
 * both drawers as not openable and the toolbar as not displayed.
 */
package cz.garrolix.android.screenmanager.screens

import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screens.voucher.VoucherRootFragment

class VoucherScreen : Screen<VoucherRootFragment>() {

    override val tag = ScreenType.VOUCHER

    override fun newFragmentInstance() = VoucherRootFragment.newInstance()

    override val isLeftDrawerOpenable = false

    override val isRightDrawerOpenable = false

    override val isToolbarDisplayed = false
}
