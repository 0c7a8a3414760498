/*
 * Shows an icon, a text and a "more" button; pressing the button sends the list of Discount
 * objects parsed from the bound JSON to the event listener. bindView inflates once and wires the
 * click, and bindData fills the views and shows the button only when the list is non-empty.
 */
package com.tmall.wireless.module.search.component.entity;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.searchResult.componet.Discount;
import com.tmall.wireless.module.search.ui.TMSearchImageView;

import java.util.List;

public class TMSearchCoudanMoreComponent extends TMSearchComponentBase {

    public static final String ICON_IMG = "icon";
    public static final String TXT = "text";
    public static final String MORE_DATA = "moreData";
    TMSearchImageView imageView;
    TextView textView;
    Button moreButton;
    List<Discount> discounts;
    @Override
    public View bindView(Context context, final ITMUIEventListener uiListener) {
        // On reuse the first view is returned and the click handler keeps the uiListener captured
        // by the first call.
        if (mContentView != null) {
            return mContentView;
        }
        super.bindView(context, uiListener);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.tm_search_coudan_select_more_layout, null);
        imageView = (TMSearchImageView) mContentView.findViewById(R.id.tm_search_coudan_icon);
        textView = (TextView) mContentView.findViewById(R.id.tm_search_coudan_txt);
        moreButton = (Button) mContentView.findViewById(R.id.tm_search_coudan_select_more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends nothing when the list is missing or empty or no listener was given; the
                // list itself is passed as the message parameter.
                if(discounts != null && discounts.size() > 0 && uiListener != null){
                    uiListener.onTrigger(TMSearchCmMessage.CM_MSG_MESSAGE_COMPONET_COUDAN_SELECTED.ordinal(), discounts);
                }
            }
        });
        return mContentView;
    }

    @Override
    public int bindData(JSONObject data) {
        if (data != null) {
            // Icon and text change only when their keys are present, so a binding without them
            // keeps the previous values.
            if(data.containsKey(ICON_IMG)){
                imageView.setImageUrl(data.getString(ICON_IMG));
            }
            if(data.containsKey(TXT)){
                textView.setText(data.getString(TXT));
            }
            // discounts is not reset when moreData is absent, so an earlier list survives and the
            // button visibility below follows it.
            if(data.containsKey(MORE_DATA)){
                discounts = JSON.parseArray(data.getString(MORE_DATA), Discount.class);
            }
            if(discounts == null || discounts.size() == 0){
                moreButton.setVisibility(View.GONE);
            } else {
                moreButton.setVisibility(View.VISIBLE);
            }
            // Any non-null data counts as bound, even one with none of the three keys.
            return 1;
        }
        return 0;
    }
}
