/*
 * Shared status and error fields, readable anywhere but assignable only within this class.
 */
package cz.garrolix.android.api_content

open class ContentBaseResponse {
    var status: Int? = null
        private set
    var error: String? = null
        private set
    var errorMsg: String? = null
        private set
}
