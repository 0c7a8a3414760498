/*
 * Builds one vertical block per input component and appends it to the container. Each block holds
 * an optional trimmed caption, a widget for check-box or radio-box data, and a divider. Every
 * widget created is kept in a list so that update can push an extended component model to all of
 * them. Components of other types still get their caption and divider, but no widget.
 */
package com.taobao.tao.sku.view.component.drawer;

import com.taobao.android.sku.R;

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
import com.taobao.android.detail.sdk.utils.common.CollectionUtils;
import com.taobao.tao.sku.presenter.components.IComponentPresenter;
import com.taobao.tao.sku.view.component.IComponentView;
import com.taobao.tao.sku.view.component.widget.CheckBoxWidget;
import com.taobao.tao.sku.view.component.widget.ComponentWidget;

import java.util.ArrayList;
import java.util.List;

public class ComponentListDrawer {
    
    /**
     * Every widget created by this drawer, in draw order; update walks this list.
     */
    private List<ComponentWidget> widgets = new ArrayList<>();
    
    private LinearLayout container;
    
    private Context context;
    
    private IComponentPresenter presenter;
    
    public ComponentListDrawer(LinearLayout container, Context context, IComponentPresenter presenter) {
        this.container = container;
        this.context = context;
        this.presenter = presenter;
    }
    
    /**
     * A null list draws nothing. Each element is parsed before use, so the caption and the type
     * checks see the parsed object.
     */
    public void draw(ArrayList<BaseSkuInputComponent> components, IComponentView componentView) {
        if (components != null) {
            for (BaseSkuInputComponent data : components) {
                // 创建node外层容器
                LinearLayout layout = createLayout();
                // 解析数据
                BaseSkuInputComponent component = data.parse();
                // 如果有描述文字，增加描述文字
                if (!TextUtils.isEmpty(component.text)) {
                    // Trimming after the emptiness check means whitespace-only text is skipped;
                    // for example, "  " becomes "" and adds no caption.
                    String text = component.text.trim();
                    if (!TextUtils.isEmpty(text)) {
                        addTextLine(layout, text);
                    }
                }
                // 添加child
                addComponent(component, layout, componentView);
                
                // 增加一个分隔线
                addDivider(layout);
                // 增加到容器中
                container.addView(layout);
            }
        }
    }
    
    /**
     * The check-box widget runs init in its own constructor. The radio widget needs init called
     * here to apply its initial selection.
     */
    private void addComponent(BaseSkuInputComponent component, ViewGroup group, IComponentView componentView) {
        
        if (component instanceof SkuCheckBoxData) {
            widgets.add(new CheckBoxWidget(context, group, component, presenter, componentView));
        } else if (component instanceof SkuRadioBoxData) {
            ComponentWidget widget = new ComponentWidget(context, group, component, presenter, componentView);
            widgets.add(widget);
            widget.init();
        }
    }
    
    private LinearLayout createLayout() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The block spans the full width of the container, and its height follows its content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        return layout;
    }
    
    /**
     * The caption uses 16dp text and has bottom padding to separate it from the widget rows.
     */
    private void addTextLine(LinearLayout layout, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(context.getResources().getColor(R.color.taosku_text_nor_fg));
        textView.setPadding(0, 0, 0, CommonUtils.SIZE_12);
        layout.addView(textView);
    }
    
    private void addDivider(LinearLayout layout) {
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.color.taosku_c);
        // A line one pixel high, with equal margins above and below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        layoutParams.topMargin = CommonUtils.SIZE_12;
        layoutParams.bottomMargin = CommonUtils.SIZE_12;
        layout.addView(imageView, layoutParams);
    }
    
    /**
     * Every widget gets the same model; with no widgets, nothing happens.
     */
    public void update(ExtSkuComponentModel component) {
        if (CollectionUtils.isEmpty(widgets)) {
            return;
        }
        for (ComponentWidget target : widgets) {
            target.updateUI(component);
        }
    }
}
