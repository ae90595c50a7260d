/*
 * Lists news items for the selected language, taken from a list that holds one inner list per
 * language. Each row shows the title, prefixed by a formatted date when a publish time exists,
 * then the description rendered from HTML and a thumbnail loaded through ImageFetcher. Rows are
 * recycled, and each row's ItemWrapper caches its view lookups. setLanguage only changes which
 * inner list getCount and getView read, so the caller must refresh the list afterwards.
 */
package kr.co.pelnobex.leadership.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.pelnobex.leadership.R;
import kr.co.pelnobex.leadership.imagedownload.ImageFetcher;
import kr.co.pelnobex.leadership.item.Hotnews_Item;

public class Hotnews_ListView_Adapter extends ArrayAdapter<ArrayList<Hotnews_Item>>{
	ArrayList<ArrayList<Hotnews_Item>> itemlist;
	int resource;
	Activity activity;
	int language;
	int fontsize;
	SimpleDateFormat format;
	private ImageFetcher mImageFetcher;
		
	public Hotnews_ListView_Adapter(Activity context, int resource,	List<ArrayList<Hotnews_Item>> objects,
			ImageFetcher imageFetcher, int language, int fontsize) {
		super(context, resource, objects);
		// The cast requires the caller to pass an ArrayList; rows come from
		// itemlist.get(language), not from the outer list given to super.
		this.itemlist = (ArrayList<ArrayList<Hotnews_Item>>) objects;
		this.resource = resource;
		this.activity = context;
		this.language = language;
		this.fontsize = fontsize;
		this.mImageFetcher=imageFetcher;
		// Produces a four-digit year, two-digit month and two-digit day separated by dots.
		this.format=new SimpleDateFormat("yyyy.MM.dd");
	}

	public void setFontSize(int fontsize){
		this.fontsize = fontsize;
	}

	public int getCount() {
		// language must be a valid index into the outer list, or get throws.
		return itemlist.get(language).size();
	}
	
	public void setLanguage(int language){
		this.language = language;
	}
		
	@Override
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
		
		Hotnews_Item item=this.itemlist.get(language).get(INDEX);
		
		TextView title=wrapper.getTitle();
		if(item.getPubdate()!=null) {
			// The pubdate string holds seconds since the epoch, so it is multiplied by 1000 for
			// the milliseconds that Date expects. For example, "86400" becomes 86400000 ms, which
			// is one day after the epoch. A non-numeric string throws NumberFormatException.
			long temp=Long.parseLong(item.getPubdate())*1000L;
			Date date=new Date(temp);		
			title.setText("["+format.format(date)+"] "+item.getTitle());
		}
		else{
			title.setText(item.getTitle());
		}
		
		TextView content=wrapper.getContent();
		content.setText(Html.fromHtml(item.getDescription()));
		
		String img_url=item.getImage();
		ImageView img=wrapper.getThum_Img();
		// The fetcher is called only for a non-null, non-empty URL; otherwise a recycled row drops
		// the thumbnail it showed.
		if(img_url!=null && !img_url.equals("")){
			mImageFetcher.loadImage(img_url, img);
		} else {
			img.setTag(null);
			img.setImageDrawable(null);
		}

		return row;
	}

	/**
	 * Looks up each child view on first use only and keeps it, so later binds of a recycled row
	 * skip findViewById.
	 */
	class ItemWrapper {
		View base;
		ImageView img;
		TextView content;
		TextView title;
		
		public ItemWrapper(View base) {
			this.base = base;
		}
		
		ImageView getThum_Img() {
			if (img == null) {
				img = (ImageView) base.findViewById(R.id.hotnews_listview_row_thum_img);
			}
			return img;
		}	
		
		TextView getTitle() {
			if (title == null) {
				title = (TextView) base.findViewById(R.id.hotnews_listview_row_title);
			}
			return title;
		}	
		
		TextView getContent() {
			if (content == null) {
				content = (TextView) base.findViewById(R.id.hotnews_listview_row_content);
			}
			return content;
		}	
	}
}
