/*
 * Computes the on-screen pixel size of a journal page from its original size, the fixed server
 * canvas for the magazine orientation, device sizes from Settings and the current device
 * orientation.
 */
package net.lanlemex.viewer.utils;

import android.content.res.Configuration;
import android.os.Build;

import net.lanlemex.viewer.settings.Settings;
import net.lanlemex.viewer.ui.journal.view.custom_view_pager.Size;

public class JournalViewerHelper {
    private static final int SERVER_CANVAS_WIDTH_PORTRAIT = 768;
    private static final int SERVER_CANVAS_HEIGHT_PORTRAIT = 1004;

    private static final int SERVER_CANVAS_WIDTH_LANDSCAPE = 1024;
    private static final int SERVER_CANVAS_HEIGHT_LANDSCAPE = 748;

    public static Size getInscribedImageSize(int currentPageIndex, Size originalSize, boolean flipToLeft,
                                             int orientation, boolean oneOrientationLandscape, boolean currentPage) {

        int sourceWidth = SERVER_CANVAS_WIDTH_PORTRAIT;
        int sourceHeight = SERVER_CANVAS_HEIGHT_PORTRAIT;

        // 2 = landscape magazine orientation
        if (orientation == 2) {
            sourceWidth = SERVER_CANVAS_WIDTH_LANDSCAPE;
            sourceHeight = SERVER_CANVAS_HEIGHT_LANDSCAPE;
        }

        // Width the page would take if scaled to the canvas height. diff is the canvas width left
        // unused; for example, a 1400x2008 page in portrait gives 700 and a diff of 68, which is
        // subtracted as is from the device width when flipToLeft is false.
        int possibleWidthServer = Math.round((float) originalSize.width * sourceHeight / originalSize.height);
        int diff = sourceWidth - possibleWidthServer;

        int width;
        int height;

        // In landscape, a page that is not current in a landscape-only layout is fitted to the
        // device height; otherwise it is fitted to the width.
        if (DeviceUtils.getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
            if (oneOrientationLandscape && !currentPage) {
                height = Settings.getDeviceHeightLandscape();
                width = Math.round((float) originalSize.width * height / originalSize.height);
            } else {
                width = Settings.getDeviceWidthLandscape();
                if (!flipToLeft) {
                    width = width - diff;
                }
                height = Math.round((float) originalSize.height * width / originalSize.width);
            }
        } else {
            width = Settings.getDeviceWidthPortrait();
            if (!flipToLeft) {
                width = width - diff;
            }
            height = Math.round((float) originalSize.height * width / originalSize.width);

            // On Lollipop and later the width-based result is discarded and the page is fitted to
            // the device height. The height is then recomputed from the rounded width so the pair
            // keeps the page's aspect ratio.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                height = Settings.getDeviceHeightPortrait();
                width = Math.round((float) originalSize.width * height / originalSize.height);
                height = Math.round((float) originalSize.height * width / originalSize.width);
            }
        }
        return new Size(width, height);
    }
}
