/*
 * Exception that keeps its text as msg; as a data class, equality compares msg.
 */
package cz.garrolix.android.collector.reporter

data class PlaybackReporterException(val msg: String): Exception(msg)
