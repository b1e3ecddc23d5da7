/*
 * Defines the closed set of PVR action buttons, where each subclass fixes a drawable icon and a
 * Translation label through the parent constructor. Buttons are Parcelable, so they can travel in
 * a Bundle. The subclasses declare no equals, so two instances compare by identity; a button's
 * kind is tested with is, not ==.
 */
package cz.garrolix.android.screens.pvr.buttons

import android.os.Parcelable

import androidx.annotation.DrawableRes

import cz.garrolix.android.R
import cz.garrolix.android.common.translations.Translation

import kotlinx.parcelize.Parcelize

sealed class PvrButton(
    @DrawableRes
    val icon: Int,
    val name: Translation
): Parcelable {

    /**
     * The subclass has no constructor properties, so nothing is written to the parcel; icon and
     * name come back from the subclass's fixed constructor arguments.
     */
    @Parcelize
    class Cancel: PvrButton(R.drawable.ic_detail_action_cancel, Translation.CANCEL)
    @Parcelize
    class Delete: PvrButton(R.drawable.ic_detail_action_remove, Translation.REMOVE)
    /**
     * Delete, DeleteAll and DeleteEpisode share one icon and differ only in their label.
     */
    @Parcelize
    class DeleteAll: PvrButton(R.drawable.ic_detail_action_remove, Translation.DELETE_ALL_RECORDS)
    @Parcelize
    class DeleteEpisode: PvrButton(R.drawable.ic_detail_action_remove, Translation.DELETE_EPISODE)
    @Parcelize
    class Play: PvrButton(R.drawable.ic_detail_action_play, Translation.PLAY)
    @Parcelize
    class Prolong: PvrButton(R.drawable.ic_detail_action_prolong, Translation.PROLONG)
    @Parcelize
    class ProlongAll: PvrButton(R.drawable.ic_detail_action_prolong, Translation.PROLONG_ALL)
    @Parcelize
    class RecordSeries: PvrButton(R.drawable.ic_record_series, Translation.RECORD_SERIES)
    @Parcelize
    class StopAndDelete: PvrButton(R.drawable.ic_detail_stop_recording, Translation.STOP_RECORDING_DELETE_ALL_RECORDS)
    /**
     * StopAndDelete and StopRecording share the stop icon, so their labels are the only visible
     * difference.
     */
    @Parcelize
    class StopRecording: PvrButton(R.drawable.ic_detail_stop_recording, Translation.STOP_RECORDING)
}
