/*
 * Description-page view model for a Weex template. onViewModelCreate reads the page url, a data
 * map and a config map from the mapping, and the config also supplies the display height. The
 * model counts as invalid until a non-empty url has been read.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;

import java.util.Map;

/**
 * 描述：Weex模板
 */
public class WeexViewModel extends DescViewModel {

    public String url;
    public Map<String, String> data;
    public Map<String, String> configs;
    /**
     * Stays 0 when the mapping has no config key, because the height is only set inside that
     * branch.
     */
    public int height;

    public WeexViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject mapping) {
        // weex url
        if (mapping.containsKey("url")) {
            url = mapping.getString("url");
        }

        // weex 数据
        if (mapping.containsKey("data")) {
            // Every data value is turned into its string form with String.valueOf, so numbers and
            // nested objects arrive as text.
            data = DetailModelUtils.convertJSONObject(mapping.getJSONObject("data"), new EntryConverter<String>() {
                @Override
                public String convert(Object value) {
                    return String.valueOf(value);
                }
            });
        }

        // weex 配置
        if (mapping.containsKey("config")) {
            configs = DetailModelUtils.convertJSONObject(mapping.getJSONObject("config"), new EntryConverter<String>() {
                @Override
                public String convert(Object value) {
                    return String.valueOf(value);
                }
            });

            try {
                // The height comes from the config's height entry and is scaled through
                // CommonUtils.getSize. If the entry is missing or not an integer, Integer.valueOf
                // throws and the catch falls back to getSize(100).
                height = Integer.valueOf(configs.get("height"));
                height = CommonUtils.getSize(height);
            } catch (Throwable t) {
                height = CommonUtils.getSize(100);
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 35034;
    }

    @Override
    public boolean isInValid() {
        // A null or empty url marks the model invalid, whatever data or config were read.
        return TextUtils.isEmpty(url);
    }
}
