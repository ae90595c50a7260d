/*
 * Supplies a plain ListView as the refreshable view and decides when a pull up may start. With no
 * adapter or an empty one, a pull may start at once; otherwise only when the last row is visible
 * and its bottom is inside the list's padded height.
 */
package kr.co.pelnobex.leadership.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that loads more when pulled up past its last row.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new ListView(context);
	}

	@Override
	protected boolean isReadyForPullUp() {
		ListView list = getRefreshableView();
		ListAdapter adapter = list.getAdapter();
		if (adapter == null || adapter.isEmpty()) return true;
		// A last row that has not been laid out yet counts as not at the end.
		if (list.getLastVisiblePosition() < adapter.getCount() - 1) return false;
		View last = list.getChildAt(list.getChildCount() - 1);
		// For example, with a height of 800 and no bottom padding, a last row ending at 800 allows
		// the pull, and one ending at 820 is still partly hidden.
		return last != null && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
	}
}
