/*
 * Hosts the Map fragment under a title and language toggle inside a drawer layout. The title
 * string is chosen by adding the stored "language" (0 or 1) to res_title, at creation and whenever
 * setText sees a change. setText in onResume passes the language to the side menu and the
 * fragment, and onLanguage flips the stored value and then calls setText.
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

import kr.co.pelnobex.leadership.fram.Map;

public class Map_Activity extends BaseActivity{
	
	static final int res_title = R.string.main_map_00;
	
	TextView sub_title;
	
	SharedPreferences pref;
	
	public DrawerLayout mDrawerLayout;
	
	ImageView language_btn;
	
	Map fram;
	
	/**
	 * -1 at start, so the first setText in onResume always applies the language, including
	 * fram.onLanguage.
	 */
	int Language;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		
		Language= -1;
		
		language_btn = (ImageView)findViewById(R.id.sub_language);
		mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
		mDrawerLayout.setScrimColor(Color.parseColor("#00000000"));
		
		
		sub_title = (TextView)findViewById(R.id.sub_title);
		
		pref = getSharedPreferences("data", MODE_PRIVATE);
		// Defaults to 0 here, matching the 0 that Main_Activity writes when the value is missing.
		int language = pref.getInt("language", 0);
		
		// title string for the current language
		sub_title.setText(getResources().getString(res_title + language));
		sub_title.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onLogo(v);
			}
		});
		
		
		pref = getSharedPreferences("data", MODE_PRIVATE);
		
		fram = new Map();
		FragmentTransaction transaction=
				getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.content_frame, fram);
		transaction.commitAllowingStateLoss();
	}
	
	public SharedPreferences getSharedPreferences() {
		return pref;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
		

	}

	public void slideOnclick(View v) {
		
		 if(mDrawerLayout.isDrawerOpen(Gravity.LEFT)){
			 mDrawerLayout.closeDrawer(Gravity.LEFT);
	        }else{
	        	mDrawerLayout.openDrawer(Gravity.LEFT);
	        }


	}

	@Override
	protected void onResume() {

		super.onResume();
		setText();
	}
	
	public void onLanguage(View v) {
		int language = pref.getInt("language", -1);
		SharedPreferences.Editor editor = pref.edit();
		if (language == -1) {
			language = 0;
		}
		// The icons set here are replaced by setText right after, which picks top_ic_eng for 0 and
		// top_ic_kor for 1, because Language still holds the old value.
		if (language == 1) {
			language = 0;
			language_btn.setImageResource(R.drawable.top_ic_kor);
		} else {
			language = 1;
			language_btn.setImageResource(R.drawable.top_ic_eng);

		}
		editor.putInt("language", language);
		editor.commit();
		setText();

	}
	
private void setText() {
		
		// Example: Language is -1 and the stored value is 1, so the title becomes res_title + 1,
		// the icon becomes top_ic_kor, and the side menu and fragment switch to 1.
		int language = pref.getInt("language", 0);
		if (Language != language) {
			Language = language;
			sub_title.setText(getResources().getString(res_title + language));
			if (language == 0) {
				language_btn.setImageResource(R.drawable.top_ic_eng);
			} else {
				language_btn.setImageResource(R.drawable.top_ic_kor);
			}
			setSideLanguage(language);
			
			fram.onLanguage();

		}
	}
}
