/*
 * Static helpers for the purchase page. They convert between dp and pixels, read screen size and
 * density from the context's display metrics, keep a phone number per user in the default shared
 * preferences, pick the divider to put after a component in the render list, and hide the soft
 * keyboard. A phone number moves from InputHolder.cellPhoneNum into preferences through
 * saveCellPhoneNum. It comes back into an empty contacts input through
 * populateDefaultCellPhoneNum, and both use the same user-id-prefixed key. addLine reads one list
 * and appends dividers to another, handing some cases to addTrailingView.
 */
package com.taobao.android.purchase.kit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taobao.android.purchase.kit.model.SpacedDividers;
import com.taobao.android.purchase.kit.model.PaddedDividers;
import com.taobao.android.purchase.kit.model.SyntheticItemComponent;
import com.taobao.android.purchase.kit.model.LightDividers;
import com.taobao.android.purchase.kit.model.ShadowDividers;
import com.taobao.android.purchase.kit.view.PurchaseViewType;
import com.taobao.android.purchase.kit.view.ViewFactory;
import com.taobao.android.purchase.kit.view.holder.InputHolder;
import com.taobao.android.purchase.protocol.inject.hooks.ComponentRules;
import com.taobao.android.purchase.protocol.inject.hooks.MiscFacade;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BasicComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.GoodsItemComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemListComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CheckableComponent;

import java.util.List;

public class ViewUtils2 {

    /**
     * Multiplies by the display density and truncates toward zero, so 10dp at density 2.75 gives
     * 27.5 and returns 27; a null context returns 0 instead of throwing.
     */
    public static int dp2px(Context context, float dpValue) {
        if (context == null) {
            return 0;
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }


    /**
     * Divides by density and truncates, so 100px at density 3 gives 33.33 and returns 33; a null
     * context returns 0.
     */
    public static int px2dp(Context context, float pxValue) {
        if (context == null) {
            return 0;
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale);
    }


    public static int screenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Orientation 1 is portrait; in any other orientation the metrics' height is returned
        // instead, so width and height swap outside portrait.
        int width = context.getResources().getConfiguration().orientation == 1 ? metrics.widthPixels : metrics.heightPixels;
        return width;
    }


    public static int screenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Mirror of screenWidth: portrait returns heightPixels, every other orientation returns
        // widthPixels.
        int height = context.getResources().getConfiguration().orientation == 1 ? metrics.heightPixels : metrics.widthPixels;
        return height;
    }

    public static int screenDensity(Context context) {
        if (context == null) {
            return 0;
        }
        // The cast truncates, so density 2.75 returns 2 and density 0.75 returns 0.
        return (int) context.getResources().getDisplayMetrics().density;

    }

    /**
     * The key is the user id, or "" when there is none, followed by "purchaseCellPhoneNum"; the
     * result is "" when nothing is stored. Unlike the metrics helpers, context is not null-checked
     * here.
     */
    public static String getCellPhoneNum(Context context) {
        String id = MiscFacade.getUserId();
        String shareFlag = "";
        if (id == null) {
            id = "";
        }
        shareFlag += id;

        return PreferenceManager.getDefaultSharedPreferences(context).getString(shareFlag + "purchaseCellPhoneNum", "");
    }

    public static void populateDefaultCellPhoneNum(Context context, Component pComponent) {
        if (pComponent.getType() == ComponentType.INPUT) {
            InputComponent pInputComponent = (InputComponent) pComponent;
            // Only a CONTACTS input whose value is still null is filled; a value already set, even
            // an empty one, is kept, and an empty stored number leaves the value null.
            if (pInputComponent.getPlugin() == InputComponentPlugin.CONTACTS && pInputComponent.getValue() == null) {
                String defaultCellPhoneNum = getCellPhoneNum(context);
                if (!defaultCellPhoneNum.isEmpty()) {
                    pInputComponent.setValue(defaultCellPhoneNum);
                }
            }
        }
    }

    public static void saveCellPhoneNum(Context context) {
        String id = MiscFacade.getUserId();
        String shareFlag = "";
        if (id == null) {
            id = "";
        }
        // Assigning rather than appending still yields the same key prefix as getCellPhoneNum,
        // because shareFlag starts empty.
        shareFlag = id;

        String cellPhoneNum = InputHolder.cellPhoneNum;
        // Clearing the static field after the write means a second call with no new entry stores
        // nothing; apply() commits the edit asynchronously.
        if (cellPhoneNum != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(shareFlag + "purchaseCellPhoneNum", cellPhoneNum);
            editor.apply();
            InputHolder.cellPhoneNum = null;
        }
    }


    /**
     * Appends at most one divider to views for the component at position in names. It first
     * searches forward for the next displayable component, then switches on the current
     * component's view type, refining some cases with the next component or its type.
     */
    public static void addLine(Context context, int position, List<Component> names, List<Component> views) {
        Component currentComponent = names.get(position);
        Component nextComponent = null;
        int nextType = 0;
        int size = names.size();

        int i = position + 1;
        for (; i < size; i++) {
            nextComponent = names.get(i);
            if (nextComponent.getStatus() != ComponentStatus.HIDDEN) {
                nextType = ViewFactory.getItemViewType(nextComponent);
                // Stops at the first non-hidden component unless its type is UNKNOWN and it is not
                // an expand component; for example, a hidden label and then an unknown non-expand
                // component are both skipped.
                if (!(nextType == PurchaseViewType.UNKNOWN && !ComponentRules.isExpandComponent(nextComponent))) break;
            }

        }
        // 后面没有可显示的组件
        if (i >= size) {
            // The loop leaves nextComponent on the last component it examined, even if that one
            // was skipped. Resetting it here makes the end of the list produce a PaddedDividers.
            nextComponent = null;
            nextType = 0;
        }
        // Null only when nothing displayable follows, so the end of the list gets a PaddedDividers
        // and no type-specific divider.
        if (nextComponent == null) {
            views.add(new PaddedDividers(context));
        } else {
            int type = ViewFactory.getItemViewType(currentComponent);
            switch (type) {

                case PurchaseViewType.BRIDGE:
                    if (null != currentComponent) {
                        String tag = currentComponent.getTag();
                        // A bridge tagged overseaDelivery lets the next component decide between a
                        // light and a spaced divider; every other bridge gets a light divider.
                        if (!TextUtils.isEmpty(tag) && tag.equals("overseaDelivery")) {
                            addTrailingView(context, nextComponent, views);
                        } else {
                            views.add(new LightDividers(context));
                        }
                    }
                    break;
                case PurchaseViewType.LABEL:
                    if (null != currentComponent) {
                        String tag = currentComponent.getTag();
                        // A hidden cuntaoSection label adds a spaced divider, and the lease and
                        // sesame tags add a light divider; these tags differ, so one label never
                        // gets both, and other labels get none.
                        if (currentComponent.getStatus().equals(ComponentStatus.HIDDEN)) {
                            if (!TextUtils.isEmpty(tag) && tag.equals("cuntaoSection")) {
                                views.add(new SpacedDividers(context));
                            }
                        }
                        if ("leaseDeposit".equals(tag) || "leaseDuration".equals(tag)
                                || "leaseFirstRental".equals(tag) || "sesameFreeDepositTips".equals(tag)) {
                            views.add(new LightDividers(context));
                        }

                    }
                    break;
                case PurchaseViewType.ADDRESS:
                    views.add(new SpacedDividers(context));
                    break;
                case PurchaseViewType.ITEM_INFO:
                    // Two item-info rows in a row are separated by a shadow divider; otherwise a
                    // spaced divider is added only when the wrapped item is invalid.
                    if (type == nextType) {
                        views.add(new ShadowDividers(context));
                    } else {
                        // The cast holds because getItemViewType returns ITEM_INFO only for
                        // SyntheticItemComponent instances.
                        SyntheticItemComponent itemInfoComponent = (SyntheticItemComponent) currentComponent;
                        if (!itemInfoComponent.itemComponent.isValid()) {
                            views.add(new SpacedDividers(context));
                        }
                    }
                    break;
                case PurchaseViewType.ORDER_PAY:
                    views.add(new SpacedDividers(context));
                    break;
                case PurchaseViewType.SHOP_PROMOTION_DETAIL:
                    views.add(new SpacedDividers(context));
                    break;
                case PurchaseViewType.INSTALLMENT_TOGGLE:
                    // Nothing is added when the toggle is not a CheckableComponent or when an
                    // ItemListComponent follows it.
                    if (currentComponent instanceof CheckableComponent) {
                        if (nextComponent instanceof ItemListComponent) {
                            break;
                        }
                        views.add(new LightDividers(context));
                    }
                    break;
                default:
                    // Types without their own case get a light divider, except before an item-info
                    // row. The default label comes before the last case, but Java matches case
                    // labels regardless of their order.
                    if (nextType != PurchaseViewType.ITEM_INFO) {
                        views.add(new LightDividers(context));
                    }
                    break;
                case PurchaseViewType.OVERSEA_FEE_DESC:
                    addTrailingView(context, nextComponent, views);
                    break;
            }
        }
    }


    /**
     * 根据下一个组件的类型添加普通或加粗的灰色分割线
     */
    private static void addTrailingView(Context context, Component currentComponent, List<Component> views) {
        // The parameter holds the component that follows in addLine. Because instanceof also
        // matches subclasses, any input, basic or goods item gives a light divider, while any
        // other type, or null, gives a spaced one.
        boolean needNormalLine = currentComponent instanceof InputComponent || currentComponent instanceof BasicComponent
                || currentComponent instanceof GoodsItemComponent;

        if (needNormalLine) {
            views.add(new LightDividers(context));
        } else {
            views.add(new SpacedDividers(context));
        }
    }


    public static void dismissKeyboard(Context fragmentContext) {

        // Acts only when the context is an Activity with a focused view, whose window token
        // identifies the window to hide the keyboard from; HIDE_NOT_ALWAYS leaves a keyboard that
        // the user opened explicitly.
        if (fragmentContext instanceof Activity) {
            Activity activity = (Activity) fragmentContext;
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏键盘
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }

    }
}
