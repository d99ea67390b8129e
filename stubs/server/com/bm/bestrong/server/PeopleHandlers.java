// Backend stand-in: finding people and coaches (recommendations, phone book, QR code, famous coaches from the
// coaches' materials) and the place search the Baidu PoiSearch and GeoCoder stand-ins ask (place/search: the coaches' gyms).
package com.bm.bestrong.server;

import com.bm.bestrong.server.BackendStub.Refusal;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.bm.bestrong.server.BackendStub.num;
import static com.bm.bestrong.server.BackendStub.str;

class PeopleHandlers {

    /** What others may see of a user. */
    static JsonObject card(JsonObject u) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"userId", "nickName", "avatar", "sex", "city", "profile", "isCoach", "coachLevel"})
            if (u.has(k)) v.add(k, u.get(k));
        v.addProperty("isFriend", false);
        return v;
    }

    static String bare(String city) {
        return city == null ? "" : city.replace("市", "");
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The approved items (sportType / healthType) of a coach's materials. */
    static Set<String> items(JsonObject m, String list, String field) {
        Set<String> set = new HashSet<>();
        for (JsonElement e : m.getAsJsonArray(list))
            if ("success".equals(str(e.getAsJsonObject(), "status"))) set.add(e.getAsJsonObject().get(field).getAsString());
        return set;
    }

    /** Every coach's gyms (materials), for the place search. */
    static List<JsonObject> gyms(BackendStub s) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement m : s.table("materials")) for (JsonElement g : m.getAsJsonObject().getAsJsonArray("gyms")) all.add(g.getAsJsonObject());
        return all;
    }

    static Set<String> chosen(JsonObject filter, String field) {
        Set<String> set = new HashSet<>();
        if (filter.has(field) && filter.get(field).isJsonArray()) for (JsonElement e : filter.getAsJsonArray(field)) set.add(e.getAsString());
        return set;
    }

    static void register(final BackendStub s) {
        // Other users, those of the asker's city first, each with whether the asker follows them.
        s.on("recommendFriend/recommendMore", r -> {
            long me = r.user().get("userId").getAsLong();
            String city = bare(r.p("city"));
            List<JsonObject> near = new ArrayList<>(), far = new ArrayList<>();
            for (JsonElement e : s.table("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("userId").getAsLong() == me) continue;
                JsonObject c = card(u);
                c.addProperty("isFriend", CircleHandlers.follows(s, me + "", u.get("userId").getAsString()));
                (!city.isEmpty() && city.equals(bare(str(u, "city"))) ? near : far).add(c);
            }
            JsonArray list = new JsonArray();
            near.addAll(far);
            for (JsonObject c : near) list.add(c);
            return s.page(list, r);
        });
        // The registered users among the posted numbers (digits only, a leading 86 dropped), the asker left out.
        s.on("friend/uploadPhoneBook", r -> {
            long me = r.user().get("userId").getAsLong();
            Set<String> phones = new HashSet<>();
            for (String pair : r.body.split("&")) {
                if (!pair.startsWith("phones=")) continue;
                try {
                    String digits = URLDecoder.decode(pair.substring(7), "UTF-8").replaceAll("\\D", "");
                    phones.add(digits.length() == 13 && digits.startsWith("86") ? digits.substring(2) : digits);
                } catch (java.io.UnsupportedEncodingException ex) {
                    throw new IllegalStateException(ex);
                }
            }
            if (phones.isEmpty()) throw new Refusal("缺少参数phones");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("users")) {
                JsonObject u = e.getAsJsonObject();
                long id = u.get("userId").getAsLong();
                if (id == me || str(u, "cellphone").isEmpty() || !phones.contains(str(u, "cellphone"))) continue;
                JsonObject c = card(u);
                c.add("cellphone", u.get("cellphone"));
                c.addProperty("isFriend", CircleHandlers.follows(s, me + "", id + ""));
                list.add(c);
            }
            return s.page(list, r);
        });
        s.on("friend/findByQrCode", r -> {
            JsonObject u = s.find("users", "qrcode", r.need("qrcode"));
            if (u == null) throw new Refusal("无效的二维码");
            return card(u);
        });
        // Coaches matching the posted CoachFilterBean: city, gym name, sex, age range, distance (km, 0 any)
        // and items (any chosen one); nearest first when a position is given.
        s.on("coach/famousCoach", r -> {
            JsonObject f = r.body.isEmpty() ? new JsonObject() : s.gson.fromJson(r.body, JsonObject.class);
            String city = bare(str(f, "city")), gymName = str(f, "gymName"), sex = str(f, "sex");
            double lat = num(f, "latitude"), lng = num(f, "longitude"), distance = num(f, "distance");
            int minAge = (int) num(f, "minAge"), maxAge = (int) num(f, "maxAge");
            Set<String> sports = chosen(f, "sportItems"), healths = chosen(f, "healthItems");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.table("materials")) {
                JsonObject m = e.getAsJsonObject(), u = s.find("users", "userId", m.get("userId").getAsString()), gym = null;
                for (JsonElement g : m.getAsJsonArray("gyms")) if (gym == null || g.getAsJsonObject().get("isDefault").getAsInt() == 1) gym = g.getAsJsonObject();
                if (u == null || gym == null || !"1".equals(str(u, "isCoach"))) continue;
                if (!city.isEmpty() && !str(gym, "location").contains(city)) continue;
                if (gymName != null && !gymName.isEmpty() && !str(gym, "gymName").contains(gymName)) continue;
                if (sex != null && !sex.isEmpty() && !sex.equals(str(u, "sex"))) continue;
                if (maxAge > 0) {
                    int age = Period.between(LocalDate.parse(str(u, "birthday")), LocalDate.now()).getYears();
                    if (age < minAge || age > maxAge) continue;
                }
                Set<String> sport = items(m, "sportItems", "sportType"), health = items(m, "healthItems", "healthType");
                String sportText = String.join(",", sport), healthText = String.join(",", health);
                if (!sports.isEmpty() || !healths.isEmpty()) {
                    sport.retainAll(sports);
                    health.retainAll(healths);
                    if (sport.isEmpty() && health.isEmpty()) continue;
                }
                double d = lat == 0 && lng == 0 ? 0 : km(lat, lng, num(gym, "latitude"), num(gym, "longitude"));
                if (distance > 0 && d > distance) continue;
                JsonObject v = new JsonObject();
                v.add("userId", u.get("userId"));
                v.add("nickName", u.get("nickName"));
                if (m.has("recommendImg")) v.add("recommendImg", m.getAsJsonObject("recommendImg").get("img"));
                v.add("gymName", gym.get("gymName"));
                v.addProperty("distance", String.format("%.2f", d));
                v.addProperty("sportItems", sportText);
                v.addProperty("healthItems", healthText);
                found.add(v);
            }
            found.sort(Comparator.comparingDouble(v -> Double.parseDouble(v.get("distance").getAsString())));
            JsonArray list = new JsonArray();
            for (JsonObject v : found) list.add(v);
            return s.page(list, r);
        });
        // The place service the map SDK stand-ins ask: gyms whose name or address holds the keyword (every gym
        // without one), in the city or within radius metres of lat,lng, nearest first when lat,lng are given;
        // pageSize at most.
        s.on("place/search", r -> {
            String key = r.p("keyword") == null ? "" : r.p("keyword"), city = bare(r.p("city"));
            double lat = r.p("lat") == null ? 0 : Double.parseDouble(r.p("lat")), lng = r.p("lng") == null ? 0 : Double.parseDouble(r.p("lng"));
            int radius = r.i("radius", 0), size = r.i("pageSize", 10);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : gyms(s)) {
                if (!str(g, "gymName").contains(key) && !str(g, "location").contains(key)) continue;
                if (!city.isEmpty() && !str(g, "location").contains(city)) continue;
                if (radius > 0 && km(lat, lng, num(g, "latitude"), num(g, "longitude")) * 1000 > radius) continue;
                found.add(g);
            }
            if (r.p("lat") != null) found.sort(Comparator.comparingDouble(g -> km(lat, lng, num(g, "latitude"), num(g, "longitude"))));
            JsonArray list = new JsonArray();
            for (JsonObject g : found.subList(0, Math.min(size, found.size()))) {
                JsonObject p = new JsonObject();
                p.add("name", g.get("gymName"));
                p.add("address", g.get("location"));
                p.add("district", g.get("district"));
                p.add("lat", g.get("latitude"));
                p.add("lng", g.get("longitude"));
                list.add(p);
            }
            return list;
        });
    }
}
