package net.lanlemex.viewer;

import java.util.HashMap;
import java.util.Map;

/**
 * Build-time switches and keys read by the rest of the app; every field is a compile-time constant
 * except regionsMap and isRegionsSupported.
 */
public class BuildConfiguration {
    public final static String license_key = "YOUR_LICENSE_KEY";

    public final static String bugsense_api_key =  "YOUR_BUGSENSE_API_KEY";

    public final static String flurry_api_key = "YOUR_FLURRY_API_KEY";
    public final static String ga_api_key = "YOUR_GA_TRACKING_ID";

    public final static String pushClientKey = "YOUR_PARSE_CLIENT_KEY";
    public final static String pushApplicationId = "YOUR_PARSE_APPLICATION_ID";

    public final static String appsFlyerApiKey = "";

    public final static boolean isRelease = true;

    // Agency version fields
    public final static AppType appType = AppType.Brand;
    public final static SplashType splashType = SplashType.None;
    public static final boolean isMapsOn = false;
    public static final boolean isBillingOn = true;
    public static final boolean isCallsOn = false;
    public static final boolean isTopJournalSupported = true;
    public static final boolean isSplashScreenSupported = true;
    public static final boolean isShowFeedback = true;
    public static final boolean isShowRateMeDialog = true;
    public static final boolean isShowAboutProgram = true;
    public static final boolean isShowMultilineCaption = true;
    public static final boolean isCouponsSupported = true;
    public static final boolean isTwoPagesPerScreenForPhones = false;
    public final static String lanlemex_api_key = "";

    // Used for Viewer version channels
    public static final Map<String, Integer> regionsMap = new HashMap<>();
    public final static int CHANNEL_ID_VIEWER_RU = 528;
    public final static int CHANNEL_ID_VIEWER_EN = 529;

    // Other fields
    public static final boolean useChannelFromFile = true;

    /**
     * Fallback channel used by MagazineApplication.getChannelId when the channel file has given no
     * id, which shows as Integer.MIN_VALUE.
     */
    public static final int channelId =  4052;

    public enum SplashType {
        None, Simple, Viewer
    }

    public enum AppType {
        Brand, Single, Viewer
    }

    public enum TwoPagePerScreenMode {
        NONE, FIRST_SEPARATELY, FIRST_WITH_SECOND
    }


    public enum BannerType { NONE, ADMOB, CUSTOM }
    public enum BannerPosition { NONE, TOP, BOTTOM }
    /**
     * Evaluated once when the class loads, after regionsMap above has been created. Entries added
     * to the map later never change this flag. It needs at least two regions, so a map with a
     * single entry still gives false.
     */
    public static final boolean isRegionsSupported = !regionsMap.isEmpty() && regionsMap.size() > 1;
    /**
     * Takes effect only on tablets; see MagazineApplication.isTwoPagesPerScreenSupported.
     */
    public final static TwoPagePerScreenMode twoPagesPerScreen = TwoPagePerScreenMode.FIRST_SEPARATELY;

    /**
     * True only for AppType.Viewer; Brand and Single builds return false.
     */
    public static boolean isAdmin() {
        return appType == AppType.Viewer;
    }

    public static final int highlightLinksSeconds = 3;
    public static final BannerPosition bannerPosition = BannerPosition.NONE;
    public static final BannerType bannerType = BannerType.NONE;
    public static final String bannerLink = "";
    public static final int magazineDesignType = 1;
    public final static int magazineDesignLandscape = 1;
    public final static int magazinePreviewType = 1;

    /**
     *  If {true} - ALL the files for the current appToken will be removed from storage
     *  IF just ONE of them (not to confuse with ALL) was 'deleted' from the website.
     */
    public static final boolean isDeleteIfDeleted = false;
    /**
     *  If {true} - ALL the files for the current appToken will be removed from storage
     *  IF just ONE of them (not to confuse with ALL) was 'updated' from the website.
     */
    public static final boolean isDeleteIfUpdated = false;

    /**
     * A banner shows only when both a position and a type are set. Either one being NONE turns it
     * off.
     */
    public static boolean isBannerActive() {
        return (bannerPosition != BannerPosition.NONE && bannerType != BannerType.NONE);
    }
}
