/*
 * Empty BaseView extension that only gives this screen its own type.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface SelectedTopicDetailView extends BaseView {
}
