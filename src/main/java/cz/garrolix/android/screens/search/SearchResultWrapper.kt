/*
 * Three search states: no query yet, a query with no matches, or matched items to list.
 */
package cz.garrolix.android.screens.search

import cz.garrolix.android.screens.search.adapters.SearchContentItem

sealed class SearchResultWrapper {
    object EmptyQuery: SearchResultWrapper()
    object NoResults: SearchResultWrapper()
    data class Results(val data: List<SearchContentItem>): SearchResultWrapper()
}
