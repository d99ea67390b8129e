/*
 * Binds comment rows that show an avatar, name, text, time and like count, plus a
 * CommentListTextView holding a reply list. The reply view's visible line count comes from the
 * item's canSeeCount. The see-more label and a tap on the reply view's free area both toggle
 * canSeeCount between 1 and a larger value. Each toggle writes the new value into the data list
 * and calls notifyDataSetChanged, so convert runs again and rebinds rows from the updated items.
 * Clicks on names and on single replies only show a toast.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.InformationCommentBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.widget.CommentListTextView;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class InformationCommentAdapter extends QuickAdapter<InformationCommentBean> {
    public InformationCommentAdapter(Context context) {
        super(context, R.layout.item_information_comment);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, InformationCommentBean item, int position) {
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_image), item.imageUrl);
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_content, item.content);
        helper.setText(R.id.tv_time, item.time);
        helper.setText(R.id.tv_add_like, ""+item.likeCount);
        helper.setText(R.id.tv_see_more, item.seeMoreText);
        // Only the first row shows the comment-count view, and every row sets this so recycled
        // rows stay correct.
        helper.setVisible(R.id.tv_comment_count,position==0);

        final CommentListTextView commentListTextView = helper.getView(R.id.commentlist);
        // The reply view is fully configured on each bind, including its max lines and colours,
        // since a recycled view carries the previous row's settings.
        commentListTextView.setMoreStr("");
        commentListTextView.setMaxlines(item.canSeeCount);
        commentListTextView.setNameColor(Color.parseColor("#98c448"));
        commentListTextView.setCommentColor(Color.parseColor("#666666"));
        commentListTextView.setTalkStr(" 回复 ");
        commentListTextView.setTalkColor(Color.parseColor("#242424"));
        // A fixed list of nine reply entries is built on every bind and given to each row, so
        // getDataSize later returns 9 whatever the item holds.
        List<CommentListTextView.CommentInfo> mCommentInfos = new ArrayList<>();
        mCommentInfos.add(new CommentListTextView.CommentInfo().setID(1111).setComment("今天天气真好啊！11").setNickname("张三").setTonickname("赵四"));
        mCommentInfos.add(new CommentListTextView.CommentInfo().setID(2222).setComment("今天天气真好啊！22").setNickname("赵四"));
        mCommentInfos.add(new CommentListTextView.CommentInfo().setID(3333).setComment("今天天气真好啊！33").setNickname("王五").setTonickname("小三"));
        mCommentInfos.add(new CommentListTextView.CommentInfo().setID(4444).setComment("今天天气真好啊！44").setNickname("小三").setTonickname("王五"));
        mCommentInfos.add(new CommentListTextView.CommentInfo().setID(5555).setComment("今天天气真好啊！55").setNickname("李大"));
        mCommentInfos.add(new CommentListTextView.CommentInfo().setID(6666).setComment("今天天气真好啊！66").setNickname("小三").setTonickname("王五"));
        mCommentInfos.add(new CommentListTextView.CommentInfo().setID(7777).setComment("今天天气真好啊！77").setNickname("李大").setTonickname("张三"));
        mCommentInfos.add(new CommentListTextView.CommentInfo().setID(8888).setComment("今天天气真好啊！88").setNickname("小三").setTonickname("王五"));
        mCommentInfos.add(new CommentListTextView.CommentInfo().setID(9999).setComment("今天天气真好啊！99").setNickname("李大").setTonickname("张三"));

        commentListTextView.setData(mCommentInfos);

        // The position is stored as the label's tag so that the click handler reads it back from
        // the clicked view.
        helper.setTag(R.id.tv_see_more,position);
        helper.setOnClickListener(R.id.tv_see_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the boxed position, so toString followed by parseInt yields the
                // same int, for example "4" gives 4.
                int position = Integer.parseInt(v.getTag().toString());
                // The collapsed state is canSeeCount == 1. A tap expands to the reply view's full
                // data size (9 with the list above) and switches the label to the collapse text.
                // Any other value collapses back to 1 with the see-more text.
                if (getData().get(position).canSeeCount == 1) {
                    getData().get(position).canSeeCount = commentListTextView.getDataSize();
                    getData().get(position).seeMoreText = "收起";
                } else {
                    getData().get(position).canSeeCount = 1;
                    getData().get(position).seeMoreText = "查看更多评论";
                }
                // The refresh makes convert run again, and it reads the new canSeeCount and label
                // from the item.
                notifyDataSetChanged();
            }
        });
        commentListTextView.setOnCommentListener(new CommentListTextView.OnCommentListener() {
            @Override
            public void onNickNameClick(int position, CommentListTextView.CommentInfo mInfo) {
                ToastMgr.show("onNickNameClick  position = [" + position + "], mInfo = [" + mInfo + "]\r\n");
            }

            @Override
            public void onToNickNameClick(int position, CommentListTextView.CommentInfo mInfo) {
                ToastMgr.show("onToNickNameClick  position = [" + position + "], mInfo = [" + mInfo + "]\r\n");
            }

            @Override
            public void onCommentItemClick(int position, CommentListTextView.CommentInfo mInfo) {
                ToastMgr.show("onCommentReplyItemClick  position = [" + position + "], mInfo = [" + mInfo + "]\r\n");
            }

            @Override
            public void onOtherClick() {
                ToastMgr.show("onOtherClick\r\n");
                // This toggle expands to a fixed 6 lines and leaves seeMoreText unchanged. It uses
                // the position captured from convert rather than a tag.
                if (getData().get(position).canSeeCount == 1) {
                    getData().get(position).canSeeCount = 6;

                    notifyDataSetChanged();
                } else {
                    getData().get(position).canSeeCount = 1;

                    notifyDataSetChanged();
                }
            }

            @Override
            public void onLongClick(int position) {

            }
        });
    }
}
