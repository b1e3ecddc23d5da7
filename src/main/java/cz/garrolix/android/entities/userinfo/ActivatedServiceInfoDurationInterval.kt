/*
 * Lists the units a duration cycle code maps to, with UNKNOWN for codes that match none.
 */
package cz.garrolix.android.entities.userinfo

enum class ActivatedServiceInfoDurationInterval {
    DAY,
    MONTH,
    YEAR,
    UNKNOWN
}
