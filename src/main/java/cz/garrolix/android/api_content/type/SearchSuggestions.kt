/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL type SearchSuggestions.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.ObjectType

class SearchSuggestions {
  companion object {
    val type: ObjectType = ObjectType.Builder("SearchSuggestions").build()
  }
}
