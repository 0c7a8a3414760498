/*
 * Builds and manages one group of options. The constructor creates a CheckView for each element in
 * the wrapping layout, records each view with its element, and writes the initial selection into
 * the shared values map. Taps leave exactly one option selected, and updateValue then rewrites the
 * map entry under the group key. Subclasses change where the elements come from through
 * getElements, and the tap rule through onClick.
 */
package com.taobao.tao.sku.view.component.widget;

import android.content.Context;
import android.view.View;

import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.detail.domain.component.RadioBox;
import com.taobao.tao.detail.ui.widget.AutoWrapLineLayout;
import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RadioGroupView implements View.OnClickListener {
    protected String groupKey;
    /**
     * Maps each created view to its element. Because this is a HashMap, iteration order, and so
     * the order of values in the joined string, need not follow the element order.
     */
    protected Map<View, BaseInputView.Element> elementViews = new HashMap<>();
    /**
     * Shared with the drawer and the other groups; each group writes only under its own key.
     */
    private Map<String, String> values;

    public RadioGroupView(Context paramContext, AutoWrapLineLayout paramAutoWrapLineLayout, BaseInputView paramBaseInputView, Map<String, String> paramMap) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.groupKey = paramBaseInputView.key;
        this.values = paramMap;
        // getElements can be overridden and is called from this constructor, so a subclass version
        // runs before the subclass constructor has finished.
        Iterator<BaseInputView.Element> localIterator = getElements(paramBaseInputView)
                .iterator();
        while (true) {
            if (!localIterator.hasNext()) {
                // Runs once after all views exist, so preselected elements are in the map before
                // any tap.
                updateValue();
                return;
            }
            BaseInputView.Element localElement = localIterator.next();
            CheckView localCheckView = new CheckView(paramContext);
            // Options that are not changeable get no listener, so they keep whatever state
            // bindData gave them.
            if (localElement.changeable)
                localCheckView.setOnClickListener(this);
            localCheckView.bindData(localElement);
            paramAutoWrapLineLayout.addView(localCheckView);
            this.elementViews.put(localCheckView, localElement);
        }
    }

    protected List<BaseInputView.Element> getElements(BaseInputView paramBaseInputView) {
        return ((RadioBox) paramBaseInputView).elements;
    }

    // stores the selected values, comma separated, under the group key
    protected void updateValue() {
        // With values a and c selected, the builder holds ",a,c" and substring(1) stores "a,c".
        // With nothing selected, the key is removed rather than set to an empty string.
        StringBuilder localStringBuilder = new StringBuilder();
        Iterator<BaseInputView.Element> localIterator = this.elementViews.values()
                .iterator();
        while (true) {
            if (!localIterator.hasNext()) {
                if (localStringBuilder.length() > 0) {
                    this.values.put(this.groupKey, localStringBuilder
                            .substring(1));
                    return;
                }
                this.values.remove(this.groupKey);
                return;
            }
            BaseInputView.Element localElement = localIterator.next();
            if (localElement.selected)
                localStringBuilder.append(",").append(localElement.value);
        }
    }

    @Override
    public void onClick(View paramView) {
        CheckView localCheckView = (CheckView) paramView;
        // A tap on an option that is already selected first scans the other views for a second
        // selection before toggling anything.
        if (localCheckView.isChecked()) {
            boolean bool = false;
            Iterator<View> localIterator = this.elementViews.keySet()
                    .iterator();
            View localView;
            while (true) {
                if (!localIterator.hasNext()) {
                    // a selected option is only cleared while another one stays selected
                    if (!bool)
                        return;
                    localCheckView.click();
                    updateValue();
                    return;
                }
                localView = localIterator.next();
                if ((localView != paramView)
                        && (((CheckView) localView).isChecked()))
                    bool = true;
            }
        }
        // A tap on an unselected option selects it and then clears every other view, so it becomes
        // the only selection. checkOff leaves views that are already clear untouched.
        localCheckView.click();
        Iterator<View> localIterator2 = this.elementViews.keySet().iterator();
        while (true) {
            View localView2;
            if (!localIterator2.hasNext()) {
                updateValue();
                return;
            }
            localView2 = localIterator2.next();
            if (localView2 != paramView)
                ((CheckView) localView2).checkOff();
        }
    }
}
