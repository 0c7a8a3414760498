/*
 * Serves H5 combo resource requests from a local package cache and answers prefetch queries.
 * loadRequest passes config and whitelist gates, then asks the package repository for a cached
 * combo stream. On a miss it returns null and schedules a serial background workflow that builds
 * and caches the packages, so later requests for the same combo can hit. The prefetch methods
 * delegate to the assemble loader: isSupported decides eligibility and prefetchData starts the
 * data request.
 */
package com.alibaba.aliweex.hc.cache;

import android.content.Context;
import android.net.Uri;
import android.taobao.windvane.cache.WVCustomCacheHandler;
import android.text.TextUtils;

import com.alibaba.aliweex.IConfigAdapter;
import com.alibaba.aliweex.WeexConfigHolder;
import com.alibaba.aliweex.plugin.WorkFlow;
import com.taobao.weaver.prefetch.PrefetchDataCallback;
import com.taobao.weaver.prefetch.PrefetchHandler;
import com.taobao.weaver.prefetch.PrefetchType;

import java.io.InputStream;
import java.util.Map;
import java.util.Vector;

public class WeexCacheHandler implements WVCustomCacheHandler, PrefetchHandler {
  @Override
  public InputStream loadRequest(String[] key, String avgUrl, Map<String, String> requestMap, Map<String,String> headers) {
    InputStream inputStream;
    // Gates run in order: enable flag, referer whitelist, non-empty key list, group whitelist.
    // Each failure yields null.
    if (!isH5CacheEnabled()) {
      inputStream = null;
    } else if (!isRefererWhiteListed(headers)) {
      inputStream = null;
    } else if (key == null || key.length <= 0) {
      inputStream = null;
    } else {
      if (!isGroupWhiteListed(avgUrl)) {
        return null;
      }
      // The group is the URL prefix before the "??" combo separator, e.g. "/x/??mui/a.js,mui/b.js"
      // gives "/x/".
      String group = avgUrl.substring(0, avgUrl.indexOf("??"));
      // The cache key is derived from the whole combo URL, so a different key list gives a
      // different combo entry.
      String comboMd5 = Package.getMD5CacheKey(avgUrl);
      PackageRepository repository = PackageRepository.getInstance();
      inputStream = repository.loadComboStream(comboMd5, key, group);
      if (inputStream != null) {
        return inputStream;
      } else {
        // not cached yet: resolve the combo parts in the background and cache them
        Vector depInfos = new Vector();

        // The build step's resolved groups feed the cache step; this request itself still returns
        // null.
        WorkFlow.Work.make()
            .runOnSerialTask(3000)
            .next(new BuildPackagesAction(this,key, group, depInfos, comboMd5))
            .next(new CacheResourceAction(this))
            .flow();
      }
    }
    return inputStream;

  }

  @Override
  public com.taobao.weaver.prefetch.WMLPrefetchDecision isSupported(String s, Map<String, Object> map) {
    com.taobao.weaver.prefetch.WMLPrefetchDecision result = new com.taobao.weaver.prefetch.WMLPrefetchDecision();
    result.status = PrefetchType.NOT_SUPPORTED;
    // Only URLs the assemble loader accepts are marked supported. A non-empty wh_pid query
    // parameter then becomes the external key.
    boolean supported = AssembleLoader.getInstance().enableRequestAsyncData(s, true);
    if (supported) {
      Uri uri = Uri.parse(s);
      String externalKey = uri.getQueryParameter("wh_pid");
      if (!TextUtils.isEmpty(externalKey)) {
        result.externalKey = externalKey;
      }
      result.status = PrefetchType.SUPPORTED;
    }
    return result;
  }

  @Override
  public String prefetchData(String prefetchKey, Map<String, Object> map, final PrefetchDataCallback callback) {
    // Without an application or context nothing is requested, yet the key is still returned.
    if (WeexConfigHolder.getInstance().getApplication()==null){
      return prefetchKey;
    }
    Context context = WeexConfigHolder.getInstance().getContext();
    if(context!=null) {
      // The user agent comes from the map's "userAgent" entry. Success and error both reach the
      // given callback through wrappers.
      String ua = (String) map.get("userAgent");
      AssembleLoader.getInstance().requestAsyncData(context, true, prefetchKey, ua, new PrefetchSuccessCallback(this, callback), new PrefetchErrorCallback(this, callback));
    }
    return prefetchKey;
  }

  private boolean isGroupWhiteListed(String avgUrl){
    IConfigAdapter configAdapter = WeexConfigHolder.getInstance().getConfigAdapter();
    if (configAdapter != null) {
      // The whitelist is a comma-separated list of substrings; the URL matches if it contains any
      // entry, e.g. "/??mui/". Without a config adapter nothing matches.
      String config = configAdapter.getConfig("weex_async", "h5_res_group_white_list2", "/??mui/,/??pmod/,/mui/,/pmod/,/zebra-pages/");
      String[] groupKey = config.split(",");
      for (String key:groupKey){
        if (avgUrl.contains(key)){
          return true;
        }
      }
    }
    return false;
  }
  private boolean isH5CacheEnabled() {
    IConfigAdapter configAdapter = WeexConfigHolder.getInstance().getConfigAdapter();
    if (configAdapter != null) {
      // Caching is on only when the value equals exactly "true"; the default "false" keeps it off.
      String config = configAdapter.getConfig("weex_async", "h5_cache_enable2", "false");
      return "true".equals(config);
    }else{
      return false;
    }
  }
  private boolean isRefererWhiteListed(Map<String,String> headers){
    if (headers==null){
      return false;
    }
    String referer = headers.get("Referer");
    if(TextUtils.isEmpty(referer)){
      return false;
    }
    Uri uri = Uri.parse(referer);
    if (uri!=null){
      String host = uri.getHost();
      String path = uri.getPath();
      // Matching uses host plus path, without scheme or query: a Referer with host "h" and path
      // "/p" gives "h/p". The name must contain a configured entry.
      String fullName = host+path;
      if (!TextUtils.isEmpty(fullName)){
        IConfigAdapter configAdapter = WeexConfigHolder.getInstance().getConfigAdapter();
        if (configAdapter != null) {
          String config = configAdapter.getConfig("weex_async", "h5_res_referer_white_list", "pages.tmall.com/wow/a/act");
          String[] refererKey = config.split(",");
          for (String key:refererKey){
            if (fullName.contains(key)){
              return true;
            }
          }
        }
      }

    }
    return false;
  }
}
