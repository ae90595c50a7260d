/*
 * Checks the data layer against the feeds served by AppTest. XmlParser_NEW must read the same
 * items as XmlParser and report -1 when it cannot connect. DBManager's poll, recommend, count and
 * lookup calls must return the rows that the launch sync stored. RES_ID.getMyHall must map seat
 * numbers to halls by ranges of fifty.
 */
package kr.co.pelnobex.leadership;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.pelnobex.leadership.item.Speakers_Item;
import kr.co.pelnobex.leadership.item.Version_Item;
import kr.co.pelnobex.leadership.util.DBManager;
import kr.co.pelnobex.leadership.util.RES_ID;
import kr.co.pelnobex.leadership.util.XmlParser;
import kr.co.pelnobex.leadership.util.XmlParser_NEW;

/** XmlParser_NEW, DBManager's other calls and the hall rule. */
@RunWith(RobolectricTestRunner.class)
public class DataTest extends AppTest {

	/**
	 * Starts the parser thread and runs the main looper until the recorder holds one message. It
	 * then removes that message so the list is empty for the next call; a parser that never
	 * answers fails through waitFor's timeout.
	 */
	static Message fetch(Thread parser, List<Message> got) {
		parser.start();
		waitFor(() -> got.size() == 1);
		return got.remove(0);
	}

	static Handler recorder(List<Message> got) {
		return new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				// Copied with Message.obtain because the looper recycles msg once handleMessage
				// returns.
				got.add(Message.obtain(msg));
			}
		};
	}

	/**
	 * Casts each element to Speakers_Item, so any other item type fails here with
	 * ClassCastException.
	 */
	static List<String> names(Object speakers) {
		List<String> names = new ArrayList<String>();
		for (Object item : (List<?>) speakers) {
			names.add(((Speakers_Item) item).getName());
		}
		return names;
	}

	@Test
	public void newParserReadsGetAndPostFeedsLikeTheParser() throws Exception {
		List<Message> got = new ArrayList<Message>();
		String[] version = { "versionschedule", "versionprogram", "versionspeaker" };
		Message msg = fetch(new XmlParser_NEW(7, recorder(got), context().getString(R.string.xml_version_00), null,
				version, "data", "EUC-KR", Version_Item.class, false, 3000), got);
		// The message's what echoes the first constructor argument, 7 here.
		assertEquals(7, msg.what);
		Version_Item item = (Version_Item) ((List<?>) msg.obj).get(0);
		assertEquals("3", item.getVersionschedule());
		assertEquals("2", item.getVersionspeaker());

		HashMap<String, String> ln = new HashMap<String, String>();
		ln.put("ln", "en");
		String url = context().getString(R.string.xml_speakers_00);
		Object viaHttpClient = fetch(new XmlParser_NEW(2, recorder(got), url, ln, RES_ID.speakers_result_xml, "item",
				"UTF-8", Speakers_Item.class, true, 3000), got).obj;
		Object viaParser = fetch(new XmlParser(2, recorder(got), url, ln, RES_ID.speakers_result_xml, "item",
				"UTF-8", Speakers_Item.class, true, 3000), got).obj;
		// Both parsers get the same feed, parameters and tag list, so their name lists must match
		// in content and order.
		assertEquals(8, names(viaHttpClient).size());
		assertEquals("Minjun Kim", names(viaHttpClient).get(0));
		assertEquals(names(viaParser), names(viaHttpClient));

		// Nothing listens on localhost port 1, so the connection fails and the parser must report
		// -1 instead of its own code.
		assertEquals(-1, fetch(new XmlParser_NEW(1, recorder(got), "http://localhost:1/version", null, version, "data",
				"EUC-KR", Version_Item.class, false, 3000), got).what);
	}

	@Test
	public void databaseCallsReadAndWriteTheStoredRows() throws Exception {
		// Launching runs the data sync that fills the database from the served feeds, which is
		// where rows such as program 105 and speaker 7 come from.
		launch();
		DBManager db = new DBManager(context(), "alc", null, 1);
		SQLiteDatabase w = db.getWritableDatabase();

		db.Insert_Poll(w, "3", "1");
		assertEquals(1, db.Select_Poll(w, 3));
		db.Delete_Poll(w, "3");
		assertEquals(0, db.Select_Poll(w, 3));
		// The second insert of the same id still counts, so the table holds 2 rows for it.
		db.Insert_RECOMMEND(w, "9");
		db.Insert_RECOMMEND(w, "9");
		assertEquals(2, db.onCount(w, "qnareommend"));
		// An unknown table yields 0 instead of an exception.
		assertEquals(0, db.onCount(w, "no_such_table"));

		assertEquals("다이너스티홀", db.Select_Venue(w, 105));
		assertEquals("14:00 - 16:00", db.Select_Time(w, 105));
		assertNull(db.Select_Venue(w, 999));
		assertArrayEquals(new String[] { "Keynote", "Grand Ballroom A" },
				db.Select_Program_One_Data(w, new String[] { "subtitle", "venue" }, "program_en", 102));
		assertNull(db.Select_Program_One_Data(w, new String[] { "title" }, "program_en", 999));

		Speakers_Item speaker = (Speakers_Item) db.OneRowDataWhere(w, RES_ID.speakers_result, Speakers_Item.class, "speakers_en", "where speakerid=7");
		assertEquals("Sophie Martin", speaker.getName());
		assertEquals(7, speaker.getIntSpeakerid());
		// A missing row yields an item whose speakerid was never set, not a null item.
		Speakers_Item none = (Speakers_Item) db.OneRowDataWhere(w, RES_ID.speakers_result, Speakers_Item.class, "speakers_en", "where speakerid=99");
		assertNull(none.getSpeakerid());
	}

	@Test
	public void hallFollowsTheSeatNumberRanges() {
		// Seats 0 to 49 belong to A, 50 to 99 to B and 100 to 149 to C. So 75 is not in A, and 150
		// and -1 fall outside every range.
		assertTrue(RES_ID.getMyHall(0, "A"));
		assertTrue(RES_ID.getMyHall(49, "A"));
		assertFalse(RES_ID.getMyHall(50, "A"));
		assertTrue(RES_ID.getMyHall(50, "B"));
		assertTrue(RES_ID.getMyHall(99, "B"));
		assertTrue(RES_ID.getMyHall(100, "C"));
		assertTrue(RES_ID.getMyHall(149, "C"));
		assertFalse(RES_ID.getMyHall(75, "A"));
		assertFalse(RES_ID.getMyHall(150, null));
		assertFalse(RES_ID.getMyHall(-1, null));
	}
}
