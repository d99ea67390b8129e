/*
 * Shows the user's wallet: the balance, an income summary, and a list of money changes grouped by
 * month. All three are fetched as separate requests each time the view resumes, so their responses
 * may arrive in any order. Before the list is rendered, each entry gets a month label built from
 * its creation time. A map from each label to the summed amount is passed along with the list.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.AccountBalance;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.Income;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.module.bean.MoneyChange;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.MyIncomeView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.MoneyOperation;

import java.util.HashMap;
import java.util.List;

public class MyIncomePresenter extends BasePresenter<MyIncomeView> {
    private UserApi api;

    @Override
    public void onStart() {
        api = getApi(UserApi.class);
    }

    @Override
    protected void onViewResume() {
        // onStart only creates the api, so data is first requested here and refreshed on every
        // resume.
        super.onViewResume();
        getAccountBalance();
        getIncome();
        getList();
    }

    public void getAccountBalance() {
        api.accountBalance(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<AccountBalance>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<AccountBalance>>(view) {
                    @Override
                    public void success(BaseData<AccountBalance> data) {
                        view.renderBalance(data.data);
                    }
                });
    }

    public void getIncome() {
        api.myIncome(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<Income>>(bindToLifeCycle()))
                .subscribe(new com.calmeto.subscriber.ResponseSubscriber<BaseData<Income>>(view) {
                    @Override
                    public void success(BaseData<Income> data) {
                        view.renderIncome(data.data);
                    }
                });
    }

    public void getList() {
        // Type and subtype come from the view at call time, so changing them and calling getList
        // again reloads the filtered list.
        api.incomeList(UserHelper.getUserToken(), view.getType(), view.getSubType(), "")
                .compose(new ResponseTransformer<BaseData<ListData<MoneyChange>>>(bindToLifeCycle()))
                .subscribe(new com.calmeto.subscriber.ResponseSubscriber<BaseData<ListData<MoneyChange>>>(view) {
                    @Override
                    public void success(BaseData<ListData<MoneyChange>> data) {
                        // Missing data or an empty list shows the empty hint and renders nothing.
                        if (checkDataNotNull(data) && checkListNotNull(data.data.list)) {
                            view.hideEmptyHint();
                            // convert runs first because Java evaluates arguments left to right,
                            // and genMonthlySumIndex keys its sums on the month labels that
                            // convert writes.
                            view.renderList(convert(data.data.list), genMonthlySumIndex(data.data.list));
                        } else {
                            view.showEmptyHint();
                        }
                    }
                });
    }

    /**
     * Mutates each item in place and returns the same list.
     */
    private List<MoneyChange> convert(List<MoneyChange> list) {
        for (MoneyChange income : list) {
            income.month = generateMonth(income.createTm);
        }
        return list;
    }

    /**
     * The first entry of a month is stored as is and later ones are added with MoneyOperation.add.
     * Example: two entries with the same month label and amounts 10.0 and 2.5 give one key mapped
     * to 12.5.
     */
    private HashMap<String, Double> genMonthlySumIndex(List<MoneyChange> list) {
        HashMap<String, Double> index = new HashMap<>();
        for (MoneyChange income : list) {
            Double total = index.get(income.month);
            if (total != null) {
                total = MoneyOperation.add(total, income.amount);
            } else {
                total = income.amount;
            }
            index.put(income.month, total);
        }

        return index;
    }

    /**
     * Takes the text before the first space, splits it on '-', and joins year and month with 年 and
     * 月, so "YYYY-MM-DD hh:mm" gives "YYYY年MM月". A null date, or one with no '-', throws.
     */
    private String generateMonth(String date) {
        // generate month from a 'yyyy-MM-dd ...' date string
        String[] splits = date.split(" ")[0].split("-");
        String year = splits[0];
        String month = splits[1];
        return year + "年" + month + "月";
    }
}
