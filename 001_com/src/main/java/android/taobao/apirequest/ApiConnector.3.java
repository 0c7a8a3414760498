package android.taobao.apirequest;
import android.net.Uri;
import android.taobao.util.TaoLog;
import com.taobao.statistic.TBS;
import com.taobao.volley.toolbox.ByteArrayPool;
import com.taobao.volley.toolbox.PoolingByteArrayOutputStreamExt;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiConnector {
	
	static boolean IS_REPLACE_HOST = false;
	private AsyncDataListener m_dataListener;
	private ConnState _connState;
	private ApiProperty apiProperty ;
	private boolean cancelled;
	byte[] out;

	private SingleConnStat m_singleConnStat;	
		
	enum ConnState {
		START,			//连接开始		
		DNS,			//DNS 查找中
		CONNECTING,		//连接中
		CONNECTED,		//连接完毕
		RESPONING,		//服务准备响应中
		RESPONED,		//服务响应开始
		FIRSTDATA_RECEIVING, // 接收数据中
		FIRSTDATA_RECEIVED, // 数据接收完毕
		DATA_RECEVING,
		DATA_CANCEL,
		FINISED,		//响应结束，不论成功与失败
	}

	

	/**
	 * Uses the "api" query parameter if present. Otherwise it joins the "api" fields of the JSON
	 * array in "apis" with "-", e.g. [{"api":"a"},{"api":"b"}] gives "a-b". Items read before a
	 * JSON error are kept. Returns null if nothing is found.
	 */
	private String getApiFromUrl(String url){
		
		String apiName = null;
		if(null != url)
		{
			 apiName = Uri.parse(url).getQueryParameter("api");
			 if (apiName == null) {
				 String apisContent =  Uri.parse(url).getQueryParameter("apis");
				 StringBuilder tmpods = new StringBuilder();
				 if (apisContent != null) {
				 	try {
				 		JSONArray jsonApis = new JSONArray(apisContent);
				 		for (int i = 0; i < jsonApis.length(); i++) {
				 			JSONObject item = jsonApis.getJSONObject(i);
				 			if (item.has("api"))
				 				tmpods.append("-").append(item.getString("api"));
				 		}
				 	} catch (JSONException e) {
				 		//ignore
				 	}
				 	// Only the leading "-" is dropped here.
				 	if (tmpods.length() > 1) {
				 		apiName = tmpods.toString().substring(1);
				 	}
				 }
				
			}
		}
		return apiName;
	}
	
	/**
	 * Shared by all connectors. It keeps up to 256 KB of buffers for reuse.
	 */
	static ByteArrayPool sPool = new ByteArrayPool(256 *1024);//256k
	
	
	protected ApiResult readResponseContent(PoolingByteArrayOutputStreamExt bytepool,int maxMareLen,int maxStoreLen,int msgLength,DataInputStream in,AtomicInteger latch,long beginTime,String logInfo,long contentLength,AtomicInteger connFlag,int respcode) throws IOException
	{
		byte[] bytesBuffer = new byte[2 * 1024];
		OutputStream os = null;

		if (apiProperty.m_outStream != null) {
			// outstream should be get from extension
			os = apiProperty.m_outStream;
		} else {
			// The buffer size is rounded up to the next multiple of 256 and always exceeds lenTmp.
			// For example, 1000 gives 1024 and 1024 gives 1280.
			int lenTmp = (maxStoreLen > 0 ? maxStoreLen : (msgLength > 0 ? msgLength : 2 * 1024));
			int bufferLen = (lenTmp / 256) * 256 + 256;

			bytepool = new PoolingByteArrayOutputStreamExt(sPool, bufferLen,
					maxStoreLen);
			os = bytepool;
		}
		
		int len;
		
		//支持断点续传
		int divided = maxMareLen / apiProperty.m_ProgressStep;
		int unitStep = divided;
		// When resuming, counting starts at m_startPos, so the reported total is m_startPos plus
		// maxMareLen.
		int basePos = (int)apiProperty.m_startPos;
		int readLen = (int)apiProperty.m_startPos;
		
		if(m_dataListener != null){
			new StringBuilder().append( "before call onProgress"+ " startPos:"+(int)apiProperty.m_startPos ).append( " , len=" ).append( maxMareLen );
			m_dataListener.onProgress("下载中", (int)apiProperty.m_startPos , basePos+maxMareLen);
		}
		
		boolean first = true;
		while(true)	{
			len = in.read(bytesBuffer, 0, bytesBuffer.length);
			if (len == -1) {
				break;
			}
			
			
			if(m_singleConnStat != null)
				m_singleConnStat.m_siTotalSize += len;
			
			
			if(first)
			{
				first = false;
				
				if(m_singleConnStat != null)
					m_singleConnStat.m_siFirstData = (System.nanoTime() - beginTime) / 1000000;
				
				// The latch is decremented only once, on the first chunk. Clearing it keeps later
				// chunks from touching it.
				if(latch != null)
					latch.decrementAndGet();
				latch = null;
				_connState = ConnState.FIRSTDATA_RECEIVED;
				_connState = ConnState.DATA_RECEVING;
			}
			
			try {
				os.write(bytesBuffer, 0, len);
				// 写入外部输出流时放慢写入速度
				if (apiProperty.m_outStream != null)
				{
					try {
						Thread.sleep(5);
					} catch (Exception ex) {
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				if(m_singleConnStat != null)
					m_singleConnStat.m_siTotalCost = (System.nanoTime() - beginTime) / 1000000;				
				return new ApiResult(-7);
			}
			readLen += len;

			if(m_dataListener != null && readLen > unitStep){
				new StringBuilder().append( "before call onProgress"+ " startPos:" ).append( readLen ).append( " , len=" ).append( maxMareLen );
				m_dataListener.onProgress("下载中", readLen , basePos+maxMareLen);
				unitStep += divided; //下一步位置
			}

			// A cancel only ends the loop when writing to an external stream.
			if ( this.cancelled )
			{
				TaoLog.Logi("TaoSdk.ApiRequest", "!!!!canceled:" + logInfo +
						"  out:" + apiProperty.m_outStream);
					if (apiProperty.m_outStream != null)
					{
						if(m_singleConnStat != null)
							m_singleConnStat.m_siTotalCost = (System.nanoTime() - beginTime) / 1000000;
						connFlag.decrementAndGet();
						_connState = ConnState.DATA_CANCEL;
						return ApiResult.Cancelled;
					}
			}
		}
	
		byte[] sbToStr = null;
		if (apiProperty.m_outStream ==null) {
			sbToStr = bytepool.toByteArray();
			if (sbToStr != null) {
				int readSize = sbToStr.length;
				// Pooled output longer than maxStoreLen is cut to maxStoreLen bytes. A maxStoreLen
				// of zero or less means no limit.
				if (readSize > maxStoreLen && maxStoreLen > 0) {
					byte[] tmpTostr = null;
					try {
						tmpTostr = new byte[maxStoreLen];
						System.arraycopy(sbToStr, 0, tmpTostr, 0, maxStoreLen);
						TaoLog.Logw("pool", "warning array copy for MareLen :" + maxStoreLen);
						TBS.Ext.commitEvent(27011, "MareLen:" + maxStoreLen + ",DataLen:"
								+ readSize + "," + new String(sbToStr));
						sbToStr = tmpTostr;
					} catch (Exception e) {
						e.printStackTrace();
						TBS.Ext.commitEvent(27011, "MareLen2:" + maxStoreLen + ",DataLen:"
								+ readSize + "," + new String(sbToStr));
						sbToStr = tmpTostr;
					}
				}
			}			
		}
		if(m_singleConnStat != null)
			m_singleConnStat.m_siTotalCost = (System.nanoTime() - beginTime) / 1000000;
		connFlag.decrementAndGet();
		_connState = ConnState.FINISED;
		
		return new ApiResult(respcode,"success",sbToStr); 
	}
	
	
	/**
	 * read length-prefixed pieces until the stream ends, passing each piece to the big pipe listener
	 */
	protected ApiResult readResponseContentBigPipe(DataInputStream in) throws IOException{

		ByteArrayOutputStream contentStream = new ByteArrayOutputStream();
		byte[] bytesBuffer = new byte[2 * 1024];
		int len;
		boolean isContentLength = false;
		int contentLength = -1;
		int offset = 0;
		byte[] content = new byte[4];
		int headerLen = 0;
		// Each frame is a 4-byte big-endian length followed by that many bytes, and frames may
		// straddle reads. Interruption is only checked after a read returns.
		while ((len = in.read(bytesBuffer, 0, bytesBuffer.length)) != -1 && !Thread.currentThread().isInterrupted()) {
			do {
				isContentLength = false;
				/** 获取内容长度 */
				if (contentLength < 0) {
					// The length header itself can be split across reads. headerLen keeps how many
					// of its 4 bytes are already in content.
					int n = Math.min(4 - headerLen, len - offset);
					System.arraycopy(bytesBuffer, offset, content, headerLen, n);
					headerLen += n;
					offset += n;
					if (headerLen < 4) {
						offset = 0;
						break;
					}
					headerLen = 0;
					// For example, bytes 00 00 01 00 give a frame length of 256. A set top bit
					// makes the value negative and is rejected.
					int nlen = (content[0] & 0xFF) << 24;
					nlen = nlen | ((content[1] & 0xFF) << 16);
					nlen = nlen | ((content[2] & 0xFF) << 8);
					contentLength = nlen | (content[3] & 0xFF);
					if (contentLength < 0) {
						throw new IOException("invalid content length: " + contentLength);
					}
				}
				
				if(contentLength==0){
					contentLength = -1;
					offset = 0;
					break;
				}
				
				/** 读取数据 */
				if (contentLength <= len - offset) {
					contentStream.write(bytesBuffer, offset, contentLength);						
					if(apiProperty.m_bigPipeListener != null){
						// This is the whole frame, including parts gathered from earlier reads in
						// the else branch.
						byte[] result = contentStream.toByteArray();
						
						/**回调方法*/
						ApiResult tmpResult = apiProperty.m_bigPipeListener.onApiReceived(result.length, result);
						// A non-null result that is not an API success stops reading and is
						// returned as is.
						if(tmpResult!= null && !tmpResult.isApiSuccess()){
							return tmpResult;
						}
					}
					
					//初始化所有参数
					offset = offset + contentLength;
					contentLength = -1;
					
					/** 清除数据缓存 */
					contentStream.close();
					contentStream = new ByteArrayOutputStream();
					if(offset == len ){
						offset = 0;
						break;
					}
					// More frames may follow in the same buffer, so parse again from the new
					// offset.
					isContentLength = true;
					
				} else {				
					contentStream.write(bytesBuffer, offset, len - offset);
					contentLength -= (len - offset);
					offset = 0;
				}
			} while (isContentLength);
		}
		
		// Holds only the bytes of a trailing frame that never completed. Finished frames went to
		// the listener.
		out = contentStream.toByteArray();
		new StringBuilder().append( "content: " ).append( (out == null ? "null" : new String( out )) );
		
	 		ApiResult result = new ApiResult(200,"SUCCESS",null);
			
			result.errCode="SUCCESS";
			result.errDescription="SUCCESS";
			return result;
	}
	
	protected long getContentLength(HttpURLConnection con){

		long contentLength = 0;
		
		String cl = con.getHeaderField("content-length");
		
		if(cl!=null){
			try{
				// A missing value, a non-numeric value or one beyond the int range leaves the
				// length at 0.
				contentLength = Integer.valueOf(cl);
			}catch(Exception e){
				
			}
		}

		return contentLength;
	}
	

	
	
	  /** * 将长时间响应的请求保存起来 * 
	   * @param url 请求地址
	   *  * 
	   * @param spent 响应时间 */
	
	private void logTopAPI(String url,APIStat apiStat,long spent){
		
		apiStat.m_times ++;
		apiStat.m_totalCost += spent;
		new StringBuilder().append( "API总时长" ).append( apiStat.m_totalCost );
		apiStat.m_average_value = (apiStat.m_totalCost / apiStat.m_times);
		
		// The name is only captured when it is preceded by "&" and followed by another "&". An api
		// given as the first or the last parameter is not recorded.
		if(url.contains("&api=") && apiStat.isTop(spent)){
			String regEx = "&api=([\\w+\\.]*)&";  
			Matcher m = Pattern.compile(regEx).matcher(url);
			while(m.find()){
				apiStat.add(m.group(1), spent);
			}
		} else{
			new StringBuilder().append( "不属于TOP时长API " ).append( spent ).append( ", url " ).append( url );
		}
	}

	
	ApiProperty getApiProperty() {
		return apiProperty;
	}

	class NetworkFail extends Exception	{
		public NetworkFail(String error) {
			super(error);
		}
	}
	
	class RedirectException extends Exception
	{
		public RedirectException(String Location) {
			super(Location);			
		}		
	}

	class ApiOverFlowException extends Exception
	{
		public ApiOverFlowException(String api) {
			super(api);			
		}		
	}
	
	class ApiNetWorkTimeoutException extends Exception
	{
		boolean isHttps = false;
		int mTimeout;
		public ApiNetWorkTimeoutException(String api,int timeout,boolean isHttpsTimeOut) {
			super(api);	
			mTimeout = timeout;
			isHttps = isHttpsTimeOut;
		}		
	}

	
	class ApiNetWorkSpdyException extends Exception
	{
		int mTimeout;
		public ApiNetWorkSpdyException(String api,int timeout) {
			super(api);	
			mTimeout = timeout;
		
		}		
	}
	
	class ApiNetWorkErrorException extends Exception
	{
		int mTimeout;
		public ApiNetWorkErrorException(String api,int timeout) {
			super(api);	
			mTimeout = timeout;
		
		}		
	}
	
	protected String replaceHost(String host, String api, String domain) {
		if(IS_REPLACE_HOST) {
			// If any argument is null, api is returned unchanged.
			if (host == null || api == null || domain == null) {
				return api;
			} else {
				// host is compiled as a regular expression and domain is used as a replacement
				// string, so "$" and "\" in domain are interpreted. Only the first match is
				// replaced.
				Pattern p = Pattern.compile(host);
				Matcher m = p.matcher(api);
				StringBuffer sb = new StringBuffer();
				boolean result = m.find();
				// 只替换第一个匹配到的host
				if (result) {    
				    m.appendReplacement(sb, domain);    
				}
				// 最后调用appendTail()方法将最后一次匹配后的剩余字符串加到sb里；
				m.appendTail(sb);
				return sb.toString();
			}
		} else {
			return api;
		}
	}
	
}
