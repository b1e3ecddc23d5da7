/*
 * Builds the drawer's tabs from LeftDrawerButton and switches which container is visible when a
 * tab is picked or the search text changes. It shows TV and radio channels as a list or a grid
 * through nested navigation hosts. The chosen tab is kept in selectedTab and applied by showTab,
 * and any non-empty search text overrides it with the search layout. Bus subscriptions and
 * LiveData observers are bound to the view and dropped in onDestroyView, where the binding is also
 * released; methods that read the binding return early once it is null.
 */
package cz.garrolix.android.screens.left_drawer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.GravityCompat
import androidx.core.widget.doAfterTextChanged
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import cz.garrolix.android.ChannelListNavGraphDirections
import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.FragmentLeftDrawerBinding
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.flavor.FlavorCustomizations
import cz.garrolix.android.mobile.core.event.VodCategoryClickedEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.screens.search.SearchViewModel
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodCategoryTextListAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

private const val ID_HOME = android.R.id.home

/**
 * Only the TV and radio tabs offer the list/grid switch. For example, id 2 (VOD) gives false.
 */
fun isGridSwitchEnabled(id: Int): Boolean = (id == LeftDrawerButton.TV.id) || (id == LeftDrawerButton.RADIO.id)

/**
 * The left drawer: tabs for TV and radio channels (as list or grid), VOD categories and
 * recordings, and a search field whose results replace the tab content while a query is typed.
 */
@AndroidEntryPoint
class LeftDrawerFragment : Hilt_LeftDrawerFragment() {

    @Inject
    lateinit var mainRxBus: MainRxBus

    @Inject
    lateinit var vodCategoryTextListAdapter: VodCategoryTextListAdapter

    @Inject
    lateinit var flavorCustomizations: FlavorCustomizations

    @Inject
    lateinit var stringProvider: StringProvider

    // Shared with the activity; it supplies the VOD categories through
    // voidCategoryListAdapterUpdate.
    val activityViewModel: MainActivityViewModel by activityViewModels()

    private val viewModel: LeftDrawerViewModel by viewModels()

    // Activity-scoped, so the search state outlives this fragment's view. The fragment feeds it
    // queries and reacts to its reset-focus event.
    private val searchViewModel: SearchViewModel by activityViewModels()

    // Non-null only between onCreateView and onDestroyView.
    private var binding: FragmentLeftDrawerBinding? = null

    private val disposables = CompositeDisposable()

    // Kept on the fragment rather than the view, so onViewCreated restores the last tab when the
    // view is recreated.
    private var selectedTab = LeftDrawerButton.TV.id

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLeftDrawerBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        setUpTabs(binding)
        setUpVodCategories(binding)
        setUpSearch(binding)
        // Toggling writes the stored preference through the view model, then re-navigates both
        // channel hosts.
        binding.gridSwitch.setOnClickListener {
            viewModel.isGridPreferred = !viewModel.isGridPreferred
            showChannelLayouts()
        }
        // Sets the initial state: channel layouts from the stored preference, then container
        // visibility for the remembered tab.
        showChannelLayouts()
        showTab(selectedTab)

        // When categories arrive, the VOD list's refresh indicator is hidden.
        activityViewModel.voidCategoryListAdapterUpdate.observe(viewLifecycleOwner) { categories ->
            binding.leftDrawerListVod.categoriesRefresh.setGone()
            vodCategoryTextListAdapter.updateCategories(categories)
        }
        searchViewModel.resetFocusEvent.observe(viewLifecycleOwner) { clearSearchFocus() }
        disposables.add(mainRxBus.channelListLayoutChangedEvent.subscribe { showChannelLayouts() })
        disposables.add(mainRxBus.openSearchEvent.subscribe { openSearch() })
        // The categories come back through the observer registered above.
        activityViewModel.updateVodCategories()
    }

    override fun onDestroyView() {
        // Subscriptions are cleared together with the view because their callbacks touch the
        // binding. Using clear rather than dispose leaves the container usable for the next
        // onViewCreated.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    fun setVodCategorySelected(categoryId: String) {
        vodCategoryTextListAdapter.setSelected(categoryId)
    }

    fun setNoVodCategorySelected() {
        vodCategoryTextListAdapter.setNoVodCategorySelected()
    }

    private fun setUpTabs(binding: FragmentLeftDrawerBinding) {
        val tabs = binding.leftDrawerTabs
        // Tabs are rebuilt in enum order, and only the one matching selectedTab is added as
        // selected. The listener is attached afterwards, so this initial selection does not call
        // showTab; onViewCreated calls it instead.
        tabs.removeAllTabs()
        LeftDrawerButton.values().forEach { button ->
            tabs.addTab(tabs.newTab().setId(button.id).setText(tabTitle(button)).setIcon(tabIcon(button)), button.id == selectedTab)
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.id)

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Reselecting a tab also re-applies visibility.
            override fun onTabReselected(tab: TabLayout.Tab) = showTab(tab.id)
        })
    }

    private fun tabTitle(button: LeftDrawerButton) = stringProvider.translate(when (button) {
        LeftDrawerButton.TV -> Translation.TV
        LeftDrawerButton.RADIO -> Translation.RADIO
        LeftDrawerButton.VOD -> Translation.VOD
        LeftDrawerButton.PVR -> Translation.RECORDINGS
    })

    /**
     * A flavor may give a tab its own icon (the first drawable of its array), else the default one
     * is used.
     */
    private fun tabIcon(button: LeftDrawerButton): Int {
        val flavorArray = when (button) {
            LeftDrawerButton.TV -> if (flavorCustomizations.isLeftDrawerTvTabActive()) flavorCustomizations.leftDrawerTvTabActive else null
            LeftDrawerButton.RADIO -> if (flavorCustomizations.isLeftDrawerRadioTabActive()) flavorCustomizations.leftDrawerRadioTabActive else null
            LeftDrawerButton.VOD -> if (flavorCustomizations.isLeftDrawerVodTabActive()) flavorCustomizations.leftDrawerVodTabActive else null
            LeftDrawerButton.PVR -> if (flavorCustomizations.isLeftDrawerPvrTabActive()) flavorCustomizations.leftDrawerPvrTabActive else null
        }
        if (flavorArray != null) {
            // The array is recycled as soon as its first id is read. An id of 0 falls through to
            // the default icon.
            val icons = resources.obtainTypedArray(flavorArray)
            val icon = icons.getResourceId(0, 0)
            icons.recycle()
            if (icon != 0) return icon
        }
        return when (button) {
            LeftDrawerButton.TV -> R.drawable.ic_tab_tv
            LeftDrawerButton.RADIO -> R.drawable.ic_tab_radio
            LeftDrawerButton.VOD -> R.drawable.ic_tab_vod
            LeftDrawerButton.PVR -> R.drawable.ic_tab_pvr
        }
    }

    private fun showTab(id: Int) {
        val binding = binding ?: return
        selectedTab = id
        // Any non-empty search text hides all tab content and the grid switch, leaving only the
        // search results layout.
        val searching = !binding.searchInput.text.isNullOrEmpty()
        binding.leftDrawerTvChannelListLayout.visibility = visibleIf(!searching && id == LeftDrawerButton.TV.id)
        binding.leftDrawerRadioChannelListLayout.visibility = visibleIf(!searching && id == LeftDrawerButton.RADIO.id)
        binding.leftDrawerListVod.root.visibility = visibleIf(!searching && id == LeftDrawerButton.VOD.id)
        binding.leftDrawerListPvrLayout.visibility = visibleIf(!searching && id == LeftDrawerButton.PVR.id)
        binding.leftDrawerListSearchLayout.visibility = visibleIf(searching)
        binding.gridSwitch.visibility = visibleIf(!searching && isGridSwitchEnabled(id))
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    /**
     * Shows the TV and radio channels as a list or a grid, following the stored preference.
     */
    private fun showChannelLayouts() {
        val binding = binding ?: return
        val grid = viewModel.isGridPreferred
        binding.gridSwitch.setImageResource(if (grid) R.drawable.ic_list_switch else R.drawable.ic_grid_switch)
        showChannels(R.id.leftDrawerTvChannelListLayout, Channel.ChannelType.TV, grid)
        showChannels(R.id.leftDrawerRadioChannelListLayout, Channel.ChannelType.RADIO, grid)
    }

    private fun showChannels(containerId: Int, type: Channel.ChannelType, grid: Boolean) {
        // If the container is missing or is not a NavHostFragment, nothing is navigated.
        val host = childFragmentManager.findFragmentById(containerId) as? NavHostFragment ?: return
        // Global actions swap the host's destination between grid and list, keeping the same
        // channel type.
        val directions = if (grid) ChannelListNavGraphDirections.actionGlobalChannelGridFragment(type)
        else ChannelListNavGraphDirections.actionGlobalChannelListFragment(type)
        host.navController.navigate(directions)
    }

    private fun setUpVodCategories(binding: FragmentLeftDrawerBinding) {
        binding.leftDrawerListVod.categoriesList.adapter = vodCategoryTextListAdapter
        // Posts the click with the drawer as its source, and the listener returns true.
        vodCategoryTextListAdapter.setListener { category ->
            mainRxBus.vodCategoryClickedEvent.post(VodCategoryClickedEvent(category, VodCategoryClickedEvent.Source.DRAWER))
            true
        }
    }

    private fun setUpSearch(binding: FragmentLeftDrawerBinding) {
        binding.searchInputLayout.hint = stringProvider.translate(Translation.SEARCH)
        // Each text change sends the query to the shared search view model and re-runs showTab, so
        // clearing the text brings back the selected tab.
        binding.searchInput.doAfterTextChanged { text ->
            val query = text?.toString().orEmpty()
            if (query.isEmpty()) binding.clearSearchIcon.setGone() else binding.clearSearchIcon.setVisible()
            searchViewModel.searchQuery(query)
            showTab(selectedTab)
        }
        binding.clearSearchIcon.setOnClickListener {
            // Setting the text to null fires the text watcher with empty text. That hides the
            // clear icon, sends an empty query and restores the tab.
            binding.searchInput.text = null
            clearSearchFocus()
        }
        binding.searchIcon.setOnClickListener { binding.searchInput.requestFocus() }
    }

    // Drops focus and also hides the soft keyboard, using the input's window token.
    private fun clearSearchFocus() {
        val input = binding?.searchInput ?: return
        input.clearFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(input.windowToken, 0)
    }

    /**
     * Opens the drawer again on the search results, as when coming back from a detail opened from
     * them.
     */
    private fun openSearch() {
        (view?.parent as? DrawerLayout)?.openDrawer(GravityCompat.START)
        // Re-applies visibility so the search layout shows if a query is still present.
        showTab(selectedTab)
    }
}
