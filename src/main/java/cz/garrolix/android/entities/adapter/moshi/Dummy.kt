/*
 * Shared constants; DateTimeJsonAdapter reads a JSON null as DATETIME and writes it back as null.
 */
package cz.garrolix.android.entities.adapter.moshi

import org.joda.time.DateTime

class Dummy {
    companion object {
        const val STRING = ""
        const val CONTENT_ID = ""
        val DATETIME = DateTime(1, 1, 1, 0, 0)
    }
}
