/*
 * Wraps the pooled output stream with a byte cap: writes that would pass maxSize are cut to the
 * room left or dropped, and a maxSize of zero or less means no cap at all.
 */
package com.taobao.volley.toolbox;

import com.taobao.verify.Verifier;

public class PoolingByteArrayOutputStreamExt extends PoolingByteArrayOutputStream {

	int maxSize = 0;

	public PoolingByteArrayOutputStreamExt(ByteArrayPool pool, int initialLength, int maxSize) {
		super(pool, initialLength);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.maxSize = maxSize;
	}

	@Override
	public synchronized void write(byte[] buffer, int offset, int len) {

		if (maxSize > 0) {
			if (this.size() + len > maxSize) {
				// With size 90, maxSize 100 and len 25, only the first 10 bytes from offset are
				// written.
				len = maxSize - this.size();
				if (len <= 0) {
					return;
				}
			}
		}

		super.write(buffer, offset, len);
	}

	@Override
	public synchronized void write(int oneByte) {

		if (maxSize > 0) {
			if (this.size() + 1 > maxSize) {
				return;
			}
		}

		super.write(oneByte);
	}

}
