/*
 * Enumerates serialization formats, each carrying an integer code that getSerializeType returns.
 */
package com.taobao.sync.pack.msgpacklite.common;

public enum SerializeType {

	DEFAULT(-1),

	JSON(1),

	MSGPACK(2),

	MSGPACK_NEW(3);
	
	private int serializeType;

	public final int getSerializeType() {
		return serializeType;
	}

	/**
	 * Enum constants are singletons, so this rewrites the code for every user of that constant in
	 * the process.
	 */
	public final void setSerializeType(int serializeType) {
		this.serializeType = serializeType;
	}



	private SerializeType(int serializeType) {
		this.serializeType = serializeType;
	}
}
