// Stand-in for the DuuGe app's backend: the family circle. Every user starts as the manager of a
// family of one; the first user bound to a device is the manager of its family. The manager makes
// invite codes, another user joins with a code (and takes the family's device), and only the
// manager removes members.
package backend;

import backend.BackendServer.Family;
import backend.BackendServer.Invite;
import backend.BackendServer.State;
import backend.BackendServer.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.BackendServer.fail;

final class FamilyApi {

    static void register(BackendServer s) {
        State st = s.state();
        s.route("user/family/get", r -> {
            Family f = st.families.get(r.user.familyId);
            JsonArray list = new JsonArray();
            for (String uid : f.members) {
                User m = st.users.get(uid);
                JsonObject o = new JsonObject();
                o.addProperty("id", m.id);
                o.addProperty("uid", m.id);
                o.addProperty("uname", m.uname);
                o.addProperty("nickname", m.nickname);
                o.addProperty("head", m.head);
                o.addProperty("sex", m.sex);
                o.addProperty("identity", m.identity);
                o.addProperty("beMain", m.beMain);
                o.addProperty("mainUID", m.mainUID);
                list.add(o);
            }
            return list;
        });
        s.route("user/family/join/invition", r -> {
            Family f = st.families.get(r.user.familyId);
            if (!f.managerUid.equals(r.user.id)) throw fail("只有家庭管理员可以邀请成员");
            if (!r.s("did").isEmpty() && !r.s("did").equals(f.did)) throw fail("设备不属于您的家庭");
            Invite inv = new Invite();
            inv.familyId = f.id;
            inv.identity = r.need("identity", "身份");
            String code;
            do { code = st.digits(6); } while (st.invites.containsKey(code));
            st.invites.put(code, inv);
            return code;
        });
        s.route("user/family/join/bycode", r -> {
            Invite inv = st.invites.get(r.need("verificationCode", "邀请码"));
            Family f = inv == null ? null : st.families.get(inv.familyId);
            if (f == null) throw fail("家庭邀请码错误");
            if (f.members.contains(r.user.id)) throw fail("您已经在这个家庭中");
            Family mine = st.families.get(r.user.familyId);
            if (mine.members.size() > 1 && mine.managerUid.equals(r.user.id)) throw fail("请先移出您家庭中的其他成员");
            st.invites.remove(r.s("verificationCode"));
            leave(st, r.user);
            f.members.add(r.user.id);
            r.user.identity = inv.identity;
            sync(st, f);
            return "";
        });
        s.route("user/family/out", r -> {
            Family f = st.families.get(r.user.familyId);
            if (!f.managerUid.equals(r.user.id)) throw fail("只有家庭管理员可以移出成员");
            String out = r.need("outUid", "成员");
            if (out.equals(r.user.id)) throw fail("管理员不能移出自己");
            if (!f.members.contains(out)) throw fail("该用户不是您的家庭成员");
            User m = st.users.get(out);
            leave(st, m);
            ownFamily(st, m);
            return "";
        });
    }

    /** A new family of one, managed by {@code u}. */
    static void ownFamily(State st, User u) {
        Family f = new Family();
        f.id = st.nextId("f");
        f.managerUid = u.id;
        f.members.add(u.id);
        st.families.put(f.id, f);
        sync(st, f);
    }

    /** The device {@code did} is bound for {@code u}: its family takes it, or u joins the family that has it. */
    static void bind(State st, User u, String did) {
        for (Family f : st.families.values()) {
            if (!did.equals(f.did)) continue;
            if (!f.members.contains(u.id)) {
                leave(st, u);
                f.members.add(u.id);
                sync(st, f);
            }
            return;
        }
        Family mine = st.families.get(u.familyId);
        mine.did = did;
        sync(st, mine);
    }

    private static void leave(State st, User u) {
        Family f = st.families.get(u.familyId);
        if (f == null) return;
        f.members.remove(u.id);
        u.familyId = "";
        u.did = "";
        u.beMain = 0;
        u.mainUID = "";
        if (f.members.isEmpty()) {
            st.families.remove(f.id);
        } else {
            if (f.managerUid.equals(u.id)) f.managerUid = f.members.get(0);
            sync(st, f);
        }
    }

    private static void sync(State st, Family f) {
        for (String uid : f.members) {
            User m = st.users.get(uid);
            m.familyId = f.id;
            m.did = f.did;
            m.mainUID = f.managerUid;
            m.beMain = f.managerUid.equals(uid) ? 1 : 0;
        }
    }

    private FamilyApi() {}
}
