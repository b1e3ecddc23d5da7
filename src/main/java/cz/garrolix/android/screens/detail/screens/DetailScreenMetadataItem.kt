/*
 * Composable item that passes the Content and the shared DetailRootViewModel to
 * DetailContentMetadata and adds nothing of its own.
 */
package cz.garrolix.android.screens.detail.screens

import androidx.compose.runtime.Composable
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.screens.detail.DetailRootViewModel

@Composable
internal fun DetailScreenMetadataItem(data: Content, viewModel: DetailRootViewModel) {
    DetailContentMetadata(
        data = data,
        viewModel = viewModel
    )
}
