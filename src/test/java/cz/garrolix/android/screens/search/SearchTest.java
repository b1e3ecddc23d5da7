/*
 * Types into the left drawer's search field of an app signed in against the default-data
 * StubServer, then reads back every text in the search results layout. A word that matches one
 * programme must show that programme and not another one. A phrase that matches nothing must leave
 * only the text "No results". Each query is followed by follow so the results can arrive, and the
 * server is stopped in finally.
 */
package cz.garrolix.android.screens.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.stubserver.StubServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchTest {

    @Test
    public void aWordTypedInTheDrawersSearchShowsTheMatchingContent() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            Activity main = AppLauncher.signIn(server, "Demo");
            ((TextView) AppLauncher.view(main, "searchInput")).setText("nature");
            main = AppLauncher.follow(10_000, 1_000);
            List<String> texts = new ArrayList<>();
            AppLauncher.collectTexts(AppLauncher.view(main, "leftDrawerListSearchLayout"), texts);
            assertTrue(texts.toString(), texts.contains("Nature Hour"));
            // indexOf returning -1 shows that Morning News, which does not contain the word, is
            // absent.
            assertEquals(texts.toString(), -1, texts.indexOf("Morning News"));

            ((TextView) AppLauncher.view(main, "searchInput")).setText("no such title");
            main = AppLauncher.follow(10_000, 1_000);
            // Cleared so the second query's texts are not mixed with the first query's.
            texts.clear();
            AppLauncher.collectTexts(AppLauncher.view(main, "leftDrawerListSearchLayout"), texts);
            // The empty-state text must be the only text left.
            assertEquals(List.of("No results"), texts);
        } finally {
            server.stop();
        }
    }
}
