/*
 * Compose Modifier helpers: one adds a modifier chain only when a condition holds, the other makes
 * an element clickable with a light ripple.
 */
package com.garrolix.android.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import theme.rippleLight

inline fun Modifier.ifThen(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier {
    return if (condition) {
        // Builds the extra chain from an empty Modifier and appends it after the receiver, so the
        // earlier modifiers keep their order.
        this.then(Modifier.modifier())
    } else {
        this
    }
}

/**
 * [Modifier.clickable] with a bounded light ripple as its indication.
 */
fun Modifier.clickableRipple(
    enabled: Boolean = true,
    onClick: () -> Unit
) = composed {
    // composed gives the modifier a composition scope, so remember can keep one interaction source
    // per call site across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        enabled = enabled,
        interactionSource = interactionSource,
        indication = ripple(
            bounded = true,
            color = rippleLight
        ),
        onClick = onClick
    )
}
