/*
 * Tests the home screen and the menus shared by sub screens. It checks labels and images in the
 * stored language and after toggling, and the loading dialog during the first sync. It also checks
 * the drawer, where each home and side entry leads, and the two-press exit. installMemoApp
 * registers a launcher activity with Robolectric's package manager so the memo buttons have
 * something to start. text and imageRes are shared with the other test classes, and assertHome and
 * assertOpens walk fixed arrays in parallel with their arguments.
 */
package kr.co.pelnobex.leadership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import kr.co.pelnobex.leadership.util.MyDrawerLayout;

/** Home screen, language switch, side menu and top bar, home buttons, leaving. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int imageRes(android.app.Activity activity, int id) {
		// Compares the resource the drawable was created from, not its pixels.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static ComponentName installMemoApp() {
		ComponentName memo = new ComponentName("com.example.memo", "com.example.memo.MemoActivity");
		ShadowPackageManager pm = shadowOf(context().getPackageManager());
		// The label and the MAIN/LAUNCHER filter added below make the activity appear as an
		// installed launcher app; without this call the memo buttons start nothing.
		pm.addActivityIfNotPresent(memo).nonLocalizedLabel = "S노트";
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(memo, launcher);
		return memo;
	}

	/**
	 * Order matters: assertHome pairs these ids with its labels by index.
	 */
	static final int[] HOME = { R.id.main_txt_program, R.id.main_txt_speakers, R.id.main_txt_map,
			R.id.main_txt_website, R.id.main_txt_hotnews, R.id.main_txt_about };

	static void assertHome(android.app.Activity activity, String... labels) {
		// labels needs at least HOME.length entries, or indexing throws.
		for (int i = 0; i < HOME.length; i++) {
			assertEquals(labels[i], text(activity, HOME[i]));
		}
	}

	@Test
	public void homeShowsSectionsInStoredLanguageAndSwitches() throws Exception {
		// Language 1 is English. The first toggle switches to Korean and swaps the logo and
		// language button images.
		setLanguage(1);
		Main_Activity activity = launch();
		assertHome(activity, "Program", "Speakers", "Floor Map", "Website", "Hot News", "About");
		assertEquals("Speakers", text(activity, R.id.side_speakers));
		assertEquals("Memo", text(activity, R.id.side_memo));
		assertEquals(R.drawable.main_title_01, imageRes(activity, R.id.main_ic_logo));
		assertEquals(R.drawable.top_ic_kor, imageRes(activity, R.id.main_language));

		activity.findViewById(R.id.main_language).performClick();
		assertHome(activity, "프로그램", "연사", "행사장 안내", "홈페이지", "최신 뉴스", "행사 소개");
		assertEquals("연사", text(activity, R.id.side_speakers));
		assertEquals(R.drawable.main_title_00, imageRes(activity, R.id.main_ic_logo));
		assertEquals(R.drawable.top_ic_eng, imageRes(activity, R.id.main_language));

		activity.findViewById(R.id.main_language).performClick();
		assertHome(activity, "Program", "Speakers", "Floor Map", "Website", "Hot News", "About");
	}

	@Test
	public void loadingDialogShowsWhileSyncRuns() throws Exception {
		// Built without launch, the first sync is still running right after setup, so the dialog
		// is up. It closes when the sync ends, and the default Korean labels show.
		Main_Activity activity = org.robolectric.Robolectric.buildActivity(Main_Activity.class).setup().get();
		assertTrue(activity.lodingdialog.isShowing());
		waitFor(() -> !activity.lodingdialog.isShowing());
		assertEquals("프로그램", text(activity, R.id.main_txt_program));
	}

	/** Taps each view in turn: they open Program, Speakers, Map, Hot news and About. */
	static void assertOpens(android.app.Activity activity, int... views) {
		Class<?>[] screens = { Program_Activity.class, Speakers_List_Activity.class, Map_Activity.class,
				Hotnews_Activity.class, About_Activity.class };
		// views and screens pair by index, so at most five views may be passed, in this screen
		// order.
		for (int i = 0; i < views.length; i++) {
			activity.findViewById(views[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void sideMenuOpensScreensAndTheDrawerRefusesTheTopBar() throws Exception {
		ComponentName memo = installMemoApp();
		Main_Activity activity = launch();
		ShadowActivity shadow = shadowOf(activity);

		// The drawer slides as it is drawn.
		Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		// slideOnclick toggles the drawer; the decor view is drawn on each wait so the slide
		// advances.
		activity.slideOnclick(null);
		waitFor(() -> {
			activity.getWindow().getDecorView().draw(canvas);
			return activity.mDrawerLayout.isDrawerOpen(Gravity.LEFT);
		});
		activity.slideOnclick(null);
		waitFor(() -> {
			activity.getWindow().getDecorView().draw(canvas);
			return !activity.mDrawerLayout.isDrawerVisible(Gravity.LEFT);
		});

		assertOpens(activity, R.id.side_program, R.id.side_speakers, R.id.side_map, R.id.side_hotnews, R.id.side_about);
		activity.findViewById(R.id.side_website).performClick();
		assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());
		activity.findViewById(R.id.side_memo).performClick();
		assertEquals(memo, shadow.getNextStartedActivity().getComponent());

		MyDrawerLayout drawer = (MyDrawerLayout) activity.mDrawerLayout;
		long now = SystemClock.uptimeMillis();
		// A touch at y 50 is refused and one at y 150 is taken, so the drawer ignores touches in
		// the top band.
		assertFalse(drawer.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 50, 0)));
		assertTrue(drawer.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 150, 0)));
	}

	@Test
	public void subScreenMenuOpensMemoAndTitleReturnsHome() throws Exception {
		ComponentName memo = installMemoApp();
		Map_Activity map = open(Map_Activity.class, new Intent()).get();
		map.findViewById(R.id.side_memo).performClick();
		assertEquals(memo, shadowOf(map).getNextStartedActivity().getComponent());

		// The title goes home with CLEAR_TOP, so screens stacked above an existing home are
		// closed.
		map.findViewById(R.id.sub_title).performClick();
		Intent home = shadowOf(map).getNextStartedActivity();
		assertEquals(Main_Activity.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void homeButtonsOpenTheirScreensAndLinks() throws Exception {
		ComponentName memo = installMemoApp();
		Main_Activity activity = launch();
		ShadowActivity shadow = shadowOf(activity);

		assertOpens(activity, R.id.main_txt_program, R.id.main_txt_speakers, R.id.main_txt_map, R.id.main_txt_hotnews, R.id.main_txt_about);
		activity.findViewById(R.id.main_txt_website).performClick();
		assertEquals("http://www.forum.example", shadow.getNextStartedActivity().getDataString());
		activity.findViewById(R.id.main_facebook_btn).performClick();
		assertEquals("https://www.facebook.com/ExamplePage", shadow.getNextStartedActivity().getDataString());
		activity.findViewById(R.id.main_youtube_btn).performClick();
		assertTrue(shadow.getNextStartedActivity().getDataString().startsWith("http://www.youtube.com/"));
		activity.findViewById(R.id.main_memo_btn).performClick();
		assertEquals(memo, shadow.getNextStartedActivity().getComponent());
	}

	@Test
	public void memoButtonDoesNothingWithoutTheMemoApp() throws Exception {
		Main_Activity activity = launch();
		activity.findViewById(R.id.main_memo_btn).performClick();
		activity.findViewById(R.id.side_memo).performClick();
		// With no memo app installed, neither memo button starts anything.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backTwiceWithinTwoSecondsLeaves() throws Exception {
		Main_Activity activity = launch();
		// The first press only shows the toast. After 2.1 seconds that window has passed, so the
		// next press again only warns, and the press right after it leaves.
		activity.onBackPressed();
		assertEquals("뒤로 버튼을 한 번 더 누르면 종료됩니다.", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
