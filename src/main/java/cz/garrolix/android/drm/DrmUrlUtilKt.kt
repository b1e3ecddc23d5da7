/*
 * Top-level functions in class DrmUrlUtilKt that return named string lambdas for injection.
 */
@file:JvmName("DrmUrlUtilKt")

package cz.garrolix.android.drm

import android.util.Base64

import java.nio.charset.StandardCharsets

import javax.inject.Named

import cz.garrolix.android.common.util.MiscUtils

@Named("base64Encoder")
fun provideBase64Encoder(): (String) -> String {
    return {
        // UTF-8 bytes are encoded with NO_WRAP, so the output has no line breaks.
        val bytes = it.toByteArray(StandardCharsets.UTF_8)
        Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}

@Named("urlEncoder")
fun provideUrlEncoder(): (String) -> String {
    return {
        MiscUtils.urlEncode(it)
    }
}
