/*
 * View contract with one callback that shows or hides a bubble.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

/**
 * 消息中心
 */
public interface MessageCenterView extends BaseView {
    void showBubble(boolean is);
}
