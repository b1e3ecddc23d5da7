/*
 * Lists search results from a view model shared across the activity, and shows an instruction or
 * no-results message when there is nothing to list. onCreateView inflates the binding, connects
 * the list and its adapter callbacks, and then starts observing the view model's results. Each
 * emitted SearchResultWrapper updates the message and replaces the adapter's list. Play, detail
 * and touch events on the list go back to the view model.
 */
package cz.garrolix.android.screens.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.FragmentSearchBinding
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.screens.search.adapters.ContentHeteroListAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    private var binding: FragmentSearchBinding? = null
    private val viewModel: SearchViewModel by activityViewModels()

    @Inject
    lateinit var searchAdapter: ContentHeteroListAdapter

    @Inject
    lateinit var stringProvider: StringProvider

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSearchBinding.inflate(inflater, container, false);
        this.binding = binding
        setUpSearchList(binding)
        observeData()

        return binding.root
    }

    private fun observeData() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which is
        // when binding becomes null.
        viewModel.searchResults.observe(viewLifecycleOwner) {
            showEmptyMessage(it)
            // Any state other than Results submits an empty list, so an empty query or no matches
            // never leaves earlier items on screen.
            if (it is SearchResultWrapper.Results)
                searchAdapter.submitList(it.data)
            else
                searchAdapter.submitList(emptyList())
        }

    }

    private fun setUpSearchList(binding: FragmentSearchBinding) {
        binding.searchResults.adapter = searchAdapter
        binding.searchResults.layoutManager = LinearLayoutManager(binding.searchResults.context)
        // Returning false leaves the touch to the list for scrolling and clicks; the view model is
        // only told to reset focus.
        binding.searchResults.setOnTouchListener { _, _ ->
            viewModel.resetFocusEvent.call()
            false
        }
        searchAdapter.playAction = { content: Content -> viewModel.playContent(content) }
        searchAdapter.detailAction = { content: Content -> viewModel.openDetail(content) }
    }

    private fun showEmptyMessage(searchResultWrapper: SearchResultWrapper) {
        // Results get empty text, because the message is hidden in that case anyway.
        binding?.searchMessage?.text = when (searchResultWrapper) {
            is SearchResultWrapper.EmptyQuery -> stringProvider.translate(Translation.SEARCH_INSTRUCTIONS)
            is SearchResultWrapper.NoResults -> stringProvider.translate(Translation.SEARCH_NO_RESULTS)
            else -> ""
        }

        // The message and its background are shown only when there is nothing to list
        val isInfoVisible = setOf<SearchResultWrapper>(
                SearchResultWrapper.NoResults,
                SearchResultWrapper.EmptyQuery).contains(searchResultWrapper)

        binding?.searchMessage?.visibility = if (isInfoVisible) View.VISIBLE else View.GONE
        binding?.searchMessageBackground?.visibility = if (isInfoVisible) View.VISIBLE else View.GONE
    }
}
