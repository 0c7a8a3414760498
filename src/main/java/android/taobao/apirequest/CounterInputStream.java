/*
 * Wraps an input stream and adds the number of bytes returned by the two array read methods to the
 * package-visible counter m_count.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CounterInputStream extends FilterInputStream {

	protected CounterInputStream(InputStream in) {
		super(in);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	public int read(byte[] buffer) throws IOException{
		int length = super.read(buffer);
		// Only positive lengths are added, so end of stream (-1) never lowers the count, and bytes
		// from the single-byte read() are not counted.
		if(length > 0){
			m_count+=length;
		}
		return length;
	}
	
	public int read(byte[] buffer,int offset, int length) throws IOException{
		int len = super.read(buffer, offset, length);
		if(len > 0){
			m_count+=len;
		}
		return len;
	}
	
	int m_count = 0;
}
