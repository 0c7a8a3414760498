/*
 * Renders the shop header row of an order list entry: shop icon and name, order status with an
 * optional timeout, and an optional selection checkbox. makeViewInternal caches the views.
 * bindDataInternal fills them from the cell's storage, seller, status, item and checkbox
 * components, and keeps the storage and seller components for the click handlers. Shop row clicks
 * and checkbox toggles become OrderRequest events through postEvent, so a bind must come before
 * those callbacks.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.android.order.kit.utils.KitConfig;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.SellerComponent;
import com.taobao.order.component.biz.StatusComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.basic.CheckBoxComponent;
import com.taobao.order.template.TemplateItem;

public class HeadHolder extends AbsHolder<OrderCell> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private View mShopClickView;
    private LinearLayout                 mStatusClickView;
    private AliImageView                  mShopIv;
    private CheckBox                     mShopCheckBox;
    private ImageView                    mUnShopCheckIv;
    private TextView mShopNameTv;
    private TextView mOrderStatusTv;
    private TextView mConfirmTimeTv;
    private View     mCheckBoxParent;

    /**
     * Storage and seller components of the most recent bind. The click and checkbox handlers build
     * their requests from these, not from the view's tag.
     */
    StorageComponent mStorageComponent;
    private SellerComponent sellerComponent;

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_list_item_shop, parent, false);
        mShopClickView = view.findViewById(R.id.ll_tab);

        mStatusClickView = (LinearLayout) view.findViewById(R.id.tv_orderStatus_layout);
        mShopIv = (AliImageView) view.findViewById(R.id.orderlist_shop_icon);
        mCheckBoxParent = view.findViewById(R.id.orderlist_checkbox_layout);
        mShopCheckBox = (CheckBox) view.findViewById(R.id.orderlist_shop_check);
        mUnShopCheckIv = (ImageView) view.findViewById(R.id.orderlist_shop_uncheck_iv);

        mShopNameTv = (TextView) view.findViewById(R.id.tv_shopName);
        mOrderStatusTv = (TextView) view.findViewById(R.id.tv_orderStatus);
        mConfirmTimeTv = (TextView) view.findViewById(R.id.tv_order_confirm_time);
        return view;
    }

    public HeadHolder(Context context) {
        super(context);
    }

    @Override
    protected boolean bindDataInternal(OrderCell cell) {
        boolean result;
        if (cell == null
                || cell.getComponentList() == null) {
            result = false;
        } else {

            mStorageComponent = cell.getStorageComponent();

            if (mStorageComponent == null) {
                result = false;
            } else {
                // An enabled shop gets a click listener and a right arrow. A disabled one has both
                // removed, so an earlier bind's listener and arrow do not remain.
                if (!mStorageComponent.isShopDisable()) {
                    this.mShopClickView.setOnClickListener(this);
                    // setCompoundDrawables does not size the drawable itself, so bounds are set
                    // from its minimum size first.
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.order_head_arrow);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    this.mShopNameTv.setCompoundDrawables(null, null, drawable, null);
                } else {
                    this.mShopClickView.setOnClickListener(null);
                    this.mShopNameTv.setCompoundDrawables(null, null, null, null);
                }

                sellerComponent = (SellerComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.SELLER);
                if (sellerComponent != null) {
                    if (!TextUtils.isEmpty(sellerComponent.getShopIcon())) {
                        OrderImageLoader.getInstance().loadImageUrl(sellerComponent.getShopIcon(),
                                this.mShopIv, false);
                    } else {
                        this.mShopIv.setImageResource(R.drawable.order_tb_icon_detail_shop);
                    }

                    // Name order: shop name, then shop nick, then an empty string.
                    String shopName = TextUtils.isEmpty(sellerComponent.getShopName())
                            ? (TextUtils.isEmpty(sellerComponent.getShopNick()) ? "" : sellerComponent.getShopNick()) : sellerComponent.getShopName();

                    this.mShopNameTv.setText(shopName);
                } else {
                    this.mShopIv.setImageResource(R.drawable.order_tb_icon_detail_shop);
                    this.mShopNameTv.setText("");
                }

                StatusComponent statusComponent = (StatusComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.STATUS);
                if (statusComponent != null) {
                    this.mOrderStatusTv.setText(TextUtils.isEmpty(statusComponent.getText())
                            ? "" : statusComponent.getText());
                    String orderTimeout = statusComponent.getOrderTimeout();
                    // The timeout line is shown only when there is text for it; otherwise it is
                    // hidden rather than left empty.
                    if (TextUtils.isEmpty(orderTimeout)) {
                        this.mConfirmTimeTv.setVisibility(View.GONE);
                    } else {
                        this.mConfirmTimeTv.setText(orderTimeout);
                        this.mConfirmTimeTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    this.mOrderStatusTv.setText("");
                    this.mConfirmTimeTv.setVisibility(View.GONE);
                }

                ItemComponent itemComponent = (ItemComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.ITEM);
                if (itemComponent != null) {
                    // The item's basic info is stored as a tag keyed by the goods layout id, next
                    // to a listener built from this holder and the item component.
                    TemplateItem item = Tools.getBasicInfoByItem(itemComponent, mStorageComponent);
                    this.mStatusClickView.setTag(R.layout.order_list_item_goods, item);
                    this.mStatusClickView.setOnClickListener(new OrderStatusClickListener(this, itemComponent));
                } else {
                    this.mStatusClickView.setOnClickListener(null);
                }

                // 设置shopIcon的位置
                RelativeLayout.LayoutParams shopLayoutParams = new RelativeLayout.LayoutParams(
                        4 * 4 * (int) KitConfig.screen_density, 4 * 4 * (int) KitConfig.screen_density);

                // 设置垂直居中
                shopLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

                // 如果有CheckBox就放在CheckBox右边，否则就靠左
                CheckBoxComponent checkComponent = (CheckBoxComponent) cell.getComponent(ComponentType.CHECKBOX, null);
                // The icon params built above are 16 times the density cast to int on each side.
                // At density 2.75 that is 16 * 2 = 32 pixels, not 44.
                if (checkComponent != null) {
                    CheckBoxComponent.CheckBoxField checkField = checkComponent.getCheckBoxField();
                    if (checkField == null) {
                        // This early exit skips the icon layout below, while the shop, status and
                        // item views have already been updated.
                        return false;
                    }
                    if (checkField.disabled) {
                        // A disabled field swaps the checkbox for a static image that gets this
                        // holder as its click listener; onClick only reacts to the shop row id.
                        mShopCheckBox.setVisibility(View.GONE);
                        mUnShopCheckIv.setVisibility(View.VISIBLE);
                        mUnShopCheckIv.setOnClickListener(this);
                    } else {
                        // The cell is put on the checkbox so onCheckedChanged can find its
                        // checkbox component.
                        mShopCheckBox.setTag(cell);
                        // The listener is removed before the stored state is restored, so
                        // setChecked does not call onCheckedChanged and post event 12 during a
                        // bind. It is reattached afterwards.
                        mShopCheckBox.setOnCheckedChangeListener(null);
                        mShopCheckBox.setChecked(checkField.checked);
                        mShopCheckBox.setEnabled(true);
                        mShopCheckBox.setOnCheckedChangeListener(this);
                        mShopCheckBox.setVisibility(View.VISIBLE);
                        mUnShopCheckIv.setVisibility(View.GONE);
                    }
                    this.mCheckBoxParent.setVisibility(View.VISIBLE);// 显示选择了。
                    // With a checkbox the icon sits right of it with no margin. Without one it
                    // aligns to the parent's left with a 12 * (int) density margin, for example 24
                    // pixels at density 2.75.
                    shopLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.orderlist_checkbox_layout);
                    shopLayoutParams.leftMargin = 0;
                    this.mShopIv.setLayoutParams(shopLayoutParams);
                } else {
                    this.mCheckBoxParent.setVisibility(View.GONE);// 隐藏选择。
                    shopLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    shopLayoutParams.leftMargin = 12 * (int) KitConfig.screen_density;
                }
                this.mShopIv.setLayoutParams(shopLayoutParams);

                result = true;
            }
        }
        return result;
    }


    @Override
    public void onClick(View v) {
        // Only the shop row is handled. A non-empty seller extra URL posts event 10 with that URL;
        // otherwise event 9 carries the stored storage component. Other ids, such as the uncheck
        // image, post nothing.
        if (v.getId() == R.id.ll_tab) {
            if (sellerComponent != null  && !TextUtils.isEmpty(sellerComponent.getExtraUrl())) {
                postEvent(10, new OrderRequest(sellerComponent.getExtraUrl()));
            } else {
                postEvent(9, new OrderRequest(mStorageComponent));
            }
        }
    }
    /**
     * Lets the cell renderer create header holders from a Context.
     */
    public static class HeadHolderFactory implements ICellHolderFactory<HeadHolder> {
        @Override
        public HeadHolder create(Context context) {
            return new HeadHolder(context);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggles without an OrderCell tag are ignored; the tag is set in bindDataInternal.
        if (buttonView != null && (buttonView.getTag() instanceof OrderCell)) {
            OrderCell orderCell = (OrderCell) buttonView.getTag();
            CheckBoxComponent checkComponent = (CheckBoxComponent) orderCell
                    .getComponent(ComponentType.CHECKBOX, null);
            if (checkComponent != null) {
                CheckBoxComponent.CheckBoxField checkField = checkComponent
                        .getCheckBoxField();
                if (checkField != null) {
                    // The new state is written back into the cell so a later bind restores it
                    // through setChecked.
                    checkField.checked = isChecked;
                }
            }
            // Event 12 carries the last bound storage component plus isChecked as the string
            // "true" or "false".
            postEvent(12,
                    new OrderRequest(mStorageComponent).addExtraParams("isChecked", String.valueOf(isChecked)));
        }
    }
}
