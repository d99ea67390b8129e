package com.bm.bestrong;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.server.BackendStub;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.utils.authority.AuthorityContext;
import com.bm.bestrong.utils.authority.LoggedIn;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app against the backend stand-in, the app pointed at it before it starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendStub server;

    /** Each test class gets a fresh stand-in, seeded anew, so classes don't see each other's data. */
    @BeforeClass
    public static void startBackend() {
        server = BackendStub.start();
        System.setProperty("bestrong.api.root", server.root());
        System.setProperty("bestrong.oss.endpoint", server.ossHost());
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    @AfterClass
    public static void stopBackend() {
        server.stop();
        // what a test set for the device's stand-ins (position, camera, gallery) ends with its class
        for (String setting : new String[]{"bestrong.location", "bestrong.camera", "bestrong.gallery"}) {
            System.clearProperty(setting);
        }
    }

    /** Starts an Activity with its launch intent, as the app does. */
    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        A activity = controller.setup().get();
        idle();
        return activity;
    }

    /** Closes the screens a test opened, as the system would, so they stop listening to the app's event bus. */
    @After
    public void closeScreens() {
        idle(); // what the last tap posted runs, e.g. the click debouncer taking taps again
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // the test closed it itself
            }
        }
        started.clear();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the stand-in answer: runs the main looper until the condition holds (20 s at most). */
    protected static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (condition.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not reached in 20 s");
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /** The next Activity the app started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Logs in through the stand-in's account/login and keeps the user as the app does after a login. */
    protected static User login(String phone, String password) {
        try {
            String form = "cellphone=" + phone + "&password=" + md5(password);
            HttpURLConnection c = (HttpURLConnection) new URL(server.root() + "account/login").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes("UTF-8"));
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                String json = s.useDelimiter("\\A").next();
                User user = new Gson().fromJson(new Gson().fromJson(json, com.google.gson.JsonObject.class).get("data"), User.class);
                UserHelper.saveUser(user);
                AuthorityContext.getContext().setAuthority(new LoggedIn());
                return user;
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static User loginAsMember() {
        return login("13800000001", "abc12345");
    }

    protected static String md5(String text) {
        return com.calmeto.utils.Md5Util.encode(text);
    }

    protected static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
