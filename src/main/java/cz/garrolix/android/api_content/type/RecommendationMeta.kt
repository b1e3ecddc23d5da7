/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL type RecommendationMeta.
 */
package cz.garrolix.android.api_content.type

import com.apollographql.apollo3.api.ObjectType

class RecommendationMeta {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecommendationMeta").build()
  }
}
