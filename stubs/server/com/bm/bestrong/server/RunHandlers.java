// Backend stand-in: run and ride records (runRecond/*, cycleRecond/*): saving a record, the user's totals and
// rank, the friends' rank, and the coins for sharing a record (once per record, kept in "coins" as CoinBean).
package com.bm.bestrong.server;

import com.bm.bestrong.server.BackendStub.Refusal;
import com.bm.bestrong.server.BackendStub.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class RunHandlers {
    static final int SHARE_COINS = 10;

    static double num(Req r, String name) {
        try {
            double v = Double.parseDouble(r.need(name));
            if (v >= 0) return v;
        } catch (NumberFormatException ignored) {
        }
        throw new Refusal(name + "不正确");
    }

    static Object save(BackendStub s, Req r, String table, String idField) {
        JsonObject u = r.user();
        double time = num(r, "actualTime"), distance = num(r, "actualDistance");
        if (time <= 0) throw new Refusal("运动时间太短");
        JsonObject t = new JsonObject();
        long id = s.nextId(table, idField);
        t.addProperty(idField, id);
        t.add("userId", u.get("userId"));
        t.addProperty("actualTime", (long) time);
        t.addProperty("actualDistance", distance);
        t.addProperty("actualCal", (int) num(r, "actualCal"));
        t.addProperty("actualSpeed", num(r, "actualSpeed"));
        t.addProperty("progressRate", r.i("progressRate", 0));
        t.addProperty("goalType", r.i("goalType", 1));
        for (String g : new String[]{"goalTime", "goalDistance", "goalCal"}) t.addProperty(g, r.p(g) == null ? "" : r.p(g));
        t.addProperty("createTm", BackendStub.now());
        s.table(table).add(t);
        JsonObject back = new JsonObject();
        back.addProperty(idField, id);
        return back;
    }

    // One user's totals (UserRunRankBean): rank by total distance among all who have records.
    static JsonObject rank(BackendStub s, String table, JsonObject u) {
        long me = u.get("userId").getAsLong();
        long seconds = 0, week = 0;
        double km = 0, cal = 0;
        Set<String> days = new HashSet<>();
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        for (JsonElement e : s.table(table)) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("userId").getAsLong() != me) continue;
            LocalDate d = LocalDate.parse(t.get("createTm").getAsString().substring(0, 10));
            seconds += t.get("actualTime").getAsLong();
            km += t.get("actualDistance").getAsDouble();
            cal += t.get("actualCal").getAsInt() * 1000.0;
            days.add(d.toString());
            if (!d.isBefore(monday)) week += t.get("actualTime").getAsLong();
        }
        int rank = 1;
        for (JsonElement e : s.table("users")) {
            long other = e.getAsJsonObject().get("userId").getAsLong();
            if (other != me && distance(s, table, other) > km) rank++;
        }
        JsonObject o = new JsonObject();
        o.add("avatar", u.get("avatar"));
        o.addProperty("userId", me);
        o.addProperty("rank", rank);
        o.addProperty("totalTrainTime", seconds / 60);
        o.addProperty("totalDay", days.size());
        o.addProperty("timeThisWeek", week / 60);
        o.addProperty("speed", String.format("%.2f", km));
        o.addProperty("takeTime", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        o.addProperty("cal", cal);
        return o;
    }

    static double distance(BackendStub s, String table, long user) {
        double km = 0;
        for (JsonElement e : s.table(table))
            if (e.getAsJsonObject().get("userId").getAsLong() == user) km += e.getAsJsonObject().get("actualDistance").getAsDouble();
        return km;
    }

    // The user and those the user follows, farthest first.
    static Object friends(BackendStub s, String table, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        list.add(rank(s, table, u));
        for (JsonElement e : s.table("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsLong() != u.get("userId").getAsLong()) continue;
            JsonObject other = s.find("users", "userId", f.get("followId").getAsString());
            if (other != null) list.add(rank(s, table, other));
        }
        list.sort((a, b) -> Double.compare(Double.parseDouble(b.get("speed").getAsString()), Double.parseDouble(a.get("speed").getAsString())));
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        JsonObject d = new JsonObject();
        d.add("list", out);
        return d;
    }

    static Object shareCoin(BackendStub s, Req r, String table, String idField) {
        JsonObject u = r.user();
        JsonObject t = s.find(table, idField, r.need(idField));
        if (t == null || t.get("userId").getAsLong() != u.get("userId").getAsLong()) throw new Refusal("记录不存在");
        if (t.has("shared")) throw new Refusal("该记录已领取过分享奖励");
        t.addProperty("shared", true);
        JsonObject c = s.find("coins", "userId", u.get("userId").getAsString());
        if (c == null) {
            c = new JsonObject();
            c.addProperty("coinId", s.nextId("coins", "coinId"));
            c.add("userId", u.get("userId"));
            c.addProperty("money", 0);
            c.addProperty("moneyEarn", 0);
            c.addProperty("dateEarn", 0);
            s.table("coins").add(c);
        }
        c.addProperty("money", c.get("money").getAsFloat() + SHARE_COINS);
        c.addProperty("moneyEarn", c.get("moneyEarn").getAsFloat() + SHARE_COINS);
        c.addProperty("runCycleEarn", SHARE_COINS);
        c.addProperty("modifyTm", BackendStub.now());
        return null;
    }

    static void register(final BackendStub s) {
        s.on("runRecond/addNewRunRecond", r -> save(s, r, "runRecords", "runId"));
        s.on("cycleRecond/addNewCycleRecond", r -> save(s, r, "cycleRecords", "cycleId"));
        s.on("runRecond/getUserRank", r -> rank(s, "runRecords", r.user()));
        s.on("cycleRecond/getUserRank", r -> rank(s, "cycleRecords", r.user()));
        s.on("runRecond/getUserFriendRank", r -> friends(s, "runRecords", r.user()));
        s.on("cycleRecond/getUserFriendRank", r -> friends(s, "cycleRecords", r.user()));
        s.on("runRecond/runShareGetCoin", r -> shareCoin(s, r, "runRecords", "runId"));
        s.on("runRecond/cycleShareGetCoin", r -> shareCoin(s, r, "cycleRecords", "cycleId"));
    }
}
