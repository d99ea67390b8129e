// Backend stand-in: the SearchApi endpoints (hot words, the all-in-one search and the per-kind result pages).
package com.bm.bestrong.server;

import com.bm.bestrong.server.BackendStub.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class SearchHandlers {
    /** Rows of the table whose named text fields contain the keyword (case-insensitive). */
    static JsonArray match(BackendStub s, String table, String keyword, String... fields) {
        JsonArray out = new JsonArray();
        String k = keyword.toLowerCase();
        for (JsonElement e : s.table(table)) {
            JsonObject o = e.getAsJsonObject();
            for (String f : fields) {
                if (o.has(f) && !o.get(f).isJsonNull() && o.get(f).getAsString().toLowerCase().contains(k)) {
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }

    static JsonArray users(BackendStub s, String k) {
        JsonArray out = new JsonArray();
        for (JsonElement e : match(s, "users", k, "nickName")) out.add(AccountHandlers.view(e.getAsJsonObject()));
        return out;
    }

    static JsonArray topics(BackendStub s, String k) {
        JsonArray out = new JsonArray();
        for (JsonElement e : match(s, "topics", k, "topicName", "topic")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            if (!t.has("topic")) t.add("topic", t.get("topicName"));
            out.add(t);
        }
        return out;
    }

    // Waiting appointments whose title or place holds the keyword, as the appointment list answers them.
    static JsonArray appoints(BackendStub s, BackendStub.Req r, String k) {
        JsonArray out = new JsonArray();
        String me = AppointDetailHandlers.uid(r);
        for (JsonElement e : match(s, "dates", k, "dateTitle", "location"))
            if ("waiting".equals(BackendStub.str(e.getAsJsonObject(), "status"))) out.add(AppointDetailHandlers.detail(e.getAsJsonObject(), me));
        return out;
    }

    static JsonArray first(JsonArray a, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(n, a.size()); i++) out.add(a.get(i));
        return out;
    }

    // Each search counts its keyword; the hot words are the most searched first.
    static void count(BackendStub s, String k) {
        JsonObject w = s.find("hotWords", "word", k);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("word", k);
            w.addProperty("count", 0);
            s.table("hotWords").add(w);
        }
        w.addProperty("count", w.get("count").getAsInt() + 1);
    }

    static void register(final BackendStub s) {
        s.on("search/getHotWord", r -> {
            List<JsonObject> words = new ArrayList<>();
            for (JsonElement e : s.table("hotWords")) words.add(e.getAsJsonObject());
            words.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject w : words) list.add(w.get("word"));
            return s.page(list, r);
        });
        s.on("search/searchV2", r -> {
            String k = r.need("keyword");
            count(s, k);
            JsonObject d = new JsonObject();
            d.add("courseList", first(match(s, "courses", k, "courseName", "courseDesc"), 3));
            d.add("dateList", first(appoints(s, r, k), 3));
            d.add("userList", first(users(s, k), 3));
            d.add("topicList", first(topics(s, k), 3));
            d.add("newsList", first(match(s, "news", k, "newsTitle"), 3));
            d.add("cookbookList", first(match(s, "cookbooks", k, "cookname"), 3));
            return d;
        });
        s.on("search/searchCourse", r -> s.page(match(s, "courses", r.need("keyword"), "courseName", "courseDesc"), r));
        s.on("search/searchDate", r -> s.page(appoints(s, r, r.need("keyword")), r));
        s.on("search/searchUser", r -> s.page(users(s, r.need("keyword")), r));
        s.on("search/searchTopic", r -> s.page(topics(s, r.need("keyword")), r));
        s.on("search/searchNews", r -> s.page(match(s, "news", r.need("keyword"), "newsTitle"), r));
        s.on("search/searchCookbook", r -> s.page(match(s, "cookbooks", r.need("keyword"), "cookname"), r));
    }
}
