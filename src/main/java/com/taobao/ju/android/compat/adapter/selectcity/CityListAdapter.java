/*
 * Backs the sticky-header city picker list. It keeps the full list handed to addItems and a
 * displayed list that every position-based method reads. fuzzySearch passes the displayed list,
 * the full list, the keywords and a highlight map to FuzzySearchUtil, then redraws and scrolls to
 * the top. getView paints the highlighted character positions red and flags the current city.
 * Header views, header ids and getPositionForSection all key off the first character of each
 * item's sort key, which is how IndexView jumps to a letter.
 */
package com.taobao.ju.android.compat.adapter.selectcity;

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

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.util.search.FuzzySearchUtil;
import com.taobao.jusdk.model.CityItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CityListAdapter extends BaseAdapter implements SectionIndexer,
        StickyListHeadersAdapter {

    class ItemViewHolder {
        TextView text;
        ImageView flag;
    }

    class HeaderViewHolder {
        TextView text;
    }

    private Context context;
    /**
     * Displayed rows. getCount, getItem, getView, the header methods and getPositionForSection all
     * index into this list.
     */
    private List<CityItem> mSortedCityList;
    /**
     * Set only by addItems, to the caller's list reference, and used as the source list for fuzzy
     * search.
     */
    private List<CityItem> mAllCityList;
    /**
     * Name of the current city; the row whose name equals it shows the flag image.
     */
    private String mLastName;
    private StickyListHeadersListView mListvew;
    /**
     * Maps a city name to the character indices in that name to colour; an empty map means no
     * search highlighting.
     */
    private HashMap<Object,ArrayList<Integer>> highLightPosMap; //高亮的节点位置
    

    public CityListAdapter(Context context, StickyListHeadersListView listview,
                           String currentCityName) {
        super();
        this.mSortedCityList = new ArrayList<CityItem>();
        this.highLightPosMap=new HashMap<Object,ArrayList<Integer>>();
        this.context = context;
        this.mListvew = listview;
        this.mLastName = currentCityName;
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
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;

        CityItem itemData = mSortedCityList.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.jhs_city_list_item, null);
            holder = new ItemViewHolder();
            holder.text = (TextView) convertView
                    .findViewById(R.id.jhs_SelectCity_text_city);
            holder.flag = (ImageView) convertView
                    .findViewById(R.id.jhs_SelectCity_text_flag);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        //模糊搜索结果高亮
        SpannableStringBuilder style=new SpannableStringBuilder(itemData.getName());
        if(!highLightPosMap.isEmpty()){
            ArrayList<Integer> poslist=highLightPosMap.get(itemData.getName());
            if(poslist != null){
                // Each index p colours the range [p, p+1). For example, indices 0 and 2 in a
                // three-character name colour its first and last characters. An index outside the
                // name makes setSpan throw.
                int end=0;
                for(int i=0;i<poslist.size();i++){
                    end = poslist.get(i);
                    style.setSpan(new ForegroundColorSpan(Color.RED),end,end+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        holder.text.setText(style);
        
        // The else branch hides the flag explicitly because recycled rows may still show it from
        // another city.
        if (mLastName != null && mLastName.equals(itemData.getName())) {
            holder.flag.setVisibility(View.VISIBLE);
        } else {
            holder.flag.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        // The sticky-header library asks for a header view for an item position, so the header is
        // built from that item's own sort key.
        CityItem itemData = mSortedCityList.get(position);

        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.jhs_city_list_header, null);
            holder.text = (TextView) convertView
                    .findViewById(R.id.jhs_SelectCity_tv_index);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The header is hidden by default. It is shown whenever the item has a sort key, because
        // the pinned header may be built for any item of its letter group.
        holder.text.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(itemData.getSortKey())
                && (itemData.getSortKey().length() > 0)) {
            char headerChar = itemData.getSortKey().charAt(0);
            holder.text.setText(Character.toString(headerChar));
            holder.text.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the char value of the first sort key character, so neighbouring items whose
        // keys share a first letter share one pinned header. For example, a key of the form "C 长 S
        // 沙" gives 'C', which is 67. A null or empty key throws here.
        return mSortedCityList.get(position).getSortKey().subSequence(0, 1).charAt(0);
    }

    /**
     * 获取已排序的列表
     */
    public List<CityItem> getDatas() {
        return mSortedCityList;
    }

    /**
     * 清除所有数据
     */
    public void clearItems() {
        // Only the displayed list is cleared. The full list and the highlight map are kept, and no
        // redraw is requested.
        mSortedCityList.clear();
    }

    /**
     * 添加元素
     *
     * @param datas
     */
    public void addItems(List<CityItem> datas) {
        if (datas != null) {
            // Rows are appended to the displayed list, so calling addItems twice without
            // clearItems shows both batches. The full-list reference is replaced each time.
            mAllCityList = datas;
            mSortedCityList.addAll(mAllCityList);
            notifyDataSetChanged();
        }
    }

    /**
     * 模糊查询
     *
     * @param keywords - 筛选文本
     */
    public void fuzzySearch(String keywords) {
        // This call must come after addItems, because mAllCityList is still null until then.
        FuzzySearchUtil.fuzzySearchByKeywords(mSortedCityList,mAllCityList,keywords,highLightPosMap);
        notifyDataSetChanged();
        //将搜索列表重置到第一行
        mListvew.setSelection(0);
    }


    /**
     * IndexView passes a letter char as the section int. The method scans linearly and returns the
     * first row whose uppercased sort key starts with that letter, skipping rows with no key. It
     * returns -1 when no row matches, which IndexView treats as no jump.
     */
    @Override
    public int getPositionForSection(int section) {
        if (mSortedCityList != null) {
            final int listSize = mSortedCityList.size();
            for (int i = 0; i < listSize; i++) {
                CityItem item = mSortedCityList.get(i);
                if (item == null || item.getSortKey() == null ||
                        TextUtils.isEmpty(item.getSortKey())) {
                    continue;
                }
                String sortString = item.getSortKey();
                char firstChar = sortString.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        // Sections are only used in the letter-to-position direction, so getSections and
        // getSectionForPosition return fixed values.
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

}
