// Stand-in for RongCloud's ConversationFragment: the chat with the target of the hosting screen's rong://
// link (.../conversation/<type>?targetId=): this run's messages kept by the RongIM stand-in, a text box and
// a send button; a tap on the other side's message is a portrait click for the app's listener.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType type;
    private String targetId;
    private ArrayAdapter<String> adapter;
    private final List<Message> shown = new ArrayList<>();
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            List<Message> list = RongIM.getInstance().openConversation(type, targetId);
            shown.clear();
            adapter.clear();
            for (Message m : list) {
                shown.add(m);
                boolean mine = m.senderUserId.equals(RongIM.getInstance().getCurrentUserId());
                adapter.add((mine ? "我" : ConversationListFragment.name(m.senderUserId)) + "：" + m.content);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri data = getActivity().getIntent().getData();
        type = Conversation.ConversationType.valueOf(data.getPathSegments().get(1).toUpperCase(Locale.US));
        targetId = data.getQueryParameter("targetId");
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message m = shown.get(position);
                RongIM.ConversationClickListener l = RongIM.getInstance().getConversationClickListener();
                if (l == null || m.senderUserId.equals(RongIM.getInstance().getCurrentUserId())) return;
                UserInfo info = RongIM.getInstance().getUserInfo(m.senderUserId);
                // A tap on the other side's message stands in for the library's portrait tap; the
                // listener's other callbacks are never called here, and its return value is
                // ignored.
                l.onUserPortraitClick(getActivity(), type, info != null ? info : new UserInfo(m.senderUserId, null, null), targetId);
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getContext());
        final EditText input = new EditText(getContext());
        input.setHint("请输入消息");
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.isEmpty()) return;
                if (RongIM.getInstance().sendTextMessage(type, targetId, text) == null) {
                    Toast.makeText(getContext(), "未连接到聊天服务器", Toast.LENGTH_SHORT).show();
                } else {
                    input.setText("");
                }
            }
        });
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        root.addView(bar);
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
