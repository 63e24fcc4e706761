/*
 * Chooses which of four server thumbnail sizes, with its matching placeholder drawable, suits a
 * screen layout, and builds the preview URL for a chosen size. A lazily created singleton captures
 * the screen's short side and a list-height dimension once. Its instance methods map those values
 * onto size buckets, sometimes stepping down one size when height is short. The static
 * landscape-column method reads live sizes from Settings instead and also returns how many columns
 * fit. Results are wrapped in ThumbnailInfo, whose size feeds getThumbnailUrl; class
 * initialization reads resources from MagazineApplication, so that instance must exist first.
 */
package net.lanlemex.viewer.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.math.BigDecimal;

import net.lanlemex.viewer.MagazineApplication;
import net.lanlemex.viewer.data.model.server.Journal;
import net.lanlemex.viewer.gpracing.R;
import net.lanlemex.viewer.settings.Settings;
import net.lanlemex.viewer.ui.journal.view.custom_view_pager.Size;

public class JournalThumbnailUtil {

    /**
     * Each width/height pair matches a drawable name and is the size written into the preview URL,
     * so a pair and its drawable must be changed together.
     */
    private static final int SERVER_THUMBNAIL_WIDTH_200 = 200;
    private static final int SERVER_THUMBNAIL_HEIGHT_281 = 281;

    private static final int SERVER_THUMBNAIL_WIDTH_319 = 319;
    private static final int SERVER_THUMBNAIL_HEIGHT_448 = 448;

    private static final int SERVER_THUMBNAIL_WIDTH_400 = 400;
    private static final int SERVER_THUMBNAIL_HEIGHT_562 = 562;

    private static final int SERVER_THUMBNAIL_WIDTH_638 = 638;
    private static final int SERVER_THUMBNAIL_HEIGHT_896 = 896;

    /**
     * These thresholds are compared with the cached short side in pixels; the 900, 600 and 570
     * height thresholds are also used against that same width.
     */
    private static final int DEVICE_WIDTH_THRESHOLD_300 = 300;
    private static final int DEVICE_WIDTH_THRESHOLD_400 = 400;
    private static final int DEVICE_WIDTH_THRESHOLD_500 = 500;
    private static final int DEVICE_WIDTH_THRESHOLD_640 = 640;
    private static final int DEVICE_WIDTH_THRESHOLD_800 = 800;
    private static final int DEVICE_WIDTH_THRESHOLD_1400 = 1400;

    private static final int DEVICE_HEIGHT_THRESHOLD_300 = 300;
    private static final int DEVICE_HEIGHT_THRESHOLD_400 = 400;
    private static final int DEVICE_HEIGHT_THRESHOLD_570 = 570;
    private static final int DEVICE_HEIGHT_THRESHOLD_600 = 600;
    private static final int DEVICE_HEIGHT_THRESHOLD_900 = 900;

    /**
     * Resolved from resources during class initialization, so the application instance must
     * already be set when this class loads.
     */
    private static final int HEIGHT_OFFSET_LANDSCAPE = MagazineApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.journals_thumbnail_util_height_offset);
    /**
     * Subtracted from the scaled list height in calculateSizeForTopView before comparing it with a
     * thumbnail height.
     */
    private static final int HEIGHT_OFFSET_TOP_PORTRAIT = 100;

    /**
     * Margins taken off the landscape screen width and height before fitting columns.
     */
    private static final int WIDTH_OFFSET_BOTTOM_LANDSCAPE = 100;
    private static final int HEIGHT_OFFSET_BOTTOM_LANDSCAPE = 100;

    private static final String EXT_ZIP = ".zip";

    /**
     * Display width in portrait and display height otherwise, i.e. the short side of the screen,
     * taken at construction and never updated.
     */
    private int calculatedSmallestWidth;
    /**
     * Pixel size of the activity_display_list_height dimension, read once.
     */
    private int calculatedHeightForPortrait;

    private static JournalThumbnailUtil instance;

    private boolean isTablet;


    private JournalThumbnailUtil() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) MagazineApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        if (DeviceUtils.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            calculatedSmallestWidth = displayMetrics.widthPixels;
        } else {
            calculatedSmallestWidth = displayMetrics.heightPixels;
        }

        calculatedHeightForPortrait = MagazineApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.activity_display_list_height);

        isTablet = MagazineApplication.getInstance().isTablet();

    }

    /**
     * Created on the first call and then reused, so every later result reflects the screen as
     * measured at that first call.
     */
    public static JournalThumbnailUtil getInstance() {
        if (instance == null) {
            instance = new JournalThumbnailUtil();
        }
        return instance;
    }


    /**
     * Buckets the short side as follows: below 640 gives 200x281, 640 to 800 gives 319x448, above
     * 1400 gives 638x896, and 801 to 1400 gives 400x562; for example, 1080 yields 400x562. The
     * above-1400 test comes before the final else so that 400x562 only covers the middle band.
     */
    public ThumbnailInfo calculateSizeForBottomAdapter() {

        int width;
        int height;
        int resId;

        if (calculatedSmallestWidth < DEVICE_WIDTH_THRESHOLD_640) {
            width = SERVER_THUMBNAIL_WIDTH_200;
            height = SERVER_THUMBNAIL_HEIGHT_281;
            resId = R.drawable.journal_thumbnail_200_281;
        } else if (calculatedSmallestWidth <= DEVICE_WIDTH_THRESHOLD_800) {
            width = SERVER_THUMBNAIL_WIDTH_319;
            height = SERVER_THUMBNAIL_HEIGHT_448;
            resId = R.drawable.journal_thumbnail_319_448;
        } else if (calculatedSmallestWidth > DEVICE_WIDTH_THRESHOLD_1400) {
            width = SERVER_THUMBNAIL_WIDTH_638;
            height = SERVER_THUMBNAIL_HEIGHT_896;
            resId = R.drawable.journal_thumbnail_638_896;
        } else {
            width = SERVER_THUMBNAIL_WIDTH_400;
            height = SERVER_THUMBNAIL_HEIGHT_562;
            resId = R.drawable.journal_thumbnail_400_562;
        }

        return new ThumbnailInfo(new Size(width, height), resId);
    }

    /**
     * Starting at three columns, takes the largest size whose column total fits the width less 100
     * and whose height fits the height less 100, dropping a column when none fits. On 1280x800,
     * 1180 is not above 3*638 or 3*400 but is above 3*319, and 700 is above 448, so the result is
     * 319x448 with three columns. If nothing fits at three or two columns, the loop ends at one
     * without testing it and returns the 200x281 default with a column count of 1.
     */
    public static ThumbnailInfo calculateColumnsCountForBottomAdapterLandscape() {

        int width;
        int height;
        int resId;

        int realWidthLandscape = Settings.getDeviceWidthLandscape();
        int realHeightLandscape = Settings.getDeviceHeightLandscape();
        int columns = 3;

        //Default
        width = SERVER_THUMBNAIL_WIDTH_200;
        height = SERVER_THUMBNAIL_HEIGHT_281;
        resId = R.drawable.journal_thumbnail_200_281;

        while (columns != 1) {
            if ((realWidthLandscape - WIDTH_OFFSET_BOTTOM_LANDSCAPE) > columns * SERVER_THUMBNAIL_WIDTH_638 && (realHeightLandscape - HEIGHT_OFFSET_BOTTOM_LANDSCAPE) > SERVER_THUMBNAIL_HEIGHT_896) {
                width = SERVER_THUMBNAIL_WIDTH_638;
                height = SERVER_THUMBNAIL_HEIGHT_896;
                resId = R.drawable.journal_thumbnail_638_896;
                break;
            } else if ((realWidthLandscape - WIDTH_OFFSET_BOTTOM_LANDSCAPE) > columns * SERVER_THUMBNAIL_WIDTH_400 && (realHeightLandscape - HEIGHT_OFFSET_BOTTOM_LANDSCAPE) > SERVER_THUMBNAIL_HEIGHT_562) {
                width = SERVER_THUMBNAIL_WIDTH_400;
                height = SERVER_THUMBNAIL_HEIGHT_562;
                resId = R.drawable.journal_thumbnail_400_562;
                break;
            } else if ((realWidthLandscape - WIDTH_OFFSET_BOTTOM_LANDSCAPE) > columns * SERVER_THUMBNAIL_WIDTH_319 && (realHeightLandscape - HEIGHT_OFFSET_BOTTOM_LANDSCAPE) > SERVER_THUMBNAIL_HEIGHT_448) {
                width = SERVER_THUMBNAIL_WIDTH_319;
                height = SERVER_THUMBNAIL_HEIGHT_448;
                resId = R.drawable.journal_thumbnail_319_448;
                break;
            } else if ((realWidthLandscape - WIDTH_OFFSET_BOTTOM_LANDSCAPE) > columns * SERVER_THUMBNAIL_WIDTH_200 && (realHeightLandscape - HEIGHT_OFFSET_BOTTOM_LANDSCAPE) > SERVER_THUMBNAIL_HEIGHT_281) {
                width = SERVER_THUMBNAIL_WIDTH_200;
                height = SERVER_THUMBNAIL_HEIGHT_281;
                resId = R.drawable.journal_thumbnail_200_281;
                break;
            }
            columns--;
        }

        ThumbnailInfo thumbnailInf = new ThumbnailInfo(new Size(width, height), resId);
        thumbnailInf.setColumnCount(columns);
        return thumbnailInf;
    }

    /**
     * Scales the short side and list height down by 1.2, picks a size by the scaled short side,
     * then steps down one size if that size is taller than the scaled list height less 100. A 540
     * short side becomes 450, selecting 400x562; a 600 list height becomes 500, and 400 is below
     * 562, so 319x448 is returned. The step is taken once and not rechecked, and the smallest band
     * never steps down.
     */
    public ThumbnailInfo calculateSizeForTopView() {

        int width = SERVER_THUMBNAIL_WIDTH_200;
        int height = SERVER_THUMBNAIL_HEIGHT_281;
        int resId = R.drawable.journal_thumbnail_200_281;

        boolean previous = false;

        int prevWidth = width;
        int prevHeight = height;
        int prevResId = resId;

        int calculatedSmallestWidthInternal = (int) (calculatedSmallestWidth / 1.2);
        int calculatedHeightForPortraitInternal = (int) (calculatedHeightForPortrait / 1.2);

        if (calculatedSmallestWidthInternal < DEVICE_WIDTH_THRESHOLD_300) {
            width = SERVER_THUMBNAIL_WIDTH_200;
            height = SERVER_THUMBNAIL_HEIGHT_281;
            resId = R.drawable.journal_thumbnail_200_281;
        } else if (calculatedSmallestWidthInternal < DEVICE_WIDTH_THRESHOLD_400) {
            width = SERVER_THUMBNAIL_WIDTH_319;
            height = SERVER_THUMBNAIL_HEIGHT_448;
            resId = R.drawable.journal_thumbnail_319_448;
            if ((calculatedHeightForPortraitInternal - HEIGHT_OFFSET_TOP_PORTRAIT) < height) {
                previous = true;
                prevHeight = SERVER_THUMBNAIL_HEIGHT_281;
                prevWidth = SERVER_THUMBNAIL_WIDTH_200;
                prevResId = R.drawable.journal_thumbnail_200_281;
            }
        } else if (calculatedSmallestWidthInternal < DEVICE_WIDTH_THRESHOLD_500) {
            width = SERVER_THUMBNAIL_WIDTH_400;
            height = SERVER_THUMBNAIL_HEIGHT_562;
            resId = R.drawable.journal_thumbnail_400_562;
            if ((calculatedHeightForPortraitInternal - HEIGHT_OFFSET_TOP_PORTRAIT) < height) {
                previous = true;
                prevHeight = SERVER_THUMBNAIL_HEIGHT_448;
                prevWidth = SERVER_THUMBNAIL_WIDTH_319;
                prevResId = R.drawable.journal_thumbnail_319_448;
            }
        } else {
            width = SERVER_THUMBNAIL_WIDTH_638;
            height = SERVER_THUMBNAIL_HEIGHT_896;
            resId = R.drawable.journal_thumbnail_638_896;
            if ((calculatedHeightForPortraitInternal - HEIGHT_OFFSET_TOP_PORTRAIT) < height) {
                previous = true;
                prevHeight = SERVER_THUMBNAIL_HEIGHT_562;
                prevWidth = SERVER_THUMBNAIL_WIDTH_400;
                prevResId = R.drawable.journal_thumbnail_400_562;
            }
        }

        return previous ? new ThumbnailInfo(new Size(prevWidth, prevHeight), prevResId) : new ThumbnailInfo(new Size(width, height), resId);
    }


    public ThumbnailInfo calculateSizeForAdapterLandscape() {
        return calculateSizeForTopAdapterLandscape(false);
    }

    /**
     * Returns the size one step below the one calculateSizeForAdapterLandscape gives, except in
     * the smallest band, where both are 200x281.
     */
    public ThumbnailInfo calculateSizeForTopAdapterLandscapeForSide() {
        return calculateSizeForTopAdapterLandscape(true);
    }

    /**
     * Returns {scale, ratio}, where ratio is the current width over height rounded up to one
     * decimal, so it follows the orientation at call time while the bands use the cached short
     * side. Short sides above 900 get 1.4 from ratio 1.6, 1.3 from 1.4 and 1 below that; above 600
     * get 1.15, above 400 get 1.3, and the rest get 1.4. For example, 1920x1080 has ratio 1.7777,
     * which rounds to 1.8 and scales by 1.4.
     */
    public float[] calculateMaxScale() {

        float resultScale = 0;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) MagazineApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        float ratio = (float) displayMetrics.widthPixels / (float) displayMetrics.heightPixels;

        // The BigDecimal holds the float's exact binary value, so a ratio stored slightly above a
        // tenth, such as 1.6f, rounds up to 1.7.
        BigDecimal bd = new BigDecimal(ratio);
        ratio = bd.setScale(1, BigDecimal.ROUND_CEILING).floatValue();

        if (calculatedSmallestWidth > DEVICE_HEIGHT_THRESHOLD_900) {
            if (ratio >= 1.6f) {
                resultScale = 1.4f;
            } else if ((ratio >= 1.4f) && (ratio < 1.6f)) {
                resultScale = 1.3f;
            } else {
                resultScale = 1;
            }
        } else if (calculatedSmallestWidth > DEVICE_HEIGHT_THRESHOLD_600) {
            resultScale = 1.15f;
        } else if (calculatedSmallestWidth > DEVICE_WIDTH_THRESHOLD_400) {
            resultScale = 1.3f;
        } else {
            resultScale = 1.4f;
        }

        return new float[]{resultScale, ratio};
    }


    /**
     * Bands on the short side: above 900 gives 638x896, 571 to 900 gives 400x562, 401 to 570 gives
     * 319x448, and the rest gives 200x281. isSide returns the next smaller size, which in the
     * lowest band is the same 200x281.
     */
    private ThumbnailInfo calculateSizeForTopAdapterLandscape(boolean isSide) {

        int width = SERVER_THUMBNAIL_WIDTH_200;
        int height = SERVER_THUMBNAIL_HEIGHT_281;
        int resId = R.drawable.journal_thumbnail_200_281;

        int previousWidth = width;
        int previousHeight = height;
        int previousResId = resId;

        if (calculatedSmallestWidth > DEVICE_HEIGHT_THRESHOLD_900) {
            width = SERVER_THUMBNAIL_WIDTH_638;
            height = SERVER_THUMBNAIL_HEIGHT_896;
            resId = R.drawable.journal_thumbnail_638_896;


            previousHeight = SERVER_THUMBNAIL_HEIGHT_562;
            previousWidth = SERVER_THUMBNAIL_WIDTH_400;
            previousResId = R.drawable.journal_thumbnail_400_562;

        } else if (calculatedSmallestWidth > DEVICE_HEIGHT_THRESHOLD_570) {
            width = SERVER_THUMBNAIL_WIDTH_400;
            height = SERVER_THUMBNAIL_HEIGHT_562;
            resId = R.drawable.journal_thumbnail_400_562;

            previousHeight = SERVER_THUMBNAIL_HEIGHT_448;
            previousWidth = SERVER_THUMBNAIL_WIDTH_319;
            previousResId = R.drawable.journal_thumbnail_319_448;

        } else if (calculatedSmallestWidth > DEVICE_WIDTH_THRESHOLD_400) {
            width = SERVER_THUMBNAIL_WIDTH_319;
            height = SERVER_THUMBNAIL_HEIGHT_448;
            resId = R.drawable.journal_thumbnail_319_448;

            previousHeight = SERVER_THUMBNAIL_HEIGHT_281;
            previousWidth = SERVER_THUMBNAIL_WIDTH_200;
            previousResId = R.drawable.journal_thumbnail_200_281;
        } else {
            width = SERVER_THUMBNAIL_WIDTH_200;
            height = SERVER_THUMBNAIL_HEIGHT_281;
            resId = R.drawable.journal_thumbnail_200_281;

            previousHeight = SERVER_THUMBNAIL_HEIGHT_281;
            previousWidth = SERVER_THUMBNAIL_WIDTH_200;
            previousResId = R.drawable.journal_thumbnail_200_281;
        }

        return isSide ? new ThumbnailInfo(new Size(previousWidth, previousHeight), previousResId) : new ThumbnailInfo(new Size(width, height), resId);
    }

	/**
	 * Fills the preview_url_base format with the archive name minus every ".zip" occurrence,
	 * followed by the width and height.
	 */
	public static String getThumbnailUrl(Context context, Size s, Journal journal){
		return context.getString(R.string.preview_url_base, journal.getArchiveName().replace(EXT_ZIP, ""), s.width, s.height);
	}

    /**
     * Holds a size and its placeholder drawable id. columnCount stays 0 unless set, and only the
     * landscape column method in this class sets it.
     */
    public static class ThumbnailInfo {
        Size size;
        int resId;
        int columnCount;

        public ThumbnailInfo(Size size, int resId) {
            this.size = size;
            this.resId = resId;
        }

        public Size getSize() {
            return size;
        }

        public int getResId() {
            return resId;
        }

        public int getColumnCount() {
            return columnCount;
        }

        public void setColumnCount(int columnCount) {
            this.columnCount = columnCount;
        }
    }
}
