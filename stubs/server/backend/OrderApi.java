// Stand-in for the DuuGe app's backend: cart, orders, pay and addresses. A cart per user, orders
// made from cart lines or directly (totals, express fee, collocation discounts, coins, the default
// address), order lists by state, cancel, and delivery addresses with one default. order/pay
// answers the fields of a WeChat PayReq, but WeChat Pay is billing and cannot be had here: no
// payment is ever confirmed, so the pay status stays unpaid and nothing here marks an order paid.
package backend;

import backend.BackendServer.Address;
import backend.BackendServer.Order;
import backend.BackendServer.OrderItem;
import backend.BackendServer.Page;
import backend.BackendServer.Req;
import backend.BackendServer.State;
import backend.BackendServer.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.BackendServer.dbl;
import static backend.BackendServer.fail;
import static backend.BackendServer.num;
import static backend.BackendServer.page;
import static backend.BackendServer.str;

final class OrderApi {
    static final long PAY_WINDOW = 30 * 60 * 1000L;

    static void register(BackendServer s) {
        State st = s.state();
        // ---- cart
        s.route("order/cart/info/get", r -> State.of(st.carts, r.user.id));
        s.route("order/cart/info/num", r -> cartCount(st, r.user));
        s.route("order/cart/item/add", r -> {
            List<OrderItem> cart = State.of(st.carts, r.user.id);
            for (String id : ids(r.need("goodsIds", "商品"))) {
                JsonObject p = buyable(st, r.user, id);
                OrderItem line = null;
                for (OrderItem it : cart) if (it.goodsId.equals(id)) line = it;
                if (line != null) {
                    if (st.courses.containsKey(id)) throw fail("该课程已在购物车中");
                    setNum(line, line.num + 1);
                    continue;
                }
                line = line(st, r.user, p, 1);
                line.id = st.nextId("ct");
                line.orderId = st.nextId("co");
                cart.add(line);
            }
            return "";
        });
        s.route("order/cart/item/remove", r -> {
            for (String id : ids(r.need("id", "购物车商品"))) State.of(st.carts, r.user.id).remove(cartLine(st, r.user, id, false));
            return "";
        });
        s.route("order/cart/item/plus", r -> {
            OrderItem line = cartLine(st, r.user, r.need("id", "购物车商品"), true);
            if (st.courses.containsKey(line.goodsId)) throw fail("课程只能购买一份");
            setNum(line, line.num + Math.max(1, r.i("num", 1)));
            return "";
        });
        s.route("order/cart/item/minus", r -> {
            OrderItem line = cartLine(st, r.user, r.need("id", "购物车商品"), true);
            int n = line.num - Math.max(1, r.i("num", 1));
            if (n < 1) throw fail("数量不能少于1");
            setNum(line, n);
            return "";
        });
        // ---- orders
        s.route("order/add", r -> {
            List<OrderItem> lines = new ArrayList<>();
            for (String id : ids(r.s("itemStrs"))) lines.add(cartLine(st, r.user, id, false));
            if (lines.isEmpty()) throw fail("请选择要结算的商品");
            for (OrderItem l : lines) buyable(st, r.user, l.goodsId);
            State.of(st.carts, r.user.id).removeAll(lines);
            return newOrder(st, r.user, lines);
        });
        s.route("order/add/direct", r -> {
            List<OrderItem> lines = new ArrayList<>();
            for (String id : ids(r.need("goodsIds", "商品"))) lines.add(line(st, r.user, buyable(st, r.user, id), 1));
            return newOrder(st, r.user, lines);
        });
        s.route("order/cancel", r -> {
            Order o = order(st, r.user, r.need("orderId", "订单"));
            if (o.state != 0) throw fail("只有待支付的订单可以取消");
            o.state = 9;
            return "";
        });
        s.route("order/list", r -> {
            int state = r.i("state", Integer.MAX_VALUE);
            List<Order> list = new ArrayList<>();
            for (Order o : State.of(st.orders, r.user.id)) if (state == Integer.MAX_VALUE || o.state == state) list.add(o);
            list.sort((a, b) -> Long.compare(b.orderTime, a.orderTime));
            return page(list, r);
        });
        s.route("order/get", r -> {
            Order o = order(st, r.user, r.need("id", "订单"));
            if (o.state == 0) fillAddress(st, r.user, o);
            return o;
        });
        s.route("order/pay", r -> pay(st, r));
        s.route("order/status/get", r -> {
            Order o = order(st, r.user, r.need("id", "订单"));
            JsonObject res = new JsonObject();
            res.addProperty("id", o.id);
            res.addProperty("realPay", o.realPay);
            res.addProperty("coinPay", o.coinPay);
            res.addProperty("coinGive", o.coinGive);
            // 1 = paid; only orders whose state says so (set by the payment side) count as paid.
            res.addProperty("status", o.state >= 1 && o.state <= 5 ? 1 : 0);
            return res;
        });
        // ---- addresses
        s.route("order/addrs/info/update", r -> {
            List<Address> list = State.of(st.addresses, r.user.id);
            Address a;
            if (r.s("id").isEmpty()) {
                a = new Address();
                a.id = st.nextId("a");
                a.uid = r.user.id;
            } else {
                a = address(st, r.user, r.s("id"));
            }
            String contect = r.need("contect", "收货人");
            String phone = AccountApi.phone(r.need("mphone", "联系电话"));
            String province = r.need("province", "所在地区");
            String addr = r.need("addr", "详细地址");
            a.contect = contect;
            a.mphone = phone;
            a.province = province;
            a.city = r.s("city");
            a.country = r.s("country");
            a.addr = addr;
            boolean makeDefault = r.i("beDefault", 0) == 1 || list.isEmpty() || (list.size() == 1 && list.contains(a));
            if (!list.contains(a)) list.add(a);
            if (makeDefault) for (Address x : list) x.beDefault = x == a ? 1 : 0;
            else a.beDefault = 0;
            return a.id;
        });
        s.route("order/addrs/default/get", r -> {
            for (Address a : State.of(st.addresses, r.user.id)) if (a.beDefault == 1) return a;
            return new Address();
        });
        s.route("order/addrs/default/set", r -> {
            Address a = address(st, r.user, r.need("id", "地址"));
            for (Address x : State.of(st.addresses, r.user.id)) x.beDefault = x == a ? 1 : 0;
            return "";
        });
        s.route("order/addrs/info/remove", r -> {
            List<Address> list = State.of(st.addresses, r.user.id);
            Address a = address(st, r.user, r.need("id", "地址"));
            list.remove(a);
            if (a.beDefault == 1 && !list.isEmpty()) list.get(list.size() - 1).beDefault = 1;
            return "";
        });
        s.route("order/addrs/list", r -> {
            List<Address> list = State.of(st.addresses, r.user.id);
            if (r.has("pageSize")) return page(list, r);
            return new Page(new ArrayList<>(list), 1, Math.max(10, list.size()), list.isEmpty() ? 0 : 1, list.size());
        });
    }

    static int cartCount(State st, User u) { return State.of(st.carts, u.id).size(); }

    private static List<String> ids(String s) {
        List<String> l = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    /** The goods or course {@code id} when this user may buy it. */
    private static JsonObject buyable(State st, User u, String id) {
        JsonObject p = st.product(id);
        if (st.courses.containsKey(id)) {
            if (num(p, "free") == 1) throw fail("免费课程无需购买");
            if (CourseApi.orderedCourses(st, u, true).contains(id)) throw fail("您已购买该课程");
        }
        return p;
    }

    private static OrderItem line(State st, User u, JsonObject p, int num) {
        OrderItem it = new OrderItem();
        it.uid = u.id;
        it.goodsId = str(p, "id");
        it.goodsName = str(p, "name");
        it.smallImg = str(p, "smallImg");
        it.price = dbl(p, "price");
        setNum(it, num);
        return it;
    }

    private static void setNum(OrderItem it, int num) {
        if (num > 99) throw fail("单件商品最多购买99件");
        it.num = num;
        it.amount = round(it.price * num);
    }

    private static double round(double d) { return Math.round(d * 100) / 100.0; }

    /** A cart line by its id (remove, checkout) or by its orderId (plus and minus send that one). */
    private static OrderItem cartLine(State st, User u, String id, boolean byOrderId) {
        for (OrderItem it : State.of(st.carts, u.id)) if ((byOrderId ? it.orderId : it.id).equals(id)) return it;
        throw fail("购物车中没有该商品");
    }

    private static Order order(State st, User u, String id) {
        for (Order o : State.of(st.orders, u.id)) if (o.id.equals(id)) return o;
        throw fail("订单不存在");
    }

    private static Address address(State st, User u, String id) {
        for (Address a : State.of(st.addresses, u.id)) if (a.id.equals(id)) return a;
        throw fail("地址不存在");
    }

    private static Order newOrder(State st, User u, List<OrderItem> lines) {
        Order o = new Order();
        o.id = st.nextId("o");
        o.uid = u.id;
        o.orderTime = System.currentTimeMillis();
        o.userName = u.nickname;
        o.userAccount = u.phone;
        List<String> names = new ArrayList<>(), goodsIds = new ArrayList<>();
        int coinLimit = 0;
        for (OrderItem l : lines) {
            JsonObject p = st.product(l.goodsId);
            OrderItem it = line(st, u, p, l.num);
            it.id = st.nextId("oi");
            it.orderId = o.id;
            o.items.add(it);
            o.amount += it.amount;
            o.num += it.num;
            o.expressFee = Math.max(o.expressFee, dbl(p, "expressFee"));
            coinLimit += num(p, "vcoin") * it.num;
            names.add(it.goodsName);
            goodsIds.add(it.goodsId);
        }
        for (OrderItem it : o.items) {
            JsonObject col = ShopApi.collocation(st, it.goodsId);
            if (col == null) continue;
            double d = 0;
            for (JsonElement e : col.getAsJsonArray("items")) {
                JsonObject ci = e.getAsJsonObject();
                if (!goodsIds.contains(str(ci, "goodsId"))) continue;
                d += dbl(ci, "discountAmount");
                for (OrderItem other : o.items) {
                    if (other.goodsId.equals(str(ci, "goodsId"))) {
                        other.collocationId = str(col, "collocationId");
                        other.discountAmount = String.valueOf(dbl(ci, "discountAmount"));
                    }
                }
            }
            if (d > 0) {
                it.collocationId = str(col, "collocationId");
                it.discountAmount = String.valueOf(dbl(col, "mainGDiscount"));
                o.discountAmount += d + dbl(col, "mainGDiscount");
            }
        }
        o.amount = round(o.amount);
        o.discountAmount = round(o.discountAmount);
        o.realPay = round(Math.max(0, o.amount + o.expressFee - o.discountAmount));
        o.coinLimit = coinLimit;
        o.coinGive = (int) (o.realPay / 10);
        o.img = o.items.get(0).smallImg;
        o.orderName = names.get(0) + (names.size() > 1 ? " 等" + names.size() + "件商品" : "");
        o.orderContents = String.join("、", names);
        fillAddress(st, u, o);
        State.of(st.orders, u.id).add(o);
        return o;
    }

    private static void fillAddress(State st, User u, Order o) {
        for (Address a : State.of(st.addresses, u.id)) {
            if (a.beDefault != 1) continue;
            o.contect = a.contect;
            o.mphone = a.mphone;
            o.province = a.province;
            o.city = a.city;
            o.district = a.country;
            o.addr = a.addr;
        }
    }

    private static boolean needsDelivery(State st, Order o) {
        for (OrderItem it : o.items) if (st.goods.containsKey(it.goodsId)) return true;
        return false;
    }

    /** The WeChat PayReq fields for an unpaid order. The payment itself never completes here. */
    private static JsonObject pay(State st, Req r) {
        Order o = order(st, r.user, r.need("orderId", "订单"));
        if (r.i("payType", 0) != 0) throw fail("暂不支持该支付方式");
        if (o.state != 0) throw fail("该订单不是待支付状态");
        if (System.currentTimeMillis() - o.orderTime > PAY_WINDOW) throw fail("订单已超过支付时间，请重新下单");
        fillAddress(st, r.user, o);
        if (needsDelivery(st, o) && o.addr.isEmpty()) throw fail("请先设置收货地址");
        JsonObject pay = st.catalog.getAsJsonObject("pay");
        // The prepay id is built here from the current time and random hex, whereas a WeChat app
        // payment takes its prepay id from WeChat Pay's own unified-order call.
        o.prepayId = "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + st.hex(16);
        JsonObject wx = new JsonObject();
        wx.addProperty("appid", str(pay, "appid"));
        wx.addProperty("partnerid", str(pay, "partnerid"));
        wx.addProperty("prepayid", o.prepayId);
        wx.addProperty("package", "Sign=WXPay");
        wx.addProperty("noncestr", st.hex(32));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        String text = "appid=" + str(wx, "appid") + "&noncestr=" + str(wx, "noncestr") + "&package=Sign=WXPay&partnerid="
                + str(wx, "partnerid") + "&prepayid=" + o.prepayId + "&timestamp=" + str(wx, "timestamp") + "&key=standin";
        wx.addProperty("sign", md5(text));
        JsonObject out = new JsonObject();
        out.add("order", BackendServer.GSON.toJsonTree(o));
        out.add("wxmap", wx);
        return out;
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02X", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private OrderApi() {}
}
