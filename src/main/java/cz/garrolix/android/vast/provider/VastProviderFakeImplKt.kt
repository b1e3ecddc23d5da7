/*
 * Constants for the fake provider: offset values, the no-ads definition and the default ad counts
 * per block.
 */
@file:JvmName("VastProviderFakeImplKt")

package cz.garrolix.android.vast.provider

import org.joda.time.Duration

private const val AD_MARK = 'A'
internal val OFFSET_NON_SKIPPABLE = null
internal val OFFSET_SKIPPABLE = Duration(0L)

internal const val NO_ADS = "-"
const val DEFAULT_NON_SKIPPABLE_AD_COUNT_IN_BLOCK = 2
const val DEFAULT_SKIPPABLE_AD_COUNT_IN_BLOCK = 2
