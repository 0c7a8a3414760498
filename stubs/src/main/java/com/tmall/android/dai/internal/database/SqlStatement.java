// Stand-in for the on-device AI SDK (com.tmall.android.dai.internal.database.SqlStatement).
package com.tmall.android.dai.internal.database;

public class SqlStatement {
}
