// Stand-in for the LuaView SDK's LuaUtil: conversions between Java values and luaj values, and callback calls.
package com.taobao.luaview.util;

import org.luaj.vm2.LuaFunction;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;

import java.util.Map;

public class LuaUtil {
    public static boolean isValid(LuaValue value) {
        return value != null && !value.isnil();
    }

    public static boolean isTable(LuaValue value) {
        return value != null && value.istable();
    }

    /** Calls a function; anything else is ignored. Java values are coerced. */
    public static Varargs callFunction(LuaValue fn, Object... args) {
        if (fn == null || !fn.isfunction()) {
            return LuaValue.NONE;
        }
        LuaValue[] values = new LuaValue[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = toLuaValue(args[i]);
        }
        return fn.invoke(values);
    }

    /** Maps become tables (recursively), LuaValues stay, other values are coerced; null is nil. */
    public static LuaValue toLuaValue(Object value) {
        if (value == null) {
            return LuaValue.NIL;
        }
        if (value instanceof LuaValue) {
            return (LuaValue) value;
        }
        if (value instanceof Map) {
            LuaTable table = new LuaTable();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                table.set(String.valueOf(e.getKey()), toLuaValue(e.getValue()));
            }
            return table;
        }
        return CoerceJavaToLua.coerce(value);
    }

    public static LuaValue toTable(Object value) {
        return toLuaValue(value);
    }

    public static LuaValue getValue(LuaValue table, String key) {
        return table != null && table.istable() ? table.get(key) : LuaValue.NIL;
    }

    public static String getString(LuaValue table, String key) {
        return getValue(table, key).optjstring(null);
    }

    /** The table at the 1-based position, or null. */
    public static LuaTable getTable(Varargs args, int position) {
        return args != null && args.arg(position).istable() ? args.arg(position).checktable() : null;
    }

    /** The function at the 1-based position, or null. */
    public static LuaFunction getFunction(Varargs args, int position) {
        return args != null && args.arg(position).isfunction() ? args.arg(position).checkfunction() : null;
    }

    /** The first boolean among the given 1-based positions, else the default. */
    public static boolean getBoolean(Varargs args, boolean defaultValue, int... positions) {
        if (args != null) {
            for (int p : positions) {
                if (args.arg(p).isboolean()) {
                    return args.arg(p).toboolean();
                }
            }
        }
        return defaultValue;
    }
}
