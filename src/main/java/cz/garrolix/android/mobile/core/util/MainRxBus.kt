/*
 * Gathers the app's event channels in one object, so every class that injects it posts to and
 * listens on the same message instances. The @Singleton scope and @Inject constructor give one
 * instance per singleton component. RxBusEmptyMessage channels carry no payload and only signal
 * that something happened. RxBusMessage channels carry a typed value such as a Boolean, a String
 * or one of the event classes. All channels are val fields created with the bus, so posters and
 * subscribers reach each other only through this shared instance.
 */
package cz.garrolix.android.mobile.core.util

import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.queue.LocalEpg
import cz.garrolix.android.common.rx.RxBusEmptyMessage
import cz.garrolix.android.common.rx.RxBusMessage
import cz.garrolix.android.common.rx.RxBusOptionalMessage
import cz.garrolix.android.entities.marketing_messages.MarketingMessage
import cz.garrolix.android.entities.shopping.ShoppingItemChannel
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.mobile.core.entity.PinAction
import cz.garrolix.android.mobile.core.entity.VodShoppingItem
import cz.garrolix.android.mobile.core.event.DetailEvent
import cz.garrolix.android.mobile.core.event.OpenWebPageEvent
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.event.ShowMessageEvent
import cz.garrolix.android.mobile.core.event.ShowMobileDataDialogEvent
import cz.garrolix.android.mobile.core.event.VodCategoryClickedEvent

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MainRxBus @Inject constructor() {

    val epgParsedEvent = RxBusEmptyMessage()

    val resumePlaybackEvent = RxBusEmptyMessage()

    val pausePlaybackEvent = RxBusEmptyMessage()

    val toolbarTitleChangedEvent = RxBusEmptyMessage()

    val rightDrawerOpenableChangedEvent = RxBusEmptyMessage()

    val userLogoutEvent = RxBusEmptyMessage()

    val lockScreenEvent = RxBusMessage<Boolean>()

    val pipActionsRefreshEvent = RxBusEmptyMessage()

    val homeButtonEvent = RxBusEmptyMessage()

    /**
     * A ShowMessageEvent built from an exception alone arrives as Type.ERROR with a null message.
     */
    val showMessageEvent = RxBusMessage<ShowMessageEvent>()

    val showMobileDataDialogEvent = RxBusMessage<ShowMobileDataDialogEvent>()

    val forceFullscreenModeInVideoEvent = RxBusEmptyMessage()

    val localEpgConfigEvent = RxBusMessage<LocalEpg>()

    /**
     * In the payload, forceFullscreen is true unless the poster passes false, and
     * playCollectorData may be null.
     */
    val requestPlaybackEvent = RxBusMessage<RequestPlaybackEvent>()

    val showPinDialogEvent = RxBusMessage<PinAction>()

    val networkChangeEvent = RxBusMessage<Boolean>()

    val vodShoppingItemClickedEvent = RxBusMessage<VodShoppingItem>()

    val orderStatusChangedEvent = RxBusMessage<String>()

    val vodCategoryClickedEvent = RxBusMessage<VodCategoryClickedEvent>()

    val changeFullScreenModeEvent = RxBusMessage<Boolean>()

    val toolbarIconsChangedEvent = RxBusEmptyMessage()

    /**
     * Parameters added with withParameter live in the event's mutable map, and subscribers read
     * them from the same object that was posted.
     */
    val openWebPageEvent = RxBusMessage<OpenWebPageEvent>()

    val vodShoppingItemChannelClickedEvent = RxBusMessage<ShoppingItemChannel>()

    /**
     * ScreenType comes from this package, because it is not imported.
     */
    val continueFromCompletedOrderEvent = RxBusMessage<ScreenType>()

    val playbackChangedEvent = RxBusMessage<Playback>()

    /**
     * This is the only channel built on RxBusOptionalMessage; every other channel uses
     * RxBusEmptyMessage or RxBusMessage.
     */
    val playbackCompletedEvent = RxBusOptionalMessage<Playback>()

    val favoritesChangedEvent = RxBusEmptyMessage()

    val vodEntryBuyButtonClickedEvent = RxBusMessage<VodEntry>()

    val musicNoisyEvent = RxBusEmptyMessage()

    /**
     * Besides the id and PlayCollectorData, a DetailEvent may carry a backAction lambda.
     */
    val openDetailEvent = RxBusMessage<DetailEvent>()

    /**
     * Its deprecation warning points posters to openDetailEvent; this channel carries a bare
     * VodEntry instead of a DetailEvent.
     */
    @Deprecated("Use openDetailEvent event only.")
    val openFallbackDetailEvent = RxBusMessage<VodEntry>()

    val openMarketingMessageDetailEvent = RxBusMessage<MarketingMessage>()

    val screenOrientationRefreshEvent = RxBusEmptyMessage()

    val onChildLockSuccessEvent = RxBusMessage<Int>()

    val closeAllDetails = RxBusEmptyMessage()

    val goHomeEvent = RxBusEmptyMessage()

    val goBackEvent = RxBusEmptyMessage()

    val channelListLayoutChangedEvent = RxBusEmptyMessage()

    val openSearchEvent = RxBusEmptyMessage()

    val playlistParsedEvent = RxBusEmptyMessage()

    val snackBarMessageEvent = RxBusMessage<String>()

    val hideActionsBottomSheetEvent = RxBusEmptyMessage()

    val showRateAppBottomSheetEvent = RxBusEmptyMessage()

    val hideRateAppBottomSheetEvent = RxBusEmptyMessage()

    val refreshRateAppBottomSheetEvent = RxBusEmptyMessage()

    val showPermissionBottomSheetEvent = RxBusEmptyMessage()

    val hidePermissionBottomSheetEvent = RxBusEmptyMessage()

    val turnOnPermissionBottomSheetEvent = RxBusEmptyMessage()

    val destroyAudioService = RxBusEmptyMessage()

    val updateAudioService = RxBusEmptyMessage()
}
