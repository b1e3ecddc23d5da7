/*
 * Holds the optional service blocks of a user's info, is parcelable for Android, is mapped to JSON
 * through Moshi, and answers presence and on/off questions about these blocks. The Defined checks
 * only test that a block exists. The Enabled checks also need its enabled value to equal true, so
 * a missing block or an unset value reads as off.
 */
package cz.garrolix.android.entities.userinfo

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.userinfo.services.Collector
import cz.garrolix.android.entities.userinfo.services.GenericService
import cz.garrolix.android.entities.userinfo.services.ProviderService
import cz.garrolix.android.entities.userinfo.services.PushNotifications
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Services(
    val vod: GenericService? = null,
    val radio: GenericService? = null,
    val tv: GenericService? = null,
    val pvr: GenericService? = null,
    val webViewProvider: ProviderService? = null,
    val vastProvider: ProviderService? = null,
    val collector: Collector? = null,
    val marketingMessages: GenericService? = null,
    val pushNotifications: PushNotifications? = null,
    val useLcn: GenericService? = null
) : Parcelable {

    /**
     * Radio may be defined yet disabled; use isRadioEnabled when it must be active.
     */
    fun isRadioDefined() : Boolean =
        radio != null

    /**
     * Comparing with true turns a null vod or a null value into false instead of an error.
     */
    fun isVodEnabled(): Boolean =
        vod?.enabled == true

    /**
     * The record checks look at pvr, as there is no field named record.
     */
    fun isRecordDefined(): Boolean =
        pvr != null

    fun isTvDefined(): Boolean =
        tv != null

    fun isTvEnabled() : Boolean =
        tv?.enabled == true

    fun isRadioEnabled() : Boolean =
        radio?.enabled == true

    fun isRecordEnabled(): Boolean =
        pvr?.enabled == true

    fun isMarketingMessagesEnabled(): Boolean =
        marketingMessages?.enabled == true

    fun isLcnEnabled(): Boolean =
        useLcn?.enabled == true
}
