/*
 * Shows a one-column list of items whose ids arrive as the "ids" string-list extra on the host
 * activity's intent. Items load once when the activity is created and again on every
 * pull-to-refresh. A background task fetches the items, keeps only the JuItemSummary entries and
 * installs a fresh adapter. Tapping a row opens the item detail page with the item's ids and
 * tracking data.
 */
package com.taobao.ju.android.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.ParallelTask;
import com.taobao.ju.android.ui.item.NumberTipListView;
import com.taobao.ju.android.ui.item.adapter.ItemAdapterFactory;
import com.taobao.ju.android.ui.item.adapter.ItemBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SimpleItemListFragment extends JuFragment {

	private ArrayList<String> ids = new ArrayList<String>();
	private NumberTipListView mListView;
	private PullRefreshLayout mRefreshLayout;
	private TextView emptyText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaces the empty initial list. The result is null when the extra is absent, and
		// loadItems handles that case.
		ids = getActivity().getIntent().getStringArrayListExtra("ids");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.jhs_item_list_fragment, container, false);

		mRefreshLayout = (PullRefreshLayout) root.findViewById(R.id.jhs_pulltorefresh_lv);
		mListView = (NumberTipListView) root.findViewById(R.id.jhs_listview);
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The same listener is also handed to each adapter built in loadItems.
		mListView.setOnItemClickListener(onItemClickListener);
		mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadItems();
			}
		});

		// Inflated without a parent. loadItems sets its text when there are no ids to load.
		View emptyView = View.inflate(getActivity(), R.layout.jhs_emptyview_simple_list, null);
		emptyText = (TextView) emptyView.findViewById(R.id.jhs_empty_content);
		mListView.setEmptyView(emptyView);
		loadItems();
	}

	@Override
	protected void onJuActionBarUpdate(ActionBarHelper actionBar) {
	}

	@Override
	public void onRetry() {
	}

	private void loadItems() {
		// With a null or empty id list, no request is made, the failure text is shown and the
		// refresh spinner is stopped.
		if (ids ==null || ids.size() <= 0) {
			emptyText.setText("亲，获取数据失败!");
			mRefreshLayout.setRefreshing(false);
			return;
		}
		// The given items, asked of the server by id as the browsing history asks.
		new ParallelTask<List<MixType>>() {
			@Override
			protected void onUIBefore() throws GenericException {
			}

			@Override
			protected List<MixType> onDoAsync() throws GenericException {
				// Runs off the UI thread and passes the fixed string "7002" together with the
				// whole id list.
				return new OptionItemBusiness(getActivity(), null).getOptionItemsSync("7002", ids);
			}

			@Override
			protected void onUIAfter(List<MixType> result) throws GenericException {
				// The spinner is stopped before the detach check, so it stops even when the result
				// is then dropped.
				mRefreshLayout.setRefreshing(false);
				if (getActivity() == null) {
					return;
				}
				// A new adapter is built on every load, so a refresh replaces the rows instead of
				// appending to them.
				ItemBaseAdapter adapter = ItemAdapterFactory.createItemAdapter(getActivity(),
						ItemAdapterFactory.AdapterType.ONE_COLUMN_SMALL, onItemClickListener);
				List<JuItemSummary> items = new ArrayList<JuItemSummary>();
				// A null result gives an empty list, which shows the empty view. Entries of other
				// MixType kinds are dropped, so three results containing one non-summary give two
				// rows.
				for (int i = 0; result != null && i < result.size(); i++) {
					if (result.get(i) instanceof JuItemSummary) {
						items.add((JuItemSummary) result.get(i));
					}
				}
				adapter.addData(items);
				mListView.setAdapter(adapter);
			}
		}.fire();
	}

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Rows are the items' summaries, and null rows are ignored. When baseinfo or one of its
			// fields is missing, that extra is put as null rather than left out, so the detail
			// page always receives all keys.
			JuItemSummary itemMO = (JuItemSummary) parent.getItemAtPosition(position);
			if (itemMO != null) {
				Bundle bundle = new Bundle();
				bundle.putString("ju_id", itemMO.baseinfo != null && itemMO.baseinfo.juId != null ? itemMO.baseinfo.juId : null);
				bundle.putString("item_id", itemMO.baseinfo != null && itemMO.baseinfo.itemId != null ? itemMO.baseinfo.itemId : null);
				// The item's track parameters go through JuUserTrack, and the returned
				// serializable value is what reaches the detail page.
				bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(), JuUserTrack.updateNextAndGetSerializableDetailExposeParams(itemMO.trackParams));
				bundle.putString(ParamType.PARAM_SELLER_ID.getName(),
						itemMO.baseinfo != null && itemMO.baseinfo.sellerId != null ? itemMO.baseinfo.sellerId : null );
				JuNavigator.from(getActivity()).withExtras(bundle).toUri("jhs://go/ju/item_detail");
			}
		}
	};
}
