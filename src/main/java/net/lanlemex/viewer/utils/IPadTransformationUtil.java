/*
 * Converts between a fixed reference page canvas (768x1004 in portrait, 1024x748 in landscape) and
 * the page background drawn on the device. getIPadInformation fits the page bitmap inside that
 * canvas and records the centring margins. getXCoordinate and getYCoordinate take that result to
 * turn a canvas point into a background pixel. calculateScale separately gives the ratio of the
 * background image to the canvas or, on Lollipop and later, to the device sizes from Settings.
 */
package net.lanlemex.viewer.utils;

import android.os.Build;

import net.lanlemex.viewer.settings.Settings;
import net.lanlemex.viewer.ui.journal.view.custom_view_pager.IPadInformation;
import net.lanlemex.viewer.ui.journal.view.custom_view_pager.Scale;
import net.lanlemex.viewer.ui.journal.view.custom_view_pager.Size;

public class IPadTransformationUtil {

    public static final int I_PAD_HEIGHT_PORTRAIT = 1004;
    public static final int I_PAD_WIDTH_PORTRAIT = 768;
    public static final int I_PAD_HEIGHT_LANDSCAPE = 748;
    public static final int I_PAD_WIDTH_LANDSCAPE = 1024;


    public static Scale calculateScale(Size backgroundImageSize, int magazineOrientation) {
        Scale scale = new Scale();

        int calculatedWidth = I_PAD_WIDTH_PORTRAIT;
        int calculatedHeight = I_PAD_HEIGHT_PORTRAIT;

        // 2 = landscape magazine orientation
        if (magazineOrientation == 2) {
            calculatedWidth = I_PAD_WIDTH_LANDSCAPE;
            calculatedHeight = I_PAD_HEIGHT_LANDSCAPE;
        }

        // On API 21 and later the device sizes from Settings replace the constants, so the branch
        // above only affects older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (magazineOrientation == 2) {
                calculatedWidth = Settings.getDeviceWidthLandscape();
                calculatedHeight = Settings.getDeviceWidthPortrait();
            } else {
                calculatedWidth = Settings.getDeviceWidthPortrait();
                calculatedHeight = Settings.getDeviceHeightPortrait();
            }
        }

        scale.x = backgroundImageSize.width / (float) calculatedWidth;
        scale.y = backgroundImageSize.height / (float) calculatedHeight;

        return scale;
    }

    /**
     * Removes the left margin, takes the fraction of the fitted width and applies it to the target
     * width. For example, x 100, margin 34, fitted width 700 and background 1400 give 66/700 of
     * 1400, or 132. Points inside the margin come out negative.
     */
    public static int getXCoordinate(int x, int backgroundWidth, IPadInformation iPadInformation) {
        int xWithDelta = x - iPadInformation.getPage2bgDeltaX();
        double coordinateRatio = (double) xWithDelta / (double) iPadInformation.getBackgroundSizeOnIPad().width;
        return (int) (backgroundWidth * coordinateRatio);
    }

    public static int getYCoordinate(int y, int backgroundHeight, IPadInformation iPadInformation) {
        int yWithDelta = y - iPadInformation.getPage2bgDeltaY();
        double coordinateRatio = (double) yWithDelta / (double) iPadInformation.getBackgroundSizeOnIPad().height;
        return (int) (backgroundHeight * coordinateRatio);
    }

    /**
     * Orientation 2 selects the landscape canvas. Each margin is half the unused space, floored by
     * integer division. The IPadInformation constructor takes the Y margin before the X margin.
     */
    public static IPadInformation getIPadInformation(Size originalBitmapSize, int orientation) {
        Size backgroundSizeOnIPad;
        int page2bgDeltaY;
        int page2bgDeltaX;

        if (orientation == 2) {
            Size iPadSize = new Size(I_PAD_WIDTH_LANDSCAPE, I_PAD_HEIGHT_LANDSCAPE);
            backgroundSizeOnIPad = TransformationUtil.getInscribedImageSizeLandscape(originalBitmapSize, iPadSize);
            page2bgDeltaX = (I_PAD_WIDTH_LANDSCAPE - backgroundSizeOnIPad.width) / 2;
            page2bgDeltaY = (I_PAD_HEIGHT_LANDSCAPE - backgroundSizeOnIPad.height) / 2;
        } else {
            Size iPadSize = new Size(I_PAD_WIDTH_PORTRAIT, I_PAD_HEIGHT_PORTRAIT);
            backgroundSizeOnIPad = TransformationUtil.getInscribedImageSizePortrait(originalBitmapSize, iPadSize);
            page2bgDeltaX = (I_PAD_WIDTH_PORTRAIT - backgroundSizeOnIPad.width) / 2;
            page2bgDeltaY = (I_PAD_HEIGHT_PORTRAIT - backgroundSizeOnIPad.height) / 2;
        }

        return new IPadInformation(backgroundSizeOnIPad, page2bgDeltaY, page2bgDeltaX);
    }

}
