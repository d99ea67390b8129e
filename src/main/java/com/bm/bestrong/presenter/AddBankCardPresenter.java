/*
 * Adds, edits and deletes withdrawal accounts, either Alipay or bank card. Add and edit check the
 * name first, then the account. An Alipay account must be a valid phone or email. A bank card must
 * be a valid card number and also needs a branch and a district. Only after these checks pass is
 * the loading indicator shown and the request sent, and success is reported through a view
 * callback for each operation.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.utils.ValidationUtil;
import com.bm.bestrong.view.interfaces.AddBankCardView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class AddBankCardPresenter extends BasePresenter<AddBankCardView> {

    private UserApi api;

    @Override
    public void onStart() {
        // api is only assigned in onStart, so none of the account methods can run before it.
        api = getApi(UserApi.class);
    }

    public void addAccount(String bank, String name, String account, String openAccountBranch, String openAccountDistrict) {
        // 校验内容
        if (TextUtils.isEmpty(name)) {
            // view.isAli only changes the wording of the prompt here.
            view.showToastMessage(view.isAli() ? "请输入姓名" : "请输入持卡人");
            return;
        } else if (TextUtils.isEmpty(account)) {
            view.showToastMessage(view.isAli() ? "请输入支付宝账户" : "请输入卡号");
            return;
        } else if (view.isAli()) {
            // An Alipay account passes if it is either a valid phone number or a valid email.
            if (!ValidationUtil.validatePhone(account) && !ValidationUtil.validateEmail(account)) {
                view.showToastMessage("请输入有效的支付宝账号");
                return;
            }
        } else {
            if (!ValidationUtil.validateBankCard(account)) {
                view.showToastMessage("请输入有效的银行卡账号");
                return;
            }
            // Branch and district are required only for bank cards; for Alipay they are sent as
            // given, possibly empty.
            if (TextUtils.isEmpty(openAccountBranch)) {
                view.showToastMessage("请填写开户支行");
                return;
            }
            if (TextUtils.isEmpty(openAccountDistrict)) {
                view.showToastMessage("请填写开户地区");
                return;
            }
        }

        view.showLoading();

        // The final argument is the constant 1 when adding, whereas editing passes the view's
        // existing isDefault value.
        api.addWithdrawAccount(UserHelper.getUserToken(), name, account, bank, openAccountBranch, openAccountDistrict, 1)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.onAddSuccess();
                    }
                });
    }

    public void deleteAccount(long withdrawAccountId) {
        // Deletion runs immediately, with no validation or confirmation in this method.
        view.showLoading();
        api.deleteAccount(UserHelper.getUserToken(), withdrawAccountId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.onDeleteSuccess();
                    }
                });
    }

    public void editAccount(long withdrawAccountId, String bank, String name, String account, String openAccountBranch, String openAccountDistrict) {
        // 校验内容
        final boolean isAli = "支付宝".equals(view.getBank().accountType);

        if (TextUtils.isEmpty(name)) {
            view.showToastMessage(isAli ? "请输入姓名" : "请输入持卡人");
            return;
        } else if (TextUtils.isEmpty(account)) {
            view.showToastMessage(isAli ? "请输入支付宝账户" : "请输入卡号");
            return;
        } else if (isAli) {
            if (!ValidationUtil.validatePhone(account) && !ValidationUtil.validateEmail(account)) {
                view.showToastMessage("请输入有效的支付宝账号");
                return;
            }
        } else {
            if (!ValidationUtil.validateBankCard(account)) {
                view.showToastMessage("请输入有效的银行卡账号");
                return;
            }
            if (TextUtils.isEmpty(openAccountBranch)) {
                view.showToastMessage("请填写开户支行");
                return;
            }
            if (TextUtils.isEmpty(openAccountDistrict)) {
                view.showToastMessage("请填写开户地区");
                return;
            }
        }

        view.showLoading();

        // isDefault is taken from the account being edited and sent back unchanged.
        api.updateWithdrawAccount(UserHelper.getUserToken(), withdrawAccountId, name, account, bank, openAccountBranch, openAccountDistrict, view.getBank().isDefault)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.onEditSuccess();
                    }
                });
    }
}
