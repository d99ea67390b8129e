// Backend stand-in: industry news (types, lists by type, detail with the reader's collect state).
package com.bm.bestrong.server;

import com.bm.bestrong.server.BackendStub.Refusal;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

class NewsHandlers {
    static void register(final BackendStub s) {
        s.on("news/findTypes", r -> {
            Set<String> names = new LinkedHashSet<>();
            for (JsonElement e : s.table("news")) names.add(e.getAsJsonObject().get("typeName").getAsString());
            JsonArray list = new JsonArray();
            for (String n : names) {
                JsonObject t = new JsonObject();
                t.addProperty("typeName", n);
                list.add(t);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });
        s.on("news/findByType", r -> {
            JsonObject me = CircleHandlers.me(s, r);
            JsonArray list = new JsonArray();
            for (JsonObject n : CircleHandlers.rows(s, "news", "typeName", r.need("typeName"))) list.add(view(s, n, me));
            return s.page(list, r);
        });
        // The older home page's course list: most joined first.
        s.on("course/findByJoinCount", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("courses")) list.add(TabsHandlers.homeCourse(s, e.getAsJsonObject()));
            CircleHandlers.sort(list, c -> c.get("joinCount").getAsInt());
            return s.page(list, r);
        });
        // Each reading counts once more.
        s.on("news/findById", r -> {
            JsonObject n = s.find("news", "newsId", r.need("dateId"));
            if (n == null) throw new Refusal("资讯不存在");
            n.addProperty("readCount", n.get("readCount").getAsInt() + 1);
            return view(s, n, CircleHandlers.me(s, r));
        });
    }

    static JsonObject view(BackendStub s, JsonObject n, JsonObject me) {
        JsonObject v = n.deepCopy();
        int count = 0;
        boolean mine = false;
        for (JsonElement e : s.table("collections")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("collectionType").getAsInt() != 2 || !c.get("relId").getAsString().equals(n.get("newsId").getAsString())) continue;
            count++;
            mine |= me != null && c.get("userId").getAsString().equals(me.get("userId").getAsString());
        }
        v.addProperty("collectCount", count);
        v.addProperty("collected", mine);
        if (!v.has("coverImg")) v.add("coverImg", n.get("smallImg"));
        return v;
    }
}
