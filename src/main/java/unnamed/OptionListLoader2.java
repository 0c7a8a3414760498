package unnamed;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import android.content.Context;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.business.OptionItemBusiness;

/**
 * 将优选项和optStr结合到一起获取商品列表。
 */
public class OptionListLoader2 {
	/**
	 * 每页大小
	 */
	protected int pageSize = 20;
	/**
	 * 当前页
	 */
	protected int currentPage = 1;
	/**
	 * 回调监听
	 */
	private IBusinessListener listener;

	private Context context;

	protected OptionItemBusiness itemBusiness;
	protected OptionBusiness brandBusiness;

	public OptionListLoader2(Context c, IBusinessListener l) {
		context = c;
		listener = l;
	}

	/**
	 * 获取品牌列表
	 */
	public void loadOptionBrands(String optstr, INetListener listener) {
		// Always requests page 1 with size 1000, so one call covers at most 1000 brands. The
		// INetListener parameter, not the IBusinessListener field, is handed to the request.
		getBrandBusiness().getOptionBrand(optstr, 1, 1000, listener);
	}

	/**
	 * 按页获取商品列表
	 */
	public void loadOptionItems(String brandId, String optStr, int optIndex, Object reqContext,
			INetListener listener) {
		// Paging here comes from optIndex and pageSize, and currentPage is not passed.
		getItemBusiness().getOptionItems(brandId, optStr, optIndex, pageSize, reqContext,
				listener);
	}

	/**
	 * 获取创建商品列表业务类
	 */
	private OptionItemBusiness getItemBusiness() {
		// Built on first use with the context and IBusinessListener given to the constructor, then
		// reused.
		if (itemBusiness == null) {
			itemBusiness = new OptionItemBusiness(context, listener);
		}
		return itemBusiness;
	}

	/**
	 * 获取品牌业务类
	 */
	private OptionBusiness getBrandBusiness() {
		if (brandBusiness == null) {
			brandBusiness = new OptionBusiness(context, listener);
		}
		return brandBusiness;
	}

	/**
	 * 下一页
	 */
	public void nextPage() {
		// No upper bound is checked here.
		currentPage++;
	}

	/**
	 * 设置当前页。
	 */
	public void setCurrentPage(int mCurrPage) {
		this.currentPage = mCurrPage;
	}

	/**
	 * 获取当前页
	 */
	public int getCurrentPage() {
		return currentPage;
	}


}
