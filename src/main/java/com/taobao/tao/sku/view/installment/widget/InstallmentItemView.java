/*
 * Renders one installment option inflated from a layout with two text fields, filled from an
 * InstallmentVO's title and subTitle. Binding also tags the content view with this item so a
 * shared click listener can get back to it. Colors and backgrounds follow the state code passed in
 * by the base item class. The selected background is chosen from the global color style.
 */
package com.taobao.tao.sku.view.installment.widget;

import com.taobao.tao.sku.entity.bean.InstallmentVO;
import com.taobao.tao.sku.config.SkuConfigs;
import com.taobao.tao.sku.config.SkuColorStyle;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.sku.R;
import com.taobao.tao.sku.widget.SkuBaseItem;

public class InstallmentItemView extends SkuBaseItem {

    View contentView;
    TextView stepView;
    TextView moneyView;

    /**
     * Read by the click handler to report which option was chosen; it is stored even when the VO
     * is null.
     */
    public InstallmentVO installmentVO;

    public InstallmentItemView(Context context) {
        super(context);
        // Inflated without a parent, so layout params come from whoever adds the view.
        contentView = LayoutInflater.from(context).inflate(R.layout.taosku_view_installment_item, null);

        stepView = (TextView) contentView.findViewById(R.id.tv_sku_installment_item_step);
        moneyView = (TextView) contentView.findViewById(R.id.tv_sku_installment_item_money);

    }

    public void setInstallmentData(InstallmentVO item) {
        installmentVO = item;
        // With a null item the old text, tag and selectability are left as they were.
        if (item == null || contentView == null) {
            return;
        }
        setCanSelect(item.canSelect);
        stepView.setText(item.title);
        moneyView.setText(item.subTitle);
        contentView.setTag(this);
    }

    @Override
    protected void applyState(int state) {
        // Case 3 chooses between the selected and normal looks from isSelected; any state outside
        // 1 to 4 changes nothing.
        switch (state) {
        case 1:
            stepView.setTextColor(whiteColor);
            moneyView.setTextColor(whiteColor);
            contentView.setBackgroundResource(selectedBgRes);


            break;
        case 2:
            stepView.setTextColor(textNormalColor);
            moneyView.setTextColor(textNormalColor);
            contentView.setBackgroundResource(normalBgRes);

            break;
        case 3:
            if (isSelected) {
                stepView.setTextColor(whiteColor);
                moneyView.setTextColor(whiteColor);
                contentView.setBackgroundResource(selectedBgRes);

            } else {
                stepView.setTextColor(textNormalColor);
                moneyView.setTextColor(textNormalColor);
                contentView.setBackgroundResource(normalBgRes);
            }


            break;
        case 4:
            stepView.setTextColor(grayColor);
            moneyView.setTextColor(grayColor);
            contentView.setBackgroundResource(disabledBgRes);

            break;
        }
    }

    @Override
    protected void initStyle() {
        // The base style runs first, and only the selected background is replaced; with no color
        // style it is left as the base set it.
        super.initStyle();
        SkuColorStyle style = SkuConfigs.getColorStyle();

        if (style != null) {
            switch (style.generalStyle) {
            case 1:
                selectedBgRes = R.drawable.taosku_installment_selected_tmall_bg;
                break;
            case 3:
                selectedBgRes = R.drawable.taosku_installment_selected_jhs_bg;
                break;
            default:
                selectedBgRes = R.drawable.taosku_installment_selected_bg;
                break;
            }
        }
    }

    @Override
    public View getContentView() {
        return contentView;
    }
}
