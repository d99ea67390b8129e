/*
 * Success callbacks for both add kinds, delete and update, none of which pass data back.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface AddTrainingView extends BaseView{

    void obtainAddHaveOxygenSuccess();

    void obtainAddNoOxygenSuccess();

    void deleteSuccess();

    void updateSuccess();
}
