/*
 * Covers the speakers list, the speaker detail with its horizontal strip of speakers, and how
 * photos load and cache. Before opening screens, the tests rewrite stored speaker rows through
 * DBManager. The edits give one speaker a missing image file, another an empty image path, and
 * another a new twitter link. layout sizes a view at width 480 and a chosen height so scroll
 * positions and visible rows can be read without a real window. detail opens a Speakers_Activity
 * and waits until its strip and main photo are shown.
 */
package kr.co.pelnobex.leadership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import it.sephiroth.android.library.widget.HListView;
import kr.co.pelnobex.leadership.util.DBManager;

/** The speakers list, a speaker's detail and their photos. */
@RunWith(RobolectricTestRunner.class)
public class SpeakersTest extends AppTest {

	static ImageView photo(View row) {
		return (ImageView) row.findViewById(R.id.speakers_scrollview_img);
	}

	static void layout(View list, int height) {
		// EXACTLY specs force the size, so the height sets how many rows fit: 200 keeps the list
		// scrolled after setSelection, and 800 shows the top rows again.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, height);
	}

	@Test
	public void listShowsEverySpeakerWithPhotoAndOpensTheTappedOne() throws Exception {
		launch();
		DBManager db = new DBManager(context(), "alc", null, 1);
		// Speaker 2 points at a missing file and speaker 4 gets an empty path, so rows 1 and 3 end
		// up with no photo.
		db.getWritableDatabase().execSQL("update speakers_ko set image=? where speakerid=2",
				new Object[] { context().getString(R.string.xml_version_00) + "/missing.png" });
		db.getWritableDatabase().execSQL("update speakers_ko set image=? where speakerid=4", new Object[] { "" });
		ActivityController<Speakers_List_Activity> screen = open(Speakers_List_Activity.class, new Intent());
		Speakers_List_Activity activity = screen.get();
		ListView list = (ListView) activity.findViewById(R.id.speaker_list_listview);
		// Rows 0 and 2 have loadable photos; waiting on both lets their loads finish before the
		// assertions.
		waitFor(() -> list.getChildCount() > 2 && photo(list.getChildAt(0)).getDrawable() != null
				&& photo(list.getChildAt(2)).getDrawable() != null);
		assertEquals(8, list.getAdapter().getCount());
		assertEquals("김민준", ProgramTest.text(list.getChildAt(0), R.id.speakers_scrollview_name));
		assertEquals("한빛테크 대표", ProgramTest.text(list.getChildAt(0), R.id.speakers_scrollview_office));
		// The row tag is the photo address: the xml_version_00 string with version replaced by
		// files/speaker1.png.
		assertEquals(context().getString(R.string.xml_version_00).replace("version", "files/speaker1.png"),
				photo(list.getChildAt(0)).getTag());
		assertNull(photo(list.getChildAt(1)).getDrawable());
		assertTrue(!activity.lodingdialog.isShowing());
		// A recycled row bound to a speaker without a photo shows none.
		assertNull(photo(list.getAdapter().getView(3, list.getChildAt(0), list)).getDrawable());

		// Selecting the last of the 8 rows in a 200-pixel list moves it off the top. The top
		// button then brings the first visible position back to 0.
		list.setSelection(7);
		layout(list, 200);
		assertTrue(list.getFirstVisiblePosition() > 0);
		activity.findViewById(R.id.speaker_top_btn).performClick();
		layout(list, 200);
		assertEquals(0, list.getFirstVisiblePosition());

		// After the pause, the thumbs cache directory must hold at least the two photos loaded
		// above.
		screen.pause();
		File[] cached = new File(activity.getCacheDir(), "thumbs").listFiles();
		assertTrue(cached != null && cached.length >= 2);
		// A detail screen is opened while an empty directory is served, yet detail still waits for
		// a photo to show. DATA is then served again before the list resumes.
		serve(Files.createTempDirectory("nofeed"));
		detail(new Intent().putExtra("speaker_id", 1));
		serve(DATA);
		screen.resume();

		activity.onLanguage(activity.findViewById(R.id.sub_language));
		assertEquals("Speakers", StartTest.text(activity, R.id.sub_title));
		// After switching to English, the list is laid out again at 800 pixels so row 0 is the
		// first speaker.
		layout(list, 800);
		assertEquals("Minjun Kim", ProgramTest.text(list.getChildAt(0), R.id.speakers_scrollview_name));

		// Position 2 opens speaker id 3.
		list.performItemClick(list.getChildAt(2), 2, 2);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Speakers_Activity.class.getName(), detail.getComponent().getClassName());
		assertEquals(3, detail.getIntExtra("speaker_id", -1));
	}

	@Test
	public void listWithoutStoredSpeakersClosesWithTheToast() {
		// Built without launch, so no speakers are stored; create alone is enough for the screen
		// to toast and finish.
		Speakers_List_Activity activity = Robolectric.buildActivity(Speakers_List_Activity.class).create().get();
		assertTrue(activity.isFinishing());
		assertEquals("데이터를 불러오지 못했습니다.", ShadowToast.getTextOfLatestToast());
	}

	static Speakers_Activity detail(Intent intent) {
		Speakers_Activity activity = open(Speakers_Activity.class, intent).get();
		// Waits for both the speaker strip and the main photo, so callers get a fully loaded
		// detail.
		waitFor(() -> ((HListView) activity.findViewById(R.id.speaker_listview)).getChildCount() > 0
				&& ((ImageView) activity.findViewById(R.id.speakers_content_img)).getDrawable() != null);
		return activity;
	}

	@Test
	public void detailShowsTheSpeakerAndTappingAnotherShowsThatOne() throws Exception {
		launch();
		// Speaker 5 gets a twitter address that already has a scheme, plus an empty image path,
		// for the checks after tapping strip row 4.
		new DBManager(context(), "alc", null, 1).getWritableDatabase().execSQL("update speakers_ko set twitter=?, image=? where speakerid=5",
				new Object[] { "https://twitter.com/haneul_jung", "" });
		Speakers_Activity activity = detail(new Intent().putExtra("speaker_id", 3));
		assertEquals("박지훈", StartTest.text(activity, R.id.speakers_content_name));
		assertEquals("교육 개혁을 이끌었습니다.", StartTest.text(activity, R.id.speakers_content_content));
		// Speaker 3 has no facebook link, so its button is invisible; its twitter button opens the
		// address checked below.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.speakers_content_facebook).getVisibility());
		activity.findViewById(R.id.speakers_content_twitter).performClick();
		assertEquals("http://www.twitter.com/jihoon_park", shadowOf(activity).getNextStartedActivity().getDataString());
		// Starting from speaker 3, both strip arrows are shown.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.speaker_list_pre).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.speaker_list_next).getVisibility());

		HListView list = (HListView) activity.findViewById(R.id.speaker_listview);
		ViewGroup rows = (ViewGroup) list.getChildAt(0);
		assertEquals(8, rows.getChildCount());
		rows.getChildAt(4).performClick();
		assertEquals("정하늘", StartTest.text(activity, R.id.speakers_content_name));
		assertEquals("청년 환경 운동을 이끕니다.", StartTest.text(activity, R.id.speakers_content_content));
		// The stored address with a scheme opens unchanged, and the empty image path leaves the
		// main photo empty.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.speakers_content_twitter).getVisibility());
		activity.findViewById(R.id.speakers_content_twitter).performClick();
		assertEquals("https://twitter.com/haneul_jung", shadowOf(activity).getNextStartedActivity().getDataString());
		assertNull(((ImageView) activity.findViewById(R.id.speakers_content_img)).getDrawable());

		// Scrolled to the start, the previous arrow hides. Scrolled by the full row width, the
		// next arrow hides and the previous arrow shows again.
		list.scrollTo(0, 0);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.speaker_list_pre).getVisibility());
		list.scrollTo(rows.getWidth(), 0);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.speaker_list_next).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.speaker_list_pre).getVisibility());

		activity.onLanguage(activity.findViewById(R.id.sub_language));
		assertEquals("Haneul Jung", StartTest.text(activity, R.id.speakers_content_name));
	}

	@Test
	public void programSpeakersListsOnlyThatProgramsPeople() throws Exception {
		launch();
		// Type 1 with program_id 102 limits the strip to that program's three people and sets the
		// title to the program heading.
		Speakers_Activity activity = detail(new Intent().putExtra("speaker_id", 6).putExtra("type", 1).putExtra("program_id", 102));
		assertEquals("프로그램", StartTest.text(activity, R.id.sub_title));
		assertEquals("다니엘 브룩스", StartTest.text(activity, R.id.speakers_content_name));
		assertNotNull(((ImageView) activity.findViewById(R.id.speakers_content_img)).getDrawable());
		assertEquals(3, ((ViewGroup) ((HListView) activity.findViewById(R.id.speaker_listview)).getChildAt(0)).getChildCount());
	}
}
