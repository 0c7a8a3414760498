/*
 * Dials the phone number picked from a dialog list, then records a telephone-button tap event
 * carrying the owning fragment's item id and Ju id.
 */
package com.taobao.ju.android.detail.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.utils.JuUtils;
import com.taobao.ju.track.param.TrackParamBuilder;

class TelDialClickListener implements DialogInterface.OnClickListener{
    
    final String[] phoneNumbers;
    final View view;
    final TbDetailFragment fragment;
    
    /**
     * The view is only the anchor for the tracking event. The numbers array must be in the same
     * order as the dialog entries.
     */
    TelDialClickListener(final TbDetailFragment fragment, final String[] phoneNumbers, final View view){
        this.fragment = fragment;
        this.phoneNumbers = phoneNumbers;
        this.view = view;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the chosen dialog entry, so it selects the matching number. An
        // array shorter than the entry list would throw here before any tracking happens.
        JuUtils.dial(fragment.getActivity(), phoneNumbers[which]);
        TrackFacade.click(view, TrackParamBuilder
            .make(UTCtrlParam.ITEMDETAIL_BTN_Tel)
            .add(ParamType.PARAM_ITEM_ID.getName(),fragment.itemId)
            .add(ParamType.PARAM_JU_ID.getName(), fragment.juId)
        );
    }
}
