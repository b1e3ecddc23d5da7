package cz.garrolix.android.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process

/**
 * Bundle and intent keys; their values must stay stable across restarts.
 */
private const val KEY_MAIN_PROCESS_PID = "phoenix_main_process_pid"
private const val KEY_RESTART_INTENTS = "phoenix_restart_intents"

/**
 * Restarts the application: a short-lived activity in its own process ends the main process and
 * starts the app again with the given intents (by default the app's launch intent).
 * Declared in the manifest with its own process (":phoenix").
 */
class ProcessPhoenix : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Process.killProcess(intent.getIntExtra(KEY_MAIN_PROCESS_PID, -1))
        val intents = intent.getParcelableArrayListExtra<Intent>(KEY_RESTART_INTENTS).orEmpty()
        startActivities(intents.toTypedArray())
        finish()
        Process.killProcess(Process.myPid())
    }

    companion object {

        @JvmStatic
        fun triggerRebirth(context: Context) {
            triggerRebirth(context, getRestartIntent(context))
        }

        @JvmStatic
        fun triggerRebirth(context: Context, vararg nextIntents: Intent) {
            require(nextIntents.isNotEmpty()) { "intents cannot be empty" }
            nextIntents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val intent = Intent(context, ProcessPhoenix::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putParcelableArrayListExtra(KEY_RESTART_INTENTS, ArrayList(nextIntents.asList()))
                .putExtra(KEY_MAIN_PROCESS_PID, Process.myPid())
            context.startActivity(intent)
        }

        /**
         * The launcher intent of this package; TV builds start from the leanback launcher.
         */
        private fun getRestartIntent(context: Context): Intent {
            val packageManager = context.packageManager
            return packageManager.getLaunchIntentForPackage(context.packageName)
                ?: packageManager.getLeanbackLaunchIntentForPackage(context.packageName)
                ?: throw IllegalStateException("Unable to determine default activity for ${context.packageName}")
        }
    }
}
