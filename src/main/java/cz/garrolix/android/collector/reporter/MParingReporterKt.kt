/*
 * Holds MPairing type strings. The pair, rename and remove values are private to this file, while
 * qr, pin and deeplink are public.
 */
@file:JvmName("MParingReporterKt")

package cz.garrolix.android.collector.reporter

private const val MPAIRING_TYPE_PAIR = "pair"
private const val MPAIRING_TYPE_RENAME = "rename"
private const val MPAIRING_TYPE_REMOVE = "remove"

const val MPAIRING_TYPE_QR = "qr"
const val MPAIRING_TYPE_PIN = "pin"
const val MPAIRING_TYPE_DEEPLINK = "deeplink"
