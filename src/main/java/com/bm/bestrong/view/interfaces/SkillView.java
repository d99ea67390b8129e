/*
 * Adds nothing to BasePaginationView; it exists only as its own type.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BasePaginationView;

public interface SkillView extends BasePaginationView {

}
