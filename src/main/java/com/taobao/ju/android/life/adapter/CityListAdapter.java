/*
 * Backs a city list with sticky headers. Rows show city names with search matches in red and a
 * flag on the city named at construction, and headers group rows by the first character of each
 * city's sort key. addItems keeps the given list as the full set and appends it to the displayed
 * list. fuzzySearch passes both lists, the key and the highlight map to CityFuzzySearch, then
 * redraws and scrolls to the top. getView reads whatever highlight positions are left in the map,
 * keyed by city name.
 */
package com.taobao.ju.android.life.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.taobao.jusdk.model.CityItem;
import com.taobao.ju.android.jubiz.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import com.taobao.ju.android.common.util.CityFuzzySearch;

public class CityListAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

	private Context context;
	private String mLastName;
	/**
	 * 用于ListView效果上的展示
	 */
	private List<CityItem> mSortedCityList = new ArrayList<CityItem>();
	/**
	 * Holds the full list from the last addItems call and is handed to CityFuzzySearch together
	 * with the displayed list. Rows are drawn only from mSortedCityList.
	 */
	private List<CityItem> mAllCityList;
	private StickyListHeadersListView mListvew;

	// 模糊匹配的高亮显示
	private HashMap<Object, ArrayList<Integer>> highLightPosMap = new HashMap<Object, ArrayList<Integer>>();

	public CityListAdapter(Context ctx, StickyListHeadersListView listvew,
			String lastName) {
		context = ctx;
		mListvew = listvew;
		mLastName = lastName;
	}

	@Override
	public int getCount() {
		return mSortedCityList.size();
	}

	@Override
	public Object getItem(int position) {
		return mSortedCityList.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		CityItem city = mSortedCityList.get(position);
		CityItemHolder holder;
		
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.jhs_city_list_item, null);
			holder = new CityItemHolder();

			holder.cityText = (TextView)view.findViewById(R.id.jhs_SelectCity_text_city);
			
			holder.flagView = (ImageView)view.findViewById(R.id.jhs_SelectCity_text_flag);

			view.setTag(holder);

		}
		else{
			holder = (CityItemHolder)view.getTag();
		}
		
		SpannableStringBuilder styleName = new SpannableStringBuilder(
				city.getName());

		if (!highLightPosMap.isEmpty()) {
			ArrayList<Integer> highLightPos = highLightPosMap.get(city
					.getName());
			if (highLightPos != null) {
				// Each stored index colours one character. Example: positions [0, 2] for a
				// five-letter name make its first and third characters red. An index at or past
				// the name's length makes setSpan throw.
				for (int i = 0; i < highLightPos.size(); i++) {
					int pos = highLightPos.get(i);
					ForegroundColorSpan redSpan = new ForegroundColorSpan(
							Color.RED);
					styleName.setSpan(redSpan, pos, pos + 1,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}

		}

		holder.cityText.setText(styleName);
		
		// The match is on the name only, so two cities with the same name would both show the
		// flag.
		if(mLastName != null && mLastName.equals(city.getName())){
			holder.flagView.setVisibility(View.VISIBLE);
		}
		else{
			holder.flagView.setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		CityItem city = mSortedCityList.get(position);
		CityHeaderHolder holder;
		
		if (convertView == null) {
			holder = new CityHeaderHolder();
			
			convertView = LayoutInflater.from(context).inflate(
					R.layout.jhs_city_list_header, null);

			holder.indexText = (TextView)convertView.findViewById(R.id.jhs_SelectCity_tv_index);
			convertView.setTag(holder);
		}
		else{
			holder = (CityHeaderHolder)convertView.getTag();
		}
		// Hidden by default. The letter is shown whenever the row has a sort key, because the
		// pinned header may be built for any row of its letter group.
		holder.indexText.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(city.getSortKey())) {
			if(city.getSortKey().length() > 0){
				char s = city.getSortKey().charAt(0);
				holder.indexText.setText(Character.toString(s));
				holder.indexText.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		CityItem city = mSortedCityList.get(position);
		// The header id is the character code of the first character of the sort key. For example,
		// a key starting with 'b' gives 98, so consecutive rows with that first character share
		// one header. A null row or an empty key gives 0.
		return(city != null && !TextUtils.isEmpty(city.getSortKey()) && city.getSortKey().length() > 0) ? city
				.getSortKey().subSequence(0, 1).charAt(0) : 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		if (mSortedCityList != null) {
			int s=  mSortedCityList.size();
			for (int position = 0; position < s; position++) {
				CityItem city = mSortedCityList.get(position);
				if (city!=null&&city.getSortKey()!=null&&!TextUtils.isEmpty(city.getSortKey())) {
					// The upper-cased first character is compared as an int with sectionIndex. For
					// example, sectionIndex 66 ('B') returns the first row whose key starts with b
					// or B. -1 means no row starts with that character.
					int sortKey = city.getSortKey().toUpperCase().charAt(0);
					if (sortKey == sectionIndex) {
						return position;
					}
				}
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}
	
    public List<CityItem> getDatas() { 
        return mSortedCityList;
    }
	
	
	/**
	 * This does not notify the list view; call addItems or notifyDataSetChanged afterwards for the
	 * change to show.
	 */
	public void clearItems(){
		mSortedCityList.clear();
	}
	
	public void addItems(List<CityItem> items){
		if(null != items){
			mAllCityList = items;
			// Items are appended rather than replaced, so clearItems must come first or the
			// earlier cities appear twice.
			mSortedCityList.addAll(mAllCityList);
			this.notifyDataSetChanged();
		}
	}
	
	
	public void fuzzySearch(String key){
		CityFuzzySearch.fuzzySearchByKeywords(mSortedCityList, mAllCityList,
				key, highLightPosMap);

		this.notifyDataSetChanged();
		mListvew.setSelection(0);
	}
	
	
	class CityItemHolder{
		TextView cityText;
		ImageView flagView;
	}
	
	class CityHeaderHolder{
		TextView indexText;
	}
}
