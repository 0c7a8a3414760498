/*
 * Lays out one row of the recommendation list as two goods cards side by side. onCreateView
 * inflates the row container, gives it a gray background and full-width, content-height layout
 * params, then creates a GoodsItemHolder for the left slot and one for the right slot and places
 * each card's view in its FrameLayout. bindRow later hands the row's children to those two holders
 * by index, so the order of the holder list decides which item lands in which slot.
 */
package com.taobao.ju.android.cart.recommend.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.taobao.ju.android.cart.R;
import com.taobao.ju.android.cart.recommend.model.RecommendItem2;
import com.taobao.ju.android.cart.recommend.model.RecommendRow;

import java.util.ArrayList;

public class RecommendRowHolder extends ViewHolder {

    private LinearLayout rootLayout;
    private FrameLayout leftContainer, rightContainer;
    /**
     * Empty until onCreateView runs. After that it holds exactly two holders: the left card at
     * index 0 and the right card at index 1.
     */
    private ArrayList<GoodsItemHolder> cardHolders = new ArrayList<GoodsItemHolder>();

    public RecommendRowHolder(@NonNull Context context, BaseCartCore engine, Class clazz) {
        super(context, engine,clazz);
    }

    public static final IViewHolderFactory<View, RecommendRow, RecommendRowHolder> FACTORY = new IViewHolderFactory() {

        public RecommendRowHolder newHolder(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
            return new RecommendRowHolder(context, engine,RecommendRow.class);
        }

        @Override
        public ViewHolder create(Context context, BaseCartCore engine) {
            return newHolder(context, engine);
        }
    };

    @Override
    protected View onCreateView(@Nullable final ViewGroup parent) {
        rootLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.jhs_cart_recommend_container
                , parent, false);

        leftContainer = (FrameLayout) rootLayout.findViewById(R.id.jhs_cart_recommend_container_left);

        rightContainer = (FrameLayout) rootLayout.findViewById(R.id.jhs_cart_recommend_container_right);
        rootLayout.setBackgroundColor(mContext.getResources().getColor(R.color.recyclerGray));
        // Replaces the inflated layout params so that the row spans the parent's width and its
        // height fits its content.
        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(params);
        GoodsItemHolder leftCard = new GoodsItemHolder(mContext, mEngine,RecommendItem2.class);
        // GoodsItemHolder inflates its card with attachToRoot false, so the card's view is added
        // to its slot explicitly on the next line.
        leftCard.createView(leftContainer);
        leftContainer.addView(leftCard.getView());
        cardHolders.add(leftCard);

        GoodsItemHolder rightCard = new GoodsItemHolder(mContext, mEngine,RecommendItem2.class);
        rightCard.createView(rightContainer);
        rightContainer.addView(rightCard.getView());
        cardHolders.add(rightCard);

        return rootLayout;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
    }

    @Override
    protected void onBind(Object data) {

        bindRow((RecommendRow)data);
    }

    protected void bindRow(RecommendRow row) {
        // The loop runs over the two card holders, not over the row's children. The row must
        // therefore supply at least two children: child 0 goes to the left card and child 1 to the
        // right. Any further children are never shown.
        for (int i = 0; i < cardHolders.size(); i++) {
            RecommendItem2 child = row.getChildren().get(i);
            GoodsItemHolder cardHolder = cardHolders.get(i);
            cardHolder.bind(child);
        }
    }


}
