package com.bm.bestrong.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送
 */

public class JPushReceiver extends JPushMessageReceiver {


}
