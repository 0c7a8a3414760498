package com.taobao.ju.android.voice;

import android.view.View;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.voice.model.config.ConfigResult;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 语音配置回调
 */
class ConfigResponseListener extends INetEventAdapter {

    final VoiceRecognizePresenter presenter;

    ConfigResponseListener(VoiceRecognizePresenter presenter){
        super();
        this.presenter = presenter;
    }

    @Override
    public void onUIBefore(int requestId, Object arg) throws GenericException {
        super.onUIBefore(requestId, arg);
    }

    /**
     * Server commands are used only when at least one exists; otherwise the default tip is shown.
     * Without mVoiceConfig, a success shows nothing.
     */
    public void onSuccess(int id, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) throws GenericException {
        presenter.mConfigResult = (ConfigResult) baseOutDo.getData();
        if (presenter.mVoiceConfig != null) {
            if (presenter.mConfigResult != null && presenter.mConfigResult.model != null
                    && presenter.mConfigResult.model.cmds != null && presenter.mConfigResult.model.cmds.size() > 0) {
                presenter.mActivity.showPasswordTip(presenter.mVoiceConfig.isDarkBg, presenter.mVoiceConfig.passwordPrefix, presenter.mConfigResult.model.cmds);
                presenter.mActivity.showPasswordTip(View.VISIBLE);
            } else {
                presenter.showDefaultPasswordTip();
            }
        }
    }

    /**
     * Any failure falls back to the default tip, whether or not mVoiceConfig is set.
     */
    public void onException(int id, Object o, GenericException e) {
        presenter.showDefaultPasswordTip();
    }

    public void onError(int id, MtopResponse mtopResponse, Object o) throws GenericException {
        presenter.showDefaultPasswordTip();
    }

    @Override
    public void onUITaskEnd(int id, Object o) {
        super.onUITaskEnd(id, o);
    }
}
