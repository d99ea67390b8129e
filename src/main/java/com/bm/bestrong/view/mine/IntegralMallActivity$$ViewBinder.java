/*
 * Binds IntegralMallActivity's navigation bar, point total, two commodity grids and exchange
 * button to their layout ids, failing with the quoted description if an id is missing. Taps on the
 * exchange button go to onExchangeClick and taps on the rule label go to onIntegralRuleClick. Both
 * use debouncing listeners that drop quick repeat taps. unbind clears the five field references.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.NoScrollingGridView;

public class IntegralMallActivity$$ViewBinder<T extends IntegralMallActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_integral_total, "field 'tvIntegralTotalView'");
    target.tvIntegralTotalView = finder.castView(view, R.id.tv_integral_total, "field 'tvIntegralTotalView'");
    view = finder.findRequiredView(source, R.id.gv_choiceness, "field 'gvChoiceness'");
    target.gvChoiceness = finder.castView(view, R.id.gv_choiceness, "field 'gvChoiceness'");
    view = finder.findRequiredView(source, R.id.gv_choiceness_more, "field 'gvChoicenessMore'");
    target.gvChoicenessMore = finder.castView(view, R.id.gv_choiceness_more, "field 'gvChoicenessMore'");
    // The exchange view is stored and also given a listener; while the activity keeps it disabled,
    // taps do not reach onExchangeClick.
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchangeView' and method 'onExchangeClick'");
    target.tvExchangeView = finder.castView(view, R.id.tv_exchange, "field 'tvExchangeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchangeClick();
      }
    });
    // The rule label gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_integral_rule, "method 'onIntegralRuleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntegralRuleClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvIntegralTotalView = null;
    target.gvChoiceness = null;
    target.gvChoicenessMore = null;
    target.tvExchangeView = null;
  }
}
