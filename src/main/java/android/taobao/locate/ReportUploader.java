/*
 * A worker thread that sends a batch of location records to a report server in one POST, making up
 * to three attempts 3 seconds apart. The payload holds two random key bytes, two headers from
 * LocateEnv, a 16-bit record count and each record's writeTo output. Every byte after the first
 * two is shifted by one of those keys. The static byte counter is shared by all instances and
 * blocks later runs once it reaches the limit, unless LocateEnv reports unlimited. On success the
 * records are cleared and the temp file is deleted.
 */
package android.taobao.locate;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class ReportUploader extends Thread {

	private static int maxDataSize = 300000;
	/**
	 * Grows by the payload size on every attempt, failed ones included, and nothing in this class
	 * resets it.
	 */
	private static int uploadedBytes = 0;

	private final String primaryUrl = "https://203.0.113.10/report";
	private final String backupUrl = "https://loc.example/report";
	private ArrayList records = new ArrayList();
	private String key = "example";
	private final String threadName = "ReportUploader";

	private Handler handler = null;

	private int messageWhat = 1;
	private int maxRetries = 3;
	private File tempFile = null;

	/**
	 * Copies the element references into this thread's own list. Each cast to LocationRecord fails
	 * with ClassCastException for any other element type.
	 */
	ReportUploader(ArrayList dataSet, File file, String domain) {
		this.key = domain;
		tempFile = file;

		for (int i = 0; i < dataSet.size(); i++) {
			records.add((LocationRecord) dataSet.get(i));
		}
	}

	Boolean upload() {
		try {
			// The payload is rebuilt on each attempt, so every retry uses fresh random keys.
			byte[] data = buildPayload(records);
			uploadedBytes += data.length;

			URL url;
			if (LogConfig.debugEnabled) {
				url = new URL(primaryUrl);
			} else {
				url = new URL(backupUrl);
			}

			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("VERSION", "1");
			connection.setRequestProperty("LENGTH", "" + data.length);
			connection.setRequestProperty("MSG_TYPE", "1");
			connection.setRequestProperty("KEY", key);
			connection.setRequestProperty("Charsert", "UTF-8");
			connection.setRequestProperty("Content-type", "application/octet-stream");
			connection.setConnectTimeout(10000);

			OutputStream out = connection.getOutputStream();
			out.write(data);

			int responseCode = connection.getResponseCode();
			if (responseCode == 200) {
				DataInputStream input = new DataInputStream(connection.getInputStream());
				// Only the first response line is read and parsed as an integer. A non-numeric
				// line throws NumberFormatException, which the catch below turns into false.
				int resultCode = Integer.valueOf(input.readLine());
				if (resultCode == 0) {
					LogConfig.getInstance();
					LogConfig.infoLog("UpLoad Success!");
					records.clear();
					return true;
				} else {
					LogConfig.getInstance();
					LogConfig.infoLog("UpLoad failed! response result != 0");
					return false;
				}
			} else {
				LogConfig.getInstance();
				LogConfig.infoLog("UpLoad failed! response not ok!");
				return false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			LogConfig.getInstance();
			LogConfig.infoLog("UpLoad failed!" + ex.toString() + "\n" + ex.getMessage());
		}
		return false;
	}

	/**
	 * The loop starts at index 2, leaving the two key bytes unchanged so they can be read back.
	 * For a 5-byte array, indices 2 and 4 get key1 added and index 3 gets key2; at i=4, i+1 equals
	 * the length, so the loop breaks. Sums wrap through the byte cast.
	 */
	void scramble(byte key1, byte key2, byte[] reportData) {
		if (reportData.length > 2) {
			for (int i = 2; i < reportData.length; i = i + 2) {
				reportData[i] = (byte) (reportData[i] + key1) ;
				if (i + 1 == reportData.length) {
					break;
				}
				reportData[i + 1] = (byte) (reportData[i + 1] + key2);
			}
		}
	}

	byte[] buildPayload(ArrayList records) {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream stream = new DataOutputStream(buffer);

		// Math.random()*255 yields 0 to 254, and byteValue maps 128 to 254 onto negative bytes.
		byte key1 = new Integer((int) (Math.random() * 255)).byteValue();
		byte key2 = new Integer((int) (Math.random() * 255)).byteValue();

		try {
			stream.write(key1);
			stream.write(key2);
			stream.write(LocateEnv.getInstance().getReportHeader());
			stream.write(LocateEnv.getInstance().getReportSubHeader());

			// writeShort keeps only the low 16 bits, so a count above 65535 wraps.
			stream.writeShort(records.size());
			for (int i = 0; i < records.size(); i++) {
				((LocationRecord) records.get(i)).writeTo(stream);
			}
			stream.flush();
			stream.close();
		} catch (Exception ex) {
			ex.printStackTrace();
			LogConfig.getInstance();
			LogConfig.infoLog(ex.toString() + "\n" + ex.getMessage());
		}
		// If writing fails partway, the partial buffer is still scrambled and returned.
		byte[] bytes = buffer.toByteArray();

		scramble(key1, key2, bytes);
		return bytes;
	}

	@Override
	public void run() {
		super.setName(threadName);
		try {
			if (!LocateEnv.getInstance().isUnlimited() && uploadedBytes >= maxDataSize) {
				if (LogConfig.debugEnabled) {
					LogConfig
							.getInstance()
							.debugLog(
									String.format(
											"UpLoad Records Failed!Reason:CurrenUploadedDataSize:%d > MaxDataSizeToUpload:%d",
											uploadedBytes, maxDataSize));
				}
				return;
			}

			int retries = 0;
			// The post-increment test gives exactly three attempts (retries 0, 1, 2). A sleep also
			// follows the last failed attempt.
			while (retries++ < maxRetries) {
				if (upload()) {
					if (tempFile != null && tempFile.exists()) {
						tempFile.delete();
					}
					break;
				} else {
					ReportUploader.sleep(3000);
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Records are non-empty here only when no attempt succeeded.
		if (handler != null && records.size() > 0) {
			handler.obtainMessage(messageWhat, records);
		}
	}
}
