/*
 * Sets up process-wide services once at startup and exposes the running instance statically.
 * onCreate stores the instance, then initialises image loading, crash reporting, file management,
 * analytics, settings and Parse push, and reads the channel file last. getChannelId prefers the
 * channel read from that file over the built-in one.
 */
package net.lanlemex.viewer;

import android.app.Application;

import com.parse.Parse;

import net.lanlemex.viewer.files.FileManager;
import net.lanlemex.viewer.gpracing.R;
import net.lanlemex.viewer.settings.Settings;
import net.lanlemex.viewer.utils.AppUtils;
import net.lanlemex.viewer.utils.FileChannelHelper;
import net.lanlemex.viewer.utils.ImageDownloaderWrapper;
import net.lanlemex.viewer.utils.Log;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

/**
 * Crash reports are posted to a form URI whose api_key is appended from BuildConfiguration at
 * compile time.
 */
@ReportsCrashes(formKey = "", formUri = "http://www.bugsense.com/api/acra?api_key=" + BuildConfiguration.bugsense_api_key)
public class MagazineApplication extends Application {

    private static MagazineApplication instance = null;

    private int fileChannelId = Integer.MIN_VALUE;

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come before LanlemexAnalytics.init below, which hands getInstance() to Flurry,
        // Google Analytics and Localytics.
        instance = this;

        ImageDownloaderWrapper.init(this);

        Settings.incrementRateMeCount();

        ACRA.init(this);
        ACRA.getErrorReporter().checkReportsOnApplicationStart();

        Log.setEnabled(false);

        FileManager.getInstance();

        LanlemexAnalytics.init();
        LanlemexAnalytics.applicationLaunch();

        if (Settings.isFirstLaunch()) Settings.applyFirstLaunch();

        // The version "no_version" is treated as unreadable and skipped; a readable version is
        // saved only when it differs from the stored one.
        String version = AppUtils.getApplicationVersion(this);
        if (!version.equals("no_version")) {
            if (!version.equals(Settings.getLatestApplicationVersion())) {
                Settings.setLatestApplicationVersion(version);
            }
        }

        Parse.initialize(this, BuildConfiguration.pushApplicationId, BuildConfiguration.pushClientKey);
        FileChannelHelper.getInstance().parseChannelFile(this);
    }

    public static MagazineApplication getInstance() {
        return instance;
    }

    public boolean isTwoPagesPerScreenSupported() {
        // With twoPagesPerScreen set to FIRST_SEPARATELY, this reduces to isTablet().
        return isTablet() && BuildConfiguration.twoPagesPerScreen != BuildConfiguration.TwoPagePerScreenMode.NONE;
    }

    public boolean isTablet() {
        return getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Integer.MIN_VALUE means no channel came from the file, and BuildConfiguration.channelId
     * (4052) is returned; otherwise the file's id wins.
     */
    public int getChannelId() {
        return FileChannelHelper.getInstance().getFileChannelId() != Integer.MIN_VALUE ?
                FileChannelHelper.getInstance().getFileChannelId() : BuildConfiguration.channelId;

    }
}
