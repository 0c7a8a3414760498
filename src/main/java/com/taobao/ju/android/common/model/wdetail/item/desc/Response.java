/*
 * Holds the payload of the item-detail image API, which getData returns unchanged.
 */
package com.taobao.ju.android.common.model.wdetail.item.desc;

import com.taobao.ju.android.common.model.BaseNetResponse;

import java.util.ArrayList;

/**
 * 详情图片API
 */
public class Response extends BaseNetResponse {
    public ResponseWarp data;

    @Override
    public ResponseWarp getData() {
        return data;
    }

    /**
     * Nested payload type holding two string lists, images and pages, filled by whatever parses
     * the response.
     */
    public static class ResponseWarp {
        public ArrayList<String> images;
        public ArrayList<String> pages;
    }

}
