/*
 * Renders a text title row in the recommendation list for a RecommendTitle model. It inflates the
 * title layout and caches the title text and the two side lines. On bind it sets the text, then
 * either shows both lines or hides them and moves the text to the left edge. The factory passes
 * RecommendTitle.class to the base holder.
 */
package com.taobao.ju.android.cart.recommend.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.taobao.ju.android.cart.R;
import com.taobao.ju.android.cart.recommend.model.RecommendTitle;
import com.taobao.ju.android.sdk.util.DisplayUtils;

public class RecommendTitleHolder extends ViewHolder {

    private RelativeLayout rootView;
    private TextView titleText;
    private View leftLine;
    private View rightLine;

    public RecommendTitleHolder(@NonNull Context context, BaseCartCore engine, Class clazz) {
        super(context, engine,clazz);
    }

    public static final IViewHolderFactory<View, RecommendTitle, RecommendTitleHolder> FACTORY = new IViewHolderFactory() {

        public RecommendTitleHolder newHolder(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
            return new RecommendTitleHolder(context, engine,RecommendTitle.class);
        }

        @Override
        public ViewHolder create(Context context, BaseCartCore engine) {
            return newHolder(context, engine);
        }
    };


    @Override
    protected View onCreateView(@Nullable final ViewGroup parent) {
        rootView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.jhs_recommend_title_texttitle
                , parent, false);
        return rootView;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        titleText = (TextView) rootView.findViewById(R.id.recommend_normal_title_tv);
        leftLine = rootView.findViewById(R.id.vLeftLine);
        rightLine = rootView.findViewById(R.id.vRightLine);
    }

    @Override
    protected void onBind(Object data) {
        bindTitle((RecommendTitle)data);
    }

    protected void bindTitle(RecommendTitle title){
        // If the text view was not found or the model is null, binding does nothing, and the
        // previous title and line state stay as they were.
        if (titleText != null && title != null){
            titleText.setText(title.title);
            if (title.isGoneLine){
                if(leftLine !=null){
                    leftLine.setVisibility(View.GONE);
                }
                if(rightLine != null){
                    rightLine.setVisibility(View.GONE);
                }
                // With the lines hidden, the title is re-anchored with a 12dp left margin, centred
                // vertically and aligned to the parent's left. These rules are added to the text
                // view's existing params object, and the else branch below changes only the
                // visibility of the lines, not these params.
                RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) titleText.getLayoutParams();
                params.leftMargin = DisplayUtils.dip2px(titleText.getContext(),12.0f);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                titleText.setLayoutParams(params);
            }else{
                if(leftLine !=null){
                    leftLine.setVisibility(View.VISIBLE);
                }
                if(rightLine != null){
                    rightLine.setVisibility(View.VISIBLE);
                }
            }

        }
    }


}
