/*
 * Shows the user's recordings in a RecyclerView backed by an injected PvrAdapter, with an
 * empty-state text when the list has no items. onCreateView inflates the binding and wires up the
 * list and the adapter callbacks. onViewCreated then subscribes to the PvrViewModel LiveData and
 * only afterwards calls loadPvr, so the observers exist before loading starts. Taps on a
 * recording's backdrop or its more-info control first raise a PIN dialog when the item's channel
 * is locked. They then play a movie through the view model, open a series screen, or hand action
 * buttons to the activity-scoped view model. The binding and viewDisposables are shared by all of
 * these paths and released in onDestroyView.
 */
package cz.garrolix.android.screens.pvr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.extensions.setSpaceBetweenItems
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.PinBus
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.common.util.safeNavigate
import cz.garrolix.android.databinding.FragmentPvrBinding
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
import timber.log.Timber

@AndroidEntryPoint
class PvrFragment : Hilt_PvrFragment() {

    @Inject lateinit var errorManager: ErrorManager
    @Inject lateinit var mainBus: MainRxBus
    @Inject lateinit var pinBus: PinBus
    @Inject lateinit var pinInfo: PinInfo
    @Inject lateinit var pvrAdapter: PvrAdapter
    @Inject lateinit var stringProvider: StringProvider
    @Inject lateinit var toastFactory: ToastFactory

    private val activityViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: PvrViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks read it with safe calls
     * because they can fire after the view is gone.
     */
    private var binding: FragmentPvrBinding? = null
    /**
     * Collects the pin bus subscription and the work passed to Rx.postToUI for the current view;
     * it is cleared rather than disposed, so the same container accepts new subscriptions when the
     * view is recreated.
     */
    private val viewDisposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("#Pvr create view")

        binding = FragmentPvrBinding.inflate(inflater, container, false).apply {
            emptyView.text = stringProvider.translate(Translation.RECORDINGS_NO_RECORDED_SERIES_EPISODES)
            setUpRecordingsList(this)
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeData()

        viewModel.loadPvr()
    }

    override fun onDestroyView() {
        Timber.d("#Pvr destroy view")

        super.onDestroyView()

        viewDisposables.clear()
        // Detaches the injected PvrAdapter, a fragment field that outlives the view, so the old
        // RecyclerView is no longer attached to it.
        binding?.list?.adapter = null
        binding = null
    }

    private fun observeData() {
        viewModel.playMovieEvent.observe(viewLifecycleOwner) {
            val pvrMovieItem = it.getOrNull()

            // A null item and an item whose playable cannot be played both end in the toast below;
            // only a playable item posts a playback request tagged with the PVR context and the
            // playable's id.
            val canJustPlayMovie = pvrMovieItem?.playable?.canBePlayed == true

            if (canJustPlayMovie) {
                pvrMovieItem?.let {
                    mainBus.requestPlaybackEvent.post(
                        RequestPlaybackEvent(pvrMovieItem.playable, PlayContext.PVR_EVENT,
                            PlayCollectorData.SourcePlayCollectorData(SourcePlay.PVR, pvrMovieItem.playable.id)
                        )
                    )
                }

            } else {
                toastFactory.make(stringProvider.translate(Translation.YOU_CANT_PLAY_THIS_PROGRAM), Toast.LENGTH_LONG).show()
            }
        }

        viewModel.items.observe(viewLifecycleOwner) {
            // The adapter update goes through Rx.postToUI, while the visibility below switches at
            // once: an empty list hides the list and shows emptyView, and any items do the
            // reverse.
            Rx.postToUI( { pvrAdapter.update(it) }, viewDisposables )

            binding?.list?.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding?.emptyView?.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }

        viewModel.freezeEvent.observe(viewLifecycleOwner) {
            Rx.postToUI( { pvrAdapter.onFreeze(it) }, viewDisposables )
        }

        viewModel.unfreezeEvent.observe(viewLifecycleOwner) {
            Rx.postToUI( { pvrAdapter.onUnfreeze(it) }, viewDisposables )
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            // The second argument is true only when the error is an ErrorResponseException.
            errorManager.translateError(it, it is ErrorResponseException)
        }

        viewDisposables.add(
            pinBus.pinUnlockedEvent.subscribe {
                refreshData()
            }
        )
    }

    private fun setUpRecordingsList(binding: FragmentPvrBinding) {
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = pvrAdapter

            setSpaceBetweenItems(this.resources.getDimensionPixelSize(R.dimen.pvr_records_spacing))
        }

        // For a locked channel, posts a PinAction that carries onBackdropClicked as its callback;
        // otherwise the handler runs directly.
        pvrAdapter.onBackdropClickedListener = {
            if (it.channel.isLocked(pinInfo)) {
                mainBus.showPinDialogEvent.post(
                    PinAction(null, null, { onBackdropClicked(it) }, SourcePlay.PVR)
                )
            } else {
                onBackdropClicked(it)
            }
        }

        // Same lock check as the backdrop listener, guarding the action-button dialog instead.
        pvrAdapter.onMoreInfoListener = {
            if (it.channel.isLocked(pinInfo)) {
                mainBus.showPinDialogEvent.post(
                    PinAction(null, null, { showButtonDialog(it) }, SourcePlay.PVR)
                )
            } else {
                showButtonDialog(it)
            }
        }

        // Scrolls to the item being expanded when it is only partly visible at the bottom
        pvrAdapter.onItemWillBeExpanded = { position ->
            this@PvrFragment.binding?.list?.let { list ->
                Rx.postToUI( {
                    val layoutManager = list.layoutManager as LinearLayoutManager
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val lastCompletelyVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

                    // Example: rows 3 to 7 are on screen and row 7 is cut off, so the last visible
                    // row is 7 and the last completely visible row is 6; expanding row 7 scrolls
                    // to it, while expanding row 6 does nothing.
                    if (position == lastVisibleItem && position != lastCompletelyVisibleItem)
                        list.smoothScrollToPosition(position)
                }, viewDisposables )
            }
        }
    }

    private fun showButtonDialog(item: PvrItem) {
        // The buttons are built by this fragment's view model and stored in the activity-scoped
        // view model, which the hosting activity shares.
        activityViewModel.actionButtons.value = viewModel.generateButtons(item)
    }

    private fun onBackdropClicked(pvrItem: PvrItem) {
        // Only movies and series react; any other PvrItem subtype falls through to Unit and is
        // ignored.
        when (pvrItem) {
            is PvrItem.OfMovie -> {
                viewModel.playMovie(pvrItem)
            }
            is PvrItem.OfSeries -> {
                val action = PvrFragmentDirections.actionPvrFragmentToPvrSeriesFragment(pvrItem.series)
                this.safeNavigate(action)
            }
            else -> Unit
        }
    }

    private fun refreshData() {
        Rx.postToUI( {
            // Marks the range from 0 to itemCount as changed so every row rebinds; with zero items
            // the range is empty.
            pvrAdapter.notifyItemRangeChanged(0, pvrAdapter.itemCount)
        }, viewDisposables)
    }
}
