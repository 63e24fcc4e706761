/*
 * Checks the arithmetic that fits journal pages onto the iPad canvas and the screen: per-axis
 * scale, fitting with centring margins, mapping coordinates back through that fit, and the
 * inscribed page size. Sizes are compared as "WxH" strings.
 */
package net.lanlemex.viewer.utils;

import static org.junit.Assert.assertEquals;

import net.lanlemex.viewer.ui.journal.view.custom_view_pager.IPadInformation;
import net.lanlemex.viewer.ui.journal.view.custom_view_pager.Scale;
import net.lanlemex.viewer.ui.journal.view.custom_view_pager.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PageSizingTest {

    private static void assertSize(int width, int height, Size size) {
        assertEquals(width + "x" + height, size.width + "x" + size.height);
    }

    private static void assertInformation(int width, int height, int deltaX, int deltaY, IPadInformation information) {
        assertSize(width, height, information.getBackgroundSizeOnIPad());
        assertEquals(deltaX, information.getPage2bgDeltaX());
        assertEquals(deltaY, information.getPage2bgDeltaY());
    }

    @Test
    @Config(qualifiers = "w768dp-h1024dp-port-mdpi")
    public void scaleDividesTheBackgroundByTheScreen() {
        // At mdpi the screen is 768x1024 px; orientation 1 is portrait, so 1536/768 and 2048/1024
        // both give 2.
        Scale portrait = IPadTransformationUtil.calculateScale(new Size(1536, 2048), 1);
        assertEquals(2.0f, portrait.x, 0f);
        assertEquals(2.0f, portrait.y, 0f);

        // Orientation 2 is landscape, so the screen counts as 1024x768 and 2048/1024 and 1536/768
        // again give 2.
        Scale landscape = IPadTransformationUtil.calculateScale(new Size(2048, 1536), 2);
        assertEquals(2.0f, landscape.x, 0f);
        assertEquals(2.0f, landscape.y, 0f);
    }

    @Test
    public void pagesAreFittedAndCentredOnTheIPadCanvas() {
        // Portrait fits the height first, landscape the width; each falls back to the other side.
        assertInformation(703, 1004, 32, 0, IPadTransformationUtil.getIPadInformation(new Size(700, 1000), 1));
        // Height first gives a width of 1463, too wide, so width 768 gives a height of 538 and
        // (1004−538)/2 = 233.
        assertInformation(768, 538, 0, 233, IPadTransformationUtil.getIPadInformation(new Size(1000, 700), 1));
        assertInformation(1024, 717, 0, 15, IPadTransformationUtil.getIPadInformation(new Size(1000, 700), 2));
        // Width first would give a height of 1463, so height 748 gives a width of 524 and
        // (1024−524)/2 = 250.
        assertInformation(524, 748, 250, 0, IPadTransformationUtil.getIPadInformation(new Size(700, 1000), 2));
    }

    @Test
    public void coordinatesLoseTheMarginAndFollowTheBackground() {
        IPadInformation information = new IPadInformation(new Size(500, 700), 10, 20);
        // (120 − 20 margin) × 1000 / 500 background width = 200.
        assertEquals(200, IPadTransformationUtil.getXCoordinate(120, 1000, information));
        // (80 − 10) × 1400 / 700 = 140.
        assertEquals(140, IPadTransformationUtil.getYCoordinate(80, 1400, information));
        // A point inside the margin maps to a negative value: (10 − 20) × 2 = −20.
        assertEquals(-20, IPadTransformationUtil.getXCoordinate(10, 1000, information));
    }

    @Test
    @Config(qualifiers = "w700dp-h400dp-land-mdpi")
    public void pageFitsTheScreen() {
        Size page = new Size(700, 1000);
        assertSize(635, 907, JournalViewerHelper.getInscribedImageSize(0, page, false, 1, false, true));
        assertSize(700, 1000, JournalViewerHelper.getInscribedImageSize(0, page, true, 1, false, true));
        // 280x400 is the page fitted to the 400 px height: 700 × 400 / 1000 = 280.
        assertSize(280, 400, JournalViewerHelper.getInscribedImageSize(0, page, false, 1, true, false));

        RuntimeEnvironment.setQualifiers("w400dp-h700dp-port");
        assertSize(490, 700, JournalViewerHelper.getInscribedImageSize(0, page, false, 1, false, true));
    }
}
