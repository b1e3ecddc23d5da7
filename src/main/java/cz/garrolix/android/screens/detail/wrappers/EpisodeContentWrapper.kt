/*
 * Bundles a content item with its play and record actions; either action may be null.
 */
package cz.garrolix.android.screens.detail.wrappers

import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.content.ContentAction

data class EpisodeContentWrapper(
        val content: Content,
        val actionPlay: ContentAction?,
        val actionRecord: ContentAction?
)
