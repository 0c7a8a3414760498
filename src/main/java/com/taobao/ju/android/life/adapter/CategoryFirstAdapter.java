/*
 * Lists first-level CategoryMO entries. Each row shows an icon looked up by cid, the name, and an
 * arrow when the category has children. setDataList installs a new list and selects row 0.
 * setNowSelectPosition moves the selection and redraws, and getSelectedCategory returns the
 * selected CategoryMO. The selection is kept only as an index, and on each bind getView paints the
 * selected row white and the others with the unselected colour.
 */
package com.taobao.ju.android.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.jubiz.common.R;

import java.util.ArrayList;
import java.util.List;

import com.taobao.ju.android.compat.util.icon.CategoryIcons;

public class CategoryFirstAdapter extends BaseAdapter {

    protected LayoutInflater mInflater;
    protected int mResource;
    protected List<?> mData;
    private int mPreSelectPosition = -1;
    private int mNowSelectPosition = 0;
    protected ArrayList<CategoryFirstHolder> holders;
    private Context mContext;
    public CategoryFirstAdapter(Context context, int resource) {
        mResource = resource;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        holders = new ArrayList<CategoryFirstHolder>();
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            CategoryFirstHolder holder = new CategoryFirstHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.jhs_main_life_popup_category_first, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.jhs_category_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.jhs_category_text);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.jhs_category_arrow);
            convertView.setTag(holder);
        }
        // The background is set in both branches on every bind, so a recycled row never keeps
        // another row's highlight.
        if(mNowSelectPosition == position){
            convertView.setBackgroundResource(R.color.jhs_white);
        }else{
            convertView.setBackgroundResource(R.color.jhs_lifeSortCategoryUnSelected);
        }
        CategoryMO itemData = (CategoryMO)getItem(position);
        CategoryFirstHolder holder = (CategoryFirstHolder)convertView.getTag();
        // CategoryIcons turns the cid into a drawable resource id that is used directly as the
        // icon.
        holder.iconView.setImageResource(CategoryIcons.getCategoryIconId(itemData.cid));
        holder.nameText.setText(itemData.name);
        // A null children list and an empty one are treated alike and hide the arrow. Visibility
        // is set in both branches because a recycled row may arrive in either state.
        if(itemData.children != null && itemData.children.size() != 0){
            holder.arrowView.setImageResource(R.drawable.jhs_category_arrow);
            holder.arrowView.setVisibility(View.VISIBLE);
        }else{
            holder.arrowView.setVisibility(View.GONE);
        }
        return convertView;
    }
    
    public void setDataList(List<?> data){
        mPreSelectPosition = -1;
        mNowSelectPosition = 0;
        mData = data;
        this.notifyDataSetChanged();
    }
    
    public int getNowSelectPosition(){
    	return mNowSelectPosition;
    }
    
    public void setNowSelectPosition(int position) {
        if(position == mNowSelectPosition){
            return ;
        }
        // Only positions above getCount() are rejected. A position equal to the count, or a
        // negative one, is stored and then matches no row, and getSelectedCategory returns null
        // for it.
        if(position > getCount()){
            return;
        }
        mPreSelectPosition = mNowSelectPosition;
        mNowSelectPosition = position;
        this.notifyDataSetChanged();
    }
    
    public CategoryMO getSelectedCategory(){
        CategoryMO selectedCategory = null;
        // The bounds check also covers the case with no data or the state after onDestory: the
        // result is then null rather than an exception.
        if(mNowSelectPosition >=0 && mData != null && mNowSelectPosition < mData.size()){
            selectedCategory = (CategoryMO)mData.get(mNowSelectPosition);
        }
        return selectedCategory;
    }

    public void onResume(){
        
    }
    
    public void onStop() {
        
    }
    
    public void onDestory(){
        // This clears the very list that was handed to setDataList, so the caller's list ends up
        // empty as well.
        if(null != mData){
            mData.clear();
        }
       mData = null;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int arg0) {
        return mData.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    static class CategoryFirstHolder{
        public ImageView iconView;
        public TextView nameText;
        public ImageView arrowView;

        private CategoryFirstHolder(){}
    }

}
