/*
 * Batches log strings on the caller's thread and, once the controller judges a batch due, hands
 * the text to a lowest-priority background looper thread. That thread encrypts and gzips the text
 * with zip and posts it with upload, retrying up to the controller's retry count and stopping the
 * controller if every attempt fails. pendingCount is shared by both threads: it rises when a batch
 * is queued and falls when the handler finishes with it. Above 8 pending batches, a due batch is
 * discarded instead. The worker thread is created on the first non-empty sendLog call.
 */
package com.taobao.tao.log.collect;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class RealTimeUploaderManager {
	static final String TAG = RealTimeUploaderManager.class.getName();
	private static class SingletonHolder {
		/**
		 * Created when getInstance first touches the holder class, so class initialization builds
		 * exactly one instance.
		 */
		private static final RealTimeUploaderManager instance = new RealTimeUploaderManager();
	}
	
	public static RealTimeUploaderManager getInstance(){
		return SingletonHolder.instance;
	}
	 
	private String url = "https://realtime-log.example/push2.do";
	RealTimeUploadController controller;
	
	private HandlerThread handlerThread;
	private Handler handler;
	/**
	 * Number of batches queued to the handler but not yet finished; written from both the caller
	 * thread and the handler thread.
	 */
	int  pendingCount = 0;
	private boolean started = false;
	/**
	 * Stays -1 until the first sendLog, then is reset at start and after every flush or drop, as
	 * the base for the elapsed-time check.
	 */
	private long lastSendTime = -1;
	private int logCount = 0;
	private StringBuilder buffer = new StringBuilder();
	
	private RealTimeUploaderManager(){
		controller = RealTimeUploadController.getInstance();
	}
	
	public boolean isRealTimeChannalOver(){
		return controller.isStop();
	}
	
	/**
	 * Returns false only when a due batch was dropped; a null or empty log returns true and
	 * buffers nothing. The incoming log is appended after the flush check, so it opens the next
	 * batch rather than joining the one just sent.
	 */
	public boolean sendLog(String log){
		boolean succ = true;
		if(!TextUtils.isEmpty(log)){
			// The first call builds the thread and handler; started makes later calls reuse them.
			if(!started){
				handlerThread = new HandlerThread("realtime-uploader",Process.THREAD_PRIORITY_LOWEST);
				handlerThread.start();
				handler = new Handler(handlerThread.getLooper()){
					@Override
					public void handleMessage(android.os.Message msg) {
						switch(msg.what){
						case 1:
							String msgBody = (String)msg.obj;
							// When the channel is stopped or the network condition fails, nothing
							// is sent. If the network condition still holds here, the channel must
							// already be stopped, so stop is repeated; if the network fails, the
							// batch is discarded without stopping.
							if(!controller.isStop() && controller.isSatisfyNetworkCondition()){
								// With a retry count of 3, there are up to 3 attempts. A success
								// returns early, which skips the decrement below, so pendingCount
								// still drops exactly once.
								for(int i = 0;i < controller.getRetryTimes();i++){
									byte[] data = zip(msgBody);
									
									if(upload(data)){
										pendingCount--;
										return;
									}
								}
								// All attempts failed; from now on isRealTimeChannalOver reports
								// true.
								controller.stop();
							}else{
								if(controller.isSatisfyNetworkCondition()){
									controller.stop();
								}
							}
							pendingCount--;
							break;
						}
					}
				};
				started = true;
				this.lastSendTime = System.currentTimeMillis();
			}
			
			long now = System.currentTimeMillis();
			// The controller receives buffered character count, number of buffered logs and
			// milliseconds since the last flush.
			if(controller.isFitToUpload(buffer.length(), logCount, (now-lastSendTime))){
				// For example, with 9 batches pending, the buffer, count and timer are reset, so
				// the next window starts fresh.
				if(pendingCount > 8){
					// too many uploads are pending, drop the cached logs
					Log.e(TAG,"delete mseeage!");
					this.logCount = 0;
					this.lastSendTime = System.currentTimeMillis();
					this.buffer.setLength(0);
					
					succ = false;
				}else{
					Message msg = Message.obtain();
					msg.what = 1;
					// The string is snapshotted before setLength(0) clears the buffer, so the
					// handler gets its own copy.
					msg.obj = buffer.toString();
					handler.sendMessage(msg);
					
					pendingCount++;
				
					this.buffer.setLength(0);
					
					this.logCount = 0;
				
					
					this.lastSendTime = System.currentTimeMillis();
				}
			}
			this.buffer.append(log);
			
			this.logCount++;
		}
		
		return succ;
	}
	
	/**
	 * Returns true only on HTTP 200; null data, any other status or any exception yields false.
	 * Response bodies are read and discarded in both branches.
	 */
	final boolean upload(byte[] data){
		if(data == null){
			return false;
		}
		HttpPost httpPost = new HttpPost(url);
		
		// set socket timeout value:30 seconds
		final int SOCKET_TIMEOUT = 30 * 1000;

		httpPost.getParams().setParameter("http.socket.timeout", SOCKET_TIMEOUT);
		
		
		final String BOUNDARY = "****************fD4fH3gL0hK7aI6"; 
		httpPost.setHeader("Content-Type", "multipart/form-data" + "; boundary="+ BOUNDARY);
		
		ByteArrayOutputStream os = null;
		try {
			os = new ByteArrayOutputStream();
			
			// Each text part is a boundary line, a Content-Disposition header, a blank line, the
			// URL-encoded value and a CRLF.
			String prefixstring = "--" + BOUNDARY + "\r\n";
			String tail = "Content-Disposition: form-data; name=\"appkey\"" + "\r\n";
			tail = prefixstring + tail + "\r\n";
			String svalue = tail + URLEncoder.encode(TLogInitializer.getAppkey(), "utf-8") + "\r\n";
			
			os.write(svalue.getBytes());
			
			prefixstring = "--" + BOUNDARY + "\r\n";
			tail = "Content-Disposition: form-data; name=\"appversion\"" + "\r\n";
			tail = prefixstring + tail + "\r\n";
			svalue = tail + URLEncoder.encode(TLogInitializer.getAppVersion(), "utf-8") + "\r\n";
			
			os.write(svalue.getBytes());
			
			prefixstring = "--" + BOUNDARY + "\r\n";
			tail = "Content-Disposition: form-data; name=\"platform\"" + "\r\n";
			tail = prefixstring + tail + "\r\n";
			svalue = tail + URLEncoder.encode("Android", "utf-8") + "\r\n";
			
			os.write(svalue.getBytes());
			
			prefixstring = "--" + BOUNDARY + "\r\n";
			tail = "Content-Disposition: form-data; name=\"utdid\"" + "\r\n";
			tail = prefixstring + tail + "\r\n";
			svalue = tail + URLEncoder.encode(TLogInitializer.getUTDID(), "utf-8") + "\r\n";
			
			os.write(svalue.getBytes());
			
			prefixstring = "--" + BOUNDARY + "\r\n";
			tail = "Content-Disposition: form-data; name=\"user\"" + "\r\n";
			tail = prefixstring + tail + "\r\n";
			String userNick = TLogInitializer.getUserNick();
			// A null or empty nick becomes "" so encode always receives a string.
			if(TextUtils.isEmpty(userNick)){
				userNick = "";
			}
			svalue = tail + URLEncoder.encode(userNick, "utf-8") + "\r\n";
			
			os.write(svalue.getBytes());
			
			String fName = "1.log";
			prefixstring = "--" + BOUNDARY + "\r\n";
			// The file part carries the binary data raw as octet-stream, without URL encoding.
			tail = "Content-Disposition: form-data; name=\"content\"; filename=\"" + fName + "\"" + "\r\n";
			tail += "Content-Type: application/octet-stream" + "\r\n";
			tail = prefixstring + tail + "\r\n";
			
			os.write(tail.getBytes());
			os.write(data); // result must be zipped and encrypted
			os.write("\r\n".getBytes());
			
			
			// The trailing "--" after the boundary ends the multipart body.
			String endline = "--" + BOUNDARY + "--" + "\r\n";
			os.write(endline.getBytes());
			
			byte[] payloadBytes = os.toByteArray();
			
			httpPost.setEntity(new ByteArrayEntity(payloadBytes));
			// The client is created on the first upload and reused afterwards.
			if(httpClient == null){
				httpClient = new DefaultHttpClient();
			}

			HttpResponse response = httpClient.execute(httpPost);
			if (null != response && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					EntityUtils.toString(entity, "UTF-8");
				}
				return true;
			}else{
				if (null != response) {
					HttpEntity entity = response.getEntity();
					if (entity != null) {
						EntityUtils.toString(entity, "UTF-8");
					}
				}
			}


		} catch (Exception e) {
			// 处理发送异常
			e.printStackTrace();
		}finally{
			if(os != null){
				try {
					os.close();
				} catch (IOException e) {
					
				}
			}
		}
		return false;
	}
	
	/**
	 * Encrypts the string's bytes, then gzips the result. A null input, a null encryption result
	 * or an IOException returns null, which makes upload return false.
	 */
	public static final byte[] zip(String str) {
		if (str == null)
			return null;
		byte[] encryptbytes = LogUtils.encryptNoB64(str.getBytes());
		if (encryptbytes == null) {
			return null;
		}
		ByteArrayOutputStream bout = null;
		GZIPOutputStream gzipOutputStream = null;
		try {
			bout = new ByteArrayOutputStream();
			gzipOutputStream = new GZIPOutputStream(bout);
			gzipOutputStream.write(encryptbytes);
			// finish writes the gzip trailer before toByteArray reads the buffer; without it the
			// stream would be truncated.
			gzipOutputStream.finish();
			
			return bout.toByteArray();
		} catch (IOException e) {
		
		}finally{
			
			if(gzipOutputStream != null){
				try {
					gzipOutputStream.close();
				} catch (IOException e) {
					
				}
			}
			
			if(bout != null){
				try {
					bout.close();
				} catch (IOException e) {
					
				}
			}
		}
		return null;
	}
	private HttpClient httpClient ;
}
