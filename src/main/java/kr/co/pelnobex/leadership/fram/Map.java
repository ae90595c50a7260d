/*
 * Shows a two-page floor map pager with two tab labels above it, one for each page, and keeps the
 * highlighted tab in step with the visible page. Tab clicks move the pager and swipes reach
 * onPageSelected. Both paths go through setTextviewBackground, using viewpager_index as the
 * previous index. The tab labels are language-indexed strings that onLanguage refreshes.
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

import kr.co.pelnobex.leadership.Map_Activity;
import kr.co.pelnobex.leadership.R;
import kr.co.pelnobex.leadership.adapter.Map_ViewPager_Adapter;

@SuppressLint("ValidFragment") public class Map extends Fragment implements View.OnClickListener,ViewPager.OnPageChangeListener
{
	ViewPager content_viewpager;
	
	SharedPreferences pref;
	
	TextView txt_b2f;
	TextView txt_b1f;
	
	/**
	 * Base string ids: adding the stored language index selects that language's label, so each
	 * base must be followed by consecutive entries for the other languages.
	 */
	static int res_txt_b2f = R.string.map_b2f_00;
	static int res_txt_b1f = R.string.map_b1f_00;
	
	
	/**
	 * Index of the highlighted page: 0 for the b2f tab, 1 for the b1f tab.
	 */
	int viewpager_index;
	
	private Resources res;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		Map_Activity activity = (Map_Activity)getActivity(); 
		
		res = activity.getResources();
		pref = activity.getSharedPreferences();
		setText();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		setRetainInstance(true);
		View v = inflater.inflate(R.layout.map_activity_fram, container, false);
		
		
		content_viewpager = (ViewPager) v.findViewById(R.id.map_viewpager);
		Map_ViewPager_Adapter adater = new Map_ViewPager_Adapter(inflater);
		content_viewpager.setOnPageChangeListener(this);
		content_viewpager.setPageMargin(30); 
		content_viewpager.setAdapter(adater);
		viewpager_index = 0;
		
		txt_b2f = (TextView) v.findViewById(R.id.map_txt_b2f);
		txt_b1f = (TextView) v.findViewById(R.id.map_txt_b1f);
		
		txt_b2f.setOnClickListener(this);
		txt_b1f.setOnClickListener(this);
		
		return v;
	}
	@Override
	public void onClick(View v)
	{
		// Keeps the old index so that its tab can be reset to the plain colour.
		int pre_index = viewpager_index;
		
		
		switch(v.getId())
		{
			case R.id.map_txt_b2f:
				viewpager_index = 0;
				break;
			case R.id.map_txt_b1f:
				viewpager_index = 1;
				break;
		}

		// Whenever onPageSelected fires for this change, viewpager_index already holds the new
		// value, so that callback only repaints the new tab as highlighted.
		content_viewpager.setCurrentItem(viewpager_index);
		setTextviewBackground(pre_index, viewpager_index);
		
	}
	
	private void setText()
	{
		int language = pref.getInt("language", 0);
		
		txt_b2f.setText(res.getString(res_txt_b2f+language));
		txt_b1f.setText(res.getString(res_txt_b1f+language));
	}
	public void onLanguage()
	{
		setText();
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
		// Uses the stored index as the previous page before overwriting it.
		setTextviewBackground(viewpager_index,position);
		viewpager_index = position;
	}
	
	/**
	 * Resets the tab for pre to the plain colour, then highlights the tab for next. Because of
	 * this order, pre equal to next, as after a click on the current tab, still ends highlighted.
	 * Indexes other than 0 and 1 are ignored.
	 */
	private void setTextviewBackground(int pre,int next)
	{
		switch(pre)
		{
		case 0:
			txt_b2f.setBackgroundColor(Color.parseColor("#555555"));
			break;
		case 1:
			txt_b1f.setBackgroundColor(Color.parseColor("#555555"));
			break;
		}
		switch(next)
		{
		case 0:
			txt_b2f.setBackgroundColor(Color.parseColor("#EC1C24"));
			break;
		case 1:
			txt_b1f.setBackgroundColor(Color.parseColor("#EC1C24"));
			break;
		}
	}
}
