/*
 * Drives the hot news screen under Robolectric with synthetic touch events. touch builds one
 * MotionEvent at x 100. scrollToEnd selects the last row and lays the list out again, and pullUp
 * chains that with a drag from y 300 up to 100. The tests then wait on the adapter count to follow
 * paging, a failed page that is retried, a short pull that loads nothing, and a feed failure at
 * start. Each test opens its own Hotnews_Activity.
 */
package kr.co.pelnobex.leadership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import kr.co.pelnobex.leadership.item.Hotnews_Item;
import kr.co.pelnobex.leadership.pulltorefresh.PullToRefreshBase;
import kr.co.pelnobex.leadership.pulltorefresh.PullToRefreshListView;

/** Hot news, five items a page, more on a pull up at the end. */
@RunWith(RobolectricTestRunner.class)
public class HotnewsTest extends AppTest {

	/**
	 * The down time and the event time are both the current uptime, so each call is a single
	 * gesture point. Meta state is 0 and x stays at 100 for every call.
	 */
	static void touch(View view, int action, int y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
	}

	static void scrollToEnd(PullToRefreshListView news) {
		ListView list = news.getRefreshableView();
		// Setting the selection alone does not move the rows. Measuring and laying out the inner
		// list at the wrapper's width and the list's own height makes the last row visible before
		// the drag starts.
		list.setSelection(list.getCount() - 1);
		list.measure(View.MeasureSpec.makeMeasureSpec(news.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(0, 0, news.getWidth(), list.getHeight());
	}

	/** Scrolls to the last row and pulls up from there. */
	static void pullUp(PullToRefreshListView news) {
		scrollToEnd(news);
		// The drag totals 200 pixels upward (300 to 100), far past the 30-pixel drag in
		// shortPullShowsThePullLabelAndLoadsNothing, which loads nothing.
		touch(news, MotionEvent.ACTION_DOWN, 300);
		touch(news, MotionEvent.ACTION_MOVE, 260);
		touch(news, MotionEvent.ACTION_MOVE, 100);
		touch(news, MotionEvent.ACTION_UP, 100);
	}

	@Test
	public void pullingUpAtTheEndPagesThroughTheNewsUntilAnEmptyPage() throws Exception {
		Hotnews_Activity activity = open(Hotnews_Activity.class, new Intent()).get();
		PullToRefreshListView news = (PullToRefreshListView) activity.findViewById(R.id.hotnews_listview);
		ListView list = news.getRefreshableView();
		// Waiting for the first row's thumbnail drawable, not just the adapter, means page one's
		// image load has finished before the recycling check below.
		waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0
				&& ((ImageView) list.getChildAt(0).findViewById(R.id.hotnews_listview_row_thum_img)).getDrawable() != null);
		// Page one holds five items; the later waits show pages of 5, 5, then 2.
		assertEquals(5, list.getAdapter().getCount());
		assertTrue(ProgramTest.text(list.getChildAt(0), R.id.hotnews_listview_row_title).matches("\\[2026\\.\\d\\d\\.\\d\\d\\] 개막 앞두고 참가 신청 마감"));
		assertEquals("개막 앞두고 참가 신청 마감 - 자세한 내용은 홈페이지를 참고하세요.", ProgramTest.text(list.getChildAt(0), R.id.hotnews_listview_row_content));
		// A recycled row bound to an item without a thumbnail shows none.
		((Hotnews_Item) ((List<?>) activity.listview_item.get(0)).get(1)).setImage(null);
		// Passing the first visible row as convertView reuses a view that already shows a
		// thumbnail. A null drawable then proves the adapter clears the image instead of keeping
		// the old one.
		View row = list.getAdapter().getView(1, list.getChildAt(0), list);
		assertNull(((ImageView) row.findViewById(R.id.hotnews_listview_row_thum_img)).getDrawable());

		pullUp(news);
		// Each successful pull appends the next page: 5 becomes 10, then 10 becomes 12.
		waitFor(() -> list.getAdapter().getCount() == 10);
		pullUp(news);
		waitFor(() -> list.getAdapter().getCount() == 12);
		// A short page of 2 still leaves pulling enabled. Only the next pull, which yields no
		// items, turns the mode to DISABLED and leaves the count at 12.
		assertEquals(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH, news.getMode());
		pullUp(news);
		waitFor(() -> news.getMode() == PullToRefreshBase.Mode.DISABLED);
		assertEquals(12, list.getAdapter().getCount());
		assertEquals("폐회식 일정 변경", ProgramTest.text(list.getChildAt(list.getChildCount() - 1), R.id.hotnews_listview_row_title));

		// Switching language reloads from page one: the count falls back to 5, pulling is enabled
		// again, and the English items land in listview_item index 1.
		activity.onLanguage(activity.findViewById(R.id.sub_language));
		waitFor(() -> list.getAdapter().getCount() == 5 && !activity.lodingdialog.isShowing());
		assertEquals("Hot News", StartTest.text(activity, R.id.sub_title));
		assertEquals(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH, news.getMode());
		pullUp(news);
		waitFor(() -> list.getAdapter().getCount() == 10);
		assertEquals("Speaker interviews published", ((Hotnews_Item) ((List<?>) activity.listview_item.get(1)).get(5)).getTitle());
	}

	@Test
	public void failedPageIsAskedForAgainOnTheNextPull() throws Exception {
		Hotnews_Activity activity = open(Hotnews_Activity.class, new Intent()).get();
		PullToRefreshListView news = (PullToRefreshListView) activity.findViewById(R.id.hotnews_listview);
		ListView list = news.getRefreshableView();
		waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
		// With an empty temporary directory served in place of DATA, the next page request fails.
		// The test waits only for the loading dialog to close before serving DATA again.
		serve(Files.createTempDirectory("nofeed"));
		pullUp(news);
		waitFor(() -> !activity.lodingdialog.isShowing());
		serve(DATA);
		pullUp(news);
		// The retried pull asks for page two again instead of skipping it, so the count reaches 10
		// and item 5 is page two's first.
		waitFor(() -> list.getAdapter().getCount() == 10);
		assertEquals("연사 인터뷰 공개", ((Hotnews_Item) ((List<?>) activity.listview_item.get(0)).get(5)).getTitle());
	}

	@Test
	public void shortPullShowsThePullLabelAndLoadsNothing() throws Exception {
		Hotnews_Activity activity = open(Hotnews_Activity.class, new Intent()).get();
		PullToRefreshListView news = (PullToRefreshListView) activity.findViewById(R.id.hotnews_listview);
		waitFor(() -> news.getRefreshableView().getAdapter() != null);
		scrollToEnd(news);
		// A 30-pixel drag (300 to 270) shows the pull label; released there, it hides the label
		// and starts no load.
		touch(news, MotionEvent.ACTION_DOWN, 300);
		touch(news, MotionEvent.ACTION_MOVE, 280);
		touch(news, MotionEvent.ACTION_MOVE, 270);
		assertEquals("위로 당겨 더 보기", ProgramTest.text(news, R.id.pull_to_refresh_text));
		touch(news, MotionEvent.ACTION_UP, 270);
		assertEquals(View.GONE, news.findViewById(R.id.pull_to_refresh_text).getVisibility());
		assertTrue(!activity.lodingdialog.isShowing());
	}

	@Test
	public void feedFailureClosesTheScreenWithTheToast() throws Exception {
		// Serving the empty directory before the screen opens makes the first page fail, which
		// finishes the activity and shows the failure toast.
		serve(Files.createTempDirectory("nofeed"));
		Hotnews_Activity activity = open(Hotnews_Activity.class, new Intent()).get();
		waitFor(activity::isFinishing);
		assertEquals("데이터를 불러오지 못했습니다.", ShadowToast.getTextOfLatestToast());
	}
}
