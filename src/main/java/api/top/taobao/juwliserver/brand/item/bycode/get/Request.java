/*
 * Requests one page of a brand's items by brand code, with the page size defaulting to
 * DEFAULT_SIZE, which is 20.
 */
package api.top.taobao.juwliserver.brand.item.bycode.get;

import com.taobao.jusdk.b.g;
import com.taobao.jusdk.c.b;

public class Request extends b {

    public static final int DEFAULT_SIZE = 20;

    public String brand_code;

    public int page_no;

    public int page_size = DEFAULT_SIZE;

    @Override
    public String getMethod() {
        return g.GetBrandDetail.q;
    }

    @Override
    public String getV() {
        return g.GetBrandDetail.o;
    }
}
