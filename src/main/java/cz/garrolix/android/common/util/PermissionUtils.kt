/*
 * Fragment helpers to check and request the RECORD_AUDIO permission.
 */
package cz.garrolix.android.common.util

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

fun Fragment.requestMicrophonePermissionIfNeeded(requestCode: Int): Boolean {
    // True only if already granted; otherwise it requests and returns false, and the answer comes
    // later to the fragment's result callback for requestCode.
    return if (checkMicrophonePermission()) {
        true
    } else {
        requestMicrophonePermission(requestCode)
        false
    }
}

fun Fragment.requestMicrophonePermission(requestCode: Int) {
    requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), requestCode)
}

fun Fragment.checkMicrophonePermission(): Boolean =
    ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
