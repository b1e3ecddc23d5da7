/*
 * Pairs an optional Program with a RecordInfo and makes the pair Parcelable. Equality and hashing
 * look only at recordInfo, so two Records with the same recordInfo but different programs count as
 * equal.
 */
package cz.garrolix.android.entities.playbase

import android.os.Parcel
import android.os.Parcelable
import cz.garrolix.android.entities.pvr.RecordInfo

class Record(
        val program: Program?,
        val recordInfo: RecordInfo
    ) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Record

        if (recordInfo != other.recordInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return recordInfo.hashCode()
    }

    /**
     * The write order must match createFromParcel. The nullable program goes first through
     * writeParcelable, then recordInfo writes its own fields straight into the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(program, flags)
        recordInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Record> {
        override fun createFromParcel(parcel: Parcel): Record {
            // Reads back in write order. recordInfo is rebuilt by calling
            // RecordInfo.createFromParcel directly on the same parcel.
            return Record(
                parcel.readParcelable(Record::class.java.classLoader),
                RecordInfo.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Record?> {
            return arrayOfNulls(size)
        }
    }
}
