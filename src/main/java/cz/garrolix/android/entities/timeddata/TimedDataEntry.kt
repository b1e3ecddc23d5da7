/*
 * Base for timed entries: a start, an optional end and a thumbnail-or-ad type.
 */
package cz.garrolix.android.entities.timeddata

abstract class TimedDataEntry {

    abstract var start: Double
    abstract var end: Double?
    abstract var type: Type

    enum class Type {
        THUMBNAIL, AD;
    }
}
