// Stand-in for the LuaView SDK's JsonUtil: converts Lua tables to JSON text and JSON to Lua tables.
package com.taobao.luaview.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.luaj.vm2.LuaInteger;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;

import java.util.Iterator;

public class JsonUtil {
    /** A table with keys 1..n becomes an array, any other table an object; nil gives null. */
    public static String toString(LuaValue value) {
        Object json = toJson(value);
        return json != null ? json.toString() : null;
    }

    private static Object toJson(LuaValue value) {
        if (value == null || value.isnil()) {
            return null;
        }
        if (value.istable()) {
            LuaTable table = value.checktable();
            LuaValue[] keys = table.keys();
            if (keys.length > 0 && table.length() == keys.length) {
                JSONArray array = new JSONArray();
                for (int i = 1; i <= keys.length; i++) {
                    array.put(toJson(table.get(i)));
                }
                return array;
            }
            JSONObject object = new JSONObject();
            try {
                for (LuaValue key : keys) {
                    object.put(key.tojstring(), toJson(table.get(key)));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return object;
        }
        if (value.isboolean()) {
            return value.toboolean();
        }
        if (value.type() == LuaValue.TNUMBER) {
            double number = value.todouble();
            return number == Math.rint(number) && Math.abs(number) < 1e15 ? (Object) (long) number : (Object) number;
        }
        return value.tojstring();
    }

    /** Objects and arrays become tables (arrays from index 1), JSON null becomes nil. */
    public static LuaValue toLuaTable(JSONObject json) {
        return toLua(json);
    }

    /** JSON text as a Lua value (objects and arrays as tables); text that does not parse gives nil. */
    public static LuaValue toLuaTable(String json) {
        try {
            return toLua(new org.json.JSONTokener(json).nextValue());
        } catch (JSONException e) {
            return LuaValue.NIL;
        }
    }

    private static LuaValue toLua(Object json) {
        if (json == null || json == JSONObject.NULL) {
            return LuaValue.NIL;
        }
        if (json instanceof JSONObject) {
            LuaTable table = new LuaTable();
            JSONObject object = (JSONObject) json;
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String key = it.next();
                table.set(key, toLua(object.opt(key)));
            }
            return table;
        }
        if (json instanceof JSONArray) {
            LuaTable table = new LuaTable();
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                table.set(i + 1, toLua(array.opt(i)));
            }
            return table;
        }
        if (json instanceof Boolean) {
            return LuaValue.valueOf((Boolean) json);
        }
        if (json instanceof Integer || json instanceof Long) {
            return LuaInteger.valueOf(((Number) json).longValue());
        }
        if (json instanceof Number) {
            return LuaValue.valueOf(((Number) json).doubleValue());
        }
        return LuaValue.valueOf(json.toString());
    }
}
