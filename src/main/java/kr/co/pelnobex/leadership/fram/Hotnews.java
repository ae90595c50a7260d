/*
 * Shows news items in a pull-to-refresh list and lets the host activity page more items in. The
 * host supplies the data through setXmlData. Pulling up at the end calls the host's Fram_Listener
 * with the current language. The host then calls addData when more rows are present, or
 * refreshDisable when none remain. The "language" preference picks the pull labels, and font size
 * changes are forwarded to the adapter. onCreateView and onActivityCreated must both run, and
 * setXmlData must be called, before onLanguage, addData or refreshDisable, since they use the
 * views, preferences and adapter.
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
import android.widget.ListView;

import java.util.ArrayList;

import kr.co.pelnobex.leadership.Hotnews_Activity;
import kr.co.pelnobex.leadership.R;
import kr.co.pelnobex.leadership.adapter.Hotnews_ListView_Adapter;
import kr.co.pelnobex.leadership.imagedownload.ImageFetcher;
import kr.co.pelnobex.leadership.item.Hotnews_Item;
import kr.co.pelnobex.leadership.pulltorefresh.PullToRefreshBase;
import kr.co.pelnobex.leadership.pulltorefresh.PullToRefreshListView;
import kr.co.pelnobex.leadership.util.Fram_Listener;

@SuppressLint("ValidFragment")
public class Hotnews extends Fragment{

    Hotnews_Activity activity;
    /**
     * The outer list given to setXmlData is shared with the adapter. addData takes no items and
     * only redraws, so new rows must already be in this same list.
     */
    ArrayList<ArrayList<Hotnews_Item>> listview_item;
    private PullToRefreshListView mPullRefreshListView;
    private ListView actualListView;
    Hotnews_ListView_Adapter adapter;
    SharedPreferences pref;
    /**
     * Language is the value sent to the host on each pull; fontsize is handed to every new
     * adapter.
     */
    int viewpager_index, Language, fontsize;
    boolean is_addData;
    Fram_Listener fram_listerner;
    private Resources res;
    ImageView top_btn;

    ImageFetcher mImageFetcher;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (Hotnews_Activity) getActivity();
		res = activity.getResources();
		pref = activity.getSharedPreferences();

		// The image loader, refresh callback and font size all come from the host, which must be a
		// Hotnews_Activity.
		mImageFetcher = activity.getImageFetcher();
		fram_listerner = activity.getFram_Listener();
		fontsize = activity.getFontSize();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		is_addData = false;
		setRetainInstance(true);
		View v = inflater.inflate(R.layout.hotnews_activity_fram, container, false);

		mPullRefreshListView = (PullToRefreshListView)v.findViewById(R.id.hotnews_listview);
		mPullRefreshListView.setOnRefreshListener(refreshListener);
		// Only pulling up from the end of the list triggers a load.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		actualListView = mPullRefreshListView.getRefreshableView();
		actualListView.setVerticalScrollBarEnabled(false);


		top_btn = (ImageView)v.findViewById(R.id.hotnews_top_btn);
		top_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Jumps to the first row only when there is data to show.
				if(listview_item!=null && listview_item.size()>0)
					actualListView.setSelection(0);
			} 
		});

		return v;
	}

 
	public void setText() {

	}


	// Pull labels: the base string id plus the language index selects the translation
	public void setXmlData(ArrayList<ArrayList<Hotnews_Item>> item) {
        // Needs onCreateView for mPullRefreshListView, and onActivityCreated for pref, activity,
        // mImageFetcher and fontsize. Label bases are 2 apart, so language must be 0 or 1; for
        // example, language 1 gives pull_to_refresh_pull_label_01 for the pull label.
        listview_item = item;
        int language = pref.getInt("language", 0);
        Language = language;
        mPullRefreshListView.setPullLabel(getResources().getString(R.string.pull_to_refresh_pull_label_00 + Language));
        mPullRefreshListView.setReleaseLabel(getResources().getString(R.string.pull_to_refresh_release_label_00 + Language));
        mPullRefreshListView.setRefreshingLabel(getResources().getString(R.string.pull_to_refresh_refreshing_label_00 + Language));
        // A language's first page may follow the other language's last one, which turned paging off.
        if(mPullRefreshListView.getMode() == PullToRefreshBase.Mode.DISABLED)
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        // Each call builds a fresh adapter over the given list, so the rows shown are replaced
        // wholesale.
        adapter = new Hotnews_ListView_Adapter(activity, R.layout.hotnews_listview_row, listview_item, mImageFetcher, language, fontsize);
		actualListView.setAdapter(adapter);
	}

	/**
	 * Needs setXmlData to have run first, since adapter is used without a null check. Only the
	 * labels and the adapter's language change; the rows stay.
	 */
	public void onLanguage() {
        int language = pref.getInt("language", 0);
        Language = language;
        mPullRefreshListView.setPullLabel(getResources().getString(R.string.pull_to_refresh_pull_label_00 + Language));
        mPullRefreshListView.setReleaseLabel(getResources().getString(R.string.pull_to_refresh_release_label_00 + Language));
        mPullRefreshListView.setRefreshingLabel(getResources().getString(R.string.pull_to_refresh_refreshing_label_00 + Language));
        if(mPullRefreshListView.getMode() == PullToRefreshBase.Mode.DISABLED)
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);

        adapter.setLanguage(language);
        adapter.notifyDataSetChanged();
	}

    /**
     * Re-enables pulling, ends the running refresh and redraws rows already added to the shared
     * list.
     */
    public void addData() {
        if(mPullRefreshListView.getMode() == PullToRefreshBase.Mode.DISABLED)
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        mPullRefreshListView.onRefreshComplete();
        adapter.notifyDataSetChanged();
    }
    /**
     * Stops the refresh before turning pulling off. Only setXmlData, onLanguage or addData turn it
     * back on.
     */
    public void refreshDisable() {
        mPullRefreshListView.onRefreshComplete();
        adapter.notifyDataSetChanged();
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    private PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // The refresh indicator keeps running until addData or refreshDisable calls
            // onRefreshComplete.
            fram_listerner.onItemClickIndex(Language);
        }
    };

    public void onFontSize(int size) {
        fontsize = size;
        // Font changes may arrive before setXmlData has built an adapter; the size is still stored
        // and used for the next adapter.
        if(adapter != null) {
            adapter.setFontSize(size);
            adapter.notifyDataSetChanged();
        }
    }


}
