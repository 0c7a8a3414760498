/*
 * Classifies order components for the extension rows of the purchase list. A component qualifies
 * only when its type is BIZ and the tag found from its tag string is one of six tags. For such a
 * component, make builds the matching holder, getExtItemType turns the tag into a view-type number
 * from the PurchaseExtViewType ordinals, and getExtViewCount reports how many of those numbers
 * exist. All three switches list the same six tags, so isExpandComponent is true exactly when make
 * returns a holder and getExtItemType takes the computed branch rather than the -1 fallback. All
 * methods are static and no state is kept.
 */
package com.taobao.android.purchase.kit.processor;

import android.content.Context;

import com.taobao.android.purchase.kit.component.ComponentHolder;
import com.taobao.android.purchase.kit.component.biz.CouponHolder;
import com.taobao.android.purchase.kit.component.biz.GiftHolder;
import com.taobao.android.purchase.kit.component.biz.InstallmentPickerHolder;
import com.taobao.android.purchase.kit.component.biz.InstallmentToggleHolder;
import com.taobao.android.purchase.kit.component.biz.ShipDatePickerHolder;
import com.taobao.android.purchase.kit.component.biz.TaxInfoHolder;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

/**
 * 用于根据组件类型创建对应的Holder
 * 
 * 
 */
public class PurchaseExtHelper {

    public PurchaseExtHelper() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Returns a new holder bound to the given context for a BIZ component with one of the six
     * extension tags, and null for any other type or tag. Both the type and the looked-up tag are
     * switched on, so a null value in either throws NullPointerException before any case is
     * chosen.
     */
    public static ComponentHolder make(Component component, Context context) {
        ComponentType type = component.getType();
        ComponentTag tag = ComponentTag.getComponentTagByDesc(component.getTag());
        switch (type) {
            case BIZ:
                // 生成扩展项的Holder
                switch (tag) {
                    case TAX_INFO:
                        return new TaxInfoHolder(context);
                    case ACTIVITY:
                        return new GiftHolder(context);
                    case SHIP_DATE_PICKER:
                        return new ShipDatePickerHolder(context);
                    case COUPON:
                        return new CouponHolder(context);
                    case INSTALLMENT_PICKER:
                        return new InstallmentPickerHolder(context);
                    case INSTALLMENT_TOGGLE:
                        return new InstallmentToggleHolder(context);
                    default:
                        return null;
                }
            default:
                break;

        }
        return null;
    }

    /**
     * Maps the tag to its PurchaseExtViewType ordinal, shifted past increase so the numbers do not
     * collide with the caller's lower view types. For example, COUPON has ordinal 3, so with
     * increase 10 the result is 3 + 10 + 1 = 14. Results fall in increase+1 to increase+6. Any
     * other tag or non-BIZ type gives -1.
     */
    public static int getExtItemType(Component component, int increase) {
        ComponentType type = component.getType();
        ComponentTag tag = ComponentTag.getComponentTagByDesc(component.getTag());
        switch (type) {
            case BIZ:
                // 计算扩展项的视图类型
                switch (tag) {
                    case TAX_INFO:
                        return PurchaseExtViewType.TAX_INFO.ordinal() + increase + 1;
                    case ACTIVITY:
                        return PurchaseExtViewType.ACTIVITY.ordinal() + increase + 1;
                    case SHIP_DATE_PICKER:
                        return PurchaseExtViewType.SHIP_DATE_PICKER.ordinal() + increase + 1;
                    case COUPON:
                        return PurchaseExtViewType.COUPON.ordinal() + increase + 1;
                    case INSTALLMENT_PICKER:
                        return PurchaseExtViewType.INSTALLMENT_PICKER.ordinal() + increase + 1;
                    case INSTALLMENT_TOGGLE:
                        return PurchaseExtViewType.INSTALLMENT_TOGGLE.ordinal() + increase + 1;
                    default:
                        return -1;
                }

            default:
                break;
        }
        return -1;
    }

    /**
     * Number of extension view types, which is the enum size (6). Together with getExtItemType,
     * this is the width of the view-type range a list adapter must reserve.
     */
    public static int getExtViewCount() {
        return PurchaseExtViewType.size();
    }

    /**
     * Uses the same BIZ-plus-tag test as make and getExtItemType. When a tag is added to those
     * switches, it must also be added here, or the component will not be treated as an extension
     * row.
     */
    public static boolean isExpandComponent(Component component) {
        ComponentType type = component.getType();
        ComponentTag tag = ComponentTag.getComponentTagByDesc(component.getTag());
        switch (type) {
            case BIZ:
                // 判断是否为扩展项
                switch (tag) {
                    case TAX_INFO:
                    case ACTIVITY:
                    case SHIP_DATE_PICKER:
                    case COUPON:
                    case INSTALLMENT_PICKER:
                    case INSTALLMENT_TOGGLE:
                        return true;
                    default:
                        return false;
                }

            default:
                break;
        }
        return false;

    }
}
