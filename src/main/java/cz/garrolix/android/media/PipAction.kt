/*
 * Wraps picture-in-picture controls as RemoteActions that, when tapped, send a broadcast carrying
 * a fixed intent action. Each nested subclass supplies an icon, a title resource, a content
 * description and an intent action. The base initializer builds one RemoteAction from these during
 * construction. Because the constructor is private, only the nested Play, Disabled, Pause and Stop
 * classes can be created.
 */
package cz.garrolix.android.media

import android.app.Activity
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Intent
import android.graphics.drawable.Icon
import cz.garrolix.android.R

abstract class PipAction private constructor(activity: Activity, icon: Int, title: Int, contentDescription: String,
                                             intentAction: String) {

    val remoteAction: RemoteAction

    init {

        // FLAG_IMMUTABLE stops the receiver from altering the intent. All four actions share
        // REQUEST_CODE, so their PendingIntents are told apart only by intent action, and
        // FLAG_UPDATE_CURRENT reuses a matching one.
        remoteAction = RemoteAction(
            Icon.createWithResource(activity, icon),
            activity.resources.getString(title),
            contentDescription,
            PendingIntent.getBroadcast(activity, REQUEST_CODE, Intent(intentAction),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
    }

    class Play(activity: Activity) : PipAction(activity, R.drawable.ic_play_arrow_24dp, R.string.cast_play, ACTION_NAME, INTENT_ACTION) {

        companion object {
            /**
             * ACTION_NAME becomes the RemoteAction's content description as a fixed string, unlike
             * the title, which comes from resources.
             */
            const val ACTION_NAME = "PLAY"
            const val INTENT_ACTION = "cz.garrolix.android.PIP_PLAY"
        }
    }

    class Disabled(activity: Activity) : PipAction(activity, R.drawable.ic_play_arrow_grey600_24dp, R.string.cast_play, ACTION_NAME, INTENT_ACTION) {

        companion object {
            const val ACTION_NAME = "PLAY_DISABLED"
            const val INTENT_ACTION = "cz.garrolix.android.PIP_PLAY_DISABLED"
        }
    }

    class Pause(activity: Activity) : PipAction(activity, R.drawable.cast_ic_mini_controller_pause, R.string.cast_pause, ACTION_NAME, INTENT_ACTION) {

        companion object {
            const val ACTION_NAME = "PAUSE"
            const val INTENT_ACTION = "cz.garrolix.android.PIP_PAUSE"
        }
    }

    class Stop(activity: Activity) : PipAction(activity, R.drawable.cast_ic_mini_controller_stop, R.string.cast_stop, ACTION_NAME, INTENT_ACTION) {

        companion object {
            const val ACTION_NAME = "STOP"
            const val INTENT_ACTION = "cz.garrolix.android.PIP_STOP"
        }
    }

    companion object {
        /**
         * This single request code is shared by all four actions, so changing it does not separate
         * them from each other.
         */
        const val REQUEST_CODE = 112105112
    }
}
