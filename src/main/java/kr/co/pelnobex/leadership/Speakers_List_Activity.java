/*
 * Lists all speakers from the local Korean and English speaker tables and opens Speakers_Activity
 * for the one clicked. onCreate sets up the thumbnail fetcher and loads both lists; the title bar,
 * drawer and SpeakersList fragment are built only when both are non-empty, otherwise
 * Finish_Activity is called. The language preference (0 or 1), which setText caches in Language
 * during onResume, selects both the title string and the list that a click index refers to.
 * onLanguage flips the preference and refreshes the views and the fragment.
 */
package kr.co.pelnobex.leadership;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.pelnobex.leadership.fram.SpeakersList;
import kr.co.pelnobex.leadership.imagedownload.ImageCache;
import kr.co.pelnobex.leadership.imagedownload.ImageFetcher;
import kr.co.pelnobex.leadership.item.Speakers_Item;
import kr.co.pelnobex.leadership.util.DBManager;
import kr.co.pelnobex.leadership.util.Fram_Listener;
import kr.co.pelnobex.leadership.util.RES_ID;

public class Speakers_List_Activity extends BaseActivity {
	
	/**
	 * Adding the language (0 or 1) selects this resource or the one whose id follows it.
	 */
	static final int res_title_0 = R.string.main_spekers_00;
	
	SpeakersList fram;
	TextView sub_title;
	
	ImageView language_btn;
	
	SharedPreferences pref;
	DBManager db_manager;
	
	/**
	 * Stays -1 until the first onResume runs setText, and it is the index into item_list used by
	 * clicks.
	 */
	int Language;
	
	/**
	 * Holds the Korean-table list at index 0 and the English-table list at index 1.
	 */
	ArrayList<ArrayList<Speakers_Item>> item_list;
	
	public DrawerLayout mDrawerLayout;
	private ImageFetcher mImageFetcher;
	
	public Speakers_List_Activity() {}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Dialog_Show();
		
		getIntent();

		pref = this.getSharedPreferences("data", MODE_PRIVATE);
		db_manager = new DBManager(this, "alc", null, 1);
		
		mImageFetcher = new ImageFetcher(this, 200, 200);
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(this, "thumbs");
		cacheParams.compressFormat = Bitmap.CompressFormat.PNG;
		cacheParams.setMemCacheSizePercent(0.25f);
		mImageFetcher.addImageCache(getSupportFragmentManager(), cacheParams);
		
		Language = -1;
		
		if (Load_Data()) {
			initView();
		} else {
			// Reached when either table has no rows.
			Finish_Activity(pref.getInt("language", 0));
		}
	}

	public SharedPreferences getSharedPreferences() {
		return pref;
	}

	public ImageFetcher getImageFetcher() {
		return mImageFetcher;
	}

	public Fram_Listener getFram_Listener() {
		return fram_listener;
	}

	/**
	 * Only item clicks act; scroll and sub-item callbacks are ignored.
	 */
	Fram_Listener fram_listener = new Fram_Listener() {

		@Override
		public void onSubItemClickIndex(int moveto) {
		}

		@Override
		public void onItemScrollMoveTo(int moveto) {
		}

		@Override
		public void onItemClickIndex(int index) {
			// The index is a position in the list for the applied language. For example, Language
			// 1 with index 3 takes the speaker id of the fourth English row.
			int speakerid = item_list.get(Language).get(index).getIntSpeakerid();
			
			// No type extra is set, so Speakers_Activity falls back to type 0 and shows all
			// speakers with this id selected.
			Intent intent = new Intent(Speakers_List_Activity.this,
					Speakers_Activity.class);
			intent.putExtra("speaker_id", speakerid);
			onPendingIntent(intent);
		}
	};

	public ArrayList<ArrayList<Speakers_Item>> getItem_List() {
		return item_list;
	}

	private boolean Load_Data() {
		SQLiteDatabase db = db_manager.getReadableDatabase();
		
		ArrayList<Speakers_Item> list_ko = null, list_en = null;

		list_ko = db_manager.ListRowDataWhere(db,
				RES_ID.speakers_result,
				Speakers_Item.class,
				"speakers_ko", "");
		list_en = db_manager.ListRowDataWhere(db,
				RES_ID.speakers_result,
				Speakers_Item.class,
				"speakers_en", "");

		// Both lists must be non-empty, so a missing translation table stops the screen.
		if (list_en.size() == 0 || list_ko.size() == 0) {
			return false;
		} else {
			item_list = new ArrayList<ArrayList<Speakers_Item>>();
			
			item_list.add(list_ko);
			item_list.add(list_en);
			
			return true;
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Unlike Speakers_Activity, this keeps its existing views and fragment after a
		// configuration change.
		super.onConfigurationChanged(newConfig);
	}

	private void initView() {
		language_btn = (ImageView) findViewById(R.id.sub_language);
		
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// The transparent scrim leaves the content undimmed while the drawer is open.
		mDrawerLayout.setScrimColor(Color.parseColor("#00000000"));
		
		int language = pref.getInt("language", 0);
		
		sub_title = (TextView) findViewById(R.id.sub_title);
		sub_title.setText(getResources().getString(
				res_title_0 + language));
		sub_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {onLogo(v);}
		});
		
		fram = new SpeakersList();
		
		FragmentTransaction t = getSupportFragmentManager()
				.beginTransaction();
		t.replace(R.id.content_frame, fram);
		// Allows the fragment swap even after the activity state has been saved.
		t.commitAllowingStateLoss();
	}

	@Override
	protected void onResume() {
		// Applies any language change made elsewhere before image loading resumes.
		setText();
		if (mImageFetcher != null) 
			mImageFetcher.setExitTasksEarly(false);
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mImageFetcher != null) {
			// Pauses image work and flushes the cache until the next onResume.
			mImageFetcher.setExitTasksEarly(true);
			mImageFetcher.flushCache();
		}
	}

	private void setText() {
		int language = pref.getInt("language", 0);
			
		// Refreshes only on a change; the first pass also calls Dialog_Cancle to match Dialog_Show
		// in onCreate.
		if (Language != language) {
			Language = language;
			if(Language == 0){
				language_btn.setImageResource(R.drawable.top_ic_eng);
			}else{
				language_btn.setImageResource(R.drawable.top_ic_kor);
			}

			sub_title.setText(getResources().getString(
					res_title_0 + language));
			
			setSideLanguage(language);
			Dialog_Cancle();
		}
	}

	public void onLanguage(View v) {
		int language = pref.getInt("language", -1);
		SharedPreferences.Editor editor = pref.edit();

		if (language == -1)
			language = 0;

		// Toggles between 0 and 1, with an unset preference counted as 0.
		if (language == 1) {
			language = 0;
			((ImageView) v).setImageResource(R.drawable.top_ic_eng);
		} else {
			language = 1;
			((ImageView) v).setImageResource(R.drawable.top_ic_kor);
		}

		// Committed before setText, because setText compares the stored value with Language.
		editor.putInt("language", language);
		editor.commit();

		setText();
		fram.onLanguage();
	}

	public void slideOnclick(View v) {
		// Opens or closes the left drawer depending on its current state.
		if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
			mDrawerLayout.closeDrawer(Gravity.LEFT);
		} else {
			mDrawerLayout.openDrawer(Gravity.LEFT);
		}
	}
}
