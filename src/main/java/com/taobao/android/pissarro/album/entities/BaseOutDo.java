/*
 * Abstract serializable base for response objects: it holds the api name, version and ret string
 * array shared by the responses and leaves getData to subclasses, which return their own payload
 * type.
 */
package com.taobao.android.pissarro.album.entities;

import java.io.Serializable;
import java.util.Arrays;

public abstract class BaseOutDo implements Serializable{

    private String api;
    private String version;
    private String[] ret;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    /**
     * getV and setV are the accessors for the version field.
     */
    public String getV() {
        return version;
    }

    public void setV(String v) {
        this.version = v;
    }

    public String[] getRet() {
        return ret;
    }

    public void setRet(String[] ret) {
        this.ret = ret;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the contents of ret, or "null" when it is unset.
        return "BaseOutDo [api=" + api + ", v=" + version + ", ret="
                + Arrays.toString(ret) + "]";
    }

    public abstract Object getData();

}
