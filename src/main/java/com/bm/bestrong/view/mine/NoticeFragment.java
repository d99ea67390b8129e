/*
 * Lists the user's notices in a pull-to-refresh list with automatic load-more, backed by
 * NoticePresenter, which calls back through the NoticeView methods here. A user refresh and a
 * load-more call getData with true or false, and renderData then replaces or appends rows. Tapping
 * a row marks it read and opens the related detail screen; a long press offers delete, clear all
 * and mark all read. After each of those succeeds, the fragment updates the adapter and the unread
 * bubble on the host, which it casts to MessageCenterActivity, so it must be hosted there.
 */
package com.bm.bestrong.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.MessageCenterNoticeAdapter;
import com.bm.bestrong.module.bean.Notice;
import com.bm.bestrong.presenter.NoticePresenter;
import com.bm.bestrong.view.interfaces.NoticeView;
import com.bm.bestrong.view.movementcircle.DynamicDetailActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

import io.rong.imkit.utilities.OptionsPopupDialog;

import java.util.List;

public class NoticeFragment extends BaseFragment<NoticeView, NoticePresenter> implements NoticeView, PtrAutoLoadMoreLayout.RefreshLoadCallback {
  @Bind(R.id.ptr_notice_list) PtrAutoLoadMoreLayout<ListView> ptr;
  @Bind(R.id.tv_empty) TextView tvEmpty;

  private MessageCenterNoticeAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.fr_message_center_notice;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    adapter = new MessageCenterNoticeAdapter(getViewContext());
    ptr.getPtrView().setAdapter(adapter);
    ptr.setRefreshLoadCallback(this);
    ptr.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        Notice notice = adapter.getItem(position);
        // The read flag is set locally right after the presenter call, without waiting for it, so
        // the row redraws as read immediately; readFlag 1 means read.
        getPresenter().updateReadStatus(notice.noticeId);
        notice.readFlag = 1;
        adapter.notifyDataSetChanged();
        startActivity(DynamicDetailActivity.getLaunchIntent(getViewContext(), notice.relationId + "", notice.userId + ""));
      }
    });
    ptr.getPtrView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        buildMultiDialog(position);
        // Returning true consumes the long press, so the regular item click does not also fire.
        return true;
      }
    });
  }

  /**
   * Captures position so the delete option acts on the pressed row; which is the index into items,
   * so 0 deletes, 1 clears and 2 marks all read.
   */
  private void buildMultiDialog(final int position) {
    String[] items = { "删除", "清空", "全部已读" };
    OptionsPopupDialog.newInstance(getActivity(), items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
      public void onOptionsItemClicked(int which) {
        switch (which) {
          case 0:
            // The position is passed through so deleteNoticeSuccess can remove the same row;
            // noticeId is read when the option is chosen.
            getPresenter().deleteNotice(position, adapter.getItem(position).noticeId + "");
            break;
          case 1:
            getPresenter().deleteAllNotice();
            break;
          case 2:
            getPresenter().readAllNotice();
            break;
        }
      }
    }).show();
  }

  @Override
  protected NoticePresenter createPresenter() {
    return new NoticePresenter();
  }

  @Override
  public void showLoading() {
    ptr.setRefreshing();
  }

  @Override
  public void hideLoading() {
    ptr.complete();
  }

  @Override
  public void onLoadingCompleted() {
    hideLoading();
  }

  @Override
  public void onAllPageLoaded() {
    // Stops further load-more calls until a user refresh re-enables loading in onRefreshing.
    ptr.disableLoading();
  }

  @Override
  public void showEmptyHint() {
    tvEmpty.setVisibility(View.VISIBLE);
    // The adapter is cleared so that stale rows do not remain under the empty hint.
    adapter.clear();
  }

  @Override
  public void hideEmptyHint() {
    tvEmpty.setVisibility(View.GONE);
  }

  @Override
  public void onLoading(PtrFrameLayout frame) {
    presenter.getData(false);
  }

  @Override
  public void onRefreshing(PtrFrameLayout frame) {
    // Auto refreshes are ignored; only a user pull re-enables load-more and requests data with
    // reload set to true.
    if (!frame.isAutoRefresh()) {
      ptr.enableLoading();
      presenter.getData(true);
    }
  }

  @Override
  public void renderData(boolean reload, List<Notice> notices) {
    if (reload) {
      // For example, loading more with 10 new notices while 20 are shown gives 30 rows, whereas a
      // reload leaves only the new list.
      adapter.replaceAll(notices);
    } else {
      adapter.addAll(notices);
    }
  }

  @Override
  public void deleteNoticeSuccess(int position) {
    ToastMgr.show("已删除");
    adapter.remove(position);
    adapter.notifyDataSetChanged();
    ((MessageCenterActivity)getActivity()).showBubble(false);
    // The bubble was just hidden and is shown again only if a remaining notice has readFlag other
    // than 1; deleting the only unread notice leaves it hidden.
    for (Notice notice : adapter.getData()) {
      if (notice.readFlag != 1) {
        ((MessageCenterActivity)getActivity()).showBubble(true);
        break;
      }
    }
  }

  @Override
  public void deleteAllNoticeSuccess() {
    ToastMgr.show("已清空");
    adapter.clear();
    adapter.notifyDataSetChanged();
    ((MessageCenterActivity)getActivity()).showBubble(false);
  }

  @Override public void readAllNoticeSuccess() {
    ToastMgr.show("已全部阅读");
    // Every loaded notice is marked read locally after the presenter reports success, so the list
    // updates without reloading and the bubble can be turned off.
    for (Notice notice : adapter.getData()) {
      notice.readFlag = 1;
    }
    adapter.notifyDataSetChanged();
    ((MessageCenterActivity)getActivity()).showBubble(false);
  }
}
