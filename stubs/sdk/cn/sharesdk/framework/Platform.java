// Stand-in for ShareSDK's Platform: a plain sign-in stand-in. authorize() and showUser() answer the
// listener with onComplete on the main looper, signed in to an account of this platform whose openId
// is the system property bestrong.signin.<platform name>, else "<platform name>-openid".
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isClientValid() {
        return false;
    }

    public boolean isAuthValid() {
        return db.getToken() != null;
    }

    // Without a client app there is no single sign-on to switch.
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        signIn(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        signIn(ACTION_USER_INFOR);
    }

    public void removeAccount(boolean removeCookie) {
        db.set(null, null, null, null);
    }

    private void signIn(final int action) {
        if (listener == null) return;
        final PlatformActionListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String openId = System.getProperty("bestrong.signin." + name, name.toLowerCase() + "-openid");
                db.set(UUID.randomUUID().toString(), openId, name + "用户", "");
                l.onComplete(Platform.this, action, new HashMap<String, Object>());
            }
        });
    }
}
