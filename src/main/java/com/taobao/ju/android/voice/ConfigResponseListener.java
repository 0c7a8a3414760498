/*
 * Handles the reply to the voice config request by storing the parsed result on the shared
 * presenter and then choosing which password tip the presenter's activity shows. The result is
 * stored before any check, so the presenter keeps it even when no tip is drawn. Error responses
 * take the same default-prompt path as exceptions.
 */
package com.taobao.ju.android.voice;

import android.view.View;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.interaction.network.mtop.model.hudongconfig.ConfigResult;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 语音配置回调
 */
class ConfigResponseListener extends INetEventAdapter {

    /**
     * Every callback dereferences this without a null check, so it must be set.
     */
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
     * Without miscdataConfig, a success shows nothing.
     */
    public void onSuccess(int id, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) throws GenericException {
        // The cast assumes the response data is a ConfigResult, and baseOutDo must be non-null.
        presenter.configResult = (ConfigResult) baseOutDo.getData();
        if (presenter.miscdataConfig != null) {
            if (presenter.configResult != null && presenter.configResult.model != null
                    && presenter.configResult.model.cmds != null && presenter.configResult.model.cmds.size() > 0) {
                presenter.activity.showPasswordTip(presenter.miscdataConfig.isDarkBg, presenter.miscdataConfig.passwordPrefix, presenter.configResult.model.cmds);
                // The tip gets its background flag, prefix and commands before it is made visible.
                presenter.activity.showPasswordTip(View.VISIBLE);
            } else {
                presenter.showPasswordPrompt();
            }
        }
    }

    /**
     * Any failure falls back to the default tip, whether or not miscdataConfig is set.
     */
    public void onException(int id, Object o, GenericException e) {
        presenter.showPasswordPrompt();
    }

    public void onError(int id, MtopResponse mtopResponse, Object o) throws GenericException {
        presenter.showPasswordPrompt();
    }

    @Override
    public void onUITaskEnd(int id, Object o) {
        super.onUITaskEnd(id, o);
    }
}
