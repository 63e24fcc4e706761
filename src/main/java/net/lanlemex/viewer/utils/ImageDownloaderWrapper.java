/*
 * Initialises the Universal Image Loader singleton with its default configuration, which has to
 * happen before the loader shows any image.
 */
package net.lanlemex.viewer.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageDownloaderWrapper {

    /**
     * Sets up Universal Image Loader for the application.
     */
    public static void init(Context context) {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
    }
}
