// Stand-in for the encrypted database's error (the maker's SDK, not in the tree): a code and its message.
package com.taobao.android.cipherdb;

public class CipherDBError {

    public final int errorCode;
    public final String errorMsg;

    public CipherDBError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
