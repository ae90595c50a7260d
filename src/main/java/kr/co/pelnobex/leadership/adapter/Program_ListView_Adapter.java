/*
 * Shows the program time items of one venue as list rows, each with a time column, the subtitle
 * and the title. Whether it is in QnA mode is read from the hosting BaseActivity once, and in that
 * mode the time column is hidden. The adapter is itself the click listener for every row. A click
 * reads the program id stored in the row's ItemWrapper and passes it, with this adapter's venue,
 * to Program_Schedule_Listener.
 */
package kr.co.pelnobex.leadership.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.co.pelnobex.leadership.BaseActivity;
import kr.co.pelnobex.leadership.R;
import kr.co.pelnobex.leadership.item.Program_Time_Item;
import kr.co.pelnobex.leadership.util.Program_Schedule_Listener;

/**
 * 대회일정 리스트뷰 
 * 
 */
public class Program_ListView_Adapter extends ArrayAdapter<Program_Time_Item> implements android.view.View.OnClickListener{
	ArrayList<Program_Time_Item> itemlist;
	int resource;
	BaseActivity activity;
	Program_Schedule_Listener fram_listener;
	int venue;
	boolean is_Qna;
		
	
	public Program_ListView_Adapter(Activity context, int resource,	List<Program_Time_Item> objects, int venue,Program_Schedule_Listener lis) {
		super(context, resource, objects);
		// The cast requires that the caller pass an ArrayList.
		this.itemlist = (ArrayList<Program_Time_Item>) objects;
		this.resource = resource;		
		// The context must be a BaseActivity, or this cast throws ClassCastException.
		this.activity = (BaseActivity)context;	
		this.fram_listener=lis;		
		this.venue=venue;
		// A snapshot taken at construction; later changes to the activity's is_qna_config do not
		// reach this adapter.
		this.is_Qna=activity.is_qna_config;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;

		final int INDEX = position;		
		Program_Time_Item item=this.itemlist.get(INDEX);
		ItemWrapper wrapper;

		if (row == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			row = inflater.inflate(resource, null);
			wrapper = new ItemWrapper(row);
			row.setTag(wrapper);
		} else {
			wrapper = (ItemWrapper) row.getTag();
		}
		
		//QnA 면 Time이 보이지 않게 함.
		if(is_Qna) wrapper.getLi().setVisibility(View.GONE);
		else{
			wrapper.getTime().setText(item.getTime());
			wrapper.getLi().setVisibility(View.VISIBLE);
		}
		
		// Reset on every bind, so a recycled row reports the item it shows now and not the one it
		// showed before.
		wrapper.setId(item.getProgramid());
		
		TextView contet= wrapper.getContent();		
		TextView title= wrapper.getTitle();
		// The item's subtitle goes into the title view, and its title goes into the content view
		// below.
		title.setText(item.getSubtitle());
		title.setSelected(true);		
		// An empty title hides the content line entirely; the else branch makes it visible again
		// because a recycled row may have been hidden.
		if(item.getTitle().equals("")){
			contet.setVisibility(View.GONE);
		}
		else{
			contet.setText(item.getTitle());
			contet.setSelected(true);
			contet.setVisibility(View.VISIBLE);
		}
		row.setOnClickListener(this);

		return row;
	}
	
	@Override
	public void onClick(View v) {
		Log.e("1111111111111111","1111111111111");
		
		ItemWrapper item=(ItemWrapper) v.getTag();
		// The row's tag is its ItemWrapper, whose id must be a decimal integer string. For
		// example, "12" calls onItemClickIndex(venue, 12), and a non-numeric id throws
		// NumberFormatException.
		fram_listener.onItemClickIndex(venue, Integer.parseInt(item.getId()));
		
	}

	public class ItemWrapper {
		View base;
		TextView title;
		TextView content;
		TextView time;
		LinearLayout li;
		TextView onclick;
		public String id;

		public ItemWrapper(View base) {
			this.base = base;
		}		
		
		TextView getTime() {
			if (time == null) {time = (TextView) base.findViewById(R.id.program_listview_layout_time);}
			return time;
		}	
		
		TextView getContent() {
			if (content == null) {content = (TextView) base.findViewById(R.id.program_listview_layout_content);	}
			return content;
		}	
		
		TextView getTitle() {
			if (title == null) {title = (TextView) base.findViewById(R.id.program_listview_layout_title);}
			return title;
		}		

		LinearLayout getLi() {
			if (li == null) {li = (LinearLayout) base.findViewById(R.id.li_program_listview_layout_time);}
			return li;
		}
		
		public String getId() {
			return id;
		}


		public void setId(String id) {
			this.id = id;
		}
	}
}
