/*
 * Drives the app's people-finding screens under Robolectric against the test server's tables,
 * checking both what the screens show and what the server stores. Each test first logs in as the
 * member, then starts a screen and waits for its list to fill. It then acts on a row and checks
 * either the server's follows table or the intent the screen starts next. The helpers are shared
 * by the tests: row finds a list child by its visible text, follows scans the follows table, qr
 * writes a code image to a temporary file, and fragment searches nested fragment managers.
 */
package com.bm.bestrong.jobs;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.LaunchApp;
import com.bm.bestrong.MainActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.view.movementcircle.CoachFragment;
import com.bm.bestrong.view.movementcircle.GemSearchResultActivity;
import com.bm.bestrong.view.movementcircle.MovementCircleFragment;
import com.bm.bestrong.view.movementcircle.NewFilterActivity;
import com.bm.bestrong.view.homepage.TalentRecommendationActivity;
import com.bm.bestrong.view.movementcircle.MailListFriendActivity;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.view.movementcircle.SearchMasterResultActivity;
import com.bm.bestrong.zxing.CaptureActivity;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** finding people (recommendations and follow, user search, phone contacts, QR scan). */
@Config(qualifiers = "h1600dp")
public class PeopleJobsTest extends AppTestBase {

    /** The phone's contacts: name and number rows in the columns the app asks for. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true marks the provider as loaded, so Robolectric can route queries to it.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Selection, arguments and sort order are ignored, so every query returns the same two
         * rows whatever the app filters on.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor's columns are the caller's projection, and each row below is positional:
            // MatrixCursor.addRow throws IllegalArgumentException unless the projection has
            // exactly seven columns in the order these values assume.
            MatrixCursor c = new MatrixCursor(projection);
            // The phone test expects this contact to appear as "林哥小林教练", its name shown beside the
            // registered user 小林教练, whom following turns into a follow of user 2.
            c.addRow(new Object[]{1, "林哥", "13800000002", "LIN", 1, 0, "a"});
            // This contact is expected to show the invite text 邀请 rather than a follow button.
            c.addRow(new Object[]{2, "老同学", "13912345678", "LAO", 2, 0, "b"});
            return c;
        }
        /**
         * The write methods do nothing, because the app only reads contacts.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Returns the first laid-out child whose visible texts, joined by toString, contain text as a
     * substring, or null if none does. Only children currently attached are searched, so a row
     * scrolled out of view is not found. Because the match is a substring, "林哥" would also match
     * the row "林哥小林教练".
     */
    static View row(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (LaunchApp.visibleTexts(list.getChildAt(i)).toString().contains(text)) return list.getChildAt(i);
        return null;
    }

    /**
     * True when any row of the follows table has userId == me and followId == other. Direction
     * matters: follows(1, 32) says nothing about user 32 following user 1.
     */
    static boolean follows(long me, long other) {
        for (JsonElement e : server.table("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsLong() == me && f.get("followId").getAsLong() == other) return true;
        }
        return false;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void recommendedPeopleAreFollowedAndUsersFoundBySearch() {
        loginAsMember();
        TalentRecommendationActivity a = start(TalentRecommendationActivity.class, TalentRecommendationActivity.getLaunchIntent(context()));
        final AdapterView<?> grid = ((PtrAutoLoadMoreLayout<AdapterView<?>>) a.findViewById(R.id.ptr_talent)).getPtrView();
        // The grid loads asynchronously, so the test waits for a known coach before checking rows.
        await(() -> row(grid, "王教练") != null);
        // 阿强 is the logged-in member's own entry, which must be missing from his recommendations.
        assertNull("the user is not recommended to himself", row(grid, "阿强"));
        // Checks that the fixture starts without this follow, so the later assertTrue proves the
        // click created it.
        assertFalse(follows(1, 32));
        row(grid, "王教练").findViewById(R.id.tv_add_friend).performClick();
        await(() -> "关注成功".equals(latestToast()));
        assertTrue(follows(1, 32));
        // The row is looked up again because the adapter may rebind its views after the follow;
        // the button now reads 取消关注.
        assertTrue(LaunchApp.visibleTexts(row(grid, "王教练")).contains("取消关注"));

        click(a, R.id.ll_search_layout);
        // Tapping the search area opens a SearchPopWindow rather than an activity, so the edit box
        // is taken from the application's latest popup.
        TextView box = ((com.bm.bestrong.widget.SearchPopWindow) shadowOf((android.app.Application) context()).getLatestPopupWindow()).getSearchEdit();
        box.setText("教练");
        // Firing IME_ACTION_SEARCH directly stands for pressing the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = nextStarted(a);
        assertEquals(SearchMasterResultActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the result screen is started by hand
        // from it.
        SearchMasterResultActivity result = start(SearchMasterResultActivity.class, next);
        final AdapterView<?> list = ((PtrAutoLoadMoreLayout<AdapterView<?>>) result.findViewById(R.id.ptr_result)).getPtrView();
        // Both 周教练 and 小林教练 contain the keyword 教练, so both must be listed, while the member 阿強
        // must not be.
        await(() -> row(list, "周教练") != null && row(list, "小林教练") != null);
        assertNull(row(list, "阿强"));
        row(list, "周教练").findViewById(R.id.ll_fans_root).performClick();
        Intent page = nextStarted(result);
        assertEquals(PersonalDetailActivity.class.getName(), page.getComponent().getClassName());
        // The user id travels as a String extra ("31"), not as a number.
        assertEquals("31", page.getStringExtra("userId"));
    }

    @Test
    public void phoneContactsShowWhoIsRegisteredAndAreFollowed() {
        loginAsMember();
        // Registers Contacts under the contacts authority before the screen starts, so the app's
        // contact query reaches the two fake rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The permission is granted before the screen is created, so its contact read is allowed
        // when the screen starts.
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MailListFriendActivity a = start(MailListFriendActivity.class, MailListFriendActivity.getLaunchIntent(context()));
        final AdapterView<?> list = a.findViewById(R.id.ls_mail_list_friend);
        await(() -> row(list, "林哥小林教练") != null);
        // The first argument prints the row's texts if the invite label is missing.
        assertTrue(LaunchApp.visibleTexts(row(list, "老同学")).toString(), LaunchApp.visibleTexts(row(list, "老同学")).contains("邀请"));
        // The same tv_follow button toggles: the first click follows user 2 and the second
        // unfollows, and each is checked only after its toast appears.
        row(list, "林哥小林教练").findViewById(R.id.tv_follow).performClick();
        await(() -> "关注成功".equals(latestToast()));
        assertTrue(follows(1, 2));
        row(list, "林哥小林教练").findViewById(R.id.tv_follow).performClick();
        await(() -> "取消关注成功".equals(latestToast()));
        assertFalse(follows(1, 2));
    }

    /**
     * Encodes text as a 240x240 QR BitMatrix and paints each set module black (0) and each other
     * pixel white (0xFFFFFF) in an RGB image. The image is written as a PNG to a new temporary
     * file, whose path the caller hands to the scanner.
     */
    static File qr(String text) throws Exception {
        BitMatrix m = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        File f = File.createTempFile("qrcode", ".png");
        ImageIO.write(img, "png", f);
        return f;
    }

    /**
     * Native graphics mode gives bitmaps real pixel data, so an image read from a file holds its
     * actual content.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedQrCodeOpensThatUsersPage() throws Exception {
        loginAsMember();
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.CAMERA);
        // Reads user 31's stored qrcode value, so the image carries exactly what that user's code
        // contains.
        String code = server.find("users", "userId", "31").get("qrcode").getAsString();
        // The scan image is chosen through the bestrong.camera system property, which must be set
        // before CaptureActivity starts.
        System.setProperty("bestrong.camera", qr(code).getPath());
        TalentRecommendationActivity a = start(TalentRecommendationActivity.class, TalentRecommendationActivity.getLaunchIntent(context()));
        click(a, R.id.tv_right_text);
        Intent scan = nextStarted(a);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        final CaptureActivity capture = start(CaptureActivity.class, scan);
        // A successful scan shows up as the capture screen finishing itself.
        await(() -> capture.isFinishing());
        Intent page = nextStarted(capture);
        assertEquals(PersonalDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("31", page.getStringExtra("userId"));

        // a code that is no user's: the stand-in refuses it and the scanner stays
        System.setProperty("bestrong.camera", qr("http://example.invalid/other").getPath());
        // No screen launches this second scan, so a plain intent is built for CaptureActivity.
        final CaptureActivity other = start(CaptureActivity.class, new Intent(context(), CaptureActivity.class));
        await(() -> "无效的二维码".equals(latestToast()));
        // A rejected code leaves the scanner open and starts nothing.
        assertFalse(other.isFinishing());
        assertNull(nextStarted(other));
    }

    /**
     * Depth-first search: each fragment is tested before its own child fragments, and the first
     * instance of type found is returned, or null when none exists anywhere below fm.
     */
    static <F> F fragment(android.support.v4.app.FragmentManager fm, Class<F> type) {
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            F inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** the coaches of the city, then filtered by sex, then by a gym found through the place search. */
    @Test
    public void famousCoachesAreFilteredBySexAndByGym() {
        loginAsMember();
        // Location permission is granted before MainActivity starts, so the city's coaches can be
        // requested.
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = start(MainActivity.class, MainActivity.getLaunchIntent(context()));
        ((android.widget.TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        // Lets the tab switch create its fragments before they are searched for.
        idle();
        // The coach view is fetched once, and later checks re-read its texts, so each filter is
        // seen updating this same view.
        final View coaches = fragment(main.getSupportFragmentManager(), CoachFragment.class).getView();
        await(() -> LaunchApp.visibleTexts(coaches).containsAll(java.util.Arrays.asList("周教练", "王教练")));
        // Coach rows also show their gym name.
        assertTrue(LaunchApp.visibleTexts(coaches).contains("力健健身(人民广场店)"));

        // The filter button lives on MovementCircleFragment, while the list it filters is
        // CoachFragment's.
        fragment(main.getSupportFragmentManager(), MovementCircleFragment.class).getView().findViewById(R.id.iv_left).performClick();
        Intent filter = nextStarted(main);
        assertEquals(NewFilterActivity.class.getName(), filter.getComponent().getClassName());
        NewFilterActivity byRules = start(NewFilterActivity.class, filter);
        click(byRules, R.id.tv_sex_girl);
        click(byRules, R.id.tv_confirm);
        // Filtering by girl removes 王教练 and keeps 周教练.
        await(() -> !LaunchApp.visibleTexts(coaches).contains("王教练"));
        assertTrue(LaunchApp.visibleTexts(coaches).contains("周教练"));

        // The same filter intent is started again for the gym search, while the coach list still
        // shows the sex filter.
        NewFilterActivity byGym = start(NewFilterActivity.class, filter);
        click(byGym, R.id.tv_gem);
        type(byGym, R.id.et_seacher, "徐家汇");
        click(byGym, R.id.iv_search);
        Intent search = nextStarted(byGym);
        assertEquals(GemSearchResultActivity.class.getName(), search.getComponent().getClassName());
        GemSearchResultActivity places = start(GemSearchResultActivity.class, search);
        final AdapterView<?> list = places.findViewById(R.id.lv_seacher);
        await(() -> row(list, "铁馆健身(徐家汇店)") != null);
        // Only one place matches 徐家汇.
        assertEquals(1, list.getCount());
        list.performItemClick(row(list, "铁馆健身(徐家汇店)"), 0, 0);
        // Choosing a place closes the result screen, and the choice reaches the filter screen
        // without the test passing a result.
        assertTrue(places.isFinishing());
        assertTrue(LaunchApp.visibleTexts(byGym.findViewById(R.id.tv_selected_gem)).contains("已选择：铁馆健身(徐家汇店)"));
        click(byGym, R.id.tv_confirm);
        // After confirming the gym, 王教练 is listed and 周教练 is gone.
        await(() -> LaunchApp.visibleTexts(coaches).contains("王教练") && !LaunchApp.visibleTexts(coaches).contains("周教练"));
    }
}
