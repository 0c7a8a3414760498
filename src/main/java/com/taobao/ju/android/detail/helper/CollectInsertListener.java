package com.taobao.ju.android.detail.helper;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.business.UserCollectBusiness;
import com.taobao.ju.android.common.exception.JuNotLogonException;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Handles the add-to-collection answer: the helper updates the item and shows the toast; a failure
 * shows it only when the caller asked for toasts, and a missing sign-in starts the login.
 */
class CollectInsertListener extends INetEventAdapter {
    final CollectHelper helper;
    final boolean showToast;

    CollectInsertListener(CollectHelper helper, boolean showToast) {
        this.helper = helper;
        this.showToast = showToast;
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
        helper.handleInsertResult(true);
    }

    @Override
    public void onError(int requestCode, MtopResponse response, Object reqContent) throws GenericException {
        if (showToast) helper.handleInsertResult(false);
    }

    @Override
    public void onException(int requestCode, Object paramObject, GenericException exception) {
        if (exception instanceof JuNotLogonException) {
            LoginHelper.login(helper.loginListener, UserCollectBusiness.INSERT_USERCOLLECT_MSG);
        } else if (showToast) {
            helper.handleInsertResult(false);
        }
    }
}
