/*
 * Lists the speakers of the language chosen by Language out of a list of per-language lists. Each
 * row is bound with the speaker's image, name and profile. The outer list is what ArrayAdapter
 * holds, while getCount and getView index into itemlist.get(Language), so the shown rows follow
 * the current language. Rows are recycled through an ItemWrapper tag that finds each child view
 * once. setLanguage only switches the index and leaves redrawing to whoever notifies the list.
 */
package kr.co.pelnobex.leadership.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.pelnobex.leadership.R;
import kr.co.pelnobex.leadership.imagedownload.ImageFetcher;
import kr.co.pelnobex.leadership.item.Speakers_Item;

public class Speaker_List_ListView_Adapter extends ArrayAdapter<ArrayList<Speakers_Item>>
{

	ArrayList<ArrayList<Speakers_Item>> itemlist;
	int resource;
	Activity activity;
	int Language;
	private ImageFetcher mImageFetcher;
	

	public Speaker_List_ListView_Adapter(Activity context, int resource,
			ArrayList<ArrayList<Speakers_Item>> objects, ImageFetcher imageFetcher, int Language) {
		// The superclass gets the outer list, so ArrayAdapter's inherited getItem(position)
		// returns a whole language list, not a speaker.
		super(context, resource, objects);
		itemlist = objects;
		this.resource = resource;
		activity = context;
		this.Language = Language;

		mImageFetcher = imageFetcher;
	}

	// Rows come from the speaker list of the current language
	@Override
	public int getCount() {
		return itemlist.get(Language).size();
	}
	
	/**
	 * Does not call notifyDataSetChanged, so the list keeps its old rows until notified.
	 */
	public void setLanguage(int Language)
	{
		this.Language = Language;
	}

	class ItemWrapper {
		ImageView img;
		TextView name;
		TextView office;
		View base;

		public ItemWrapper(View base) {
			this.base = base;
		}

		/**
		 * Looked up on first use and kept, so recycled rows skip the view search.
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

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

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

		// Position indexes the current language's list. With Language 0 holding three speakers,
		// rows 0 to 2 map to those speakers.
		Speakers_Item item = itemlist.get(Language).get(INDEX);
		wrapper.getName().setText(item.getName());
		// The name view carries its row position as a tag.
		wrapper.getName().setTag(position);
		wrapper.getOffice().setText(item.getProfile());

		ImageView img = wrapper.getThum_Img();
		// An empty image path skips the load and empties a recycled row's image view.
		if(!item.getImage().equals("")) mImageFetcher.loadImage(item.getImage(), img, true);
		else { img.setTag(null); img.setImageDrawable(null); }

		return (row);
	}
}
