/*
 * Lists the seasons of a series inside an EventDetailFragment and hands the tapped season's id
 * back as a fragment result before popping itself off the back stack. The seasons come from the
 * parent's EventDetailViewModel, so both fragments observe the same model. The lifecycle order
 * matters. onAttach seeds the highlighted id from the navigation arguments and locates the view
 * model. onCreateView wires the list and buttons, and onViewCreated starts observing under the
 * view's lifecycle. The binding exists only between onCreateView and onDestroyView.
 */
package cz.garrolix.android.screens.detail_old.series.select

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrolix.android.common.extensions.setSpaceBetweenItems
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.databinding.FragmentEventDetailSelectSeasonBinding
import cz.garrolix.android.entities.eventdetail.DetailModel
import cz.garrolix.android.screens.detail_old.EventDetailFragment
import cz.garrolix.android.screens.detail_old.EventDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectSeasonDetailFragment : Hilt_SelectSeasonDetailFragment() {


    /**
     * seasonAdapter is lazy, so this is first read when onAttach touches the adapter, after
     * super.onAttach has performed the Hilt injection.
     */
    @Inject
    lateinit var stringProvider: StringProvider

    private lateinit var mainViewModel: EventDetailViewModel
    /**
     * This is nullable and cleared in onDestroyView, so the fragment holds no views while it lives
     * without them.
     */
    private var binding: FragmentEventDetailSelectSeasonBinding? = null

    private val args: SelectSeasonDetailFragmentArgs by navArgs()

    private val seasonAdapter by lazy {
        SelectSeasonAdapter(stringProvider).apply {
            // The result is published under RESULT_KEY before popping, so the destination
            // underneath receives the new id once it resumes.
            onItemClickListener = { data, _, _, _ ->
                setFragmentResult(
                    RESULT_KEY,
                    bundleOf(
                        NEW_SELECTED_SEASON_ID_KEY to data.id
                    )
                )
                findNavController().popBackStack()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        seasonAdapter.selectedSeasonId = args.seasonId
        // This walks the parent chain, starting with this fragment, up to the first
        // EventDetailFragment. It scopes the view model to that fragment so the instance is shared
        // with the parent. Without such an ancestor, attaching fails with IllegalStateException.
        mainViewModel = generateSequence<Fragment>(this) { f ->
            f.parentFragment
        }
            .filter { it is EventDetailFragment }
            .firstOrNull()
            ?.let { ViewModelProvider(it).get(EventDetailViewModel::class.java) }
            ?: throw IllegalStateException("Parent EventDetailFragment of ${this::class.java.simpleName} does not exist")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEventDetailSelectSeasonBinding.inflate(inflater, container, false)
        setToolbar()

        // The binding was assigned just above, so it is non-null here.
        binding!!.apply {
            seasons.layoutManager = LinearLayoutManager(requireContext())
            seasons.adapter = seasonAdapter
            seasons.setSpaceBetweenItems(32)

            closeButton.setOnClickListener { findNavController().popBackStack() }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
    }

    private fun observeData() {
        // Only series models fill the list. Any other model leaves the previously shown seasons
        // unchanged.
        mainViewModel.model.observe(viewLifecycleOwner) { model ->
            when (model) {
                is DetailModel.OfSeries ->
                    seasonAdapter.setData(model.series.seasons)
                else -> Unit
            }
        }

        mainViewModel.tintedPosterBackground.observe(viewLifecycleOwner) {
            // A null drawable hides the poster view instead of leaving an empty image visible.
            binding?.tintedPoster?.visibility = if (it != null) View.VISIBLE else View.GONE
            binding?.tintedPoster?.setImageDrawable(it)
        }
    }

    private fun setToolbar() {
        binding?.toolbar?.apply {
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * The listener of the result must use these same two keys to read the chosen id.
         */
        const val RESULT_KEY = "selectSeasonDialogFragmentRequestKey"
        const val NEW_SELECTED_SEASON_ID_KEY = "newSelectedSeasonId"
    }
}
