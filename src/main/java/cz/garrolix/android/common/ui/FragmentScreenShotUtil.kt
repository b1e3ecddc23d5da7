package cz.garrolix.android.common.ui

import android.graphics.Bitmap

/**
 * Holds the last blurred screenshot for the whole process; null when none was taken or animations
 * are disabled.
 */
var SCREENSHOT: Bitmap? = null
