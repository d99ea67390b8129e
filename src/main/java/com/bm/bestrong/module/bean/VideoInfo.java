/*
 * Pairs a video path with the path of its first-frame image through plain setters and getters.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class VideoInfo implements Serializable {

	/**
	 * 视频路径
	 */
	private String videoPath;
	/**
	 * 视频首帧图片
	 */
	private String videoFirstFrame;
	
	/**
	 * Both fields start null and are stored as given, with no check on the path.
	 */
	public void setVideoPath(String path) {
		this.videoPath = path;
	}
	
	public String getVideoPath() {
		return this.videoPath;
	}
	
	public void setVideoFirstFrame(String firstFrame) {
		this.videoFirstFrame = firstFrame;
	}
	
	public String getVideoFirstFrame() {
		return this.videoFirstFrame;
	}
}
