/*
 * Keeps three sub-tab titles, each with an underline bar, in step with a three-page ViewPager. A
 * click on a title moves the pager, and a swipe arrives through onPageSelected. Both paths go
 * through setTextviewBackground, which dims the old tab, lights the new one and reports the new
 * index to the Program_Schedule_Listener. The shared field viewpager_0_index remembers which tab
 * is lit. It should match the tab shown as lit when the listener is built, since only that tab is
 * dimmed on the first change.
 */
package kr.co.pelnobex.leadership.util;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import kr.co.pelnobex.leadership.R;

public class Program_Listener implements View.OnClickListener, ViewPager.OnPageChangeListener {

	TextView sub_0_title00,sub_0_title01,sub_0_title02;
	View sub_0_bar00,sub_0_bar01,sub_0_bar02;
	/**
	 * Grey for idle titles and red for the selected one, parsed once per instance.
	 */
	int txt_no_color = Color.parseColor("#555555");
	int txt_on_color = Color.parseColor("#ec1c24");
	int viewpager_0_index;
	Program_Schedule_Listener fram_listener;
	ViewPager viewpager_0;
	
	public Program_Listener(TextView sub_0_title00, TextView sub_0_title01,
			TextView sub_0_title02, View sub_0_bar00, View sub_0_bar01,
			View sub_0_bar02, ViewPager viewpager_0,Program_Schedule_Listener fram_listener,int viewpager_0_index) {
		this.viewpager_0_index = viewpager_0_index;
		this.sub_0_title00 = sub_0_title00;
		this.sub_0_title01 = sub_0_title01;
		this.sub_0_title02 = sub_0_title02;
		this.sub_0_bar00 = sub_0_bar00;
		this.sub_0_bar01 = sub_0_bar01;
		this.sub_0_bar02 = sub_0_bar02;
		this.fram_listener = fram_listener;
		this.viewpager_0 = viewpager_0;
	}

	@Override
	public void onClick(View v) {
		// Kept so the previously lit tab can be dimmed. A view with any other id leaves the index
		// unchanged, so the same tab is dimmed and then lit again.
		int pre_index = viewpager_0_index; 
		
		switch(v.getId()) {
		case R.id.program_sub_sub_title_00:
			viewpager_0_index = 0;
			break;
		case R.id.program_sub_sub_title_01:
			viewpager_0_index = 1;
			break;
		case R.id.program_sub_sub_title_02:
			viewpager_0_index = 2;
			break;
		}
		viewpager_0.setCurrentItem(viewpager_0_index);
		setTextviewBackground(pre_index, viewpager_0_index);
	}

	private void setTextviewBackground(int pre, int next) {
		fram_listener.onSubPageChange(next);
		// Only indices 0 to 2 match a case. Any other value changes no view, though the index is
		// still stored and reported.
		switch(pre) {
		case 0:
			sub_0_title00.setTextColor(txt_no_color);
			sub_0_bar00.setVisibility(View.INVISIBLE);
			break;
		case 1:
			sub_0_title01.setTextColor(txt_no_color);
			sub_0_bar01.setVisibility(View.INVISIBLE);
			break;
		case 2:
			sub_0_title02.setTextColor(txt_no_color);
			sub_0_bar02.setVisibility(View.INVISIBLE);
			break;
		}
		
		switch(next) {
		case 0:
			sub_0_title00.setTextColor(txt_on_color);
			sub_0_bar00.setVisibility(View.VISIBLE);
			break;
		case 1:
			sub_0_title01.setTextColor(txt_on_color);
			sub_0_bar01.setVisibility(View.VISIBLE);
			break;
		case 2:
			sub_0_title02.setTextColor(txt_on_color);
			sub_0_bar02.setVisibility(View.VISIBLE);
			break;
		}
		
		viewpager_0_index = next;
		fram_listener.onSubPageChange(viewpager_0_index);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int index) {
		setTextviewBackground(viewpager_0_index, index);
		viewpager_0_index = index;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

}
