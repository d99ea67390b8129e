/*
 * A full-window dialog offering "take photo" and "choose from album" actions. Picking either calls
 * the matching method of the callback passed to the constructor and then closes the dialog.
 * Cancel, or a tap on the empty area, just closes it. The title and the first button's text can be
 * changed after creation.
 */
package com.bm.bestrong.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.bestrong.R;

public class TakePhotoDialog extends Dialog {
    private TextView tv_cancel;
    private TextView tv_take_photo;
    private TextView tv_title;
    private TextView tv_choose_album;
    private onDialogClick dialogClick;

    public TakePhotoDialog(@NonNull Context context, onDialogClick click) {
        super(context, R.style.dialog);
        this.dialogClick = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_take_photo_dialog);
        // Fills the whole window, so the view_empty area works as the "tap outside" zone that
        // dismisses the dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_take_photo = (TextView) findViewById(R.id.tv_take_photo);
        tv_choose_album = (TextView) findViewById(R.id.tv_album);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        findViewById(R.id.view_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The callback runs before dismiss, while the dialog is still showing.
        tv_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogClick != null) {
                    dialogClick.onTakePhotoClick();
                }
                dismiss();
            }
        });
        tv_choose_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogClick != null) {
                    dialogClick.onChooseAlbumClick();
                }
                dismiss();
            }
        });

    }

    /**
     * Both setters use views assigned in onCreate, so call them only after the dialog has been
     * created.
     */
    public void setDialogTitle(String title) {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(title);
    }

    public void setDialogTakePhotoText(String text) {
        tv_take_photo.setText(text);
    }

    public interface onDialogClick {
        void onTakePhotoClick();

        void onChooseAlbumClick();
    }
}
