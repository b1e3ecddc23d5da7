/*
 * Describes the video player screen. Its toolbar title, icons and right-drawer availability are
 * read live from the current playback state in the fragment's view model, so they follow what is
 * playing. On hide it posts the current connection state to the bus. On destroy it signals the
 * home button and then releases the player.
 */
package cz.garrolix.android.screenmanager.screens

import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screens.video.VideoFragment
import cz.garrolix.android.util.ToolbarTitle
import cz.garrolix.android.utils.netinfo.NetInfo
import javax.inject.Inject

@AutoFactory
class VideoScreen @Inject constructor(
    @Provided private val netInfo: NetInfo,
    @Provided private val mainRxBus: MainRxBus
): Screen<VideoFragment>() {

    override val tag = ScreenType.VIDEO

    override fun newFragmentInstance() = VideoFragment()

    override val toolbarTitle: ToolbarTitle
        get() {
            val playback = retrieveFragmentInstance().viewModel.currentPlaybackState.value
            // With no playback state, the title falls back to the activity's default title.
            return if (playback == null) {
                MainActivityViewModel.Default.toolbarTitle
            } else {
                // A playable without a title gives an empty title, not the default one.
                ToolbarTitle(playback.playable.title ?: "")
            }
        }

    override val toolbarIcons: Set<MainActivityViewModel.ToolbarIcon>
        get() {
            val playback = retrieveFragmentInstance().viewModel.currentPlaybackState.value
            val icons = TOOLBAR_ICONS_COMMON + MainActivityViewModel.ToolbarIcon.HOME
            // Example: while something plays, the icons are the common set plus HOME plus
            // PROGRAMS; with nothing playing, they are only the common set plus HOME.
            return if (playback == null) icons else icons + MainActivityViewModel.ToolbarIcon.PROGRAMS
        }

    override val isRightDrawerOpenable: Boolean
        get() = retrieveFragmentInstance().viewModel.currentPlaybackState.value != null

    override fun onHide() {
        mainRxBus.networkChangeEvent.post(netInfo.isConnected)
    }

    override fun onDestroy() {
        mainRxBus.homeButtonEvent.post()
        retrieveFragmentInstance().releasePlayer()
    }

    override val isToolbarOverlapping = true

    override val isUnique = true
}
