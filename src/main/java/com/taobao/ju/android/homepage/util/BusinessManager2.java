/*
 * Lets callers handle OptionBusiness results with small callback objects instead of a full
 * INetListener. A caller gets a NetListener from listener(), sets the callbacks it needs through
 * chained setters, and passes it to a request, which hands on its realListener. realListener
 * forwards each INetListener event to the matching callback when one is set, casting the untyped
 * data to T. The OptionBusiness is created on the first request and reused after that.
 */
package com.taobao.ju.android.homepage.util;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class BusinessManager2<T> {
    public static final int DEF_PAGE_SIZE = 20;

    protected OptionBusiness optionBusiness;

    protected int pageSize = DEF_PAGE_SIZE;
    protected int pageIndex = 1;

    private Context context;
    private IBusinessListener businessListener;


    public BusinessManager2(Context context, IBusinessListener businessListener) {
        this.context = context;
        this.businessListener = businessListener;
    }

    /**
     * Each call returns a new NetListener with no callbacks set.
     */
    public NetListener listener() {
        return new NetListener();
    }

    /**
     * Builds the OptionBusiness on first use, then requests brand options with fixed arguments 1
     * and 1000. Results arrive through the given listener's realListener.
     */
    public void getOptionBrand(String alwaysExpand, T param, NetListener listener) {
        if (optionBusiness == null) {
            optionBusiness = new OptionBusiness(context, businessListener);
        }
        optionBusiness.getOptionBrand(alwaysExpand, 1, 1000, listener.realListener);
    }


    /**
     * Inner, non-static class, so it is bound to a BusinessManager2 instance and shares its T.
     */
    public class NetListener {
        UIBeforeCallBack<T> beforeCallBack;
        ExceptionCallBack<T> exceptionCallBack;
        SuccessCallBack<T> successCallBack;
        ErrorCallBack<T> errorCallBack;
        UITaskEndCallBack<T> taskEndCallBack;

        /**
         * Each setter returns this so calls chain, for example listener().success(s).error(e).
         */
        public NetListener before(UIBeforeCallBack<T> beforeCallBack) {
            this.beforeCallBack = beforeCallBack;
            return this;
        }

        public NetListener exception(ExceptionCallBack<T> exceptionCallBack) {
            this.exceptionCallBack = exceptionCallBack;
            return this;
        }

        public NetListener success(SuccessCallBack<T> successCallBack) {
            this.successCallBack = successCallBack;
            return this;
        }

        public NetListener error(ErrorCallBack<T> errorCallBack) {
            this.errorCallBack = errorCallBack;
            return this;
        }

        public NetListener end(UITaskEndCallBack<T> taskEndCallBack) {
            this.taskEndCallBack = taskEndCallBack;
            return this;
        }

        /**
         * Created with the NetListener, but it reads the callback fields only when an event
         * arrives, so setters called after handing it to a request still apply to later events.
         */
        public INetListener realListener = new INetListener() {
            @Override
            public void onUIBefore(int requestType, Object data) throws GenericException {
                if (beforeCallBack != null) {
                    // The cast to T is unchecked because of erasure. Data of another type fails
                    // only where the callback uses it as T. An unset callback means the event is
                    // dropped.
                    beforeCallBack.onUIBefore(requestType, (T) data);
                }
            }

            @Override
            public void onException(int requestType, Object data, GenericException exception) {
                if (exceptionCallBack != null) {
                    exceptionCallBack.onException(requestType, (T) data, exception);
                }
            }

            @Override
            public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object data) throws GenericException {
                if (successCallBack != null) {
                    successCallBack.onSuccess(requestType, mtopResponse, baseOutDo, (T) data);
                }
            }

            @Override
            public void onError(int requestType, MtopResponse mtopResponse, Object data) throws GenericException {
                if (errorCallBack != null) {
                    errorCallBack.onError(requestType, mtopResponse, (T) data);
                }
            }

            @Override
            public void onUITaskEnd(int requestType, Object data) throws GenericException {
                if (taskEndCallBack != null) {
                    taskEndCallBack.onUITaskEnd(requestType, (T) data);
                }
            }
        };
    }

    ////////////////////////////////////// Callback  //////////////////////////////////////////////////

    public interface UIBeforeCallBack<L> {
        /**
         * Each callback type has its own parameter L; NetListener fixes it to the manager's T.
         */
        public void onUIBefore(int requestType, L data) throws GenericException;
    }

    public interface ExceptionCallBack<L> {
        public void onException(int requestType, L data, GenericException exception);
    }

    public interface SuccessCallBack<L> {
        public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, L data) throws GenericException;
    }

    public interface ErrorCallBack<L> {
        public void onError(int requestType, MtopResponse mtopResponse, L data);
    }

    public interface UITaskEndCallBack<L> {
        public void onUITaskEnd(int requestType, L data) throws GenericException;
    }

}
