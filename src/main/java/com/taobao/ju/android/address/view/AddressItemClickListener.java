/*
 * Handles a tap on one row of the address list, and what it does depends on the list activity's
 * mode. In managing mode it opens ModifyAddressActivity for the tapped address, requests a result
 * under MODIFY_ADDRESS_REQUEST_CODE, and records a click. In selecting mode it returns the chosen
 * delivery id to the caller and closes the list. The row is read from the adapter's addressList at
 * the position captured at construction, so that index must still point to the same entry when the
 * click arrives.
 */
package com.taobao.ju.android.address.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.address.model.AddressMO;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.track.param.TrackBuilder;

class AddressItemClickListener implements View.OnClickListener {

    final AddressListActivity.AddressAdapter adapter;
    final int position;

    AddressItemClickListener(AddressListActivity.AddressAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        if (adapter.activity.mIsManaging) {
            final AddressMO addressMO = adapter.addressList.get(position);
            // The row index is stored on the model before it goes into the intent, so the index
            // travels with the address to the editor.
            addressMO.posInList = position;
            Intent intent = new Intent(adapter.activity, ModifyAddressActivity.class);
            intent.putExtra("ADDRESS_INFO", addressMO);
            intent.putExtra("ADDING_ADDRESS", false);
            adapter.activity.startActivityForResult(intent, AddressListActivity.MODIFY_ADDRESS_REQUEST_CODE);
            // ut点击事件
            TrackBuilder utParam = adapter.createListUTParamBuilder(position);
            UserTrack.click(v, utParam, false);

        } else if (adapter.activity.mIsSelecting) {
            // 选择传入的地址
            AddressMO addressMO = adapter.addressList.get(position);
            // An address with a null or empty delivery id is ignored: the activity stays open and
            // no result is set.
            if (TextUtils.isEmpty(addressMO.deliverId)) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("deliveryId", addressMO.deliverId);
            intent.putExtra("addressHasChanged", true);
            // The chosen id, and mEnableAgency for addressType 1, are also kept on the activity
            // itself. Here mEnableAgency is only ever set to true, never cleared.
            adapter.activity.mDeliverId = addressMO.deliverId;
            if (addressMO.addressType == 1) {
                adapter.activity.mEnableAgency = true;
            }
            intent.putExtra("selectedAddressType", addressMO.addressType);
            adapter.activity.setResult(Activity.RESULT_OK, intent);
            adapter.activity.finish();
        }
    }
}
