/*
 * Shows an icon, a tip text and a "more" button for a list of Discount entries. bindView inflates
 * the layout once and wires the button; bindData fills the views and parses the list that a click
 * hands to the listener. bindView must run before bindData, because bindData writes to the views
 * that bindView looks up.
 */
package com.tmall.wireless.module.search.component.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.searchResult.componet.Discount;
import com.tmall.wireless.module.search.ui.TMSearchImageView;

import java.util.List;

public class TMSearchCoudanMoreSelectComponent extends TMSearchComponent {

    public static final String ICON_IMG = "icon";
    public static final String TXT = "text";
    public static final String MORE_DATA = "moreData";

    List<Discount> mData;      // 券列表
    TMSearchImageView iconImage;    //icon图显示 UI
    TextView tipText;               //文案显示 UI
    Button moreSelectBtn;           //更多按钮，触发券列表显示的按钮


    @Override
    public View bindView(Context context, ITMUIEventListener listener) {
        // The reuse path returns the cached view without calling super, so mContext and mListener
        // keep their first values and the button keeps sending to the first listener.
        if (mContentView != null) {
            return mContentView;
        }

        super.bindView(context, listener);

        mContentView = LayoutInflater.from(mContext).inflate(R.layout.tm_search_coudan_select_more_layout, null);
        iconImage = (TMSearchImageView) mContentView.findViewById(R.id.tm_search_coudan_icon);
        tipText = (TextView) mContentView.findViewById(R.id.tm_search_coudan_txt);
        moreSelectBtn = (Button) mContentView.findViewById(R.id.tm_search_coudan_select_more);

        moreSelectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing while the list is null or empty or no listener was given;
                // otherwise the parsed Discount list itself goes out with the coupon-selected
                // message ordinal.
                if (mData != null && mData.size() > 0 && listener != null) {
                    listener.onTrigger(TMSearchCmMessage.CM_MSG_MESSAGE_COMPONET_COUDAN_SELECTED.ordinal(), mData);
                }
            }
        });

        return mContentView;
    }

    @Override
    public int bindData(JSONObject data) {
        if (data != null) {
            if(data.containsKey(ICON_IMG)){
                iconImage.setImageUrl(data.getString(ICON_IMG));
            }

            if(data.containsKey(TXT)){
                tipText.setText(data.getString(TXT));
            }

            // When the key is absent, mData keeps the list from the previous bind, so the
            // visibility check below can reflect that older list.
            if (data.containsKey(MORE_DATA)) {
                mData = JSON.parseArray(data.getString(MORE_DATA), Discount.class);
            }

            // This matches the click guard above; for example "moreData" of "[]" parses to an
            // empty list and hides the button.
            if (mData == null || mData.size() == 0) {
                moreSelectBtn.setVisibility(View.GONE);
            } else {
                moreSelectBtn.setVisibility(View.VISIBLE);
            }

            // Returns 1 for any non-null object, even one with none of the three keys; null data
            // returns 0 and leaves the views untouched.
            return 1;
        }
        return 0;
    }
}
