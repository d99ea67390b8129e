/*
 * Marker state that AuthorityContext.isLoggedIn treats as logged in.
 */
package com.bm.bestrong.utils.authority;

public class LoggedIn implements Authority {

}
