/*
 * Supplies the Bundle to hand a page, looked up by the page's class.
 */
package android.taobao.scrollpage;

import android.os.Bundle;

public interface IPageDataProvider {
    /**
     * 获取对应某个页面的Bundle数据
     */
    public Bundle getPageBundle(Class<?> pageClass);
}
