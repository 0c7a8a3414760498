/*
 * Holds a result; the data constructor sets success only for non-null data.
 */
package com.taobao.update.datasource;

public class DataResult<T> {
    public boolean success;
    public T data;

    public DataResult(T data) {
        this.success = data != null;
        this.data = data;
    }

    public DataResult() {
    }

}
