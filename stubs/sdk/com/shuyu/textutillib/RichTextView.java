// Stand-in for textutillib's RichTextView: a TextView showing content with clickable, coloured
// @users, #topics#, links and phone numbers.
package com.shuyu.textutillib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.listener.SpanTopicCallBack;
import com.shuyu.textutillib.listener.SpanUrlCallBack;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.List;

public class RichTextView extends TextView {

    private int atColor = Color.BLUE, topicColor = Color.BLUE, linkColor = Color.BLUE;
    private boolean needNumberShow, needUrlShow;
    SpanUrlCallBack spanUrlCallBack;
    private SpanAtUserCallBack spanAtUserCallBack;
    private SpanTopicCallBack spanTopicCallBack;

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAtColor(int atColor) {
        this.atColor = atColor;
    }

    public void setTopicColor(int topicColor) {
        this.topicColor = topicColor;
    }

    public void setLinkColor(int linkColor) {
        this.linkColor = linkColor;
    }

    public void setNeedNumberShow(boolean needNumberShow) {
        this.needNumberShow = needNumberShow;
    }

    public void setNeedUrlShow(boolean needUrlShow) {
        this.needUrlShow = needUrlShow;
    }

    public void setSpanUrlCallBackListener(SpanUrlCallBack spanUrlCallBack) {
        this.spanUrlCallBack = spanUrlCallBack;
    }

    public void setSpanAtUserCallBackListener(SpanAtUserCallBack spanAtUserCallBack) {
        this.spanAtUserCallBack = spanAtUserCallBack;
    }

    public void setSpanTopicCallBackListener(SpanTopicCallBack spanTopicCallBack) {
        this.spanTopicCallBack = spanTopicCallBack;
    }

    public void setRichText(String text, List<UserModel> nameList, List<TopicModel> topicList) {
        new RichTextBuilder(getContext()).setContent(text).setAtColor(atColor).setTopicColor(topicColor)
                .setLinkColor(linkColor).setListUser(nameList).setListTopic(topicList)
                .setNeedNum(needNumberShow).setNeedUrl(needUrlShow)
                .setSpanAtUserCallBack(spanAtUserCallBack).setSpanTopicCallBack(spanTopicCallBack)
                .setTextView(this).build();
    }
}
