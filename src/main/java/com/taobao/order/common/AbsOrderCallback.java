/*
 * Default OrderOperateCallback for order operations, which subclasses override in part. Its
 * navigation callbacks do nothing, and request start and end show and hide the loading mask
 * through the IActivityHelper. On success it passes the response to MtopResultHelper, and on a
 * system error it shows a toast. Alerts open a confirm dialog whose confirm button triggers the
 * action through AlterConfirmListener.
 */
package com.taobao.order.common;

import android.app.Activity;
import android.widget.Toast;

import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.common.helper.MtopResponseHelper;
import com.taobao.order.common.helper.MtopResultHelper;
import com.taobao.order.common.widget.AlterResultDialog;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.TemplateItem;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public abstract class AbsOrderCallback implements OrderOperateCallback {
    protected Activity act;
    protected IActivityHelper helper;

    /**
     * A null activity throws at construction; helper may be null, in which case loading-mask calls
     * are skipped.
     */
    public AbsOrderCallback(Activity act, IActivityHelper helper) {
        if (act == null) {
            throw new RuntimeException("activity is null!");
        }

        this.act = act;
        this.helper = helper;
    }

    @Override
    public void onNativeUrl(TemplateItem item, StorageComponent component, Map<String, String> paramMap) {
    }

    @Override
    public void onNative(TemplateItem item, StorageComponent component, Map<String, Object> param) {

    }

    @Override
    public void onH5(TemplateItem item, String url, boolean isStartH5) {
    }

    @Override
    public void onMtopStart() {
        if (helper != null) {
            helper.setLoadingViewVisible(true);
        }
    }

    @Override
    public void onMtopEnd() {
        if (helper != null) {
            helper.setLoadingViewVisible(false);
        }
    }

    @Override
    public void onMtopParseOrderCell(TemplateItem action, MtopResponse response, List<MainOrderCell> cells,
                                     PageComponent pageComp, LabelComponent tabComp) {
    }

    @Override
    public void onMtopSuccess(TemplateItem action, MtopResponse response, List<MainOrderCell> cells,
                              PageComponent pageComp, LabelComponent tabComp, Map<String, String> paramMap) {
        // Only the response and paramMap are used for the result check; cells and components are
        // ignored here.
        MtopResultHelper.checkMtopResult(response, paramMap);
    }

    @Override
    public void onMtopError(TemplateItem action, MtopResponse response) {
    }

    @Override
    public void onMtopSystemError(TemplateItem item, MtopResponse response) {
        MtopResponseHelper.showSystemErrorToast(response, act);
    }

    @Override
    public void onAlert(TemplateItem action, StorageComponent component, String titleMsg, String cancel) {

        if (act != null) {
            // The callback passes itself both as owner, which supplies the activity, and as the
            // callback for the triggered event; the dialog receives titleMsg, the cancel argument
            // and fixed cancel/confirm button labels.
            AlterResultDialog dialog = new AlterResultDialog(
                act, new AlterConfirmListener(this, action, component, this), titleMsg, cancel
                , "取消"
                , "确定"
            );
            dialog.show(null);
        }
    }

    @Override
    public void onToast(TemplateItem item, StorageComponent component, String msg) {
        if (act != null) {
            Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
        }
    }
    
}
