/*
 * Turns a page URI into a SearchPageParams by reading filter values from its query string. The
 * query is first rebuilt, with each name and value decoded and then re-encoded, so
 * Uri.getQueryParameter sees uniform encoding. Blank or undecodable input yields null; otherwise a
 * new instance is returned, with missing keys left null or false. The query keys come from the
 * URI_ constants, except guideTags and the camelCase manyPoints key.
 */
package com.tmall.wireless.module.search.searchResult;

import android.net.Uri;
import android.text.TextUtils;

import com.tmall.wireless.charset.TextEncodingDetector;

import java.net.URLDecoder;

public class SearchPageParams {
  /**
   * Page-level key names; PAGE_SERACH_MANY_POINTS is also read straight from the URI by parse.
   */
  public static final String PAGE_SERACH_MANY_POINTS = "manyPoints";
  public static final String PAGE_SEARCH_UNID = "unid";
  public static final String PAGE_SEARCH_NO_REGULATION = "noRegulation";
  public static final String PAGE_SEARCH_KEYWORD = "keyword";
  public static final String PAGE_SEARCH_BRAND_ID = "brandId";
  public static final String PAGE_SEARCH_CAT = "cat";
  public static final String PAGE_SEARCH_AUCTION_TAG = "auctionTag";
  public static final String PAGE_SEARCH_SELLER_ID = "sellerId";
  public static final String PAGE_SEARCH_LOC = "loc";
  public static final String PAGE_SEARCH_PROP = "prop";
  public static final String PAGE_SEARCH_POSTFEE = "postFee";
  public static final String PAGE_SEARCH_STARTPRICE = "startPrice";
  public static final String PAGE_SEARCH_ENDPRICE = "endPrice";
  public static final String PAGE_SEARCH_MIAO_SHA = "miaoSha";
  public static final String PAGE_SEARCH_COMBO = "combo";
  public static final String PAGE_SEARCH_GUIDETAGS = "guideTags";
  public static final String PAGE_SEARCH_HINT = "searchHint";
  public static final String PAGE_SEARCH_SORT = "sort";
  public static final String PAGE_SEARCH_FROM_PAGE = "fromPage";
  public static final String PAGE_SEARCH_LIST_MODE = "listMode";
  public static final String PAGE_SEARCH_TYPE = "searchType";

  /**
   * Query names as they appear in the incoming URI; several differ from the PAGE_ name for the
   * same value, such as q versus keyword.
   */
  public static final String URI_KEYWORD_KEY = "q";
  public static final String URI_BRAND_KEY = "brand";
  public static final String URI_CAT_KEY = "cat";
  public static final String URI_PROMO_KEY = "promo";
  public static final String URI_AUCTIONTAG_KEY = "auction_tag";
  public static final String URI_SELLER_ID_KEY = "user_id";
  public static final String URI_LOC_KEY = "loc";
  public static final String URI_PROP_KEY = "prop";
  public static final String URI_POST_FEE_KEY = "post_fee";
  public static final String URI_START_PRICE_KEY = "start_price";
  public static final String URI_END_PRICE_KEY = "end_price";
  public static final String URI_MIAO_SHA_KEY = "miaosha";
  public static final String URI_VMARKET_KEY = "vmarket";
  public static final String URI_WWONLINE_KEY = "wwonline";
  public static final String URI_SHOP_TYPE_KEY = "shop_type";
  public static final String URI_USER_LOCATION_KEY = "userloc";
  public static final String URI_MANY_POINTS_KEY = "many_points";
  public static final String URI_COMBO_KEY = "combo";

  public String guideTags;
  public String keyword;
  public String miaosha;
  public String combo;
  public String brandId;
  public String auctionTag;
  public String categoryId;
  public String sellerId;
  public String loc;
  public String prop;
  /**
   * True only when post_fee parses to -1.
   */
  public boolean postFee;
  public String startPrice;
  public String endPrice;
  public boolean manyPoints;
  public String userLoc;

  /**
   * Returns a new instance even when the query holds none of the keys.
   */
  public static SearchPageParams parse(String pageUri) {
    if (!TextUtils.isEmpty(pageUri)) {
      try {
        // Each query name and value is URL-decoded after splitting, using the charset picked by
        // TextEncodingDetector.decGBKorUTF8. A failure blanks pageUri, so parse returns null.
        pageUri = reencodeQuery(pageUri, TextEncodingDetector.decGBKorUTF8(pageUri));
      } catch (Exception e) {
        pageUri = "";
        e.printStackTrace();
      }
    }
    Uri uri = !TextUtils.isEmpty(pageUri) ? Uri.parse(pageUri) : null;
    if (uri != null) {
      SearchPageParams params = new SearchPageParams();
      // For a repeated key, getQueryParameter returns the first value, decoded.
      params.keyword = uri.getQueryParameter(URI_KEYWORD_KEY);
      params.brandId = uri.getQueryParameter(URI_BRAND_KEY);
      String auctionTag = uri.getQueryParameter(URI_PROMO_KEY);
      // promo wins over auction_tag; auction_tag is read only when promo is missing or empty, so
      // promo=&auction_tag=x gives x.
      params.auctionTag = TextUtils.isEmpty(auctionTag) ? uri.getQueryParameter(URI_AUCTIONTAG_KEY) : auctionTag;
      params.categoryId = uri.getQueryParameter(URI_CAT_KEY);
      params.sellerId = uri.getQueryParameter(URI_SELLER_ID_KEY);
      params.loc = uri.getQueryParameter(URI_LOC_KEY);
      params.prop = uri.getQueryParameter(URI_PROP_KEY);
      String postFee = uri.getQueryParameter(URI_POST_FEE_KEY);
      boolean value = false;
      // parseInt throws on null or non-numeric text, which leaves value false; post_fee=1 also
      // gives false.
      try {
        value = -1 == Integer.parseInt(postFee);
      } catch (Exception e) {
      }
      params.postFee = value;
      params.startPrice = uri.getQueryParameter(URI_START_PRICE_KEY);
      params.endPrice = uri.getQueryParameter(URI_END_PRICE_KEY);
      params.miaosha = uri.getQueryParameter(URI_MIAO_SHA_KEY);
      params.combo = uri.getQueryParameter(URI_COMBO_KEY);
      params.guideTags = uri.getQueryParameter("guideTags");
      // The camelCase key takes precedence whenever it is present, even if its value is not true:
      // manyPoints=false&many_points=true gives false.
      if (uri.getQueryParameter(PAGE_SERACH_MANY_POINTS) != null) {
        params.manyPoints = "true".equals(uri.getQueryParameter(PAGE_SERACH_MANY_POINTS));
      } else {
        params.manyPoints = "true".equals(uri.getQueryParameter(URI_MANY_POINTS_KEY));
      }
      return params;
    }
    return null;
  }

  private SearchPageParams() {
  }

  /**
   * Rebuilds the URI with every part but the query kept. Each name and value is decoded with
   * charset and then re-encoded by Uri.Builder. A URI without a query is returned unchanged.
   */
  private static String reencodeQuery(String pageUri, String charset) throws Exception {
    Uri raw = Uri.parse(pageUri);
    String query = raw.getEncodedQuery();
    if (query == null) {
      return pageUri;
    }
    Uri.Builder builder = raw.buildUpon().clearQuery();
    // Empty pairs from doubled or trailing ampersands are skipped. A pair without = becomes a name
    // with an empty value, and only the first = splits, so a=b=c gives name a and value b=c.
    for (String pair : query.split("&")) {
      if (pair.length() == 0) {
        continue;
      }
      int eq = pair.indexOf('=');
      String name = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      // URLDecoder turns + into a space and throws on a malformed % escape or an unsupported
      // charset; the exception reaches parse, which blanks the URI.
      builder.appendQueryParameter(URLDecoder.decode(name, charset), URLDecoder.decode(value, charset));
    }
    return builder.build().toString();
  }
}
