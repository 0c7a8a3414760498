/*
 * Responds to an address component event by opening the address editor, or by handing off to an
 * AddressHelper routine when no address option is selected. It reads the component's selected
 * option and show type, packs the component fields plus optional temp data and query key values
 * into a Bundle, and calls the injected navigator with request code 52, or 53 when the show type
 * is "lbs". The navigator is filled by the constructor's injection; an empty navigator or a
 * missing option yields FAILURE, and an editor launch yields SUCCESS.
 */
package com.taobao.tao.purchase.handler;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.purchase.protocol.inject.hooks.ProfilerFacade;
import com.taobao.android.trade.event.EventResult;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.tao.purchase.inject.LazyInject;
import com.taobao.tao.purchase.utils.AddressHelper;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressOption;

import java.util.HashMap;

/**
 * 地址组件事件处理器
 *
 */
public class AddressHandler extends PurchaseEventSubscriber {
    @ExternalInject
    public LazyInject<NavigateProtocol> navigator;

    /**
     * Injection runs here, so navigator is ready as soon as the handler is constructed, as
     * EventBootstrap does when it registers it.
     */
    public AddressHandler() {
        Injector.inject(this);
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        EventResult result;
        if (navigator.get() == null) {
            result = EventResult.FAILURE;
        } else {
            // These casts throw ClassCastException unless the event carries an AddressComponent
            // and its context is a PurchaseCoreActivity.
            AddressComponent adressComponent = (AddressComponent) event.component;
            Context context = event.context;
            PurchaseCoreActivity unbActivity = (PurchaseCoreActivity) context;
            String addressType = adressComponent.getAddressShowType();
            boolean isLbs = false;
            // Only the exact value "lbs" selects the lbs path; null or any other show type takes
            // the regular one.
            if (!TextUtils.isEmpty(addressType) && "lbs".equals(addressType)) {
                isLbs = true;
            }

            // Committed before the option check, so the profiler records the event on both the
            // no-address and the editor paths.
            ProfilerFacade.commitChangeShipAddressEvent();
            AddressOption addressOption = adressComponent.getSelectedOption();
            if (addressOption == null) {
                if (isLbs) {
                    AddressHelper.dealWithNoAddressLBS(context, navigator.get());
                } else {
                    AddressHelper.dealWithNoAddress(context, navigator.get());
                }
                // The result is FAILURE even though a helper has already been called for the
                // missing option.
                result = EventResult.FAILURE;
            } else {
                String mdSellerId = adressComponent.getMdSellerId();
                String source = adressComponent.getSource();
                String addressId = addressOption.getId();
                String agencyReceiveDesc = adressComponent.getAgencyReceive();
                boolean isDeliverValid = addressOption.isEnableStation();
                String sites = adressComponent.getSites();
                Bundle extras = new Bundle();
                extras.putString("sellerId", mdSellerId);
                extras.putString("chooseDeliveryID", addressId);
                extras.putString("agencyReceiveDesc", agencyReceiveDesc);
                extras.putBoolean("enableAgency", isDeliverValid);
                extras.putString("source", source);
                extras.putString("sites", sites);
                // Unchecked cast: a value that is not a HashMap throws here, while null just
                // leaves tempData out of the bundle.
                HashMap<String, String> tempData = (HashMap<String, String>) unbActivity.buyEngine.tempObject();
                if (tempData != null) {
                    extras.putSerializable("tempData", tempData);
                }
                // On this path biztype is 2 for "BIANLI", 0 for "D2D" and absent for any other
                // lifeBizType; the default store and address ids are added only when non-empty.
                if (isLbs) {
                    if ("BIANLI".equals(unbActivity.queryKey.lifeBizType)) {
                        extras.putInt("biztype", 2);
                    }
                    if ("D2D".equals(unbActivity.queryKey.lifeBizType)) {
                        extras.putInt("biztype", 0);
                    }
                    if (unbActivity.queryKey != null && !TextUtils.isEmpty(unbActivity.queryKey.storeId)) {
                        extras.putString("defaultStoreId", unbActivity.queryKey.storeId);
                    }
                    if (!TextUtils.isEmpty(unbActivity.queryKey.addressId)) {
                        extras.putString("defaultAddressId", unbActivity.queryKey.addressId);
                    }
                    // Request code 53 here versus 52 below, so the two editor launches carry
                    // different codes.
                    navigator.get().openAddressEditor(context, extras, 53);
                    result = EventResult.SUCCESS;
                } else {
                    navigator.get().openAddressEditor(context, extras, 52);
                    result = EventResult.SUCCESS;
                }
            }
        }
        return result;
    }
}
