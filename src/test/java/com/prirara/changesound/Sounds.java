package com.prirara.changesound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowAudioRecord;

/** Test helpers: a tone for the microphone's stand-in, and readers of the WAV and MP3 files made. */
final class Sounds {

	static final int RATE = 44100;

	static short tone(double frequency, long n) {
		return (short) (12000 * Math.sin(2 * Math.PI * frequency * n / RATE));
	}

	/** The microphone: a tone, paced at the real rate so that the recording loop waits as on a phone. */
	static final class ToneSource implements ShadowAudioRecord.AudioRecordSource {
		final double frequency;
		long next;

		ToneSource(double frequency) {
			this.frequency = frequency;
		}

		@Override
		public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
			int samples = Math.min(size / 2, RATE / 50);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return 0;
			}
			ByteBuffer out = ByteBuffer.wrap(data, offset, samples * 2).order(ByteOrder.LITTLE_ENDIAN);
			for (int i = 0; i < samples; i++) {
				out.putShort(tone(frequency, next++));
			}
			return samples * 2;
		}
	}

	static void writeToneWav(File file, double frequency, double seconds) throws IOException {
		int samples = (int) (seconds * RATE);
		ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
		wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
				.putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
				.putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
		for (int i = 0; i < samples; i++) {
			wav.putShort(tone(frequency, i));
		}
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), wav.array());
	}

	/** The samples of a mono 16-bit 44.1 kHz WAV, after checking that its header matches its data. */
	static short[] readWav(File file) throws IOException {
		ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals("RIFF", new String(wav.array(), 0, 4));
		assertEquals(wav.capacity() - 8, wav.getInt(4));
		assertEquals("WAVEfmt ", new String(wav.array(), 8, 8));
		assertEquals(1, wav.getShort(20));
		assertEquals(1, wav.getShort(22));
		assertEquals(RATE, wav.getInt(24));
		assertEquals(16, wav.getShort(34));
		assertEquals("data", new String(wav.array(), 36, 4));
		assertEquals(wav.capacity() - 44, wav.getInt(40));
		short[] samples = new short[(wav.capacity() - 44) / 2];
		wav.position(44);
		wav.asShortBuffer().get(samples);
		return samples;
	}

	/** The tone's frequency, counted from the upward zero crossings. */
	static double frequency(short[] samples) {
		int crossings = 0;
		for (int i = 1; i < samples.length; i++) {
			if (samples[i - 1] < 0 && samples[i] >= 0) {
				crossings++;
			}
		}
		return crossings * (double) RATE / samples.length;
	}

	/** The seconds of sound that the MPEG audio layer III frames of the file hold. */
	static double mp3Seconds(File file) throws IOException {
		byte[] mp3 = Files.readAllBytes(file.toPath());
		int[] mpeg1Kbps = { 0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320 };
		int[] mpeg2Kbps = { 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160 };
		int[] rates = { 44100, 48000, 32000 };
		double seconds = 0;
		int pos = 0;
		while (pos + 4 <= mp3.length) {
			assertTrue("frame sync at " + pos, (mp3[pos] & 0xFF) == 0xFF && (mp3[pos + 1] & 0xE0) == 0xE0);
			boolean mpeg1 = (mp3[pos + 1] & 0x18) == 0x18;
			int rate = rates[(mp3[pos + 2] >> 2) & 3] / (mpeg1 ? 1 : 2);
			int kbps = (mpeg1 ? mpeg1Kbps : mpeg2Kbps)[(mp3[pos + 2] >> 4) & 0xF];
			int samples = mpeg1 ? 1152 : 576;
			pos += samples / 8 * kbps * 1000 / rate + ((mp3[pos + 2] >> 1) & 1);
			seconds += (double) samples / rate;
		}
		return seconds;
	}

	/** Waits for a file that another thread writes until its size holds still. */
	static void awaitFile(File file) throws InterruptedException {
		long last = -1;
		for (int i = 0; i < 100 && (file.length() == 0 || file.length() != last); i++) {
			last = file.length();
			Thread.sleep(100);
		}
		assertTrue(file + " written", file.length() > 0);
	}
}
