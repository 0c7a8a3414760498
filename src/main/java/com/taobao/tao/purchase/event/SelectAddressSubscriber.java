/*
 * Handles an address-selection event by opening an address editor through the injected navigator.
 * The component's show type decides between a location-based flow and the standard one. When no
 * option is selected, it hands off to AddressHelper's no-address handling and reports failure.
 * Otherwise it builds a bundle from the component, its selected option, the buy engine's temporary
 * data and, for the location-based flow, the host activity's query key. The event context must be
 * a PurchaseCoreActivity.
 */
package com.taobao.tao.purchase.event;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.purchase.protocol.inject.wrapper.ProfileWrapper;
import com.taobao.android.trade.event.EventResult;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.tao.purchase.utils.AddressHelper;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressOption;

import java.util.HashMap;

public class SelectAddressSubscriber extends PurchaseEventSubscriber{

    @ExternalInject
    public Lazy<NavigateProtocol> navigator;

    public SelectAddressSubscriber(){
        InjectEngine.inject(this);
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        if(navigator.get()==null){
            return EventResult.FAILURE;
        }
        AddressComponent component = (AddressComponent)event.component;
        Context context = event.context;
        PurchaseCoreActivity hostActivity = (PurchaseCoreActivity)context;

        boolean useLBSAddressApi = false;

        String addressShowType = component.getAddressShowType();
        // Only the exact string lbs selects the location-based flow; null or any other value keeps
        // the standard editor.
        if(!TextUtils.isEmpty(addressShowType) && "lbs".equals(addressShowType)) {
            useLBSAddressApi = true;
        }
        // The change-address event is committed before the selection check, so it is recorded even
        // when no address is selected.
        ProfileWrapper.commitChangeShipAddressEvent();
        AddressOption option = component.getSelectedOption();
        // With no selected option, the no-address helper for the chosen flow runs and the event
        // reports failure.
        if(option==null){
            if(useLBSAddressApi){
                AddressHelper.dealWithNoAddressLBS(context,  navigator.get());
            }else{
                AddressHelper.dealWithNoAddress(context, navigator.get());
            }

            return EventResult.FAILURE;
        }
        String sellerId = component.getMdSellerId();
        String source = component.getSource();
        String addressId = option.getId();
        String agencyDesc = component.getAgencyReceive();
        boolean enableAgency = option.isEnableStation();
        String sites = component.getSites();
        // Both flags are sent as 0 or 1 ints; e.g. a receive type of 4 gives enableAbroadStation
        // 1, while 3 gives 0. supportAbroadStation is 1 only when agencyDesc is the text 4.
        int useReceiveType = component.getUseReceiveType() == 4?1:0;
        int supportAbroadStation = String.valueOf(4).equals(agencyDesc)?1:0;

        Bundle bundle = new Bundle();
        bundle.putString("sellerId", sellerId);
        bundle.putString("chooseDeliveryID", addressId);// 会选择这个地址
        bundle.putString("agencyReceiveDesc", agencyDesc);
        bundle.putBoolean("enableAgency", enableAgency);
        bundle.putString("source", source);
        bundle.putInt("enableAbroadStation", useReceiveType);
        bundle.putInt("supportAbroadStation", supportAbroadStation);
        bundle.putString("sites", sites);
        // A non-null temporary object must be a HashMap of strings, since it is cast and put into
        // the bundle as Serializable.
        Object object = hostActivity.buyEngine.tempObject();
        if (object != null){
            HashMap<String, String> tempData = (HashMap<String, String>)object;
            bundle.putSerializable("tempData", tempData);
        }
        if(useLBSAddressApi){
            // The biztype checks run in order, and each later match overwrites the earlier value.
            // So an explicit sourceInt wins: lifeBizType BIANLI with sourceInt 5 ends as 5.
            if (hostActivity.queryKey != null && "BIANLI".equals(hostActivity.queryKey.lifeBizType)) {
                     bundle.putInt("biztype",2);
            }
            if (hostActivity.queryKey != null && "D2D".equals(hostActivity.queryKey.lifeBizType)) {
                     bundle.putInt("biztype",0);
            }
            if(hostActivity.queryKey!=null && hostActivity.queryKey.hasSourceIntKey){
                bundle.putInt("biztype", hostActivity.queryKey.sourceInt);
            }

            // The store and address defaults are added only when non-empty, unlike the keys put
            // unconditionally above.
            if (hostActivity.queryKey != null && !TextUtils.isEmpty(hostActivity.queryKey.storeId)) {
                bundle.putString("defaultStoreId", hostActivity.queryKey.storeId);
            }
            if(!TextUtils.isEmpty(addressId)){
                bundle.putString("defaultAddressId", addressId);
            }
            // The two flows pass different request codes to the same editor call, 53 here and 52
            // below.
            navigator.get().openAddressEditor(context, bundle, 53);
        }else{
            navigator.get().openAddressEditor(context, bundle, 52);
        }
        return EventResult.SUCCESS;
    }
}
