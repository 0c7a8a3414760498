/*
 * Wraps the parsed HudongResult in data. getData returns it as Object, and toString prints only
 * that field.
 */
package com.taobao.ju.android.interaction.network.mtop.model.hudongget;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {
    public Object getData(){
        return data;
    }
    public HudongResult data;

    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }
}
