/*
 * Performs one blocking HTTP GET in the task's background step and returns the outcome as an
 * HttpResult instead of throwing. The result holds the status code of a completed request, and for
 * code 200 it also holds the whole body, which is unpacked first if it is gzip. Failures become
 * negative status codes, and the connection is released on every path. The before and after UI
 * hooks are empty, so callers read the result wherever the task framework delivers it.
 */
package unnamed;

import com.taobao.ju.android.sdk.ext.AsyncTaskExt;
import com.taobao.ju.android.sdk.exception.GenericException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import org.apache.http.conn.ConnectTimeoutException;

public class HttpGetTask extends AsyncTaskExt<HttpGetTask.HttpResult> {

	private String mUrl;
	
	/**
	 * The url is kept as given and is parsed only when the request runs, so a malformed value
	 * shows up as status -101 and not as an exception here.
	 */
	public HttpGetTask(String url) {
		mUrl = url;
	}
	
	@Override
	protected void onUIBefore() throws GenericException {
		
	}

	@Override
	protected HttpResult onDoAsync() throws GenericException {
		HttpURLConnection connection = null;
		// Created before the try so the catch blocks can set its status, and the same object is
		// returned on every path.
		HttpResult result = new HttpResult();
		try {
			URL url = new URL(mUrl);
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(10 * 1000);
			connection.setReadTimeout(10 * 1000);
			connection.setAllowUserInteraction(false);
			connection.setUseCaches(false);
			connection.setRequestMethod("GET");
			// Asking for gzip lets the server compress the body. The body is unwrapped below only
			// when the response's Content-Encoding says gzip, compared case-insensitively.
			connection.setRequestProperty("Accept-Encoding", "gzip");
			connection.connect();
			int sc = connection.getResponseCode();
			result.statusCode = sc;
			// Only 200 reads a body. Any other code, such as 204 or 404, is returned with a null
			// body.
			if (sc == 200) {
				InputStream is = connection.getInputStream();
				String encoding = connection.getContentEncoding();
                boolean gzip = encoding != null && "gzip".equalsIgnoreCase(encoding);
				if (gzip) {
					is = new GZIPInputStream(is);
				}
				
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[2048];
                int readLen = 0;
                // Copies in 2048-byte chunks until read returns -1, so the whole body is held in
                // memory at once.
                while ((readLen = is.read(buffer, 0, buffer.length)) != -1) {
                	bos.write(buffer, 0, readLen);
                }
                
                // The body is assigned only after the full read, so an exception during reading
                // leaves it null.
                result.body = bos.toByteArray();
			}

		} catch (SocketTimeoutException e) {
			// SocketTimeoutException gives -103 and the Apache ConnectTimeoutException gives -108.
			// Any other exception, such as a bad URL or a broken gzip stream, gives -101.
			result.statusCode = -103;
		} catch (ConnectTimeoutException e) {
			result.statusCode = -108;
		} catch (Exception e) {
			result.statusCode = -101;
		} finally {
			// Disconnect runs on success and on failure alike, and its own exceptions are
			// swallowed so they cannot replace the result.
			if (connection != null) {
				try {
			        connection.disconnect();
			    } catch (Exception e) {
			    }
			}
		}
		return result;
	}

	@Override
	public void onUIAfter(HttpResult httpTaskResult) throws GenericException {
		
	}

	/**
	 * A non-static inner class, so each instance is tied to an HttpGetTask. statusCode holds
	 * either an HTTP code or one of the negative codes set above.
	 */
	public class HttpResult {
		public int statusCode = -1;
		public byte[] body = null;
	}
 
}
