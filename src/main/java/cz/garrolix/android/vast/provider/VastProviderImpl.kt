/*
 * Downloads VAST XML, parses it and builds ad models, following wrapper chains where needed.
 * getAds fetches the base document and, when client ads are enabled, pairs each wrapper ad with a
 * main inline ad (by daterange start time, or as a preroll). Each pair becomes a
 * ClientVastModelWrapper that carries skip offset, events, transition jingle, context and ignore
 * mode. getClientAds then follows a main ad's tag URI recursively, collecting wrapper events down
 * to the inline ads. Every download goes through getXmlContent, so redirect targets are read from
 * and written to the URL cache.
 */
package cz.garrolix.android.vast.provider

import cz.garrolix.android.vast.TransitionJingle
import cz.garrolix.android.vast.model.VastAd
import cz.garrolix.android.vast.model.VastClientAd
import cz.garrolix.android.vast.model.VastContext
import cz.garrolix.android.vast.model.VastEvent
import cz.garrolix.android.vast.model.VastTransition
import cz.garrolix.android.vast.model.XmlAdWithMetaData
import cz.garrolix.android.vast.network.VastNetworkManager
import cz.garrolix.android.vast.util.VastXmlUrlCache
import cz.garrolix.android.vast.xml.Context
import cz.garrolix.android.vast.xml.Transition
import cz.garrolix.android.vast.xml.VastDescription
import cz.garrolix.android.vast.xml.VastXmlParser
import cz.garrolix.android.vast.xml.XmlAd
import cz.garrolix.android.vast.xml.XmlDaterange
import cz.garrolix.android.vast.xml.XmlExtension
import cz.garrolix.android.vast.xml.XmlExtensions
import cz.garrolix.android.vast.xml.XmlInLine
import cz.garrolix.android.vast.xml.XmlMediaFile
import cz.garrolix.android.vast.xml.XmlSkipControl
import cz.garrolix.android.vast.xml.XmlVast
import cz.garrolix.android.vast.xml.XmlWrapper
import cz.garrolix.android.vast.xml.wrappers.ClientVastModelWrapper

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class VastProviderImpl @Inject constructor(
    private val networkManager: VastNetworkManager,
    private val vastXmlUrlCache: VastXmlUrlCache,
    private val vastXmlParser: VastXmlParser,
    @Named("supportClientAds") private val supportClientAds: Boolean
) : VastProvider {

    /**
     * The parsed XmlVast may be null, and the wrapper list is null when client ads are disabled;
     * both are passed to the parser as they are. The local supportClientAds holds wrapper models,
     * not the constructor flag.
     */
    override suspend fun getAds(baseXmlUrl: String): List<VastAd> {
        Timber.d("#VAST: getAds(), baseXmlUrl: $baseXmlUrl")
        val xmlContent: String = getXmlContent(baseXmlUrl)
        val xmlVast: XmlVast? = vastXmlParser.parseRawString(xmlContent)
        val supportClientAds: List<ClientVastModelWrapper>? = getWrapperModels(xmlVast)
        return vastXmlParser.parse(xmlVast, supportClientAds)
    }

    /**
     * An ad without a tag URI returns an empty list at once, with no network request.
     */
    override suspend fun getClientAds(mainAd: VastAd): List<VastClientAd> {
        val mainAdTagUrl: String? = mainAd.vastAdTagUri
        if (mainAdTagUrl == null) {
            return emptyList()
        }

        val wrapperAdModels: List<XmlAdWithMetaData> = fetchWrappers(mainAdTagUrl)
        return vastXmlParser.createClientAds(mainAd, wrapperAdModels)
    }

    override fun getTransitionJingle(mainAd: VastAd): TransitionJingle {
        return vastXmlParser.createTransitionJingle(mainAd)
    }

    /**
     * Returns null when client ads are disabled, and otherwise a possibly empty list. For example,
     * if an inline ad "a1" has daterange start S and a wrapper has the same start S, the result
     * holds Pair("a1", wrapper). A wrapper whose daterange positionType is "preroll" gets
     * VAST_PREROLL_ID instead, even when a start time also matches. Wrappers matching neither rule
     * are dropped.
     */
    private fun getMainAdWrapperPairs(baseXmlVast: XmlVast?): List<Pair<String, XmlAd>>? {
        if (!supportClientAds) {
            return null
        }
        // Only ads with no wrapper tag URI count as main ads here, and those without a daterange
        // start are dropped, so every first element is a non-null start time.
        val mainAdsWithNulledStartTime: List<Pair<String?, String?>>? = baseXmlVast?.ads?.filter { ad ->
            ad.wrapper?.vastAdTagURI == null
        }?.map { ad ->
            val extensions = ad.inLine?.extensions

            val startTime: String? = if (ad.inLine != null && extensions != null) {
                getStartTime(extensions)
            } else {
                null
            }
            if (startTime != null) Pair(startTime, ad.id) else null
        }?.mapNotNull { pair -> pair }

        val mainWrappersWithNulledStartTime: MutableList<Pair<String, XmlAd>>? = baseXmlVast?.ads?.filter { ad ->
            ad.wrapper?.vastAdTagURI != null
        }?.map { ad ->
            val extensions = ad.wrapper?.extensions
            val startTime: String? = if (ad.wrapper != null && extensions != null) {
                getStartTime(extensions)
            } else {
                null
            }

            // find takes the first main ad with that start, so later duplicates are never paired.
            // A wrapper with a null start time never matches, and a main ad with a null id yields
            // no match.
            val matchingAddId: String? = mainAdsWithNulledStartTime?.find { it.first == startTime }?.second
            val preRoll: Pair<String, XmlAd>? = if (ad.wrapper != null && extensions != null && isPreRollWrapper(extensions)) {
                Pair(VAST_PREROLL_ID, ad)
            } else if (matchingAddId != null) {
                Pair(matchingAddId, ad)
            } else {
                null
            }

            preRoll
        }?.mapNotNull { pair -> pair }?.toMutableList()

        return mainWrappersWithNulledStartTime
    }

    private fun getWrapperModels(baseXmlVast: XmlVast?): List<ClientVastModelWrapper>? {
        val mainAdWrapperPairs: List<Pair<String, XmlAd>>? = getMainAdWrapperPairs(baseXmlVast)
        if (mainAdWrapperPairs == null) {
            return null
        }

        val result = mainAdWrapperPairs.map {
            // VastAdId - Id of ad element in VAST
            val mainAdId = it.first
            // Wrapper model for client ad
            val wrapperModel = it.second

            // The pairs only come from ads whose wrapper tag URI is non-null, so this assertion
            // holds for every element.
            val vastTagUri = wrapperModel.wrapper?.vastAdTagURI!!
            val extensions = wrapperModel.wrapper?.extensions
            val skipOffset = extensions?.let { extension ->
                getSkipControlExtensions(extension)?.skipOffset
            }
            val skipTimeOffset = skipOffset?.let { vastXmlParser.parseDuration(it) }

            val ignoreModeExtension: String? = extensions?.let { getIgnoreMode(it) }

            val contextExtension = extensions?.let { getContextExtensions(it)?.let {
                context ->

                    VastContext(context.crossId, context.channel, context.program, context.title)
            } }

            // Only the first transition extension is read, and within it only the first entry
            // whose placement equals TRANSITION_JINGLE_LIVE.
            val transitionExtension = extensions?.let { getTransitionExtensions(it)?.firstOrNull { transition ->
                transition.placement == TRANSITION_JINGLE_LIVE
            } }
            val transitionMediaFile = transitionExtension?.mediaFile
            val transitionDurationString = transitionExtension?.duration
            val transitionDuration = transitionDurationString?.let { duration ->
                vastXmlParser.parseDuration(duration)
            }
            // The parser chooses one media file from the transition's media file list, and its URL
            // becomes the jingle URL.
            val transitionFallbackOption: XmlMediaFile? = vastXmlParser.selectMediaFileByQuality(transitionMediaFile)
            val transitionJingleUrl = transitionFallbackOption?.url
            val transitionDurationInMillis = transitionDuration?.millis
            // A transition is created only when both a jingle URL and a parsed duration exist; if
            // either is missing, the model carries null.
            val transition = if (transitionJingleUrl != null && transitionDurationInMillis != null) {
                VastTransition(transitionJingleUrl, transitionDurationInMillis)
            } else {
                null
            }

            val events = vastXmlParser.parseWrapperEvents(wrapperModel)
            // todo test mediaSelectors for wrapper and inLine !!!

            ClientVastModelWrapper(
                inLineAdId = mainAdId,
                vastAdTagURI = vastTagUri,
                skipOffset = skipTimeOffset,
                eventsWrapper = events,
                transitionWrapper = transition,
                contextWrapper = contextExtension,
                ignoreMode = ignoreModeExtension
            )
        }
        return result
    }

    /**
     * Recurses through wrapper documents until it reaches inline ads, building each level's event
     * list as the new wrapper's events followed by the inherited ones. For example, base wrapper
     * W1 (events e1) pointing to W2 (e2) pointing to an inline ad gives that inline ad [e2, e1]. A
     * document that fails to parse or has no ads adds nothing.
     */
    private suspend fun fetchWrappers(vastAdTagUri: String,
                                      wrapperEvents: List<VastEvent> = emptyList()): List<XmlAdWithMetaData> {
        val result = mutableListOf<XmlAdWithMetaData>()

        val rawString = getXmlContent(vastAdTagUri)
        val parsed = vastXmlParser.parseRawString(rawString) ?: return result

        val ads: List<XmlAd> = parsed.ads ?: return result

        for (ad in ads) {
            val inLine: XmlInLine? = ad.inLine
            val inLineDescriptionString: String? = inLine?.description
            // A description is parsed only for inline ads; an ad that is a wrapper never uses it.
            val inLineDescription: VastDescription? = if (inLineDescriptionString != null) vastXmlParser.parseDescription(inLineDescriptionString) else null
            val wrapper: XmlWrapper? = ad.wrapper
            val wrapperVastTagURI: String? = wrapper?.vastAdTagURI
            if (wrapperVastTagURI != null) {
                // wrapper, we need to get next
                val newWrapperEvents = vastXmlParser.parseWrapperEvents(ad)
                val fetched: List<XmlAdWithMetaData> = fetchWrappers(wrapperVastTagURI, newWrapperEvents + wrapperEvents)
                result.addAll(fetched)
            } else {
                val xmlAdWithMetaData = XmlAdWithMetaData(ad, wrapperEvents, inLineDescription)
                result.add(xmlAdWithMetaData)
            }
        }

        return result
    }

    /**
     * The cache maps a requested URL to the final URL of its last download. For example, if U
     * redirected to R, a later request for U downloads R directly and stores that request's final
     * URL under U again.
     */
    private suspend fun getXmlContent(xmlUrl: String): String {
        val cachedXmlUrl: String? = vastXmlUrlCache.getCachedUrl(xmlUrl)
        val usedXmlUrl: String = cachedXmlUrl ?: xmlUrl
        Timber.d("#VAST: UsedXmlUrl: $usedXmlUrl")

        val result: VastNetworkManager.RequestResult = networkManager.downloadXml(usedXmlUrl)
        vastXmlUrlCache.saveCachedUrl(xmlUrl, result.finalRequestUrl)
        return result.responseBody
    }

    /**
     * These lookups all return the first extension of the given type and ignore any later ones.
     * They return null when the extension list is absent.
     */
    private fun getSkipControlExtensions(xmlExtensions: XmlExtensions): XmlSkipControl? {
        val allExtensions: List<XmlExtension> = xmlExtensions.extensions ?: return null
        return allExtensions.firstOrNull {
            it.type == "skipControl"
        }?.skipControl
    }

    private fun getTransitionExtensions(xmlExtensions: XmlExtensions): List<Transition>? {
        val allExtensions: List<XmlExtension> = xmlExtensions.extensions ?: return null
        return allExtensions.firstOrNull {
            it.type == "transition"
        }?.transition
    }

    private fun getContextExtensions(xmlExtensions: XmlExtensions): Context? {
        val allExtensions: List<XmlExtension> = xmlExtensions.extensions ?: return null
        return allExtensions.firstOrNull {
            it.type == "context"
        }?.context
    }

    private fun getDateRangeExtension(xmlExtensions: XmlExtensions): XmlDaterange? {
        val allExtensions: List<XmlExtension> = xmlExtensions.extensions ?: return null
        return allExtensions.firstOrNull {
            it.type == "daterange"
        }?.dateRange
    }

    private fun getStartTime(xmlExtensions: XmlExtensions): String? {
        return getDateRangeExtension(xmlExtensions)?.start
    }

    /**
     * False when there is no daterange extension, since the comparison with null fails.
     */
    private fun isPreRollWrapper(xmlExtensions: XmlExtensions): Boolean {
        val dateRange = getDateRangeExtension(xmlExtensions)
        return dateRange?.positionType == "preroll"
    }

    private fun getIgnoreMode(xmlExtensions: XmlExtensions): String? {
        return getDateRangeExtension(xmlExtensions)?.ignoreMode
    }

    companion object {
        const val TRANSITION_JINGLE_LIVE = "out"

        const val VAST_PREROLL_ID = "preroll"

        const val BASIC_QUALITY_THRESHOLD: Int = 30
    }
}
