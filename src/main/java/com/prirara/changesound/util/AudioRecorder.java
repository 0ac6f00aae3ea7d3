package com.prirara.changesound.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone as mono 16-bit PCM into a WAV file. The samples are written on a thread
 * of their own while recording; stop() fills in the header's sizes.
 */
public final class AudioRecorder implements Runnable {

	private static final int SAMPLE_RATE = 44100;
	private static final int HEADER_SIZE = 44;

	private String outputFile;
	private AudioRecord audioRecord;
	private RandomAccessFile output;
	private Thread thread;
	private volatile boolean recording;
	private int bufferSize;
	private int dataSize;

	/**
	 * A new recorder. Only uncompressed WAV recording is supported: the flag asks for compression
	 * and is not used.
	 */
	public static AudioRecorder getInstance(boolean compressed) {
		return new AudioRecorder();
	}

	public void setOutputFile(String path) {
		outputFile = path;
	}

	/** Opens the microphone and the output file, writing a header with empty sizes. */
	public void prepare() {
		bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 4096);
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		try {
			output = new RandomAccessFile(outputFile, "rw");
			output.setLength(0);
			writeHeader();
		} catch (IOException e) {
			e.printStackTrace();
			output = null;
		}
	}

	public void start() {
		if (output == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
			return;
		}
		dataSize = 0;
		recording = true;
		audioRecord.startRecording();
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void run() {
		byte[] buffer = new byte[bufferSize];
		try {
			while (recording) {
				int read = audioRecord.read(buffer, 0, buffer.length);
				if (read > 0) {
					output.write(buffer, 0, read);
					dataSize += read;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Ends the recording and completes the WAV file. */
	public void stop() {
		if (!recording) {
			return;
		}
		recording = false;
		try {
			thread.join();
			audioRecord.stop();
			writeHeader();
			output.close();
		} catch (InterruptedException | IOException e) {
			e.printStackTrace();
		}
	}

	public void release() {
		if (audioRecord != null) {
			audioRecord.release();
			audioRecord = null;
		}
	}

	private void writeHeader() throws IOException {
		output.seek(0);
		output.writeBytes("RIFF");
		output.writeInt(Integer.reverseBytes(36 + dataSize));
		output.writeBytes("WAVEfmt ");
		output.writeInt(Integer.reverseBytes(16));
		output.writeShort(Short.reverseBytes((short) 1));
		output.writeShort(Short.reverseBytes((short) 1));
		output.writeInt(Integer.reverseBytes(SAMPLE_RATE));
		output.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
		output.writeShort(Short.reverseBytes((short) 2));
		output.writeShort(Short.reverseBytes((short) 16));
		output.writeBytes("data");
		output.writeInt(Integer.reverseBytes(dataSize));
		output.seek(HEADER_SIZE + dataSize);
	}
}
