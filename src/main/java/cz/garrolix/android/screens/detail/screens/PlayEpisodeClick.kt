/*
 * Binds an episode and view model into a no-argument callback that passes the episode to
 * playEpisodeContent on each call.
 */
package cz.garrolix.android.screens.detail.screens

import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.screens.detail.DetailRootViewModel

class PlayEpisodeClick(private val viewModel: DetailRootViewModel, private val episode: Content) :
    () -> Unit {

    override fun invoke() {
        viewModel.playEpisodeContent(episode)
    }

}
