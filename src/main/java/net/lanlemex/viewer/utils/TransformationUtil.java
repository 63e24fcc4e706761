package net.lanlemex.viewer.utils;

import net.lanlemex.viewer.ui.journal.view.custom_view_pager.Size;

/**
 * Largest size with the image's aspect ratio that fits inside a frame.
 */
public class TransformationUtil {

    /**
     * Fits the frame's height first, and its width when that comes out too wide.
     */
    public static Size getInscribedImageSizePortrait(Size imageSize, Size frameSize) {
        Size size = fitHeight(imageSize, frameSize);
        return size.width > frameSize.width ? fitWidth(imageSize, frameSize) : size;
    }

    /**
     * Fits the frame's width first, and its height when that comes out too high.
     */
    public static Size getInscribedImageSizeLandscape(Size imageSize, Size frameSize) {
        Size size = fitWidth(imageSize, frameSize);
        return size.height > frameSize.height ? fitHeight(imageSize, frameSize) : size;
    }

    private static Size fitHeight(Size imageSize, Size frameSize) {
        return new Size(Math.round((float) imageSize.width * frameSize.height / imageSize.height), frameSize.height);
    }

    private static Size fitWidth(Size imageSize, Size frameSize) {
        return new Size(frameSize.width, Math.round((float) imageSize.height * frameSize.width / imageSize.width));
    }
}
