// Stand-in for the encrypted database's update result (the maker's SDK, not in the tree): the error, null on success.
package com.taobao.android.cipherdb;

public class CipherDBUpdateResult {

    public final CipherDBError error;

    public CipherDBUpdateResult(CipherDBError error) {
        this.error = error;
    }
}
