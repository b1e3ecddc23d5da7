/*
 * Translation payload of phrase keys to text plus an optional language, readable from JSON through
 * a Moshi-generated adapter and passed between Android components as a Parcelable.
 */
package cz.garrolix.android.common.translations

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TranslationBulk(
    val phrases: Map<String, String>,
    val language: TranslationLanguage?,
) : Parcelable {

    /**
     * Layout: entry count, then key and value for each entry, then a 0/1 flag followed by the
     * language only when the flag is 1; createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(phrases.size)
        phrases.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
        if (language == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            language.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TranslationBulk> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = TranslationBulk(
                parcel.readInt().let { size ->
                    LinkedHashMap<String?, String?>(size).apply {
                        repeat(size) {
                            put(parcel.readString(), parcel.readString())
                        }
                    }
                } as Map<String, String>,
                if (parcel.readInt() == 0) null else TranslationLanguage.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<TranslationBulk>(size)
        }
    }

}
