/*
 * Holds a service duration as a cycle code and an interval count, with intervalType worked out
 * from the code unless it is given. cycle and interval are non-null, so Moshi rejects JSON that
 * lacks either of them.
 */
package cz.garrolix.android.entities.userinfo

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Example: cycle "m" with interval 3 gives MONTH, while "M" or any other code gives UNKNOWN.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ActivatedServiceInfoDuration(val cycle: String,
                                        val interval: Int,
                                        // Not parcelled; derived again from cycle when read back
                                        @IgnoredOnParcel
                                        val intervalType: ActivatedServiceInfoDurationInterval =
                                                when (cycle) {
                                                    "d" -> ActivatedServiceInfoDurationInterval.DAY
                                                    "m" -> ActivatedServiceInfoDurationInterval.MONTH
                                                    "y" -> ActivatedServiceInfoDurationInterval.YEAR
                                                    else -> ActivatedServiceInfoDurationInterval.UNKNOWN
                                                }
) : Parcelable
