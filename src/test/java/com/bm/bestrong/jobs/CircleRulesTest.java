/*
 * Drives the movement-circle screens as a logged-in member and checks the server's tables after
 * each step. An empty post is refused with a toast and adds no circle row. A 201-character comment
 * is refused and adds no comment row. A tap on another user's comment posts a reply linked to it.
 * Two taps on like leave the like table at its starting size. The send helper acts on whatever
 * dialog is newest, so each call must follow the tap that opened the comment dialog.
 */
package com.bm.bestrong.jobs;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CommentBean;
import com.bm.bestrong.view.movementcircle.DynamicDetailActivity;
import com.bm.bestrong.view.movementcircle.NewDynamicActivity;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CircleRulesTest extends AppTestBase {

    /**
     * Fills the comment field of the newest dialog and taps submit, then idles the main thread so
     * the request and its toast finish before the caller asserts.
     */
    private static void send(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_comment)).setText(text);
        d.findViewById(R.id.btn_submit).performClick();
        idle();
    }

    @Test
    public void emptyPostLongCommentReplyAndUnlike() {
        loginAsMember();
        // Taken before the tap so the later size check proves no row was inserted.
        int posts = server.table("circles").size();
        NewDynamicActivity post = start(NewDynamicActivity.class, NewDynamicActivity.getLaunchIntent(context()));
        click(post, R.id.tv_right_text);
        assertEquals("请添加文字或者图片", latestToast());
        assertEquals(posts, server.table("circles").size());

        // my own post; the comment on it is someone else's, so a tap on it replies
        DynamicDetailActivity a = start(DynamicDetailActivity.class, DynamicDetailActivity.getLaunchIntent(context(), "2", "1"));
        // The comments live in the inner list of the pull-to-refresh layout; its adapter is what
        // the test waits on and taps.
        ListView list = (ListView) ((PtrAutoLoadMoreLayout) a.findViewById(R.id.ptr_comment)).getPtrView();
        await(() -> list.getAdapter().getCount() == 2
                && "阿强".equals(((TextView) a.findViewById(R.id.tv_username)).getText().toString()));
        int comments = server.table("comments").size();
        click(a, R.id.ll_comment);
        // new char[201] is all '\0', and replace turns every one into the same character, giving a
        // 201-character comment the screen refuses as too long.
        send(new String(new char[201]).replace('\0', '好'));
        assertEquals("您输入的内容过长", latestToast());
        assertEquals(comments, server.table("comments").size());
        // Builds row 1's view straight from the adapter and taps its content, which opens the
        // reply dialog for that comment rather than a new top-level comment.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_content).performClick();
        send("谢谢");
        await(() -> "评论成功".equals(latestToast()));
        JsonObject reply = server.find("comments", "content", "谢谢");
        // The reply is filed under comment 1 as its parent, with replyId 0 as checked on the next
        // line.
        assertEquals(1, reply.get("parentId").getAsInt());
        assertEquals(0, reply.get("replyId").getAsInt());
        await(() -> ((CommentBean) list.getAdapter().getItem(1)).getReplys().size() == 1);

        int likes = server.table("circleLikes").size();
        click(a, R.id.ll_like);
        await(() -> "点赞成功".equals(latestToast()));
        click(a, R.id.ll_like);
        await(() -> "已取消点赞".equals(latestToast()));
        assertEquals(likes, server.table("circleLikes").size());
        // Checks the raw JSON text, so it only matches rows whose circleId is stored as the string
        // "2".
        assertTrue(!server.table("circleLikes").toString().contains("\"circleId\":\"2\""));
    }
}
