/*
 * Mirrors the nested response shape: the top-level get response holds operation banners, which
 * hold a list of OperationTagMO.
 */
package api.top.taobao.banner.item.get;

import api.response.TopResponse;
import com.taobao.jusdk.model.banner.OperationTagMO;

import java.util.ArrayList;

public class Response extends TopResponse {
    public GetBannersResponse juwliserver_operationbanner_get_response;

    public static class Banners {
        public ArrayList<OperationTagMO> operation_banner;
    }

    public static class GetBannersResponse {
        public Banners operation_banners;
    }
}
