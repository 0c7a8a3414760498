/*
 * Issues network requests for option brands and option items through two business objects, each
 * created lazily on first use from the context and business listener given to the constructor.
 * Each call's own INetListener is passed straight through to its request, and the caller supplies
 * the page number. The currentPage counter is kept only for callers through nextPage, setPage and
 * getPage; the load methods never read it.
 */
package unnamed;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.business.OptionItemBusiness;

public class OptionListLoader {

    protected OptionBusiness optionBusiness;
    protected OptionItemBusiness itemBusiness;
    /**
     * Page size sent with every item request; brand requests use their own fixed values instead.
     */
    protected int pageSize = 20;
    protected int currentPage = 1;
    private Context context;
    private IBusinessListener listener;

    public OptionListLoader(Context context, IBusinessListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadBrands(String optString, INetListener listener) {
        // Always asks for page 1 with a size of 1000, so brands come back in one request with no
        // paging.
        getOptionBusiness().getOptionBrand(optString, 1, 1000, listener);
    }

    public void loadItems(String platformId, String optStr, int page, Object reqContext, INetListener listener) {
        getItemBusiness().getOptionItems(platformId, optStr, page, pageSize, reqContext, listener);
    }

    public void loadItemsRefresh(String platformId, String optStr, int page, boolean refresh, Object reqContext, INetListener listener) {
        getItemBusiness().getOptionItems(platformId, optStr, page, pageSize, refresh, reqContext, listener);
    }

    /**
     * Created once and then reused, so every item request shares one instance bound to the
     * constructor's listener.
     */
    private OptionItemBusiness getItemBusiness() {
        if (itemBusiness == null) {
            itemBusiness = new OptionItemBusiness(context, listener);
        }
        return itemBusiness;
    }

    /**
     * Same lazy, single-instance creation as the item business.
     */
    private OptionBusiness getOptionBusiness() {
        if (optionBusiness == null) {
            optionBusiness = new OptionBusiness(context, listener);
        }
        return optionBusiness;
    }

    public void nextPage() {
        currentPage++;
    }

    /**
     * No range check: zero, negative or any other value is stored as is.
     */
    public void setPage(int mCurrPage) {
        currentPage = mCurrPage;
    }

    public int getPage() {
        return currentPage;
    }
}
