package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * An advertisement shown before a video; the answer is handed to the video screen as a whole.
 */
public class AdvertiseBean implements Serializable {
}
