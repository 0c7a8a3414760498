/*
 * Reply to the photo or manual-entry attempt to open a group; getData hands back the
 * JoinGroupCheckcode body unchanged, and toString embeds its text form.
 */
package com.taobao.ju.android.common.model.group.imagejoin;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.android.common.model.JoinGroupCheckcode;

/**
 * 拍照、手动输入 尝试开团
 */
public class Response extends BaseNetResponse {
    public JoinGroupCheckcode data;

    @Override
    public Object getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }
}
