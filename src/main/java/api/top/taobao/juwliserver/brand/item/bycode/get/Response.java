/*
 * Wraps a single Brand in ju_brand, nested under the brand item bycode get response field.
 */
package api.top.taobao.juwliserver.brand.item.bycode.get;

import api.response.TopResponse;
import com.taobao.jusdk.model.brand.Brand;

public class Response extends TopResponse {

    public BrandDetailResponse juwliserver_brand_item_bycode_get_response;

    public static class BrandDetailResponse {

        public Brand ju_brand;

    }

}
