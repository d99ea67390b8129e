// Backend stand-in: the CheatsApi endpoints (cheats list and detail, income ranking, orders).
package com.bm.bestrong.server;

import com.bm.bestrong.server.BackendStub.Refusal;
import com.bm.bestrong.server.BackendStub.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CheatsHandlers {
    static final double PRICE = 198;

    static boolean bought(BackendStub s, JsonObject u) {
        for (JsonElement e : s.table("cheatsOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").equals(u.get("userId")) && "paid".equals(o.get("status").getAsString())) return true;
        }
        return false;
    }

    // Income per user, highest first, with its rank; today only (daysAgo 0) for type 2.
    static JsonArray ranking(BackendStub s, boolean today) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonElement e : s.table("cheatsIncomes")) {
            JsonObject i = e.getAsJsonObject();
            if (today && i.get("daysAgo").getAsInt() != 0) continue;
            sums.merge(i.get("userId").getAsString(), i.get("amount").getAsDouble(), Double::sum);
        }
        List<Map.Entry<String, Double>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Double> e : sorted) {
            JsonObject u = s.find("users", "userId", e.getKey()), v = new JsonObject();
            v.addProperty("userId", Long.parseLong(e.getKey()));
            v.add("avatar", u.get("avatar"));
            v.add("userName", u.get("nickName"));
            v.addProperty("amount", String.format("%.2f", e.getValue()));
            v.addProperty("rank", out.size() + 1);
            out.add(v);
        }
        return out;
    }

    static JsonObject myRank(BackendStub s, JsonObject u, boolean today) {
        for (JsonElement e : ranking(s, today)) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("userId").getAsString().equals(u.get("userId").getAsString())) {
                v.addProperty("rank", v.get("rank").getAsString());
                return v;
            }
        }
        return null;
    }

    static JsonObject order(BackendStub s, Req r) {
        JsonObject o = s.find("cheatsOrders", "orderId", r.need("orderId"));
        if (o == null) throw new Refusal("订单不存在");
        if (!"unpaid".equals(o.get("status").getAsString())) throw new Refusal("订单已支付");
        return o;
    }

    static void register(final BackendStub s) {
        s.on("millionaire/findEsotericaList", r -> s.page(s.table("cheats"), r));
        s.on("millionaire/findEsotericaDetail", r -> {
            JsonObject c = s.find("cheats", "esotericaId", r.need("esotericaId"));
            if (c == null) throw new Refusal("秘籍不存在");
            return c;
        });
        s.on("millionaire/selectFoodRecondListByDate", r -> {
            JsonObject u = r.user(), m = new JsonObject();
            m.addProperty("isBuy", bought(s, u) ? 1 : 2);
            m.add("millionaire", s.db.get("millionaire"));
            JsonObject all = myRank(s, u, false), today = myRank(s, u, true);
            // A user ranked over all time and with no income today comes after today's earners, with 0.
            if (all != null && today == null) {
                today = all.deepCopy();
                today.addProperty("rank", String.valueOf(ranking(s, true).size() + 1));
                today.addProperty("amount", "0.00");
            }
            m.add("myRankToday", today);
            m.add("myRankFromAll", all);
            return m;
        });
        s.on("millionaire/findIncomePage", r -> {
            int type = r.i("type", 0);
            if (type != 1 && type != 2) throw new Refusal("收益类型错误");
            return s.page(ranking(s, type == 2), r);
        });
        s.on("esotericaOrder/deal", r -> {
            JsonObject u = r.user();
            if (bought(s, u)) throw new Refusal("您已购买过秘籍心得");
            JsonObject o = new JsonObject();
            o.addProperty("orderId", "E" + System.currentTimeMillis() + s.randomDigits(4));
            o.add("userId", u.get("userId"));
            o.addProperty("amount", PRICE);
            o.addProperty("status", "unpaid");
            s.table("cheatsOrders").add(o);
            return o.get("orderId").getAsString();
        });
        s.on("esotericaOrder/payByWallet", r -> {
            JsonObject o = order(s, r), u = s.find("users", "userId", o.get("userId").getAsString());
            WalletHandlers.checkPayPassword(u, r);
            double money = BackendStub.num(u, "money");
            if (money < o.get("amount").getAsDouble()) throw new Refusal("钱包余额不足");
            u.addProperty("money", money - o.get("amount").getAsDouble());
            o.addProperty("status", "paid");
            return o.get("orderId").getAsString();
        });
        // Third-party payments: an order-bound request the payment SDK answers unpaid; the order stays unpaid.
        s.on("esotericaOrder/getZFBSign", r -> {
            JsonObject o = order(s, r);
            if (!o.get("userId").equals(r.user().get("userId"))) throw new Refusal("订单不存在");
            return WalletHandlers.aliOrder(o.get("orderId").getAsString());
        });
        s.on("esotericaOrder/createOrderWechat", r -> {
            JsonObject o = order(s, r);
            if (!o.get("userId").equals(r.user().get("userId"))) throw new Refusal("订单不存在");
            return WalletHandlers.wechatOrder(s, o.get("orderId").getAsString());
        });
    }
}
