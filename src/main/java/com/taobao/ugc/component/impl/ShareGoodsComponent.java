/*
 * Shows one item card with a picture, a title and a price, and lets the user pick a replacement by
 * tapping the card. A tap starts a navigation for result with a bundle of options, and the
 * matching onActivityResult parses the returned items and binds the first one. Initial data from
 * the context binds its first item in the same way, and publish writes the current item, or an
 * empty list, back into the context. requestCode is generated in the constructor so that results
 * carrying other codes are ignored.
 */
package com.taobao.ugc.component.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.RequestCodeGenerator;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.R;
import com.taobao.ugc.log.AppLogger;
import com.taobao.ugc.component.ComponentBinder;
import com.taobao.ugc.kit.domain.Item;
import com.taobao.ugc.component.input.data.ItemData;
import com.taobao.ugc.component.input.style.ItemStyle;
import com.taobao.ugc.utils.CollectionUtils;
import com.taobao.ugc.utils.CommonUtils;
import com.taobao.ugc.utils.ViewPropertyUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareGoodsComponent extends BaseComponent implements View.OnClickListener, ComponentBinder<ItemStyle>{
    private View view;
    private TextView descView;
    private ImageView picView;
    private TextView priceView;
    private Item item;
    /**
     * Generated once per instance and used both to start the navigation and to match its result.
     */
    private int requestCode;
    private IComponentContext componentContext;
    
    public ShareGoodsComponent(AndroidContext context){
        super(context);
        init();
        requestCode = RequestCodeGenerator.generateRequestCode();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Parents such as GridComponent forward every result, so any result with another code is
        // skipped.
        if(requestCode!=this.requestCode) {
            return;
        }
        
        // Only RESULT_OK is handled; any other result leaves the current item unchanged.
        switch(resultCode) {
            case Activity.RESULT_OK:
                String shareItems = data.getStringExtra("msg_return_share_good_card");
                List<Item> items = CommonUtils.parseJson2Items(shareItems);
                if(!CollectionUtils.isEmpty(items)) {
                    // Only the first returned item is bound, which matches the share limit of 1
                    // set in onPrepose.
                    bindItem(items.get(0));
                }
                break;
        }
    }
    
    @Override
    public void setContext(IComponentContext context) {
        super.setContext(context);
        componentContext = context;
        bindData(componentContext.getDataJSONObject());
        bindStyle(JSON.parseObject(componentContext.getStyleJSONString(), ItemStyle.class));
    }

    @Override
    public void bindData(JSONObject data) {
        if(data!=null) {
            ItemData itemData = JSON.parseObject(data.toString(), ItemData.class);
            // Only the first item of the bound data is shown.
            if(itemData!=null && !CollectionUtils.isEmpty(itemData.items)) {
                bindItem(itemData.items.get(0));
            }
        }
    }
    
    private void bindItem(Item item) {
        this.item = item;
        descView.setText(this.item.title);
        // An empty price leaves priceView with whatever text it had before.
        if(!TextUtils.isEmpty(this.item.price)) {
            // For example, a price of "12.5" is shown as "¥ 12.5".
            priceView.setText("¥ " + this.item.price);
        }
        AdapterProvider.getImageAdapter().displayImage(this.item.pic, picView);
    }

	@Override
    public void bindStyle(ItemStyle data) {
        ViewPropertyUtils.setBackgroundColor(view, data.backgroundColor);
        ViewPropertyUtils.setEnabled(view, data.enabled);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public boolean isBeEdited() {
        // Counts as edited only when an item with a non-empty id is bound.
        return item!=null && !TextUtils.isEmpty(item.id);
    }

    @Override
    public void publish(OnPublishListener listener) {
        ItemData data = new ItemData();
        List<Item> list = new ArrayList<Item>();
        // With no item, an empty items list is still built and merged.
        if(item!=null) {
            list.add(item);
        }
        data.items = list;
        componentContext.mergeDataJSONObject(JSON.parseObject(JSON.toJSONString(data)));
        AppLogger.i(JSON.toJSONString(data));
        listener.onSuccess(null);
    }

	public void init() {
		view = LayoutInflater.from(getContext()).inflate(R.layout.ugc_item_component, null);
		// The whole card is clickable and leads to onPrepose.
		view.setOnClickListener(this);
		picView = (ImageView) view.findViewById(R.id.ugc_item_pic);
		descView = (TextView) view.findViewById(R.id.ugc_item_desc);
		priceView = (TextView) view.findViewById(R.id.ugc_item_price);
	}

	@Override
	public void onClick(View v) {
		onPrepose();
	}

    public void onPrepose() {
		// These keys are read by the page opened below; together they allow a single item to be
		// chosen.
		Bundle bundle = new Bundle();
        /*是否显示已收藏宝贝*/
        bundle.putBoolean("msg_is_share_collected", false);
        /*是否显示购物车中的宝贝*/
        bundle.putBoolean("msg_is_share_cart", false);
        /*是否显示买过的宝贝*/
        bundle.putBoolean("msg_is_share_buyed", true);
        /*是否显示足迹中的宝贝*/
        bundle.putBoolean("msg_is_share_foot", false);
        /*分享的宝贝数量上限*/
        bundle.putInt("msg_share_max_num", 1);
        /*是否显示搜索列表*/
        bundle.putBoolean("msg_is_show_search", true);
        
        // 未配置前置页面地址时，使用默认的分享宝贝页面
        String url = TextUtils.isEmpty(componentContext.getPreposeUrl()) 
        		? "http://shortlink.example/n/im/chat/sharegoods" : componentContext.getPreposeUrl();
        // When componentContext has no prepose address, a built-in default is used; the result
        // comes back through onActivityResult under requestCode.
        AdapterProvider.getNavAdapter().navigationForResult(getContext(), url, bundle, requestCode);
	}
}
