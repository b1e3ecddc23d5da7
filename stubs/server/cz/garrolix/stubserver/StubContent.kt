// Stand-in: the content GraphQL API of the local test server. It answers api_content's operations
// by operationName from the same state as the REST API; it does not execute GraphQL documents.
package cz.garrolix.stubserver

import java.time.Instant
import java.time.temporal.ChronoUnit

class StubContent(private val state: StubState) {

    /** Answers like the content API: the data on success, an HTTP error code otherwise. */
    fun handle(r: StubRequest): StubReply = synchronized(state) {
        try {
            StubReply.json(mapOf("data" to data(r)))
        } catch (e: StubError) {
            val code = if (e.error == "not logged") 401 else 400
            StubReply(code, "application/json", writeJson(mapOf("status" to code, "error" to e.error, "errorMsg" to e.errorMsg)).toByteArray())
        }
    }

    private fun data(r: StubRequest): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        val body = (if (r.body.isNotEmpty()) readJson(String(r.body)) else r.params) as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val variables = (body["variables"] as? Map<String, Any?>)
            ?: (body["variables"] as? String)?.let { readJson(it) as Map<String, Any?> } ?: emptyMap()
        // The content API shares the REST session: an unknown session is answered as "not logged".
        val session = state.sessions[r.param("PHPSESSID")] ?: throw StubError("not logged")
        val v = Vars(variables, r.baseUrl, session.profileId)
        // Only operationName picks the reply, and any selection set in the sent document is
        // ignored, so each operation gets these full maps with every field. A GraphQL server
        // returns only the fields that the document selects.
        val data: Map<String, Any?> = when (val name = body["operationName"] as String?) {
            "HomeScreenCatalog", "HomeScreenCatalogMoreInfoLegacy" -> mapOf("content" to catalog(v))
            "HomeScreenCategory", "HomeScreenCategoryMoreInfoLegacy" -> mapOf("content" to category(v, v.string("categoryId")))
            "SearchInitCategory" -> mapOf("content" to category(v, v.string("categoryType")))
            "HomeScreenCategoriesMoreInfo", "HomeScreenCategoriesMoreInfoLegacy" ->
                mapOf("contentList" to v.list("categoryIds").map { category(v, it) })
            "DetailItemBasic", "DetailItemMoreInfo", "DetailItemActions", "SeasonItem", "EpisodeItems" ->
                mapOf("content" to item(v, v.string("id")))
            "SearchSuggestion" -> mapOf("searchSuggestions" to mapOf("suggestionId" to "suggest",
                "list" to search(v, v.string("text")).map { mapOf("text" to it["title"], "flag" to null) }))
            "SearchContent", "SearchContentLegacy" -> mapOf("searchContent" to mapOf("searchId" to "search",
                "categories" to search(v, v.string("text")).takeIf { it.isNotEmpty() }?.let { listOf(categoryOf(v, "search", "Results", it)) }.orEmpty()))
            "ChannelCategories" -> mapOf("content" to mapOf("id" to "tvChannels", "type" to "tvChannels", "view" to "CATALOG",
                "title" to "Channels", "subItems" to page(v, listOf(category(v, "channels")))))
            "Action" -> mapOf("doAction" to doAction(v))
            else -> throw StubError("not supported", "Unknown operation $name")
        }
        return data
    }

    private class Vars(val values: Map<String, Any?>, val baseUrl: String, val profileId: Long) {
        fun string(name: String) = values[name]?.toString() ?: throw StubError("bad parameters", "missing $name")
        @Suppress("UNCHECKED_CAST")
        fun list(name: String) = (values[name] as? List<Any?>).orEmpty().map { it.toString() }
        val offset get() = values["offset"].long()?.toInt() ?: 0
        val limit get() = values["limit"].long()?.toInt() ?: 20
    }

    private fun page(v: Vars, all: List<Map<String, Any?>>): Map<String, Any?> {
        val nodes = all.drop(v.offset).take(v.limit)
        return mapOf("nodes" to nodes, "pageInfo" to mapOf("offset" to v.offset, "hasPrevPage" to (v.offset > 0),
            "hasNextPage" to (v.offset + nodes.size < all.size), "total" to all.size))
    }

    /** The favourite channels' section is known to the app by its own id and type. */
    private fun categoryOf(v: Vars, id: String, title: String, items: List<Map<String, Any?>>) =
        mapOf("id" to if (id == FAVORITES) id else "category:$id", "type" to if (id == FAVORITES) id else "category", "view" to "CATEGORY", "title" to title, "subItems" to page(v, items))

    private fun catalog(v: Vars) = mapOf("id" to "homescreen", "type" to "catalog", "view" to "CATALOG", "title" to "Home",
        "subItems" to page(v, CATEGORIES.keys.map { category(v, it) }))

    private fun category(v: Vars, categoryId: String): Map<String, Any?> {
        val id = categoryId.removePrefix("category:")
        val items = when (id) {
            "now" -> state.channels.filter { it["type"] == "tv" }.mapNotNull { c ->
                state.programmes(c["id"] as String, Instant.now(), Instant.now().plusSeconds(1)).firstOrNull()?.let { event(v, it) }
            }
            "channels" -> state.channels.filter { it["type"] == "tv" }.map { channel(v, it) }
            FAVORITES -> state.favoriteChannels[v.profileId].orEmpty().mapNotNull { state.channel(it) }.map { channel(v, it) }
            "films" -> state.vodEntries.filter { it["parent"] == null && state.accessible(it) }.map { vod(v, it) }
            "recordings" -> state.records.mapNotNull { recording(v, it) }
            else -> throw StubError("bad parameters", "Unknown category $categoryId")
        }
        return categoryOf(v, id, CATEGORIES[id] ?: id, items)
    }

    /** The content catalogue holds only the VOD entries the user can watch: one on sale joins it once paid. */
    private fun item(v: Vars, contentId: String): Map<String, Any?> {
        val parts = contentId.split(":")
        return when (parts[0]) {
            "channelEvent" -> event(v, state.programme(parts.drop(1).joinToString(":")) ?: throw StubError("bad event"))
            "tvChannel", "radioChannel" -> channel(v, state.channel(parts.getOrNull(1)) ?: throw StubError("bad channel"))
            "vodEntry" -> vod(v, entry(parts.getOrNull(1)))
            "vodSeason" -> seasons(v, entry(parts.getOrNull(1))).firstOrNull { it["id"] == contentId } ?: throw StubError("bad parameters")
            "pvrRecording" -> recording(v, state.records.firstOrNull { it["id"].toString() == parts.getOrNull(1) } ?: throw StubError("bad record"))!!
            "category" -> category(v, contentId)
            else -> throw StubError("bad parameters", "Unknown content $contentId")
        }
    }

    private fun entry(id: String?) = state.vodEntries.firstOrNull { it["id"].toString() == id && state.accessible(it) } ?: throw StubError("bad parameters")

    private fun search(v: Vars, query: String): List<Map<String, Any?>> =
        (CATEGORIES.keys - FAVORITES).flatMap { id ->
            @Suppress("UNCHECKED_CAST")
            ((category(Vars(mapOf("limit" to 1000), v.baseUrl, v.profileId), id)["subItems"] as Map<String, Any?>)["nodes"] as List<Map<String, Any?>>)
        }.filter { (it["title"] as String?).orEmpty().contains(query, true) }

    /**
     * Actions carry their value and content id as arguments, as the detail screen reads them, and as title the
     * phrase (in the profile's language) that the app's own detail buttons show for them.
     */
    private fun actions(v: Vars, contentId: String, vararg values: String): List<Map<String, Any?>> {
        val language = state.profiles.firstOrNull { it["id"].long() == v.profileId }?.get("language") as String?
        return values.map {
            mapOf("title" to state.phrase(language, TITLES.getValue(it)),
                "type" to if (it == "info") "INFO" else if (it.startsWith("play")) "PLAY" else "SEND",
                "arguments" to listOf(mapOf("name" to "action", "value" to it), mapOf("name" to "contentID", "value" to contentId)))
        }
    }

    private fun event(v: Vars, p: Programme): Map<String, Any?> {
        val channel = state.channel(p.channelId)!!
        val recorded = state.records.any { it["eventId"] == p.id }
        return mapOf(
            "id" to "channelEvent:${p.id}", "type" to "channelEvent", "view" to "ITEM", "title" to p.title, "epgTitle" to p.title,
            "description" to p.entry["description"], "start" to p.start.epochSecond.toDouble(), "end" to p.end.epochSecond.toDouble(),
            "channel" to mapOf("id" to "tvChannel:${p.channelId}", "type" to "tvChannel", "title" to channel["name"]),
            "stream" to mapOf("url" to v.baseUrl + "stream/${p.channelId}.m3u8?start=${p.start.epochSecond}",
                "timeFrom" to p.start.epochSecond.toDouble(), "timeTo" to p.end.epochSecond.toDouble(), "duration" to p.minutes * 60.0),
            "availability" to mapOf("accessFrom" to p.start.epochSecond.toDouble(), "accessTo" to p.end.plus(7, ChronoUnit.DAYS).epochSecond.toDouble()),
            "showMeta" to mapOf("mdbTitleID" to p.mdbTitleId, "duration" to p.minutes * 60.0),
            "actions" to actions(v, "channelEvent:${p.id}", "play", if (recorded) "deleteRecording" else "record", "info")
        )
    }

    private fun channel(v: Vars, c: Map<String, Any?>): Map<String, Any?> {
        val prefix = if (c["type"] == "radio") "radioChannel" else "tvChannel"
        val now = state.programmes(c["id"] as String, Instant.now(), Instant.now().plusSeconds(1))
        return mapOf("id" to "$prefix:${c["id"]}", "type" to prefix, "view" to "ITEM", "title" to c["name"],
            "stream" to mapOf("url" to v.baseUrl + "stream/${c["id"]}.m3u8"),
            "events" to mapOf("nodes" to now.map { mapOf("title" to it.title, "start" to it.start.epochSecond.toDouble(), "end" to it.end.epochSecond.toDouble()) }),
            "actions" to actions(v, "$prefix:${c["id"]}", "playLive"))
    }

    /** A series plays its first episode; its people (the data file's "people" by role, as the REST API has them) are its more info. */
    @Suppress("UNCHECKED_CAST")
    private fun vod(v: Vars, e: Map<String, Any?>): Map<String, Any?> {
        val episodes = episodes(e)
        val event = (e["events"] as List<Map<String, Any?>>?).orEmpty().firstOrNull()
        val people = e["people"] as Map<String, List<Map<String, Any?>>>?
        return mapOf("id" to "vodEntry:${e["id"]}", "type" to "vodEntry", "view" to if (episodes.isEmpty()) "ITEM" else "SERIES",
            "title" to e["name"], "description" to e["description"], "poster" to mapOf("url" to v.baseUrl + "poster/${e["id"]}.png"),
            "stream" to event?.let { mapOf("url" to v.baseUrl + "stream/vod-${it["id"]}.m3u8", "duration" to it["duration"]) },
            "showMeta" to mapOf("year" to e["year"], "seasonNo" to e["seasonNumber"], "episodeNo" to e["episodeNumber"]) +
                PEOPLE.mapValues { (_, role) -> people?.get(role)?.let { mapOf("nodes" to it.map { p -> mapOf("title" to p["name"]) }) } },
            "subItems" to if (episodes.isEmpty()) null else page(v, seasons(v, e, episodes)),
            "actions" to (if (episodes.isEmpty()) actions(v, "vodEntry:${e["id"]}", "play")
                else actions(v, "vodEntry:${episodes[0]["id"]}", "playFirstEpisode")) + actions(v, "vodEntry:${e["id"]}", "info"))
    }

    /** A series' episodes (the entries with it as parent) by season and episode number. */
    private fun episodes(e: Map<String, Any?>) = state.vodEntries.filter { it["parent"].long() == e["id"].long() }
        .sortedWith(compareBy<Map<String, Any?>>({ it["seasonNumber"].long() ?: 1L }, { it["episodeNumber"].long() }))

    /** A series' seasons: its episodes by their season number, as each season's sub items. */
    private fun seasons(v: Vars, e: Map<String, Any?>, episodes: List<Map<String, Any?>> = episodes(e)) = episodes.groupBy { it["seasonNumber"].long() ?: 1L }.map { (number, inSeason) ->
        mapOf("id" to "vodSeason:${e["id"]}:$number", "type" to "vodSeason", "view" to "CATEGORY", "title" to "Season $number",
            "showMeta" to mapOf("shortTitle" to "Season $number", "seasonNo" to number), "subItems" to page(v, inSeason.map { vod(v, it) }))
    }

    private fun recording(v: Vars, record: Map<String, Any?>): Map<String, Any?>? {
        val p = state.programme(record["eventId"] as String) ?: return null
        return event(v, p) + mapOf("id" to "pvrRecording:${record["id"]}:${p.id}", "type" to "pvrRecording",
            "recordingMeta" to mapOf("start" to p.start.epochSecond.toDouble(), "end" to p.end.epochSecond.toDouble(),
                "channel" to mapOf("id" to "tvChannel:${p.channelId}"), "obsolete_event" to mapOf("id" to "channelEvent:${p.id}", "type" to "channelEvent")),
            "actions" to actions(v, "pvrRecording:${record["id"]}:${p.id}", "play", "deleteRecording", "info"))
    }

    /** Record and delete change the state; the reply names the content ids whose data changed, as a blank action. */
    private fun doAction(v: Vars): Map<String, Any?> {
        val contentId = v.string("contentID")
        val action = v.string("action")
        val parts = contentId.split(":")
        val eventId = parts.drop(if (parts[0] == "pvrRecording") 2 else 1).joinToString(":")
        val changed = when {
            action == "record" && parts[0] == "channelEvent" ->
                state.record(state.programme(eventId) ?: throw StubError("bad event")).let { "pvrRecording:${it["id"]}:$eventId" }
            action == "deleteRecording" && parts[0] in listOf("pvrRecording", "channelEvent") ->
                if (state.records.removeAll { it["eventId"] == eventId }) "channelEvent:$eventId" else throw StubError("bad record")
            else -> throw StubError("not allowed", "Action $action is not offered for $contentId")
        }
        return mapOf("success" to true, "action" to mapOf("type" to "BLANK", "arguments" to emptyList<Any>()),
            "invalidated" to listOf(contentId, changed))
    }

    private companion object {
        val CATEGORIES = linkedMapOf("now" to "On now", "channels" to "Channels", "films" to "Films", "recordings" to "Recordings",
            FAVORITES to "Favourite channels")
        const val FAVORITES = "favoriteChannels"
        /** The phrases of the app's detail buttons (detail_old's DetailButton) for each action. */
        val TITLES = mapOf("play" to "PLAY", "playFirstEpisode" to "PLAY", "playLive" to "PLAY_LIVE", "record" to "RECORD_DETAIL",
            "deleteRecording" to "REMOVE", "info" to "MORE_INFO")
        /** The more-info roles of the content API and the data file's people by role. */
        val PEOPLE = mapOf("actors" to "actor", "directors" to "director", "screenwriters" to "screenwriter", "music" to "music")
    }
}
