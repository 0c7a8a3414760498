/*
 * Drives a grid of chosen goods, one cell per item, followed by an "add" placeholder while fewer
 * than the style's maxNum are chosen. Tapping the placeholder calls onPrepose, which opens a
 * goods-selection page for a result using this adapter's request code. The host must pass results
 * on to onActivityResult, which appends the parsed items and rebuilds the grid. mChoiceItems is
 * the source of truth: removal and results change it and then call updateAdapterView. setItemStyle
 * and setComponent must be called before any rebuild or placeholder tap.
 */
package com.taobao.ugc.component.impl.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.ugc.RequestCodeGenerator;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.adapter.imageloader.ImageLoadOptions;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.ugc.R;
import com.taobao.ugc.activity.UGCPreviewActivity;
import com.taobao.ugc.component.impl.adapter.bean.ItemBean2;
import com.taobao.ugc.component.impl.adapter.bean.PlaceholderBean;
import com.taobao.ugc.kit.domain.Item;
import com.taobao.ugc.component.input.style.ItemStyle;
import com.taobao.ugc.universal.AbsBaseAdapter;
import com.taobao.ugc.utils.CollectionUtils;
import com.taobao.ugc.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends AbsBaseAdapter<ItemBean2>{

    private Context mContext;
	private LayoutInflater mInflater;
	private ImageLoadOptions imageOptions = new ImageLoadOptions();
    /**
     * Chosen goods in display order; grid position i maps to index i because goods cells come
     * before the placeholder.
     */
    private List<Item> mChoiceItems = new ArrayList<Item>();
    private ItemStyle mItemStyle;
    private BaseComponent mComponent;
    private List<ItemBean2> mItems = new ArrayList<>();
    /**
     * Only the one-argument constructor assigns this; the two-argument constructor leaves it at 0,
     * and onActivityResult accepts only results carrying this code.
     */
    private int mRequestCode;
    /**
     * Most recently bound placeholder view, null until a placeholder has been drawn.
     */
    private View mAnchorView;

	private View.OnClickListener mRemoveClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Integer tag = (Integer) v.getTag();
			if (tag != null ) {
				// The tag is the grid position written in getView, which equals the index in
				// mChoiceItems.
				mChoiceItems.remove(tag.intValue());
				updateAdapterView();
			}
		}
	};

	private View.OnClickListener mItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Integer tag = (Integer) v.getTag();
			if (tag != null) {
				startPreviewActivity(tag, (ArrayList)mChoiceItems);
			}
		}
	};

    private View.OnClickListener mPlaceholderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onPrepose();
        }
    };

	public ItemAdapter(Context context) {
		this(context, new ArrayList<ItemBean2>());
        // A generated code set per adapter keeps its results apart from other requests handled by
        // the same host.
        mRequestCode = RequestCodeGenerator.generateRequestCode();
	}

	public ItemAdapter(Context context, List<ItemBean2> list) {
		super(list);
		this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        float side = context.getResources().getDimension(R.dimen.ugc_grid_column_width);
        imageOptions.setMaxImageSize(new ImageLoadOptions.ImageSize((int) side, (int) side));
        imageOptions.setPlaceHolderResId(R.drawable.ugc_default_image);

        // mChoiceItems is empty here, so createDefaultItem uses the add-item text and does not
        // read the still-unset mItemStyle.
        mItems.add(createDefaultItem());
        replaceAll(mItems);
	}

    public void setItemStyle(ItemStyle style) {
        mItemStyle = style;
    }

    public void setComponent(BaseComponent component) {
        mComponent = component;
    }

    @Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return data.get(position).getType();
	}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == mRequestCode) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // The selected goods come back as JSON in an extra; an empty or null parse
                    // result leaves the grid unchanged.
                    List<Item> items = CommonUtils.parseJson2Items(data.getStringExtra("msg_return_share_good_card"));
                    if (!CollectionUtils.isEmpty(items)) {
                        mChoiceItems.addAll(items);
                        updateAdapterView();
                    }
                    break;
                default:break;
            }
        }
    }

    /**
     * 最近绑定的占位项视图
     */
    public View getAnchorView(){
        return mAnchorView;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ItemBean2 itemBean = data.get(position);
		switch (getItemViewType(position)) {
		case 0:
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.ugc_grid_item_goods, null);
			}
			ImageView iv = (ImageView) convertView.findViewById(R.id.ugc_image);
			AdapterProvider.getImageAdapter().displayImage(itemBean.getItem().pic, iv, imageOptions);

			ImageView delete = (ImageView) convertView.findViewById(R.id.ugc_delete);
			delete.setTag(position);
			delete.setOnClickListener(mRemoveClickListener);

            TextView priceV = (TextView) convertView.findViewById(R.id.ugc_price);
            // Shows the item's price after a yen sign, for example "¥ 25.00" when the price is
            // 25.00.
            priceV.setText("¥ " + itemBean.getItem().price);

			convertView.setTag(position);
			convertView.setOnClickListener(mItemClickListener);
			break;
		case 1:
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.ugc_grid_item_placeholder, null);
			}
            TextView placeholderIcon = (TextView) convertView.findViewById(R.id.ugc_placeholder_icon);
            TextView placeholderText = (TextView) convertView.findViewById(R.id.ugc_placeholder_text);
            PlaceholderBean placeholderBean = itemBean.getPlaceholder();
            if (placeholderBean != null) {
                placeholderIcon.setText(placeholderBean.getIconfont());
                placeholderText.setText(placeholderBean.getText());
            }
            convertView.setOnClickListener(mPlaceholderClickListener);
            // Recorded on every placeholder bind so callers can anchor UI to the current add cell.
            mAnchorView = convertView;
			break;
		default:
			break;
		}
		return convertView;
	}

    public void updateAdapterView(){
        mItems.clear();
        for(Item item : mChoiceItems){
            // 类型 0：商品项
            ItemBean2 itemBean = new ItemBean2(0);
            itemBean.setItem(item);
            mItems.add(itemBean);
        }
        // With maxNum 5 and 5 goods chosen, no placeholder is appended and no further goods can be
        // added.
        if(mChoiceItems.size() < mItemStyle.maxNum){
            mItems.add(createDefaultItem());
        }
        replaceAll(mItems);
    }

    private ItemBean2 createDefaultItem(){
        // 类型 1：占位项
        ItemBean2 itemBean = new ItemBean2(1);
        PlaceholderBean placeholderBean = new PlaceholderBean();
        if (mChoiceItems.isEmpty()) {
            placeholderBean.setText(mContext.getString(R.string.ugc_add_item));
        } else {
            // Progress text such as "2 / 5" once at least one item is chosen.
            placeholderBean.setText(mChoiceItems.size() + " / " + mItemStyle.maxNum);
        }
        placeholderBean.setIconfont(mContext.getString(R.string.ugc_uik_icon_goods_light));
        itemBean.setPlaceholder(placeholderBean);
        return itemBean;
    }

	private void startPreviewActivity(int position, ArrayList<Item> datas) {
		Intent intent = new Intent(mContext, UGCPreviewActivity.class);
		// Type 1 tells the preview activity the list holds goods.
		intent.putExtra("type", 1);
		intent.putExtra("position", position);
		intent.putParcelableArrayListExtra("data", datas);
		mContext.startActivity(intent);
	}

	public List<Item> getChoiceItems() {
		return mChoiceItems;
	}

	/**
	 * Swaps the list reference only; call updateAdapterView afterwards to refresh the grid.
	 */
	public void setChoiceItems(List<Item> choiceItems) {
		this.mChoiceItems = choiceItems;
	}
    /**
     * PlaceHolder 点击后 打开。
     */
    public void onPrepose() {
        // Requires setComponent and setItemStyle to have been called, since both are dereferenced
        // without checks.
        IComponentContext componentContext = mComponent.getComponentContext();
        mComponent.clickedEvent();
        Bundle params = new Bundle();
        // Called before the flags are read so the four share-source booleans are populated.
        mItemStyle.assignToFields();
        params.putBoolean("msg_is_share_collected", mItemStyle.collected);
        params.putBoolean("msg_is_share_cart", mItemStyle.cart);
        params.putBoolean("msg_is_share_buyed", mItemStyle.buyed);
        params.putBoolean("msg_is_share_foot", mItemStyle.foot);
        // Passes the remaining quota, for example maxNum 5 with 2 chosen gives 3.
        params.putInt("msg_share_max_num", mItemStyle.maxNum - mChoiceItems.size());
        //是否显示搜索
        params.putBoolean("msg_is_show_search", true);
        // Uses the context's URL when it is non-empty, otherwise a built-in default page.
        String url = TextUtils.isEmpty(componentContext.getPreposeUrl()) ?
                              "http://goods.example/n/im/chat/sharegoods" : componentContext.getPreposeUrl();
        // The request code ties the returned result to this adapter's onActivityResult.
        AdapterProvider.getNavAdapter().navigationForResult(mContext, url, params, mRequestCode);
    }
}
