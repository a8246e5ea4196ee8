package standin.backend;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as a route sees it: the fields of the query string and of the body
 * (application/x-www-form-urlencoded or multipart/form-data), the uploaded files, and the
 * caller's session (cookie).
 */
public final class Request {

    /** An uploaded file part, kept in memory; a GET of /{path} serves it back. */
    public static final class Upload {
        public final String field;
        public final String filename;
        public final String type;
        public final byte[] bytes;
        /** "upload/N/filename": what a record stores and a later answer lists. */
        public final String path;

        Upload(String field, String filename, String type, byte[] bytes, String path) {
            this.field = field;
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
            this.path = path;
        }
    }

    public final String method;
    public final String path;
    final StandInServer server;
    final StandInServer.Session session;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Upload> files = new ArrayList<>();

    Request(StandInServer server, StandInServer.Session session, String method, String path,
            String query, String contentType, byte[] body) {
        this.server = server;
        this.session = session;
        this.method = method;
        this.path = path;
        form(query);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/form-data")) {
            multipart(contentType, body);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    public StandInServer server() {
        return server;
    }

    public Store store() {
        return server.store();
    }

    /** The field's value, trimmed; "" when it was not sent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** The field's value, refusing with msg when it is empty. */
    public String need(String name, String msg) throws Refusal {
        String v = param(name);
        if (v.isEmpty()) {
            throw new Refusal(msg);
        }
        return v;
    }

    /** The field as an int; 0 when it was not sent or is no number. */
    public int num(String name) {
        return Store.num(param(name));
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** The files sent under that field name (such as "imgs[]"), in order. */
    public List<Upload> files(String field) {
        List<Upload> out = new ArrayList<>();
        for (Upload u : files) {
            if (u.field.equals(field)) {
                out.add(u);
            }
        }
        return out;
    }

    /** The logged-in user's record; refuses when the session has none. */
    public Map<String, Object> user() throws Refusal {
        Map<String, Object> u = session.userId == null ? null : store().table("user").get(session.userId);
        if (u == null) {
            throw new Refusal("登录已失效，请重新登录");
        }
        return u;
    }

    /**
     * The logged-in user's membership ("member" record) of the team posted as team_id, or of
     * the user's current team when none is posted; refuses when there is none.
     */
    public Map<String, Object> member() throws Refusal {
        Map<String, Object> u = user();
        int teamId = num("team_id") != 0 ? num("team_id") : Store.num(u.get("team_id"));
        if (teamId == 0) {
            throw new Refusal("您还未加入团队");
        }
        Map<String, Object> m = store().table("member").first("team_id", teamId, "user_id", u.get("user_id"));
        if (m == null) {
            throw new Refusal("您不是该团队成员");
        }
        return m;
    }

    /** Binds the session to that user (after a login or a registration). */
    public void login(Map<String, Object> user) {
        session.userId = Store.num(user.get("user_id"));
    }

    /** One page of the list by the posted page (from 1) and limit (default 10). */
    public <T> List<T> page(List<T> all) {
        int page = Math.max(1, num("page"));
        int limit = num("limit") > 0 ? num("limit") : 10;
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) {
                params.put(decode(k), decode(v));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void multipart(String contentType, byte[] body) {
        int b = contentType.toLowerCase().indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            part(body, start, next - 2); // the part ends with CRLF before the next delimiter
            pos = next;
        }
    }

    private void part(byte[] body, int start, int end) {
        int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        if (headEnd < 0 || headEnd > end) {
            return;
        }
        String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
        byte[] content = new byte[Math.max(0, end - headEnd - 4)];
        System.arraycopy(body, headEnd + 4, content, 0, content.length);
        String name = null;
        String filename = null;
        String type = "application/octet-stream";
        for (String line : head.split("\r\n")) {
            String lower = line.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                filename = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(13).trim();
            }
        }
        if (name == null) {
            return;
        }
        if (filename == null) {
            params.put(name, new String(content, StandardCharsets.UTF_8));
        } else {
            files.add(server.keepUpload(name, filename, type, content));
        }
    }

    private static String attribute(String line, String attr) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(attr + "=")) {
                return p.substring(attr.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
