/*
 * Serves a VAST wrapper, and the inline ad it points to, from a MockWebServer. The app's
 * VastProviderImpl then reads them: getAds on the wrapper URL must give a pre-roll first.
 * getClientAds on that pre-roll must return client ads that combine both documents' skip rules.
 * The wrapper's skipOffset fills in where the inline ad gives none, and the inline ad's skipAll
 * flag is kept. Kotlin suspend functions are called from Java through runBlocking, with a lambda
 * that passes the continuation on.
 */
package cz.garrolix.android.vast.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.garrolix.android.common.time.DateTimeParser;
import cz.garrolix.android.entities.parser.MoshiParser;
import cz.garrolix.android.vast.model.VastAd;
import cz.garrolix.android.vast.model.VastAdKt;
import cz.garrolix.android.vast.model.VastClientAd;
import cz.garrolix.android.vast.network.VastNetworkManager;
import cz.garrolix.android.vast.util.VastXmlUrlCache;
import cz.garrolix.android.vast.xml.VastXmlParser;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

/** A pre-roll wrapper's skip control reaches the ads it leads to, through the provider that the app uses. */
public class VastProviderImplTest {

    /**
     * The %s is filled with the mock server's /ad URL, so the wrapper's VASTAdTagURI leads back to
     * the same server.
     */
    private static final String WRAPPER = "<VAST version=\"3.0\"><Ad id=\"w\"><Wrapper><VASTAdTagURI>%s</VASTAdTagURI><Creatives/><Extensions>"
            + "<Extension type=\"daterange\"><Daterange positionType=\"preroll\"/></Extension>"
            + "<Extension type=\"skipControl\"><SkipControl skipOffset=\"00:00:07.5\"/></Extension>"
            + "</Extensions></Wrapper></Ad></VAST>";
    private static final String AD = "<VAST version=\"3.0\"><Ad id=\"a\"><InLine><AdTitle>Ad</AdTitle><Creatives><Creative><Linear>"
            + "<Duration>00:00:20</Duration><MediaFiles><MediaFile><![CDATA[http://127.0.0.1/ad.m3u8]]></MediaFile></MediaFiles>"
            + "</Linear></Creative></Creatives><Extensions>"
            + "<Extension type=\"skipControl\"><SkipControl skipAll=\"true\"/></Extension>"
            + "</Extensions></InLine></Ad></VAST>";

    @Test
    public void theWrappersSkipOffsetAppliesWhereTheAdGivesNoneAndTheAdsSkipControlEndsTheSequence() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Routing is by path only: /vast gets the wrapper and every other path gets the
                // inline ad. Any follow-up request the provider makes is therefore answered with
                // AD.
                return new MockResponse().setBody(request.getPath().equals("/vast") ? String.format(WRAPPER, server.url("/ad")) : AD);
            }
        });
        try {
            // OkHttpClient.Builder::new gives the network manager a supplier of fresh builders
            // rather than one built client.
            VastProviderImpl provider = new VastProviderImpl(new VastNetworkManager(OkHttpClient.Builder::new),
                    new VastXmlUrlCache(), new VastXmlParser(new MoshiParser(), new DateTimeParser(), 50), true);

            List<VastAd> ads = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> provider.getAds(server.url("/vast").toString(), continuation));
            VastAd preRoll = ads.get(0);
            assertTrue(VastAdKt.isPreRoll(preRoll));
            List<VastClientAd> clientAds = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> provider.getClientAds(preRoll, continuation));

            VastClientAd ad = clientAds.get(0);
            // The wrapper's 00:00:07.5 is 7.5 s, so 7 500 ms. Long.valueOf makes assertEquals
            // compare it as an object.
            assertEquals(Long.valueOf(7_500), ad.getSkippableAfterMs());
            assertTrue(ad.getSkippable() && ad.getSkipAllAfterSkipButton());
        } finally {
            // This sits in finally, so the server is shut down even when an assertion or a request
            // fails.
            server.shutdown();
        }
    }
}
