/*
 * Wraps a native statement handle and walks its result rows, passing each call to CipherDBBridge
 * along with the handle and the threadSafe flag. Callers step with next() and read columns by
 * index or by name. Any Error thrown by the bridge sets the handle to 0, and the method returns a
 * fallback (false, 0, null or -1) instead of rethrowing.
 */
package com.taobao.android.cipherdb;

/**
 * 数据库游标类
 * 
 *
 */
public class CipherDBCursor {
	/**
	 * Handle of the native statement; 0 marks a cursor that has been closed or whose bridge call
	 * raised an Error.
	 */
	public long statementHandle = 0;
	/**
	 * Passed on every bridge call; it starts false and no method in this class changes it.
	 */
	boolean threadSafe = false;
	
	/**
	 * Column type codes from 1 to 5; getType returns -1 instead of one of these when the bridge
	 * raises an Error.
	 */
	public static final int TYPE_INTEGER = 1;
	public static final int TYPE_FLOAT = 2;
	public static final int TYPE_TEXT = 3;
	public static final int TYPE_BLOB = 4;
	public static final int TYPE_NULL = 5;
	
	public CipherDBCursor(long statementHandle) { 
		this.statementHandle = statementHandle;
	}
	
	/**
	 * Returns the bridge's result code, or 0 if the bridge raised an Error; the handle is reset to
	 * 0 in both cases.
	 */
	public int close() {
		int retCode = 0;
		try {
			retCode = CipherDBBridge.closeStatement(statementHandle, threadSafe);
		} catch (Error err) {
			statementHandle = 0;
		}
		
		statementHandle = 0;
		return retCode ;
	}
	
	/**
	 * Returns false when the bridge reports no further row and also when it throws
	 * CipherDBException or Error; only an Error clears the handle, so after a CipherDBException
	 * the cursor can still be closed.
	 */
	public boolean next() {
		try {
			return CipherDBBridge.execStepStatement(statementHandle, threadSafe);
		} catch (CipherDBException ex) {			
		} catch (Error err) {
			statementHandle = 0;
		}
		
		return false;
	}
	
	/**
	 * Every numeric getter sets the handle to 0 on Error and returns 0, which looks the same as a
	 * stored 0.
	 */
	public int getInt(int iCol) {
		try {
			return CipherDBBridge.getColumnInt(statementHandle, threadSafe, iCol);
		} catch (Error err) {
			statementHandle = 0;
		}
		
		return 0;
	}
	
	public int getInt(String colname) {
		try {
			return CipherDBBridge.getColumnInt(statementHandle, threadSafe, colname);
		} catch (Error err) {
			statementHandle = 0;
		}
		
		return 0;
	}
	
	public long getLong(int iCol) {
		try {
			return CipherDBBridge.getColumnLong(statementHandle, threadSafe, iCol);
		} catch (Error err) {
			statementHandle = 0;
		}
		
		return 0;
	}
	
	public long getLong(String colname) {
		try {
			return CipherDBBridge.getColumnLong(statementHandle, threadSafe, colname);
		} catch (Error err) {
			statementHandle = 0;
		}
		
		return 0;
	}
	
	public double getDouble(int iCol) {
		try {
			return CipherDBBridge.getColumnDouble(statementHandle, threadSafe, iCol);
		} catch (Error err) {
			statementHandle = 0;
		}
		
		return 0;
	}
	
	public double getDouble(String colname) {
		try {
			return CipherDBBridge.getColumnDouble(statementHandle, threadSafe, colname);
		} catch (Error err) {
			statementHandle = 0;
		}
		
		return 0;
	}
	
	/**
	 * Returns null on Error, as getBytes and getColumnName do.
	 */
	public String getString(int iCol) {
		try {
			return CipherDBBridge.getColumnString(statementHandle, threadSafe, iCol);
		} catch (Error err) {
			statementHandle = 0;
		}
		
		return null;
	}
	
	public String getString(String colname) {
		try {
			return CipherDBBridge.getColumnString(statementHandle, threadSafe, colname);
		} catch (Error err) {
			statementHandle = 0;
		}
		
		return null;
	}
	
	public byte[] getBytes(int iCol) {
		try {
			return CipherDBBridge.getColumnBytes(statementHandle, threadSafe, iCol);
		} catch (Error err) {
			statementHandle = 0;
		}
		
		return null;
	}
	
	public byte[] getBytes(String colname) {
		try {
			return CipherDBBridge.getColumnBytes(statementHandle, threadSafe, colname);
		} catch (Error err) {
			statementHandle = 0;
		}
		
		return null;
	}
	
	/**
	 * -1 is the fallback for the type, index and count lookups because it lies outside the TYPE_
	 * codes.
	 */
	public int getType(int iCol) {
		try {
			return CipherDBBridge.getColumnType(statementHandle, threadSafe, iCol);
		} catch (Error err) {
			statementHandle = 0;
		}
		
		return -1;
	}
	
	public int getType(String colname) {
		try {
			return CipherDBBridge.getColumnType(statementHandle, threadSafe, colname);
		} catch (Error err) {
			statementHandle = 0;
		}
		
		return -1;
	}
	
	public int getColumnIndex(String colname) {
		try {
			return CipherDBBridge.getColumnIndex(statementHandle, threadSafe, colname);
		} catch (Error err) {
			statementHandle = 0;
		}
		
		return -1;
	}
	
	public String getColumnName(int iCol) {
		try {
			return CipherDBBridge.getColumnName(statementHandle, threadSafe, iCol);
		} catch (Error err) {
			statementHandle = 0;
		}
		
		return null;
	}
	
	public int getColumnCount() {
		try {
			return CipherDBBridge.getColumnCount(statementHandle, threadSafe);
		} catch (Error err) {
			statementHandle = 0;
		}
		
		return -1;
	}
}
