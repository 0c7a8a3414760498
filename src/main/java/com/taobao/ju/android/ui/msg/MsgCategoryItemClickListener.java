/*
 * Opens the message list for a tapped message category and records the tap. onItemClick reads the
 * MsgTypeItem at the clicked position from the list's own adapter. It packs the item's id and name
 * into a string map, converts that map to a Bundle and navigates from the activity to the
 * message-list URI. It then logs a click carrying the item's red-dot status, id and list position.
 */
package com.taobao.ju.android.ui.msg;

import android.view.View;
import android.widget.AdapterView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.msgbox.MsgTypeData;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.nav.utils.BundleUtil;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

import java.util.HashMap;

class MsgCategoryItemClickListener implements AdapterView.OnItemClickListener {

    final MsgCategoryActivity activity;

    MsgCategoryItemClickListener(MsgCategoryActivity activity) {
        this.activity = activity;
        // Constant false, so this branch never runs.
        if (false) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter's items must be MsgTypeItem, or this cast throws.
        MsgTypeData.MsgTypeItem item = (MsgTypeData.MsgTypeItem) (parent.getAdapter()).getItem(position);
        HashMap<String, String> bindleParam = new HashMap<String, String>();
        bindleParam.put(ParamType.PARAM_MESSAGE_TYPE_ID.getName(), item.id);
        bindleParam.put(ParamType.PARAM_MESSAGE_NAME.getName(), item.name);
        JuNav.from(activity).withExtras(BundleUtil.convert(bindleParam))
                .toUri("jhs://go/ju/messagelist");
        // Tracking runs after navigation starts and reuses the same item.
        JParamBuilder params = JParamBuilder.make(UTCtrlParam.MSG_CATEGORY_LIST)
                .add(ParamType.PARAM_STATUS.getName(), item.utHasRedDot())
                .add(ParamType.PARAM_MESSAGE_TYPE_ID.getName(), item.id)
                .add(ParamType.PARAM_POS.getName(), position);
        JUT.click(view, params, false);
    }

}
