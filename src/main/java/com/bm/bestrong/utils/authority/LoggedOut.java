/*
 * Marker state AuthorityContext sets when no user is logged in.
 */
package com.bm.bestrong.utils.authority;

public class LoggedOut implements Authority{

}
