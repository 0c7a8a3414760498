/*
 * Cache rule that accepts a request when its host contains any white-list entry, unless the url,
 * from the host onward, contains a black-list entry.
 */
package com.taobao.ju.android.common.web;

public class PrefixWebCacheRule extends WebCacheRule {
    //黑名单
    public String[] blackList;
    //白名单
    public String[] prefixList;

    public static PrefixWebCacheRule createPrefixWebCacheRule(String[] blackList, String[] prefixList) {
        PrefixWebCacheRule rule = new PrefixWebCacheRule();
        rule.blackList = blackList;
        rule.prefixList = prefixList;
        return rule;
    }

    @Override
    public boolean shouldCache(String host, String url) {
        boolean result = false;
        //判断url
        if (url != null && prefixList != null && host != null) {
            //检测url是否在黑名单中
            if (blackList != null) {
                //检测黑名单
                int index = url.indexOf(host);

                if (index != -1){
                    url = url.substring(index);
                }
                for (String black : blackList) {
                    if (url.contains(black)) {
                        return result;
                    }
                }
            }
            // Entries match anywhere in the host, not only at its start; a null host, url or white
            // list returns false.
            for (String prefix : prefixList) {
                if (host.contains(prefix)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
