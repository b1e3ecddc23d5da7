/*
 * Builds a view intent for the store details page of the injected release package name.
 */
package cz.garrolix.android.common.util

import android.content.Intent
import android.net.Uri

import javax.inject.Inject
import javax.inject.Named

class StoreUtil @Inject constructor(
        @Named("package_name_release") private val packageNameRelease: String,
        @Named("use_play_store_intent_only") private val usePlayStoreIntentOnly: Boolean
) {

    /**
     * Creates an intent that opens the store page of the release package.
     */
    fun createThisPackageStoreViewIntent(): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageNameRelease))
        // When the flag is set, only the Play Store app can handle the intent, instead of any app
        // that handles market links.
        if (usePlayStoreIntentOnly) {
            intent.setPackage("com.android.vending")
        }
        return intent
    }
}
