/*
 * Lists the speakers of one language, where Language picks an inner list out of a list of
 * per-language lists and item_index marks the one row drawn as selected. getCount and getView both
 * read itemlist.get(Language), so switching language through setLanguage changes what rows show.
 * The setters do not notify the list, so the list only redraws when notified. Rows are recycled:
 * each row carries an ItemWrapper tag that looks up its child views on first use and keeps them.
 */
package kr.co.pelnobex.leadership.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.pelnobex.leadership.R;
import kr.co.pelnobex.leadership.imagedownload.ImageFetcher;
import kr.co.pelnobex.leadership.item.Speakers_Item;

public class Speaker_ListView_Adapter extends ArrayAdapter<Speakers_Item> {

	ArrayList<ArrayList<Speakers_Item>> itemlist;
	int resource;
	Activity activity;
	int item_index;
	int Language;
	private ImageFetcher mImageFetcher;

	public Speaker_ListView_Adapter(Activity context, int resource,
			ArrayList<ArrayList<Speakers_Item>> objects,
			ImageFetcher imageFetcher, int item_index, int Language) {
		// ArrayAdapter's own data is the inner list chosen here, so its inherited item lookups
		// stay on this language even after setLanguage. The count and rows come from itemlist
		// instead.
		super(context, resource, objects.get(Language));
		itemlist = objects;
		this.resource = resource;
		activity = context;
		this.item_index = item_index;
		this.Language = Language;

		mImageFetcher = imageFetcher;
	}

	@Override
	public int getCount() {
		// Follows the current language, e.g. Language 1 with five speakers gives five rows.
		return itemlist.get(Language).size();
	}

	public void setLanguage(int Language) {
		this.Language = Language;
	}
	
	public void setItem_Index(int item_index) {
		this.item_index = item_index;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	public class ItemWrapper {
		ImageView img;
		TextView name;
		TextView office;
		LinearLayout boby;
		/**
		 * Rewritten on every bind, since a recycled row can show a different position each time.
		 */
		int index;
		View base;

		public void setIndex(int index) {
			this.index = index;
		}

		public int getIndex() {
			return index;
		}

		public ItemWrapper(View base) {
			this.base = base;
		}

		/**
		 * Each finder searches the row once and keeps the view for later binds of the same row.
		 */
		ImageView getThum_Img() {
			if (img == null) {
				img = (ImageView) base
						.findViewById(R.id.speakers_scrollview_img);
			}
			return img;
		}

		TextView getName() {
			if (name == null) {
				name = (TextView) base
						.findViewById(R.id.speakers_scrollview_name);
			}

			return name;
		}

		TextView getOffice() {
			if (office == null) {
				office = (TextView) base
						.findViewById(R.id.speakers_scrollview_office);
			}

			return office;
		}

		LinearLayout getBody() {
			if (boby == null) {
				boby = (LinearLayout) base
						.findViewById(R.id.speaker_scroll_item_boby);
			}

			return boby;
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View row = convertView;
		final ItemWrapper wrapper;
		final int INDEX = position;

		if (row == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			row = inflater.inflate(resource, null);
			wrapper = new ItemWrapper(row);
			row.setTag(wrapper);

		} else {
			wrapper = (ItemWrapper) row.getTag();
		}

		// A reused row takes its new position here before the data is bound.
		wrapper.setIndex(INDEX);
		Speakers_Item item = itemlist.get(Language).get(INDEX);

		wrapper.getName().setText(item.getName());
		// The name view carries its row position as a tag.
		wrapper.getName().setTag(position);
		wrapper.getOffice().setText(item.getProfile());

		ImageView img = wrapper.getThum_Img();
		// Called on every bind, recycled rows included, so the image view always gets the current
		// speaker's image request.
		mImageFetcher.loadImage(item.getImage(), img, true);

		// Highlight the currently selected speaker
		if (item_index == INDEX) {

			// Both branches set a background, so a recycled row that was highlighted loses it.
			// With item_index 2, only row 2 gets the selected drawable.
			wrapper.getBody().setBackgroundResource(R.drawable.sub_btn_cate_s);

		} else

			wrapper.getBody().setBackgroundResource(R.drawable.sub_btn_cate);

		return (row);
	}
}
