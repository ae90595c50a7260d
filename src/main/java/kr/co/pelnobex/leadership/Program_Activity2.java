/*
 * Shows the detail screen for one program. It finds the date and venue scheduled for the intent's
 * program id, then loads every session at that date and venue, with speakers and moderators, once
 * in Korean and once in English, into itemlist. When a language has no schedule row for the id,
 * that row is found through the other language's scheduleno. Taps reported through Fram_Listener
 * only update programid. The language button stores the new language, refreshes the top bar and
 * asks the Program2 fragment to redraw for that id.
 */
package kr.co.pelnobex.leadership;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.pelnobex.leadership.fram.Program2;
import kr.co.pelnobex.leadership.item.DB_Program_Item;
import kr.co.pelnobex.leadership.item.Program_Speakers_Item;
import kr.co.pelnobex.leadership.util.DBManager;
import kr.co.pelnobex.leadership.util.Fram_Listener;
import kr.co.pelnobex.leadership.util.PDF_File_DownLoad_Thread;
import kr.co.pelnobex.leadership.util.RES_ID;

public class Program_Activity2 extends  BaseActivity implements Fram_Listener {
	//res
	final static  int res_title= R.string.main_program_00;
	/**
	 * Last applied language; -1 from onCreate makes the first setText apply the icon, title and
	 * side menu.
	 */
	public int  Language;
	
	//프로그램 id
	public int programid;
	//data
	ArrayList<ArrayList<DB_Program_Item>> itemlist;
	
	//DBManager
	DBManager db_manager;
	
	//component
	ImageView language_btn;
	public DrawerLayout mDrawerLayout;
	TextView sub_title;
	
	//프래그먼트
	Program2 fram;
	
	//쉐어드프리퍼런스
	SharedPreferences pref;


	/**
	 * Not assigned in this class; onDestroy interrupts it when it is non-null.
	 */
	public PDF_File_DownLoad_Thread pdf_download;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		pref=getSharedPreferences("data", MODE_PRIVATE);
		
		db_manager =new DBManager(this, "alc", null, 1);
		
		Language=-1;
		
		// Data_Load adds two lists: index 0 holds the Korean sessions, index 1 the English ones.
		itemlist=new ArrayList<ArrayList<DB_Program_Item>>();
		
		
		// Defaults to 0 without an "id" extra, and Data_Load then looks up programid=0.
		programid=getIntent().getIntExtra("id", 0);
		
		Data_Load();
		
		
		initView();
	}
	
	
	//Getter&Setter
	public ArrayList<ArrayList<DB_Program_Item>> getItemList(){
		return itemlist;
	}

	public SharedPreferences getSharedPreferences(){
		return pref;
	}
	
	public int getProgramId(){
		return programid;
	}
	
	
	
	@Override
	protected void onDestroy() {
		// Interrupt only signals the download thread; the thread itself has to react to it.
		if(pdf_download!=null){
		pdf_download.interrupt();
		}
		super.onDestroy();
		db_manager.close();
	}


	//화면전환시
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rebuilds the views and puts a fresh Program2 in place after a handled configuration
		// change, setting the title from the stored language again.
		initView();
	}
	
	
	//SQL 문자열 리터럴 안의 작은따옴표 이스케이프
	private static String escapeQuotes(String value){
		// Doubles single quotes for SQL literals, e.g. Room 'B' becomes Room ''B''; null stays
		// null.
		return value==null?null:value.replace("'", "''");
	}
	

	//프로그램 데이터를 DB에서 불러옴
	private void Data_Load(){
		
		// Each language stays at these defaults when no schedule row of its own is found for the program.
		String day_ko = new String();
		String day_en = new String();
		String venue_ko = new String();
		String venue_en = new String();
		
		
		SQLiteDatabase db=db_manager.getReadableDatabase();
		// Column order fixes the result layout: index 0 is the date, index 1 the venue.
		String[] param={"date","venue"};
		String[] temp_ko = db_manager.Select_Program_One_Data_where(db, param, "schedule_ko", "where programid="+programid);
		
		// No Korean row for this id: read the English row's scheduleno, then the Korean row with
		// that scheduleno. For example, if programid 12 is only in schedule_en with scheduleno 7,
		// the Korean date and venue come from schedule_ko where scheduleno=7.
		if(temp_ko==null){
			String[] pid_param={"scheduleno"};
			String[] pid=db_manager.Select_Program_One_Data_where(db, pid_param, "schedule_en", "where programid="+programid);
			if(pid!=null){
				temp_ko = db_manager.Select_Program_One_Data_where(db, param, "schedule_ko", "where scheduleno="+pid[0]);
				if(temp_ko!=null){
					day_ko=temp_ko[0];
					venue_ko=temp_ko[1];
				}
			}
			
		}else{
			day_ko=temp_ko[0];
			venue_ko=temp_ko[1];
		}
		
		// Mirrors the Korean lookup, falling back through the Korean row's scheduleno.
		String[] temp_en = db_manager.Select_Program_One_Data_where(db, param, "schedule_en", "where programid="+programid);
		
		if(temp_en==null){
			String[] pid_param={"scheduleno"};
			String[] pid=db_manager.Select_Program_One_Data_where(db, pid_param, "schedule_ko", "where programid="+programid);
			
			
			
			if(pid!=null){
				temp_en = db_manager.Select_Program_One_Data_where(db, param, "schedule_en", "where scheduleno="+pid[0]);
				if(temp_en!=null){
					day_en=temp_en[0];
					venue_en=temp_en[1];
				}
			}
			
			
		}else{
			day_en=temp_en[0];
			venue_en=temp_en[1];
		}
		
		
		//한국어
		ArrayList<DB_Program_Item> temp_item_ko=
				db_manager.ListRowDataWhere(db, RES_ID.program2_result_ko,
						DB_Program_Item.class, "schedule_ko LEFT JOIN program_ko ON schedule_ko.programid=program_ko.id", 
						"where schedule_ko.date='"+escapeQuotes(day_ko)+"' " +
						"and schedule_ko.venue='"+escapeQuotes(venue_ko)+"'");
		
		// For every session at that date and venue, attaches speaker rows (type=0) and moderator
		// rows (type=1) found by the session's programid.
		for(int i=0;i<temp_item_ko.size();i++){
			DB_Program_Item item=temp_item_ko.get(i);
			
			//발표자
			ArrayList<Program_Speakers_Item> speakers_temp=
					db_manager.ListRowDataWhere(db, RES_ID.program2_speakers_result,
							Program_Speakers_Item.class, "program_kospeakers LEFT JOIN speakers_ko ON speakersid = speakerid",
							" where programid="+item.getProgramid()+" and type=0");
			temp_item_ko.get(i).setSpeakerslist(speakers_temp);
			
			
			//좌장
			ArrayList<Program_Speakers_Item> moderator_temp=
					db_manager.ListRowDataWhere(db, RES_ID.program2_moderator_result,
							Program_Speakers_Item.class, "program_kospeakers LEFT JOIN speakers_ko ON speakersid = speakerid",
							" where programid="+item.getProgramid()+" and type=1");
			temp_item_ko.get(i).setModeratorlist(moderator_temp);
			
			
		}

		// Korean is added first, so it sits at index 0.
		itemlist.add(temp_item_ko);
		//영어
		ArrayList<DB_Program_Item> temp_item_en=
				db_manager.ListRowDataWhere(db, RES_ID.program2_result_en,
						DB_Program_Item.class, "schedule_en LEFT JOIN program_en ON schedule_en.programid=program_en.id", 
						"where schedule_en.date='"+escapeQuotes(day_en)+"' " +
						"and schedule_en.venue='"+escapeQuotes(venue_en)+"'");
			
		
		// English sessions get speakers and moderators from the English tables the same way.
		for(int i=0;i<temp_item_en.size();i++){
			DB_Program_Item item=temp_item_en.get(i);
			
			//발표자
			ArrayList<Program_Speakers_Item> speakers_temp=
					db_manager.ListRowDataWhere(db, RES_ID.program2_speakers_result,
							Program_Speakers_Item.class, "program_enspeakers LEFT JOIN speakers_en ON speakersid=speakerid",
							" where programid="+item.getProgramid()+" and type=0");
			temp_item_en.get(i).setSpeakerslist(speakers_temp);
			
			
			//좌장
			ArrayList<Program_Speakers_Item> moderator_temp=
					db_manager.ListRowDataWhere(db, RES_ID.program2_moderator_result,
							Program_Speakers_Item.class, "program_enspeakers LEFT JOIN speakers_en ON speakersid=speakerid",
							" where programid="+item.getProgramid()+" and type=1");
			temp_item_en.get(i).setModeratorlist(moderator_temp);
		
		}
			itemlist.add(temp_item_en);
		
	}
	
	
	
	
	
	
	private void initView(){
	
		//language button 초기화
		language_btn=(ImageView) findViewById(R.id.sub_language);

		//DrawerLayout
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		
		mDrawerLayout.setScrimColor(Color.parseColor("#00000000"));
		
		int language=pref.getInt("language", 0);
		
		sub_title=(TextView) findViewById(R.id.sub_title);
		// The title id is res_title plus the language, so 0 gives main_program_00 and 1 the next
		// resource id.
		sub_title.setText(getResources().getString(res_title+language));
		sub_title.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onLogo(v);
				
			}
		});
		
		// A new fragment on every initView, so a configuration change replaces the old one.
		fram= new Program2();
		
		
		FragmentTransaction t= getSupportFragmentManager().beginTransaction();
		t.replace(R.id.content_frame, fram);
		
		
		t.commitAllowingStateLoss();
	}
	

	//Top button onClick
	public void slideOnclick(View v){		
		if(mDrawerLayout.isDrawerOpen(Gravity.LEFT)){
			
			
			mDrawerLayout.closeDrawer(Gravity.LEFT);
		}
		else{
			mDrawerLayout.openDrawer(Gravity.LEFT);
		}
	}
	
	private void setText(){
		int language = pref.getInt("language", 0);
		// Only acts when the stored language changed since the last call; it leaves the fragment
		// alone, and onLanguage notifies it itself.
		if(Language!=language){
			Language=language;

			if(language==1){
				language_btn.setImageResource(R.drawable.top_ic_kor);
			}else{
				language_btn.setImageResource(R.drawable.top_ic_eng);
			}
			sub_title.setText(getResources().getString(res_title+language));
			
			setSideLanguage(language);
		}
	}
	
	
	
	public void onLanguage(View v){
		int language=pref.getInt("language", -1);
		SharedPreferences.Editor edit = pref.edit();
		// A missing key (-1) counts as 0; the value then flips between 0 and 1.
		language=language==-1?0:language;
		if(language==1){
			language=0;
			((ImageView)v).setImageResource(R.drawable.top_ic_eng);
		}else{
			language=1;
			((ImageView)v).setImageResource(R.drawable.top_ic_kor);
		}
		
		edit.putInt("language", language);
		// Synchronous, so setText sees the new value and refreshes the bar.
		edit.commit();
		
		setText();
		// Redraws for programid, which may have been changed by onItemClickIndex since the screen
		// opened.
		fram.onLanguage(programid);
		
	}

	
	
	
	
	@Override
	protected void onResume() {

		
		// Reapplies a language changed on another screen, and does nothing if it is unchanged.
		setText();
		super.onResume();
	}





	@Override
	public void onItemClickIndex(int id) {
		// Only records the id; itemlist is not reloaded, so the sessions stay those of the
		// original date and venue.
		programid=id;
	}





	@Override
	public void onItemScrollMoveTo(int moveto) {
		
	}





	@Override
	public void onSubItemClickIndex(int moveto) {
		
	}
	
}
