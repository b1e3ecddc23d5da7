/*
 * Describes the screen listing all video-on-demand categories. It is titled with the translated
 * MOVIES string, which is looked up on each read, and it uses the TOOLBAR_ICONS_WITH_HOME set.
 */
package cz.garrolix.android.screenmanager.screens

import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.MainActivityScreenManager
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesFragment
import cz.garrolix.android.util.ToolbarTitle

@AutoFactory
class VodAllCategoriesScreen(@Provided private val screenManager: MainActivityScreenManager,
                             @Provided private val stringProvider: StringProvider): Screen<VodAllCategoriesEntriesFragment>() {

    override val tag = ScreenType.VOD_ALL_CATEGORIES

    override fun newFragmentInstance() = VodAllCategoriesEntriesFragment()

    override val toolbarTitle: ToolbarTitle
        get() = ToolbarTitle(stringProvider.translate(Translation.MOVIES))

    override val toolbarIcons = TOOLBAR_ICONS_WITH_HOME

    override fun onBeforeCreate() {
        // getScreen may return null, so clearHistory receives either a one-element list holding
        // the existing video screen or an empty list.
        val video = screenManager.getScreen(ScreenType.VIDEO)?.let { listOf(it) } ?: emptyList()
        screenManager.clearHistory(video)
    }
}
