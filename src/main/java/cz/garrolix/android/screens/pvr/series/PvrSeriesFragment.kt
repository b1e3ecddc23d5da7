/*
 * Shows the recordings of one series, whose info comes in as a navigation argument. onCreate hands
 * that info to PvrSeriesViewModel. Each new view subscribes to the view model's LiveData and then
 * calls load(). Item lists, freeze and unfreeze events reach the injected adapter through
 * Rx.postToUI, and errors go to ErrorManager. Adapter callbacks turn taps into a PIN request, a
 * playback request on the main bus, or a toast, and "more info" publishes buttons on the
 * activity-scoped view model.
 */
package cz.garrolix.android.screens.pvr.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.extensions.setSpaceBetweenItems
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.databinding.FragmentPvrSeriesBinding
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.extensions.isLocked
import cz.garrolix.android.entities.pvr.PvrItem
import cz.garrolix.android.mobile.core.entity.PinAction
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.utils.ToastFactory
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay
import cz.garrolix.androidapi.exception.ErrorResponseException
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class PvrSeriesFragment : Hilt_PvrSeriesFragment() {

    @Inject lateinit var pvrSeriesAdapter: PvrSeriesAdapter

    @Inject lateinit var errorManager: ErrorManager
    @Inject lateinit var toastFactory: ToastFactory
    @Inject lateinit var stringProvider: StringProvider
    @Inject lateinit var mainBus: MainRxBus
    @Inject lateinit var pinInfo: PinInfo

    /**
     * Non-null only between onCreateView and onDestroyView, so code that can run outside that
     * window uses safe calls.
     */
    private var binding: FragmentPvrSeriesBinding? = null

    private val args: PvrSeriesFragmentArgs by navArgs()
    private val activityViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: PvrSeriesViewModel by viewModels()
    /**
     * Every Rx.postToUI call in this class receives this container. It is cleared rather than
     * disposed in onDestroyView, so the same instance stays usable when the fragment builds a new
     * view.
     */
    val viewDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, while load() in onViewCreated runs again for every
        // recreated view.
        viewModel.initialize(args.seriesInfo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPvrSeriesBinding.inflate(inflater, container, false)
        // The !! operators here cannot fail because binding was assigned on the line above.
        binding!!.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        setUpSeriesItemsList(binding!!)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.title = args.seriesInfo.title
        // The observers are tied to viewLifecycleOwner, and load() is only called after they are
        // registered.
        observeData()
        viewModel.load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDisposables.clear()
        binding = null
    }

    private fun observeData() {
        // The adapter is updated even for an empty list; with 0 items the list is set to GONE and
        // emptyView to VISIBLE, and any other count flips both.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            Rx.postToUI({ pvrSeriesAdapter.update(items) }, viewDisposables)
            binding?.list?.visibility =
                if (items.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            binding?.emptyView?.visibility =
                if (items.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        viewModel.freezeEvent.observe(viewLifecycleOwner) { item ->
            Rx.postToUI({ pvrSeriesAdapter.onFreeze(item) }, viewDisposables)
        }

        viewModel.unfreezeEvent.observe(viewLifecycleOwner) { item ->
            Rx.postToUI({ pvrSeriesAdapter.onUnfreeze(item) }, viewDisposables)
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            // The second argument is true only when the error is an ErrorResponseException.
            errorManager.translateError(it, it is ErrorResponseException)
        }
    }

    private fun setUpSeriesItemsList(binding: FragmentPvrSeriesBinding) {
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = pvrSeriesAdapter
            setSpaceBetweenItems(resources.getDimensionPixelSize(R.dimen.pvr_records_spacing))
        }

        // Only episode items react to a backdrop click; any other PvrItem is ignored.
        pvrSeriesAdapter.onBackdropClickedListener = { item -> item.let {
            when (it) {
                is PvrItem.OfEpisode -> {
                    // On a locked channel a PIN dialog is requested and return@let skips playback.
                    // After unlocking, onPinUnlocked only rebinds rows, so playback is not started
                    // by this tap.
                    if (it.channel.isLocked(pinInfo)) {
                        mainBus.showPinDialogEvent.post(
                            PinAction(
                                doAfterUnlockFunc = {
                                    onPinUnlocked()
                                },
                                sourcePlay = SourcePlay.PVR
                            )
                        )
                        return@let
                    }

                    // A non-playable episode shows the RECORDING_CAPACITY_EXCEEDED text instead of
                    // requesting playback.
                    if (it.episode.playable.canBePlayed) {

                        mainBus.requestPlaybackEvent.post(
                            RequestPlaybackEvent(
                                it.episode.playable,
                                PlayContext.PVR_EPISODE,
                                PlayCollectorData.SourcePlayCollectorData(SourcePlay.PVR, it.episode.playable.id)
                            )
                        )
                    } else {
                        toastFactory.make(
                            stringProvider.translate(Translation.RECORDING_CAPACITY_EXCEEDED),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                else -> Unit
            }
        } }

        // Non-episode items leave actionButtons unchanged.
        pvrSeriesAdapter.onMoreInfoListener = { item ->
            when (item) {
                is PvrItem.OfEpisode ->
                    activityViewModel.actionButtons.value = viewModel.generateButtons(item)
                else -> Unit
            }
        }

        pvrSeriesAdapter.onItemWillBeExpanded = { index ->
            binding.list.apply {
                Rx.postToUI(
                    {
                        // Scroll the expanded item into view when it is only partly visible at the bottom
                        val layoutManager = layoutManager as LinearLayoutManager
                        val lastVisible = layoutManager.findLastVisibleItemPosition()
                        val lastCompletelyVisible =
                            layoutManager.findLastCompletelyVisibleItemPosition()
                        // Example: expanding index 7 with lastVisible 7 and lastCompletelyVisible
                        // 6 scrolls to 7; if row 7 is already fully visible, nothing happens.
                        if (index == lastVisible && index != lastCompletelyVisible) {
                            smoothScrollToPosition(index)
                        }
                    },
                    viewDisposables
                )
            }
        }
    }

    private fun onPinUnlocked() {
        Rx.postToUI(
            {
                // Rebinds every row from 0 to itemCount - 1, so each row is bound again after the
                // PIN is entered.
                pvrSeriesAdapter.notifyItemRangeChanged(0, pvrSeriesAdapter.itemCount)
            },
            viewDisposables
        )
    }
}
