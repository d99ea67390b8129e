// Backend stand-in: the cookbook (types, goals, lists, recommendations, guides, detail) and the meal log.
package com.bm.bestrong.server;

import com.bm.bestrong.server.BackendStub.Refusal;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

class DietHandlers {
    static void register(final BackendStub s) {
        s.on("cookbook/findCookbookTypes", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : CircleHandlers.rows(s, "cookbookTypes", "parentId", "0")) {
                JsonObject v = t.deepCopy();
                JsonArray children = new JsonArray();
                for (JsonObject c : CircleHandlers.rows(s, "cookbookTypes", "parentId", t.get("typeId").getAsString())) {
                    JsonObject cv = c.deepCopy();
                    cv.addProperty("count", ofType(s, c.get("typeId").getAsString(), null, false).size());
                    children.add(cv);
                }
                v.add("children", children);
                v.addProperty("count", ofType(s, t.get("typeId").getAsString(), null, true).size());
                list.add(v);
            }
            return s.page(list, r);
        });
        s.on("cookbook/findCookbookShow", r -> s.page(CircleHandlers.select(s.table("cookbookTypes"), t -> t.get("parentId").getAsInt() == 0), r));
        s.on("cookbook/findGoal", r -> s.page(s.table("cookbookGoals"), r));
        // A parent type (isParentId 1) lists the recipes of its child types too.
        s.on("cookbook/findListByTypeId", r -> s.page(ofType(s, r.need("typeId"), r.p("goalId"), r.i("isParentId", 0) == 1), r));
        s.on("cookbook/findListByPushId", r -> {
            String push = r.need("pushId"), goal = r.p("goalId");
            return s.page(CircleHandlers.select(s.table("cookbooks"), c -> c.has("pushId") && c.get("pushId").getAsString().equals(push)
                    && (goal == null || goal.isEmpty() || c.get("goalId").getAsString().equals(goal))), r);
        });
        s.on("cookbook/findPushList", r -> s.page(s.table("cookbookPushes"), r));
        s.on("cookbook/findListByRecommendId", r -> {
            String id = r.need("recommendId");
            return s.page(CircleHandlers.select(s.table("cookbooks"), c -> c.has("recommendId") && c.get("recommendId").getAsString().equals(id)), r);
        });
        s.on("cookbook/findRecommendCookbook", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject rec : CircleHandlers.rows(s, "cookbookRecommends", null, null)) {
                JsonObject v = rec.deepCopy(), c = s.find("cookbooks", "cookbookId", rec.get("cookbookId").getAsString());
                v.add("cookname", c.get("cookname"));
                v.add("coverImg", c.get("coverImg"));
                list.add(v);
            }
            return s.page(list, r);
        });
        s.on("cookbook/banner", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject rec : CircleHandlers.rows(s, "cookbookRecommends", null, null)) {
                JsonObject b = new JsonObject();
                b.add("title", rec.get("recommendName"));
                b.add("img", s.find("cookbooks", "cookbookId", rec.get("cookbookId").getAsString()).get("coverImg"));
                b.add("content", rec.get("recommendId"));
                b.addProperty("linkType", "cookbookIndex");
                list.add(b);
            }
            return s.page(list, r);
        });
        // The suggested dishes for a logged-in user: every recipe, lightest first.
        s.on("cookbook/getFoodGuides", r -> {
            r.user();
            JsonArray rel = new JsonArray();
            List<JsonObject> all = CircleHandlers.rows(s, "cookbooks", null, null);
            all.sort((a, b) -> a.get("energy").getAsInt() - b.get("energy").getAsInt());
            for (JsonObject c : all) {
                JsonObject v = new JsonObject();
                v.add("detailId", c.get("cookbookId"));
                v.add("cookname", c.get("cookname"));
                v.add("coverImg", c.get("coverImg"));
                v.addProperty("energy", c.get("energy").getAsString());
                rel.add(v);
            }
            JsonObject detail = new JsonObject(), plan = new JsonObject();
            detail.add("relList", rel);
            JsonArray details = new JsonArray();
            details.add(detail);
            plan.add("configCbPlanDetailList", details);
            return plan;
        });
        s.on("foodRecond/selectFoodRecondTypeList", r -> s.page(s.table("foodRecondTypes"), r));
        s.on("foodRecond/selectFoodType", r -> {
            String k = r.p("foodName") == null ? "" : r.p("foodName");
            return s.page(CircleHandlers.select(s.table("foodTypes"), t -> t.get("foodTypeName").getAsString().contains(k)), r);
        });
        s.on("foodRecond/selectFoodList", r -> {
            String k = r.p("foodName") == null ? "" : r.p("foodName"), type = r.p("foodTypeId");
            return s.page(CircleHandlers.select(s.table("foods"), f -> f.get("foodName").getAsString().contains(k)
                    && (type == null || type.isEmpty() || f.get("foodTypeId").getAsString().equals(type))), r);
        });
        s.on("foodRecond/selectFoodRecondByDateAndRecondTypeId", r -> meal(s, r.user(), r.need("searchDate"), r.need("foodRecondTypeId")));
        s.on("foodRecond/selectFoodRecondTypeListByUserIdAndDate", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonObject t : CircleHandlers.rows(s, "foodRecondTypes", null, null))
                list.add(meal(s, u, r.need("searchDate"), t.get("foodRecondTypeId").getAsString()));
            return s.page(list, r);
        });
        // The meal's foods are replaced by the posted list [{foodId, foodNum (grams)}].
        s.on("foodRecond/updateFoodRecond", r -> {
            JsonObject rec = s.find("foodReconds", "foodRecondId", r.need("foodRecondId"));
            if (rec == null || !rec.get("userId").getAsString().equals(r.user().get("userId").getAsString())) throw new Refusal("记录不存在");
            if (!r.need("foodRecondTime").matches("([01]\\d|2[0-3]):[0-5]\\d")) throw new Refusal("时间格式不正确");
            JsonArray details = new JsonArray();
            for (JsonElement e : new com.google.gson.JsonParser().parse(r.need("detailJSON")).getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                if (s.find("foods", "foodId", d.get("foodId").getAsString()) == null) throw new Refusal("食物不存在");
                if (!d.get("foodNum").getAsString().matches("[1-9]\\d{0,3}")) throw new Refusal("食物重量不正确");
                JsonObject row = new JsonObject();
                row.addProperty("foodId", d.get("foodId").getAsLong());
                row.addProperty("foodNum", d.get("foodNum").getAsInt());
                details.add(row);
            }
            rec.addProperty("foodRecondTime", r.p("foodRecondTime"));
            rec.add("details", details);
            return null;
        });
        // The range "22:30-07:00" as the sleep time picker writes it.
        s.on("sleepRecond/updateSleepRecond", r -> {
            JsonObject rec = s.find("sleepReconds", "sleepRecondId", r.need("sleepRecondId"));
            if (rec == null || !rec.get("userId").getAsString().equals(r.user().get("userId").getAsString())) throw new Refusal("记录不存在");
            String hm = "([01]\\d|2[0-3]):[0-5]\\d";
            if (!r.need("sleepRecondTime").matches(hm + "-" + hm)) throw new Refusal("睡眠时间格式不正确");
            rec.addProperty("sleepRecondTime", r.p("sleepRecondTime"));
            return null;
        });
        s.on("cookbook/findById", r -> {
            JsonObject c = s.find("cookbooks", "cookbookId", r.need("dateId"));
            if (c == null) throw new Refusal("菜谱不存在");
            JsonObject v = c.deepCopy();
            JsonArray parts = new JsonArray();
            int i = 0;
            for (JsonElement e : c.getAsJsonArray("ingredients")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("id", ++i);
                p.addProperty("sort", i);
                p.add("cookbookId", c.get("cookbookId"));
                parts.add(p);
            }
            v.add("cookbookIngredientsList", parts);
            return v;
        });
    }

    // A meal's share of the day's energy: 30 kcal per kg of body weight (60 kg without body data), the share
    // taken from the meal type; the suggestion runs from 80% to all of it.
    static JsonObject meal(BackendStub s, JsonObject u, String date, String typeId) {
        JsonObject type = s.find("foodRecondTypes", "foodRecondTypeId", typeId);
        if (type == null) throw new Refusal("餐次不存在");
        JsonObject rec = null;
        for (JsonObject o : CircleHandlers.rows(s, "foodReconds", "userId", u.get("userId").getAsString()))
            if (o.get("foodRecondDate").getAsString().equals(date) && o.get("foodRecondTypeId").getAsString().equals(typeId)) rec = o;
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("foodRecondId", s.nextId("foodReconds", "foodRecondId"));
            rec.add("userId", u.get("userId"));
            rec.addProperty("foodRecondDate", date);
            rec.add("foodRecondTypeId", type.get("foodRecondTypeId"));
            rec.add("foodRecondTime", type.get("defaultTime"));
            rec.add("details", new JsonArray());
            s.table("foodReconds").add(rec);
        }
        JsonObject body = s.find("bodydata", "userId", u.get("userId").getAsString());
        double weight = body != null && body.has("weight") ? body.get("weight").getAsDouble() : 60;
        double share = Math.round(weight * 30 * type.get("share").getAsInt() / 100.0);
        JsonObject v = rec.deepCopy();
        JsonArray list = new JsonArray();
        double total = 0;
        StringBuilder names = new StringBuilder();
        for (JsonElement e : rec.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject(), f = s.find("foods", "foodId", d.get("foodId").getAsString());
            JsonObject row = new JsonObject();
            row.add("foodId", f.get("foodId"));
            row.add("foodName", f.get("foodName"));
            row.add("foodNum", d.get("foodNum"));
            row.addProperty("foodParam", f.get("foodParam").getAsDouble() * d.get("foodNum").getAsInt() / 100);
            total += row.get("foodParam").getAsDouble();
            names.append(names.length() == 0 ? "" : "、").append(f.get("foodName").getAsString());
            list.add(row);
        }
        v.remove("details");
        v.add("foodRecondDetailList", list);
        v.addProperty("foodRecondDetailStr", names.toString());
        v.addProperty("foodTotal", Math.round(total));
        v.add("foodRecondTypeName", type.get("foodRecondTypeName"));
        v.add("foodRecondTypeImg", type.get("foodRecondTypeImg"));
        v.addProperty("minSuggestCal", Math.round(share * 0.8));
        v.addProperty("maxSuggestCal", share);
        return v;
    }

    /** The day's meals, the energy eaten and the sleep record, for the day's summary. */
    static void day(BackendStub s, JsonObject o, long userId, String date) {
        JsonObject u = s.find("users", "userId", String.valueOf(userId));
        JsonArray meals = new JsonArray();
        double eaten = 0;
        for (JsonObject t : CircleHandlers.rows(s, "foodRecondTypes", null, null)) {
            JsonObject m = meal(s, u, date, t.get("foodRecondTypeId").getAsString());
            eaten += m.get("foodTotal").getAsDouble();
            meals.add(m);
        }
        o.add("foodRecondList", meals);
        o.addProperty("totalEatK", eaten);
        o.add("sleepRecond", sleep(s, userId, date));
    }

    /** The user's sleep record of the day, made empty on first sight. */
    static JsonObject sleep(BackendStub s, long userId, String date) {
        for (JsonObject o : CircleHandlers.rows(s, "sleepReconds", "userId", String.valueOf(userId)))
            if (o.get("sleepRecondDate").getAsString().equals(date)) return o;
        JsonObject o = new JsonObject();
        o.addProperty("sleepRecondId", s.nextId("sleepReconds", "sleepRecondId"));
        o.addProperty("userId", userId);
        o.addProperty("sleepRecondDate", date);
        o.addProperty("sleepRecondTime", "");
        s.table("sleepReconds").add(o);
        return o;
    }

    static JsonArray ofType(BackendStub s, String typeId, String goalId, boolean withChildren) {
        return CircleHandlers.select(s.table("cookbooks"), c -> {
            JsonObject t = s.find("cookbookTypes", "typeId", c.get("typeId").getAsString());
            boolean type = c.get("typeId").getAsString().equals(typeId) || withChildren && t != null && t.get("parentId").getAsString().equals(typeId);
            return type && (goalId == null || goalId.isEmpty() || c.get("goalId").getAsString().equals(goalId));
        });
    }
}
