/*
 * Pairs a catalog section with the paging adapter built for it, as cached by
 * CatalogContentAdapter.
 */
package cz.garrolix.android.content.adapter

import cz.garrolix.android.entities.content.Content

internal data class CategoryContentAdapterItem(
    val content: Content,
    val adapter: CategoryContentPagingAdapter<*>,
)
