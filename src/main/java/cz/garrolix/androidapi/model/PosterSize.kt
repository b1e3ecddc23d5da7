/*
 * Two fixed size choices; HIGH's value, 512, is double LOW's 256.
 */
package cz.garrolix.androidapi.model

enum class PosterSize(val size: Int) {
    LOW(256),
    HIGH(512)
}
