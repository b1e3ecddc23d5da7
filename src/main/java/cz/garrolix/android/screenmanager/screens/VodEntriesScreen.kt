/*
 * Describes the list of video-on-demand entries, opened either for a category or for a search
 * string. Each of the two public constructors gets its own AutoFactory factory and fixes the type
 * before delegating to the private constructor. The type and its key reach the fragment through
 * the arguments Bundle. While shown, a category screen marks its category in the left drawer, and
 * hiding the screen clears that mark.
 */
package cz.garrolix.android.screenmanager.screens

import android.content.res.Resources
import android.os.Bundle
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import cz.garrolix.android.entities.vod.VodCategory
import cz.garrolix.android.mobile.core.event.VodCategoryClickedEvent
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.mobile.vod.viewmodels.VodEntriesViewModel
import cz.garrolix.android.screenmanager.MainActivityScreenManager
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesFragment
import cz.garrolix.android.util.ToolbarTitle

/**
 * Exactly one of vodCategory and searchString is non-null, because each public constructor sets
 * one and passes null for the other.
 */
class VodEntriesScreen private constructor(
        private val screenManager: MainActivityScreenManager,
        private val resources: Resources,
        private val type: VodEntriesViewModel.Type,
        private val source: VodCategoryClickedEvent.Source,
        private val vodCategory: VodCategory?,
        private val searchString: String?): Screen<VodEntriesFragment>() {

    @AutoFactory
    constructor(@Provided resources: Resources,
                @Provided screenManager: MainActivityScreenManager,
                source: VodCategoryClickedEvent.Source,
                vodCategory: VodCategory): this(screenManager, resources, VodEntriesViewModel.Type.CATEGORY, source, vodCategory, null)

    /**
     * A search always uses source DRAWER and carries no category.
     */
    @AutoFactory
    constructor(@Provided resources: Resources,
                @Provided screenManager: MainActivityScreenManager,
                searchString: String): this(screenManager, resources, VodEntriesViewModel.Type.SEARCH, VodCategoryClickedEvent.Source.DRAWER, null, searchString)

    override val tag = ScreenType.VOD_ENTRIES

    override fun newFragmentInstance() = VodEntriesFragment.newInstance(getArguments())

    override val toolbarIcons = TOOLBAR_ICONS_WITH_HOME

    override fun getArguments() = Bundle().apply {
        putSerializable("TYPE_KEY", type)
        when {
            // At most one of these keys is added. The category is checked first.
            vodCategory != null -> putParcelable("CATEGORY_KEY", vodCategory)
            searchString != null -> putString("SEARCH_STRING_KEY", searchString)
        }
    }

    override fun onBeforeCreate() {
        // Only screens opened from the drawer call clearHistory, so every search screen does so.
        if (source == VodCategoryClickedEvent.Source.DRAWER) {
            val video = screenManager.getScreen(ScreenType.VIDEO)?.let { listOf(it) } ?: emptyList()
            screenManager.clearHistory(video)
        }
    }

    override fun onShow() {
        if (type == VodEntriesViewModel.Type.CATEGORY) {
            // The !! relies on CATEGORY screens always carrying a category, which the category
            // constructor guarantees.
            screenManager.getLeftDrawerFragment().setVodCategorySelected(vodCategory?.id!!)
        }
    }

    override fun onHide() {
        screenManager.getLeftDrawerFragment().setNoVodCategorySelected()
    }

    override val toolbarTitle: ToolbarTitle
        get() {
            val retrieveFragmentInstance = retrieveFragmentInstance()
            // Until the view model has a header value, the title from the base class is used.
            return if (retrieveFragmentInstance.viewModel.header.value != null) {
                ToolbarTitle(retrieveFragmentInstance.viewModel.header.value!!)
            } else super.toolbarTitle
        }
}
