package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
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

    /** The team's record of that table with that id; null when there is none. */
    protected static Map<String, Object> owned(Store s, String table, Object team, Object id) {
        Map<String, Object> row = s.table(table).get(id);
        return row != null && Store.same(row.get("team_id"), team) ? row : null;
    }

    /** That field (by default the table's name field, e.g. store_name) of the team's record; "" when there is none. */
    protected static String name(Store s, String table, Object team, Object id, String... field) {
        Map<String, Object> row = owned(s, table, team, id);
        return row == null ? "" : Store.text(row.get(field.length > 0 ? field[0] : table + "_name"));
    }

    /** A field of a posted JSON object as trimmed text, "" when it is missing or null. */
    protected static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** The rows reversed: the store keeps them oldest first. */
    protected static <T> List<T> newestFirst(List<T> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** The team's next code of that table: head + date + a 3-digit number of the day. */
    protected static String nextCode(Store s, String table, String codeField, String head, Object team) {
        String prefix = head + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        int n = 1;
        for (Map<String, Object> b : s.table(table).where("team_id", team)) {
            n += Store.text(b.get(codeField)).startsWith(prefix) ? 1 : 0;
        }
        return prefix + String.format("%03d", n);
    }

    /** A stored or posted number; 0 when it is none or not a number. */
    protected static double dbl(Object v) {
        try {
            return Double.parseDouble(Store.text(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An amount with two decimals, as the bills answer them. */
    protected static String money(double d) {
        return String.format("%.2f", d);
    }

    /** Seconds since 1970, as the app's date helpers take them (the device clock under Robolectric). */
    protected static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
