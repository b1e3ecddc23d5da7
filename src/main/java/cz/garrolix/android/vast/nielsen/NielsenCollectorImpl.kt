/*
 * Wraps a single AdScriptCollector. init creates it once and hands it this instance's player state
 * and i12n objects. The mute, volume, fullscreen and surface calls then write into those objects,
 * and no event is pushed. Each content change replaces the collector's contentMetadata with a
 * freshly built data object. onSendEvent pushes an event together with whatever metadata is
 * current at that moment. The VAST context from one onMainContentChanged overload only takes
 * effect when the broadcast overload runs afterwards. release drops the reference, so calls that
 * need the collector do nothing until init runs again.
 */
package cz.garrolix.android.vast.nielsen

import android.app.Activity
import com.ralsaro.adscriptapiclient.AdScriptCollector
import com.ralsaro.adscriptapiclient.AdScriptDataObject
import com.ralsaro.adscriptapiclient.AdScriptException
import com.ralsaro.adscriptapiclient.AdScriptI12n
import com.ralsaro.adscriptapiclient.AdScriptPlayerState
import cz.garrolix.android.entities.playable.AdPlayable
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.vast.model.VastContext
import cz.garrolix.android.vast.nielsen.utils.NielsenEventEnum
import javax.inject.Inject
import timber.log.Timber

/**
 * Feeds the AdScript collector with the content, player state and user data of the app.
 */
class NielsenCollectorImpl @Inject constructor() : NielsenCollector {

    /**
     * Null before init and after release; init and every collector call check it.
     */
    private var collector: AdScriptCollector? = null
    private var context: VastContext? = null
    /**
     * Created once and given to each collector that init builds. The state calls write here even
     * when no collector exists.
     */
    private val playerState = AdScriptPlayerState()
    private val i12n = AdScriptI12n()

    override fun init(activity: Activity) {
        // A second init while a collector exists is ignored, even from another activity.
        // activityName therefore keeps the first activity's class name.
        if (collector != null) return
        collector = AdScriptCollector(activity.packageName).apply {
            activityName = activity.javaClass.simpleName
            playerState = this@NielsenCollectorImpl.playerState
            i12n = this@NielsenCollectorImpl.i12n
            // Empty metadata is set up front, so contentMetadata exists before any content change.
            contentMetadata = AdScriptDataObject()
            // Runs last inside apply, after all the properties above have been assigned.
            init()
        }
    }

    override fun release() {
        collector = null
    }

    override fun onSessionStart() {
        collector?.sessionStart()
    }

    override fun setUserData(userId: String?, deviceId: String?, profileId: String?, email: String?) {
        // Slots are numbered from 1 in argument order: userId 1, deviceId 2, profileId 3, email 4.
        // A null is written as an empty string, so every call overwrites all four slots.
        listOf(userId, deviceId, profileId, email).forEachIndexed { i, value -> i12n.set(i + 1, value.orEmpty()) }
    }

    override fun onMainContentChanged(context: VastContext?) {
        // Only stored here; the next broadcast content change reads it. Passing null makes later
        // broadcasts fall back to the playable's channel id, with no program or crossId.
        this.context = context
    }

    override fun onMainContentChanged(playable: BroadcastPlayable) {
        // Channel id comes from the stored context when it has one, otherwise from the playable's
        // channel id. A missing duration ends up as length 0 in setContent.
        setContent(AdScriptDataObject.OBJ_TYPE_content, playable.id, playable.title, playable.duration?.standardSeconds) {
            set(AdScriptDataObject.FIELD_attribute, AdScriptDataObject.ATTRIBUTE_RegularProgram)
            set(AdScriptDataObject.FIELD_channelId, context?.channelId ?: playable.channel.id.toString())
            // program and crossId are added only when the context has them, so otherwise those
            // fields are simply absent.
            context?.program?.let { set(AdScriptDataObject.FIELD_program, it) }
            context?.crossId?.let { set(AdScriptDataObject.FIELD_crossId, it) }
        }
    }

    override fun onClientAdContentChanged(playable: AdPlayable) {
        // Asset id is akaCode when present, otherwise the playable id. The attribute is
        // adCategory, defaulting to Commercial. The VAST context is not used for ads.
        setContent(AdScriptDataObject.OBJ_TYPE_midroll, playable.akaCode ?: playable.id, playable.title, playable.duration?.standardSeconds) {
            set(AdScriptDataObject.FIELD_attribute, playable.adCategory ?: AdScriptDataObject.ATTRIBUTE_Commercial)
        }
    }

    /**
     * Each call builds a new data object, so no field from earlier content carries over. Without a
     * collector, the right-hand side is not evaluated, and the metadata is lost rather than kept
     * for the next init.
     */
    private fun setContent(type: String, assetId: String, title: String?, lengthS: Long?, extra: AdScriptDataObject.() -> Unit) {
        collector?.contentMetadata = AdScriptDataObject().apply {
            set(AdScriptDataObject.FIELD_assetId, assetId)
            set(AdScriptDataObject.FIELD_type, type)
            set(AdScriptDataObject.FIELD_title, title.orEmpty())
            set(AdScriptDataObject.FIELD_length, lengthS ?: 0L)
            // Runs after the common fields, so it can overwrite any of them.
            extra()
        }
    }

    override fun onSendEvent(event: NielsenEventEnum) {
        // A local copy allows non-null use. Before init or after release the event is dropped.
        val collector = collector ?: return
        try {
            collector.push(event.adScriptEvent, collector.contentMetadata)
        } catch (e: AdScriptException) {
            Timber.w(e)
        }
    }

    /**
     * Flags are written as 1 and 0, and only into playerState; these calls push no event.
     */
    override fun onMute() = playerState.set(AdScriptPlayerState.FIELD_muted, 1)
    override fun onUnMute() = playerState.set(AdScriptPlayerState.FIELD_muted, 0)
    override fun onVolumeChanged(volumePercent: Int) = playerState.set(AdScriptPlayerState.FIELD_volume, volumePercent)
    override fun onFullScreenActive() = playerState.set(AdScriptPlayerState.FIELD_fullscreen, 1)
    override fun onFullScreenInactive() = playerState.set(AdScriptPlayerState.FIELD_fullscreen, 0)

    /**
     * Both values are stored as separate fields of playerState.
     */
    override fun onPlayerSurfaceDimensionsChanged(width: Int, height: Int) {
        playerState.set(AdScriptPlayerState.FIELD_width, width)
        playerState.set(AdScriptPlayerState.FIELD_height, height)
    }
}
