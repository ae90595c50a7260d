/*
 * Shared base for the sub-screens: it sets the common drawer layout, caches the sidebar labels,
 * owns one loading dialog and supplies the side menu click handlers that start the other screens.
 * Subclasses call setSideLanguage to relabel the sidebar, Dialog_Show and Dialog_Cancle around
 * loads, and Finish_Activity to close with a load message. Menu handlers go through
 * onPendingIntent, which skips a null intent, while onLogo and the back key use the reverse slide
 * animation.
 */
package kr.co.pelnobex.leadership;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Collections;
import java.util.List;

import kr.co.pelnobex.leadership.util.LodingDialog;
import kr.co.pelnobex.leadership.util.RES_ID;

public class BaseActivity extends FragmentActivity {
	
	/**
	 * One sidebar label per RES_ID.SIDEBAR_ID entry, kept in that order because setSideLanguage
	 * pairs txt[i] with MAIN_VAL[i].
	 */
	TextView txt[];
	SharedPreferences pref;
	LodingDialog lodingdialog;
	
	public boolean is_qna_config;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the sidebar lookups below, or findViewById returns null
		// for every id.
		setContentView( R.layout.base_activity );
	
        is_qna_config = false;
        
        lodingdialog  = new LodingDialog(this);
        
        int size = RES_ID.SIDEBAR_ID.length;
        txt = new TextView[size];
        for( int i=0; i<size; i++ ){
        	txt[i] = (TextView)findViewById( RES_ID.SIDEBAR_ID[i] );
        }
	}
	
	public void Finish_Activity( final int Language ){
			finish();
			// The message id is data_load_msg plus Language, so both variants must sit at
			// consecutive string ids.
			Toast.makeText(this, getResources().getString( RES_ID.data_load_msg + Language), Toast.LENGTH_LONG).show();
	}
	
	public void Dialog_Show(){
		// The isShowing check lets callers ask for the dialog while it is already up without
		// showing it again.
		if( !lodingdialog.isShowing() ) 		
			lodingdialog.show();
	}
	
	public void Dialog_Cancle(){
		if( lodingdialog.isShowing() )
			 lodingdialog.cancel();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Dismissing here keeps a dialog that is still up from outliving its activity window.
		if( lodingdialog != null ){
			lodingdialog.dismiss();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// Back finishes the screen with a slide-out instead of the default exit animation; the
			// key is still passed on to super.
			finish();
			overridePendingTransition(R.anim.intent_center, R.anim.intent_push_left_out);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Label i gets the string at MAIN_VAL[i] + Language, e.g. Language 1 reads MAIN_VAL[i] + 1, so
	 * MAIN_VAL needs at least as many entries as txt.
	 */
	public void setSideLanguage( final int Language ){
		final int size = txt.length;
		for( int i=0; i<size; i++ ){
			txt[i].setText( getResources().getString(RES_ID.MAIN_VAL[i] + Language) );
		}
	}
	
	// side meny --> 
	public void onMenuProgram(View v) {
		Intent intent = new Intent(this, Program_Activity.class);
		onPendingIntent( intent );
	}
	public void onMenuSpeakers(View v) {
		Intent intent = new Intent(this, Speakers_List_Activity.class);
		onPendingIntent( intent );
	}
	public void onMenuPoll(View v) {
	}
	public void onMenuMap(View v) {
		Intent intent = new Intent(this, Map_Activity.class);
		onPendingIntent( intent );
	}
	public void onMenuWebsite(View v) {
        // Opens the conference website in the app that handles web links, without
        // onPendingIntent's flag or animation.
        Uri uri = Uri.parse( "http://www.leadership-conference.example" );
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
	}
	public void onMenuHotnews(View v) {
		Intent intent = new Intent(this, Hotnews_Activity.class);
        intent.putExtra("type", 0);
        onPendingIntent( intent );
	}
	public void onMenuAsk(View v) {
	}
	public void onMenuAbout(View v) {
		Intent intent = new Intent(this, About_Activity.class);
		onPendingIntent( intent );
	}
	public void onMenuMemo(View v) {
		// A null intent (no app labelled "S노트") is ignored.
		onPendingIntent( getIntentToken( "S노트" ) );
	}
	public void onLogo(View v){
		Intent intent = new Intent(this, Main_Activity.class);
		// CLEAR_TOP with SINGLE_TOP returns to a main screen already in the back stack, closing
		// the screens above it, instead of stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.intent_center, R.anim.intent_push_left_out);
	}
	// <-- side meny 
	public void onPendingIntent(final Intent intent){
		if( intent != null) {
			// CLEAR_TOP reuses a target already in the back stack and closes the screens above it,
			// so repeated menu jumps do not pile up copies.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity( intent );
			overridePendingTransition(R.anim.intent_push_left_in, R.anim.intent_center);
		}
	}
	// Builds a launch intent for the installed app whose launcher label equals Token, or null if none
	public Intent getIntentToken( final String Token ){
		PackageManager pm = getPackageManager();
		Intent intent = new Intent( Intent.ACTION_MAIN , null);
		intent.addCategory( Intent.CATEGORY_LAUNCHER); 
		List< ResolveInfo > applist = pm.queryIntentActivities(intent, 0);
		// After sorting by label, the first exact, case-sensitive match in that order is the one
		// launched when several apps share the label.
		Collections.sort(applist,new ResolveInfo.DisplayNameComparator(pm));
		int temp = -1;
		int count = applist.size();
		for( int a=0; a<count; a++){
			String name = applist.get(a).loadLabel(pm).toString();
			if( name.equals( Token )){
				temp = a;
				break;
			}
		}
		Intent i = null;
		if( temp != -1 ) {
				i = new Intent();
				i.setAction(Intent.ACTION_MAIN);
				i.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK starts the other app in its own task rather than on top of this screen.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				i.setComponent(new ComponentName(applist.get(temp).activityInfo.applicationInfo.packageName, applist.get(temp).activityInfo.name));				
		}
		return i;
	}
}
