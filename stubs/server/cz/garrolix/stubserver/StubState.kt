// Stand-in: the in-memory state of the local test server, loaded from one data file
// (stubs/server/data.json). Changes made through the API are kept until the server stops.
package cz.garrolix.stubserver

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID

@Suppress("UNCHECKED_CAST")
private fun Any?.obj(): MutableMap<String, Any?> = LinkedHashMap(this as Map<String, Any?>)

@Suppress("UNCHECKED_CAST")
private fun Any?.objects(): MutableList<MutableMap<String, Any?>> =
    (this as? List<Any?>).orEmpty().mapTo(ArrayList()) { it.obj() }

fun Any?.long(): Long? = (this as? Number)?.toLong() ?: (this as? String)?.toLongOrNull()

private val DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx").withZone(ZoneOffset.UTC)

fun date(instant: Instant): String = DATE.format(instant)

class Programme(val channelId: String, val start: Instant, val minutes: Long, val entry: Map<String, Any?>) {
    val id: String get() = "$channelId:${start.epochSecond}"
    val end: Instant get() = start.plus(minutes, ChronoUnit.MINUTES)
    val title: String? get() = entry["title"] as String?
    val mdbTitleId: Long? get() = entry["mdbTitleId"].long()
}

class Session(val deviceId: Long, var profileId: Long, var pinUnlocked: Boolean = false)

class StubState(val data: Map<*, *>) {
    val user = data["user"].obj()
    val devices = data["devices"].objects()
    val profiles = data["profiles"].objects()
    val channels = data["channels"].objects()
    val vodEntries = data["vodEntries"].objects()
    val sessions = HashMap<String, Session>()
    var userPin: String? = user["pin"] as String?
    val favoriteChannels = HashMap<Long, MutableList<String>>()
    var channelOrder: List<String>? = null
    val vodFavorites = HashSet<Long>()
    val orderItems = ArrayList<MutableMap<String, Any?>>()
    /** Price-list items paid for. No payment gateway is here: nothing pays, only a test may add one. */
    val paidItems = HashSet<Long>()
    val usedVouchers = data["vouchers"].objects().filter { it["used"] == true }.mapTo(HashSet()) { it["code"] as String }
    /** Recordings: id, eventId, created, expires, ruleId, enabled. */
    val records = ArrayList<MutableMap<String, Any?>>()
    /** Series rules: id, channel, mdbTitle, disabled. */
    val rules = ArrayList<MutableMap<String, Any?>>()
    private val collected = ArrayList<Any?>()
    private val tracked = ArrayList<String>()
    private var nextId = 5000L

    /** Programmes repeat each channel's schedule from seven days back to seven days ahead. */
    private val anchor: Instant = Instant.now().truncatedTo(ChronoUnit.DAYS).minus(7, ChronoUnit.DAYS)

    init {
        @Suppress("UNCHECKED_CAST")
        val favorites = (data["favoriteChannels"] as? List<String>).orEmpty()
        profiles.forEach { favoriteChannels[it["id"].long()!!] = favorites.toMutableList() }
        data["recordings"].objects().forEach { rec ->
            val day = Instant.now().truncatedTo(ChronoUnit.DAYS).minus(rec["daysAgo"].long() ?: 1, ChronoUnit.DAYS)
            val schedule = schedule(rec["channel"] as String)
            val title = schedule.getOrNull(rec["titleIndex"].long()?.toInt() ?: 0)?.get("title")
            programmes(rec["channel"] as String, day, day.plus(1, ChronoUnit.DAYS))
                .firstOrNull { it.title == title }?.let { record(it) }
        }
    }

    fun newId() = synchronized(this) { ++nextId }

    fun newSecret(): String = UUID.randomUUID().toString().replace("-", "")

    /** The price-list items that sell an entry (its orders' subscriptions). */
    @Suppress("UNCHECKED_CAST")
    fun offers(entry: Map<String, Any?>): List<Long> =
        (entry["order"] as List<Map<String, Any?>>?).orEmpty().mapNotNull { (it["subscription"] as Map<*, *>?)?.get("priceListItem").long() }

    /** An entry on sale can be watched once one of the price-list items that sell it is paid. */
    fun accessible(entry: Map<String, Any?>): Boolean = offers(entry).let { items -> items.isEmpty() || items.any { it in paidItems } }

    /** A phrase in this language; one the data file lacks is its id in plain words, e.g. ADD_DEVICE -> "Add device". */
    @Suppress("UNCHECKED_CAST")
    fun phrase(language: String?, id: String): Any = ((data["translations"] as Map<String, Any?>)[language] as Map<String, Any?>?)?.get(id)
        ?: id.lowercase().replace('_', ' ').replaceFirstChar(Char::uppercase)

    fun channel(id: String?) = channels.firstOrNull { it["id"] == id }

    @Suppress("UNCHECKED_CAST")
    private fun schedule(channelId: String) = (channel(channelId)?.get("schedule") as? List<Map<String, Any?>>).orEmpty()

    fun programmes(channelId: String, from: Instant, to: Instant): List<Programme> {
        val schedule = schedule(channelId)
        if (schedule.isEmpty()) return emptyList()
        val result = ArrayList<Programme>()
        var start = anchor
        var index = 0
        val last = anchor.plus(15, ChronoUnit.DAYS)
        while (start.isBefore(to) && start.isBefore(last)) {
            val entry = schedule[index % schedule.size]
            val programme = Programme(channelId, start, entry["minutes"].long() ?: 30, entry)
            if (programme.end.isAfter(from)) result += programme
            start = programme.end
            index++
        }
        return result
    }

    /** Finds a programme by its id, "channelId:start" with the start in epoch seconds. */
    fun programme(eventId: String?): Programme? {
        val start = eventId?.substringAfterLast(':')?.toLongOrNull() ?: return null
        val instant = Instant.ofEpochSecond(start)
        return programmes(eventId.substringBeforeLast(':'), instant, instant.plusSeconds(1)).firstOrNull { it.id == eventId }
    }

    fun record(programme: Programme, ruleId: Long? = null): MutableMap<String, Any?> {
        records.firstOrNull { it["eventId"] == programme.id }?.let { return it }
        val record = mutableMapOf<String, Any?>(
            "id" to newId(), "eventId" to programme.id, "created" to Instant.now(),
            "expires" to programme.end.plus(30, ChronoUnit.DAYS), "ruleId" to ruleId, "enabled" to true
        )
        records += record
        return record
    }

    fun collect(body: String) = synchronized(collected) { collected += runCatching { readJson(body) }.getOrElse { body } }

    fun collectorMessages(): List<Any?> = synchronized(collected) { ArrayList(collected) }

    /** An ad tracking hit (impression, icon click ...): its path. */
    fun track(path: String) = synchronized(tracked) { tracked += path }

    fun trackedPaths(): List<String> = synchronized(tracked) { ArrayList(tracked) }
}
