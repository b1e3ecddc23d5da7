/*
 * Holds a public string constant, exposed to Java as PreFlightReporterKt.
 */
@file:JvmName("PreFlightReporterKt")

package cz.garrolix.android.collector.reporter

const val PREFLIGHT_MPAIRING = "mpairing"
