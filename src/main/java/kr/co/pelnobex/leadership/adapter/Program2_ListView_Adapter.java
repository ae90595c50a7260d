/*
 * Lists program items for the selected language from one inner list per language, showing each
 * item's title and date. The row whose position equals item_index gets the selected background and
 * every other row the normal one. setLanguage and setItem_Index only store values, so the list
 * must be refreshed before rows show the change.
 */
package kr.co.pelnobex.leadership.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.pelnobex.leadership.R;
import kr.co.pelnobex.leadership.item.DB_Program_Item;

/**
 * 대회일정 2단 리스트뷰 
 */
public class Program2_ListView_Adapter extends ArrayAdapter<DB_Program_Item> {
	ArrayList<ArrayList<DB_Program_Item>> itemlist;
	int resource;
	int item_index;
	Activity activity;
	int Language;
	
	public Program2_ListView_Adapter(Activity context, int resource, ArrayList<ArrayList<DB_Program_Item>> objects, int item_index , int Language) {
		// super only receives the inner list of the starting language; later language changes
		// reach getCount and getView through itemlist instead.
		super(context, resource, objects.get(Language));
		this.itemlist=objects;
		this.resource = resource;
		this.activity = context;
		this.item_index = item_index; 
		this.Language = Language;
	}

	@Override 
	public int getCount() {
		return itemlist.get(Language).size();
	}
	
	public void setLanguage(int Language){
		this.Language = Language;
	}
	
	public void setItem_Index(int item_index){
		this.item_index= item_index;
	}
		
	@Override
	public long getItemId(int position){
		// The row id is simply the position.
		return position;
	}
	  
	@Override
	public int getViewTypeCount( ) {
		return 3;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View row = convertView;
		ItemWrapper wrapper;

		final int INDEX = position;		

		if (row == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			row = inflater.inflate(resource, null);
			wrapper = new ItemWrapper(row);
			row.setTag(wrapper);
		} else {
			wrapper = (ItemWrapper) row.getTag();
		}
		// Stored on every bind so that code holding a recycled row's tag can read the position the
		// row shows now.
		wrapper.setIndex(INDEX);

		DB_Program_Item item=itemlist.get(Language).get(INDEX);
		wrapper.getTitle().setText(item.getTitle());
		wrapper.getContent().setText(item.getDate());
		
		// Both branches set a background because a recycled row may still carry the selected one.
		// With item_index 2, only row 2 gets sub_btn_cate_s; a value matching no position
		// highlights no row.
		if(item_index==INDEX) wrapper.getBody().setBackgroundResource(R.drawable.sub_btn_cate_s);
		else wrapper.getBody().setBackgroundResource(R.drawable.sub_btn_cate);
		
		return row;
	}
	
	public class ItemWrapper {
		LinearLayout body;
		View base;
		TextView title;
		TextView content;
		int index;
		
		public void setIndex(int index){
			this.index =index;
		}
		
		public int getIndex(){
			return index;
		}
		
		public ItemWrapper(View base) {
			this.base = base;
		}
		
		
		TextView getTitle() {
			if (title == null) {title = (TextView) base.findViewById(R.id.program2_scrollview_title);}
			return title;
		}	
		
		TextView getContent() {
			if (content == null) {content = (TextView) base.findViewById(R.id.program2_scrollview_date);}
			return content;
		}	
		
		LinearLayout getBody() {
			if (body == null) {body = (LinearLayout) base.findViewById(R.id.program2_scrollview_body);}
			return body;
		}		
		
	}
}
