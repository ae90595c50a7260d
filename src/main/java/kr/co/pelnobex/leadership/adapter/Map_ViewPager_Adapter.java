/*
 * Feeds a ViewPager one page per entry of MAP_LAYOUT, in array order, so the page count is the
 * array length and adding a layout to the array adds a page.
 */
package kr.co.pelnobex.leadership.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import kr.co.pelnobex.leadership.R;

/**
 * 층별 지도 화면 가로 전환을 위한 어댑터: page 0 is the map_txt_b2f floor, page 1 the map_txt_b1f
 * floor.
 */
public class Map_ViewPager_Adapter extends PagerAdapter {
	static final int[] MAP_LAYOUT = { R.layout.map_layout_1f, R.layout.map_layout_guest };

	LayoutInflater mInflater;

	public Map_ViewPager_Adapter(LayoutInflater inflater) {
		mInflater = inflater;
	}

	public Object instantiateItem(View pager, int position) {
		// The position indexes MAP_LAYOUT directly, so it must lie in 0 to getCount() - 1.
		View v = mInflater.inflate(MAP_LAYOUT[position], null);
		((ViewPager) pager).addView(v);
		// The returned view is the key object that destroyItem later receives and removes from the
		// pager.
		return v;
	}

	public void destroyItem(View pager, int position, Object view) {
		((ViewPager) pager).removeView((View) view);
	}

	@Override
	public int getCount() {
		return MAP_LAYOUT.length;
	}

	public boolean isViewFromObject(View pager, Object obj) {
		return pager == obj;
	}
}
