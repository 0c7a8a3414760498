/*
 * Turns checkout components into list view types and view types back into blank holders.
 * getItemViewType() reads a Component's type, and also its tag for BIZ or its concrete class for
 * SYNTHETIC, then returns a number. make() takes that number and builds the matching
 * PurchaseViewHolder with the given Context. Both methods are static and keep no state; they are
 * linked only by the shared numbering, so a new holder needs a case in each switch. Some numbers
 * from getItemViewType(), 30 and 33, have no holder in make(), which then returns null.
 */
package com.taobao.android.purchase.kit.view;

import android.content.Context;

import com.taobao.android.purchase.kit.synthetic.ItemGroupComponent;
import com.taobao.android.purchase.kit.synthetic.MarginLineComponent;
import com.taobao.android.purchase.kit.synthetic.SpacerComponent;
import com.taobao.android.purchase.kit.synthetic.ThreeLinesComponent;
import com.taobao.android.purchase.kit.synthetic.TwoLinesComponent;
import com.taobao.android.purchase.kit.view.holder.AddressHolder;
import com.taobao.android.purchase.kit.view.cache.BridgeViewHolder;
import com.taobao.android.purchase.kit.view.cache.CheckBoxHolder;
import com.taobao.android.purchase.kit.view.cache.CheckboxViewHolder;
import com.taobao.android.purchase.kit.view.cache.CouponViewHolder;
import com.taobao.android.purchase.kit.view.cache.DatePickerViewHolder;
import com.taobao.android.purchase.kit.view.cache.DividerHolder;
import com.taobao.android.purchase.kit.view.cache.GiftViewHolder;
import com.taobao.android.purchase.kit.view.cache.InputViewHolder;
import com.taobao.android.purchase.kit.view.cache.InstallationAddressViewHolder;
import com.taobao.android.purchase.kit.view.cache.InstallmentPickerViewHolder;
import com.taobao.android.purchase.kit.view.cache.InstallmentToggleViewHolder;
import com.taobao.android.purchase.kit.view.cache.ItemHolder;
import com.taobao.android.purchase.kit.view.cache.LabelHolder;
import com.taobao.android.purchase.kit.view.cache.OrderInfoHolder;
import com.taobao.android.purchase.kit.view.cache.OrderInfoViewHolder;
import com.taobao.android.purchase.kit.view.cache.OrderPayHolder;
import com.taobao.android.purchase.kit.view.cache.QuantityHolder;
import com.taobao.android.purchase.kit.view.holder.RichSelectHolder;
import com.taobao.android.purchase.kit.view.cache.SelectHolder;
import com.taobao.android.purchase.kit.view.holder.SelectHolder2;
import com.taobao.android.purchase.kit.view.cache.SelectViewHolder;
import com.taobao.android.purchase.kit.view.holder.ShipDatePickerHolder;
import com.taobao.android.purchase.kit.view.cache.ShopHolder;
import com.taobao.android.purchase.kit.view.cache.ShopPromotionDetailHolder;
import com.taobao.android.purchase.kit.view.cache.TableHolder;
import com.taobao.android.purchase.kit.view.cache.TaxInfoHolder;
import com.taobao.android.purchase.kit.view.cache.TermsHolder;
import com.taobao.android.purchase.kit.view.cache.TownRemindHolder;
import com.taobao.android.purchase.kit.view.cache.VerificationCodeHolder;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

/**
 * Maps components to integer view types and view types to holder instances, so the two methods
 * must agree on every number.
 */
public final class ViewHolderFactory {
    /**
     * Builds an empty holder for a view type from getItemViewType(). Types with no case here, such
     * as 30 and 33, leave the holder null, and callers get null back.
     */
    public static PurchaseViewHolder make(Context context, int viewType) {
        // Starting at null is what makes an unknown viewType come back as null instead of
        // throwing, so callers must check the result.
        PurchaseViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new BridgeViewHolder(context);
                break;
            case 1:
                // Type 1 comes from CASCADE components, despite the checkbox name of this holder.
                holder = new CheckboxViewHolder(context);
                break;
            case 2:
                holder = new DatePickerViewHolder(context);
                break;
            case 3:
                holder = new InputViewHolder(context);
                break;
            case 4:
                holder = new LabelHolder(context);
                break;
            case 5:
                // Type 5 comes from MULTISELECT. Type 6 below, SelectHolder2, comes from SELECT,
                // so the two select holders are not interchangeable.
                holder = new SelectHolder(context);
                break;
            case 6:
                holder = new SelectHolder2(context);
                break;
            case 7:
                holder = new TableHolder(context);
                break;
            case 8:
                // Type 8 comes from TOGGLE. This is a different class from the CheckboxViewHolder
                // used for type 1.
                holder = new CheckBoxHolder(context);
                break;
            case 9:
                // Types 9 to 25 come from BIZ components picked by tag, except 11, which is a
                // SYNTHETIC ItemGroupComponent.
                holder = new AddressHolder(context);
                break;
            case 10:
                // Type 10 is the DELIVERY_METHOD tag.
                holder = new SelectViewHolder(context);
                break;
            case 11:
                holder = new ItemHolder(context);
                break;
            case 12:
                // Type 12 is the INVALID_GROUP tag, type 13 is ORDER_INFO and gets ShopHolder, and
                // type 14 is ORDER_GROUP and gets OrderInfoHolder, so holder names do not line up
                // with tag names here.
                holder = new OrderInfoViewHolder(context);
                break;
            case 13:
                holder = new ShopHolder(context);
                break;
            case 14:
                holder = new OrderInfoHolder(context);
                break;
            case 15:
                holder = new OrderPayHolder(context);
                break;
            case 16:
                holder = new QuantityHolder(context);
                break;
            case 17:
                holder = new TermsHolder(context);
                break;
            case 18:
                holder = new TaxInfoHolder(context);
                break;
            case 19:
                // Type 19 is the ACTIVITY tag.
                holder = new GiftViewHolder(context);
                break;
            // Case 21 is listed before 20. Switch labels match by value, so their order has no
            // effect on which holder is built.
            case 21:
                holder = new CouponViewHolder(context);
                break;
            case 20:
                holder = new ShipDatePickerHolder(context);
                break;
            case 22:
                holder = new ShopPromotionDetailHolder(context);
                break;
            case 23:
                holder = new InstallmentPickerViewHolder(context);
                break;
            case 24:
                holder = new InstallmentToggleViewHolder(context);
                break;
            case 25:
                // Type 25 is the SERVICE_ADDRESS tag.
                holder = new InstallationAddressViewHolder(context);
                break;
            // The four synthetic types share one divider holder. getItemViewType() returns 26 to
            // 29 for ThreeLines, MarginLine, Spacer and TwoLines components.
            case 26:
            case 27:
            case 28:
            case 29:
                holder = new DividerHolder(context);
                break;
            // Number 30, from EXPAND, is skipped here on purpose of the mapping as written, so
            // make(context, 30) falls to default and returns null.
            case 31:
                holder = new VerificationCodeHolder(context);
                break;
            // Type 32 is the TOWN_REMIND tag.
            case 32:
                holder = new TownRemindHolder(context);
                break;
            // Number 33 is skipped, and 34 comes from RICHSELECT. A new type number must not be 30
            // or 33 unless getItemViewType() is changed to match.
            case 34:
                holder = new RichSelectHolder(context);
                break;
            // The empty default leaves holder null. For example make(context, 99) returns null.
            default:
        }
        // 添加具体View Holder实现时，记得同步更新 getItemViewType()中的一到两个return值！
        return holder;
    }

    /**
     * Picks the view type from the component type alone, except that BIZ is split by tag and
     * SYNTHETIC by concrete class. 33 is the catch-all for anything not matched.
     */
    public static int getItemViewType(Component component) {

        // A null component throws NullPointerException here, before any mapping happens.
        ComponentType type = component.getType();
        // The tag is computed for every component but read only in the BIZ branch.
        ComponentTag tag = ComponentTag.getComponentTagByDesc(component.getTag());

        // Switching on an enum throws NullPointerException if getType() returned null.
        switch (type) {
            case BRIDGE:
                return 0;
            case CASCADE:
                return 1;
            case DATEPICKER:
                return 2;
            case INPUT:
                return 3;
            case LABEL:
                return 4;

            // make() has no case for 30, so it returns null for this type.
            case EXPAND:
                return 30;
            case VERIFICATION_CODE:
                return 31;
            case MULTISELECT:
                // MULTISELECT maps to 5 and SELECT to 6, which make() turns into SelectHolder and
                // SelectHolder2.
                return 5;
            case SELECT:
                return 6;
            case TABLE:
                return 7;
            case TOGGLE:
                return 8;
            case RICHSELECT:
                return 34;

            // BIZ components are told apart only by tag. Any tag not listed maps to 33.
            case BIZ:
                switch (tag) {
                    case ADDRESS:
                        // Each BIZ tag below needs a matching case in make(). An ADDRESS tag gives
                        // 9, which make() turns into AddressHolder.
                        return 9;
                    case DELIVERY_METHOD:
                        return 10;
                    case INVALID_GROUP:
                        return 12;
                    case ORDER_INFO:
                        return 13;
                    case ORDER_GROUP:
                        return 14;
                    case ORDER_PAY:
                        return 15;
                    case QUANTITY:
                        return 16;
                    case TERMS:
                        return 17;
                    case TAX_INFO:
                        return 18;
                    case ACTIVITY:
                        return 19;
                    case SHIP_DATE_PICKER:
                        return 20;
                    case COUPON:
                        return 21;
                    case SHOP_PROMOTION_DETAIL:
                        return 22;
                    case INSTALLMENT_TOGGLE:
                        // INSTALLMENT_TOGGLE gives 24 and INSTALLMENT_PICKER gives 23, so neither
                        // the label order nor the return values follow the tag names in sequence.
                        return 24;
                    case INSTALLMENT_PICKER:
                        return 23;
                    case SERVICE_ADDRESS:
                        return 25;
                    case TOWN_REMIND:
                        return 32;
                    default:
                        // Returning here leaves the outer switch, so an unknown BIZ tag never
                        // reaches the SYNTHETIC checks.
                        return 33;
                }
            // If no instanceof check matches, control falls through to default and then to the
            // final return of 33. The check order matters only if one of these classes extends
            // another.
            case SYNTHETIC:
                // An ItemGroupComponent gives 11, which make() builds as ItemHolder, not as a
                // divider.
                if (component instanceof ItemGroupComponent) {
                    return 11;
                }else if (component instanceof MarginLineComponent) {
                    // The return values do not follow the check order: MarginLine gives 27 and
                    // ThreeLines gives 26. All four line and spacer classes end up in
                    // DividerHolder.
                    return 27;
                }else if (component instanceof ThreeLinesComponent) {
                    return 26;
                }else if (component instanceof SpacerComponent) {
                    return 28;
                }else if (component instanceof TwoLinesComponent) {
                    return 29;
                }
            // The empty default also receives the fall-through from SYNTHETIC, and both reach the
            // final return after the switch.
            default:
        }

        // Unmatched types end here. make() has no case for 33.
        return 33;
    }

}
