/*
 * Network response whose getData hands back the page payload held in data.
 */
package com.taobao.ju.android.homepage.model.optionitem;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 *
 * http option item Response @Response
 */
public class Response extends BaseNetResponse {

    public ModelResponse data;

    @Override
    public Object getData() {
        return data;
    }

}
