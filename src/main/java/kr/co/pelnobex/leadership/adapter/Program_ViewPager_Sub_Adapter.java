/*
 * Shows one list of program times per pager page, taking the page's rows from time_item at the
 * page position and showing them through Program_ListView_Adapter, along with the page index and
 * the shared listener. instantiateItem builds a new page each time and adds it to the pager, and
 * returns that view as the page key. isViewFromObject and destroyItem rely on that key being the
 * view itself. Pages are not cached, so a page the pager drops is rebuilt when it comes back.
 */
package kr.co.pelnobex.leadership.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import kr.co.pelnobex.leadership.R;
import kr.co.pelnobex.leadership.item.Program_Time_Item;
import kr.co.pelnobex.leadership.util.Program_Schedule_Listener;

public class Program_ViewPager_Sub_Adapter extends PagerAdapter {

	LayoutInflater mInflater;
	int page_size;
	Activity activity;
	ArrayList<ArrayList<Program_Time_Item>> time_item;
	/**
	 * Not used by the pager itself; each page's list adapter receives it.
	 */
	Program_Schedule_Listener fram_listener;

	public Program_ViewPager_Sub_Adapter(Activity activity,
			ArrayList<ArrayList<Program_Time_Item>> time_item, int page_size,
			Program_Schedule_Listener fram_listener) {

		mInflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.page_size = page_size;
		this.time_item = time_item;
		this.fram_listener = fram_listener;
	}

	@Override
	public Object instantiateItem(View pager, final int position) {

		// A fresh view is inflated on every call, so a page's list reflects time_item as it is
		// when the page is created.
		View v = getOneView(position);

		((ViewPager) pager).addView(v);
		// Returning the view as the key is what lets isViewFromObject match it by identity and
		// destroyItem remove it directly.
		return v;

	}

	@Override
	public void destroyItem(View pager, int position, Object view) {
		((ViewPager) pager).removeView((View) view);
	}

	// Builds one page: a list of the program times for the given page index
	private View getOneView(int index) {

		View v = mInflater.inflate(R.layout.program_activity_sub_layout, null);
		ListView list = (ListView) v.findViewById(R.id.program_sub_sub_listview);

		// The page index goes in with its row list, so page 2 gets time_item.get(2) and index 2.
		Program_ListView_Adapter adapter = new Program_ListView_Adapter(activity,
				R.layout.program2_listview_layout, time_item.get(index), index, fram_listener);

		list.setAdapter(adapter);

		return v;

	}

	@Override
	public int getCount() {
		// The page count is page_size, not time_item.size(); page_size must not exceed the outer
		// list size, or getOneView fails on the get.
		return page_size;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
