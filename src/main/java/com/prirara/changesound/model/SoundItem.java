package com.prirara.changesound.model;

/**
 * One saved sound of the list: its name, file path, last change time with its date text, and its
 * duration in milliseconds.
 */
public class SoundItem {

	public long lastModified;
	private String name;
	private String path;
	private String date;
	private long duration;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}
}
