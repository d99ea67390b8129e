// Stand-in for RongCloud's ConversationListFragment: lists the connected user's conversations of this run
// kept by the RongIM stand-in (of the types named in its uri, else all), latest first, with the last
// message and the unread count; a tap opens the conversation.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {

    private Uri uri;
    private ArrayAdapter<String> adapter;
    private final List<Conversation> shown = new ArrayList<>();
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            shown.clear();
            adapter.clear();
            Uri types = uri != null ? uri : getActivity().getIntent().getData();
            for (Conversation c : RongIM.getInstance().getConversationList()) {
                if (types != null && types.getQueryParameter(c.conversationType.getName()) == null) continue;
                shown.add(c);
                adapter.add(name(c.targetId) + "\n" + c.latestMessage.content + (c.unreadMessageCount > 0 ? "  (" + c.unreadMessageCount + "条未读)" : ""));
            }
        }
    };

    static String name(String userId) {
        UserInfo info = RongIM.getInstance().getUserInfo(userId);
        return info != null && info.getName() != null ? info.getName() : userId;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        ListView list = new ListView(getContext());
        TextView empty = new TextView(getContext());
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // Only taps are handled here; the library's list also offers a long-press menu to pin or
        // delete a conversation.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation c = shown.get(position);
                RongIM.getInstance().startConversation(getActivity(), c.conversationType, c.targetId, name(c.targetId));
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().watch(refresh);
        refresh.run();
    }

    @Override
    public void onPause() {
        RongIM.getInstance().unwatch(refresh);
        super.onPause();
    }
}
