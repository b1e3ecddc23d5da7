package cz.garrolix.android.ui.compose

import java.net.URLEncoder

open class ComposeNavigation(open val route: String) {

    /**
     * A null arg returns path unchanged. Otherwise every {…} placeholder is replaced with the same
     * URL-encoded value, in which spaces become '+'.
     */
    protected fun createStringArgRoute(path: String, arg: String?) = arg
        ?.let {
            URLEncoder.encode(it, Charsets.UTF_8.name())
        }
        ?.let { Regex("""\{.+?\}""").replace(path, it) } ?: path
}
