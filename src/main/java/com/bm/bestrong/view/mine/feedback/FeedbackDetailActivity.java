/*
 * Shows one feedback entry and its reply. The id arrives in the intent under EXTRA_ID and is
 * returned by getId, or 0 when absent. renderData fills the screen from the Feedback it receives
 * but takes the avatar and name from the logged-in user, not from the entry. Attached images
 * appear in a grid whose adapter also supplies the URL list handed to the preview screen when a
 * cell is tapped, so the grid and the preview share one order.
 */
package com.bm.bestrong.view.mine.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Feedback;
import com.bm.bestrong.module.bean.FeedbackImage;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.FeedbackDetailPresenter;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.ImagePreviewActivity;
import com.bm.bestrong.view.interfaces.FeedbackDetailView;
import com.bm.bestrong.widget.navi.NavBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.views.NoScrollingGridView;
import com.calmeto.views.roundedimageview.RoundedTransformationBuilder;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDetailActivity extends BaseActivity<FeedbackDetailView, FeedbackDetailPresenter> implements FeedbackDetailView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.images)
    NoScrollingGridView images;
    @Bind(R.id.iv_xq)
    ImageView ivXq;
    @Bind(R.id.tv_response)
    TextView tvResponse;
    @Bind(R.id.ll_response)
    LinearLayout llResponse;
    private QuickAdapter<FeedbackImage> adapter;

    public static final String EXTRA_ID = "EXTRA_ID";

    public static Intent getLaunchIntent(Context context, Long id) {
        return new Intent(context, FeedbackDetailActivity.class).putExtra(EXTRA_ID, id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_feedback_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("意见反馈");
        adapter = new QuickAdapter<FeedbackImage>(this, R.layout.i_feedback_img) {
            @Override
            protected void convert(BaseAdapterHelper helper, FeedbackImage item, int position) {
                helper.setImageUrl(R.id.img, ImageUrl.getPublicSpaceCompleteUrl(item.photo));
            }
        };
        images.setAdapter(adapter);
        images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the URL list given to the preview, and it matches
                // because convertImages walks the adapter's rows in order.
                startActivity(ImagePreviewActivity.getLaunchIntent(getViewContext(), convertImages(), position));
            }
        });
    }

    @Override
    protected FeedbackDetailPresenter createPresenter() {
        return new FeedbackDetailPresenter();
    }

    @Override
    public Long getId() {
        return getIntent().getLongExtra(EXTRA_ID, 0L);
    }

    @Override
    public void renderData(Feedback feedback) {
        User user = UserHelper.getUser();
        // ivXq gets the app logo rather than anything from the feedback, center-cropped and then
        // clipped to an oval; the avatar below uses the same pair of transforms.
        Glide.with(this)
                .load(R.mipmap.app_logo)
                .transform(new BitmapTransformation[]{new CenterCrop(this), new RoundedTransformationBuilder()
                        .oval(true).build(this)})
                .into(ivXq);

        // The avatar and name come from UserHelper's current user, which must be non-null here, so
        // the entry is shown under the viewer's own avatar and name.
        Glide.with(this)
                .load(ImageUrl.getPublicSpaceCompleteUrl(user.getAvatar()))
                .transform(new BitmapTransformation[]{new CenterCrop(this), new RoundedTransformationBuilder()
                        .oval(true).build(this)})
                .into(ivAvatar);

        tvName.setText(user.getNickName());
        // Drops the first five characters of createTm and keeps the rest, so createTm must be
        // non-null and at least five characters long or substring throws.
        tvDate.setText(feedback.createTm.substring(5, feedback.createTm.length()));
        tvContent.setText(feedback.content);
        // The reply container and the reply text both depend on isSuccess; when it is false the
        // container is hidden and tvResponse keeps whatever text it had.
        llResponse.setVisibility(feedback.isSuccess() ? View.VISIBLE : View.GONE);
        // A null or empty image list hides the grid but leaves the adapter's earlier rows in
        // place.
        if (feedback.imgList != null && feedback.imgList.size() > 0) {
            images.setVisibility(View.VISIBLE);
            adapter.replaceAll(feedback.imgList);
        } else {
            images.setVisibility(View.GONE);
        }

        if (feedback.isSuccess()) {
            tvResponse.setText(feedback.response);
        }
    }

    /**
     * Builds preview URLs in the adapter's row order with the same public-space conversion the
     * grid cells use; an empty adapter gives an empty list.
     */
    private List<String> convertImages() {
        List<String> urls = new ArrayList<>();
        for (FeedbackImage i : adapter.getData()) {
            urls.add(ImageUrl.getPublicSpaceCompleteUrl(i.photo));
        }
        return urls;
    }
}
