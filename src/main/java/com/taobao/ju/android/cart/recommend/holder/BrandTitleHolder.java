/*
 * Renders a brand title row for a RecommendData2 model in the cart list. The factory builds the
 * holder tied to that model class. onCreateView inflates the brand title layout, onViewCreated
 * caches the text and icon views from it, and onBind copies the title text. Binding relies on the
 * views cached at creation, so the cart kit must create the view before binding.
 */
package com.taobao.ju.android.cart.recommend.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.taobao.ju.android.cart.R;
import com.taobao.ju.android.cart.recommend.model.RecommendData2;
import com.taobao.ju.android.sdk.util.DisplayUtils;

public class BrandTitleHolder extends ViewHolder {

    private RelativeLayout rootView;
    private TextView titleText;
    private ImageView iconView;

    public BrandTitleHolder(@NonNull Context context, BaseCartCore engine, Class clazz) {
        super(context, engine,clazz);
    }

    /**
     * Raw-typed factory used by the cart kit. create delegates to newHolder, which passes
     * RecommendData2.class so that the base holder knows which model class it serves.
     */
    public static final IViewHolderFactory<View, RecommendData2, BrandTitleHolder> FACTORY = new IViewHolderFactory() {

        public BrandTitleHolder newHolder(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
            return new BrandTitleHolder(context, engine,RecommendData2.class);
        }

        @Override
        public ViewHolder create(Context context, BaseCartCore engine) {
            return newHolder(context, engine);
        }
    };


    @Override
    protected View onCreateView(@Nullable final ViewGroup parent) {
        rootView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.jhs_recommend_title_brand,
                parent, false);
        return rootView;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        titleText = (TextView) rootView.findViewById(R.id.recommend_brand_title_tv);
        iconView = (ImageView) rootView.findViewById(R.id.recommend_brand_title_icon);
    }

    @Override
    protected void onBind(Object data) {
        bindTitle((RecommendData2)data);
    }

    protected void bindTitle(RecommendData2 title){
        // When noBottomPadding is set, the root padding becomes 17dp on top (converted to pixels
        // for the screen density) and 0 on the other three sides, replacing the padding from the
        // layout. When the flag is false, the padding is left as it already is.
        if (title.noBottomPadding){
            rootView.setPadding(0,DisplayUtils.dip2px(rootView.getContext(),17.0f),0,0);
        }
        if (titleText != null && title != null){
            titleText.setText(title.title);
        }
    }


}
