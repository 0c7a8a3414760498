/*
 * Turns a list of input components into views inside a vertical container. Each component is
 * parsed first. When its trimmed text is not empty, that text becomes a title in its own row. The
 * options follow in a wrapping layout filled by a CheckGroupView or RadioGroupView, and these all
 * share the values map, so selections land in it. One divider closes the list.
 */
package com.taobao.tao.sku.view.component.render;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.sku.R;
import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.detail.domain.component.CheckBox;
import com.taobao.detail.domain.component.RadioBox;
import com.taobao.tao.detail.ui.widget.AutoWrapLineLayout;
import com.taobao.tao.detail.util.AppContext;
import com.taobao.tao.sku.view.component.widget.CheckGroupView;
import com.taobao.tao.sku.view.component.widget.RadioGroupView;
import com.taobao.verify.Verifier;
import com.taobao.wireless.util.Validator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ComponentDrawer {
    private LinearLayout container;
    private Context context;
    private Map<String, String> values;

    public ComponentDrawer(LinearLayout paramLinearLayout, Context paramContext, Map<String, String> paramMap) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.container = paramLinearLayout;
        this.context = paramContext;
        this.values = paramMap;
    }

    /**
     * Component types other than CheckBox and RadioBox get an empty wrapping layout, so they take
     * up a row but show no options.
     */
    private AutoWrapLineLayout createItemView(BaseInputView paramBaseInputView) {
        AutoWrapLineLayout localAutoWrapLineLayout = new AutoWrapLineLayout(this.context);
        // the group fills the layout with its option views and handles their clicks
        if ((paramBaseInputView instanceof CheckBox))
            new CheckGroupView(this.context, localAutoWrapLineLayout, paramBaseInputView, this.values);
        else if ((paramBaseInputView instanceof RadioBox))
            new RadioGroupView(this.context, localAutoWrapLineLayout, paramBaseInputView, this.values);
        return localAutoWrapLineLayout;
    }

    /**
     * Rows fill the width and wrap their height, and hold at most the title.
     */
    private LinearLayout createRow() {
        LinearLayout localLinearLayout = new LinearLayout(this.context);
        localLinearLayout.setOrientation(LinearLayout.VERTICAL);
        localLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        return localLinearLayout;
    }

    /**
     * A null list adds nothing, not even the divider, while an empty list adds only the divider.
     */
    public void draw(ArrayList<BaseInputView> paramArrayList) {
        if (paramArrayList != null) {
            Iterator<BaseInputView> localIterator = paramArrayList.iterator();
            while (true) {
                if (!localIterator.hasNext()) {
                    addDivider(this.container);
                    return;
                }
                BaseInputView localBaseInputView = localIterator.next();
                LinearLayout localLinearLayout = createRow();
                // The parsed component, not the original one, supplies both the title and the
                // options. Its text must not be null, because trim is called on it directly.
                BaseInputView parsedView = localBaseInputView.parse();
                String str = parsedView.text.trim();
                if (!Validator.isEmpty(str))
                    addTitle(localLinearLayout, str);
                // The title row is added before the option layout, so each title sits above its
                // options.
                this.container.addView(localLinearLayout);
                this.container.addView(createItemView(parsedView));
            }
        }
    }

    private void addDivider(LinearLayout paramLinearLayout) {
        ImageView imageView = new ImageView(context);
        // This is the same 1-pixel full-width line as the buy-number divider, drawn in a different
        // color resource.
        imageView.setBackgroundResource(R.color.taosku_c);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 1);
        params.topMargin = AppContext.SIZE_12;
        params.bottomMargin = AppContext.SIZE_12;
        paramLinearLayout.addView(imageView, params);
    }

    private void addTitle(LinearLayout paramLinearLayout, String paramString) {
        TextView localTextView = new TextView(this.context);
        localTextView.setText(paramString);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title is 16 dp. The bottom padding
        // separates it from the options below.
        localTextView.setTextSize(1, 16.0F);
        localTextView.setTextColor(this.context.getResources().getColor(R.color.taosku_text_nor_fg));
        localTextView.setPadding(0, 0, 0, AppContext.SIZE_12);
        paramLinearLayout.addView(localTextView);
    }
}
