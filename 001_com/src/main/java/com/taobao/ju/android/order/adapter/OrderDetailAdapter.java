/*
 * Backs a list of order detail rows, followed by recommendation rows. Cells arrive through setData
 * or addData and, when a SplitJoinRule is set, are first passed through it. Each cell's type
 * description selects a BaseComponent2 from OrderViewHolderIndex, which builds the row view and
 * binds the cell. Positions past the cell list index into mRecommendData: type 0 rows show a title
 * string and type 1 rows show two goods side by side. mOriginData is used only to find the list
 * index that tags each recommended goods view.
 */
package com.taobao.ju.android.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.android.order.kit.adapter.SplitJoinRule;
import com.taobao.android.order.kit.component.holder.BaseComponent2;
import com.taobao.android.order.kit.render.OrderViewHolderIndex;
import com.taobao.android.order.kit.utils.ViewFactoryRegistry;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.order.model.RecommendItem;
import com.taobao.ju.android.ui.item.recycler.GoodsItemViewHolder;
import com.taobao.order.cell.Cell;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {
   
	/**
	 * Stays null until setData or addData receives a non-empty list, and getCount returns 0 while
	 * it is null.
	 */
	protected List<Cell> mCellList; 
	protected OrderViewHolderIndex mViewHolderIndex;
	/**
	 * Created empty in the constructor; the setters append to these lists rather than replace
	 * them.
	 */
	private ArrayList<RecommendItem> mRecommendData;
	private ArrayList<JuItemSummary> mOriginData;
	private SplitJoinRule mSplitJoinRule;
	private String mNameSpace;

	public OrderDetailAdapter(){
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		mViewHolderIndex = OrderViewHolderIndex.INSTANCE;
		mRecommendData = new ArrayList<RecommendItem>();
		mOriginData = new ArrayList<JuItemSummary>();
		ViewFactoryRegistry.viewFactoryRegister();
	}

	/**
	 * Returns this so calls can be chained; getView passes the namespace to every component it
	 * binds.
	 */
	public OrderDetailAdapter setEventNameSpace(String nameSpace){
		this.mNameSpace = nameSpace;
		return this;
	}


	/**
	 * Calling this twice appends the rows twice; a null argument makes ArrayList.addAll throw.
	 */
	public void setRecommendData(ArrayList<RecommendItem> recommendItem){
		mRecommendData.addAll(recommendItem);
	}

	public void setOriginData(ArrayList<JuItemSummary> itemSummaries){
		mOriginData.addAll(itemSummaries);
	}

	public void setSplitJoinRule(SplitJoinRule rule){
		mSplitJoinRule = rule;
	}

	public List<Cell> getData() {
		return mCellList;
	}

	/**
	 * A null or empty list is ignored and the previous cells stay. Unlike addData, this does not
	 * call notifyDataSetChanged.
	 */
	public void setData(List<Cell> cellList) {
		if(cellList != null && cellList.size()!= 0){
			if(mSplitJoinRule != null){
				mCellList = mSplitJoinRule.execute(cellList);//数据拆分

			}else{
				mCellList = cellList;
			}
		}
	}
    
	@Override
	public int getCount() {
		// Recommendation rows are counted only once cells exist. For example, 5 cells and 3
		// recommendation rows give 8, and positions 5 to 7 go to the recommendations.
		int count = 0;
		if(mCellList != null){
			count +=mCellList.size();
			if(mRecommendData != null){
				//在这里把推荐的商品放入到总体信息里面
				count += mRecommendData.size();
			}
		}
		return count; 
	}

	@Override
	public Cell getItem(int position) {
		// Valid only for cell positions; a recommendation position past the cell list throws
		// IndexOutOfBoundsException.
		return mCellList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return mViewHolderIndex.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Recommendation positions get -1, the platform's ignore type, so the recycler does not
		// pool those rows by type. For example, with 5 cells, position 5 maps to -1.
		return mCellList == null || position > mCellList.size() - 1 ? -1 : mViewHolderIndex.type(mCellList.get(position).getCellType().getDesc());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View childView = convertView;
		BaseComponent2 baseComponent;
		// Positions past the cells are shifted into the recommendation list: with 5 cells,
		// position 6 becomes recommendation index 1.
		if (position < mCellList.size()) {
			if (null == convertView) {
				baseComponent = getViewHolder(position, parent.getContext());
				if (baseComponent != null) {
					childView = baseComponent.makeView(parent);
					childView.setTag(baseComponent);
				}
			} else {
				// Relies on the tag set when the view was made, so a recycled view of this type
				// must carry a BaseComponent2.
				baseComponent = (BaseComponent2) convertView.getTag();
			}
			if (null != baseComponent) {
				baseComponent.setEventNameSpace(mNameSpace);
				baseComponent.bindData(mCellList.get(position));
			} else {
				// When the index has no component for the cell type, a blank view is returned so
				// the list never gets null.
				return new View(parent.getContext());
			}
		} else {
			childView = getRecommendView(parent, convertView, position - mCellList.size());
		}
		return childView;
	}

	protected BaseComponent2 getViewHolder(int positon, Context context) {
		return mViewHolderIndex.createView(mCellList.get(positon).getCellType().getDesc(), context);
	}

	private View getRecommendView(ViewGroup parent, View convertView,
			int position) {
		View view;
		// A null item returns convertView unchanged, which may itself be null.
		RecommendItem recommendItem = mRecommendData.get(position);
		if(recommendItem != null){
			// For type 0, data is read as a String title. For type 1, data is read as a list of
			// JuItemSummary. Any other type yields a blank view.
			switch(recommendItem.type){
			case 0:
				view = makeRecommendGoodsTitle(parent, convertView,recommendItem);
				break;
			case 1:
				view = makeRecommendGoodsView(parent, convertView,recommendItem);
				break;
			default:
				view = new View(parent.getContext());
			}
		}else{
			view = convertView;
		}
		return view;
	}


	/**
	 * Replaced on every goods row bind, so these hold only the holders of the last bound row.
	 */
	GoodsItemViewHolder   mLeftController;
	GoodsItemViewHolder   mRightController;

	private View makeRecommendGoodsTitle(ViewGroup parent, View convertView,RecommendItem recommendItem){
		View recommendTitle;
		TextView title;
		if(convertView == null){
			recommendTitle = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_order_detail_recommend_title, parent, false);

		}else{
			recommendTitle = convertView;
		}
		title = (TextView) recommendTitle.findViewById(R.id.jhs_tv_detail_rec_title);
		title.setText((String)recommendItem.data);
		return recommendTitle;
	}

	private View makeRecommendGoodsView(ViewGroup parent, View convertView,RecommendItem recommendItem){
		View recommendGoods;
		if(convertView == null){
			// A fresh row gets one goods item layout in each container. The binding below reads
			// child 0 of each container, so it depends on this layout.
			recommendGoods = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_order_detail_recommend_goods, parent, false);
			//左边的view
			FrameLayout contanerLeft = (FrameLayout) recommendGoods.findViewById(R.id.jhs_recommend_goods_left);
			FrameLayout contanerRight = (FrameLayout) recommendGoods.findViewById(R.id.jhs_recommend_goods_right);
			View left = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_item_recycler_goods, parent, false);
			contanerLeft.addView(left);
			//右边的view
			View right = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_item_recycler_goods, parent, false);
			contanerRight.addView(right);
		}else{
			recommendGoods = convertView;
		}
		FrameLayout contanerLeft = (FrameLayout) recommendGoods.findViewById(R.id.jhs_recommend_goods_left);
		FrameLayout contanerRight = (FrameLayout) recommendGoods.findViewById(R.id.jhs_recommend_goods_right);
		ArrayList<JuItemSummary> recommendData = (ArrayList<JuItemSummary>)recommendItem.data;
		// Rows with fewer than two items are returned without binding any data.
		if(recommendData != null && recommendData.size() > 1){
			//设置左面控件数据
			mLeftController = new GoodsItemViewHolder(parent.getContext(),contanerLeft.getChildAt(0));
			mLeftController.initLayoutParams();
			//不显示预告标记
			mLeftController.setPreviewIconVisible(View.GONE);

			// The left view is tagged with its index in mOriginData and the right with that index
			// plus one. A match at 4 gives tags 4 and 5; no match gives -1 and 0.
			int originPos =  findItemPos(recommendData.get(0));
			contanerLeft.getChildAt(0).setTag(R.string.jhs_list_item_position_tag, originPos);

			mLeftController.setData(recommendData.get(0), 0);
			//设置右面控件数据
			mRightController = new GoodsItemViewHolder(parent.getContext(),contanerRight.getChildAt(0));
			mRightController.initLayoutParams();
			//不显示预告标记
			mRightController.setPreviewIconVisible(View.GONE);
			contanerRight.getChildAt(0).setTag(R.string.jhs_list_item_position_tag, originPos + 1);
			mRightController.setData(recommendData.get(1),1);
		}

		return recommendGoods;
	}

	/**
	 * Linear search using equals. It returns the first match, or -1 when the item is null or not
	 * found.
	 */
	public int findItemPos(JuItemSummary item){
		int originPos = -1;
		if(item != null){
			for(int i = 0;i < mOriginData.size(); i++){
				if(item.equals(mOriginData.get(i))){
					originPos = i;
					return originPos;
				}
			}
		}

		return originPos;
	}

	/**
	 * clear() empties the list object in place, and that object is the caller's own list when
	 * setData stored it without a split rule.
	 */
	public void clearData(){
		if(mCellList != null ){
			mCellList.clear();
		}
		if(mRecommendData != null){
			mRecommendData.clear();
		}
		if(mOriginData != null){
			mOriginData.clear();
		}
		this.notifyDataSetChanged();
	}
	/**
	 * Creates the cell list if needed, appends the possibly split cells and notifies the list; a
	 * null or empty input does nothing.
	 */
	public void addData(List<Cell> cellList){
		if(cellList != null && cellList.size()!= 0){
			if(mCellList == null){
				mCellList = new ArrayList<Cell>();
			}
			List<Cell> cells;
			if(mSplitJoinRule != null){
				 cells = mSplitJoinRule.execute(cellList);//数据拆分

			}else{
				cells = cellList;
			}
			mCellList.addAll(cells);
			this.notifyDataSetChanged();
		}

	}

}
