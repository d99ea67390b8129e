// Backend stand-in: the CourseApi endpoints of courses (lists, detail, join, abandon, finish) and of the action library.
package com.bm.bestrong.server;

import com.bm.bestrong.server.BackendStub.Refusal;
import com.bm.bestrong.server.BackendStub.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class CourseHandlers {

    static List<String> ids(String csv) {
        return csv == null || csv.isEmpty() || "-1".equals(csv) ? null : Arrays.asList(csv.split(","));
    }

    static JsonObject course(BackendStub s, String id) {
        JsonObject c = s.find("courses", "courseId", id);
        if (c == null) throw new Refusal("课程不存在");
        return c;
    }

    static JsonArray of(BackendStub s, String table, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    static JsonObject attend(BackendStub s, String courseId, JsonObject u) {
        for (JsonElement e : of(s, "courseAttends", "courseId", courseId))
            if (e.getAsJsonObject().get("userId").equals(u.get("userId"))) return e.getAsJsonObject();
        return null;
    }

    // The actions a course's videos show.
    static List<JsonObject> courseActions(BackendStub s, String courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement m : of(s, "courseMotions", "courseId", courseId))
            for (JsonElement v : m.getAsJsonObject().getAsJsonArray("courseMotionVideoList")) {
                JsonObject a = s.find("actions", "motionId", v.getAsJsonObject().get("motionId").getAsString());
                if (a != null) out.add(a);
            }
        return out;
    }

    // Body part ids of a course: those of the actions its videos show.
    static boolean hasBodypart(BackendStub s, String courseId, List<String> parts) {
        for (JsonObject a : courseActions(s, courseId)) if (parts.contains(a.get("bodypartId").getAsString())) return true;
        return false;
    }

    static JsonObject summary(BackendStub s, JsonObject c) {
        JsonObject v = c.deepCopy();
        String id = c.get("courseId").getAsString();
        v.addProperty("joinCount", of(s, "courseAttends", "courseId", id).size());
        v.addProperty("finishCount", String.valueOf(of(s, "courseFinishes", "courseId", id).size()));
        return v;
    }

    static JsonObject person(JsonObject u) {
        JsonObject p = new JsonObject();
        for (String f : new String[]{"userId", "nickName", "avatar", "isCoach", "sex"}) if (u.has(f)) p.add(f, u.get(f));
        return p;
    }

    static JsonObject motionCoach(BackendStub s, long motionId) {
        for (JsonElement e : s.table("motionCoaches"))
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("motionIds")) if (m.getAsLong() == motionId) return e.getAsJsonObject();
        return null;
    }

    static JsonArray actions(BackendStub s, JsonArray motionIds, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonElement m : motionIds) {
            JsonObject a = s.find("actions", "motionId", m.getAsString());
            if (a != null && (keyword == null || keyword.isEmpty() || a.get("motionName").getAsString().contains(keyword))) out.add(a);
        }
        return out;
    }

    static JsonObject collection(BackendStub s, JsonObject u, String type, String relId) {
        for (JsonElement e : s.table("collections")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").equals(u.get("userId")) && o.get("collectionType").getAsString().equals(type)
                    && o.get("relId").getAsString().equals(relId)) return o;
        }
        return null;
    }

    static void register(final BackendStub s) {
        // The course videos lie in the private video bucket, as many bytes as each video's videoSize.
        for (JsonElement m : s.table("courseMotions"))
            for (JsonElement e : m.getAsJsonObject().getAsJsonArray("courseMotionVideoList")) {
                JsonObject v = e.getAsJsonObject();
                byte[] bytes = new byte[v.get("videoSize").getAsInt()];
                s.random.nextBytes(bytes);
                s.objects.put("/xqyd-video/" + v.get("videoUrl").getAsString(), bytes);
                s.objectTypes.put("/xqyd-video/" + v.get("videoUrl").getAsString(), "video/mp4");
            }

        s.on("course/findCourseSearchList", r -> {
            JsonObject keys = new JsonObject();
            keys.add("courseLevelList", s.table("courseLevels"));
            keys.add("bodypartList", s.table("bodyparts"));
            return keys;
        });
        s.on("course/findCourseLevelList", r -> {
            JsonObject levels = new JsonObject();
            levels.add("list", s.table("courseLevels"));
            return levels;
        });
        s.on("course/findCourseList", r -> {
            JsonObject u = s.find("users", "token", r.p("token"));
            boolean mine = "1".equals(r.p("isAttend"));
            if (mine && u == null) throw new Refusal(2, "请先登录");
            List<String> levels = ids(r.p("courseLevelIds")), parts = ids(r.p("bodypartIds"));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("courses")) {
                JsonObject c = e.getAsJsonObject();
                String id = c.get("courseId").getAsString(), type = r.p("courseTypeId");
                if (type != null && !type.isEmpty() && !type.equals(c.get("courseTypeId").getAsString())) continue;
                if (levels != null && !levels.contains(c.get("courseLevelId").getAsString())) continue;
                if (parts != null && !hasBodypart(s, id, parts)) continue;
                if (mine && attend(s, id, u) == null) continue;
                out.add(summary(s, c));
            }
            return s.page(out, r);
        });
        s.on("course/findCourseDetail", r -> {
            JsonObject c = course(s, r.need("courseId")), u = s.find("users", "token", r.p("token"));
            JsonObject v = summary(s, c);
            JsonArray users = new JsonArray();
            for (JsonElement e : of(s, "courseAttends", "courseId", r.p("courseId")))
                users.add(person(s.find("users", "userId", e.getAsJsonObject().get("userId").getAsString())));
            v.add("users", users);
            v.add("courseMotionList", of(s, "courseMotions", "courseId", r.p("courseId")));
            v.addProperty("isAttend", u != null && attend(s, r.p("courseId"), u) != null ? "1" : "0");
            int times = 0;
            for (JsonElement e : of(s, "courseFinishes", "courseId", r.p("courseId")))
                if (u != null && e.getAsJsonObject().get("userId").equals(u.get("userId"))) times++;
            v.addProperty("finishTimes", String.valueOf(times));
            return v;
        });
        s.on("course/attendCourse", r -> {
            JsonObject u = r.user();
            course(s, r.need("courseId"));
            if (attend(s, r.p("courseId"), u) == null) {
                JsonObject a = new JsonObject();
                a.addProperty("courseId", Long.parseLong(r.p("courseId")));
                a.add("userId", u.get("userId"));
                s.table("courseAttends").add(a);
            }
            return null;
        });
        s.on("course/abandonCourse", r -> {
            JsonObject u = r.user(), a = attend(s, r.need("courseId"), u);
            if (a == null) throw new Refusal("您还没有参加该课程");
            s.table("courseAttends").remove(a);
            return null;
        });
        s.on("course/findStartTrainList", r -> {
            course(s, r.need("courseId"));
            JsonArray out = new JsonArray();
            for (JsonElement e : of(s, "courseAttends", "courseId", r.p("courseId")))
                out.add(person(s.find("users", "userId", e.getAsJsonObject().get("userId").getAsString())));
            return s.page(out, r);
        });
        s.on("course/findFinishTrainList", r -> {
            JsonObject c = course(s, r.need("courseId")), me = s.find("users", "token", r.p("token"));
            JsonArray out = new JsonArray();
            for (JsonElement e : of(s, "courseFinishes", "courseId", r.p("courseId"))) {
                JsonObject f = e.getAsJsonObject(), u = s.find("users", "userId", f.get("userId").getAsString());
                JsonObject circle = person(u);
                circle.addProperty("circleId", f.get("finishId").getAsString());
                circle.addProperty("content", "完成了课程《" + c.get("courseName").getAsString() + "》");
                circle.add("createTm", f.get("createTm"));
                boolean follows = false;
                for (JsonElement x : s.table("follows"))
                    follows |= me != null && x.getAsJsonObject().get("userId").equals(me.get("userId")) && x.getAsJsonObject().get("followId").equals(u.get("userId"));
                circle.addProperty("isFollow", follows);
                JsonObject item = new JsonObject();
                item.add("level", f.get("level"));
                item.add("circle", circle);
                out.add(item);
            }
            return s.page(out, r);
        });
        s.on("course/finishCourse", r -> {
            JsonObject u = r.user(), c = course(s, r.need("courseId"));
            if (attend(s, r.p("courseId"), u) == null) throw new Refusal("您还没有参加该课程");
            int level = r.i("level", -1);
            if (level < 0 || level > 2) throw new Refusal("请选择训练感受");
            JsonObject f = new JsonObject();
            long id = s.nextId("courseFinishes", "finishId");
            f.addProperty("finishId", id);
            f.add("courseId", c.get("courseId"));
            f.add("userId", u.get("userId"));
            f.addProperty("level", level);
            f.addProperty("time", r.p("time"));
            f.addProperty("motionNum", r.p("motionNum"));
            f.addProperty("consumeEnergy", r.p("consumeEnergy"));
            f.addProperty("createTm", BackendStub.now());
            s.table("courseFinishes").add(f);
            return String.valueOf(id);
        });
        s.on("advertise/getVideoAdvertise", r -> s.table("videoAdvertises").size() == 0 ? null : s.table("videoAdvertises").get(0));

        s.on("motion/banner", r -> s.page(s.table("motionBanners"), r));
        s.on("motion/findMotionCoach", r -> {
            JsonObject list = new JsonObject();
            JsonArray coaches = new JsonArray();
            for (JsonElement e : s.table("motionCoaches")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.remove("motionIds");
                coaches.add(c);
            }
            list.add("list", coaches);
            return list;
        });
        s.on("motion/findMotionList", r -> {
            JsonObject c = s.find("motionCoaches", "coachId", r.need("coachId"));
            if (c == null) throw new Refusal("教练不存在");
            return s.page(actions(s, c.getAsJsonArray("motionIds"), null), r);
        });
        s.on("course/findMotionLibraryList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("motionLibraries")) {
                JsonObject l = e.getAsJsonObject(), v = new JsonObject();
                JsonArray found = actions(s, l.getAsJsonArray("motionIds"), r.p("keyword"));
                if (found.size() == 0) continue;
                v.add("motionLibraryId", l.get("motionLibraryId"));
                v.add("motionLibraryName", l.get("motionLibraryName"));
                v.addProperty("motionCount", found.size());
                out.add(v);
            }
            return s.page(out, r);
        });
        s.on("course/findMotionList", r -> {
            JsonArray ids = new JsonArray();
            for (JsonElement e : s.table("motionLibraries"))
                if (r.p("motionLibraryId") == null || r.p("motionLibraryId").equals(e.getAsJsonObject().get("motionLibraryId").getAsString()))
                    ids.addAll(e.getAsJsonObject().getAsJsonArray("motionIds"));
            return s.page(actions(s, ids, r.p("keyword")), r);
        });
        s.on("course/findMotionDetail", r -> {
            JsonObject a = s.find("actions", "motionId", r.need("motionId")), u = s.find("users", "token", r.p("token"));
            if (a == null) throw new Refusal("动作不存在");
            JsonObject v = a.deepCopy(), rel = new JsonObject(), coach = motionCoach(s, a.get("motionId").getAsLong());
            v.addProperty("isCollection", u != null && collection(s, u, "1", r.p("motionId")) != null ? 1 : 0);
            // Place among the coach's actions; -1 where there is none before or after.
            JsonArray list = coach == null ? new JsonArray() : actions(s, coach.getAsJsonArray("motionIds"), null);
            int at = 0;
            while (at < list.size() && !list.get(at).equals(a)) at++;
            if (at == list.size()) at = 0;
            rel.addProperty("sort", at + 1);
            rel.addProperty("totalNum", Math.max(1, list.size()));
            rel.addProperty("lastId", at > 0 ? list.get(at - 1).getAsJsonObject().get("motionId").getAsLong() : -1L);
            rel.addProperty("lastName", at > 0 ? list.get(at - 1).getAsJsonObject().get("motionName").getAsString() : "");
            rel.addProperty("nextId", at + 1 < list.size() ? list.get(at + 1).getAsJsonObject().get("motionId").getAsLong() : -1L);
            rel.addProperty("nextName", at + 1 < list.size() ? list.get(at + 1).getAsJsonObject().get("motionName").getAsString() : "");
            v.add("motionRel", rel);
            return v;
        });
        s.on("collection/addCollection", r -> {
            JsonObject u = r.user();
            String type = r.need("collectionType"), relId = r.need("relId");
            if (collection(s, u, type, relId) != null) throw new Refusal("已经收藏过了");
            JsonObject c = new JsonObject();
            c.add("userId", u.get("userId"));
            c.addProperty("collectionType", Integer.parseInt(type));
            c.addProperty("relId", Long.parseLong(relId));
            c.addProperty("createTm", BackendStub.now());
            s.table("collections").add(c);
            return null;
        });
        s.on("collection/cancelCollection", r -> {
            JsonObject c = collection(s, r.user(), r.need("collectionType"), r.need("relId"));
            if (c == null) throw new Refusal("还没有收藏");
            s.table("collections").remove(c);
            return null;
        });
    }
}
