/*
 * Shows the main menu screen: six labels and a logo whose text and image follow the language index
 * stored in shared preferences. onCreateView inflates the layout and finds the views.
 * onActivityCreated takes the resources and preferences from the hosting Main_Activity and fills
 * the views in, and onLanguage refills them after a language change. Each string is picked by
 * adding the language index to a base resource id, so each language's resources must have
 * consecutive ids.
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
import android.widget.ImageView;
import android.widget.TextView;

import kr.co.pelnobex.leadership.Main_Activity;
import kr.co.pelnobex.leadership.R;
import kr.co.pelnobex.leadership.util.RES_ID;

@SuppressLint("ValidFragment") public class Main extends Fragment
{

	private Resources res;
	
	Main_Activity activity;
	SharedPreferences pref;
	
	private TextView txt_program;
	private TextView txt_spakers;
	private TextView txt_map;
	private TextView txt_website;
	private TextView txt_hotnews;
	private TextView txt_about;
	
	ImageView logo;
	
	/**
	 * Runs after onCreateView, so the views already exist; res and pref are set here before
	 * setText needs them.
	 */
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		activity = (Main_Activity) getActivity();
		
		res = activity.getResources();
		pref = activity.getSharedPreferences();
		setText();
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		// Retaining the instance keeps this fragment object, and its fields, when the activity is
		// re-created.
		setRetainInstance(true);
		View v = inflater.inflate(R.layout.main_activity_fram,container,false);
		txt_program = (TextView) v.findViewById(R.id.main_txt_program);
		txt_spakers = (TextView) v.findViewById(R.id.main_txt_speakers);
		txt_map = (TextView) v.findViewById(R.id.main_txt_map);
		txt_website = (TextView) v.findViewById(R.id.main_txt_website);
		txt_hotnews = (TextView) v.findViewById(R.id.main_txt_hotnews);
		txt_about = (TextView) v.findViewById(R.id.main_txt_about);
		logo = (ImageView) v.findViewById(R.id.main_ic_logo);
		return v;
	}

	public void onLanguage()
	{
		setText();
	}
	public void setText()
	{
		// Example: language 1 picks the id one past each base in RES_ID.MAIN_VAL; when no language
		// is stored, index 0 selects each base id itself.
		int language = pref.getInt("language",0);
		
		txt_program.setText(res.getString(RES_ID.MAIN_VAL[0]+language));
		txt_spakers.setText(res.getString(RES_ID.MAIN_VAL[1]+language));
		txt_map.setText(res.getString(RES_ID.MAIN_VAL[2]+language));
		txt_website.setText(res.getString(RES_ID.MAIN_VAL[3]+language));
		txt_hotnews.setText(res.getString(RES_ID.MAIN_VAL[4]+language));
		txt_about.setText(res.getString(RES_ID.MAIN_VAL[5]+language));
		// The logo uses the same offset over drawables, starting at main_title_00.
		logo.setImageResource(R.drawable.main_title_00+language);
	}
	

}
