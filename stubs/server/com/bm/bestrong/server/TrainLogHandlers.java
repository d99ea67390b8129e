// Backend stand-in: the training log (trainRecond/*): body parts and motions, add/update/delete a record,
// one day's list and the day/week/month calendar. Rows of "trainRecords" keep date, bodypart and minutes.
package com.bm.bestrong.server;

import com.bm.bestrong.server.BackendStub.Refusal;
import com.bm.bestrong.server.BackendStub.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.IsoFields;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import static com.bm.bestrong.server.BackendStub.num;

class TrainLogHandlers {

    static LocalDate date(String s) {
        try { return LocalDate.parse(s); } catch (DateTimeParseException | NullPointerException e) { throw new Refusal("日期格式错误"); }
    }

    /** "HH:mm-HH:mm" to minutes; the end must come after the start. */
    static int minutes(String time) {
        String[] p = time == null ? new String[0] : time.split("-");
        try {
            int m = p.length == 2 ? (int) java.time.Duration.between(LocalTime.parse(p[0].trim()), LocalTime.parse(p[1].trim())).toMinutes() : 0;
            if (m > 0) return m;
        } catch (DateTimeParseException ignored) {
        }
        throw new Refusal("训练时间不正确");
    }

    static int positive(Req r, String name, String label) {
        try {
            int v = Integer.parseInt(r.need(name));
            if (v > 0) return v;
        } catch (NumberFormatException ignored) {
        }
        throw new Refusal(label + "须为正整数");
    }

    static double distance(String v) {
        try {
            double d = Double.parseDouble(v);
            if (d > 0) return d;
        } catch (NumberFormatException | NullPointerException ignored) {
        }
        throw new Refusal("距离须大于0");
    }

    static JsonObject part(BackendStub s, String id, String haveOxygen) {
        JsonObject p = s.find("trainBodyparts", "bodypartId", id);
        if (p == null || !haveOxygen.equals(p.get("haveOxygen").getAsString())) throw new Refusal("训练类别不存在");
        return p;
    }

    static JsonObject motion(BackendStub s, JsonObject part, String id) {
        JsonObject m = s.find("actions", "motionId", id);
        if (m == null || m.get("bodypartId").getAsLong() != part.get("bodypartId").getAsLong()) throw new Refusal("训练项目不存在");
        return m;
    }

    static JsonObject mine(BackendStub s, Req r) {
        JsonObject t = s.find("trainRecords", "trainRecondId", r.need("trainRecondId"));
        if (t == null || t.get("userId").getAsLong() != r.user().get("userId").getAsLong()) throw new Refusal("训练记录不存在");
        return t;
    }

    // Fills a record from the posted values: sets (motion, groups, times, power, rest) or distance.
    static void fill(BackendStub s, JsonObject t, Req r, JsonObject part) {
        t.addProperty("bodypartId", part.get("bodypartId").getAsLong());
        t.addProperty("bodypart", part.get("bodypart").getAsString());
        t.addProperty("haveOxygen", part.get("haveOxygen").getAsString());
        t.addProperty("trainRecondTime", r.p("trainRecondTime"));
        t.addProperty("minutes", minutes(r.p("trainRecondTime")));
        if ("1".equals(part.get("haveOxygen").getAsString())) {
            JsonObject m = motion(s, part, r.need("motionId"));
            int groups = positive(r, "groupNum", "组数"), times = positive(r, "timeNum", "次数"), power = positive(r, "powerLevel", "力量级别");
            t.add("motionId", m.get("motionId"));
            t.add("motionName", m.get("motionName"));
            t.add("coverImg", m.get("coverImg"));
            t.addProperty("groupNum", groups);
            t.addProperty("timeNum", times);
            t.addProperty("powerLevel", power);
            t.addProperty("slotTime", r.need("slotTime"));
            t.addProperty("calories", m.get("cal").getAsInt() * groups);
        } else {
            double d = distance(r.p("distance"));
            t.addProperty("distance", d);
            String c = r.p("calories");
            t.addProperty("calories", c == null || c.isEmpty() ? (int) Math.round(d * 62) : Integer.parseInt(c));
        }
    }

    static JsonArray of(BackendStub s, long user, LocalDate from, LocalDate to) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("trainRecords")) {
            JsonObject t = e.getAsJsonObject();
            LocalDate d = LocalDate.parse(t.get("date").getAsString());
            if (t.get("userId").getAsLong() == user && !d.isBefore(from) && !d.isAfter(to)) out.add(view(s, t));
        }
        return out;
    }

    // A record as the app's beans read it (older rows carry only date, bodypart and minutes).
    static JsonObject view(BackendStub s, JsonObject t) {
        JsonObject v = t.deepCopy();
        JsonObject p = t.has("bodypartId") ? s.find("trainBodyparts", "bodypartId", t.get("bodypartId").getAsString()) : s.find("trainBodyparts", "bodypart", t.get("bodypart").getAsString());
        if (p != null) {
            if (!v.has("bodypartId")) v.add("bodypartId", p.get("bodypartId"));
            if (!v.has("haveOxygen")) v.add("haveOxygen", p.get("haveOxygen"));
            v.add("icon", p.get("icon"));
        }
        if (!v.has("haveOxygen")) v.addProperty("haveOxygen", "1");
        v.add("trainRecondDate", t.get("date"));
        v.add("trainRecondDateStr", t.get("date"));
        v.add("duration", t.get("minutes"));
        v.add("bodyPart", t.get("bodypart"));
        return v;
    }

    // Records grouped by body part with each group's totals (TrainBodyPartBean / TrainRecond).
    static JsonArray byPart(JsonArray records) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : records) {
            JsonObject t = e.getAsJsonObject();
            JsonObject g = groups.get(t.get("bodypart").getAsString());
            if (g == null) {
                g = new JsonObject();
                g.add("bodypartId", t.get("bodypartId"));
                g.add("bodypart", t.get("bodypart"));
                g.add("bodypartStr", t.get("bodypart"));
                g.add("haveOxygen", t.get("haveOxygen"));
                g.add("icon", t.get("icon"));
                g.add("trainRecondTime", t.get("trainRecondTime"));
                g.add("trainRecondList", new JsonArray());
                groups.put(t.get("bodypart").getAsString(), g);
            }
            g.getAsJsonArray("trainRecondList").add(t);
            g.addProperty("totalTime", (int) (num(g, "totalTime") + num(t, "minutes")));
            g.addProperty("totalExpendK", num(g, "totalExpendK") + num(t, "calories"));
            g.addProperty("totalDistance", num(g, "totalDistance") + num(t, "distance"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : groups.values()) out.add(g);
        return out;
    }

    // Totals shared by the calendar answers: calories, average power of the set records, summary.
    static JsonObject totals(JsonArray records, String span) {
        int cal = 0, power = 0, sets = 0, min = 0;
        Set<String> days = new HashSet<>();
        for (JsonElement e : records) {
            JsonObject t = e.getAsJsonObject();
            cal += num(t, "calories");
            min += num(t, "minutes");
            days.add(t.get("date").getAsString());
            if (t.has("powerLevel")) { power += num(t, "powerLevel"); sets++; }
        }
        JsonObject c = new JsonObject();
        c.addProperty("totalTrainCal", cal);
        c.addProperty("totalEatCal", 0);
        c.addProperty("averagePowerLevel", sets == 0 ? 0 : power / sets);
        c.addProperty("sleepTimePerDay", 0);
        c.addProperty("summarize", records.size() == 0 ? span + "暂无训练记录" : span + "训练" + days.size() + "天，共" + records.size() + "项，" + min + "分钟，消耗" + cal + "千卡");
        c.add("foodRecondList", new JsonArray());
        c.add("foodRecondGroupByDayList", new JsonArray());
        return c;
    }

    // One entry per training day: the date and what was trained (TrainRecondSearchDate).
    static JsonArray byDay(JsonArray records) {
        Map<String, JsonArray> days = new java.util.TreeMap<>();
        for (JsonElement e : records) {
            JsonObject t = e.getAsJsonObject(), item = new JsonObject();
            item.add("bodypart", t.get("bodypart"));
            item.add("motionName", t.has("motionName") ? t.get("motionName") : t.get("bodypart"));
            item.add("icon", t.get("icon"));
            days.computeIfAbsent(t.get("date").getAsString(), k -> new JsonArray()).add(item);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> d : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("searchDate", d.getKey());
            o.add("list", d.getValue());
            out.add(o);
        }
        return out;
    }

    static int avgPower(JsonArray records, LocalDate until) {
        int sum = 0, n = 0;
        for (JsonElement e : records) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("powerLevel") && !LocalDate.parse(t.get("date").getAsString()).isAfter(until)) { sum += num(t, "powerLevel"); n++; }
        }
        return n == 0 ? 0 : sum / n;
    }

    static void register(final BackendStub s) {
        s.on("trainRecond/selectBodypartList", r -> s.page(s.table("trainBodyparts"), r));
        s.on("trainRecond/selectMotionListByBodypartId", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("actions"))
                if (e.getAsJsonObject().get("bodypartId").getAsString().equals(r.need("bodypartId"))) list.add(e);
            return s.page(list, r);
        });
        s.on("trainRecond/addHaveOxygenTrainRecond", r -> add(s, r, "1"));
        s.on("trainRecond/addNoOxygenTrainRecond", r -> add(s, r, "2"));
        s.on("trainRecond/updateTrainRecond", r -> {
            JsonObject t = mine(s, r);
            JsonObject p = s.find("trainBodyparts", "bodypartId", r.need("bodypartId"));
            if (p == null) throw new Refusal("训练类别不存在");
            JsonObject u = new JsonObject();
            u.add("trainRecondId", t.get("trainRecondId"));
            u.add("userId", t.get("userId"));
            u.add("date", t.get("date"));
            fill(s, u, r, p);
            for (String k : new HashSet<>(t.keySet())) t.remove(k);
            for (Map.Entry<String, JsonElement> e : u.entrySet()) t.add(e.getKey(), e.getValue());
            return null;
        });
        s.on("trainRecond/deleteTrainRecond", r -> {
            s.table("trainRecords").remove(mine(s, r));
            return null;
        });
        s.on("trainRecond/selectTrainRecondListByDate", r -> {
            long me = r.user().get("userId").getAsLong();
            LocalDate day = date(r.p("searchDate"));
            JsonArray all = of(s, me, LocalDate.of(1970, 1, 1), day);
            Set<String> days = new HashSet<>(), weeks = new HashSet<>();
            int min = 0;
            for (JsonElement e : all) {
                LocalDate d = LocalDate.parse(e.getAsJsonObject().get("date").getAsString());
                days.add(d.toString());
                weeks.add(d.get(IsoFields.WEEK_BASED_YEAR) + "-" + d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
                min += num(e.getAsJsonObject(), "minutes");
            }
            JsonObject o = new JsonObject();
            o.addProperty("cycleNum", weeks.size());
            o.addProperty("trainNum", days.size());
            o.addProperty("averageDuration", days.isEmpty() ? 0 : min / days.size());
            o.add("trainBodyPartList", byPart(of(s, me, day, day)));
            DietHandlers.day(s, o, me, day.toString());
            return o;
        });
        s.on("trainRecond/trainCalendarByDay", r -> {
            LocalDate day = date(r.p("searchDate"));
            JsonArray records = of(s, r.user().get("userId").getAsLong(), day, day);
            JsonObject c = totals(records, "本日");
            c.add("trainRecondList", byPart(records));
            return c;
        });
        s.on("trainRecond/trainCalendarByWeek", r -> {
            LocalDate monday = date(r.p("searchDate")).with(DayOfWeek.MONDAY);
            JsonArray records = of(s, r.user().get("userId").getAsLong(), monday, monday.plusDays(6));
            JsonObject c = totals(records, "本周");
            c.add("trainRecondSearchDateList", byDay(records));
            return c;
        });
        s.on("trainRecond/trainCalendarByMonth", r -> {
            LocalDate first = date(r.p("searchDate")).withDayOfMonth(1), end = first.plusMonths(1).minusDays(1);
            JsonArray records = of(s, r.user().get("userId").getAsLong(), first, end);
            JsonObject c = totals(records, "本月");
            c.add("trainRecondSearchDateList", byDay(records));
            String[] keys = {"firstDate", "10", "20", "endDate"};
            LocalDate[] at = {first, first.withDayOfMonth(10), first.withDayOfMonth(20), end};
            for (int i = 0; i < 4; i++) {
                c.addProperty("lineChart_" + keys[i], at[i].toString());
                c.addProperty("lineChart_" + keys[i].replace("Date", "") + "AveragePower", avgPower(records, at[i]));
            }
            return c;
        });
    }

    static Object add(BackendStub s, Req r, String haveOxygen) {
        JsonObject u = r.user();
        JsonObject t = new JsonObject();
        t.addProperty("trainRecondId", s.nextId("trainRecords", "trainRecondId"));
        t.add("userId", u.get("userId"));
        t.addProperty("date", date(r.p("trainRecondDate")).toString());
        fill(s, t, r, part(s, r.need("bodypartId"), haveOxygen));
        s.table("trainRecords").add(t);
        return null;
    }
}
