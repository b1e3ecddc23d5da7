/*
 * Shows the back camera full-screen, scans its frames for QR codes, and draws an overlay that dims
 * everything except a rounded scanning window. The composable creates the preview view and waits
 * for the camera provider. When the provider is ready, the listener binds the preview, capture and
 * analysis use cases to the given lifecycle. The first decoded value unbinds the camera and is
 * then handed to the caller.
 */
package cz.garrolix.android.screens.add_device.components

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import theme.black_80
import timber.log.Timber
import java.util.concurrent.Executors

@Composable
fun LocalCamera(
    lifecycleOwner: LifecycleOwner,
    onQrCodeFound: (String) -> Boolean,
) {
    // The factory runs only when the view is first created, so the camera is set up once rather
    // than on every recomposition.
    AndroidView(
        factory = { context ->
            val previewView = PreviewView(context)
            previewView.scaleType = PreviewView.ScaleType.FILL_CENTER
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            cameraProviderFuture.addListener(
                createCameraListener(
                    lifecycleOwner,
                    previewView.surfaceProvider,
                    cameraProviderFuture,
                    onQrCodeFound
                ),
                ContextCompat.getMainExecutor(context)
            )
            previewView
        },
        modifier = Modifier.fillMaxSize(),
    )
}

/**
 * Builds the work to run after the provider future completes; it is posted on the main executor,
 * so binding happens on the main thread.
 */
private fun createCameraListener(
    lifecycleOwner: LifecycleOwner,
    surfaceProvider: Preview.SurfaceProvider,
    cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    onQrCodeFound: (String) -> Boolean,
): Runnable {
    return Runnable {
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        val preview = Preview.Builder()
            .build()
        preview.setSurfaceProvider(surfaceProvider)
        val imageCapture = ImageCapture.Builder().build()
        // Analysis frames are handled one after another on this single background thread, so the
        // analyser never processes two frames at once.
        val executor = Executors.newSingleThreadExecutor()
        val imageAnalysis = ImageAnalysis.Builder()
            .build()
        // The listener runs only after the future has completed, so get() returns at once instead
        // of blocking.
        val cameraProvider = cameraProviderFuture.get()
        // On the first decoded value, every use case is unbound, which stops preview and analysis
        // before the caller receives the text.
        imageAnalysis.setAnalyzer(executor, QrCodeAnalyser { qrCode ->
            cameraProvider.unbindAll()
            onQrCodeFound(qrCode)
        })

        try {
            // Clears any use cases still bound to the process-wide provider, for example from an
            // earlier composition, so the new binding does not clash with them.
            cameraProvider.unbindAll()
            // The camera starts and stops with the lifecycle owner's state.
            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                preview,
                imageCapture,
                imageAnalysis,
            )
        } catch (e: Throwable) {
            // Binding failures are only logged, which leaves the preview blank.
            Timber.e(e)
        }
    }
}

/**
 * Draws the scanning mask that sits over the camera preview; the caller's modifier sets its
 * bounds.
 */
@Composable
fun LocalCameraForeground(
    modifier: Modifier,
) {
    Canvas(modifier = modifier) {
        // The 440dp value is used only as the window's height; the width always follows the
        // canvas, minus 32dp on each side.
        val w = 440.dp.toPx()
        val marginTop = 48.dp.toPx()
        val canvasWidth: Float = size.width
        val canvasHeight: Float = size.height
        val rectSize = Size(w, w)
        val horizontalPadding = 32.dp.toPx()
        // The window sits at the top edge; marginTop only shrinks its height and never moves it
        // down.
        val rectPosition = Offset(horizontalPadding, 0f)
        val cornerSize = 24.dp.toPx()

        drawIntoCanvas { canvas ->
            val native = canvas.nativeCanvas
            // Dim the whole area, then punch a transparent window into the separate layer
            val c = native.saveLayer(null, null)
            // Fills the whole layer with black_80 before the window is cleared out of it.
            drawRect(black_80)
            // The height is 440dp unless 440 + 48dp exceeds the canvas height; for example, a
            // 400dp-tall canvas gives 400 − 48 = 352dp.
            drawRoundRect(
                color = Color.Transparent,
                topLeft = rectPosition,
                size = Size(
                    canvasWidth - (horizontalPadding * 2),
                    if (rectSize.height + marginTop > canvasHeight) canvasHeight - marginTop else rectSize.height
                ),
                cornerRadius = CornerRadius(cornerSize),
                blendMode = BlendMode.Clear
            )
            // Draws a 1dp white outline on the same rectangle after the clear, so the outline
            // stays visible.
            drawRoundRect(
                color = Color.White,
                topLeft = rectPosition,
                size = Size(
                    canvasWidth - (horizontalPadding * 2),
                    if (rectSize.height + marginTop > canvasHeight) canvasHeight - marginTop else rectSize.height
                ),
                cornerRadius = CornerRadius(cornerSize),
                style = Stroke(1.dp.toPx())
            )
            // Composites the layer, including its cleared window, onto what lies beneath the
            // canvas.
            native.restoreToCount(c)
        }
    }
}
