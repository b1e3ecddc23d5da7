/*
 * Shows a full-screen overlay with a Lottie animation that follows an external loading state,
 * handing it over to a local copy only at animation-friendly moments. The looping animation keeps
 * playing until it nears the end of a cycle after the external state changes; the one-shot done
 * animation then plays and reports completion through the callback. A caption fades in only while
 * the local state is DONE.
 */
package cz.garrolix.android.screens.add_device.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation

import theme.gray975
import theme.white

@Composable
internal fun FullScreenLoading(
    loadingState: LoadingState,
    onDoneAnimComplete: () -> Unit,
    stringProvider: StringProvider,
) {

    // Remembered so both animation branches reuse one 160 dp size modifier across recompositions.
    val animationSize = remember {
        Modifier.size(160.dp)
    }

    // Seeded once from the first loadingState and afterwards changed only by the effects below, so
    // the visible animation can lag behind the parameter.
    val localLoadingState = remember {
        mutableStateOf(loadingState)
    }

    val infiniteLoadingTextVisible = remember {
        mutableStateOf(false)
    }

    // Fades the caption over 600 ms at a constant rate whenever the visibility flag flips, in
    // either direction.
    val infiniteLoadingTextAlpha by animateFloatAsState(
        targetValue = if(infiniteLoadingTextVisible.value) 1f else 0f,
        animationSpec = tween(
            durationMillis = 600,
            easing = LinearEasing
        )
    )

    // Re-runs on each local state change, so the caption fades back out if the local state ever
    // leaves DONE.
    LaunchedEffect(localLoadingState.value) {
        infiniteLoadingTextVisible.value = localLoadingState.value == LoadingState.DONE
    }

    // The empty click handler consumes taps so they do not reach content behind the overlay.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(gray975)
            .clickable {},
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when(localLoadingState.value) {
            LoadingState.LOADING -> {
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.add_device_loading_infinite)
                )
                val progress by animateLottieCompositionAsState(
                    composition = composition,
                    iterations = LottieConstants.IterateForever,
                )

                // Keyed on progress, so it runs on every new animation frame value. For example,
                // if loadingState becomes DONE while progress is 0.4, nothing happens until a
                // frame past 0.9, and only then does the switch to the done animation occur.
                LaunchedEffect(progress) {
                    if(loadingState == localLoadingState.value) {
                        return@LaunchedEffect
                    }
//                  Finish loading animation cycle
                    if(progress > 0.9f) {
                        localLoadingState.value = loadingState
                    }
                }

                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = animationSize
                )
            }

            LoadingState.DONE -> {
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.add_device_loading_done)
                )
                val progress by animateLottieCompositionAsState(
                    composition = composition,
                    iterations = 1,
                )

                // The done animation plays once, so progress reaching 1 marks its end and triggers
                // the callback.
                LaunchedEffect(progress) {
                    if(progress == 1f) {
                        onDoneAnimComplete()
                    }
                }

                LottieAnimation(
                    composition = composition,
                    progress = {progress},
                    modifier = animationSize
                )
            }

            LoadingState.IDLE -> {
                // Copies the parameter straight away, with no animation to finish, and again
                // whenever loadingState changes while still IDLE.
                LaunchedEffect(loadingState) {
                    localLoadingState.value = loadingState
                }
            }

            else -> {}

        }

        // The caption stays in the layout even at zero alpha, keeping its space reserved so the
        // centred animation does not move when the text appears.
        Text(
            text = stringProvider.translate(Translation.LOADING_PAIRED_SUCCESS),
            modifier = Modifier
                .widthIn(max = 200.dp)
                .graphicsLayer(
                    alpha = infiniteLoadingTextAlpha
                ),
            color = white,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )

    }
}
