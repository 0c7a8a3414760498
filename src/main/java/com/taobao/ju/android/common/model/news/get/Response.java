/*
 * News response; getData returns the NewsMo field, which stays null if never set.
 */
package com.taobao.ju.android.common.model.news.get;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * 新闻接口
 * 
 * 
 */
public class Response extends BaseNetResponse {
    public NewsMo data;

    @Override
    public Object getData() {
        return data;
    }
}
