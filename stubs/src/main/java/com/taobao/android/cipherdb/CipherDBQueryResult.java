// Stand-in for the encrypted database's query result (the maker's SDK, not in the tree): the error, or the rows.
package com.taobao.android.cipherdb;

public class CipherDBQueryResult {

    public final CipherDBError error;
    public final CipherResultSet resultSet;

    public CipherDBQueryResult(CipherDBError error, CipherResultSet resultSet) {
        this.error = error;
        this.resultSet = resultSet;
    }
}
