/*
 * Builds the four fixed pages of a ViewPager: a conference overview with a logo image, a greeting,
 * a single text page and a venue page with a map and transport text. instantiateItem inflates a
 * fresh page for each position, tags it with that position and adds it to the pager, and
 * destroyItem removes it again. Every text is chosen by adding the current language to a base
 * string id. The logo comes from getShowHtml, whose img tag is resolved to a drawable by the inner
 * ImageGetter.
 */
package kr.co.pelnobex.leadership.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import kr.co.pelnobex.leadership.About_Activity;
import kr.co.pelnobex.leadership.R;

public class About_ViewPager_Adapter extends PagerAdapter {
	LayoutInflater mInflater;

	Activity activity;
	int language;
	Resources res;
	/**
	 * Replaced with a new getter each time the overview page is built.
	 */
	public ImageGetter text_img;

	/**
	 * Only stores the value; pages already built keep their old text, and only pages inflated
	 * afterwards use the new language.
	 */
	public void setLanguage(int language) {
		this.language = language;
	}

	public About_ViewPager_Adapter(Activity activity,
			int language) {
		mInflater = LayoutInflater.from(activity);

		this.language = language;
		this.activity = activity;
		res=activity.getResources();
	}

	/**
	 * Positions 0, 1 and 2 each get their own page, and any other position falls through to the
	 * venue page. With getCount returning 4, that is only position 3.
	 */
	public Object instantiateItem(View pager, int position) {
		View v = null;
		if (position == 0) {
			v = getOverview();
		} else if (position == 1) {
			v = getGreetings();
		} else if (position == 2) {
			v = getChosunMedia();
		} else {
			v = getVenue();
		}

		((ViewPager) pager).addView(v);
		// The page view itself is the key object, which isViewFromObject compares by identity.
		return v;

	}

	public void destroyItem(View pager, int position, Object view) {
		((ViewPager) pager).removeView((View) view);
	}

	// 대회개요
	private View getOverview() {
		View v = mInflater.inflate(R.layout.about_overview_layout, null);
		// The tag equals the page's position, from 0 for the overview to 3 for the venue page.
		v.setTag(0);
		TextView title = (TextView) v
				.findViewById(R.id.about_overview_txt_title);
		TextView title_val = (TextView) v
				.findViewById(R.id.about_overview_txt_title_val);

		// Every string here is looked up as the _00 id plus language, so language 1 reads the next
		// id. This only works while each text's per-language strings have consecutive ids.
		title.setText(res.getString(R.string.about_overview_title_00+language));
		title_val.setText(res.getString(R.string.about_overview_val_title_00+language));

		TextView theme = (TextView) v.findViewById(R.id.about_overview_txt_theme);
		TextView theme_val = (TextView) v
				.findViewById(R.id.about_overview_txt_theme_val);

		theme.setText(res.getString(R.string.about_overview_theme_00+language));
		theme_val.setText(res.getString(R.string.about_overview_val_theme_00+language));

		TextView date = (TextView) v.findViewById(R.id.about_overview_txt_date);
		TextView date_val = (TextView) v
				.findViewById(R.id.about_overview_txt_date_val);

		date.setText(res.getString(R.string.about_overview_date_00+language));
		date_val.setText(res.getString(R.string.about_overview_val_date_00+language));

		TextView venue = (TextView) v
				.findViewById(R.id.about_overview_txt_venue);
		TextView venue_val = (TextView) v
				.findViewById(R.id.about_overview_txt_venue_val);

		venue.setText(res.getString(R.string.about_overview_venue_00+language));
		venue_val.setText(res.getString(R.string.about_overview_val_venue_00+language));

		TextView host = (TextView) v.findViewById(R.id.about_overview_txt_host);
		TextView host_val = (TextView) v
				.findViewById(R.id.about_overview_txt_host_val);

		host.setText(res.getString(R.string.about_overview_host_00+language));
		host_val.setText(res.getString(R.string.about_overview_val_host_00+language));

		TextView languag = (TextView) v
				.findViewById(R.id.about_overview_txt_language);
		TextView languag_val = (TextView) v
				.findViewById(R.id.about_overview_txt_language_val);

		languag.setText(res.getString(R.string.about_overview_language_00+language));
		languag_val.setText(res.getString(R.string.about_overview_val_language_00+language));

		TextView content = (TextView) v
				.findViewById(R.id.about_overview_val_content);

		content.setText(res.getString(R.string.about_overview_val_content_00+language));
		
		TextView logo = (TextView) v
				.findViewById(R.id.tv_logo);
		// Html.fromHtml calls this getter once for the single img tag in getShowHtml's markup to
		// obtain its drawable.
		text_img = new ImageGetter();
		logo.setText(Html.fromHtml(getShowHtml(), text_img, null));	
		// Selecting the TextView is what lets a marquee-ellipsized TextView scroll its text.
		logo.setSelected(true);
		return v;
	}

	// 인사말
	private View getGreetings() {
		View v = mInflater.inflate(R.layout.about_greetings_layout, null);
		v.setTag(1);
		TextView name = (TextView) v
				.findViewById(R.id.about_greetings_txt_name);
		TextView office = (TextView) v
				.findViewById(R.id.about_greetings_txt_office);
		TextView content = (TextView) v
				.findViewById(R.id.about_greetings_txt_content);

		name.setText(res.getString(R.string.about_greetings_val_name_00+language));
		office.setText(res.getString(R.string.about_greetings_val_office_00+language));
		content.setText(res.getString(R.string.about_greetings_val_content_00+language));

		return v;
	}

	// 조선미디어
	private View getChosunMedia() {
		View v = mInflater.inflate(R.layout.about_chosunmedia_layout, null);
		v.setTag(2);
		TextView content = (TextView) v
				.findViewById(R.id.about_chosunmedia_txt_content);
		content.setText(res.getString(R.string.about_chosunmedia_val_content_00+language));
		return v;
	}

	private View getVenue() {
		View v = mInflater.inflate(R.layout.about_venue_layout, null);
		v.setTag(3);
		TextView title0 = (TextView) v.findViewById(R.id.about_venue_txt_title0);
		TextView cotent0 = (TextView) v
				.findViewById(R.id.about_venue_txt_content0);
		TextView link = (TextView) v.findViewById(R.id.about_venue_txt_link);
		TextView title1 = (TextView) v.findViewById(R.id.about_venue_txt_title1);
		TextView title2 = (TextView) v.findViewById(R.id.about_venue_txt_title2);
		TextView bus = (TextView) v.findViewById(R.id.about_venue_bybus);
		TextView buscontent = (TextView) v
				.findViewById(R.id.about_venue_bybus_content);
		TextView car = (TextView) v.findViewById(R.id.about_venue_bycar);
		TextView carcontent = (TextView) v
				.findViewById(R.id.about_venue_bycar_content);
		TextView subway = (TextView) v.findViewById(R.id.about_venue_bysubway);
		TextView subwaycotent = (TextView) v
				.findViewById(R.id.about_venue_bysubway_content);

		// 지도
		WebView wb = (WebView) v.findViewById(R.id.wb);
		// The map page's script needs JavaScript enabled to run.
		wb.getSettings().setJavaScriptEnabled(true);
		// language is used as an array index here, so it must be within the bounds of
		// About_Activity.mapurl.
		wb.loadUrl(About_Activity.mapurl[language]); //어답터의 언어에 따른 주소 넣어준다

		// 맵 위에서 스크롤 되도록
		wb.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				WebView webView = (WebView) v;
				// Stops the ViewPager and other parents from taking over the gesture, so a
				// horizontal drag pans the map instead of turning the page.
				webView.requestDisallowInterceptTouchEvent(true);
				// Returning false leaves the event unconsumed, so the WebView still receives and
				// handles the touch itself.
				return false;
			}
		});

		title0.setText(res.getString(R.string.about_venue_val_title0_00+language));
		cotent0.setText(res.getString(R.string.about_venue_val_content0_00+language));
		link.setText(res.getString(R.string.about_venue_val_link_00+language));
		link.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextView tv=(TextView)v;
				// The link's shown text is itself the URI, so the string resource must hold a URL
				// that Uri.parse can read.
				Uri uri=Uri.parse(tv.getText().toString());
				Intent it=new Intent(Intent.ACTION_VIEW,uri);
				// startActivity throws ActivityNotFoundException if no installed app handles
				// ACTION_VIEW for this URI.
				activity.startActivity(it);
			}
		});
		title1.setText(res.getString(R.string.about_venue_val_title1_00+language));
		title2.setText(res.getString(R.string.about_venue_val_title2_00+language));
	
		bus.setText(res.getString(R.string.about_venue_val_trans_bus_00+language));
		buscontent.setText(res.getString(R.string.about_venue_val_trans_bus_content_00+language));
		car.setText(res.getString(R.string.about_venue_val_trans_car_00+language));
		carcontent.setText(res.getString(R.string.about_venue_val_trans_car_content_00+language));
		subway.setText(res.getString(R.string.about_venue_val_trans_subway_00+language));
		subwaycotent.setText(res.getString(R.string.about_venue_val_trans_subway_content_00+language));

		return v;
	}

	@Override
	public int getCount() {
		// Fixed at four, matching the four branches of instantiateItem.
		return 4;
	}

	public boolean isViewFromObject(View pager, Object obj) {
		// The first argument is actually a page view; it matches when it is the very object that
		// instantiateItem returned.
		return pager == obj;
	}

	/**
	 * Only the exact source "sub_about_logo_1" maps to the first logo; any other source string,
	 * even an unknown one, gets the second logo.
	 */
	private class ImageGetter implements Html.ImageGetter {

		@Override
		public Drawable getDrawable(String source) {
			int id;
			if (source.equals("sub_about_logo_1")) {
				id = R.drawable.sub_about_logo_1;				
			}
			else {
				id = R.drawable.sub_about_logo_2;
			}

			Drawable d = activity.getResources().getDrawable(id);
			// The bounds are 5 px larger than the intrinsic size in each direction, so a 100×40
			// drawable is drawn stretched into a 105×45 box.
			d.setBounds(0, 0, d.getIntrinsicWidth() + 5, d.getIntrinsicHeight() + 5);
			return d;
		}
		
	}
	
	 /**
	  * Language 0 yields "<body><img src=\"sub_about_logo_1\"></body>" and any other language uses
	  * sub_about_logo_2. These src strings must match the names that ImageGetter checks.
	  */
	 public String getShowHtml(){
			StringBuilder sb=new StringBuilder();
			String imgHtml=null;
			sb.append("<body>");
			if(language==0) {
				imgHtml="<img src=\"sub_about_logo_1\">";
			}
			else{
				imgHtml="<img src=\"sub_about_logo_2\">";
			}
			sb.append(imgHtml);
			sb.append("</body>");
		
			return sb.toString();
		}

}
