/*
 * Builds each backend call as an OkHttp Request and returns the reply as an RxJava Observable from
 * ApiRequestExecutor. Each public method names a path from ApiPaths and a list of name-value
 * pairs. url() joins them under the current apiUrl, drops pairs whose value is null and encodes
 * the rest through QueryParamFormatter; get() and post() wrap the result. The reply is read into a
 * model class and is often narrowed by a small function object, such as a Status-to-Boolean mapper
 * or a field extractor. Session calls go through auth() and authStatus(), the others through
 * execute(). finishPairingMac alone uses executeSigned, and getTimedData alone uses
 * executeTimeDataRequest.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.common.translations.TranslationBulk
import cz.garrolix.android.entities.AppConfig
import cz.garrolix.android.entities.Playlist
import cz.garrolix.android.entities.Status
import cz.garrolix.android.entities.StreamQuality
import cz.garrolix.android.entities.Time
import cz.garrolix.android.entities.drm.DrmRegistration
import cz.garrolix.android.entities.drm.RegisterForDrm
import cz.garrolix.android.entities.eventdetail.response.EpgEventWithSeries
import cz.garrolix.android.entities.homescreen.CategoryList
import cz.garrolix.android.entities.homescreen.contenthome.ContentHome
import cz.garrolix.android.entities.homescreen.recommendations.Recommendation
import cz.garrolix.android.entities.homescreen.recommendations.RecommendationInfo
import cz.garrolix.android.entities.login.DevicePairing
import cz.garrolix.android.entities.login.FinishPairing
import cz.garrolix.android.entities.login.PairingState
import cz.garrolix.android.entities.login.StartPairing
import cz.garrolix.android.entities.login.WebLoginToken
import cz.garrolix.android.entities.marketing_messages.Heartbeat
import cz.garrolix.android.entities.marketing_messages.MarketingMessage
import cz.garrolix.android.entities.mdb.MdbTitleInfo
import cz.garrolix.android.entities.pairing.PairDeviceResponse
import cz.garrolix.android.entities.parser.MoshiParser
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.TimeShift
import cz.garrolix.android.entities.profile.ForgottenPinResponse
import cz.garrolix.android.entities.profile.ProfileAvatar
import cz.garrolix.android.entities.profile.ProfileFull
import cz.garrolix.android.entities.profile.ProfileType
import cz.garrolix.android.entities.profile.UserProfilesResponse
import cz.garrolix.android.entities.pvr.Pvr
import cz.garrolix.android.entities.pvr.Pvr2Response
import cz.garrolix.android.entities.pvr.PvrInfo
import cz.garrolix.android.entities.shopping.ShoppingItem
import cz.garrolix.android.entities.shopping.ShoppingOrderStatus
import cz.garrolix.android.entities.timeddata.TimedData
import cz.garrolix.android.entities.userinfo.ActivatedServiceInfo
import cz.garrolix.android.entities.userinfo.UserInfo
import cz.garrolix.android.entities.userinfo.VoucherInfo
import cz.garrolix.android.entities.vod.VodCategory
import cz.garrolix.android.entities.vod.VodCategoryGroup
import cz.garrolix.android.entities.vod.VodCategoryWithEntries
import cz.garrolix.android.entities.vod.VodDatabase
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.entities.vod.VodEntryFull
import cz.garrolix.android.entities.vod.VodEvent
import cz.garrolix.android.entities.vod.VodEventStream
import cz.garrolix.androidapi.model.AddShoppingOrderItemResponse
import cz.garrolix.androidapi.model.BackdropSize
import cz.garrolix.androidapi.model.Capability
import cz.garrolix.androidapi.model.ChannelEpgResponse
import cz.garrolix.androidapi.model.ContinueWatchingResponse
import cz.garrolix.androidapi.model.CreateRuleResponse
import cz.garrolix.androidapi.model.DefaultProfileImagesResponse
import cz.garrolix.androidapi.model.DeviceLoginResponse
import cz.garrolix.androidapi.model.EpgResponse
import cz.garrolix.androidapi.model.IsPinValidResponse
import cz.garrolix.androidapi.model.MarketingMessagesResponse
import cz.garrolix.androidapi.model.PosterSize
import cz.garrolix.androidapi.model.ProfileIdResponse
import cz.garrolix.androidapi.model.RecordEventResponse
import cz.garrolix.androidapi.model.ReportProblemResponse
import cz.garrolix.androidapi.model.SearchEpgResponse
import cz.garrolix.androidapi.model.StreamQualitiesResponse
import cz.garrolix.androidapi.model.TranslationBody
import cz.garrolix.androidapi.model.UserProfileTypesResponse
import cz.garrolix.androidapi.model.VodCategoryEntriesResponse
import cz.garrolix.androidapi.model.VodCategoryFilter
import cz.garrolix.androidapi.model.VodCategoryGroupsResponse
import cz.garrolix.androidapi.model.VodFilterResponse
import cz.garrolix.androidapi.request.ApiRequestExecutor
import cz.garrolix.androidapi.util.ChannelSortHelper
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.joda.time.DateTime

/**
 * The REST API: each call builds its request below [apiUrl] on a path of [ApiPaths] and hands the
 * reply to the executor and the parser or mapper that reads it. Calls that need a session go
 * through executeAuth, which adds PHPSESSID.
 */
@Singleton
class Api @Inject constructor(
    private val requestExecutor: ApiRequestExecutor,
    @Named("deviceType") private val deviceType: String,
    @Named("apiUrl") var apiUrl: String,
    @Named("unit") var unit: String,
    @Named("onlyAccessibleVODs") private val onlyAccessibleVODs: Int,
    @Named("versionNameWithoutSuffix") private val versionNameWithoutSuffix: String,
    @Named("customizationId") private val customizationIdProvider: Provider<String>,
    @Named("languageCode") private val languageCode: String,
    @Named("appConfigSystemName") private val appConfigSystemName: String,
    private val moshiParser: MoshiParser
) {

    // region request building

    private fun url(path: String, params: List<Pair<String, Any?>>): String {
        // Adds a slash between base and path only when apiUrl has none at its end; e.g. "api"
        // becomes "api/" and "api/" stays as it is. apiUrl is a var, so each call reads its
        // current value.
        val base = if (apiUrl.endsWith("/")) apiUrl else "$apiUrl/"
        // Pairs with a null value are dropped, so optional arguments are left out of the query
        // rather than sent as the text "null". E.g. ("a" to 1, "b" to null, "c" to true) gives
        // "a=1&c=true", because QueryParamFormatter writes each value through toString().
        val query = params.filter { it.second != null }.joinToString("&", transform = QueryParamFormatter)
        // When every pair is dropped the query is empty and no "?" is appended, so path "time"
        // with no params yields just base + "time".
        return base + path + (if (query.isEmpty()) "" else "?$query")
    }

    /**
     * Builds a plain GET; the vararg pairs keep their order in the query string.
     */
    private fun get(path: String, vararg params: Pair<String, Any?>): Request =
        Request.Builder().url(url(path, params.toList())).build()

    /**
     * Same as get() but attaches body as a POST; query pairs still go in the URL, not in the body.
     */
    private fun post(path: String, body: RequestBody, vararg params: Pair<String, Any?>): Request =
        Request.Builder().url(url(path, params.toList())).post(body).build()

    /**
     * Joins capability names with commas using the name function each call supplies. An empty set
     * yields an empty string, which is not null, so it is still sent as an empty parameter.
     */
    private fun capabilitiesParam(capabilities: Set<Capability>, name: (Capability) -> CharSequence) =
        capabilities.joinToString(",", transform = name)

    /**
     * Runs a session request and parses the reply into modelClass. jsonKey defaults to null; only
     * getEpgEvent ("event") and topShows ("info") pass one.
     */
    private fun <T> auth(request: Request, modelClass: Class<T>, jsonKey: String? = null) =
        requestExecutor.executeAuth(request, modelClass, jsonKey)

    /**
     * Runs a session request, parses a Status and reduces it to a Boolean with mapper; used by
     * calls whose reply is only a success flag.
     */
    private fun authStatus(request: Request, mapper: (Status) -> Boolean): Observable<Boolean> =
        requestExecutor.executeAuth(request, Status::class.java).map { mapper(it) }

    /**
     * Like authStatus() but through execute() without a session; its callers pass deviceId and
     * password in the query instead.
     */
    private fun status(request: Request, mapper: (Status) -> Boolean): Observable<Boolean> =
        requestExecutor.execute(request, Status::class.java).map { mapper(it) }

    // endregion

    // region misc

    fun pingUrl(url: String): Observable<String> =
        requestExecutor.execute(Request.Builder().url(url).build(), VersionIdentity)

    /**
     * A getter, so every access builds and sends a fresh request instead of reusing one; the same
     * holds for the other Observable properties in this class.
     */
    val time: Observable<Time>
        get() = requestExecutor.execute(get(ApiPaths.TIME), Time::class.java)

    /**
     * customizationIdProvider.get() runs on every access, so a customization id changed after
     * injection is picked up; unit is a var and is also read at call time.
     */
    val appConfig: Observable<AppConfig>
        get() = requestExecutor.execute(get(ApiPaths.APP_CONFIG,
            "system" to appConfigSystemName,
            "version" to versionNameWithoutSuffix,
            "deviceType" to deviceType,
            "customization" to customizationIdProvider.get(),
            "unit" to unit), AppConfig::class.java)

    /**
     * The customizationId and languageCode parameters shadow the injected fields, so the query
     * carries the caller's values, not the ones given at construction.
     */
    fun getTranslations(translationIds: List<String>, customizationId: String, languageCode: String): Observable<TranslationBulk> {
        // Serializes the id list to a JSON string with MoshiParser; the string is sent as the POST
        // body with the companion's JSON media type.
        val body = moshiParser.parse(TranslationBody(translationIds), TranslationBody::class.java)
        return requestExecutor.execute(post(ApiPaths.TRANSLATIONS, body.toRequestBody(JSON),
            "customization" to customizationId, "lang" to languageCode), TranslationBulk::class.java)
    }

    /**
     * Sent with the session. VersionIdentity returns its input unchanged, so the Observable
     * carries the string that the executor produces.
     */
    fun reportVersion(version: String): Observable<String> =
        requestExecutor.executeAuth(get(ApiPaths.REPORT_VERSION, "version" to version), VersionIdentity)

    /**
     * Sent without a session; the stack trace goes in the form body, and a null deviceId is left
     * out of the query. A reply whose continueLogging is null maps to false.
     */
    fun reportProblem(stackTrace: String, deviceId: String?, version: String): Observable<Boolean> =
        requestExecutor.execute(post(ApiPaths.REPORT_PROBLEM, FormBody.Builder().add("trace", stackTrace).build(),
            "deviceId" to deviceId, "version" to version), ReportProblemResponse::class.java)
            .map { ReportProblemContinueLogging(it) ?: false }

    /**
     * The parameter languageCode, not the injected field of the same name, is sent as lang.
     */
    fun changeSessionLanguage(languageCode: String): Observable<Boolean> =
        authStatus(get(ApiPaths.SESSION_LANGUAGE, "lang" to languageCode), ChangeSessionLanguageIsSuccess)

    /**
     * Uses the given URL as it stands and bypasses url(), so neither apiUrl nor query encoding
     * applies; pingUrl works the same way.
     */
    fun getTimedData(url: String): Observable<TimedData> =
        requestExecutor.executeTimeDataRequest(Request.Builder().url(url).build())

    /**
     * GetStreamQualitiesQualities narrows the parsed response to a List of StreamQuality.
     */
    fun getStreamQualities(): Observable<List<StreamQuality>> =
        auth(get(ApiPaths.STREAM_QUALITIES), StreamQualitiesResponse::class.java).map(GetStreamQualitiesQualities)

    fun heartBeat(): Observable<Heartbeat> = auth(get(ApiPaths.HEARTBEAT), Heartbeat::class.java)

    /**
     * A getter that sends a new session request on every access; the reply is narrowed to a list
     * by GetMarketingMessagesMessages.
     */
    val marketingMessages: Observable<List<MarketingMessage>>
        get() = auth(get(ApiPaths.MARKETING_MESSAGES), MarketingMessagesResponse::class.java).map(GetMarketingMessagesMessages)

    // endregion

    // region login, pairing and devices

    fun deviceLogin(deviceId: String, password: String, version: String, capabilities: Set<Capability>): Observable<String> =
        requestExecutor.execute(get(ApiPaths.DEVICE_LOGIN,
            "deviceId" to deviceId,
            "password" to password,
            "version" to version,
            "lang" to languageCode,
            "unit" to unit,
            "capabilities" to capabilitiesParam(capabilities, DeviceLoginRequestCapabilityName)),
            DeviceLoginResponse::class.java).map(DeviceLoginSessionId)

    /**
     * Sent without a session. The password goes in the form body while login and ids go in the
     * query, and checkLimit is left out when it is null.
     */
    fun createPairing(email: String, password: String, securityUuid: String, checkLimit: Boolean?): Observable<DevicePairing> =
        requestExecutor.execute(post(ApiPaths.CREATE_PAIRING, FormBody.Builder().add("password", password).build(),
            "login" to email, "securityUuid" to securityUuid, "checkLimit" to checkLimit,
            "deviceType" to deviceType, "unit" to unit), DevicePairing::class.java)

    /**
     * Unlike createPairing, checkLimit here is non-null and so is always sent, and every value,
     * the token included, travels in the GET query.
     */
    fun createOAuthPairing(service: String, userId: String, authToken: String, securityUuid: String, checkLimit: Boolean): Observable<DevicePairing> =
        requestExecutor.execute(get(ApiPaths.CREATE_OAUTH_PAIRING, "service" to service, "userId" to userId,
            "token" to authToken, "securityUuid" to securityUuid, "checkLimit" to checkLimit,
            "deviceType" to deviceType, "unit" to unit), DevicePairing::class.java)

    /**
     * Both arguments are nullable, and a null one is dropped from the query; the Status reply is
     * reduced to its success flag without a session.
     */
    fun deletePairing(deviceId: String?, password: String?): Observable<Boolean> =
        status(get(ApiPaths.DELETE_PAIRING, "deviceId" to deviceId, "password" to password), DeletePairingIsSuccess)

    /**
     * deviceType and unit come from the injected values, as in the other pairing calls.
     */
    fun startPairing(product: String, securityUuid: String): Observable<StartPairing> =
        requestExecutor.execute(get(ApiPaths.START_PAIRING, "product" to product, "securityUuid" to securityUuid,
            "deviceType" to deviceType, "unit" to unit), StartPairing::class.java)

    /**
     * Sent without a session; the parsed PairingState is returned without any mapping.
     */
    fun pairingState(deviceId: String, password: String): Observable<PairingState> =
        requestExecutor.execute(get(ApiPaths.PAIRING_STATE, "deviceId" to deviceId, "password" to password), PairingState::class.java)

    /**
     * The mac goes both into the query and into executeSigned as a separate argument.
     */
    fun finishPairingMac(mac: String, product: String, securityUuid: String): Observable<FinishPairing> =
        requestExecutor.executeSigned(get(ApiPaths.FINISH_PAIRING_MAC, "mac" to mac, "product" to product,
            "securityUuid" to securityUuid, "deviceType" to deviceType, "unit" to unit), mac, FinishPairing::class.java)

    /**
     * Sent with the session; the PIN is a query parameter and the reply is returned without any
     * mapping.
     */
    fun pairDevice(pin: String): Observable<PairDeviceResponse> =
        auth(get(ApiPaths.PAIR_DEVICE, "pin" to pin), PairDeviceResponse::class.java)

    fun editDevice(deviceId: String, name: String): Observable<Status> =
        auth(get(ApiPaths.EDIT_DEVICE, "deviceId" to deviceId, "name" to name), Status::class.java)

    /**
     * deviceId is a Long here but a String in editDevice; both reach the query through toString().
     */
    fun removeDevice(deviceId: Long): Observable<Status> =
        auth(get(ApiPaths.REMOVE_DEVICE, "deviceId" to deviceId), Status::class.java)

    /**
     * Runs without a session and identifies the device by deviceId and password in the query; the
     * Status is reduced to its success flag.
     */
    fun changeEmail(deviceId: String, password: String, newEmail: String): Observable<Boolean> =
        status(get(ApiPaths.CHANGE_EMAIL, "deviceId" to deviceId, "password" to password, "email" to newEmail), ChangeEmailIsSuccess)

    fun resendActivationEmail(deviceId: String, password: String): Observable<Boolean> =
        status(get(ApiPaths.RESEND_ACTIVATION_EMAIL, "deviceId" to deviceId, "password" to password), ResendActivationEmailSuccess)

    /**
     * Uses the session, unlike changeEmail and resendActivationEmail, which pass deviceId and
     * password instead.
     */
    fun linkAccount(service: String, authToken: String): Observable<Boolean> =
        authStatus(get(ApiPaths.LINK_ACCOUNT, "service" to service, "token" to authToken), LinkAccountSuccess)

    /**
     * A null redirectUrl leaves the redirect parameter out of the query.
     */
    fun webLoginUsingToken(redirectUrl: String?): Observable<WebLoginToken> =
        auth(get(ApiPaths.WEB_LOGIN, "redirect" to redirectUrl), WebLoginToken::class.java)

    fun getUserInfo(): Observable<UserInfo> = auth(get(ApiPaths.USER_INFO), UserInfo::class.java)

    fun drmRegistration(drm: String): Observable<DrmRegistration> =
        auth(get(ApiPaths.DRM_REGISTRATION, "drm" to drm), DrmRegistration::class.java)

    fun registerForDrmDebug(type: String): Observable<RegisterForDrm> =
        auth(get(ApiPaths.DRM_DEBUG_REGISTER, "type" to type), RegisterForDrm::class.java)

    /**
     * UnregisterFromDrmDebugSuccess reduces the Status reply to isSuccess.
     */
    fun unregisterFromDrmDebug(): Observable<Boolean> =
        authStatus(get(ApiPaths.DRM_DEBUG_UNREGISTER), UnregisterFromDrmDebugSuccess)

    // endregion

    // region profiles and PIN

    val profiles: Observable<UserProfilesResponse>
        get() = auth(get(ApiPaths.PROFILES), UserProfilesResponse::class.java)

    fun getProfile(profileId: Long): Observable<ProfileFull> =
        auth(get(ApiPaths.PROFILE, "profile" to profileId), ProfileFull::class.java)

    /**
     * GetProfileTypesTypes narrows the response to the list of ProfileType.
     */
    fun getProfileTypes(): Observable<List<ProfileType>> =
        auth(get(ApiPaths.PROFILE_TYPES), UserProfileTypesResponse::class.java).map(GetProfileTypesTypes)

    fun getDefaultProfileImages(): Observable<List<ProfileAvatar>> =
        auth(get(ApiPaths.PROFILE_IMAGES), DefaultProfileImagesResponse::class.java).map(GetDefaultProfileImagesList)

    /**
     * type is sent by its id, and a null avatarId or isLockedByPin is omitted. CreateProfileId
     * narrows the reply to a Long.
     */
    fun createProfile(name: String, type: ProfileType, avatarId: Long?, isLockedByPin: Boolean?): Observable<Long> =
        auth(get(ApiPaths.PROFILE_CREATE, "name" to name, "type" to type.id, "avatar" to avatarId,
            "pinLock" to isLockedByPin), ProfileIdResponse::class.java).map(CreateProfileId)

    /**
     * Only profileId is required, and each null argument is dropped. E.g. editProfile(5, "Kids",
     * null, null, null, null) sends just profile=5 and name=Kids.
     */
    fun editProfile(profileId: Long, name: String?, willBeDefault: Boolean?, type: ProfileType?, avatarId: Long?, isLockedByPin: Boolean?): Observable<Boolean> =
        authStatus(get(ApiPaths.PROFILE_EDIT, "profile" to profileId, "name" to name, "default" to willBeDefault,
            "type" to type?.id, "avatar" to avatarId, "pinLock" to isLockedByPin), EditProfileIsSuccess)

    fun deleteProfile(profileId: Long): Observable<Boolean> =
        authStatus(get(ApiPaths.PROFILE_DELETE, "profile" to profileId), DeleteProfileIsSuccess)

    fun switchProfile(profileId: Long): Observable<Boolean> =
        authStatus(get(ApiPaths.PROFILE_SWITCH, "profile" to profileId), SwitchProfileSuccess)

    fun setPin(newPin: String): Observable<Boolean> = authStatus(get(ApiPaths.PIN_SET, "pin" to newPin), SetPinSuccess)

    /**
     * A reply whose valid flag is null counts as false, so only an explicit true yields true.
     */
    fun verifyPin(pin: String): Observable<Boolean> =
        auth(get(ApiPaths.PIN_VERIFY, "pin" to pin), IsPinValidResponse::class.java).map { PinValidExtractor(it) ?: false }

    /**
     * Returns the Status unmapped, unlike pinUnlock, which reduces it to a Boolean.
     */
    fun pinLock(): Observable<Status> = auth(get(ApiPaths.PIN_LOCK), Status::class.java)

    fun pinUnlock(pin: String): Observable<Boolean> = authStatus(get(ApiPaths.PIN_UNLOCK, "pin" to pin), PinUnlockSuccess)

    /**
     * A null password is omitted from the query.
     */
    fun applyForgottenMethod(method: String, password: String?): Observable<ForgottenPinResponse> =
        auth(get(ApiPaths.PIN_FORGOTTEN, "method" to method, "password" to password), ForgottenPinResponse::class.java)

    // endregion

    // region channels, EPG and streams

    fun getPlaylist(streamQuality: Int, format: String, subtitlesFormat: String, logoSize: Int, includeRadio: Boolean,
                    capabilities: Set<Capability>, profileId: Long?, drm: String, isChromecast: Boolean,
                    includeLocked: Boolean): Observable<Playlist> =
        auth(get(ApiPaths.PLAYLIST,
            "quality" to streamQuality,
            "format" to format,
            "subtitles" to subtitlesFormat,
            "logoSize" to logoSize,
            "radio" to includeRadio,
            "capabilities" to capabilitiesParam(capabilities, GetPlaylistRequestCapabilityName),
            "profile" to profileId,
            "drm" to drm,
            "deviceType" to if (isChromecast) GetPlaylistRequestChromecast() else deviceType,
            "includeLocked" to includeLocked), Playlist::class.java)

    /**
     * ChannelSortHelper builds the POST body and the call adds no query parameters; the Status is
     * reduced to its success flag.
     */
    fun sendChannelSort(channels: List<Channel>, channelType: Channel.ChannelType, profileId: Long): Observable<Boolean> =
        authStatus(post(ApiPaths.CHANNEL_SORT, ChannelSortHelper.buildChannelSortPostBody(channels, channelType, profileId)),
            SendChannelSortSuccess)

    /**
     * Follows the same pattern as sendChannelSort but uses the favorite-picker body builder.
     */
    fun pickFavoriteChannels(channels: List<Channel>, profileId: Long): Observable<Boolean> =
        authStatus(post(ApiPaths.CHANNEL_FAVORITES, ChannelSortHelper.buildProfileChannelPickerPostBody(channels, profileId)),
            PickFavoriteChannelsSuccess)

    /**
     * from is sent in whole seconds: millis / 1000 is integer division, so 1234567890999 ms
     * becomes 1234567890. A null channels list drops the parameter, while an empty list sends an
     * empty value. GetEpgWindowFilter reshapes the reply into a map of program lists.
     */
    fun getEpgWindow(from: DateTime, durationMinutes: Int, includeRadio: Boolean, posterSize: PosterSize?,
                     backdropSize: BackdropSize?, channels: List<Channel>?): Observable<Map<String, List<Program>>> =
        auth(get(ApiPaths.EPG,
            "from" to from.millis / 1000,
            "duration" to durationMinutes,
            "radio" to includeRadio,
            "posterSize" to posterSize?.size,
            "backdropSize" to backdropSize?.size,
            "channels" to channels?.joinToString(",", transform = GetEpgWindowRequestChannelId)), EpgResponse::class.java)
            .map(GetEpgWindowFilter)

    /**
     * Passes jsonKey "event" to the executor; each size argument is dropped when it is null.
     */
    fun getEpgEvent(eventId: String, backdropSize: BackdropSize?, posterSize: PosterSize?): Observable<Program> =
        auth(get(ApiPaths.EPG_EVENT, "eventId" to eventId, "backdropSize" to backdropSize?.size,
            "posterSize" to posterSize?.size), Program::class.java, "event")

    /**
     * Sends the same query as getEpgEvent, but on its own path and without a jsonKey.
     */
    fun getEpgEventWithSeriesInfo(eventId: String, backdropSize: BackdropSize?, posterSize: PosterSize?): Observable<EpgEventWithSeries> =
        auth(get(ApiPaths.EPG_EVENT_SERIES, "eventId" to eventId, "backdropSize" to backdropSize?.size,
            "posterSize" to posterSize?.size), EpgEventWithSeries::class.java)

    /**
     * Both counts are sent as given, and GetAdjacentProgramsEvents takes the program list out of
     * ChannelEpgResponse.
     */
    fun getAdjacentPrograms(channelId: String, eventId: String, previousItemsCount: Int, nextItemsCount: Int): Observable<List<Program>> =
        auth(get(ApiPaths.EPG_ADJACENT, "channel" to channelId, "eventId" to eventId,
            "previous" to previousItemsCount, "next" to nextItemsCount), ChannelEpgResponse::class.java)
            .map(GetAdjacentProgramsEvents)

    /**
     * includeFuture is sent as "true" or "false", and SearchEpgEventsExtractor returns the
     * response's events.
     */
    fun searchEpg(query: String, includeFuture: Boolean): Observable<List<Program>> =
        auth(get(ApiPaths.EPG_SEARCH, "query" to query, "future" to includeFuture), SearchEpgResponse::class.java)
            .map(SearchEpgEventsExtractor)

    /**
     * When isChromecast is true, the TimeShiftChromecastName value replaces the injected
     * deviceType. usesTsOverrun is always sent as overrun.
     */
    fun getTimeShift(eventId: String, format: String, subtitlesFormat: String, drm: String, capabilities: Set<Capability>,
                     streamQuality: Int, isChromecast: Boolean, usesTsOverrun: Boolean): Observable<TimeShift> =
        auth(get(ApiPaths.TIMESHIFT,
            "eventId" to eventId,
            "format" to format,
            "subtitles" to subtitlesFormat,
            "drm" to drm,
            "capabilities" to capabilitiesParam(capabilities, TimeShiftCapabilityName),
            "quality" to streamQuality,
            "deviceType" to if (isChromecast) TimeShiftChromecastName() else deviceType,
            "overrun" to usesTsOverrun), TimeShift::class.java)

    /**
     * Mirrors getTimeShift but is keyed by recordId instead of eventId and sends no overrun flag.
     */
    fun getRecordTimeShift(recordId: Long, format: String, subtitlesFormat: String, drm: String, capabilities: Set<Capability>,
                           streamQuality: Int, isChromecast: Boolean): Observable<TimeShift> =
        auth(get(ApiPaths.RECORD_TIMESHIFT,
            "recordId" to recordId,
            "format" to format,
            "subtitles" to subtitlesFormat,
            "drm" to drm,
            "capabilities" to capabilitiesParam(capabilities, GetRecordTimeShiftRequestCapabilityName),
            "quality" to streamQuality,
            "deviceType" to if (isChromecast) GetRecordTimeShiftRequestChromecast() else deviceType), TimeShift::class.java)

    /**
     * Both flags are always sent, and the reply is narrowed to its program list.
     */
    fun getContinueWatchingEvents(onlyUnfinished: Boolean, usesTsOverrun: Boolean): Observable<List<Program>> =
        auth(get(ApiPaths.CONTINUE_WATCHING, "unfinished" to onlyUnfinished, "overrun" to usesTsOverrun),
            ContinueWatchingResponse::class.java).map(GetContinueWatchingEventsEvents)

    /**
     * A null profileId leaves profile out of the query; withPrograms is always sent.
     */
    fun getContentHome(profileId: Long?, withPrograms: Boolean): Observable<ContentHome> =
        auth(get(ApiPaths.CONTENT_HOME, "profile" to profileId, "programs" to withPrograms), ContentHome::class.java)

    val categoryList: Observable<CategoryList>
        get() = auth(get(ApiPaths.CATEGORY_LIST), CategoryList::class.java)

    /**
     * days and disableTopShows are always sent; only the two size arguments are optional.
     */
    fun getRecommendation(category: String, withSubcategories: Boolean, withItems: Boolean, posterSize: PosterSize?,
                          backdropSize: BackdropSize?, days: Int, disableTopShows: Boolean): Observable<Recommendation> =
        auth(get(ApiPaths.RECOMMENDATION, "category" to category, "subcategories" to withSubcategories,
            "items" to withItems, "posterSize" to posterSize?.size, "backdropSize" to backdropSize?.size,
            "days" to days, "disableTopShows" to disableTopShows), Recommendation::class.java)

    /**
     * Passes jsonKey "info" and, as a getter, sends a new request on every access.
     */
    val topShows: Observable<RecommendationInfo>
        get() = auth(get(ApiPaths.TOP_SHOWS), RecommendationInfo::class.java, "info")

    // endregion

    // region recordings

    fun getPvr(drm: String): Observable<Pvr> =
        auth(get(ApiPaths.PVR, "drm" to drm), Pvr2Response::class.java).map(GetPvrToPvr)

    fun getPvrInfo(): Observable<PvrInfo> = auth(get(ApiPaths.PVR_INFO), PvrInfo::class.java)

    /**
     * A null eventId drops the parameter; RecordIdExtractor returns the recordId string from the
     * reply.
     */
    fun recordEventAndGetId(eventId: String?): Observable<String> =
        auth(get(ApiPaths.RECORD_EVENT, "eventId" to eventId), RecordEventResponse::class.java).map(RecordIdExtractor)

    fun deleteRecord(recordId: Long): Observable<Boolean> =
        authStatus(get(ApiPaths.RECORD_DELETE, "recordId" to recordId), DeleteRecordIsSuccess)

    fun prolongRecord(recordId: Long): Observable<Boolean> =
        authStatus(get(ApiPaths.RECORD_PROLONG, "recordId" to recordId), ProlongRecordSuccess)

    /**
     * CreateRuleByMdb narrows the reply to a Long.
     */
    fun createRuleByMdb(channelId: String, mdbTitleId: Long): Observable<Long> =
        auth(get(ApiPaths.RULE_CREATE_MDB, "channel" to channelId, "mdbId" to mdbTitleId), CreateRuleResponse::class.java)
            .map(CreateRuleByMdbId)

    fun activateRule(ruleId: Long): Observable<Boolean> =
        authStatus(get(ApiPaths.RULE_ACTIVATE, "ruleId" to ruleId), ActivateRuleIsSuccess)

    /**
     * cascadeDelete is always sent, as "true" or "false".
     */
    fun deleteRule(ruleId: Long, cascadeDelete: Boolean): Observable<Boolean> =
        authStatus(get(ApiPaths.RULE_DELETE, "ruleId" to ruleId, "cascade" to cascadeDelete), DeleteRuleIsSuccess)

    fun prolongRule(ruleId: Long): Observable<Boolean> =
        authStatus(get(ApiPaths.RULE_PROLONG, "ruleId" to ruleId), ProlongRuleSuccess)

    fun deleteMdbRecords(channelId: String, mdbTitleId: Long): Observable<Boolean> =
        authStatus(get(ApiPaths.MDB_RECORDS_DELETE, "channel" to channelId, "mdbId" to mdbTitleId), DeleteMdbRecordsIsSuccess)

    fun getMdbTitleInfo(channelId: String, mdbTitleId: Long): Observable<MdbTitleInfo> =
        auth(get(ApiPaths.MDB_TITLE, "channel" to channelId, "mdbId" to mdbTitleId), MdbTitleInfo::class.java)

    // endregion

    // region VOD, shopping and vouchers

    fun getVodCategoryGroups(dbName: String?): Observable<List<VodCategoryGroup>> =
        auth(get(ApiPaths.VOD_GROUPS, "db" to dbName), VodCategoryGroupsResponse::class.java).map(VodCategoryGroupsExtractor)

    /**
     * Shared by the two getAllVodCategories variants. entries is 0 for the plain list and 1 for
     * the variant with entries, and the two read categories and structure from the same response
     * type. onlyAccessibleVODs comes from injection, includeLocked is always true, and groupId
     * goes through toString() or is dropped when null.
     */
    private fun vodCategories(database: VodDatabase, groupId: Any?, entries: Int) =
        auth(get(ApiPaths.VOD_CATEGORIES, "db" to database.dbName, "group" to groupId, "entries" to entries,
            "onlyAccessible" to onlyAccessibleVODs, "includeLocked" to true), VodCategoryEntriesResponse::class.java)

    fun getAllVodCategories(database: VodDatabase, groupId: Any?): Observable<List<VodCategory>> =
        vodCategories(database, groupId, 0).map { it.categories }

    fun getAllVodCategoriesWithEntries(database: VodDatabase, groupId: Any?): Observable<List<VodCategoryWithEntries>> =
        vodCategories(database, groupId, 1).map { it.structure }

    /**
     * The db name comes from the first category only; the databases of the other categories are
     * not checked. With no categories, db is dropped but categories is still sent, empty. Unlike
     * vodCategories, this call does not send onlyAccessible.
     */
    fun getVodEntries(posterSize: PosterSize?, vararg categories: VodCategory): Observable<List<VodEntry>> =
        auth(get(ApiPaths.VOD_CATEGORIES, "db" to categories.firstOrNull()?.database?.dbName,
            "categories" to categories.joinToString(",", transform = VodCategoryIdSelector), "entries" to 1,
            "posterSize" to posterSize?.size, "includeLocked" to true), VodCategoryEntriesResponse::class.java).map(VodEntriesFlattener)

    /**
     * Every query pair comes from filter.toParams(), spread into the vararg; url() drops null
     * values as usual.
     */
    fun getVodEntries(filter: VodCategoryFilter): Observable<List<VodEntry>> =
        auth(get(ApiPaths.VOD_CATEGORIES, *filter.toParams().toTypedArray()), VodCategoryEntriesResponse::class.java)
            .map(VodEntriesFlattener)

    fun getVodEntry(entryId: Long, database: VodDatabase, posterSize: PosterSize?): Observable<VodEntryFull> =
        auth(get(ApiPaths.VOD_ENTRY, "entryId" to entryId, "db" to database.dbName, "posterSize" to posterSize?.size),
            VodEntryFull::class.java)

    /**
     * Uses the entry's own id and database; only the structure of the reply is returned.
     */
    fun getVodSeries(entry: VodEntry): Observable<List<VodCategoryWithEntries>> =
        auth(get(ApiPaths.VOD_SERIES, "entryId" to entry.id, "db" to entry.database.dbName),
            VodCategoryEntriesResponse::class.java).map { it.structure }

    /**
     * A null streamQuality is omitted. withSubtitles is a Boolean here, whereas the time-shift
     * calls send a subtitles format string.
     */
    fun getVodEventStream(vodEvent: VodEvent, format: String, withSubtitles: Boolean, capabilities: Set<Capability>,
                          streamQuality: Int?, isChromecast: Boolean): Observable<VodEventStream> =
        auth(get(ApiPaths.VOD_STREAM,
            "eventId" to vodEvent.id,
            "format" to format,
            "subtitles" to withSubtitles,
            "capabilities" to capabilitiesParam(capabilities, VodEventStreamCapabilityName),
            "quality" to streamQuality,
            "deviceType" to if (isChromecast) VodEventStreamChromecastName() else deviceType), VodEventStream::class.java)

    fun searchVod(query: String): Observable<List<VodEntry>> =
        auth(get(ApiPaths.VOD_SEARCH, "query" to query), VodFilterResponse::class.java).map(SearchVodEntriesExtractor)

    fun addFavoriteEntry(entryId: Long): Observable<Boolean> =
        authStatus(get(ApiPaths.VOD_FAVORITE_ADD, "entryId" to entryId), AddFavoriteEntryIsSuccess)

    fun removeFavoriteEntry(entryId: Long): Observable<Boolean> =
        authStatus(get(ApiPaths.VOD_FAVORITE_REMOVE, "entryId" to entryId), RemoveFavoriteEntrySuccess)

    fun getShoppingItemDetail(itemId: Long): Observable<ShoppingItem> =
        auth(get(ApiPaths.SHOPPING_ITEM, "itemId" to itemId), ShoppingItem::class.java)

    /**
     * AddShoppingOrderItemId narrows the reply to a Long.
     */
    fun addShoppingOrderItem(itemId: Long): Observable<Long> =
        auth(get(ApiPaths.SHOPPING_ORDER_ADD, "itemId" to itemId), AddShoppingOrderItemResponse::class.java)
            .map(AddShoppingOrderItemId)

    fun removeShoppingOrderItem(itemId: Long): Observable<Status> =
        auth(get(ApiPaths.SHOPPING_ORDER_REMOVE, "itemId" to itemId), Status::class.java)

    fun getShoppingOrderStatus(): Observable<ShoppingOrderStatus> =
        auth(get(ApiPaths.SHOPPING_ORDER_STATUS), ShoppingOrderStatus::class.java)

    fun voucherInfo(code: String): Observable<VoucherInfo> =
        auth(get(ApiPaths.VOUCHER_INFO, "code" to code), VoucherInfo::class.java)

    fun activateVoucher(code: String): Observable<ActivatedServiceInfo> =
        auth(get(ApiPaths.VOUCHER_ACTIVATE, "code" to code), ActivatedServiceInfo::class.java)

    // endregion

    private companion object {
        // Media type for the JSON body of getTranslations, created once for the class.
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
