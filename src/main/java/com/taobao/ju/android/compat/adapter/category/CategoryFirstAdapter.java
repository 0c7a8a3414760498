/*
 * Shows top-level categories as list rows with an icon looked up from the category id, the name,
 * and an arrow only when the category has children. One selected position, starting at 0, paints
 * its row white and every other row in the unselected color. setNowSelectPosition moves the
 * selection and setDataList replaces the rows and returns the selection to the first row; both
 * call notifyDataSetChanged so the list redraws. getSelectedCategory reads the row at the
 * selection, and onDestory empties and drops the data.
 */
package com.taobao.ju.android.compat.adapter.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.util.icon.CategoryIcons;
import com.taobao.jusdk.model.CategoryMO;

import java.util.ArrayList;
import java.util.List;

public class CategoryFirstAdapter extends BaseAdapter {


    private Context mContext ;

    /**
     * Row objects, expected to be CategoryMO; null before setDataList and after onDestory.
     */
    protected List<?> mData;

    // adapter中布局资源的id
    protected int mResource;
    protected LayoutInflater mInflater;
    protected ArrayList<CategoryFirstViewHolder> holders;

    /**
     * Takes the old selection whenever the selection changes, and goes back to -1 in setDataList.
     */
    private int mPreSelectPosition = -1;//前一个选择的position


    /**
     * Starts at 0 so the first row shows as selected before any tap, the same state setDataList
     * restores.
     */
    private int mNowSelectPosition = 0;// 当前选择的position

    /**
     * 构造函数
     *
     * @param contextParam
     * @param resourceIdParam
     */
    public CategoryFirstAdapter(Context contextParam, int resourceIdParam) {
        this.mResource = resourceIdParam;
        mInflater = (LayoutInflater) contextParam.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        holders = new ArrayList<CategoryFirstViewHolder>();
        this.mContext = contextParam ;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Inflates only when the ListView has no recycled row to give; the holder stored as the
        // tag keeps the three child views so recycled rows skip findViewById.
        if (view == null) {
            CategoryFirstViewHolder holder = new CategoryFirstViewHolder();
            view = LayoutInflater.from(mContext).inflate( R.layout.jhs_main_life_popup_category_first , null) ;
            holder.icon = (ImageView)view.findViewById(R.id.jhs_category_icon) ;
            holder.text = (TextView)view.findViewById(R.id.jhs_category_text) ;
            holder.arrow = (ImageView)view.findViewById(R.id.jhs_category_arrow);
            view.setTag(holder);
        }

        // Both branches set a background because a recycled row may still carry the selected look
        // of the row it showed before.
        if(mNowSelectPosition == i) {
            view.setBackgroundResource(R.color.jhs_white);
        }
        else {
            view.setBackgroundResource(R.color.jhs_lifeSortCategoryUnSelected);
        }
        // The cast requires every element of mData to be a CategoryMO.
        CategoryMO item = (CategoryMO) getItem(i) ;
        CategoryFirstViewHolder holder = (CategoryFirstViewHolder) view.getTag() ;
        holder.icon.setImageResource( CategoryIcons.getCategoryIconId(item.cid)  ) ;
        holder.text.setText(item.name) ;
        if(item.children == null || item.children.size() == 0) {//否则是二级商品
            // GONE also frees the arrow's space, so leaf categories take the full row width.
            holder.arrow.setVisibility(View.GONE);
        }
        else {
            holder.arrow.setImageResource(R.drawable.jhs_category_arrow);
            // Made visible again because a recycled row may have had its arrow hidden.
            holder.arrow.setVisibility(View.VISIBLE);
        }
        return view;
    }


    /**
     * 填充数据
     * @param data
     */
    public void setDataList(List<?> data) {
        mPreSelectPosition = -1;
        mNowSelectPosition = 0;

        // Keeps the caller's list itself, not a copy, so onDestory clears that same list.
        this.mData = data;
        this.notifyDataSetChanged();
    }


    /**
     * 获取当前选择的position
     *
     */
    public int getNowSelectPosition() {
        return mNowSelectPosition;
    }

    public void setNowSelectPosition(int selectPosition) {
        if(selectPosition == mNowSelectPosition) {//未改变
            return ;
        }

        // Positions above getCount() leave the selection as it was.
        if(selectPosition > this.getCount()) {//选择越界
            return ;
        }
        mPreSelectPosition = mNowSelectPosition ;
        mNowSelectPosition = selectPosition ;
        this.notifyDataSetChanged();
    }

    public CategoryMO getSelectedCategory(){
        // Returns null with no data or a selection outside the list; for example selection 0 with
        // an empty list gives null.
        if(mNowSelectPosition>=0 && mData!=null && mNowSelectPosition<mData.size()){
            CategoryMO category = (CategoryMO)mData.get(mNowSelectPosition);
            return category;
        }
        return null;
    }
    /**
     * acitivty 恢复
     */
    public void onResume() {

    }

    /**
     * activity onStop
     */
    public void onStop() {

    }
    /**
     * activity ondestroy
     */
    public void onDestory() {
        // 清理缓存数据
        if (mData != null) {
            // Empties the list object the caller passed to setDataList, not only this adapter's
            // reference to it.
            mData.clear();
        }
        mData = null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        // Null data counts as zero rows, so the ListView shows nothing before setDataList.
        return mData == null ? 0 : mData.size() ;
    }


    private static class CategoryFirstViewHolder {

        public ImageView icon ;
        public TextView text ;
        public ImageView arrow;
    }


    @Override
    public Object getItem(int i) {
        // Callers must keep i within 0 to getCount() - 1; the ListView does, as getCount() is 0
        // while mData is null.
        return mData.get(i) ;
    }
}
