package standin.backend;

import java.util.Map;

/**
 * The routes of one part of the app. Each part has its subclass (listed in StandInServer.routes())
 * that registers its paths in register(s): s.route("/api/xxx/yyy", this::yyy).
 * A handler returns the answer (ok(...), or a Map/List that becomes JSON, or a Raw body)
 * or throws refuse(...).
 */
public abstract class Routes {

    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    /** A non-JSON answer, such as a picture. */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public abstract void register(StandInServer s);

    /** {"status":1,"msg":msg,"data":data}; data left out when null. */
    protected static Map<String, Object> ok(String msg, Object data) {
        return reply(1, msg, data);
    }

    /** {"status":status,"msg":msg,"data":data}; data left out when null. */
    protected static Map<String, Object> reply(int status, String msg, Object data) {
        Map<String, Object> m = Store.rec("status", status, "msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    /** A refusal with status 0 and the msg the app shows. */
    protected static Refusal refuse(String msg) {
        return new Refusal(msg);
    }

    protected static Map<String, Object> rec(Object... pairs) {
        return Store.rec(pairs);
    }

    /** Seconds since 1970, as the app's date helpers take them (the device clock under Robolectric). */
    protected static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
