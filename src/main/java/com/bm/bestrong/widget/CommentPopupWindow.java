/*
 * A bottom-anchored comment dialog with a single text field that hands the entered text, the
 * current CommentType and the CommentInfo to an OnCommentPostListener. showAtBottom drives the
 * lifecycle. It subscribes to the back-pressed RxBus event, shows the dialog, then inflates and
 * wires the layout and opens the keyboard. dismiss clears the text and drops that subscription.
 * The comment field is only assigned by init, so setHint and dismiss work only after showAtBottom
 * has run at least once.
 */
package com.bm.bestrong.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.bm.bestrong.R;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.IMEUtil;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;

import rx.Subscription;

public class CommentPopupWindow extends AlertDialog {
    /**
     * toString returns the label given to each constant rather than its name.
     */
    public enum CommentType {
        NormalComment("正常评论"),
        ReplyNormalComment("回复正常评论"),
        ReplyNickName("点击回复的人名"),
        ToNickName("点击被回复的人名"),
        Reply("回复内容");

        private CommentType(String value) {
            this.value = value;
        }

        private String value;

        @Override
        public String toString() {
            return value;
        }
    }


    private CloseIMEEditText comment;
    /**
     * Shared by the root view so that a tap on the background closes the keyboard before
     * dismissing.
     */
    private View.OnClickListener dismiss = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            IMEUtil.closeIME(comment, comment.getContext());
            dismiss();
        }
    };
    private OnCommentPostListener listener;
    /**
     * Defaults to NormalComment and is passed unchanged to the listener on submit.
     */
    private CommentType commentType = CommentType.NormalComment;

    protected CommentPopupWindow(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public CommentPopupWindow(@NonNull Context context) {
        this(context, R.style.CustomDialog);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private CommentListTextView.CommentInfo commentInfo;
    private Context context;

    /**
     * Runs on every showAtBottom call. It re-inflates the layout and replaces comment, so text
     * from an earlier showing is not carried over.
     */
    private void init(Context context) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.view_comment, null);
        setContentView(view);
        comment = (CloseIMEEditText) view.findViewById(R.id.et_comment);

        initListener();

        Button submit = (Button) view.findViewById(R.id.btn_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = comment.getText().toString();
                // Content longer than 200 characters only shows a toast and keeps the dialog open.
                // Exactly 200 characters is accepted.
                if (content.length() > 200) {
                    ToastMgr.show("您输入的内容过长");
                } else {
                    if (listener != null)
                        listener.onCommentPost(comment.getText().toString(), commentType, commentInfo);

                    IMEUtil.closeIME(comment, comment.getContext());
                    dismiss();
                }
            }
        });
        view.setOnClickListener(dismiss);
        setContentView(view);


        // Full width and wrap-content height with bottom gravity make the dialog sit along the
        // bottom edge. This runs after setContentView, once the window exists.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Window dialog_window = this.getWindow();
        dialog_window.setGravity(Gravity.BOTTOM);
        dialog_window.setAttributes(params);

    }

    private void initListener() {
        comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Clearing FLAG_ALT_FOCUSABLE_IM lets the field take the soft keyboard, and
                    // the state mode keeps the keyboard visible while the field has focus.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
    }

    public CommentType getCommentType() {
        return commentType;
    }

    public CommentListTextView.CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(CommentListTextView.CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public void setCommentType(CommentType commentType) {
        this.commentType = commentType;
    }

    /**
     * show() comes before init because the content view and window attributes are set on the shown
     * dialog. The keyboard is opened last, once comment exists. The view argument is not used.
     */
    public void showAtBottom(View view) {
        registerBackPressedEvent();
        show();
        init(context);
        IMEUtil.openIME(comment, comment.getContext());
    }

    /**
     * Requires comment, so call it only after showAtBottom.
     */
    public void setHint(String hint) {
        comment.setHint(hint);
    }

    public void setListener(OnCommentPostListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the text so a later showing does not reuse it. Unsubscribing stops back-press
        // events from reaching a closed dialog.
        comment.setText("");
        if (subscription != null)
            subscription.unsubscribe();

    }

    public interface OnCommentPostListener {
        void onCommentPost(String text, CommentType commentType, CommentListTextView.CommentInfo info);
    }

    private Subscription subscription;

    /**
     * Any earlier subscription is dropped first, so repeated showAtBottom calls leave only one
     * listener for "EVENT_BACK_PRESSED".
     */
    private void registerBackPressedEvent() {
        if (subscription != null)
            subscription.unsubscribe();
        subscription = RxBus.getDefault().toObservable(Object.class, "EVENT_BACK_PRESSED")
                .subscribe(new RxBusSubscriber<Object>() {
                    @Override
                    public void receive(Object data) {
                        // The isShowing check makes a back press while the dialog is hidden a
                        // no-op.
                        if (isShowing())
                            dismiss();
                    }
                });
    }
}
