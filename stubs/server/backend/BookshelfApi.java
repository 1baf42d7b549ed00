// Stand-in for the DuuGe app's backend: the bookshelf. Interest labels, books recommended by the
// labels the user chose (grouped in the shelf's sections), and the paged book lists of the
// recommendations ("0", ranked by the user's last chosen labels) or of one section.
package backend;

import backend.BackendServer.State;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.page;
import static backend.BackendServer.pub;
import static backend.BackendServer.str;

final class BookshelfApi {

    static void register(BackendServer s) {
        State st = s.state();
        JsonObject shelf = st.catalog.getAsJsonObject("bookshelf");
        s.route("bookshelf/info/get", r -> {
            JsonObject o = new JsonObject();
            o.add("labels", shelf.getAsJsonArray("labels").deepCopy());
            JsonArray types = new JsonArray();
            for (JsonElement e : shelf.getAsJsonArray("sections")) {
                JsonObject t = new JsonObject();
                t.addProperty("id", str(e.getAsJsonObject(), "code"));
                t.addProperty("code", str(e.getAsJsonObject(), "code"));
                t.addProperty("name", str(e.getAsJsonObject(), "title"));
                t.addProperty("topCode", "0");
                types.add(t);
            }
            o.add("types", types);
            return o;
        });
        s.route("bookshelf/Recommends2", r -> {
            List<String> labels = labels(r.s("labels"));
            r.user.shelfLabels = labels;
            int max = r.i("numitem", 10);
            if (max <= 0) max = 10;
            JsonArray out = new JsonArray();
            for (JsonElement e : shelf.getAsJsonArray("sections")) {
                JsonObject sec = e.getAsJsonObject();
                JsonArray items = new JsonArray();
                for (JsonObject b : books(st, str(sec, "code"))) {
                    if (items.size() < max && (labels.isEmpty() || score(b, labels) > 0)) items.add(pub(b));
                }
                if (items.size() == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("code", str(sec, "code"));
                o.addProperty("title", str(sec, "title"));
                o.add("items", items);
                out.add(o);
            }
            return out;
        });
        s.route("bookshelf/Recommends/{}", r -> {
            String type = r.arg(0);
            List<JsonObject> list;
            if ("0".equals(type)) {
                List<String> labels = r.s("labels").isEmpty() ? r.user.shelfLabels : labels(r.s("labels"));
                list = books(st, null);
                list.sort((a, b) -> score(b, labels) - score(a, labels));
            } else {
                boolean known = false;
                for (JsonElement e : shelf.getAsJsonArray("sections")) known |= str(e.getAsJsonObject(), "code").equals(type);
                if (!known) throw fail("书架分类不存在");
                List<String> labels = labels(r.s("labels"));
                list = new ArrayList<>();
                for (JsonObject b : books(st, type)) if (labels.isEmpty() || score(b, labels) > 0) list.add(b);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : list) rows.add(pub(b));
            return page(rows, r);
        });
    }

    private static List<String> labels(String s) {
        List<String> l = new ArrayList<>();
        for (String x : s.split("[,;，]")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    /** The books of a section (all books when {@code section} is null), in catalog order. */
    private static List<JsonObject> books(State st, String section) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : st.goods.values()) {
            String sec = str(g, "_shelf");
            if (!sec.isEmpty() && (section == null || section.equals(sec))) l.add(g);
        }
        return l;
    }

    private static int score(JsonObject book, List<String> labels) {
        int n = 0;
        for (String l : str(book, "labels").split(";")) if (labels.contains(l)) n++;
        return n;
    }

    private BookshelfApi() {}
}
