/*
 * Renders a tappable text row with an optional tip and an icon on the left or right, configured by
 * a TextButtonBean parsed from JSON. bindView inflates the layout once and caches its children.
 * bindData parses the bean, and applyBean then sets colours, texts, the icon and the visibility of
 * the right area. applyBean finally installs a new click listener that forwards the bean to the
 * component listener with a 500 ms debounce.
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
import com.tmall.wireless.module.search.component.model.TextButtonBean;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.search.R;

public class TextButtonComponent extends TMSearchComponentBase {
    public static final int LAYOUT_ID = R.layout.tm_search_component_text_button_layout;

    private TextButtonViews views;

    @Override
    public View bindView(Context context, ITMUIEventListener listener) {
        // Later calls return the cached view before super.bindView, keeping the first context and
        // listener.
        if(mContentView != null){
            return mContentView;
        }
        super.bindView(context, listener);

        mContentView = LayoutInflater.from(mContext).inflate(LAYOUT_ID,null);

        views = new TextButtonViews();
        views.leftContainer = mContentView.findViewById(R.id.tm_search_component_text_button_left_container);
        views.rightContainer = mContentView.findViewById(R.id.tm_search_component_text_button_right_container);
        views.leftIcon = (TMSearchImageView)mContentView.findViewById(R.id.tm_search_component_text_button_left_icon);
        views.rightIcon = (TMSearchImageView)mContentView.findViewById(R.id.tm_search_component_text_button_right_icon);
        views.leftIcon.disableDefaultPlaceHold(true);
        views.rightIcon.disableDefaultPlaceHold(true);
        views.text = (TextView)mContentView.findViewById(R.id.tm_search_component_text_button_text);
        views.tip = (TextView)mContentView.findViewById(R.id.tm_search_component_text_button_tip);
        views.divider = mContentView.findViewById(R.id.tm_search_component_text_button_divider);

        return mContentView;
    }

    @Override
    public int bindData(JSONObject data) {
        // Parse exceptions are swallowed; a null bean returns 0 and leaves the previous state.
        TextButtonBean bean = null;
        if(data != null){
            try {
                bean = JSON.parseObject(data.toString(),TextButtonBean.class);
            } catch (Exception e) {
            }
        }

        if(bean == null) {
            return 0;
        }

        applyBean(bean);

        return 1;
    }

    private void applyBean(TextButtonBean bean){
        // Uses the same hex rule as elsewhere: strip 0x or 0X, parse the rest as hex, force alpha.
        // For example "ff6600" becomes 0xFFFF6600, and a missing or bad value gives opaque white.
        int bgColor = 0xFFFFFFFF;
        try{
            String copy = bean.backgroundColor;
            if(copy != null && copy.trim().length() > 0){
                copy = copy.replace("0x", "");
                copy = copy.replace("0X", "");
                bgColor = Integer.parseInt(copy,16);
                bgColor = bgColor | 0xFF000000;
            }
        }catch(Exception e){
            bgColor = 0xFFFFFFFF;
        }
        // 背景颜色
        views.leftContainer.setBackgroundColor(bgColor);
        views.rightContainer.setBackgroundColor(bgColor);

        // One parsed colour, grey by default, is applied to both the text and the tip.
        int textColor = 0xFF999999;
        try{
            String copy = bean.fontColor;
            if(copy != null && copy.trim().length() > 0){
                copy = copy.replace("0x", "");
                copy = copy.replace("0X", "");
                textColor = Integer.parseInt(copy,16);
                textColor = textColor | 0xFF000000;
            }
        }catch(Exception e){
            textColor = 0xFF999999;
        }
        // 文字颜色
        views.text.setTextColor(textColor);
        views.tip.setTextColor(textColor);
        // 显示的文字
        views.text.setText(bean.text);
        views.tip.setText(bean.tip);

        // 两个文字中间要不要显示竖线
        if(bean.tip == null || bean.tip.trim().length() == 0){
            views.divider.setVisibility(View.GONE);
        } else {
            views.divider.setVisibility(View.VISIBLE);
        }

        
        TMSearchImageView targetIcon = null;
        // 显示左侧还是右侧图标
        if(bean.position == 0){
            views.leftIcon.setVisibility(View.VISIBLE);
            views.rightIcon.setVisibility(View.GONE);
            targetIcon = views.leftIcon;
        } else if(bean.position == 1){
            views.leftIcon.setVisibility(View.GONE);
            views.rightIcon.setVisibility(View.VISIBLE);
            targetIcon = views.rightIcon;
        } else {
            views.leftIcon.setVisibility(View.GONE);
            views.rightIcon.setVisibility(View.GONE);
        }

        // 设置图标
        if(targetIcon != null){
            // Type 0 shows the arrow drawable, 1 the built-in icon drawable, and any larger value
            // loads bean.icon as a URL.
            if(bean.type == 0){
                // 箭头
                targetIcon.setImageResource(R.drawable.tm_search_component_right_arrow);
            } else if(bean.type == 1){
                // 旺旺
                targetIcon.setImageResource(R.drawable.tm_search_component_wangwang_icon);
            } else {
                // 自定义icon
                targetIcon.setImageUrl(bean.icon);
            }
        }

        // 右侧区域是否隐藏
        if(TextUtils.isEmpty(bean.tip) && (bean.position != 1 || (bean.type > 1 && TextUtils.isEmpty(bean.icon)))){
            views.rightContainer.setVisibility(View.GONE);
        }
        else{
            views.rightContainer.setVisibility(View.VISIBLE);
        }

        // A new listener is made on each bind, so it holds the latest bean and starts with a fresh
        // debounce timestamp.
        mContentView.setOnClickListener(new TextButtonClickListener(bean,mListener));
    }

    private static class TextButtonViews{
        public View leftContainer;
        public View rightContainer;
        public TMSearchImageView leftIcon;
        public TMSearchImageView rightIcon;
        public TextView text;
        public TextView tip;
        public View divider;
    }

    /**
     * Forwards the bean with the text-button message ordinal, dropping clicks within 500 ms of the
     * last forwarded one.
     */
    private static class TextButtonClickListener implements OnClickListener{

        private TextButtonBean bean;
        private ITMUIEventListener listener;
        private long lastClickTime = 0;

        public TextButtonClickListener(TextButtonBean bean,ITMUIEventListener listener){
            this.bean = bean;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if(System.currentTimeMillis() - lastClickTime < 500){
                return;
            }
            lastClickTime = System.currentTimeMillis();

            // A null listener makes the click a no-op, but the debounce timestamp is still
            // updated.
            if(listener != null){
                listener.onTrigger(TMSearchCmMessage.CM_MSG_TEXT_BUTTON_COMPONENT.ordinal(),bean);
            }
        }
        
    }
}
