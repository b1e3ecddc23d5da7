/*
 * Builds the action menu for one episode whenever the object is invoked as a suspend function.
 * Each short action that has button text becomes a button that runs the view model's click handler
 * and then dismisses. A trailing cancel button only dismisses. Icons, titles and click handling
 * all come from DetailRootViewModel, and every button shares the one captured dismissAction.
 */
package cz.garrolix.android.screens.detail

import cz.garrolix.android.R
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.screens.detail_old.adapter.ActionButtonWrapper
import kotlinx.coroutines.CoroutineScope

/**
 * Used as a suspend function object; the scope argument is ignored and the list is built
 * synchronously from the episode.
 */
internal class DetailRootViewModelCreateEpisodeActionButtons(private val episode: Content, private val model: DetailRootViewModel, private val dismissAction: () -> Unit): suspend (CoroutineScope) -> List<ActionButtonWrapper> {
    override suspend fun invoke(scope: CoroutineScope): List<ActionButtonWrapper> = createEpisodeActionButtons(episode)

    /**
     * Creates action buttons for the episode's short actions followed by a cancel button, or an empty list
     * when the episode has no usable actions
     * @param episode current episode
     */
    private fun createEpisodeActionButtons(episode: Content): List<ActionButtonWrapper> {
        // Actions with no button text are dropped, and a null shortActions list yields null here.
        val resultButtons = episode.shortActions?.mapNotNull { action ->
            model.getButtonText(action, episode)?.let {
                // The secondary icon is requested with true for every action, and a click calls
                // onButtonClick with false, then dismissAction, in that order.
                ActionButtonWrapper(
                    icon = model.getSecondaryButtonIcon(action,
                        true),
                    title = it,
                    action = {
                        model.onButtonClick(action, episode, false)
                        dismissAction.invoke()
                    }
                )
            }
        }
        // The cancel button is added only when at least one action survived, so an episode without
        // usable actions gets no buttons at all.
        return if (resultButtons?.isNotEmpty() == true)
            // Example: two actions, one with null text, yield the surviving button plus cancel,
            // two items; cancel runs only dismissAction.
            resultButtons + ActionButtonWrapper(R.drawable.ic_detail_action_cancel, tr(
                model.stringProvider,
                Translation.CANCEL), dismissAction)
        else
            emptyList()
    }
}
