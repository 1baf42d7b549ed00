// Stand-in for the DuuGe app's backend: the shop. The shop home and its tabs (banners, hot and
// new goods), the three levels of goods types, goods lists by type, keyword search and its
// keyword chips, goods details and the goods sold together with a goods (collocations).
package backend;

import backend.BackendServer.State;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static backend.BackendServer.array;
import static backend.BackendServer.dbl;
import static backend.BackendServer.fail;
import static backend.BackendServer.num;
import static backend.BackendServer.page;
import static backend.BackendServer.pub;
import static backend.BackendServer.str;

final class ShopApi {

    static void register(BackendServer s) {
        State st = s.state();
        s.route("shop/home/first", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("ageYearSelect", r.user.ageYearSelect);
            o.add("agemap", st.catalog.getAsJsonArray("ageMap").deepCopy());
            o.addProperty("cartItemNum", OrderApi.cartCount(st, r.user));
            o.add("types", CourseApi.types(st.shopTypes, "0"));
            return o;
        });
        s.route("shop/home/info/{}", r -> {
            String type = r.arg(0);
            JsonObject t = st.shopTypes.get(type);
            if (t == null || !"0".equals(str(t, "topCode"))) throw fail("商品分类不存在");
            List<JsonObject> news = goods(st, g -> st.underType(st.shopTypes, str(g, "typeCode"), type));
            news.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            JsonObject o = new JsonObject();
            o.add("banners", HomeApi.banners(st, "shop/" + type));
            o.add("hots", array(goods(st, g -> num(g, "beTop") == 1 && st.underType(st.shopTypes, str(g, "typeCode"), type))));
            o.add("news", array(news.subList(0, Math.min(4, news.size()))));
            o.addProperty("type", new ArrayList<>(st.shopTypes.keySet()).indexOf(type));
            return o;
        });
        s.route("shop/type/list/{}", r -> {
            if (!"0".equals(r.arg(0)) && !st.shopTypes.containsKey(r.arg(0))) throw fail("商品分类不存在");
            return CourseApi.typePage(st.shopTypes, r);
        });
        s.route("shop/list/{}/{}/{}", r -> page(goods(st, g -> st.underAll(st.shopTypes, str(g, "typeCode"), r.args)), r));
        s.route("shop/search/0", r -> {
            String key = r.s("searchkey");
            return page(goods(st, g -> key.isEmpty() || str(g, "name").contains(key) || str(g, "digest").contains(key)
                    || str(g, "labels").contains(key) || str(g, "typeName").contains(key)), r);
        });
        s.route("shop/characterKey/list", r -> st.catalog.getAsJsonArray("characterKeys").deepCopy());
        s.route("shop/info/{}/get", r -> {
            JsonObject g = st.goods.get(r.arg(0));
            if (g == null) throw fail("商品不存在");
            return pub(g);
        });
        s.route("shop/info/{}/collocation", r -> {
            if (!st.goods.containsKey(r.arg(0))) throw fail("商品不存在");
            JsonObject col = collocation(st, r.arg(0));
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            o.addProperty("collocatinId", col == null ? "" : str(col, "collocationId"));
            o.addProperty("mainGDiscount", col == null ? 0 : dbl(col, "mainGDiscount"));
            if (col != null) {
                for (JsonElement e : col.getAsJsonArray("items")) {
                    JsonObject it = e.getAsJsonObject();
                    JsonObject g = pub(st.goods.get(str(it, "goodsId")));
                    g.addProperty("collocationId", str(col, "collocationId"));
                    g.addProperty("discountAmount", dbl(it, "discountAmount"));
                    list.add(g);
                }
            }
            o.add("colGoodsList", list);
            return o;
        });
    }

    static JsonObject collocation(State st, String goodsId) {
        for (JsonElement e : st.catalog.getAsJsonArray("collocations")) {
            if (str(e.getAsJsonObject(), "goodsId").equals(goodsId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<JsonObject> goods(State st, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : st.goods.values()) if (p.test(g)) l.add(pub(g));
        return l;
    }

    private ShopApi() {}
}
