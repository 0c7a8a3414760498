// Stand-in for the AliVfsDB SDK's result set (the maker's SDK, not in the tree): the rows of a query's DbResult, over
// the encrypted database's cursor; its engine (DbTask, DBHandler's other generation) is not built, so nothing makes one.
package com.taobao.android.alivfsdb;

import com.taobao.android.cipherdb.CipherDBCursor;

public class DbResultSet {

    public final CipherDBCursor cursor;

    public DbResultSet(CipherDBCursor cursor) {
        this.cursor = cursor;
    }
}
