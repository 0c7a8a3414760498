/*
 * Lets the user attach a recommended product to a post and publishes the product's name and tag
 * list. The constructor inflates the views, builds the edit/delete action sheet and the popup, and
 * reserves a request code. setContext then styles the views, keeps the related components and
 * shows the popup under the title. A click opens the product page when no tags are held and shows
 * the action sheet otherwise. The page's JSON result replaces item in onActivityResult and is
 * drawn by showItemTags, and publish merges the name and tags into the shared data.
 */
package com.taobao.ugc.component.impl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.android.ugc.RequestCodeGenerator;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.Component;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.R;
import com.taobao.ugc.component.impl.adapter.bean.RecommendItem;
import com.taobao.ugc.component.input.data.ItemTag;
import com.taobao.ugc.component.input.data.RecommendItemData;
import com.taobao.ugc.component.input.fields.RecommendItemFields;
import com.taobao.ugc.component.input.fields.RelateComponentInfo;
import com.taobao.ugc.component.input.style.RecommendItemStyle;
import com.taobao.ugc.utils.CollectionUtils;
import com.taobao.ugc.utils.CommonUtils;
import com.taobao.ugc.utils.ViewPropertyUtils;
import com.taobao.ugc.widget.ActionSheet;
import com.taobao.ugc.widget.ItemPopupWindow;

import java.util.List;

/**
 * <p/>
 * 商品推荐组件
 */
public class RecommendItemComponent extends BaseComponent implements View.OnClickListener {
    /**
     * Page that openProductPage opens through the navigation adapter; its result comes back to
     * onActivityResult under requestCode.
     */
    public static final String RECOMMEND_PRODUCT_ACTIVITY_URL = "http://h5.m.shop.example/ocean/recommendProduct.htm";

    private View rootView;
    TextView itemTextView;
    private TextView titleView;
    TextView iconView;
    private ActionSheet actionSheet;
    /**
     * Generated once per instance, so onActivityResult accepts only the result of the navigation
     * this component started.
     */
    private int requestCode;
    private List<RelateComponentInfo> components;
    /**
     * Shared by the click handler, action sheet, page launch, result parsing and publish; starts
     * as an empty RecommendItem rather than null.
     */
    RecommendItem item = new RecommendItem();
    ItemPopupWindow popup;

    public RecommendItemComponent(AndroidContext context) {
        super(context);
        initViews();
        requestCode = RequestCodeGenerator.generateRequestCode();
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ugc_recommend_item_component, null);
        itemTextView = (TextView) rootView.findViewById(R.id.ocean_recommend_text);
        iconView = (TextView) rootView.findViewById(R.id.ugc_iconfont_item);
        titleView = (TextView) rootView.findViewById(R.id.ugc_recommend_title);

        rootView.setOnClickListener(this);
        initActionSheet();
        popup = new ItemPopupWindow(this.getContext());
    }

    @Override
    public void setContext(IComponentContext context) {
        super.setContext(context);
        // nativeStyle may be null, in which case applyStyle leaves the inflated layout's look as
        // it is.
        RecommendItemFields recommendItemFields = JSON.parseObject(context.getFields().toString(), RecommendItemFields.class);
        this.applyStyle(recommendItemFields.nativeStyle);
        this.components = recommendItemFields.componentsInfo;

        popup.showAsDropDown(titleView);
    }

    private void applyStyle(RecommendItemStyle style) {
        if (style != null) {
            ViewPropertyUtils.setBackgroundColor(this.rootView, style.backgroundColor);
            ViewPropertyUtils.setEnabled(this.rootView, style.enabled);

            ViewPropertyUtils.setTextColor(this.itemTextView, style.itemsTextColor);
            ViewPropertyUtils.setTextFont(this.itemTextView, style.itemsTextFont);

            ViewPropertyUtils.setTextColor(this.titleView, style.titleTextColor);
            ViewPropertyUtils.setTextFont(this.titleView, style.titleTextFont);
        }
    }

    @Override
    public void onActivityResult(int inRequestCode, int resultCode, Intent data) {
        super.onActivityResult(inRequestCode, resultCode, data);
        // A cancelled page, another component's request code or an empty intent leaves item
        // unchanged.
        if (inRequestCode == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            String jsonString = data.getStringExtra("data");
            // Any title or desc filled in before launch is replaced by whatever the returned JSON
            // holds.
            this.item = JSON.parseObject(jsonString, RecommendItem.class);
            showItemTags(this.item);
        }
    }


    //在UI上展示数据，标签列表、商品名称
    private void showItemTags(RecommendItem recommendItem) {
        if (recommendItem != null) {
            List<ItemTag> recommendItemData = recommendItem.itemTags;
            // With no tags nothing is redrawn, so the text view and icon keep their previous
            // state.
            if (!CollectionUtils.isEmpty(recommendItemData)) {
                itemTextView.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                for (ItemTag tag : recommendItemData) {
                    sb.append(tag.text).append(" ");
                }
                // Example: tags "A" and "B" with itemName "X" produce "A B 的 X".
                sb.append("的 ").append(recommendItem.itemName);
                itemTextView.setText(sb);
                iconView.setSelected(true);
            }
        }
    }

    @Override
    public boolean isValid() {
        //推荐宝贝，非必填
        return true;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public boolean isBeEdited() {
        // Counts as edited only when a name and at least one tag are both present; after a delete
        // clears them, this returns false.
        return item != null && !TextUtils.isEmpty(item.itemName) && !CollectionUtils.isEmpty(item.itemTags);
    }

    @Override
    public void publish(OnPublishListener listener) {
        RecommendItemData data = new RecommendItemData();
        data.itemName = item.itemName;
        data.itemTags = item.itemTags;
        // A JSON round trip turns the bean into a JSONObject for merging; success is reported at
        // once because nothing is uploaded.
        mComponentContext.mergeDataJSONObject(JSON.parseObject(JSON.toJSONString(data)));
        listener.onSuccess(null);
    }

    @Override
    public void onClick(View v) {
        clickedEvent();
        //如果没有，直接打开页面进行选择
        if (item == null || CollectionUtils.isEmpty(item.itemTags)) {
            openProductPage();
        } else {
            actionSheet.show();
        }
    }

    private void initActionSheet() {
        actionSheet = new ActionSheet.Builder(getContext())
            .setItems("编辑", "删除")
            .setCancelText("取消")
            .setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the tapped index: 0 is edit, which reopens the page with the
                    // current item, and 1 is delete.
                    if (which == 0) {
                        openProductPage();
                    } else if (which == 1) {
                        //从整体数据中去除
                        item.itemTags.clear();
                        // Clearing in place and resetting the UI makes isBeEdited false, and the
                        // next click opens the page instead of the sheet.
                        item.itemName = null;

                        //清除UI
                        iconView.setSelected(false);
                        itemTextView.setVisibility(View.GONE);
                    }
                }
            }).create();
    }

    /**
     * 打开商品选择页，获取所有需要的参数并加入到Bundle中
     */
    void openProductPage() {
        Context context = getContext();

        //获取所有的关联的外部参数
        if (!CollectionUtils.isEmpty(components)) {
            // Each related component is found by cid; missing components and non-String values are
            // skipped. paramName is matched ignoring case, "title" fills item.title, "name" fills
            // item.desc and any other name is ignored.
            for (RelateComponentInfo info : components) {
                Component component = findComponentById(info.cid);
                if (component != null) {
                    Object value = component.getExtraObject();
                    if (value != null && value instanceof String) {
                        if("title".equalsIgnoreCase(info.paramName)){
                            item.title = (String) value;
                        }else if("name".equalsIgnoreCase(info.paramName)){
                            item.desc = (String) value;
                        }
                    }
                }
            }
        }

        Bundle extras = new Bundle();
        // Sent under "data", the same key that onActivityResult reads back.
        extras.putString("data", JSON.toJSONString(item));
        AdapterProvider.getNavAdapter().navigationForResult(context, RECOMMEND_PRODUCT_ACTIVITY_URL, extras, requestCode);

        // A lookup result of 0 or a non-Activity context skips the transition override.
        int reflectionAnim = CommonUtils.getReflectionAnim(getContext(), "abc_slide_in_bottom");
        if (context instanceof Activity && reflectionAnim != 0) {
            ((Activity) context).overridePendingTransition(reflectionAnim, android.R.anim.fade_out);
        }
    }

    @Override
    public void onDestory() {
        super.onDestory();
        this.popup.dismiss();
    }
}
