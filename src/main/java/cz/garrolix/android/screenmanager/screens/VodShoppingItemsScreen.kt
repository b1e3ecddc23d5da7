/*
 * Describes a dialog screen listing the shopping items for one video-on-demand entry. The entry is
 * passed to the generated factory's create method, while the StringProvider is injected. The entry
 * reaches the fragment as a Parcelable under the key entry, and the title is the translated
 * ITEM_SHOPPING string, looked up on each read.
 */
package cz.garrolix.android.screenmanager.screens

import android.os.Bundle
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.DialogScreen
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemsFragment
import cz.garrolix.android.util.ToolbarTitle

@AutoFactory
class VodShoppingItemsScreen(
    private val vodEntry: VodEntry,
    @Provided private val stringProvider: StringProvider) : DialogScreen<VodShoppingItemsFragment>() {

    override val tag = ScreenType.VOD_SHOPPING_ITEMS

    override fun getArguments() = Bundle().apply {
        putParcelable("entry", vodEntry)
    }

    override fun newFragmentInstance() = VodShoppingItemsFragment.newInstance(getArguments())

    override val toolbarTitle: ToolbarTitle
        get() = ToolbarTitle(stringProvider.translate(Translation.ITEM_SHOPPING))
}
