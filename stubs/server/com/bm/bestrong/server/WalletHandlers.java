// Backend stand-in: the wallet (balance, money changes, income, payout accounts, withdrawals, recharge orders that are never paid),
// the pay password, the coins and their mall, the daily appointment task (the FAQ list is in SettingsHandlers).
package com.bm.bestrong.server;

import com.bm.bestrong.server.BackendStub.Refusal;
import com.bm.bestrong.server.BackendStub.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import static com.bm.bestrong.server.BackendStub.now;
import static com.bm.bestrong.server.BackendStub.num;
import static com.bm.bestrong.server.BackendStub.str;

/**
 * Keeps money, coins and the daily task on the backend's rows, with amounts read as BigDecimal and
 * a missing field counting as zero. A withdrawal first needs the user's own account, the stored
 * pay password and an amount of at most the balance, rounded to two places. It then lowers the
 * balance before logging the change, so the change's total is the balance after it. A coin
 * exchange spends from the user's stored coins row. coins gives a zero row that is not stored when
 * none exists, so such a user is refused. A daily task can be submitted when none exists for today
 * or its status is 2, and submitting sets it to 0.
 */
class WalletHandlers {

    static String today() { return now().substring(0, 10); }

    static BigDecimal dec(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? new BigDecimal(o.get(f).getAsString()) : BigDecimal.ZERO;
    }

    static boolean mine(JsonObject row, JsonObject u) { return str(row, "userId").equals(str(u, "userId")); }

    /** The user's payout account of this id, refused when it is not theirs. */
    static JsonObject account(BackendStub s, Req r, JsonObject u) {
        JsonObject a = s.find("withdrawAccounts", "accountId", r.need("accountId"));
        if (a == null || !mine(a, u)) throw new Refusal("提现账号不存在");
        return a;
    }

    // A bank card's number is kept without spaces and shown in groups of four; an Alipay account as it is.
    static void fill(JsonObject a, Req r) {
        String type = r.need("accountType"), no = r.need("accountNo");
        if (!"支付宝".equals(type)) no = no.replace(" ", "");
        a.addProperty("name", r.need("name"));
        a.addProperty("accountType", type);
        a.addProperty("accountNo", no);
        a.addProperty("accountNoStr", "支付宝".equals(type) ? no : no.replaceAll("(\\d{4})(?=\\d)", "$1 "));
        a.addProperty("openAccountBranch", r.p("openAccountBranch"));
        a.addProperty("openAccountDistrict", r.p("openAccountDistrict"));
    }

    static void makeDefault(BackendStub s, JsonObject a, JsonObject u, Req r) {
        int def = r.i("isDefault", 0);
        if (def == 1) for (JsonElement e : s.table("withdrawAccounts")) if (mine(e.getAsJsonObject(), u)) e.getAsJsonObject().addProperty("isDefault", 0);
        a.addProperty("isDefault", def);
    }

    /** A money change of the user: addSub 0 adds, 1 takes away; total is the balance after it. */
    static void change(BackendStub s, JsonObject u, int addSub, String type, BigDecimal amount, String remark) {
        JsonObject c = new JsonObject();
        c.addProperty("changeId", s.nextId("moneyChanges", "changeId"));
        c.add("userId", u.get("userId"));
        c.addProperty("addSub", addSub);
        c.addProperty("changeType", type);
        c.addProperty("changeAmount", amount);
        c.addProperty("total", dec(u, "money"));
        c.addProperty("remark", remark);
        c.addProperty("createTm", now());
        s.table("moneyChanges").add(c);
    }

    static JsonObject coins(BackendStub s, JsonObject u) {
        JsonObject c = s.find("coins", "userId", str(u, "userId"));
        if (c != null) return c;
        c = new JsonObject();
        for (String f : new String[]{"money", "moneyEarn", "runCycleEarn", "dateEarn"}) c.addProperty(f, 0);
        c.add("userId", u.get("userId"));
        return c;
    }

    // Check-ins at appointments (as organiser or member) count as the daily task's work.
    static int[] checkIns(BackendStub s, String me) {
        int today = 0, total = 0;
        for (String[] t : new String[][]{{"dates", "createBy"}, {"candidates", "userId"}})
            for (JsonElement e : s.table(t[0])) {
                JsonObject o = e.getAsJsonObject();
                if (!me.equals(str(o, t[1])) || !"2".equals(str(o, "isCheck"))) continue;
                total++;
                if (str(o, "checkTime").startsWith(today())) today++;
            }
        return new int[]{today, total};
    }

    static JsonObject todayTask(BackendStub s, String me) {
        for (JsonElement e : s.table("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (me.equals(str(t, "userId")) && today().equals(str(t, "day"))) return t;
        }
        return null;
    }

    static JsonObject order(BackendStub s, Req r, String way) {
        JsonObject u = r.user();
        BigDecimal amount = new BigDecimal(r.need("amount"));
        if (amount.signum() <= 0) throw new Refusal("请输入正确的充值金额");
        JsonObject o = new JsonObject();
        o.addProperty("orderCode", "R" + System.currentTimeMillis() + s.randomDigits(4));
        o.add("userId", u.get("userId"));
        o.addProperty("amount", amount);
        o.addProperty("payWay", way);
        o.addProperty("status", "unpaid");
        s.table("recharges").add(o);
        return o;
    }

    /** The user's pay password as the app sends it (an MD5), refused when none is set or it differs. */
    static void checkPayPassword(JsonObject u, Req r) {
        if (!u.has("payPassword")) throw new Refusal("请先设置支付密码");
        if (!u.get("payPassword").getAsString().equals(r.need("password"))) throw new Refusal("支付密码错误");
    }

    // Orders for the payment apps: the Alipay order string and WeChat's PayReq fields (also for appointments and cheats).
    static String aliOrder(String orderNo) { return "out_trade_no=" + orderNo + "&sign=" + BackendStub.md5Hex(orderNo.getBytes()); }

    static JsonObject wechatOrder(BackendStub s, String orderNo) {
        JsonObject p = new JsonObject();
        p.addProperty("appid", "YOUR_WECHAT_APP_ID");
        p.addProperty("partnerid", "1000000000");
        p.addProperty("prepayid", "wx" + orderNo);
        p.addProperty("noncestr", s.randomDigits(16));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("sign", BackendStub.md5Hex(p.toString().getBytes()).toUpperCase());
        return p;
    }

    static void register(final BackendStub s) {
        s.on("moneyAccount/findMyMoney", r -> {
            JsonObject u = r.user(), m = new JsonObject();
            m.addProperty("money", num(u, "money"));
            m.addProperty("hasPassword", u.has("payPassword") ? 1 : 0);
            return m;
        });
        s.on("moneyChange/myIncome", r -> {
            JsonObject u = r.user(), in = new JsonObject();
            BigDecimal today = BigDecimal.ZERO, total = BigDecimal.ZERO, expend = BigDecimal.ZERO;
            for (JsonElement e : s.table("moneyChanges")) {
                JsonObject c = e.getAsJsonObject();
                if (!mine(c, u)) continue;
                if (!"0".equals(str(c, "addSub"))) { expend = expend.add(dec(c, "changeAmount")); continue; }
                total = total.add(dec(c, "changeAmount"));
                if (str(c, "createTm").startsWith(today())) today = today.add(dec(c, "changeAmount"));
            }
            in.addProperty("today", today);
            in.addProperty("total", total);
            in.addProperty("totalExpend", expend);
            return in;
        });
        // Income (addSub 0) or expense (other) of the user, newest first, narrowed by type and month (yyyy-MM) when given.
        s.on("moneyChange/find", r -> {
            JsonObject u = r.user();
            boolean income = r.i("addSub", 0) == 0;
            String type = r.p("changeType"), month = r.p("month");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("moneyChanges")) {
                JsonObject c = e.getAsJsonObject();
                if (!mine(c, u) || "0".equals(str(c, "addSub")) != income) continue;
                if (type != null && !type.isEmpty() && !type.equals(str(c, "changeType"))) continue;
                if (month != null && !month.isEmpty() && !str(c, "createTm").startsWith(month)) continue;
                list.add(c);
            }
            JsonArray sorted = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) sorted.add(list.get(i));
            JsonObject d = new JsonObject();
            d.add("list", sorted);
            return d;
        });
        s.on("moneyAccount/findWithdrawAccount", r -> {
            JsonObject u = r.user(), d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("withdrawAccounts")) if (mine(e.getAsJsonObject(), u)) list.add(e);
            d.add("list", list);
            return d;
        });
        s.on("moneyAccount/addWithdrawAccount", r -> {
            JsonObject u = r.user(), a = new JsonObject();
            a.addProperty("accountId", s.nextId("withdrawAccounts", "accountId"));
            a.add("userId", u.get("userId"));
            fill(a, r);
            a.addProperty("createTm", now());
            makeDefault(s, a, u, r);
            s.table("withdrawAccounts").add(a);
            return null;
        });
        s.on("moneyAccount/updateWithdrawAccount", r -> {
            JsonObject u = r.user(), a = account(s, r, u);
            fill(a, r);
            makeDefault(s, a, u, r);
            return null;
        });
        s.on("moneyAccount/deleteAccount", r -> {
            s.table("withdrawAccounts").remove(account(s, r, r.user()));
            return null;
        });
        s.on("moneyAccount/setPayPassword", r -> {
            JsonObject u = r.user();
            if (u.has("payPassword")) throw new Refusal("您已设置过支付密码");
            u.addProperty("payPassword", r.need("password"));
            return null;
        });
        s.on("moneyAccount/getImgCode", r -> {
            r.user();
            return s.newImageCode();
        });
        s.on("moneyAccount/getSmsCode", r -> {
            JsonObject u = r.user();
            s.checkImageCode(r.p("uuid"), r.p("imgCode"));
            s.sendSms(str(u, "cellphone"));
            return null;
        });
        s.on("moneyAccount/updatePassword", r -> {
            JsonObject u = r.user();
            s.checkSms(str(u, "cellphone"), r.p("smsCode"));
            u.addProperty("payPassword", r.need("password"));
            return null;
        });
        // A withdrawal: the user's account, the pay password as the app sends it, and no more than the balance.
        s.on("withdraw/applyWithdraw", r -> {
            JsonObject u = r.user(), a = account(s, r, u);
            checkPayPassword(u, r);
            BigDecimal amount = new BigDecimal(r.need("amount")).setScale(2, RoundingMode.HALF_UP);
            if (amount.signum() <= 0) throw new Refusal("请输入提现金额");
            if (amount.compareTo(dec(u, "money")) > 0) throw new Refusal("提现金额不能超过可用余额");
            u.addProperty("money", dec(u, "money").subtract(amount));
            change(s, u, 1, "提现", amount, "提现到" + str(a, "accountType") + " " + str(a, "accountNo"));
            JsonObject w = new JsonObject();
            w.addProperty("withdrawId", s.nextId("withdrawals", "withdrawId"));
            w.add("userId", u.get("userId"));
            w.add("accountId", a.get("accountId"));
            w.addProperty("amount", amount);
            w.addProperty("status", "applied");
            w.addProperty("createTm", now());
            s.table("withdrawals").add(w);
            return null;
        });
        // Recharge orders for the payment apps; no payment is ever confirmed here, so the balance stays.
        s.on("recharge/deal", r -> {
            JsonObject o = order(s, r, "alipay"), d = new JsonObject();
            d.add("orderCode", o.get("orderCode"));
            d.addProperty("sign", aliOrder(str(o, "orderCode")));
            return d;
        });
        s.on("recharge/orderWechat", r -> wechatOrder(s, str(order(s, r, "wechat"), "orderCode")));
        s.on("coinChange/findMyMoney", r -> coins(s, r.user()));
        s.on("commodity/findCommodityList", r -> {
            JsonObject d = new JsonObject();
            JsonArray selected = new JsonArray(), ordinary = new JsonArray();
            for (JsonElement e : s.table("commodities")) ("1".equals(str(e.getAsJsonObject(), "commodityType")) ? selected : ordinary).add(e);
            d.add("selectedGoodsList", selected);
            d.add("ordinaryGoodsList", ordinary);
            d.add("integral", coins(s, r.user()).get("money"));
            return d;
        });
        s.on("commodity/exchangeGoods", r -> {
            JsonObject u = r.user(), g = s.find("commodities", "commodityId", r.need("commodityId"));
            if (g == null) throw new Refusal("商品不存在");
            JsonObject c = s.find("coins", "userId", str(u, "userId"));
            BigDecimal cost = dec(g, "requiredIntegral");
            if (c == null || dec(c, "money").compareTo(cost) < 0) throw new Refusal("您的聚动币不足");
            c.addProperty("money", dec(c, "money").subtract(cost));
            c.addProperty("modifyTm", now());
            JsonObject x = new JsonObject();
            x.addProperty("exchangeId", s.nextId("exchanges", "exchangeId"));
            x.add("userId", u.get("userId"));
            x.add("commodityId", g.get("commodityId"));
            x.addProperty("integral", cost);
            x.addProperty("createTm", now());
            s.table("exchanges").add(x);
            return null;
        });
        // The daily task: today's and all check-ins; status 3 until today's is submitted, then its review state (0 pending).
        s.on("date/findTask", r -> {
            String me = str(r.user(), "userId");
            int[] n = checkIns(s, me);
            JsonObject t = todayTask(s, me), d = new JsonObject();
            d.addProperty("todayNum", n[0]);
            d.addProperty("totalNum", n[1]);
            d.addProperty("status", t == null ? 3 : t.get("status").getAsInt());
            return d;
        });
        s.on("date/submitTask", r -> {
            String me = str(r.user(), "userId");
            JsonObject t = todayTask(s, me);
            if (t != null && t.get("status").getAsInt() != 2) throw new Refusal("今日任务已提交");
            if (t == null) {
                t = new JsonObject();
                t.addProperty("userId", Long.parseLong(me));
                t.addProperty("day", today());
                s.table("tasks").add(t);
            }
            t.addProperty("status", 0);
            t.addProperty("todayNum", checkIns(s, me)[0]);
            return null;
        });
    }
}
