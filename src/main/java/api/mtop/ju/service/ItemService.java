/*
 * Builds item-query requests and sends them through the sendRequest and sendRequestSync methods
 * inherited from BaseBusiness. Most async methods fill an option-item Request with a platform id,
 * an optStr filter, paging and, in some overloads, city, sort, reverses and word. They tag each
 * request with a request-type constant so the listener can tell responses apart. The today, life
 * and life-channel helpers delegate to the long getOptionItems overload with a fixed platform id,
 * and the first two also fix paging and sort. The Sync methods return the response data directly,
 * cast to the type the caller expects.
 */
package api.mtop.ju.service;

import android.content.Context;

import api.mtop.ju.model.collection.CollectionData;
import api.mtop.ju.model.collection.MtopJuUserCollectionAllRequest;
import api.mtop.ju.model.collection.MtopJuUserCollectionAllResponse;
import api.mtop.ju.model.favorite.FavoriteData;
import api.mtop.ju.model.favorite.MtopJuUserFavoriteAllRequest;
import api.mtop.ju.model.favorite.MtopJuUserFavoriteAllResponse;
import api.mtop.ju.model.optionItem.get.OptionItemData;
import api.mtop.ju.model.recommend.items.RecommendItemsParam;

import com.taobao.jusdk.base.business.BaseBusiness;
import com.taobao.jusdk.base.business.IBusinessListener;
import com.taobao.jusdk.base.json.JsonUtils;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.model.JuItemSummary;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 获取商品接口
 *
 * 
 */
public class ItemService extends BaseBusiness {

    /**
     * Request type shared by getRecommendOptionItems and all three getOptionItems overloads, so
     * their responses arrive under the same code.
     */
    public static final int GET_OPTION_ITEMS = 901;

    /**
     * Request type used only by getShouCangItems.
     */
    public static final int GET_SHOUCANG_ITEMS = 902;
    
    /**
     * Request type used only by getZaoWanShiOptionItems, which otherwise builds the same request
     * as the short getOptionItems.
     */
    public static final int GET_ZAOWANSHI_ITEMS= 903;

    public ItemService(Context context, IBusinessListener listener) {
        super(context, listener);
    }

    /**
     * Sends to a caller-chosen API name at version 1.0 with a session and without ecode, and
     * parses the reply as an option-item Response.
     */
    public void getRecommendOptionItems(final String apiName, final int currentPage, final int pageSize, final Object cookie, final INetListener listener) {
        api.mtop.ju.model.configuable.Request request = new api.mtop.ju.model.configuable.Request();
        request.API_NAME = apiName;
        request.VERSION = "1.0";
        request.NEED_ECODE = false;
        request.NEED_SESSION = true;
        HashMap<String, String> params = new HashMap<String, String>();
        // The app marker and the JSON-encoded paging object travel as two entries of one parameter
        // map.
        params.put("app", "juAppHome");
        RecommendItemsParam morePramData = new RecommendItemsParam();
        // Paging goes inside the JSON as strings; for example currentPage 2 and pageSize 30 become
        // "2" and "30".
        morePramData.currentPage = String.valueOf(currentPage);
        morePramData.pageSize = String.valueOf(pageSize);
        params.put("param", JsonUtils.pojo2json(morePramData));
        // The map becomes the request's inner parameter set, so only these two keys are sent
        // beyond the fixed request settings.
        request._innerMap = params;
        sendRequest(GET_OPTION_ITEMS, request, cookie, listener, api.mtop.ju.model.optionItem.get.Response.class);

    }

    /**
     * Sends only platform, filter and paging, leaving city, sort, reverses and word unset.
     */
    public void getOptionItems(final String platformId,final String optStr, final int currentPage, final int pageSize, final Object cookie, final INetListener listener) {
        api.mtop.ju.model.optionItem.get.Request request = new api.mtop.ju.model.optionItem.get.Request();
        request.platformId = platformId;
        request.optStr=optStr;
        request.currentPage = currentPage;
        request.pageSize = pageSize;
        sendRequest(GET_OPTION_ITEMS, request, cookie, listener, api.mtop.ju.model.optionItem.get.Response.class);
    }
    
    public void getZaoWanShiOptionItems(final String platformId,final String optStr, final int currentPage, final int pageSize, final Object cookie, final INetListener listener) {
        api.mtop.ju.model.optionItem.get.Request request = new api.mtop.ju.model.optionItem.get.Request();
        request.platformId = platformId;
        request.optStr=optStr;
        request.currentPage = currentPage;
        request.pageSize = pageSize;
        sendRequest(GET_ZAOWANSHI_ITEMS, request, cookie, listener, api.mtop.ju.model.optionItem.get.Response.class);
    }
    
    
    

    /**
     * Full overload that also sets city, sort, reverses and word; callers pass null for any of
     * these they do not need.
     */
    public void getOptionItems(final String platformId,String optStr, final int currentPage, final int pageSize,final String city,String sort,String reverses,String word, final Object cookie, final INetListener listener) {
        api.mtop.ju.model.optionItem.get.Request request = new api.mtop.ju.model.optionItem.get.Request();
        request.platformId = platformId;
        request.optStr=optStr;
        request.currentPage = currentPage;
        request.pageSize = pageSize;
        request.city=city;
        request.sort=sort;
        request.reverses=reverses;
        request.word=word;
        sendRequest(GET_OPTION_ITEMS, request, cookie, listener, api.mtop.ju.model.optionItem.get.Response.class);

    }

    /**
     * Differs from the overload above in argument order, with word and city before the paging, and
     * it never sets sort or reverses.
     */
    public void getOptionItems(final String platformId,String optStr,String word,String city,final int currentPage,final int pageSize, final Object cookie, final INetListener listener) {
        api.mtop.ju.model.optionItem.get.Request request = new api.mtop.ju.model.optionItem.get.Request();
        request.platformId = platformId;
        request.optStr=optStr;
        request.word=word;
        request.city=city;
        request.currentPage = currentPage;
        request.pageSize = pageSize;
        sendRequest(GET_OPTION_ITEMS, request, cookie, listener, api.mtop.ju.model.optionItem.get.Response.class);
    }

    /**
     * Returns null when the id list is null or empty or when no data comes back; otherwise it
     * returns the response model list with null entries removed.
     */
    public ArrayList<JuItemSummary> getOptionItemsSync(final ArrayList<String> arrayItemIds) {
        ArrayList<JuItemSummary> arrayItems = null;
        if (arrayItemIds != null && arrayItemIds.size() > 0) {
            // Joins the ids with commas and no trailing comma; for example ["11","22"] gives
            // "itemIds:11,22;fetchForecast:true".
            String itemIds = "itemIds:";
            for (int i = 0; i < arrayItemIds.size(); i++) {
                itemIds += arrayItemIds.get(i) + (i == arrayItemIds.size() - 1 ? "" : ",");
            }
            String optStr = itemIds + ";fetchForecast:true";

            api.mtop.ju.model.optionItem.get.Request request = new api.mtop.ju.model.optionItem.get.Request();
            request.optStr = optStr;
            // Asks for results ordered by the given ids, ascending.
            request.sort = "ids";
            request.reverses = "up";
            // Blocks for the reply and casts its data to OptionItemData.
            OptionItemData item = (OptionItemData) sendRequestSync(request, api.mtop.ju.model.optionItem.get.Response.class);
            if (item != null) {
                arrayItems = item.model;
                if (arrayItems != null && arrayItems.size() > 0) {
                    // Removes nulls in place, stepping i back after each removal so the element
                    // shifted into slot i is checked too; for [a, null, null, b] the second null
                    // is caught this way.
                    for (int i = 0; i < arrayItems.size(); i++) {
                        if (arrayItems.get(i) == null) {
                            arrayItems.remove(i);
                            i--;
                        }
                    }
                }

            }
        }

        return arrayItems;
    }

    //发送 选项 今日相关 
    public void getTodayRetuiItems(INetListener listener) {
        // Filters on item type 1.
        String itemType="itemType:1";
 
        // Uses the TodayAll platform, page 0 with 30 items, an empty city, "default,distance" sort
        // ascending, and no word or cookie.
        getOptionItems(
        		api.mtop.ju.model.option.get.Request.OptionType.TodayAll.getplatformId(), 
               itemType, 
               0, 
               30,""
               , "default,distance", "up",null, null, listener);
    }

    /*
     生活 推荐
    */
    public void getLifeRetuiItems(String city ,boolean id ,INetListener listener) {
        // Same query as the today variant but on the Life platform and with the caller's city.
        String itemType="itemType:1";
        getOptionItems(
        		api.mtop.ju.model.option.get.Request.OptionType.Life.getplatformId(),
                itemType,
                0, 
                30,
                city, "default,distance",
                "up",
                null,
                null, listener);
    }

    //生活频道根据参数 获取商品
    public void getLifeOptionItems(final String optstr, final int currentPage,final int pageSize,String city,final String sort,final String reverses,boolean isrefresh, INetListener listener) {
        // Fixed Life platform; word and cookie are passed as null.
        getOptionItems(api.mtop.ju.model.option.get.Request.OptionType.Life.getplatformId(), optstr, currentPage, pageSize,city,sort,reverses,null,null, listener);
    }

    //获取收藏的商品
    public void getShouCangItems(Long queryType, INetListener listener) {
        // The query type is passed through unchanged, and this sendRequest call carries no cookie.
        MtopJuUserCollectionAllRequest request = new MtopJuUserCollectionAllRequest();
        request.setQueryType(queryType);
        sendRequest(GET_SHOUCANG_ITEMS, request, listener, MtopJuUserCollectionAllResponse.class);
    }

    /**
     * Blocks for the collection list and casts the reply data to CollectionData.
     */
    public CollectionData getShouCangCollectionItemsSync(Long queryType) {
        MtopJuUserCollectionAllRequest request = new MtopJuUserCollectionAllRequest();
        request.setQueryType(queryType);
        return (CollectionData) sendRequestSync(request, MtopJuUserCollectionAllResponse.class);
    }

    /**
     * Favorites counterpart of the collection call, cast to FavoriteData.
     */
    public FavoriteData getShouCangFavoriteItemsSync(Long queryType) {
        MtopJuUserFavoriteAllRequest request = new MtopJuUserFavoriteAllRequest();
        request.setQueryType(queryType);
        return (FavoriteData) sendRequestSync(request, MtopJuUserFavoriteAllResponse.class);
    }




}
