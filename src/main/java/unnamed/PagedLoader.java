/*
 * Holds paging settings of 20 items per page and page 1 as the start, together with the context
 * and business listener given to the constructor. An inner holder exposes a network listener whose
 * callbacks all return without doing anything.
 */
package unnamed;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Holds paging defaults of 20 items per page starting at page 1.
 */
public class PagedLoader<T> {

    /**
     * Protected, so subclasses can change the page size and the current page after construction;
     * page numbering starts at 1.
     */
    protected int pageSize = 20;
    protected int currentPage = 1;
    private Context context;
    private IBusinessListener listener;

    public PagedLoader(Context context, IBusinessListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Inner, non-static class, so it needs a PagedLoader instance. Its listener ignores every
     * callback and argument.
     */
    public class ListenerHolder {
        /**
         * Each ListenerHolder instance creates its own listener. A request reported to it changes
         * no state.
         */
        public INetListener netListener = new INetListener() {
            @Override
            public void onUIBefore(int i, Object o) throws GenericException {
            }

            @Override
            public void onException(int i, Object o, GenericException e) {
            }

            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o)
                    throws GenericException {
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) throws GenericException {
            }

            @Override
            public void onUITaskEnd(int i, Object o) throws GenericException {
            }
        };
    }
}
