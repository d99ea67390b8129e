/*
 * Robolectric tests of the "Me" screens: profile, phone change, account binding, body data, QR
 * code, sharing, the photo album, the coach application and collections. Each test makes its own
 * user with freshUser and logs in as that user, so the member that the other test classes use
 * keeps its data. The test server edits the same JsonObject rows the tests hold, so a user row
 * read after the screens act shows what they saved. Pictures come from pickable, whose file path
 * the app's gallery reads from a system property. open and done keep an ActivityController so each
 * submit screen can be destroyed after its success dialog.
 */
package com.bm.bestrong.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.view.mine.BodyInfoActivity;
import com.bm.bestrong.view.mine.MyCollectionActivity;
import com.bm.bestrong.view.mine.MyQrCodeActivity;
import com.bm.bestrong.view.mine.MyShareActivity;
import com.bm.bestrong.view.mine.basicinformation.BasicInformationActivity;
import com.bm.bestrong.view.mine.basicinformation.ChangeBindMobileActivity;
import com.bm.bestrong.view.mine.basicinformation.ChangeThirdPartBindAccountActivity;
import com.bm.bestrong.view.mine.basicinformation.ChangeUserNameActivity;
import com.bm.bestrong.view.mine.basicinformation.ChooseBirthdayActivity;
import com.bm.bestrong.view.mine.basicinformation.ChooseCityActivity;
import com.bm.bestrong.view.mine.basicinformation.ChooseUserHeadImageActivity;
import com.bm.bestrong.view.mine.basicinformation.ChooseSexActivity;
import com.bm.bestrong.view.mine.basicinformation.InputMessageCodeActivity;
import com.bm.bestrong.view.mine.basicinformation.PersonIntroduceActivity;
import com.bm.bestrong.view.mine.basicinformation.UnbingThirdAccountActivity;
import com.calmeto.views.ScrollerNumberPicker;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.view.mine.basicinformation.DisplayAlbumActivity;
import com.bm.bestrong.view.mine.becomecoach.BecomeCoachActivity;
import com.bm.bestrong.view.mine.becomecoach.PoiSearchActivity;
import com.bm.bestrong.view.mine.becomecoach.SubmitCertificationActivity;
import com.bm.bestrong.view.mine.becomecoach.ViewCertificationActivity;
import com.bm.bestrong.view.mine.becomecoach.SubmitGymActivity;
import com.bm.bestrong.view.mine.becomecoach.SubmitIdCardActivity;
import com.bm.bestrong.view.mine.becomecoach.SubmitPhotoActivity;
import com.bm.bestrong.view.mine.becomecoach.SubmitWorkCardActivity;
import com.bm.bestrong.view.mine.SearchCollectionActivity;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics gives bitmaps real pixels, which the QR code test decodes; the two coach tests
 * switch back to legacy.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeJobsTest extends AppTestBase {
    /**
     * Counts the users made so far in this JVM, so each fresh user gets a different phone number,
     * user id, nickname and WeChat id.
     */
    private static int users;

    /** A user of its own for each test (so the shared member keeps its data), logged in as the app keeps it. */
    static JsonObject freshUser() {
        JsonObject u = new JsonObject();
        // The phone number ends in the counter padded to four digits, so the numbers stay distinct
        // up to 9999 users.
        String phone = "1390000" + String.format("%04d", ++users);
        // The first fresh user is 9001, then 9002, and so on.
        u.addProperty("userId", 9000 + users);
        u.addProperty("cellphone", phone);
        // The table holds the md5 of the password, while login below sends the plain text.
        u.addProperty("password", md5("abc12345"));
        u.addProperty("nickName", "测试" + users);
        u.addProperty("avatar", "");
        u.addProperty("sex", 0);
        u.addProperty("isCoach", "0");
        u.addProperty("hasBodydata", "0");
        // Every fresh user starts bound to WeChat, which the unbind test relies on.
        u.addProperty("thirdWeixin", "wx-test-" + users);
        // The add holds the server object's lock, as myCollections does for its rows.
        synchronized (server) { server.table("users").add(u); }
        // Logs in only after the row exists, so the login finds this user.
        login(phone, "abc12345");
        return u;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void clickRight(Activity a) {
        click(a, R.id.tv_right_text);
    }

    /** The picture the gallery stand-in hands back (bestrong.gallery), as a file the user picks. */
    static File pickable(String text) throws Exception {
        // The PNG shows the given text at 80×60; the file is returned so a test can compare it
        // with the bytes that were uploaded.
        File photo = File.createTempFile("pick", ".png");
        Files.write(photo.toPath(), server.png(text, 80, 60));
        System.setProperty("bestrong.gallery", photo.getPath());
        // CAMERA is granted so the take-photo dialog can open; becomeCoach denies it again later
        // to check the album path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return photo;
    }

    /** Opens the take-photo dialog through the view and picks from the album. */
    static void pickFromAlbum(Activity a, int id) {
        click(a, id);
        // The dialog's album entry returns the pickable file, so no real gallery is involved.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        idle();
    }

    static String textOf(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static <A extends Activity> A follow(Activity from, Class<A> type) {
        Intent next = nextStarted(from);
        // Checks the started class before building it, so a wrong navigation fails with both class
        // names.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    // nickname (empty refused), sex, birthday, intro and avatar (uploaded) saved through user/updateProfile and shown on return.
    @Test
    public void editProfile() throws Exception {
        JsonObject u = freshUser();
        BasicInformationActivity info = start(BasicInformationActivity.class, BasicInformationActivity.getLaunchIntent(context()));
        // Waits until the screen shows this user's nickname before editing anything.
        await(() -> text(info, R.id.tv_name).equals(u.get("nickName").getAsString()));

        click(info, R.id.ll_name);
        ChangeUserNameActivity name = follow(info, ChangeUserNameActivity.class);
        type(name, R.id.et_user_name, "");
        clickRight(name);
        // An empty nickname is refused with a toast, and the screen stays open.
        assertEquals("请填写昵称", latestToast());
        type(name, R.id.et_user_name, "新昵称");
        clickRight(name);
        // Each edit screen finishes only after its save, so this wait also means the server has
        // the new value.
        await(name::isFinishing);

        click(info, R.id.ll_sex);
        ChooseSexActivity sex = follow(info, ChooseSexActivity.class);
        click(sex, R.id.ll_female);
        clickRight(sex);
        await(sex::isFinishing);

        click(info, R.id.ll_birthday);
        ChooseBirthdayActivity birth = follow(info, ChooseBirthdayActivity.class);
        click(birth, R.id.ll_year);
        PopupWindow years = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ScrollerNumberPicker) years.getContentView().findViewById(R.id.num_picker)).setDefault(1996 - 1901);
        years.getContentView().findViewById(R.id.tv_ok).performClick();
        click(birth, R.id.ll_month);
        PopupWindow months = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ScrollerNumberPicker) months.getContentView().findViewById(R.id.num_picker)).setDefault(6);
        months.getContentView().findViewById(R.id.tv_ok).performClick();
        clickRight(birth);
        await(birth::isFinishing);

        click(info, R.id.ll_introduce);
        PersonIntroduceActivity intro = follow(info, PersonIntroduceActivity.class);
        type(intro, R.id.et_user_introduce, "爱跑步");
        clickRight(intro);
        await(intro::isFinishing);

        File face = pickable("头");
        click(info, R.id.iv_head);
        ChooseUserHeadImageActivity head = follow(info, ChooseUserHeadImageActivity.class);
        // Waits for UserHelper to hold an STS token before picking the image.
        await(() -> com.bm.bestrong.utils.UserHelper.getStsToken() != null);
        pickFromAlbum(head, R.id.tv_right_text);
        // The server writes the new avatar key into this same user row, so the row no longer has
        // the empty value freshUser gave it.
        await(() -> u.get("avatar").getAsString().length() > 0);
        // The object stored at "/xqyd-public/" plus the avatar key holds exactly the bytes of the
        // picked file.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(face.toPath()), server.object("/xqyd-public/" + u.get("avatar").getAsString())));

        assertEquals("新昵称", u.get("nickName").getAsString());
        assertEquals(2, u.get("sex").getAsInt());
        assertEquals("1996-07", u.get("birthday").getAsString());
        // A new screen reloads the profile, so all four values are checked as the server returns
        // them, not as the edit screens left them.
        BasicInformationActivity back = start(BasicInformationActivity.class, BasicInformationActivity.getLaunchIntent(context()));
        await(() -> text(back, R.id.tv_name).equals("新昵称") && text(back, R.id.tv_sex).equals("女")
                && text(back, R.id.tv_birthday).equals("1996-07") && text(back, R.id.tv_introduce).equals("爱跑步"));

        // the city screen's located row works again after an earlier city screen has closed
        click(info, R.id.ll_city);
        // Kept as a controller so that the first city screen can be fully destroyed before the
        // second one opens.
        ActivityController<ChooseCityActivity> cityc = open(info, ChooseCityActivity.class);
        await(() -> text(cityc.get(), R.id.tv_province_city).equals("上海市 上海"));
        cityc.pause().stop().destroy();
        click(info, R.id.ll_city);
        ChooseCityActivity city = follow(info, ChooseCityActivity.class);
        await(() -> text(city, R.id.tv_province_city).equals("上海市 上海"));
    }

    // new phone with the image code, then the SMS code; a wrong image code is refused.
    @Test
    public void changeBoundPhone() throws Exception {
        JsonObject u = freshUser();
        ChangeBindMobileActivity a = start(ChangeBindMobileActivity.class, ChangeBindMobileActivity.getLaunchIntent(context()));
        // The image code is read from the presenter's private field by reflection. Its uuid is the
        // only way to ask the server which code is right.
        java.lang.reflect.Field f = a.getPresenter().getClass().getDeclaredField("imageCode");
        f.setAccessible(true);
        await(() -> f.get(a.getPresenter()) != null);
        String uuid = ((com.bm.bestrong.module.bean.MapData) f.get(a.getPresenter())).uuid;
        type(a, R.id.et_new_phone, "13700001111");
        // "0000" is refused with a toast, and no next screen starts.
        type(a, R.id.et_code, "0000");
        click(a, R.id.tv_next);
        await(() -> "图片验证码错误".equals(latestToast()));
        type(a, R.id.et_code, server.imageCode(uuid));
        click(a, R.id.tv_next);
        // Waits for the next screen to be queued, since follow reads it right away and would fail
        // on nothing.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        InputMessageCodeActivity sms = follow(a, InputMessageCodeActivity.class);
        type(sms, R.id.et_code, server.smsCode("13700001111"));
        click(sms, R.id.tv_complete);
        await(() -> "手机号更换成功".equals(latestToast()));
        assertTrue(sms.isFinishing());
        // The user row now holds the new number.
        assertEquals("13700001111", u.get("cellphone").getAsString());
    }

    // unbind WeChat after the login password is checked; bind QQ through ShareSDK.
    @Test
    public void unbindAndBindAccounts() {
        JsonObject u = freshUser();
        ChangeThirdPartBindAccountActivity a = start(ChangeThirdPartBindAccountActivity.class, ChangeThirdPartBindAccountActivity.getLaunchIntent(context()));
        // Starting state: WeChat bound (from freshUser) and QQ not bound.
        await(() -> text(a, R.id.tv_wchat_bind).equals("解绑") && text(a, R.id.tv_qq_bind).equals("绑定"));
        click(a, R.id.tv_wchat_bind);
        // Tapping 解绑 (unbind) first asks for confirmation; the positive button leads on to the
        // password screen.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        UnbingThirdAccountActivity unbind = follow(a, UnbingThirdAccountActivity.class);
        type(unbind, R.id.et_password, "wrong123");
        clickRight(unbind);
        await(() -> "登录密码错误".equals(latestToast()));
        type(unbind, R.id.et_password, "abc12345");
        clickRight(unbind);
        // The binding screen updates its label once the unbind screen has finished.
        await(() -> text(a, R.id.tv_wchat_bind).equals("绑定"));
        assertEquals("已解除微信绑定", latestToast());
        // Unbinding removes the key from the user row rather than blanking it.
        assertFalse(u.has("thirdWeixin"));

        click(a, R.id.tv_qq_bind);
        await(() -> text(a, R.id.tv_qq_bind).equals("解绑"));
        assertEquals("QQ绑定成功", latestToast());
        assertTrue(u.has("thirdQq"));
    }

    // typed and chosen body data kept by bodydata/updateBodydata and shown when the screen opens again.
    @Test
    public void editBodyData() {
        JsonObject u = freshUser();
        BodyInfoActivity a = start(BodyInfoActivity.class, BodyInfoActivity.getLaunchIntent(context()));
        click(a, R.id.tv_weight);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.tv_num)).setText("65.5");
        d.findViewById(R.id.tv_save).performClick();
        assertEquals("65.5 kg", text(a, R.id.tv_weight));
        click(a, R.id.tv_target);
        Dialog goal = ShadowDialog.getLatestDialog();
        ListView items = goal.findViewById(R.id.ls_items);
        // The row view is passed to performItemClick, as a real tap would pass it.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        goal.findViewById(R.id.tv_save).performClick();
        // The goal label is taken from the screen, not written into the test, and compared again
        // after reopening.
        String goalText = text(a, R.id.tv_target);
        clickRight(a);
        await(() -> "保存成功".equals(latestToast()));
        JsonObject body = server.find("bodydata", "userId", u.get("userId").getAsString());
        assertEquals(65.5, body.get("weight").getAsDouble(), 0.001);
        // Saving body data also sets hasBodydata to "1" on the user row.
        assertEquals("1", u.get("hasBodydata").getAsString());
        BodyInfoActivity again = start(BodyInfoActivity.class, BodyInfoActivity.getLaunchIntent(context()));
        await(() -> text(again, R.id.tv_weight).equals("65.5 kg") && text(again, R.id.tv_target).equals(goalText));
    }

    // my QR code encodes the code the server gave me.
    @Test
    public void myQrCode() throws Exception {
        JsonObject u = freshUser();
        // The Me screens refresh the kept user from user/refreashByToken, which carries the QR code.
        BasicInformationActivity info = start(BasicInformationActivity.class, BasicInformationActivity.getLaunchIntent(context()));
        // Waits until the kept user holds a non-empty QR code; the QR screen draws the code from
        // it.
        await(() -> !com.bm.bestrong.utils.UserHelper.getUser().getQrcode().isEmpty());
        MyQrCodeActivity qr = start(MyQrCodeActivity.class, MyQrCodeActivity.getLaunchIntent(context()));
        Bitmap bmp = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        // Copies the bitmap's ARGB pixels so ZXing can read them.
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // PURE_BARCODE tells the reader the image is only the code. If it cannot find a code,
        // decode throws and the test fails.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px))),
                java.util.Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals(u.get("qrcode").getAsString(), decoded);
    }

    // the share screen copies my share link (the WeChat SDK it creates needs the JVM's verifier relaxed).
    @Test
    public void shareTheApp() {
        JsonObject u = freshUser();
        MyShareActivity share = start(MyShareActivity.class, MyShareActivity.getLaunchIntent(context()));
        click(share, R.id.tv_copy);
        assertEquals("已复制", latestToast());
        ClipboardManager cm = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with this user's id as recommendUserId.
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().endsWith("recommendUserId=" + u.get("userId").getAsString()));
    }
    // add a photo from the album (uploaded to the storage), then delete it in edit mode.
    @Test
    public void manageAlbum() throws Exception {
        JsonObject u = freshUser();
        File photo = pickable("照");
        DisplayAlbumActivity a = start(DisplayAlbumActivity.class, DisplayAlbumActivity.getLaunchIntent(context()));
        // The album grid is the view wrapped by the pull-to-refresh layout.
        AbsListView grid = ((PtrAutoLoadMoreLayout<AbsListView>) a.findViewById(R.id.ptr)).getPtrView();
        pickFromAlbum(a, R.id.tv_upload);
        await(() -> grid.getAdapter().getCount() == 1);
        JsonObject row = server.find("albums", "userId", u.get("userId").getAsString());
        // The new album row's photo key points to an object whose bytes equal the picked file.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(photo.toPath()), server.object("/xqyd-public/" + row.get("photo").getAsString())));

        // The right-hand action switches to edit mode, where tapping an image selects it for
        // deletion.
        clickRight(a);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image).performClick();
        click(a, R.id.ll_delete);
        Dialog ask = ShadowDialog.getLatestDialog();
        // The confirm button is found by its text anywhere in the dialog's view tree.
        clickText(ask.getWindow().getDecorView(), "确定");
        await(() -> grid.getAdapter().getCount() == 0);
        // The server row is gone, not just the grid item.
        assertNull(server.find("albums", "userId", u.get("userId").getAsString()));

        // two more uploads on the same screen store each photo once
        int before = server.table("albums").size();
        pickFromAlbum(a, R.id.tv_upload);
        await(() -> grid.getAdapter().getCount() == 1);
        pickFromAlbum(a, R.id.tv_upload);
        await(() -> grid.getAdapter().getCount() == 2);
        assertEquals(before + 2, server.table("albums").size());
    }

    // ID card, certificate, gym (found through the place search), photo and work card submitted; the status page shows them.
    // Legacy graphics: the app's image compression decodes files, which native graphics can't do on this JVM.
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void becomeCoach() throws Exception {
        JsonObject u = freshUser();
        pickable("证");
        BecomeCoachActivity home = start(BecomeCoachActivity.class, BecomeCoachActivity.getLaunchIntent(context()));
        // A fresh user starts with nothing uploaded and the submit button reads "提交审核" (submit for
        // review).
        await(() -> text(home, R.id.tv_id_card).equals("未上传") && text(home, R.id.tv_submit).equals("提交审核"));

        click(home, R.id.ll_id_card);
        ActivityController<SubmitIdCardActivity> idc = open(home, SubmitIdCardActivity.class);
        SubmitIdCardActivity id = idc.get();
        type(id, R.id.tv_name, "张三");
        type(id, R.id.tv_id_card, "440301199001011234");
        click(id, R.id.tv_sex);
        MaterialDialog sex = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Sex index 1 is saved as "女", as the idcard row shows below.
        sex.setSelectedIndex(1);
        sex.getActionButton(DialogAction.POSITIVE).performClick();
        pickFromAlbum(id, R.id.ll_person);
        pickFromAlbum(id, R.id.ll_emblem);
        click(id, R.id.tv_upload);
        // done waits for this screen's success dialog and confirms it, then destroys the screen so
        // the next one starts from the coach home.
        done(idc, "上传成功，正在验证中");
        JsonObject card = server.find("materials", "userId", u.get("userId").getAsString()).getAsJsonObject("idcard");
        assertEquals("女", card.get("sex").getAsString());
        // The ID card's back image is stored under the private prefix, unlike avatars and album
        // photos.
        assertTrue(server.object("/xqyd-private/" + card.get("backImg").getAsString()) != null);

        click(home, R.id.ll_coaching_qualification);
        ActivityController<SubmitCertificationActivity> certc = open(home, SubmitCertificationActivity.class);
        SubmitCertificationActivity cert = certc.get();
        pickFromAlbum(cert, R.id.ll_coaching_qualification);
        pickFromAlbum(cert, R.id.ll_other);
        click(cert, R.id.tv_upload);
        done(certc, "上传成功，正在验证中");

        click(home, R.id.ll_photo);
        ActivityController<SubmitPhotoActivity> photoc = open(home, SubmitPhotoActivity.class);
        SubmitPhotoActivity photo = photoc.get();
        pickFromAlbum(photo, R.id.ll_coaching_qualification);
        click(photo, R.id.tv_upload);
        done(photoc, "上传成功");

        // the album needs no camera permission
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(home, R.id.ll_work_card);
        ActivityController<SubmitWorkCardActivity> workc = open(home, SubmitWorkCardActivity.class);
        SubmitWorkCardActivity work = workc.get();
        pickFromAlbum(work, R.id.ll_work_card);
        // String.valueOf keeps this check from failing with a NullPointerException when no toast
        // has been shown.
        assertFalse(String.valueOf(latestToast()).startsWith("相机权限被禁止获取"));
        click(work, R.id.tv_upload);
        done(workc, "上传成功，正在验证中");

        click(home, R.id.ll_gym_address);
        ActivityController<SubmitGymActivity> gymc = open(home, SubmitGymActivity.class);
        SubmitGymActivity gym = gymc.get();
        type(gym, R.id.tv_name, "我的健身房");
        click(gym, R.id.tv_location_now);
        PoiSearchActivity poi = follow(gym, PoiSearchActivity.class);
        EditText search = poi.findViewById(R.id.et_search);
        search.setText("力健");
        // Sends the search action as the keyboard would; one place matches.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView places = poi.findViewById(R.id.list);
        await(() -> places.getAdapter() != null && places.getAdapter().getCount() == 1);
        places.getAdapter().getView(0, null, places).findViewById(R.id.parent).performClick();
        clickRight(poi);
        // Results are not handed back on their own here. The search screen's result intent is
        // delivered to the gym screen against the intent it started for a result.
        shadowOf(gym).receiveResult(shadowOf(gym).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(poi).getResultIntent());
        click(gym, R.id.tv_upload);
        done(gymc, "上传成功");

        BecomeCoachActivity again = start(BecomeCoachActivity.class, BecomeCoachActivity.getLaunchIntent(context()));
        // Once every part is in, the home screen reads "审核中" (under review).
        await(() -> text(again, R.id.tv_submit).equals("审核中") && text(again, R.id.tv_photo).equals("已上传"));
        // The work card's status is "waiting".
        assertEquals("waiting", server.find("materials", "userId", u.get("userId").getAsString()).getAsJsonObject("workcard").get("status").getAsString());
        for (int tv : new int[]{R.id.tv_id_card, R.id.tv_coaching_qualification, R.id.tv_gym_address, R.id.tv_photo}) assertEquals("已上传", text(again, tv));
        // The work card's icon is selected, while the appointment letter, which was never
        // uploaded, is not.
        assertTrue(again.findViewById(R.id.iv_work_card).isSelected());
        assertFalse(again.findViewById(R.id.iv_appointment_letter).isSelected());
    }

    // A refused certificate is sent again from its screen: as it was, then with only its second image new.
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void resubmitARefusedCertification() throws Exception {
        JsonObject u = freshUser();
        pickable("证");
        // Seeds a refused certificate for this user with two stored images.
        JsonObject m = new JsonObject(), cert = new JsonObject();
        m.addProperty("userId", u.get("userId").getAsLong());
        for (String[] f : new String[][]{{"image", "cert/a.png"}, {"otherImage", "cert/b.png"}, {"certType", "1"}, {"status", "fail"}}) cert.addProperty(f[0], f[1]);
        m.add("cert", cert);
        server.table("materials").add(m);
        for (int round = 0; round < 2; round++) {
            // Each round resets the status to "fail" so that the view screen offers its upload
            // button again.
            m.getAsJsonObject("cert").addProperty("status", "fail");
            ViewCertificationActivity view = start(ViewCertificationActivity.class, ViewCertificationActivity.getLaunchIntent(context()));
            await(() -> view.findViewById(R.id.tv_upload).getVisibility() == android.view.View.VISIBLE);
            click(view, R.id.tv_upload);
            ActivityController<SubmitCertificationActivity> c = open(view, SubmitCertificationActivity.class);
            // The first round resubmits unchanged; the second replaces only the other image.
            if (round == 1) pickFromAlbum(c.get(), R.id.ll_other);
            click(c.get(), R.id.tv_upload);
            done(c, "上传成功，正在验证中");
        }
        JsonObject saved = m.getAsJsonObject("cert");
        // The first image keeps its original key through both rounds.
        assertEquals("cert/a.png", saved.get("image").getAsString());
        // The replaced other image now points to an object that exists in private storage.
        assertTrue(saved.toString(), server.object("/xqyd-private/" + saved.get("otherImage").getAsString()) != null);
    }

    /** Starts the screen the app asked for, keeping its controller so it can be closed as the system would after it finishes. */
    static <A extends Activity> ActivityController<A> open(Activity from, Class<A> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup runs the screen through create, start and resume; idle then lets its first loads
        // finish.
        ActivityController<A> c = Robolectric.buildActivity(type, next).setup();
        idle();
        return c;
    }

    static void done(ActivityController<?> c, String title) {
        awaitDialog(c.get(), title);
        // Destroying the screen here stands in for the system closing it after it finishes.
        c.pause().stop().destroy();
        idle();
    }

    static Context ownerOf(Dialog d) {
        Context c = d.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c;
    }

    /** Waits for the screen's dialog with this title to show, then taps its positive button. */
    static void awaitDialog(Activity owner, String title) {
        // A one-element array lets the lambda hand back the dialog it found.
        final MaterialDialog[] found = new MaterialDialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof MaterialDialog && d.isShowing() && ownerOf(d) == owner && title.equals(((MaterialDialog) d).getTitleView().getText().toString())) found[0] = (MaterialDialog) d;
            return found[0] != null;
        });
        found[0].getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    static void clickText(android.view.View root, String text) {
        // Clicks each TextView whose text matches exactly and runs idle after each click; the walk
        // goes on through the remaining siblings.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) { root.performClick(); idle(); return; }
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) clickText(((android.view.ViewGroup) root).getChildAt(i), text);
    }

    // my collected posts and actions; the search narrows the action tab; an action without permission stays closed.
    @Test
    public void myCollections() {
        JsonObject u = freshUser();
        synchronized (server) {
            // Two action collections, relIds 1 and 2, with type 1 and different creation times.
            for (int action = 1; action <= 2; action++) {
                JsonObject c = new JsonObject();
                c.add("userId", u.get("userId"));
                c.addProperty("collectionType", 1);
                c.addProperty("relId", action);
                c.addProperty("createTm", "2024-06-0" + action + " 10:00:00");
                server.table("collections").add(c);
            }
            JsonObject post = new JsonObject();
            post.add("userId", u.get("userId"));
            post.addProperty("circleId", "1");
            // One collected circle post goes in the posts tab.
            server.table("circleCollects").add(post);
        }
        MyCollectionActivity a = start(MyCollectionActivity.class, MyCollectionActivity.getLaunchIntent(context()));
        // The fragment list is read once; tab 0 is the posts list and tab 1 the actions list.
        java.util.List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        AbsListView posts = ((PtrAutoLoadMoreLayout<AbsListView>) tabs.get(0).getView().findViewById(R.id.ptr)).getPtrView();
        await(() -> posts.getAdapter() != null && posts.getAdapter().getCount() == 1);
        ((ViewPager) a.findViewById(R.id.information_viewpager)).setCurrentItem(1);
        idle();
        AbsListView actions = ((PtrAutoLoadMoreLayout<AbsListView>) tabs.get(1).getView().findViewById(R.id.ptr)).getPtrView();
        await(() -> actions.getAdapter() != null && actions.getAdapter().getCount() == 2);
        // The first action row is "深蹲".
        assertEquals("深蹲", textOf(actions.getAdapter().getView(0, null, actions), R.id.tv_name));

        clickRight(a);
        SearchCollectionActivity search = follow(a, SearchCollectionActivity.class);
        EditText key = search.findViewById(R.id.tv_search_hint);
        key.setText("俯卧");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search screen narrows the actions list shown on the collection screen; only "俯卧撑"
        // matches "俯卧".
        await(() -> actions.getAdapter().getCount() == 1);
        assertEquals("俯卧撑", textOf(actions.getAdapter().getView(0, null, actions), R.id.tv_name));
        actions.performItemClick(actions.getAdapter().getView(0, null, actions), 0, 0);
        // The action has no permission, so tapping it shows a toast and starts nothing.
        assertEquals("您还没有权限，请关注【聚动圈】公众号获取", latestToast());
        assertNull(nextStarted(a));
    }
}
