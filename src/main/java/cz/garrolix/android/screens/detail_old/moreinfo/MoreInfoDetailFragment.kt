/*
 * Shows the extra information page of an event detail: card info, description, a tinted poster,
 * and rows of people by role plus countries of origin. The fragment keeps no data of its own.
 * onAttach finds the nearest EventDetailFragment ancestor and takes that fragment's
 * EventDetailViewModel, and observeData then watches its model and poster LiveData once the view
 * exists. The view binding exists only between onCreateView and onDestroyView, so each bind method
 * returns early when it is null.
 */
package cz.garrolix.android.screens.detail_old.moreinfo

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import cz.garrolix.android.common.extensions.setTextOrHide
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.FragmentEventDetailMoreInfoBinding
import cz.garrolix.android.entities.eventdetail.DetailModel
import cz.garrolix.android.screens.detail_old.CardUtils
import cz.garrolix.android.screens.detail_old.EventDetailFragment
import cz.garrolix.android.screens.detail_old.EventDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MoreInfoDetailFragment : Hilt_MoreInfoDetailFragment() {

    @Inject lateinit var stringProvider: StringProvider
    @Inject lateinit var cardUtils: CardUtils

    private var binding: FragmentEventDetailMoreInfoBinding? = null
    private lateinit var mainViewModel: EventDetailViewModel

    /**
     * Runs before onCreateView, so mainViewModel is ready when observeData reads it. The search
     * starts with this fragment itself, climbs through parentFragment until it reaches null, and
     * throws when no EventDetailFragment encloses this fragment. ViewModelProvider on that parent
     * returns the instance scoped to it, so both screens observe the same model.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Shares the view model of the closest enclosing EventDetailFragment
        mainViewModel = generateSequence(this as Fragment) { it.parentFragment }.filter { it is EventDetailFragment }.firstOrNull()?.let {
            ViewModelProvider(it).get(EventDetailViewModel::class.java)
        } ?: throw IllegalStateException("Parent EventDetailFragment of ${javaClass.simpleName} does not exist")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEventDetailMoreInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()
        observeData()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again when the view is recreated. Models that are neither movie nor series are
     * ignored.
     */
    fun observeData() {
        mainViewModel.model.observe(viewLifecycleOwner) { detailModel ->
            when (detailModel) {
                is DetailModel.OfMovie -> bindMovieInfo(detailModel)
                is DetailModel.OfSeries -> bindSeriesInfo(detailModel)
            }
        }
        // A null drawable hides the poster. A non-null drawable makes the poster visible and is
        // shown in it.
        mainViewModel.tintedPosterBackground.observe(viewLifecycleOwner) { drawable ->
            binding?.tintedPoster?.isVisible = drawable != null
            binding?.tintedPoster?.setImageDrawable(drawable)
        }
    }

    private fun setToolbar() {
        binding?.toolbar?.let { toolbar ->
            toolbar.setNavigationOnClickListener {
                // Going back only pops the navigation back stack; the shared view model and its
                // model are left untouched.
                findNavController().popBackStack()
            }
        }
    }

    private fun bindMovieInfo(model: DetailModel.OfMovie) {
        val binding = this.binding ?: return

        cardUtils.bindPlayable(model.playable, binding.cardInfo)
        binding.description.setTextOrHide(model.playable.description)

        bindMoreInfo(model)
    }

    private fun bindSeriesInfo(model: DetailModel.OfSeries) {
        val binding = this.binding ?: return

        cardUtils.bindSeries(model.series, binding.cardInfo)
        binding.description.setTextOrHide(model.series.description)

        bindMoreInfo(model)
    }

    /**
     * Each row joins the names of one role from model.people. Origins are passed unchanged, so the
     * text comes from each element's toString.
     */
    private fun bindMoreInfo(model: DetailModel) {
        val binding = this.binding ?: return

        bindInfoRow(binding.actors, Translation.ACTORS, model.people.actor.map { it.name })
        bindInfoRow(binding.directors, Translation.DIRECTORS, model.people.director.map { it.name })
        bindInfoRow(binding.music, Translation.MUSIC, model.people.music.map { it.name })
        bindInfoRow(binding.screenwriters, Translation.SCREENWRITERS, model.people.screenwriter.map { it.name })
        bindInfoRow(binding.origins, Translation.COUNTRY_OF_ORIGIN, model.origins)
    }

    /**
     * Empty data hides the row and keeps whatever text it had before. Otherwise the text is
     * "<caption>: a, b" with the caption and colon in bold. Example: caption "Actors" and ["A",
     * "B"] gives "Actors: A, B" with the first 8 characters bold.
     */
    private fun bindInfoRow(view: TextView, caption: Translation, data: List<Any>) {
        view.isVisible = data.isNotEmpty()

        if (data.isNotEmpty()) {
            val title = stringProvider.translate(caption) + ": "
            val body = data.joinToString(separator = ", ")
            val text = SpannableStringBuilder("$title$body")
            text.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.text = text
        }
    }

    /**
     * Clears the binding so the views are not held after destruction. Any bind call made
     * afterwards returns at its null check.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
