/*
 * Shows one speaker's detail (name, profile, biography, photo, social links) beside a scrollable
 * list of all speakers, taking data and shared helpers from the hosting Speakers_Activity.
 * onCreateView binds the views and picks a horizontal or vertical list from the list view's tag,
 * then onActivityCreated reads the language and starting selection and calls setText to fill the
 * detail pane and attach the adapter. Taps on either list swap the detail in place through
 * Change_Content and report the speaker id and position to Fram_Listener. The scroll listeners
 * drive setNavi, which shows or hides the previous/next arrows.
 */
package kr.co.pelnobex.leadership.fram;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import it.sephiroth.android.library.widget.AbsHListView;
import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

import kr.co.pelnobex.leadership.R;
import kr.co.pelnobex.leadership.Speakers_Activity;
import kr.co.pelnobex.leadership.adapter.Speaker_ListView_Adapter;
import kr.co.pelnobex.leadership.imagedownload.ImageFetcher;
import kr.co.pelnobex.leadership.item.Speakers_Item;
import kr.co.pelnobex.leadership.util.Fram_Listener;

/**
 * Speakers 프레그먼트 Class
 * 
 */
@SuppressLint("ValidFragment")
public class Speakers extends Fragment implements AdapterView.OnItemClickListener {
	// ACTIVITY
	Speakers_Activity activity;
	SharedPreferences pref;
	LayoutInflater mInflater;
	Fram_Listener fram_listener;
	private Resources res;
	/**
	 * Outer index is the language read from preferences, inner list holds the speakers in display
	 * order.
	 */
	ArrayList<ArrayList<Speakers_Item>> item_list;

	// INT
	int Language;
	/**
	 * Speaker id and list index both identify the current speaker; -1 in either means it has not
	 * been given by the activity.
	 */
	int speaker_id;
	int type;
	int item_index;
	/**
	 * Index of the last item (count minus one) for the current language.
	 */
	int item_total_size;
	/**
	 * Numeric value of the list view's layout tag; setAdapter compares it with the item count to
	 * decide whether arrows are needed.
	 */
	int navi_index;

	// ADAPTER
	Speaker_ListView_Adapter adapter;

	// IMAGEVIEW
	ImageView list_navi_pre;
	ImageView list_navi_next;
	ImageView fa;
	ImageView tw;
	
	// TEXTVIEW
    TextView content_name;
    TextView content_office;
    TextView content_content;

    // IMAGE
    ImageView content_img;
    private ImageFetcher mImageFetcher;

    // SCROLLVIEW
	ScrollView content_scrollview;

	// HLISTVIEW
	HListView listview_port;

	// LISTVIEW
	ListView listview_land;

	// BOOLEAN
	boolean display_type;
	/**
	 * Track the arrows' current visibility so setNavi only changes a view when its state really
	 * flips.
	 */
	boolean is_next;
	boolean is_pre;
	boolean is_navi;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The views bound in onCreateView already exist here, since the framework calls
		// onCreateView before onActivityCreated, so setText below can fill them.
		activity = (Speakers_Activity) getActivity();
		res = activity.getResources();
		pref = activity.getSharedPreferences();
		mImageFetcher = activity.getImageFetcher();
		mInflater = LayoutInflater.from(activity);
		fram_listener = activity.getFram_Listener();
		item_list = activity.getItemList();

		type = activity.getType();
		speaker_id = activity.getSpeakerId();
		item_index = activity.getItemIndex();

		is_next = false;
		is_pre = false;
		is_navi = false;

		setText();
		
		// Uses the Language that setText has just read, so it must stay after that call.
		item_total_size = item_list.get(Language).size() - 1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Keeps this fragment instance, and the fields set in onActivityCreated, across
		// configuration changes.
		setRetainInstance(true);

		View v = inflater.inflate(R.layout.speaker_activity_fram, container, false);

		content_name = (TextView) v.findViewById(R.id.speakers_content_name);
		content_office = (TextView) v.findViewById(R.id.speakers_content_office);
		content_content = (TextView) v.findViewById(R.id.speakers_content_content);

		content_img = (ImageView) v.findViewById(R.id.speakers_content_img);

		content_scrollview = (ScrollView) v.findViewById(R.id.sv_content);

		tw = (ImageView) v.findViewById(R.id.speakers_content_twitter);
		tw.setOnClickListener(social_onclick);
		fa = (ImageView) v.findViewById(R.id.speakers_content_facebook);
		fa.setOnClickListener(social_onclick);

		// A tag of "2" marks the layout that uses a horizontal HListView, so that library's own
		// click listener type is needed; any other value is handled as a vertical ListView.
		String tag = (String) v.findViewById(R.id.speaker_listview).getTag();
		if (Integer.parseInt(tag) == 2) {
			display_type = true;
			listview_port = (HListView) v.findViewById(R.id.speaker_listview);
			listview_port.setOnItemClickListener(new it.sephiroth.android.library.widget.AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?> parent, View view, int position, long id) {
					speaker_id = item_list.get(Language).get(position).getIntSpeakerid();
					content_scrollview.scrollTo(0, 0);
					Change_Content(position);

					fram_listener.onItemClickIndex(speaker_id);
					fram_listener.onItemScrollMoveTo(position);
					adapter.setItem_Index(position);
					adapter.notifyDataSetChanged();
				}
			});
		} else {
			listview_land = (ListView) v.findViewById(R.id.speaker_listview);
			listview_land.setOnItemClickListener(this);
		}
		
		list_navi_pre = (ImageView) v.findViewById(R.id.speaker_list_pre);
		list_navi_next = (ImageView) v.findViewById(R.id.speaker_list_next);
		navi_index = Integer.parseInt(tag);
		
		return v;
	}
	
	/**
	 * Reads the saved language (default 0), fills the detail pane, then builds the list adapter;
	 * the pane must come first because it turns item_index from -1 into a real index.
	 */
	public void setText() {
		Language = pref.getInt("language", 0);
		setScroll_Data(Language);
		setAdapter();
	}
	
	/**
	 * Refreshes text for a new language without rebuilding the adapter; the null check covers a
	 * call made before setText has run.
	 */
	public void onLanguage() {
		Language = pref.getInt("language", 0);
		setScroll_Data(Language);
		if(adapter != null) {
			adapter.setLanguage(Language);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * The adapter gets item_index so it can highlight the current row.
	 */
	private void setAdapter() {
		adapter = new Speaker_ListView_Adapter(activity, R.layout.speaker_scrollview_layout, item_list, mImageFetcher, item_index, Language);

		// With tag 2 and 5 speakers, 2 < 5, so the next arrow shows and the arrow logic turns on.
		if(navi_index<item_list.get(Language).size()) {
			list_navi_next.setVisibility(View.VISIBLE);
			is_navi = true;
			is_next = true;
		} 
		// The previous arrow appears at the start only if arrows are enabled and the starting row
		// is not the first.
		if(is_next) {
			if(item_index>0) {
				list_navi_pre.setVisibility(View.VISIBLE);
				is_pre = true;
			}
		} 
		
		if (display_type) {
			listview_port.setAdapter(adapter);
			listview_port.setOnScrollListener(port_scroll);
		} else {
			listview_land.setAdapter(adapter);
			listview_land.setOnScrollListener(land_scroll);
		}
		// Jumps the list to the current speaker so the highlighted row is visible when the screen
		// opens.
		if (display_type)
			listview_port.setSelection(item_index);
		else
			listview_land.setSelection(item_index);
	}

	/**
	 * Resolves the starting item: with no id and no index it takes the first speaker; with only an
	 * id it searches the current language's list for that id and keeps the first match.
	 */
	private void setScroll_Data(int leanguage) {
		if (speaker_id == -1 && item_index == -1) {
			item_index = 0;
		} else if (item_index == -1) {
			int size = item_list.get(Language).size();
			for (int i = 0; i < size; i++) {
				Speakers_Item item = item_list.get(Language).get(i);
				if (speaker_id == item.getIntSpeakerid()) {
					item_index = i;
					break;
				}
			}
		}

		// Takes speaker_id back from the chosen item so the id and index stay in step.
		Speakers_Item item = item_list.get(Language).get(item_index);
		speaker_id = item.getIntSpeakerid();
		content_name.setText(item.getName());
		content_office.setText(item.getProfile());
		content_office.setSelected(true);
		content_content.setText(item.getBiography());
		mImageFetcher.loadImage(item.getImage(), content_img);
		

		// A missing or empty link hides its icon but keeps its space, so the layout does not shift
		// between speakers.
		if (item.getFacebook() == null || item.getFacebook().equals("")) {
			fa.setVisibility(View.INVISIBLE);
		} else {
			fa.setVisibility(View.VISIBLE);
		}

		if (item.getTwitter() == null || item.getTwitter().equals("")) {
			tw.setVisibility(View.INVISIBLE);
		} else {
			tw.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Skips all work when the tapped row is already shown, which avoids reloading the same photo.
	 */
	private void Change_Content(int index) {
		if (item_index != index) {
			item_index = index;
			Speakers_Item item = item_list.get(Language).get(index);
			mImageFetcher.loadImage(item.getImage(), content_img);
			content_office.setText(item.getProfile());
			content_office.setSelected(true);
			content_name.setText(item.getName());
			content_content.setText(item.getBiography());

			if (item.getFacebook() == null || item.getFacebook().equals("")) {
				fa.setVisibility(View.INVISIBLE);
			} else {
				fa.setVisibility(View.VISIBLE);
			}

			if (item.getTwitter() == null || item.getTwitter().equals("")) {
				tw.setVisibility(View.INVISIBLE);
			} else {
				tw.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Resets the detail scroll to the top, swaps the content, reports the id and position to the
	 * activity, then moves the adapter's highlight and redraws the list.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		speaker_id = item_list.get(Language).get(position).getIntSpeakerid();
		content_scrollview.scrollTo(0, 0);
		Change_Content(position);

		fram_listener.onItemClickIndex(speaker_id);
		fram_listener.onItemScrollMoveTo(position);
		adapter.setItem_Index(position);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Opens the current speaker's Facebook or Twitter link in a browser.
	 */
	View.OnClickListener social_onclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String url = new String();

			Speakers_Item item = item_list.get(Language).get(item_index);
			if (v.getId() == R.id.speakers_content_facebook) {
				url = item.getFacebook();
			} else {
				url = item.getTwitter();
			}
			// A link that already carries a scheme is opened as stored.
			if(!url.contains("www.") && !url.contains("://")) {
				url = "www." + url;
			}
			
			if(!url.contains("://")) {
				url = "http://" + url;
			}
			
			Uri uri = Uri.parse(url);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(it);

		}
	};

	/**
	 * Both scroll listeners pass only the scroll position to setNavi; scroll state changes are not
	 * used.
	 */
	AbsHListView.OnScrollListener port_scroll = new AbsHListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsHListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			setNavi(firstVisibleItem, totalItemCount, visibleItemCount);
		}
	};
	
	AbsListView.OnScrollListener land_scroll = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			setNavi(firstVisibleItem, totalItemCount, visibleItemCount);
		}
	};
	
	/**
	 * Example with 10 rows and 3 visible: index 0 hides previous and shows next, index 7 (10 − 3)
	 * hides next and shows previous, and any other index shows both.
	 */
	private void setNavi(int index, int total, int visibleItemCount) {
		if(is_navi) {
			if(index == 0) {
				if(is_pre) {
					list_navi_pre.setVisibility(View.INVISIBLE);
					list_navi_next.setVisibility(View.VISIBLE);
					is_pre = false;
					is_next = true;
				}
			} else if(index == (total - visibleItemCount)) {
				if(is_next) {
					list_navi_next.setVisibility(View.INVISIBLE);
					list_navi_pre.setVisibility(View.VISIBLE);
					is_next = false;
					is_pre = true;
				}
			} else {
				if(!is_pre) {
					list_navi_pre.setVisibility(View.VISIBLE);
					is_pre = true;
				}
				if(!is_next) {
					list_navi_next.setVisibility(View.VISIBLE);
					is_next = true;
				}
			}
		}
	}
}
