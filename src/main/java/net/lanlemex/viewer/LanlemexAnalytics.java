/*
 * Reports app usage events to Flurry, Localytics, Google Analytics and AppsFlyer through static
 * methods. init builds the shared static trackers and the Localytics session from the application
 * instance. It must run before every other method, because localyticsSession is dereferenced
 * without a null check. activityStarted and activityStopped open and close per-activity sessions.
 * Each public event method passes one fixed tuple of action, category, name and label (sometimes a
 * caller string or a page number) twice. The first call goes to sendEventToAnalytics, which packs
 * the tuple into a string map for Flurry and Localytics under the event name. The second goes to
 * buildGAEvent, whose hit is sent through the main Google Analytics tracker.
 */
package net.lanlemex.viewer;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.localytics.android.LocalyticsAmpSession;

import java.util.HashMap;
import java.util.Map;

public class LanlemexAnalytics {

    // Service keys
    private static final String APPS_FLYER_API_KEY = "";
    /**
     * Tracking id for the second Google Analytics tracker built in init; the main tracker's id
     * comes from BuildConfiguration.ga_api_key instead.
     */
    private static final String GOOGLE_ANALYTICS_DEV_API_KEY = "YOUR_GA_DEV_TRACKING_ID";
    private static final String FLURRY_ANALYTICS_API_KEY = BuildConfiguration.flurry_api_key;

    /**
     * Labels, the fourth field of an event; methods whose event carries no caller-supplied detail
     * pass one of these.
     */
    private static final String ANALYTICS_ACTION_LABEL_APP_LAUNCH = "App Launch";
    private static final String ANALYTICS_ACTION_LABEL_UPDATE = "Update";
    private static final String ANALYTICS_ACTION_LABEL_TAP = "Tap";
    private static final String ANALYTICS_ACTION_LABEL_SHOW = "Show";
    private static final String ANALYTICS_ACTION_LABEL_SHOW_DOC_PAGE = "showDocumentPage";
    private static final String ANALYTICS_ACTION_LABEL_SHOW_EXT_LINK = "showExternalLink";

    /**
     * Categories. applicationLaunch also passes ANALYTICS_CATEGORY_APP as its action, and Actions
     * and InteractiveActions likewise serve as both action and category in the methods below.
     */
    private static final String ANALYTICS_CATEGORY_ACTIONS = "Actions";
    private static final String ANALYTICS_CATEGORY_SCREENS = "Screens";
    private static final String ANALYTICS_CATEGORY_APP = "App";
    private static final String ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS = "InteractiveActions";

    /**
     * Event names, passed as the name argument: they become the Flurry and Localytics event name
     * and the actionName field of the GA hit, and the screen methods also use them as action and
     * label.
     */
    private static final String ANALYTICS_ACTION_SELECT_REGION = "Select region";
    private static final String ANALYTICS_ACTION_LOAD_DOCUMENTS_LIST = "Load documents list";
    private static final String ANALYTICS_ACTION_DOC_DOWNLOAD_START = "Document download start";
    private static final String ANALYTICS_ACTION_DOC_DOWNLOAD_FINISHED = "Document download finished";
    private static final String ANALYTICS_ACTION_BUY_PAID_SUBSCRIPTION = "Buy paid subscription";
    private static final String ANALYTICS_ACTION_BUY_FREE_SUBSCRIPTION = "Buy free subscription";
    private static final String ANALYTICS_ACTION_BUY_PAID_DOC = "Buy paid document";
    private static final String ANALYTICS_ACTION_DOCUMENT_OPEN = "Document open";
    private static final String ANALYTICS_ACTION_RESTORE_PREVIOUS_PURCHASES = "Restore previous purchases";
    private static final String ANALYTICS_ACTION_RESTORE_SUBSCRIPTION = "Restore subscriptions";
    private static final String ANALYTICS_ACTION_DOC_LIST = "Document list";
    private static final String ANALYTICS_ACTION_DOC_VIEW = "Document view";
    private static final String ANALYTICS_ACTION_START = "Start";
    private static final String ANALYTICS_ACTION_DOC_THUMBS_VIEW = "Document thumbs view";
    private static final String ANALYTICS_ACTION_AUDIO = "Audio";
    private static final String ANALYTICS_ACTION_VIDEO = "Video";
    private static final String ANALYTICS_ACTION_SLIDESHOW = "SlideShow";
    private static final String ANALYTICS_ACTION_NAVIGATION = "Navigation";
    private static final String ANALYTICS_ACTION_HTML = "Html";
    private static final String ANALYTICS_ACTION_MAP = "Map";
    private static final String ANALYTICS_ACTION_TEXT = "Text";
    private static final String ANALYTICS_ACTION_LINK = "Link";
    private static final String ANALYTICS_ACTION_LINK_INTERNAL = "LinkInternal";
    private static final String ANALYTICS_ACTION_LINK_MAIL = "LinkMail";
    private static final String ANALYTICS_ACTION_LINK_PHONE = "LinkPhone";

    /**
     * Set by init; the event methods check only this tracker for null, and skip the GA hit when it
     * is unset.
     */
    private static Tracker googleAnalyticsTracker;
    private static Tracker googleAnalyticsDevTracker;
    /**
     * Created in init and used with no null check by activityStarted, activityStopped and every
     * event method (through sendEventToLocalytics), so none of them may run before init.
     */
    private static LocalyticsAmpSession localyticsSession;


    /**
     * Each service is given MagazineApplication.getInstance() as its context, so this relies on
     * onCreate having stored that instance first.
     */
    public static void init() {
        //Flurry setup
        FlurryAgent.init(MagazineApplication.getInstance(), FLURRY_ANALYTICS_API_KEY);
        // Turns on Flurry's event logging so that the logEvent calls in sendEventToFlurry are
        // recorded.
        FlurryAgent.setLogEvents(true);
        //AppsFlyer setup
        AppsFlyerLib.setAppsFlyerKey(APPS_FLYER_API_KEY);
        //Google Analytics setup
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(MagazineApplication.getInstance());
        // Both trackers come from the same GoogleAnalytics singleton, and each has advertising-id
        // collection enabled right after it is created.
        googleAnalyticsTracker = analytics.newTracker(BuildConfiguration.ga_api_key);
        googleAnalyticsTracker.enableAdvertisingIdCollection(true);
        googleAnalyticsDevTracker = analytics.newTracker(GOOGLE_ANALYTICS_DEV_API_KEY);
        googleAnalyticsDevTracker.enableAdvertisingIdCollection(true);
        //Localytics setup
        localyticsSession = new LocalyticsAmpSession(MagazineApplication.getInstance());
    }

    /**
     * Call when an activity starts. The Localytics session is opened and then uploaded at once,
     * and AppsFlyer's tracking call is made on every activity start rather than once per launch.
     */
    public static void activityStarted(Activity activity) {
        //Flurry
        FlurryAgent.onStartSession(activity);
        //AppsFlyer
        AppsFlyerLib.sendTracking(activity);
        //Localytics
        localyticsSession.open();
        localyticsSession.upload();
    }

    /**
     * Counterpart of activityStarted for the same activity. The Localytics session is detached and
     * closed before the upload, and Flurry's session is ended last with the activity that started
     * it.
     */
    public static void activityStopped(Activity activity) {
        //Localytics
        localyticsSession.detach();
        localyticsSession.close();
        localyticsSession.upload();
        //Flurry
        FlurryAgent.onEndSession(activity);
    }

    /**
     * Screen events use one name as action, name and label, with category Screens. For example,
     * Flurry and Localytics get event "Document list" with map {trackAction: "Document list",
     * actionCategory: "Screens", actionLabel: "Document list"}, while GA gets category Screens
     * with action and label "Document list".
     */
    public static void screenList() {
        sendEventToAnalytics(ANALYTICS_ACTION_DOC_LIST, ANALYTICS_CATEGORY_SCREENS, ANALYTICS_ACTION_DOC_LIST, ANALYTICS_ACTION_DOC_LIST);
        // Guards only the GA hit, which is skipped when init has not created the tracker.
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_ACTION_DOC_LIST, ANALYTICS_CATEGORY_SCREENS, ANALYTICS_ACTION_DOC_LIST, ANALYTICS_ACTION_DOC_LIST));
    }

    public static void screenView() {
        sendEventToAnalytics(ANALYTICS_ACTION_DOC_VIEW, ANALYTICS_CATEGORY_SCREENS, ANALYTICS_ACTION_DOC_VIEW, ANALYTICS_ACTION_DOC_VIEW);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_ACTION_DOC_VIEW, ANALYTICS_CATEGORY_SCREENS, ANALYTICS_ACTION_DOC_VIEW, ANALYTICS_ACTION_DOC_VIEW));
    }

    public static void screenThumbsView() {
        sendEventToAnalytics(ANALYTICS_ACTION_DOC_THUMBS_VIEW, ANALYTICS_CATEGORY_SCREENS, ANALYTICS_ACTION_DOC_THUMBS_VIEW, ANALYTICS_ACTION_DOC_THUMBS_VIEW);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_ACTION_DOC_THUMBS_VIEW, ANALYTICS_CATEGORY_SCREENS, ANALYTICS_ACTION_DOC_THUMBS_VIEW, ANALYTICS_ACTION_DOC_THUMBS_VIEW));
    }

    /**
     * Traced through the code: action "App", category "App", name "Start", label "App Launch".
     * Flurry and Localytics therefore log event "Start", while the GA hit has category and action
     * "App" and label "App Launch".
     */
    public static void applicationLaunch() {
        sendEventToAnalytics(ANALYTICS_CATEGORY_APP, ANALYTICS_CATEGORY_APP, ANALYTICS_ACTION_START, ANALYTICS_ACTION_LABEL_APP_LAUNCH);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_APP, ANALYTICS_CATEGORY_APP, ANALYTICS_ACTION_START, ANALYTICS_ACTION_LABEL_APP_LAUNCH));
    }

    /**
     * journalName is the label, so every backend separates downloads by document name.
     */
    public static void journalDownloadStarted(String journalName) {
        sendEventToAnalytics(ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_ACTION_DOC_DOWNLOAD_START, journalName);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_ACTION_DOC_DOWNLOAD_START, journalName));
    }

    public static void journalDownloadFinished(String journalName) {
        sendEventToAnalytics(ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_ACTION_DOC_DOWNLOAD_FINISHED, journalName);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_ACTION_DOC_DOWNLOAD_FINISHED, journalName));
    }

    /**
     * With no document detail available, the label is a single space; purchasedSubscribe does the
     * same.
     */
    public static void purchasedJournal() {
        sendEventToAnalytics(ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_ACTION_BUY_PAID_DOC, " ");
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_ACTION_BUY_PAID_DOC, " "));
    }

    public static void purchasedSubscribe() {
        sendEventToAnalytics(ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_ACTION_BUY_PAID_SUBSCRIPTION, " ");
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_ACTION_BUY_PAID_SUBSCRIPTION, " "));
    }

    /**
     * selectedChannel is sent as given, as the label of a "Select region" event.
     */
    public static void selectRegion(String selectedChannel) {
        sendEventToAnalytics(ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_ACTION_SELECT_REGION, selectedChannel);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_CATEGORY_ACTIONS,ANALYTICS_ACTION_SELECT_REGION, selectedChannel));
    }

    /**
     * The fixed label "Update" marks each documents-list load.
     */
    public static void loadJournals() {
        sendEventToAnalytics(ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_ACTION_LOAD_DOCUMENTS_LIST, ANALYTICS_ACTION_LABEL_UPDATE);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_ACTION_LOAD_DOCUMENTS_LIST, ANALYTICS_ACTION_LABEL_UPDATE));
    }

    /**
     * Sends "Document open" with the name as its label, then calls screenView. One call therefore
     * yields two events per backend: the open event and a "Document view" screen event.
     */
    public static void journalReadingStarted(String journalName) {
        sendEventToAnalytics(ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_ACTION_DOCUMENT_OPEN, journalName);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_CATEGORY_ACTIONS, ANALYTICS_ACTION_DOCUMENT_OPEN, journalName));
        screenView();
    }

    /**
     * The email address itself is the label, so it reaches Flurry, Localytics and Google Analytics
     * unchanged; internalLinkPhone does the same with the phone string.
     */
    public static void internalLinkMail(String email) {
        sendEventToAnalytics(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_LINK_MAIL, email);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_LINK_MAIL, email));
    }

    public static void internalLinkPhone(String phone) {
        sendEventToAnalytics(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_LINK_PHONE, phone);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_LINK_PHONE, phone));
    }

    /**
     * Shares the event name "Link" with internalLinkUrl but uses the fixed label showExternalLink
     * instead of a URL, so only the label tells the two apart.
     */
    public static void internalLinkSkype() {
        sendEventToAnalytics(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_LINK, ANALYTICS_ACTION_LABEL_SHOW_EXT_LINK);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_LINK, ANALYTICS_ACTION_LABEL_SHOW_EXT_LINK));
    }

    public static void internalLinkUrl(String url) {
        sendEventToAnalytics(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_LINK, url);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_LINK, url));
    }

    /**
     * Uses the overloads that carry a value, with pageNum widened to long. For pageNum 5, Flurry
     * and Localytics get event "LinkInternal" with actionLabel "showDocumentPage" and actionValue
     * "5", and the GA hit gets label showDocumentPage and value 5.
     */
    public static void internalLinkPage(int pageNum) {
        sendEventToAnalytics(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_LINK_INTERNAL,
                ANALYTICS_ACTION_LABEL_SHOW_DOC_PAGE, pageNum);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_LINK_INTERNAL,
                    ANALYTICS_ACTION_LABEL_SHOW_DOC_PAGE, pageNum));
    }

    /**
     * Tap events on interactive elements share category InteractiveActions and label Tap; only the
     * name (Video, Audio, SlideShow, Text, Html, Map) differs.
     */
    public static void interactiveVideo() {
        sendEventToAnalytics(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_VIDEO, ANALYTICS_ACTION_LABEL_TAP);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_VIDEO, ANALYTICS_ACTION_LABEL_TAP));
    }

    public static void interactiveAudio() {
        sendEventToAnalytics(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_AUDIO, ANALYTICS_ACTION_LABEL_TAP);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_AUDIO, ANALYTICS_ACTION_LABEL_TAP));
    }

    public static void interactiveSlideShow() {
        sendEventToAnalytics(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_SLIDESHOW, ANALYTICS_ACTION_LABEL_TAP);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_SLIDESHOW, ANALYTICS_ACTION_LABEL_TAP));
    }

    public static void interactiveTextTap() {
        sendEventToAnalytics(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_TEXT, ANALYTICS_ACTION_LABEL_TAP);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_TEXT, ANALYTICS_ACTION_LABEL_TAP));
    }

    public static void interactiveHtmlTapped() {
        sendEventToAnalytics(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_HTML, ANALYTICS_ACTION_LABEL_TAP);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_HTML, ANALYTICS_ACTION_LABEL_TAP));
    }

    public static void interactiveMapTap() {
        sendEventToAnalytics(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_MAP, ANALYTICS_ACTION_LABEL_TAP);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_MAP, ANALYTICS_ACTION_LABEL_TAP));
    }

    /**
     * Same scheme as the tap events, but with the label Show.
     */
    public static void navigationShown() {
        sendEventToAnalytics(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_NAVIGATION, ANALYTICS_ACTION_LABEL_SHOW);
        if (googleAnalyticsTracker != null)
            googleAnalyticsTracker.send(buildGAEvent(ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_CATEGORY_INTERACTIVE_ACTIONS, ANALYTICS_ACTION_NAVIGATION, ANALYTICS_ACTION_LABEL_SHOW));
    }

    /** Event parameter keys **/

    private static final String TRACK_ACTION = "trackAction";
    /**
     * Keys of the string map built by sendEventToAnalytics. ACTION_NAME is used only as the extra
     * field in GA hits, because Flurry and Localytics take the name as the event name itself.
     */
    private static final String ACTION_CATEGORY = "actionCategory";
    private static final String ACTION_LABEL = "actionLabel";
    private static final String ACTION_VALUE = "actionValue";
    private static final String ACTION_NAME = "actionName";

    /**
     * Puts category, action and label into GA's standard event fields and the name into the extra
     * field actionName. The parameter order (action, category, name, label) matches
     * sendEventToAnalytics, so each event method passes identical arguments to both.
     */
    private static Map<String, String> buildGAEvent(String action, String category, String name, String label) {
        return new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .set(ACTION_NAME, name)
                .build();
    }

    /**
     * Same as the four-argument form plus the event value, which GA keeps as a number.
     */
    private static Map<String, String> buildGAEvent(String action, String category, String name, String label, long value) {
        return new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .set(ACTION_NAME, name)
                .setValue(value)
                .build();
    }

    /** Sends the event to Flurry and Localytics **/
    private static void sendEventToAnalytics(String action, String category, String name, String label) {
        // A fresh map is built per event; the name is left out of it because it becomes the event
        // name in both backends.
        Map<String, String> eventMap = new HashMap<String, String>();
        eventMap.put(TRACK_ACTION, action);
        eventMap.put(ACTION_CATEGORY, category);
        eventMap.put(ACTION_LABEL, label);
        sendEventToFlurry(name, eventMap);
        sendEventToLocalytics(name, eventMap);
    }

    /** Sends the event with a value to Flurry and Localytics **/
    private static void sendEventToAnalytics(String action, String category, String name, String label, long value) {
        Map<String, String> eventMap = new HashMap<String, String>();
        eventMap.put(TRACK_ACTION, action);
        eventMap.put(ACTION_CATEGORY, category);
        eventMap.put(ACTION_LABEL, label);
        // The value is stored as its decimal string because both backends receive String-to-String
        // maps, e.g. 12 becomes "12".
        eventMap.put(ACTION_VALUE, String.valueOf(value));
        sendEventToFlurry(name, eventMap);
        sendEventToLocalytics(name, eventMap);
    }

    private static void sendEventToFlurry(String name, Map<String, String> eventsMap) {
        FlurryAgent.logEvent(name, eventsMap);
    }
    private static void sendEventToLocalytics(String name, Map<String, String> eventsMap) {
        // Throws NullPointerException if init has not yet created the session.
        localyticsSession.tagEvent(name, eventsMap);
    }
}
