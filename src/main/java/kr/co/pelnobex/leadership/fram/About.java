/*
 * Shows four tab labels above a ViewPager and keeps the highlighted tab and the visible page in
 * step, whether the user taps a tab or swipes. All text is chosen by adding the "language"
 * preference to a base string id. onCreateView binds the views and listeners first.
 * onActivityCreated then reads the preference, builds the adapter and calls setText. setText
 * relabels the tabs, passes the language to the adapter and rewrites every page view the pager
 * already holds. onLanguage repeats that refresh. viewpager_index is the state shared between
 * onClick, onPageSelected and setTextviewBackground.
 */
package kr.co.pelnobex.leadership.fram;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import kr.co.pelnobex.leadership.About_Activity;
import kr.co.pelnobex.leadership.R;
import kr.co.pelnobex.leadership.adapter.About_ViewPager_Adapter;

@SuppressLint("ValidFragment")
public class About extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    About_Activity activity;
    SharedPreferences pref;
    /**
     * Index 0 to 3 of the highlighted tab; onClick and onPageSelected both treat it as the
     * previous tab before overwriting it.
     */
    int viewpager_index;
    //상위 4개 textview
    TextView txt_overview, txt_greetings, txt_chosunmedia, txt_venue;
    ViewPager content_viewpager;
    About_ViewPager_Adapter adater;
    /**
     * Read once when the activity is created; setText reads the preference again rather than using
     * this field.
     */
    int Language;
    private Resources res;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The host must be About_Activity, since it supplies the shared preferences; the cast
		// fails under any other activity.
		activity = (About_Activity) getActivity();
		res = activity.getResources();
		pref = activity.getSharedPreferences();
		Language = pref.getInt("language", 0);
		// The adapter gets the language here; setText below passes it again on every later change.
		adater = new About_ViewPager_Adapter(activity, Language);
		content_viewpager.setAdapter(adater);
		// Runs after onCreateView, so the text views and pager it writes to already exist.
		setText();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Keeps this fragment instance across configuration changes; onCreateView still runs again
		// and rebinds every view field.
		setRetainInstance(true);
		View v = inflater.inflate(R.layout.about_activity_fram, container, false);

		content_viewpager = (ViewPager) v.findViewById(R.id.about_viewpager);
		content_viewpager.setOnPageChangeListener(this);

		txt_overview = (TextView) v.findViewById(R.id.about_txt_overview);
		txt_greetings = (TextView) v.findViewById(R.id.about_txt_greetings);
		txt_chosunmedia = (TextView) v.findViewById(R.id.about_txt_chosunmedia);
		txt_venue = (TextView) v.findViewById(R.id.about_txt_venue);

		txt_overview.setOnClickListener(this);
		txt_greetings.setOnClickListener(this);
		txt_chosunmedia.setOnClickListener(this);
		txt_venue.setOnClickListener(this);

		return v;
	}

 
	// String resource ids: the base id plus the language index selects the translation
	public void setText() {
		int language = pref.getInt("language", 0);
		txt_overview.setText(res.getString(R.string.about_overview_00 + language));
		txt_greetings.setText(res.getString(R.string.about_greetings_00 + language));
		txt_chosunmedia.setText(res.getString(R.string.about_chosunmedia_00 + language));
		txt_venue.setText(res.getString(R.string.about_venue_00 + language));
		adater.setLanguage(language);
		setViewPageLanguageChange(language);
	}
 
	private void setViewPageLanguageChange(int language) {
		// Only pages the ViewPager currently holds as children are rewritten here; the adapter was
		// handed the new language just before this call.
		int size = content_viewpager.getChildCount();
		for(int i=0; i< size; i++)
		{
			View v = content_viewpager.getChildAt(i);
			// Each page view must carry its page index as an Integer tag: 0 overview, 1 greetings,
			// 2 chosunmedia, 3 venue. A tag outside 0 to 3 leaves that page as it is.
			int v_index = (Integer)v.getTag();
			if(v_index == 0)
			{
				Change_Overview(v, language);
			}
			
			else if(v_index == 1)
			{
				Change_Greetings(v, language);
			}
			else if(v_index == 2)
			{
				Change_ChosunMedia(v, language);
			}
			else if(v_index == 3)
			{
				Change_OverVenue(v, language);
			}
		}
	}

	private void Change_Overview(View v, int language) {
		TextView title = (TextView)v.findViewById(R.id.about_overview_txt_title);
		TextView title_val = (TextView)v.findViewById(R.id.about_overview_txt_title_val);
		// Each label and value reads its _00 string plus the language; for example, theme with
		// language 1 reads about_overview_theme_01 and about_overview_val_theme_01.
		title.setText(res.getString(R.string.about_overview_title_00 + language));
		title_val.setText(res.getString(R.string.about_overview_val_title_00 + language));
		
		TextView theme = (TextView)v.findViewById(R.id.about_overview_txt_theme);
		TextView theme_val = (TextView)v.findViewById(R.id.about_overview_txt_theme_val);
		theme.setText(res.getString(R.string.about_overview_theme_00 + language));
		theme_val.setText(res.getString(R.string.about_overview_val_theme_00 + language));
		
		TextView date= (TextView)v.findViewById(R.id.about_overview_txt_date);
		TextView date_val= (TextView)v.findViewById(R.id.about_overview_txt_date_val);
		date.setText(res.getString(R.string.about_overview_date_00 + language));
		date_val.setText(res.getString(R.string.about_overview_val_date_00 + language));
		
		TextView venue= (TextView)v.findViewById(R.id.about_overview_txt_venue);
		TextView venue_val= (TextView)v.findViewById(R.id.about_overview_txt_venue_val);
		venue.setText(res.getString(R.string.about_overview_venue_00 + language));
		venue_val.setText(res.getString(R.string.about_overview_val_venue_00 + language));
		
		
		TextView host= (TextView)v.findViewById(R.id.about_overview_txt_host);
		TextView host_val= (TextView)v.findViewById(R.id.about_overview_txt_host_val);
		host.setText(res.getString(R.string.about_overview_host_00 + language));
		host_val.setText(res.getString(R.string.about_overview_val_host_00 + language));
		
		
		TextView languag= (TextView)v.findViewById(R.id.about_overview_txt_language);
		TextView languag_val= (TextView)v.findViewById(R.id.about_overview_txt_language_val);
		languag.setText(res.getString(R.string.about_overview_language_00 + language));
		languag_val.setText(res.getString(R.string.about_overview_val_language_00 + language));

		
		TextView content = (TextView)v.findViewById(R.id.about_overview_val_content);
		content.setText(res.getString(R.string.about_overview_val_content_00 + language));

		TextView logo = (TextView)v.findViewById(R.id.tv_logo);

		// 이미지 가져온다.
        logo.setText(Html.fromHtml(adater.getShowHtml(), adater.text_img, null));
 
	}

	private void Change_Greetings(View v, int language) {
		TextView name= (TextView)v.findViewById(R.id.about_greetings_txt_name);
		TextView office= (TextView)v.findViewById(R.id.about_greetings_txt_office);
		TextView content= (TextView)v.findViewById(R.id.about_greetings_txt_content);

		name.setText(res.getString(R.string.about_greetings_val_name_00+ language));
		office.setText(res.getString(R.string.about_greetings_val_office_00+ language));
		content.setText(res.getString(R.string.about_greetings_val_content_00+ language));
		
	}

	private void Change_ChosunMedia(View v, int language) {
		TextView content= (TextView)v.findViewById(R.id.about_chosunmedia_txt_content);
		content.setText(res.getString(R.string.about_chosunmedia_val_content_00+ language));
	}

	private void Change_OverVenue(View v, int language) {
		TextView title0 = (TextView)v.findViewById(R.id.about_venue_txt_title0);
		TextView cotent0 = (TextView)v.findViewById(R.id.about_venue_txt_content0);
		TextView link = (TextView)v.findViewById(R.id.about_venue_txt_link);
		TextView title1 = (TextView)v.findViewById(R.id.about_venue_txt_title1);

		TextView title2 = (TextView)v.findViewById(R.id.about_venue_txt_title2);
		TextView bus = (TextView)v.findViewById(R.id.about_venue_bybus);
		TextView buscontent = (TextView)v.findViewById(R.id.about_venue_bybus_content);
		
		TextView car = (TextView)v.findViewById(R.id.about_venue_bycar);
		TextView carcontent = (TextView)v.findViewById(R.id.about_venue_bycar_content);
		
		TextView subway = (TextView)v.findViewById(R.id.about_venue_bysubway);
		TextView subwaycotent = (TextView)v.findViewById(R.id.about_venue_bysubway_content);
		
		title0.setText(res.getString(R.string.about_venue_val_title0_00+ language));
		cotent0.setText(res.getString(R.string.about_venue_val_content0_00+ language));
		link.setText(res.getString(R.string.about_venue_val_link_00+ language));   
		title1.setText(res.getString(R.string.about_venue_val_title1_00+ language));
		
		title2.setText(res.getString(R.string.about_venue_val_title2_00+ language));
		bus.setText(res.getString(R.string.about_venue_val_trans_bus_00+ language));
		buscontent.setText(res.getString(R.string.about_venue_val_trans_bus_content_00+ language));
		
		car.setText(res.getString(R.string.about_venue_val_trans_car_00+ language));
		carcontent.setText(res.getString(R.string.about_venue_val_trans_car_content_00+ language));
		
		subway.setText(res.getString(R.string.about_venue_val_trans_subway_00+ language));
		subwaycotent.setText(res.getString(R.string.about_venue_val_trans_subway_content_00+ language));
		
	      WebView wb = (WebView)v.findViewById(R.id.wb);
	    // mapurl is indexed by the same language number, so it needs an entry for every language
	    // the string resources cover.
	    wb.loadUrl(About_Activity.mapurl[language]);
	}

	/**
	 * Called by the host on a language switch; it reruns the full refresh, including pages already
	 * on screen.
	 */
	public void onLanguage() {
		setText();
	}


	@Override
	public void onClick(View v) {
		// Saved before the switch so the old tab can be greyed. An unrecognized id leaves the
		// index, and so the highlight, unchanged.
		int pre_index = viewpager_index;
		switch (v.getId()) {
		
		case R.id.about_txt_overview:
			viewpager_index = 0;
			break;

		case R.id.about_txt_greetings:
			viewpager_index = 1;
			break;

		case R.id.about_txt_chosunmedia:
			viewpager_index = 2;
			break;

		case R.id.about_txt_venue:
			viewpager_index = 3;
			break;

		default:
			break;
		}
	
		// setCurrentItem can also trigger onPageSelected. Because viewpager_index already holds
		// the new value, that call only recolors the same tab, and the call below greys the old
		// one. Example: while on overview, tapping venue gives pre 0 and index 3, so overview
		// turns grey and venue turns red.
		content_viewpager.setCurrentItem(viewpager_index);
		setTextviewBackground(pre_index, viewpager_index);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Swipes arrive here. The stored index still names the old page, so that tab is greyed
		// before position replaces the index.
		setTextviewBackground(viewpager_index, position);
		viewpager_index = position;
		
	}
	
	// Resets the previous tab to grey and highlights the selected tab in red
	 private void setTextviewBackground(int pre, int next) {
		 
		 // Values outside 0 to 3 fall to default and change no color.
		 switch (pre) {
			case 0:
				txt_overview.setBackgroundColor(Color.parseColor("#555555"));
				break;
			case 1:
				txt_greetings.setBackgroundColor(Color.parseColor("#555555"));
				break;	
			case 2:
				txt_chosunmedia.setBackgroundColor(Color.parseColor("#555555"));
				break;		
			case 3:
				txt_venue.setBackgroundColor(Color.parseColor("#555555"));
				break;		

			default:
				break;
			}
		 
		 switch (next) {
			case 0:
				txt_overview.setBackgroundColor(Color.parseColor("#EC1C24"));
				break;
			case 1:
				txt_greetings.setBackgroundColor(Color.parseColor("#EC1C24"));
				break;	
			case 2:
				txt_chosunmedia.setBackgroundColor(Color.parseColor("#EC1C24"));
				break;		
			case 3:
				txt_venue.setBackgroundColor(Color.parseColor("#EC1C24"));
				break;		

			default:
				break;
			}
		 
	 }
   
}
