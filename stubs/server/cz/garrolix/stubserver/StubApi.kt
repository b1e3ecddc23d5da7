// Stand-in: the REST API of the local test server, on the paths of cz.garrolix.androidapi.ApiPaths,
// answering with the JSON that the app's parsers read. Not the real service.
package cz.garrolix.stubserver

import cz.garrolix.androidapi.ApiPaths as P
import java.time.Instant
import java.time.temporal.ChronoUnit

class StubApi(private val state: StubState) {

    fun handle(request: StubRequest): Map<String, Any?> = synchronized(state) {
        try {
            mapOf("status" to 1) + route(request)
        } catch (e: StubError) {
            mapOf("status" to 0, "error" to e.error, "errorMsg" to e.errorMsg) + e.extra
        }
    }

    private fun route(r: StubRequest): Map<String, Any?> = when (r.path) {
        P.KEEPALIVE -> emptyMap()
        P.TIME -> Instant.now().let { mapOf("time" to date(it), "timestamp" to it.epochSecond, "zone" to "UTC", "location" to "UTC") }
        P.APP_CONFIG -> state.data["appConfig"] as Map<String, Any?>
        P.TRANSLATIONS -> translations(r)
        P.REPORT_PROBLEM -> mapOf("continue" to true)
        P.DEVICE_LOGIN -> deviceLogin(r)
        P.CREATE_PAIRING -> createPairing(r)
        P.CREATE_OAUTH_PAIRING -> throw StubError("not linked", "No account is linked to this ${r.param("service")} user")
        P.DELETE_PAIRING -> { device(r).let { state.devices.remove(it) }; emptyMap() }
        P.START_PAIRING -> startPairing(r)
        P.PAIRING_STATE -> mapOf("state" to if (pendingPairings[r.param("deviceId")]?.second == true) "paired" else if (pendingPairings.containsKey(r.param("deviceId"))) "waiting" else "notFound")
        P.FINISH_PAIRING_MAC -> throw StubError("key not found", "Signing keys are not provisioned on this server")
        P.CHANGE_EMAIL -> { device(r); state.user["login"] = r.required("email"); emptyMap() }
        P.RESEND_ACTIVATION_EMAIL -> { device(r); emptyMap() }
        else -> authorised(r, session(r))
    }

    private fun authorised(r: StubRequest, s: Session): Map<String, Any?> = when (r.path) {
        P.REPORT_VERSION, P.SESSION_LANGUAGE, P.LINK_ACCOUNT, P.DRM_DEBUG_UNREGISTER -> emptyMap()
        P.USER_INFO -> userInfo(r, s)
        P.WEB_LOGIN -> state.newSecret().let { token -> webTokens += token
            mapOf("token" to token, "url" to (r.param("redirect") ?: r.baseUrl + "web/login") + "?token=" + token) }
        P.PAIR_DEVICE -> pairDevice(r)
        P.EDIT_DEVICE -> { deviceById(r.required("deviceId"))["name"] = r.required("name"); emptyMap() }
        P.REMOVE_DEVICE -> { state.devices.remove(deviceById(r.required("deviceId"))); emptyMap() }
        P.PROFILES -> mapOf("profiles" to state.profiles.map { profile(r, it, s) }, "canCreate" to true, "userPinSet" to (state.userPin != null))
        P.PROFILE -> mapOf("info" to profile(r, profileById(r.required("profile")), s))
        P.PROFILE_TYPES -> mapOf("types" to state.data["profileTypes"])
        P.PROFILE_IMAGES -> mapOf("images" to avatars(r).associateBy { it["id"].toString() })
        P.PROFILE_CREATE -> createProfile(r)
        P.PROFILE_EDIT -> editProfile(r)
        P.PROFILE_DELETE -> deleteProfile(r, s)
        P.PROFILE_SWITCH -> { s.profileId = profileById(r.required("profile"))["id"].long()!!; emptyMap() }
        P.PIN_SET -> { state.userPin = r.required("pin"); emptyMap() }
        P.PIN_VERIFY -> mapOf("valid" to (r.param("pin") == state.userPin))
        P.PIN_LOCK -> { s.pinUnlocked = false; emptyMap() }
        P.PIN_UNLOCK -> { checkPin(r); s.pinUnlocked = true; emptyMap() }
        P.PIN_FORGOTTEN -> mapOf("title" to "PIN sent", "message" to "Your PIN was sent to ${state.user["login"]}.")
        P.STREAM_QUALITIES -> mapOf("qualities" to state.data["streamQualities"])
        P.PLAYLIST -> mapOf("channels" to orderedChannels().map { channel(r, it, s) })
        P.CHANNEL_SORT -> { state.channelOrder = order(r); emptyMap() }
        P.CHANNEL_FAVORITES -> { state.favoriteChannels[r.required("profile").toLong()] = order(r).toMutableList(); emptyMap() }
        P.CONTENT_HOME -> mapOf("channels" to favorites(s).map { mapOf("id" to it["id"], "name" to it["name"], "type" to "channel", "logoUrl" to null, "whiteLogoUrl" to null) })
        P.EPG -> epg(r)
        P.EPG_EVENT -> mapOf("event" to programme(r, programme(r.param("eventId"))))
        P.EPG_EVENT_SERIES -> mapOf("event" to programme(r, programme(r.param("eventId"))), "series" to null)
        P.EPG_ADJACENT -> adjacent(r)
        P.EPG_SEARCH -> mapOf("events" to search(r.required("query")).map { programme(r, it) })
        P.TIMESHIFT -> timeShift(r, programme(r.param("eventId")), s)
        P.CONTINUE_WATCHING -> mapOf("list" to emptyList<Any>())
        P.CATEGORY_LIST -> mapOf("categories" to state.data["homeCategories"])
        P.RECOMMENDATION -> recommendation(r)
        P.TOP_SHOWS -> mapOf("info" to recommendationInfo(r, "top", "Top shows", nowPlaying()))
        P.PVR -> pvr(r)
        P.PVR_INFO -> pvrInfo()
        P.RECORD_EVENT -> mapOf("recordId" to state.record(programme(r.param("eventId")))["id"].toString())
        P.RECORD_DELETE -> { state.records.remove(record(r)); emptyMap() }
        P.RECORD_PROLONG -> { record(r).let { it["expires"] = (it["expires"] as Instant).plus(30, ChronoUnit.DAYS) }; emptyMap() }
        P.RECORD_TIMESHIFT -> record(r).let { timeShift(r, programme(it["eventId"] as String), s) }
        P.RULE_CREATE_MDB -> mapOf("ruleId" to createRule(r))
        P.RULE_ACTIVATE -> { rule(r)["disabled"] = false; emptyMap() }
        P.RULE_DELETE -> deleteRule(r)
        P.RULE_PROLONG -> { rule(r); emptyMap() }
        P.MDB_RECORDS_DELETE -> { state.records.removeAll { programmeOf(it)?.let { p -> p.channelId == r.param("channel") && p.mdbTitleId == r.param("mdbId").long() } == true }; emptyMap() }
        P.MDB_TITLE -> mdbTitle(r)
        P.VOD_GROUPS -> mapOf("groups" to state.data["vodGroups"])
        P.VOD_CATEGORIES -> vodCategories(r)
        P.VOD_ENTRY -> vodEntryFull(r, vodEntry(r.param("entryId")))
        P.VOD_SERIES -> vodSeries(r)
        P.VOD_STREAM -> vodStream(r)
        P.VOD_SEARCH -> mapOf("entries" to state.vodEntries.filter { (it["name"] as String).contains(r.required("query"), true) }.map { vodEntry(r, it) })
        P.VOD_FAVORITE_ADD -> { state.vodFavorites += vodEntry(r.param("entryId"))["id"].long()!!; emptyMap() }
        P.VOD_FAVORITE_REMOVE -> { state.vodFavorites -= vodEntry(r.param("entryId"))["id"].long()!!; emptyMap() }
        P.SHOPPING_ITEM -> shoppingItem(r.param("itemId"))
        P.SHOPPING_ORDER_ADD -> addOrderItem(r)
        P.SHOPPING_ORDER_REMOVE -> { state.orderItems.removeAll { it["itemId"] == r.param("itemId").long() }; emptyMap() }
        P.SHOPPING_ORDER_STATUS -> orderStatus(r)
        P.VOUCHER_INFO -> voucherInfo(voucher(r))
        P.VOUCHER_ACTIVATE -> activateVoucher(r)
        P.HEARTBEAT -> heartbeat(s)
        P.MARKETING_MESSAGES -> mapOf("messages" to state.data["marketingMessages"])
        P.DRM_REGISTRATION -> mapOf("info" to mapOf("licenseUrl" to r.baseUrl + "drm/license", "type" to r.param("drm"),
            "licenseHandler" to mapOf("requestEncoding" to "raw", "responseEncoding" to "raw")))
        P.DRM_DEBUG_REGISTER -> mapOf("drmSystem" to r.param("type"), "registerUrl" to r.baseUrl + "drm/register")
        else -> throw StubError("not supported", "Unknown call ${r.path}")
    }

    // region login and devices

    private val pendingPairings = HashMap<String, Pair<String, Boolean>>()

    private fun session(r: StubRequest): Session =
        state.sessions[r.param("PHPSESSID")]?.takeIf { s -> state.devices.any { it["id"].long() == s.deviceId } }
            ?: throw StubError("not logged", "Session is not valid")

    private fun device(r: StubRequest): MutableMap<String, Any?> =
        state.devices.firstOrNull { it["id"].toString() == r.param("deviceId") && it["password"] == r.param("password") }
            ?: throw StubError("no device", "Unknown device or password")

    private fun deviceById(id: String) = state.devices.firstOrNull { it["id"].toString() == id } ?: throw StubError("no device")

    private fun deviceLogin(r: StubRequest): Map<String, Any?> {
        val device = runCatching { device(r) }.getOrElse { throw StubError("bad login", "Device login failed") }
        device["lastLogin"] = date(Instant.now())
        val sessionId = state.newSecret()
        val defaultProfile = state.profiles.firstOrNull { it["default"] == true } ?: state.profiles.first()
        state.sessions[sessionId] = Session(device["id"].long()!!, defaultProfile["id"].long()!!)
        return mapOf("PHPSESSID" to sessionId)
    }

    private fun createPairing(r: StubRequest): Map<String, Any?> {
        if (r.param("login") != state.user["login"] || r.param("password") != state.user["password"]) {
            throw StubError("bad login", "Wrong e-mail or password")
        }
        val limit = state.user["deviceLimit"].long()?.toInt() ?: Int.MAX_VALUE
        // A device still waiting for its pairing code to be confirmed is not yet one of the account's.
        val devices = state.devices.filter { pendingPairings[it["id"].toString()]?.second != false }
        if (devices.size >= limit) {
            // Where the account lets a device give way, the app asks the user first; otherwise it only tells.
            if (state.user["replaceDevices"] != true) {
                throw StubError("device limit reached", "The account already has $limit devices",
                    mapOf("deviceType" to r.param("deviceType"), "devices" to devices.map(::deviceJson)))
            }
            if (r.param("checkLimit") != "false") throw StubError("pairing limit reached", "The account already has $limit devices")
            // Overwrite: the device that logged in longest ago gives way to the new one.
            state.devices.remove(devices.minByOrNull { it["lastLogin"] as String? ?: "" })
        }
        return mapOf("deviceId" to addDevice(r.param("deviceType"), r.param("product")).toString(),
            "password" to state.devices.last()["password"])
    }

    private fun addDevice(type: String?, product: String?): Long {
        val id = state.newId()
        state.devices += mutableMapOf("id" to id, "name" to (product ?: "Android device"), "type" to (type ?: "androidportable"),
            "product" to product, "password" to state.newSecret(), "lastLogin" to null)
        return id
    }

    private fun deviceJson(d: Map<String, Any?>) =
        mapOf("id" to d["id"], "name" to d["name"], "type" to d["type"], "product" to d["product"], "lastLogin" to d["lastLogin"])

    private fun startPairing(r: StubRequest): Map<String, Any?> {
        val id = addDevice(r.param("deviceType"), r.param("product"))
        val pin = (10000000 + id % 90000000).toString()
        pendingPairings[id.toString()] = pin to false
        return mapOf("deviceId" to id.toString(), "password" to state.devices.last()["password"], "pairingPin" to pin,
            "expires" to date(Instant.now().plus(10, ChronoUnit.MINUTES)), "qrUrl" to r.baseUrl + "pair?pin=$pin")
    }

    /** A logged-in device confirms the PIN shown by a new device. */
    private fun pairDevice(r: StubRequest): Map<String, Any?> {
        val entry = pendingPairings.entries.firstOrNull { it.value.first == r.param("pin") } ?: throw StubError("bad pin", "Unknown pairing code")
        entry.setValue(entry.value.first to true)
        val device = deviceById(entry.key)
        return mapOf("deviceId" to device["id"], "deviceType" to device["type"])
    }

    private fun userInfo(r: StubRequest, s: Session) = mapOf(
        "login" to state.user["login"], "email" to state.user["login"], "active" to true, "id" to state.user["id"],
        "fullName" to state.user["fullName"], "homescreen" to true, "activeProfileId" to s.profileId,
        "profiles" to state.profiles.map { profile(r, it, s) },
        "services" to mapOf("collector" to mapOf("enabled" to true, "httpEndpoint" to r.baseUrl + StubServer.COLLECTOR_PATH,
            "httpsEndpoint" to r.baseUrl + StubServer.COLLECTOR_PATH, "app" to "app", "clientId" to "stub", "secret" to "stub"),
            "marketingMessages" to mapOf("enabled" to (state.data["marketingMessages"] as List<*>?).orEmpty().isNotEmpty()))
    )

    // endregion

    // region profiles and PIN

    @Suppress("UNCHECKED_CAST")
    private fun avatars(r: StubRequest) = (state.data["avatars"] as List<Map<String, Any?>>)
        .map { it + ("url" to r.baseUrl + it["url"]) }

    private fun profileById(id: String?) = state.profiles.firstOrNull { it["id"].toString() == id } ?: throw StubError("bad parameters", "Unknown profile")

    private fun profile(r: StubRequest, p: Map<String, Any?>, s: Session) = p + mapOf(
        "avatar" to avatars(r).firstOrNull { it["id"].long() == p["avatarId"].long() }?.get("url"),
        "canDelete" to (p["default"] != true && p["id"].long() != s.profileId)
    )

    private fun createProfile(r: StubRequest): Map<String, Any?> {
        val id = state.newId()
        state.profiles += mutableMapOf("id" to id, "name" to r.required("name"), "type" to r.required("type"),
            "avatarId" to r.param("avatar").long(), "default" to false, "language" to null, "pinBlock" to (r.param("pinLock") == "true"))
        state.favoriteChannels[id] = mutableListOf()
        return mapOf("profile" to id)
    }

    private fun editProfile(r: StubRequest): Map<String, Any?> {
        val profile = profileById(r.param("profile"))
        r.param("name")?.let { profile["name"] = it }
        r.param("type")?.let { profile["type"] = it }
        r.param("avatar")?.let { profile["avatarId"] = it.long() }
        r.param("pinLock")?.let { profile["pinBlock"] = it == "true" }
        if (r.param("default") == "true") state.profiles.forEach { it["default"] = it === profile }
        return emptyMap()
    }

    private fun deleteProfile(r: StubRequest, s: Session): Map<String, Any?> {
        val profile = profileById(r.param("profile"))
        if (profile["default"] == true || profile["id"].long() == s.profileId) throw StubError("not allowed", "This profile cannot be deleted")
        state.profiles.remove(profile)
        return emptyMap()
    }

    private fun checkPin(r: StubRequest) {
        if (state.userPin == null) throw StubError("no pin")
        if (r.param("pin") != state.userPin) throw StubError("bad pin", "Wrong PIN")
    }

    // endregion

    // region channels and EPG

    private fun orderedChannels(): List<Map<String, Any?>> {
        val order = state.channelOrder ?: return state.channels
        return state.channels.sortedBy { order.indexOf(it["id"]).let { i -> if (i < 0) Int.MAX_VALUE else i } }
    }

    private fun favorites(s: Session) = state.favoriteChannels[s.profileId].orEmpty().mapNotNull { state.channel(it) }

    private fun channel(r: StubRequest, c: Map<String, Any?>, s: Session): Map<String, Any?> {
        val parentLocked = c["parentLocked"] == true
        return mapOf(
            "id" to c["id"], "name" to c["name"], "type" to c["type"], "group" to c["group"], "streamType" to "hls",
            "url" to r.baseUrl + "stream/${c["id"]}.m3u8",
            "vastUrl" to if (r.param("capabilities").orEmpty().contains("vast")) r.baseUrl + "vast?channel=${c["id"]}" else null,
            "locked" to if (parentLocked && !s.pinUnlocked) "pin" else "none", "parentLocked" to parentLocked,
            "timeshiftBeforeEvent" to 0, "timeshiftAfterEvent" to 0, "timeshiftDuration" to 7 * 24 * 3600,
            "drm" to (c["drm"] == true), "lcnOrder" to state.channels.indexOf(c) + 1
        )
    }

    private fun order(r: StubRequest): List<String> =
        (readJson(r.required("order")) as Map<*, *>).entries.sortedBy { (it.value as Number).toInt() }.map { it.key.toString() }

    private fun programme(eventId: String?) = state.programme(eventId) ?: throw StubError("bad event", "Unknown event $eventId")

    private fun programmeOf(record: Map<String, Any?>) = state.programme(record["eventId"] as String)

    private fun programme(r: StubRequest, p: Programme): Map<String, Any?> {
        val now = Instant.now()
        val record = state.records.firstOrNull { it["eventId"] == p.id }
        return mapOf(
            "eventId" to p.id, "channel" to p.channelId, "title" to p.title, "description" to p.entry["description"],
            "startTime" to date(p.start), "endTime" to date(p.end), "duration" to p.minutes,
            "availability" to when { record != null -> "pvr"; p.start.isBefore(now) -> "timeshift"; else -> "pvrAllowed" },
            "mdbTitleId" to p.mdbTitleId, "recordId" to record?.get("id"), "genres" to emptyList<Any>(), "origins" to emptyList<Any>(),
            "rule" to record?.get("ruleId")?.toString()
        )
    }

    private fun epg(r: StubRequest): Map<String, Any?> {
        val from = Instant.ofEpochSecond(r.required("from").toLong())
        val to = from.plus(r.required("duration").toLong(), ChronoUnit.MINUTES)
        val ids = r.param("channels")?.split(',') ?: state.channels.filter { r.param("radio") == "true" || it["type"] == "tv" }.map { it["id"] as String }
        return mapOf("channels" to ids.associateWith { id -> state.programmes(id, from, to).map { programme(r, it) } })
    }

    private fun adjacent(r: StubRequest): Map<String, Any?> {
        val centre = programme(r.param("eventId"))
        val all = state.programmes(centre.channelId, centre.start.minus(2, ChronoUnit.DAYS), centre.end.plus(2, ChronoUnit.DAYS))
        val index = all.indexOfFirst { it.id == centre.id }
        val previous = r.param("previous")?.toInt() ?: 0
        val next = r.param("next")?.toInt() ?: 0
        return mapOf("events" to all.subList(maxOf(0, index - previous), minOf(all.size, index + next + 1)).map { programme(r, it) })
    }

    private fun search(query: String) = state.channels.flatMap { c ->
        state.programmes(c["id"] as String, Instant.now().minus(1, ChronoUnit.DAYS), Instant.now().plus(1, ChronoUnit.DAYS))
    }.filter { it.title.orEmpty().contains(query, true) }

    private fun nowPlaying() = state.channels.filter { it["type"] == "tv" }
        .mapNotNull { state.programmes(it["id"] as String, Instant.now(), Instant.now().plusSeconds(1)).firstOrNull() }

    private fun timeShift(r: StubRequest, p: Programme, s: Session): Map<String, Any?> {
        val channel = state.channel(p.channelId)!!
        if (channel["parentLocked"] == true && !s.pinUnlocked) throw StubError("no pin", "Channel is locked")
        val span = "start=${p.start.epochSecond}&end=${p.end.epochSecond}" // up to the end or now when fetched
        return mapOf(
            "startTime" to date(p.start), "duration" to p.minutes * 60, "url" to r.baseUrl + "stream/${p.channelId}.m3u8?$span",
            "timedataUrl" to r.baseUrl + "timedata/${p.channelId}.txt?$span",
            "vastUrl" to if (r.param("capabilities").orEmpty().contains("vast")) r.baseUrl + "vast?channel=${p.channelId}" else null,
            "event" to programme(r, p), "drm" to (channel["drm"] == true), "freeSeekSeconds" to (state.data["ad"] as Map<*, *>)["freeSeekSeconds"]
        )
    }

    private fun recommendation(r: StubRequest) = mapOf(
        "info" to recommendationInfo(r, r.param("category") ?: "box-homescreen", "Home", emptyList()),
        "subcategories" to listOf(recommendationInfo(r, "now", "On now", nowPlaying()))
    )

    private fun recommendationInfo(r: StubRequest, id: String, title: String, programmes: List<Programme>) = mapOf(
        "id" to id, "title" to title, "date" to null,
        "items" to programmes.map {
            mapOf("id" to it.id, "type" to "show", "title" to it.title, "description" to it.entry["description"], "isSeries" to false,
                "events" to listOf(mapOf("eventId" to it.id, "channel" to it.channelId, "startTime" to date(it.start),
                    "endTime" to date(it.end), "duration" to it.minutes * 60, "availability" to "timeshift")))
        }
    )

    // endregion

    // region recordings

    private fun record(r: StubRequest) = state.records.firstOrNull { it["id"].toString() == r.param("recordId") } ?: throw StubError("bad record", "Unknown record")

    private fun rule(r: StubRequest) = state.rules.firstOrNull { it["id"].toString() == r.param("ruleId") } ?: throw StubError("bad rule", "Unknown rule")

    private fun createRule(r: StubRequest): Long {
        val mdbId = r.required("mdbId").toLong()
        val id = state.newId()
        state.rules += mutableMapOf("id" to id, "channel" to r.required("channel"), "mdbTitle" to mdbId, "disabled" to false)
        state.programmes(r.required("channel"), Instant.now(), Instant.now().plus(7, ChronoUnit.DAYS))
            .filter { it.mdbTitleId == mdbId }.forEach { state.record(it, id) }
        return id
    }

    private fun deleteRule(r: StubRequest): Map<String, Any?> {
        val rule = rule(r)
        state.rules.remove(rule)
        if (r.param("cascade") == "true") state.records.removeAll { it["ruleId"] == rule["id"] }
        return emptyMap()
    }

    private fun recordInfo(record: Map<String, Any?>): Map<String, Any?> {
        val p = programmeOf(record)!!
        return mapOf("id" to record["id"], "title" to p.title, "startTime" to date(p.start), "duration" to p.minutes * 60,
            "created" to date(record["created"] as Instant), "enabled" to true, "expires" to date(record["expires"] as Instant),
            "canProlong" to true, "ruleId" to record["ruleId"], "channelId" to p.channelId, "drm" to (state.channel(p.channelId)?.get("drm") == true))
    }

    private fun pvr(r: StubRequest): Map<String, Any?> {
        val items = state.records.mapNotNull { record ->
            val p = programmeOf(record) ?: return@mapNotNull null
            recordInfo(record) + mapOf("type" to "record", "recordId" to record["id"], "description" to p.entry["description"],
                "eventDuration" to p.minutes * 60, "channel" to p.channelId, "eventId" to p.id, "eventStartTime" to date(p.start),
                "eventEndTime" to date(p.end), "mdbTitleId" to p.mdbTitleId)
        }
        val used = state.records.sumOf { programmeOf(it)?.minutes ?: 0 } * 60
        val total = 100L * 3600
        return mapOf("summary" to mapOf("availableDuration" to total, "recordedDuration" to used,
            "recordedDurationDetail" to mapOf("single" to used, "series" to 0, "tvshow" to 0), "freeDuration" to total - used),
            "items" to items)
    }

    private fun pvrInfo() = mapOf(
        "records" to state.records.map { mapOf("id" to it["id"], "events" to listOf(it["eventId"]), "enabled" to true, "ruleId" to it["ruleId"]) },
        "rules" to state.rules.map { mapOf("id" to it["id"], "type" to "series", "disabled" to (it["disabled"] == true), "mdbTitle" to it["mdbTitle"]) }
    )

    private fun mdbTitle(r: StubRequest): Map<String, Any?> {
        val mdbId = r.param("mdbId").long()
        val episodes = state.programmes(r.required("channel"), Instant.now().minus(7, ChronoUnit.DAYS), Instant.now().plus(7, ChronoUnit.DAYS))
            .filter { it.mdbTitleId == mdbId }
        val recordings = state.records.filter { rec -> episodes.any { it.id == rec["eventId"] } }
        return mapOf("series" to null, "seasons" to emptyMap<String, Any>(),
            "single" to episodes.firstOrNull { !it.end.isBefore(Instant.now()) }?.let { programme(r, it) },
            "episodes" to episodes.map { programme(r, it) },
            "recordings" to recordings.associate { mdbId.toString() to recordInfo(it) })
    }

    // endregion

    // region VOD, shopping and vouchers

    private fun vodEntry(id: String?) = state.vodEntries.firstOrNull { it["id"].toString() == id } ?: throw StubError("bad parameters", "Unknown entry")

    private fun vodEntry(r: StubRequest, e: Map<String, Any?>) = e.filterKeys { it != "events" } + mapOf(
        "hasCategories" to (e["hasCategories"] == true), "accessible" to state.accessible(e), "parentLock" to false,
        "favorite" to (e["id"].long() in state.vodFavorites), "order" to (e["order"] ?: emptyList<Any>()), "genres" to emptyList<Any>(),
        "database" to "VOD", "poster" to r.baseUrl + "poster/${e["id"]}.png"
    )

    @Suppress("UNCHECKED_CAST")
    private fun vodCategories(r: StubRequest): Map<String, Any?> {
        val wanted = r.param("categories")?.split(',')
        val categories = (state.data["vodCategories"] as List<Map<String, Any?>>)
            .filter { wanted == null || it["id"] in wanted }.map { it + ("database" to "VOD") }
            // A package (a shop's price-list item) narrows each category to the entries it sells.
            .map { c -> r.param("package").long()?.let { p -> c + ("entries" to (c["entries"] as List<Any?>).filter { p in state.offers(vodEntry(it.long().toString())) }) } ?: c }
        val entries = if (r.param("entries") == "0") emptyMap() else categories.flatMap { it["entries"] as List<Any?> }
            .associate { id -> id.long().toString() to vodEntry(r, vodEntry(id.long().toString())) }
        return mapOf("categories" to categories, "entries" to entries)
    }

    private fun vodEntryFull(r: StubRequest, e: Map<String, Any?>) =
        mapOf("entry" to vodEntry(r, e), "events" to e["events"], "related" to emptyList<Any>(), "categories" to emptyList<Any>())

    private fun vodSeries(r: StubRequest): Map<String, Any?> {
        val series = vodEntry(r.param("entryId"))
        val episodes = state.vodEntries.filter { it["parent"].long() == series["id"].long() }
        val seasons = episodes.groupBy { it["seasonNumber"].long() ?: 1 }
        return mapOf(
            "categories" to seasons.map { (season, list) -> mapOf("id" to "${series["id"]}-$season", "name" to "Season $season",
                "entries" to list.map { it["id"] }, "database" to "VOD") },
            "entries" to episodes.associate { it["id"].long().toString() to vodEntry(r, it) })
    }

    @Suppress("UNCHECKED_CAST")
    private fun vodStream(r: StubRequest): Map<String, Any?> {
        val entry = state.vodEntries.firstOrNull { e -> (e["events"] as List<Map<String, Any?>>?).orEmpty().any { it["id"].toString() == r.param("eventId") } }
            ?: throw StubError("bad event", "Unknown VOD event")
        if (!state.accessible(entry)) throw StubError("not accessible", "The entry is not paid for")
        val event = (entry["events"] as List<Map<String, Any?>>).first { it["id"].toString() == r.param("eventId") }
        return mapOf("event" to event, "stream" to mapOf("drm" to false, "url" to r.baseUrl + "stream/vod-${event["id"]}.m3u8",
            "vastUrl" to if (r.param("capabilities").orEmpty().contains("vast")) r.baseUrl + "vast?vod=${event["id"]}" else null))
    }

    @Suppress("UNCHECKED_CAST")
    private fun shoppingItemData(id: String?) = (state.data["shoppingItems"] as List<Map<String, Any?>>)
        .firstOrNull { it["id"].toString() == id } ?: throw StubError("invalid item", "Unknown item")

    private fun shoppingItem(id: String?): Map<String, Any?> = shoppingItemData(id).let {
        val films = state.vodEntries.count { e -> it["id"].long() in state.offers(e) }
        mapOf("id" to it["id"], "code" to "item-${it["id"]}", "data" to mapOf("name" to it["name"], "description" to it["name"],
            "content" to if (films == 0) emptyMap<String, Any?>() else mapOf("svod" to mapOf("vodGroupId" to it["id"], "name" to it["name"], "entryCount" to films))))
    }

    private fun addOrderItem(r: StubRequest): Map<String, Any?> {
        val item = shoppingItemData(r.param("itemId"))
        val id = state.newId()
        state.orderItems += mutableMapOf("id" to id, "itemId" to item["id"].long(), "name" to item["name"], "price" to item["price"], "currency" to item["currency"])
        return mapOf("orderItemId" to id)
    }

    private fun orderStatus(r: StubRequest): Map<String, Any?> {
        val currency = state.orderItems.firstOrNull()?.get("currency") ?: "EUR"
        val price = { value: Any? -> mapOf("price" to value, "vatPercent" to 21, "currency" to currency) }
        return mapOf("order" to mapOf("id" to 1, "canEdit" to true, "canCancel" to true, "price" to price(state.orderItems.sumOf { (it["price"] as Number).toDouble() })),
            "orderItems" to state.orderItems.map { mapOf("id" to it["id"], "name" to it["name"], "quantity" to 1, "sumPrice" to price(it["price"]), "type" to "service", "service" to it["itemId"]) },
            "payLink" to r.baseUrl + "shop/pay")
    }

    private val webTokens = HashSet<String>()

    /**
     * The pay page, opened with a web login token. Paying happens outside (no gateway here); the page
     * reports the order's state to the app through the script bridge of its web view.
     */
    fun payPage(r: StubRequest): StubReply = synchronized(state) {
        if (r.param("token") !in webTokens) return StubReply(403, "text/plain", "not logged in".toByteArray())
        val paid = state.orderItems.isNotEmpty() && state.orderItems.all { it["itemId"] in state.paidItems }
        val html = "<html><body><script>Android.orderStatusChanged('${if (paid) "paid" else "pending"}')</script></body></html>"
        return StubReply(200, "text/html; charset=utf-8", html.toByteArray())
    }

    /** Device and message ids of the marketing messages already shown over a device's screen. */
    private val shownMessages = HashSet<String>()

    // The count covers every message; each is shown over the screen once per device.
    @Suppress("UNCHECKED_CAST")
    private fun heartbeat(s: Session): Map<String, Any?> {
        val messages = (state.data["marketingMessages"] as List<Map<String, Any?>>?).orEmpty()
        val show = messages.firstOrNull { shownMessages.add("${s.deviceId}:${it["id"]}") }
        return mapOf("next" to 300, "actions" to listOfNotNull(
            mapOf("type" to "message.update_count", "content" to mapOf("count" to messages.size)),
            show?.let { mapOf("type" to "message.show", "content" to mapOf("message" to it)) }))
    }

    @Suppress("UNCHECKED_CAST")
    private fun voucher(r: StubRequest) = (state.data["vouchers"] as List<Map<String, Any?>>)
        .firstOrNull { it["code"] == r.param("code") } ?: throw StubError("bad code", "Unknown voucher")

    private fun voucherInfo(v: Map<String, Any?>) = mapOf("isAssigned" to (v["code"] in state.usedVouchers), "packageName" to v["name"],
        "expiration" to date(Instant.now().plus(v["days"].long() ?: 30, ChronoUnit.DAYS)), "type" to "package", "service" to v["name"],
        "period" to "${v["days"]}d")

    private fun activateVoucher(r: StubRequest): Map<String, Any?> {
        val v = voucher(r)
        if (!state.usedVouchers.add(v["code"] as String)) throw StubError("already used", "Voucher was already used")
        return mapOf("name" to v["name"], "type" to "package", "description" to v["name"], "channelsCount" to state.channels.size,
            "channelIds" to state.channels.map { it["id"] })
    }

    // endregion

    @Suppress("UNCHECKED_CAST")
    private fun translations(r: StubRequest): Map<String, Any?> {
        val lang = r.param("lang") ?: "en"
        val phrases = ((state.data["translations"] as Map<String, Any?>)[lang] as Map<String, Any?>?).orEmpty()
        val wanted = (readJson(String(r.body)) as? Map<String, Any?>)?.get("phrases") as? List<String>
        val answered = (wanted ?: phrases.keys.toList()).associateWith { state.phrase(lang, it) }
        return mapOf("phrases" to answered, "language" to mapOf("code" to lang))
    }
}
