/*
 * Renders the shop header of an order in a list: shop icon and name, order status with an optional
 * timeout line, and an optional selection checkbox. makeViewInternal caches the views, and
 * bindDataInternal fills them from the cell's storage, seller, status, item and checkbox
 * components. The holder itself listens for shop-row clicks and checkbox changes. It turns them
 * into numbered OrderEvents through postEvent, carrying the storage component kept from the latest
 * bind, so each event reflects the last bound cell.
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
import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.event.OrderEvent;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.ImageLoader2;
import com.taobao.android.order.kit.utils.ScreenUtils;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.SellerComponent;
import com.taobao.order.component.biz.StatusComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.checkbox.CheckboxComponent;
import com.taobao.order.template.BasicInfo;

public class HeadHolder extends CellViewHolder<OrderCell> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    private TextView           mShopNameTv;
    private TextView           mOrderStatusTv;
    private TextView           mConfirmTimeTv;
    private AliImageView       mShopIv;
    private CheckBox           mShopCheckBox;
    private ImageView          mUnShopCheckIv;
    private View               mCheckBoxParent;
    private View               mShopClickView;
    private LinearLayout       mStatusClickView;
    /**
     * Storage component of the last bound cell; the click and checkbox handlers send it with their
     * events.
     */
    private StorageComponent   mStorageComponent;
    /**
     * Seller component of the last bound cell; its extra URL decides which event a shop-row tap
     * posts.
     */
    private SellerComponent sellerComponent;

    public HeadHolder(Context cx) {
        super(cx);

    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        View root = LayoutInflater.from(getContext())
                                  .inflate(R.layout.order_list_item_shop, parent, false);
        mShopClickView = root.findViewById(R.id.ll_tab);
        mStatusClickView = (LinearLayout) root.findViewById(R.id.tv_orderStatus_layout);
        mShopIv = (AliImageView) root.findViewById(R.id.orderlist_shop_icon);
        mCheckBoxParent = root.findViewById(R.id.orderlist_checkbox_layout);
        mShopCheckBox = (CheckBox) root.findViewById(R.id.orderlist_shop_check);
        mUnShopCheckIv = (ImageView) root.findViewById(R.id.orderlist_shop_uncheck_iv);
        mShopNameTv = (TextView) root.findViewById(R.id.tv_shopName);
        mOrderStatusTv = (TextView) root.findViewById(R.id.tv_orderStatus);
        mConfirmTimeTv = (TextView) root.findViewById(R.id.tv_order_confirm_time);

        return root;
    }

    @Override
    protected boolean bindDataInternal(OrderCell data) {
        boolean result = false;

        // A null cell or a null component list returns false and leaves the views untouched.
        if (data != null && data.getComponentList() != null) {

            mStorageComponent = data.getStorageComponent();

            // Without a storage component the bind stops here and returns false, before any view
            // is changed.
            if (mStorageComponent == null) {
                return false;
            }

            // The shop row is tappable only when the shop is not disabled. The arrow drawable
            // needs explicit bounds because setCompoundDrawables draws with the bounds already set
            // on the drawable.
            if (!mStorageComponent.isShopDisable()) {
                mShopClickView.setOnClickListener(this);

                Drawable rightDrawable = mContext.getResources().getDrawable(R.drawable.order_head_arrow);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                mShopNameTv.setCompoundDrawables(null, null, rightDrawable, null);
            } else {
                mShopClickView.setOnClickListener(null);
                mShopNameTv.setCompoundDrawables(null, null, null, null);
            }

            sellerComponent = (SellerComponent) data.getComponent(ComponentType.BIZ,
                                                                                       ComponentTag.SELLER);
            if (sellerComponent != null) {

                if (!TextUtils.isEmpty((sellerComponent.getShopIcon()))) {
                    ImageLoader2.getInstance().loadImageUrl(sellerComponent.getShopIcon(), mShopIv, false);
                } else {
                    mShopIv.setImageResource(R.drawable.order_tb_icon_detail_shop);
                }

                // The shop name falls back from getShopName() to getShopNick() to an empty string.
                String shopName = TextUtils.isEmpty(sellerComponent.getShopName())
                    ? (TextUtils.isEmpty(sellerComponent.getShopNick())
                            ? ""
                            : sellerComponent.getShopNick())
                    : sellerComponent.getShopName();

                mShopNameTv.setText(shopName);
            } else {
                mShopIv.setImageResource( R.drawable.order_tb_icon_detail_shop);
                mShopNameTv.setText("");
            }


            // Status text and the timeout line are cleared or hidden when missing, so a recycled
            // header keeps nothing from an earlier order.
            StatusComponent statusComponent = (StatusComponent) data.getComponent(ComponentType.BIZ,
                                                                                      ComponentTag.STATUS);

            if (statusComponent != null) {
                mOrderStatusTv.setText(TextUtils.isEmpty(statusComponent.getText()) ? "" : statusComponent.getText());

                String orderTimeout = statusComponent.getOrderTimeout();
                if (TextUtils.isEmpty(orderTimeout)) {
                    mConfirmTimeTv.setVisibility(View.GONE);
                } else {
                    mConfirmTimeTv.setText(orderTimeout);
                    mConfirmTimeTv.setVisibility(View.VISIBLE);
                }

            } else {
                mOrderStatusTv.setText("");
                mConfirmTimeTv.setVisibility(View.GONE);
            }

            final ItemComponent itemComponent = (ItemComponent) data.getComponent(ComponentType.BIZ,ComponentTag.ITEM);
            if (itemComponent != null) {
                // The BasicInfo for the item is stored on the status view, keyed by the goods
                // layout id, and the click listener reads it back from the clicked view rather
                // than capturing it.
                BasicInfo basicInfoByItem = Tools.getBasicInfoByItem(itemComponent, mStorageComponent);
                mStatusClickView.setTag(R.layout.order_list_item_goods, basicInfoByItem);
                mStatusClickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BasicInfo tag = (BasicInfo) v.getTag(R.layout.order_list_item_goods);
                        OrderEvent event = new OrderEvent(tag, mStorageComponent);
                        event.setComponent(itemComponent);
                        // Event 6 also carries the item component and a ut_src marker naming the
                        // status click.
                        event.addExtraParams("ut_src", "clickedOrderStatus");
                        postEvent(6,
                                  event);
                    }
                });
            } else {
                mStatusClickView.setOnClickListener(null);
            }

            // The icon is a square of 16 times the density; the cast applies to the density before
            // multiplying, so a density of 2.75 gives 2 * 16 = 32 px.
            RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams((int) ScreenUtils.screen_density * 16,
                                                                                     (int) ScreenUtils.screen_density * 16);
            logoParams.addRule(RelativeLayout.CENTER_VERTICAL);
            //checkbox
            CheckboxComponent checkBoxComRoot = (CheckboxComponent) data.getComponent(ComponentType.CHECKBOX,
                                                                                                                   null);

            if (checkBoxComRoot != null) {
                CheckboxComponent.CheckBoxField checkBoxField = checkBoxComRoot.getCheckBoxField();
                if (checkBoxField == null) {
                    // A checkbox component without a field ends the bind with false, after the
                    // shop, status and item views have already been updated.
                    return false;
                } else if (checkBoxField.disabled) {
                    // A disabled checkbox is replaced by the unchecked image, whose clicks are
                    // routed to onClick.
                    mShopCheckBox.setVisibility(View.GONE);
                    mUnShopCheckIv.setVisibility(View.VISIBLE);
                    mUnShopCheckIv.setOnClickListener(this);
                } else {
                    mShopCheckBox.setTag(data);
                    // The listener is removed before setChecked, so restoring the model's state
                    // does not fire onCheckedChanged and post event 12; it is attached again
                    // afterwards. The cell is kept as the tag so the callback can find its
                    // checkbox component.
                    mShopCheckBox.setOnCheckedChangeListener(null);
                    mShopCheckBox.setChecked(checkBoxField.checked);
                    mShopCheckBox.setEnabled(true);
                    mShopCheckBox.setOnCheckedChangeListener(this);
                    mShopCheckBox.setVisibility(View.VISIBLE);
                    mUnShopCheckIv.setVisibility(View.GONE);
                }
                mCheckBoxParent.setVisibility(View.VISIBLE);
                // With a checkbox, the icon sits right of the checkbox area with no margin;
                // without one, it aligns to the parent's left with a margin of 12 times the
                // truncated density.
                logoParams.addRule(RelativeLayout.RIGHT_OF, R.id.orderlist_checkbox_layout);
                logoParams.leftMargin = 0;
                mShopIv.setLayoutParams(logoParams);
            } else {
                mCheckBoxParent.setVisibility(View.GONE);
                logoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                logoParams.leftMargin = (int) ScreenUtils.screen_density * 12;
            }
            mShopIv.setLayoutParams(logoParams);

            result = true;
        }

        return result;

    }


    /**
     * Only the shop row id is handled: a seller extra URL posts event 10 with that URL, and
     * otherwise event 9 carries the storage component.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_tab) {
            if (sellerComponent != null && !TextUtils.isEmpty(sellerComponent.getExtraUrl())) {
                postEvent(10, new OrderEvent(sellerComponent.getExtraUrl()));
            } else {
                postEvent(9,
                          new OrderEvent(mStorageComponent));
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (view == null || !(view.getTag() instanceof OrderCell)) {
            return;
        }

        // The cell comes from the tag set during bind. The new state is written into its checkbox
        // field before event 12 reports it as the string "true" or "false".
        OrderCell tempData = (OrderCell) view.getTag();
        CheckboxComponent checkBoxComRoot = (CheckboxComponent) tempData.getComponent(ComponentType.CHECKBOX,
                                                                                                               null);
        if (checkBoxComRoot != null) {
            CheckboxComponent.CheckBoxField checkBoxField = checkBoxComRoot.getCheckBoxField();
            if (checkBoxField != null) {
                checkBoxField.checked = isChecked;
            }
        }

        postEvent(12,
                  new OrderEvent(mStorageComponent).addExtraParams("isChecked",
                                                                                           String.valueOf(isChecked)));
    }

    /**
     * Factory used by the renderer to create a HeadHolder for a given context.
     */
    public static class HeadHolderFactory implements ICellHolderFactory<HeadHolder> {

        @Override
        public HeadHolder create(Context cx) {
            return new HeadHolder(cx);
        }

    }
}
