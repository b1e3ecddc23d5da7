/*
 * Builds a full-screen QR scanning screen by stacking a column over the camera preview: a toolbar,
 * a title and a description sit on a black_80 band at the top, and LocalCameraForeground fills the
 * rest. Callers supply the texts and two callbacks, and this screen only forwards them.
 */
package cz.garrolix.android.screens.add_device.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cz.garrolix.android.screens.add_device.components.LocalCamera
import cz.garrolix.android.screens.add_device.components.LocalCameraForeground
import cz.garrolix.android.screens.add_device.components.Toolbar

import theme.black_80
import theme.gray200
import theme.white

@Composable
fun CheckQrCodeScreen(title: String,
                      description: String,
                      onQrCodeFound: (qrCode: String) -> Boolean,
                      onGoBack: () -> Unit) {
    // A Box draws its children in declaration order, so the Column below is painted over the
    // camera view.
    Box(modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart) {
        // onQrCodeFound is forwarded unchanged, and its Boolean result is never read in this
        // function.
        LocalCamera(LocalLifecycleOwner.current, onQrCodeFound)
        Column(modifier = Modifier.fillMaxSize(),
               verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.Start) {
            Toolbar(title = title, onBackPressed = onGoBack, containerColor = black_80)
            // background comes before padding, so the black_80 band spans the padded area and only
            // the text is inset.
            Text(text = title,
                 modifier = Modifier
                     .fillMaxWidth()
                     .background(color = black_80)
                     .padding(top = 16.dp)
                     .padding(horizontal = 32.dp),
                 color = white,
                 fontSize = 24.sp,
                 fontWeight = FontWeight.Bold)
            // The band here includes 8dp above the text, 32dp below it and 32dp on each side.
            Text(text = description,
                 modifier = Modifier
                     .fillMaxWidth()
                     .background(color = black_80)
                     .padding(top = 8.dp)
                     .padding(bottom = 32.dp)
                     .padding(horizontal = 32.dp),
                 color = gray200,
                 fontSize = 12.sp)
            // A Column measures unweighted children in order, so fillMaxSize here takes only the
            // height left below the texts.
            LocalCameraForeground(Modifier.fillMaxSize())
        }
    }
}
