// Stand-in for the DuuGe app's backend: the device ("airfone") side. The speaker itself is not
// rebuilt; the server keeps what the app sends for it: chat messages (text, voice, animation),
// alarms with their on/off state, uploaded rings (multipart upload, listed by airfone/ring/list)
// and the shutdown timer.
package backend;

import backend.BackendServer.Alarm;
import backend.BackendServer.Message;
import backend.BackendServer.Part;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import backend.BackendServer.Ring;
import backend.BackendServer.State;
import backend.BackendServer.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.page;
import static backend.BackendServer.str;

final class DeviceApi {

    static void register(BackendServer s) {
        State st = s.state();
        s.route("airfone/alarm/open/add", r -> {
            // The add-alarm screen also posts here once with no parameters when it opens.
            if (r.p.isEmpty()) return null;
            return addAlarm(st, r);
        });
        s.route("airfone/alarm/open/cancel", r -> {
            Alarm a = alarm(st, r);
            State.of(st.alarms, r.user.id).remove(a);
            return "";
        });
        s.route("airfone/alarm/open/reopen", r -> {
            alarm(st, r).status = 0;
            return "";
        });
        s.route("airfone/alarm/open/stop", r -> {
            alarm(st, r).status = 1;
            return "";
        });
        s.route("airfone/alarm/close2", r -> {
            int minute = r.i("minute", -1);
            if (minute < 0 || minute > 24 * 60) throw fail("定时关机时间不正确");
            r.user.shutdownMinute = minute;
            return "";
        });
        s.route("airfone/alarm/list", r -> {
            List<Alarm> list = new ArrayList<>(State.of(st.alarms, r.user.id));
            list.sort(Comparator.comparing((Alarm a) -> a.alarmTime.substring(11)).thenComparing(a -> a.id));
            return page(list, r);
        });
        s.route("airfone/ring/list", r -> {
            List<Ring> list = new ArrayList<>(State.of(st.rings, r.user.id));
            list.sort(Comparator.comparingLong((Ring x) -> x.created).reversed());
            return page(list, r);
        });
        s.route("airfone/message", r -> {
            String type = r.need("type", "消息类型");
            Message m = new Message();
            m.id = st.nextId("msg");
            m.uid = r.user.id;
            m.type = type;
            m.created = System.currentTimeMillis();
            switch (type) {
                case "0":
                    m.voice = r.need("voice", "消息内容");
                    if (m.voice.length() > 200) throw fail("消息不能超过200个字");
                    break;
                case "1":
                    st.uploads.put("voice-" + m.id + ".amr", State.decode(r.need("voice", "语音"), "语音"));
                    m.voice = st.base() + "files/voice-" + m.id + ".amr";
                    break;
                case "2":
                    m.voice = r.need("voice", "表情");
                    m.anim = r.need("anim", "动画");
                    if (!m.anim.matches("alanim\\d{3}")) throw fail("动画不存在");
                    break;
                default:
                    throw fail("消息类型不正确");
            }
            State.of(st.messages, r.user.id).add(m);
            return m.id;
        });
        s.open("airfone/ring/add", r -> uploadRing(st, r));
    }

    private static Alarm alarm(State st, Req r) {
        String id = r.need("id", "闹钟");
        for (Alarm a : State.of(st.alarms, r.user.id)) if (a.id.equals(id)) return a;
        throw fail("闹钟不存在");
    }

    private static Alarm addAlarm(State st, Req r) {
        Alarm a = new Alarm();
        a.type = r.i("type", -1);
        String voice = r.need("voice", "铃声");
        if (a.type == 2) {
            for (JsonElement e : st.catalog.getAsJsonArray("rings")) {
                JsonObject ring = e.getAsJsonObject();
                if (str(ring, "code").equals(voice)) {
                    a.code = voice;
                    a.name = str(ring, "name");
                }
            }
            if (a.code.isEmpty()) throw fail("铃声不存在");
        } else if (a.type == 3) {
            for (Ring ring : State.of(st.rings, r.user.id)) {
                if (ring.url.equals(voice)) {
                    a.url = voice;
                    a.name = ring.name;
                }
            }
            if (a.url.isEmpty()) throw fail("铃声不存在");
        } else {
            throw fail("铃声类型不正确");
        }
        String time = r.need("alarmTime", "闹钟时间");
        try {
            SimpleDateFormat in = new SimpleDateFormat(time.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm");
            in.setLenient(false);
            a.alarmTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(in.parse(time));
        } catch (ParseException e) {
            throw fail("闹钟时间格式不正确");
        }
        a.cycle = r.i("cycle", 0);
        if (a.cycle != 0 && a.cycle != 1 && a.cycle != 7) throw fail("重复方式不正确");
        a.title = r.s("title").isEmpty() ? a.name : r.s("title");
        a.anim = r.s("anim");
        a.remarks = r.s("remarks");
        a.digest = a.anim;
        a.id = st.nextId("al");
        a.uid = r.user.id;
        a.status = 0;
        a.created = System.currentTimeMillis();
        State.of(st.alarms, r.user.id).add(a);
        return a;
    }

    /** The multipart ring upload: token and uid come as parts; the answer is a bare SystemRing. */
    private static Raw uploadRing(State st, Req r) {
        User u = st.authUser(r.header("uid"), r.header("token"));
        if (u == null) return BackendServer.envelope(401, BackendServer.TOKEN_INVALID, "登录已失效，请重新登录", null);
        Part file = r.files.get("file");
        if (file == null || file.data.length == 0) return BackendServer.envelope(400, -1, "请上传录音文件", null);
        Ring ring = new Ring();
        ring.id = st.nextId("ring");
        ring.uid = u.id;
        ring.name = r.s("name").isEmpty()
                ? "录音" + new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date()) : r.s("name");
        String ext = file.fileName.contains(".") ? file.fileName.substring(file.fileName.lastIndexOf('.')) : ".amr";
        if (!ext.matches("\\.[A-Za-z0-9]{1,5}")) ext = ".amr";
        String name = "ring-" + ring.id + ext;
        st.uploads.put(name, file.data);
        ring.url = st.base() + "files/" + name;
        ring.digest = "自定义铃声";
        ring.created = System.currentTimeMillis();
        ring.voiceLength = file.data.length;
        State.of(st.rings, u.id).add(ring);
        return Raw.json(200, ring);
    }

    private DeviceApi() {}
}
