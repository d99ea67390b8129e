/*
 * Subclasses FileProvider unchanged, so it can be declared as its own provider.
 */
package com.bm.bestrong.utils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {

}
