/*
 * Cacheable request model for the option-get API. OptionType maps each named list to the
 * platformId string sent in the request. getCacheKey builds the cache key from the API fields and
 * the paging fields.
 */
package api.mtop.ju.model.option.get;

import com.taobao.jusdk.base.model.BaseNetRequest;
import com.taobao.jusdk.base.mtopWrapper.CachableRequest;

public class Request extends BaseNetRequest implements CachableRequest {
    public String API_NAME      = "mtop.ju.option.get";
    public String VERSION       = "1.0";
    public boolean NEED_ECODE   = false;
    public boolean NEED_SESSION = false;

    public static enum OptionType {
        Today("4013"), // 今日特卖
        TodayAll("4008"), // 今日推荐
        Brand ("1300"), // 品牌列表
        JuMingPin("1013"),// 聚名品
        ZhengDianJu("1045"),//整点聚
        Jutou("4012"),//聚投
        Life("2004"), //生活志
        ZaoWanShi("6001"), //早晚市
        SellerGoods("2006"); //商家详情

        private String platformId;

        private OptionType(String platformId) {
        	this.platformId = platformId;
        }

        public String getplatformId() {
			return platformId;
		}
    };
    public String platformId;
    public String optStr;
    public int    currentPage;
    public int    pageSize;

    @Override
    public String getCacheKey() {
        // Fields are joined with no separator and nulls print as "null": for example platformId
        // "4013", optStr null, page 1 and size 20 give "mtop.ju.option.get1.04013null120".
        String key = API_NAME + VERSION + platformId + optStr + currentPage + pageSize;
        return key;
    }
}
