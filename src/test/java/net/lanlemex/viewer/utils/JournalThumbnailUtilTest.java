/*
 * Checks which thumbnail size and drawable JournalThumbnailUtil picks for each layout on a large
 * and a small screen, and how it builds a thumbnail URL. The utility caches its screen in a
 * singleton, so the @Before method clears it and each test's qualifiers take effect.
 */
package net.lanlemex.viewer.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import net.lanlemex.viewer.data.model.server.Journal;
import net.lanlemex.viewer.gpracing.R;
import net.lanlemex.viewer.ui.journal.view.custom_view_pager.Size;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class JournalThumbnailUtilTest {

    /** Robolectric keeps the singleton between tests; each screen here needs a new one. */
    @Before
    public void forgetTheCachedScreen() throws ReflectiveOperationException {
        Field instance = JournalThumbnailUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Passing null as the target is allowed for a static field.
        instance.set(null, null);
    }

    private static void assertThumbnail(int width, int height, int resId, JournalThumbnailUtil.ThumbnailInfo info) {
        // Comparing "WxH" strings reports both sides of a wrong size in one message.
        assertEquals(width + "x" + height, info.getSize().width + "x" + info.getSize().height);
        assertEquals(resId, info.getResId());
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-xhdpi")
    public void fullHdScreenGetsLargeThumbnails() {
        JournalThumbnailUtil util = JournalThumbnailUtil.getInstance();
        // At xhdpi, 960x540dp is 1920x1080 px.
        assertThumbnail(400, 562, R.drawable.journal_thumbnail_400_562, util.calculateSizeForBottomAdapter());
        JournalThumbnailUtil.ThumbnailInfo columns = JournalThumbnailUtil.calculateColumnsCountForBottomAdapterLandscape();
        assertThumbnail(400, 562, R.drawable.journal_thumbnail_400_562, columns);
        // On this screen the landscape bottom list fits 3 columns of 400x562.
        assertEquals(3, columns.getColumnCount());
        // 1080 / 1.2 picks 638x896, but the 800 px list leaves too little height for it.
        assertThumbnail(400, 562, R.drawable.journal_thumbnail_400_562, util.calculateSizeForTopView());
        // On this screen only this layout gets the 638x896 thumbnail.
        assertThumbnail(638, 896, R.drawable.journal_thumbnail_638_896, util.calculateSizeForAdapterLandscape());
        assertThumbnail(400, 562, R.drawable.journal_thumbnail_400_562, util.calculateSizeForTopAdapterLandscapeForSide());
        // calculateMaxScale returns two factors; the first is 1.4 on both screens while the second
        // changes with the screen.
        assertArrayEquals(new float[]{1.4f, 1.8f}, util.calculateMaxScale(), 0f);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-mdpi")
    public void smallScreenGetsTheSmallestThumbnails() {
        JournalThumbnailUtil util = JournalThumbnailUtil.getInstance();
        // At mdpi, dp equal px, so the screen is 360x640 px and every layout gets 200x281.
        assertThumbnail(200, 281, R.drawable.journal_thumbnail_200_281, util.calculateSizeForBottomAdapter());
        JournalThumbnailUtil.ThumbnailInfo columns = JournalThumbnailUtil.calculateColumnsCountForBottomAdapterLandscape();
        assertThumbnail(200, 281, R.drawable.journal_thumbnail_200_281, columns);
        // Only one column fits here.
        assertEquals(1, columns.getColumnCount());
        assertThumbnail(200, 281, R.drawable.journal_thumbnail_200_281, util.calculateSizeForTopView());
        assertThumbnail(200, 281, R.drawable.journal_thumbnail_200_281, util.calculateSizeForAdapterLandscape());
        assertArrayEquals(new float[]{1.4f, 0.6f}, util.calculateMaxScale(), 0f);
    }

    @Test
    public void thumbnailUrlNamesTheArchiveAndTheSize() {
        Journal journal = new Journal("May", "gp_2026_05.zip");
        // The URL joins the previews path, the archive name without ".zip" and the size as WxH,
        // ending in .jpg.
        assertEquals("http://localhost/previews/gp_2026_05_400x562.jpg",
                JournalThumbnailUtil.getThumbnailUrl(RuntimeEnvironment.getApplication(), new Size(400, 562), journal));
    }
}
