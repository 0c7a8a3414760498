/*
 * Reads the prefetch settings from the config adapter under the "aliweex_link_component" group.
 * Each getter falls back to a hard-coded default when there is no adapter, the value is empty or
 * it fails to parse. The adapter is fetched from AliWeexRuntime once, in the constructor.
 * PrefetchInterceptor calls isSwitchOn on every request it handles.
 */
package com.alibaba.aliweex.adapter.module.prefetch;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.aliweex.AliWeexRuntime;
import com.alibaba.aliweex.IConfigAdapter;
import com.taobao.weex.utils.WXLogUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class RemoteConfigImpl implements IRemoteConfig {

    private IConfigAdapter configAdapter;

    RemoteConfigImpl() {
        // Captured once; if the runtime has no adapter yet, every getter returns its default for
        // the life of this object.
        configAdapter = AliWeexRuntime.getInstance().getConfigAdapter();
    }

    @Override
    public boolean isSwitchOn() {
        boolean result = true;
        if (configAdapter != null) {
            String switchStatus = configAdapter.getConfig("aliweex_link_component", "switch_status", "on");
            // Only a value that trims to "on", in any letter case, enables the switch: "ON " is
            // on, while "off" or an empty string is off.
            result = !TextUtils.isEmpty(switchStatus) && "on".equalsIgnoreCase(switchStatus.trim());
        }
        return result;
    }

    @Override
    public int getMaxCacheNum() {
        int result = 5;
        if (configAdapter != null) {
            String maxCacheNum = configAdapter.getConfig("aliweex_link_component", "max_cache_num", "5");
            if (!TextUtils.isEmpty(maxCacheNum)) {
                try {
                    // The value is trimmed first, so " 8 " gives 8, while "abc" is logged and 5 is
                    // kept; negative numbers are not rejected.
                    result = Integer.parseInt(maxCacheNum.trim());
                } catch (Exception ex) {
                    WXLogUtils.e("RemoteConfigImpl", ex.getMessage());
                }
            }
        }
        return result;
    }

    @Override
    public long getDelay() {
        long result = 1500;
        if (configAdapter != null) {
            String delayTime = configAdapter.getConfig("aliweex_link_component", "delay_time", "1500");
            if (!TextUtils.isEmpty(delayTime)) {
                try {
                    // The value is not trimmed here, so " 2000" fails to parse, is logged, and
                    // 1500 is kept.
                    result = Long.parseLong(delayTime);
                } catch (Exception ex) {
                    WXLogUtils.e("RemoteConfigImpl", ex.getMessage());
                }
            }
        }
        return result;
    }

    @Override
    @NonNull
    public List<String> getIgnoreParamsBlackList() {
        List<String> result;
        if (configAdapter == null) {
            result = Collections.emptyList();
        } else {
            String blackListString = configAdapter.getConfig("aliweex_link_component", "ignore_params_black_list", null);
            // A missing or empty key yields an empty list, so callers never receive null.
            if (TextUtils.isEmpty(blackListString)) {
                result = Collections.emptyList();
            } else {
                //黑名单数据格式：[params1,params2]，方括号内以逗号分隔各个元素
                try {
                    // For example, "[a,b]" gives "a" and "b", while "[]" fails the length check
                    // and gives an empty list. Elements are not trimmed, so "[a, b]" gives "a" and
                    // " b". Both Arrays.asList and Collections.emptyList return lists that cannot
                    // grow.
                    if (blackListString.startsWith("[") && blackListString.endsWith("]") && blackListString.length() > 2) {
                        String subString = blackListString.substring(1, blackListString.length() - 1);
                        String[] blackList = subString.split(",");
                        result = Arrays.asList(blackList);
                    } else {
                        result = Collections.emptyList();
                    }
                } catch (Exception ex) {
                    WXLogUtils.e("RemoteConfigImpl", ex.getMessage());
                    result = Collections.emptyList();
                }
            }
        }
        return result;
    }

}
