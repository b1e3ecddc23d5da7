/*
 * Describes a dialog screen for a single shopping item. The item goes into the fragment arguments
 * under the key vod_shopping_item. The toolbar shows the item's name and a back-arrow navigation
 * button.
 */
package cz.garrolix.android.screenmanager.screens

import android.os.Bundle
import com.google.auto.factory.AutoFactory
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.mobile.core.entity.VodShoppingItem
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.DialogScreen
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemFragment
import cz.garrolix.android.util.ToolbarTitle

@AutoFactory
class VodShoppingItemScreen(private val vodShoppingItem: VodShoppingItem) : DialogScreen<VodShoppingItemFragment>() {

    override val tag = ScreenType.VOD_SHOPPING_ITEM

    /**
     * Each call builds a new Bundle, and newFragmentInstance uses it, so every new fragment
     * receives the same item.
     */
    override fun getArguments() = Bundle().apply {
        putParcelable("vod_shopping_item", vodShoppingItem)
    }

    override fun newFragmentInstance() = VodShoppingItemFragment.newInstance(getArguments())

    override val toolbarTitle: ToolbarTitle
        get() = ToolbarTitle(vodShoppingItem.shoppingItem.data.name)

    override val toolbarNavigationButtonIcon: MainActivityViewModel.ToolbarNavigationButtonIcon
        get() = MainActivityViewModel.ToolbarNavigationButtonIcon.BACK_ARROW
}
