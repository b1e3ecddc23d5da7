/*
 * Sizes the first page of a horizontal category list from the screen width, and picks the first
 * error out of a paging load state.
 */
package cz.garrolix.android.util

import android.content.Context
import android.content.res.Resources
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import cz.garrolix.android.R
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * The 2 * 16 margin is added in raw pixels. Example: width 1080 px with categoryWidth 200 gives
 * 5.4, rounded to 5; requested is 10, the loop tries 5 and then 10, and returns 10. When requested
 * is over 25, the loop ends and the floor of the screen width divided by categoryWidth is returned
 * instead.
 */
fun Context.getInitPageCount(): Int {
    val categoryWidth = resources.getDimensionPixelSize(R.dimen.category_item_width) + 2 * 16
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    val numItems = (screenWidth.toFloat() / categoryWidth).roundToInt()
    val init = 5
    val requested = numItems + init
    val pageSize = 5
    val maxItems = 25
    for (count in init..maxItems step pageSize) {
        if (count >= requested) return count
    }

    val maxCount = screenWidth / categoryWidth
    Timber.d("CategoryPagingSource: Init page count: $maxCount")
    return maxCount
}

fun CombinedLoadStates.getPagingError(): LoadState.Error? {
    // Checked in the order prepend, append, refresh; the first error found wins and the others are
    // ignored.
    return when {
        prepend is LoadState.Error -> prepend as LoadState.Error
        append is LoadState.Error -> append as LoadState.Error
        refresh is LoadState.Error -> refresh as LoadState.Error
        else -> null
    }
}

@JvmName("getInitPageCountOf")
fun getInitPageCount(context: Context): Int = context.getInitPageCount()
