/*
 * Lists LifeItemSort.Sort options as text rows. The selected row is shown with a white background
 * and the selected text colour. setDataList installs a new list and selects row 0.
 * setNowSelectPosition moves the selection and redraws, and getView repaints each row from the
 * stored index on every bind.
 */
package com.taobao.ju.android.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.ju.android.common.model.LifeItemSort;
import com.taobao.ju.android.jubiz.common.R;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends BaseAdapter {
	protected LayoutInflater mInflater;
	protected int mResource;
	protected List<?>  mData;
    private Context mContext;
	private int mPreSelectPosition = -1;
    private int mNowSelectPosition = 0;
    protected ArrayList<SortHolder> holders;
    
    public SortAdapter(Context context,  int resource){
    	mResource = resource;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        holders = new ArrayList<SortHolder>();
        mContext = context;
    }
    
    protected SortHolder view2Holder(View view){
		
    	return null;
    	
    }
    
    public int getNowSelectPosition(){
    	return mNowSelectPosition;
    }
    
    public void setNowSelectPosition(int position) {
        if(position == mNowSelectPosition){
            return ;
        }
        // Only positions above getCount() are skipped. An index equal to the count, or a negative
        // one, is stored and then highlights no row.
        if(position > getCount()){
            return;
        }
        mPreSelectPosition = mNowSelectPosition;
        mNowSelectPosition = position;
        this.notifyDataSetChanged();
    }
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	   if(convertView == null){
		    SortHolder holder = new SortHolder();
		    convertView = LayoutInflater.from(mContext).inflate(R.layout.jhs_main_life_popup_sort, null);
            holder.sortText = (TextView) convertView.findViewById(R.id.jhs_life_popup_sortText);
            convertView.setTag(holder);
        }
	    SortHolder holder = (SortHolder)convertView.getTag();
        // Both branches set the background and the text colour, so a recycled row loses any
        // earlier highlight.
        if(mNowSelectPosition == position){
            convertView.setBackgroundResource(R.color.jhs_white);
            holder.sortText.setTextColor(mContext.getResources().getColor(R.color.jhs_lifeSortTabSelected));
        }else{
            convertView.setBackgroundResource(R.color.jhs_lifeSortCategoryUnSelected);
            holder.sortText.setTextColor(mContext.getResources().getColor(R.color.jhs_big_K));
        }
        
        // The cast is unchecked, so setDataList must receive only Sort objects.
        LifeItemSort.Sort itemData = (LifeItemSort.Sort)getItem(position);
        // Only the show text of the first order entry is displayed, so each Sort in the list must
        // carry at least one order entry.
        holder.sortText.setText(itemData.order.get(0).show);
        
        return convertView;
	}

    public void onResume(){
        
    }
    
    public void onStop() {
        
    }
    
    public void onDestory(){
        // mData is the list that was handed to setDataList, so this empties the caller's list too;
        // getCount() then returns 0.
        if(null != mData){
            mData.clear();
        }
       mData = null;
    }
    
    public void setDataList(List<?> data){
        mPreSelectPosition = -1;
        mNowSelectPosition = 0;
        mData = data;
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
	
	 static class SortHolder{
	        public TextView sortText;

	        private SortHolder(){}
	    }
	 
}
