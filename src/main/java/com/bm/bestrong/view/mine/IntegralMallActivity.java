/*
 * Runs the points mall: shows the user's point total and two grids of commodities, lets the user
 * pick one commodity across both grids, and asks the presenter to exchange it. Selection lives in
 * two places that must stay in step. One is the isSelect flag on each adapter item, which drives
 * the grids and the exchange button. The other is currentCommodityId, the value the exchange
 * request sends. After a successful exchange, the dialog's confirm button clears the selection and
 * asks the presenter for the list again.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.IntegralMallAdapter;
import com.bm.bestrong.module.bean.IntegralMallBean;
import com.bm.bestrong.presenter.IntegralMallPresenter;
import com.bm.bestrong.view.interfaces.IntegralMallView;
import com.bm.bestrong.widget.ExchangeSuccessDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.NoScrollingGridView;

import java.util.ArrayList;
import java.util.List;

public class IntegralMallActivity extends BaseActivity<IntegralMallView, IntegralMallPresenter>
        implements IntegralMallView {
    @Bind(R.id.gv_choiceness)
    NoScrollingGridView gvChoiceness;
    @Bind(R.id.gv_choiceness_more)
    NoScrollingGridView gvChoicenessMore;
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_exchange)
    TextView tvExchangeView;
    @Bind(R.id.tv_integral_total)
    TextView tvIntegralTotalView;

    private IntegralMallAdapter adapterChoiceness;
    private IntegralMallAdapter adapterChoicenessMore;
    private ExchangeSuccessDialog exchangeSuccessDialog;
    /**
     * Commodity chosen for exchange, or -1 when none; it is compared by id against items from
     * either grid.
     */
    private long currentCommodityId = -1;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, IntegralMallActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_integral_mall;
    }

    @Override
    protected boolean injectFonts() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setColor(Color.parseColor("#ffABCD03"));
        nav.setTitle("聚动币商城");
        nav.setBackImage(R.mipmap.icon_back_white);

        // Starts disabled because nothing is selected yet; checkExchangeState turns it on later.
        tvExchangeView.setEnabled(false);

        adapterChoiceness = new IntegralMallAdapter(getViewContext());
        adapterChoiceness.setOnSelectClickListener(new IntegralMallAdapter.OnSelectClickListener() {
            @Override
            public void onSelectClick(int position) {
                // Works as a single choice across both grids, so every flag is cleared first.
                // Tapping the current item again (same commodityId) leaves it cleared and resets
                // the id to -1. Any other item has its flag flipped and becomes current. Example:
                // tap id 7 and 7 is selected; tap 7 again and nothing is; tap 9 and only 9 is.
                clearSelectedGoods();
                if (currentCommodityId == adapterChoiceness.getItem(position).commodityId) {
                    currentCommodityId = -1;
                } else {
                    adapterChoiceness.getItem(position).isSelect = !adapterChoiceness.getItem(position).isSelect;
                    adapterChoiceness.notifyDataSetChanged();
                    // Has to come after the flag change so the button reflects the new selection.
                    checkExchangeState();
                    currentCommodityId = adapterChoiceness.getItem(position).commodityId;
                }
            }
        });
        gvChoiceness.setAdapter(adapterChoiceness);
        adapterChoicenessMore = new IntegralMallAdapter(getViewContext());
        adapterChoicenessMore.setOnSelectClickListener(new IntegralMallAdapter.OnSelectClickListener() {
            @Override
            public void onSelectClick(int position) {
                // Same handling as the first grid; since both compare against one
                // currentCommodityId, equal ids in both grids count as one choice.
                clearSelectedGoods();
                if (currentCommodityId == adapterChoicenessMore.getItem(position).commodityId) {
                    currentCommodityId = -1;
                } else {
                    adapterChoicenessMore.getItem(position).isSelect = !adapterChoicenessMore.getItem(position).isSelect;
                    adapterChoicenessMore.notifyDataSetChanged();
                    checkExchangeState();
                    currentCommodityId = adapterChoicenessMore.getItem(position).commodityId;
                }
            }
        });
        gvChoicenessMore.setAdapter(adapterChoicenessMore);
    }

    @Override
    protected IntegralMallPresenter createPresenter() {
        return new IntegralMallPresenter();
    }

    @Override
    public void renderData(IntegralMallBean integralMall) {
        if (integralMall != null) {
            // Appending an empty string turns the total into text for setText.
            tvIntegralTotalView.setText(integralMall.integral + "");
            adapterChoiceness.setTotalIntegral(integralMall.integral);
            adapterChoicenessMore.setTotalIntegral(integralMall.integral);

            // A list is replaced only when present, so a null list leaves that grid's previous
            // items in place.
            if (integralMall.selectedGoodsList != null) {
                adapterChoiceness.replaceAll(integralMall.selectedGoodsList);
            }
            if (integralMall.ordinaryGoodsList != null) {
                adapterChoicenessMore.replaceAll(integralMall.ordinaryGoodsList);
            }
        }
    }

    @Override
    public void exchangeGoodsSuccess() {
        // Created once and reused on later exchanges; the listener is set again on each success.
        if (exchangeSuccessDialog == null) {
            exchangeSuccessDialog = new ExchangeSuccessDialog(getViewContext());
        }
        exchangeSuccessDialog.show();
        exchangeSuccessDialog.setListener(new ExchangeSuccessDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // Clears the flags and the current id before asking for the list, so no earlier
                // choice stays behind.
                clearSelectedGoods();
                currentCommodityId = -1;
                presenter.findCommodityList();
            }
        });
    }

    private void checkExchangeState() {
        // Gathers selected goods from both grids; any at all enables the button with the enabled
        // image, and none disables it.
        List<IntegralMallBean.IntegralMall> goodList = new ArrayList<>();
        goodList.addAll(adapterChoiceness.getSelectedGoods());
        goodList.addAll(adapterChoicenessMore.getSelectedGoods());

        if (goodList.size() > 0) {
            tvExchangeView.setEnabled(true);
            tvExchangeView.setBackgroundResource(R.mipmap.icon_exchange_enable);
        } else {
            tvExchangeView.setEnabled(false);
            tvExchangeView.setBackgroundResource(R.mipmap.icon_exchange_disable);
        }
    }

    @OnClick(R.id.tv_exchange)
    public void onExchangeClick() {
        // Skips the request while currentCommodityId is still the -1 marker.
        if (currentCommodityId != -1)
            presenter.exchangeGoods(currentCommodityId);
    }

    /**
     * 清空选中记录
     */
    private void clearSelectedGoods() {
        // Resets a grid's flags only when it reports selected goods, which avoids a needless
        // redraw; the final checkExchangeState then updates the button.
        if (adapterChoiceness.getSelectedGoods() != null && adapterChoiceness.getSelectedGoods().size() > 0) {
            for (IntegralMallBean.IntegralMall mall : adapterChoiceness.getData()) {
                mall.isSelect = false;
            }
            adapterChoiceness.notifyDataSetChanged();
        }

        if (adapterChoicenessMore.getSelectedGoods() != null && adapterChoicenessMore.getSelectedGoods().size() > 0) {
            for (IntegralMallBean.IntegralMall mall : adapterChoicenessMore.getData()) {
                mall.isSelect = false;
            }
            adapterChoicenessMore.notifyDataSetChanged();
        }

        checkExchangeState();
    }

    @OnClick(R.id.tv_integral_rule)
    public void onIntegralRuleClick() {
        startActivity(IntegralRuleActivity.getLaunchIntent(getViewContext()));
    }
}
