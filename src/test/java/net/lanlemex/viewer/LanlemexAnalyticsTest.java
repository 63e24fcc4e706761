/*
 * Checks that the analytics calls reach Flurry, AppsFlyer, Localytics and Google Analytics by
 * reading what each writes to the Robolectric log. One test follows an activity's start and stop;
 * the other fires each event method once and compares the event names each service got, in order.
 * Localytics only logs on upload, so its events are read after an activity start triggers one, and
 * Google Analytics runs in dry-run mode and is polled because it logs from its own thread.
 */
package net.lanlemex.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LanlemexAnalyticsTest {

    private static List<String> logged(String tag) {
        // Message text of each entry logged under the tag, in log order.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static List<String> eventNames(String tag, String prefix) {
        // Keeps the messages that start with the prefix and cuts out the name up to the parameter
        // map, e.g. "event Video {trackAction=…}" with prefix "event " gives "Video".
        return logged(tag).stream().filter(msg -> msg.startsWith(prefix))
                .map(msg -> msg.substring(prefix.length(), msg.indexOf(" {"))).collect(Collectors.toList());
    }

    @Test
    public void activitySessionsOpenAndCloseEveryService() {
        // setup() takes the activity through create, start and resume before the calls below.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LanlemexAnalytics.activityStarted(activity);
        assertTrue(logged("FlurryAgent").contains("session start android.app.Activity key=" + BuildConfiguration.flurry_api_key));
        // Only sendTracking writes to that tag, so exactly one tracking call has been made.
        assertEquals(1, logged("AppsFlyerLib").size());
        // The launch event queued at start-up leaves with the first upload.
        assertEquals(Arrays.asList("upload event Start {trackAction=App, actionCategory=App, actionLabel=App Launch}",
                "upload open net.lanlemex.viewer.gpracing"), logged("Localytics"));

        // Clearing makes the stop assertions see only what activityStopped logs.
        ShadowLog.clear();
        LanlemexAnalytics.activityStopped(activity);
        // detach logs at once while close is only queued, so "upload close" after it shows that an
        // upload ran after the session closed.
        assertEquals(Arrays.asList("detach", "upload close net.lanlemex.viewer.gpracing"), logged("Localytics"));
        assertEquals(Arrays.asList("session end android.app.Activity"), logged("FlurryAgent"));
    }

    @Test
    public void everyEventReachesEveryService() throws InterruptedException {
        GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).setDryRun(true);
        // Drops the start-up logs so that Flurry's list holds only this test's events.
        ShadowLog.clear();

        LanlemexAnalytics.screenList();
        LanlemexAnalytics.screenView();
        LanlemexAnalytics.screenThumbsView();
        LanlemexAnalytics.journalDownloadStarted("May");
        LanlemexAnalytics.journalDownloadFinished("May");
        LanlemexAnalytics.purchasedJournal();
        LanlemexAnalytics.purchasedSubscribe();
        LanlemexAnalytics.selectRegion("EN");
        LanlemexAnalytics.loadJournals();
        LanlemexAnalytics.journalReadingStarted("May");
        LanlemexAnalytics.internalLinkMail("a@b.c");
        LanlemexAnalytics.internalLinkPhone("tel:1");
        LanlemexAnalytics.internalLinkSkype();
        LanlemexAnalytics.internalLinkUrl("http://localhost/");
        LanlemexAnalytics.internalLinkPage(12);
        LanlemexAnalytics.interactiveVideo();
        LanlemexAnalytics.interactiveAudio();
        LanlemexAnalytics.interactiveSlideShow();
        LanlemexAnalytics.interactiveTextTap();
        LanlemexAnalytics.interactiveHtmlTapped();
        LanlemexAnalytics.interactiveMapTap();
        LanlemexAnalytics.navigationShown();

        List<String> names = Arrays.asList("Document list", "Document view", "Document thumbs view",
                "Document download start", "Document download finished", "Buy paid document", "Buy paid subscription",
                "Select region", "Load documents list", "Document open", "Document view", "LinkMail", "LinkPhone",
                "Link", "Link", "LinkInternal", "Video", "Audio", "SlideShow", "Text", "Html", "Map", "Navigation");
        // 22 calls give 23 names because journalReadingStarted records both "Document open" and
        // "Document view".
        assertEquals(names, eventNames("FlurryAgent", "event "));
        // Index 15 is "LinkInternal", the event from internalLinkPage(12).
        String pageEvent = logged("FlurryAgent").get(15);
        assertTrue(pageEvent, pageEvent.contains("actionValue=12") && pageEvent.contains("actionLabel=showDocumentPage")
                && pageEvent.contains("trackAction=InteractiveActions") && pageEvent.contains("actionCategory=InteractiveActions"));

        LanlemexAnalytics.activityStarted(Robolectric.buildActivity(Activity.class).setup().get());
        // Starting an activity uploads the Localytics queue; index 0 is the launch event queued at
        // start-up, so indices 1 to 23 hold this test's events.
        assertEquals(names, eventNames("Localytics", "upload event ").subList(1, 24));

        // Google Analytics sends from its own thread; in dry run it only logs each hit.
        for (int wait = 0; wait < 200 && hitsToGoogle().size() < names.size(); wait++) Thread.sleep(100);
        // The loop above waits at most 200 × 100 ms, 20 seconds, so a missing hit fails here
        // instead of hanging.
        assertEquals(names.size(), hitsToGoogle().size());
        // In Google's hit parameters ec, ea, el and ev are category, action, label and value, so
        // this is the page event with value 12.
        assertTrue(hitsToGoogle().stream().anyMatch(hit -> hit.contains("ea=InteractiveActions, ec=InteractiveActions, el=showDocumentPage, ev=12")));
    }

    private static List<String> hitsToGoogle() {
        // In dry run each hit logs one "Dry run enabled" line and is not sent.
        return logged("GAv4").stream().filter(msg -> msg.startsWith("Dry run enabled")).collect(Collectors.toList());
    }
}
