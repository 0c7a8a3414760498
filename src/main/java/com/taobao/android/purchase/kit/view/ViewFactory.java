/*
 * Turns checkout components into integer view type ids and those ids into new view holders, and
 * keeps no state of its own. getItemViewType decides by the component's type, then by its tag for
 * BIZ components and by its class for SYNTHETIC ones; make then builds the holder for that id.
 * ViewUtils2.addLine also calls getItemViewType, both to skip rows and to pick which divider
 * components to insert. Those dividers come back through getItemViewType as line ids that make
 * turns into DividerView holders. An id that getItemViewType returns can still have no holder in
 * make, so the two switches together decide what can be drawn.
 */
package com.taobao.android.purchase.kit.view;

import android.content.Context;

import com.taobao.android.purchase.kit.model.SpacedDividers;
import com.taobao.android.purchase.kit.model.PaddedDividers;
import com.taobao.android.purchase.kit.model.SyntheticItemComponent;
import com.taobao.android.purchase.kit.model.LightDividers;
import com.taobao.android.purchase.kit.model.ShadowDividers;
import com.taobao.android.purchase.kit.view.holder.AddressHolder;
import com.taobao.android.purchase.kit.view.holder.BridgeHolder;
import com.taobao.android.purchase.kit.view.holder.CascadeHolder;
import com.taobao.android.purchase.kit.view.holder.CheckBoxHolder;
import com.taobao.android.purchase.kit.view.holder.CouponHolder;
import com.taobao.android.purchase.kit.view.holder.CunTaoSecDeliverHolder;
import com.taobao.android.purchase.kit.view.holder.DatePickerHolder;
import com.taobao.android.purchase.kit.view.holder.DividerView;
import com.taobao.android.purchase.kit.view.holder.GiftHolder;
import com.taobao.android.purchase.kit.view.holder.InputHolder;
import com.taobao.android.purchase.kit.view.holder.InstallationAddressHolder;
import com.taobao.android.purchase.kit.view.holder.InstallmentPickerHolder;
import com.taobao.android.purchase.kit.view.holder.InstallmentToggleHolder;
import com.taobao.android.purchase.kit.view.holder.ItemHolder;
import com.taobao.android.purchase.kit.view.holder.LabelView;
import com.taobao.android.purchase.kit.view.holder.OptionHolder;
import com.taobao.android.purchase.kit.view.holder.OrderInfoHolder;
import com.taobao.android.purchase.kit.view.holder.OrderInfoView;
import com.taobao.android.purchase.kit.view.holder.OrderPayView;
import com.taobao.android.purchase.kit.view.holder.OverseaFeeView;
import com.taobao.android.purchase.kit.view.holder.PromotionDetailHolder;
import com.taobao.android.purchase.kit.view.holder.QuantityView;
import com.taobao.android.purchase.kit.view.holder.RichSelectView;
import com.taobao.android.purchase.kit.view.holder.SelectHolder;
import com.taobao.android.purchase.kit.view.holder.SelectHolder2;
import com.taobao.android.purchase.kit.view.holder.SelectView;
import com.taobao.android.purchase.kit.view.holder.SesameCreditHolder;
import com.taobao.android.purchase.kit.view.holder.ShipDatePickerHolder;
import com.taobao.android.purchase.kit.view.holder.ShopView;
import com.taobao.android.purchase.kit.view.holder.TableHolder;
import com.taobao.android.purchase.kit.view.holder.TaxInfoHolder;
import com.taobao.android.purchase.kit.view.holder.TermsHolder;
import com.taobao.android.purchase.kit.view.holder.TownRemindHolder;
import com.taobao.android.purchase.kit.view.holder.VerificationCodeHolder;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

/**
 * Maps checkout components to view type ids, and view type ids to view holders. make gives a
 * holder only for ids it has a case for, so the two methods have to be changed together.
 */
public class ViewFactory {

    /**
     * Creates a new holder on every call. Ids with no case, such as EXPAND, UNKNOWN and any id
     * above SESAME_CREDIT_AGREEMENT, return null, so callers must check the result.
     */
    public static PurchaseViewHolder make(Context context, int viewType) {

        // Starts as null and stays null when no case below matches, because the switch has no
        // default branch; that null is what the caller gets back.
        PurchaseViewHolder purchaseViewHolder = null;

        // Case labels here must be distinct compile-time constants, so adding a case whose
        // constant has the same value as an existing label will not compile; the new id must
        // instead share the existing case.
        switch (viewType) {
            // A BRIDGE row gets its own divider logic in ViewUtils2.addLine: only one with the tag
            // "overseaDelivery" picks its line from the row after it.
            case PurchaseViewType.BRIDGE:
                purchaseViewHolder = new BridgeHolder(context);
                break;
            case PurchaseViewType.CASCADE:
                purchaseViewHolder = new CascadeHolder(context);
                break;
            case PurchaseViewType.DATE_PICKER:
                purchaseViewHolder = new DatePickerHolder(context);
                break;
            // InputHolder also has the static cellPhoneNum field that ViewUtils2.saveCellPhoneNum
            // persists and then clears.
            case PurchaseViewType.INPUT:
                purchaseViewHolder = new InputHolder(context);
                break;
            // LabelView rows often get no divider at all, since addLine adds a line after a LABEL
            // only for a few tags or for a hidden "cuntaoSection" label.
            case PurchaseViewType.LABEL:
                purchaseViewHolder = new LabelView(context);
                break;
            case PurchaseViewType.MULTI_SELECT:
                purchaseViewHolder = new SelectView(context);
                break;
            case PurchaseViewType.SELECT:
                purchaseViewHolder = new SelectHolder(context);
                break;
            case PurchaseViewType.TABLE:
                purchaseViewHolder = new TableHolder(context);
                break;
            case PurchaseViewType.TOGGLE:
                purchaseViewHolder = new CheckBoxHolder(context);
                break;
            // Whenever a visible row follows an ADDRESS row, addLine places a bold line after it.
            case PurchaseViewType.ADDRESS:
                purchaseViewHolder = new AddressHolder(context);
                break;
            case PurchaseViewType.DELIVERY_METHOD:
                purchaseViewHolder = new SelectHolder2(context);
                break;
            // ITEM_INFO is produced only for SyntheticItemComponent instances, so every ItemHolder
            // made through this path is bound to such a component.
            case PurchaseViewType.ITEM_INFO:
                purchaseViewHolder = new ItemHolder(context);
                break;
            // Holder class names do not follow the type names here. INVALID_GROUP, ORDER_INFO and
            // ORDER_GROUP map to differently named holders, so read the mapping from this switch
            // rather than guessing by name.
            case PurchaseViewType.INVALID_GROUP:
                purchaseViewHolder = new OrderInfoHolder(context);
                break;
            case PurchaseViewType.ORDER_INFO:
                purchaseViewHolder = new ShopView(context);
                break;
            case PurchaseViewType.ORDER_GROUP:
                purchaseViewHolder = new OrderInfoView(context);
                break;
            // ORDER_PAY rows, like ADDRESS and SHOP_PROMOTION_DETAIL rows, are always followed by
            // a bold line when any visible row comes after them.
            case PurchaseViewType.ORDER_PAY:
                purchaseViewHolder = new OrderPayView(context);
                break;
            case PurchaseViewType.QUANTITY:
                purchaseViewHolder = new QuantityView(context);
                break;
            case PurchaseViewType.TERMS:
                purchaseViewHolder = new TermsHolder(context);
                break;
            case PurchaseViewType.TAX_INFO:
                purchaseViewHolder = new TaxInfoHolder(context);
                break;
            case PurchaseViewType.ACTIVITY:
                purchaseViewHolder = new GiftHolder(context);
                break;
            case PurchaseViewType.SHIP_DATE_PICKER:
                purchaseViewHolder = new ShipDatePickerHolder(context);
                break;
            case PurchaseViewType.COUPON:
                purchaseViewHolder = new CouponHolder(context);
                break;
            case PurchaseViewType.SHOP_PROMOTION_DETAIL:
                purchaseViewHolder = new PromotionDetailHolder(context);
                break;
            case PurchaseViewType.INSTALLMENT_PICKER:
                purchaseViewHolder = new InstallmentPickerHolder(context);
                break;
            // After an INSTALLMENT_TOGGLE row, addLine skips the line when an ItemListComponent
            // follows.
            case PurchaseViewType.INSTALLMENT_TOGGLE:
                purchaseViewHolder = new InstallmentToggleHolder(context);
                break;
            // All four divider types share the one holder class, DividerView.
            case PurchaseViewType.WHITE_LINE:
            case PurchaseViewType.BOLD_GRAY_LINE:
            case PurchaseViewType.NORMAL_GRAY_LINE:
            case PurchaseViewType.BOTTOM_GRAY_LINE:
                // Only the context is passed, so the holder is not given the view type id at
                // creation; which of the four lines it is can only be known from what is later
                // bound to it.
                purchaseViewHolder = new DividerView(context);
                break;
            case PurchaseViewType.INSTALLATION_ADDRESS:
                purchaseViewHolder = new InstallationAddressHolder(context);
                break;
            case PurchaseViewType.VERIFICATION_CODE:
                purchaseViewHolder = new VerificationCodeHolder(context);
                break;
            case PurchaseViewType.TOWN_REMIND:
                purchaseViewHolder = new TownRemindHolder(context);
                break;
            case PurchaseViewType.RICH_SELECT:
                purchaseViewHolder = new RichSelectView(context);
                break;
            // PANEL_ACTION_BAR has the same value, 35, so it also lands in this case.
            case PurchaseViewType.SERVICE_CHECK_BOX:
                purchaseViewHolder = new OptionHolder(context);
                break;
            case PurchaseViewType.CUN_TAO_SEC_DELIVER_ITEM:
                purchaseViewHolder = new CunTaoSecDeliverHolder(context);
                break;
            // For this row addLine lets the following component choose the line: a normal line for
            // input, basic or goods-item components and a bold line for anything else.
            case PurchaseViewType.OVERSEA_FEE_DESC:
                purchaseViewHolder = new OverseaFeeView(context);
                break;
            case PurchaseViewType.SESAME_CREDIT_AGREEMENT:
                purchaseViewHolder = new SesameCreditHolder(context);
                break;
        }
        // Callers that pass an id straight from getItemViewType get null for EXPAND and UNKNOWN,
        // since neither has a case above.
        return purchaseViewHolder;
    }

    /**
     * Throws NullPointerException on a null component, since getType is called first.
     * ViewUtils2.addLine also reads the result to choose dividers, so changing a mapping can
     * change the lines drawn between rows.
     */
    public static int getItemViewType(final Component component) {
        // If getType returns null, the switch below throws NullPointerException, because switching
        // on a null enum reference does so in Java.
        final ComponentType type = component.getType();
        // The tag is looked up for every component but is used only in the BIZ branch.
        final ComponentTag tag = ComponentTag.getComponentTagByDesc(component.getTag());

        // Each case returns directly, so no case can fall into the next one, except SYNTHETIC,
        // which falls into default when no class check matches.
        switch (type) {
            case BRIDGE:
                return PurchaseViewType.BRIDGE;
            case CASCADE:
                return PurchaseViewType.CASCADE;
            case DATEPICKER:
                return PurchaseViewType.DATE_PICKER;
            case INPUT:
                return PurchaseViewType.INPUT;
            case LABEL:
                return PurchaseViewType.LABEL;
            case MULTISELECT:
                return PurchaseViewType.MULTI_SELECT;
            case SELECT:
                return PurchaseViewType.SELECT;
            case TABLE:
                return PurchaseViewType.TABLE;
            case TOGGLE:
                return PurchaseViewType.TOGGLE;
            case SERVICE_CHECK_BOX:
                return PurchaseViewType.SERVICE_CHECK_BOX;
            case RICHSELECT:
                return PurchaseViewType.RICH_SELECT;
            // EXPAND is a distinct id, not UNKNOWN, so addLine treats an EXPAND row as a visible
            // next row, even though make returns no holder for it.
            case EXPAND:
                return PurchaseViewType.EXPAND;
            case VERIFICATION_CODE:
                return PurchaseViewType.VERIFICATION_CODE;
            // BIZ components are told apart by tag; a tag not listed here maps to UNKNOWN.
            case BIZ:

                // If the tag lookup yields null, this switch throws NullPointerException rather
                // than reaching default.
                switch (tag) {
                    case ADDRESS:
                        return PurchaseViewType.ADDRESS;
                    case DELIVERY_METHOD:
                        return PurchaseViewType.DELIVERY_METHOD;
                    case INVALID_GROUP:
                        return PurchaseViewType.INVALID_GROUP;
                    case ORDER_INFO:
                        return PurchaseViewType.ORDER_INFO;
                    case ORDER_GROUP:
                        return PurchaseViewType.ORDER_GROUP;
                    case ORDER_PAY:
                        return PurchaseViewType.ORDER_PAY;
                    case QUANTITY:
                        return PurchaseViewType.QUANTITY;
                    case TERMS:
                        return PurchaseViewType.TERMS;
                    case TAX_INFO:
                        return PurchaseViewType.TAX_INFO;
                    case ACTIVITY:
                        return PurchaseViewType.ACTIVITY;
                    case SHIP_DATE_PICKER:
                        return PurchaseViewType.SHIP_DATE_PICKER;
                    case COUPON:
                        return PurchaseViewType.COUPON;
                    case SHOP_PROMOTION_DETAIL:
                        return PurchaseViewType.SHOP_PROMOTION_DETAIL;
                    case INSTALLMENT_PICKER:
                        return PurchaseViewType.INSTALLMENT_PICKER;
                    // ViewUtils2.addLine checks for CheckableComponent before adding a line after
                    // this type, so a non-checkable component with this tag gets no divider.
                    case INSTALLMENT_TOGGLE:
                        return PurchaseViewType.INSTALLMENT_TOGGLE;
                    // SERVICE_ADDRESS maps to INSTALLATION_ADDRESS even though the names differ.
                    case SERVICE_ADDRESS:
                        return PurchaseViewType.INSTALLATION_ADDRESS;
                    case TOWN_REMIND:
                        return PurchaseViewType.TOWN_REMIND;
                    case CUN_TAO_SEC_DELIVERY:
                        return PurchaseViewType.CUN_TAO_SEC_DELIVER_ITEM;
                    case OVERSEA_FEE_DESC:
                        return PurchaseViewType.OVERSEA_FEE_DESC;
                    case SESAME_CREDIT_AGREEMENT:
                        return PurchaseViewType.SESAME_CREDIT_AGREEMENT;
                    // An UNKNOWN row is skipped by addLine when it looks for the next row, unless
                    // ComponentRules treats it as an expand component, so an unlisted tag can also
                    // change which divider the row before it receives.
                    default:
                        return PurchaseViewType.UNKNOWN;
                }
            // Item-info rows and the divider components that addLine creates are recognised here
            // by class. A SYNTHETIC component of any other class falls through to default and maps
            // to UNKNOWN.
            case SYNTHETIC:
                // The checks run in this order and the first match wins, so a component that is an
                // instance of more than one of these classes maps to the earliest one.
                if (component instanceof SyntheticItemComponent) {
                    return PurchaseViewType.ITEM_INFO;
                }
                // Worked path: after a row of a type with no special case, addLine adds a
                // LightDividers, which maps here to NORMAL_GRAY_LINE, and make turns that into a
                // DividerView.
                if (component instanceof LightDividers) {
                    return PurchaseViewType.NORMAL_GRAY_LINE;
                }
                // After an ADDRESS row addLine adds a SpacedDividers; it comes back as
                // BOLD_GRAY_LINE and is also drawn by DividerView.
                if (component instanceof SpacedDividers) {
                    return PurchaseViewType.BOLD_GRAY_LINE;
                }
                // ShadowDividers is added only between two adjacent item-info rows, giving
                // WHITE_LINE.
                if (component instanceof ShadowDividers) {
                    return PurchaseViewType.WHITE_LINE;
                }
                // PaddedDividers is what addLine appends when no visible row follows, so
                // BOTTOM_GRAY_LINE appears after the last shown row.
                if (component instanceof PaddedDividers) {
                    return PurchaseViewType.BOTTOM_GRAY_LINE;
                }
            // Reached both from SYNTHETIC when no class matched and for component types with no
            // case of their own.
            default:
                // UNKNOWN is also the value addLine compares against when deciding whether to skip
                // a row.
                return PurchaseViewType.UNKNOWN;
        }
    }

}
