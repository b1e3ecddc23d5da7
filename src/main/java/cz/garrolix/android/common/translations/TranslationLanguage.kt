/*
 * Holds one translation language (code, display name, plural-form count and formula) that Moshi
 * can read from JSON and Android can pass in a Parcel. Reading from a Parcel must follow the exact
 * order written by writeToParcel.
 */
package cz.garrolix.android.common.translations

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TranslationLanguage (
        val code: String?,
        val name: String? = null,
        val pluralForms: Int? = null,
        val pluralFormula: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        // A null pluralForms becomes a single 0 flag, and a non-null one becomes a 1 followed by
        // the value, so the reader checks the flag before reading a value.
        if (pluralForms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pluralForms)
        }
        parcel.writeString(pluralFormula)
    }

    companion object CREATOR : Parcelable.Creator<TranslationLanguage> {
        override fun createFromParcel(parcel: Parcel): TranslationLanguage {
            // Arguments are evaluated top to bottom, so the reads follow the written field order.
            return TranslationLanguage(
                    code = parcel.readString(),
                    name = parcel.readString(),
                    pluralForms = if (parcel.readInt() == 0) null else parcel.readInt(),
                    pluralFormula = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TranslationLanguage?> {
            return arrayOfNulls(size)
        }
    }
}
