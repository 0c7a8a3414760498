/*
 * Builds the SKU property picker inside a caller-supplied container: each property that has values
 * gets a vertical block made of a title, a wrapping row of value buttons and a divider. Every
 * button is indexed by its combined property-value id in mPropValueViewList, and updateCheckStatus
 * walks that index to apply the selected and unselectable states the presenter pushes back. Button
 * clicks go to the presenter, which decides selection, while clicks on the optional all-colours
 * entrance open MacColorSelectActivity for a result. onPropValueAdded shows a value that has no
 * button by reusing or inserting one extra button at the front of that property's row.
 * setPropertyList has to run first, because every other method reads the maps and the property
 * list it fills.
 */
package com.taobao.tao.sku.view.property;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.android.detail.sdk.utils.sku.PpathUtils;
import com.taobao.android.sku.R;
import com.taobao.tao.sku.presenter.property.IPropertyPresenter;
import com.taobao.tao.sku.util.SkuUtils;
import com.taobao.tao.sku.view.MainSkuFragment;
import com.taobao.tao.sku.view.base.BaseSkuView;
import com.taobao.tao.sku.view.maccolor.MacColorSelectActivity;
import com.taobao.tao.sku.view.property.widget.PropValueView;
import com.taobao.tao.sku.widget.AutoWrapLineLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 包含多个属性值的View
 */
public class PropertyView extends BaseSkuView<IPropertyPresenter> implements View.OnClickListener, IPropertyView {

    /**
     * Used to build every child view and to read colours.
     */
    protected Context mContext = null;
    /**
     * Pixel spacing: skuOutSpace is the title's top and right margin, and skuBetweenSpace is the
     * top margin of each value row.
     */
    protected int skuOutSpace = 0;
    private int skuBetweenSpace = 0;
    private int propValueViewItemSpacing = CommonUtils.SIZE_12;
    /**
     * 9dp converted to pixels with the screen density, so a density of 3 gives 27px between
     * wrapped lines.
     */
    private int propValueViewLineSpacing = (int)(9f * CommonUtils.screen_density);
    /**
     * Receives every property block built by setPropertyList and is what getRootView returns.
     */
    private ViewGroup mContainer;
    private int color_gray;
    /**
     * Maps each combined value id to the button currently on screen for it, so values hidden by
     * the mac limit have no entry here.
     */
    private Map<String, PropValueView> mPropValueViewList = new HashMap<>();
    /**
     * Set only after the emptiness check in setPropertyList, so an empty list keeps the previous
     * value for pid lookups.
     */
    private List<SkuBaseNode.SkuProperty> skuPropertyList;
    /**
     * Maps each property pid to its value row, so onPropValueAdded can insert into the right row.
     */
    private Map<String, AutoWrapLineLayout> propValueViewContainerMap = new HashMap<>();
    /**
     * Holds at most one extra button per pid, created by onPropValueAdded and reused when it is
     * called again for that pid.
     */
    private Map<String, PropValueView> propValueAddedViewMap = new HashMap<>();

    /**
     * Only resolves spacing and colour here; no views are built until setPropertyList is called.
     */
    public PropertyView(Context context, ViewGroup parent){
        mContext = context;
        mContainer = parent;
        skuOutSpace = CommonUtils.SIZE_16;
        skuBetweenSpace = CommonUtils.SIZE_12;
        color_gray = mContext.getResources().getColor(R.color.taosku_text_nor_fg);
    }

    @Override
    public void setPropertyList(List<SkuBaseNode.SkuProperty> skuPropertyList) {
        // With no container the call does nothing, and even the maps are left untouched.
        if(mContainer != null) {
            if(mContainer.getChildCount() > 0){
                mContainer.removeAllViews();
            }
            // Clearing happens before the emptiness check, so an empty list still leaves no stale
            // buttons behind.
            mPropValueViewList.clear();
            propValueViewContainerMap.clear();
            propValueAddedViewMap.clear();
            if(CheckUtils.isEmpty(skuPropertyList)){
                return;
            }

            this.skuPropertyList = skuPropertyList;
            // A property with an empty value list gets no block and no row entry.
            for(SkuBaseNode.SkuProperty p : skuPropertyList){
                ArrayList<SkuBaseNode.SkuPropertyValue> propertyValueList = p.values;
                if(!CheckUtils.isEmpty(propertyValueList)){
                    LinearLayout itemContainer = makePropItemContainer();

                    addTitleView(itemContainer, p.name);
                    AutoWrapLineLayout skuPropValuesLayout = new AutoWrapLineLayout(mContext);
                    LinearLayout.LayoutParams vParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    vParams.setMargins(0, skuBetweenSpace, 0, 0);
                    skuPropValuesLayout.setLayoutParams(vParams);
                    skuPropValuesLayout.setItemSpacing(propValueViewItemSpacing);
                    skuPropValuesLayout.setLineGravity(Gravity.BOTTOM);
                    skuPropValuesLayout.setLineSpacing(propValueViewLineSpacing);

                    propValueViewContainerMap.put(p.pid, skuPropValuesLayout);
                    int size = propertyValueList.size();
                    // The entrance appears only when macShowText is non-empty; macShowNum then
                    // limits the buttons, e.g. 30 values with macShowNum 8 show 8 buttons, while 0
                    // or 40 show all 30.
                    boolean isNeedShowMacAllColorEntrance = isNeedShowMacAllColorEntrance(p.propAddedInfo);
                    if(isNeedShowMacAllColorEntrance){
                        int macShowNum = getMacShowNum(p.propAddedInfo);
                        if(macShowNum > 0 && macShowNum < size){
                            size = macShowNum;
                        }
                    }
                    for(int i = 0; i < size; ++i){
                        SkuBaseNode.SkuPropertyValue propertyValue = propertyValueList.get(i);
                        PropValueView propValueView = makePropValueView();
                        setPropValueView(propValueView, propertyValue, p);
                        skuPropValuesLayout.addView(propValueView);
                        // The key is read after setPropValueView, because that method is what
                        // assigns the id.
                        mPropValueViewList.put(propValueView.getPropValueId(), propValueView);
                    }

                    // 只有一个属性值时默认选中
                    if(1 == propertyValueList.size() && mPresenter != null){
                        // The check uses the full value list, not the shown count, and sends pid
                        // and vid separately with a selected state of true.
                        mPresenter.onPropValueBtnClicked(p.pid, propertyValueList.get(0).vid, true);
                    }

                    if(isNeedShowMacAllColorEntrance){
                        // Goes after the value buttons and receives the full list, so the activity
                        // can also offer values that were not shown.
                        skuPropValuesLayout.addView(createMacShowAllColorsEntrance(p.propAddedInfo, propertyValueList, p.pid));
                    }

                    itemContainer.addView(skuPropValuesLayout);

                    // The divider is added after the row, so each block reads title, values,
                    // divider.
                    addHorizontalDivider(itemContainer);

                    mContainer.addView(itemContainer);
                }
            }
        }
    }

    private boolean isNeedShowMacAllColorEntrance(SkuBaseNode.SkuPropAddedInfo propAddedInfo){
        // A non-empty macShowText is the only trigger; macShowNum alone does nothing.
        return propAddedInfo != null && !TextUtils.isEmpty(propAddedInfo.macShowText);
    }

    private int getMacShowNum(SkuBaseNode.SkuPropAddedInfo propAddedInfo){
         // A missing info object counts as 0, which setPropertyList treats as no limit.
         return propAddedInfo == null ? 0 : SkuUtils.parseInt(propAddedInfo.macShowNum);
    }

    private View createMacShowAllColorsEntrance(SkuBaseNode.SkuPropAddedInfo propAddedInfo,
                                                ArrayList<SkuBaseNode.SkuPropertyValue> propertyValueList,
                                                String propId){
        View container;
        // Without info or values, a plain empty View is returned so the caller's addView still
        // gets a view, and that view has no click handling.
        if(propAddedInfo != null && propertyValueList != null && !propertyValueList.isEmpty()){
            String showAllColor = propAddedInfo.macShowText;
            MacShowAllColorsViewHolder showAllColorHolder = new MacShowAllColorsViewHolder(mContext);
            showAllColorHolder.propAddedInfo = propAddedInfo;
            showAllColorHolder.propertyValues = propertyValueList;
            showAllColorHolder.setPropValueId(propId);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container = showAllColorHolder.containerView;
            // The holder is stored as the tag, which is how onClick tells this view apart from
            // value buttons.
            container.setTag(showAllColorHolder);
            container.setOnClickListener(this);
            params.topMargin = skuBetweenSpace;
            showAllColorHolder.bindData(showAllColor);
        }else{
            container = new View(mContext);
        }
        return container;
    }

    @Override
    public void updateCheckStatus(List<String> checkedPropValueIdList, List<String> unCheckablePropValueIdList) {
        if(!CheckUtils.isEmpty(mPropValueViewList)){
            if(checkedPropValueIdList == null){
                checkedPropValueIdList = new ArrayList<>(1);
            }
            if(unCheckablePropValueIdList == null){
                unCheckablePropValueIdList = new ArrayList<>(1);
            }

            for(Map.Entry<String, PropValueView> entry : mPropValueViewList.entrySet()){
                if(checkedPropValueIdList.contains(entry.getKey())){
                    entry.getValue().setSelected(true);
                    entry.getValue().propertyValue.hasChecked = true;
                }else if(unCheckablePropValueIdList.contains(entry.getKey())){
                    // The uncheckable branch leaves the button's selected flag as it was and only
                    // disables it.
                    entry.getValue().setCanSelect(false);
                    entry.getValue().propertyValue.hasChecked = false;
                }else{
                    entry.getValue().setCanSelect(true);
                    entry.getValue().setSelected(false);
                    entry.getValue().propertyValue.hasChecked = false;
                }
            }
            // After the visible buttons, the hasChecked flags on the full model lists are synced,
            // which also covers values that have no button.
            updateHasCheckedStatus(checkedPropValueIdList);
        }
    }

    /**
     * For each checked id, finds its property and marks only the value with the matching vid, e.g.
     * a checked v2 over values v1, v2, v3 leaves only v2 true. Ids whose property is not found are
     * skipped.
     */
    private void updateHasCheckedStatus(List<String> checkedPropValueIdList){
        if(checkedPropValueIdList != null && checkedPropValueIdList.isEmpty() == false) {
            int size = checkedPropValueIdList.size();
            for(int i = 0; i < size; ++i) {
                String propValueId = checkedPropValueIdList.get(i);
                String propertyPid = PpathUtils.extractPropStrId(propValueId);
                SkuBaseNode.SkuProperty property = getSkuProperty(propertyPid);
                if(property != null) {
                    ArrayList<SkuBaseNode.SkuPropertyValue> propertyValueList = property.values;
                    int propertyValueSize = propertyValueList.size();
                    for(int j = 0; j < propertyValueSize; ++j) {
                        SkuBaseNode.SkuPropertyValue propertyValue = propertyValueList.get(j);
                        if(TextUtils.equals(PpathUtils.extractPropStrVId(propValueId), propertyValue.vid)) {
                            propertyValue.hasChecked = true;
                        }
                        else {
                            propertyValue.hasChecked = false;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPropValueAdded(String selectedPropValueId) {
        if(!CheckUtils.isEmpty(mPropValueViewList) && mPresenter != null){
            if(mPropValueViewList.containsKey(selectedPropValueId)){
                mPresenter.onPropValueBtnClicked(selectedPropValueId, true);
            }else{
                String propertyPid = PpathUtils.extractPropStrId(selectedPropValueId);
                SkuBaseNode.SkuProperty skuProperty = getSkuProperty(propertyPid);
                SkuBaseNode.SkuPropertyValue propertyValue = getSkuPropertyValue(selectedPropValueId, skuProperty);

                // If the property has no row (empty values or not built), the call does nothing,
                // not even notify the presenter.
                if(propValueViewContainerMap.containsKey(propertyPid)){
                    AutoWrapLineLayout container = propValueViewContainerMap.get(propertyPid);
                    PropValueView propValueView;
                    // Reusing one slot per property means repeated picks replace the shown value
                    // instead of growing the row.
                    if(propValueAddedViewMap.containsKey(propertyPid)){
                        propValueView = propValueAddedViewMap.get(propertyPid);
                    }else{
                        propValueView = makePropValueView();
                        propValueAddedViewMap.put(propertyPid, propValueView);
                        // Index 0 places the added value at the start of the row, ahead of the
                        // regular buttons.
                        container.addView(propValueView, 0);
                    }

                    String lastSelectedPropValueId = propValueView.getPropValueId();
                    if(!TextUtils.isEmpty(lastSelectedPropValueId)){
                        // Drops the old key so it no longer points at the reused button, which now
                        // holds a different value.
                        mPropValueViewList.remove(lastSelectedPropValueId);
                    }

                    setPropValueView(propValueView, propertyValue, skuProperty);
                    mPropValueViewList.put(propValueView.getPropValueId(), propValueView);
                    // Relayout is requested on the outer container so the changed row is measured
                    // again.
                    mContainer.requestLayout();
                    // Unlike the auto-select in setPropertyList, this passes the combined id.
                    mPresenter.onPropValueBtnClicked(selectedPropValueId, true);
                }
            }
        }
    }

    /**
     * Linear search returning the first property with an equal pid, or null when there is no list
     * or no match.
     */
    private SkuBaseNode.SkuProperty getSkuProperty(String propertyPid){
        SkuBaseNode.SkuProperty property = null;
        if(skuPropertyList != null){
            for(int i = 0, size = skuPropertyList.size(); i < size; ++i){
                if(TextUtils.equals(propertyPid, skuPropertyList.get(i).pid)){
                    property = skuPropertyList.get(i);
                    break;
                }
            }
        }
        return property;
    }

    /**
     * Returns null when the property or its value list is null, or when no vid matches the vid
     * taken from the combined id.
     */
    private SkuBaseNode.SkuPropertyValue getSkuPropertyValue(String selectedPropValueId, SkuBaseNode.SkuProperty skuProperty){
        SkuBaseNode.SkuPropertyValue value = null;
        if(skuProperty == null){
            return value;
        }
        String valueId = PpathUtils.extractPropStrVId(selectedPropValueId);
        ArrayList<SkuBaseNode.SkuPropertyValue> propertyValueList = skuProperty.values;
        if(propertyValueList != null){
            for(int i = 0, valueSize = propertyValueList.size(); i < valueSize ; ++i){
                if(TextUtils.equals(valueId, propertyValueList.get(i).vid)){
                    value = propertyValueList.get(i);
                    break;
                }
            }
        }
        return value;
    }

    private void addHorizontalDivider(LinearLayout parent){
        ImageView iv = new ImageView(mContext);
        iv.setBackgroundResource(R.color.taosku_divider_bg);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.topMargin = CommonUtils.SIZE_16;
        parent.addView(iv, params);
    }

    private PropValueView makePropValueView(){
        return new PropValueView(mContext);
    }

    private void setPropValueView(PropValueView propValueView, SkuBaseNode.SkuPropertyValue propertyValue, SkuBaseNode.SkuProperty skuProperty){
        // The alias wins over the name, so an empty alias falls back to the name, e.g. alias ""
        // with name "Red" shows "Red".
        String caption = propertyValue.alias;
        if(TextUtils.isEmpty(caption)) {
            caption = propertyValue.name;
        }
        propValueView.setPropValueCaption(caption);
        propValueView.setText(caption);
        // The caption also serves as the accessibility description.
        propValueView.setContentDescription(caption);
        // This id is the key later used in mPropValueViewList and sent to the presenter on click.
        String propValueId = PpathUtils.joinPropValueId(skuProperty.pid, propertyValue.vid);
        propValueView.setPropValueId(propValueId);
        propValueView.setImageUrl(propertyValue.image);
        propValueView.setOnClickListener(this);
        // Only the initial enabled state; updateCheckStatus later overrides it.
        propValueView.setCanSelect(propertyValue.checkable);
        propValueView.desc = propertyValue.desc;
        propValueView.colorPropValue = propertyValue.colorValue;
        // updateCheckStatus writes hasChecked through this reference onto the shared model value.
        propValueView.propertyValue = propertyValue;
    }

    @Override
    public View getRootView() {
        return mContainer;
    }

    private LinearLayout makePropItemContainer(){
        LinearLayout line = new LinearLayout(mContext);
        line.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        line.setLayoutParams(params);
        return line;
    }

    /**
     * Titles use 16dp text in the gray resolved in the constructor.
     */
    private void addTitleView(LinearLayout line, String title){
        TextView tv = new TextView(mContext);
        tv.setText(title);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv.setTextColor(color_gray);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, skuOutSpace, skuOutSpace, 0);
        line.addView(tv, params);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(final View v) {
        // Value buttons send the toggled state, so clicking a selected button asks the presenter
        // to deselect it. Disabled buttons are ignored, and with no presenter clicks do nothing.
        if(v instanceof PropValueView){
            PropValueView propValueView = (PropValueView)v;
            if(propValueView.canSelect && mPresenter != null){
                mPresenter.onPropValueBtnClicked(propValueView.getPropValueId(), ! propValueView.isSelected());
                // The accessibility event is guarded by the check because it targets API 16 and
                // above.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                }
            }
        }else{
            // Any other view opens the colour activity only when its tag is the entrance holder.
            if(v != null &&
                    v.getTag() instanceof MacShowAllColorsViewHolder){
                MacShowAllColorsViewHolder holder = (MacShowAllColorsViewHolder)v.getTag();
                startMacColorSelectActivity(holder);
            }
        }
    }

    private void startMacColorSelectActivity(MacShowAllColorsViewHolder holder) {
        SkuBaseNode.SkuPropAddedInfo propAddedInfo = holder.propAddedInfo;

        Intent intent = new Intent();
        // Extras are added only when the holder has info; otherwise the activity starts without
        // any.
        if(propAddedInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("propertyValues", holder.propertyValues);
            bundle.putStringArrayList("colorSeries", propAddedInfo.colorSeries);
            bundle.putString("propertyPid", holder.propertyPid);
            intent.putExtras(bundle);
        }
        // Started from the activity hosting mMainView, which is cast to MainSkuFragment, with
        // request code 12, so the result returns to that activity.
        intent.setClass(mContext, MacColorSelectActivity.class);
        ((MainSkuFragment)mMainView).getActivity().startActivityForResult(intent, 12);
    }

}
