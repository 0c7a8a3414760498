package unnamed;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import com.taobao.ju.android.common.model.option.get.Request;

/**
 * The life list's requests and its paging: the life deals of the city (mtop.ju.optionitem.get on
 * the life platform), a page at a time.
 */
public class BusinessManager {

    public static final int DEF_PAGE_SIZE = 20;

    private final OptionItemBusiness mOptionItemBusiness;
    private int mCurrentPage = 1;

    public BusinessManager(Context context, IBusinessListener listener) {
        mOptionItemBusiness = new OptionItemBusiness(context, listener);
    }

    public void requestLifeItems(String optStr, int page, String city, String sort, String reverses,
                                 boolean refresh, Object context, INetListener listener) {
        mOptionItemBusiness.getOptionItems(Request.OptionType.Life.platformId, optStr, page, DEF_PAGE_SIZE,
                city, sort, reverses, null, context, listener);
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void setCurrentPage(int page) {
        mCurrentPage = page;
    }

    public void nextPage() {
        mCurrentPage++;
    }
}
