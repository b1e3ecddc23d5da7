/*
 * Renders a scrolling column for the detail held by DetailRootViewModel. It shows the title, the
 * description when present, one row per more-info line and a close button that calls
 * onBackPressed. Because detail and moreInfo are read as state, the column recomposes when either
 * changes, and it asks the view model to load the more-info content when shown.
 */
package cz.garrolix.android.screens.detail.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrolix.android.components.PrimaryButton
import com.garrolix.android.components.PrimaryButtonColor
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.screens.detail.DetailRootViewModel
import theme.gray200
import theme.white

/**
 * The full description of the detail and the "more info" lines (origin, directors, actors ...),
 * which are loaded when the screen is shown.
 */
@Composable
fun MoreInfoScreen(viewModel: DetailRootViewModel) {
    val detail by viewModel.detail
    val moreInfo by viewModel.moreInfo

    // Keyed on the detail id, the load runs on entry and again only when the id changes, including
    // from null to a value; recompositions with the same id do not relaunch it.
    LaunchedEffect(detail?.id) {
        viewModel.getMoreInfoContent()
    }

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            // A missing detail shows an empty title instead of dropping the row.
            Text(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 24.dp),
                text = detail?.title ?: "",
                color = white,
                fontSize = 24.sp
            )
        }
        detail?.description?.let { description ->
            item { DetailDescription(description) }
        }
        // Each moreInfo line becomes its own row; an empty list adds no rows, leaving the close
        // button right after the description.
        items(moreInfo) { line ->
            Text(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 12.dp),
                text = line,
                color = gray200,
                fontSize = 14.sp
            )
        }
        item {
            Spacer(Modifier.height(24.dp))
            PrimaryButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = viewModel.stringProvider.tr(Translation.CLOSE),
                onClick = { viewModel.onBackPressed() },
                color = PrimaryButtonColor.Secondary
            )
        }
    }
}
