/*
 * Shows speakers in a fragment, loading Korean and English speaker rows from the local "alc"
 * database, either for one program (type 1) or for all speakers (type 0). onCreate reads the
 * intent extras, sets up a thumbnail image fetcher and loads the data. The title bar, drawer and
 * Speakers fragment are built only when both language lists are non-empty. The activity keeps the
 * item lists, selected speaker id, scroll index and type, which its accessors expose and the
 * Fram_Listener callbacks update. The stored "language" preference (0 or 1) drives the title and
 * the language icon; onLanguage flips it and setText refreshes the views.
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.pelnobex.leadership.fram.Speakers;
import kr.co.pelnobex.leadership.imagedownload.ImageCache;
import kr.co.pelnobex.leadership.imagedownload.ImageFetcher;
import kr.co.pelnobex.leadership.item.Speakers_Item;
import kr.co.pelnobex.leadership.util.DBManager;
import kr.co.pelnobex.leadership.util.Fram_Listener;
import kr.co.pelnobex.leadership.util.RES_ID;

public class Speakers_Activity extends BaseActivity {
	
	/**
	 * Title string ids. The stored language (0 or 1) is added to the id, so language 1 selects the
	 * resource whose id follows each of these.
	 */
	static final int res_title_0 = R.string.main_spekers_00;
	static final int res_title_1 = R.string.main_program_00;

	Speakers fram;
	TextView sub_title;
	ImageView language_btn;
	
	SharedPreferences pref;
	DBManager db_manager;
	
	/**
	 * 0 lists every speaker and 1 lists only the speakers of program_id; it also picks the title
	 * and how the screen exits when nothing loads.
	 */
	int type;

	/**
	 * The language last applied by setText. -1 means none yet, so the first setText always
	 * refreshes the views.
	 */
	int Language;
	int item_index;
	int program_id;
	int speaker_id;

	/**
	 * Index 0 holds the rows from the Korean tables and index 1 those from the English tables,
	 * matching the language preference values.
	 */
	ArrayList<ArrayList<Speakers_Item>> item_list;

	public DrawerLayout mDrawerLayout;
	private ImageFetcher mImageFetcher;
	
	public Speakers_Activity() {}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Dialog_Show();
		
		Intent intent = getIntent();
		
		// These defaults stay in effect when an extra is absent: type 0, with ids and index at -1.
		this.type = 0;
		this.program_id = -1;
		this.speaker_id  = -1;
		this.item_index = -1;
		
		pref = this.getSharedPreferences("data", MODE_PRIVATE);
		
		try {
			this.program_id = intent.getIntExtra("program_id", -1);
			this.speaker_id = intent.getIntExtra("speaker_id", -1);
			this.type = intent.getIntExtra("type", 0);
		} catch (Exception e) {
		}

		db_manager = new DBManager(this, "alc", null, 1);
		
		// Thumbnails are fetched at 200x200 and cached as PNG under "thumbs", with the memory
		// cache capped at 25 percent.
		mImageFetcher = new ImageFetcher(this, 200, 200);
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(this, "thumbs");
		cacheParams.compressFormat = Bitmap.CompressFormat.PNG;
		cacheParams.setMemCacheSizePercent(0.25f);
		mImageFetcher.addImageCache(getSupportFragmentManager(), cacheParams);

		Language = -1;

		if (Load_Data()) {
			initView();
		} else {
			// With no data, type 0 leaves through Finish_Activity with the current language, while
			// a program view (type 1) just finishes.
			if (type == 0) {
				Finish_Activity(pref.getInt("language", 0));
			} else {
				finish();
			}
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
	 * Scrolling records item_index, and a click stores the value it receives as speaker_id;
	 * sub-item clicks do nothing.
	 */
	Fram_Listener fram_listener = new Fram_Listener() {

		@Override
		public void onSubItemClickIndex(int moveto) {
		}

		@Override
		public void onItemScrollMoveTo(int moveto) {
			item_index = moveto;
		}

		@Override
		public void onItemClickIndex(int index) {
			speaker_id = index;
		}
	};

	public ArrayList<ArrayList<Speakers_Item>> getItemList() {
		return item_list;
	}

	public int getSpeakerId() {
		return speaker_id;
	}

	public int getType() {
		return type;
	}

	public int getItemIndex() {
		return item_index;
	}

	private boolean Load_Data() {
		SQLiteDatabase db = db_manager.getReadableDatabase();

		ArrayList<Speakers_Item> list_ko = null, list_en = null;

		// Type 1 joins the program link tables to the speaker tables on speakersid=speakerid and
		// drops link rows with no matching speaker, so program_id 7 yields only the speakers
		// linked to program 7.
		if (type == 1) {
			list_ko = db_manager.ListRowDataWhere(db,
					RES_ID.speakers_result, Speakers_Item.class,
					"program_kospeakers LEFT JOIN speakers_ko ON speakersid=speakerid",
					"where programid=" + program_id + " and speakerid is not null");
			list_en = db_manager
					.ListRowDataWhere(db,
							RES_ID.speakers_result, Speakers_Item.class,
							"program_enspeakers LEFT JOIN speakers_en ON speakersid=speakerid",
							"where programid=" + program_id + " and speakerid is not null");
		} else {
			list_ko = db_manager.ListRowDataWhere(db,
					RES_ID.speakers_result, Speakers_Item.class,
					"speakers_ko", "");
			list_en = db_manager.ListRowDataWhere(db,
					RES_ID.speakers_result, Speakers_Item.class,
					"speakers_en", "");
		}
		
		Log.e(list_ko.size()+"", list_en.size() + "");

		// Both languages need rows. If either list is empty the method returns false and item_list
		// stays unset.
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
		super.onConfigurationChanged(newConfig);
		// Rebuilds the views and swaps in a fresh Speakers fragment after a configuration change.
		initView();
	}

	private void initView() {
		language_btn = (ImageView) findViewById(R.id.sub_language);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// A fully transparent scrim, so opening the drawer does not dim the content.
		mDrawerLayout.setScrimColor(Color.parseColor("#00000000"));

		int language = pref.getInt("language", 0);

		sub_title = (TextView) findViewById(R.id.sub_title);

		if (type == 0) {
			// For example, language 1 with type 0 shows the string with id res_title_0 + 1.
			sub_title.setText(getResources().getString(
					res_title_0 + language));
		} else {
			sub_title.setText(getResources().getString(
					res_title_1 + language));
		}

		sub_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onLogo(v);
			}
		});

		fram = new Speakers();

		FragmentTransaction t = getSupportFragmentManager()
				.beginTransaction();
		t.replace(R.id.content_frame, fram);
		// commitAllowingStateLoss lets the replace go through even after the activity state has
		// been saved.
		t.commitAllowingStateLoss();
	}

	@Override
	protected void onResume() {
		// Reapplies a language changed on another screen, then lets the fetcher resume loading
		// images.
		setText();
		if (mImageFetcher != null)
			mImageFetcher.setExitTasksEarly(false);
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mImageFetcher != null) {
			// Stops pending image work and flushes the cache while paused; onResume turns loading
			// back on.
			mImageFetcher.setExitTasksEarly(true);
			mImageFetcher.flushCache();
		}
	}

	private void setText() {
		int language = pref.getInt("language", 0);

		// Views refresh only when the stored language differs from the applied one. The first
		// call, with Language at -1, also reaches Dialog_Cancle, pairing with Dialog_Show in
		// onCreate.
		if (Language != language) {
			Language = language;
			
			if(Language == 0){
				// The icon names the other language: top_ic_eng while 0 is applied, top_ic_kor
				// otherwise.
				language_btn.setImageResource(R.drawable.top_ic_eng);
			}else{
				language_btn.setImageResource(R.drawable.top_ic_kor);
			}

			if (type == 0) {
				sub_title.setText(getResources().getString(
						res_title_0 + language));
			} else {
				sub_title.setText(getResources().getString(
						res_title_1 + language));
			}

			setSideLanguage(language);
			Dialog_Cancle();
		}
	}

	public void onLanguage(View v) {
		// A missing preference reads as -1 and is treated as 0, so the first tap stores 1.
		int language = pref.getInt("language", -1);
		SharedPreferences.Editor editor = pref.edit();

		if (language == -1)
			language = 0;

		if (language == 1) {
			language = 0;
			((ImageView) v).setImageResource(R.drawable.top_ic_eng);
		} else {
			language = 1;
			((ImageView) v).setImageResource(R.drawable.top_ic_kor);
		}


		// Committed before setText, which reads the preference back to detect the change; the
		// fragment is told afterwards.
		editor.putInt("language", language);
		editor.commit();

		
		setText();
		fram.onLanguage();
	}

	public void slideOnclick(View v) {
		// Toggles the left drawer.
		if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
			mDrawerLayout.closeDrawer(Gravity.LEFT);
		} else {
			mDrawerLayout.openDrawer(Gravity.LEFT);
		}
	}
}
