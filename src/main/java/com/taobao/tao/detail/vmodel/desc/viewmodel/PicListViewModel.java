/*
 * Reads picture URLs and a size from component parameters at construction. picList is a JSON array
 * of strings and size is a JSON object with width and height. Any parsing failure is swallowed,
 * leaving an empty list or zero dimensions. setData ignores bound data.
 */
package com.taobao.tao.detail.vmodel.desc.viewmodel;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;
import com.taobao.tao.detail.util.JsonConverters;
import com.taobao.tao.detail.vmodel.base.ContainerViewModel;
import com.taobao.verify.Verifier;

import java.util.ArrayList;

public class PicListViewModel extends ContainerViewModel {
    /**
     * Never null. It stays empty if conversion fails, because addAll runs only after the whole
     * array has converted.
     */
    public ArrayList<String> picList;
    public int width, height;

    public PicListViewModel(ComponentVO component) {
        super(component);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.picList = new ArrayList<String>();
        String picListStr = this.params.get("picList");

        // Size is read only inside this check, so a size given without a picture list leaves width
        // and height at 0.
        if (!TextUtils.isEmpty(picListStr)) {
            try {
                this.picList.addAll(JsonConverters.convertJSONArray(
                        JSON.parseArray(picListStr), new PicListConverter(this)));
            } catch (Exception ignore) {
            }
            try {
                String size = this.params.get("size");
                if (!TextUtils.isEmpty(size)) {
                    JSONObject jo = JSON.parseObject(size);
                    if (jo != null && !jo.isEmpty()) {
                        // Width is set before height is parsed, so size
                        // {"width":"750","height":"x"} leaves width 750 and height 0. A missing
                        // key makes parseInt(null) throw, which is caught below.
                        width = Integer.parseInt(jo.getString("width"));
                        height = Integer.parseInt(jo.getString("height"));
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 35001;
    }

    @Override
    public void setData(BaseComponentData data) {
    }
}
