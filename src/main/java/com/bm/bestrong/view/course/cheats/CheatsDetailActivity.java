/*
 * Shows the detail of one cheats entry as a list. The list header carries the cover, author, HTML
 * introduction, prizes and experience, and CheatsDetailAdapter fills the rows below it. The entry
 * id comes from the launch intent; obtainStsToken stores the token and asks the presenter for that
 * id's detail, which arrives in obtainCheatsDetail. A scroll listener records row heights by
 * position to estimate the scroll offset and fades the nav bar in over the cover. Video playback
 * is released on pause and gets first claim on the back key.
 */
package com.bm.bestrong.view.course.cheats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.JZVideoPlayer;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CheatsDetailAdapter;
import com.bm.bestrong.module.bean.CheatsBean;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.presenter.CheatsDetailPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.CheatsDetailView;
import com.bm.bestrong.widget.ConfiguredWebView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseInnerViewHolder;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.CircleImageView;

public class CheatsDetailActivity extends BaseActivity<CheatsDetailView, CheatsDetailPresenter> implements CheatsDetailView {
    @Bind(R.id.nav) NavBar nav;
    @Bind(R.id.ls_product) ListView lsProduct;

    private HeaderViewHolder viewHolder;
    private View headView;
    private CheatsDetailAdapter adapter;

    /**
     * 首个可见item
     */
    private int mCurrentFirstVisibleItem = 0;
    /**
     * 存储滚动item位置
     */
    private SparseArray recordSp = new SparseArray(0);

    /**
     * Cached lazily in onScroll. A value of 0 means the view has not been measured yet, so it is
     * read again on each scroll until layout yields a nonzero height.
     */
    private int navBarHeight = 0;
    private int backgroundImageHeight = 0;

    private String esotericaId;

    /**
     * init reads the id back under the same KEY_CHEATS_ID key, so the two must change together.
     */
    public static Intent getLaunchIntent(Context context, String esotericaId){
        Intent intent = new Intent(context, CheatsDetailActivity.class);
        intent.putExtra("KEY_CHEATS_ID", esotericaId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_cheats_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        esotericaId = getIntent().getStringExtra("KEY_CHEATS_ID");

        initStatusBar();
        initHeader();

        // The header is added before setAdapter, which older ListView versions require. As a
        // header it takes position 0, so every scroll position below counts it.
        lsProduct.addHeaderView(headView);

        adapter = new CheatsDetailAdapter(this);
        lsProduct.setAdapter(adapter);
        lsProduct.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Each scroll event stores the current first child's height and top under its
                // position, so getScrollY can add up the rows already scrolled past.
                mCurrentFirstVisibleItem = firstVisibleItem;
                View firstView = view.getChildAt(0);
                if (null != firstView) {
                    ItemRecord itemRecord = (ItemRecord) recordSp.get(firstVisibleItem);
                    if (null == itemRecord) {
                        itemRecord = new ItemRecord();
                    }
                    itemRecord.height = firstView.getHeight();
                    itemRecord.top = firstView.getTop();
                    recordSp.append(firstVisibleItem, itemRecord);

                    int scrollY =  getScrollY();
                    if(navBarHeight == 0) navBarHeight = nav.getMeasuredHeight();
                    if(backgroundImageHeight == 0) backgroundImageHeight = viewHolder.ivCover.getMeasuredHeight();
                    // The fade range is the cover height minus the nav height. Example: a cover of
                    // 500 px and a nav of 100 px give a range of 400, so scrollY 200 gives alpha
                    // 0.5 and a background alpha of 127. Any scrollY of 400 or more clamps to 255.
                    float alpha = scrollY / (float) (backgroundImageHeight - navBarHeight);
                    if (alpha < 0)
                        alpha = 0f;
                    // 背景透明度只接收 0~255(透明-不透明)，所以根据 alpha 进行转换
                    if (alpha <= 1f){
                        nav.setBackgroundAlpha((int) (255 * alpha));
                    } else{
                        nav.setBackgroundAlpha(255);
                    }
                }
            }

            /**
             * 计算列表滚动的距离
             */
            private int getScrollY() {
                int height = 0;
                // Adds the recorded heights of the positions above the first visible one, then how
                // far that row sits above the top. Example: a 600 px header recorded at 0, with
                // position 1 first visible at top -50, gives 600 - (-50) = 650. Positions never
                // recorded as first visible add nothing.
                for (int i = 0; i < mCurrentFirstVisibleItem; i++) {
                    ItemRecord itemRecord = (ItemRecord) recordSp.get(i);
                    if (null != itemRecord) {
                        height += itemRecord.height;
                    }
                }

                ItemRecord itemRecord = (ItemRecord) recordSp.get(mCurrentFirstVisibleItem);
                if (null == itemRecord) {
                    itemRecord = new ItemRecord();
                }
                return height - itemRecord.top;
            }

            class ItemRecord {
                int height = 0;
                int top = 0;
            }
        });
    }

    private void initStatusBar() {
        nav.setNavBackground(R.mipmap.general_nav_bg);
        // The nav starts fully transparent over the cover, and onScroll raises its alpha.
        nav.setBackgroundAlpha(0);
        nav.setTitle("秘籍详情");
        nav.setBackImage(R.mipmap.icon_back_white);
    }

    private void initHeader(){
        // Inflated with no parent because the view becomes a list header rather than part of the
        // activity layout.
        headView = LayoutInflater.from(getViewContext()).inflate(R.layout.view_cheats_detail_header, null);
        viewHolder = new HeaderViewHolder(headView);
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the key, for example by leaving full
        // screen. Only otherwise does the activity handle back.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected CheatsDetailPresenter createPresenter() {
        return new CheatsDetailPresenter();
    }

    @Override
    public void obtainCheatsDetail(CheatsBean cheatsBean) {
        // A null bean shows a toast and leaves the header and list as they were.
        if(cheatsBean == null) {
            ToastMgr.show("无效的数据");
            return;
        }
        // The cover loads only when its path is non-null, while the avatar is always requested.
        if(cheatsBean.getCoverImg() != null)
            GlideLoadUtil.loadWithDefault(getViewContext(), viewHolder.ivCover, ImageUrl.getPublicSpaceCompleteUrl(cheatsBean.getCoverImg()));
        GlideLoadUtil.loadWithDefaultCircle(getViewContext(), viewHolder.ivAvatar, ImageUrl.getPublicSpaceCompleteUrl(cheatsBean.getAvatar()));
        viewHolder.tvName.setText(cheatsBean.getNickName());
        viewHolder.webContent.setWebViewTransparent();
        viewHolder.webContent.loadHtml(cheatsBean.getDetail());
        if(cheatsBean.prizeList != null && cheatsBean.prizeList.size() > 0){
            // Each prize becomes a bulleted line: [A, B] gives "· A\n· B\n". A null or empty list
            // leaves the text view unchanged. Experiences below follow the same rule without
            // bullets.
            StringBuffer priseBuffer = new StringBuffer();
            for(int i = 0; i< cheatsBean.prizeList.size(); i++){
                priseBuffer.append("· " + cheatsBean.prizeList.get(i) + "\n");
            }
            viewHolder.tvPrise.setText(priseBuffer.toString());
        }
        if(cheatsBean.experienceList != null && cheatsBean.experienceList.size() > 0){
            StringBuffer experienceBuffer = new StringBuffer();
            for(int i = 0; i< cheatsBean.experienceList.size(); i++){
                experienceBuffer.append(cheatsBean.experienceList.get(i) + "\n");
            }
            viewHolder.tvExperienceView.setText(experienceBuffer.toString());
        }
        if(cheatsBean.getEsotericaDetailList() != null)
            adapter.replaceAll(cheatsBean.getEsotericaDetailList());
    }

    @Override
    public void obtainStsToken(StsTokenBean data) {
        // The token is saved before the detail request, which uses the id taken from the launch
        // intent.
        UserHelper.saveStsToken(data);
        //请求服务端,下一步
        getPresenter().findEsotericaDetail(esotericaId);
    }

    /**
     * CheatsDetailActivity$HeaderViewHolder$$ViewBinder fills these fields from the header.
     * obtainCheatsDetail reads them, and the scroll listener reads the cover height.
     */
    class HeaderViewHolder extends BaseInnerViewHolder {
        @Bind(R.id.iv_cover) ImageView ivCover;
        @Bind(R.id.iv_avatar) CircleImageView ivAvatar;
        @Bind(R.id.tv_name) TextView tvName;
        @Bind(R.id.web_introduce_content) ConfiguredWebView webContent;
        @Bind(R.id.tv_prise) TextView tvPrise;
        @Bind(R.id.tv_experience) TextView tvExperienceView;

        public HeaderViewHolder(View view) {
            super(view);
        }
    }
}
