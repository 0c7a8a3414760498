package unnamed;

import com.taobao.ju.android.common.nav.annotation.UIUrl;

/**
 * A screen's page url: the first route of its @UIUrl.
 */
public class PageUtil {

    public static String getPageUrl(Class<?> pageClass) {
        UIUrl uiUrl = pageClass.getAnnotation(UIUrl.class);
        return uiUrl == null || uiUrl.urls().length == 0 ? null : uiUrl.urls()[0];
    }
}
