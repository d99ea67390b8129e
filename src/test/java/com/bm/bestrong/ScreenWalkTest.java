package com.bm.bestrong;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bm.bestrong.view.enterprise.ForgotPasswordActivity;
import com.bm.bestrong.view.enterprise.LoginActivity;
import com.bm.bestrong.view.enterprise.RegisterActivity;
import com.bm.bestrong.view.enterprise.VerificationCodeLoginActivity;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.tab.InterceptedFragmentTabHost;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks from the launcher by touch on a phone of 360 x 740 dp: registration, sign-in (with its forgotten password and
 * code login screens) and the four main tabs. On each screen every control the user sees (a clickable view, an input,
 * a text) must have a size, lie on the screen (or in something that scrolls) and be the view a touch on its middle
 * reaches.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends AppTestBase {

    @Test
    public void everyControlWithinThreeTouchesHasASizeAndTakesTouches() throws Exception {
        // the app asks for the phone state at the start; the user allows it
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity launcher = LaunchApp.launch();
        List<String> faults = new ArrayList<>();
        check("launcher", launcher, faults);

        tap(launcher, R.id.btn_register);
        check("register", start(RegisterActivity.class, next(launcher, RegisterActivity.class)), faults);

        tap(launcher, R.id.btn_login);
        LoginActivity login = start(LoginActivity.class, next(launcher, LoginActivity.class));
        check("login", login, faults);
        tap(login, R.id.btn_forgot_password);
        check("forgotten password", start(ForgotPasswordActivity.class, next(login, ForgotPasswordActivity.class)), faults);
        tap(login, R.id.btn_verification_code_login);
        check("code login", start(VerificationCodeLoginActivity.class, next(login, VerificationCodeLoginActivity.class)), faults);
        type(login, R.id.et_user, "13800000001");
        type(login, R.id.et_password, "abc12345");
        tap(login, R.id.btn_login);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = start(MainActivity.class, next(login, MainActivity.class));
        InterceptedFragmentTabHost tabs = main.findViewById(R.id.tabhost);
        // Robolectric's TabHost shadow adds the tab views to the TabHost itself; the platform puts them in the TabWidget
        for (int i = tabs.getChildCount() - 1; i >= 1; i--) {
            View tab = tabs.getChildAt(i);
            tabs.removeViewAt(i);
            tabs.getTabWidget().addView(tab, 0, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        for (int tab = 0; tab < 4; tab++) {
            tabs.setCurrentTab(tab);
            settle();
            check("tab " + tab, main, faults);
        }
        // the circle tab's second page puts the city and a search icon in the bar
        tabs.setCurrentTab(2);
        settle();
        tap(main, ((ViewGroup) shown(main.getWindow().getDecorView(), R.id.ll_circle_wrapper)).getChildAt(1));
        settle();
        check("tab 2, 约运动", main, faults);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = nextStarted(from);
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Lets the screen's lists arrive from the stand-in. */
    private static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) idle();
    }

    /** The view with the id that is on the screen (each tab has its own bar). */
    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static void tap(Activity activity, int id) {
        tap(activity, activity.findViewById(id));
    }

    /** A finger on the middle of the view: the window hands the touch to whatever lies on top there. */
    private static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void check(String screen, Activity activity, List<String> faults) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frames lay the screen out
        View root = activity.getWindow().getDecorView();
        check(screen, root, root, faults);
    }

    private static void check(String screen, View root, View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) return;
        boolean control = view.hasOnClickListeners() || view instanceof EditText
                || (view instanceof TextView && ((TextView) view).getText().length() > 0);
        if (control) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect shown = new Rect();
            String name = screen + ": " + view.getClass().getSimpleName() + " "
                    + (view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "")
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is " + view.getWidth() + " x " + view.getHeight() + " px");
            } else if (!inScroller(view, true) && (at[0] < 0 || at[0] + view.getWidth() > root.getWidth())
                    || !inScroller(view, false) && (at[1] < 0 || at[1] + view.getHeight() > root.getHeight())) {
                faults.add(name + " lies off the screen at " + at[0] + "," + at[1]);
            } else if (!inScroller(view, true) && !inScroller(view, false)
                    && !(view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight())) {
                faults.add(name + " is cut off by its parent (under a bar) at " + at[0] + "," + at[1]);
            } else if (view.hasOnClickListeners()) {
                int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
                // a touch where its scrolling parents let it show reaches it
                View reached = reached(root, x, y);
                if (view.getGlobalVisibleRect(shown) && shown.contains(x, y) && !within(reached, view)) {
                    faults.add(name + " is covered: a touch reaches " + reached);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(screen, root, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /** Whether the user can bring the view on the screen by scrolling (a pager's other pages, a list's rows). */
    private static boolean inScroller(View view, boolean sideways) {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (sideways ? p instanceof HorizontalScrollView || p instanceof android.support.v4.view.ViewPager
                    || p instanceof android.support.v7.widget.RecyclerView
                    : p instanceof ScrollView || p instanceof AbsListView || p instanceof PtrFrameLayout
                    || p instanceof android.support.v4.widget.NestedScrollView || p instanceof android.support.v7.widget.RecyclerView) {
                return true;
            }
        }
        return false;
    }

    /** The view a touch at (x, y) goes to: the topmost clickable one under the finger. */
    private static View reached(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = reached(((ViewGroup) view).getChildAt(i), x, y);
                if (child != null) return child;
            }
        }
        return view.isClickable() ? view : null;
    }

    private static boolean within(View inner, View outer) {
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) return true;
        }
        return false;
    }
}
