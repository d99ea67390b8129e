package com.bm.bestrong.jobs;

import android.app.AlertDialog;
import android.widget.TextView;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.R;
import com.bm.bestrong.view.mine.basicinformation.ChangeBindMobileActivity;
import com.bm.bestrong.view.mine.basicinformation.ChooseBirthdayActivity;
import com.bm.bestrong.view.mine.basicinformation.ChooseSexActivity;
import com.bm.bestrong.view.mine.basicinformation.DisplayAlbumActivity;
import com.bm.bestrong.view.mine.basicinformation.InputMessageCodeActivity;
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
import static org.junit.Assert.assertTrue;

public class MeRulesTest extends AppTestBase {

    // Profile edits the app or the server refuse leave the user as it was.
    @Test
    public void profileEditsRefused() {
        JsonObject u = freshUser();
        ChooseBirthdayActivity birth = start(ChooseBirthdayActivity.class, ChooseBirthdayActivity.getLaunchIntent(context()));
        click(birth, R.id.tv_right_text);
        assertEquals("请选择年份", latestToast());
        assertFalse(birth.isFinishing());
        // Saving without picking a sex sends 0, which the server refuses.
        ChooseSexActivity sex = start(ChooseSexActivity.class, ChooseSexActivity.getLaunchIntent(context()));
        click(sex, R.id.tv_right_text);
        await(() -> "请选择性别".equals(latestToast()));
        assertFalse(sex.isFinishing());
        assertEquals(0, u.get("sex").getAsInt());
        assertFalse(u.has("birthday"));
    }

    // A phone that already has an account, or a wrong SMS code, keeps the bound phone.
    @Test
    public void phoneChangeRefused() throws Exception {
        JsonObject u = freshUser();
        String phone = u.get("cellphone").getAsString();
        ChangeBindMobileActivity a = start(ChangeBindMobileActivity.class, ChangeBindMobileActivity.getLaunchIntent(context()));
        java.lang.reflect.Field f = a.getPresenter().getClass().getDeclaredField("imageCode");
        f.setAccessible(true);
        await(() -> f.get(a.getPresenter()) != null);
        String uuid = ((com.bm.bestrong.module.bean.MapData) f.get(a.getPresenter())).uuid;
        type(a, R.id.et_new_phone, "13800000002");
        type(a, R.id.et_code, server.imageCode(uuid));
        click(a, R.id.tv_next);
        await(() -> "该手机号已注册".equals(latestToast()));
        assertNull(nextStarted(a));

        type(a, R.id.et_new_phone, "13700002222");
        click(a, R.id.tv_next);
        await(() -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
        InputMessageCodeActivity sms = start(InputMessageCodeActivity.class, nextStarted(a));
        String code = server.smsCode("13700002222");
        type(sms, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(sms, R.id.tv_complete);
        await(() -> "短信验证码错误".equals(latestToast()));
        assertFalse(sms.isFinishing());
        assertEquals(phone, u.get("cellphone").getAsString());
    }

    // Unbinding needs the password and a bound account.
    @Test
    public void unbindRefused() {
        JsonObject u = freshUser();
        UnbingThirdAccountActivity qq = start(UnbingThirdAccountActivity.class, UnbingThirdAccountActivity.getLaunchIntent(context(), "0"));
        click(qq, R.id.tv_right_text);
        assertEquals("请填写密码", latestToast());
        type(qq, R.id.et_password, "abc12345");
        click(qq, R.id.tv_right_text);
        await(() -> "未绑定该账号".equals(latestToast()));
        assertFalse(qq.isFinishing());
        assertTrue(u.has("thirdWeixin"));
    }

    // The album holds at most nine photos: the upload button says so and opens no picker.
    @Test
    public void albumHoldsNinePhotos() {
        JsonObject u = freshUser();
        synchronized (server) {
            for (int i = 0; i < 9; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("photoId", 5000 + u.get("userId").getAsLong() * 10 + i);
                p.add("userId", u.get("userId"));
                p.addProperty("photo", "seed/run.png");
                server.table("albums").add(p);
            }
        }
        DisplayAlbumActivity a = start(DisplayAlbumActivity.class, DisplayAlbumActivity.getLaunchIntent(context()));
        android.widget.AbsListView grid = ((com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout<android.widget.AbsListView>) a.findViewById(R.id.ptr)).getPtrView();
        await(() -> grid.getAdapter().getCount() == 9);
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
        await(() -> text(a, R.id.tv_submit).equals("提交审核"));
        click(a, R.id.tv_submit);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请完成所有 \"必填信息\"的上传", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
    }
}
