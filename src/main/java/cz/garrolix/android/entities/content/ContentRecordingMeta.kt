package cz.garrolix.android.entities.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * @param start - start of recording
 * @param end - end of recording
 * @param channel - Content of the channel used for the recording
 * @param obsolete_event - the event, which the recording was made from. The object can be `null`.
 */
@JsonClass(generateAdapter = true)
data class ContentRecordingMeta(
    val start: Double? = null,
    val end: Double? = null,
    val channel: Content? = null,
    @Deprecated("Available only for AppApi Bridge.")
    val obsolete_event: Content? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Each nullable field is written as a 0/1 flag followed by the value only when the flag is 1;
    // CREATOR must read in this exact order.
    if (start == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeDouble(start)
    }
    if (end == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeDouble(end)
    }
    if (channel == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The nested Content is written inline instead of through writeParcelable, so CREATOR reads
      // it back with Content.createFromParcel.
      channel.writeToParcel(out, flags)
    }
    if (obsolete_event == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      obsolete_event.writeToParcel(out, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<ContentRecordingMeta> {
    /**
     * The named arguments are evaluated in source order, which matches the write order: start,
     * end, channel, obsolete_event.
     */
    override fun createFromParcel(parcel: Parcel) = ContentRecordingMeta(
        start = if (parcel.readInt() == 0) null else parcel.readDouble(),
        end = if (parcel.readInt() == 0) null else parcel.readDouble(),
        channel = if (parcel.readInt() == 0) null else Content.createFromParcel(parcel),
        obsolete_event = if (parcel.readInt() == 0) null else Content.createFromParcel(parcel)
    )

    override fun newArray(size: Int) = arrayOfNulls<ContentRecordingMeta>(size)
  }
}
