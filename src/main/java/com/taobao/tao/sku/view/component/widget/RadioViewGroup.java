/*
 * Builds one single-choice option row for a SKU input component and keeps the presenter in sync
 * with what is selected. The constructor adds an option container, an alt-info row and a hidden
 * sub-text view to the given layout. It creates a CheckView per element and maps each view to its
 * element. Every selection change goes through setSelectedValue, which joins the selected values,
 * pushes them to the presenter under mKey, refreshes the alt-info row and applies any matching
 * contract node. updateUI later rewrites the alt-info text from an ExtSkuComponentModel.
 */
package com.taobao.tao.sku.view.component.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.ContractNode;
import com.taobao.android.detail.sdk.model.sku.BaseSkuInputComponent;
import com.taobao.android.detail.sdk.model.sku.ExtSkuComponentModel;
import com.taobao.android.detail.sdk.model.sku.SkuRadioBoxData;
import com.taobao.android.sku.R;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.dto.NotifyActionModel;
import com.taobao.tao.sku.presenter.components.IComponentPresenter;
import com.taobao.tao.sku.profile.PathTracker;
import com.taobao.tao.sku.view.component.IComponentView;
import com.taobao.tao.sku.widget.AutoWrapLineLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioViewGroup implements View.OnClickListener {

    /**
     * Maps each option view to its element. Because this is a HashMap, its iteration order, which
     * the loops below follow, is not the order in which elements were added.
     */
    protected Map<View, BaseSkuInputComponent.Element> mViewDataMap = new HashMap<>();
    protected IComponentPresenter mPresenter;
    protected String mKey;
    protected Context mContext;
    protected ViewGroup vAltInfo;
    protected TextView tvAltText;
    protected IComponentView componentView;
    protected TextView tvAltTitle;
    protected View vIcRight;

    public RadioViewGroup(Context context, ViewGroup autoWrapLineLayout, BaseSkuInputComponent BaseInputView,
                           IComponentPresenter presenter, IComponentView componentView) {
        mPresenter = presenter;
        mKey = BaseInputView.key;
        this.componentView = componentView;
        mContext = context;
        AutoWrapLineLayout vCheckBoxContaienr = new AutoWrapLineLayout(context);
        autoWrapLineLayout.addView(vCheckBoxContaienr);
        vAltInfo = (ViewGroup) View.inflate(context, R.layout.taosku_include_components_alt,null);
        tvAltTitle = (TextView) vAltInfo.findViewById(R.id.tv_sku_components_alt_title);
        tvAltText = (TextView) vAltInfo.findViewById(R.id.tv_sku_components_alt_choice);
        vIcRight = vAltInfo.findViewById(R.id.ic_sku_components_alt_right);
        autoWrapLineLayout.addView(vAltInfo);

        // getElements is overridable and runs inside this constructor, so an override must not
        // depend on fields that its own subclass sets.
        List<BaseSkuInputComponent.Element> list = getElements(BaseInputView);

        // One sub-text view starts hidden and is handed to every option view.
        TextView vSubText = new TextView(context);
        vSubText.setVisibility(View.GONE);
        LinearLayout.LayoutParams  layoutParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        vSubText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        vSubText.setTextColor(mContext.getResources().getColor(R.color.taosku_text_nor_fg));
        vSubText.setPadding(0, CommonUtils.SIZE_8, 0, 0);
        vSubText.setLayoutParams(layoutParams);
        autoWrapLineLayout.addView(vSubText);

        if (list != null) {
            for (BaseSkuInputComponent.Element element : list) {
                CheckView checkView = new CheckView(context);
                // Elements that are not changeable get no click listener, so tapping them does
                // nothing.
                if (element.changeable) {
                    checkView.setOnClickListener(this);
                }
                checkView.bindData(element);
                checkView.setSubText(vSubText);
                vCheckBoxContaienr.addView(checkView);
                mViewDataMap.put(checkView, element);
                // Each call overwrites the alt-info row, so after the loop the row reflects only
                // the last element; init or a later selection recomputes it.
                updateAltInfo(element);
            }
        }
    }


    public void init() {
        setSelectedValue(false);
    }


    /**
     * Shows the alt-info row only for a selected element that has alt text or whose contract node
     * is the lite contract; null or unselected input hides it. The row is clickable and shows its
     * arrow icon unless a contract node exists whose version disables clicks.
     */
    private void updateAltInfo(final BaseSkuInputComponent.Element element) {
        if (element != null && element.selected) {
            ContractNode contractNode = findContractNode(element.value);
            if (TextUtils.isEmpty(element.altText) && !isLiteContract(contractNode)) {
                vAltInfo.setVisibility(View.GONE);
            } else {

                if (contractNode != null && !isContractPhoneEnableClick(contractNode)){
                    vAltInfo.setOnClickListener(null);
                    vIcRight.setVisibility(View.GONE);
                }else {
                    vIcRight.setVisibility(View.VISIBLE);
                    vAltInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String action = element.altTextClickAction;
                            // Without a click action the tap only shows a short toast. Otherwise
                            // the action and the element value go up through the component view
                            // and the click is tracked.
                            if (TextUtils.isEmpty(action)) {
                                Toast.makeText(mContext, "数据异常！", Toast.LENGTH_SHORT).show();
                            } else {
                                componentView.doAction(new NotifyActionModel(action, element.value));
                                PathTracker.trackClickComponentAltView(element.clickAltTextUT);
                            }
                        }
                    });
                }


                tvAltText.setText(element.altText);

                if (TextUtils.isEmpty(element.altTitle)) {
                    tvAltTitle.setVisibility(View.GONE);
                } else {
                    tvAltTitle.setText(element.altTitle);
                    tvAltTitle.setVisibility(View.VISIBLE);
                }
                vAltInfo.setVisibility(View.VISIBLE);
            }
        } else {
            vAltInfo.setVisibility(View.GONE);
        }
    }

    protected List<BaseSkuInputComponent.Element> getElements(BaseSkuInputComponent BaseInputView){
        List<BaseSkuInputComponent.Element> list = ((SkuRadioBoxData)BaseInputView).elements;
        return list;
    }

    /**
     * Joins the value of each selected element with commas: for example, selected x and y give
     * ",x,y", and substring(1) sends "x,y". lastChecked is the last selected element met in map
     * order, and empty alt text on it marks the selection complete. With nothing selected, the key
     * is removed from the presenter instead.
     */
    protected void setSelectedValue(boolean click) {
        StringBuilder stringBuilder = new StringBuilder();
        BaseSkuInputComponent.Element lastChecked = null;
        for (BaseSkuInputComponent.Element element : mViewDataMap.values()) {
            if (element.selected) {
                stringBuilder.append(",").append(element.value);
                lastChecked = element;
            }
        }
        updateAltInfo(lastChecked);
        if (lastChecked != null && stringBuilder.length() > 0) {
            boolean isComplete = TextUtils.isEmpty(lastChecked.altText);
            mPresenter.setExtKVS(mKey, stringBuilder.substring(1), isComplete, click);
            // The contract lookup uses the whole joined string, so it matches only when that
            // string equals a contract version code.
            ContractNode contractNode = findContractNode(stringBuilder.substring(1));
            dealContractPhoneAddCart(contractNode,isComplete);
            dealLiteContract(contractNode);
        } else {
            mPresenter.uncheckExtKey(mKey);
        }
    }

    private boolean isLiteContract(ContractNode contractNode) {
        return contractNode != null
                && contractNode.version != null
                && "1010@99@99".equals(contractNode.version.versionCode);
    }

    /**
     * Pairs value with a contract node by position. count is the number of elements carrying
     * value, minus one, met up to and including the first selected element in map order. The
     * result is the node whose versionCode matches value at that same occurrence. With one
     * matching element, count is 0, so the first node with that versionCode is returned. Any node
     * returned has a non-null version.
     */
    private ContractNode findContractNode(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        NewSkuModel skuModel = mPresenter.getSkuModel();
        if (skuModel == null) {
            return null;
        }
        List<ContractNode> list = skuModel.getContractNode();
        if (list == null || list.isEmpty()) {
            return null;
        }

        int count = -1;
        for (BaseSkuInputComponent.Element element : mViewDataMap.values()) {
            if (value.equals(element.value)) {
                count++;
            }
            if (element.selected) {
                break;
            }
        }
        // No element with this value was met before the first selected one, so there is nothing to
        // pair.
        if (count < 0) {
            return null;
        }

        int findCount = -1;
        for (ContractNode node : list) {
            if (node != null && node.version != null && value.equals(node.version.versionCode)) {
                findCount++;
            }
            if (findCount == count) {
                return node;
            }
        }
        return null;
    }

    /**
     * A missing node or version counts as clickable.
     */
    private boolean isContractPhoneEnableClick(ContractNode contractNode){
         return contractNode != null && contractNode.version != null ? contractNode.version.enableClick : true;
    }

    /**
     * Returns the native description only when the version has a plan id; otherwise it returns an
     * empty string.
     */
    private String getContractPlanDesc(ContractNode contractNode){
        return contractNode != null && contractNode.version != null && !TextUtils.isEmpty(contractNode.version.planId) ? contractNode.version.nativeDesc : "";
    }

    /**
     * For the lite contract, sets the alicom_wtt_param extra to the plan id, five "_0" fields and
     * the version code, then updates the caption. For example, plan p gives "p_0_0_0_0_0_"
     * followed by the code. The model is non-null here because findContractNode only returns a
     * node after reading the model.
     */
    private void dealLiteContract(ContractNode contractNode){
        if (isLiteContract(contractNode)){
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(contractNode.version.planId);
            stringBuilder.append("_0");
            stringBuilder.append("_0_0_0_0");
            stringBuilder.append("_").append(contractNode.version.versionCode);
            mPresenter.getSkuModel().setExtComponentParams("alicom_wtt_param", stringBuilder.toString(),true,true);
            mPresenter.getSkuModel().updateExtComponentCaption(getContractPlanDesc(contractNode));
        }
    }

    private void dealContractPhoneAddCart(ContractNode contractNode,boolean isComplete) {
        if (contractNode != null) {
            // version is non-null for any node findContractNode returns. The cart flag is "0" when
            // the version forbids the cart, and "1" otherwise.
            if (contractNode.version.noShopCart) {//不可加购物车
                mPresenter.setExtKVS("alicom_wtt_cart", "0",isComplete,true);
            } else {
                mPresenter.setExtKVS("alicom_wtt_cart", "1",isComplete,true);
            }
        }
    }


    /**
     * Tapping a checked option unchecks it only if another option is also checked, so the last
     * checked option stays on. Tapping an unchecked option checks it and turns every other option
     * off. The click is tracked first, and both paths report with the click flag false.
     */
    @Override
    public void onClick(View v) {
        CheckView checkView = (CheckView) v;
        BaseSkuInputComponent.Element data = mViewDataMap.get(checkView);
        if (data != null) {
            PathTracker.trackClickComponentView(data.clickTextUT);
        }
        if (checkView.isChecked()) {
            boolean hasChecked = false;
            for (View view : mViewDataMap.keySet()) {
                if (view != v) {
                    if (((CheckView) view).isChecked()) {
                        hasChecked = true;
                        break;
                    }
                }
            }
            if (hasChecked) {
                checkView.click();
                setSelectedValue(false);
            }
        } else {
            checkView.click();
            for (View view : mViewDataMap.keySet()) {
                if (view != v) {
                    ((CheckView) view).checkOff();
                }
            }
            setSelectedValue(false);
        }
    }

    /**
     * Takes the first checked view in map order and shows the alt-info row only if its element has
     * both alt text and an alt title; otherwise the row is hidden. When the model reports
     * completion with a caption, the text becomes a fixed prefix plus that caption instead of the
     * element's alt text.
     */
    public void updateUI(ExtSkuComponentModel extSkuComponentModel) {
        Map.Entry<View, BaseSkuInputComponent.Element> elementEntry = null;
        for (Map.Entry<View, BaseSkuInputComponent.Element> entry : mViewDataMap.entrySet()) {
            CheckView checkView = (CheckView) entry.getKey();
            if (checkView.isChecked()) {
                elementEntry = entry;
                break;
            }
        }
        if (elementEntry == null) {
            vAltInfo.setVisibility(View.GONE);
        } else {
            BaseSkuInputComponent.Element element = elementEntry.getValue();
            if (element != null && !TextUtils.isEmpty(element.altText) && !TextUtils.isEmpty(element.altTitle)) {
                String altText = element.altText;
                //如果服务选完 会现实
                if (extSkuComponentModel.isComplete && !TextUtils.isEmpty(extSkuComponentModel.caption)) {
                    altText = "已选:" + extSkuComponentModel.caption;
                }
                tvAltText.setText(altText);
                vAltInfo.setVisibility(View.VISIBLE);
            } else {
                vAltInfo.setVisibility(View.GONE);
            }
        }
    }
}
