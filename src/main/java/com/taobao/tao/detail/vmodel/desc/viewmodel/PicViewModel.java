/*
 * Picture view model that takes picUrl and an optional size JSON object from its component
 * parameters at construction; setData ignores bound data.
 */
package com.taobao.tao.detail.vmodel.desc.viewmodel;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;
import com.taobao.tao.detail.vmodel.base.ContainerViewModel;
import com.taobao.verify.Verifier;

public class PicViewModel extends ContainerViewModel {
    public String picUrl;
    public int width, height;

    public PicViewModel(ComponentVO component) {
        super(component);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.picUrl = this.params.get("picUrl");
        // Unlike PicListViewModel, size is parsed whether or not a URL is present. Bad JSON, or a
        // missing or non-numeric width or height, is swallowed.
        try {
            String size = this.params.get("size");
            if (!TextUtils.isEmpty(size)) {
                JSONObject jo = JSON.parseObject(size);
                if (jo != null && !jo.isEmpty()) {
                    // {"width":"640","height":"480"} gives 640 by 480. A missing height key throws
                    // after width has already been set, leaving height 0.
                    width = Integer.parseInt(jo.getString("width"));
                    height = Integer.parseInt(jo.getString("height"));
                }
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public int getViewModelType() {
        return 35017;
    }

    @Override
    public void setData(BaseComponentData data) {
    }
}
