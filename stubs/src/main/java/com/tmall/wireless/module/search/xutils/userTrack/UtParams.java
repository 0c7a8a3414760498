package com.tmall.wireless.module.search.xutils.userTrack;

import java.util.HashMap;

/**
 * Stand-in for the search module's tracking parameters (not in the first commit): the extra
 * arguments of a click or exposure event, handed to {@link TMSearchUtUtil}, put in a chain.
 */
public class UtParams extends HashMap<String, Object> {

    public static UtParams create() {
        return new UtParams();
    }

    public UtParams putUt(String key, Object value) {
        put(key, value);
        return this;
    }
}
