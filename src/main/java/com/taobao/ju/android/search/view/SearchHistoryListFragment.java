/*
 * Shows saved search keywords in a recycler list backed by an app-data cache table, with a
 * clear-all footer row, and passes taps back to a SearchListener. onViewCreated builds the
 * SearchHistoryManager and finds the views, then onActivityCreated calls loadData, which reads up
 * to 10 entries through the manager and fills a RecyclerDataMap under two keys. The adapter
 * chooses each row type by the object's class: FooterClearObject gets the footer holder, anything
 * else a keyword row. The inner classes reach the fragment's listener and its rotating size
 * counter through the outer instance.
 */
package com.taobao.ju.android.search.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.base.cache.CacheManager;
import com.taobao.ju.android.common.base.cache.SimpleCache;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.common.widget.recycler.ViewType;
import com.taobao.ju.android.common.widget.recycler.ViewTypeSelector;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.search.recycler.SearchRecycler;
import com.taobao.ju.track.param.JParamBuilder;

import java.util.ArrayList;

public class SearchHistoryListFragment extends JuFragment {

	/**
	 * Data-map key for keyword rows, also given to SearchHistoryHolderCreator as that row type's
	 * key.
	 */
	public static final int KEY_SEARCH_HISTORY = 1;

	/**
	 * Data-map key for the single clear-all footer row, also given to FooterClearHolderCreator.
	 */
	public static final int KEY_SEARCH_CLEAR = 2;

	public RecyclerDataMap mDataMap;

	private final String TABLE_SEARCH_HISTORY = "search_history";
	/**
	 * Each cache entry is keyed by this prefix plus a slot number, such as search_0 for slot 0.
	 */
	private static final String SEARCH_PRE = "search_";

	public SearchHistoryManager mSearchHistoryManager;

	public SearchHistoryListFragment() {
	}

	public SearchRecycler lv_history;

	public SearchListAdapter mSearchListAdapter;

	public TextView tv_no_data;

	/**
	 * Next slot to overwrite once the history already holds 10 entries. It wraps from 10 back to
	 * 0, and because it lives on the fragment it starts at 0 for each new instance.
	 */
	public int size = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.jhs_ac_search_history, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		mSearchHistoryManager = new SearchHistoryManager();
		tv_no_data = (TextView) view.findViewById(R.id.jhs_tv_no_data);
		lv_history = (SearchRecycler) view.findViewById(R.id.jhs_lv_history);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onViewCreated in the fragment lifecycle, so the manager and views that
		// loadData uses are already set.
		loadData();
	}

	public void loadData() {
		ArrayList<String> listData = mSearchHistoryManager
				.getLatestHistory(getActivity());
		// The adapter and data map are built only on the first call, and later calls reuse both.
		if (mSearchListAdapter == null) {
			mSearchListAdapter = new SearchListAdapter(getActivity(), null);
			lv_history.setHasFixedSize(true);
			mDataMap = new RecyclerDataMap();
			mSearchListAdapter.setDataMap(mDataMap);
			lv_history.setAdapter(mSearchListAdapter);
		}
		// A null list comes from a failed cache read, and it is shown the same way as an empty
		// history.
		if (listData == null || listData.size() <= 0) {
			lv_history.setVisibility(View.GONE);
			tv_no_data.setVisibility(View.VISIBLE);
		} else {
			tv_no_data.setVisibility(View.GONE);
			lv_history.setVisibility(View.VISIBLE);
			mDataMap.addData(KEY_SEARCH_HISTORY, listData, true);
			// The footer is one marker object added after the keywords, so it renders as the last
			// row.
			ArrayList<FooterClearObject> clearList = new ArrayList<FooterClearObject>();
			clearList.add(new FooterClearObject());
			mDataMap.addData(KEY_SEARCH_CLEAR, clearList, true);
			mSearchListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The listener is kept only in a field and not in the arguments bundle, so an instance the
	 * framework rebuilds from its arguments has none. onClick checks for that.
	 */
	public static SearchHistoryListFragment createNewInstance(Bundle args,
			SearchListener searchLister) {
		SearchHistoryListFragment itemListFragment = new SearchHistoryListFragment();
		itemListFragment.setArguments(args);
		itemListFragment.setSearchListener(searchLister);
		return itemListFragment;
	}

	public SearchListener mSearchListener;

	private void setSearchListener(SearchListener listener) {
		this.mSearchListener = listener;
	}

	public static interface SearchListener {
		void onSearch(String search);

		void onAppend(String search);
	}

	@Override
	protected void onJuActionBarUpdate(ActionBarHelper juActionBar) {
	}

	public class SearchHistoryManager {

		final SearchHistoryListFragment fragment = SearchHistoryListFragment.this;

		/**
		 * Looks for the key in the slots numbered below the current entry count. On a match it
		 * removes that slot and writes the key back into it. Otherwise it fills the next free
		 * slot, or rotates through slots 0 to 9 once 10 entries exist.
		 */
		public void saveHistory(Context context, String key) {
			SimpleCache cache = null;
			try {
				cache = CacheManager.getAppData(context, TABLE_SEARCH_HISTORY);
				ArrayList<String> list = cache.getLatest(10);
				if (list != null) {
					boolean notSaved = true;
					int i;
					for (i = 0; i < list.size(); i++) {
						// Compares by slot name, so slots are assumed to be filled from 0 upward
						// without gaps.
						String c_key = cache.get(SEARCH_PRE + i);
						if (c_key.equals(key)) {
							JuLog.e("SearchHistoryListFragment", "Saved  remove  i=" + i);
							cache.remove(SEARCH_PRE + i);
							cache.put(SEARCH_PRE + i, key);
							notSaved = false;
							break;
						}
					}
					if (notSaved) {
						if (list.size() >=10) {
							// history is full: overwrite slots in rotation
							if (size == 10) {
								size = 0;
							}
							JuLog.e("SearchHistoryListFragment", "notSaved  save  覆盖size=" + size);
							// With size at 10 it is reset to 0 first, so the key lands in search_0
							// and size becomes 1.
							cache.put(SEARCH_PRE + size, key);
							size++;

						}else {
							JuLog.e("SearchHistoryListFragment", "notSaved  save  i=" + i);
							// The loop ran to the end, so i equals list.size(). With 3 saved
							// entries the key goes into search_3.
							cache.put(SEARCH_PRE + i, key);
						}
					}
				} else {
					// No readable list is treated as an empty history, so the first keyword takes
					// slot 0.
					int i = 0;
					cache.put(SEARCH_PRE + i, key);
				}
			} catch (Exception e) {
				// Any failure during the read or the writes is logged and the save is dropped.
				JuLog.e("JuFragment", e);
			} finally {
				// The cache is closed on every path, including after an exception.
				if (cache != null) {
					cache.close();
				}
			}
		}

		/**
		 * Returns at most 10 entries, or null if opening or reading the cache throws.
		 */
		public ArrayList<String> getLatestHistory(Context context) {
			SimpleCache cache = null;
			ArrayList<String> list = null;
			try {
				cache = CacheManager.getAppData(context, TABLE_SEARCH_HISTORY);
				list = cache.getLatest(10);
			} catch (Exception e) {
				JuLog.e("JuFragment", e);
			} finally {
				if (cache != null) {
					cache.close();
				}
			}
			return list;
		}

		/**
		 * Removes the key exactly as passed, with no prefix added, and returns true whatever
		 * happens.
		 */
		public boolean deleteHistory(Context context, String key) {
			SimpleCache cache = null;
			try {
				cache = CacheManager.getAppData(context, TABLE_SEARCH_HISTORY);
				cache.remove(key);
			} catch (Exception e) {
				JuLog.e("JuFragment", e);
			} finally {
				if (cache != null) {
					cache.close();
				}
			}
			return true;
		}

		public void deleteAllHistory(final Context context) {
			// The wipe runs off the UI thread (ClearHistoryTask). Only its onUIAfter touches views and the
			// data map.
			new ClearHistoryTask(this, context.getApplicationContext()).fire(context);
		}

	}

	public class SearchListAdapter extends BaseRecyclerAdapter implements
			ViewTypeSelector {

		private final Bundle mBundle;

		public SearchListAdapter(Context context, Bundle bundle) {
			super(context);
			this.mBundle = bundle;
			this.setViewTypeSelector(this);
		}

		final SearchHistoryListFragment fragment = SearchHistoryListFragment.this;

		ViewType searchHistoryType = new SearchHistoryHolderCreator(this, KEY_SEARCH_HISTORY,
				R.layout.jhs_li_search_history, 1);


		ViewType footerClearType = new FooterClearHolderCreator(this, KEY_SEARCH_CLEAR,
				R.layout.jhs_ac_search_history_footer, 1);

		@Override
		public ViewType getViewType(Object object) {
			if (object instanceof FooterClearObject) {
				return footerClearType;
			} else {
				return searchHistoryType;
			}
		}

		/**
		 * Returns the bundle given at construction, which loadData passes as null.
		 */
		@Override
		public Bundle getExtralBundle() {
			return mBundle;
		}

	}

	@Override
	public void onRetry() {
	}

	public class SearchHistoryViewHolder extends BaseViewHolder<String>
			implements OnClickListener {
		public TextView title;
		public ImageView addButton;

		public int index = 0;

		final SearchHistoryListFragment fragment = SearchHistoryListFragment.this;

		public String search;

		public SearchHistoryViewHolder(Context context, View itemView) {
			super(context, itemView);
			if (itemView != null) {
				title = (TextView) itemView.findViewById(R.id.jhs_tv_keyword);
				addButton = (ImageView) itemView.findViewById(R.id.jhs_search_add);
				itemView.setOnClickListener(this);
			}
		}

		/**
		 * Stores the keyword and position for onClick and click tracking. The append button gets a
		 * new listener on every bind because holders are reused across positions.
		 */
		@Override
		public void bind(String object, int position) {
			this.search = object;
			this.index = position;
			title.setText(search);
			addButton.setOnClickListener(new HistoryAppendClickListener(this));
		}


		/**
		 * A tap on the whole row starts a search for this keyword and logs the row's position.
		 */
		@Override
		public void onClick(View v) {
			if (mSearchListener != null) {
				mSearchListener.onSearch(search);
			}
			JUT.click(
					v,
					JParamBuilder.make(UTCtrlParam.SEARCHHISTORY_LIST).add(
							ParamType.PARAM_POS.name, index), true);
		}
	}

	public class FooterClearViewHolder extends BaseViewHolder<FooterClearObject> implements OnClickListener {

		public TextView textView;

		final SearchHistoryListFragment fragment = SearchHistoryListFragment.this;

		public FooterClearViewHolder(Context context, View itemView) {
			super(context, itemView);
			if (itemView != null) {
				textView = (TextView)itemView.findViewById(R.id.jhs_clear_history);
			}
		}

		/**
		 * The clear action is wired to the text view on every bind, not to the whole row.
		 */
		@Override
		public void bind(FooterClearObject o, int position) {
			if (textView != null) {
				textView.setOnClickListener(new ClearHistoryClickListener(this));
			}
		}

		/**
		 * The constructor never registers this holder as a listener, so clearing goes only through
		 * the listener set in bind.
		 */
		@Override
		public void onClick(View v) {

		}
	}

	/**
	 * An empty marker whose class alone selects the footer row type.
	 */
	public class FooterClearObject {
		public String name;
	}

}
