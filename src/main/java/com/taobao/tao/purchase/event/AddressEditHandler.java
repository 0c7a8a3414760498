/*
 * Handles the address-edit event on the purchase page by opening an address editor through the
 * injected navigator. The event's component is read as an AddressComponent and its context as the
 * PurchaseCoreActivity. When no address option is selected, it hands off to the no-address helper
 * and fails. Otherwise it packs the seller, delivery choice, agency flags and engine temp data
 * into a Bundle. The component's show type then picks between the LBS editor, opened with 53 and
 * extra biz and store keys, and the plain editor, opened with 52.
 */
package com.taobao.tao.purchase.event;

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
import com.taobao.tao.purchase.inject.ExternalInjector;
import com.taobao.tao.purchase.inject.InjectedProvider;
import com.taobao.tao.purchase.utils.AddressHelper;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressOption;

import java.util.HashMap;

public class AddressEditHandler extends PurchaseEventSubscriber {

    @ExternalInject
    public InjectedProvider<NavigateProtocol> navigator;

    public AddressEditHandler() {
        // Fills the navigator provider; the provider may still yield null, which handleEvent
        // checks before anything else.
        ExternalInjector.inject(this);
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {

        if (navigator.get() == null) {
            return EventResult.FAILURE;
        }
        boolean useNewLBS = false;

        AddressComponent addrComp = (AddressComponent) event.component;
        Context context = event.context;
        PurchaseCoreActivity coreActivity = (PurchaseCoreActivity) context;

        String addressShowType = addrComp.getAddressShowType();
        // Only an exact "lbs" show type selects the LBS editor; empty, null or any other value
        // keeps the plain one.
        if (!TextUtils.isEmpty(addressShowType) && "lbs".equals(addressShowType)) {
            useNewLBS = true;
        }else{
            useNewLBS = false;
        }
        ProfilerFacade.commitChangeShipAddressEvent();
        AddressOption selectOption = addrComp.getSelectedOption();
        if (selectOption == null) {
            if (useNewLBS) {
                AddressHelper.dealWithNoAddressLBS(context, navigator.get());
            } else {
                AddressHelper.dealWithNoAddress(context, navigator.get());
            }
            return EventResult.FAILURE;
        } else {
            String mdSellerId = addrComp.getMdSellerId();
            String source = addrComp.getSource();
            String chooseDeliveryID = selectOption.getId();
            String agencyReceiveDesc = addrComp.getAgencyReceive();
            boolean agencyEnable = selectOption.isEnableStation();
            String sites = addrComp.getSites();
            // Both flags become 1 or 0: enableAbroadStation is 1 only when the receive type is 4,
            // and supportAbroadStation only when the agency description is the string "4". For
            // example, agencyReceiveDesc "4" gives 1 and null gives 0.
            int enableAbroadStation = addrComp.getUseReceiveType() == 4 ? 1 : 0;
            int supportAbroadStation = String.valueOf(4).equals(agencyReceiveDesc) ? 1 : 0;

            Bundle bundle = new Bundle();
            bundle.putString("sellerId", mdSellerId);
            bundle.putString("chooseDeliveryID", chooseDeliveryID);
            bundle.putString("agencyReceiveDesc", agencyReceiveDesc);
            bundle.putBoolean("enableAgency", agencyEnable);
            bundle.putString("source", source);
            bundle.putInt("enableAbroadStation", enableAbroadStation);
            bundle.putInt("supportAbroadStation", supportAbroadStation);
            bundle.putString("sites", sites);
            // Engine temp data is added only when present and is cast to a HashMap, so it must be
            // one for the cast and putSerializable to succeed.
            Object object = coreActivity.buyEngine.tempObject();
            if (object != null) {
                bundle.putSerializable("tempData", (HashMap<String, Object>) object);
            }
            if (useNewLBS) {
                // Later puts overwrite earlier ones: a life biz type of BIANLI sets biztype 2, D2D
                // sets 0, and a source int, when the query key has one, replaces either.
                if ("BIANLI".equals(coreActivity.queryKey.getLifeBizType())) {
                    bundle.putInt("biztype", 2);
                }
                if ("D2D".equals(coreActivity.queryKey.getLifeBizType())) {
                    bundle.putInt("biztype", 0);
                }
                if (coreActivity.queryKey != null && coreActivity.queryKey.isHasSourceIntKey()) {
                    bundle.putInt("biztype", coreActivity.queryKey.getSourceInt());
                }
                if (coreActivity.queryKey != null && !TextUtils.isEmpty(coreActivity.queryKey.getStoreId())) {
                    bundle.putString("defaultStoreId", coreActivity.queryKey.getStoreId());
                }
                if (!TextUtils.isEmpty(chooseDeliveryID)) {
                    bundle.putString("defaultAddressId", chooseDeliveryID);
                }
                navigator.get().openAddressEditor(context, bundle,  53);
            } else {
                navigator.get().openAddressEditor(context, bundle, 52);
            }
        }

        return EventResult.SUCCESS;
    }
}
