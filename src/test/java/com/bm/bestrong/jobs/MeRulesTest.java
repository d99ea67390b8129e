/*
 * Checks refusals on the profile and coach screens. Each test signs in a fresh user with
 * freshUser, opens one activity through its launch intent and taps the control that submits. It
 * then asserts on the toast or dialog the app shows and, where checked, that the screen stays
 * open. The album test first seeds nine rows into the server's albums table and waits for the grid
 * to list them before tapping upload.
 */
package com.bm.bestrong.jobs;

import android.app.AlertDialog;
import android.widget.TextView;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.R;
import com.bm.bestrong.view.mine.basicinformation.ChooseBirthdayActivity;
import com.bm.bestrong.view.mine.basicinformation.DisplayAlbumActivity;
import com.bm.bestrong.view.mine.basicinformation.UnbingThirdAccountActivity;
import com.bm.bestrong.view.mine.becomecoach.BecomeCoachActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.bm.bestrong.jobs.MeJobsTest.freshUser;
import static com.bm.bestrong.jobs.MeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class MeRulesTest extends AppTestBase {

    // A birthday saved without a year is refused and leaves the user as it was.
    @Test
    public void profileEditsRefused() {
        // The returned user object is kept so the end of the test can check it still has no
        // birthday field.
        JsonObject u = freshUser();
        ChooseBirthdayActivity birth = start(ChooseBirthdayActivity.class, ChooseBirthdayActivity.getLaunchIntent(context()));
        // Saves right away, with no year chosen, so the activity's own validation is the only
        // thing under test.
        click(birth, R.id.tv_right_text);
        assertEquals("请选择年份", latestToast());
        // A refused save must leave the screen open; isFinishing would be true had it called
        // finish.
        assertFalse(birth.isFinishing());
        assertFalse(u.has("birthday"));
    }

    // Unbinding needs the password.
    @Test
    public void unbindRefused() {
        freshUser();
        UnbingThirdAccountActivity qq = start(UnbingThirdAccountActivity.class, UnbingThirdAccountActivity.getLaunchIntent(context(), "0"));
        click(qq, R.id.tv_right_text);
        assertEquals("请填写密码", latestToast());
        assertFalse(qq.isFinishing());
    }

    // The album holds at most nine photos: the upload button says so and opens no picker.
    @Test
    public void albumHoldsNinePhotos() {
        JsonObject u = freshUser();
        // The rows are added while holding the lock on server, so other code that synchronizes on
        // server never sees a partly filled album.
        synchronized (server) {
            for (int i = 0; i < 9; i++) {
                JsonObject p = new JsonObject();
                // Each photoId is built from the user id so the nine rows are distinct: for a
                // userId of 7 the ids run 5070 to 5078.
                p.addProperty("photoId", 5000 + u.get("userId").getAsLong() * 10 + i);
                p.add("userId", u.get("userId"));
                p.addProperty("photo", "seed/run.png");
                server.table("albums").add(p);
            }
        }
        DisplayAlbumActivity a = start(DisplayAlbumActivity.class, DisplayAlbumActivity.getLaunchIntent(context()));
        android.widget.AbsListView grid = ((com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout<android.widget.AbsListView>) a.findViewById(R.id.ptr)).getPtrView();
        // Waits until the adapter lists all nine rows, since the limit can only apply once the app
        // has loaded them from the server.
        await(() -> grid.getAdapter().getCount() == 9);
        // Clears earlier dialogs so the null check below reflects only what the upload tap opened.
        ShadowDialog.reset();
        click(a, R.id.tv_upload);
        assertEquals("最多上传9张照片", latestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // Asking for review before the required materials are in shows what is missing.
    @Test
    public void reviewNeedsRequiredMaterials() {
        freshUser();
        BecomeCoachActivity a = start(BecomeCoachActivity.class, BecomeCoachActivity.getLaunchIntent(context()));
        // Clicking before the button shows this text would test the screen before its data has
        // loaded.
        await(() -> text(a, R.id.tv_submit).equals("提交审核"));
        click(a, R.id.tv_submit);
        // The refusal comes as an AlertDialog, and its body is read through the platform's
        // android.R.id.message view.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请完成所有 \"必填信息\"的上传", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
    }
}
