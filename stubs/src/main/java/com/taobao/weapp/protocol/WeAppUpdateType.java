package com.taobao.weapp.protocol;

/** Stand-in for the WeApp SDK's WeAppUpdateType (not in the first commit): what a component library update asks for. */
public enum WeAppUpdateType {
    UPDATE_LIBRARY, UPDATE_SINGLE_COMPONENT;

    /** A protocol's update type asks for the whole component library when it names UPDATE_LIBRARY. */
    public static boolean isUpdateLibrary(String type) {
        return UPDATE_LIBRARY.name().equalsIgnoreCase(type);
    }
}
