package kr.co.pelnobex.leadership;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

	@Test
	public void homeShowsSectionsInStoredLanguageAndSwitches() throws Exception {
		Main_Activity activity = launch();
		assertEquals("프로그램", ((TextView) activity.findViewById(R.id.main_txt_program)).getText().toString());
		assertEquals("연사", ((TextView) activity.findViewById(R.id.side_speakers)).getText().toString());

		activity.onLanguage(activity.findViewById(R.id.main_language));
		assertEquals("Program", ((TextView) activity.findViewById(R.id.main_txt_program)).getText().toString());
		assertEquals("Speakers", ((TextView) activity.findViewById(R.id.side_speakers)).getText().toString());
	}
}
