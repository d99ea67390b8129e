// Backend stand-in: what the main screen's tabs load (home page, training home lists, circle feed).
package com.bm.bestrong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.bm.bestrong.server.BackendStub.str;

class TabsHandlers {
    static final List<String> GATED = Arrays.asList("courseDetail", "motionDetail", "esoDetail");

    static void register(final BackendStub s) {
        s.on("home/newHome", r -> {
            String city = r.p("city");
            JsonObject d = new JsonObject();
            d.add("banner", banners(s, "home"));
            JsonArray courses = new JsonArray();
            for (JsonElement e : s.table("courses")) courses.add(homeCourse(s, e.getAsJsonObject()));
            d.add("courses", courses);
            JsonArray circles = CircleHandlers.select(s.table("circles"), c -> true);
            CircleHandlers.sort(circles, c -> CircleHandlers.count(s, "circleLikes", "circleId", c.get("circleId").getAsString()));
            JsonArray top = new JsonArray();
            for (int i = 0; i < Math.min(4, circles.size()); i++) top.add(CircleHandlers.view(s, circles.get(i).getAsJsonObject(), CircleHandlers.me(s, r)));
            d.add("circles", top);
            JsonArray coaches = new JsonArray();
            for (JsonElement e : s.table("users")) {
                JsonObject u = e.getAsJsonObject();
                if (!"1".equals(str(u, "isCoach")) || !inCity(u, city)) continue;
                JsonObject c = new JsonObject();
                c.add("userId", u.get("userId"));
                c.add("nickName", u.get("nickName"));
                c.add("recommendImg", u.get("avatar"));
                c.addProperty("location", str(u, "city"));
                coaches.add(c);
            }
            d.add("famousCoaches", coaches);
            JsonArray dates = new JsonArray();
            String me = AppointDetailHandlers.uid(r);
            for (JsonElement e : s.table("dates")) {
                JsonObject a = e.getAsJsonObject();
                if ("waiting".equals(str(a, "status")) && inCity(a, city)) dates.add(AppointDetailHandlers.detail(a, me));
            }
            d.add("datePageDtoList", dates);
            d.add("millionaireIncomeRankList", incomeRank(s));
            return d;
        });
        // The older home page: the new one's banner, courses and circles, with other users to follow, news and topics.
        s.on("home/home", r -> {
            JsonObject home = (JsonObject) s.handlers.get("home/newHome").handle(r), me = CircleHandlers.me(s, r), d = new JsonObject();
            for (String f : new String[]{"banner", "courses", "circles"}) d.add(f, home.get(f));
            JsonArray users = new JsonArray(), news = new JsonArray();
            for (JsonElement e : s.table("users")) {
                JsonObject u = e.getAsJsonObject(), c = PeopleHandlers.card(u);
                if (me != null && me.get("userId").equals(u.get("userId"))) continue;
                c.addProperty("isFriend", me != null && CircleHandlers.follows(s, me.get("userId").getAsString(), u.get("userId").getAsString()));
                users.add(c);
            }
            d.add("recommendUsers", users);
            for (JsonElement e : s.table("news")) news.add(NewsHandlers.view(s, e.getAsJsonObject(), me));
            d.add("news", news);
            d.add("topics", CircleHandlers.topics(s, t -> true));
            return d;
        });
        s.on("course/banner", r -> s.page(banners(s, "course"), null));
        s.on("course/findCourseTypeList", r -> {
            Map<String, String> types = new LinkedHashMap<>();
            for (JsonElement e : s.table("courses")) types.put(str(e.getAsJsonObject(), "courseTypeId"), str(e.getAsJsonObject(), "courseTypeName"));
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> t : types.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("courseTypeId", t.getKey());
                o.addProperty("courseTypeName", t.getValue());
                list.add(o);
            }
            return s.page(list, null);
        });
        s.on("course/findPushList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("coursePushes")) {
                JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                o.add("pushId", p.get("pushId"));
                o.add("pushTitle", p.get("pushTitle"));
                o.add("list", pushCourses(s, p));
                list.add(o);
            }
            return s.page(list, null);
        });
        s.on("course/findListByPushId", r -> {
            JsonObject p = s.find("coursePushes", "pushId", r.need("pushId"));
            if (p == null) throw new BackendStub.Refusal("推荐不存在");
            return s.page(pushCourses(s, p), null);
        });
        // Circle feed: a category name (附近 all by distance, 热门 all by likes, else posts of that type),
        // coaches or talents (non-coaches), only people I follow; newest first unless sort=hot.
        s.on("circle/findCircles", r -> {
            JsonObject me = CircleHandlers.me(s, r);
            String type = r.p("circleType"), who = r.p("userType");
            boolean follow = "true".equals(r.p("onlySeeFollow"));
            JsonArray list = CircleHandlers.select(s.table("circles"), c -> {
                JsonObject u = s.find("users", "userId", c.get("userId").getAsString());
                if (type != null && !"附近".equals(type) && !"热门".equals(type) && !type.equals(str(c, "circleType"))) return false;
                if ("教练".equals(who) && !"1".equals(str(u, "isCoach"))) return false;
                if ("达人".equals(who) && "1".equals(str(u, "isCoach"))) return false;
                return !follow || me != null && CircleHandlers.follows(s, me.get("userId").getAsString(), c.get("userId").getAsString());
            });
            JsonArray newest = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) newest.add(list.get(i));
            if ("热门".equals(type) || "hot".equals(r.p("sort")))
                CircleHandlers.sort(newest, c -> CircleHandlers.count(s, "circleLikes", "circleId", c.get("circleId").getAsString()));
            else if ("附近".equals(type) && r.p("latitude") != null && r.p("longitude") != null) {
                double lat = Double.parseDouble(r.p("latitude")), lng = Double.parseDouble(r.p("longitude"));
                CircleHandlers.sort(newest, c -> c.has("latitude") && c.has("longitude")
                        ? -(int) (1000 * Math.hypot(lat - c.get("latitude").getAsDouble(), lng - c.get("longitude").getAsDouble())) : Integer.MIN_VALUE);
            }
            JsonObject page = s.page(newest, r);
            JsonArray views = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("list")) views.add(CircleHandlers.view(s, e.getAsJsonObject(), me));
            page.add("list", views);
            return page;
        });
    }

    static boolean empty(String v) { return v == null || v.isEmpty(); }

    static boolean inCity(JsonObject o, String city) { return empty(city) || str(o, "city").replace("市", "").equals(city.replace("市", "")); }

    // A banner's hasAuth follows the course it opens; the stand-in grants no other gated content.
    static JsonArray banners(BackendStub s, String place) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (!place.equals(str(b, "place"))) continue;
            JsonObject v = b.deepCopy();
            JsonObject course = "courseDetail".equals(str(b, "linkType")) ? s.find("courses", "courseId", str(b, "linkId")) : null;
            v.addProperty("hasAuth", course != null ? course.get("hasAuth").getAsInt() : GATED.contains(str(b, "linkType")) ? 0 : 1);
            list.add(v);
        }
        return list;
    }

    static JsonObject homeCourse(BackendStub s, JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("courseId", c.get("courseId"));
        o.add("title", c.get("courseName"));
        o.add("coverImg", c.get("coverImg"));
        o.addProperty("joinCount", CourseHandlers.of(s, "courseAttends", "courseId", c.get("courseId").getAsString()).size());
        o.add("courseLevel", c.get("levelName"));
        Set<String> parts = new LinkedHashSet<>();
        for (JsonObject a : CourseHandlers.courseActions(s, c.get("courseId").getAsString())) parts.add(a.get("bodypart").getAsString());
        o.addProperty("bodyPart", String.join(" ", parts));
        o.add("courseTime", c.get("courseTime"));
        o.add("hasAuth", c.get("hasAuth"));
        return o;
    }

    static JsonArray pushCourses(BackendStub s, JsonObject push) {
        JsonArray list = new JsonArray();
        for (JsonElement id : push.getAsJsonArray("courseIds")) {
            JsonObject c = s.find("courses", "courseId", id.getAsString());
            if (c != null) list.add(homeCourse(s, c));
        }
        return list;
    }

    // The three users with the largest summed cheats income.
    static JsonArray incomeRank(BackendStub s) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonElement e : s.table("cheatsIncomes"))
            sums.merge(str(e.getAsJsonObject(), "userId"), e.getAsJsonObject().get("amount").getAsDouble(), Double::sum);
        JsonArray list = new JsonArray();
        sums.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).limit(3).forEach(en -> {
            JsonObject u = s.find("users", "userId", en.getKey()), o = new JsonObject();
            o.addProperty("rank", list.size() + 1);
            o.addProperty("userId", Integer.parseInt(en.getKey()));
            o.add("userName", u.get("nickName"));
            o.add("avatar", u.get("avatar"));
            o.addProperty("amount", Math.round(en.getValue() * 100) / 100.0);
            list.add(o);
        });
        return list;
    }
}
