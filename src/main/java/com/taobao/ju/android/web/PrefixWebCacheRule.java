/*
 * A cache rule that turns a URL down if the part from the host onward contains any blacklist
 * entry, and otherwise accepts it when the host contains any entry from the prefix list.
 */
package com.taobao.ju.android.web;

public class PrefixWebCacheRule extends WebCacheRule {

    public String[] prefixList;

    public String[] blackList;

    public static PrefixWebCacheRule createPrefixWebCacheRule(String[] blackList, String[] prefixList) {
        PrefixWebCacheRule rule = new PrefixWebCacheRule();
        rule.blackList = blackList;
        rule.prefixList = prefixList;
        return rule;
    }

    /**
     * With no prefix list, or a null url or host, nothing is cached.
     */
    public boolean shouldCache(String host, String url) {
        if (url == null || this.prefixList == null || host == null) {
            return false;
        }
        if (this.blackList != null) {
            int index = url.indexOf(host);
            if (index != -1) {
                url = url.substring(index);
            }
            for (String s : this.blackList) {
                if (url.contains(s)) {
                    return false;
                }
            }
        }

        for (String prefix : this.prefixList) {
            // Uses contains, not startsWith, so a prefix matching anywhere in the host counts.
            if (host.contains(prefix)) {
                return true;
            }
        }
        return false;
    }
}
