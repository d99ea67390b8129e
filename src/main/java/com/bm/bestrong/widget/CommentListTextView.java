/*
 * Builds one spanned text from a list of CommentInfo entries and sends taps back to the listener.
 * render rebuilds the whole text after every setter and records in lineStarts the character offset
 * where each shown entry begins. onTouchEvent maps the touch-down offset to an entry index using
 * those starts, and onLongClick reports that index. Two flags tie span taps to the view's own
 * listeners: spanClicked stops onOtherClick after a span tap, and longPressed stops a span from
 * acting after a long press. Span taps do nothing until a listener is set.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists replies as "nickname[ talk tonickname]：comment", one per line, up to maxlines entries; with
 * more entries moreStr (if any) is appended. Names and comments are clickable spans; a tap
 * elsewhere is onOtherClick, a long press onLongClick with the entry under the finger.
 */
public class CommentListTextView extends TextView {
    private List<CommentInfo> data = new ArrayList<>();
    private int maxlines = Integer.MAX_VALUE;
    private String moreStr = "";
    private String talkStr = "回复";
    private int nameColor = Color.parseColor("#006674");
    private int commentColor = Color.parseColor("#242424");
    private int talkColor = Color.parseColor("#242424");
    private OnCommentListener onCommentListener;
    /**
     * Offset in the built text where each shown entry starts, in entry order; the "more" line has
     * no start of its own here.
     */
    private List<Integer> lineStarts = new ArrayList<>();
    /**
     * Set by a span tap and cleared by the view's click handler that follows it.
     */
    private boolean spanClicked;
    /**
     * Entry under the last touch-down, or -1 only when no entries are shown. A touch on the "more"
     * line counts as the last entry, because its offset lies past the last start.
     */
    private int touchedPosition = -1;
    private boolean longPressed;

    public CommentListTextView(Context context) {
        this(context, null);
    }

    public CommentListTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinkMovementMethod is what makes the ClickableSpans respond to touches.
        setMovementMethod(LinkMovementMethod.getInstance());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Span taps run before this posted click; they only clear the flag.
                if (!spanClicked && onCommentListener != null) onCommentListener.onOtherClick();
                // Cleared on every click so the next tap starts unflagged.
                spanClicked = false;
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Makes any span click that fires when the finger lifts be ignored; onTouchEvent
                // clears the flag on the next touch-down.
                longPressed = true;
                if (onCommentListener != null) onCommentListener.onLongClick(touchedPosition);
                // Returning true consumes the long press, so the click listener doesn't also run
                // for it.
                return true;
            }
        });
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    public void setMoreStr(String moreStr) {
        this.moreStr = moreStr;
        render();
    }

    public void setMaxlines(int maxlines) {
        this.maxlines = maxlines;
        render();
    }

    public void setNameColor(int nameColor) {
        this.nameColor = nameColor;
        render();
    }

    public void setCommentColor(int commentColor) {
        this.commentColor = commentColor;
        render();
    }

    public void setTalkStr(String talkStr) {
        this.talkStr = talkStr;
        render();
    }

    public void setTalkColor(int talkColor) {
        this.talkColor = talkColor;
        render();
    }

    public void setData(List<CommentInfo> data) {
        // A null list becomes an empty one, so render and getDataSize need no null checks. A
        // non-null list is kept as given, so later changes to it appear only on the next render.
        this.data = data == null ? new ArrayList<CommentInfo>() : data;
        render();
    }

    /**
     * Counts every entry, including those beyond maxlines that aren't shown.
     */
    public int getDataSize() {
        return data.size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only touch-down is mapped; the index is kept for a long click that may follow.
            int offset = getOffsetForPosition(event.getX(), event.getY());
            touchedPosition = -1;
            longPressed = false;
            // The last entry whose start is at or before the offset wins. For example, with starts
            // [0, 12, 30] and offset 15, the loop stops at i = 2 and leaves index 1.
            for (int i = 0; i < lineStarts.size() && lineStarts.get(i) <= offset; i++) {
                touchedPosition = i;
            }
        }
        // super still handles the event, so the movement method and the click listeners receive
        // it.
        return super.onTouchEvent(event);
    }

    private void render() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        lineStarts.clear();
        // Shows at most maxlines entries; with the default of Integer.MAX_VALUE every entry is
        // shown, and zero or less shows none.
        int count = Math.min(data.size(), maxlines);
        for (int i = 0; i < count; i++) {
            // Final copies so that each span's Runnable reports its own entry and index.
            final int position = i;
            final CommentInfo info = data.get(i);
            // The newline is appended before the start is recorded, so lineStarts points at each
            // entry's nickname rather than at the line break.
            if (i > 0) sb.append("\n");
            lineStarts.add(sb.length());
            append(sb, info.nickname, nameColor, new Runnable() {
                @Override
                public void run() {
                    onCommentListener.onNickNameClick(position, info);
                }
            });
            // The reply part appears only when there is a target name. For example, A replying to
            // B with "hi" renders as "A回复B：hi". The talk word's span has no action, so tapping it
            // does nothing except count as a span tap.
            if (!TextUtils.isEmpty(info.tonickname)) {
                append(sb, talkStr, talkColor, null);
                append(sb, info.tonickname, nameColor, new Runnable() {
                    @Override
                    public void run() {
                        onCommentListener.onToNickNameClick(position, info);
                    }
                });
            }
            // A null comment still gives "：", so every entry has a comment span to tap.
            append(sb, "：" + (info.comment == null ? "" : info.comment), commentColor, new Runnable() {
                @Override
                public void run() {
                    onCommentListener.onCommentItemClick(position, info);
                }
            });
        }
        // The "more" line appears only when entries were cut off and moreStr is non-empty. It uses
        // the name colour and reports onOtherClick.
        if (data.size() > count && !TextUtils.isEmpty(moreStr)) {
            sb.append("\n");
            append(sb, moreStr, nameColor, new Runnable() {
                @Override
                public void run() {
                    onCommentListener.onOtherClick();
                }
            });
        }
        setText(sb);
    }

    /**
     * Empty or null text adds nothing, not even a span. Each span draws its text in its colour
     * without underline, ignores taps after a long press, and sets spanClicked before running its
     * action so the view's own click then skips onOtherClick.
     */
    private void append(SpannableStringBuilder sb, String text, final int color, final Runnable click) {
        if (TextUtils.isEmpty(text)) return;
        int start = sb.length();
        sb.append(text);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(color);
            }

            @Override
            public void onClick(View widget) {
                if (longPressed) return;
                spanClicked = true;
                if (click != null && onCommentListener != null) click.run();
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The setters return this so calls can be chained. nickname, tonickname and comment have no
     * getters; render reads the fields directly.
     */
    public static class CommentInfo {
        private long id;
        private long commentId;
        private String nickname;
        private String tonickname;
        private String toID;
        private String comment;

        public CommentInfo setID(long id) {
            this.id = id;
            return this;
        }

        public long getID() {
            return id;
        }

        public CommentInfo setCommentId(long commentId) {
            this.commentId = commentId;
            return this;
        }

        public long getCommentId() {
            return commentId;
        }

        public CommentInfo setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public CommentInfo setTonickname(String tonickname) {
            this.tonickname = tonickname;
            return this;
        }

        public CommentInfo setToID(String toID) {
            this.toID = toID;
            return this;
        }

        public String getToID() {
            return toID;
        }

        public CommentInfo setComment(String comment) {
            this.comment = comment;
            return this;
        }
    }

    /**
     * position is the entry's index in the data list. onLongClick receives -1 when no entries are
     * shown.
     */
    public interface OnCommentListener {
        void onNickNameClick(int position, CommentInfo mInfo);

        void onToNickNameClick(int position, CommentInfo mInfo);

        void onCommentItemClick(int position, CommentInfo mInfo);

        void onOtherClick();

        void onLongClick(int position);
    }
}
