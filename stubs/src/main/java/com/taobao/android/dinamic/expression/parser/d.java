// Stand-in for the Dinamic template engine (a renderer, not in the tree; see b): the data path parser: reads a path such as
// "items[2].title" or "$.a.b" from maps and lists (JSON objects and arrays); null where the path leads nowhere.
package com.taobao.android.dinamic.expression.parser;

import java.util.List;
import java.util.Map;

public class d extends a {

    @Override
    public Object parser(String args, com.taobao.android.dinamic.a.a context) {
        return context == null ? null : parser(args, context.getCurrentData());
    }

    public Object parser(String path, Object data) {
        if (path == null) {
            return null;
        }
        String p = path.trim();
        if (p.startsWith("$")) {
            p = p.substring(1);
        }
        Object current = data;
        for (String part : p.split("\\.")) {
            if (part.isEmpty()) {
                continue;
            }
            String name = part;
            int bracket = part.indexOf('[');
            if (bracket >= 0) {
                name = part.substring(0, bracket);
            }
            if (!name.isEmpty()) {
                current = current instanceof Map ? ((Map<?, ?>) current).get(name) : null;
            }
            while (current != null && bracket >= 0) {
                int close = part.indexOf(']', bracket);
                if (close < 0) {
                    return null;
                }
                int index;
                try {
                    index = Integer.parseInt(part.substring(bracket + 1, close).trim());
                } catch (NumberFormatException e) {
                    return null;
                }
                current = current instanceof List && index >= 0 && index < ((List<?>) current).size()
                        ? ((List<?>) current).get(index) : null;
                bracket = part.indexOf('[', close);
            }
            if (current == null) {
                return null;
            }
        }
        return current;
    }
}
