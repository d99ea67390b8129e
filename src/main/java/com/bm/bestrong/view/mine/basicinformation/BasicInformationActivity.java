/*
 * Shows the signed-in user's profile summary and acts as a hub that opens a dedicated screen for
 * editing each field. BaseActivity supplies the layout from getLayoutId, runs init after the views
 * are bound, and pairs the activity with the presenter from createPresenter. The presenter calls
 * back into renderUserInfo with a User, which fills the text views, avatar and up to three album
 * thumbnails and records the user's show-location choice. That recorded flag is the one piece of
 * state carried from rendering into navigation, because the city row passes it to the city picker.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.BasicInformationPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.BasicInformationView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

import java.util.List;

/**
 * Implements BasicInformationView so the presenter can push user data in through renderUserInfo.
 */
public class BasicInformationActivity extends BaseActivity<BasicInformationView,BasicInformationPresenter> implements BasicInformationView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_change_head_image)
    TextView tvChangeHeadImage;
    @Bind(R.id.iv_change_head_image)
    ImageView ivChangeHeadImage;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_name)
    LinearLayout llName;
    @Bind(R.id.ll_material_certification)
    LinearLayout llMaterialCertification;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.ll_city)
    LinearLayout llCity;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @Bind(R.id.iv_image1)
    ImageView ivImage1;
    @Bind(R.id.iv_image2)
    ImageView ivImage2;
    @Bind(R.id.iv_image3)
    ImageView ivImage3;
    @Bind(R.id.ll_album)
    LinearLayout llAlbum;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.ll_sex)
    LinearLayout llSex;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.ll_birthday)
    LinearLayout llBirthday;
    @Bind(R.id.tv_mobile_phone)
    TextView tvMobilePhone;
    @Bind(R.id.ll_mobile_phone)
    LinearLayout llMobilePhone;
    @Bind(R.id.tv_third_account)
    TextView tvThirdAccount;
    @Bind(R.id.ll_change_third_account)
    LinearLayout llChangeThirdAccount;

    /**
     * Starts as true and is replaced by the user's own setting once renderUserInfo runs; a tap on
     * the city row before that passes true.
     */
    private boolean showLocation = true;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, BasicInformationActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_basic_information;
    }

    /**
     * Only sets the bar title; the fields are filled later by renderUserInfo rather than here.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("基本信息");
    }

    @Override
    protected BasicInformationPresenter createPresenter() {
        return new BasicInformationPresenter();
    }

    /**
     * The id list must match the ids given listeners in the view binder; an id listed here but
     * missing from the switch below falls through with no action.
     */
    @OnClick({R.id.iv_head, R.id.tv_change_head_image, R.id.iv_change_head_image,
            R.id.ll_name, R.id.ll_material_certification, R.id.ll_city, R.id.ll_introduce, R.id.ll_album, R.id.ll_sex, R.id.ll_birthday, R.id.ll_mobile_phone,
            R.id.ll_change_third_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Three cases fall through to one action, so tapping the avatar, the change text or
            // the change icon all open the avatar chooser.
            case R.id.iv_head:
            case R.id.tv_change_head_image:
            case R.id.iv_change_head_image:
                startActivity( ChooseUserHeadImageActivity.getLaunchIntent(getViewContext()));
                break;

            case R.id.ll_name:
                startActivity( ChangeUserNameActivity.getLaunchIntent(getViewContext()));
                break;

            // The city picker alone receives extra state, the showLocation flag last read from the
            // user.
            case R.id.ll_city:
                startActivity( ChooseCityActivity.getLaunchIntent(getViewContext(),showLocation));
                break;

            case R.id.ll_introduce:
                startActivity( PersonIntroduceActivity.getLaunchIntent(getViewContext()));
                break;

            case R.id.ll_album:
                startActivity( DisplayAlbumActivity.getLaunchIntent(getViewContext()));
                break;

            case R.id.ll_sex:
                startActivity( ChooseSexActivity.getLaunchIntent(getViewContext()));
                break;

            case R.id.ll_birthday:
                startActivity( ChooseBirthdayActivity.getLaunchIntent(getViewContext()));
                break;

            case R.id.ll_mobile_phone:
                startActivity(ChangeBindMobileActivity.getLaunchIntent(getViewContext()));
                break;


            case R.id.ll_change_third_account:
                startActivity(ChangeThirdPartBindAccountActivity.getLaunchIntent(getViewContext()));
                break;
        }
    }

    /**
     * Does nothing when user is null, so views keep whatever they showed before.
     */
    @Override
    public void renderUserInfo(User user) {
        if(user!=null){
            GlideLoadUtil.loadWithDefaultCircle(getViewContext(),ivHead, ImageUrl.getPublicSpaceCompleteUrl(user.getAvatar()));
            tvName.setText(user.getNickName());
            // An empty or null profile shows the placeholder text instead of a blank line.
            tvIntroduce.setText(TextUtils.isEmpty(user.getProfile())?"未填写":user.getProfile());
            // Each missing part becomes an empty string but the separating space stays, so a user
            // with province Guangdong and no city shows "Guangdong " and one with neither shows a
            // single space.
            String city= (TextUtils.isEmpty(user.getProvince())?"":user.getProvince())+" "
                    +(TextUtils.isEmpty(user.getCity())?"":user.getCity());
            tvCity.setText(city);
            tvSex.setText(user.getGender());
            // Stored for the next city-row tap, not shown on screen.
            showLocation = user.isShowLocation();

            // If the birthday is shaped like 1990-05-12, substring(0,7) keeps "1990-05", so only
            // the year and month are shown; an empty or null value is passed through to setText
            // unchanged.
            String birth = user.getBirthday();
            if(!TextUtils.isEmpty(birth)){
                birth = birth.substring(0,7);
            }
            tvBirthday.setText(birth);
            tvMobilePhone.setText(user.getMaskedPhone());
            tvThirdAccount.setText(user.getBindPlatformName());

            // A null list skips the album block entirely.
            List<String> urls = user.getLatestAlbum();
            if(urls!=null){
                // Each thumbnail is made visible and loaded only if the list reaches that
                // position: a list of two fills images one and two, and the third keeps the
                // visibility the layout gave it; entries past the third are ignored.
                if(urls.size()>=1){
                    ivImage1.setVisibility(View.VISIBLE);
                    GlideLoadUtil.loadWithDefault(this,ivImage1, ImageUrl.getPublicSpaceCompleteUrl(urls.get(0)));
                }
                if(urls.size()>=2){
                    ivImage2.setVisibility(View.VISIBLE);
                    GlideLoadUtil.loadWithDefault(this,ivImage2, ImageUrl.getPublicSpaceCompleteUrl(urls.get(1)));
                }
                if(urls.size()>=3){
                    ivImage3.setVisibility(View.VISIBLE);
                    GlideLoadUtil.loadWithDefault(this,ivImage3, ImageUrl.getPublicSpaceCompleteUrl(urls.get(2)));
                }
            }

        }
    }
}
