package com.bm.bestrong.widget;

import android.content.Context;

/**
 * Invites the user to start the road to wealth; confirming just closes it.
 */
public class StartRoadDialog extends WithdrawalsDialog {
    public StartRoadDialog(Context context) {
        super(context, "开启财富之路", "分享秘籍给好友，好友购买后您将获得收益", "知道了", false);
    }
}
