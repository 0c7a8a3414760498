/*
 * Binds one cart goods row: setData takes a CartGoodsComponent, copies its sub-components into
 * fields, fills the row's tag, image, price, promotion, count and weight views, and chooses
 * between normal and edit layouts. A quantity change can start from the inline +/- buttons, which
 * commit at once, or from the count dialog, whose +/- buttons only change its field until the
 * positive button commits. Every commit writes the count into the quantity and item components and
 * then calls toSetCartCount, which posts a handler message. Deletes and SKU changes also leave
 * through handler messages. The dialog's one EditText holds the working count, and the inline and
 * dialog handlers all read it.
 */
package com.taobao.android.trade.cart.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.trade.cart.CartManager;
import com.taobao.android.trade.cart.R;
import com.taobao.android.trade.cart.ui.CartGoodsComponent;
import com.taobao.android.trade.cart.uikit.extend.feature.view.TUrlImageView;
import com.taobao.android.trade.cart.utils.ColorUtil;
import com.taobao.android.trade.cart.utils.SafeHandler;
import com.taobao.android.trade.cart.utils.TaoLog;
import com.taobao.android.trade.cart.utils.view.CartDialog;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemInfoComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemOperateComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemPayComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionIconComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.QuantityComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.SkuComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.StateIconComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.WeightComponent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One instance owns one count dialog and one tip dialog for its whole life and is rebound through
 * setData. It is itself the listener for the checkbox, the quantity button and the SKU layout, and
 * onClick tells them apart by view id.
 */
public class CartGoodsViewItem extends AbsCartListViewItem implements OnClickListener, OnCheckedChangeListener {
    private final static String TAG = "CartGoodsViewItem";
    /**
     * Replaced only when setData receives a CartGoodsComponent, so other data leaves the previous
     * binding in place; while it is null the row is hidden.
     */
    CartGoodsComponent mCartGoodsComponent;
    private ItemInfoComponent itemInfoComponent;
    ItemComponent itemComponent; // 商品组件，里面有cartId、itemId等几个商品id
    ItemOperateComponent itemOperateComponent; // 商品操作组件，删除组件是否存在由此组件决定
    private PromotionIconComponent promotionIconComponent;
    private SkuComponent skuComponent;
    private StateIconComponent stateIconComponent;
    private WeightComponent weightComponent;
    private ItemPayComponent itempayComponent;
    /**
     * Supplies the count, its max, min and multiple, and whether it may be edited; when it is null
     * the count controls stay unwired.
     */
    QuantityComponent quantityComponent;

    private CheckBox checkbox;

    /**
     * Both views are looked up in setData, so they are null until the first binding; the button
     * sits in the row and the EditText sits in the dialog view.
     */
    Button btn_cart_edit_num;
    EditText et_cart_num;
    /**
     * The limits hold these defaults until setData copies them from quantityComponent; every +/-
     * handler and the positive button check against them.
     */
    int mMax = 1;
    int mMin = 0;
    int mMultiple = 1;// 增长基数默认为1

    private Toast mToast;
    private String cartId = null;
    /**
     * Reset to null on each binding and set only when the image loader reports success, so it
     * never carries the previous item's URL.
     */
    String mRealPicUrl = null;
    private Boolean mItemEditStatus = false;
    /**
     * Built once in the constructor together with its inflated view, so et_cart_num is the same
     * field across every binding of this row.
     */
    final CartDialog mEditDialog;
    private final Context mContext;
    private final View mEditDialogView;
    /**
     * Set in init and used as the image background in setData.
     */
    private int defaultImgId;
    CartDialog mTipDialog;
    private ImageButton cart_dialog_num_increase;
    private ImageButton cart_dialog_num_decrease;

    @SuppressLint("InflateParams")
    public CartGoodsViewItem(Context mContext, SafeHandler safeHandler) {
        // The dialog view is inflated with no parent and handed to the dialog; -1 and -2 are the
        // MATCH_PARENT and WRAP_CONTENT layout constants.
        super(mContext, safeHandler);
        this.mContext = mContext;
        this.mEditDialog = new CartDialog(this.mContext);
        LayoutInflater layoutInflater = LayoutInflater.from(this.mContext);
        this.mEditDialogView = layoutInflater.inflate(R.layout.cart2_edit_num, null);
        this.mEditDialog.setCustomView(this.mEditDialogView, new RelativeLayout.LayoutParams(-1, -2));
        // Commits the typed count only if it passes every check; otherwise it shows a toast and
        // the dialog stays open.
        this.mEditDialog.setPositiveButton(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Empty text counts as 0. Text that is not a number throws
                    // NumberFormatException, which the catch below swallows, so nothing changes
                    // and no toast shows.
                    String string = et_cart_num.getText().toString();
                    int count = 0;
                    if (!TextUtils.isEmpty(string)) {
                        count = Integer.parseInt(string);
                    }
                    String tip = null;
                    // The checks run in order: above max, below min, then not a multiple. With max
                    // 10, min 1 and multiple 1, typing 12 resets the field to the stored quantity,
                    // and typing 0 does the same with the other tip.
                    if (count > mMax) {
                        tip = "亲，该宝贝不能购买更多哦";
                        et_cart_num.setText("" + quantityComponent.getQuantity());
                    } else if (count < mMin) {
                        tip = "受不了了，宝贝不能再减少了哦";
                        if (null != quantityComponent) {
                            et_cart_num.setText("" + quantityComponent.getQuantity());
                        }
                    } else if (count % mMultiple != 0) {
                        tip = "必须倍数购买！";
                        if (null != quantityComponent) {
                            et_cart_num.setText(mMultiple + "");
                        }
                    } else {
                        // The field, the row button and both components are updated before
                        // toSetCartCount, so the message carries the item component with its new
                        // quantity.
                        et_cart_num.setText(String.valueOf(count));
                        btn_cart_edit_num.setText(String.valueOf(count));
                        if (null != quantityComponent) {
                            quantityComponent.setQuantity(count);
                        }
                        if (null != itemComponent) {
                            itemComponent.setQuantity(count);
                        }
                        mEditDialog.dismiss();
                        toSetCartCount(v);
                    }
                    if (null != tip) {
                        showToast(tip);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // Cancel puts the stored quantity back into the shared field, so the next dialog open and
        // the inline +/- buttons start from the committed value.
        this.mEditDialog.setNegativeButton(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != quantityComponent) {
                    et_cart_num.setText("" + quantityComponent.getQuantity());
                }
                mEditDialog.dismiss();
            }
        });

        // The tip dialog gets its title and a dismiss-only confirm button.
        if(this.mTipDialog == null){
            this.mTipDialog = new CartDialog(this.mContext);
            this.mTipDialog.setTitle("亲，无法合并下单");
        }
        this.mTipDialog.setPositiveButtonText("我知道了");
        this.mTipDialog.setPositiveButton(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();
            }
        });
    }

    @SuppressLint("InflateParams")
    @Override
    protected View init() {
        // A configured default image of 0 or less means none was set, so the bundled placeholder
        // is used.
        int defaultGoodsImage = CartManager.getUIConfig().getDefaultGoodsImage();
        defaultImgId = defaultGoodsImage <= 0 ? R.drawable.tupian_bg : defaultGoodsImage;

        View view = LayoutInflater.from(mContext).inflate(R.layout.cart4_list_goods_item, null);
        return view;
    }

    @Override
    public void setData(Component data, int index, View itemView) {
        TaoLog.Logd(TAG, "set Data");
        if (data instanceof CartGoodsComponent) {
            mCartGoodsComponent = (CartGoodsComponent) data;
        }

        if (null == mCartGoodsComponent) {
            mView.setVisibility(View.GONE);
        } else {
            mView.setVisibility(View.VISIBLE);

            itemComponent = mCartGoodsComponent.getItemComponent();
            itemInfoComponent = mCartGoodsComponent.getItemInfoComponent();
            stateIconComponent = mCartGoodsComponent.getStateIconComponent();
            promotionIconComponent = mCartGoodsComponent.getPromotionIconComponent();
            skuComponent = mCartGoodsComponent.getSkuComponent();
            quantityComponent = mCartGoodsComponent.getQuantityComponent();
            weightComponent = mCartGoodsComponent.getWeightComponent();
            itempayComponent = mCartGoodsComponent.getItemPayComponent();
            itemOperateComponent = mCartGoodsComponent.getItemOperateComponent();

            // The checkbox drawable comes from the UI config, and 0 or less falls back to the
            // bundled one. Its bounds are set because setCompoundDrawables draws with the bounds
            // the drawable already has.
            checkbox = (CheckBox) mView.findViewById(R.id.goods_check);
            checkbox.setOnCheckedChangeListener(this);// 是否选中的监听
            int checkboxBgId = CartManager.getUIConfig().getCheckboxBgId();
            checkboxBgId = checkboxBgId <= 0 ? R.drawable.cart_goods_checkbox : checkboxBgId;
            final Drawable checked_drawable = mContext.getResources().getDrawable(checkboxBgId);
            checked_drawable.setBounds(0, 0, checked_drawable.getMinimumWidth(), checked_drawable.getMinimumHeight());
            checkbox.setCompoundDrawables(null, null, checked_drawable, null);

            if(null != itemComponent) {
                cartId = itemComponent.getCartId();
            }
            // A null cart id becomes an empty string.
            cartId = null == cartId ? "" : cartId;
            mItemEditStatus = mCartGoodsComponent.getEditStatus();

            /** 商品的标识 */
            final TextView tv_goods_tag = (TextView) mView.findViewById(R.id.tv_goods_tag);// 商品的标识文字
            final TUrlImageView iv_goods_tag = (TUrlImageView) mView.findViewById(R.id.iv_goods_tag);// 商品的标识图片
            // The placeholder is set first, so a reused image view never shows the last item's tag
            // while the new URL loads.
            iv_goods_tag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tupian_bg));
            // Only the first state icon is used, and its picture wins over its text; with neither,
            // both tag views are hidden.
            if (stateIconComponent != null && stateIconComponent.getIconList() != null && stateIconComponent.getIconList().size() > 0) {
                String picPath = stateIconComponent.getIconList().get(0).getPic();
                if (TextUtils.isEmpty(picPath)) {
                    iv_goods_tag.setVisibility(View.GONE);
                    final String mTag = stateIconComponent.getIconList().get(0).getText();
                    if (TextUtils.isEmpty(mTag)) {
                        tv_goods_tag.setVisibility(View.GONE);
                    } else {
                        // The icon's text color is parsed with orange as the fallback. A
                        // configured bright text color overrides it unless that color is 0, which
                        // counts as unset.
                        final int tjTxtColor = ColorUtil.parseColor(stateIconComponent.getIconList().get(0).getTextColor(), mContext.getResources().getColor(R.color.A_orange));
                        int tj_color = CartManager.getUIConfig().getBrightTextColor();
                        tj_color = 0 == tj_color ? tjTxtColor : tj_color;
                        tv_goods_tag.setTextColor(tj_color);
                        tv_goods_tag.setVisibility(View.VISIBLE);
                        tv_goods_tag.setText(mTag);
                    }
                } else {
                    iv_goods_tag.setVisibility(View.VISIBLE);
                    iv_goods_tag.setImageUrl(getOriPicLinker(picPath));
                    tv_goods_tag.setVisibility(View.GONE);
                }
            } else {// 默认不显示标签（图片和文字都不显示）
                tv_goods_tag.setVisibility(View.GONE);
                iv_goods_tag.setVisibility(View.GONE);
            }

            /** 商品图片 */
            mRealPicUrl = null;
            final TUrlImageView m_goods_img = (TUrlImageView) mView.findViewById(R.id.iv_cart_goods_icon);
            m_goods_img.setBackgroundResource(defaultImgId);
            if (null != itemInfoComponent) {
                String goodsIconUrl = getOriPicLinker(itemInfoComponent.getPic());
                if (null != goodsIconUrl && !goodsIconUrl.isEmpty()) {
                    if (null != CartManager.getCartActionListener()) {
                        // Before layout the measured size can be 0. The layout params are used
                        // then, and those can hold the MATCH_PARENT or WRAP_CONTENT constants and
                        // not pixels.
                        int lWidth = m_goods_img.getWidth();
                        int lHeight = m_goods_img.getHeight();
                        if (lWidth <= 0 || 0 == lHeight) {
                            ViewGroup.LayoutParams layoutParams = m_goods_img.getLayoutParams();
                            if (null != layoutParams) {
                                lWidth = layoutParams.width;
                                lHeight = layoutParams.height;
                            }
                        }
                        // The action listener may return a URL sized for the view; with no
                        // listener the original-size URL is loaded unchanged.
                        goodsIconUrl = CartManager.getCartActionListener().getSuitableImageUrl(goodsIconUrl, lWidth, lHeight);// 取出合适的商品图片链接
                    }
                    m_goods_img.setImageUrl(goodsIconUrl);
                    // The event is cast to SuccPhenixEvent because this listener is registered for
                    // success only. The delivered URL is stored for getRealPicUrl.
                    m_goods_img.succListener(new IPhenixListener() {// 图片加载成功后记录实际的图片链接
                        @Override
                        public boolean onHappen(PhenixEvent event) {
                            SuccPhenixEvent succEvent = (SuccPhenixEvent) event;
                            TaoLog.Logd(TAG, "[profile] succ image onHappen " + succEvent.isFromMCache() + "|" + succEvent.isImmediate() + "| >> " + succEvent.getUrl() + "@");
                            mRealPicUrl = succEvent.getUrl();
                            return true;
                        }
                    });
                }
            }

            // The listener is removed while the stored state is applied, so binding does not call
            // onCheckedChanged and post a statistics click.
            if (null != itemComponent && itemComponent.isShowCheckBox()) {// 单个商品的选中状态
                checkbox.setVisibility(View.VISIBLE);
                checkbox.setOnCheckedChangeListener(null);
                checkbox.setChecked(itemComponent.isChecked());
                checkbox.setOnCheckedChangeListener(this);
            } else {
                checkbox.setVisibility(View.INVISIBLE);
            }

            btn_cart_edit_num = (Button) mView.findViewById(R.id.btn_cart_edit_num);
            // The dialog's EditText is loaded with the stored count on every binding, so the
            // inline +/- buttons read the current item's value.
            et_cart_num = (EditText) mEditDialogView.findViewById(R.id.cart_edit_num);

            if (null != quantityComponent) {
                et_cart_num.setText("" + quantityComponent.getQuantity());
                btn_cart_edit_num.setText("" + quantityComponent.getQuantity());
                mMax = (int) quantityComponent.getMax();
                mMin = quantityComponent.getMin();
                mMultiple = quantityComponent.getMultiple();
                // With a multiple other than 1 the count button is unwired here. In the normal
                // layout, updateNormalLayout then rewires it by editability alone, so this rule
                // holds only in the edit layouts.
                if (mMultiple != 1) {
                    btn_cart_edit_num.setOnClickListener(null);
                } else {
                    btn_cart_edit_num.setOnClickListener(this);
                }
            }

            /* 编辑按钮点击，整个商品编辑状态 */
            final View edit_detail_layout = mView.findViewById(R.id.edit_detail_layout);// 商品编辑状态（商品大状态）
            final View normal_detail_layout = mView.findViewById(R.id.normal_detail_layout);// 商品非编辑状态（商品大状态）
            final View edit_goods_price_layout = mView.findViewById(R.id.edit_goods_price_layout);// 商品编辑状态（仅仅是商品右侧状态）
            final View normal_goods_price_layout = mView.findViewById(R.id.normal_goods_price_layout);// 商品非编辑状态（仅仅是商品右侧状态）
            // The base class's edit flag wins: it shows the edit detail layout with the normal
            // price layout, so no delete button appears. Without it, the item's own edit flag
            // shows the edit price layout with delete. With neither flag, the normal layout is
            // used.
            if (mIsEditStatus) {
                updateEditLayout(edit_detail_layout, normal_detail_layout);// ***使用商品大编辑状态***
                updateNormalPriceLayout(edit_goods_price_layout, normal_goods_price_layout);
            } else {
                if (mItemEditStatus) {
                    updateEditLayout(edit_detail_layout, normal_detail_layout);// ***使用商品大编辑状态***
                    updateEditPriceLayout(edit_goods_price_layout, normal_goods_price_layout);
                } else {
                    updateNormalLayout(edit_detail_layout, normal_detail_layout);// ***使用商品非编辑状态***
                    updateNormalPriceLayout(edit_goods_price_layout, normal_goods_price_layout);
                }
            }

            // The font is loaded from assets on every binding and applied to both price views.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/medium.ttf");
            /** 价格（中划线价格、现价） */
            final TextView goods_real_price = (TextView) mView.findViewById(R.id.goods_real_price);// 现价
            goods_real_price.setTypeface(typeface);
            final TextView goods_ori_price = (TextView) mView.findViewById(R.id.goods_ori_price);// 中划线价格（原价）
            goods_ori_price.setTypeface(typeface);

            if (null != itempayComponent) {
                String curPriceStr = itempayComponent.getFavorablePriceTitle();
                String oriPriceStr = itempayComponent.getPriceTitle();
                // The current price shows only when it is present. The original price shows struck
                // through only when both prices are present and differ, so "¥10" with "¥12" shows
                // both, and "¥10" with "¥10" shows only the current price.
                if (!TextUtils.isEmpty(curPriceStr)) { // 现价存在就显示，否则隐藏
                    goods_real_price.setText(curPriceStr);// 现价优先显示 getFavorablePriceTitle
                    goods_real_price.setVisibility(View.VISIBLE);
                } else {
                    goods_real_price.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(curPriceStr) || TextUtils.isEmpty(oriPriceStr)) { // 原价或者现价为空就隐藏
                    goods_ori_price.setVisibility(View.GONE);
                } else {
                    if (!curPriceStr.equals(oriPriceStr)) { // 原价跟现价不相等且不为空就显示
                        goods_ori_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中划线
                        goods_ori_price.setText(oriPriceStr);
                        goods_ori_price.setVisibility(View.VISIBLE);
                    } else {
                        goods_ori_price.setVisibility(View.GONE);// 原价跟现价相等就隐藏
                    }
                }
            }

            /** 无线返利 */
            TextView tv_wireless_price = (TextView) mView.findViewById(R.id.tv_wireless_price);// 无线返利标签文字
            TUrlImageView iv_wireless_price = (TUrlImageView) mView.findViewById(R.id.iv_wireless_price);// 无线返利标签图片
            // Follows the same picture-over-text rule as the state tag, but the text keeps its
            // layout color.
            if (promotionIconComponent != null && promotionIconComponent.getIconList().size() > 0) {
                String picPath = promotionIconComponent.getIconList().get(0).getPic();
                if (TextUtils.isEmpty(picPath)) {
                    iv_wireless_price.setVisibility(View.GONE);
                    final String mTag = promotionIconComponent.getIconList().get(0).getText();
                    if (TextUtils.isEmpty(mTag)) {
                        tv_wireless_price.setVisibility(View.GONE);
                    } else {
                        tv_wireless_price.setVisibility(View.VISIBLE);
                        tv_wireless_price.setText(mTag);
                    }
                } else {
                    iv_wireless_price.setVisibility(View.VISIBLE);
                    iv_wireless_price.setImageUrl(getOriPicLinker(picPath));
                    tv_wireless_price.setVisibility(View.GONE);
                }
            } else {
                iv_wireless_price.setVisibility(View.GONE);
                tv_wireless_price.setVisibility(View.GONE);
            }

            /** 数量 */
            TextView goods_count = (TextView) mView.findViewById(R.id.goods_count);
            if (null != quantityComponent) {
                // A quantity of 3 shows as "x3".
                goods_count.setText("x" + quantityComponent.getQuantity());
                goods_count.setVisibility(View.VISIBLE);
            } else {
                goods_count.setVisibility(View.GONE);
            }

            /** 重量 */
            TextView goods_weight = (TextView) mView.findViewById(R.id.goods_weight);
            if (null != weightComponent) {
                goods_weight.setText(weightComponent.getTitle());
                goods_weight.setVisibility(View.VISIBLE);
            } else {
                goods_weight.setVisibility(View.GONE);
            }

            final View bottom_blank = mView.findViewById(R.id.bottom_blank);
            final View bottom_line = mView.findViewById(R.id.bottom_line);
            View bottom_line_item = mView.findViewById(R.id.bottom_line_item);
            // The last row of a group gets the spacer and the full bottom line; every other row
            // gets only the inner divider.
            if (mCartGoodsComponent.getIsLastOne()) { // 为某一个商品的最后一个Item
                bottom_blank.setVisibility(View.VISIBLE);
                bottom_line.setVisibility(View.VISIBLE);
                bottom_line_item.setVisibility(View.GONE);
            } else {
                bottom_blank.setVisibility(View.GONE);
                bottom_line.setVisibility(View.GONE);
                bottom_line_item.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * Shows the read-only detail view. Here the count button opens the dialog only when the
     * quantity is editable, whatever the multiple is.
     */
    private void updateNormalLayout(View edit_detail_layout, View normal_detail_layout) {
        normal_detail_layout.setVisibility(View.VISIBLE);
        edit_detail_layout.setVisibility(View.GONE);
        if (null != quantityComponent && quantityComponent.isEditable()) {
            btn_cart_edit_num.setOnClickListener(this);
        } else {
            btn_cart_edit_num.setOnClickListener(null);
        }

        /** 商品名称（商品名称、SKU） */
        final TextView tv_cart_goods_title = (TextView) mView.findViewById(R.id.tv_cart_goods_title);// 商品名称
        if (null != itemInfoComponent) {
            String goodsTitleStr = itemInfoComponent.getTitle();
            // An empty title or SKU text hides its view, and so does a missing component.
            if (TextUtils.isEmpty(goodsTitleStr)) {
                tv_cart_goods_title.setVisibility(View.GONE);
            } else {
                goodsTitleStr = TextUtils.isEmpty(itemInfoComponent.getTitle()) ? "" : goodsTitleStr;
                tv_cart_goods_title.setText(goodsTitleStr);
                tv_cart_goods_title.setVisibility(View.VISIBLE);
            }
        } else {
            tv_cart_goods_title.setVisibility(View.GONE);
        }
        final TextView normal_tv_cart_goods_sku = (TextView) mView.findViewById(R.id.normal_tv_cart_goods_sku);// 商品的SKU描述
        if (null != skuComponent) {
            String goodsSkuStr = skuComponent.getTitle();
            if (TextUtils.isEmpty(goodsSkuStr)) {
                normal_tv_cart_goods_sku.setVisibility(View.GONE);
            } else {
                goodsSkuStr = TextUtils.isEmpty(skuComponent.getTitle()) ? "" : goodsSkuStr;
                normal_tv_cart_goods_sku.setText(goodsSkuStr);
                normal_tv_cart_goods_sku.setVisibility(View.VISIBLE);
            }
        } else {
            normal_tv_cart_goods_sku.setVisibility(View.GONE);
        }
    }

    /**
     * One Toast is reused, so a new message replaces the shown text and does not queue a second
     * toast. An empty message is ignored.
     */
    final void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (null == mToast) {
            mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * Exactly one of the two price layouts is visible after this call.
     */
    private void updateNormalPriceLayout(View edit_goods_price_layout, View normal_goods_price_layout) {
        normal_goods_price_layout.setVisibility(View.VISIBLE);
        edit_goods_price_layout.setVisibility(View.GONE);// 编辑状态与非编辑状态有一个是隐藏的
    }

    private void updateEditPriceLayout(View edit_goods_price_layout, View normal_goods_price_layout) {
        edit_goods_price_layout.setVisibility(View.VISIBLE);
        normal_goods_price_layout.setVisibility(View.GONE);// 编辑状态与非编辑状态有一个是隐藏的

        final TextView tv_delete_item = (TextView) mView.findViewById(R.id.tv_delete_item);
        // A configured button background of 0 or less falls back to the bundled drawable.
        int del_color = CartManager.getUIConfig().getBrightBtnBg();
        tv_delete_item.setBackgroundResource(del_color <= 0 ? R.drawable.button_bg_cart_no_stroke_2 : del_color);
        // Deleting requires itemOperateComponent; without it the toast says the item cannot be
        // changed alone. With it, code 617 is posted carrying the item component, and the delete
        // click is recorded when statistics are configured.
        tv_delete_item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (null != itemOperateComponent) {
                    if (null != mHandler) {
                        Message msg = new Message();
                        if (null != mCartGoodsComponent.getItemComponent()) {
                            msg.obj = mCartGoodsComponent.getItemComponent();
                            msg.what = 617;
                            if (null != mHandler) {
                                mHandler.sendMessage(msg);// 删除组件
                            }
                            // 事件埋点
                            if (null != CartManager.getEventStatistics()) {
                                CartManager.getEventStatistics().clickDeleteItemInEdit(v, mCartGoodsComponent.getItemComponent().getItemId());
                            }
                        }
                    }
                } else {
                    showToast("套餐商品不能单独操作哦～");
                }
            }
        });
    }

    /**
     * Shows the edit detail layout and rewires all four +/- buttons and the SKU row on every call.
     * The inline buttons commit through toSetCartCount at once, while the dialog buttons only
     * change its field.
     */
    private void updateEditLayout(View edit_detail_layout, View normal_detail_layout) {
        edit_detail_layout.setVisibility(View.VISIBLE);
        normal_detail_layout.setVisibility(View.GONE);

        ImageButton cart_num_decrease = (ImageButton) mView.findViewById(R.id.cart_num_decrease);
        cart_num_decrease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current count is read from the dialog's field, which setData and every
                // commit keep equal to the stored quantity.
                if (null != quantityComponent && quantityComponent.isEditable()) {
                    int count = 0;
                    try {
                        final String curCount = et_cart_num.getText().toString();// 当前页面展示的数量
                        if (!TextUtils.isEmpty(curCount)) {
                            count = Integer.parseInt(curCount);
                        }
                        // If the count is still above max after the decrease, it is cut down to
                        // the largest multiple within max. With max 10, multiple 3 and a field of
                        // 15: 15 - 3 = 12, and 12 > 10 gives (10 / 3) * 3 = 9.
                        count = count - mMultiple;
                        if (count > mMax) { // 防止count超过Max最大值
                            count = (mMax / mMultiple) * mMultiple;
                        }
                        // The result is committed only if it reaches the minimum. With min 1 and
                        // multiple 1, a count of 1 becomes 0 and shows the toast, and nothing
                        // changes.
                        if (count >= mMin) {
                            et_cart_num.setText(String.valueOf(count));
                            btn_cart_edit_num.setText(String.valueOf(count));
                            quantityComponent.setQuantity(count);
                            itemComponent.setQuantity(count);
                            toSetCartCount(v);
                        } else {
                            showToast("受不了了，宝贝不能再减少了哦");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (null != quantityComponent && !quantityComponent.isEditable()){
                    showToast("亲，该宝贝不可修改数量哦");
                }
            }
        });

        ImageButton cart_num_increase = (ImageButton) mView.findViewById(R.id.cart_num_increase);
        cart_num_increase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != quantityComponent && quantityComponent.isEditable()) {
                    int count = 0;
                    try {
                        final String curCount = et_cart_num.getText().toString();// 当前页面展示的数量
                        if (!TextUtils.isEmpty(curCount)) {
                            count = Integer.parseInt(curCount);
                        }
                        // The increase is committed only if it stays within max. With max 5 and
                        // multiple 1, a field of 4 becomes 5, and a field of 5 shows the toast.
                        count = count + mMultiple;
                        if (count <= mMax) {
                            et_cart_num.setText(String.valueOf(count));
                            btn_cart_edit_num.setText(String.valueOf(count));
                            quantityComponent.setQuantity(count);
                            itemComponent.setQuantity(count);
                            toSetCartCount(v);
                        } else {
                            showToast("亲，该宝贝不能购买更多哦");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (null != quantityComponent && !quantityComponent.isEditable()){
                    showToast("亲，该宝贝不可修改数量哦");
                }
            }
        });
        //--------- 弹窗中的 + - 按钮
        cart_dialog_num_increase = (ImageButton) mEditDialogView.findViewById(R.id.cart_dialog_num_increase);
        cart_dialog_num_increase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int count = 0;
                    final String curCount = et_cart_num.getText().toString();// 当前页面展示的数量
                    if (!TextUtils.isEmpty(curCount)) {
                        count = Integer.parseInt(curCount);
                    }
                    count = count + mMultiple;
                    if (count <= mMax) {
                        et_cart_num.setText(String.valueOf(count));
                        // The dialog's own +/- buttons only change the dialog field. The
                        // components, the list button label and the handler message wait for the
                        // positive button.
                    } else {
                        showToast("亲，该宝贝不能购买更多哦");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        cart_dialog_num_decrease = (ImageButton) mEditDialogView.findViewById(R.id.cart_dialog_num_decrease);
        cart_dialog_num_decrease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int count = 0;
                    final String curCount = et_cart_num.getText().toString();// 当前页面展示的数量
                    if (!TextUtils.isEmpty(curCount)) {
                        count = Integer.parseInt(curCount);
                    }
                    count = count - mMultiple;
                    // Same cut-down as the inline decrease, but only the dialog field changes.
                    if (count > mMax) { // 防止count超过Max最大值
                        count = (mMax / mMultiple) * mMultiple;
                    }
                    if (count >= mMin) {
                        et_cart_num.setText(String.valueOf(count));
                    } else {
                        showToast("受不了了，宝贝不能再减少了哦");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // The SKU row is set up only in the edit layout, and it is wired only when a SKU component
        // exists, which onClick depends on.
        final View edit_sku_layout = mView.findViewById(R.id.edit_sku_layout);// 商品编辑状态下sku的布局
        if (null != skuComponent) {
            // 商品的sku信息
            final TextView tv_cart_goods_sku = (TextView) mView.findViewById(R.id.tv_cart_goods_sku);// 商品的sku文字区域
            final ImageView cart_show_more_icon = (ImageView) mView.findViewById(R.id.cart_show_more_icon);// 显示【更多】的右箭头图片
            final View cart_edit_sku_bottom_line = mView.findViewById(R.id.cart_edit_sku_bottom_line);// sku编辑框下面的线
            String goodsTitleStr = TextUtils.isEmpty(skuComponent.getTitle()) ? "" : skuComponent.getTitle();
            tv_cart_goods_sku.setText(goodsTitleStr);
            // When SKU editing is enabled, the status picks the row: NO_SKU hides it, and
            // NEED_SELECT_SKU shows a prompt. Both CAN_CHANGE_SKU and CAN_NOT_CHANGE_SKU show the
            // title and stay clickable, and onClick turns the second into a toast. Any other
            // status hides the row.
            if (CartManager.getUIConfig().isShowEditSku()) {
                String skuStatus = skuComponent.getSkuStatus();
                if (!TextUtils.isEmpty(skuStatus) && skuStatus.equals("NO_SKU")) {
                    edit_sku_layout.setVisibility(View.GONE);// 【没有SKU】= 隐藏sku编辑框
                    edit_sku_layout.setOnClickListener(null);// 不可点击
                } else if (!TextUtils.isEmpty(skuStatus) && skuStatus.equals("NEED_SELECT_SKU")) {
                    goodsTitleStr = "请先选择宝贝的类型";
                    tv_cart_goods_sku.setText(goodsTitleStr);// 显示sku文字，可点击
                    edit_sku_layout.setOnClickListener(this);
                    edit_sku_layout.setVisibility(View.VISIBLE);// 显示sku编辑框
                } else if (!TextUtils.isEmpty(skuStatus) && skuStatus.equals("CAN_CHANGE_SKU")) {
                    goodsTitleStr = TextUtils.isEmpty(skuComponent.getTitle()) ? "" : skuComponent.getTitle();
                    tv_cart_goods_sku.setText(goodsTitleStr);// 显示sku文字，可点击
                    edit_sku_layout.setOnClickListener(this);
                    edit_sku_layout.setVisibility(View.VISIBLE);// 显示sku编辑框
                } else if (!TextUtils.isEmpty(skuStatus) && skuStatus.equals("CAN_NOT_CHANGE_SKU")) {
                    goodsTitleStr = TextUtils.isEmpty(skuComponent.getTitle()) ? "" : skuComponent.getTitle();
                    tv_cart_goods_sku.setText(goodsTitleStr);
                    edit_sku_layout.setVisibility(View.VISIBLE);// 显示sku编辑框
                    edit_sku_layout.setOnClickListener(this);
                } else {
                    edit_sku_layout.setVisibility(View.GONE);// skuStatus不在sku规则内的情况默认隐藏sku框
                }
                // 显示【更多】的右箭头图片
                cart_show_more_icon.setVisibility(View.VISIBLE);
                // sku编辑框下面的线
                cart_edit_sku_bottom_line.setVisibility(View.VISIBLE);
            } else {
                // 不显示sku编辑时的处理
                cart_show_more_icon.setVisibility(View.GONE);
                // sku编辑框下面的线
                cart_edit_sku_bottom_line.setVisibility(View.GONE);
            }
        } else {
            edit_sku_layout.setVisibility(View.GONE);// 隐藏sku编辑框
        }
    }

    // 显示弹出编辑商品数量的dialog，并且弹出键盘
    private void showEditCountDlg() {
        // Shows the dialog and focuses its field before the keyboard is asked for.
        if (null != mEditDialog) {
            mEditDialog.show();
        }

        et_cart_num.requestFocus();// 请求焦点
        // A new Timer runs the keyboard request once, 100 ms later, on the Timer's own thread and
        // not on the UI thread.
        new Timer().schedule(new TimerTask() {// 100毫秒后弹出键盘
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_cart_num.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_cart_num, 0);
            }
        }, 100);
    }

    /**
     * 通知修改商品的数量。
     */
    final void toSetCartCount(View v) {
        // Posts code 611 carrying the item component, or with no object when there is none. It
        // records the count change only when both statistics and the item component exist. Nothing
        // happens without a handler.
        if (null != mHandler) {
            Message msg = new Message();
            if (null != mCartGoodsComponent.getItemComponent()) {
                msg.obj = mCartGoodsComponent.getItemComponent();
            }
            msg.what = 611;
            mHandler.sendMessage(msg);

            if (null != CartManager.getEventStatistics() && null != mCartGoodsComponent.getItemComponent()) {
                CartManager.getEventStatistics().clickChangeNumer(v, mCartGoodsComponent.getItemComponent().getItemId());
            }
        }
    }

    /**
     * Works only after setData has bound a component.
     */
    public Component getLinkageCompoment() {
        return mCartGoodsComponent.getItemComponent();
    }

    @Override
    public Component getData() {
        return mCartGoodsComponent;
    }

    @Override
    public String getRealPicUrl() {
        // Null until the row's image has loaded successfully.
        return mRealPicUrl;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Acts only when the new state differs from the component's state. It records the click,
        // then stores the state with the TTID from the action listener.
        if (null != itemComponent) {
            if (isChecked) {
                if (!itemComponent.isChecked()) {
                    // 事件埋点
                    CartManager.getEventStatistics().clickCheckItem(buttonView, itemComponent.getItemId());
                    // 设置组件选中状态，让列表计算去
                    itemComponent.setChecked(true, CartManager.getCartActionListener().getTTID());
                }
            } else {
                if (itemComponent.isChecked()) {
                    // 事件埋点
                    CartManager.getEventStatistics().clickCheckItem(buttonView, itemComponent.getItemId());
                    //设置组件状态为false，让列表计算去
                    itemComponent.setChecked(false, CartManager.getCartActionListener().getTTID());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // This listener is attached only when skuComponent exists, so skuComponent can be read
        // without a check. Code 612 carries the whole goods component, not just the item
        // component.
        if (vid == R.id.edit_sku_layout) {// 展示弹层选择sku
            String skuStatus = skuComponent.getSkuStatus();
            if (!TextUtils.isEmpty(skuStatus) && skuStatus.equals("CAN_NOT_CHANGE_SKU")) {
                showToast("对不起，您无法修改这个宝贝。");
            } else {
                Message msg = new Message();
                msg.what = 612;
                msg.obj = mCartGoodsComponent;
                mHandler.sendMessage(msg);
            }
        } else if (vid == R.id.btn_cart_edit_num) {
            // The button may still be wired from an earlier state, so editability is checked again
            // before the dialog opens.
            if (null != quantityComponent && quantityComponent.isEditable()) {
                showEditCountDlg();
            } else {
                showToast("亲，该宝贝不可修改数量哦");
            }
        }
    }

    private String getOriPicLinker(String picLinker) {// 取得原始尺寸图片
        // Removes the 8-character "_sum.jpg" suffix, so "a.jpg_sum.jpg" becomes "a.jpg"; null or
        // other URLs are returned unchanged.
        if (null != picLinker && picLinker.endsWith("_sum.jpg")) {
            return picLinker.substring(0, picLinker.length() - 8);
        }
        return picLinker;
    }
}
