/*
 * Lists second-level CategoryMO entries as text rows and colours the text of the selected row.
 * Unlike the other list adapters, it starts with nothing selected (-1). setDataList replaces the
 * data only when the new list's first cid differs from the current one, so handing it the same
 * children again keeps the user's selection.
 */
package com.taobao.ju.android.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.jubiz.common.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.NumberUtil;

public class CategorySecondAdapter extends BaseAdapter {

    protected LayoutInflater mInflater;
    protected int mResource;
    protected List<?> mData;
    private int mPreSelectPosition = -1;
    private int mNowSelectPosition = -1; 
    protected ArrayList<CategorySecondHolder> holders;
    private Context mContext;
    public CategorySecondAdapter(Context context, int resource) {
        mResource = resource;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        holders = new ArrayList<CategorySecondHolder>();
        mContext = context;
        
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            CategorySecondHolder holder = new CategorySecondHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.jhs_main_life_popup_category_second, null);
            // The white background is set only when a row is inflated, and recycled rows keep it,
            // since selection here changes only the text colour.
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.jhs_white));
            holder.nameText = (TextView)convertView.findViewById(R.id.jhs_text);
            convertView.setTag(holder);
        }
        CategoryMO itemData = (CategoryMO)getItem(position);
        CategorySecondHolder holder = (CategorySecondHolder)convertView.getTag();
        holder.nameText.setText(itemData.name);
        if(mNowSelectPosition == position){
            holder.nameText.setTextColor(mContext.getResources().getColor(R.color.jhs_lifeSortTabSelected));
        }else{
            holder.nameText.setTextColor(mContext.getResources().getColor(R.color.jhs_big_K));
        }
        return convertView;
    }
    
    public void setDataList(List<?> data){
        // The two defaults differ, so when both the current and the new list are null or empty,
        // the comparison still counts as a change and the data and selection are reset.
        long newDataCid = -2;
        long originDataCid = -1;
        if(mData != null && mData.size() > 0){
            CategoryMO categoryMO = (CategoryMO)mData.get(0);
            originDataCid = NumberUtil.parseLong(categoryMO.cid);
        }
        if(data != null && data.size() > 0){
            CategoryMO categoryMO = (CategoryMO)data.get(0);
            newDataCid = NumberUtil.parseLong(categoryMO.cid);
        }
        // Lists are compared only by the parsed cid of their first item. Example: if the current
        // list starts with cid "12" and the new one also starts with "12", the data and selection
        // stay untouched even if later items differ. A new list starting with "15" replaces the
        // current one and clears the selection to -1.
        if(originDataCid != newDataCid){
            mPreSelectPosition = -1;
            mNowSelectPosition = -1;
            mData = data;
            this.notifyDataSetChanged();
        }
        
    }
    
    public void onResume(){
        
    }
    
    public void onStop() {
        
    }
    
    public void onDestory(){
        // This clears the caller's list object, since mData is that same reference.
        if(null != mData){
            mData.clear();
        }
        mData = null;
    }
    
    public int getNowSelectPosition(){
    	return mNowSelectPosition;
    }
    
    public void setNowSelectPosition(int position) {
        if(position == mNowSelectPosition){
            return ;
        }
        // Positions above getCount() are ignored. -1 passes this check, so passing it clears the
        // highlight.
        if(position > getCount()){
            return;
        }
        mPreSelectPosition = mNowSelectPosition;
        mNowSelectPosition = position;
        this.notifyDataSetChanged();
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
    
    static class CategorySecondHolder{
        public TextView nameText;

        private CategorySecondHolder(){}
    }

}
