/*
 * Shows a personal-setting promotion strip whose colours, texts and click targets come from a
 * PromotionModel parsed from JSON. bindView inflates the layout once and caches its children in a
 * holder. bindData must come after bindView, because applyModel writes to those cached views. The
 * model's status decides which tips, divider and button are visible and which view handles clicks.
 * Each click sets model.msgId and passes the model itself to the listener through a shared 500 ms
 * debounce.
 */
package com.tmall.wireless.module.search.component.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.model.PromotionModel;
import com.tmall.wireless.search.R;

public class PersonalSettingComponent extends TMSearchComponentBase {
    public static final int LAYOUT_ID = R.layout.tm_search_component_personal_setting_layout;

    /**
     * Consecutive ids 1, 2 and 3, written into the model's msgId before it is dispatched.
     */
    public static final int MESSAGE_TO_EDIT_IN_H5 = 1;
    public static final int MESSAGE_TO_CLOSE_HELPER = MESSAGE_TO_EDIT_IN_H5 + 1;
    public static final int MESSAGE_TO_OPEN_HELPER = MESSAGE_TO_CLOSE_HELPER + 1;

    public static final String UT_KEY_CLICK_POS = "pos";

    private PersonalSettingViews views;
    /**
     * Time of the last dispatched click; it is shared by every click handler of this component, so
     * a single debounce window covers all of them.
     */
    private long lastClickTime = 0;

    @Override
    public View bindView(Context context, ITMUIEventListener listener) {
        // Later calls return early before super.bindView, so the context and listener from the
        // first call stay in use.
        if(mContentView != null){
            return mContentView;
        }
        super.bindView(context, listener);

        mContentView = LayoutInflater.from(mContext).inflate(LAYOUT_ID,null);

        views = new PersonalSettingViews();
        views.leftContainer = mContentView.findViewById(R.id.tm_search_component_ps_left_container);
        views.rightContainer = mContentView.findViewById(R.id.tm_search_component_ps_right_container);
        views.text = (TextView)mContentView.findViewById(R.id.tm_search_component_ps_text);
        views.leftTip = (TextView)mContentView.findViewById(R.id.tm_search_component_ps_left_tip);
        views.rightTip = (TextView)mContentView.findViewById(R.id.tm_search_component_ps_right_tip);
        views.divider = mContentView.findViewById(R.id.tm_search_component_ps_divider);
        views.button = (TextView)mContentView.findViewById(R.id.tm_search_component_ps_btn);

        return mContentView;
    }

    @Override
    public int bindData(JSONObject data) {
        // Parse exceptions are swallowed, and a null model makes bindData return 0 without
        // touching the views.
        PromotionModel promotionModel = null;
        if(data != null){
            try {
                promotionModel = JSON.parseObject(data.toString(), PromotionModel.class);
            } catch (Exception e) {
            }
        }

        if(promotionModel == null){
            return 0;
        }

        applyModel(promotionModel);

        return 1;
    }

    private void applyModel(final PromotionModel model){
        // 背景颜色
        views.leftContainer.setBackgroundColor(parseColor(0xFFFFFBF0,model.backgroundColor));
        views.rightContainer.setBackgroundColor(parseColor(0xFFFFFBF0,model.backgroundColor));
        // 文字颜色
        views.text.setTextColor(parseColor(0xFFF5A623,model.fontColor));
        views.leftTip.setTextColor(parseColor(0xFF666666,model.fontColor));
        views.rightTip.setTextColor(parseColor(0xFF666666,model.fontColor));
        // 按钮上的文字
        if(!TextUtils.isEmpty(model.btntext)){
            views.button.setText(model.btntext);
        }
        // 按钮上的颜色
        views.button.setTextColor(parseColor(0xFFF5A623,model.btnfontcolor));
        views.button.setBackgroundResource(R.drawable.tm_search_component_personal_setting);
        // 显示的文字
        views.text.setText(model.text);
        views.leftTip.setText(model.lefttip);
        views.rightTip.setText(model.righttip);

        // 整个容器不可点击
        mContentView.setClickable(false);
        // 左右两边按钮和容器不可点击
        views.leftContainer.setClickable(false);
        views.rightContainer.setClickable(false);

        // Status 0 makes the whole strip open the editor; 1 splits it into a left edit area and a
        // right close area; 2 makes the whole strip open the helper; any other value leaves the
        // previous visibilities and no clickable view.
        switch (model.status){
            case 0:
                //设置入口
                views.leftTip.setVisibility(View.GONE);
                views.rightTip.setVisibility(View.GONE);
                views.divider.setVisibility(View.GONE);
                views.button.setVisibility(View.VISIBLE);
                mContentView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The model object is mutated before dispatch, so the listener receives
                        // the same instance with the message id set.
                        model.msgId = MESSAGE_TO_EDIT_IN_H5;
                        dispatchMessage(TMSearchCmMessage.CM_MSG_PERSONAL_SETTING_COMPONENT.ordinal(),model);
                    }
                });
                break;
            case 1:
                views.leftTip.setVisibility(View.VISIBLE);
                views.rightTip.setVisibility(View.VISIBLE);
                views.divider.setVisibility(View.VISIBLE);
                views.button.setVisibility(View.GONE);

                views.leftContainer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model.msgId = MESSAGE_TO_EDIT_IN_H5;
                        dispatchMessage(TMSearchCmMessage.CM_MSG_PERSONAL_SETTING_COMPONENT.ordinal(),model);
                    }
                });

                views.rightContainer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model.msgId = MESSAGE_TO_CLOSE_HELPER;
                        dispatchMessage(TMSearchCmMessage.CM_MSG_PERSONAL_SETTING_COMPONENT.ordinal(),model);
                    }
                });
                break;
            case 2:
                views.leftTip.setVisibility(View.GONE);
                views.rightTip.setVisibility(View.VISIBLE);
                views.divider.setVisibility(View.VISIBLE);
                views.button.setVisibility(View.GONE);

                mContentView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model.msgId = MESSAGE_TO_OPEN_HELPER;
                        dispatchMessage(TMSearchCmMessage.CM_MSG_PERSONAL_SETTING_COMPONENT.ordinal(),model);
                    }
                });
                break;
        }
    }

    /**
     * @param defaultColor 当解析失败时使用的颜色
     * @param model 颜色源
     */
    private int parseColor(int defaultColor,String model){
        // The 0x or 0X prefix is stripped, the rest is parsed as hex, and alpha is forced opaque:
        // "0xF5A623" becomes 0xF5A623, then 0xFFF5A623. An eight-digit value such as "80FF0000"
        // overflows int in parseInt and falls back to the default, as does "#FF0000".
        int ret = defaultColor;
        try{
            if(model != null && model.trim().length() > 0){
                String copy = model.replace("0x", "");
                copy = copy.replace("0X", "");
                ret = Integer.parseInt(copy,16);
                ret = ret | 0xFF000000;
            }
        }catch(Exception e){
            ret = defaultColor;
        }

        return ret;
    }

    void dispatchMessage(int msg,PromotionModel model){
        // A click within 500 ms of the last dispatched one is dropped, and dropped clicks do not
        // move the timestamp.
        if(System.currentTimeMillis() - lastClickTime < 500){
            return;
        }
        lastClickTime = System.currentTimeMillis();

        mListener.onTrigger(msg,model);
    }

    /**
     * Holds the child views found once in bindView, so applyModel does not look them up on every
     * bind.
     */
    private static class PersonalSettingViews{
        View leftContainer;
        View rightContainer;
        TextView text;
        TextView leftTip;
        View divider;
        TextView rightTip;
        TextView button;
    }
}
