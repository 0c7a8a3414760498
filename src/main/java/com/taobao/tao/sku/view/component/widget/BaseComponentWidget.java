/*
 * Renders a single-choice option group for one SKU input component and reports the choice to the
 * presenter under the component's key. The constructor adds, in order, a wrapping row of
 * CheckViews (one per element), an inflated "alt" row with title, choice text and icon, and one
 * shared sub-text view. Clicks keep at most one option checked and never leave the last checked
 * option unchecked. Each change runs submitSelection, which joins the selected element values into
 * an extension value, refreshes the alt row and may set a cart flag from a matching contract node.
 * updateUI later rewrites the alt row's choice text from the model's caption.
 */
package com.taobao.tao.sku.view.component.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.ContractNode;
import com.taobao.android.detail.sdk.model.sku.BaseSkuInputComponent;
import com.taobao.android.detail.sdk.model.sku.ExtSkuComponentModel;
import com.taobao.android.detail.sdk.model.sku.SkuRadioBoxData;
import com.taobao.android.sku.R;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.presenter.components.IComponentPresenter;
import com.taobao.tao.sku.track.SkuTrackUtils;
import com.taobao.tao.sku.view.component.IComponentView;
import com.taobao.tao.sku.widget.AutoWrapLineLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseComponentWidget implements View.OnClickListener {

    /**
     * Maps each CheckView to its element. Because this is a HashMap, loops over it run in no
     * particular order, not in display order.
     */
    protected Map<View, BaseSkuInputComponent.Element> elementViews = new HashMap<>();
    protected IComponentPresenter presenter;
    /**
     * Taken from component.key. It is the extension key for both setExtKVS and uncheckExtKey.
     */
    protected String key;
    protected IComponentView componentView;
    protected Context context;
    protected ViewGroup altContainer;
    protected TextView titleView;
    protected TextView choiceView;
    protected View iconView;

    public BaseComponentWidget(Context context, ViewGroup container, BaseSkuInputComponent component, IComponentPresenter presenter, IComponentView componentView) {
        this.presenter = presenter;
        this.key = component.key;
        this.componentView = componentView;
        this.context = context;

        // The order of the addView calls sets the vertical stacking: options row first, then the
        // alt row, then the sub-text added after the loop.
        AutoWrapLineLayout autoWrapLineLayout = new AutoWrapLineLayout(context);
        container.addView(autoWrapLineLayout);

        altContainer = (ViewGroup) View.inflate(context, R.layout.taosku_include_components_alt, null);
        titleView = (TextView) altContainer.findViewById(R.id.tv_sku_components_alt_title);
        choiceView = (TextView) altContainer.findViewById(R.id.tv_sku_components_alt_choice);
        iconView = altContainer.findViewById(R.id.ic_sku_components_alt_right);
        container.addView(altContainer);

        List<BaseSkuInputComponent.Element> elements = getElements(component);

        // One hidden TextView is handed to every CheckView through setSubText, so all options
        // share it.
        TextView subText = new TextView(context);
        subText.setVisibility(View.GONE);
        LinearLayout.LayoutParams subTextLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        subText.setTextColor(context.getResources().getColor(R.color.taosku_text_nor_fg));
        subText.setPadding(0, CommonUtils.SIZE_8, 0, 0);
        subText.setLayoutParams(subTextLayoutParams);

        for (BaseSkuInputComponent.Element element : elements) {
            CheckView checkView = new CheckView(context);
            // Non-changeable elements get no listener, so onClick never runs for them and their
            // state stays as bound.
            if (element.changeable) {
                checkView.setOnClickListener(this);
            }
            checkView.bindData(element);
            checkView.setSubText(subText);
            autoWrapLineLayout.addView(checkView);
            elementViews.put(checkView, element);
            // Each call overwrites the alt row using the current element only. The row's final
            // state comes from submitSelection below, which looks at all elements.
            updateAltInfo(element);
        }
        container.addView(subText);
        // Pushes the initial selection, or clears the key, with fromUTEvent false.
        submitSelection(false);
    }

    /**
     * The row is hidden when nothing is selected or the selected element has no altText. Otherwise
     * a new AltInfoClickListener bound to that element replaces any earlier one. The title shows
     * only when altTitle is non-empty.
     */
    private void updateAltInfo(BaseSkuInputComponent.Element checkedElement) {
        if (checkedElement == null || !checkedElement.selected) {
            altContainer.setVisibility(View.GONE);
            return;
        }
        String altText = checkedElement.altText;
        if (TextUtils.isEmpty(altText)) {
            altContainer.setVisibility(View.GONE);
        } else {
            altContainer.setOnClickListener(new AltInfoClickListener(this, checkedElement));
            choiceView.setText(altText);
            if (!TextUtils.isEmpty(checkedElement.altTitle)) {
                titleView.setText(checkedElement.altTitle);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }
            altContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Casts to SkuRadioBoxData. Subclasses override this to read their own element list.
     */
    protected List<BaseSkuInputComponent.Element> getElements(BaseSkuInputComponent skuComponent) {
        return ((SkuRadioBoxData)skuComponent).elements;
    }

    protected void submitSelection(boolean fromUTEvent) {
        // Each selected value is prefixed with a comma, and substring(1) drops the first one. For
        // example, values "a" and "b" give ",a,b", which is sent as "a,b". The order follows
        // HashMap iteration, and checkedElement ends as the last selected element met.
        StringBuilder versionCode = new StringBuilder();
        BaseSkuInputComponent.Element checkedElement = null;
        for (BaseSkuInputComponent.Element element : elementViews.values()) {
            if (element.selected) {
                versionCode.append(",").append(element.value);
                checkedElement = element;
            }
        }
        updateAltInfo(checkedElement);
        if (null != checkedElement && versionCode.length() > 0) {
            boolean altTextEmpty = TextUtils.isEmpty(checkedElement.altText);
            presenter.setExtKVS(key, versionCode.substring(1), altTextEmpty, fromUTEvent);
            updateCartFlag(versionCode.substring(1), altTextEmpty);
        } else {
            presenter.uncheckExtKey(key);
        }
    }

    // Sets the cart flag according to the contract whose version code matches the selection.
    private void updateCartFlag(String versionCode, boolean altTextEmpty) {
        if (TextUtils.isEmpty(versionCode)) return;
        NewSkuModel skuModel = presenter.getSkuModel();
        if (skuModel == null) return;
        if (skuModel.getContractNode() == null) return;
        List<ContractNode> contractNodes = skuModel.getContractNode();
        if (contractNodes == null || contractNodes.isEmpty()) return;
        ContractNode contractNode = null;
        // Matches by exact string, so a joined value like "a,b" only matches a node whose
        // versionCode is "a,b". If several nodes match, the last one wins.
        for (ContractNode node : contractNodes) {
            if (versionCode.equals(node.version.versionCode)) {
                contractNode = node;
            }
        }
        if (contractNode == null) return;
        // The flag is "0" when the matched version has noShopCart and "1" otherwise. It is always
        // sent with fromUTEvent true, whatever the caller passed.
        if (contractNode.version.noShopCart) {
            presenter.setExtKVS("alicom_wtt_cart", "0", altTextEmpty, true);
        } else {
            presenter.setExtKVS("alicom_wtt_cart", "1", altTextEmpty, true);
        }
    }

    @Override
    public void onClick(View v) {
        // The cast holds because this listener is only set on CheckViews in the constructor.
        CheckView checkView = (CheckView)v;
        BaseSkuInputComponent.Element element = elementViews.get(checkView);
        if (element != null) {
            // Tracking runs before any state check, so a click that changes nothing is still
            // tracked.
            SkuTrackUtils.trackClickComponentView(element.clickTextUT);
        }
        if (checkView.isChecked()) {
            // A checked view is only toggled off when another view is checked as well.
            boolean hasOtherChecked = false;
            for (View view : elementViews.keySet()) {
                if (view == v) continue;
                CheckView cv = (CheckView)view;
                if (cv.isChecked()) {
                    hasOtherChecked = true;
                    break;
                }
            }
            // With no other option checked, the click is ignored and the presenter is not called,
            // so one option stays selected.
            if (hasOtherChecked) {
                checkView.click();
                submitSelection(false);
            }
        } else {
            // Checks this view, clears all the others, then reports, giving single-choice
            // behaviour.
            checkView.click();
            for (View view : elementViews.keySet()) {
                if (view == v) continue;
                CheckView cv = (CheckView)view;
                cv.checkOff();
            }
            submitSelection(false);
        }
    }

    /**
     * Uses the first checked view found in map order. Unlike updateAltInfo, it needs both altText
     * and altTitle to show the row, and it leaves the title text and click listener as they were.
     */
    public void updateUI(ExtSkuComponentModel skuComponentParams) {
        Map.Entry<View, BaseSkuInputComponent.Element> entry = null;
        for (Map.Entry<View, BaseSkuInputComponent.Element> ele : elementViews.entrySet()) {
            CheckView checkView = (CheckView)ele.getKey();
            if (checkView.isChecked()) {
                entry = ele;
                break;
            }
        }

        if (entry == null) {
            altContainer.setVisibility(View.GONE);
        } else {
            BaseSkuInputComponent.Element element = entry.getValue();
            if (element != null) {
                if (TextUtils.isEmpty(element.altText) || TextUtils.isEmpty(element.altTitle)) {
                    altContainer.setVisibility(View.GONE);
                } else {
                    String choiceTxt = element.altText;
                    // When the model is complete and has a non-empty caption, the choice text
                    // becomes the fixed prefix plus that caption in place of altText.
                    if (skuComponentParams.isComplete && !TextUtils.isEmpty(skuComponentParams.caption)) {
                        choiceTxt = "已选:"+skuComponentParams.caption;
                    }
                    choiceView.setText(choiceTxt);
                    altContainer.setVisibility(View.VISIBLE);
                }
            } else {
                altContainer.setVisibility(View.GONE);
            }
        }
    }
}
