/*
 * Shows the details of one program (title, time, venue, subtitle, content, and moderator and
 * speaker rows) beside a horizontal list of all programs in the stored language. itemlist is
 * indexed by language, then by position. scroll_index is the position shown and id is that
 * program's id, which setText looks up on creation and after a language change. Tapping a list row
 * swaps the details, and tapping a name sends a Speakers_Activity intent through the activity.
 * Tapping a file icon downloads a PDF on a PDF_File_DownLoad_Thread, whose result comes back
 * through PDFHandler and is opened in a viewer.
 */
package kr.co.pelnobex.leadership.fram;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.util.ArrayList;

import kr.co.pelnobex.leadership.Program_Activity2;
import kr.co.pelnobex.leadership.R;
import kr.co.pelnobex.leadership.Speakers_Activity;
import kr.co.pelnobex.leadership.adapter.Program2_ListView_Adapter;
import kr.co.pelnobex.leadership.item.DB_Program_Item;
import kr.co.pelnobex.leadership.item.Program_Speakers_Item;
import kr.co.pelnobex.leadership.util.PDF_File_DownLoad_Thread;

@SuppressLint("ValidFragment") public class Program2 extends Fragment implements
		View.OnClickListener, AdapterView.OnItemClickListener
{
	TextView txt_title;
	TextView txt_time;
	TextView txt_venue;
	TextView txt_moderator;
	TextView txt_speakers;
	LinearLayout val_moderatorlay;
	LinearLayout val_speakerslay;
	TextView val_title;
	TextView val_time;
	TextView val_venue;
	TextView val_content;
	TextView sub_sub_title;

	Program_Activity2 activity;
	SharedPreferences pref;

	ViewPager content_viewpager;

	Program2_ListView_Adapter adapter;

	HListView port_listview;

	/**
	 * Position, in itemlist.get(Language), of the program being shown; the click handlers read it
	 * to find that program.
	 */
	int scroll_index;
	int Language;
	/**
	 * Program id to show; -1 selects the first program in the list.
	 */
	int id;

	LayoutInflater inflater;

	ArrayList<ArrayList<DB_Program_Item>> itemlist;

	final static int pdf_msg = R.string.pdf_download_00;

	private Resources res;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		activity = (Program_Activity2) getActivity();
		res = activity.getResources();
		pref = activity.getSharedPreferences();
		Language = pref.getInt("language", 0);
		itemlist = activity.getItemList();
		id = activity.getProgramId();
		// setText must run before setAdapter, because setAdapter reads the scroll_index that
		// setText finds.
		setText();
		setAdapter();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		setRetainInstance(true);

		// Kept so that speaker rows can be inflated later, outside onCreateView.
		this.inflater = inflater;
		View v =
						inflater.inflate(R.layout.program_activity2_fram,
								container, false);
		txt_title = (TextView) v.findViewById(R.id.program2_txt_title);
		txt_time = (TextView) v.findViewById(R.id.program2_txt_time);
		txt_venue = (TextView) v.findViewById(R.id.program2_txt_venue);
		txt_moderator = (TextView) v.findViewById(R.id.program2_txt_moderator);
		txt_speakers = (TextView) v.findViewById(R.id.program2_txt_speakers);

		val_title = (TextView) v.findViewById(R.id.program2_val_title);
		val_time = (TextView) v.findViewById(R.id.program2_val_time);
		val_venue = (TextView) v.findViewById(R.id.program2_val_venue);

		val_moderatorlay =
						(LinearLayout) v
										.findViewById(R.id.program2_val_moderator_lay);
		val_speakerslay =
						(LinearLayout) v
										.findViewById(R.id.program2_val_speakers_lay);

		port_listview = (HListView) v.findViewById(R.id.program2_listview);
		// Clicks on the list reach onItemClick(AdapterView, ...) below.
		port_listview.setOnItemClickListener(this);

		sub_sub_title = (TextView) v.findViewById(R.id.program2_sub_sub_title);
		val_content = (TextView) v.findViewById(R.id.program2_val_content);
		return v;
	}

	public void setText()
	{
		Language = pref.getInt("language", 0);
		// Labels come from base string ids plus the language index, so each base must be followed
		// by consecutive strings for the other languages.
		txt_title.setText(res.getString(R.string.program2_val_title_00
						+ Language));
		txt_time.setText(res
						.getString(R.string.program2_val_time_00 + Language));
		txt_venue.setText(res.getString(R.string.info_location_00 + Language));
		txt_speakers.setText(res
						.getString(R.string.program2_val_speakers_00 + Language));
		txt_moderator.setText(res
						.getString(R.string.program2_val_moderator_00 + Language));

		// The old rows are removed first, or a language change would append a second set.
		val_speakerslay.removeAllViews();
		val_moderatorlay.removeAllViews();

		ArrayList<DB_Program_Item> temp_list = itemlist.get(Language);
		int size = temp_list.size();
		// Finds the first program whose id matches, or position 0 when id is -1. Example: id 42 at
		// position 3 gives scroll_index 3. With no match, scroll_index keeps its previous value,
		// and an empty list makes the get below throw.
		for (int i = 0; i < size; i++)
		{
			DB_Program_Item item = temp_list.get(i);
			if (id == -1 || id == item.getProgramid())
			{
				scroll_index = i;
				break;
			}
		}

		DB_Program_Item item = itemlist.get(Language).get(scroll_index);

		val_content.setText(item.getContent());
		val_title.setText(item.getTitle());
		sub_sub_title.setText(item.getSubtitle());
		val_time.setText(item.getDate() + ", " + item.getTime());
		val_venue.setText(item.getVenue());

		ArrayList<Program_Speakers_Item> moderatoritem =
						item.getModeratorlist();
		int m_size = moderatoritem.size();
		{
			for (int i = 0; i < m_size; i++)
			{
				View v =
								inflater.inflate(
										R.layout.program2_speakers_layout,
										null);
				TextView name =
								(TextView) v
										.findViewById(R.id.program2_speakers_layout_name);
				name.setText(moderatoritem.get(i).getSpeakersname());
				name.setSelected(true);

				// The tag is the moderator's index in the moderator list. speaker_onclick tells
				// moderators from speakers because this listener sits on the name view, not on the
				// row.
				name.setTag(i);
				name.setOnClickListener(speaker_onclick);
				Log.e("asdfasdf", moderatoritem.get(i).getAttached() + "11111111");
				// The file icon is shown and clickable only for entries with a non-empty
				// attachment; its tag carries the name and the attachment value for onClick.
				if (!moderatoritem.get(i).getAttached().equals(""))
				{
					ImageView file =
									(ImageView) v
													.findViewById(R.id.program2_speakers_layout_file);

					String[] filedata =
					{
							moderatoritem.get(i).getSpeakersname(),
							moderatoritem.get(i).getAttached() };
					file.setTag(filedata);

					file.setOnClickListener(this);
					file.setVisibility(View.VISIBLE);
				}
				val_moderatorlay.addView(v);
			}
		}

		ArrayList<Program_Speakers_Item> speakersitem = item.getSpeakerslist();
		{
			for (int i = 0; i < speakersitem.size(); i++)
			{
				Program_Speakers_Item spitem = speakersitem.get(i);
				View v =
								inflater.inflate(
										R.layout.program2_speakers_layout, null);
				TextView name =
								(TextView) v
										.findViewById(R.id.program2_speakers_layout_name);
				name.setText(spitem.getSpeakersname());
				name.setSelected(true);

				if (!spitem.getAttached().equals(""))
				{
					ImageView file =
									(ImageView) v
													.findViewById(R.id.program2_speakers_layout_file);
					String[] filedata =
					{
							spitem.getSpeakersname(),
							spitem.getAttached() };
					file.setTag(filedata);

					file.setOnClickListener(this);
					file.setVisibility(View.VISIBLE);
				}
				// Here the tag and the listener sit on the whole row, so speaker_onclick relies on
				// the row's id not being the name view's id to choose the speaker list.
				v.setTag(i);
				v.setOnClickListener(speaker_onclick);
				val_speakerslay.addView(v);
			}
		}

	}

	private void setAdapter()
	{
		// Built from the whole itemlist with the current position and language; setSelection then
		// scrolls the list to the program being shown.
		adapter =
						new Program2_ListView_Adapter(activity,
								R.layout.program2_scrollview_layout, itemlist,
								scroll_index, Language);
		port_listview.setAdapter(adapter);
		port_listview.setSelection(scroll_index);
	}

	public void onLanguage(int id)
	{
		// The id is stored before setText, which searches the newly selected language's list for
		// it.
		this.id = id;
		adapter.setLanguage(pref.getInt("language", 0));
		setText();
		// setText finds the same program in the new list, maybe at another position; the list
		// marks that row.
		adapter.setItem_Index(scroll_index);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Fills the detail views and rebuilds both row groups for the program at index in the current
	 * language, the same way setText does, and reports that program's id to the activity.
	 */
	private void onItemClick(int index)
	{
		DB_Program_Item item = itemlist.get(Language).get(index);
		this.id = item.getProgramid();
		activity.onItemClickIndex(id);
		val_content.setText(item.getContent());
		val_title.setText(item.getTitle());
		val_time.setText(item.getDate() + ", " + item.getTime());
		val_venue.setText(item.getVenue());
		this.sub_sub_title.setText(item.getSubtitle());

		val_moderatorlay.removeAllViews();
		ArrayList<Program_Speakers_Item> moderatoritem =
						item.getModeratorlist();
		int m_size = moderatoritem.size();
		{

			for (int i = 0; i < m_size; i++)
			{

				View v =
								inflater.inflate(
										R.layout.program2_speakers_layout,
										null);
				TextView name =
								(TextView) v
										.findViewById(R.id.program2_speakers_layout_name);
				name.setText(moderatoritem.get(i).getSpeakersname());
				name.setSelected(true);

				name.setTag(i);
				name.setOnClickListener(speaker_onclick);
				if (!moderatoritem.get(i).getAttached().equals(""))
				{
					ImageView file =
									(ImageView) v
													.findViewById(R.id.program2_speakers_layout_file);
					String[] filedata =
					{
							moderatoritem.get(i).getSpeakersname(),
							moderatoritem.get(i).getAttached() };
					file.setTag(filedata);

					file.setOnClickListener(this);
					file.setVisibility(View.VISIBLE);
				}
				val_moderatorlay.addView(v);
			}
		}
		// speaker_onclick and onClick look up the program through scroll_index, so it must match
		// the rows just built.
		scroll_index = index;

		val_speakerslay.removeAllViews();
		ArrayList<Program_Speakers_Item> speakersitem = item.getSpeakerslist();
		{
			for (int i = 0; i < speakersitem.size(); i++)
			{
				Program_Speakers_Item spitem = speakersitem.get(i);
				View v =
								inflater.inflate(
										R.layout.program2_speakers_layout, null);
				TextView name =
								(TextView) v
										.findViewById(R.id.program2_speakers_layout_name);
				name.setText(spitem.getSpeakersname());
				name.setSelected(true);

				if (!spitem.getAttached().equals(""))
				{
					ImageView file =
									(ImageView) v
													.findViewById(R.id.program2_speakers_layout_file);
					String[] filedata =
					{
							spitem.getSpeakersname(),
							spitem.getAttached() };
					file.setTag(filedata);

					file.setOnClickListener(this);
					file.setVisibility(View.VISIBLE);
				}
				v.setTag(i);
				v.setOnClickListener(speaker_onclick);
				val_speakerslay.addView(v);
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.program2_speakers_layout_file)
		{
			// Example: subtitle Keynote, program id 7 and name Speaker give Keynote_7_Speaker.pdf;
			// file[1] is the attachment value passed to the thread.
			String[] file = (String[]) v.getTag();
			String filename =
							itemlist.get(Language).get(scroll_index).getSubtitle() + "_"
											+ itemlist.get(Language).get(scroll_index).getProgramid()
											+ "_" + file[0] + ".pdf";
			// The dialog is shown before the thread starts, and PDFHandler dismisses it on either
			// outcome.
			activity.Dialog_Show();
			// The thread is held on the activity, and the handler clears it when the download ends.
			activity.pdf_download =
							new PDF_File_DownLoad_Thread(PDFHandler, file[1],
											filename);
			activity.pdf_download.start();
		}
	}

	/**
	 * A Handler created without a Looper handles its messages on the thread that constructs the
	 * fragment, so results posted by the download thread update views there. A what value of 1
	 * means success, with the file name in obj; any other value is treated as failure.
	 */
	Handler PDFHandler = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == 1)
			{
				String filename = (String) msg.obj;

				activity.pdf_download = null;

				activity.Dialog_Cancle();

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_DEFAULT);

				// The file is opened from alc/pdf in external storage, under the name built in
				// onClick.
				intent.setDataAndType(Uri.fromFile(new File(Environment
								.getExternalStorageDirectory() + "/alc/pdf/"
								+ filename)), "application/pdf");

				try
				{
					// If no app can view PDFs, startActivity throws and the same language-indexed
					// message as for a failed download is shown.
					startActivity(intent);

				} catch (Exception e)
				{
					Toast t =
									Toast
													.makeText(
																	activity,
																	activity.getResources()
																					.getString(
																									pdf_msg
																													+ Language),
																	Toast.LENGTH_LONG);
					t.show();
				}
			} else
			{
				activity.pdf_download = null;

				activity.Dialog_Cancle();

				Toast t =
								Toast.makeText(
												activity,
												activity.getResources()
																.getString(
																				pdf_msg
																								+ Language),
												Toast.LENGTH_LONG);
				t.show();
			}

		}
	};

	View.OnClickListener speaker_onclick = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			// The tag is the row's index within its list, set when the rows were built.
			int s_index = (Integer) v.getTag();
			ArrayList<DB_Program_Item> temp_list = itemlist.get(Language);
			int program_id = temp_list.get(scroll_index).getProgramid();

			Intent intent = new Intent(activity, Speakers_Activity.class);

			ArrayList<Program_Speakers_Item> speakersitem;
			int speaker_id;
			// Moderator names carry this listener on the name view, whose id matches here; speaker
			// rows carry it on the row itself, so they take the else branch.
			if (v.getId() == R.id.program2_speakers_layout_name)
			{
				speakersitem =
								temp_list.get(scroll_index).getModeratorlist();
				speaker_id = speakersitem.get(s_index).getSpeakersid();
				intent.putExtra("speaker_id", speaker_id);
			} else
			{
				speakersitem = temp_list.get(scroll_index).getSpeakerslist();
				speaker_id = speakersitem.get(s_index).getSpeakersid();
				intent.putExtra("speaker_id", speaker_id);
			}
			// type 1 and program_id are sent along with the speaker id, and the activity starts
			// the intent through onPendingIntent.
			intent.putExtra("type", 1);
			intent.putExtra("program_id", program_id);
			activity.onPendingIntent(intent);
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
					long id)
	{
		// scroll_index is set first, then the details are rebuilt, then the adapter is told which
		// row to mark and is redrawn.
		scroll_index = position;
		onItemClick(scroll_index);
		adapter.setItem_Index(scroll_index);
		adapter.notifyDataSetChanged();
	}

}
