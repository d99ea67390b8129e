/*
 * Boots the app the way a launcher tap would, against a local BackendStub, then reports what the
 * first screen shows. startBackend points the API and OSS addresses at the stub through system
 * properties before any Activity starts. launch resolves the launcher Activity from the manifest
 * and takes it through full start-up. visibleTexts and screenshot then read the view tree. main
 * runs the same test outside a JUnit runner and turns its result into the exit code.
 */
package com.bm.bestrong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.bestrong.server.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a person would: the backend stand-in on 127.0.0.1, then the manifest's launcher Activity.
 * Prints the visible texts of the screen and writes target/app.png. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs in @BeforeClass so the properties are in place before the test starts any Activity.
        BackendStub server = BackendStub.start();
        System.setProperty("bestrong.api.root", server.root());
        System.setProperty("bestrong.oss.endpoint", server.ossHost());
    }

    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The query a home screen makes, MAIN plus LAUNCHER, limited to this package so only the
        // app's own entry matches.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity returns null when no launcher Activity is declared, and the next line
        // then throws NullPointerException.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        // setup() takes the Activity through create, start, resume and visible, so the returned
        // Activity is on screen.
        return Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent)
                .setup().get();
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that isn't VISIBLE hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Empty texts are skipped; buttons and edit fields are included because they extend
        // TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static void screenshot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; NATIVE graphics mode makes draw produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        screenshot(activity, "target/app.png");
        System.out.println("Screenshot: target/app.png");
    }

    public static void main(String[] args) {
        // Exit code 0 only when every test in the class passed, 1 otherwise.
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }
}
