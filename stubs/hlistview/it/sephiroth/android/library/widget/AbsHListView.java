/*
 * Stand-in for the HorizontalVariableListView library (it.sephiroth.android.library.widget),
 * which no registry here serves: only the members the app calls.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Reports the first visible row, the visible count and the total as the list scrolls.
 */
public abstract class AbsHListView extends AdapterView<ListAdapter> {

	public interface OnScrollListener {
		void onScrollStateChanged(AbsHListView view, int scrollState);

		void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}

	private OnScrollListener mOnScrollListener;

	public AbsHListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The row container: its children are the adapter's rows, left to right. */
	protected abstract ViewGroup getRows();

	public void setOnScrollListener(OnScrollListener listener) {
		mOnScrollListener = listener;
		reportScroll();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		reportScroll();
	}

	protected void reportScroll() {
		if (mOnScrollListener == null) return;
		ViewGroup rows = getRows();
		int total = rows.getChildCount();
		int left = getScrollX(), right = left + getWidth();
		int first = -1, visible = 0;
		for (int i = 0; i < total; i++) {
			if (rows.getChildAt(i).getRight() > left && rows.getChildAt(i).getLeft() < right) {
				if (first == -1) first = i;
				visible++;
			}
		}
		mOnScrollListener.onScroll(this, Math.max(first, 0), visible, total);
	}
}
