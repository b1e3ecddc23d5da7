/*
 * Drives the EPG guide in a Robolectric app that runs against a StubServer loaded with its default
 * data. Each test signs in through AppLauncher and opens the guide from the toolbar. It then walks
 * the decor view tree to collect the Program of every EPGItem cell, polling until a cell matching
 * the wanted predicate appears. One test moves the guide to a nearby day through the calendar. The
 * other steps forward with the next-day arrow to the last loaded day, then checks that the arrow
 * is hidden and which calendar days can be tapped. The server is stopped in finally, so it shuts
 * down even when an assertion fails.
 */
package cz.garrolix.android.screens.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.garrolix.android.entities.playbase.Program;
import cz.garrolix.android.start.AppLauncher;
import cz.garrolix.android.ui.twodadapter.EPGItem;
import cz.garrolix.stubserver.StubServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EpgJobTest {

    @Test
    public void theToolbarEpgActionShowsTheDataFileProgrammesAndTheCalendarPicksAnotherDay() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            Activity main = openGuide(server);
            // The first channel's schedule in the data file; one of them is on air at any time.
            List<String> channelOne = Arrays.asList("Morning News", "Nature Hour", "Cooking Together");
            Predicate<Program> onChannelOne = program -> channelOne.contains(program.getTitle());
            List<Program> shown = programmes(main, onChannelOne);
            // The collected list is the failure message, so a miss shows what the guide did
            // display.
            assertTrue(String.valueOf(shown), shown.stream().anyMatch(onChannelOne));

            // The dayTitle view both names the shown day and opens the calendar when clicked. Its
            // text is kept so it can be compared after the pick.
            TextView day = (TextView) AppLauncher.view(main, "dayTitle");
            String today = day.getText().toString();
            day.performClick();
            DateTime picked = pickNearbyDay(main);

            // The title must change, and at least one shown cell must start on the picked date.
            // programmes polls up to 40 times until such a cell appears.
            assertNotEquals(today, day.getText().toString());
            Predicate<Program> onPickedDay = program -> program.getStartTime().toLocalDate().equals(picked.toLocalDate());
            assertTrue(programmes(main, onPickedDay).stream().anyMatch(onPickedDay));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theNextDayArrowHidesOnTheLastDayWithProgrammesAndTheCalendarEndsThere() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA)).start(0);
        try {
            Activity main = openGuide(server);
            View next = AppLauncher.view(main, "dayNext");
            // Six clicks from today reach day +6. After each click, follow lets the guide load
            // that day before the next click.
            for (int i = 0; i < 6; i++) {
                next.performClick();
                AppLauncher.follow(3_000, 500);
            }
            // The guide loads 14 days, the 7 before today, today and the 6 after it: day +6 is the last.
            DateTime last = DateTime.now().plusDays(6);
            Predicate<Program> onLastDay = program -> program.getStartTime().toLocalDate().equals(last.toLocalDate());
            assertTrue(programmes(main, onLastDay).stream().anyMatch(onLastDay));
            // INVISIBLE rather than GONE, so the arrow still takes its place in the layout.
            assertEquals(View.INVISIBLE, next.getVisibility());

            AppLauncher.view(main, "dayTitle").performClick();
            AppLauncher.follow(5_000, 1_000);
            List<String> offered = new ArrayList<>();
            offeredDays(AppLauncher.view(main, "monthList"), offered);
            // Only day numbers are compared. For example, if day +6 is the 20th, "20" must be
            // offered and "21" must not.
            assertTrue(String.valueOf(offered), offered.contains(String.valueOf(last.getDayOfMonth())));
            assertFalse(String.valueOf(offered), offered.contains(String.valueOf(last.plusDays(1).getDayOfMonth())));
        } finally {
            server.stop();
        }
    }

    /** The numbers of the calendar's days that can be tapped (the EPG's 14 days, no number twice among them). */
    private static void offeredDays(View view, List<String> into) {
        // Any clickable TextView counts as a day cell. Any other ViewGroup is searched
        // depth-first, and all remaining views are skipped.
        if (view instanceof TextView && view.isClickable()) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                offeredDays(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** From the start: signs in with the Demo profile and opens the guide with the toolbar's EPG action. */
    private static Activity openGuide(StubServer server) throws Exception {
        // The Demo profile is signed in, then the toolbar action is clicked, and follow lets the
        // guide settle before the activity is returned.
        Activity main = AppLauncher.signIn(server, "Demo");
        AppLauncher.view(main, "action_epg").performClick();
        AppLauncher.follow(5_000, 1_000);
        return main;
    }

    /** The programmes of the shown guide cells, once one is wanted or after some seconds. */
    private static List<Program> programmes(Activity main, Predicate<Program> wanted) throws InterruptedException {
        List<Program> shown = new ArrayList<>();
        // On the first pass the list is empty, so the loop always runs at least once. It stops at
        // the first pass that holds a wanted programme, or after 40 passes. The list is returned
        // even when nothing matched, so the callers assert on it.
        for (int i = 0; i < 40 && shown.stream().noneMatch(wanted); i++) {
            AppLauncher.follow(1_000, 500);
            // Each pass rebuilds the list from scratch, so cells that have left the screen are not
            // kept.
            shown.clear();
            programmes(main.getWindow().getDecorView(), shown);
        }
        return shown;
    }

    private static void programmes(View view, List<Program> into) {
        // An EPGItem with no program falls through to the ViewGroup branch, so its children, if it
        // has any, are searched instead.
        if (view instanceof EPGItem && ((EPGItem) view).getProgram() != null) {
            into.add(((EPGItem) view).getProgram());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                programmes(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * In the calendar that a day title opened: picks yesterday (on a Monday the 1st, tomorrow: the month
     * page starts on a Monday, so it shows no day before it) and returns it.
     */
    public static DateTime pickNearbyDay(Activity main) throws InterruptedException {
        AppLauncher.follow(5_000, 1_000);
        DateTime now = DateTime.now();
        // For example, on Monday the 1st the pick is the 2nd. On Wednesday the 15th it is the
        // 14th, and on any other 1st it is the last day of the previous month.
        DateTime picked = now.getDayOfMonth() == 1 && now.getDayOfWeek() == DateTimeConstants.MONDAY
                ? now.plusDays(1) : now.minusDays(1);
        // The day is tapped by the text of its number, for example "14".
        AppLauncher.tap(main, String.valueOf(picked.getDayOfMonth()));
        AppLauncher.follow(5_000, 1_000);
        return picked;
    }
}
