/*
 * Checks that ViewUtil removes all children except those with one id, and that measured caption
 * heights grow with wrapped lines.
 */
package net.lanlemex.viewer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import net.lanlemex.viewer.data.model.server.Journal;
import net.lanlemex.viewer.gpracing.R;
import net.lanlemex.viewer.ui.journal.view.custom_view_pager.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Native graphics, so that text is measured and wrapped for real. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ViewUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void removesEveryChildButTheKeptId() {
        LinearLayout parent = new LinearLayout(app);
        // Three views share id 7, so three of the five remain.
        for (int id : new int[]{7, 1, 7, 7, 2}) {
            View child = new View(app);
            child.setId(id);
            parent.addView(child);
        }
        ViewUtil.removeAllChildViewsExceptId(parent, 7);
        assertEquals(3, parent.getChildCount());
        for (int i = 0; i < 3; i++) assertEquals(7, parent.getChildAt(i).getId());
    }

    @Test
    public void captionHeightsGrowWithTheirLines() {
        String longCaption = "A caption long enough to wrap over several lines of a narrow thumbnail";
        // At 100 px wide the long caption wraps over several lines while "May" fits on one.
        assertTrue(ViewUtil.getTextViewHeight(app, longCaption, 20, 100, Typeface.BOLD)
                > ViewUtil.getTextViewHeight(app, "May", 20, 100, Typeface.BOLD));

        Journal shortOne = new Journal("May", "may.zip");
        Journal longOne = new Journal(longCaption, "long.zip");
        JournalThumbnailUtil.ThumbnailInfo thumbnail = new JournalThumbnailUtil.ThumbnailInfo(new Size(200, 281), R.drawable.journal_thumbnail_200_281);
        // result[2] holds each journal's height in list order, result[0] their maximum, and
        // result[1] maps the long journal to 1.
        Object[] result = ViewUtil.getMaxTextViewHeight(app, thumbnail, Arrays.asList(shortOne, longOne));

        List<?> heights = (List<?>) result[2];
        assertTrue((Integer) heights.get(1) > (Integer) heights.get(0));
        assertEquals(heights.get(1), result[0]);
        assertEquals(1, ((Map<?, ?>) result[1]).get(longOne));
    }
}
