/*
 * Function object that passes an episode to the fragment's showMoreInfoEpisode, casting its
 * untyped receiver first.
 */
package cz.garrolix.android.screens.detail

import cz.garrolix.android.entities.content.Content

internal class ShowMoreInfoEpisodeReference(private val receiver: Any?) : (Content) -> Unit {
    override fun invoke(p1: Content) {
        (this.receiver as DetailRootFragment).showMoreInfoEpisode(p1)
    }
}
