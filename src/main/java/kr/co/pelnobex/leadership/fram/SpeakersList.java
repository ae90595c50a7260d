/*
 * Lists every speaker for the saved language in a vertical list and reports taps to the hosting
 * Speakers_List_Activity through its Fram_Listener. The activity supplies preferences, the image
 * fetcher, the listener and the per-language speaker lists when onActivityCreated runs; setText
 * then builds the adapter. A top button scrolls back to the first row, and onLanguage refreshes
 * the adapter in place when the language changes.
 */
package kr.co.pelnobex.leadership.fram;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

import kr.co.pelnobex.leadership.R;
import kr.co.pelnobex.leadership.Speakers_List_Activity;
import kr.co.pelnobex.leadership.adapter.Speaker_List_ListView_Adapter;
import kr.co.pelnobex.leadership.imagedownload.ImageFetcher;
import kr.co.pelnobex.leadership.item.Speakers_Item;
import kr.co.pelnobex.leadership.util.Fram_Listener;

/**
 * Speakers 프레그먼트 리스트 Class
 * 
 */
@SuppressLint("ValidFragment")
public class SpeakersList extends Fragment implements AdapterView.OnItemClickListener {
	// ACTIVITY
	Speakers_List_Activity activity;
	SharedPreferences pref;
	LayoutInflater mInflater;
	Fram_Listener fram_listener;
	private Resources res;
	ArrayList<ArrayList<Speakers_Item>> item_list;

	// ADAPTER
	Speaker_List_ListView_Adapter adapter;
	
	// IMAGE
	private ImageFetcher mImageFetcher;

	// LISTVIEW
	ListView listview;
	/**
	 * Outer index into item_list, read from the "language" preference with 0 as default.
	 */
	int Language;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		activity = (Speakers_List_Activity) getActivity();
		res = activity.getResources();
		pref = activity.getSharedPreferences();
		mImageFetcher = activity.getImageFetcher();
		mInflater = LayoutInflater.from(activity);
		fram_listener = activity.getFram_Listener();
		item_list = activity.getItem_List();
		Language = pref.getInt("language", 0);
		
		// The list view already exists here, because onCreateView runs before onActivityCreated.
		setText();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setRetainInstance(true);

		View v = inflater.inflate(R.layout.speaker_list_activity_fram, container, false);
		
		listview = (ListView) v.findViewById(R.id.speaker_list_listview);

		listview.setOnItemClickListener(this);
		// Divider height is in pixels, so the 4-pixel gap looks thinner on denser screens.
		listview.setDividerHeight(4);
		
		ImageView top_btn = (ImageView)v.findViewById(R.id.speaker_top_btn);
		top_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listview.setSelection(0);
			}
		});
		
		return v;
	}
	
	/**
	 * Creates a new adapter for the current language and replaces any previous one on the list.
	 */
	public void setText() {
		
		int Language = pref.getInt("language", 0);
		this.Language = Language;
		adapter = new Speaker_List_ListView_Adapter(activity, R.layout.speaker_listview_layout, item_list, mImageFetcher, Language);
		listview.setAdapter(adapter);
	}
	
	/**
	 * Needs setText to have run first, because it uses the adapter without a null check.
	 */
	public void onLanguage() {
		Language = pref.getInt("language", 0);
		adapter.setLanguage(Language);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reports the tapped row's position, not a speaker id, so the listener must map the
		// position to a speaker itself.
		fram_listener.onItemClickIndex(position);
	}
}
