/*
 * Cache rule holding white and black lists of strings. create stores the arrays as passed, and
 * either may be null.
 */
package unnamed;

public class PrefixWebCacheRule extends WebCacheRule {
    public String[] whiteList;
    public String[] blackList;

    public static PrefixWebCacheRule create(String[] blackList, String[] whiteList) {
        PrefixWebCacheRule instance = new PrefixWebCacheRule();
        instance.blackList = blackList;
        instance.whiteList = whiteList;
        return instance;
    }
}
