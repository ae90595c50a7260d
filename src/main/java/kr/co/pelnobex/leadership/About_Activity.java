/*
 * Hosts the About fragment inside the shared drawer layout and keeps its texts in step with the
 * stored language. onCreate builds the views and attaches the fragment. onResume and the language
 * button both go through setText. setText reads the "language" preference and, only when it
 * differs from the cached Language, refreshes the title, the language icon, the sidebar labels and
 * the fragment.
 */
package kr.co.pelnobex.leadership;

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

import kr.co.pelnobex.leadership.fram.About;

public class About_Activity extends BaseActivity {
	
	final static int res_title = R.string.main_about_00;
	
	About fram;
	
	ImageView language_btn;
	TextView sub_title;
	
	public DrawerLayout mDrawerLayout;
	
	SharedPreferences pref;		/// 설정 메모리
	int Language;
	/**
	 * Two embeddable map page addresses, public and static so other classes can read them without
	 * an instance.
	 */
	public static final String[] mapurl = {"http://dna.daum.net/include/tools/routemap/map_view.php?width=500&height=500&latitude=37.55598702575422&longitude=127.00523996430554&contents=&zoom=4",
										   "https://maps.google.com/maps?f=q&source=s_q&hl=en&geocode=&q=The+Shilla+Seoul,+Seoul,+Korea&aq=0&oq=korea+shilla&sll=37.662174,127.974801&sspn=0.007483,0.013937&ie=UTF8&hq=The+Shilla+Seoul,+Seoul,+Korea&t=m&ll=37.555289,127.005258&spn=0.008505,0.021436&z=16&iwloc=A&output=embed" };
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}
	
	/**
	 * Returns the "data" preferences opened in initView, or null before initView runs; this field
	 * hides the pref declared in BaseActivity.
	 */
	public SharedPreferences getSharedPreferences (){
		return pref;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	private void initView() {
		// -1 matches neither stored value, 0 or 1, so the first setText from onResume always
		// refreshes every text.
		Language = -1;
		language_btn = (ImageView) findViewById(R.id.sub_language);
		
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// A fully transparent scrim leaves the content undimmed while the drawer is open.
		mDrawerLayout.setScrimColor (Color.parseColor("#00000000") );
		pref = getSharedPreferences("data", MODE_PRIVATE);
		pref.getInt("language", 0);

		sub_title = (TextView) findViewById(R.id.sub_title);
		sub_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { onLogo(v); }
		});
		
		fram = new About();
		FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
		t.replace(R.id.content_frame, fram);
		
		t.commitAllowingStateLoss();
	}
	
	@Override
	protected void onResume() {
		// Runs before super.onResume, so a language changed on another screen is applied when this
		// one comes back.
		setText();
		super.onResume();
	}
	
	private void setText(){
		int language = pref.getInt("language", 0);
		
		if( Language != language ){
			Language = language;
			// The title id is res_title plus the language (0 or 1), so both variants must sit at
			// consecutive string ids.
			sub_title.setText( getResources().getString( res_title + language ));
			
			if( language == 0 )
				language_btn.setImageResource( R.drawable.top_ic_eng );
			else 
				language_btn.setImageResource( R.drawable.top_ic_kor );
			
			setSideLanguage( language );
			
			fram.onLanguage();
		}

	}
	
	public void onLanguage( View v ){
		// An unset value reads as -1 and counts as 0, so the first press switches to 1. v is cast,
		// so it must be an ImageView. commit writes at once, so setText reads the new value, finds
		// it differs from Language and refreshes.
		int language = pref.getInt("language", -1);
		SharedPreferences.Editor editor = pref.edit();
		
		if( language == -1 ) language = 0;
		
		if( language == 1 ){
			language = 0;
			((ImageView)v).setImageResource( R.drawable.top_ic_eng );
		}else {
			language = 1;
			((ImageView)v).setImageResource( R.drawable.top_ic_kor );
		}
		editor.putInt("language", language );
		editor.commit();
		
		setText();
	}
	public void slideOnclick(View v){
			if( mDrawerLayout.isDrawerOpen( Gravity.LEFT ) ){
				mDrawerLayout.closeDrawer( Gravity.LEFT );
			}
			else {
				mDrawerLayout.openDrawer( Gravity.LEFT );
			}	
	}
}
