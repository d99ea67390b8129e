// Backend stand-in: settings and support (privacy and message settings, login password, block list, FAQ, feedback).
package com.bm.bestrong.server;

import com.bm.bestrong.server.BackendStub.Refusal;
import com.bm.bestrong.server.BackendStub.Req;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class SettingsHandlers {
    static final String[] MESSAGE = {"messageFollow", "messageUnfollow", "messageSystem", "noticeComment", "noticeLike", "noticeCollect", "noticeShare", "pushToFans"};

    // A user's settings row, made with everything on and "all" may comment when first asked for.
    static JsonObject settings(BackendStub s, JsonObject u) {
        JsonObject o = s.find("userSettings", "userId", u.get("userId").getAsString());
        if (o == null) {
            o = new JsonObject();
            o.add("userId", u.get("userId"));
            for (String f : MESSAGE) o.addProperty(f, 1);
            o.addProperty("findMeByPhone", 1);
            o.addProperty("findMeByLocation", 1);
            o.addProperty("whoCanComment", "all");
            s.table("userSettings").add(o);
        }
        return o;
    }

    static int flag(Req r, String name) {
        String v = r.need(name);
        if (!"0".equals(v) && !"1".equals(v)) throw new Refusal("设置值错误:" + name);
        return Integer.parseInt(v);
    }

    static String me(Req r) { return r.user().get("userId").getAsString(); }

    static JsonObject feedback(BackendStub s, Req r) {
        JsonObject f = s.find("feedbacks", "feedbackId", r.need("feedbackId"));
        if (f == null || !f.get("userId").getAsString().equals(me(r))) throw new Refusal("反馈不存在");
        return f;
    }

    static JsonObject list(JsonArray items) {
        JsonObject d = new JsonObject();
        d.add("list", items);
        return d;
    }

    static void register(final BackendStub s) {
        s.on("setting/findMySettings", r -> settings(s, r.user()));
        s.on("setting/updatePrivacySetting", r -> {
            JsonObject o = settings(s, r.user());
            String who = r.p("whoCanComment");
            if (who != null && !who.matches("all|follows|fans")) throw new Refusal("设置值错误:whoCanComment");
            int phone = flag(r, "findMeByPhone"), location = flag(r, "findMeByLocation");
            o.addProperty("findMeByPhone", phone);
            o.addProperty("findMeByLocation", location);
            if (who != null) o.addProperty("whoCanComment", who);
            return null;
        });
        s.on("setting/updateMessageSetting", r -> {
            JsonObject o = settings(s, r.user());
            int[] v = new int[MESSAGE.length];
            for (int i = 0; i < v.length; i++) v[i] = flag(r, MESSAGE[i]);
            for (int i = 0; i < v.length; i++) o.addProperty(MESSAGE[i], v[i]);
            return null;
        });
        s.on("user/updatePassword", r -> {
            JsonObject u = r.user();
            if (!AccountHandlers.passwordIs(u, r.need("oldPassword"))) throw new Refusal("原密码错误");
            u.addProperty("password", r.need("newPassword").toLowerCase());
            return null;
        });
        s.on("blacklist/page", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : CircleHandlers.rows(s, "blacklist", "userId", me(r))) {
                JsonObject u = CircleHandlers.user(s, b.get("blockId").getAsString());
                if (u != null) list.add(u);
            }
            return s.page(list, r);
        });
        s.on("blacklist/addBatch", r -> {
            String me = me(r);
            List<String> ids = r.all("userIds");
            if (ids.isEmpty()) throw new Refusal("请选择一个联系人");
            for (String id : ids) if (id.equals(me) || CircleHandlers.user(s, id) == null) throw new Refusal("不能拉黑该用户");
            for (String id : ids) {
                if (CircleHandlers.pair(s, "blacklist", "blockId", me, id) != null) continue;
                JsonObject b = new JsonObject();
                b.addProperty("userId", Long.parseLong(me));
                b.addProperty("blockId", Long.parseLong(id));
                s.table("blacklist").add(b);
            }
            return null;
        });
        // The people I follow, grouped under the first letter of their nickname's pinyin ("#" for the rest).
        s.on("friend/myFollowWithCharactor", r -> {
            Map<String, JsonArray> groups = new TreeMap<>();
            for (JsonObject f : CircleHandlers.rows(s, "follows", "userId", me(r))) {
                JsonObject u = CircleHandlers.user(s, f.get("followId").getAsString());
                if (u == null) continue;
                String name = u.get("nickName").getAsString();
                char c = name.isEmpty() ? '#' : Pinyin.toPinyin(name.charAt(0)).toUpperCase().charAt(0);
                groups.computeIfAbsent(c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#", k -> new JsonArray()).add(u);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject o = list(g.getValue());
                o.addProperty("charactor", g.getKey());
                out.add(o);
            }
            return list(out);
        });
        s.on("faq/findByTypeName", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : CircleHandlers.rows(s, "faqs", "typeName", r.need("typeName"))) out.add(f);
            return list(out);
        });
        s.on("feedback/addFeedback", r -> {
            JsonObject u = r.user();
            String content = r.p("content") == null ? "" : r.p("content").trim();
            if (content.isEmpty()) throw new Refusal("请输入意见或反馈");
            JsonObject f = new JsonObject();
            f.addProperty("feedbackId", s.nextId("feedbacks", "feedbackId"));
            f.add("userId", u.get("userId"));
            f.addProperty("content", content);
            if (r.p("contactMethod") != null) f.addProperty("contactMethod", r.p("contactMethod"));
            f.addProperty("createTm", BackendStub.now());
            f.addProperty("status", "waiting");
            f.addProperty("response", "");
            JsonArray images = new JsonArray();
            for (String p : r.all("photos")) {
                JsonObject i = new JsonObject();
                i.addProperty("photo", p);
                images.add(i);
            }
            f.add("imgList", images);
            s.table("feedbacks").add(f);
            return null;
        });
        // Mine with the asked status ("success" answered, "waiting" not yet), newest first.
        s.on("feedback/getFeedbackList", r -> {
            String status = r.need("status");
            if (!status.matches("success|waiting")) throw new Refusal("状态错误");
            List<JsonObject> mine = CircleHandlers.rows(s, "feedbacks", "userId", me(r));
            JsonArray out = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) if (status.equals(mine.get(i).get("status").getAsString())) out.add(mine.get(i));
            return s.page(out, r);
        });
        s.on("feedback/getFeedbackDetail", r -> feedback(s, r));
    }
}
