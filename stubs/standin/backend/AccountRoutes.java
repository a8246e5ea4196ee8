package standin.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Accounts: picture code, SMS code, register, password login, token login, forgotten
 * password, user info, the service terms (seed "service_terms": title, text). Tables: "user"
 * (mobile, password = the MD5 the app sends, user_name, user_photo, team_id = current team),
 * "token" (token, user_id, device, active).
 */
class AccountRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
        s.route("/api/user/getimgcode.html", this::pictureCode);
        s.route("/api/user/getsmscode", this::smsCode);
        s.route("/api/user/register", this::registerUser);
        s.route("/api/user/forgetpsd", this::forgetPassword);
        s.route("/api/login_mc/index", this::login);
        s.route("/api/login_mc/tokenLogin", this::tokenLogin);
        s.route("/api/user/userinfo", this::userInfo);
        s.route("/api/service/index", this::terms);
    }

    /** The service terms the login and register screens show: a plain page of seed.json's "service_terms". */
    @SuppressWarnings("unchecked")
    private Object terms(Request r) {
        Map<String, Object> t = (Map<String, Object>) r.server().seed("service_terms");
        return MessageRoutes.html(Store.text(t.get("title")), Store.text(t.get("text")));
    }

    static boolean isMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    private Object pictureCode(Request r) throws IOException {
        String code = String.format("%04d", StandInServer.RANDOM.nextInt(10000));
        r.server.pictureCode(r.session, code);
        return new Raw("image/png", drawDigits(code));
    }

    private Object smsCode(Request r) throws Refusal {
        String mobile = r.need("mobile", "请输入手机号");
        if (!isMobile(mobile)) {
            throw refuse("请输入正确的手机号");
        }
        String img = r.need("img_code", "请输入图片验证码");
        if (r.session.pictureCode == null || !r.session.pictureCode.equals(img)) {
            throw refuse("图片验证码错误");
        }
        r.session.pictureCode = null;
        r.server.sendSms(mobile);
        return ok("验证码已发送至" + mobile, null);
    }

    private Object registerUser(Request r) throws Refusal {
        String mobile = r.need("mobile", "请输入手机号");
        if (!isMobile(mobile)) {
            throw refuse("请输入正确的手机号");
        }
        Store.Table users = r.store().table("user");
        if (users.first("mobile", mobile) != null) {
            throw refuse("该手机号已注册");
        }
        String code = r.need("sms_code", "请输入短信验证码");
        String password = r.need("password", "请输入密码");
        String name = r.need("user_name", "姓名不能为空");
        String wrong = r.server.useSms(mobile, code);
        if (wrong != null) {
            throw refuse(wrong);
        }
        Map<String, Object> user = users.insert(rec("mobile", mobile, "password", password, "user_name", name,
                "user_photo", "", "team_id", 0, "create_time", now()));
        String teamName = r.param("team_name");
        if (!teamName.isEmpty()) {
            TeamRoutes.createTeam(r.store(), user, teamName, "", "", "", "");
        }
        return ok("注册成功", null);
    }

    private Object forgetPassword(Request r) throws Refusal {
        String mobile = r.need("mobile", "请输入手机号");
        Map<String, Object> user = r.store().table("user").first("mobile", mobile);
        if (user == null) {
            throw refuse("该手机号未注册");
        }
        String code = r.need("sms_code", "请输入短信验证码");
        String password = r.need("password", "请输入新密码");
        String wrong = r.server.useSms(mobile, code);
        if (wrong != null) {
            throw refuse(wrong);
        }
        user.put("password", password);
        return ok("密码修改成功", null);
    }

    private Object login(Request r) throws Refusal {
        String mobile = r.need("mobile", "请输入手机号");
        String password = r.need("password", "请输入密码");
        Map<String, Object> user = r.store().table("user").first("mobile", mobile);
        if (user == null) {
            throw refuse("该手机号未注册");
        }
        if (!password.equalsIgnoreCase(Store.text(user.get("password")))) {
            throw refuse("密码错误");
        }
        String device = r.param("login_mobile_code");
        Store.Table tokens = r.store().table("token");
        for (Map<String, Object> t : tokens.where("user_id", user.get("user_id"), "active", 1)) {
            t.put("active", 0);
            t.put("replaced_by", device);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.insert(rec("token", token, "user_id", user.get("user_id"), "device", device, "active", 1,
                "create_time", now()));
        r.login(user);
        Map<String, Object> data = TeamRoutes.profile(r.store(), user);
        data.put("login_token", token);
        data.put("show_chart", data.get("is_manager"));
        return answer(data, "登录成功");
    }

    private Object tokenLogin(Request r) throws Refusal {
        String token = r.param("login_token");
        if (token.isEmpty() || r.num("user_id") == 0) {
            throw refuse("登录异常");
        }
        Map<String, Object> t = r.store().table("token").first("token", token, "user_id", r.num("user_id"));
        Map<String, Object> user = t == null ? null : r.store().table("user").get(t.get("user_id"));
        if (user == null) {
            throw new Refusal(-100, "登录信息过期", null);
        }
        if (Store.num(t.get("active")) != 1) {
            if (!Store.same(t.get("replaced_by"), t.get("device"))) {
                throw new Refusal(-99, "账号已在其它设备登录", null);
            }
            throw new Refusal(-100, "登录信息过期", null);
        }
        r.login(user);
        Map<String, Object> p = TeamRoutes.profile(r.store(), user);
        return answer(rec("login_token", token, "user_id", user.get("user_id"), "team_id", p.get("team_id"),
                "show_chart", p.get("is_manager")), "登录成功");
    }

    /** Status 1 for a user in a team, -98 (also a success to the app) for one in none yet. */
    private static Object answer(Map<String, Object> data, String msg) {
        if (Store.num(data.get("team_id")) == 0) {
            return reply(-98, msg + "，您还未加入团队", data);
        }
        return ok(msg, data);
    }

    private Object userInfo(Request r) throws Refusal {
        Map<String, Object> user = r.num("user_id") != 0 ? r.store().table("user").get(r.num("user_id")) : r.user();
        if (user == null) {
            throw refuse("用户不存在");
        }
        return ok("获取成功", TeamRoutes.profile(r.store(), user));
    }

    /** The code drawn as seven-segment digits (no font needed), with a few noise lines. */
    private static byte[] drawDigits(String code) throws IOException {
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F}; // bits a..g
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, 120, 44);
        g.setColor(new Color(0x9AA5B1));
        for (int i = 0; i < 5; i++) {
            g.drawLine(StandInServer.RANDOM.nextInt(120), StandInServer.RANDOM.nextInt(44),
                    StandInServer.RANDOM.nextInt(120), StandInServer.RANDOM.nextInt(44));
        }
        g.setColor(new Color(0x1F3A5F));
        for (int i = 0; i < code.length(); i++) {
            int bits = segments[code.charAt(i) - '0'];
            int x = 10 + i * 27;
            int y = 6 + StandInServer.RANDOM.nextInt(4);
            int w = 16;
            int h = 14;
            int[][] seg = { // x, y, width, height of a, b, c, d, e, f, g
                    {x, y, w, 3}, {x + w - 3, y, 3, h}, {x + w - 3, y + h, 3, h}, {x, y + 2 * h - 3, w, 3},
                    {x, y + h, 3, h}, {x, y, 3, h}, {x, y + h - 1, w, 3}};
            for (int s = 0; s < 7; s++) {
                if ((bits & (1 << s)) != 0) {
                    g.fillRect(seg[s][0], seg[s][1], seg[s][2], seg[s][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
