/*
 * Shows a full-screen season picker over the detail's backdrop image. The screen reads detail,
 * activeSeason and seasons from DetailRootViewModel as Compose state, so a change to any of them
 * recomposes it. Each season appears as a centered text row. Tapping a row passes that season to
 * viewModel.selectSeason, and the row whose id matches the active selection gets larger text. A
 * close button at the bottom calls onBackPressed.
 */
package cz.garrolix.android.screens.detail.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.garrolix.android.components.PrimaryButton
import com.garrolix.android.components.PrimaryButtonColor
import com.garrolix.android.extensions.clickableRipple
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.screens.detail.DetailRootViewModel
import theme.gray975_08
import theme.white

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun SelectSeasonScreen(viewModel: DetailRootViewModel) {
    val detail by viewModel.detail
    val activeSeason by viewModel.activeSeason
    val seasons by viewModel.seasons

    // Box children draw in declaration order: the tinted image first, then the season list, then
    // the button column on top, so the button stays visible over the list.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Background image with a dark tint
        GlideImage(
            model = detail?.backdrop?.url,
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(gray975_08, BlendMode.SrcAtop),
            transition = CrossFade
        )

        // Arrangement.Center keeps a short list in the middle of the screen, while a list taller
        // than the screen scrolls.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spacer is added only before items after the first, so three seasons get two 12dp
            // gaps and no gap above the first row.
            itemsIndexed(seasons) { i, content ->
                if (i > 0)
                    Spacer(modifier = Modifier.height(12.dp))

                // Selection is compared by id, so a different Content instance with the same id
                // still counts as selected.
                SeasonItem(
                    season = content,
                    isSelected = activeSeason?.selectedSeason?.id == content.id,
                    onClick = {
                        viewModel.selectSeason(content)
                    }
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weighted spacer takes the leftover height and pushes the close button toward the
            // bottom edge.
            Spacer(Modifier.weight(1f))

            PrimaryButton(
                modifier = Modifier
                    .padding(bottom = 16.dp),
                text = viewModel.stringProvider.tr(Translation.CLOSE),
                onClick = {
                    viewModel.onBackPressed()
                },
                color = PrimaryButtonColor.Secondary
            )
        }
    }
}

/**
 * The label is showMeta.shortTitle if present, otherwise title, otherwise an empty string. The
 * selected row uses 26sp text and the others use 20sp. The row fills the full width, so a tap
 * anywhere across the row triggers onClick.
 */
@Composable
fun SeasonItem(
    season: Content,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Text(
        text = season.showMeta?.shortTitle ?: season.title ?: "",
        modifier = Modifier
            .fillMaxWidth()
            .clickableRipple(onClick = { onClick() }),
        color = white,
        fontSize = if(isSelected) 26.sp else 20.sp,
        textAlign = TextAlign.Center

    )
}
