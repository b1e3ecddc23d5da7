package cz.garrolix.android.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The tab row of the left drawer (TV, radio, VOD, recordings): a strip of tabs with a sliding
 * indicator under the selected one.
 */
class SlidingTabStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs)
