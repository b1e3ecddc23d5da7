package cz.garrolix.android.ui.compose

import android.net.Uri

open class ComposeNavigation(open val route: String) {

    /**
     * A null arg returns path unchanged. Otherwise every {…} placeholder is replaced with the same
     * URI-encoded value, which navigation decodes back to the arg.
     */
    protected fun createStringArgRoute(path: String, arg: String?) = arg
        ?.let {
            Uri.encode(it)
        }
        ?.let { Regex("""\{.+?\}""").replace(path, it) } ?: path
}
