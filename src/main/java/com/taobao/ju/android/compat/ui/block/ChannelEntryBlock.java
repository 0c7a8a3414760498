/*
 * Builds a four-column grid of entry icons inside a page, loads the entry list through
 * MiscDataManager and opens an entry's action in a new activity when it is tapped. addToPage must
 * run first: it reads the city name, creates gridView and starts loadEntries. invalidate re-reads
 * the city from a JuItemListFragment and reloads. The city name is shared state that is copied
 * into each tapped entry's parameters. showEntries turns EntryData into EachIcon items for
 * ImageAdapter and hides the grid when there is nothing to show.
 */
package com.taobao.ju.android.compat.ui.block;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.JuItemListFragment;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.miscdata.JuPluginMiscType;
import com.taobao.ju.android.common.box.extra.EachIcon;
import com.taobao.ju.android.compat.ui.popup.ImageAdapter;
import com.taobao.ju.android.sdk.util.NumberParser;
import com.taobao.ju.android.compat.util.intent.IntentBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.ju.track.spm.SpmHelper;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.image.ImageLoaderProvider;
import com.taobao.jusdk.miscdata.MiscDataManager;
import com.taobao.jusdk.model.EntryData;
import com.taobao.jusdk.model.MiscType;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChannelEntryBlock implements PageBlock {

	MyGridView gridView;
	private ImageAdapter adapter;
	PageBlock.OnPageBlockEventListener listener;
	/**
	 * Starts as an empty string; addToPage and invalidate overwrite it, and each click copies it
	 * into the entry parameters under "city_name".
	 */
	String cityName = "";

	@Override
	public void addToPage(ViewGroup parent, Bundle params) {
		// If reading the bundle throws, for example because params is null, the error is logged
		// and a hosting Activity is finished with no grid built. When the context is not an
		// Activity, setup continues with the previous cityName.
		try {
			cityName = params.getString("city_name");
		} catch (Exception e) {
			Log.e("ChannelEntryBlock", "" + e.getMessage());
			Context context = parent.getContext();
			if (context != null && context instanceof Activity) {
				Activity temp = (Activity) context;
				if (temp != null) {
					temp.finish();
					return;
				}
			}
		}
		gridView = new MyGridView(parent.getContext());

		gridView.setBackgroundColor(parent.getContext().getResources()
				.getColor(R.color.jhs_white));
		// Four columns at a fixed height from jhs_pop_menu_height; the same spacing dimension is
		// used horizontally and vertically.
		gridView.setNumColumns(4);
		gridView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				(int) parent.getContext().getResources()
						.getDimension(R.dimen.jhs_pop_menu_height)));
		int padding = (int) parent.getContext().getResources()
				.getDimension(R.dimen.jhs_line_pop_menu);
		gridView.setHorizontalSpacing(padding);
		gridView.setVerticalSpacing(padding);
		gridView.setSelector(R.color.jhs_gray);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				// Items come from the ImageAdapter; a null item makes the tap do nothing.
				final EachIcon bean = (EachIcon) parent
						.getItemAtPosition(position);

				if (bean != null) {

					// The tracking builder carries the position, the title and the entry's own
					// click track params. The same builder then adds SPM data to the intent, so
					// the tracked click and the launched page share one set of values.
					JParamBuilder builder = JParamBuilder
							.make(UTCtrlParam.SHT_BTN_CATEGORY)
							.add(ParamType.PARAM_POS.getName(), position)
							.add(ParamType.PARAM_TITLE.getName(), bean.getTitle())
							.addAll(JTrackParams.getClickParams(bean.getTrackParams()))
							.build();

					UTExtSender.click(view, builder);

					// Writes into the entry's own parameter map, so getParameters must return a
					// non-null, mutable map. The current city is then sent with every launch.
					bean.getParameters().put("city_name", cityName);
					Intent intent = IntentBuilder.buildIntent(bean.getAction(),
							bean.getParameters());

					SpmHelper.addSpm(intent, builder);
					gridView.getContext().startActivity(intent);
				}

			}
		});
		parent.addView(gridView);
		// Loading starts only after the grid exists and is attached, because showEntries works on
		// gridView.
		loadEntries();
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void invalidate(final JuFragment fragment) {
		// Only a JuItemListFragment supplies a city; for any other fragment the current city is
		// kept, but the entries still reload.
		if (fragment instanceof JuItemListFragment) {
			cityName = ((JuItemListFragment) fragment).getCityName();
		}
		loadEntries();

	}

	@Override
	public void setOnPageBlockEventListener(
			PageBlock.OnPageBlockEventListener listener) {
		this.listener = listener;

	}

	private void loadEntries() {
		// The plugin build and the standalone app use different misc-data keys and listener
		// classes; both listeners receive this block.
		if (JuApp.isPlugin()) {
			MiscDataManager.getInstance(JuApp.getApp())
					.fetchData(JuPluginMiscType.LIFE_KEY_ENTRY,
							new PluginEntryDataListener(this));
		} else {
			MiscDataManager.getInstance(JuApp.getApp())
					.fetchData(MiscType.LIFE_KEY_ENTRY,
							new EntryDataListener(this));
		}
	}

	private void showEntries(ArrayList<EntryData> entries) {
		// A null or empty list hides the whole grid rather than leaving stale icons.
		if (entries == null || entries.size() == 0) {
			gridView.setVisibility(View.GONE);
			return;
		}
		ArrayList<EachIcon> popupMenuList = new ArrayList<EachIcon>();
		for (int i = 0; i < entries.size(); i++) {
			popupMenuList.add(new EachIcon(entries.get(i).trackId,
					entries.get(i).title, entries.get(i).trackName,
					entries.get(i).imageURL, entries.get(i).action,
					entries.get(i).parameters, entries.get(i).trackParams));
		}
		// The adapter is created once and reused, so later loads only replace its data.
		if (adapter == null)
			adapter = new ImageAdapter(gridView.getContext(),
					ImageLoaderProvider.getSharedPhenixImageLoader());
		gridView.setAdapter(adapter);
		adapter.setData(popupMenuList);
		gridView.setVisibility(View.VISIBLE);
	}

	private ArrayList<EntryData> parseEntries(Object data) {
		ArrayList<EntryData> ret = new ArrayList<EntryData>();
		// Expects a list of JSON objects and turns each one into an EntryData. A missing or
		// unparsable trackId stays 0; for example "abc" throws inside the try and is left as 0.
		List<JSONObject> entries = (List<JSONObject>) data;
		if (entries != null) {
			for (int i = 0; i < entries.size(); i++) {
				JSONObject obj = (JSONObject) entries.get(i);
				long trackId = 0;
				try {
					trackId = NumberParser.parseLong((String) obj
							.get("trackId"));
				} catch (Exception e) {

				}
				String title = (String) obj.get("title");
				String imageURL = (String) obj.get("imageURL");
				String action = (String) obj.get("action");
				String trackName = (String) obj.get("trackName");
				// The string fields and parameters are cast directly, so a JSON value of another
				// type throws ClassCastException.
				Map<String, String> params = (Map<String, String>) obj
						.get("parameters");
				JTrackParams trackParams = JTrackParams.create(obj);

				EntryData entryData = new EntryData(title, imageURL, action,
						params, trackId, trackName, trackParams);
				ret.add(entryData);
			}
		}
		return ret;
	}

	/**
	 * A plain GridView with the three standard constructors; its only override is onFocusChanged.
	 */
	static class MyGridView extends GridView {
		public MyGridView(Context context) {
			super(context);
		}

		public MyGridView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public MyGridView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
		}

		// Focus changes are not passed on to GridView on API level 18.
		@Override
		protected void onFocusChanged(boolean gainFocus, int direction,
				Rect previouslyFocusedRect) {
			// On API 18 the superclass call is skipped entirely, so GridView does no focus-change
			// handling there.
			if (Build.VERSION.SDK_INT != 18) {
				super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
			}
		}

	}
}
