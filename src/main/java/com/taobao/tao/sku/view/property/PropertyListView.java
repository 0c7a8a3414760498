/*
 * Builds the SKU property picker. Each property with values gets one vertical row, added to
 * rootView, holding a title, a wrapping layout of PropValueView buttons, an optional show-all
 * entry and a divider. valueViews maps each joined prop-value id to its button, rowLayouts maps
 * each pid to its wrap layout, and addedValueViews keeps one extra button per pid for values
 * picked on the color-select screen. Button clicks go to the presenter, and updateCheckStatus
 * pushes selection and availability back into the buttons and models. onPropValueAdded takes a
 * value chosen on the color screen and shows it in a reused slot at the front of its row.
 */
package com.taobao.tao.sku.view.property;

import com.taobao.android.sku.R;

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
import com.taobao.android.detail.sdk.utils.common.CollectionUtils;
import com.taobao.android.detail.sdk.utils.common.SkuPropPathUtils;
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

public class PropertyListView extends BaseSkuView<IPropertyPresenter> implements View.OnClickListener, IPropertyView {

    protected Context                                 context            = null;
    protected int                                     titleMargin        = 0;
    private List<SkuBaseNode.SkuProperty>                   properties;
    private ViewGroup                                 rootView;
    private int                                       rowMargin          = 0;
    /**
     * This is the horizontal gap between value buttons. lineSpacing below is 9 dp converted to
     * pixels, for example 27 px at density 3.
     */
    private int                                       itemSpacing        = CommonUtils.SIZE_12;
    private int                                       lineSpacing        = (int)(9 * CommonUtils.screen_density);
    /**
     * Keyed by the id from SkuPropPathUtils.joinPropValueId. updateCheckStatus walks only these
     * buttons, so a value without a button is never restyled.
     */
    private Map<String, PropValueView>                valueViews          = new HashMap<String, PropValueView>();
    private Map<String, AutoWrapLineLayout>           rowLayouts          = new HashMap<String, AutoWrapLineLayout>();
    /**
     * Holds at most one button per pid, and it is reused on every later onPropValueAdded call for
     * that pid.
     */
    private Map<String, PropValueView>                addedValueViews     = new HashMap<String, PropValueView>();

    private int                                       titleColor;

    public PropertyListView(Context context, ViewGroup rootView) {
        this.context = context;
        this.rootView = rootView;
        this.titleMargin = CommonUtils.SIZE_16;
        this.rowMargin = CommonUtils.SIZE_12;
        this.titleColor = this.context.getResources().getColor(R.color.taosku_text_nor_fg);

    }



    @Override
    public void setPropertyList(List<SkuBaseNode.SkuProperty> propertyList) {
        // With a null rootView nothing happens, and the maps keep their old contents.
        if (rootView != null) {
            // Old rows are always removed. A null or empty list leaves rootView empty but keeps
            // properties and the maps from the previous call.
            if (rootView.getChildCount() > 0) {
                rootView.removeAllViews();
            }

            if (!CollectionUtils.isEmpty(propertyList)) {
                this.properties = propertyList;
                // The maps are cleared so ids from an earlier list cannot reach updateCheckStatus
                // or onPropValueAdded.
                valueViews.clear();
                rowLayouts.clear();
                addedValueViews.clear();
                for(SkuBaseNode.SkuProperty property : properties) {
                    ArrayList<SkuBaseNode.SkuPropertyValue> propList = property.values;
                    // A property with no values gets no row, but it stays in properties, so
                    // findProperty can still return it.
                    if (CollectionUtils.isEmpty(propList)) {
                        continue;
                    }
                    LinearLayout row = createRow();
                    addTitle(row, property.name);
                    AutoWrapLineLayout rowLayout = new AutoWrapLineLayout(context);
                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParam.setMargins(0, rowMargin, 0, 0);
                    rowLayout.setLayoutParams(layoutParam);
                    rowLayout.setItemSpacing(itemSpacing);
                    rowLayout.setLineGravity(Gravity.BOTTOM);
                    rowLayout.setLineSpacing(lineSpacing);
                    // Registered per pid so onPropValueAdded can later insert a button into this
                    // row.
                    rowLayouts.put(property.pid, rowLayout);

                    // Without added info every value is shown. With it, macShowNum limits the
                    // count, and any count not above zero or not below the list size falls back to
                    // all. For example, 10 values with macShowNum 4 show 4, while 0 or 12 show all
                    // 10.
                    int count = propList.size();
                    boolean hasAdded = hasAddedInfo(property.propAddedInfo);
                    if (hasAdded) {
                        count = getAddedCount(property.propAddedInfo);
                        if (count <= 0 || count >= propList.size()) {
                            count = propList.size();
                        }
                    }
                    SkuBaseNode.SkuPropertyValue propValue = null;
                    PropValueView pValueView = null;
                    for (int i = 0; i < count; i++) {
                        propValue = propList.get(i);
                        pValueView = createValueView();
                        bindValueView(pValueView, propValue, property);
                        rowLayout.addView(pValueView);
                        // Only shown values are registered, so values cut off by macShowNum get no
                        // entry in valueViews.
                        valueViews.put(pValueView.getPropValueId(), pValueView);
                    }
                    // A property with exactly one value is reported to the presenter as selected
                    // while the list is still being built.
                    if (propList.size() == 1 && this.presenter != null) {
                        this.presenter.onPropValueBtnClicked(property.pid, propList.get(0).vid, true);
                    }

                    if (hasAdded) {
                        // The entry goes after the shown buttons and receives the full value list,
                        // not only the shown part.
                        View added = createAddedEntry(property.propAddedInfo, propList, property.pid);
                        rowLayout.addView(added);
                    }

                    row.addView(rowLayout);
                    addDivider(row);
                    rootView.addView(row);
                }
            }

        }
    }

    /**
     * 是否需要添加查看全部
     * 
     * @param addedInfo
     * @return
     */
    private boolean hasAddedInfo(SkuBaseNode.SkuPropAddedInfo addedInfo) {
        // Added info counts only when its show text is non-empty; a show number alone does not add
        // the entry.
        return addedInfo != null && !TextUtils.isEmpty(addedInfo.macShowText);
    }

    /**
     * 属性默认显示的个数
     * 
     * @param propAddedInfo
     * @return
     */
    private int getAddedCount(SkuBaseNode.SkuPropAddedInfo propAddedInfo) {
        if(propAddedInfo == null){
            // A result of 0 here is turned into show all by setPropertyList.
            return 0;
        }
        return SkuUtils.parseInt(propAddedInfo.macShowNum);
    }

    /**
     * 添加查看全部颜色入口
     * 
     * @param propAddedInfo
     * @return
     */
    private View createAddedEntry(SkuBaseNode.SkuPropAddedInfo propAddedInfo,
                                  ArrayList<SkuBaseNode.SkuPropertyValue> allPropList, String pid) {
        View addedEntry = null;
        // With missing info or no values, a bare View is returned so the caller can still add
        // something to the row.
        if (propAddedInfo != null && allPropList != null && !allPropList.isEmpty()) {
            String macShowText = propAddedInfo.macShowText;

            ShowAllColorsEntry showAllEntry = new ShowAllColorsEntry(context);
            showAllEntry.setPropAddedInfo(propAddedInfo);
            showAllEntry.setPropertyValues(allPropList);
            showAllEntry.setPropValueId(pid);
            LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addedEntry = showAllEntry.getContainerView();
            // The entry object is stored in the view's tag, and onClick reads it back to open the
            // color screen.
            addedEntry.setTag(showAllEntry);
            addedEntry.setOnClickListener(this);
            layoutParam2.topMargin = rowMargin;
            showAllEntry.bindData(macShowText);
        } else {
            addedEntry = new View(context);
        }
        return addedEntry;
    }

    @Override
    public void updateCheckStatus(List<String> hasChecked, List<String> ableChecked) {
        // Does nothing until setPropertyList has created buttons.
        if (!CollectionUtils.isEmpty(valueViews)) {
            // Null lists are treated as empty.
            if (hasChecked == null) {
                hasChecked = new ArrayList<String>(1);
            }
            if (ableChecked == null) {
                ableChecked = new ArrayList<String>(1);
            }
            for (Map.Entry<String, PropValueView> entry : valueViews.entrySet()) {
                // Each button takes one of three states, and hasChecked is tested first. A button
                // in hasChecked is selected. A button in ableChecked, the values that cannot be
                // chosen, becomes unselectable but keeps its selected flag. Any other button is
                // selectable and unselected. The model's hasChecked flag follows the same result.
                if (hasChecked.contains(entry.getKey())) {
                    entry.getValue().setSelected(true);
                    entry.getValue().getPropertyValue().hasChecked = true;
                } else if(ableChecked.contains(entry.getKey())){
                    entry.getValue().setCanSelect(false);
                    entry.getValue().getPropertyValue().hasChecked = false;
                }else {
                    entry.getValue().setCanSelect(true);
                    entry.getValue().setSelected(false);
                    entry.getValue().getPropertyValue().hasChecked = false;
                }
            }
            // Afterwards, flags the model values of every property named in hasChecked, including
            // values that have no button.
            applyCheckedValues(hasChecked);
        }
    }

    private void applyCheckedValues(List<String> checkedIds) {
        if(checkedIds == null || checkedIds.isEmpty()){
            return;
        }
        int len = checkedIds.size();
        String propId = null;
        String valueId = null;
        SkuBaseNode.SkuProperty property = null;
        ArrayList<SkuBaseNode.SkuPropertyValue> propList = null;
        int valueSize = 0;
        SkuBaseNode.SkuPropertyValue value = null;
        for(int i = 0;i<len;i++){
            propId = checkedIds.get(i);
            // Each entry is a joined id. Its property part finds the property, and its value part
            // below picks which value is checked.
            propId = SkuPropPathUtils.extractPropStrId(propId);
            property = findProperty(propId);
            if(property == null){
                continue;
            }
            propList = property.values;
            valueSize = propList.size();
            // Within a property, only the matching value is flagged and all others are cleared. If
            // two ids share a property, the later one wins.
            for(int j = 0; j< valueSize; j++){
                value = propList.get(j);
                if(TextUtils.equals(SkuPropPathUtils.extractPropStrVId(checkedIds.get(i)), value.vid)){
                    value.hasChecked = true;
                }else {
                    value.hasChecked = false;
                }
            }
        }
    }

    @Override
    public void onPropValueAdded(String propValueId) {
        if (!CollectionUtils.isEmpty(valueViews) && presenter != null) {
            // A value that already has a button is just reported to the presenter as selected.
            if (valueViews.containsKey(propValueId)) {
                this.presenter.onPropValueBtnClicked(propValueId, true);
            } else {
                String propId = SkuPropPathUtils.extractPropStrId(propValueId);
                SkuBaseNode.SkuProperty property = findProperty(propId);
                // The id must name a listed property and one of its values, since bindValueView
                // below reads fields of both.
                SkuBaseNode.SkuPropertyValue value = findPropertyValue(propValueId, property);

                // Ids for properties that have no row are ignored.
                if (rowLayouts.containsKey(propId)) {
                    AutoWrapLineLayout rowLayout = rowLayouts.get(propId);
                    // Reuses this pid's extra button, so repeated picks replace one slot at the
                    // front instead of growing the row. On the first pick the button is created
                    // and inserted at index 0.
                    PropValueView temp = addedValueViews.containsKey(propId)? addedValueViews.get(propId) : null;
                    if(temp == null){
                        temp = createValueView();
                        addedValueViews.put(propId, temp);
                        rowLayout.addView(temp, 0);
                    }
                    String oldValueId = temp.getPropValueId();
                    // The button's old id is dropped from valueViews before rebinding, so the map
                    // keeps no key that points at a button now showing another value.
                    if(!TextUtils.isEmpty(oldValueId)){
                        valueViews.remove(oldValueId);
                    }
                    bindValueView(temp, value, property);
                    valueViews.put(temp.getPropValueId(), temp);
                    rootView.requestLayout();
                    // The presenter is told only after the button is registered in valueViews
                    // under its new id.
                    this.presenter.onPropValueBtnClicked(propValueId, true);
                }
            }

        }
    }

    /**
     * Linear search by pid that returns the first match. It returns null when there is no match or
     * no list has been set.
     */
    private SkuBaseNode.SkuProperty findProperty(String propId) {
        SkuBaseNode.SkuProperty target = null;
        if (properties != null) {
            int len = properties.size();
            for (int i = 0; i < len; i++) {
                if (TextUtils.equals(propId, properties.get(i).pid)) {
                    target = properties.get(i);
                    break;
                }
            }
        }
        return target;
    }

    /**
     * Matches the value part of the joined id within the given property. A null property, null
     * values or no match gives null.
     */
    private SkuBaseNode.SkuPropertyValue findPropertyValue(String propValueId, SkuBaseNode.SkuProperty property) {
        SkuBaseNode.SkuPropertyValue target = null;
        if (property != null) {
            String vId = SkuPropPathUtils.extractPropStrVId(propValueId);
            ArrayList<SkuBaseNode.SkuPropertyValue> propList = property.values;
            if (propList != null) {
                int len = propList.size();
                for (int i = 0; i < len; i++) {
                    if (TextUtils.equals(vId, propList.get(i).vid)) {
                        target = propList.get(i);
                        break;
                    }
                }
            }
        }
        return target;
    }

    private void addDivider(LinearLayout row) {
        ImageView divider = new ImageView(context);
        divider.setBackgroundResource(R.color.taosku_divider_bg);
        // A full-width line one pixel high, not scaled by density.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            1);
        dividerParams.topMargin = CommonUtils.SIZE_16;
        row.addView(divider, dividerParams);
    }

    private PropValueView createValueView() {
        PropValueView pValueView = new PropValueView(context);

        return pValueView;
    }

    private void bindValueView(PropValueView pValueView, SkuBaseNode.SkuPropertyValue value, SkuBaseNode.SkuProperty property) {
        // A non-empty alias wins over name. The same text is used as caption, label and
        // accessibility description.
        String showName = value.alias;
        if (TextUtils.isEmpty(showName)) {
            showName = value.name;
        }
        pValueView.setPropValueCaption(showName);
        pValueView.setText(showName);
        pValueView.setContentDescription(showName);
        // The joined id built here is the key form used by every map and presenter call in this
        // class.
        pValueView.setPropValueId(SkuPropPathUtils.joinPropValueId(property.pid, value.vid));
        pValueView.setImageUrl(value.image);
        pValueView.setOnClickListener(this);
        // Initial selectability comes from the model, and later updateCheckStatus calls override
        // it.
        pValueView.setCanSelect(value.checkable);
        pValueView.setDesc(value.desc);
        pValueView.setColorPropValue(value.colorValue);
        pValueView.setPropertyValue(value);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    private LinearLayout createRow() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // Each row stacks its title, value layout and divider vertically at full width.
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void addTitle(LinearLayout row, String title) {
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setTextColor(titleColor);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        // titleMargin is used for both the top and the right margin.
        titleParams.setMargins(0, titleMargin, titleMargin, 0);
        row.addView(titleView, titleParams);
    }



    @Override
    @TargetApi(16)
    public void onClick(View v) {
        if (v instanceof PropValueView) {
            PropValueView valueView = (PropValueView)v;
            // Unselectable buttons ignore clicks. The presenter receives the toggled state, so
            // tapping a selected button asks to deselect it.
            if (valueView.isCanSelect() && this.presenter != null) {
                presenter.onPropValueBtnClicked(valueView.getPropValueId(), !valueView.isSelected());
                // The accessibility focus event is sent only on API 16 and above, where that event
                // type exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                }
            }
        } else {
            // Other clicks count only when the view's tag is a ShowAllColorsEntry, as set in
            // createAddedEntry.
            if (v != null && v.getTag() instanceof ShowAllColorsEntry) {
                openMacColorSelect((ShowAllColorsEntry)v.getTag());
            }
        }

    }

    private void openMacColorSelect(ShowAllColorsEntry entry) {
        SkuBaseNode.SkuPropAddedInfo addedInfo = entry.getPropAddedInfo();
        Intent intent = new Intent();

        // Without added info, the intent carries no extras.
        if(addedInfo != null){
            Bundle bundle = new Bundle();
            // Sends the full value list as a serializable list, along with the color series names
            // and the property pid.
            bundle.putSerializable("propertyValues", entry.getPropertyValues());
            bundle.putStringArrayList("colorSeries", addedInfo.colorSeries);
            bundle.putString("propertyPid",entry.getPropertyPid());
            intent.putExtras(bundle);
        }
        // Started from the hosting activity with request code 12, so the returned propValueId
        // reaches that activity's result handling. mainView must be a MainSkuFragment.
        intent.setClass(context, MacColorSelectActivity.class);
        ((MainSkuFragment) mainView).getActivity().startActivityForResult(intent, 12);

    }
}
