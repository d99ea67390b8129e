/*
 * Callbacks for a user's detail screen built on BasePaginationView. The view receives an STS token
 * and an upload result, a UserInfoBean, and album entries as strings. It also gets follow and
 * block outcomes and a paged CircleBean list, where isRefresh marks a reload rather than a further
 * page.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.module.bean.UserInfoBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface PersonalDetailView extends BasePaginationView {
    void obtainStsToken(StsTokenBean stsToken);
    void uploadSuccess();// oss上传图片
    void obtainUserInfo(UserInfoBean userInfoBean);//获取个人信息
    void obtainAlbum(List<String> albums);//获取个人相册
    void followSuccess();
    void unFollowSuccess();
    void obtainCircleList(List<CircleBean> cicleList, boolean isRefresh);//获取用户动态接口
    /**
     * Like, unlike and circle removal each pass back the list position they apply to.
     */
    void likeSuccess(int position);
    void unlikeSuccess(int position);

    void blockSuccess();
    void removeBlockSuccess();

    /**
     * The only getter here: the view supplies the profile's user id as a String.
     */
    String getProfileUserId();

    void removeCircleSuccess(int position);
}
