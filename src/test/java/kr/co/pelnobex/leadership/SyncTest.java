/*
 * Checks the start-up sync by launching the main activity through AppTest and reading the "alc"
 * database back with DBManager. The tests cover a full first sync, a relaunch that refetches only
 * a section whose stored version changed, a missing or empty feed, and a program update that fails
 * part way. Rows and versions left by one launch carry into the next launch within the same test.
 */
package kr.co.pelnobex.leadership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.pelnobex.leadership.item.XML_Program_Item;
import kr.co.pelnobex.leadership.util.DBManager;

/** The data sync on start. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest extends AppTest {

	static final String[] TABLES = { "speakers_ko", "speakers_en", "program_ko", "program_en", "program_kospeakers",
			"program_enspeakers", "schedule_ko", "schedule_en" };

	@Test
	public void syncFillsEveryTableAndRecordsTheVersions() throws Exception {
		launch();
		DBManager db = new DBManager(context(), "alc", null, 1);
		SQLiteDatabase r = db.getReadableDatabase();
		// Counts pair with TABLES by index, so both arrays must keep the same order and length;
		// the table name is the assertion message, so a failure names its table.
		int[] rows = { 8, 8, 8, 8, 21, 21, 8, 8 };
		for (int i = 0; i < TABLES.length; i++) {
			assertEquals(TABLES[i], rows[i], db.onCount(r, TABLES[i]));
		}
		assertEquals("Minjun Kim", db.Select_List_String(r, "name", "speakers_en", "where speakerid=1").get(0));
		assertEquals(2, db.get_Version(r, "0"));
		assertEquals(5, db.get_Version(r, "1"));
		assertEquals(3, db.get_Version(r, "2"));
	}

	@Test
	public void unchangedVersionSkipsItsSectionAndChangedOneIsFetched() throws Exception {
		launch();
		DBManager db = new DBManager(context(), "alc", null, 1);
		SQLiteDatabase w = db.getWritableDatabase();
		w.execSQL("delete from speakers_en");
		w.execSQL("delete from schedule_ko");
		// Only key "2" gets a changed stored version, so the second launch refetches that section
		// alone: schedule_ko is back to 8 rows and key "2" to 3, while speakers_en, emptied with
		// its version untouched, stays at 0 rows.
		db.Update_Version(w, "2", "1");

		launch();
		assertEquals(0, db.onCount(w, "speakers_en"));
		assertEquals(8, db.onCount(w, "schedule_ko"));
		assertEquals(3, db.get_Version(w, "2"));
	}

	@Test
	public void feedFailureEndsTheChainAndHidesTheDialog() throws Exception {
		// With no version.xml in the folder the version feed is not found, so no table is filled
		// and no version is recorded.
		serve(Files.createTempDirectory("nofeed"));
		Main_Activity activity = launch();
		assertFalse(activity.lodingdialog.isShowing());
		DBManager db = new DBManager(context(), "alc", null, 1);
		assertEquals(0, db.onCount(db.getReadableDatabase(), "speakers_ko"));
		assertEquals(0, db.get_Version(db.getReadableDatabase(), "0"));

		// A version feed with no entries ends the chain too.
		Path empty = Files.createTempDirectory("noversion");
		Files.write(empty.resolve("version.xml"), "<?xml version=\"1.0\" encoding=\"EUC-KR\"?><none/>".getBytes());
		serve(empty);
		launch();
		assertEquals(0, db.get_Version(db.getReadableDatabase(), "0"));
	}

	@Test
	public void failedProgramUpdateKeepsTheStoredProgramsAndFreesTheDatabase() throws Exception {
		launch();
		DBManager db = new DBManager(context(), "alc", null, 1);
		SQLiteDatabase w = db.getWritableDatabase();
		XML_Program_Item item = new XML_Program_Item();
		item.setProgramid("109");
		item.setAsk(null);
		// With ask left null the update fails; the checks below require the transaction to be
		// closed and both program tables to keep the 8 and 21 rows from the launch.
		db.Updata_Program(w, new ArrayList<Object>(Arrays.asList(item)), "program_ko");
		assertFalse(w.inTransaction());
		assertEquals(8, db.onCount(w, "program_ko"));
		assertEquals(21, db.onCount(w, "program_kospeakers"));
	}
}
