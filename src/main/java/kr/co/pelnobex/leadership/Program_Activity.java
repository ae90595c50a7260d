/*
 * Shows a conference schedule browser. On creation it reads every date, the venues of each date
 * and the session rows of each date and venue from the local database, once in Korean and once in
 * English. It keeps them in nested lists that the getters hand out. The Program fragment reports
 * page changes and taps through the shared listener, which records the current day and sub page;
 * on a tap it opens Program_Activity2 with the id and the day and venue names in both languages.
 * The stored language is reapplied to the top bar, title, fragment and side menu on resume and
 * after the language button is pressed.
 */
package kr.co.pelnobex.leadership;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.pelnobex.leadership.fram.Program;
import kr.co.pelnobex.leadership.item.Program_Time_Item;
import kr.co.pelnobex.leadership.util.DBManager;
import kr.co.pelnobex.leadership.util.Program_Schedule_Listener;
import kr.co.pelnobex.leadership.util.RES_ID;

public class Program_Activity extends BaseActivity {
	//res
	final static  int res_title= R.string.main_program_00;
	/**
	 * Base id of the title used when the screen is opened for Q&A; setText adds the language value
	 * to it.
	 */
	final static  int res_title_ask= R.string.main_ask_00;	
	
	//활동
	int main_viewpager_index;
	/**
	 * Sub page index reported by the fragment; setText passes it back with the day index when the
	 * language changes.
	 */
	int sub_viewpager_index;
	//언어
	int Language;
	/**
	 * Preferences file "data"; its "language" int is toggled between 0 and 1 by onLanguage.
	 */
	SharedPreferences pref;
	
	//DB/data
	DBManager   db_manager;
	
	/**
	 * Indexed [language][day]: index 0 holds the dates from schedule_ko and index 1 those from
	 * schedule_en, each distinct and ascending.
	 */
	ArrayList<ArrayList<String>> day_item;
	/**
	 * Indexed [language][day][venue]: the distinct venues of each date, ordered by scheduleno.
	 */
	ArrayList<ArrayList<ArrayList<String>>> venue_item;
	/**
	 * Indexed [language][day][venue][row]: the schedule rows joined with their program for each
	 * date and venue.
	 */
	ArrayList<ArrayList<ArrayList<ArrayList<Program_Time_Item>>>> time_item;
	
	
	//component
	ImageView language_btn;
	public DrawerLayout mDrawerLayout;
	TextView sub_title;
	
	Program fram;
	
	
	/**
	 * Chooses the Q&A title instead of the program title.
	 */
	public boolean isQNA;
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		db_manager.close();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// -1 matches no stored language, so the first setText from onResume always applies the
		// icon, title and side-menu language.
		Language=-1;
		main_viewpager_index=0;
		
		pref = getSharedPreferences("data", MODE_PRIVATE);
		
		sub_viewpager_index=0;
		
		db_manager =new DBManager(this, "alc", null, 1);
		
		isQNA=getIntent().getBooleanExtra("QNA", false);

		// Runs before initView so the lists the getters return already exist when the fragment is
		// created.
		Data_Load();
		
		
		initView();
	}


	
	
	
	

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
	}
	
	
	
	
	//getter & setter
	public SharedPreferences getSharedPreferences(){
		return pref;
	}

	
	public int getViewpager_Index(){
		return main_viewpager_index;
	}
	
	public int getSub_Viewpager_Index(){
		return sub_viewpager_index;
	}
	
	//Listener 
	Program_Schedule_Listener fram_listener = new Program_Schedule_Listener() {
		
		@Override
		public void onSubPageChange(int index) {
			sub_viewpager_index=index;
			
		}
		
		@Override
		public void onPageChange(int index) {
			main_viewpager_index=index;
			
		}

		@Override
		public void onItemClickIndex(int venue,int id) {
			// The day comes from main_viewpager_index and the venue from the argument, looked up
			// in both language lists. For example, day page 1 and venue 2 send day_item[0][1],
			// day_item[1][1], venue_item[0][1][2] and venue_item[1][1][2].
			Intent intent=new Intent(Program_Activity.this, Program_Activity2.class);
			intent.putExtra("id", id);
			intent.putExtra("day_ko",day_item.get(0).get(main_viewpager_index));
			intent.putExtra("day_en",day_item.get(1).get(main_viewpager_index));
			intent.putExtra("venue_ko",venue_item.get(0).get(main_viewpager_index).get(venue));
			intent.putExtra("venue_en",venue_item.get(1).get(main_viewpager_index).get(venue));
			onPendingIntent(intent);
		}
		
		
	};
	


	public Program_Schedule_Listener getProgram_Schedule_Listener(){
		return fram_listener;
	}

	
	public ArrayList<ArrayList<String>> getDayItem(){
		return day_item;
	}
	
	public ArrayList<ArrayList<ArrayList<ArrayList<Program_Time_Item>>>> getTimeItem(){
		return time_item;
	}

	public ArrayList<ArrayList<ArrayList<String>>> getVenueItem(){
		return venue_item;
	}
	

	@Override
	protected void onResume() {
		
		// Runs on every resume so a language changed on another screen is applied here.
		setText();
		
		
		super.onResume();
	}


	private void initView(){
		//language button 초기화
		language_btn=(ImageView) findViewById(R.id.sub_language);
		//DrawerLayout
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// Alpha 0 makes the scrim fully transparent, so the content is not dimmed while the drawer
		// is open.
		mDrawerLayout.setScrimColor(Color.parseColor("#00000000"));
		
		int language = pref.getInt("language", 0);
		
		sub_title=(TextView) findViewById(R.id.sub_title);
		sub_title.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onLogo(v);
				
			}
		});
	
		
		fram= new Program();
		
		
		FragmentTransaction t= getSupportFragmentManager().beginTransaction();
		t.replace(R.id.content_frame, fram);
		
		// Allows the replace to go through even after state has been saved, at the cost of that
		// change being lost on restore.
		t.commitAllowingStateLoss();
	}
	
	private void setText(){
		int language = pref.getInt("language", 0);
		
		// Only acts when the stored value differs from the last applied one, so repeated resumes
		// redo nothing.
		if(Language!=language){
			Language=language;

			if(language==1){
				language_btn.setImageResource(R.drawable.top_ic_kor);
			}else{
				language_btn.setImageResource(R.drawable.top_ic_eng);
			}
		
			
			if(!isQNA){
				// The title id is the base resource id plus the language, so 0 gives
				// main_program_00 and 1 the resource id right after it.
				sub_title.setText(getResources().getString(res_title+language));
			}else{
				sub_title.setText(getResources().getString(res_title_ask+language));
			}
			
			fram.onLanguage(main_viewpager_index, sub_viewpager_index);
			
			setSideLanguage(language);
			
		}
	}
	
	
	//Top button Onclick
	public void slideOnclick(View v){		
		if(mDrawerLayout.isDrawerOpen(Gravity.LEFT)){
			mDrawerLayout.closeDrawer(Gravity.LEFT);
		}
		else{
			mDrawerLayout.openDrawer(Gravity.LEFT);
		}
	}
	
	public void onLanguage(View v){
		int language=pref.getInt("language", -1);
		SharedPreferences.Editor edit = pref.edit();
		// A missing key reads as -1 and counts as 0, so the first tap stores 1; any stored value
		// other than 1 becomes 1.
		language=language==-1?0:language;
		if(language==1){
			language=0;
			((ImageView)v).setImageResource(R.drawable.top_ic_eng);
		}else{
			language=1;
			((ImageView)v).setImageResource(R.drawable.top_ic_kor);
		}
		
		edit.putInt("language", language);
		// commit writes synchronously, so setText below reads the new value, sees it differ from
		// Language and reapplies everything.
		edit.commit();
		setText();
	}
	
	
	//SQL 문자열 리터럴 안의 작은따옴표 이스케이프
	private static String escapeQuotes(String value){
		// Doubles each single quote so a value can sit inside a '...' SQL literal, e.g. Hall 'A'
		// becomes Hall ''A''; null passes through unchanged.
		return value==null?null:value.replace("'", "''");
	}
	
	
	//DB Load
	private void Data_Load(){
	
		//데이터 불러오는 부분
		day_item= new ArrayList<ArrayList<String>>();

		ArrayList<String> day_ko =
				db_manager.Select_List_String(db_manager.getReadableDatabase(), "date","schedule_ko",
						"group by date order by date asc");
		
		ArrayList<String> day_en =
				db_manager.Select_List_String(db_manager.getReadableDatabase(), "date", "schedule_en",
						"group by date order by date asc");
		
		day_item.add(day_ko);
		day_item.add(day_en);
		//장소
		
		venue_item=new ArrayList<ArrayList<ArrayList<String>>>();
		
		//한국어 장소
		
		ArrayList<ArrayList<String>> venue_ko =new ArrayList<ArrayList<String>>();
		// One venue list per Korean date, in day_ko order, so venue_ko.get(i) belongs to
		// day_ko.get(i).
		for(int i=0;i<day_ko.size();i++){
			ArrayList<String> temp_ko =
					db_manager.Select_List_String(db_manager.getReadableDatabase(), "venue","schedule_ko",
							"where date='"+escapeQuotes(day_ko.get(i))+"' "+"group by venue order by scheduleno asc");
			venue_ko.add(temp_ko);
		}
		venue_item.add(venue_ko);
		
		
		//영어 장소
		ArrayList<ArrayList<String>> venue_en =new ArrayList<ArrayList<String>>();
		// The English venues are built from day_en on their own, so their shape follows the
		// English table's dates, not the Korean ones.
		for(int i=0;i<day_en.size();i++){
			ArrayList<String> temp_en =
					db_manager.Select_List_String(db_manager.getReadableDatabase(), "venue","schedule_en",
							"where date='"+escapeQuotes(day_en.get(i))+"' "+"group by venue order by scheduleno asc");
			venue_en.add(temp_en);
		}
		
		
		venue_item.add(venue_en);
		
		//시간
		
		time_item=new ArrayList<ArrayList<ArrayList<ArrayList<Program_Time_Item>>>>();
		
		//한국어
		
		ArrayList<ArrayList<ArrayList<Program_Time_Item>>> time_ko=new ArrayList<ArrayList<ArrayList<Program_Time_Item>>>();
		
		for(int i=0;i<day_ko.size();i++){
			
			ArrayList<ArrayList<Program_Time_Item>> venue_times=new ArrayList<ArrayList<Program_Time_Item>>();
			
			ArrayList<String> venues=venue_ko.get(i);
			// For date i and venue j, fetches that slot's rows; the LEFT JOIN keeps schedule rows
			// without a matching program, with null program columns.
			for(int j=0;j<venues.size();j++){
				ArrayList<Program_Time_Item> time_temp=
						db_manager.ListRowDataWhere(db_manager.getReadableDatabase(), RES_ID.program_time_result_ko, 
								Program_Time_Item.class, "schedule_ko LEFT JOIN program_ko ON schedule_ko.programid=program_ko.id", 
								"where schedule_ko.date='"+escapeQuotes(day_ko.get(i))+"' "+
								"and schedule_ko.venue='"+escapeQuotes(venues.get(j))+"'");
				venue_times.add(time_temp);
			}

			time_ko.add(venue_times);
		}
		
		time_item.add(time_ko);
		
		//영어
		ArrayList<ArrayList<ArrayList<Program_Time_Item>>> time_en=new ArrayList<ArrayList<ArrayList<Program_Time_Item>>>();
		
		// Same build for English, walking venue_en so the indices line up with venue_item[1].
		for(int i=0;i<day_en.size();i++){
			
			ArrayList<ArrayList<Program_Time_Item>> venue_times=new ArrayList<ArrayList<Program_Time_Item>>();
			ArrayList<String> venues=venue_en.get(i);
			for(int j=0;j<venues.size();j++){
				ArrayList<Program_Time_Item> time_temp=
						db_manager.ListRowDataWhere(db_manager.getReadableDatabase(), RES_ID.program_time_result_en,
								Program_Time_Item.class, "schedule_en LEFT JOIN program_en ON schedule_en.programid=program_en.id",
								"where schedule_en.date='"+escapeQuotes(day_en.get(i))+"' "+
								"and schedule_en.venue='"+escapeQuotes(venues.get(j))+"'");
				venue_times.add(time_temp);
			}

			time_en.add(venue_times);
		}
		
		time_item.add(time_en);
	
	
	}
	
}
