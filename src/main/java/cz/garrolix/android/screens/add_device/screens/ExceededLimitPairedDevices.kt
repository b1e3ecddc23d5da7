/*
 * Shows the paired devices when pairing has hit the device limit, and lets the user pick one to
 * remove. The main composable reads its data from the view model's deviceLimitReachedArgs. It
 * builds a scrolling list with a header item followed by one card row per device. Each row's
 * remove tap is passed up through onRemoveDevice together with the pairing code from the same
 * args. On a back press, onGoBack is asked first, and viewModel.exit() runs only when it returns
 * false.
 */
package cz.garrolix.android.screens.add_device.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garrolix.android.extensions.clickableRipple

import cz.garrolix.android.R
import cz.garrolix.android.entities.pairing.Device
import cz.garrolix.android.entities.pairing.DeviceLimitReachedArgs
import cz.garrolix.android.screens.add_device.AddDeviceRootViewModel
import cz.garrolix.android.screens.add_device.components.Toolbar

import theme.gray200
import theme.gray300
import theme.gray900
import theme.gray975
import theme.white

@Composable
fun ExceededLimitPairedDevices(
    viewModel: AddDeviceRootViewModel,
    onRemoveDevice: (Device, String) -> Unit,
    onGoBack: () -> Boolean
) {
    // When the args are null this returns early, so nothing is emitted at all, not even the
    // toolbar or the background.
    val data = viewModel.deviceLimitReachedArgs ?: return

    // In the toolbar's back handler, a true result from onGoBack means the caller handled the
    // press, so the handler returns without calling exit.
    Scaffold(
        topBar = {
            Toolbar(title = data.title, onBackPressed = { if (onGoBack()) return@Toolbar else viewModel.exit() })
        },
        content = { padding ->
            Column(
                Modifier
                    .padding(padding)
                    .background(gray975)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 4dp spacing applies between every item, including the gap between the header
                // and the first device row.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    item {
                        ExceededLimitHeaderItem(title = data.title, description = data.description)
                    }

                    // Keying by id keeps row state tied to each device across list changes, so ids
                    // within data.devices must be unique.
                    itemsIndexed(data.devices, key = { _, item -> item.id }) { index, arg ->
                        ExceededLimitDeviceItem(
                            title = arg.title,
                            lastActiveText = arg.lastActive,
                            isFirst = index == 0,
                            isLast = index == data.devices.size - 1,
                            iconId = viewModel.getDeviceIcon(arg.type),
                            onRemoveDevice = { onRemoveDevice(arg.device, data.pairingCode) }
                        )
                    }
                }
            }
        }
    )
}

/**
 * Draws the centred title and description, each with 40dp of horizontal inset.
 */
@Composable
fun ExceededLimitHeaderItem(
    title: String,
    description: String,
) {
    Text(
        text = title,
        modifier = Modifier
            .padding(top = 32.dp)
            .padding(horizontal = 40.dp),
        color = white,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        lineHeight = 32.sp
    )
    // The 44dp bottom padding is added on top of the list's 4dp spacing, which sets the header
    // apart from the first device row.
    Text(
        text = description,
        modifier = Modifier
            .padding(top = 16.dp, bottom = 44.dp)
            .padding(horizontal = 40.dp),
        color = gray200,
        fontSize = 16.sp,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    )
}

@Composable
fun ExceededLimitDeviceItem(
    title: String,
    lastActiveText: String?,
    isFirst: Boolean,
    isLast: Boolean,
    iconId: Int,
    onRemoveDevice: () -> Unit
) {
    // Clipping comes before background, so the gray900 fill takes the rounded shape chosen below.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(
                when {
                    // A single device makes both isFirst and isLast true, and this branch is
                    // checked first, so that row rounds only its top corners.
                    isFirst -> {
                        RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp
                        )
                    }
                    isLast -> {
                        RoundedCornerShape(
                            bottomStart = 12.dp,
                            bottomEnd = 12.dp
                        )
                    }
                    else -> {
                        // Rows in the middle get square corners, so consecutive rows read as one
                        // continuous block.
                        RoundedCornerShape(0.dp)
                    }
                }
            )
            .background(gray900)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon tile is 40dp. With 9dp of vertical padding it makes the row at least 58dp tall,
        // and the inner 6dp padding leaves 40 - 12 = 28dp for the drawable.
        Box(
            modifier = Modifier
                .padding(start = 12.dp)
                .padding(vertical = 9.dp)
                .size(40.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(gray975)
                .padding(6.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 12.dp),
                color = white,
                fontWeight = FontWeight.Medium,
                maxLines = 1
            )
            // The second line appears only when a last-active text exists; otherwise the title is
            // the only line in the column.
            lastActiveText?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 12.dp),
                    color = gray300,
                    maxLines = 1
                )
            }
        }
        // The weighted spacer takes all leftover width, which pushes the remove icon to the row's
        // end.
        Spacer(modifier = Modifier.weight(1f))
        // Size is set before the inner padding, so the remove drawable is painted in 32 - 12 =
        // 20dp.
        Image(
            painter = painterResource(R.drawable.ic_device_remove),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 10.dp)
                .size(32.dp)
                .padding(6.dp)
                .clickableRipple {
                    // This calls the parent's lambda, which already holds the device and the
                    // pairing code.
                    onRemoveDevice()
                }
        )
    }
}
