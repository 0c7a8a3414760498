/*
 * Compresses byte arrays into gzip format and expands them back, entirely in memory through
 * byte-array streams. Both directions return null for null input. When the stream layer throws an
 * IOException, they print the stack trace and return null, so callers such as the file loaders
 * must check for null.
 */
package com.tmall.wireless.common.security.impl;

import com.tmall.wireless.common.security.ITMDataProcessor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class TMGzipProcessor implements ITMDataProcessor {

	public TMGzipProcessor() {
		
	}

	@Override
	public byte[] encode(byte[] data) {
		byte[] result = null;
		if (data == null) {
			return result;
		}
		ByteArrayOutputStream baos = null;
		GZIPOutputStream gos = null;
		try {
			baos = new ByteArrayOutputStream();
			gos = new GZIPOutputStream(baos);
			gos.write(data);
			// The gzip stream must be closed before toByteArray, because close finishes the
			// deflater and writes the gzip trailer; reading the buffer earlier would give
			// incomplete output.
			gos.close();
			result = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (gos != null) {
				try {
					gos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	@Override
	public byte[] decode(byte[] data) {
		byte[] result = null;
		if (data == null) {
			return result;
		}
		GZIPInputStream gis = null;
		ByteArrayOutputStream baos = null;
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			gis = new GZIPInputStream(bais);
			baos = new ByteArrayOutputStream();
			int count;
			byte tmpData[] = new byte[2048];
			// Copies in 2048-byte chunks until read reports end of stream with -1. Input without a
			// valid gzip header already fails in the GZIPInputStream constructor and ends with a
			// null result.
			while ((count = gis.read(tmpData)) > 0) {
				baos.write(tmpData, 0, count);
			}
			baos.flush();
			result = baos.toByteArray();
            gis.close();
            baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (gis != null) {
				try {
					gis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
}
