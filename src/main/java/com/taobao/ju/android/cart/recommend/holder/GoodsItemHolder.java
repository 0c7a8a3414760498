/*
 * Shows one recommended goods card. It inflates the shared goods item layout and hands the real
 * rendering to a GoodsViewHolder. On each bind it sets the list position and the click-tracking
 * parameters before delegating. A Bundle of tracking tags and a RecyclerDataMap.ItemInfo are built
 * once in the constructor and reused on every bind. Holders come either from FACTORY or directly
 * from RecommendRowHolder, which makes two per row.
 */
package com.taobao.ju.android.cart.recommend.holder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.taobao.ju.android.cart.R;
import com.taobao.ju.android.cart.recommend.listener.CustomBtnConfig;
import com.taobao.ju.android.cart.recommend.model.RecommendItem2;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.common.widget.recycler.viewholder.GoodsViewHolder;

import java.util.HashMap;

public class GoodsItemHolder extends ViewHolder {


    private FrameLayout itemView;
    private RecommendItem2 item;
    protected CustomBtnConfig btnConfig;
    private GoodsViewHolder goodsViewHolder;

    /**
     * Tracking tags passed to every GoodsViewHolder.bind call. The constructor gives both keys the
     * fixed value cart_recommend.
     */
    private Bundle trackBundle = new Bundle();

    public GoodsItemHolder(@NonNull Context context, BaseCartCore engine, Class clazz) {
        super(context, engine,clazz);
        trackBundle.putString("pagetype", "cart_recommend");
        trackBundle.putString("categoryName", "cart_recommend");
        dataMap = new RecyclerDataMap.ItemInfo();
    }

    public static final IViewHolderFactory<View, RecommendItem2, GoodsItemHolder> FACTORY = new IViewHolderFactory() {

        public GoodsItemHolder newHolder(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
            return new GoodsItemHolder(context, engine,RecommendItem2.class);
        }

        @Override
        public ViewHolder create(Context context, BaseCartCore engine) {
            return newHolder(context, engine);
        }
    };


    /**
     * 注册自定义按钮
     */
    public void registerCustomBtnConfig(CustomBtnConfig btnConfig) {
        this.btnConfig = btnConfig;
    }

    /**
     * Reused position holder. Each bind overwrites its inListPosition with the item's index.
     */
    RecyclerDataMap.ItemInfo dataMap;
    @Override
    protected View onCreateView(@Nullable final ViewGroup parent) {
        itemView = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.jhs_recycler_item_goods
                , parent, false);
        goodsViewHolder = new GoodsViewHolder(mContext,itemView);
        return itemView;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {

    }



    @Override
    protected void onBind(Object data) {
        bindItem((RecommendItem2)data);
    }



    protected void bindItem(RecommendItem2 item) {
        this.item = item;

        dataMap.inListPosition = item.index;
        // Calls the inner holder's recycle hook before it is bound to the new item.
        goodsViewHolder.onViewRecycled();

        // Click-tracking setup is wrapped in try/catch, so any exception in it only prints a stack
        // trace and binding still continues. The position sent is one-based: for example, index 0
        // is reported as "1".
        try {
            HashMap<String, Object> args = new HashMap<String, Object>();

            args.put(ParamType.PARAM_ITEM_ID.getName(), item.originalData.baseinfo.itemId);
            args.put(ParamType.PARAM_POS.getName(), (item.index + 1) + "");

            item.originalData.configClickBuilder(UTCtrlParam.CART_RECOMMEND_LIST, args,true);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Rendering is delegated with the zero-based index, the shared position map and the
        // tracking tags.
        goodsViewHolder.bind(item.originalData, item.index, dataMap, trackBundle);

    }




}
