// Stand-in for textutillib's RichTextBuilder: colours @users, #topics#, links and phone numbers of
// the content as click spans and puts the result into the TextView.
package com.shuyu.textutillib;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.listener.SpanTopicCallBack;
import com.shuyu.textutillib.listener.SpanUrlCallBack;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextBuilder {

    private static final Pattern PHONE = Pattern.compile("\\d{3,4}-\\d{7,8}|1\\d{10}");
    private final Context context;
    private String content = "";
    private int atColor = Color.BLUE, topicColor = Color.BLUE, linkColor = Color.BLUE;
    private List<UserModel> listUser = new ArrayList<>();
    private List<TopicModel> listTopic = new ArrayList<>();
    private TextView textView;
    private boolean needUrl, needNum;
    private int emojiSize;
    private SpanAtUserCallBack spanAtUserCallBack;
    private SpanTopicCallBack spanTopicCallBack;
    SpanUrlCallBack spanUrlCallBack;

    public RichTextBuilder(Context context) {
        this.context = context;
    }

    public RichTextBuilder setContent(String content) {
        this.content = content == null ? "" : content;
        return this;
    }

    public RichTextBuilder setAtColor(int atColor) {
        this.atColor = atColor;
        return this;
    }

    public RichTextBuilder setLinkColor(int linkColor) {
        this.linkColor = linkColor;
        return this;
    }

    public RichTextBuilder setTopicColor(int topicColor) {
        this.topicColor = topicColor;
        return this;
    }

    public RichTextBuilder setListUser(List<UserModel> listUser) {
        this.listUser = listUser;
        return this;
    }

    public RichTextBuilder setListTopic(List<TopicModel> listTopic) {
        this.listTopic = listTopic;
        return this;
    }

    public RichTextBuilder setTextView(TextView textView) {
        this.textView = textView;
        return this;
    }

    public RichTextBuilder setNeedUrl(boolean needUrl) {
        this.needUrl = needUrl;
        return this;
    }

    public RichTextBuilder setNeedNum(boolean needNum) {
        this.needNum = needNum;
        return this;
    }

    // Kept for the builder's API: the content carries no emoji codes to size.
    public RichTextBuilder setEmojiSize(int emojiSize) {
        this.emojiSize = emojiSize;
        return this;
    }

    public RichTextBuilder setSpanAtUserCallBack(SpanAtUserCallBack spanAtUserCallBack) {
        this.spanAtUserCallBack = spanAtUserCallBack;
        return this;
    }

    public RichTextBuilder setSpanTopicCallBack(SpanTopicCallBack spanTopicCallBack) {
        this.spanTopicCallBack = spanTopicCallBack;
        return this;
    }

    public SpannableString build() {
        if (spanUrlCallBack == null && textView instanceof RichTextView) {
            spanUrlCallBack = ((RichTextView) textView).spanUrlCallBack;
        }
        SpannableString text = new SpannableString(content);
        if (listUser != null) {
            for (final UserModel user : listUser) {
                String name = user.getUser_name() == null ? "" : user.getUser_name().replace("@", "").replace("\b", "");
                mark(text, "@" + name, atColor, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (spanAtUserCallBack != null) spanAtUserCallBack.onClick(v, user);
                    }
                });
            }
        }
        if (listTopic != null) {
            for (final TopicModel topic : listTopic) {
                String name = topic.getTopicName() == null ? "" : topic.getTopicName().replace("#", "");
                mark(text, "#" + name + "#", topicColor, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (spanTopicCallBack != null) spanTopicCallBack.onClick(v, topic);
                    }
                });
            }
        }
        if (needUrl) {
            markPattern(text, Patterns.WEB_URL, true);
        }
        if (needNum) {
            markPattern(text, PHONE, false);
        }
        if (textView != null) {
            textView.setText(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return text;
    }

    private void markPattern(SpannableString text, Pattern pattern, final boolean url) {
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            if (text.getSpans(m.start(), m.end(), ClickableSpan.class).length > 0) continue;
            final String found = m.group();
            text.setSpan(span(linkColor, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (spanUrlCallBack == null) return;
                    if (url) spanUrlCallBack.url(v, found);
                    else spanUrlCallBack.phone(v, found);
                }
            }), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void mark(SpannableString text, String word, int color, View.OnClickListener click) {
        String s = text.toString();
        for (int i = s.indexOf(word); word.length() > 1 && i >= 0; i = s.indexOf(word, i + word.length())) {
            text.setSpan(span(color, click), i, i + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static ClickableSpan span(final int color, final View.OnClickListener click) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                click.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
    }
}
