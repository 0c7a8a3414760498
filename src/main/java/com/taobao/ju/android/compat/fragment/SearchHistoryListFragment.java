/*
 * Shows up to ten stored search keywords in a list and lets the user rerun one, append one, or
 * clear them all. onViewCreated creates a SearchHistoryManager and finds the views.
 * onActivityCreated then adds the clear footer before loadData reads history and sets the adapter,
 * since older ListView versions accept footers only before setAdapter. Row taps and each row's add
 * icon pass the keyword to the SearchListener given to createNewInstance. SearchHistoryManager
 * keeps the words in an app-data SimpleCache table under keys "search_" plus a slot index, opening
 * and closing the cache on every call.
 */
package com.taobao.ju.android.compat.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.akita.ui.adapter.AkBaseAdapter;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.base.cache.SimpleCache;
import com.taobao.jusdk.base.cache.SimpleCacheProvider;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.util.ArrayList;

public class SearchHistoryListFragment extends JuFragment {

	ListView lv_history;

	TextView tv_no_data;
	SearchListAdapter mSearchListAdapter;
	public SearchHistoryManager mSearchHistoryManager;
    SearchListener mSearchListener;

	/**
	 * Save, read and clear all open this one table name, so they work on the same store.
	 */
	private final String TABLE_SEARCH_HISTORY = "search_history";

	/**
	 * Next slot to overwrite once ten words are stored. It lives on the fragment, so it starts at
	 * 0 for each new instance and cycles through search_0..search_9.
	 */
	int size = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.jhs_ac_search_history, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		mSearchHistoryManager = new SearchHistoryManager();
		tv_no_data = (TextView) view.findViewById(R.id.tv_no_data);
		lv_history = (ListView) view.findViewById(R.id.lv_history);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		addFooter();
		loadData();
	}

	@Override
	protected void onJuActionBarUpdate(JuActionBar actionBar) {
	}

	/**
	 * Reads history on the calling thread and reuses one adapter across calls. A null or empty
	 * result shows tv_no_data and leaves the adapter's previous items in place, only hidden.
	 */
	public void loadData() {
		ArrayList<String> list = mSearchHistoryManager
				.getHistory(getActivity());

		if(mSearchListAdapter == null){
			mSearchListAdapter = new SearchListAdapter(getActivity());	
		}
		
		lv_history.setAdapter(mSearchListAdapter);
		
		if (list != null && list.size() > 0) {
			tv_no_data.setVisibility(View.GONE);
			lv_history.setVisibility(View.VISIBLE);
			// Clearing first keeps repeated loadData calls from duplicating keywords.
			mSearchListAdapter.clearItems();
			mSearchListAdapter.getData().addAll(list);
			mSearchListAdapter.notifyDataSetChanged();
		} else {
			lv_history.setVisibility(View.GONE);
			tv_no_data.setVisibility(View.VISIBLE);
		}

		// The footer was added as not selectable, so taps on it never reach this listener, and
		// position indexes getData directly.
		lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (mSearchListener != null) {
					mSearchListener.onSearch(mSearchListAdapter.getData()
							.get(position));
				}
				UTExtSender.click(view, JParamBuilder.make(UTCtrlParam.SEARCHHISTORY_LIST)
						.add(ParamType.PARAM_POS.getName(), position));
			}

		});

	}

	public class SearchListAdapter extends AkBaseAdapter<String> {

		public SearchListAdapter(Context context) {
			super(context);
		}

		public class ViewHolder {
			public TextView keywordView;
			public ImageView addView;
		}

		/**
		 * A row layout is inflated once and its views are cached in the tag; recycled rows only
		 * rebind text and listener.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jhs_li_search_history, null);
				holder = new ViewHolder();
				holder.keywordView = (TextView) convertView
						.findViewById(R.id.tv_keyword);
				holder.addView = (ImageView) convertView
						.findViewById(R.id.search_add);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.keywordView.setText(getData().get(position));
			// A new listener is set on every bind so the captured position matches the row now
			// shown in this recycled view.
			holder.addView.setOnClickListener(new AdapterView.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mSearchListener != null) {
                        mSearchListener.onAppend(mSearchListAdapter.getData()
                                .get(position));
					}

				}
			});

			return convertView;
		}

	}

	private static final String SEARCH_PRE = "search_";

	/**
	 * Each method opens the table, works on it and closes it in finally. Exceptions are printed
	 * and swallowed, so callers get no failure signal beyond a null from getHistory.
	 */
	public class SearchHistoryManager {

		/**
		 * Looks for an equal word in slots search_0 up to the count from getLatest(10). Example:
		 * with three stored words, a new word goes to search_3, while a word equal to search_1 is
		 * removed and put back under search_1.
		 */
		public void saveSearchWord(Context cnt, String word) {
			SimpleCache dc = null;
			try {
				dc = SimpleCacheProvider.getAppData(cnt, TABLE_SEARCH_HISTORY);
				
				ArrayList<String> versions = dc.getLatest(10);
				if (versions != null) {
					boolean putFlag = true;
					for (int j = 0; j < versions.size(); j++) {

						if (dc.get(SEARCH_PRE + j).equals(word)) {
							dc.remove(SEARCH_PRE + j);
							dc.put(SEARCH_PRE + j, word);
							putFlag = false;
							break;
						}
					}
					if (putFlag) {
						if (versions.size() >= 10) {
							// Example: size 9 writes search_9 and becomes 10; the next new word
							// resets it to 0 and overwrites search_0.
							if (size == 10) {
								size = 0;
							}
							dc.put(SEARCH_PRE + size, word);
							size++;
						} else {
							dc.put(SEARCH_PRE + versions.size(), word);
						}
					}
					// 查找不允许重复key
				} else {
					// A null from getLatest is treated as an empty table, so the first word takes
					// slot 0.
					dc.put(SEARCH_PRE + 0, word);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (dc != null) {
					dc.close();
					dc = null;
				}
			}

		}

		/**
		 * Returns null, not an empty list, when opening or reading the cache throws.
		 */
		public ArrayList<String> getHistory(Context cnt) {
			ArrayList<String> versions = null;
			SimpleCache dc = null;
			try {
				dc = SimpleCacheProvider.getAppData(cnt, TABLE_SEARCH_HISTORY);
				versions = dc.getLatest(10);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (dc != null) {
					dc.close();
					dc = null;
				}
			}
			return versions;
		}

		/**
		 * Removal runs off the main thread and this returns at once, so a getHistory made right
		 * after may still see the old words.
		 */
		public void clearHistory(final Context cnt) {
			new AsyncTask<Context, String, String>() {
				protected String doInBackground(Context... params) {
					SimpleCache dc = null;
					try {
						dc = SimpleCacheProvider.getAppData(cnt,
								TABLE_SEARCH_HISTORY);
						dc.removeAll();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (dc != null) {
							dc.close();
							dc = null;
						}
					}

					return null;
				}

			}.execute();

		}

	}

	private void addFooter() {
		View footerView = View.inflate(getActivity(),
				R.layout.jhs_ac_search_history_footer, null);
		footerView
				.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

		TextView clearHisText = (TextView) footerView
				.findViewById(R.id.clear_history);
		clearHisText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				UTExtSender.click(v, JParamBuilder.make(UTCtrlParam.SEARCHHISTORY_DELETE));
				
				if (mSearchHistoryManager != null) {
					mSearchHistoryManager.clearHistory(getActivity());
				}

				// loadData, which onActivityCreated calls right after addFooter, has set the
				// adapter by the time the footer can be clicked. The list is emptied at once
				// without waiting for the background removal.
				mSearchListAdapter.clearItems();
				mSearchListAdapter.notifyDataSetChanged();

				lv_history.setVisibility(View.GONE);
				tv_no_data.setVisibility(View.VISIBLE);



			}

		});

		lv_history.addFooterView(footerView, null, false);
	}

	/**
	 * The listener is kept only in a field and is not part of args.
	 */
	public static SearchHistoryListFragment createNewInstance(Bundle args,SearchListener searchListener) {
		SearchHistoryListFragment fragment = new SearchHistoryListFragment();
		fragment.setArguments(args);
		fragment.setSearchListener(searchListener);
		return fragment;
	}

	@Override
	public void onRetry() {

	}

	private void setSearchListener(SearchListener SearchListener) {
		this.mSearchListener = SearchListener;
	}

	/**
	 * onSearch gets a keyword tapped in the list; onAppend gets the keyword whose add icon was
	 * tapped.
	 */
	public interface SearchListener {
		void onSearch(String keyword);

        void onAppend(String s);
    }
}
