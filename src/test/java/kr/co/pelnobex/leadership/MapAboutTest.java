/*
 * Checks the floor map pager and the about pager through their views. Map tabs and pager stay in
 * step both ways, and each tab's background colour marks the selected floor. Both screens relabel
 * on a language switch. color reads a tab's ColorDrawable background, and floor reads, through the
 * Robolectric shadow, the resource a page image was created from.
 */
package kr.co.pelnobex.leadership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The floor map and the about pages. */
@RunWith(RobolectricTestRunner.class)
public class MapAboutTest extends AppTest {

	static int color(android.app.Activity activity, int id) {
		// The cast requires the background to be a plain ColorDrawable, which holds for both the
		// selected and unselected map tabs checked here.
		return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
	}

	/** The floor image of a page; the pager adds its two pages in order. */
	static int floor(ViewPager pager, int position) {
		// getChildAt relies on the pager's children being in page order, so child 0 is page 0.
		return shadowOf(((ImageView) pager.getChildAt(position)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void mapShowsTheFirstFloorAndTheTabsFollow() throws Exception {
		// Language 1 gives the English titles asserted below.
		setLanguage(1);
		Map_Activity activity = open(Map_Activity.class, new Intent()).get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.map_viewpager);
		// Both pages exist as children once the adapter has created them; page 0 shows map_1f even
		// though its tab reads B2F.
		waitFor(() -> pager.getChildCount() == 2);
		assertEquals("Floor Map", StartTest.text(activity, R.id.sub_title));
		assertEquals("B2F Grand Ballroom", StartTest.text(activity, R.id.map_txt_b2f));
		assertEquals(0, pager.getCurrentItem());
		assertEquals(R.drawable.map_1f, floor(pager, 0));
		assertEquals(R.drawable.map_guest, floor(pager, 1));
		assertEquals(Color.parseColor("#EC1C24"), color(activity, R.id.map_txt_b2f));

		// Tapping the B1F tab moves the pager to page 1 and swaps the two tab colours.
		activity.findViewById(R.id.map_txt_b1f).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(Color.parseColor("#EC1C24"), color(activity, R.id.map_txt_b1f));
		assertEquals(Color.parseColor("#555555"), color(activity, R.id.map_txt_b2f));

		// Paging in code recolours the tabs too, so the colours follow the page and not only the
		// tap.
		pager.setCurrentItem(0);
		assertEquals(Color.parseColor("#EC1C24"), color(activity, R.id.map_txt_b2f));
		assertEquals(Color.parseColor("#555555"), color(activity, R.id.map_txt_b1f));

		// The language toggles back to Korean and the tab text follows.
		activity.onLanguage(activity.findViewById(R.id.sub_language));
		assertEquals("B2F 그랜드볼룸", StartTest.text(activity, R.id.map_txt_b2f));
	}

	@Test
	public void aboutPagesShowTheirTextsInBothLanguages() throws Exception {
		About_Activity activity = open(About_Activity.class, new Intent()).get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.about_viewpager);
		// Waiting on a view inside the overview page means the pager has inflated it before its
		// texts are read.
		waitFor(() -> activity.findViewById(R.id.about_overview_txt_title_val) != null);
		assertEquals("행사 소개", StartTest.text(activity, R.id.sub_title));
		assertEquals("개요", StartTest.text(activity, R.id.about_txt_overview));
		assertEquals("행사명", StartTest.text(activity, R.id.about_overview_txt_title));
		assertEquals("2026 리더십 컨퍼런스", StartTest.text(activity, R.id.about_overview_txt_title_val));
		assertEquals("한국어, 영어 (동시통역)", StartTest.text(activity, R.id.about_overview_txt_language_val));
		assertEquals("홍길동", StartTest.text(activity, R.id.about_greetings_txt_name));
		assertTrue(StartTest.text(activity, R.id.tv_logo).length() > 0);

		// The first switch goes from the default Korean to English.
		activity.onLanguage(activity.findViewById(R.id.sub_language));
		assertEquals("Overview", StartTest.text(activity, R.id.about_txt_overview));
		assertEquals("Leadership Conference 2026", StartTest.text(activity, R.id.about_overview_txt_title_val));
		assertEquals("Gildong Hong", StartTest.text(activity, R.id.about_greetings_txt_name));

		// Tapping the venue tab moves to page 3, whose WebView loads mapurl index 1 while English
		// is active.
		activity.findViewById(R.id.about_txt_venue).performClick();
		waitFor(() -> activity.findViewById(R.id.about_venue_txt_title0) != null);
		assertEquals(3, pager.getCurrentItem());
		assertEquals("Seoul Convention Center", StartTest.text(activity, R.id.about_venue_txt_title0));
		assertEquals("By bus", StartTest.text(activity, R.id.about_venue_bybus));
		assertEquals("Line 3, Convention Station, exit 1", StartTest.text(activity, R.id.about_venue_bysubway_content));
		assertEquals(About_Activity.mapurl[1], shadowOf((WebView) activity.findViewById(R.id.wb)).getLastLoadedUrl());

		// Switching back to Korean relabels the venue page. Its link then starts a viewer for the
		// venue web address.
		activity.onLanguage(activity.findViewById(R.id.sub_language));
		assertEquals("서울 컨벤션 센터", StartTest.text(activity, R.id.about_venue_txt_title0));
		assertEquals("버스", StartTest.text(activity, R.id.about_venue_bybus));
		activity.findViewById(R.id.about_venue_txt_link).performClick();
		assertEquals("http://www.leadership-conference.example/venue", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
