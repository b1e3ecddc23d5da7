package cz.garrolix.android.common.util

import android.view.animation.PathInterpolator

/**
 * Ease-in-and-out back curve whose overshoot can be widened by a modifier value
 */
class EaseInAndOutBackInterpolator(modifier: Float = 0f) : PathInterpolator(0.68f, -0.55f-modifier, 0.265f, 1.55f+modifier)
