/*
 * Defines a shared opacity constant for theme styling.
 */
@file:JvmName("ParamsKt")

package theme

/**
 * 0.4f is 40% opacity.
 */
const val ColorDisabledAlpha: Float = 0.4f
