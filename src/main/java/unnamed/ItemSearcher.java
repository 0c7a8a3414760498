/*
 * Wraps OptionItemBusiness to request search results page by page, and keeps a page number that
 * callers read, set and advance.
 */
package unnamed;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import android.content.Context;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionItemBusiness;

public class ItemSearcher {
    protected int pageSize = 20;
    protected int currentPage = 1;

    private Context context;
    private IBusinessListener listener;
    private final String requestTag = "SEARCH_REQUEST_TAG";
    protected OptionItemBusiness business;

    public ItemSearcher(Context context, IBusinessListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The page sent is the currentPage argument, which shadows the field, so nextPage has no
     * effect here unless the caller passes getCurrentPage().
     */
    public void search(String mWord, String sortType, String priceType, int currentPage, String mCityName, INetListener netListener) {
        ensureBusiness().getOptionItems("7002", "itemType:0;includeForecast:true", mWord, sortType, priceType, mCityName, currentPage, pageSize, requestTag, netListener);
    }

    /**
     * Created on the first search with the context and listener given to the constructor, then
     * reused for later requests.
     */
    private OptionItemBusiness ensureBusiness() {
        if (business == null) {
            business = new OptionItemBusiness(context, listener);
        }
        return business;
    }

    /**
     * Only advances the counter; it does not start a request.
     */
    public void nextPage() {
        currentPage++;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int mCurrPage) {
        currentPage = mCurrPage;
    }

}
