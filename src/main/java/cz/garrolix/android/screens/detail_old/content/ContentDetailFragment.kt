/*
 * Shows the content part of an event detail screen: card info, description, a primary and a live
 * play button, a horizontal row of secondary buttons, a season selector with its episode list, and
 * a bottom sheet of action buttons. When attached, it finds the EventDetailViewModel of the
 * nearest EventDetailFragment ancestor, and in onCreate it passes that view model and the
 * ancestor's detail context to its own ContentDetailViewModel. Data flows from both view models'
 * LiveData into the view binding through observers registered in onViewCreated. Clicks flow back
 * as view model calls or as posts on MainRxBus. The action sheet opens whenever actionButtons
 * turns non-empty, and hiding the sheet or tapping the scrim sets that list back to empty, so the
 * list and the sheet stay in step.
 */
package cz.garrolix.android.screens.detail_old.content

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cz.garrolix.android.common.extensions.onNextLayoutChange
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setTextOrHide
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.util.safeNavigate
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.eventdetail.DetailModel
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.entities.series.Season
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.databinding.FragmentEventDetailContentBinding
import cz.garrolix.android.screens.detail_old.CardUtils
import cz.garrolix.android.screens.detail_old.EventDetailFragment
import cz.garrolix.android.screens.detail_old.EventDetailViewModel
import cz.garrolix.android.screens.detail_old.adapter.ActionButtonsAdapter
import cz.garrolix.android.screens.detail_old.buttons.DetailBigButtonView
import cz.garrolix.android.screens.detail_old.buttons.DetailButton
import cz.garrolix.android.screens.detail_old.buttons.DetailSecondaryButtonsAdapter
import cz.garrolix.android.screens.detail_old.parseDetailContext
import cz.garrolix.android.screens.detail_old.series.EpisodeItem
import cz.garrolix.android.screens.detail_old.series.EpisodeItemAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ContentDetailFragment : Hilt_ContentDetailFragment() {

    // Shared with the parent EventDetailFragment
    private lateinit var mainViewModel: EventDetailViewModel
    @Inject
    lateinit var mainRxBus: MainRxBus
    private val viewModel by viewModels<ContentDetailViewModel>()

    /**
     * Built lazily on first use in onCreateView, after injection has set stringProvider. Clicks on
     * disabled or frozen buttons are ignored, and freezing is driven by freezeButtonEvent and
     * unfreezeButtonsEvent in observeData.
     */
    private val secondaryButtonsAdapter by lazy {
        DetailSecondaryButtonsAdapter(stringProvider)
            .apply {
                onItemClickListener = { item, _, _, _ ->
                    if (item.enabled && !item.frozen) item.click()
                }
            }
    }

    /**
     * Created in onCreate and kept across view recreation, so the same adapter is reattached to
     * each new episodesContainer. It is null before onCreate, and the safe calls below do nothing
     * then.
     */
    private var episodeAdapter: EpisodeItemAdapter? = null

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var cardUtils: CardUtils

    @Inject
    lateinit var episodeItemAdapterFactory: EpisodeItemAdapter.Factory

    @Inject
    lateinit var actionButtonsAdapter: ActionButtonsAdapter

    /**
     * Non-null only between onCreateView and onDestroyView, which is why observers and helpers
     * reach views through safe calls or return early.
     */
    private var binding: FragmentEventDetailContentBinding? = null

    /**
     * Walks up the parent chain and takes the first EventDetailFragment, then gets the view model
     * scoped to that fragment, so both fragments share one instance. It throws if no such ancestor
     * exists. This must finish before onCreate, which reads mainViewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        mainViewModel = generateSequence<Fragment>(this) { it.parentFragment }
            .filterIsInstance<EventDetailFragment>()
            .firstOrNull()
            ?.let { ViewModelProvider(it).get(EventDetailViewModel::class.java) }
            ?: throw IllegalStateException("Parent EventDetailFragment of ${javaClass.simpleName} does not exist")
    }

    /**
     * Set by setUpOptionsBottomSheet during onCreateView and null before that, so show and hide
     * calls made earlier do nothing.
     */
    private var actionButtonsBottomSheet: BottomSheetBehavior<View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize(mainViewModel, requireDetailContext())

        // Each episode row's more-actions callback goes to episodeMoreActions, and tapping the row
        // itself plays that episode.
        episodeAdapter = episodeItemAdapterFactory.create(viewModel::episodeMoreActions)
            .apply {
                onItemClickListener = { episodeItem, _, _, _ ->
                    viewModel.playEpisode(episodeItem.episode)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses attachToRoot false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentEventDetailContentBinding.inflate(inflater, container, false).apply {
            buttonsContainer.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = secondaryButtonsAdapter
            }
            episodesContainer.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = episodeAdapter
            }
            // Only clears the list; the actionButtons observer then hides the sheet and the scrim.
            scrim.setOnClickListener {
                viewModel.actionButtons.value = listOf()
            }
        }

        // Must run after binding is assigned, since the setup returns early on a null binding and
        // the sheet would then never be configured.
        setUpOptionsBottomSheet()

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()
        setupFragmentResultListeners()

        observeData()
    }

    /**
     * Drops the view references so the destroyed view can be released, while adapters and view
     * models stay alive for the next view.
     */
    override fun onDestroyView() {
        binding = null

        super.onDestroyView()
    }

    private fun setupFragmentResultListeners() {
        // The request key and the "newSelectedSeasonId" bundle key must match what the season
        // selection screen sets. If the id is missing, getLong returns 0.
        setFragmentResultListener("selectSeasonDialogFragmentRequestKey") { _, bundle ->
            viewModel.changeSelectedSeason(bundle.getLong("newSelectedSeasonId"))
        }
    }

    private fun setToolbar() {
        binding?.toolbar?.setNavigationOnClickListener {
            mainRxBus.goBackEvent.post()
        }
    }

    private fun observeData() {
        // All observers use viewLifecycleOwner, so they are removed with the view and registered
        // again for each new view.
        mainViewModel.model.observe(viewLifecycleOwner, ::onModelLoaded)
        mainViewModel.background.observe(viewLifecycleOwner) {
            binding?.backdrop?.setImageDrawable(it)
        }
        viewModel.buttons.observe(viewLifecycleOwner, ::onButtonsChanged)

        viewModel.goToMoreInfoEvent.observe(viewLifecycleOwner) {
            safeNavigate(ContentDetailFragmentDirections.actionContentDetailFragmentToMoreInfoDetailFragment())
        }
        viewModel.freezeButtonEvent.observe(viewLifecycleOwner) {
            secondaryButtonsAdapter.freezeButton(it)
        }
        viewModel.unfreezeButtonsEvent.observe(viewLifecycleOwner) {
            secondaryButtonsAdapter.unfreezeButtons()
        }
        // A null selection is skipped, which leaves the previous season label and click handler in
        // place.
        viewModel.selectedSeason.observe(viewLifecycleOwner) { it?.let(::onSelectedSeasonChanged) }
        viewModel.selectedSeasonEpisodes.observe(viewLifecycleOwner, ::onSelectedEpisodeItemsChanged)
        // For an empty list, the sheet is hidden before the adapter is cleared. For a non-empty
        // list, the rows are submitted first and showing the sheet is handed to onNextLayoutChange
        // on the list, instead of expanding it at once.
        viewModel.actionButtons.observe(viewLifecycleOwner) { actionButtonsList ->
            if (actionButtonsList.isEmpty()) {
                hideActionButtonsBottomSheet()
                actionButtonsAdapter.submitList(actionButtonsList)
            } else {
                actionButtonsAdapter.submitList(actionButtonsList)
                binding?.bottomSheetOptions?.bottomSheetOptionsList?.onNextLayoutChange(::showActionButtonsBottomSheet)
            }
        }
        viewModel.episodeUpdatedEvent.observe(viewLifecycleOwner) { episode ->
            episodeAdapter?.notifyEpisodeChanged(episode)
        }
        viewModel.allEpisodesUpdatedEvent.observe(viewLifecycleOwner) {
            // Refreshes every row in place. Without an adapter the count is 0, and the call is
            // skipped anyway.
            val itemCount = episodeAdapter?.itemCount ?: 0
            episodeAdapter?.notifyItemRangeChanged(0, itemCount)
        }
        viewModel.favoritesUpdatedEvent.observe(viewLifecycleOwner) {
            mainRxBus.favoritesChangedEvent.post()
        }
        viewModel.goToPurchaseScreen.observe(viewLifecycleOwner) {
            // Only a VodPlayable leads to a purchase post; any other value is ignored.
            if (it is VodPlayable) {
                mainRxBus.vodEntryBuyButtonClickedEvent.post(it.vodEntry)
            }
        }
    }

    private fun onModelLoaded(model: DetailModel) {
        // Returns when no view exists, because a model can arrive after onDestroyView.
        val cardInfoViewHolder = binding?.cardInfo ?: return

        when (model) {
            is DetailModel.OfMovie -> {
                cardUtils.bindPlayable(model.playable, cardInfoViewHolder)
                binding?.description?.setTextOrHide(model.playable.description)
                binding?.seasonContainer?.setGone()
            }
            is DetailModel.OfSeries -> {
                cardUtils.bindSeries(model.series, cardInfoViewHolder)
                binding?.description?.setTextOrHide(model.series.description)
                // Movies always hide the season selector; for series it is shown only when
                // isTvShow is false.
                binding?.seasonContainer?.visibility = if (!model.series.isTvShow) View.VISIBLE else View.GONE

                // The post carries no data, so listeners have to read the new title themselves.
                mainRxBus.toolbarTitleChangedEvent.post()
            }
        }
    }

    private fun onSelectedSeasonChanged(selectedSeason: Season<*>) {
        // Each new selection rebinds the click handler with that season's id, so the selection
        // screen opens with the current season. The tag lets tests find the container.
        binding?.seasonName?.text = mainViewModel.getSeasonText(selectedSeason)
        binding?.seasonContainer?.let {
            it.tag = TestingTag.DETAIL_EPISODES.id
            it.setOnClickListener {
                safeNavigate(ContentDetailFragmentDirections.actionContentDetailFragmentToSelectSeasonDetailFragment(selectedSeason.id))
            }
        }
    }

    private fun onSelectedEpisodeItemsChanged(episodeItems: List<EpisodeItem>) {
        episodeAdapter?.update(episodeItems)
    }

    /**
     * Example: with one big button B that is not PlayLive and one plain button S, the secondary
     * row gets only S and bigButton shows B. playLiveButton and the separator are gone, and
     * playButtonsContainer is visible. Note that buttonsContainer is visible whenever the list is
     * non-empty, even if every entry is a big button.
     */
    private fun onButtonsChanged(buttonList: List<DetailButton>) {
        val binding = binding ?: return

        secondaryButtonsAdapter.update(buttonList.filter { it !is DetailButton.DetailBigButton })
        binding.buttonsContainer.visibility = if (buttonList.isNotEmpty()) View.VISIBLE else View.GONE

        val primaryDetailButton = buttonList.firstOrNull { it is DetailButton.DetailBigButton && it !is DetailButton.PlayLive }
        bindDetailBigButton(primaryDetailButton, binding.bigButton)
        val liveDetailButton = buttonList.firstOrNull { it is DetailButton.PlayLive }
        binding.playButtonSeparator.visibility = if (primaryDetailButton != null && liveDetailButton != null) View.VISIBLE else View.GONE
        bindDetailBigButton(liveDetailButton, binding.playLiveButton)
        binding.playButtonsContainer.visibility = if (primaryDetailButton != null || liveDetailButton != null) View.VISIBLE else View.GONE
    }

    /**
     * A null button only hides the view and keeps its old listener. A non-null button gets a fresh
     * listener on each bind, so the click goes to the latest button object.
     */
    private fun bindDetailBigButton(detailButton: DetailButton?, buttonView: DetailBigButtonView) {
        buttonView.visibility = if (detailButton != null) View.VISIBLE else View.GONE
        detailButton?.let {
            buttonView.bind(it)
            buttonView.setOnClickListener { _ -> it.click() }
        }
    }

    private fun setUpOptionsBottomSheet() {
        val binding = binding ?: return

        // Being hideable and skipping the collapsed state means the sheet only moves between
        // hidden and expanded, and it starts hidden.
        actionButtonsBottomSheet = BottomSheetBehavior.from<View>(binding.bottomSheetOptions.bottomSheetOptionsRoot).apply {
            isHideable = true
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        actionButtonsBottomSheet?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // When the user swipes the sheet away, the list is cleared and the observer
                    // hides it again, which also removes the scrim.
                    BottomSheetBehavior.STATE_HIDDEN -> viewModel.actionButtons.value = listOf()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        binding.bottomSheetOptions.bottomSheetOptionsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = actionButtonsAdapter
        }
    }

    private fun showActionButtonsBottomSheet() {
        binding?.scrim?.setVisible()
        actionButtonsBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun hideActionButtonsBottomSheet() {
        binding?.scrim?.setGone()
        actionButtonsBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun requireDetailContext(): DetailContext {
        val parentFragment = generateSequence<Fragment>(this) { it.parentFragment }
            .filterIsInstance<EventDetailFragment>()
            .firstOrNull()
            ?: throw IllegalStateException("Parent EventDetailFragment of ${javaClass.simpleName} does not exist")
        // If arguments is null, getInt is never called and a null is passed to parseDetailContext.
        // A null result from parseDetailContext throws here, and onCreate has no fallback for it.
        return parentFragment.arguments
            ?.getInt("arg_detail_detail_context")
            .parseDetailContext()
            ?: throw IllegalArgumentException("Please provide valid argument")
    }
}
