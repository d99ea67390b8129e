// Stand-in for textutillib's RichEditText: inserts chosen @users and #topics# as coloured text,
// keeps the lists it was given up to date, and reports a typed '@' or '#'.
package com.shuyu.textutillib;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class RichEditText extends EditText {

    private List<UserModel> userModels = new ArrayList<>();
    private List<TopicModel> topicModels = new ArrayList<>();
    private int atColor = Color.BLUE, topicColor = Color.BLUE;
    private OnEditTextUtilJumpListener jumpListener;
    private boolean inserting;

    public RichEditText(Context context) {
        super(context);
        init();
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inserting || jumpListener == null || count != 1 || before != 0) return;
                char c = s.charAt(start);
                if (c == '@') jumpListener.notifyAt();
                else if (c == '#') jumpListener.notifyTopic();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    void setup(List<UserModel> users, List<TopicModel> topics, int atColor, int topicColor, OnEditTextUtilJumpListener listener) {
        if (users != null) userModels = users;
        if (topics != null) topicModels = topics;
        this.atColor = atColor;
        this.topicColor = topicColor;
        this.jumpListener = listener;
    }

    public void resolveAtResult(UserModel userModel) {
        insert("@" + userModel.getUser_name() + " ", 0, atColor);
        if (!userModels.contains(userModel)) userModels.add(userModel);
    }

    // The '@' before the cursor was typed by the user; the name completes it.
    public void resolveAtResultByEnterAt(UserModel userModel) {
        if (!typedBefore('@')) {
            resolveAtResult(userModel);
            return;
        }
        insert(userModel.getUser_name() + " ", 1, atColor);
        if (!userModels.contains(userModel)) userModels.add(userModel);
    }

    public void resolveTopicResult(TopicModel topicModel) {
        insert("#" + topicModel.getTopicName() + "#", 0, topicColor);
        if (!topicModels.contains(topicModel)) topicModels.add(topicModel);
    }

    public void resolveTopicResultByEnter(TopicModel topicModel) {
        if (!typedBefore('#')) {
            resolveTopicResult(topicModel);
            return;
        }
        insert(topicModel.getTopicName() + "#", 1, topicColor);
        if (!topicModels.contains(topicModel)) topicModels.add(topicModel);
    }

    public String getRealText() {
        return getText().toString();
    }

    private boolean typedBefore(char c) {
        int index = Math.max(getSelectionStart(), 0);
        return index > 0 && getText().charAt(index - 1) == c;
    }

    // Inserts text at the cursor and colours it together with `back` characters before it.
    private void insert(String text, int back, int color) {
        int index = Math.max(getSelectionStart(), 0);
        inserting = true;
        getText().insert(index, text);
        inserting = false;
        getText().setSpan(new ForegroundColorSpan(color), index - back, index + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(index + text.length());
    }
}
