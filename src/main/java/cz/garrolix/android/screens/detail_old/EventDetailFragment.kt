/*
 * Shows an event detail inside a nested navigation host. newInstance packs a parcelable, a
 * DetailContext ordinal, an upsale flag and collector data into the fragment arguments, and
 * onCreate passes them to the view model before any view exists. Once the view is created,
 * observers link the view model's loading flags, model and error events to the layout, and load
 * starts fetching. Any model emission moves the child graph from its empty start screen to the
 * content detail screen, and back presses go to that child graph first.
 */
package cz.garrolix.android.screens.detail_old

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import cz.garrolix.android.R
import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.util.safeNavigate
import cz.garrolix.android.databinding.FragmentEventDetailRootBinding
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.androidapi.exception.ErrorResponseException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EventDetailFragment : Hilt_EventDetailFragment() {

    private val viewModel: EventDetailViewModel by viewModels()

    @Inject
    lateinit var errorManager: ErrorManager

    @Inject
    lateinit var mainRxBus: MainRxBus

    private val navController by lazy {
        (childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    private var binding: FragmentEventDetailRootBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing or unreadable arguments fail fast with IllegalArgumentException, so the fragment
        // must be built through newInstance or with the same keys and types.
        val arguments = arguments ?: throw IllegalArgumentException("Valid arguments missing")
        // getInt returns 0 when the key is absent, which maps to the first DetailContext entry.
        // Only an out-of-range ordinal reaches the throw.
        val detailContext = arguments.getInt(ARG_DETAIL_DETAIL_CONTEXT)
            .parseDetailContext() ?: throw IllegalArgumentException("Valid arguments missing")
        // A null parcelable passed to newInstance is stored as null and ends here with an
        // exception.
        val parcelable = BundleCompat.getParcelable(arguments, ARG_DETAIL_PARCELABLE, Parcelable::class.java)
            ?: throw IllegalArgumentException("Please provide valid argument")
        val isUpsaleDetail = arguments.getBoolean(ARG_IS_UPSALE_DETAIL)
        val playCollectorData: PlayCollectorData =
            BundleCompat.getParcelable(arguments, ARG_PLAY_COLLECTOR_DATA, PlayCollectorData::class.java)
                ?: throw IllegalArgumentException("Please provide valid argument")
        viewModel.initialize(
            detailContext = detailContext,
            initialParcelable = parcelable,
            isUpsaleDetail = isUpsaleDetail,
            playCollectorData = playCollectorData
        )

        mainRxBus.toolbarTitleChangedEvent.post()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept so the observers can reach the overlay and progress bar, and it is
        // cleared again in onDestroyView.
        return FragmentEventDetailRootBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are tied to viewLifecycleOwner and are registered again on each new view,
        // and load also runs on every view creation.
        observeData()
        load()
    }

    override fun onDestroyView() {
        // The binding is dropped before the views go, which is why the observers use safe calls on
        // it.
        binding = null
        super.onDestroyView()
    }

    private fun observeData() {
        with(viewModel) {
            loadingOverlayDisplayed.observe(viewLifecycleOwner) {
                binding?.loadingOverlay?.visibility = when (it) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }
            progressBarDisplayed.observe(viewLifecycleOwner) {
                binding?.progressBar?.visibility = when (it) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }
            // The emitted value is ignored, and every emission triggers the same navigation
            // action.
            model.observe(viewLifecycleOwner) {
                val action = EmptyFragmentDirections.actionEmptyFragmentToContentDetailFragment()
                navController.safeNavigate(action)
            }
            criticalErrorEvent.observe(viewLifecycleOwner) {
                handleError(it, true)
            }
            regularErrorEvent.observe(viewLifecycleOwner) {
                handleError(it, false)
            }
        }
    }

    fun load() {
        viewModel.load()
    }

    private fun handleError(throwable: Throwable, isCritical: Boolean) {
        val translatedError = errorManager.translateError(
            throwable = throwable,
            isErrorResponseException = throwable is ErrorResponseException
        )
        Toast.makeText(context, translatedError, Toast.LENGTH_SHORT).show()

        // Critical errors leave the screen through the activity's back handling after the toast,
        // while regular errors only show the toast.
        if (isCritical) {
            activity?.onBackPressed()
        }
    }

    fun onBackPressed(): Boolean {
        // This returns true only when the child graph actually popped an entry. When the fragment
        // is not yet started, or there is nothing to pop, it returns false so the caller can
        // handle back itself.
        return if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            navController.popBackStack()
        } else false
    }

    companion object {
        private const val ARG_DETAIL_PARCELABLE = "arg_detail_parcelable"
        const val ARG_DETAIL_DETAIL_CONTEXT = "arg_detail_detail_context"
        private const val ARG_IS_UPSALE_DETAIL = "arg_is_upsale_detail"
        private const val ARG_PLAY_COLLECTOR_DATA = "arg_play_collector_data"

        fun newInstance(
            parcelable: Parcelable?,
            detailContext: DetailContext,
            isUpsaleDetail: Boolean,
            playCollectorData: PlayCollectorData
        ): EventDetailFragment {
            val fragment = EventDetailFragment()
            fragment.arguments = bundleOf(
                ARG_DETAIL_PARCELABLE to parcelable,
                ARG_DETAIL_DETAIL_CONTEXT to detailContext.ordinal,
                ARG_IS_UPSALE_DETAIL to isUpsaleDetail,
                ARG_PLAY_COLLECTOR_DATA to playCollectorData
            )
            return fragment
        }
    }

}

fun Int?.parseDetailContext(): DetailContext? {
    return this?.let {
        // With three entries, 2 gives entries[2], while 3 or -1 gives null, and a null receiver
        // also gives null.
        if (it < 0 || it >= DetailContext.entries.size) null else DetailContext.entries[it]
    }
}
