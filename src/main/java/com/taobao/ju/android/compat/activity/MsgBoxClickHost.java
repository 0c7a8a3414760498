/*
 * Handles a long press on a message row. It records the row position on the activity, asks for
 * confirmation in a delete dialog whose OK button runs DeleteMsgClickListener for that message,
 * and logs the long click. MsgBoxActivity removes the stored position from its list once the
 * deletion succeeds.
 */
package com.taobao.ju.android.compat.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.util.dialog.DialogHelper;
import com.taobao.jusdk.model.msgbox.MsgData;
import com.taobao.jusdk.usertrack.UserTrackFacade;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class MsgBoxClickHost implements AdapterView.OnItemLongClickListener {

    final MsgBoxActivity activity;

    MsgBoxClickHost(MsgBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, final View view,
                                   final int pos, long arg3) {

        // Stored before the item check, so the position is recorded even when the item is null.
        activity.longClickPosition = pos;

        Object obj = parent.getAdapter().getItem(pos);
        if (obj != null) {
            MsgData.a msg = (MsgData.a)obj;

            AlertDialog.Builder builder = DialogHelper.createDialogBuilder(activity);
            builder.setTitle("删除");
            builder.setMessage("要删除这条消息吗?");
            builder.setPositiveButton("确定", new DeleteMsgClickListener(this ,msg));
            // A null listener makes "取消" just close the dialog, leaving longClickPosition set.
            builder.setNegativeButton("取消", null);
            AlertDialog dialog = builder.create();
            dialog.show();

            UserTrackFacade.click(activity, view,
                    TrackParams.make(UTCtrlParam.MESSAGEBOX_LIST_LONGCLICK)
                            .add(ParamType.PARAM_MESSAGE_TYPE_ID.getName(), msg.messageTypeId)
                            .add(ParamType.PARAM_MESSAGE_ID.getName(),msg.id)
                            .add(ParamType.PARAM_ACTION.getName(), "click")
                            .add(ParamType.PARAM_POS.getName(), UserTrackFacade.getPos(pos)));

        }
        // Returning false reports the long press as not consumed.
        return false;
    }

}
