/*
 * Base for the main screen: it sets the main layout, caches the sidebar labels, owns a loading
 * dialog and supplies the side menu handlers. It works much like BaseActivity but has no back-key
 * or logo handling. Its memo entry looks up the external app by launcher label through
 * getIntentToken only when a "memo0" string is stored in the "data" preferences; otherwise the
 * click does nothing.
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
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import kr.co.pelnobex.leadership.util.LodingDialog;
import kr.co.pelnobex.leadership.util.RES_ID;

public class MainBaseActivity extends FragmentActivity {
	
	TextView txt[];
	SharedPreferences pref;
	LodingDialog lodingdialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the sidebar lookups, which otherwise return null.
		setContentView( R.layout.main_activity );

        lodingdialog  = new LodingDialog(this);
        
        int size = RES_ID.SIDEBAR_ID.length;
        txt = new TextView[size];
        for( int i=0; i<size; i++ ){
        	// txt[i] is paired with MAIN_VAL[i] in setSideLanguage, so the order of SIDEBAR_ID
        	// matters.
        	txt[i] = (TextView)findViewById( RES_ID.SIDEBAR_ID[i] );
        }
	}
	
	
	public void Dialog_Show(){
		// The isShowing checks make repeated show or cancel calls do nothing when the dialog is
		// already in that state.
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
		
		if( lodingdialog != null ){
			lodingdialog.dismiss();
		}
	}
	
	public void setSideLanguage( final int Language ){
		final int size = txt.length;
		for( int i=0; i<size; i++ ){
			// Language 0 reads MAIN_VAL[i], and Language 1 reads MAIN_VAL[i] + 1.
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
        // Started directly, so no CLEAR_TOP flag or slide animation is applied.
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
		// Loaded on the first memo click, because onCreate never opens the preferences.
		if( pref == null )
			pref = getSharedPreferences("data", MODE_PRIVATE );
		
		String pk = "memo0";
		String name = "memo1";
		String btn_name="S노트";
		
		Intent intent = null;
		if( pk != null ){
			if( pref == null )
				pref = getSharedPreferences("data", MODE_PRIVATE );
			// The external app is looked up only when setAppName has stored its "memo0" value;
			// otherwise intent stays null.
			String temp0 = pref.getString(pk, null);
			pref.getString(name, null);
			if( temp0 != null){
				intent = getIntentToken( btn_name );
			}
		}
		onPendingIntent( intent );
		
	}

	public void onPendingIntent(final Intent intent){
		if( intent != null) {
			// CLEAR_TOP reuses a target already in the back stack instead of stacking another
			// copy.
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
		// After sorting by label, the first exact, case-sensitive label match is taken.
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
				// NEW_TASK runs the other app in its own task rather than inside this one.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				i.setComponent(new ComponentName(applist.get(temp).activityInfo.applicationInfo.packageName, applist.get(temp).activityInfo.name));
		}
		return i;
	}
}
