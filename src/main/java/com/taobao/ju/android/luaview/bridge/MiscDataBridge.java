/*
 * Lets Lua scripts read one server-delivered misc data entry by group name and key. getData builds
 * a single request and fetches it in the background through MiscDataManager, then hands the result
 * to the Lua onResult function. When onChanged is given, the same request object is also
 * registered with MyProfileDataProvider, so later changes with a matching compound key reach
 * onChanged. Both callbacks go through transferToLua, so Lua always receives the same table shape.
 */
package com.taobao.ju.android.luaview.bridge;

import com.taobao.ju.android.core.JuAppContext;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.miscdata.MyProfileDataProvider;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscDataRequest;
import com.taobao.luaview.scriptbundle.asynctask.SimpleTask2;
import com.taobao.luaview.util.JsonUtil;
import com.taobao.luaview.util.LuaUtil;

import java.util.HashMap;
import java.util.Map;

import org.luaj.vm2.LuaValue;

/**
 * 服务端调度数据 bridge
 */
public class MiscDataBridge {

    /**
     * 获取服务端调度数据
     * data 包含 groupName, dataKey, dataValue
     * onResult 获取数据回调
     * onChanged 数据变化回调
     */
    public void getData(String groupName, String dateKey, final LuaValue onResult, final LuaValue onChanged) {
        // This one request instance is used for both the fetch and the listener registration, so
        // the change filter compares against exactly what was fetched.
        final MiscDataRequest request = new MiscDataRequest(groupName, dateKey, null);
        new SimpleTask2<MiscDataRequest, MiscData>() {
            @Override
            protected MiscData doInBackground(MiscDataRequest... params) {
                MiscDataRequest param = null;
                if (params != null && params.length > 0) {
                    param = params[0];
                }
                // With no request parameter the result is null, and onResult is then called with
                // an empty table rather than skipped.
                return param != null ? MiscDataManager.getInstance(JuAppContext.getApplication()).getMiscdataSync(param, false) : null;
            }

            @Override
            protected void onPostExecute(MiscData miscData) {
                super.onPostExecute(miscData);
                // This runs even when miscData is null, so Lua always gets exactly one onResult
                // call per getData.
                transferToLua(miscData, onResult);
            }
        }.executeInPool(request);

        //注册数据监听
        if (onChanged != null) {
            MyProfileDataProvider.registerMiscDataChangedListener(request, new MiscDataChangedListener() {
                @Override
                public void onMiscDataChanged(MiscDataRequest changedRequest, MiscData miscData) {
                    /*
                        data changed callback is skipped when:
                        1. null == request | changedRequest
                        2. different of request and changedRequest
                     */
                    if (null == request || null == changedRequest || !request.compoundKey().equals(changedRequest.compoundKey())) {
                        // Changes for every other group and key pair also arrive at this listener;
                        // the compound key comparison drops them so onChanged fires only for this
                        // request.
                        return;
                    }

                    transferToLua(miscData, onChanged);
                }
            });
        }
    }

    //将数据转换成lua，便于callFunction
    public void transferToLua(MiscData miscData, LuaValue function) {
        // If toLuaTable throws, entries already put stay in the map, so Lua can receive groupName
        // and dataKey with no dataValue.
        Map map = new HashMap();
        if (miscData != null) {
            try {
                map.put("groupName", miscData.groupName);
                map.put("dataKey", miscData.dataKey);
                map.put("dataValue", JsonUtil.toLuaTable(miscData.dataValue));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The function is called even for a null miscData, with an empty table as its only
        // argument.
        LuaUtil.callFunction(function, LuaUtil.toLuaValue(map));
    }
}
