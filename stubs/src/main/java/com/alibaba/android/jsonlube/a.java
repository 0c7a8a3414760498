// Stand-in for JsonLube's entry (com.alibaba.android.jsonlube, its short name): a bean is read by the parser class that
// JsonLube generated beside it (Bean_JsonLubeParser.parse, held in the tree).
package com.alibaba.android.jsonlube;

import org.json.JSONObject;

public class a {
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(JSONObject json, Class<T> clazz) throws JsonLubeParseException {
        if (json == null) {
            return null;
        }
        try {
            Class<?> parser = Class.forName(clazz.getName() + "_JsonLubeParser");
            return (T) parser.getMethod("parse", JSONObject.class).invoke(null, json);
        } catch (Exception e) {
            throw new JsonLubeParseException(e);
        }
    }
}
