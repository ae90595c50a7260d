/*
 * Shows the schedule as a pager of day pages with two day tabs, using per-language data lists
 * taken from Program_Activity. onActivityCreated copies the activity's page indexes, listener and
 * lists. setText, also reached through onLanguage, builds a new Program_ViewPager_Adapter for the
 * stored language, installs it and jumps to the current day. Tab clicks and swipes both go through
 * setTextviewBackground, which repaints the tabs and reports the new day to the activity's
 * Program_Schedule_Listener.
 */
package kr.co.pelnobex.leadership.fram;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.pelnobex.leadership.Program_Activity;
import kr.co.pelnobex.leadership.R;
import kr.co.pelnobex.leadership.adapter.Program_ViewPager_Adapter;
import kr.co.pelnobex.leadership.item.Program_Time_Item;
import kr.co.pelnobex.leadership.util.Program_Schedule_Listener;

@SuppressLint("ValidFragment") public class Program extends Fragment implements
		View.OnClickListener, ViewPager.OnPageChangeListener
{
	ViewPager content_viewpager;

	Program_ViewPager_Adapter adater;

	Program_Activity activity;
	SharedPreferences pref;

	TextView txt_day_1;
	TextView txt_day_2;

	/**
	 * Current day page; sub_viewpager_index is passed to the adapter along with it.
	 */
	int viewpager_index;
	int sub_viewpager_index;

	/**
	 * Each list is indexed first by language. day_item for a language holds the day labels and
	 * needs at least two entries, since setText reads indexes 0 and 1.
	 */
	ArrayList<ArrayList<String>> day_item;
	ArrayList<ArrayList<ArrayList<String>>> venue_item;
	ArrayList<ArrayList<ArrayList<ArrayList<Program_Time_Item>>>> time_item;

	Program_Schedule_Listener fram_listener;

	final static int res_day_one_00 = R.string.program_day_one_00;
	final static int res_day_two_00 = R.string.program_day_two_00;

	private Resources res;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		activity = (Program_Activity) getActivity();
		res = activity.getResources();
		pref = activity.getSharedPreferences();

		// No adapter or labels are set here; the pager stays empty until setText runs.
		viewpager_index = activity.getViewpager_Index();
		sub_viewpager_index = activity.getSub_Viewpager_Index();
		fram_listener = activity.getProgram_Schedule_Listener();

		day_item = activity.getDayItem();
		venue_item = activity.getVenueItem();
		time_item = activity.getTimeItem();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		setRetainInstance(true);
		View v = inflater.inflate(R.layout.program_activity_fram, container,
				false);
		content_viewpager = (ViewPager) v.findViewById(R.id.sub_viewpager);
		content_viewpager.setOnPageChangeListener(this);
		content_viewpager.setPageMargin(30);

		txt_day_1 = (TextView) v.findViewById(R.id.sub_title_00);
		txt_day_2 = (TextView) v.findViewById(R.id.sub_title_01);

		txt_day_1.setOnClickListener(this);
		txt_day_2.setOnClickListener(this);

		return v;
	}

	public void setText()
	{
		int language = pref.getInt("language", 0);
		txt_day_1.setText(day_item.get(language).get(0));
		txt_day_2.setText(day_item.get(language).get(1));

		// A fresh adapter is built on each call so the pages use the new language's venue and time
		// lists; the last argument is the number of day labels for that language.
		adater = new Program_ViewPager_Adapter(activity, language,
				venue_item.get(language), time_item.get(language),
				fram_listener, viewpager_index, sub_viewpager_index, day_item
						.get(language).size());

		content_viewpager.setAdapter(adater);
		// Passing false jumps to the page without a scroll animation.
		content_viewpager.setCurrentItem(viewpager_index, false);
		// Paints day 1 plain, then highlights the current day and reports it to the listener.
		setTextviewBackground(0, viewpager_index);
	}

	public void onLanguage(int main_viewpager_index, int sub_viewpager_index)
	{
		// The indexes are stored first because setText passes them to the new adapter.
		viewpager_index = main_viewpager_index;
		this.sub_viewpager_index = sub_viewpager_index;
		setText();
	}

	@Override
	public void onClick(View v)
	{
		int pre_index = viewpager_index;
		switch (v.getId())
		{
			case R.id.sub_title_00:
				viewpager_index = 0;
				break;
			case R.id.sub_title_01:
				viewpager_index = 1;
				break;
		}
		// Clicking the tab that is already shown does nothing, so the listener is not told again.
		if (pre_index == viewpager_index)
		{
			return;
		}
		content_viewpager.setCurrentItem(viewpager_index);
		setTextviewBackground(pre_index, viewpager_index);
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{

	}

	@Override
	public void onPageSelected(int position)
	{

		setTextviewBackground(viewpager_index, position);
		viewpager_index = position;
	}

	private void setTextviewBackground(int pre, int next)
	{
		switch (pre)
		{
			case 0:
				txt_day_1.setBackgroundColor(Color.parseColor("#555555"));
				break;
			case 1:
				txt_day_2.setBackgroundColor(Color.parseColor("#555555"));
				break;
		}
		switch (next)
		{
			case 0:
				txt_day_1.setBackgroundColor(Color.parseColor("#EC1C24"));
				break;
			case 1:
				txt_day_2.setBackgroundColor(Color.parseColor("#EC1C24"));
				break;
		}
		// Every repaint, whether from a click, a swipe or setText, reports the new day index to
		// the activity's listener.
		fram_listener.onPageChange(next);
	}
}
