/*
 * Splits touch handling between two methods. onInterceptTouchEvent watches each gesture and claims
 * it once the finger has moved up more than the touch slop while the subclass reports the content
 * at its end. onTouchEvent then switches the footer label and, on release, decides whether to
 * refresh. mIsBeingDragged carries the claim from one method to the other, and mRefreshing blocks
 * new pulls until onRefreshComplete clears it.
 */
package kr.co.pelnobex.leadership.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.pelnobex.leadership.R;

/**
 * Holds a refreshable view above a footer. In PULL_UP_TO_REFRESH a pull up at the end of the
 * content shows the pull label, past the threshold the release label; letting go there shows the
 * refreshing label and calls onRefresh once, until onRefreshComplete. DISABLED takes no pull.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_UP_TO_REFRESH
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T mRefreshableView;
	private final View mFooter;
	private final TextView mFooterText;
	private final int mTouchSlop;
	/**
	 * 60 dp in pixels, so a density of 2.0 gives 120 px. Like the slop, it is measured from the
	 * down point.
	 */
	private final int mThreshold;

	private Mode mMode = Mode.PULL_UP_TO_REFRESH;
	private OnRefreshListener<T> mOnRefreshListener;
	private String mPullLabel = "", mReleaseLabel = "", mRefreshingLabel = "";
	private float mInitialY;
	private boolean mIsBeingDragged;
	private boolean mRefreshing;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);

		// Runs from this constructor, before a subclass's own field initializers, so
		// createRefreshableView must not rely on subclass fields.
		mRefreshableView = createRefreshableView(context, attrs);
		// A height of 0 with weight 1 gives the content all the space the footer leaves free.
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		mFooter = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
		mFooterText = (TextView) mFooter.findViewById(R.id.pull_to_refresh_text);
		// Hidden until a pull is claimed, and hidden again when a pull ends short or
		// onRefreshComplete runs.
		mFooter.setVisibility(View.GONE);
		addView(mFooter);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the content is scrolled to its end, so a pull up may start. */
	protected abstract boolean isReadyForPullUp();

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	public final Mode getMode() {
		return mMode;
	}

	/**
	 * onTouchEvent does not read the mode, so a drag that is already claimed still finishes after
	 * a switch to DISABLED.
	 */
	public final void setMode(Mode mode) {
		mMode = mode;
	}

	public void setPullLabel(String pullLabel) {
		mPullLabel = pullLabel;
	}

	public void setReleaseLabel(String releaseLabel) {
		mReleaseLabel = releaseLabel;
	}

	public void setRefreshingLabel(String refreshingLabel) {
		mRefreshingLabel = refreshingLabel;
		// If a refresh is already showing, the new label appears at once instead of on the next
		// refresh.
		if (mRefreshing) mFooterText.setText(refreshingLabel);
	}

	public final void onRefreshComplete() {
		mRefreshing = false;
		mFooter.setVisibility(View.GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning false here leaves every event to the children, so scrolling works as normal.
		if (mMode == Mode.DISABLED || mRefreshing) return false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mInitialY = event.getY();
			mIsBeingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// A positive difference means the finger moved up. For example, a down at y 500 and a
			// move to y 480 with a slop of 16 gives 20 > 16, which claims the gesture.
			if (!mIsBeingDragged && mInitialY - event.getY() > mTouchSlop && isReadyForPullUp()) {
				mIsBeingDragged = true;
				mFooter.setVisibility(View.VISIBLE);
				mFooterText.setText(mPullLabel);
			}
			break;
		}
		// Once true, the rest of the gesture is delivered to onTouchEvent instead of the children.
		return mIsBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mIsBeingDragged) return false;
		// For example, with a threshold of 120, a down at y 800 and an up at y 670 gives 130 >=
		// 120, so the release refreshes.
		boolean pastThreshold = mInitialY - event.getY() >= mThreshold;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			mFooterText.setText(pastThreshold ? mReleaseLabel : mPullLabel);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mIsBeingDragged = false;
			// A cancel never refreshes, even past the threshold; it only hides the footer.
			if (pastThreshold && event.getAction() == MotionEvent.ACTION_UP) {
				mRefreshing = true;
				mFooterText.setText(mRefreshingLabel);
				// The footer stays visible with the refreshing label until the listener or someone
				// else calls onRefreshComplete.
				if (mOnRefreshListener != null) mOnRefreshListener.onRefresh(this);
			} else {
				mFooter.setVisibility(View.GONE);
			}
			break;
		}
		return true;
	}
}
