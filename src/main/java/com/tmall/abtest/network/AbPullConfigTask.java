/*
 * Fetches A/B configuration for one release code through an MTOP remote request and reports the
 * outcome to one optional listener. execute builds the request parameters, starts the request with
 * AbConfigDoWrapper as the response type, then reports onTaskBegin. The anonymous callback later
 * reports success or failure, and after that it reports onTaskEnd with the elapsed time.
 */
package com.tmall.abtest.network;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.abtest.model.AbConfigDo;
import com.tmall.abtest.model.AbConfigDoWrapper;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class AbPullConfigTask {
    /**
     * Only one listener is held. It is read when each callback runs, so registering or clearing it
     * after execute changes which listener, if any, hears the result.
     */
    public IFetchConfigState mListener;
    private String mReleaseCode;

    public AbPullConfigTask(String releaseCode) {
        this.mReleaseCode = releaseCode;
    }

    public void registerListener(IFetchConfigState listener) {
        this.mListener = listener;
    }

    public void unregisterListener(IFetchConfigState listener) {
        this.mListener = null;
    }

    /**
     * The request carries only the release code given to the constructor.
     */
    private AbConfigMtopParam generateRequestParams() {
        AbConfigMtopParam param = new AbConfigMtopParam();
        param.releaseCode = this.mReleaseCode;
        return param;
    }

    public void execute() {
        // This is captured before the request is built, so the duration passed to onTaskEnd covers
        // building, sending and waiting.
        final long start = System.currentTimeMillis();
        RemoteBusiness.build(generateRequestParams()).addListener(new IRemoteBaseListener() {
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo pojo, Object context) {
                // A null pojo skips onFetchConfigSuccess, but the task still ends with true.
                if (pojo != null) {
                    AbConfigDo data = (AbConfigDo) pojo.getData();
                    if (AbPullConfigTask.this.mListener != null) {
                        AbPullConfigTask.this.mListener.onFetchConfigSuccess(data);
                    }
                }
                finish(true);
            }

            public void onError(int requestType, MtopResponse response, Object context) {
                if (AbPullConfigTask.this.mListener != null) {
                    AbPullConfigTask.this.mListener.onFetchConfigFailed(response.retCode, response.getRetMsg());
                }
                finish(false);
            }

            // System errors are reported the same way as business errors, with the response's
            // retCode and message.
            public void onSystemError(int requestType, MtopResponse response, Object context) {
                if (AbPullConfigTask.this.mListener != null) {
                    AbPullConfigTask.this.mListener.onFetchConfigFailed(response.retCode, response.getRetMsg());
                }
                finish(false);
            }

            private void finish(boolean res) {
                if (AbPullConfigTask.this.mListener != null) {
                    AbPullConfigTask.this.mListener.onTaskEnd(System.currentTimeMillis() - start, res);
                }
            }
        }).startRequest(AbConfigDoWrapper.class);
        // onTaskBegin is reported only after startRequest returns, and it carries the current
        // wall-clock time rather than a duration.
        if (this.mListener != null) {
            this.mListener.onTaskBegin(System.currentTimeMillis());
        }
    }
}
