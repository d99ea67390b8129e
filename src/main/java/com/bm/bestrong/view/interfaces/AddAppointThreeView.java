/*
 * Adds no methods, so it takes the AddAppointView contract unchanged.
 */
package com.bm.bestrong.view.interfaces;

public interface AddAppointThreeView extends AddAppointView {

}
