/*
 * Reads the device's phone contacts after READ_CONTACTS is granted and shows them with search,
 * follow and unfollow actions. An AsyncQueryHandler queries phone rows sorted by sort key and
 * keeps one entry per contact id. It then sends the collected numbers to the presenter. The
 * presenter answers through obtainResult, which copies user details onto contacts whose number
 * matches a returned cellphone. Follow and unfollow results flip the friend flag on the clicked
 * adapter item and refresh the list.
 */
package com.bm.bestrong.view.movementcircle;

import android.Manifest;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.MailListAdapter;
import com.bm.bestrong.module.bean.ContactsInfo;
import com.bm.bestrong.presenter.MailListFriendPresenter;
import com.bm.bestrong.view.interfaces.MailListFriendView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class MailListFriendActivity extends BaseActivity<MailListFriendView, MailListFriendPresenter>
        implements MailListFriendView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_search_hint)
    EditText tvSearchHint;
    @Bind(R.id.iv_clear_input)
    ImageView ivClearInput;
    @Bind(R.id.ls_mail_list_friend)
    ListView lsMailListFriend;
    @Bind(R.id.ll_search_layout)
    LinearLayout llSearchLayout;
    @Bind(R.id.v_top)
    View vTop;
    private RxPermissions rxPermissions;
    private boolean hasPermission;

    private MailListAdapter adapter;//适配器
    /**
     * Replaced with a new list on every completed query; obtainResult matches server results
     * against it, so it must be filled before that callback arrives.
     */
    public List<ContactsInfo> list = new ArrayList<>();//获取到的联系人

    private AsyncQueryHandler asyncQueryHandler;
    /**
     * Keyed by contact id so only the first phone row seen for each contact becomes a list entry.
     */
    private Map<Integer, ContactsInfo> contactIdMap = null;
    /**
     * Numbers in the same order as list entries are added; this is what gets uploaded to the
     * presenter.
     */
    private List<String> phones = new ArrayList<>();

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, MailListFriendActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mail_list_friend;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("通讯录");
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_CONTACTS).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                hasPermission = aBoolean;
                // The contact query starts only after the permission is granted; on denial the
                // list stays empty and a toast points the user to system settings.
                if (hasPermission) {
                    asyncQueryHandler = new MyAsyncQueryHandler(getContentResolver());
                    init();
                } else {
                    showToast("获取通讯列表权限被禁止获取,请前往设置-应用-权限进行设置");
                }
            }
        });
        adapter = new MailListAdapter(getViewContext());
        adapter.setListener(new MailListAdapter.onItemButtonClickListener() {
            @Override
            public void onInviteClick(int position) {
                ToastMgr.show("邀请");
            }

            @Override
            public void onFollowClick(int position) {
                // The current friend flag decides the action, so one button toggles: a friend is
                // unfollowed, anyone else is followed, and the position is passed back to the
                // success callbacks.
                if( adapter.getItem(position).isIsFriend()) {
                    getPresenter().unFollow(adapter.getItem(position).getUserId(), position);
                } else {
                    getPresenter().follow(adapter.getItem(position).getUserId(), position);
                }
            }
        });
        lsMailListFriend.setAdapter(adapter);

        tvSearchHint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs on every keystroke against the adapter's original values;
                // clearing the text through the icon below triggers this too and restores the full
                // list.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSearchHint.setText("");
            }
        });
    }

    @Override
    protected MailListFriendPresenter createPresenter() {
        return new MailListFriendPresenter();
    }

    //查询指定类型的所有联系人:
    private void init() {
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // The column order matters: onQueryComplete reads name, number, sort key and contact id by
        // index 1 to 4.
        String[] projection = {ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,};
        // Token and cookie are unused; results arrive asynchronously in
        // MyAsyncQueryHandler.onQueryComplete.
        asyncQueryHandler.startQuery(0, null, uri, projection, null, null, "sort_key COLLATE LOCALIZED asc");
    }

    @Override
    public void obtainResult(List<ContactsInfo> data) {
        // Every contact is compared with every returned user by number; for example, three
        // contacts and one user whose cellphone equals the second contact's number enrich only
        // that contact, and the other two keep just name and number.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (data != null && data.size() > 0) {
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getCellphone().equals(list.get(i).getNumber())) {
                            // If several returned users share the same cellphone, the last one in
                            // data wins, since later matches overwrite earlier ones.
                            list.get(i).setUserId(data.get(j).getUserId());
                            list.get(i).setNickName(data.get(j).getNickName());
                            list.get(i).setAvatar(data.get(j).getAvatar());
                            list.get(i).setIsCoach(data.get(j).getIsCoach());
                            list.get(i).setIsFriend(data.get(j).isIsFriend());
                        }
                    }
                }
            }
            // Both the original values and the shown items are replaced, then the current search
            // text is reapplied so the visible rows still match what the user has typed.
            adapter.setOriginalValues(list);
            adapter.replaceAll(list);
            adapter.getFilter().filter(tvSearchHint.getText());
        }
    }

    @Override
    public void followSuccess(int position) {
        ToastMgr.show("关注成功");
        // position indexes the adapter's current items, the same index the click listener passed
        // to the presenter.
        adapter.getItem(position).setIsFriend(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void unFollowSuccess(int position) {
        ToastMgr.show("取消关注成功");
        adapter.getItem(position).setIsFriend(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private class MyAsyncQueryHandler extends AsyncQueryHandler {
        public MyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            if ((cursor != null) && (cursor.getCount() > 0)) {
                // A fresh map and list on each result prevent entries from an earlier query from
                // being mixed into this one.
                MailListFriendActivity.this.contactIdMap = new HashMap<Integer, ContactsInfo>();
                list = new ArrayList<ContactsInfo>();
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String name = cursor.getString(1);
                    // Surrounding whitespace is trimmed so the number compares equal to server
                    // cellphones in obtainResult.
                    String number = cursor.getString(2).trim();
                    String sortKey = cursor.getString(3);
                    int contactId = cursor.getInt(4);
                    //以联系人ID作为索引，相同ID只显示一个联系人
                    if (!contactIdMap.containsKey(contactId)) {
                        ContactsInfo contact = new ContactsInfo();
                        contact.setName(name);
                        contact.setNumber(number);
                        phones.add(number);
                        list.add(contact);
                        contactIdMap.put(contactId, contact);
                    }
                }
                // The upload runs only when at least one contact was read, so an empty address
                // book never reaches the presenter.
                if (list.size() > 0) {
                    getPresenter().uploadPhoneBook(phones);
                }
            }
            super.onQueryComplete(token, cookie, cursor);
            if (cursor != null) {
                // The handler owns the cursor once the query returns, so it is closed here after
                // all rows are copied.
                cursor.close();
            }
        }
    }
}
