// Backend stand-in: the UserApi endpoints (pages, profile, notices, chat token, training calendar, OSS STS token).
package com.bm.bestrong.server;

import com.bm.bestrong.server.BackendStub.Refusal;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Answers the user endpoints from the backend's tables. These return a page's content by type,
 * another user's name and avatar, and a chat token that is made once and kept on the user row.
 * They also count unread notices and list the training days up to a date, where ties for the main
 * body part go to the name that sorts first. Last come temporary storage keys that expire an hour
 * after the call.
 */
class UserHandlers {
    static void register(final BackendStub s) {
        s.on("brochure/findByType", r -> {
            JsonObject b = s.find("brochures", "type", r.need("type"));
            if (b == null) throw new Refusal("页面不存在");
            return b.get("content").getAsString();
        });
        s.on("profile/findAvatarAndNickNameById", r -> {
            JsonObject u = s.find("users", "userId", r.need("userId"));
            if (u == null) throw new Refusal("用户不存在");
            JsonObject v = new JsonObject();
            v.add("userId", u.get("userId"));
            v.add("nickName", u.get("nickName"));
            v.add("avatar", u.get("avatar"));
            return v;
        });
        s.on("rongCloud/getToken", r -> {
            JsonObject u = r.user();
            if (!u.has("rongToken")) u.addProperty("rongToken", UUID.randomUUID().toString());
            return u.get("rongToken").getAsString();
        });
        s.on("notice/countNotice", r -> {
            long me = r.user().get("userId").getAsLong();
            int n = 0;
            for (JsonElement e : s.table("notices")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("userId").getAsLong() == me && o.get("readFlag").getAsInt() == 0) n++;
            }
            return n;
        });
        // The user's training days up to searchDate, each with the body part trained longest that day.
        s.on("trainRecond/getTimeList", r -> {
            long me = r.user().get("userId").getAsLong();
            String until = r.need("searchDate");
            Map<String, Map<String, Integer>> days = new TreeMap<>();
            int total = 0;
            for (JsonElement e : s.table("trainRecords")) {
                JsonObject o = e.getAsJsonObject();
                String date = o.get("date").getAsString();
                if (o.get("userId").getAsLong() != me || date.compareTo(until) > 0) continue;
                int min = o.get("minutes").getAsInt();
                total += min;
                days.computeIfAbsent(date, k -> new TreeMap<>()).merge(o.get("bodypart").getAsString(), min, Integer::sum);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Map<String, Integer>> d : days.entrySet()) {
                String main = null;
                for (Map.Entry<String, Integer> p : d.getValue().entrySet())
                    if (main == null || p.getValue() > d.getValue().get(main)) main = p.getKey();
                JsonObject c = new JsonObject();
                c.addProperty("dateStr", d.getKey());
                c.addProperty("mainBodypart", main);
                list.add(c);
            }
            JsonObject t = new JsonObject();
            t.addProperty("totalTime", total);
            t.addProperty("totalTrainDay", days.size());
            t.addProperty("timePerDay", days.isEmpty() ? 0 : total / days.size());
            t.add("trainBodyPartGroupList", list);
            return t;
        });
        // Fresh temporary keys per request; the storage of this stand-in does not check signatures.
        s.on("oss/getStsToken", r -> {
            r.user();
            JsonObject t = new JsonObject();
            t.addProperty("accessKeyId", "STS." + s.randomDigits(16));
            t.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            t.addProperty("securityToken", UUID.randomUUID().toString());
            t.addProperty("expiration", java.time.Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            return t;
        });
    }
}
