/*
 * Turns one check-box or radio-box component into a row of chips, a note row and a shared sub-text
 * line, added to the parent in that order. Each element is kept against its chip, so every tap,
 * through onClick and refreshSelection, writes the selected values to the presenter. When the
 * selection matches a contract node, it also writes a cart flag and possibly extended component
 * parameters. The note row follows the selected element and can later be rewritten by updateUI
 * from an extended component model. The chips share the element objects and flip their selected
 * flags directly.
 */
package com.taobao.tao.sku.view.component.widget;

import com.taobao.android.sku.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.sdk.model.node.ContractNode;
import com.taobao.android.detail.sdk.model.sku.BaseSkuInputComponent;
import com.taobao.android.detail.sdk.model.sku.ExtSkuComponentModel;
import com.taobao.android.detail.sdk.model.sku.SkuRadioBoxData;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.track.SkuTrack;
import com.taobao.tao.sku.presenter.components.IComponentPresenter;
import com.taobao.tao.sku.view.component.IComponentView;
import com.taobao.tao.sku.widget.AutoWrapLineLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ComponentWidget implements View.OnClickListener {
    
    /**
     * A LinkedHashMap iterates in insertion order, which is the element order. That order decides the joined value and the
     * chosen element in refreshSelection, the occurrence count in findContractNode, and which chip
     * updateUI picks.
     */
    protected Map<View, BaseSkuInputComponent.Element> elementViews = new LinkedHashMap<>();
    
    /**
     * Receives the selected values under the component key, and also supplies the SKU model that
     * is read for contract nodes.
     */
    protected IComponentPresenter presenter;
    
    protected String key;
    
    protected IComponentView view;
    
    protected Context context;
    
    /**
     * The note row is inflated from the layout, and its title, choice text and arrow views are
     * looked up once.
     */
    protected ViewGroup container;
    protected TextView titleView;
    protected TextView choiceView;
    protected View rightArrow;
    
    
    /**
     * getElements is called from this constructor, so a subclass override runs before the
     * subclass's own constructor body.
     */
    public ComponentWidget(Context context, ViewGroup parent, BaseSkuInputComponent component,
                           IComponentPresenter presenter, IComponentView view) {
        this.presenter = presenter;
        this.key = component.key;
        this.view = view;
        this.context = context;
        AutoWrapLineLayout root = new AutoWrapLineLayout(context);
        parent.addView(root);
        // 备注文案
        container = (ViewGroup) View.inflate(context, R.layout.taosku_include_components_alt, null);
        titleView = container.findViewById(R.id.tv_sku_components_alt_title);
        choiceView = container.findViewById(R.id.tv_sku_components_alt_choice);
        rightArrow = container.findViewById(R.id.ic_sku_components_alt_right);
        // The inflated row has no parent at inflation, so it is added to the parent explicitly,
        // below the chip row.
        parent.addView(container);
        
        List<BaseSkuInputComponent.Element> list = getElements(component);
        // 增加Element
        TextView subTextView = new TextView(context);
        // Starts GONE; chips make it visible when their element has sub-text.
        subTextView.setVisibility(View.GONE);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        subTextView.setTextColor(this.context.getResources().getColor(R.color.taosku_text_nor_fg));
        subTextView.setPadding(0, CommonUtils.SIZE_8, 0, 0);
        subTextView.setLayoutParams(textParams);
        parent.addView(subTextView);
        if (list != null) {
            for (BaseSkuInputComponent.Element e : list) {
                CheckView cv = new CheckView(context);
                // Elements that cannot be changed get no listener, so their chips ignore taps but
                // keep their initial state.
                if (e.changeable) {
                    cv.setOnClickListener(this);
                }
                cv.bindData(e);
                cv.setSubText(subTextView);
                root.addView(cv);
                elementViews.put(cv, e);
                // Each call either shows the note for a selected element or hides the row. After
                // the loop, the last element decides the note row until init calls
                // refreshSelection.
                updateAltView(e);
            }
        }
    }
    
    /**
     * 初始化设置
     */
    public void init() {
        // Applies the initial selection to the presenter and the note row without marking it as a
        // buy-related click.
        refreshSelection(false);
    }
    
    /**
     * Shows the note when the element is selected and either has note text or matches the special
     * contract version. The arrow and click listener appear unless a matched node disables clicks;
     * for example, a selected element with altText but no matching node gets the arrow and a
     * listener. A null or unselected element hides the row.
     */
    private void updateAltView(BaseSkuInputComponent.Element selectedElement) {
        
        if (selectedElement != null && selectedElement.selected) {
            ContractNode node = findContractNode(selectedElement.value);
            // 没有备注文案
            if (TextUtils.isEmpty(selectedElement.altText) && !isSpecialVersion(node)) {
                container.setVisibility(View.GONE);
            } else {
                if (node == null || isClickEnabled(node)) {
                    rightArrow.setVisibility(View.VISIBLE);
                    container.setOnClickListener(new AltTextClickListener(ComponentWidget.this, selectedElement));
                } else {
                    container.setOnClickListener(null);
                    rightArrow.setVisibility(View.GONE);
                }
                choiceView.setText(selectedElement.altText);
                if (TextUtils.isEmpty(selectedElement.altTitle)) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setText(selectedElement.altTitle);
                    titleView.setVisibility(View.VISIBLE);
                }
                container.setVisibility(View.VISIBLE);
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }
    
    /**
     * Uses radio-box data by default; CheckBoxWidget overrides this for its own data type.
     */
    protected List<BaseSkuInputComponent.Element> getElements(BaseSkuInputComponent component) {
        return ((SkuRadioBoxData) component).elements;
    }
    
    /**
     * 协议刷新处理
     */
    protected void refreshSelection(boolean isPreOrBuyClick) {
        StringBuilder val = new StringBuilder();
        BaseSkuInputComponent.Element selectedElement = null;
        for (BaseSkuInputComponent.Element e : elementViews.values()) {
            if (e.selected) {
                val.append(",").append(e.value);
                selectedElement = e;
            }
        }
        updateAltView(selectedElement);
        if (selectedElement != null && val.length() > 0) {
            boolean forceConfirm = TextUtils.isEmpty(selectedElement.altText);
            presenter.setExtKVS(key, val.substring(1), forceConfirm, isPreOrBuyClick);
            // The contract lookup uses the joined string, so it can find a node only when that
            // string equals an element value.
            ContractNode node = findContractNode(val.substring(1));
            updateCartKey(node, forceConfirm);
            updateExtComponent(node);
        } else {
            presenter.uncheckExtKey(key);
        }
    }
    
    /**
     * True only for a node whose version code equals the fixed literal below; a null node or
     * version gives false.
     */
    private boolean isSpecialVersion(ContractNode node) {
        if (node == null) {
            return false;
        }
        
        return node.version != null && "1010@99@99".equals(node.version.versionCode);
    }
    
    /**
     * Finds the contract node for the selected element when several elements share a value.
     * position counts equal values up to and including the first selected element, and the node
     * list is then searched for the same occurrence of that version code. For example, element
     * values A, B, A with the third selected give position 1, and nodes with codes A, C, A return
     * the third node. If no element is selected, position ends on the last occurrence; if the
     * first selected element comes before any match, the result is null.
     */
    private ContractNode findContractNode(String value) {
        
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        NewSkuModel model = presenter.getSkuModel();
        if (model == null) {
            return null;
        }
        List<ContractNode> contractNode = model.getContractNode();
        
        if (contractNode == null || contractNode.isEmpty()) {
            return null;
        }
        
        // 首先获取对应选中的version，在第几个
        int position = -1;
        for (BaseSkuInputComponent.Element element : elementViews.values()) {
            if (value.equals(element.value)) {
                position++;
            }
            if (element.selected) {
                break;
            }
        }
        if (position < 0) {
            return null;
        }
        
        int pos = -1;
        // 遍历contractNode，判断第几个也是当前的version
        for (ContractNode node : contractNode) {
            if (node != null && node.version != null && value.equals(node.version.versionCode)) {
                pos++;
            }
            // 说明已经到了当前选中的version
            if (pos == position) {
                return node;
            }
        }
        return null;
    }
    
    /**
     * Clicks stay enabled when there is no node or version that says otherwise.
     */
    private boolean isClickEnabled(ContractNode node) {
        boolean enableClick = true;
        if (node != null && node.version != null) {
            enableClick = node.version.enableClick;
        }
        return enableClick;
    }
    
    /**
     * Returns an empty string when the node has no plan ID; otherwise returns the native
     * description, which may itself be empty.
     */
    private String getNativeDesc(ContractNode node) {
        
        if (node == null || node.version == null || TextUtils.isEmpty(node.version.planId)) {
            return "";
        }
        
        return node.version.nativeDesc;
    }
    
    /**
     * Runs only for the special version. The parameter is the plan ID, then the fixed
     * "_0_0_0_0_0_" segment, then the version code. A non-null node here means findContractNode
     * already got a non-null SKU model.
     */
    private void updateExtComponent(ContractNode node) {
        if (isSpecialVersion(node)) {
            StringBuilder builder = new StringBuilder();
            builder.append(node.version.planId)
                    .append("_0_0_0_0_0_")
                    .append(node.version.versionCode);
            presenter.getSkuModel().setExtComponentParams("alicom_wtt_param",
                    builder.toString(), true, true);
            // 更新tips文案
            presenter.getSkuModel().updateExtComponentCaption(getNativeDesc(node));
        }
    }
    
    /**
     * Relies on findContractNode returning only nodes that have a version. Sends "0" for nodes
     * that exclude the shopping cart and "1" otherwise, always flagged as buy-related.
     */
    private void updateCartKey(ContractNode node, boolean forceConfirm) {
        
        if (node == null) {
            return;
        }
        if (node.version.noShopCart) {
            presenter.setExtKVS("alicom_wtt_cart", "0", forceConfirm, true);
        } else {
            presenter.setExtKVS("alicom_wtt_cart", "1", forceConfirm, true);
        }
    }
    
    /**
     * Radio behavior: tapping an unselected chip selects it and clears every other chip, including
     * unchangeable ones. Tapping the selected chip clears it only if another chip is also
     * selected, so a sole selection cannot be removed by tapping. The click is recorded before any
     * change, even for taps that change nothing.
     */
    @Override
    public void onClick(View view) {
        CheckView cv = (CheckView) view;
        BaseSkuInputComponent.Element element = elementViews.get(cv);
        if (element != null) {
            SkuTrack.trackClickComponentView(element.clickTextUT);
        }
        
        if (cv.isChecked()) {
            // 已经选中，再次点击会有两种效果；
            // 1.当有其它已选中，则取消选中
            // 2.没有其它选中，略过
            
            boolean otherSelected = false;
            for (View cView : elementViews.keySet()) {
                if (cView != view && ((CheckView) cView).isChecked()) {
                    otherSelected = true;
                    break;
                }
            }
            
            if (otherSelected) {
                cv.click();
                refreshSelection(false);
            }
            
        } else {
            // 尚未选中，此时无需管理已选状态
            cv.click();
            for (View cView : elementViews.keySet()) {
                if (cView != view) {
                    ((CheckView) cView).checkOff();
                }
            }
            refreshSelection(false);
        }
        
    }
    
    /**
     * 获取协议对应的已选文案
     *
     * @param component
     */
    public void updateUI(ExtSkuComponentModel component) {
        CheckView cv = null;
        for (Map.Entry<View, BaseSkuInputComponent.Element> entry : elementViews.entrySet()) {
            if (((CheckView) entry.getKey()).isChecked()) {
                cv = (CheckView) entry.getKey();
                break;
            }
        }
        
        if (cv == null) {
            container.setVisibility(View.GONE);
        } else {
            BaseSkuInputComponent.Element element = elementViews.get(cv);
            if (element != null && !TextUtils.isEmpty(element.altText) && !TextUtils.isEmpty(element.altTitle)) {
                String desc = element.altText;
                if (component.isComplete && !TextUtils.isEmpty(component.caption)) {
                    desc = "已选:" + component.caption;
                }
                choiceView.setText(desc);
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
        }
    }
    
    
}
