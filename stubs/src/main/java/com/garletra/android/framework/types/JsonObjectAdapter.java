// Stand-in for the FIDO client core's JSON setup (com.garletra.android.framework.types, not in the tree): a Gson
// builder for its envelopes.
package com.garletra.android.framework.types;

public class JsonObjectAdapter {
    public static com.google.gson.GsonBuilder GsonBuilder() {
        return new com.google.gson.GsonBuilder();
    }
}
