/*
 * Creates a user over plain HttpURLConnection. It fetches the picture code, requests an SMS code
 * with the picture code the server recorded, registers with the recorded SMS code and an MD5 of
 * the password, then logs in to read user_id, team_id and login_token. Each request sends the
 * cookie caught from the latest Set-Cookie header, so these steps must run on one Account in this
 * order.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.project.shangdao360.home.util.MD5Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.backend.StandInServer;

/**
 * A user of the stand-in back end, made through its own HTTP routes (picture code, SMS code,
 * register, login) with a session of its own, so a test can set up what another user does.
 */
public final class Account {

    public final String mobile;
    public final String password;
    public final String userName;
    /**
     * Filled only by register, from the login answer's data.
     */
    public int userId;
    public int teamId;
    public String token;
    private final String origin;
    /**
     * Holds the name=value part of the latest Set-Cookie and stays null until an answer sets one.
     */
    private String cookie;

    private Account(String origin, String mobile, String password, String userName) {
        this.origin = origin;
        this.mobile = mobile;
        this.password = password;
        this.userName = userName;
    }

    /** Registers the mobile (with a team when teamName is not null) and logs it in. */
    public static Account register(StandInServer server, String mobile, String password, String userName,
                                   String teamName) throws IOException {
        Account a = new Account(server.origin(), mobile, password, userName);
        // Fetched first, so that any session cookie it sets goes with the SMS request and the
        // server has a picture code for lastPictureCode.
        a.get("/api/user/getimgcode.html");
        a.ok(a.post("/api/user/getsmscode", "mobile", mobile, "img_code", server.lastPictureCode()));
        a.ok(a.post("/api/user/register", "mobile", mobile, "sms_code", server.lastSmsCode(mobile),
                "password", MD5Utils.getMD5Str(password), "user_name", userName,
                "team_name", teamName == null ? "" : teamName));
        JsonObject data = a.ok(a.post("/api/login_mc/index", "mobile", mobile,
                "password", MD5Utils.getMD5Str(password), "login_mobile_code", "")).getAsJsonObject("data");
        a.userId = data.get("user_id").getAsInt();
        a.teamId = data.get("team_id").getAsInt();
        a.token = data.get("login_token").getAsString();
        return a;
    }

    /** The answer when its status is 1 (or -98, a login without a team); else fails with its msg. */
    public JsonObject ok(JsonObject answer) {
        int status = answer.get("status").getAsInt();
        if (status != 1 && status != -98) {
            throw new AssertionError("stand-in refused: " + answer);
        }
        return answer;
    }

    /** POSTs the form fields (name, value, name, value ...) as this user; the parsed answer. */
    public JsonObject post(String path, String... fields) throws IOException {
        StringBuilder body = new StringBuilder();
        // Fields are read in pairs; an odd trailing name is dropped, e.g. (a, 1, b) sends only
        // a=1.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            // Both names and values are URL-encoded in UTF-8, so Chinese titles arrive intact; no
            // & is put before the first pair.
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = open(path);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = c.getOutputStream();
        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        out.close();
        // The whole body is parsed as one JSON object, and an answer that is not an object fails
        // with Gson's exception.
        return JsonParser.parseString(new String(read(c), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public byte[] get(String path) throws IOException {
        return read(open(path));
    }

    private HttpURLConnection open(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(origin + path).openConnection();
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        return c;
    }

    private byte[] read(HttpURLConnection c) throws IOException {
        String set = c.getHeaderField("Set-Cookie");
        if (set != null) {
            // Only the part before the first ';' of the Set-Cookie value that getHeaderField
            // returns is kept.
            cookie = set.split(";")[0];
        }
        // Statuses of 400 and up are read from the error stream, so a refused request still yields
        // its JSON body instead of an exception.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // The loop ends when read returns -1 at the end of the stream.
        while ((n = in.read(buf)) > 0) {
            bytes.write(buf, 0, n);
        }
        in.close();
        return bytes.toByteArray();
    }
}
