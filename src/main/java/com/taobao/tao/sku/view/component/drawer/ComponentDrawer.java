/*
 * Builds one vertical section per SKU input component inside the given container and keeps the
 * widgets it creates so later model changes can be pushed to them. For each component, draw calls
 * parse() and then stacks an optional title, a widget chosen by the parsed component's type, and a
 * divider into a new LinearLayout, which it appends to the container. update then passes an
 * ExtSkuComponentModel to every widget created so far. Nothing is removed, so each draw call
 * appends more sections and more widgets.
 */
package com.taobao.tao.sku.view.component.drawer;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.sku.BaseSkuInputComponent;
import com.taobao.android.detail.sdk.model.sku.ExtSkuComponentModel;
import com.taobao.android.detail.sdk.model.sku.SkuCheckBoxData;
import com.taobao.android.detail.sdk.model.sku.SkuRadioBoxData;
import com.taobao.android.detail.sdk.utils.sku.CollectionUtils;
import com.taobao.android.sku.R;
import com.taobao.tao.sku.presenter.components.IComponentPresenter;
import com.taobao.tao.sku.view.component.IComponentView;
import com.taobao.tao.sku.view.component.widget.BaseComponentWidget;
import com.taobao.tao.sku.view.component.widget.CheckBoxWidget;

import java.util.ArrayList;
import java.util.List;

public class ComponentDrawer {
    private LinearLayout container;
    private Context context;
    private IComponentPresenter presenter;
    /**
     * Widgets in creation order, filled only by addComponentWidget. update refreshes them, and
     * they live as long as this drawer.
     */
    private List<BaseComponentWidget> components = new ArrayList<>();


    public ComponentDrawer(LinearLayout container, Context context, IComponentPresenter presenter) {
        this.container = container;
        this.context = context;
        this.presenter = presenter;
    }

    public void draw(ArrayList<BaseSkuInputComponent> skuComponents, IComponentView componentView) {
        if (skuComponents == null) {
            return;
        }
        for (BaseSkuInputComponent component : skuComponents) {
            LinearLayout ll = createLayout();
            // All later reads use the parsed component, not the list entry, so the title and
            // widget come from parse()'s result.
            BaseSkuInputComponent skuInputComponent = component.parse();
            String name = skuInputComponent.text;
            // The text is checked before and after trimming, so null, "" and "   " all produce no
            // title. Only non-blank text is shown, with its edge spaces removed.
            if (!TextUtils.isEmpty(name)) {
                name = name.trim();
                if (!TextUtils.isEmpty(name)) {
                    addTitleText(ll, name);
                }
            }
            addComponentWidget(skuInputComponent, ll, componentView);
            addDivider(ll);
            container.addView(ll);
        }
    }

    /**
     * The checkbox test runs first. A component that is neither type gets no widget and is not
     * tracked by update, but draw still gives it a title and divider.
     */
    private void addComponentWidget(BaseSkuInputComponent component, ViewGroup container, IComponentView componentView) {
        if (component instanceof SkuCheckBoxData) {
            components.add(new CheckBoxWidget(context, container, component, presenter, componentView));
        } else if (component instanceof SkuRadioBoxData) {
            components.add(new BaseComponentWidget(context, container, component, presenter, componentView));
        }
    }

    private LinearLayout createLayout() {
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return ll;
    }

    private void addTitleText(LinearLayout ll, String name) {
        TextView title = new TextView(context);
        title.setText(name);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // The colour is read from resources each time a title is built. The bottom padding spaces
        // the title off the widget below it.
        title.setTextColor(context.getResources().getColor(R.color.taosku_text_nor_fg));
        title.setPadding(0, 0, 0, CommonUtils.SIZE_12);
        ll.addView(title);
    }

    private void addDivider(LinearLayout ll) {
        ImageView divider = new ImageView(context);
        divider.setBackgroundResource(R.color.taosku_c);

        // The height of 1 is a raw pixel value, not dip, so this is a one-pixel full-width line
        // with a SIZE_12 margin above and below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.topMargin = CommonUtils.SIZE_12;
        params.bottomMargin = CommonUtils.SIZE_12;
        ll.addView(divider, params);
    }

    /**
     * Returns early when no widgets exist. Otherwise every widget gets the same params object, in
     * the order they were drawn.
     */
    public void update(ExtSkuComponentModel skuComponentParams) {
        if (CollectionUtils.isEmpty(components)) {
            return;
        }
        for (BaseComponentWidget componentWidget : components) {
            componentWidget.updateUI(skuComponentParams);
        }
    }
}
