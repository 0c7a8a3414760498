/*
 * Shows the user's saved search keywords in a list and hands a tapped or appended keyword to the
 * SearchListener given to createNewInstance. onViewCreated builds a HistoryManager and finds the
 * views. onActivityCreated then adds a clear-history footer before loadData sets the adapter, an
 * order older ListView versions require. HistoryManager keeps the keywords in one cache table,
 * under keys made of a prefix plus a slot index. Once ten slots are filled it reuses them as a
 * ring. Each of its methods opens the table and closes it in a finally block.
 */
package com.taobao.ju.android.ui.item;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.base.cache.AppCacheProvider;
import com.taobao.ju.android.common.base.cache.SimpleCache;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.widget.BaseListAdapter;
import com.taobao.ju.android.ui.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.ju.track.param.JParamBuilder;

import java.util.ArrayList;

public class SearchHistoryListFragment extends JuFragment {

	/**
	 * Table name that every HistoryManager method passes to AppCacheProvider.
	 */
	private final String TABLE_SEARCH_HISTORY = "search_history";

	/**
	 * Prefix joined with a slot index to form each cache key, for example "search_3".
	 */
	private static final String SEARCH_PRE = "search_";

	TextView tv_no_data;
	
	ListView lv_history;

	SearchListAdapter mSearchListAdapter;

	public HistoryManager mSearchHistoryManager;

	SearchListener mSearchListener;

	int size = 0;// 模拟循环队列的写入位置,从0开始,到10后归零

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.jhs_ac_search_history, null);
	}

	@Override
	public void onRetry() {
	}

	@Override
	protected void onJuActionBarUpdate(JuActionBar actionBar) {

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Created here so loadData and outside callers can use the public field once the view
		// exists.
		mSearchHistoryManager = new HistoryManager();
		tv_no_data = (TextView) view.findViewById(R.id.jhs_tv_no_data);
		lv_history = (ListView) view.findViewById(R.id.jhs_lv_history);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The footer must be added before loadData calls setAdapter.
		addFooter();
		loadData();
	}

	public void loadData() {
		ArrayList<String> histories = null;
		histories = mSearchHistoryManager.getLatestHistory(getActivity());
		// Reused across reloads, so repeated loadData calls keep a single adapter instance.
		if (mSearchListAdapter == null) {
			mSearchListAdapter = new SearchListAdapter(getActivity());
		}
		lv_history.setAdapter(mSearchListAdapter);
		// histories is null when the cache read threw an exception, so that case also shows the
		// empty text.
		if (histories != null && histories.size() > 0) {
			tv_no_data.setVisibility(View.GONE);
			lv_history.setVisibility(View.VISIBLE);
			// Cleared first so a reload replaces the rows instead of appending duplicates.
			mSearchListAdapter.clearItems();
			mSearchListAdapter.getData().addAll(histories);
			mSearchListAdapter.notifyDataSetChanged();
		} else {
			lv_history.setVisibility(View.GONE);
			tv_no_data.setVisibility(View.VISIBLE);
		}
		// position indexes adapter data directly, because the footer is added as non-selectable
		// and only keyword rows report clicks.
		lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (mSearchListener != null) {
					mSearchListener.onSearch(mSearchListAdapter.getData().get(
							position));
				}
				// The click is tracked with its position even when no listener is set.
				TrackFacade
						.click(view,
								JParamBuilder
										.make(UTCtrlParam.SEARCHHISTORY_LIST)
										.add(ParamType.PARAM_POS.getName(),
												position));
			}
		});
	}

	private void addFooter() {
		View footer = View.inflate(getActivity(),
				R.layout.jhs_ac_search_history_footer, null);
		footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));

		TextView clearHistory = (TextView) footer
				.findViewById(R.id.jhs_clear_history);
		clearHistory.setOnClickListener(new ClearHistoryClickListener(this));
		// Passing false makes the footer non-selectable, so it never reaches the item click
		// listener.
		lv_history.addFooterView(footer, null, false);
	}

	public class SearchListAdapter extends BaseListAdapter<String> {

		public SearchListAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder2 viewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jhs_li_search_history, null);
				viewHolder = new ViewHolder2();
				viewHolder.title = (TextView) convertView
						.findViewById(R.id.jhs_tv_keyword);
				viewHolder.addButton = (ImageView) convertView
						.findViewById(R.id.jhs_search_add);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder2) convertView.getTag();
			}
			viewHolder.title.setText(getData().get(position));
			// Set again on every bind because a recycled row may now show a different position.
			viewHolder.addButton.setOnClickListener(new AppendHistoryClickListener(this, position));
			return convertView;

		}

		public class ViewHolder2 {
			public TextView title;
			public ImageView addButton;
		}
	}

	public interface SearchListener {
		void onSearch(String content);

		void onAppend(String content);
	}

	/**
	 * This is the only place the listener is set, and onItemClick does nothing with it while it is
	 * null.
	 */
	public static SearchHistoryListFragment createNewInstance(Bundle bundle,
			SearchListener searchListener) {
		SearchHistoryListFragment instance = new SearchHistoryListFragment();
		instance.setArguments(bundle);
		instance.setSearchListener(searchListener);
		return instance;
	}

	private void setSearchListener(SearchListener searchListener) {
		this.mSearchListener = searchListener;
	}

	public class HistoryManager {

		/**
		 * Writes pKey into a slot. An existing match is rewritten in place, a new keyword takes
		 * the next free slot, and once ten are stored a slot is overwritten in ring order.
		 */
		public void saveHistory(Context activity, String pKey) {
			SimpleCache cache = null;
			try {
				cache =  AppCacheProvider.getAppData(activity,
						TABLE_SEARCH_HISTORY);
				ArrayList<String> latest = cache.getLatest(10);
				if (latest != null) {
					boolean isSaved = false;
					// Compares slots 0 to latest.size()-1 with pKey and stops at the first match.
					for (int i = 0; i < latest.size(); i++) {
						if (cache.get(SEARCH_PRE + i).equals(pKey)) {
							isSaved = true;
							Logger2.e("SearchHistoryListFragment",
									"Saved  remove  i=" + i);
							cache.remove(SEARCH_PRE + i);
							cache.put(SEARCH_PRE + i, pKey);
							break;
						}
					}
					if (!isSaved) {
						// With ten stored, size selects the slot to overwrite. For example, after
						// slot 9 is written size becomes 10, so the next new keyword resets it to
						// 0 and overwrites "search_0". size lives only in this fragment instance
						// and starts at 0.
						if (latest.size() >= 10) {
							if (size == 10) {
								size = 0;
							}
							Logger2.e("SearchHistoryListFragment",
									"notSaved  save  覆盖size=" + size);
							cache.put(SEARCH_PRE + size, pKey);
							size++;
						} else {
							// With fewer than ten stored, the next slot equals the count: three
							// stored means the keyword goes into "search_3".
							int real_size = latest.size();
							Logger2.e("SearchHistoryListFragment",
									"notSaved  save  i=" + real_size);
							cache.put(SEARCH_PRE + real_size, pKey);
						}
					}
				} else {
					// A null result is treated as an empty table, so the keyword takes slot 0.
					cache.put(SEARCH_PRE + 0, pKey);
				}
			} catch (Exception e) {
				// Any failure is logged and swallowed, so callers never see an exception.
				Logger2.e("JuFragment", e);
			}finally{
				if(cache!=null){
					cache.close();
				}
			}

		}

		/**
		 * Returns null if opening or reading the table threw an exception.
		 */
		public ArrayList<String> getLatestHistory(Context activity) {
			SimpleCache cache = null;
			ArrayList<String> latest=null;
			try {
				cache =  AppCacheProvider.getAppData(activity,
						TABLE_SEARCH_HISTORY);
				latest = cache.getLatest(10);
			} catch (Exception e) {
				Logger2.e("JuFragment", e);
			}finally{
				if(cache !=null){
					cache.close();
				}
			}
			return latest;
			
		}

		/**
		 * key is a raw cache key such as "search_2", not the keyword. Both paths return true.
		 */
		public boolean deleteHistory(Context activity, String key) {
			SimpleCache cache = null;
			try {
				cache =  AppCacheProvider.getAppData(activity,
						TABLE_SEARCH_HISTORY);
				cache.remove(key);
				return true;
			} catch (Exception e) {
				Logger2.e("JuFragment", e);
			}finally{
				if(cache !=null){
					cache.close();
				}
			}
			return true;

		}

		public void deleteAllHistory(final Context activity) {
			// Clearing is delegated to ClearHistoryTask, which is fired with the given context.
			new ClearHistoryTask(this, activity).fire(activity);
		}

	}

}
