// Stand-in for the encrypted database's result set (the maker's SDK, not in the tree): the held cursor over a query's
// statement.
package com.taobao.android.cipherdb;

public class CipherResultSet extends CipherDBCursor {

    public CipherResultSet(long statementHandle) throws CipherDBException {
        super(statementHandle);
    }
}
