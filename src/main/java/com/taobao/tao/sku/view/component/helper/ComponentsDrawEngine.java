/*
 * Builds the view tree for a list of SKU input components and keeps the option groups it creates
 * so they can be refreshed later. draw wraps each component in its own vertical section holding an
 * optional title, one option group and a divider, then appends that section to the container.
 * update forwards an ExtSkuComponentModel to every group built so far. Check-box components become
 * CheckViewGroup and radio components become RadioViewGroup; both are stored in the same list.
 */
package com.taobao.tao.sku.view.component.helper;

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
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.android.sku.R;
import com.taobao.tao.sku.presenter.components.IComponentPresenter;
import com.taobao.tao.sku.view.component.IComponentView;
import com.taobao.tao.sku.view.component.widget.CheckViewGroup;
import com.taobao.tao.sku.view.component.widget.RadioViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ComponentsDrawEngine {

    private LinearLayout mContainer;
    private Context mContext;
    private IComponentPresenter mPresenter;
    /**
     * Holds every group built by draw, across all calls; update walks this list.
     */
    private List<RadioViewGroup> componentList = new ArrayList<>();

    public ComponentsDrawEngine(LinearLayout container, Context context, IComponentPresenter presenter) {
        mContainer = container;
        mContext = context;
        mPresenter = presenter;
    }


    /**
     * A null list draws nothing; otherwise sections are appended to mContainer in list order.
     */
    public void draw(ArrayList<BaseSkuInputComponent> mSkuComponents,IComponentView componentView) {
        if (mSkuComponents != null) {
            for (BaseSkuInputComponent component : mSkuComponents) {
                LinearLayout linearLayout = createVLinearLayout();
                // The parsed result replaces the loop variable, so the title and the type checks
                // below use the parsed component.
                component = component.parse();
                if (!TextUtils.isEmpty(component.text)) {
                    // A text made only of spaces trims to empty and yields no title row.
                    String title = component.text.trim();
                    if (!TextUtils.isEmpty(title)) {
                        addBaseInputViewTitle(linearLayout, title);
                    }
                }

                drawComponents(component, linearLayout,componentView);

                addDividerLine(linearLayout);
                mContainer.addView(linearLayout);
            }
        }
    }

    /**
     * Components that are neither check-box nor radio data get no option group, though their
     * section still gets a title and a divider.
     */
    private void drawComponents(BaseSkuInputComponent component, ViewGroup viewGroup,IComponentView componentView) {
        //CheckViewGroup
        if (component instanceof SkuCheckBoxData) {
            CheckViewGroup checkBoxView = new CheckViewGroup(mContext, viewGroup, component, mPresenter,componentView);
            componentList.add(checkBoxView);
        } else if (component instanceof SkuRadioBoxData) {
            //RadioViewGroup
            RadioViewGroup radioViewGroup = new RadioViewGroup(mContext, viewGroup, component, mPresenter,componentView);
            componentList.add(radioViewGroup);
            // Radio groups need this explicit init call to publish their initial selection;
            // CheckViewGroup does the same inside its own constructor.
            radioViewGroup.init();
        }
    }


    private LinearLayout createVLinearLayout() {
        LinearLayout line = new LinearLayout(mContext);
        line.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        line.setLayoutParams(paramss);
        return line;
    }

    private void addBaseInputViewTitle(LinearLayout line, String title) {
        TextView tv = new TextView(mContext);
        tv.setText(title);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv.setTextColor(mContext.getResources().getColor(R.color.taosku_text_nor_fg));
        tv.setPadding(0, 0, 0, CommonUtils.SIZE_12);
        line.addView(tv);
    }


    private void addDividerLine(LinearLayout line) {
        ImageView iv = new ImageView(mContext);
        iv.setBackgroundResource(R.color.taosku_c);
        // The rule is 1 pixel high and full width, with the same SIZE_12 spacing above and below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.topMargin = CommonUtils.SIZE_12;
        params.bottomMargin = CommonUtils.SIZE_12;
        line.addView(iv, params);
    }

    public void update(ExtSkuComponentModel componentModel) {
        if (!CheckUtils.isEmpty(componentList)) {
            for (RadioViewGroup group : componentList) {
                group.updateUI(componentModel);
            }
        }
    }
}
