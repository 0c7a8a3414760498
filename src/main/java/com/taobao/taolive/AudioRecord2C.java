/*
 * Captures microphone PCM audio and passes each chunk to a native callback, along with the
 * timestamp fixed at construction. open builds the recorder and a direct buffer of the minimum
 * buffer size. start launches a reader thread that loops read-then-callback. stop clears the loop
 * flag, stops the recorder and joins the thread. close releases the recorder.
 */
package com.taobao.taolive;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.Serializable;
import java.nio.ByteBuffer;

public class AudioRecord2C implements Serializable {

	private AudioRecord recorder = null;
	private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
	private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

	private ByteBuffer buffer = null;
	private Thread recordThread = null;
	/**
	 * The reader thread sets this flag when it starts, and stop clears it, so the loop ends after
	 * the read in progress.
	 */
	private boolean recording = false;
	private long timestamp = 0;

	class RecordThread extends Thread implements Serializable {
		public void run() {
			recording = true;

			while (recording) {
				// Reads at most one buffer's capacity; len is the byte count or AudioRecord's
				// negative error code, and either is passed on unchanged.
				int len = recorder.read(buffer, buffer.capacity());
				onAudioFrame(buffer, len, timestamp);
			}
		}
	}

	private native void onAudioFrame(ByteBuffer buffer, int len, long timestamp);

	public AudioRecord2C(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * channels 1 gives mono and 2 gives stereo; archieve 2 gives 16-bit and 1 gives 8-bit; any
	 * other value keeps the previous setting. For example (44100, 2, 2) opens 44.1 kHz stereo
	 * 16-bit. Always returns 0.
	 */
	public int open(int freq, int channels, int archieve) {
		Log.e("AVSDK", "open audio, freq: " + freq + ", channels: " + channels);
		if (channels == 1) {
			channelConfig = AudioFormat.CHANNEL_IN_MONO;
		} else if (channels == 2) {
			channelConfig = AudioFormat.CHANNEL_IN_STEREO;
		}

		if (archieve == 2) { // 16bits
			audioFormat = AudioFormat.ENCODING_PCM_16BIT;
		} else if (archieve == 1) { // 8bits
			audioFormat = AudioFormat.ENCODING_PCM_8BIT;
		}
		int record_buf_size = AudioRecord.getMinBufferSize(freq, channelConfig, audioFormat);
		Log.e("AVSDK", "record_buf_size: " + record_buf_size);

		recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, freq, channelConfig, audioFormat, record_buf_size);
		// The same size is used for the recorder and this direct buffer, which JNI code can
		// address without a Java array.
		buffer = ByteBuffer.allocateDirect(record_buf_size);

		return 0;
	}

	public int close() {
		Log.e("AVSDK", "close audio");
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
		return 0;
	}

	public int start() {
		if (this.recording == false) {
			Log.e("AVSDK", "start audio");
			recorder.startRecording();
			recordThread = new RecordThread();
			recordThread.start();
		}
		return 0;
	}

	public int stop() {
		if (this.recording == true) {
			Log.e("AVSDK", "stop audio");
			// The flag is cleared before stopping the recorder so the pending read returns into a
			// loop that then exits; join then waits out the last callback.
			recording = false;
			recorder.stop();
			try {
				recordThread.join();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}
}
