// Stand-in for the search result's key-info answer (com.tmall.wireless.module.search.dataobject.srpshowDetail, in no part): an
// item's key information (mtop.tmall.search.itemSRPDetail): its pictures and videos and the extra area (rated
// aspects, a try report, the seller's selling point), as the key-info panel reads them.
package com.tmall.wireless.module.search.dataobject.srpshowDetail;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class SRPShowDetail implements Serializable {
    @JSONField(name = "majorAreas")
    public List<MajorAreasBean> majorAreasBeen;
    @JSONField(name = "extendArea")
    public ExtendArea extendArea;

    public static class ExtendArea implements Serializable {
        @JSONField(name = "structuredRates")
        public List<StructuredRates> structuredRates;
        @JSONField(name = "tryReport")
        public TryReport tryReport;
        @JSONField(name = "sellerPoint")
        public SellerPoint sellerPoint;
    }
}
