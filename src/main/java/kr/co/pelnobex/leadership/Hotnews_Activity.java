/*
 * Shows the news list in Korean and English, loaded page by page from an XML feed through
 * XmlParser requests. listview_item holds one list per language, null until that language's first
 * page arrives. setText runs on resume and after a language toggle, and requests the first page
 * for any language whose slot is still null. The fragment asks for more through fram_Listener,
 * which calls AddXmlParser. Results return through parserhandler for first pages and
 * addparserhandler for later ones. Both handlers treat msg.what as the language slot and a
 * negative value as failure, and both close the loading dialog.
 */
package kr.co.pelnobex.leadership;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.pelnobex.leadership.fram.Hotnews;
import kr.co.pelnobex.leadership.imagedownload.ImageCache;
import kr.co.pelnobex.leadership.imagedownload.ImageFetcher;
import kr.co.pelnobex.leadership.item.Hotnews_Item;
import kr.co.pelnobex.leadership.util.Fram_Listener;
import kr.co.pelnobex.leadership.util.RES_ID;
import kr.co.pelnobex.leadership.util.XmlParser;

public class Hotnews_Activity extends BaseActivity {
	
	private ImageFetcher mImageFetcher;
	
	final static int res_title_0 = R.string.main_hotnews_00;		
	
	Hotnews fram;
	/**
	 * Slot 0 is Korean and slot 1 English; null means that language has not loaded yet, which
	 * setText checks before requesting.
	 */
	ArrayList< ArrayList< Hotnews_Item > > listview_item;
	ArrayList< Hotnews_Item > fram_listview_item;
	
	ImageView language_btn;
	TextView sub_title;
	
	public DrawerLayout mDrawerLayout;
	
	SharedPreferences pref;		/// 설정 메모리

	int font_size;
	int Language;
	/**
	 * Shared request parameters: number stays 5, while offset and ln are rewritten before each
	 * request.
	 */
	HashMap<String, String> xml_paramiter;	
	
	/**
	 * Offset of the latest page asked for in each language.
	 */
	int index_en;
	int index_ko;
	
	Handler parserhandler = new Handler(){
		public void handleMessage (Message msg){
			int index = msg.what;
			 if( index > -1 )
				 EndXmlParser( index, (ArrayList< Hotnews_Item >)msg.obj );
			 else {
				 // A failed first load closes the screen, with the failure message in the stored
				 // language.
				 int Language = pref.getInt("language", 0);
				 Finish_Activity(Language);
			 }
			 Dialog_Cancle();
		}
	};
	
	Handler addparserhandler = new Handler(){
		public void handleMessage (Message msg){
			int index = msg.what;
			 if( index > -1 ) {
				 ArrayList<Hotnews_Item> page = (ArrayList<Hotnews_Item>)msg.obj;
				 // An empty page means there are no more items: refreshDisable is called and
				 // nothing is appended.
				 if( page.size() == 0 )
					 fram.refreshDisable();
				else
					AddData( index, page );
			 } else {
				 // The failed page is asked for again, at the same offset, on the next pull; addData
				 // ends this pull.
				 if( "en".equals( xml_paramiter.get("ln") ) ) index_en -= 5;
				 else index_ko -= 5;
				 fram.addData();
			 }
			 Dialog_Cancle();
		}
	};
	
	Fram_Listener fram_Listener = new Fram_Listener() {	 
		@Override
		public void onItemClickIndex(int index) { AddXmlParser( index ); }
		@Override
		public void onItemScrollMoveTo(int moveto) {}
		@Override
		public void onSubItemClickIndex(int moveto) {}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Two null slots make get(0) and get(1) valid before any data, and mark both languages as
		// not yet loaded.
		listview_item = new ArrayList< ArrayList< Hotnews_Item > >();
		listview_item.add( null );
		listview_item.add( null );
		
		font_size = 0;
		pref = getSharedPreferences("data", MODE_PRIVATE);
		Language = -1;
		
		index_ko = 0;
		index_en = 0;
				
		final int imageThumbSize = 200;
        final int imageThumbSpacing = 200;
        
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(this, "thumbs");
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;
        cacheParams.setMemCacheSizePercent(0.25f);
        mImageFetcher = new ImageFetcher(this, imageThumbSize, imageThumbSpacing);
        mImageFetcher.addImageCache(getSupportFragmentManager() , cacheParams);
		initView();
		
		// The map is built after initView; setText first runs from onResume, after onCreate, so
		// the map is ready by then.
		xml_paramiter = new HashMap<String, String>();
		xml_paramiter.put("number", "5");
	}
	
	public SharedPreferences getSharedPreferences (){
		return pref;
	}
	
	public ImageFetcher getImageFetcher (){
		return mImageFetcher;
	}
	
	public Fram_Listener getFram_Listener(){
		return fram_Listener;
	}

	public int getFontSize(){
		return font_size;
	}
	
	private void initView() {
		language_btn = (ImageView) findViewById(R.id.sub_language);
		
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerLayout.setScrimColor (Color.parseColor("#00000000") );
		int language = pref.getInt("language", 0);

		sub_title = (TextView) findViewById(R.id.sub_title);
		sub_title.setText( getResources().getString( res_title_0 + language ));
		sub_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { onLogo(v); }
		});
		
		
		fram = new Hotnews();
		FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
		t.replace(R.id.content_frame, fram);
		
		t.commitAllowingStateLoss();
	}
	
	private void setText(){
		int language = pref.getInt("language", 0);
		
		if( Language != language ){
			Language = language;
			
			int offset;
			// One feed address serves both languages; ln selects the language in the request.
			String lang = getResources().getString(R.string.xml_hotnews_00);
			String ln = "kr";
			
			setSideLanguage( language );
			
			sub_title.setText( getResources().getString( res_title_0 + Language ));

			if( Language == 1 ) {
					offset = index_en;
					ln = "en";
					language_btn.setImageResource( R.drawable.top_ic_kor );
			}
			else {
					offset = index_ko;
					ln = "kr";
					language_btn.setImageResource( R.drawable.top_ic_eng );
			}

			// Only an unloaded language starts a request. For example, a first switch to English
			// asks for offset index_en with ln "en", while switching back to an already loaded
			// Korean only redraws the fragment from the kept list.
			if( listview_item.get(Language) == null ) {
					Dialog_Show();
					xml_paramiter.put("offset", String.format("%d", offset) );
					xml_paramiter.put("ln", ln );
					
					XmlParser xmlparser = new XmlParser( Language, parserhandler, lang, xml_paramiter, RES_ID.hotnews_result, "item", "UTF-8", Hotnews_Item.class, true, 3000 );
					xmlparser.start();
			}
			else 
				fram.onLanguage();
		}
	}

	public void onLanguage( View v ){
		// An unset value reads as -1 and counts as 0; commit writes synchronously, so setText sees
		// the toggled value.
		int language = pref.getInt("language", -1);
		SharedPreferences.Editor editor = pref.edit();
		
		if( language == -1 ) language = 0;
		
		if( language == 1 ){
			language = 0;
			language_btn.setImageResource( R.drawable.top_ic_kor );
		}else {
			language = 1;
			language_btn.setImageResource( R.drawable.top_ic_eng );
		}
		editor.putInt("language", language );
		editor.commit();
		
		setText();
	}
	
	private void EndXmlParser( int index, ArrayList< Hotnews_Item > item ){
		// The null placeholder at index is swapped for the parsed list, and the fragment receives
		// both slots.
		listview_item.remove( index );
		listview_item.add( index, item );
		fram.setXmlData( listview_item );	
	}
	
	@Override
	protected void onResume() {
		setText();
		super.onResume();
			// Lets image loading run again after onPause stopped it.
			if ( mImageFetcher != null) 
				mImageFetcher.setExitTasksEarly(false);
	}
	
    @Override
    protected void onPause() {
        super.onPause();
        // While paused, pending image work stops early and the cache is written out.
        if (mImageFetcher != null) { 
        	mImageFetcher.setExitTasksEarly(true);
            mImageFetcher.flushCache();
        }
    }
    
	public void slideOnclick(View v){
			if( mDrawerLayout.isDrawerOpen( Gravity.LEFT ) ){
				mDrawerLayout.closeDrawer( Gravity.LEFT );
			}
			else {
				mDrawerLayout.openDrawer( Gravity.LEFT );
			}	
			
	}

	/**
	 * index is the language slot. Its offset grows by 5 before each request, and goes back when
	 * that request fails: Korean pages request 5, 10, 15 after the first load at 0. The two
	 * offsets are separate, so switching language does not reset either one.
	 */
	private void AddXmlParser( int index ){
		Dialog_Show();
		String lang = getResources().getString(R.string.xml_hotnews_00);
		if( index == 0 ) {
			index_ko += 5;
			xml_paramiter.put("offset", String.format("%d", index_ko) );
			xml_paramiter.put("ln", "kr" );	
		}
		else {
			index_en += 5;
			xml_paramiter.put("offset", String.format("%d", index_en) );
			xml_paramiter.put("ln", "en" );	
		}	
		// Pages go to addparserhandler, so they are appended to the slot rather than replacing it.
		XmlParser xmlparser = new XmlParser( index, addparserhandler, lang, xml_paramiter, RES_ID.hotnews_result, "item", "UTF-8", Hotnews_Item.class, true, 3000);
		xmlparser.start();
	}
	
	private void AddData( int index, ArrayList< Hotnews_Item > item ){
		final int size = item.size();
		for(int a=0; a<size; a++ ){
			Hotnews_Item temp = item.get(a) ;
			// Precondition: the slot already holds a list from its first load, or get(index) is
			// null here.
			listview_item.get(index).add( temp );
		}
		int language = pref.getInt("language", 0);
		// The fragment is told only when the page belongs to the language on screen; otherwise the
		// items wait in their slot until setText shows that language.
		if( language == index )
			fram.addData();
	}
}
