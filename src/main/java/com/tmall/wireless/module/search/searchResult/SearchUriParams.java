/*
 * Parses a search URI string into public fields for keyword, brand, promo tag, category, seller,
 * location, properties, price range, flags and guide tags. parse first re-encodes the query
 * through recodeQuery and recodePart, using the charset from TextEncodingDetector.decGBKorUTF8. It
 * then reads each field with Uri.getQueryParameter. The constructor is private, so parse is the
 * only way to get an instance. Fields whose parameter is absent stay null or false.
 */
package com.tmall.wireless.module.search.searchResult;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URLDecoder;

public class SearchUriParams {
    /**
     * Of the page-level names, parse reads only PAGE_SEARCH_GUIDETAGS and PAGE_SERACH_MANY_POINTS;
     * every other field it fills comes from a URI_ key.
     */
    public static final String PAGE_SEARCH_KEYWORD = "keyword";
    public static final String PAGE_SEARCH_SORT = "sort";
    public static final String PAGE_SEARCH_TYPE = "searchType";

    public static final String PAGE_SEARCH_CAT = "cat";
    public static final String PAGE_SEARCH_SELLER_ID = "sellerId";

    public static final String PAGE_SEARCH_NO_REGULATION = "noRegulation";
    public static final String PAGE_SEARCH_AUCTION_TAG = "auctionTag";
    public static final String PAGE_SEARCH_HINT = "searchHint";
    public static final String PAGE_SEARCH_BRAND_ID = "brandId";

    public static final String PAGE_SEARCH_LOC = "loc";
    public static final String PAGE_SEARCH_PROP = "prop";
    public static final String PAGE_SEARCH_STARTPRICE = "startPrice";
    public static final String PAGE_SEARCH_ENDPRICE = "endPrice";

    public static final String PAGE_SEARCH_POSTFEE = "postFee";
    public static final String PAGE_SEARCH_COMBO = "combo";

    public static final String PAGE_SEARCH_LIST_MODE = "listMode";
    public static final String PAGE_SEARCH_FROM_PAGE = "fromPage";
    public static final String PAGE_SEARCH_UNID = "unid";
    /**
     * 秒杀标识位
     */
    public static final String PAGE_SEARCH_MIAO_SHA = "miaoSha";

    public static final String PAGE_SERACH_MANY_POINTS="manyPoints";

    public static final String PAGE_SEARCH_GUIDETAGS = "guideTags";

    public static final String URI_KEYWORD_KEY = "q";
    public static final String URI_BRAND_KEY = "brand";
    public static final String URI_AUCTIONTAG_KEY = "auction_tag";
    public static final String URI_CAT_KEY = "cat";
    public static final String URI_SELLER_ID_KEY = "user_id";
    public static final String URI_SHOP_TYPE_KEY = "shop_type";
    public static final String URI_LOC_KEY = "loc";
    public static final String URI_USER_LOCATION_KEY = "userloc";
    public static final String URI_PROP_KEY = "prop";
    public static final String URI_POST_FEE_KEY = "post_fee";
    public static final String URI_COMBO_KEY = "combo";
    public static final String URI_START_PRICE_KEY = "start_price";
    public static final String URI_END_PRICE_KEY = "end_price";
    public static final String URI_VMARKET_KEY = "vmarket";
    public static final String URI_WWONLINE_KEY = "wwonline";
    public static final String URI_PROMO_KEY = "promo";
    public static final String URI_MANY_POINTS_KEY="many_points";
    public static final String URI_MIAO_SHA_KEY = "miaosha";


    public String keyword;
    public String brandId;
    public String auctionTag;
    public String categoryId;
    public String sellerId;
    public String loc;
    public String prop;
    public boolean postFee;
    public String combo;
    public String guideTags;
    public String userLoc;
    public String startPrice;
    public String endPrice;
    public String miaosha;
    public boolean manyPoints;



    private SearchUriParams() {

    }

    /**
     * Returns null for a null or empty query. It also returns null when re-encoding throws,
     * because the query is then blanked and no Uri is built.
     */
    public static SearchUriParams parse(String query) {
        SearchUriParams result = null;
        if (!TextUtils.isEmpty(query)) {
            try {
                // Each query name and value is decoded on its own with the detected charset and
                // re-encoded as UTF-8, so an encoded '&', '=' or '#' inside a value stays data.
                query = recodeQuery(query, com.tmall.wireless.charset.TextEncodingDetector.decGBKorUTF8(query));
            } catch (Exception e) {
                query = "";
                e.printStackTrace();
            }
        }

        Uri uri = null;
        if (!TextUtils.isEmpty(query)) {
            uri = Uri.parse(query);
        }

        if (uri != null) {
            result = new SearchUriParams();
            //搜索词
            result.keyword = uri.getQueryParameter(URI_KEYWORD_KEY);

            result.brandId = uri.getQueryParameter(URI_BRAND_KEY);

            String value = uri.getQueryParameter(URI_PROMO_KEY);
            // A non-empty promo parameter wins; otherwise auctionTag takes auction_tag, which may
            // itself be null.
            result.auctionTag = TextUtils.isEmpty(value) ? uri.getQueryParameter(URI_AUCTIONTAG_KEY) : value;

            //结果类目ID
            result.categoryId = uri.getQueryParameter(URI_CAT_KEY);

            //商家Id
            result.sellerId = uri.getQueryParameter(URI_SELLER_ID_KEY);

            //地区
            result.loc = uri.getQueryParameter(URI_LOC_KEY);


            //属性
            result.prop = uri.getQueryParameter(URI_PROP_KEY);

            //包邮
            int status = 0;
            try {
                // A missing or non-numeric post_fee makes parseInt throw, which leaves status at
                // 0; only the value -1 sets postFee to true.
                status = Integer.parseInt(uri.getQueryParameter(URI_POST_FEE_KEY));
            } catch (Exception e) {
            }
            result.postFee = status == -1;

            //最低价
            result.startPrice=uri.getQueryParameter(URI_START_PRICE_KEY);
            //最高价
            result.endPrice=uri.getQueryParameter(URI_END_PRICE_KEY);
            //秒杀
            result.miaosha = uri.getQueryParameter(URI_MIAO_SHA_KEY);
            //组合
            result.combo = uri.getQueryParameter(URI_COMBO_KEY);

            //搜索导航

            result.guideTags=uri.getQueryParameter(PAGE_SEARCH_GUIDETAGS);

            //多分面
            if(uri.getQueryParameter(PAGE_SERACH_MANY_POINTS)!=null){
                // If manyPoints is present at all, even empty, it decides and many_points is
                // ignored. The flag is true only for the exact text true.
                result.manyPoints="true".equals(uri.getQueryParameter(PAGE_SERACH_MANY_POINTS));
            }else{
                result.manyPoints = "true".equals(uri.getQueryParameter(URI_MANY_POINTS_KEY));
            }


        }

        return result;
    }

    private static String recodeQuery(String query, String charset) throws Exception {
        // Without a '?', start is 0 and the whole string up to any '#' is treated as the query.
        // The prefix through '?' and the fragment from '#' are copied unchanged.
        int start = query.indexOf('?') + 1;
        int end = query.indexOf('#', start);
        if (end < 0) {
            end = query.length();
        }
        StringBuilder sb = new StringBuilder(query.substring(0, start));
        // The -1 limit keeps empty pieces, so a&&b or a trailing '&' survives with the same number
        // of separators.
        String[] parts = query.substring(start, end).split("&", -1);
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append('&');
            }
            // Only the first '=' splits name from value, so in a=b=c the value b=c is re-encoded
            // as one piece, '=' included.
            int eq = parts[i].indexOf('=');
            if (eq < 0) {
                sb.append(recodePart(parts[i], charset));
            } else {
                sb.append(recodePart(parts[i].substring(0, eq), charset)).append('=')
                        .append(recodePart(parts[i].substring(eq + 1), charset));
            }
        }
        return sb.append(query.substring(end)).toString();
    }

    private static String recodePart(String part, String charset) throws Exception {
        // URLDecoder turns '+' into a space, and Uri.encode writes it back as %20. Example:
        // s?q=a+b&cat=5#top becomes s?q=a%20b&cat=5#top.
        return Uri.encode(URLDecoder.decode(part, charset));
    }
}
