/*
 * Lets Moshi handle the Program interface through the IpProgram adapter taken from the injected
 * Moshi. Writing casts the value, so a non-null Program that is not an IpProgram throws
 * ClassCastException.
 */
package cz.garrolix.android.entities.adapter.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import cz.garrolix.android.entities.playbase.IpProgram
import cz.garrolix.android.entities.playbase.Program

/**
 * Adapter which reads and writes a Program as an IpProgram.
 */
class ProgramJsonAdapter(private val moshi: Moshi) {
    /**
     * Unlike toJson below, this accepts a null Program and passes it on to the IpProgram adapter.
     */
    @ToJson
    private fun writeJson(writer: JsonWriter, value: Program?) {
        moshi.adapter(IpProgram::class.java).toJson(writer, value as IpProgram?)
    }

    fun toJson(value: Program): String {
        return moshi.adapter(IpProgram::class.java).toJson(value as IpProgram)
    }

    @FromJson
    fun fromJson(reader: JsonReader): Program? {
        return moshi.adapter(IpProgram::class.java).fromJson(reader) as Program?
    }
}
