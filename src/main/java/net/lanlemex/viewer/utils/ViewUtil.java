/*
 * Helpers for view trees and text measurement: removing children by id, measuring a caption's
 * wrapped height, and collecting those heights for a list of journals.
 */
package net.lanlemex.viewer.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lanlemex.viewer.data.model.server.Journal;
import net.lanlemex.viewer.gpracing.R;

public class ViewUtil {
	/**
	 * Runs once per original child. i only advances past kept views, because removing at i shifts
	 * the next child into that slot. With [kept A, B, C], A is skipped, then B and C are both
	 * removed at index 1.
	 */
	public static void removeAllChildViewsExceptId(ViewGroup parentView, int idToRemain) {
		int i = 0;
		int n = parentView.getChildCount();

		for (int x = 0; x < n; ++x) {
			if (parentView.getChildAt(i) != null) {
				if (parentView.getChildAt(i).getId() == idToRemain) {
					++i;
				} else {
					parentView.removeViewAt(i);
				}
			}
		}
	}

	/**
	 * Measures an unattached TextView with the width as an upper bound and unbounded height, so
	 * the result counts every wrapped line.
	 */
	public static int getTextViewHeight(Context _context, CharSequence _text, int _fontSizeInPx, int _width, int _typeFaceStyle) {
		TextView tv = new TextView(_context);
		tv.setText(_text);
		tv.setTypeface(null, _typeFaceStyle);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, _fontSizeInPx);
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(_width, View.MeasureSpec.AT_MOST);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		tv.measure(widthMeasureSpec, heightMeasureSpec);
		return tv.getMeasuredHeight();
	}

	/**
	 * Returns {max height plus padding, map from journal to its list position, per-journal heights
	 * plus padding}, so the caller must cast each element. Text width is the thumbnail width less
	 * the close icon and twice its padding. Padding is (int)(10 / density + 0.5), e.g. 5 at
	 * density 2. A journal equal to an earlier one maps to the later position.
	 */
	public static Object[] getMaxTextViewHeight(Context _context, JournalThumbnailUtil.ThumbnailInfo _thumbnailInfo, List<Journal> _content) {
		int maxTextViewHeight = 0;
		int index = 0;
		HashMap<Journal, Integer> textViewHeightMap = new HashMap<>();
		ArrayList<Integer> listHeight = new ArrayList<>();
		for (Journal journal : _content) {
			int textViewTextSize = _context.getResources().getDimensionPixelSize(R.dimen.journals_view_adapter_item_bottom_textview_size);
			Drawable drawableClose = _context.getResources().getDrawable(R.drawable.journals_view_adapter_close_black);
			int closeButtonWidth = drawableClose.getIntrinsicWidth();
			int closeButtonPadding = _context.getResources().getDimensionPixelSize(R.dimen.journals_view_adapter_item_bottom_button_close_padding);
			int textViewWidthArea = _thumbnailInfo.getSize().width - closeButtonWidth - 2 * closeButtonPadding;
			int localHeight = ViewUtil.getTextViewHeight(_context, journal.getCaption(), textViewTextSize, textViewWidthArea, Typeface.BOLD);
			textViewHeightMap.put(journal, index);
			listHeight.add(index, localHeight + (int) (10 / _context.getResources().getDisplayMetrics().density + 0.5f));
			index++;
			if (localHeight > maxTextViewHeight) {
				maxTextViewHeight = localHeight;
			}
		}
		maxTextViewHeight = maxTextViewHeight + (int) (10 / _context.getResources().getDisplayMetrics().density + 0.5f);
		return new Object[]{maxTextViewHeight, textViewHeightMap, listHeight};
	}
}
