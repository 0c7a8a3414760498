package com.tmall.wireless.module.search.xutils.userTrack;

import java.util.HashMap;

/**
 * Stand-in for the search module's string parameters (not in the first commit): the query
 * parameters of a url that the navigator builds, put in a chain.
 */
public class StrParams extends HashMap<String, String> {

    public static StrParams create() {
        return new StrParams();
    }

    public StrParams putParam(String key, String value) {
        put(key, value);
        return this;
    }
}
