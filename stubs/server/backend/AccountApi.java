// Stand-in for the DuuGe app's backend: accounts. SMS codes (logged to stdout, no gateway),
// registration, sign-in by code, password or WeChat, tokens, logout, user info and its updates,
// coins, the age-year choice; and the WeChat OAuth host stand-in (/wx/sns/...), which answers
// WeChat's own JSON shapes for codes handed out by BackendServer.issueWeChatCode.
package backend;

import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import backend.BackendServer.State;
import backend.BackendServer.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import static backend.BackendServer.fail;

final class AccountApi {
    private static final long SMS_TTL = 10 * 60 * 1000L;

    static void register(BackendServer s) {
        State st = s.state();
        s.open("user/sms/send", r -> {
            String phone = phone(r.need("phone", "手机号"));
            String code = st.digits(6);
            st.sms.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_TTL)});
            st.lastSms.put(phone, code);
            System.out.println("[backend] SMS to " + phone + ": 验证码 " + code);
            return "";
        });
        s.open("user/reg", r -> {
            String phone = phone(r.need("phone", "手机号"));
            String code = r.need("vCode", "验证码");
            String pwd = r.need("pwd", "密码");
            if (pwd.length() < 6) throw fail("密码至少6位");
            if (st.userByPhone(phone) != null) throw fail("该手机号已注册");
            useCode(st, phone, code);
            User u = newUser(st, phone);
            u.pwd = pwd;
            return u.id;
        });
        s.open("user/login/phone/nopwd", r -> {
            String phone = phone(r.need("phone", "手机号"));
            String code = r.need("vCode", "验证码");
            useCode(st, phone, code);
            User u = st.userByPhone(phone);
            if (u == null) u = newUser(st, phone);
            return login(st, u, 0);
        });
        s.open("user/login/phone", r -> {
            String phone = phone(r.need("phone", "手机号"));
            String pwd = r.need("pwd", "密码");
            User u = st.userByPhone(phone);
            if (u == null) throw fail("该手机号未注册");
            if (u.pwd.isEmpty() || !u.pwd.equals(pwd)) throw fail("手机号或密码错误");
            return login(st, u, 0);
        });
        s.open("user/login/wx", r -> {
            String openid = r.need("openid", "openid");
            if (!st.wxTokens.containsValue(openid)) throw fail("微信授权无效，请重新授权");
            User u = null;
            for (User x : st.users.values()) if (openid.equals(x.openid)) u = x;
            if (u == null) {
                u = newUser(st, "");
                u.openid = openid;
                u.uname = "wx_" + u.id;
                if (!r.s("nickname").isEmpty()) u.nickname = r.s("nickname");
                u.head = r.s("headimgurl");
                int sex = r.i("sex", 0);
                u.sex = sex == 1 || sex == 2 ? sex : 0;
            }
            return login(st, u, 1);
        });
        s.route("user/info/get", r -> view(st, r.user));
        s.route("user/coin/get", r -> r.user.virtualCoin);
        s.route("user/logout", r -> {
            st.tokens.remove(r.header("token"));
            return "";
        });
        s.route("user/info/update", r -> {
            User u = r.user;
            boolean any = false;
            if (r.has("nickname")) {
                String n = r.s("nickname");
                if (n.isEmpty()) throw fail("昵称不能为空");
                if (n.length() > 20) throw fail("昵称不能超过20个字");
                u.nickname = n;
                any = true;
            }
            if (r.has("identity")) {
                if (r.s("identity").isEmpty()) throw fail("身份不能为空");
                u.identity = r.s("identity");
                any = true;
            }
            if (r.has("sex")) {
                u.sex = sex(r.i("sex", -1), "性别");
                any = true;
            }
            if (!any) throw fail("没有要修改的内容");
            return "";
        });
        s.route("user/baby/info/update", r -> {
            User u = r.user;
            boolean any = false;
            if (r.has("babyName")) {
                if (r.s("babyName").isEmpty()) throw fail("宝宝姓名不能为空");
                u.babyName = r.s("babyName");
                any = true;
            }
            if (r.has("babySex")) {
                u.babySex = sex(r.i("babySex", -1), "宝宝性别");
                any = true;
            }
            if (r.has("babybirth")) {
                u.babybirth = String.valueOf(birth(r.s("babybirth")));
                any = true;
            }
            if (r.has("identity") && !r.s("identity").isEmpty()) {
                u.identity = r.s("identity");
                any = true;
            }
            if (r.has("babyHead")) {
                if (!r.s("babyHead").isEmpty()) u.babyHead = st.storeImage(r.s("babyHead"), "宝宝头像");
                any = true;
            }
            if (!any) throw fail("没有要修改的内容");
            if (u.babyId.isEmpty()) u.babyId = st.nextId("b");
            return "";
        });
        s.route("user/head/update", r -> {
            r.user.head = st.storeImage(r.need("img", "头像图片"), "头像");
            return r.user.head;
        });
        s.route("user/age/year/select", r -> {
            int age = r.i("ageYearSelect", -1);
            boolean known = false;
            for (JsonElement e : st.catalog.getAsJsonArray("ageMap")) known |= e.getAsJsonObject().get("value").getAsInt() == age;
            if (!known) throw fail("年龄段不存在");
            r.user.ageYearSelect = age;
            return age;
        });
    }

    static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        return phone;
    }

    private static void useCode(State st, String phone, String code) {
        String[] c = st.sms.get(phone);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) throw fail("请先获取验证码");
        if (!c[0].equals(code)) throw fail("验证码错误");
        st.sms.remove(phone);
    }

    private static int sex(int v, String what) {
        if (v != 0 && v != 1 && v != 2) throw fail(what + "只能是男或女");
        return v;
    }

    /** "yyyy/MM/dd" (or "yyyy-MM-dd", or epoch ms) to epoch ms; not after today. */
    private static long birth(String s) {
        long ms;
        if (s.matches("\\d{9,}")) {
            ms = Long.parseLong(s);
        } else {
            try {
                SimpleDateFormat f = new SimpleDateFormat(s.contains("-") ? "yyyy-MM-dd" : "yyyy/MM/dd");
                f.setLenient(false);
                ms = f.parse(s).getTime();
            } catch (ParseException e) {
                throw fail("宝宝生日格式不正确");
            }
        }
        if (ms > System.currentTimeMillis()) throw fail("宝宝生日不能晚于今天");
        return ms;
    }

    private static User newUser(State st, String phone) {
        User u = new User();
        u.id = st.nextId("u");
        u.phone = phone;
        u.uname = phone;
        u.nickname = phone.length() >= 4 ? "用户" + phone.substring(phone.length() - 4) : "用户" + u.id;
        u.regTime = System.currentTimeMillis();
        u.rescode = st.hex(8).toUpperCase();
        u.virtualCoin = st.catalog.get("newUserCoins").getAsInt();
        u.ageYearSelect = st.catalog.getAsJsonArray("ageMap").get(0).getAsJsonObject().get("value").getAsInt();
        // The profile screens parse babybirth as epoch ms, so a new account starts with today.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        u.babybirth = String.valueOf(c.getTimeInMillis());
        st.users.put(u.id, u);
        FamilyApi.ownFamily(st, u);
        return u;
    }

    private static JsonObject login(State st, User u, int loginType) {
        String token = st.hex(32);
        st.tokens.put(token, u.id);
        u.logins++;
        u.loginType = loginType;
        u.lastLoginTime = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("newFlag", u.logins == 1 ? 1 : 0);
        o.addProperty("isNewUser", u.logins == 1);
        o.add("mb", view(st, u));
        return o;
    }

    /** The user as UserInfo, with the counts brought up to date. */
    static JsonElement view(State st, User u) {
        java.util.Set<String> books = new java.util.HashSet<>();
        for (BackendServer.Reading rd : State.of(st.readings, u.id)) if (rd.itemId.isEmpty()) books.add(rd.goodsId);
        u.bookNum = books.size();
        return BackendServer.GSON.toJsonTree(u);
    }

    // ---------------------------------------------------------------- WeChat OAuth host stand-in

    static Raw weChat(BackendServer s, Req r) {
        State st = s.state();
        JsonObject o = new JsonObject();
        synchronized (st) {
            if (r.path.equals("sns/oauth2/access_token")) {
                String openid = st.wxCodes.remove(r.s("code"));
                if (!"authorization_code".equals(r.s("grant_type"))) {
                    o.addProperty("errcode", 40002);
                    o.addProperty("errmsg", "invalid grant_type");
                } else if (r.s("appid").isEmpty() || r.s("secret").isEmpty()) {
                    o.addProperty("errcode", 41002);
                    o.addProperty("errmsg", "appid missing");
                } else if (openid == null) {
                    o.addProperty("errcode", 40029);
                    o.addProperty("errmsg", "invalid code");
                } else {
                    // The token is kept in wxTokens with no expiry, so it keeps working after the
                    // advertised 7200 seconds, unlike WeChat, where an access_token stops working
                    // once that time has passed. The refresh_token is not stored at all, and any
                    // other sns path, the refresh one included, gets the 40066 answer below.
                    String token = "wxat" + st.hex(24);
                    st.wxTokens.put(token, openid);
                    o.addProperty("access_token", token);
                    o.addProperty("expires_in", 7200);
                    o.addProperty("refresh_token", "wxrt" + st.hex(24));
                    o.addProperty("openid", openid);
                    o.addProperty("scope", "snsapi_userinfo");
                    o.addProperty("unionid", "union-" + openid);
                }
            } else if (r.path.equals("sns/userinfo")) {
                String openid = st.wxTokens.get(r.s("access_token"));
                if (openid == null || !openid.equals(r.s("openid"))) {
                    o.addProperty("errcode", 40001);
                    o.addProperty("errmsg", "invalid credential, access_token is invalid or not latest");
                } else {
                    // The profile is built from the openid alone: sex is always 1, the place is
                    // fixed, and the nickname and head image come from the openid's hash. WeChat
                    // instead answers with the signed-in account's own profile.
                    o.addProperty("openid", openid);
                    o.addProperty("nickname", "微信用户" + Math.abs(openid.hashCode() % 10000));
                    o.addProperty("sex", 1);
                    o.addProperty("province", "Guangdong");
                    o.addProperty("city", "Shenzhen");
                    o.addProperty("country", "CN");
                    o.addProperty("headimgurl", st.img("wxhead-" + Math.abs(openid.hashCode())));
                    o.add("privilege", new JsonArray());
                    o.addProperty("unionid", "union-" + openid);
                }
            } else {
                o.addProperty("errcode", 40066);
                o.addProperty("errmsg", "invalid url");
                return Raw.json(404, o);
            }
        }
        return Raw.json(200, o);
    }

    private AccountApi() {}
}
