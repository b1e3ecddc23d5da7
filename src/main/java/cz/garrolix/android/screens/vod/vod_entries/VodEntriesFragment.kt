/*
 * Shows a list of video-on-demand entries whose mode comes from the fragment arguments. onCreate
 * copies those arguments into the shared view model before any view exists. onViewCreated then
 * binds the view model's LiveData to the progress bar, list, empty label and toolbar, attaches the
 * injected adapter and starts loading. While the fragment is resumed, a PIN-unlock event redraws
 * every row, and that subscription is dropped again on pause.
 */
package cz.garrolix.android.screens.vod.vod_entries

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.rx.plusAssign
import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.PinBus
import cz.garrolix.android.databinding.FragmentVodEntriesBinding
import cz.garrolix.android.entities.vod.VodCategory
import cz.garrolix.android.mobile.core.event.ShowMessageEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.vod.viewmodels.VodEntriesViewModel
import cz.garrolix.android.mobile.vod.viewmodels.VodEntriesViewModel.Type
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class VodEntriesFragment: Hilt_VodEntriesFragment() {
    private lateinit var binding: FragmentVodEntriesBinding
    val viewModel: VodEntriesViewModel by viewModels()

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var adapter: VodEntriesAdapter

    @Inject
    lateinit var mainRxBus: MainRxBus

    @Inject
    lateinit var pinBus: PinBus

    /**
     * Holds only subscriptions made in onResume; clear() in onPause disposes them but leaves the
     * composite usable for the next resume.
     */
    private val refreshDisposables = CompositeDisposable()

    companion object {
        const val TYPE_KEY = "TYPE_KEY"
        const val CATEGORY_KEY = "CATEGORY_KEY"
        const val SEARCH_STRING_KEY = "SEARCH_STRING_KEY"
        const val SHOPPING_PACKAGE_KEY = "SHOPPING_PACKAGE_KEY"

        // The bundle must hold a Type under TYPE_KEY, or onCreate throws.
        @JvmStatic fun newInstance(bundle: Bundle): VodEntriesFragment {
            val fragment = VodEntriesFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments nothing is copied, and the view model keeps whatever values it already
        // had.
        arguments?.let { bundle ->
            viewModel.type = if (Build.VERSION.SDK_INT >= 33) {
                // Both branches throw a NullPointerException when the key is missing or holds
                // something other than a Type.
                bundle.getSerializable(TYPE_KEY, Type::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                (bundle.getSerializable(TYPE_KEY) as? Type)!!
            }
            // A category is required only for the CATEGORY type; for it, a missing category fails
            // fast here.
            if (viewModel.type == Type.CATEGORY) {
                viewModel.category = BundleCompat.getParcelable(bundle, CATEGORY_KEY, VodCategory::class.java)
                    ?: throw IllegalArgumentException("Vod category must be provided")
            }
            viewModel.searchString = bundle.getString(SEARCH_STRING_KEY, null)
            // An absent key yields -1.
            viewModel.shoppingPackageId = bundle.getLong(SHOPPING_PACKAGE_KEY, -1L)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVodEntriesBinding.inflate(inflater, container, false)
        binding.root.tag = TestingTag.SCREEN_VOD.id
        binding.vodCategoryEntriesNoItems.text = stringProvider.translate(Translation.NO_DATA_FOUND)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are added
        // again when the view is recreated.
        observeData()
        binding.vodCategoryEntriesList.adapter = adapter
        adapter.setOnEntryClickListener { entry ->
            viewModel.onEntryClick(entry, viewModel.category)
        }
        if (viewModel.type == Type.SHOPPING_PACKAGE) {
            // 60dp bottom padding so the last items can scroll above overlaying content
            binding.vodCategoryEntriesList.clipToPadding = false
            // Converts dp to px, rounding to the nearest pixel: at density 2.0 it gives
            // 60*2+0.5=120.5, so 120 px; at 2.625 it gives 157.5+0.5=158.0, so 158 px.
            val px = (60f * resources.displayMetrics.density + 0.5f).toInt()
            binding.vodCategoryEntriesList.setPadding(0, 0, 0, px)
        }
        // Runs on every view creation, so a view rebuilt from the back stack reloads its entries.
        viewModel.loadEntries()
    }

    override fun onPause() {
        super.onPause()
        refreshDisposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // The redraw goes through Rx.postToUI, which is given the same composite that is cleared
        // in onPause.
        refreshDisposables += pinBus.pinUnlockedEvent.subscribe {
            Rx.postToUI({
                // Rebinds all rows in place without replacing the adapter's data.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }, refreshDisposables)
        }
    }

    private fun observeData() {
        viewModel.loadingFailed.observe(viewLifecycleOwner) { message -> mainRxBus.showMessageEvent.post(ShowMessageEvent(message)) }
        viewModel.isProgressBarDisplayed.observe(viewLifecycleOwner) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.isContentDisplayed.observe(viewLifecycleOwner) { binding.vodCategoryEntriesList.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.isEmptyContentDisplayed.observe(viewLifecycleOwner) { binding.vodCategoryEntriesNoItems.visibility = if (it) View.VISIBLE else View.GONE }
        // The header's value is not used here; each change only posts a toolbar title event.
        viewModel.header.observe(viewLifecycleOwner) { mainRxBus.toolbarTitleChangedEvent.post() }
        viewModel.vodEntries.observe(viewLifecycleOwner) {
            // A null list is ignored, so the adapter keeps its previous entries.
            if (it != null)  adapter.setEntries(it)
        }
    }
}
