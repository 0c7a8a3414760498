// Stand-in for the Dinamic template engine (a renderer, not in the tree; see b): the registry of the custom event handlers
// and data parsers that an app adds; the engine renders no template, so nothing looks them up but the app itself.
package com.taobao.android.dinamic;

import com.taobao.android.dinamic.dinamic.a;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    private static final a_2 sCenter = new a_2();
    private final Map<String, a> eventHandlers = new HashMap<>();
    private final Map<String, com.taobao.android.dinamic.expression.parser.a> dataParsers = new HashMap<>();

    public static a_2 shareCenter() {
        return sCenter;
    }

    public synchronized void registerEventHandler(String name, a handler) {
        eventHandlers.put(name, handler);
    }

    public synchronized void registerDataParser(String name, com.taobao.android.dinamic.expression.parser.a parser) {
        dataParsers.put(name.toLowerCase(), parser);
    }

    public synchronized a getEventHandler(String name) {
        return eventHandlers.get(name);
    }

    public synchronized com.taobao.android.dinamic.expression.parser.a getDataParser(String name) {
        return dataParsers.get(name.toLowerCase());
    }
}
