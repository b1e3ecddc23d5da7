/*
 * Scans each camera frame for QR codes with ML Kit and passes the raw text of the first code found
 * to onSuccess, then closes the frame once the scan finishes.
 */
package cz.garrolix.android.screens.add_device.components

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import timber.log.Timber

class QrCodeAnalyser(val onSuccess: (String) -> Unit) : ImageAnalysis.Analyzer {

    /**
     * Built once on first use and shared by the scanner clients that are created for each frame.
     */
    private val options: BarcodeScannerOptions by lazy {
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        // A frame without a media image is closed at once, so CameraX can deliver the next one.
        imageProxy.image?.let { mediaImage ->
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            val scanner = BarcodeScanning.getClient(options)
            scanner.process(image).addOnSuccessListener { barcodes ->
                barcodes.firstOrNull()?.rawValue?.let(onSuccess)
            }.addOnFailureListener {
                Timber.e(it)
            }.addOnCompleteListener {
                // Closing in the complete listener runs after both success and failure; an
                // unclosed ImageProxy stops further frames from arriving.
                mediaImage.close()
                imageProxy.close()
            }
        } ?: imageProxy.close()
    }
}
