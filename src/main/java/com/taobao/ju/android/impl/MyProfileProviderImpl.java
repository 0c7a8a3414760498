package com.taobao.ju.android.impl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.providers.MyProfileBridge;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.MsgBoxBusiness;
import com.taobao.ju.android.common.business.SellerBusiness;
import com.taobao.ju.android.common.facade.TaobaoAgooFacade;
import com.taobao.ju.android.common.model.seller.Response.CheckResult;
import com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryUnReadMessageCount.Response;
import com.taobao.ju.android.common.rednode.RedNode;
import com.taobao.ju.android.injectproviders.IMyProfileListener;
import com.taobao.ju.android.injectproviders.IMyProfileProvider;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.ui.setting.SettingActivity;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

@Implementation(target = MyProfileBridge.class, injectType = InjectType.STATIC)
public class MyProfileProviderImpl implements IMyProfileProvider {

    @Override
    public void getUnreadMsgCount(Activity activity, String topic, Object listener) {
        MsgBoxBusiness mMsgBoxBusiness = new MsgBoxBusiness(activity, null);
        if (listener instanceof INetListener) {
            mMsgBoxBusiness.queryUnReadMessageCount(topic, (INetListener) listener);
        }
    }


    @Override
    public int getMsgRequestType() {
        return 1301;
    }

    @Override
    public void updateUnreadMsg(Object data, ImageView imageView, IMyProfileListener listener) {

        Response response = (Response) data;
        RedNode mMyProfileNode = new RedNode();
        mMyProfileNode.setName("red_node_my");
        if (null != response.data && null != response.data.model) {
            if (response.data.model.count > 0) {
                mMyProfileNode.setIsShow(true);
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
            } else {
                mMyProfileNode.setIsShow(false);
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
            }

            JuAppState.getInstance().getRedNodeBuilder().buildRootNode(mMyProfileNode);

            listener.callback(null);

        }
    }

    @Override
    public void initSellerBusiness(Activity activity, final IMyProfileListener listener) {
        SellerBusiness mSellerBusiness = new SellerBusiness(activity, null);
        mSellerBusiness.isSeller(new INetListener() {

            @Override
            public void onUIBefore(int actionType, Object reqContext) throws GenericException {
                // nothing to do

            }

            @Override
            public void onException(int actionType, Object reqContext, GenericException exception) {
                JuLog.e("SellerBusinessImpl.java", "SellerBusiness onException");
                //nothing to do
            }

            @Override
            public void onSuccess(int actionType, MtopResponse response, BaseOutDo dataObject, Object reqContext)
                    throws GenericException {
                if (dataObject != null) {
                    CheckResult mResponseData = (CheckResult) dataObject.getData();
                    if (mResponseData != null) {
                        if (mResponseData.result) {
                            listener.callback(null);
                        }
                    }
                }
            }

            @Override
            public void onError(int actionType, MtopResponse response, Object reqContext)
                    throws GenericException {
                JuLog.e("SellerBusinessImpl.java", "SellerBusiness onError");
                //nothing to do

            }

            @Override
            public void onUITaskEnd(int actionType, Object reqContext)
                    throws GenericException {
                //nothing to do

            }
        });
    }

    @Override
    public void setAgooAlias(String alias) {


        TaobaoAgooFacade.setAlias(alias);
    }

    @Override
    public void goToSettingActivity(Activity activity, Object jParamBuilder) {
        Intent intent = new Intent(activity, SettingActivity.class);
        if (jParamBuilder instanceof JParamBuilder) {
            SpmUtil.addSpm(intent, (JParamBuilder) jParamBuilder);
        }
        activity.startActivity(intent);
    }

    @Override
    public void dealWithSettingButton(TextView mBtnMsgbox) {
        mBtnMsgbox.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean needToShowActionbar() {
        return false;
    }

}
