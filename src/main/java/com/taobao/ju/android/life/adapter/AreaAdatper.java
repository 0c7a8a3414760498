/*
 * Feeds a list of AreaInCityNew regions to a list view as one text row each, with at most one row
 * drawn as selected. The caller supplies the list through setDataList, which resets the selection
 * to the first row. setNowSelectPosition then moves the selection and redraws. getView reads the
 * stored index on every bind, so the selection is kept only in the adapter's index and not in the
 * rows.
 */
package com.taobao.ju.android.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.ju.android.jubiz.common.R;
import com.taobao.ju.android.life.model.area.AreaInCityNew;

import java.util.ArrayList;
import java.util.List;

public class AreaAdatper extends BaseAdapter{
	protected LayoutInflater mInflater;
	protected int mResource;
	protected List<?>  mData;
    private Context mContext;
	private int mPreSelectPosition = -1;
    private int mNowSelectPosition = 0;
    protected ArrayList<AreaHolder> holders;
    
    public AreaAdatper(Context context,  int resource){
    	mResource = resource;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        holders = new ArrayList<AreaHolder>();
        mContext = context;
    }
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
		    AreaHolder holder = new AreaHolder();
		    convertView = LayoutInflater.from(mContext).inflate(R.layout.jhs_main_life_popup_area, null);
            holder.areaText = (TextView) convertView.findViewById(R.id.jhs_life_area_text);
            convertView.setTag(holder);
        }
        AreaHolder holder = (AreaHolder)convertView.getTag();
        // Both the background and the text colour are set in each branch on every bind, because a
        // recycled row may still carry the other state.
        if(mNowSelectPosition == position){
            convertView.setBackgroundResource(R.color.jhs_white);
            holder.areaText.setTextColor(mContext.getResources().getColor(R.color.jhs_lifeSortTabSelected));
        }else{
            convertView.setBackgroundResource(R.color.jhs_lifeSortCategoryUnSelected);
            holder.areaText.setTextColor(mContext.getResources().getColor(R.color.jhs_big_K));
        }
        
        // getItem's result is cast unchecked, so the list passed to setDataList must hold only
        // AreaInCityNew objects or this throws ClassCastException.
        AreaInCityNew itemData = (AreaInCityNew)getItem(position);
        holder.areaText.setText(itemData.regionName);
        
        return convertView;
	}
	
	   public void setNowSelectPosition(int position) {
	        if(position == mNowSelectPosition){
	            return ;
	        }
	        // Positions at or past getCount() are ignored, so with an empty list the selection
	        // stays where it is. A negative position is not rejected; it is stored and then
	        // matches no row, so nothing is highlighted.
	        if(position >= getCount()){
	            return;
	        }
	        mPreSelectPosition = mNowSelectPosition;
	        mNowSelectPosition = position;
	        this.notifyDataSetChanged();
	    }
	    
	    public void onResume(){
	        
	    }
	    
	    public void onStop() {
	        
	    }
	    
	    public void onDestory(){
	        // The list is the same object that was passed to setDataList, so clearing it also
	        // empties the caller's list.
	        if(null != mData){
	            mData.clear();
	        }
	       mData = null;
	    }
	    
	    public int getNowSelectPosition(){
	    	return mNowSelectPosition;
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
		
		 static class AreaHolder{
		        public TextView areaText;

		        private AreaHolder(){}
		    }
}
