/*
 * Displays one service row (name, price text and a checkbox) and recolors it according to whether
 * the service is free and whether it can be selected. displayData copies the id, texts and flags
 * from a ServiceUnitVO. It calls setFree before setCanSelect because setCanSelect uses isFree to
 * pick one of four visual states for updateState. Checking only flips the checkbox state and never
 * affects colors, and loadColorStyle replaces the price accent color according to the configured
 * color style.
 */
package com.taobao.tao.sku.view.service.widget;

import com.taobao.android.sku.R;

import com.taobao.tao.sku.entity.bean.ServiceUnitVO;
import com.taobao.tao.sku.config.SkuConfigs;
import com.taobao.tao.sku.config.SkuColorStyle;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.tao.sku.widget.CheckableImageView;

/**
 * sku服务 选择服务项View
 */
public class ServiceUnitView extends RelativeLayout {
    private CheckableImageView checkBox;
    private TextView contentText;
    private TextView priceText;

    private String mServiceId;
    private boolean mCanSelect;
    /**
     * Public, but only setChecked keeps it and the checkbox in sync; a direct write leaves the
     * checkbox showing the old state.
     */
    public boolean isChecked;
    private boolean isFree;

    /**
     * Price color for an enabled, non-free row; loadColorStyle may replace it right after init.
     */
    private int color_orange;
    private int color_black;
    private int color_gray;

    /**
     * State codes combine the free flag with selectability.
     */
    private final int ENABLE_NOR_STATE = 1;
    private final int DISABLE_NOR_STATE = 2;
    private final int ENABLE_FREE_STATE = 3;
    private final int DISABLE_FREE_STATE = 4;

    public ServiceUnitView(Context context) {
        super(context);
        init(context);
    }

    public boolean isCanSelect() {
        return mCanSelect;
    }

    /**
     *  设置是否可以选择
     */
    public void setCanSelect(boolean canSelect) {
        mCanSelect = canSelect;
        if (isFree()) {
            updateState(canSelect ? ENABLE_FREE_STATE : DISABLE_FREE_STATE);
        } else {
            updateState(canSelect ? ENABLE_NOR_STATE : DISABLE_NOR_STATE);
        }
    }

    /**
     * 获取是否选中
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * 设置是否选中
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        checkBox.setChecked(isChecked);
    }

    /** 获取是否免费 */
    public boolean isFree() {
        return isFree;
    }

    /** 设置是否免费 */
    public void setFree(boolean free) {
        isFree = free;
    }

    private void init(Context context) {
        color_orange = getResources().getColor(R.color.taosku_orange);
        color_black = getResources().getColor(R.color.taosku_3);
        color_gray = getResources().getColor(R.color.taosku_c);

        // The line background set here survives only in ENABLE_NOR_STATE; the other states replace
        // it with transparent.
        setBackgroundResource(R.drawable.taosku_line_bg);
        int padding = CommonUtils.SIZE_10;
        setPadding(0, padding, 0, padding);

        LayoutInflater.from(context).inflate(R.layout.taosku_service_unit_view, this, true);
        contentText = (TextView) findViewById(R.id.detail_sku_service_content);
        priceText = (TextView) findViewById(R.id.detail_sku_service_price);
        checkBox = (CheckableImageView) findViewById(R.id.detail_sku_service_checkbox);
        checkBox.setImageResource(R.drawable.taosku_service_checkbox_bg);  // 勾选框图片
        loadColorStyle();
    }

    /**
     * Public; calling it again changes the stored price color, but the row is repainted only on
     * the next updateState. Style 1 picks the tmall color, any other style the taobao color, and a
     * null style keeps the initial orange.
     */
    public void loadColorStyle() {
        SkuColorStyle colorStyle = SkuConfigs.getColorStyle();
        if (null != colorStyle) {
            Resources resources = getResources();
            if (null != resources) {
                switch (colorStyle.generalStyle) {
                    case 1:
                        color_orange = resources.getColor(R.color.taosku_tmall_basic_color);
                        break;

                    default:
                        color_orange = resources.getColor(R.color.taosku_taobao_basic_color);
                        break;
                }
            }
        }
    }

    /**
     * 获取服务id
     */
    public String getServiceId() {
        return mServiceId;
    }

    public void displayData(ServiceUnitVO entity) {
        // A null entity is ignored and leaves the row as it was.
        if (entity != null) {

            /** service id */
            mServiceId = entity.serviceId;
            // An empty name or price keeps whatever text the view already shows.
            if (!TextUtils.isEmpty(entity.name)) {
                contentText.setText(entity.name);
            }
            /** 是否免费 */
            setFree(entity.isFree);
            if (!TextUtils.isEmpty(entity.priceText)) {
                priceText.setText(entity.priceText);
            }
            // The free flag is set before setCanSelect so the free-specific state is chosen.
            setChecked(entity.checked);
            setCanSelect(entity.canCheck);
        }
    }

    /**
     * Of the four states, only enabled non-free rows get the accent price color and the line
     * background.
     */
    private void updateState(int state) {
        switch (state) {
            case ENABLE_NOR_STATE: {
                contentText.setTextColor(color_black);
                priceText.setTextColor(color_orange);
                checkBox.setEnabled(true);
                setBackgroundResource(R.drawable.taosku_line_bg);
            }
            break;

            case DISABLE_NOR_STATE: {
                contentText.setTextColor(color_gray);
                priceText.setTextColor(color_gray);
                checkBox.setEnabled(false);
                setBackgroundResource(R.color.taosku_transparent);
            }
            break;

            case ENABLE_FREE_STATE: {
                contentText.setTextColor(color_black);
                priceText.setTextColor(color_gray);
                checkBox.setEnabled(true);
                setBackgroundResource(R.color.taosku_transparent);
            }
            break;

            case DISABLE_FREE_STATE: {
                contentText.setTextColor(color_gray);
                priceText.setTextColor(color_gray);
                checkBox.setEnabled(false);
                setBackgroundResource(R.color.taosku_transparent);
            }
            break;

            default:
                break;
        }
    }
}
