/*
 * Lists the foods in a category with their calories and marks those already in the app-wide food
 * list held by App. Selection is recomputed on every bind from that list, so the row follows the
 * current shared state rather than a flag left on the bean earlier.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.App;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.FoodBean;
import com.calmeto.utils.MoneyOperation;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class ClassificationDetailAdapter  extends QuickAdapter<FoodBean> {
    public ClassificationDetailAdapter(Context context) {
        super(context, R.layout.item_classification_detail);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, FoodBean item, int position) {
        // The flag is cleared first, so a food no longer in the shared list shows as unselected.
        // Matching is by foodId and stops at the first hit.
        item.setSelect(false);
        if (App.getInstance().getFoodBeans() != null) {
         for(FoodBean foodBean: App.getInstance().getFoodBeans()){
             if(foodBean.getFoodId() == item.getFoodId()){
                 item.setSelect(true);
                 break;
             }
         }
        }

        if (item.isSelect) {
            // Selected rows get the increase icon and accent kcal color; others get the add icon
            // and gray.
            helper.setBackgroundRes(R.id.iv_isSelect, R.mipmap.icon_classification_detail_increase);
            helper.setTextColorRes(R.id.tv_kcal, R.color.colorAccent);
        } else {
            helper.setBackgroundRes(R.id.iv_isSelect, R.mipmap.icon_classification_detail_add);
            helper.setTextColorRes(R.id.tv_kcal, R.color.textColor_gary);
        }

        helper.setBackgroundRes(R.id.ll_container, item.isSelect ? R.color.classification_detail_select_color : R.color.white);
        helper.setText(R.id.tv_food_name, item.getFoodName());
        if (item.getKe() == null) {//均以100克为单位
            helper.setText(R.id.tv_kcal, item.getFoodParam() + "千卡/100克");
        } else {
            // Scales the per-100-gram value to ke grams, with ke truncated to an int. For example,
            // ke 150 and foodParam 52 give 7800, which is divided by 100 to 78.
            double kal = (item.getKe().intValue() * item.getFoodParam()) ;
            helper.setText(R.id.tv_kcal, MoneyOperation.div(kal, 100.0) +"千卡/" + item.getKe() + "克");

        }


    }
}
