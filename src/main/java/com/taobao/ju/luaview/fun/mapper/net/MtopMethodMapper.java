/*
 * Exposes the mtop request userdata to Lua scripts. A numeric method index from the Lua binding is
 * mapped onto one of eight named operations, and each operation forwards to the matching UDMtop
 * getter, setter or action. Each property name acts as both getter and setter, and the setter is
 * chosen when a value follows the userdata in the call. Indexes outside this mapper's range fall
 * through to the base mapper.
 */
package com.taobao.ju.luaview.fun.mapper.net;

import com.taobao.ju.luaview.userdata.net.UDMtop;
import com.taobao.luaview.fun.base.BaseMethodMapper;
import com.taobao.luaview.fun.mapper.LuaViewLib;
import com.taobao.luaview.util.JsonUtil;
import com.taobao.luaview.util.LuaUtil;

import java.util.List;

import org.luaj.vm2.LuaFunction;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

/**
 * mtop的LuaMapper类
 */
@LuaViewLib
public class MtopMethodMapper<U extends UDMtop> extends BaseMethodMapper<U> {

    private static final String TAG = MtopMethodMapper.class.getSimpleName();

    /**
     * 当前mapper对应的Userdata所支持的方法列表
     */
    private static final String[] sMethods = new String[]{
            "params",
            "method",
            "version",
            "wua",
            "needSession",
            "callback",
            "request",
            "cancel",
    };

    @Override
    public List<String> getAllFunctionNames() {
        // Combines the base mapper's names with sMethods under this class's tag.
        return mergeFunctionNames(TAG, super.getAllFunctionNames(), sMethods);
    }

    @Override
    public Varargs invoke(int index, U userdata, Varargs args) {
        Varargs result;

        // Subtracting the base count turns the global index into a position in sMethods. For
        // example, with 10 base names, index 12 gives case 2 and calls version, while index 4
        // gives -6 and goes to the base mapper.
        switch (index - super.getAllFunctionNames().size()) {
            case 0: {
                //params	table	请求参数，使用luatable描述
                result = params(userdata, args);
                break;
            }
            case 1: {
                //method	String	1-需要	接口名称
                result = method(userdata, args);
                break;
            }
            case 2: {
                //version	String	1-需要	接口版本
                result = version(userdata, args);
                break;
            }
            case 3: {
                //wua	boolean	0-不需要	是否使用毫米盾
                result = wua(userdata, args);
                break;
            }
            case 4: {
                //needSession	boolean	0-不需要	是否需要登陆态
                result = needSession(userdata, args);
                break;
            }
            case 5: {
                //callback	function	1-需要	请求结果回调
                result = callback(userdata, args);
                break;
            }
            case 6: {
                //request	function	1-需要	发起mtop请求
                result = request(userdata, args);
                break;
            }
            case 7: {
                //cancel	function	1-需要	取消mtop请求
                result = cancel(userdata, args);
                break;
            }
            default:
                result = super.invoke(index, userdata, args);
                break;
        }
        return result;
    }

    /**
     * 设置请求参数
     */
    public LuaValue params(U userdata, Varargs args) {
        // Argument 1 is the userdata itself, so narg() above 1 means a value was supplied as
        // argument 2 and the call is a set. With no value, the call returns the current JSON
        // string of the request data.
        return args.narg() > 1 ? setParams(userdata, args) : getParams(userdata, args);
    }

    public LuaValue setParams(U userdata, Varargs args) {
        final LuaTable params = args.opttable(2, null);
        // The Lua table is serialised to a JSON string because the userdata stores request data as
        // a string; a nil argument 2 yields a null table here.
        final String paramsStr = JsonUtil.toString(params);
        return userdata.setParams(paramsStr);
    }

    public LuaValue getParams(U userdata, Varargs args) {
        return valueOf(userdata.getParams());
    }


    /**
     * 设置api名称
     */
    public LuaValue method(U userdata, Varargs args) {
        return args.narg() > 1 ? setMethod(userdata, args) : getMethod(userdata, args);
    }

    public LuaValue setMethod(U userdata, Varargs args) {
        // An explicit nil as argument 2 sets the api name to null.
        final String method = args.optjstring(2, null);
        return userdata.setMethod(method);
    }

    public LuaValue getMethod(U userdata, Varargs args) {
        return valueOf(userdata.getMethod());
    }

    /**
     * 设置api版本
     */
    public LuaValue version(U userdata, Varargs args) {
        return args.narg() > 1 ? setVersion(userdata, args) : getVersion(userdata, args);
    }

    public LuaValue setVersion(U userdata, Varargs args) {
        // A nil argument 2 falls back to version "1.0", unlike the nil handling in setMethod.
        final String version = args.optjstring(2, "1.0");
        return userdata.setVersion(version);
    }

    public LuaValue getVersion(U userdata, Varargs args) {
        return valueOf(userdata.getVersion());
    }

    /**
     * 设置毫米盾加密
     */
    public LuaValue wua(U userdata, Varargs args) {
        return args.narg() > 1 ? setUseWua(userdata, args) : isUseWua(userdata, args);
    }

    public LuaValue setUseWua(U userdata, Varargs args) {
        // Reads argument 2 as a boolean via LuaUtil; the flag is only consulted when request()
        // builds the call.
        final boolean useWua = LuaUtil.getBoolean(args, 2);
        return userdata.setUseWua(useWua);
    }

    public LuaValue isUseWua(U userdata, Varargs args) {
        return valueOf(userdata.isUseWua());
    }

    /**
     * 是否需要sid
     */
    public LuaValue needSession(U userdata, Varargs args) {
        return args.narg() > 1 ? setNeedSession(userdata, args) : isNeedSession(userdata, args);
    }

    public LuaValue setNeedSession(U userdata, Varargs args) {
        final boolean needSession = LuaUtil.getBoolean(args, 2);
        return userdata.setNeedSession(needSession);
    }

    public LuaValue isNeedSession(U userdata, Varargs args) {
        return valueOf(userdata.isNeedSession());
    }


    /**
     * 设置请求结果回调
     */
    public LuaValue callback(U userdata, Varargs args) {
        return args.narg() > 1 ? setCallback(userdata, args) : getCallback(userdata, args);
    }

    public LuaValue setCallback(U userdata, Varargs args) {
        // A nil argument 2 stores null as the callback.
        final LuaFunction callback = args.optfunction(2, null);
        return userdata.setCallback(callback);
    }

    public LuaValue getCallback(U userdata, Varargs args) {
        return userdata.getCallback();
    }

    /**
     * 发起请求
     */
    public LuaValue request(U userdata, Varargs args) {
        // Extra arguments are ignored. Request data, callback and flags must be set beforehand,
        // since the userdata reads them when the call is built.
        return userdata.request();
    }

    /**
     * 取消请求
     */
    public LuaValue cancel(U userdata, Varargs args) {
        // Cancels only the call started by the most recent request on this userdata; before any
        // request it does nothing.
        return userdata.cancel();
    }
}
