// Stand-in for the DuuGe app's backend: courses. The course home, categories, lists by category,
// search by keyword or teacher, course info with its items (read and bought marks per user), the
// items themselves (studying one records a reading), and the user's own courses by state.
package backend;

import backend.BackendServer.Order;
import backend.BackendServer.OrderItem;
import backend.BackendServer.Reading;
import backend.BackendServer.Req;
import backend.BackendServer.State;
import backend.BackendServer.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.BackendServer.array;
import static backend.BackendServer.fail;
import static backend.BackendServer.num;
import static backend.BackendServer.page;
import static backend.BackendServer.pub;
import static backend.BackendServer.str;

final class CourseApi {

    static void register(BackendServer s) {
        State st = s.state();
        s.route("courses/home", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("ageYearSelect", r.user.ageYearSelect);
            o.add("agemap", st.catalog.getAsJsonArray("ageMap").deepCopy());
            o.add("banners", HomeApi.banners(st, "courses/home"));
            o.add("frees", array(list(st, c -> num(c, "free") == 1)));
            o.add("hots", array(list(st, c -> num(c, "beTop") == 1)));
            o.add("types", types(st.courseTypes, "0"));
            return o;
        });
        s.route("courses/type/list/{}", r -> {
            if (!"0".equals(r.arg(0)) && !st.courseTypes.containsKey(r.arg(0))) throw fail("课程分类不存在");
            return typePage(st.courseTypes, r);
        });
        s.route("courses/list/{}/{}/{}", r -> page(list(st, c -> st.underAll(st.courseTypes, str(c, "typeCode"), r.args)), r));
        s.route("courses/search/0", r -> {
            String key = r.s("searchkey");
            return page(list(st, c -> key.isEmpty() || str(c, "name").contains(key) || str(c, "digest").contains(key)
                    || str(c, "labels").contains(key) || str(c, "teacher").contains(key) || str(c, "typeName").contains(key)), r);
        });
        s.route("courses/search", r -> {
            String teacher = r.need("teacherCode", "老师");
            return page(list(st, c -> str(c, "teacherCode").equals(teacher)), r);
        });
        s.route("courses/info/{}/get", r -> {
            JsonObject c = st.courses.get(r.arg(0));
            if (c == null) throw fail("课程不存在");
            JsonObject o = pub(c);
            boolean bought = orderedCourses(st, r.user, true).contains(r.arg(0));
            JsonArray items = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("items")) items.add(item(st, r.user, e.getAsJsonObject(), bought));
            o.add("items", items);
            return o;
        });
        s.route("courses/item/info/{}/get", r -> {
            JsonObject it = st.courseItems.get(r.arg(0));
            if (it == null) throw fail("课时不存在");
            JsonObject out = item(st, r.user, it, orderedCourses(st, r.user, true).contains(str(it, "cid")));
            if (num(out, "freeType") != 1 && num(out, "status") != 1) throw fail("购买课程后才能学习该课时");
            boolean first = num(out, "beRead") == 0;
            JsonObject course = st.courses.get(str(it, "cid"));
            HomeApi.addReading(st, r.user, str(course, "id"), str(it, "id"), minutes(str(it, "allTimes")),
                    System.currentTimeMillis(), first ? num(course, "vcoin") : 0);
            return out;
        });
        s.route("courses/readList/{}", r -> page(readList(st, r.user, state(r)), r));
    }

    private static int state(Req r) {
        try {
            return Integer.parseInt(r.arg(0));
        } catch (NumberFormatException e) {
            throw fail("课程状态不正确");
        }
    }

    static JsonArray types(Map<String, JsonObject> types, String parent) {
        JsonArray a = new JsonArray();
        for (JsonObject t : types.values()) if (str(t, "topCode").equals(parent)) a.add(t.deepCopy());
        return a;
    }

    /** The subtypes of the type in the request's path, paged by its pageNumber and pageSize. */
    static BackendServer.Page typePage(Map<String, JsonObject> types, Req r) {
        List<JsonElement> all = new ArrayList<>();
        types(types, r.arg(0)).forEach(all::add);
        return page(all, r);
    }

    private static List<JsonObject> list(State st, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : st.courses.values()) if (p.test(c)) l.add(withoutItems(c));
        return l;
    }

    /** A course as lists show it: {@link BackendServer#pub} without its items. */
    static JsonObject withoutItems(JsonObject c) {
        JsonObject o = pub(c);
        o.remove("items");
        return o;
    }

    /** Ids of the courses in the user's orders: paid (state 1..5) or waiting for payment (0). */
    static List<String> orderedCourses(State st, User u, boolean paid) {
        List<String> ids = new ArrayList<>();
        for (Order o : State.of(st.orders, u.id)) {
            if (paid ? o.state < 1 || o.state > 5 : o.state != 0) continue;
            for (OrderItem it : o.items) if (st.courses.containsKey(it.goodsId) && !ids.contains(it.goodsId)) ids.add(it.goodsId);
        }
        return ids;
    }

    private static JsonObject item(State st, User u, JsonObject it, boolean bought) {
        JsonObject o = it.deepCopy();
        boolean read = false;
        for (Reading rd : State.of(st.readings, u.id)) read |= rd.itemId.equals(str(it, "id"));
        o.addProperty("beRead", read ? 1 : 0);
        o.addProperty("status", bought ? 1 : 0);
        return o;
    }

    private static int minutes(String allTimes) {
        String[] p = allTimes.split(":");
        try {
            return p.length == 2 ? Integer.parseInt(p[0]) + (Integer.parseInt(p[1]) > 0 ? 1 : 0) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The user's courses: 1 studied, 2 waiting for payment, 0 all (studied, bought or waiting). */
    private static List<JsonObject> readList(State st, User u, int state) {
        if (state < 0 || state > 2) throw fail("课程状态不正确");
        Map<String, List<Reading>> studied = new LinkedHashMap<>();
        List<Reading> all = new ArrayList<>(State.of(st.readings, u.id));
        all.sort((a, b) -> Long.compare(b.time, a.time));
        for (Reading rd : all) if (!rd.itemId.isEmpty()) studied.computeIfAbsent(rd.goodsId, k -> new ArrayList<>()).add(rd);
        List<String> pending = orderedCourses(st, u, false), bought = orderedCourses(st, u, true);
        List<String> ids = new ArrayList<>();
        if (state != 2) ids.addAll(studied.keySet());
        if (state != 1) for (String id : pending) if (!ids.contains(id) && !bought.contains(id)) ids.add(id);
        if (state == 0) for (String id : bought) if (!ids.contains(id)) ids.add(id);
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject c = st.courses.get(id);
            JsonObject o = withoutItems(c);
            List<Reading> reads = studied.getOrDefault(id, new ArrayList<>());
            List<String> readItems = new ArrayList<>();
            for (Reading rd : reads) if (!readItems.contains(rd.itemId)) readItems.add(rd.itemId);
            int total = c.getAsJsonArray("items").size();
            int progress = total == 0 ? 0 : readItems.size() * 100 / total;
            o.addProperty("cid", id);
            o.addProperty("citemId", reads.isEmpty() ? "" : reads.get(0).itemId);
            o.addProperty("citemName", reads.isEmpty() ? "" : str(st.courseItems.get(reads.get(0).itemId), "name"));
            o.addProperty("total", total);
            o.addProperty("num", readItems.size());
            o.addProperty("progress", progress);
            o.addProperty("percent", progress);
            o.addProperty("viewTime", reads.isEmpty() ? 0 : reads.get(0).time);
            o.addProperty("shownName", bought.contains(id) ? "已购买" : pending.contains(id) ? "待支付" : "进行中");
            out.add(o);
        }
        return out;
    }

    private CourseApi() {}
}
