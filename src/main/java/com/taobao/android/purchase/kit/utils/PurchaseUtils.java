/*
 * Static helpers for the purchase page. They convert between dp and px and read screen size and
 * density. They keep a contact phone number per user in default SharedPreferences. They pick which
 * divider components to put after each component, and they hide the soft keyboard. addLine chooses
 * the divider from the current component's view type and that of the next visible component,
 * passing the oversea-delivery cases to overSeaDeliveryItem.
 */
package com.taobao.android.purchase.kit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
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
import com.taobao.android.purchase.kit.view.ViewFactory;
import com.taobao.android.purchase.kit.view.holder.InputHolder;
import com.taobao.android.purchase.protocol.inject.hooks.ComponentRules;
import com.taobao.android.purchase.protocol.inject.hooks.MiscFacade;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentPickerComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentToggleComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.GoodsItemComponent;

import java.util.List;

public class PurchaseUtils {

    /**
     * 将dp转换为px
     */
    public static int dp2px(Context context, float dp) {

        // A null context gives 0. Otherwise the result is dp times density, truncated toward zero:
        // 10dp at density 2.75 gives 27.
        if (context == null) {
            return 0;
        }

        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    /**
     * 将px转换为dp
     */
    public static int px2dp(Context context, float px) {

        // A null context gives 0. Otherwise the result is px divided by density, truncated: 100px
        // at density 3.0 gives 33.
        if (context == null) {
            return 0;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (px / dm.density);
    }

    /**
     * 获取屏幕的宽度
     */
    public static int screenWidth(Context context) {

        if (context == null) {
            return 0;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Uses widthPixels in portrait and heightPixels otherwise, so the value follows the
        // portrait-orientation width.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? dm.widthPixels : dm.heightPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int screenHeight(Context context) {

        if (context == null) {
            return 0;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The mirror of screenWidth: heightPixels in portrait, widthPixels otherwise.
        return  context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? dm.heightPixels : dm.widthPixels;
    }

    /**
     * 获取屏幕的像素密度
     */
    public static int screenDensity(Context context) {

        if (context == null) {
            return 0;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Density is truncated to an int: 2.75 gives 2, and 0.75 gives 0.
        return (int) dm.density;
    }

    public static String getCellPhoneNum(Context context) {

        // The key is the user id followed by "purchaseCellPhoneNum"; a null id falls back to the
        // bare suffix. Returns "" when nothing was saved.
        String currentUser = MiscFacade.getUserId();
        if (currentUser == null) {
            currentUser = "";
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String cellPhoneNum = preferences.getString(currentUser + "purchaseCellPhoneNum", "");
        return cellPhoneNum;
    }

    public static void populateDefaultCellPhoneNum(Context context, Component component) {
        // Only INPUT components with the CONTACTS plugin and no value yet are filled, so a value
        // the user already entered is never replaced. An empty saved number leaves the value
        // unset.
        if (component.getType() == ComponentType.INPUT) {
            InputComponent inputComponent = (InputComponent) component;
            if (inputComponent.getPlugin() == InputComponentPlugin.CONTACTS && inputComponent.getValue() == null) {
                String cellPhoneNum = getCellPhoneNum(context);
                if (!cellPhoneNum.isEmpty()) {
                    inputComponent.setValue(cellPhoneNum);
                }
            }
        }
    }

    public static void saveCellPhoneNum(Context context) {

        String currentUser = MiscFacade.getUserId();
        if (currentUser == null) {
            currentUser = "";
        }
        // Reads the number held in InputHolder's static field and writes it under the same
        // per-user key that getCellPhoneNum reads.
        String cellPhoneNum = InputHolder.cellPhoneNum;
        if (cellPhoneNum != null) {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putString(currentUser + "purchaseCellPhoneNum", cellPhoneNum);
            edit.apply();
            // The static field is cleared after the write, so a later call saves nothing until a
            // new number is set; apply writes in the background.
            InputHolder.cellPhoneNum = null;
        }
    }


    // 根据组件的顺序和规则 动态添加 灰色的Line 作为分割
    public static void addLine(Context context, int index, List<Component> components, List<Component> newComponents) {
        // The current component's view type is compared with that of the next component that will
        // actually be shown.
        Component curComponent = components.get(index);
        Component nextComponent = null;
        int nextCommonType = 0;
        // Hidden components and unexpanded view-type-33 components are skipped; the first
        // remaining one becomes the next component.
        for (int i = index + 1, size = components.size(); i < size; i++) {
            Component sub = components.get(i);
            if (sub.status == ComponentStatus.HIDDEN) {
                continue;
            }
            int commonType = ViewFactory.getItemViewType(sub);
            if (commonType == 33) {
                if (!ComponentRules.isExpandComponent(sub)) {
                    continue;
                }
            }
            nextCommonType = commonType;
            nextComponent = sub;
            break;
        }
        // With no visible component after this one, a PaddedDividers entry closes the list.
        if (nextComponent == null) {
            newComponents.add(new PaddedDividers(context));
            return;
        }
        int curCommonType = ViewFactory.getItemViewType(curComponent);
        switch (curCommonType) {
            // Type 0 components tagged overseaDelivery get a divider chosen by the next
            // component's class; other type 0 components get a light divider.
            case 0: {
                if (curComponent != null) {
                    String tag = curComponent.getTag();
                    if (!TextUtils.isEmpty(tag) && tag.equals("overseaDelivery")) {
                        overSeaDeliveryItem(context, nextComponent, newComponents);
                    } else {
                        newComponents.add(new LightDividers(context));
                    }
                }
                break;
            }
            case 4: {
                if (curComponent != null) {
                    String tag = curComponent.getTag();
                    // A hidden cuntaoSection reaches this point from filter and gets a spaced
                    // divider. The lease and sesame tags get a light divider; other type 4
                    // components get none.
                    if (curComponent.status.equals(ComponentStatus.HIDDEN) && !TextUtils.isEmpty(tag) && tag.equals
                            ("cuntaoSection")) {
                        newComponents.add(new SpacedDividers(context));
                    }
                    if ("leaseDeposit".equals(tag) || "leaseDuration".equals(tag) || "leaseFirstRental".equals(tag) ||
                            "sesameFreeDepositTips".equals(tag)) {
                        newComponents.add(new LightDividers(context));
                    }
                }
                break;
            }
            case 9: {
                newComponents.add(new SpacedDividers(context));
                break;
            }
            case 11: {
                // Consecutive type 11 components are separated by a shadow. Otherwise a spaced
                // divider is added only when the wrapped item is invalid; the cast requires a
                // SyntheticItemComponent.
                if (curCommonType == nextCommonType) {
                    newComponents.add(new ShadowDividers(context));
                } else if (!((SyntheticItemComponent) curComponent).itemComponent.isValid()) {
                    newComponents.add(new SpacedDividers(context));
                }
                break;
            }
            case 15: {
                newComponents.add(new SpacedDividers(context));
                break;
            }
            case 22: {
                newComponents.add(new SpacedDividers(context));
                break;
            }
            case 24: {
                // An installment toggle gets a light divider unless its picker directly follows
                // it.
                if (curComponent instanceof InstallmentToggleComponent && !(nextComponent instanceof
                        InstallmentPickerComponent)) {
                    newComponents.add(new LightDividers(context));
                }
                break;
            }
            case 37:
                overSeaDeliveryItem(context, nextComponent, newComponents);
                break;
            default:
                // Other types get a light divider, except when the next component is type 11.
                if (nextCommonType != 11) {
                    newComponents.add(new LightDividers(context));
                }
                break;
        }
    }


    // 简单隐藏软键盘
    public static void dismissKeyboard(Context context) {
        // Acts only when the context is an Activity with a focused view; otherwise it does
        // nothing. HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly in place.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm =
                        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private static void overSeaDeliveryItem(Context context, Component nextComponent, List<Component>
            newComponents) {

        boolean isNextOverSea = false;
        // An input, bridge or goods item after the oversea-delivery component gets a light
        // divider; anything else gets a spaced one.
        if (nextComponent instanceof InputComponent ||
                nextComponent instanceof BridgeComponent ||
                nextComponent instanceof GoodsItemComponent) {
            isNextOverSea = true;
        }

        if (isNextOverSea) {//查询下一个组件,进行判断是否要加入线
            newComponents.add(new LightDividers(context));
        } else {
            newComponents.add(new SpacedDividers(context));
        }

    }
}
