// Stand-in for textutillib's listener told when the user types '@' or '#'.
package com.shuyu.textutillib.listener;

public interface OnEditTextUtilJumpListener {
    void notifyAt();

    void notifyTopic();
}
