/*
 * Sends diagnostics to the server in two ways: short error reports as JSON in UDP datagrams to
 * logHost:logPort, and whole log files either through Uploader or, for stat files, as the payload
 * of a request to statPath. reportMessage skips a repeat of the same text within two minutes and
 * hands the datagram to the executor set by setExecutor. Upload outcomes reach the caller's
 * UploadCallback through reply handlers. The last message, its send time and the resolved server
 * address are static state shared by all callers.
 */
package com.selrovel.protocol.log;

import android.os.SystemClock;

import com.selrovel.protocol.LWPConfig;
import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.attribute.Attributes;
import com.selrovel.protocol.build.BuildInfo;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.task.TaskExecutor;
import com.selrovel.protocol.upload.Uploader;
import com.selrovel.protocol.upload.UploaderExtra;
import com.selrovel.protocol.util.ByteCodec;
import com.selrovel.protocol.util.StringUtils2;
import com.selrovel.protocol.util.ZipUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上传日志文件，异常信息通过UDP发送给服务端
 * 
 */
public class LogSender {

	/**
	 * Sends one report as a single datagram built by buildPacket on a fresh socket that is closed
	 * afterwards; if the server address cannot be resolved nothing is sent, and send errors are
	 * only logged.
	 */
	static class UdpSendTask extends TaskExecutor.Task {
		byte[] packet;

		UdpSendTask(final byte[] packet) {
			super("udp");
			this.packet = packet;
		}

		@Override
		public void run() {
			InetAddress server = getServerAddress();
			if (server != null) {
				DatagramSocket udpSocket = null;
				try {
					byte[] buff = buildPacket(this.packet);
					udpSocket = new DatagramSocket();
					udpSocket.setSoTimeout(1000);
					udpSocket.send(new DatagramPacket(buff, buff.length, server,
							logPort));
				} catch (Exception e) {
					logger.errorWithThrowable("[UDP] send error", e);
				} finally {
					if (udpSocket != null) {
						udpSocket.close();
                    }
				}
			}
		}
	}

	public static interface UploadCallback {
		public abstract void onSuccess();
		public abstract void onFailure();
	}
	
	/** UDP发送任务的执行器 */
	private static TaskExecutor executor;

	/**
	 * Until an executor is set, reportMessage drops every report.
	 */
	public static void setExecutor(final TaskExecutor executor) {
		LogSender.executor = executor;
	}

	static Logger2 logger = LogManager2.getSdkLogger();
	// 防止UDP包过多
	static long lastUdpSendTime = 0;
	/**
	 * Last sent text; together with lastUdpSendTime (0 until the first send) it lets reportMessage
	 * drop repeats.
	 */
	static String lastUdpMessage = null;
	// 日志头
	static final byte[] logHeader = "LWP /lwpsdk\n".getBytes();
	static final byte[] zipHeader = "zip:true\n".getBytes();
	private static String buildInfo = "commit=" + BuildInfo.getCommitId()
			+ " time=" + BuildInfo.getBuildTime();

	// common
	private static String uidKey = "uid";
	private static String versionKey = "version";

	// error
	public static void reportError(final String code, final Throwable throwable) {
		// E.g. a NullPointerException with no message reports "NullPointerException".
		reportMessage(code,
				throwable.getMessage() != null ? throwable.getMessage()
						: throwable.getClass().getSimpleName());
	}

	// error
	private static String messageKey = "message";
	private static String codeKey = "code";

	private static String encoding = "utf-8";

	// error
	public static void reportMessage(final String code, final String message) {
		// A report goes out only with an executor, a non-null message and a non-empty uid. The
		// same text within 120,000 ms of the last sent one is skipped; a different text is sent at
		// once and becomes the new reference, so A, B, A in quick succession sends all three.
		if (executor != null && message != null) {
			final String uid = ByteCodec.getUid();
			if (!StringUtils2.isEmpty(uid)) {
				if (lastUdpSendTime > 0
						&& SystemClock.elapsedRealtime() - lastUdpSendTime < 2 * 60 * 1000
						&& message.equals(lastUdpMessage)) {
					logger.infoFormat("[UDP] cancel send %s %s", code, message);
				} else {
					lastUdpMessage = message;
					lastUdpSendTime = SystemClock.elapsedRealtime();
					Map<String, Object> payload = new HashMap<String, Object>();
					payload.put(codeKey, code);
					payload.put(uidKey, uid);
					payload.put(messageKey, message);
					payload.put(versionKey, LWPConfig.sdkVersion);
					payload.put("vhost", LWPConfig.virtualHost);
					String json = new JSONObject(payload).toString();
					executor
							.execute(new UdpSendTask(json.getBytes()));
				}
			}
		}
	}

	/**
	 * Layout: header line, a "zip:true" line when the body is over 50 bytes and compressed, then
	 * "len:N", a blank line and the body. E.g. a 40-byte JSON goes raw with "len:40"; a 200-byte
	 * one is zipped and N is the compressed length.
	 */
	private static byte[] buildPacket(final byte[] data)
			throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(LogSender.logHeader);
		byte[] zipdata = data;
		if (data.length > 50) {
			zipdata = ZipUtil.zip(data);
			out.write(LogSender.zipHeader);
		}
		out.write(String.format("len:%s\n\n", zipdata.length).getBytes());
		out.write(zipdata);
		return out.toByteArray();
	}

	private static String fileNameKey = "fileName";
	private static String tfsKeyName = "tfsKey";
	private static String statPath = "/r/LwpLog/stat";
	private static String fileInfoPath = "/r/LwpLog/fileInfo";

	/**
	 * Sends the file through Uploader as private; the last argument is !includeAll, the same flag
	 * uploadStat uses to set WIFI_ONLY.
	 */
	public static void uploadFile(File logFile, boolean includeAll,
			UploadCallback callback) {
		UploaderExtra extra = new UploaderExtra();
		extra.setFilePath(logFile.getPath());
		extra.setMediaId(false);
		extra.setPrivate(true);
		Uploader.uploadFileWifiOnly(false, extra, new FileUploadListener(
				logFile, callback), !includeAll);
	}

	// stat
	public static void uploadStat(File logFile, boolean includeAll,
			UploadCallback callback) {
		// Stat files over 512,000 bytes are reported as failures without sending; smaller ones are
		// read whole into the payload and the reply goes to PerfReplyHandler. An exception is only
		// logged, so the callback then hears nothing.
		try {
			Request request = Request.newRequest(statPath);
			if (!includeAll) {
				request.attr(Attributes.WIFI_ONLY).set(true);
			}
			long size = logFile.length();
			if (size > 512000) {
				logger.info("[Log] perf log file too large, " + size
						+ " bytes");
				callback.onFailure();
			} else {
				InputStream in = new FileInputStream(logFile);
				byte[] content = new byte[(int) size];
				in.read(content);
				in.close();
				request.payload(content);
				LWP.ask(request, new PerfReplyHandler(callback));
			}
		} catch (Exception e) {
			logger.errorWithThrowable("[Log] upload error", e);
		}
	}

	// file
	static void uploadFileInfo(File logFile, String tfsKey,
			UploadCallback callback) {
		try {
			// Sends the file name, SDK version, build info and tfsKey as UTF-8 JSON to
			// fileInfoPath; LogUploadCallback receives the reply.
			Request request = Request.newRequest(fileInfoPath);
			Map<String, String> payload = new HashMap<String, String>();
			payload.put(fileNameKey, logFile.getName());
			payload.put(LogSender.versionKey, LWPConfig.sdkVersion);
			payload.put(LogSender.messageKey, LogSender.buildInfo);
			payload.put(tfsKeyName, tfsKey);
			request.payload(new JSONObject(payload).toString().getBytes(
					encoding));
			LWP.ask(request, new LogUploadCallback(callback));
		} catch (Exception e) {
			logger.errorWithThrowable("[Log] upload error", e);
		}
	}

	static InetAddress serverAddress;

	public static String logHost = "udplog.example";
	public static int logPort = 5000;

	/**
	 * Resolves logHost once and caches it; a failed lookup leaves null so the next call tries
	 * again, and changing logHost after a successful lookup has no effect.
	 */
	static InetAddress getServerAddress() {
		if (serverAddress == null) {
			try {
				serverAddress = InetAddress.getByName(logHost);
			} catch (Throwable e) {
				logger.errorWithThrowable("[UDP] InetAddress.getByName error",
						e);
			}
		}
		return serverAddress;
	}

}
