/*
 * Runs the whole app, signed in against a stub server that is stopped in finally even when an
 * assertion fails. The first test goes from the drawer's VOD films to a film's detail, then
 * through purchase to a package and its buy button. The web view's bridge call is replayed by
 * hand, and the order screen shows payment in process before returning to the detail. The second
 * test opens the pay page through the bus. It checks that a link to another site starts an outside
 * activity while a link on the server's shop loads in the web view.
 */
package cz.garrolix.android.screens.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.mobile.core.event.OpenWebPageEvent;
import cz.garrolix.android.mobile.core.util.ScreenType;
import cz.garrolix.android.screens.webView.WebViewDialogFragment;
import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.stubserver.StubServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VodShoppingTest {

    /**
     * Walks the window's view tree and collects its visible texts; every text check in these tests
     * searches this list.
     */
    private static List<String> texts(Activity main) {
        List<String> texts = new ArrayList<>();
        AppLauncher.collectTexts(main.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Lets the app run until it shows this text (a server answer may come late, up to 30 s). */
    private static Activity shown(Activity main, String text) throws InterruptedException {
        // Polls at most 60 times with follow(500, 100), about 30 s in all. follow returns the
        // current activity, which replaces main. If the text never shows, the last activity is
        // returned and the caller's assertion or tap fails.
        for (int i = 0; i < 60 && !texts(main).contains(text); i++) {
            main = AppLauncher.follow(500, 100);
        }
        return main;
    }

    /**
     * Taps the text once it is visible, then lets the app run for up to 30 s so the next screen
     * can load.
     */
    private static Activity tapWhenShown(Activity main, String text) throws InterruptedException {
        AppLauncher.tap(shown(main, text), text);
        return AppLauncher.follow(30_000, 2_000);
    }

    @Test
    public void aFilmOnSaleIsOfferedInItsPackageAndItsUnpaidOrderShowsAsPending() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            Activity main = VodCategoriesTest.openLeftDrawer(AppLauncher.signIn(server, "Demo"));
            AppLauncher.tap(main, "Vod");
            main = AppLauncher.follow(10_000, 1_000);
            // The drawer's VOD list has loaded once its "Series" shows (the home screen has a "Films" row too).
            main = tapWhenShown(shown(main, "Series"), "Films");
            main = tapWhenShown(main, "Premiere Night");
            MainActivity activity = (MainActivity) main;
            // The tag of the screen manager's top screen identifies which screen is showing.
            assertEquals(ScreenType.OLD_DETAIL, activity.screenManager.getTopScreen().getTag());
            assertTrue(texts(main).toString(), texts(main).contains("1 h 40 min"));

            main = tapWhenShown(main, "Purchase");
            assertEquals(ScreenType.VOD_SHOPPING_ITEMS, activity.screenManager.getTopScreen().getTag());
            main = tapWhenShown(main, "Film Pack");
            assertEquals(ScreenType.VOD_SHOPPING_ITEM, activity.screenManager.getTopScreen().getTag());
            // The price text has a non-breaking space before the euro sign and must match exactly.
            assertTrue(texts(main).toString(), texts(main).contains("Order for 4.99\u00a0€ / 1 month"));
            // The film name may load after the price, so the check waits for it first.
            assertTrue(texts(main).toString(), texts(shown(main, "Premiere Night")).contains("Premiere Night"));

            // The buy button is found by its view id name, not by its text.
            AppLauncher.view(main, "buy_button").performClick();
            // Uses the same bounded polling as shown, but waits for the web view screen tag
            // instead of a text.
            for (int i = 0; i < 60 && activity.screenManager.getTopScreen().getTag() != ScreenType.WEB_VIEW; i++) {
                main = AppLauncher.follow(500, 100);
            }
            assertEquals(ScreenType.WEB_VIEW, activity.screenManager.getTopScreen().getTag());
            WebViewDialogFragment page = (WebViewDialogFragment) activity.screenManager.getTopScreen().retrieveFragmentInstance();
            // The host's part: Robolectric's web view runs no scripts, so the page is fetched and its bridge call made here.
            String url = shadowOf((WebView) page.requireView().findViewById(cz.garrolix.android.R.id.web_view)).getLastLoadedUrl();
            String html;
            try (InputStream in = new URL(url).openStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Captures the word-character argument of the first Android.orderStatusChanged call in
            // the page, which is then passed to the fragment as the page's script would.
            Matcher call = Pattern.compile("Android\\.orderStatusChanged\\('(\\w+)'\\)").matcher(html);
            assertTrue(html, call.find());
            page.orderStatusChanged(call.group(1));
            main = AppLauncher.follow(10_000, 1_000);

            assertEquals(ScreenType.ORDER_COMPLETE, activity.screenManager.getTopScreen().getTag());
            assertTrue(texts(main).toString(), texts(main).contains("Order payment is in process"));
            AppLauncher.tap(main, "Continue");
            // After Continue, the app must return to the film's detail screen.
            main = AppLauncher.follow(30_000, 2_000);
            assertEquals(ScreenType.OLD_DETAIL, activity.screenManager.getTopScreen().getTag());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aLinkToAnotherSiteOnThePayPageOpensOutsideTheAppAndOneOnTheShopsSiteInIt() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            MainActivity activity = (MainActivity) AppLauncher.signIn(server, "Demo");
            String payPage = server.getBaseUrl() + "shop/pay";
            // Posting a SHOPPING_FINISH_ORDER event with the pay page opens the web view directly,
            // without navigating the shop.
            activity.mainRxBus.getOpenWebPageEvent().post(new OpenWebPageEvent(OpenWebPageEvent.Type.SHOPPING_FINISH_ORDER, payPage));
            AppLauncher.follow(10_000, 1_000);
            assertEquals(ScreenType.WEB_VIEW, activity.screenManager.getTopScreen().getTag());
            WebViewDialogFragment page = (WebViewDialogFragment) activity.screenManager.getTopScreen().retrieveFragmentInstance();
            WebView web = page.requireView().findViewById(cz.garrolix.android.R.id.web_view);
            ShadowWebView shown = shadowOf(web);

            // The web view client is called directly with a link to another site. The web view
            // must stay on the pay page, and the next started activity must carry that link. A
            // missing intent compares as null, so a failure shows the value.
            shown.getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/help");
            assertEquals(payPage, shown.getLastLoadedUrl());
            Intent outside = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals("https://www.example.com/help", outside == null ? null : outside.getDataString());

            // A link under the server's base URL must load inside the web view.
            shown.getWebViewClient().shouldOverrideUrlLoading(web, server.getBaseUrl() + "shop/terms");
            assertEquals(server.getBaseUrl() + "shop/terms", shown.getLastLoadedUrl());
        } finally {
            server.stop();
        }
    }
}
