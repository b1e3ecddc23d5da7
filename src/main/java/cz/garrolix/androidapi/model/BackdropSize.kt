/*
 * Two backdrop sizes, each carrying an integer size value.
 */
package cz.garrolix.androidapi.model

enum class BackdropSize (val size: Int) {
    MEDIUM(640), HIGH(1280)
}
