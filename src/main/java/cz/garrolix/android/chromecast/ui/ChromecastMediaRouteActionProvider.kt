/*
 * Supplies the cast button for a menu action: every button it creates or returns gets its cast
 * indicator tinted lightest_grey, and the button created as the action view gets the provider's
 * dialog factory. The factory starts as the shared ChromecastMediaRouteDialogFactory.default
 * instance, whose chooser and controller fragments apply the app's colours. setDialogFactory
 * replaces the factory and forwards it to a button that already exists.
 */
package cz.garrolix.android.chromecast.ui

import android.content.Context
import android.view.View

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.app.MediaRouteDialogFactory

import cz.garrolix.android.R

import timber.log.Timber

/**
 * Implementation of ActionProvider that tints the cast icon and replaces the dialog factory
 */
class ChromecastMediaRouteActionProvider(context: Context): MediaRouteActionProvider(context) {
    /**
     * Dialog factory used to open dialogs in our own theme
     */
    private var dialogFactory: MediaRouteDialogFactory = ChromecastMediaRouteDialogFactory.default

    override fun onCreateActionView(): View {
        // The cast is needed because the base method returns a plain View; assigning the factory
        // here makes dialogs opened from this button come from the stored factory rather than the
        // library default.
        val mediaRouteButton: MediaRouteButton =
            super.onCreateActionView() as MediaRouteButton
        mediaRouteButton.dialogFactory = dialogFactory
        return mediaRouteButton
    }

    /**
     * We need to override those two methods to tint icon
     */
    override fun onCreateMediaRouteButton(): MediaRouteButton {
        val mediaRouteButton = super.onCreateMediaRouteButton()
        tintMenuItemCastIcon(mediaRouteButton)
        return mediaRouteButton
    }

    override fun getMediaRouteButton(): MediaRouteButton? {
        // Tinting runs on each call, so every read of mediaRouteButton, including the one in
        // setDialogFactory, resolves a fresh indicator and sets it on the button.
        val mediaRouteButton =  super.getMediaRouteButton()
        tintMenuItemCastIcon(mediaRouteButton)
        return mediaRouteButton
    }

    /**
     * Tints the button's remote indicator icon
     */
    private fun tintMenuItemCastIcon(mediaRouteButton: MediaRouteButton?) {
        if (mediaRouteButton == null) {
            return
        }
        // The stock indicator is read from the button style in the library's MediaRouter theme, so
        // only its colour differs from the one the button would otherwise show.
        val styledContext = ContextThemeWrapper(context, androidx.mediarouter.R.style.Theme_MediaRouter)
        val styledAttributes = styledContext.obtainStyledAttributes(
            null,
            androidx.mediarouter.R.styleable.MediaRouteButton,
            androidx.mediarouter.R.attr.mediaRouteButtonStyle,
            0
        )
        val indicatorDrawable = styledAttributes.getDrawable(
            androidx.mediarouter.R.styleable.MediaRouteButton_externalRouteEnabledDrawable
        )
        // The attributes are recycled as soon as the drawable has been read; the drawable itself
        // stays usable afterwards.
        styledAttributes.recycle()
        if (indicatorDrawable == null) {
            return
        }
        DrawableCompat.setTint(indicatorDrawable, ContextCompat.getColor(context, R.color.lightest_grey))
        // Copying the button's current drawable state makes the new indicator show the same state
        // as the one it replaces.
        indicatorDrawable.setState(mediaRouteButton.drawableState)
        mediaRouteButton.setRemoteIndicatorDrawable(indicatorDrawable)
    }

    override fun setDialogFactory(factory: MediaRouteDialogFactory) {
        Timber.d("#THEMED_MR - Set dialog factory")
        dialogFactory = factory
        mediaRouteButton?.setDialogFactory(factory)
    }

    override fun getDialogFactory(): MediaRouteDialogFactory {
        return dialogFactory
    }
}
