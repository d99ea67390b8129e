// Backend stand-in: appointments (search, publish, join, pay, detail, members, check-in, quit, dispute, ratings).
package com.bm.bestrong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.bm.bestrong.server.BackendStub.now;
import static com.bm.bestrong.server.BackendStub.num;
import static com.bm.bestrong.server.BackendStub.str;

class AppointDetailHandlers {
    private static BackendStub s;

    static void register(final BackendStub stub) {
        s = stub;
        s.on("date/searchDateV2", r -> {
            String me = uid(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : rows("dates")) {
                JsonObject c = cond(d);
                if (!"waiting".equals(str(d, "status"))) continue;
                if (!empty(r.p("city")) && !r.p("city").equals(str(d, "city"))) continue;
                if (!empty(r.p("district")) && !r.p("district").equals(str(d, "district"))) continue;
                if (!empty(r.p("dateItem")) && !r.p("dateItem").equals(str(d, "itemName"))) continue;
                if (!empty(r.p("payType")) && !r.p("payType").equals(str(d, "payType"))) continue;
                if (!empty(r.p("sex")) && !(r.p("sex").equals("1") ? "男" : "女").equals(str(c, "gender"))) continue;
                JsonObject o = detail(d, me);
                if (!empty(r.p("latitude"))) {
                    double km = km(Double.parseDouble(r.p("latitude")), Double.parseDouble(r.p("longitude")),
                            num(d, "latitude"), num(d, "longitude"));
                    if (num(c, "distance") > 0 && km > num(c, "distance")) continue;
                    o.getAsJsonObject("detail").addProperty("distance", (int) Math.round(km));
                }
                rows.add(o);
            }
            if (!empty(r.p("latitude"))) rows.sort((a, b) -> Integer.compare(a.getAsJsonObject("detail").get("distance").getAsInt(),
                    b.getAsJsonObject("detail").get("distance").getAsInt()));
            return s.page(arr(rows), r);
        });
        s.on("date/launchDate", r -> {
            JsonObject u = r.user(), body = s.gson.fromJson(r.body, JsonObject.class);
            JsonObject d = body.getAsJsonObject("dateDetail"), c = body.getAsJsonObject("dateCondition");
            for (String f : new String[]{"dateTitle", "startTm", "endTm", "location", "maxCount", "itemId"})
                if (!d.has(f) || d.get(f).getAsString().isEmpty() || "0".equals(d.get(f).getAsString())) throw new BackendStub.Refusal("缺少参数" + f);
            if (!"free".equals(str(d, "payType")) && num(d, "payAmount") <= 0) throw new BackendStub.Refusal("请输入金额");
            if (parse(str(d, "startTm")).getTime() < System.currentTimeMillis() + 2 * 3600000L) throw new BackendStub.Refusal("开始时间必须超过当前时间2小时");
            if (parse(str(d, "endTm")).getTime() < parse(str(d, "startTm")).getTime() + 1800000L) throw new BackendStub.Refusal("约运动时长不能小于半小时");
            long id = s.nextId("dates", "dateId");
            d.addProperty("dateId", id);
            d.addProperty("createBy", u.get("userId").getAsLong());
            d.addProperty("deposit", s.db.getAsJsonObject("settings").get("deposit").getAsFloat());
            for (JsonElement t : s.table("appointItems"))
                if (t.getAsJsonObject().get("itemId").getAsLong() == d.get("itemId").getAsLong()) d.add("itemName", t.getAsJsonObject().get("itemName"));
            d.addProperty("status", "init");
            d.addProperty("isPaid", 0);
            d.addProperty("likeCount", 0);
            d.remove("appointType");
            c.addProperty("dateId", id);
            d.add("condition", c);
            s.table("dates").add(d);
            return plain(d);
        });
        s.on("date/findDetail", r -> detail(date(r), uid(r)));
        s.on("date/cancelDate", r -> {
            JsonObject d = owned(r);
            if (System.currentTimeMillis() >= parse(str(d, "startTm")).getTime()) throw new BackendStub.Refusal("约运动已开始，不能取消");
            d.addProperty("status", "fail");
            d.addProperty("failReason", "发起人取消");
            refund(user(str(d, "createBy")), d);
            for (JsonObject c : cands(d)) refund(user(str(c, "userId")), c);
            return null;
        });
        s.on("dateOrder/payByMoney", r -> {
            JsonObject d = owned(r);
            if (!"init".equals(str(d, "status"))) throw new BackendStub.Refusal("该约运动无需支付");
            pay(r, d, num(d, "deposit") + ("offered".equals(str(d, "payType")) ? num(d, "payAmount") * num(d, "maxCount") : 0));
            d.addProperty("status", "waiting");
            return null;
        });
        s.on("dateOrder/getZFBSign", r -> WalletHandlers.aliOrder(owned(r).get("dateId").getAsString()));
        s.on("dateOrder/orderWechat", r -> WalletHandlers.wechatOrder(s, owned(r).get("dateId").getAsString()));
        s.on("candidate/addCandidate", r -> {
            JsonObject u = r.user(), d = date(r);
            String phone = r.need("cellphone"), name = r.need("realName");
            if (str(u, "userId").equals(str(d, "createBy"))) throw new BackendStub.Refusal("不能加入自己发起的约运动");
            if (!"waiting".equals(str(d, "status"))) throw new BackendStub.Refusal("该约运动已不能报名");
            if (mine(d, str(u, "userId")) != null) throw new BackendStub.Refusal("您已报名该约运动");
            JsonObject c = new JsonObject();
            c.addProperty("candidateId", s.nextId("candidates", "candidateId"));
            c.add("userId", u.get("userId"));
            c.add("dateId", d.get("dateId"));
            c.addProperty("status", "init");
            c.addProperty("isPaid", 0);
            c.addProperty("cellphone", phone);
            c.addProperty("realName", name);
            c.add("avatar", u.get("avatar"));
            c.addProperty("candidateTm", now());
            s.table("candidates").add(c);
            return c;
        });
        s.on("candidateOrder/payByMoney", r -> {
            JsonObject c = myCand(r), d = s.find("dates", "dateId", str(c, "dateId"));
            if (c.get("isPaid").getAsInt() == 1) throw new BackendStub.Refusal("已支付");
            pay(r, c, num(d, "deposit") + ("paid".equals(str(d, "payType")) ? num(d, "payAmount") : 0));
            c.addProperty("status", "waiting");
            return null;
        });
        s.on("candidateOrder/getZFBSign", r -> WalletHandlers.aliOrder(myCand(r).get("candidateId").getAsString()));
        s.on("candidateOrder/orderWechat", r -> WalletHandlers.wechatOrder(s, myCand(r).get("candidateId").getAsString()));
        s.on("candidate/findCandidate", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : cands(date(r))) list.add(member(c));
            return listOf(list);
        });
        s.on("candidate/pickCandidate", r -> {
            JsonObject d = owned(r), c = cand(d, r.need("candidateId"));
            if (!"waiting".equals(str(c, "status"))) throw new BackendStub.Refusal("该申请者不能被挑选");
            int picked = 0;
            for (JsonObject o : cands(d)) if ("success".equals(str(o, "status"))) picked++;
            if (picked >= num(d, "maxCount")) throw new BackendStub.Refusal("队友人数已满");
            c.addProperty("status", "success");
            return null;
        });
        s.on("candidate/notChooseCancelCandidate", r -> {
            JsonObject c = myCand(r);
            if (!"waiting".equals(str(c, "status")) && !"init".equals(str(c, "status"))) throw new BackendStub.Refusal("已被选为队友，请申请退出");
            c.addProperty("status", "cancel");
            refund(r.user(), c);
            return null;
        });
        s.on("candidate/applyCancelCandidate", r -> {
            JsonObject c = myCand(r);
            String reason = r.need("reason");
            if (!"success".equals(str(c, "status"))) throw new BackendStub.Refusal("当前状态不能申请退出");
            c.addProperty("status", "applyCancel");
            c.addProperty("reason", reason);
            c.addProperty("applyCancelTm", now());
            return null;
        });
        s.on("candidate/revokeApplyCancelCandidate", r -> {
            JsonObject c = myCand(r);
            if (!"applyCancel".equals(str(c, "status"))) throw new BackendStub.Refusal("没有退出申请");
            c.addProperty("status", "success");
            c.remove("applyCancelTm");
            return null;
        });
        s.on("candidate/pageApplyCancelCandidateList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : cands(owned(r))) if ("applyCancel".equals(str(c, "status"))) list.add(member(c));
            return s.page(list, r);
        });
        s.on("candidate/dealApplyCancelCandidate", r -> {
            JsonObject c = cand(owned(r), r.need("candidateId"));
            if (!"applyCancel".equals(str(c, "status"))) throw new BackendStub.Refusal("该申请已处理");
            boolean agree = r.i("isAgree", 0) == 1;
            c.addProperty("status", agree ? "cancel" : "success");
            if (agree) refund(user(str(c, "userId")), c);
            return null;
        });
        s.on("candidate/findCandidateTeamIsCheck", r -> {
            JsonObject d = date(r), o = new JsonObject();
            JsonArray yes = new JsonArray(), no = new JsonArray();
            for (JsonObject c : cands(d)) if (member(str(c, "status"))) (num(c, "isCheck") == 2 ? yes : no).add(member(c));
            o.add("candidateTeamIsCheck", yes);
            o.add("candidateTeamNoCheck", no);
            JsonObject owner = user(str(d, "createBy"));
            o.add("user", pub(owner));
            o.add("praise", praise(str(owner, "userId")));
            return o;
        });
        s.on("confirmDate/signInByLauncher", r -> {
            JsonObject d = owned(r);
            near(r, d);
            d.addProperty("isCheck", 2);
            d.addProperty("checkTime", now());
            return null;
        });
        s.on("confirmDate/signInByCandidate", r -> {
            JsonObject d = date(r), c = mine(d, uid(r));
            if (c == null || !member(str(c, "status"))) throw new BackendStub.Refusal("您不是本次约运动的队友");
            near(r, d);
            c.addProperty("isCheck", 2);
            c.addProperty("checkTime", now());
            return null;
        });
        s.on("confirmDate/signInByCandidateReplace", r -> {
            JsonObject d = date(r), me = mine(d, uid(r)), c = cand(d, r.need("candidateId"));
            if (!uid(r).equals(str(d, "createBy")) && (me == null || !member(str(me, "status")))) throw new BackendStub.Refusal("您不是本次约运动的队友");
            near(r, d);
            c.addProperty("isCheck", 2);
            c.addProperty("checkTime", now());
            return null;
        });
        s.on("confirmDate/confirmByCandidate", r -> {
            JsonObject d = date(r), c = mine(d, uid(r));
            if (c == null || !"success".equals(str(c, "status"))) throw new BackendStub.Refusal("当前状态不能确认完成");
            c.addProperty("status", "dateSuccess");
            boolean all = true;
            for (JsonObject o : cands(d)) all &= !"success".equals(str(o, "status"));
            if (all) { d.addProperty("isFinish", 1); d.addProperty("status", "success"); }
            return null;
        });
        s.on("date/myLanuch", r -> {
            String me = r.user().get("userId").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : rows("dates")) if (me.equals(str(d, "createBy"))) rows.add(0, listRow(d, null));
            return s.page(arr(rows), r);
        });
        s.on("date/myCandidate", r -> {
            String me = r.user().get("userId").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : rows("dates")) { JsonObject c = mine(d, me); if (c != null) rows.add(0, listRow(d, c)); }
            return s.page(arr(rows), r);
        });
        s.on("datePraise/findNeedPraise", r -> {
            String me = r.user().get("userId").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : rows("dates"))
                if (num(d, "isFinish") == 1 && (me.equals(str(d, "createBy")) || mine(d, me) != null) && !ratedAll(d, me)) rows.add(listRow(d, mine(d, me)));
            return s.page(arr(rows), r);
        });
        s.on("datePraise/findDateNeedPraise", r -> {
            JsonObject d = date(r), o = new JsonObject();
            String me = r.user().get("userId").getAsString();
            o.addProperty("hasPraise", comment(d, me) != null);
            JsonArray list = new JsonArray();
            for (String id : team(d)) {
                if (id.equals(me)) continue;
                JsonObject p = pub(user(id));
                p.addProperty("hasPraise", rating(d, me, id) != null);
                if (id.equals(str(d, "createBy"))) o.add("creater", p); else list.add(p);
            }
            o.add("candidates", list);
            return o;
        });
        s.on("datePraise/praiseDate", r -> {
            JsonObject d = date(r);
            String me = r.user().get("userId").getAsString(), text = r.need("content");
            if (!team(d).contains(me)) throw new BackendStub.Refusal("您没有参加本次约运动");
            if (comment(d, me) != null) throw new BackendStub.Refusal("您已评价过");
            JsonObject c = new JsonObject();
            c.addProperty("praiseId", s.nextId("dateComments", "praiseId"));
            c.add("dateId", d.get("dateId"));
            c.addProperty("userId", Long.parseLong(me));
            c.addProperty("content", text);
            c.addProperty("createTm", now());
            c.add("likers", new JsonArray());
            s.table("dateComments").add(c);
            return null;
        });
        s.on("datePraise/praiseUser", r -> {
            JsonObject d = date(r);
            String me = r.user().get("userId").getAsString(), to = r.need("userId"), text = r.need("remark");
            if (!team(d).contains(me) || !team(d).contains(to) || me.equals(to)) throw new BackendStub.Refusal("不能评价该用户");
            if (rating(d, me, to) != null) throw new BackendStub.Refusal("您已评价过");
            JsonObject p = new JsonObject();
            p.addProperty("detailId", s.nextId("ratings", "detailId"));
            p.add("dateId", d.get("dateId"));
            p.addProperty("userId", Long.parseLong(to));
            p.addProperty("praiserId", Long.parseLong(me));
            p.addProperty("remark", text);
            for (String f : new String[]{"zhenshidu", "shoushidu", "zhuanyedu"}) {
                double v = Double.parseDouble(r.need(f));
                if (v < 1 || v > 5) throw new BackendStub.Refusal("评分应在1到5之间");
                p.addProperty(f, v);
            }
            p.addProperty("createTm", now());
            p.add("likers", new JsonArray());
            p.add("unlikers", new JsonArray());
            s.table("ratings").add(p);
            return null;
        });
        s.on("datePraise/findDatePraise", r -> {
            String me = uid(r), dateId = date(r).get("dateId").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject c : rows("dateComments")) {
                if (!dateId.equals(str(c, "dateId"))) continue;
                JsonObject o = plain(c);
                o.add("user", pub(user(str(c, "userId"))));
                o.addProperty("likeCount", c.getAsJsonArray("likers").size());
                o.addProperty("liked", has(c.getAsJsonArray("likers"), me));
                list.add(o);
            }
            return s.page(list, r);
        });
        s.on("datePraise/findUserPraise", r -> {
            String dateId = date(r).get("dateId").getAsString(), of = r.need("userId");
            JsonArray list = new JsonArray();
            for (JsonObject p : rows("ratings")) if (dateId.equals(str(p, "dateId")) && of.equals(str(p, "userId"))) list.add(rated(p, uid(r)));
            return listOf(list);
        });
        s.on("datePraise/findUserPraiseByPage", r -> {
            String of = r.need("userId");
            JsonArray list = new JsonArray();
            for (JsonObject p : rows("ratings")) if (of.equals(str(p, "userId"))) list.add(rated(p, uid(r)));
            return s.page(list, r);
        });
        s.on("datePraise/likeDate", r -> like(find("dateComments", "praiseId", r.need("praiseId")), "likers", r, true));
        s.on("datePraise/unlikeDate", r -> like(find("dateComments", "praiseId", r.need("praiseId")), "likers", r, false));
        s.on("datePraise/likeDatePerson", r -> like(find("ratings", "detailId", r.need("detailId")), "likers", r, true));
        s.on("datePraise/unlikeDatePerson", r -> like(find("ratings", "detailId", r.need("detailId")), "likers", r, false));
        s.on("datePraise/likeUpOrDownDatePerson", r -> {
            JsonObject p = find("ratings", "detailId", r.need("detailId"));
            String key = r.i("likeType", 0) == 0 ? "likers" : "unlikers", other = key.equals("likers") ? "unlikers" : "likers";
            boolean on = !has(p.getAsJsonArray(key), r.user().get("userId").getAsString());
            like(p, other, r, false);
            return like(p, key, r, on);
        });
        s.on("datePraise/addDatePraise", r -> {
            JsonObject d = date(r);
            if (d.has("likers") && has(d.getAsJsonArray("likers"), r.user().get("userId").getAsString())) throw new BackendStub.Refusal("您已点过赞");
            if (!d.has("likers")) d.add("likers", new JsonArray());
            return like(d, "likers", r, true);
        });
        s.on("datePraise/cancelDatePraise", r -> {
            JsonObject d = date(r);
            if (!d.has("likers") || !has(d.getAsJsonArray("likers"), r.user().get("userId").getAsString())) throw new BackendStub.Refusal("您还没有点赞");
            return like(d, "likers", r, false);
        });
        s.on("datePraise/getDateLikeList", r -> {
            JsonObject d = date(r);
            JsonArray list = new JsonArray();
            if (d.has("likers")) for (JsonElement id : d.getAsJsonArray("likers")) list.add(pub(user(id.getAsString())));
            return s.page(list, r);
        });
        s.on("candidate/dateExplain", r -> {
            JsonObject d = date(r);
            String me = r.user().get("userId").getAsString(), reason = r.need("reason");
            if (!team(d).contains(me) && mine(d, me) == null) throw new BackendStub.Refusal("您没有参加本次约运动");
            if (num(d, "hasDisagree") == 2) throw new BackendStub.Refusal("已在申诉中");
            JsonObject e = new JsonObject();
            e.addProperty("id", s.nextId("explains", "id"));
            e.add("dateId", d.get("dateId"));
            e.addProperty("disagreeUserId", Long.parseLong(me));
            e.addProperty("reason", reason);
            e.addProperty("photoStr", r.p("photoStr") == null ? "" : r.p("photoStr"));
            e.addProperty("disagreeApplyTm", now());
            s.table("explains").add(e);
            d.addProperty("hasDisagree", 2);
            return null;
        });
        s.on("candidate/getDateExplainDetail", r -> {
            JsonObject e = s.find("explains", "dateId", date(r).get("dateId").getAsString());
            if (e == null) throw new BackendStub.Refusal("没有申诉记录");
            return e;
        });
        s.on("candidate/revokeDateExplain", r -> {
            JsonObject d = date(r), e = s.find("explains", "dateId", d.get("dateId").getAsString());
            if (e == null || !uid(r).equals(str(e, "disagreeUserId"))) throw new BackendStub.Refusal("没有可撤销的申诉");
            s.table("explains").remove(e);
            d.addProperty("hasDisagree", 1);
            return null;
        });
        s.on("candidate/customPhone", r -> s.db.get("customPhone").getAsString());
    }

    // --- data helpers ---
    static Iterable<JsonObject> rows(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.table(table)) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonArray arr(List<JsonObject> l) { JsonArray a = new JsonArray(); for (JsonObject o : l) a.add(o); return a; }

    static JsonObject listOf(JsonArray list) { JsonObject o = new JsonObject(); o.add("list", list); return o; }

    static boolean empty(String v) { return v == null || v.isEmpty(); }

    static String uid(BackendStub.Req r) {
        JsonObject u = s.find("users", "token", r.p("token"));
        return u == null ? "" : u.get("userId").getAsString();
    }

    static JsonObject user(String id) { return s.find("users", "userId", id); }

    static JsonObject find(String table, String f, String v) {
        JsonObject o = s.find(table, f, v);
        if (o == null) throw new BackendStub.Refusal("记录不存在");
        return o;
    }

    static JsonObject date(BackendStub.Req r) {
        JsonObject d = s.find("dates", "dateId", r.need("dateId"));
        if (d == null) throw new BackendStub.Refusal("约运动不存在");
        return d;
    }

    static JsonObject owned(BackendStub.Req r) {
        JsonObject d = date(r);
        if (!r.user().get("userId").getAsString().equals(str(d, "createBy"))) throw new BackendStub.Refusal("您不是发起人");
        return d;
    }

    static JsonObject cond(JsonObject d) { return d.getAsJsonObject("condition"); }

    static List<JsonObject> cands(JsonObject d) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : rows("candidates"))
            if (str(d, "dateId").equals(str(c, "dateId")) && num(c, "isPaid") == 1 && !"cancel".equals(str(c, "status"))) l.add(c);
        return l;
    }

    static JsonObject cand(JsonObject d, String id) {
        JsonObject c = s.find("candidates", "candidateId", id);
        if (c == null || !str(d, "dateId").equals(str(c, "dateId"))) throw new BackendStub.Refusal("申请者不存在");
        return c;
    }

    // The user's own application to this appointment (not withdrawn), or null.
    static JsonObject mine(JsonObject d, String me) {
        for (JsonObject c : rows("candidates"))
            if (str(d, "dateId").equals(str(c, "dateId")) && me.equals(str(c, "userId")) && !"cancel".equals(str(c, "status"))) return c;
        return null;
    }

    static JsonObject myCand(BackendStub.Req r) {
        JsonObject c = s.find("candidates", "candidateId", r.need("candidateId"));
        if (c == null || !r.user().get("userId").getAsString().equals(str(c, "userId"))) throw new BackendStub.Refusal("报名记录不存在");
        return c;
    }

    static boolean member(String status) {
        return "success".equals(status) || "applyCancel".equals(status) || "dateSuccess".equals(status) || "dateFail".equals(status);
    }

    // Owner and picked members.
    static List<String> team(JsonObject d) {
        List<String> l = new ArrayList<>();
        l.add(str(d, "createBy"));
        for (JsonObject c : cands(d)) if (member(str(c, "status"))) l.add(str(c, "userId"));
        return l;
    }

    static JsonObject comment(JsonObject d, String me) {
        for (JsonObject c : rows("dateComments")) if (str(d, "dateId").equals(str(c, "dateId")) && me.equals(str(c, "userId"))) return c;
        return null;
    }

    static JsonObject rating(JsonObject d, String from, String to) {
        for (JsonObject p : rows("ratings"))
            if (str(d, "dateId").equals(str(p, "dateId")) && from.equals(str(p, "praiserId")) && to.equals(str(p, "userId"))) return p;
        return null;
    }

    static boolean ratedAll(JsonObject d, String me) {
        if (comment(d, me) == null) return false;
        for (String id : team(d)) if (!id.equals(me) && rating(d, me, id) == null) return false;
        return true;
    }

    static JsonObject pub(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"userId", "nickName", "avatar", "sex", "isCoach", "coachLevel", "latestAlbum"}) if (u.has(f)) o.add(f, u.get(f));
        return o;
    }

    static JsonObject praise(String userId) {
        JsonObject o = new JsonObject();
        int n = 0;
        double[] sum = new double[3];
        String[] f = {"zhenshidu", "shoushidu", "zhuanyedu"};
        for (JsonObject p : rows("ratings")) if (userId.equals(str(p, "userId"))) { n++; for (int i = 0; i < 3; i++) sum[i] += num(p, f[i]); }
        o.addProperty("userId", Long.parseLong(userId));
        o.addProperty("sumCount", n);
        for (int i = 0; i < 3; i++) o.addProperty(f[i], n == 0 ? 5 : sum[i] / n);
        return o;
    }

    static JsonObject member(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("candidate", c);
        o.add("user", pub(user(str(c, "userId"))));
        o.add("praise", praise(str(c, "userId")));
        return o;
    }

    static JsonObject plain(JsonObject row) {
        JsonObject o = row.deepCopy();
        o.remove("condition");
        o.remove("likers");
        o.remove("unlikers");
        return o;
    }

    static JsonObject detail(JsonObject d, String me) {
        JsonObject o = new JsonObject(), a = plain(d);
        a.addProperty("isLike", d.has("likers") && has(d.getAsJsonArray("likers"), me) ? 1 : 0);
        a.addProperty("likeCount", d.has("likers") ? d.getAsJsonArray("likers").size() : 0);
        a.addProperty("participateCount", cands(d).size());
        o.add("detail", a);
        JsonObject c = mine(d, me);
        if (c != null) o.add("candidate", c);
        o.add("createBy", d.get("createBy"));
        JsonObject owner = user(str(d, "createBy"));
        o.add("creater", pub(owner));
        o.add("condition", cond(d));
        o.add("praise", praise(str(owner, "userId")));
        o.addProperty("participateCount", cands(d).size());
        if (me.equals(str(d, "createBy")))
            for (JsonObject x : cands(d)) if ("applyCancel".equals(str(x, "status"))) o.add("applyCancelCandidate", x);
        return o;
    }

    static JsonObject listRow(JsonObject d, JsonObject mine) {
        JsonObject a = plain(d);
        JsonArray team = new JsonArray();
        for (JsonObject c : cands(d)) if (member(str(c, "status"))) team.add(c);
        a.add("candidates", team);
        a.addProperty("teamCount", team.size());
        a.addProperty("participateCount", cands(d).size());
        if (mine != null) { a.add("candidateId", mine.get("candidateId")); a.add("status", mine.get("status")); }
        return a;
    }

    static JsonObject rated(JsonObject p, String me) {
        JsonObject o = plain(p), by = user(str(p, "praiserId"));
        o.addProperty("id", p.get("detailId").getAsLong());
        o.add("nickName", by.get("nickName"));
        o.add("avatar", by.get("avatar"));
        o.add("isCoach", by.get("isCoach"));
        o.addProperty("likeCount", p.getAsJsonArray("likers").size());
        o.addProperty("unlikeCount", p.getAsJsonArray("unlikers").size());
        o.addProperty("liked", has(p.getAsJsonArray("likers"), me));
        o.addProperty("likeOrUnlike", has(p.getAsJsonArray("likers"), me) ? 0 : has(p.getAsJsonArray("unlikers"), me) ? 1 : 2);
        return o;
    }

    static boolean has(JsonArray a, String id) {
        for (JsonElement e : a) if (e.getAsString().equals(id)) return true;
        return false;
    }

    static Object like(JsonObject o, String key, BackendStub.Req r, boolean on) {
        String me = r.user().get("userId").getAsString();
        JsonArray a = o.getAsJsonArray(key);
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsString().equals(me)) a.remove(i);
        if (on) a.add(Long.parseLong(me));
        return null;
    }

    // Wallet payment: the pay password as the app sends it, and a balance that covers the total.
    static void pay(BackendStub.Req r, JsonObject row, double total) {
        JsonObject u = r.user();
        WalletHandlers.checkPayPassword(u, r);
        if (num(u, "money") < total) throw new BackendStub.Refusal("钱包余额不足");
        u.addProperty("money", num(u, "money") - total);
        row.addProperty("isPaid", 1);
        row.addProperty("paidAmount", total);
    }

    static void refund(JsonObject u, JsonObject row) {
        if (num(row, "isPaid") == 1 && num(row, "paidAmount") > 0) {
            u.addProperty("money", num(u, "money") + num(row, "paidAmount"));
            row.addProperty("paidAmount", 0);
        }
    }

    // Check-in is accepted within 1.5 km of the appointment's place, the range the app allows.
    static void near(BackendStub.Req r, JsonObject d) {
        if (km(Double.parseDouble(r.need("latitude")), Double.parseDouble(r.need("longitude")), num(d, "latitude"), num(d, "longitude")) > 1.5)
            throw new BackendStub.Refusal("不在签到范围内");
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = Math.sin((lat2 - lat1) * p / 2), b = Math.sin((lng2 - lng1) * p / 2);
        return 12742 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * p) * Math.cos(lat2 * p) * b * b));
    }

    static Date parse(String t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(t);
        } catch (Exception e) {
            throw new BackendStub.Refusal("时间格式错误");
        }
    }
}
