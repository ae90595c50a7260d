/*
 * Exercises the program schedule, the session detail and attachment download against the data
 * stored by launch. The schedule test checks day and venue headings in both languages. It also
 * checks that tapping a session passes its id and both languages' day and venue to
 * Program_Activity2. detail opens that screen for one id and waits for its horizontal session
 * strip. Other tests edit the database through DBManager first, to point an attachment at a
 * missing file or to add a program that exists only in English.
 */
package kr.co.pelnobex.leadership;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import it.sephiroth.android.library.widget.HListView;
import kr.co.pelnobex.leadership.util.DBManager;

/** Program schedule, program detail and attachments. */
@RunWith(RobolectricTestRunner.class)
public class ProgramTest extends AppTest {

	/**
	 * The found view is cast to TextView, so id must name a TextView under root or the call
	 * throws.
	 */
	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void scheduleShowsTheSameFirstDayInBothLanguagesAndOpensItsSession() throws Exception {
		// launch comes first so the schedule has stored data; SpeakersTest shows a screen opened
		// without it finding none.
		launch();
		Program_Activity activity = open(Program_Activity.class, new Intent()).get();
		waitFor(() -> activity.findViewById(R.id.program_sub_sub_listview) != null);
		assertEquals("5월 20일 (수)", StartTest.text(activity, R.id.sub_title_00));
		assertEquals("5월 21일 (목)", StartTest.text(activity, R.id.sub_title_01));
		assertEquals("그랜드볼룸 A", StartTest.text(activity, R.id.program_sub_sub_title_00));
		assertEquals("다이너스티홀", StartTest.text(activity, R.id.program_sub_sub_title_02));

		// Sessions are listed per venue. After switching to English, the first venue's list has
		// two rows, the second being the Keynote.
		activity.onLanguage(activity.findViewById(R.id.sub_language));
		assertEquals("Program", StartTest.text(activity, R.id.sub_title));
		assertEquals("May 20 (Wed)", StartTest.text(activity, R.id.sub_title_00));
		waitFor(() -> ((ListView) activity.findViewById(R.id.program_sub_sub_listview)).getChildCount() == 2);
		ListView sessions = (ListView) activity.findViewById(R.id.program_sub_sub_listview);
		assertEquals("Keynote", text(sessions.getChildAt(1), R.id.program_listview_layout_title));
		assertEquals("10:30 - 12:00", text(sessions.getChildAt(1), R.id.program_listview_layout_time));

		sessions.getChildAt(1).performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Program_Activity2.class.getName(), detail.getComponent().getClassName());
		// The intent carries session id 102 along with both languages' day and venue strings.
		assertEquals(102, detail.getIntExtra("id", 0));
		assertEquals("5월 20일 (수)", detail.getStringExtra("day_ko"));
		assertEquals("May 20 (Wed)", detail.getStringExtra("day_en"));
		assertEquals("그랜드볼룸 A", detail.getStringExtra("venue_ko"));
		assertEquals("Grand Ballroom A", detail.getStringExtra("venue_en"));
	}

	static Program_Activity2 detail(int id) {
		Program_Activity2 activity = open(Program_Activity2.class, new Intent().putExtra("id", id)).get();
		// The first child appearing in the horizontal strip marks the detail as loaded.
		waitFor(() -> ((HListView) activity.findViewById(R.id.program2_listview)).getChildCount() > 0);
		return activity;
	}

	static String[] names(ViewGroup rows) {
		String[] names = new String[rows.getChildCount()];
		// One name per child row, in layout order, so the arrays below also check the order of
		// speakers.
		for (int i = 0; i < names.length; i++) {
			names[i] = text(rows.getChildAt(i), R.id.program2_speakers_layout_name);
		}
		return names;
	}

	static int background(View row) {
		// Reads the resource the row body's background was created from, which tells the selected
		// session (sub_btn_cate_s) from the others (sub_btn_cate).
		return shadowOf(row.findViewById(R.id.program2_scrollview_body).getBackground()).getCreatedFromResId();
	}

	@Test
	public void detailShowsTheSessionAndTappingAnotherUpdatesIt() throws Exception {
		launch();
		Program_Activity2 activity = detail(101);
		assertEquals("함께 여는 내일", StartTest.text(activity, R.id.program2_val_title));
		assertEquals("5월 20일 (수), 09:00 - 10:00", StartTest.text(activity, R.id.program2_val_time));
		assertEquals("장소", StartTest.text(activity, R.id.program2_txt_venue));
		assertEquals("좌장", StartTest.text(activity, R.id.program2_txt_moderator));
		assertArrayEquals(new String[] { "김민준" }, names((ViewGroup) activity.findViewById(R.id.program2_val_speakers_lay)));
		assertArrayEquals(new String[] { "강도윤" }, names((ViewGroup) activity.findViewById(R.id.program2_val_moderator_lay)));

		HListView sessions = (HListView) activity.findViewById(R.id.program2_listview);
		// The strip's first child holds each session of the day as its own children: two here, 101
		// then 102.
		ViewGroup rows = (ViewGroup) sessions.getChildAt(0);
		assertEquals(2, rows.getChildCount());
		assertEquals(R.drawable.sub_btn_cate_s, background(rows.getChildAt(0)));
		// Tapping the second session updates the detail in place, moves the selected background
		// and replaces both the speaker and moderator rows.
		rows.getChildAt(1).performClick();
		assertEquals("다음 세대의 리더십", StartTest.text(activity, R.id.program2_val_title));
		assertEquals("기조연설", StartTest.text(activity, R.id.program2_sub_sub_title));
		assertArrayEquals(new String[] { "박지훈", "다니엘 브룩스" }, names((ViewGroup) activity.findViewById(R.id.program2_val_speakers_lay)));
		assertArrayEquals(new String[] { "최유나" }, names((ViewGroup) activity.findViewById(R.id.program2_val_moderator_lay)));
		assertEquals(R.drawable.sub_btn_cate_s, background(rows.getChildAt(1)));
		assertEquals(R.drawable.sub_btn_cate, background(rows.getChildAt(0)));

		activity.onLanguage(activity.findViewById(R.id.sub_language));
		assertEquals("Leadership for the Next Generation", StartTest.text(activity, R.id.program2_val_title));
		assertEquals("Venue", StartTest.text(activity, R.id.program2_txt_venue));
		// The strip rows are relabelled too, not only the detail fields.
		assertEquals("Leadership for the Next Generation", text(rows.getChildAt(1), R.id.program2_scrollview_title));
	}

	@Test
	public void speakerAndModeratorOpenTheirDetail() throws Exception {
		launch();
		Program_Activity2 activity = detail(102);
		ViewGroup speakers = (ViewGroup) activity.findViewById(R.id.program2_val_speakers_lay);
		// Speaker row 1 of program 102 is speaker 6. Type 1 with program_id makes the speaker
		// screen list only this program's people, as SpeakersTest checks.
		speakers.getChildAt(1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Speakers_Activity.class.getName(), intent.getComponent().getClassName());
		assertEquals(6, intent.getIntExtra("speaker_id", -1));
		assertEquals(1, intent.getIntExtra("type", -1));
		assertEquals(102, intent.getIntExtra("program_id", -1));

		ViewGroup moderators = (ViewGroup) activity.findViewById(R.id.program2_val_moderator_lay);
		// For a moderator, the tap goes on the name view; it opens speaker 4.
		moderators.getChildAt(0).findViewById(R.id.program2_speakers_layout_name).performClick();
		assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra("speaker_id", -1));
	}

	@Test
	public void attachmentIsDownloadedAndOpened() throws Exception {
		launch();
		Program_Activity2 activity = detail(101);
		// The file icon belongs to the first speaker row of program 101, which has an attachment.
		View file = activity.findViewById(R.id.program2_val_speakers_lay).findViewById(R.id.program2_speakers_layout_file);
		assertEquals(View.VISIBLE, file.getVisibility());
		file.performClick();
		// The download finishes asynchronously, so the test waits until the viewer intent has been
		// started.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

		Intent view = shadowOf(activity).getNextStartedActivity();
		// The saved name is built from a Korean label, program id 101 and the speaker name under
		// alc/pdf on external storage. Its bytes must equal files/slides.pdf in DATA.
		File pdf = new File(Environment.getExternalStorageDirectory(), "alc/pdf/개회식_101_김민준.pdf");
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		assertEquals(pdf.getPath(), view.getData().getPath());
		assertArrayEquals(Files.readAllBytes(DATA.resolve("files/slides.pdf")), Files.readAllBytes(pdf.toPath()));
	}

	@Test
	public void failedAttachmentShowsTheToast() throws Exception {
		launch();
		DBManager db = new DBManager(context(), "alc", null, 1);
		// Pointing program 101's type 0 speaker row at a missing file under the xml_version_00
		// base makes the download fail.
		db.getWritableDatabase().execSQL("update program_kospeakers set attached=? where programid=101 and type=0",
				new Object[] { context().getString(R.string.xml_version_00) + "/missing.pdf" });
		Program_Activity2 activity = detail(101);
		activity.findViewById(R.id.program2_val_speakers_lay).findViewById(R.id.program2_speakers_layout_file).performClick();
		waitFor(() -> "자료를 내려받지 못했습니다.".equals(ShadowToast.getTextOfLatestToast()));
		// On failure no viewer is started, the dialog is closed and pdf_download is back to null.
		assertTrue(shadowOf(activity).peekNextStartedActivity() == null);
		assertFalse(activity.lodingdialog.isShowing());
		assertNull(activity.pdf_download);
	}

	@Test
	public void sessionWithOnlyAnEnglishScheduleRowOpens() throws Exception {
		launch();
		SQLiteDatabase w = new DBManager(context(), "alc", null, 1).getWritableDatabase();
		// Program 109 gets rows only in schedule_en and program_en, and the language is set to
		// English before the screen opens.
		w.execSQL("insert into schedule_en (programid, title, time, venue, date) values (109, ?, ?, ?, ?)",
				new Object[] { "Night Talk", "19:00 - 20:00", "Terrace", "May 21 (Thu)" });
		w.execSQL("insert into program_en values (109, ?, ?, ?, ?, ?, ?, 0)",
				new Object[] { "Night Talk", "Special", "May 21 (Thu)", "19:00 - 20:00", "Terrace", "An evening talk." });
		setLanguage(1);
		Program_Activity2 activity = detail(109);
		assertEquals("Night Talk", StartTest.text(activity, R.id.program2_val_title));
		// The time line joins the date and the time range with a comma, as for the Korean session
		// 101.
		assertEquals("May 21 (Thu), 19:00 - 20:00", StartTest.text(activity, R.id.program2_val_time));
	}
}
