/*
 * Handles the reply to the config network request for the voice screen and decides between showing
 * password tips and the fallback prompt. onSuccess stores the returned data on the presenter, then
 * shows the tip from the presenter's miscdataConfig and the returned commands, or calls the
 * presenter's showPasswordPrompt. onException and onError go straight to that prompt.
 */
package com.taobao.ju.android.voice;

import android.view.View;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.interaction.network.mtop.model.hudongconfig.ConfigResult;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class ConfigResultListener extends INetEventAdapter {

    final VoiceRecognizePresenter presenter;
    
    ConfigResultListener(VoiceRecognizePresenter presenter){
        this.presenter = presenter;
    }
    
    @Override
    public void onUIBefore(int reqId, Object extra) throws GenericException{
        super.onUIBefore(reqId, extra);
    }

    /**
     * If miscdataConfig is null, nothing is shown and no failure handling runs.
     */
    public void onSuccess(int reqId, MtopResponse response, BaseOutDo outDo, Object extra) throws GenericException{
        // The result is stored before the miscdataConfig check, so it is replaced even when
        // nothing is shown. The cast assumes the response data is a ConfigResult.
        this.presenter.configResult = (ConfigResult)outDo.getData();
        if (this.presenter.miscdataConfig != null){
            // The tip is shown only when the config carries at least one command. Otherwise the
            // failure handling runs.
            if (this.presenter.configResult != null && this.presenter.configResult.model != null
                && this.presenter.configResult.model.cmds != null && this.presenter.configResult.model.cmds.size() > 0){

                // The tip is filled with the background flag, prefix and command list first, and
                // is made visible only by the next call.
                this.presenter.activity.showPasswordTip(this.presenter.miscdataConfig.isDarkBg,
                    this.presenter.miscdataConfig.passwordPrefix, this.presenter.configResult.model.cmds);
                this.presenter.activity.showPasswordTip(View.VISIBLE);

            }
            else{
                this.presenter.showPasswordPrompt();
            }
        }
    }

    public void onException(int reqId, Object extra, GenericException e){
        // A thrown exception ends in the same prompt as an empty command list.
        this.presenter.showPasswordPrompt();
    }

    public void onError(int reqId, MtopResponse response, Object extra) throws GenericException{
        // A network or server error also ends in that prompt.
        this.presenter.showPasswordPrompt();
    }

    @Override
    public void onUITaskEnd(int reqId, Object extra){
        super.onUITaskEnd(reqId, extra);
    }
}
