/*
 * Stand-in for the HorizontalVariableListView library (it.sephiroth.android.library.widget),
 * which no registry here serves: only the members the app calls.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Lays the adapter's rows out side by side, rebuilds them when the adapter's data changes, and
 * scrolls a selected position into view.
 */
public class HListView extends AbsHListView {

	private final LinearLayout mRows;
	private ListAdapter mAdapter;
	private int mPendingSelection = -1;

	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			rebuild();
		}

		@Override
		public void onInvalidated() {
			rebuild();
		}
	};

	public HListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRows = new LinearLayout(context);
		mRows.setOrientation(LinearLayout.HORIZONTAL);
		addView(mRows, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	protected ViewGroup getRows() {
		return mRows;
	}

	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
		mAdapter = adapter;
		if (adapter != null) adapter.registerDataSetObserver(mObserver);
		rebuild();
	}

	public ListAdapter getAdapter() {
		return mAdapter;
	}

	public void setSelection(int position) {
		mPendingSelection = position;
		requestLayout();
	}

	/** Binds every position, handing each its old row to reuse. */
	private void rebuild() {
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		for (int i = 0; i < count; i++) {
			View old = i < mRows.getChildCount() ? mRows.getChildAt(i) : null;
			View row = mAdapter.getView(i, old, mRows);
			if (row != old) {
				if (old != null) mRows.removeViewAt(i);
				mRows.addView(row, i);
			}
			final int position = i;
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					performItemClick(v, position, mAdapter.getItemId(position));
				}
			});
		}
		while (mRows.getChildCount() > count) {
			mRows.removeViewAt(count);
		}
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (mPendingSelection >= 0 && mPendingSelection < mRows.getChildCount()) {
			scrollTo(mRows.getChildAt(mPendingSelection).getLeft(), 0);
			mPendingSelection = -1;
		}
		reportScroll();
	}
}
