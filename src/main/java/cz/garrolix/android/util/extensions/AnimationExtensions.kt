/*
 * Provides fading show and hide for two UI systems. A View extension fades between VISIBLE and
 * GONE with a delayed transition, and a Compose wrapper uses AnimatedVisibility with default fade
 * in and fade out.
 */
package cz.garrolix.android.util.extensions

import android.view.View
import android.view.ViewGroup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager

fun View.fadeVisibility(isVisible: Boolean) {
    val transition: Transition = Fade()
    transition.duration = 350
    transition.addTarget(this)
    // The cast throws if the parent is not a ViewGroup. The transition must begin before
    // visibility changes so the change animates over 350 ms.
    TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

@Composable
fun AnimatedFadeVisibility(
    isVisible: Boolean,
    content: @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit
) {
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(),
        exit  = fadeOut(),
        content = content
    )
}
