/*
 * Fetches A/B test configuration for one release code through an MTOP request and reports progress
 * to a single registered IFetchConfigState listener. execute builds the parameters, starts the
 * request and then signals onTaskBegin. The anonymous callback reports success or failure, and
 * each of its three outcomes ends in onTaskEnd with the elapsed milliseconds. The listener field
 * is read when each callback runs, so registering or unregistering between execute and the
 * response changes who is told.
 */
package com.tmall.abtest.network;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.abtest.model.AbConfigDo;
import com.tmall.abtest.model.AbConfigDoWrapper;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class AbConfigFetcher {


    /**
     * Single listener slot; a later registerListener replaces the earlier listener.
     */
    IFetchConfigState listener;
    private String releaseCode;


    public AbConfigFetcher(String releaseCode) {
        this.releaseCode = releaseCode;
    }

    public void registerListener(IFetchConfigState listener){
        this.listener = listener;


    }

    /**
     * Clears the slot whatever argument is passed, even a listener other than the registered one.
     */
    public void unregisterListener(IFetchConfigState listener){
        this.listener = null;
    }

    private AbConfigMtopParam buildParam() {
        AbConfigMtopParam abConfigParam = new AbConfigMtopParam();
        abConfigParam.releaseCode = releaseCode;
        return abConfigParam;
    }

    public void execute(){
        // Captured so finish can report the total time, e.g. a start of 1000 and a callback at
        // 1350 give a cost of 350.
        final long start = System.currentTimeMillis();
        RemoteBusiness.build(buildParam()).addListener(new
                IRemoteBaseListener() {
                    @Override
                    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                        // With a null baseOutDo no result is delivered, yet finish still reports
                        // success as true.
                        if (baseOutDo != null) {
                            // The response is parsed into AbConfigDoWrapper, the class given to
                            // startRequest, and its data is cast to AbConfigDo.
                            final AbConfigDo configDo = (AbConfigDo) baseOutDo.getData();
                            if(listener!=null){
                                listener.onFetchConfigSuccess(configDo);
                            }
                        }
                        finish(true);
                    }

                    @Override
                    public void onError(int i, MtopResponse mtopResponse, Object o) {
                        if(listener!=null){
                            listener.onFetchConfigFailed(mtopResponse.getRetCode(),mtopResponse.getRetMsg());
                        }
                        finish(false);
                    }

                    @Override
                    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {

                        if(listener!=null){
                            listener.onFetchConfigFailed(mtopResponse.getRetCode(),mtopResponse.getRetMsg());
                        }
                        finish(false);
                    }

                    // Common last step of the success, error and system-error paths.
                    private void finish(boolean success){
                        if(listener!=null){
                            listener.onTaskEnd(System.currentTimeMillis()-start,success);
                        }
                    }

                }).startRequest(AbConfigDoWrapper.class);

        // Runs only after startRequest has returned, with the current time rather than the
        // captured start.
        if(listener!=null){
            listener.onTaskBegin(System.currentTimeMillis());
        }
    }
}
