/*
 * Checks what the application's start-up leaves behind, where the channel id comes from, the
 * tablet check and the build switches. Robolectric creates the application and runs onCreate
 * before each test, so the first test sees one start-up already done and runs a second by hand.
 */
package net.lanlemex.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.parse.Parse;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.lanlemex.viewer.files.FileManager;
import net.lanlemex.viewer.settings.Settings;
import net.lanlemex.viewer.utils.FileChannelHelper;
import net.lanlemex.viewer.utils.Log;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class MagazineApplicationTest {
    private final MagazineApplication app = (MagazineApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startUpPreparesTheApp() throws ReflectiveOperationException {
        // One start-up so far, so the rate-me counter is 1.
        assertEquals(1, app.getSharedPreferences("settings", 0).getInt("rate_me_count", 0));
        assertFalse(Settings.isFirstLaunch());
        assertEquals("1.0", Settings.getLatestApplicationVersion());
        assertTrue(ImageLoader.getInstance().isInited());
        // ACRA installs its reporter as the default uncaught-exception handler.
        assertSame(ACRA.getErrorReporter(), Thread.getDefaultUncaughtExceptionHandler());
        Method parseInitialized = Parse.class.getDeclaredMethod("isInitialized");
        // isInitialized is not public, so it is called by reflection.
        parseInitialized.setAccessible(true);
        assertEquals(true, parseInitialized.invoke(null));
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(item -> item.msg.startsWith("event Start {")));
        Log.v("hidden");
        // Start-up turned the app's own Log off, so this message never reaches the "Viewer" tag.
        assertTrue(ShadowLog.getLogsForTag("Viewer").isEmpty());

        // Robolectric keeps singletons between tests; a new process makes the journal folder anew.
        Field fileManager = FileManager.class.getDeclaredField("instance");
        fileManager.setAccessible(true);
        // A null static field lets onCreate construct the manager again, and its constructor is
        // what calls mkdirs.
        fileManager.set(null, null);
        app.onCreate();
        assertTrue(new File(app.getFilesDir(), "journals").isDirectory());
        // The second onCreate raises the counter from 1 to 2.
        assertEquals(2, app.getSharedPreferences("settings", 0).getInt("rate_me_count", 0));
    }

    @Test
    public void channelComesFromTheFileElseFromTheBuild() throws IOException {
        // There is no channel.txt yet, so the build's channel id is used.
        assertEquals(BuildConfiguration.channelId, app.getChannelId());

        writeChannelFile(" 528\n");
        // readLine drops the newline and trim drops the leading space, so 528 parses.
        assertEquals(528, app.getChannelId());

        writeChannelFile("none");
        // "none" makes parseInt throw; the catch leaves Integer.MIN_VALUE and the app falls back
        // to the build value.
        assertEquals(BuildConfiguration.channelId, app.getChannelId());
    }

    private void writeChannelFile(String text) throws IOException {
        try (FileWriter writer = new FileWriter(new File(app.getFilesDir(), "channel.txt"))) {
            writer.write(text);
        }
        // The parsed id is cached in the singleton, so each new file must be parsed again.
        FileChannelHelper.getInstance().parseChannelFile(app);
    }

    @Test
    public void twoPagesPerScreenNeedATablet() {
        assertFalse(app.isTablet());
        assertFalse(app.isTwoPagesPerScreenSupported());

        // A smallest width of 600dp is what turns both checks true here.
        RuntimeEnvironment.setQualifiers("sw600dp");
        assertTrue(app.isTablet());
        assertTrue(app.isTwoPagesPerScreenSupported());
    }

    @Test
    public void buildSwitchesFollowTheConfiguration() {
        assertFalse(BuildConfiguration.isAdmin());
        assertFalse(BuildConfiguration.isBannerActive());
        assertFalse(BuildConfiguration.isRegionsSupported);
    }
}
