package com.taobao.weapp.data.db;

/** Stand-in for the WeApp SDK's DBResultItem (not in the first commit): a row of the key-value table of the engine. */
public class DBResultItem {
    private long id;
    private String key;
    private String value;
    private String verify;
    private String bizType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}
