/*
 * Runs the app's main screen. On creation it shows a loading dialog, records a memo app's launcher
 * entry, opens the "alc" database, puts a Main fragment in place and requests the remote version
 * data. When that data arrives, the stored versions for speakers, program and schedule are
 * compared with it. Each outdated set is fetched first with "ln" as "kr" and then as "en", and
 * each list is stored in its own table. The steps run in the order speakers, program, schedule,
 * each started from the previous one's handler, and both the last step and any failure dismiss the
 * dialog. The stored "language" value (0 or 1) drives the toolbar icon, the side menu and the
 * fragment text, and a second back press within two seconds closes the screen.
 */
package kr.co.pelnobex.leadership;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kr.co.pelnobex.leadership.fram.Main;
import kr.co.pelnobex.leadership.item.Schedule_Item;
import kr.co.pelnobex.leadership.item.Speakers_Item;
import kr.co.pelnobex.leadership.item.Version_Item;
import kr.co.pelnobex.leadership.item.XML_Program_Item;
import kr.co.pelnobex.leadership.util.DBManager;
import kr.co.pelnobex.leadership.util.RES_ID;
import kr.co.pelnobex.leadership.util.XmlParser;

public class Main_Activity extends MainBaseActivity {
	/**
	 * Language last applied to the views; it is -1 until the first setText, so that call always
	 * refreshes them.
	 */
	int Language;

	private static final String TAG = "PhoneState";
	WifiManager wifiManager;

	ImageView language_btn;
	SharedPreferences pref;

	public DrawerLayout mDrawerLayout;

	AsyncTask<Void, Void, Void> mRegisterTask;

	private Main main_fram;

	DBManager db_manager;

	Version_Item version_code;
	/**
	 * Set in Check_Version; each handler reads it to record the server's version once a set has
	 * been stored.
	 */
	Version_Item version_item;

	/**
	 * Set by Check_Version when the stored version differs from the server's; each flag is read
	 * once as the update chain reaches its step.
	 */
	boolean is_speakers;
	boolean is_schedule;
	boolean is_program;

	/**
	 * Request parameters shared by every fetch in the update chain; created in Check_Version, and
	 * each step overwrites "ln" before it starts a parser.
	 */
	HashMap<String, String> post_param;

	int type;

	/**
	 * Only what 1 with a non-empty list goes on to Check_Version. An empty list or any other what
	 * dismisses the loading dialog shown in onCreate.
	 */
	Handler version_handler = new Handler() {
		public void handleMessage(android.os.Message msg) {

			if (msg.what == 1) {
				ArrayList<Version_Item> list = (ArrayList<Version_Item>) msg.obj;
				if (list.size() > 0) {
					version_code = list.get(0);
					Check_Version(version_code);
				} else {
					Dialog_Cancle();
				}
			} else {
				Dialog_Cancle();
			}
		}
	};

	Handler updata_speakers_handler = new Handler() {
		// What 1 carries the "kr" list: it starts the "en" fetch with this same handler, then
		// stores the list in "speakers_ko". What 2 carries the "en" list: it is stored, version id
		// "0" gets the server's speaker version, and the chain moves on to program. Any other what
		// dismisses the dialog and ends the chain without recording a version, so the next launch
		// tries again.
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				ArrayList<Object> list = (ArrayList<Object>) msg.obj;
				post_param.put("ln", "en");
				XmlParser xml_parcer = new XmlParser(2, updata_speakers_handler,
						getResources().getString(R.string.xml_speakers_00),
						post_param, RES_ID.speakers_result_xml, "item",
						"UTF-8", Speakers_Item.class, true, 3000);
				xml_parcer.start();
				Database_Updata(0, list, "speakers_ko");
			} else if (msg.what == 2) {
				ArrayList<Object> list = (ArrayList<Object>) msg.obj;
				Database_Updata(0, list, "speakers_en");
				Database_Version_Updata("0", version_item.getVersionspeaker());
				Program_Update();
			} else {
				Dialog_Cancle();
			}
		}
	};

	Handler updata_program_handler = new Handler() {
		// Same two-step shape as the speakers handler, for tables "program_ko" and "program_en"
		// and version id "1", then on to the schedule step.
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				ArrayList<Object> list = (ArrayList<Object>) msg.obj;
				post_param.put("ln", "en");
				XmlParser xml_parcer = new XmlParser(2, updata_program_handler,
						getResources().getString(R.string.xml_program_00),
						post_param, RES_ID.program_result, "item", "UTF-8",
						XML_Program_Item.class, true, 3000);
				xml_parcer.start();
				Database_Updata(1, list, "program_ko");
			} else if (msg.what == 2) {
				ArrayList<Object> list = (ArrayList<Object>) msg.obj;
				Database_Updata(1, list, "program_en");
				Database_Version_Updata("1", version_item.getVersionprogram());
				Schedule_Update();
			} else {
				Dialog_Cancle();
			}
		}
	};

	Handler updata_schedule_handler = new Handler() {
		// Last step of the chain: once the "en" list is stored and version id "2" is recorded, the
		// loading dialog is dismissed.
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				post_param.put("ln", "en");
				ArrayList<Object> list = (ArrayList<Object>) msg.obj;
				XmlParser xml_parcer = new XmlParser(2,
						updata_schedule_handler,
						getResources().getString(R.string.xml_schedule_00),
						post_param, RES_ID.schedule_result, "item", "UTF-8",
						Schedule_Item.class, true, 3000);
				xml_parcer.start();

				Database_Updata(2, list, "schedule_ko");
			} else if (msg.what == 2) {
				ArrayList<Object> list = (ArrayList<Object>) msg.obj;
				Database_Updata(2, list, "schedule_en");
				Database_Version_Updata("2", version_item.getVersionschedule());
				Dialog_Cancle();
			} else {
				Dialog_Cancle();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		type = getIntent().getIntExtra("type", -1);

		is_speakers = false;
		is_schedule = false;
		is_program = false;
		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		Language = -1;

		// Shown before Xml_Version because every end of the update chain calls Dialog_Cancle.
		Dialog_Show();
		// Runs first so the memo entry and a default language are in preferences before initView
		// and ForwardingIntent read pref.
		setAppName();
		// Opened before Xml_Version, whose reply reads the stored versions from it.
		db_manager = new DBManager(Main_Activity.this, "alc", null, 1);

		initView();

		Xml_Version();
	}

	public SharedPreferences getSharedPreferences() {
		return pref;
	}

	@Override
	protected void onDestroy() {
		if (mRegisterTask != null) {
			mRegisterTask.cancel(true);
		}
		super.onDestroy();
		db_manager.close();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
		// Rebuilds the view references and puts a fresh Main fragment in place; main_fram then
		// points at the new one, which later setText calls notify.
		initView();
	}

	private void initView() {
		language_btn = (ImageView) findViewById(R.id.main_language);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerLayout.setScrimColor(Color.parseColor("#00000000"));
		// Created only if still null, since setAppName has usually created it already.
		if (pref == null) {
			pref = getSharedPreferences("data", MODE_PRIVATE);
		}
		/** fragement 보내기 기능 */
		main_fram = new Main();
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.content_frame, main_fram);
		// commitAllowingStateLoss lets the replace go through even after state has been saved, at
		// the cost of the change possibly being lost on restore.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Applies the stored language only when it differs from Language, so repeated onResume calls
	 * do no work; a missing value is written as 0 first. Example: pref holds 1 and Language is 0,
	 * so the icon becomes top_ic_kor and the side menu and fragment switch to 1.
	 */
	private void setText() {
		int language = pref.getInt("language", -1);
		if (language == -1) {
			language = 0;
			SharedPreferences.Editor editor = pref.edit();
			editor.putInt("language", language);
			editor.commit();
		}
		if (Language != language) {
			Language = language;
			if (language == 0) {
				language_btn.setImageResource(R.drawable.top_ic_eng);
			} else {
				language_btn.setImageResource(R.drawable.top_ic_kor);
			}
			setSideLanguage(language);
			main_fram.onLanguage();
		}
	}

	@Override
	protected void onResume() {

		setText();
		super.onResume();
	}

	/**
	 * 한글 영문 변경 메소드
	 * 
	 * @param v
	 */
	public void onLanguage(View v) {
		// Toggles the stored language: 1 becomes 0, while 0 or a missing value becomes 1. setText
		// then sets the icon again and updates the side menu and fragment, because Language still
		// holds the old value.
		int language = pref.getInt("language", -1);
		SharedPreferences.Editor editor = pref.edit();
		if (language == -1) {
			language = 0;
		}
		if (language == 1) {
			language = 0;
			language_btn.setImageResource(R.drawable.top_ic_eng);
		} else {
			language = 1;
			language_btn.setImageResource(R.drawable.top_ic_kor);

		}
		editor.putInt("language", language);
		editor.commit();
		setText();

	}

	/*
	 * 사이드 메뉴들 액티비티 연동 메소드 프로그램
	 */
	public void program_onclick(View v) {
		Intent intent = new Intent(Main_Activity.this, Program_Activity.class);
		onPendingIntent(intent);

	}

	// 연사
	public void speakers_onclick(View v) {
		Intent intent = new Intent(Main_Activity.this, Speakers_List_Activity.class);
		onPendingIntent(intent);

	}

	// 지도
	public void map_onclick(View v) {
		Intent intent = new Intent(Main_Activity.this, Map_Activity.class);
		onPendingIntent(intent);

	}

	// 홈페이지
	public void website_onclick(View v) {
		Uri uri = Uri.parse("http://www.forum.example");
		Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(webIntent);
	}

	// 최신뉴스
	public void news_onclick(View v) {
		Intent intent = new Intent(Main_Activity.this, Hotnews_Activity.class);
		onPendingIntent(intent);
	}

	// 소개
	public void about_onclick(View v) {
		Intent intent = new Intent(Main_Activity.this, About_Activity.class);
		onPendingIntent(intent);
	}

	// slide 열어주는 메소드
	public void slideOnclick(View v) {

		if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
			mDrawerLayout.closeDrawer(Gravity.LEFT);
		} else {
			mDrawerLayout.openDrawer(Gravity.LEFT);
		}
	}

	/*
	 * 메소드 프로그램 끝
	 */
	/**
	 * 페북, 유투브, 스노트와 연동해주는 메소드
	 * 
	 * @param v
	 */
	public void ForwardingIntent(View v) {
		Intent intent = null;

		switch (v.getId()) {
		case R.id.main_facebook_btn:
			Uri uri = Uri.parse("https://www.facebook.com/ExamplePage");
			intent = new Intent(Intent.ACTION_VIEW, uri);

			break;
		case R.id.main_youtube_btn:
			uri = Uri.parse("http://www.youtube.com/channel/EXAMPLE_CHANNEL_ID?feature=watch");
			intent = new Intent(Intent.ACTION_VIEW, uri);

			break;
		case R.id.main_memo_btn:
			if (pref == null) {
				pref = getSharedPreferences("data", MODE_PRIVATE);
			}
			String pkg = "memo0";
			String act = "memo1";
			String btn_name = "S노트";

			if (pkg != null) {
				if (pref == null) {
					pref = getSharedPreferences("data", MODE_PRIVATE);
				}
				String p = pref.getString(pkg, null);
				pref.getString(act, null);

				// getIntentToken is asked for an intent only when setAppName has recorded the
				// memo app's package; a null intent launches nothing.
				if (p != null) {
					intent = getIntentToken(btn_name);
				}
			}
			break;

		}

		// The Facebook and YouTube cases always build an intent; the memo case builds one only if
		// a package was stored, and other view ids leave it null.
		if (intent != null) {
			startActivity(intent);
		}
	}

	private void Xml_Version() {
		// Requests the version data with no parameters, reading the three version fields from
		// "data" elements in EUC-KR; the reply goes to version_handler.
		XmlParser xml_parcer = new XmlParser(
				1,
				version_handler,
				getResources().getString(R.string.xml_version_00),
				null,
				new String[] { "versionschedule", "versionprogram",
						"versionspeaker" }, "data", "EUC-KR",
				Version_Item.class, false, 3000);
		xml_parcer.start();
	}

	private void Check_Version(Version_Item item) {

		version_item = item;

		// Stored versions are ints and server versions are strings, so each stored value is
		// formatted with %d before the compare. Stored 3 against "4" sets the flag; stored 4
		// against "4" does not. Any mismatch, including a missing server value, marks the set for
		// a refetch.
		int speaker_temp = db_manager.get_Version(
				db_manager.getReadableDatabase(), "0");
		String speaker_code = String.format("%d", speaker_temp);
		if (!speaker_code.equals(item.getVersionspeaker())) {
			is_speakers = true;
		}

		int program_temp = db_manager.get_Version(
				db_manager.getReadableDatabase(), "1");
		String program_code = String.format("%d", program_temp);
		if (!program_code.equals(item.getVersionprogram())) {
			is_program = true;
		}

		int scheduletemp = db_manager.get_Version(
				db_manager.getReadableDatabase(), "2");
		String schedule_code = String.format("%d", scheduletemp);
		if (!schedule_code.equals(item.getVersionschedule())) {
			is_schedule = true;
		}

		// Created before Speakers_Ko_Update because every later step writes into it.
		post_param = new HashMap<String, String>();

		// Start of the update chain; each step either fetches or falls through to the next.
		Speakers_Ko_Update();
	}

	private void Speakers_Ko_Update() {
		if (is_speakers) {
			post_param.put("ln", "kr");
			XmlParser xml_parcer = new XmlParser(1, updata_speakers_handler,
					getResources().getString(R.string.xml_speakers_00),
					post_param, RES_ID.speakers_result, "item", "UTF-8",
					Speakers_Item.class, true, 3000);
			xml_parcer.start();
		} else {
			Program_Update();
		}
	}

	private void Program_Update() {
		if (is_program) {
			// Files under alc/pdf on external storage are removed only when program data is
			// outdated, before the new data is fetched.
			DeletePDF(Environment.getExternalStorageDirectory() + "/alc/pdf");
			post_param.put("ln", "kr");
			XmlParser xml_parcer = new XmlParser(1, updata_program_handler,
					getResources().getString(R.string.xml_program_00),
					post_param, RES_ID.program_result, "item", "UTF-8",
					XML_Program_Item.class, true, 3000);
			xml_parcer.start();
		} else {
			Schedule_Update();
		}
	}
	/**
	 * Removes every file below path recursively, but keeps the directories themselves; a path that
	 * is not a directory is left alone.
	 */
	private void DeletePDF(String path){
		
		File dir = new File(path);
		
		if(dir.isDirectory()){
			
			File fileList[] = dir.listFiles();

			for(File childFile : fileList){
				if(childFile.isDirectory()){
					//재귀호출
					DeletePDF(childFile.getAbsolutePath());
				}
				else{
					//삭제
					childFile.delete();
				}
			}
		}
		
		
		
	}

	private void Schedule_Update() {
		if (is_schedule) {
			post_param.put("ln", "kr");
			XmlParser xml_parcer = new XmlParser(1, updata_schedule_handler,
					getResources().getString(R.string.xml_schedule_00),
					post_param, RES_ID.schedule_result, "item", "UTF-8",
					Schedule_Item.class, true, 3000);
			xml_parcer.start();
		} else {
			Dialog_Cancle();
		}
	}

	private void Database_Updata(int index, ArrayList<Object> list,
			String table) {
		// An empty list leaves the table untouched, so the old rows remain, yet the caller still
		// records the new version afterwards. Index 0, 1 and 2 select speakers, program and
		// schedule storage; other values store nothing.
		int size = list.size();
		if (size > 0) {
			if (index == 0) {
				db_manager.Updata_Speakers(db_manager.getWritableDatabase(),
						list, table);
			} else if (index == 1) {
				db_manager.Updata_Program(db_manager.getWritableDatabase(),
						list, table);
			} else if (index == 2) {
				db_manager.Updata_Schedule(db_manager.getWritableDatabase(),
						list, table);
			}
		}
	}

	/**
	 * Ids "0", "1" and "2" are the same keys Check_Version reads back with get_Version.
	 */
	private void Database_Version_Updata(String id, String version) {
		db_manager
				.Update_Version(db_manager.getWritableDatabase(), id, version);
	}


	/**
	 * Scans launcher apps only while "memo0" is unset; after a match the scan is skipped on later
	 * launches, and with no match it repeats every launch.
	 */
	private void setAppName(){
		
		if(pref==null){
			pref = getSharedPreferences("data", MODE_PRIVATE);
		}
		
		boolean is_m =true;
		
		String p = pref.getString("memo0", null);
		
		if(p!=null){
			is_m =false;
		}

		
		if(is_m){
			
			SharedPreferences.Editor editor = pref.edit();
		
			// Writes a default language of 0 only if none is stored; the editor is committed at
			// the end whether or not the scan matched.
			int lang = pref.getInt("language", -1);
			if(lang==-1){
				editor.putInt("language", 0);
				
			}
			
			PackageManager pm = getPackageManager();
			Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			List<ResolveInfo> List = pm.queryIntentActivities(mainIntent, 0);
		
			// Sorted by display name, so if several entries carry the label "S노트", only the first
			// in that order is stored.
			Collections.sort(List, new ResolveInfo.DisplayNameComparator(pm));  
			
			int count = List.size();
			for(int i = 0; i < count; i++) {
				ResolveInfo ri = List.get(i);
				
					String appname = ri.loadLabel(pm).toString();
			
					if(is_m &&appname.equals("S노트")){
						// memo0 holds the package name and memo1 the activity class name;
						// ForwardingIntent checks memo0.
						editor.putString("memo0", ri.activityInfo.applicationInfo.packageName);
						editor.putString("memo1", ri.activityInfo.name);
						is_m=false;
						
					}
			}
			
			editor.commit();
		}
	}
	
	@Override
	public void onBackPressed() {
		// The first press shows the toast and sets isFinish; SET_FINISH clears it after 2000 ms,
		// so only a second press within that window reaches super and closes the screen.
		if(!isFinish){
			isFinish = true;
			// string resource for the current language
			Toast.makeText(getApplicationContext(), getResources().getString(RES_ID.main_finish + Language), Toast.LENGTH_SHORT).show();
			finishHandler.sendEmptyMessageDelayed(SET_FINISH, 2000);
		}else{
			super.onBackPressed();
		}
	}
	
	private boolean isFinish;
	private final int SET_FINISH = 100;
	private Handler finishHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if(msg.what == SET_FINISH){
				isFinish = false;
			}
			// Returning false lets the message also reach the Handler's own handleMessage, which
			// does nothing here.
			return false;
		}
	});
	
}
