/*
 * Keeps one lazily created holder of the login state as a LoggedIn or LoggedOut marker, seeded
 * from the stored User on first access. Callers switch it with loggedIn() and loggedOut(), and
 * checkAuthority gates an action by opening the login screen whenever the state is not LoggedIn.
 */
package com.bm.bestrong.utils.authority;

import android.content.Context;

import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.view.enterprise.LoginActivity;
import com.calmeto.utils.PreferencesHelper;

public class AuthorityContext {

    private static AuthorityContext context;

    public static AuthorityContext getContext() {
        if (context == null) {
            context = new AuthorityContext();
        }
        return context;
    }

    private Authority authority;

    public void setAuthority(Authority authority) {
        this.authority = authority;
    }

    private AuthorityContext() {
        User user = PreferencesHelper.getData(User.class);
        // A stored user counts as logged in only with a positive id, so a missing user or an id of
        // 0 starts the state as logged out.
        if (user != null && user.getUserId() > 0) {
            loggedIn();
        } else {
            loggedOut();
        }
    }

    public void loggedIn() {
        setAuthority(new LoggedIn());
    }

    public void loggedOut() {
        setAuthority(new LoggedOut());
    }

    public boolean isLoggedIn() {
        return authority instanceof LoggedIn;
    }


    public boolean checkAuthority(Context context) {
        boolean pass = false;
        if (!isLoggedIn()) {
            context.startActivity(LoginActivity.getLaunchIntent(context, false));
        } else {
            pass = true;
        }
        return pass;
    }
}
