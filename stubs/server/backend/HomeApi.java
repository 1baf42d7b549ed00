// Stand-in for the DuuGe app's backend: the home tab. Base info, banners, info pages, the user's
// reading records (books reported by the device, course items studied in the app), the pictures
// ("productions") uploaded per book, and the monthly growth report computed from the user's own
// reading records, pictures and orders.
package backend;

import backend.BackendServer.MindMap;
import backend.BackendServer.Order;
import backend.BackendServer.OrderItem;
import backend.BackendServer.Reading;
import backend.BackendServer.State;
import backend.BackendServer.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.num;
import static backend.BackendServer.pub;
import static backend.BackendServer.str;

final class HomeApi {

    static void register(BackendServer s) {
        State st = s.state();
        s.route("home/base/info", r -> {
            JsonObject o = st.catalog.getAsJsonObject("homeBaseInfo").deepCopy();
            int free = 0;
            for (JsonObject c : st.courses.values()) if (num(c, "free") == 1) free++;
            o.addProperty("OnCourseCountStr", String.format(str(o, "OnCourseCountStr"), free));
            return o;
        });
        s.route("banner/banners/{}/{}", r -> banners(st, r.arg(0) + "/" + r.arg(1)));
        s.route("base/info/{}/get", r -> {
            JsonElement url = st.catalog.getAsJsonObject("baseInfo").get(r.arg(0));
            if (url == null) throw fail("页面不存在");
            JsonObject inner = new JsonObject();
            inner.addProperty("result", 0);
            inner.addProperty("msg", "success");
            inner.add("data", url);
            return BackendServer.GSON.toJson(inner);
        });
        s.route("home/bookread/list", r -> readRecords(st, r.user));
        s.route("mm/info/{}/get", r -> {
            JsonObject book = st.goods.get(r.arg(0));
            JsonObject o = new JsonObject();
            List<MindMap> mine = new ArrayList<>();
            for (MindMap m : State.of(st.pictures, r.user.id)) if (m.bookId.equals(r.arg(0))) mine.add(m);
            mine.sort(Comparator.comparingLong((MindMap m) -> m.created).reversed());
            o.add("mms", BackendServer.GSON.toJsonTree(mine));
            if (book != null) {
                MindMap p = new MindMap();
                p.id = "pm-" + str(book, "id");
                p.name = str(book, "name") + " 心智图";
                p.img = st.img("mm-" + str(book, "id"));
                p.userName = "嘟嘟专家";
                p.beProfessional = 1;
                p.isExpert = true;
                p.created = p.createTimeDT = book.get("createTime").getAsLong();
                o.add("professional", BackendServer.GSON.toJsonTree(p));
            }
            o.addProperty("title", book != null ? str(book, "name") : "我的作品");
            o.addProperty("previousNum", 0);
            o.addProperty("nextNum", 0);
            return o;
        });
        s.route("mm/img/{}/update", r -> {
            JsonObject book = st.goods.get(r.arg(0));
            if (book == null) throw fail("绘本不存在");
            MindMap m = new MindMap();
            m.id = st.nextId("mm");
            m.uid = r.user.id;
            m.bookId = r.arg(0);
            m.name = str(book, "name");
            m.img = st.storeImage(r.need("img", "图片"), "图片");
            m.userName = r.user.nickname;
            m.created = m.createTimeDT = System.currentTimeMillis();
            m.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(m.created));
            State.of(st.pictures, r.user.id).add(m);
            return m.img;
        });
        s.route("report/m/{}", r -> report(st, r.user, r.arg(0)));
    }

    static JsonArray banners(State st, String key) {
        JsonElement list = st.catalog.getAsJsonObject("banners").get(key);
        return list == null ? new JsonArray() : list.getAsJsonArray().deepCopy();
    }

    /** Records a reading and credits its coins to the user. */
    static Reading addReading(State st, User u, String goodsId, String itemId, int minutes, long time, int coins) {
        Reading rd = new Reading();
        rd.id = st.nextId("r");
        rd.uid = u.id;
        rd.goodsId = goodsId;
        rd.itemId = itemId;
        rd.time = time;
        rd.minutes = Math.max(0, minutes);
        rd.coins = coins;
        u.virtualCoin += rd.coins;
        State.of(st.readings, u.id).add(rd);
        return rd;
    }

    /** Book readings grouped per day and book, newest day first. */
    private static List<JsonObject> readRecords(State st, User u) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd"), full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        List<Reading> list = new ArrayList<>(State.of(st.readings, u.id));
        Collections.reverse(list); // of two readings in the same millisecond, the one added later is newer
        list.sort(Comparator.comparingLong((Reading x) -> x.time).reversed());
        for (Reading rd : list) {
            if (!rd.itemId.isEmpty()) continue;
            String d = day.format(new Date(rd.time));
            JsonObject row = rows.get(d + "/" + rd.goodsId);
            if (row == null) {
                JsonObject book = st.goods.get(rd.goodsId);
                row = new JsonObject();
                row.addProperty("id", rd.id);
                row.addProperty("uid", u.id);
                row.addProperty("goodsId", rd.goodsId);
                row.addProperty("goodsName", str(book, "name"));
                row.addProperty("smallImg", str(book, "smallImg"));
                row.addProperty("readNum", 0);
                row.addProperty("bookCoursesId", str(book, "coursesId"));
                String mm = "";
                for (MindMap m : State.of(st.pictures, u.id)) if (m.bookId.equals(rd.goodsId)) mm = m.img;
                row.addProperty("mmImg", mm);
                row.addProperty("readLastTime", full.format(new Date(rd.time)));
                row.addProperty("monthday", d);
                rows.put(d + "/" + rd.goodsId, row);
            }
            row.addProperty("readNum", num(row, "readNum") + 1);
        }
        return new ArrayList<>(rows.values());
    }

    /** The bookshelf section a book stands in, or its goods type. */
    private static String readingType(State st, JsonObject book) {
        for (JsonElement e : st.catalog.getAsJsonObject("bookshelf").getAsJsonArray("sections")) {
            if (str(e.getAsJsonObject(), "code").equals(str(book, "_shelf"))) return str(e.getAsJsonObject(), "title");
        }
        return str(book, "typeName");
    }

    private static JsonObject report(State st, User u, String month) {
        if (!month.matches("\\d{6}")) throw fail("月份格式不正确");
        Calendar c = Calendar.getInstance();
        String now = String.format("%04d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        if (month.compareTo(now) > 0) throw fail("还没有到这个月，暂无成长报告");
        SimpleDateFormat ym = new SimpleDateFormat("yyyyMM");
        int bookReads = 0, minutes = 0, coinsBook = 0, coinsCourses = 0;
        Map<String, Integer> typeReads = new LinkedHashMap<>(), bookCount = new LinkedHashMap<>();
        List<String> courseIds = new ArrayList<>();
        for (Reading rd : State.of(st.readings, u.id)) {
            if (!ym.format(new Date(rd.time)).equals(month)) continue;
            minutes += rd.minutes;
            if (rd.itemId.isEmpty()) {
                bookReads++;
                coinsBook += rd.coins;
                bookCount.merge(rd.goodsId, 1, Integer::sum);
                typeReads.merge(readingType(st, st.goods.get(rd.goodsId)), 1, Integer::sum);
            } else {
                coinsCourses += rd.coins;
                if (!courseIds.contains(rd.goodsId)) courseIds.add(rd.goodsId);
            }
        }
        List<String> favIds = new ArrayList<>(bookCount.keySet());
        favIds.sort((a, b) -> bookCount.get(b) - bookCount.get(a));
        for (Order o : State.of(st.orders, u.id)) {
            if (o.state == 9 || !ym.format(new Date(o.orderTime)).equals(month)) continue;
            for (OrderItem it : o.items) {
                if (st.courses.containsKey(it.goodsId)) {
                    if (!courseIds.contains(it.goodsId)) courseIds.add(it.goodsId);
                } else if (!favIds.contains(it.goodsId)) favIds.add(it.goodsId);
            }
        }
        JsonArray favs = new JsonArray(), courses = new JsonArray();
        for (String id : favIds) favs.add(pub(st.goods.get(id)));
        for (String id : courseIds) courses.add(CourseApi.withoutItems(st.courses.get(id)));
        List<MindMap> mms = new ArrayList<>();
        for (MindMap m : State.of(st.pictures, u.id)) if (ym.format(new Date(m.created)).equals(month)) mms.add(m);
        JsonObject o = new JsonObject();
        o.addProperty("yearMonth", month);
        o.addProperty("bookNum", bookCount.size());
        o.addProperty("readNum", bookReads);
        o.addProperty("timeMins", minutes);
        o.addProperty("vcoinNumByBook", coinsBook);
        o.addProperty("vcoinNumByCourses", coinsCourses);
        o.add("typeReads", BackendServer.GSON.toJsonTree(typeReads));
        o.add("favGoodsList", favs);
        o.addProperty("favIds", String.join(",", favIds));
        o.add("coursesList", courses);
        o.addProperty("coursesIds", String.join(",", courseIds));
        o.add("mmList", BackendServer.GSON.toJsonTree(mms));
        List<String> mmIds = new ArrayList<>();
        for (MindMap m : mms) mmIds.add(m.id);
        o.addProperty("mmIds", String.join(",", mmIds));
        o.addProperty("reportUrl", st.base() + "h5/czbg.html?uid=" + u.id + "&date=" + month);
        return o;
    }

    private HomeApi() {}
}
