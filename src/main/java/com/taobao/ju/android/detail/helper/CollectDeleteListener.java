package com.taobao.ju.android.detail.helper;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.business.UserCollectBusiness;
import com.taobao.ju.android.common.exception.JuNotLogonException;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Handles the remove-from-collection answer: the helper updates the item and shows the toast; a
 * missing sign-in starts the login.
 */
class CollectDeleteListener extends INetEventAdapter {
    final CollectHelper helper;

    CollectDeleteListener(CollectHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onUIBefore(int requestCode, Object paramObject) throws GenericException {
        if (helper.callback != null) helper.callback.onOperationBefore();
    }

    @Override
    public void onUITaskEnd(int requestCode, Object paramObject) {
        if (helper.callback != null) {
            helper.callback.onCollectStateChanged();
            helper.callback.onOperationEnd();
        }
    }

    @Override
    public void onSuccess(int requestCode, MtopResponse response, BaseOutDo outDo, Object paramObject) throws GenericException {
        helper.handleDeleteResult(true);
    }

    @Override
    public void onError(int requestCode, MtopResponse response, Object reqContent) throws GenericException {
        helper.handleDeleteResult(false);
    }

    @Override
    public void onException(int requestCode, Object paramObject, GenericException exception) {
        if (exception instanceof JuNotLogonException) {
            LoginHelper.login(helper.loginListener, UserCollectBusiness.DELETE_USERCOLLECT_MSG);
        } else {
            helper.handleDeleteResult(false);
        }
    }
}
