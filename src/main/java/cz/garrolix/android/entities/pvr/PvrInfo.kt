/*
 * Holds recording records and recording rules, answers lookups that link a program's event id to
 * them, and flattens both lists into an Android Parcel. Each lookup scans the records for the
 * first one whose events contain the id. Series checks then follow that record's ruleId into
 * rules. Record and Rule are parcelled by their own writeToParcel and rebuilt through their
 * CREATOR, so each write order must match its read order field for field.
 */
package cz.garrolix.android.entities.pvr

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import cz.garrolix.android.entities.playbase.Program

@JsonClass(generateAdapter = true)
class PvrInfo(val records: List<Record>, val rules: List<Rule>) : Parcelable {

    /**
     * Linear scan that returns the id of the first matching record. For records [id 5, events a
     * and b], the id b gives 5 and an unknown id gives null.
     */
    fun getRecordId(eventId: String): Long? = records.find { it.events.contains(eventId) }?.id

    /**
     * A null program, or a program whose eventId is null, yields null instead of failing.
     */
    fun getRecordId(program: Program?): Long? = program?.eventId?.let { getRecordId(it) }

    fun isEventRecorded(program: Program?): Boolean = program?.eventId?.let { isEventRecorded(it) } ?: false

    fun isEventRecorded(eventId: String): Boolean = records.any { record -> record.events.any { it == eventId } }

    fun isSeriesRecorded(program: Program?): Boolean {
        program?.eventId?.let { eventId ->
            return isSeriesRecorded(eventId)
        }
        return false
    }

    /**
     * True only when the first record holding the event has a ruleId, a rule with that id exists,
     * and that rule is not disabled. The inner return exits the whole function, so a missing
     * record, ruleId or rule falls through to false. Example: a record with ruleId 9 and rule 9
     * with disabled=false gives true.
     */
    fun isSeriesRecorded(eventId: String): Boolean {
        return records.firstOrNull { it.events.any { event -> event == eventId } }?.ruleId?.let ruleIdLet@{ ruleId ->
            rules.find { it.id == ruleId }?.let ruleLet@{ rule ->
                return !rule.disabled
            }
        } ?: false
    }

    override fun describeContents(): Int = 0

    /**
     * Layout is the records count, then each record, then the rules count, then each rule; Creator
     * reads back exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(records.size)
        for (record in records) {
            record.writeToParcel(dest, flags)
        }

        dest.writeInt(rules.size)
        for (rule in rules) {
            rule.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<PvrInfo> {
        override fun createFromParcel(parcel: Parcel): PvrInfo = PvrInfo(
            parcel.readInt().let { size ->
                ArrayList<Record>(size).apply {
                    for (i in 0 until size)
                        add(Record.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readInt().let { size ->
                ArrayList<Rule>(size).apply {
                    for (i in 0 until size)
                        add(Rule.CREATOR.createFromParcel(parcel))
                }
            })

        override fun newArray(size: Int): Array<PvrInfo?> = arrayOfNulls(size)
    }

    @JsonClass(generateAdapter = true)
    class Record(val id: Long, val events: List<String>, @AsBoolean val enabled: Boolean, val ruleId: Long?) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeStringList(events)
            // compareTo(false) maps true to 1 and false to 0, and createFromParcel reads any
            // nonzero value as true.
            dest.writeInt(enabled.compareTo(false))

            // The nullable ruleId is written behind a presence flag: either 1 followed by the
            // long, or a lone 0. createFromParcel tests this flag before reading the long.
            ruleId?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)
        }

        class Creator : Parcelable.Creator<Record> {
            override fun createFromParcel(parcel: Parcel): Record = Record(
                parcel.readLong(),
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong())

            override fun newArray(size: Int): Array<Record?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }

    @JsonClass(generateAdapter = true)
    class Rule(val id: Long, val type: String, @AsBoolean val disabled: Boolean, val mdbTitle: Long?) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeString(type)
            // Uses the same encoding as Record: disabled as 1 or 0, then mdbTitle behind a
            // presence flag.
            dest.writeInt(disabled.compareTo(false))

            mdbTitle?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)
        }

        class Creator : Parcelable.Creator<Rule> {
            override fun createFromParcel(parcel: Parcel): Rule = Rule(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong())

            override fun newArray(size: Int): Array<Rule?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
