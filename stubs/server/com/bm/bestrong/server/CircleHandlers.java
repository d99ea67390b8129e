// Backend stand-in: the movement circle (posts, comments, likes, collects, topics, follows, profiles, blacklist).
package com.bm.bestrong.server;

import com.bm.bestrong.server.BackendStub.Refusal;
import com.bm.bestrong.server.BackendStub.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.Predicate;

import static com.bm.bestrong.server.BackendStub.now;

class CircleHandlers {
    static void register(final BackendStub s) {
        s.on("circle/findCircleById", r -> {
            JsonObject c = circle(s, r.need("circleId"));
            return view(s, c, me(s, r));
        });
        s.on("circle/findCircleByUserId", r -> circles(s, r, c -> c.get("userId").getAsString().equals(r.need("userId"))));
        s.on("topic/findCircleByTopicId", r -> {
            JsonObject t = topic(s, r);
            String id = t.get("topicId").getAsString();
            JsonArray list = select(s.table("circles"), c -> {
                for (JsonElement e : c.getAsJsonArray("topics"))
                    if (e.getAsJsonObject().get("topicId").getAsString().equals(id)) return true;
                return false;
            });
            // viewPage turns the list newest first, so hot sorts fewest likes first here.
            if ("hot".equals(r.p("sort"))) sort(list, c -> -count(s, "circleLikes", "circleId", c.get("circleId").getAsString()));
            return viewPage(s, list, r);
        });
        s.on("topic/findTopicById", r -> topicView(s, topic(s, r)));
        // The topics with the most people posting in them first.
        s.on("topic/moreHomeTopic", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : rows(s, "topics", null, null)) list.add(topicView(s, t));
            sort(list, t -> t.get("joinCount").getAsInt());
            return s.page(list, r);
        });
        s.on("topic/hotTopic", r -> {
            JsonArray list = topics(s, t -> true);
            sort(list, t -> t.get("circleCount").getAsInt());
            return s.page(list, r);
        });
        s.on("topic/searchTopic", r -> s.page(topics(s, t -> t.get("topicName").getAsString().contains(r.need("keyword"))), r));
        s.on("circle/publish", r -> {
            JsonObject u = r.user(), b = new JsonParser().parse(r.body).getAsJsonObject();
            String content = b.has("content") ? b.get("content").getAsString().trim() : "";
            if (content.isEmpty() && !b.has("photos") && !b.has("videoUrl")) throw new Refusal("请输入动态内容");
            JsonObject c = b.deepCopy();
            c.addProperty("circleId", String.valueOf(s.nextId("circles", "circleId")));
            c.add("userId", u.get("userId"));
            c.addProperty("createTm", now());
            JsonArray topics = new JsonArray();
            if (b.has("topics")) for (JsonElement e : b.getAsJsonArray("topics")) {
                JsonObject t = e.getAsJsonObject(), known = t.has("topicId") ? s.find("topics", "topicId", t.get("topicId").getAsString()) : null;
                if (known == null) known = s.find("topics", "topicName", t.get("topic").getAsString());
                if (known == null) {
                    known = new JsonObject();
                    known.addProperty("topicId", s.nextId("topics", "topicId"));
                    known.add("topicName", t.get("topic"));
                    s.table("topics").add(known);
                }
                JsonObject ct = new JsonObject();
                ct.add("topicId", known.get("topicId"));
                ct.add("topic", known.get("topicName"));
                topics.add(ct);
            }
            c.add("topics", topics);
            if (!c.has("ats")) c.add("ats", new JsonArray());
            if (!c.has("photos")) c.add("photos", new JsonArray());
            s.table("circles").add(c);
            return c.get("circleId").getAsString();
        });
        s.on("circle/removeCircle", r -> {
            JsonObject c = own(r, circle(s, r.need("circleId")));
            s.table("circles").remove(c);
            return null;
        });
        toggle(s, "circle/like", "circle/unlike", "circleLikes", "circleId", "已经赞过了");
        toggle(s, "circle/collect", "circle/removeCollect", "circleCollects", "circleId", "已经收藏过了");
        toggle(s, "comment/likeComment", "comment/unlikeComment", "commentLikes", "commentId", "已经赞过了");
        s.on("circle/getLikeList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject l : rows(s, "circleLikes", "circleId", r.need("circleId"))) list.add(user(s, l.get("userId").getAsString()));
            return s.page(list, r);
        });
        s.on("comment/findComments", r -> {
            JsonObject me = me(s, r);
            JsonArray list = new JsonArray();
            for (JsonObject c : rows(s, "comments", "circleId", r.need("circleId")))
                if (c.get("parentId").getAsLong() == 0) {
                    JsonObject v = comment(s, c, me);
                    JsonArray replys = new JsonArray();
                    for (JsonObject x : rows(s, "comments", "parentId", c.get("commentId").getAsString())) replys.add(comment(s, x, me));
                    v.addProperty("replyCount", replys.size());
                    v.add("replys", replys);
                    list.add(v);
                }
            return s.page(list, r);
        });
        s.on("comment/findReplys", r -> {
            JsonObject me = me(s, r);
            JsonArray list = new JsonArray();
            for (JsonObject x : rows(s, "comments", "parentId", r.need("commentId"))) list.add(comment(s, x, me));
            return s.page(list, r);
        });
        s.on("comment/publishComment", r -> addComment(s, r, "0", "0"));
        s.on("comment/publishReply", r -> {
            JsonObject parent = s.find("comments", "commentId", r.need("parentId"));
            if (parent == null) throw new Refusal("评论不存在");
            String replyId = r.need("replyId");
            if (!"-1".equals(replyId) && s.find("comments", "commentId", replyId) == null) throw new Refusal("评论不存在");
            return addComment(s, r, r.need("parentId"), "-1".equals(replyId) ? "0" : replyId);
        });
        s.on("comment/removeComment", r -> {
            JsonObject c = own(r, s.find("comments", "commentId", r.need("commentId")));
            s.table("comments").remove(c);
            for (JsonObject x : rows(s, "comments", "parentId", c.get("commentId").getAsString())) s.table("comments").remove(x);
            return null;
        });
        s.on("friend/follow", r -> {
            String me = r.user().get("userId").getAsString(), id = r.need("userId");
            if (me.equals(id)) throw new Refusal("不能关注自己");
            if (user(s, id) == null) throw new Refusal("用户不存在");
            if (follows(s, me, id)) throw new Refusal("已经关注过了");
            JsonObject f = new JsonObject();
            f.addProperty("userId", Long.parseLong(me));
            f.addProperty("followId", Long.parseLong(id));
            s.table("follows").add(f);
            return null;
        });
        s.on("friend/unFollow", r -> {
            String me = r.user().get("userId").getAsString(), id = r.need("userId");
            if (!s.table("follows").remove(pair(s, "follows", "followId", me, id))) throw new Refusal("还没有关注");
            return null;
        });
        s.on("friend/myFans", r -> people(s, r, r.user().get("userId").getAsString(), "followId", "userId"));
        s.on("friend/myFollow", r -> people(s, r, r.user().get("userId").getAsString(), "userId", "followId"));
        s.on("friend/hisFans", r -> people(s, r, r.need("userId"), "followId", "userId"));
        s.on("friend/hisFollow", r -> people(s, r, r.need("userId"), "userId", "followId"));
        s.on("profile/findInfoById", r -> {
            JsonObject me = me(s, r), u = s.find("users", "userId", r.need("userId"));
            if (u == null) throw new Refusal("用户不存在");
            JsonObject v = user(s, u.get("userId").getAsString());
            String id = u.get("userId").getAsString();
            for (String f : new String[]{"sex", "profile", "province", "city", "cardImg", "coverImg"}) if (u.has(f)) v.add(f, u.get(f));
            v.addProperty("fansCount", count(s, "follows", "followId", id));
            v.addProperty("followCount", count(s, "follows", "userId", id));
            String mine = me == null ? "" : me.get("userId").getAsString();
            v.addProperty("followed", follows(s, mine, id));
            v.addProperty("isBlack", pair(s, "blacklist", "blockId", mine, id) != null);
            return v;
        });
        s.on("profile/findAlbumById", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : rows(s, "circles", "userId", r.need("userId")))
                for (JsonElement p : c.getAsJsonArray("photos")) list.add(p);
            return s.page(list, r);
        });
        s.on("blacklist/add", r -> {
            String me = r.user().get("userId").getAsString(), id = r.need("userId");
            if (me.equals(id) || user(s, id) == null) throw new Refusal("不能拉黑该用户");
            if (pair(s, "blacklist", "blockId", me, id) != null) throw new Refusal("已在黑名单中");
            JsonObject b = new JsonObject();
            b.addProperty("userId", Long.parseLong(me));
            b.addProperty("blockId", Long.parseLong(id));
            s.table("blacklist").add(b);
            return null;
        });
        s.on("blacklist/remove", r -> {
            String me = r.user().get("userId").getAsString();
            if (!s.table("blacklist").remove(pair(s, "blacklist", "blockId", me, r.need("userId")))) throw new Refusal("不在黑名单中");
            return null;
        });
    }

    static JsonObject me(BackendStub s, Req r) { return s.find("users", "token", r.p("token")); }

    static JsonObject own(Req r, JsonObject row) {
        if (row == null) throw new Refusal("内容不存在");
        if (!row.get("userId").getAsString().equals(r.user().get("userId").getAsString())) throw new Refusal("只能删除自己的内容");
        return row;
    }

    static JsonObject circle(BackendStub s, String id) {
        JsonObject c = s.find("circles", "circleId", id);
        if (c == null) throw new Refusal("动态不存在");
        return c;
    }

    static JsonObject topic(BackendStub s, Req r) {
        JsonObject t = r.i("topicId", 0) > 0 ? s.find("topics", "topicId", r.p("topicId")) : s.find("topics", "topicName", r.p("topic"));
        if (t == null) throw new Refusal("话题不存在");
        return t;
    }

    static JsonArray topics(BackendStub s, Predicate<JsonObject> keep) {
        JsonArray list = new JsonArray();
        for (JsonObject t : rows(s, "topics", null, null))
            if (keep.test(t)) {
                JsonObject v = t.deepCopy();
                v.add("topic", t.get("topicName"));
                int n = 0;
                for (JsonObject c : rows(s, "circles", null, null))
                    for (JsonElement e : c.getAsJsonArray("topics")) if (e.getAsJsonObject().get("topicId").getAsString().equals(t.get("topicId").getAsString())) n++;
                v.addProperty("circleCount", n);
                list.add(v);
            }
        return list;
    }

    static JsonObject topicView(BackendStub s, JsonObject topic) {
        JsonObject t = topic.deepCopy();
        String name = t.get("topicName").getAsString();
        java.util.Set<String> users = new java.util.HashSet<>();
        for (JsonObject c : rows(s, "circles", null, null))
            if (c.getAsJsonArray("topics").toString().contains("\"topic\":\"" + name + "\"")) users.add(c.get("userId").getAsString());
        t.addProperty("title", name);
        t.addProperty("topic", name);
        t.addProperty("joinCount", users.size());
        return t;
    }

    static JsonObject user(BackendStub s, String id) {
        JsonObject u = s.find("users", "userId", id);
        if (u == null) return null;
        JsonObject v = new JsonObject();
        for (String f : new String[]{"userId", "nickName", "avatar", "isCoach", "coachLevel"}) if (u.has(f)) v.add(f, u.get(f));
        return v;
    }

    static JsonObject view(BackendStub s, JsonObject c, JsonObject me) {
        JsonObject v = c.deepCopy();
        String id = c.get("circleId").getAsString(), mine = me == null ? "" : me.get("userId").getAsString();
        JsonObject u = user(s, c.get("userId").getAsString());
        for (String f : new String[]{"nickName", "avatar", "isCoach"}) if (u.has(f)) v.add(f, u.get(f));
        v.addProperty("thumbsupCount", count(s, "circleLikes", "circleId", id));
        v.addProperty("collectCount", count(s, "circleCollects", "circleId", id));
        v.addProperty("commentCount", count(s, "comments", "circleId", id));
        v.addProperty("liked", pair(s, "circleLikes", "circleId", mine, id) != null);
        v.addProperty("collected", pair(s, "circleCollects", "circleId", mine, id) != null);
        v.addProperty("isFollow", follows(s, mine, c.get("userId").getAsString()));
        return v;
    }

    static JsonObject circles(BackendStub s, Req r, Predicate<JsonObject> keep) {
        return viewPage(s, select(s.table("circles"), keep), r);
    }

    static JsonObject viewPage(BackendStub s, JsonArray list, Req r) {
        JsonArray newest = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) newest.add(list.get(i));
        JsonObject page = s.page(newest, r);
        JsonArray views = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) views.add(view(s, e.getAsJsonObject(), me(s, r)));
        page.add("list", views);
        return page;
    }

    static JsonObject comment(BackendStub s, JsonObject c, JsonObject me) {
        JsonObject v = c.deepCopy(), u = user(s, c.get("userId").getAsString());
        v.add("nickName", u.get("nickName"));
        v.add("avatar", u.get("avatar"));
        String id = c.get("commentId").getAsString();
        v.addProperty("likeCount", count(s, "commentLikes", "commentId", id));
        v.addProperty("liked", me != null && pair(s, "commentLikes", "commentId", me.get("userId").getAsString(), id) != null);
        JsonObject to = c.get("replyId").getAsLong() == 0 ? null : s.find("comments", "commentId", c.get("replyId").getAsString());
        if (to != null) v.add("replyName", user(s, to.get("userId").getAsString()).get("nickName"));
        return v;
    }

    static Object addComment(BackendStub s, Req r, String parentId, String replyId) {
        JsonObject u = r.user();
        circle(s, r.need("circleId"));
        String content = r.p("content") == null ? "" : r.p("content").trim();
        if (content.isEmpty()) throw new Refusal("评论内容不能为空");
        if (content.length() > 200) throw new Refusal("评论内容过长");
        JsonObject c = new JsonObject();
        c.addProperty("commentId", s.nextId("comments", "commentId"));
        c.addProperty("circleId", r.need("circleId"));
        c.add("userId", u.get("userId"));
        c.addProperty("content", content);
        c.addProperty("createTm", now());
        c.addProperty("parentId", Long.parseLong(parentId));
        c.addProperty("replyId", Long.parseLong(replyId));
        s.table("comments").add(c);
        return c.get("commentId").getAsLong();
    }

    static void toggle(BackendStub s, String on, String off, String table, String field, String twice) {
        s.on(on, r -> {
            String me = r.user().get("userId").getAsString(), id = r.need(field);
            if ("circleId".equals(field)) circle(s, id);
            else if (s.find("comments", "commentId", id) == null) throw new Refusal("评论不存在");
            if (pair(s, table, field, me, id) != null) throw new Refusal(twice);
            JsonObject row = new JsonObject();
            row.addProperty("userId", Long.parseLong(me));
            row.addProperty(field, id);
            s.table(table).add(row);
            return null;
        });
        s.on(off, r -> {
            if (!s.table(table).remove(pair(s, table, field, r.user().get("userId").getAsString(), r.need(field)))) throw new Refusal("操作失败");
            return null;
        });
    }

    static JsonObject pair(BackendStub s, String table, String field, String userId, String id) {
        for (JsonObject o : rows(s, table, field, id)) if (o.get("userId").getAsString().equals(userId)) return o;
        return null;
    }

    static boolean follows(BackendStub s, String me, String id) { return pair(s, "follows", "followId", me, id) != null; }

    static JsonObject people(BackendStub s, Req r, String id, String byField, String showField) {
        JsonArray list = new JsonArray();
        JsonObject me = me(s, r);
        for (JsonObject f : rows(s, "follows", byField, id)) {
            JsonObject u = user(s, f.get(showField).getAsString());
            u.addProperty("isFollow", me != null && follows(s, me.get("userId").getAsString(), u.get("userId").getAsString()));
            list.add(u);
        }
        return s.page(list, r);
    }

    static java.util.List<JsonObject> rows(BackendStub s, String table, String field, String value) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (field == null || (o.has(field) && o.get(field).getAsString().equals(value))) out.add(o);
        }
        return out;
    }

    static int count(BackendStub s, String table, String field, String value) { return rows(s, table, field, value).size(); }

    static JsonArray select(JsonArray all, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) if (keep.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    static void sort(JsonArray list, java.util.function.ToIntFunction<JsonObject> key) {
        java.util.List<JsonElement> l = new java.util.ArrayList<>();
        for (JsonElement e : list) l.add(e);
        l.sort((a, b) -> key.applyAsInt(b.getAsJsonObject()) - key.applyAsInt(a.getAsJsonObject()));
        while (list.size() > 0) list.remove(0);
        for (JsonElement e : l) list.add(e);
    }
}
