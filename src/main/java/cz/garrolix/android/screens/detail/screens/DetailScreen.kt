/*
 * Builds the detail screen for one content item as a single vertically scrolling lazy list, fed by
 * the current values held on a DetailRootViewModel. DetailScreen adds sections in a fixed order:
 * header, metadata, primary buttons, description, secondary buttons, season selector with its
 * episodes, and similar shows. Each section is added only when its value is present or its list is
 * non-empty. Smaller composables draw each part. Each episode row derives an availability state
 * that sets its overlay icon, its text colours and whether its thumbnail takes a click. Episode
 * descriptions measure their own first layout to decide whether to cut the text and show a
 * more/less toggle.
 */
package cz.garrolix.android.screens.detail.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.gowtham.ratingbar.RatingBar
import com.gowtham.ratingbar.RatingBarStyle
import com.garrolix.android.components.PrimaryButton
import com.garrolix.android.components.PrimaryButtonColor
import com.garrolix.android.extensions.clickableRipple
import com.garrolix.android.extensions.ifThen

import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.entities.content.ActionType
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.screens.detail.DetailRootViewModel
import cz.garrolix.android.screens.detail_old.AvailabilityState
import cz.garrolix.android.screens.detail_old.buttons.ContentPrimaryButtonType
import cz.garrolix.android.screens.detail_old.buttons.DetailButton

import theme.black_60
import theme.gray200
import theme.gray300
import theme.gray975
import theme.grayDisabled
import theme.warning400
import theme.warning400_40
import theme.white

/**
 * Collapsed line count for episode descriptions. It is also used as a zero-based line index:
 * DESCRIPTION_MAX_LINES - 1 = 2 picks the third, last visible line when the text is cut.
 */
private const val DESCRIPTION_MAX_LINES = 3

/**
 * Reads each view-model value during composition and adds one list item per present section.
 * Primary buttons and episodes are added as separate items so each is composed lazily as it
 * scrolls into view. A null detail drops the header, metadata and description items. Buttons,
 * seasons and similar shows come from their own properties and can still appear.
 */
@Composable
fun DetailScreen(viewModel: DetailRootViewModel, showMoreInfoEpisode: (Content) -> Unit) {
    val data = viewModel.detail.value

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        if (data != null) {
            item {
                DetailScreenHeaderItem(data)
            }
        }

        if (data != null) {
            item {
                DetailScreenMetadataItem(data, viewModel)
            }
        }

        if (viewModel.primaryButtons.value.isNotEmpty()) {
            itemsPrimaryButtons(viewModel.primaryButtons.value)
        }

        data?.description?.let { description ->
            item {
                DetailScreenDescriptionItem(description)
            }
        }

        // Only the more-info secondary button gets its own full-width item here. The remaining
        // secondary buttons share one horizontal row in the next item.
        viewModel.secondaryButtonMoreInfo.value?.let { firstSecondaryButton ->
            item {
                DetailScreenSecondaryButtonItem(firstSecondaryButton)
            }
        }

        if (viewModel.secondaryButtons.value.isNotEmpty()) {
            item {
                DetailScreenSecondaryButtonsItem(viewModel.secondaryButtons.value)
            }
        }

        // The season is read once so the season item and its episode items in this pass refer to
        // the same season object.
        val currentSeason = viewModel.activeSeason.value
        if (currentSeason != null) {
            item {
                DetailScreenSeasonItem(viewModel, currentSeason)
            }

            itemsEpisodes(viewModel, currentSeason.episodes, showMoreInfoEpisode)
        }

        viewModel.similarShowsCategory.value?.let { category ->
            item {
                // SimilarShowsItem returns something invokable with this item's scope as receiver,
                // and it is called here to emit the content.
                SimilarShowsItem(category, viewModel).invoke(this)
            }
        }
    }
}

/**
 * Stacks the title on the bottom edge of a 210dp cropped backdrop. A gradient runs from
 * transparent to gray975 behind the title so the white text sits on a darkening band. The title is
 * limited to one line, and a missing title shows as an empty string.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun Header(data: Content) {
    Box(contentAlignment = Alignment.BottomStart) {
        GlideImage(
            model = data.backdrop?.url,
            contentDescription = "",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .height(210.dp),
            transition = CrossFade,
        )
        DetailTitle(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(listOf(Color.Transparent, gray975))
                )
                .padding(horizontal = 16.dp)
            , title = data.anyTitle ?: "",
            maxLines = 1
        )
    }
}

/**
 * Large bold white title. maxLines defaults to Int.MAX_VALUE, so callers that pass nothing get
 * unlimited lines.
 */
@Composable
fun DetailTitle(
    modifier: Modifier = Modifier,
    title: String,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(
        modifier = modifier,
        text = title,
        color = white,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        maxLines = maxLines,
    )
}

/**
 * Full-width description text that ends with an ellipsis once maxLines is reached. The default is
 * unlimited.
 */
@Composable
fun DetailDescription(description: String, maxLines: Int = Int.MAX_VALUE) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
        text = description,
        color = gray200,
        fontSize = 14.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
    )
}

/**
 * Adds one lazy item per primary button. The key is built from both the position and the button,
 * and animateItemPlacement, which needs the opt-in, animates items whose keys move. The first
 * button gets a 24dp gap above it and the brand colour. Every later button gets an 8dp gap and the
 * secondary colour, so three buttons give gaps of 24, 8 and 8dp.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.itemsPrimaryButtons(buttons: List<DetailButton.ContentPrimaryButton>) {
    items(
        count = buttons.count(),
        key = { position ->
            PrimaryButtonUniqueIdKey(position, buttons[position])
        },
        contentType = {
            val data: DetailButton.ContentPrimaryButton = buttons[it]
            null
        }
    ) { position ->
        val item = buttons[position]
        // The gap is a Spacer inside the item, not list spacing, so it belongs to the item and
        // moves with it.
        Spacer(
            modifier = Modifier.height(if (position == 0) 24.dp else 8.dp)
        )

        // The icon goes to the start or the end slot depending on iconPosition, and the other slot
        // receives null. Progress is passed only for the Progress button type; every other type
        // passes null.
        PrimaryButton(
            modifier = Modifier.animateItemPlacement(),
            text = item.name.toString(),
            onClick = PrimaryButtonClick(item),
            color = if (position == 0) PrimaryButtonColor.Primary(colorResource(R.color.brand)) else PrimaryButtonColor.Secondary,
            startIcon = item.icon.takeIf { item.iconPosition == DetailButton.IconPosition.LEFT }?.let { painterResource(it) },
            endIcon = item.icon.takeIf { item.iconPosition == DetailButton.IconPosition.RIGHT }?.let { painterResource(it) },
            height = 44.dp,
            progress = (item.contentPrimaryButtonType as? ContentPrimaryButtonType.Progress)?.progress,
            isEnabled = item.enabled,
        )
    }
}

/**
 * Horizontal row of secondary buttons, 8dp apart. Each item's key and content type are built from
 * its button. SecondaryButtonItem(buttons) is invoked with the item scope and position to draw the
 * button.
 */
@Composable
fun SecondaryButtonsList(buttons: List<DetailButton.ContentSecondaryButton>) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(
            buttons.size,
            key = { position ->
                val button = buttons[position]
                return@items SecondaryButtonUniqueIdKey(button)
            },
            contentType = {
                val button = buttons[it]
                return@items SecondaryButtonContentTypeKey(button)
            }
        ) { position ->
            SecondaryButtonItem(buttons).invoke(this, position)
        }
    }
}

/**
 * One episode row: a thumbnail with overlay and number, the metadata, a more-info icon, then an
 * optional description. Only the Available state counts as available. Every other state leaves the
 * thumbnail without a click and draws the texts in grayDisabled.
 */
@Composable
fun Episode(viewModel: DetailRootViewModel, episode: Content, showMoreInfoEpisode: (Content) -> Unit) {
    // Remembered with episode.availability as key, so setupShadowOverlayCompose runs again only
    // when that availability value changes.
    val availabilityState: AvailabilityState = remember(episode.availability) {
        viewModel.shadowOverlayUtils.setupShadowOverlayCompose(episode)
    }

    val isAvailable = availabilityState is AvailabilityState.Available

    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The children are stacked in order: image, then overlay, then the episode number
            // drawn on top. clip comes before the click modifier so the ripple stays inside the
            // 4dp corners. The playback click is wrapped in ifThen with isAvailable as its
            // condition.
            Box(
                modifier = Modifier
                    .width(129.dp)
                    .height(72.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .ifThen(isAvailable) { this.clickableRipple(onClick = PlayEpisodeClick(viewModel, episode)) },
                contentAlignment = Alignment.TopStart,
            ) {
                EpisodeImage(episode, width = 129.dp, height = 72.dp)
                EpisodeOverlay(
                    modifier = Modifier
                        .width(129.dp)
                        .height(72.dp)
                    , viewModel = viewModel
                    , availabilityState = availabilityState
                )
                EpisodeNumber(episode = episode, stringProvider = viewModel.stringProvider, isAvailable = isAvailable)
            }
            // weight(1f) gives the metadata all the width left between the fixed 129dp thumbnail
            // and the more-info icon.
            EpisodeMetadata(
                modifier = Modifier.weight(1f)
                , episode = episode
                , viewModel = viewModel
                , isAvailable = isAvailable
            )
            EpisodeMoreInfo(episode, showMoreInfoEpisode)
        }
        val description = episode.description
        // Both null and empty descriptions skip the description block.
        if (!description.isNullOrEmpty()) {
            EpisodeDescription(
                modifier = Modifier.padding(top = 12.dp)
                , stringProvider = viewModel.stringProvider
                , text = description
                , isAvailable = isAvailable
            )
        }
    }
}

/**
 * Collapsible episode description. The first layout uses the plain text capped at three lines, and
 * onTextLayout stores the result. The effect then rebuilds the text from that result. If the
 * collapsed text overflows, the effect cuts it, adds a MORE toggle and enables clicks. When
 * expanded, it shows the full text followed by a LESS toggle on a new line. Each rebuild or
 * maxLines change produces a new layout, and that layout runs the effect again.
 */
@Composable
fun EpisodeDescription(
    modifier: Modifier = Modifier,
    stringProvider: StringProvider,
    text: String,
    isAvailable: Boolean,
) {
    // Body colour for both the Text and the spans, recomputed only when availability changes.
    val normalColor = remember(isAvailable) { if (isAvailable) gray300 else grayDisabled }
    val isExpanded = remember {
        mutableStateOf(false)
    }

    // Holds the latest layout. It is the effect's key, so every new layout runs the effect once
    // more.
    val result = remember {
        mutableStateOf<TextLayoutResult?>(null)
    }

    // Becomes true only inside the effect and is never reset here. Once the text has been cut, it
    // stays clickable, which keeps the LESS toggle reachable after expanding.
    val overflow = remember {
        mutableStateOf(false)
    }

    // Starts as the plain text so the first layout can measure the real overflow before any toggle
    // text is added. The remember is keyed on text, so a different text passed to the same
    // instance starts again from the plain text.
    val textFormatted = remember(text) {
        mutableStateOf(buildAnnotatedString {
            append(text)
        })
    }

    LaunchedEffect(result.value) {
        // Nothing can be measured before the first layout has been reported.
        if (result.value == null) return@LaunchedEffect
        // Expanded: the full text in the body colour, then a newline and the LESS label in white.
        if (isExpanded.value) {
            textFormatted.value = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(color = normalColor)
                ) {
                    append(text)
                }

                withStyle(
                    style = SpanStyle(color = white)
                ) {
                    append("\n")
                    append(stringProvider.tr(Translation.LESS))
                }
            }
        } else if (result.value?.hasVisualOverflow == true && !isExpanded.value) {
            // visibleEnd = false takes the end offset including any trailing whitespace of the
            // third line. The offset is measured on the text currently shown, so it is clamped to
            // text.length before substring.
            val lineEndIndex = result.value!!.getLineEnd(DESCRIPTION_MAX_LINES - 1, visibleEnd = false)
            val toggleText = stringProvider.tr(Translation.MORE)
            // Worked example: if the third line ends at offset 120 and the toggle is 4 characters,
            // dropLast(4 + 2) keeps 114 characters. Then "… " (2) and the toggle (4) bring the
            // total back to 120. The + 2 accounts for the "… " separator.
            val adjustedText = text
                .substring(startIndex = 0, endIndex = lineEndIndex.coerceAtMost(text.length))
                .dropLast(toggleText.length + 2)

            textFormatted.value = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(color = normalColor)
                ) {
                    append(adjustedText)
                    append("… ")
                }

                withStyle(
                    style = SpanStyle(color = white)
                ) {
                    append(toggleText)
                }
            }
            overflow.value = true
        }
    }

    // The whole text is the toggle target, and clicks are enabled only after a cut has happened.
    // animateContentSize animates the height change between 3 lines and unlimited lines.
    Text(
        text = textFormatted.value,
        modifier = modifier
            .clickableRipple(enabled = overflow.value) {
                // Flipping the flag changes maxLines, which forces a new layout. That layout
                // reruns the effect, which swaps in the matching MORE or LESS version of the text.
                isExpanded.value = !isExpanded.value
            }
            .animateContentSize(),
        color = normalColor,
        fontSize = 14.sp,
        maxLines = if (isExpanded.value) Int.MAX_VALUE else DESCRIPTION_MAX_LINES,
        onTextLayout = { result.value = it },
    )
}

/**
 * Season/episode label in the thumbnail's bottom-left corner. It is recomputed only when either
 * number changes, and a missing showMeta gives an empty label. The weighted Spacer takes the
 * height the Box allows, pushing the text to the bottom.
 */
@Composable
fun EpisodeNumber(episode: Content, stringProvider: StringProvider, isAvailable: Boolean) {
    val seasonAndEpisodeText = remember(episode.showMeta?.episodeNo, episode.showMeta?.seasonNo) {
        episode.showMeta?.formatSeasonEpisodeNumber(stringProvider) ?: ""
    }

    Column(
        modifier = Modifier,
    ) {
        Spacer(modifier = Modifier.weight(1f))
        Text(
            modifier = Modifier.padding(start = 2.dp, bottom = 2.dp),
            text = seasonAndEpisodeText,
            color = if (isAvailable) white else grayDisabled,
            fontSize = 14.sp,
        )
    }
}

/**
 * Cropped backdrop image at the exact size the caller passes, so it matches the thumbnail Box and
 * the overlay.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun EpisodeImage(episode: Content, width: Dp, height: Dp) {
    GlideImage(
        modifier = Modifier
            .width(width)
            .height(height),
        model = episode.backdrop?.url,
        contentDescription = "",
        contentScale = ContentScale.Crop,
        transition = CrossFade,
    )
}

/**
 * 32dp dots icon that hands this episode to the caller's callback on click.
 */
@Composable
fun EpisodeMoreInfo(episode: Content, showMoreInfoEpisode: (Content) -> Unit) {
    Image(
        modifier = Modifier
            .padding(start = 12.dp)
            .size(32.dp)
            .clickableRipple(onClick = { showMoreInfoEpisode(episode) }),
        painter = painterResource(R.drawable.ic_more_dots),
        contentDescription = null,
    )
}

/**
 * Overlay over the episode thumbnail. AvailableIn shows the translated label and the time on two
 * centred lines, and the string is rebuilt only when the time changes. Every other state shows a
 * 32dp icon.
 */
@Composable
fun EpisodeOverlay(modifier: Modifier = Modifier, viewModel: DetailRootViewModel, availabilityState: AvailabilityState) {
    Box(
        modifier = modifier.background(black_60),
        contentAlignment = Alignment.Center
    ) {
        if (availabilityState is AvailabilityState.AvailableIn) {
            val availableInString = remember(availabilityState.time) { viewModel.stringProvider.tr(Translation.AVAILABLE_IN) +  "\n" + availabilityState.time }
            Text(
                text = availableInString,
                color = white,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        } else {
            // Available maps to play, Purchasable maps to shop, and any other state falls through
            // to the not-available icon.
            val overlayImage = when (availabilityState) {
                is AvailabilityState.Available -> R.drawable.ic_detail_play_overlay
                is AvailabilityState.Purchasable -> R.drawable.ic_shop
                else -> R.drawable.ic_not_available
            }

            // Tinting white with SrcAtop recolours only the icon's drawn pixels and leaves its
            // transparent areas untouched.
            Image(
                painter = painterResource(overlayImage),
                contentDescription = null,
                colorFilter = ColorFilter.tint(white, BlendMode.SrcAtop),
                modifier = Modifier.size(32.dp)
            )
        }
    }
}

/**
 * Title plus a wrapping row of tags. The title falls back from showMeta.shortTitle to title, then
 * to an empty string. Tags appear in order (recorded flag, duration, channel, start date), and
 * each one is omitted when its value is missing or empty. maxItemsInEachRow is unlimited, so only
 * the available width wraps tags onto a new line.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EpisodeMetadata(modifier: Modifier = Modifier, episode: Content, viewModel: DetailRootViewModel, isAvailable: Boolean) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(start = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = episode.showMeta?.shortTitle ?: episode.title ?: ""
        Text(
            text = title
            , color = if (isAvailable) white else grayDisabled
            , fontSize = 14.sp
        )
        FlowRow(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = Int.MAX_VALUE,
        ) {
            val shortActions = episode.shortActions
            // Counts as recorded when any short action has type SEND and isDeleteRecording set.
            // The check is recomputed only when the action list changes.
            val isRecorded = remember(shortActions) { shortActions?.firstOrNull { it.type == ActionType.SEND && it.isDeleteRecording } != null }

            if (isRecorded) {
                RecordFlag(viewModel.stringProvider)
            }

            // Each formatted value is remembered on the field it is built from, so formatting
            // reruns only when that field changes.
            val durationText = remember(episode.duration) { episode.getDurationAsString(viewModel.stringProvider, false) }

            if (durationText != null) {
                EpisodeMetadataText(text = durationText, isAvailable = isAvailable)
            }

            val channelTitle = episode.channelTitle
            if (!channelTitle.isNullOrEmpty()) {
                EpisodeMetadataText(text = channelTitle, isAvailable = isAvailable)
            }

            val startDateFormatted = remember(episode.metaStartDate) { episode.getStartDateFormatted() }

            if (startDateFormatted != null) {
                EpisodeMetadataText(
                    text = startDateFormatted,
                    isAvailable = isAvailable
                )
            }
        }
    }
}

@Composable
fun RecordFlag(stringProvider: StringProvider) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(2.dp))
            .background(gray300),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 6.dp),
            text = stringProvider.tr(Translation.RECORDED),
            color = Color.Black,
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Optional title above a horizontal row of items taken from subItems.nodes, where null means an
 * empty row. The 8dp top gap is applied only when a title exists. contentPadding insets the first
 * and last items by 16dp while still letting the row scroll to the edges.
 */
@Composable
fun ContentStrip(strip: Content, openItem: (Content) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        strip.title?.let { title ->
            StripTitle(title)
        }

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (strip.title != null) 8.dp else 0.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            val items = strip.subItems?.nodes ?: emptyList()
            items(
                items.size,
                key = { position ->
                    ContentStripIdSelector(items[position])
                },
            ) { position ->
                ContentStripItem(items, position, openItem)
            }
        }
    }
}

@Composable
fun StripTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        fontSize = 19.sp,
        color = white,
        fontWeight = FontWeight.W500,
    )
}

/**
 * 110dp-wide poster column. The 110x165 image is clipped to 12dp corners before the click
 * modifier, so the ripple follows the rounding. The title is held to one line.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun Poster(item: Content, openItem: (Content) -> Unit) {
    Column(
        modifier = Modifier.width(110.dp),
    ) {
        GlideImage(
            modifier = Modifier
                .width(110.dp)
                .height(165.dp)
                .clip(RoundedCornerShape(12.dp))
                .clickableRipple(onClick = { openItem(item) } ),
            model = item.poster?.url,
            contentDescription = "",
            contentScale = ContentScale.Crop,
            transition = CrossFade,
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 6.dp, top = 5.dp),
            text = item.title ?: "",
            color = gray300,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                brush = Brush.linearGradient(listOf(gray300, gray300, Color.Transparent))
            ),
        )
    }
}

@Composable
fun EpisodeMetadataText(text: String, isAvailable: Boolean) {
    Text(
        text = text,
        color = if (isAvailable) gray300 else grayDisabled,
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
    )
}

/**
 * Full-width season selector with zero content padding. The title, kept to one line, is followed
 * 10dp later by an arrow icon.
 */
@Composable
fun SelectSeasonButton(title: String, onClick: () -> Unit) {
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 32.dp),
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            containerColor = gray975,
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                fontSize = 19.sp,
                color = white,
                maxLines = 1,
            )

            Image(
                painter = painterResource(R.drawable.ic_detail_arrow),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
            )
        }
    }
}

/**
 * Two metadata rows. The first holds the year and the genres string, which is recomputed only when
 * the genre list changes. The second holds the duration, a read-only rating bar and a season
 * count. Each element appears only when its value is non-null.
 */
@Composable
fun DetailContentMetadata(data: Content, viewModel: DetailRootViewModel) {
    val genres = remember(data.genres) { data.genresAsString }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        data.showMeta?.year?.let { year ->
            DetailMetadataFirstRowText(year.toString())
        }
        genres?.let { genres ->
            DetailMetadataFirstRowText(genres)
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        (remember(data.duration) { data.getDurationAsString(viewModel.stringProvider, false) })?.let { duration ->
            DetailMetadataSecondRowText(duration)
        }

        // The rating is converted to Float for the bar. isIndicator is true and both change
        // callbacks are no-ops, so the bar only displays the value.
        data.rating?.let { rating ->
            RatingBar(
                value = rating.toFloat(),
                size = 13.dp,
                padding = 3.dp,
                isIndicator = true,
                style = RatingBarStyle.Fill(
                    activeColor = warning400,
                    inActiveColor = warning400_40
                ),
                onValueChange = ::ratingValueChanged,
                onRatingChanged = ::ratingChanged,
            )
        }

        // The count is read on every composition, and the translation reruns only when the count
        // changes.
        val seasonsTextCount = viewModel.seasons.value.count()
        val seasonsText = remember(seasonsTextCount) {
            // With three seasons, translate(SEASONS_COUNT_PLURAL, 3) is shown. With one or zero
            // seasons the text is null and nothing is added.
            if (seasonsTextCount > 1) {
                viewModel.stringProvider.translate(Translation.SEASONS_COUNT_PLURAL, seasonsTextCount)
            } else {
                null
            }
        }

        seasonsText?.let {
            DetailMetadataSecondRowText(seasonsText)
        }
    }
}

/**
 * The rating bar is an indicator only: it reports no changes.
 */
private fun ratingValueChanged(value: Float) {}

private fun ratingChanged(value: Float) {}

/**
 * First-row metadata text at weight W400.
 */
@Composable
fun DetailMetadataFirstRowText(text: String) {
    Text(
        text = text,
        color = gray200,
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
    )
}

/**
 * Second-row metadata text at weight W500, heavier than the first row.
 */
@Composable
fun DetailMetadataSecondRowText(text: String) {
    Text(
        text = text,
        color = gray200,
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
    )
}

/**
 * Adds one lazy item per episode with no key, so items are identified by position. Any state
 * remembered inside an item stays with its index when the episode list changes.
 */
fun LazyListScope.itemsEpisodes(viewModel: DetailRootViewModel, episodes: List<Content>, showMoreInfoEpisode: (Content) -> Unit) {
    items(
        episodes.count(),
    ) { position ->
        Episode(
            viewModel,
            episodes[position],
            showMoreInfoEpisode,
        )
    }
}
