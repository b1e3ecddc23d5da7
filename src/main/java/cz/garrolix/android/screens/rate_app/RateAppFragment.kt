/*
 * Hosts a rate-the-app flow as Compose UI inside a fragment: it draws either the rating screen or
 * the bad-rating screen from the view model's current screen state and sends each user choice back
 * as a view model call. Review requests from the view model are collected for as long as the
 * composition lives. Each request has one of three outcomes: hide the sheet on error, hide it and
 * open a fallback intent, or launch the review flow and hide the sheet once that flow finishes.
 * The fragment keeps no state of its own.
 */
package cz.garrolix.android.screens.rate_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import cz.garrolix.android.screens.rate_app.screens.BadRatingScreen
import cz.garrolix.android.screens.rate_app.screens.RatingScreen
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class RateAppFragment: Hilt_RateAppFragment() {

    /**
     * Scoped to this fragment through viewModels(), so screen state outlives view recreation while
     * the fragment instance lives.
     */
    private val viewModel: RateAppViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val scrollState = rememberScrollState()
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .wrapContentHeight()
                        .padding(top = 36.dp, bottom = 32.dp)
                    ,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The Closed state draws nothing, which leaves the column empty.
                    when(val state = viewModel.rateScreenState.value) {
                        is RateScreenState.Rating -> RatingScreen(
                            state,
                            viewModel.stringProvider , {
                                viewModel.greatOptionSelected()
                            }, {
                                viewModel.notGreatOptionSelected()
                            }, {reason ->
                                viewModel.dismissOptionSelected(reason)
                            }
                        )
                        is RateScreenState.BadRating -> BadRatingScreen(
                            viewModel.stringProvider,
                            {
                                viewModel.closeOptionSelected()
                            }
                        )
                        RateScreenState.Closed -> {}
                    }
                }

                // Keying on Unit starts the collection once when this composition enters and
                // cancels it when the composition is disposed, so recompositions do not add
                // duplicate collectors.
                LaunchedEffect(key1 = Unit) {
                    viewModel.showReviewEvent.onEach {
                        handleReviewRequest(it)
                    }.launchIn(this)
                }
            }
        }
    }

    /**
     * Every branch ends in hideRateAppBottomSheet; only the timing differs.
     */
    private fun handleReviewRequest(ratingRequest: RatingRequest) {
        when(ratingRequest) {
            is RatingRequest.Error -> {
                viewModel.hideRateAppBottomSheet()
            }
            is RatingRequest.Fallback -> {
                viewModel.hideRateAppBottomSheet()
                // The sheet is hidden before the fallback intent starts, so it is not left open
                // behind the launched screen.
                startActivity(ratingRequest.intent)
            }
            is RatingRequest.Success -> {
                // requireActivity throws if the fragment is no longer attached when a Success
                // request arrives.
                val flow = viewModel.reviewManager.launchReviewFlow(requireActivity(), ratingRequest.reviewInfo)
                // The complete listener fires on success and on failure alike, so the sheet is
                // hidden whatever the review flow's result.
                flow.addOnCompleteListener {
                    viewModel.hideRateAppBottomSheet()
                }
            }
        }
    }

}
