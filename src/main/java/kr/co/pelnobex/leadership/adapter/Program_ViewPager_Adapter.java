/*
 * Backs the outer schedule pager, with one page per date; each page holds up to three venue tabs
 * and an inner ViewPager of time items. getOneView uses the page index to pick both the venue
 * names and the item lists. It then wires a Program_Listener to the tab titles and to the inner
 * pager, so tab clicks and inner page turns go through the same listener. Only the page at
 * viewpager_index opens its inner pager at sub_viewpager_index.
 */
package kr.co.pelnobex.leadership.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.pelnobex.leadership.R;
import kr.co.pelnobex.leadership.item.Program_Time_Item;
import kr.co.pelnobex.leadership.util.Program_Listener;
import kr.co.pelnobex.leadership.util.Program_Schedule_Listener;

/**
 * 대회일정 화면 가로 전환을 위한 어댑터
 */
public class Program_ViewPager_Adapter extends PagerAdapter {
	static int hall_a = R.string.program_sub_holl_a_00;
	static int hall_b = R.string.program_sub_holl_b_00;

	LayoutInflater mInflater;
	Program_Schedule_Listener fram_listener;
	int language;
	Activity activity;
	int viewpager_0_index;
	int txt_on_color;
	int txt_no_color;
	ArrayList<ArrayList<ArrayList<Program_Time_Item>>> time_item; //날짜~ 시간~activity까지 list	
	ArrayList<ArrayList<String>> venue_item; //venue 이름 
	int page_size;
	int sub_viewpager_index;
	int viewpager_index;
	
	public Program_ViewPager_Adapter(Activity activity, int language, ArrayList<ArrayList<String>> venue_list,
			ArrayList<ArrayList<ArrayList<Program_Time_Item>>> list, Program_Schedule_Listener lis, int viewpager_index,int sub_viewpager_index, int page_size) {

		mInflater = LayoutInflater.from(activity);
		// Red marks the active venue tab, and grey is the inactive colour.
		this.txt_on_color=Color.parseColor("#ec1c24");
		this.txt_no_color=Color.parseColor("#555555");
		
		this.language = language;
		this.activity = activity;
		this.fram_listener = lis;
		this.sub_viewpager_index = sub_viewpager_index;
		this.time_item = list;
		this.viewpager_index = viewpager_index;
		this.venue_item = venue_list;
		this.page_size = page_size;
	}
		
	public Object instantiateItem(View pager, int position) {
		View v=getOneView(position);
		((ViewPager) pager).addView(v);
		return v;
	}

	public void destroyItem(View pager, int position, Object view) {
		((ViewPager) pager).removeView((View) view);
	}
	
	private View getOneView(int index) {
		// Overwritten with the same value each time a page is built.
		viewpager_0_index = sub_viewpager_index;
		
		View v = mInflater.inflate(R.layout.program_activity_layout, null);
		TextView sub_0_title00 = (TextView) v.findViewById(R.id.program_sub_sub_title_00);
		TextView sub_0_title01 = (TextView) v.findViewById(R.id.program_sub_sub_title_01);
		TextView sub_0_title02 = (TextView) v.findViewById(R.id.program_sub_sub_title_02);
		ViewPager viewpager_0 = (ViewPager) v.findViewById(R.id.program_sub_sub_viewpager);
		View sub_0_bar00 = v.findViewById(R.id.program_sub_sub_title_bar_00);
		View sub_0_bar01 = v.findViewById(R.id.program_sub_sub_title_bar_01);
		View sub_0_bar02 = v.findViewById(R.id.program_sub_sub_title_bar_02);
		
		// venue_item and time_item are both indexed by page, so each needs at least page_size
		// entries.
		ArrayList<String> item=venue_item.get(index);
		// One listener per page, shared by that page's three titles and its inner pager.
		Program_Listener listener=new Program_Listener(sub_0_title00, sub_0_title01, sub_0_title02,
												 sub_0_bar00,sub_0_bar01,sub_0_bar02,viewpager_0,fram_listener,0);
		
		int size=item.size();		
		// Only the first three venue names get tabs, and with an empty list no tab is shown or
		// clickable. At build time, only the first tab gets the active colour.
		if (size>=1){
			sub_0_title00.setText(item.get(0));
			sub_0_title00.setVisibility(View.VISIBLE);
			sub_0_title00.setTextColor(this.txt_on_color);	//초기화 시 txt_on_color 색상으로 보이게 적용
			sub_0_bar00.setVisibility(View.VISIBLE);
			sub_0_title00.setOnClickListener(listener);
		}
		if (size>=2){
			sub_0_title01.setText(item.get(1));
			sub_0_title01.setVisibility(View.VISIBLE);
			sub_0_title01.setOnClickListener(listener);
		}
		if (size>=3){
			sub_0_title02.setText(item.get(2));
			sub_0_title02.setVisibility(View.VISIBLE);
			sub_0_title02.setOnClickListener(listener);
		}
			
		
		viewpager_0.setOnPageChangeListener(listener);
				
		// The inner adapter is given the venue count, so it sees the same number as the tabs
		// counted above.
		Program_ViewPager_Sub_Adapter adapter=new Program_ViewPager_Sub_Adapter(activity,time_item.get(index),size,fram_listener);
		viewpager_0.setAdapter(adapter);
		
		// Only the page matching the saved outer index restores the saved inner position; every
		// other page starts at its first inner page.
		if(viewpager_index==index){			
			viewpager_0.setCurrentItem(this.sub_viewpager_index);
		}

		
		return v;
	}
	
	@Override
	public int getCount() {
		// The page count comes from the constructor, not from the list sizes.
		return page_size;
	}
	
	public boolean isViewFromObject(View pager, Object obj) {
		// The first argument is the page view, and it matches when it is the object that
		// instantiateItem returned.
		return pager == obj;
	}
}
