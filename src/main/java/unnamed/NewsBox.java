/*
 * Box that shows a news frame: it inflates an FlsFrame, configures it from the box's data map, and
 * then fills it from an asynchronous news request. The host's resume and stop events reach the
 * frame through a listener registered in load. The host is also kept through a weak reference so
 * that onDestroy can unregister that listener. onDestroy cancels pending requests, destroys the
 * frame and then runs the base teardown.
 */
package unnamed;

import android.view.LayoutInflater;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.box.extra.FlsFrame;
import com.taobao.ju.android.common.business.NewsBusiness;
import com.taobao.ju.android.common.model.news.get.NewsMo;
import com.taobao.ju.android.sdk.exception.GenericException;

import java.lang.ref.WeakReference;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class NewsBox extends Box {

    private NewsBusiness newsBusiness;
    public FlsFrame frame;
    /**
     * Kept weakly so that this box does not hold the host alive; onDestroy only unregisters if the
     * host can still be reached.
     */
    private WeakReference<BoxHost> handlerRef;

    /**
     * Registered with the host in load. It forwards page resume and stop to the frame and does
     * nothing while no frame exists.
     */
    private ResumeStopListener pauseStopListener = new ResumeStopListener2() {

        @Override
        public void onResume() {
            if (frame != null) {
                frame.onResume();
            }
        }

        @Override
        public void onStop() {
            if (frame != null) {
                frame.onStop();
            }
        }
    };

    @Override
    public boolean load(double x, double y, double width, double height, BoxHost handler, BoxModel model) {
        // When the base load fails, no frame is created and no request is sent.
        if (!super.load(x, y, width, height, handler, model)) {
            return false;
        }

        frame = (FlsFrame) LayoutInflater.from(handler.getContext()).inflate(R2.Layout.jhs_item_fulishe,
                null);
        this.boxView = frame;
        // The frame is configured from the box data before the request, so it has content even if
        // the news request never succeeds.
        frame.initViewByConfig(this.dataMap);
        loadFulishe();
        // The host stores this listener because it is a ResumeStopListener2; addListener ignores
        // other kinds.
        handler.addListener(pauseStopListener);
        handlerRef = new WeakReference<BoxHost>(handler);
        return true;
    }

    private void loadFulishe() {
        // Only onSuccess acts. Errors and exceptions are ignored, so the frame keeps its
        // config-only content.
        this.getNewsBusiness().getFulishe(new INetListener() {

            @Override
            public void onUIBefore(int rt, Object reqContext) throws GenericException {
            }

            @Override
            public void onException(int rt, Object reqContext, GenericException e) {

            }

            @Override
            public void onSuccess(int rt, MtopResponse response, BaseOutDo baseOutDo, Object reqContext) throws GenericException {
                // 收到返回数据
                if (handler != null && handler.getContext() != null) {
                    // The response body is cast to NewsMo. This runs only while the host and its
                    // context are still present.
                    NewsMo newsMo = (NewsMo) baseOutDo.getData();
                    setNewsData(newsMo);
                }

            }

            @Override
            public void onError(int rt, MtopResponse response, Object reqContext) throws GenericException {

            }

            @Override
            public void onUITaskEnd(int rt, Object reqContext) throws GenericException {

            }
        });
    }

    public void setNewsData(NewsMo newsMo) {
        // A Java cast of null yields null, so casting before the check is harmless; setData is
        // called only when a view exists.
        FlsFrame frame = (FlsFrame)this.boxView;
        if (this.boxView != null) {
            frame.setData(newsMo);
        }
    }

    private NewsBusiness getNewsBusiness() {
        if (this.newsBusiness == null) {
            // Uses the host's context, so this must run after load has set handler.
            this.newsBusiness = new NewsBusiness(this.handler.getContext(), null);
        }
        return this.newsBusiness;
    }

    @Override
    public void onDestroy() {
        // Pending news requests are cancelled first, so a late onSuccess does not reach a
        // destroyed frame.
        if (newsBusiness != null) {
            newsBusiness.destroyAllRequest();
            newsBusiness = null;
        }
        if (this.boxView != null) {
            FlsFrame frame = (FlsFrame)this.boxView;
            frame.onDestory();
        }
        BoxHost handler = null;
        if (handlerRef != null) {
            handler = handlerRef.get();
        }
        if (handler != null) {
            handler.removeListener(pauseStopListener);
        }
        handlerRef = null;
        // The base teardown runs last, after this box has released its own request helper, frame
        // and host listener.
        super.onDestroy();
    }
}
