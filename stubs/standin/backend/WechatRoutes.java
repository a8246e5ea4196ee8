/*
 * Serves the official-account admin routes from in-memory records and never calls the WeChat
 * platform. Followers, image and video materials and followers' messages therefore exist only when
 * inserted from the platform's side. Every write (accounts, replies, tags, menus, mass sends,
 * service messages and service accounts) only changes a record here, where the platform would
 * carry out the action.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Routes of the official-account part: WeChat official-account admin. The WeChat platform can't be
 * reached, so the accounts and everything on them are records here. Tables:
 * "wechat_public", id wp_id (team_id, wx_name, appid, secret, wx_number, token, url, create_time);
 * "wechat_reply", id wr_id (wp_id, type 1 follow / 2 message, reply_type text / image / voice /
 * music / video / news, desc, media_id, url, title, file_path, down_url);
 * "wechat_fan", id wu_id (wp_id, openid, nickname, headimg, tag_ids = comma list of tag_id,
 * is_black 1 / 0): the followers, made only by the WeChat platform's side (a test inserts them);
 * "wechat_tag", id tag_id (wp_id, name);
 * "wechat_material", id wme_id (wp_id, type news / image / video, media_id, name, url, down_url,
 * news_item = list of {title, author, digest, content, content_source_url, thumb_media_id,
 * thumb_url}, update_time): image and video materials come from the platform's side, news ones
 * from the app (each uploaded cover becomes an image material, dropped when an edit replaces it);
 * "wechat_menu", id wm_id (wp_id, wm_name, wm_type click / view, key, media_type text / news /
 * image, media_id, content, sub_button = list of {wm_name, wm_type, key, media_type, media_id,
 * content});
 * "wechat_sendall", id ws_id (team_id, wp_id, tag_id, tag_name, reply_type, media_id, desc, url,
 * title, thumb_url, fans = how many it reached, create_time);
 * "wechat_conv", id wc_id (team_id, wp_id, openid, read_msg_id = the last message the service
 * read) and "wechat_msg", id msg_id (wc_id, content, is_kf 1 service / 0 follower, create_time):
 * a follower's messages come from the platform's side;
 * "wechat_kf", id wk_id (team_id, wp_id, kf_account = prefix@wx_number, nickname, kf_headimgurl =
 * upload path, is_invited, invite_wx, user_ids = comma list of team members operating it).
 */
class WechatRoutes extends Routes {

    private static final int PAGE = 20;

    @Override
    public void register(StandInServer s) {
        s.route("/api/wechat_public/wechatlist", this::accounts);
        s.route("/api/wechat_public/getserip", this::serverIp);
        s.route("/api/wechat_public/addpublic", this::addAccount);
        s.route("/api/wechat_public/delwechat", this::deleteAccounts);
        s.route("/api/wechat_public/getpublic_info", this::accountInfo);
        s.route("/api/wechat_public/updatepublic", this::updateAccount);
        s.route("/api/wechat_reply/getreplylist", this::replies);
        s.route("/api/wechat_reply/updatereply", this::updateReply);
        s.route("/api/wechat_sendall/sendall", this::sendAll);
        s.route("/api/wechat_sendall/sendlist", this::sendList);
        s.route("/api/wechat_user_new/wxuserlist", this::fans);
        s.route("/api/wechat_user_new/blacklist", this::blacklist);
        s.route("/api/wechat_user_new/addblack", this::addBlack);
        s.route("/api/wechat_user_new/delblack", this::delBlack);
        s.route("/api/wechat_tag_new/taglist", this::tags);
        s.route("/api/wechat_tag_new/addtag", this::addTag);
        s.route("/api/wechat_tag_new/edittag", this::editTag);
        s.route("/api/wechat_tag_new/deltag", this::deleteTag);
        s.route("/api/wechat_tag_new/tagusers", this::tagFans);
        s.route("/api/wechat_tag_new/addtagsuser", this::tagAdd);
        s.route("/api/wechat_tag_new/deltagsuser", this::tagRemove);
        s.route("/api/wechat_menu/menu_list", this::menus);
        s.route("/api/wechat_menu/add_menu", this::saveMenu);
        s.route("/api/wechat_menu/edit_menu", this::saveMenu);
        s.route("/api/wechat_menu/del_menu", this::deleteMenu);
        s.route("/api/wechat_meter/meteriallist", this::materials);
        s.route("/api/wechat_meter/getmeterialinfo", this::materialInfo);
        s.route("/api/wechat_meter/addmeterial", this::saveNews);
        s.route("/api/wechat_meter/updatemeterial", this::saveNews);
        s.route("/api/wechat_pandect/sconlist_new", this::conversations);
        s.route("/api/wechat_pandect/msglist", this::messages);
        s.route("/api/wechat_pandect/sendmsg", this::sendMessage);
        s.route("/api/wechat_pandect/kflist_new", this::services);
        s.route("/api/wechat_kf/addkf", this::saveService);
        s.route("/api/wechat_kf/updatekf", this::saveService);
        s.route("/api/wechat_kf/delkf", this::deleteService);
        s.route("/api/wechat_kf/invitekfbind", this::inviteService);
        s.route("/api/wechat_kf/upheadimg", this::serviceAvatar);
    }

    static Store.Table table(Store s, String name) {
        String id = name.equals("wechat_public") ? "wp_id" : name.equals("wechat_reply") ? "wr_id"
                : name.equals("wechat_fan") ? "wu_id" : name.equals("wechat_tag") ? "tag_id"
                : name.equals("wechat_material") ? "wme_id" : name.equals("wechat_menu") ? "wm_id"
                : name.equals("wechat_sendall") ? "ws_id" : name.equals("wechat_conv") ? "wc_id"
                : name.equals("wechat_msg") ? "msg_id" : "wk_id";
        return s.table(name, id);
    }

    private static Store.Table t(Request r, String name) {
        return table(r.store(), name);
    }

    private static List<String> split(Object commaList) {
        List<String> out = new ArrayList<>();
        for (String s : Store.text(commaList).split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /** The posted wp_id's account of the member's team, or a refusal. */
    private static Map<String, Object> account(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> wp = t(r, "wechat_public").get(r.num("wp_id"));
        if (wp == null || !Store.same(wp.get("team_id"), me.get("team_id"))) {
            throw refuse("公众号不存在");
        }
        return wp;
    }

    // ---- official accounts

    private Object accounts(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> wp : r.page(t(r, "wechat_public").where("team_id", me.get("team_id")))) {
            rows.add(rec("wp_id", wp.get("wp_id"), "wx_name", wp.get("wx_name")));
        }
        return ok("获取成功", rows);
    }

    /** The address the back end calls the WeChat platform from, for the account's IP whitelist. */
    private Object serverIp(Request r) {
        String origin = r.server().origin();
        return ok("获取成功", rec("ip", origin.substring(origin.indexOf("//") + 2, origin.lastIndexOf(':'))));
    }

    /** The account fields the add dialog and the edit screen post, checked as the platform would. */
    private static Map<String, Object> accountFields(Request r, Object teamId, Object exceptId) throws Refusal {
        String name = r.need("wx_name", "请填写公众号名称");
        String appid = r.need("appid", "请填写AppID");
        String secret = r.need("secret", "请填写AppSecret");
        String number = r.need("wx_number", "请填写微信号");
        if (!appid.matches("wx[0-9a-zA-Z]{16}")) {
            throw refuse("AppID格式不正确，应为wx开头的18位字符");
        }
        if (!secret.matches("[0-9a-zA-Z]{32}")) {
            throw refuse("AppSecret格式不正确，应为32位字母或数字");
        }
        for (Map<String, Object> wp : t(r, "wechat_public").where("team_id", teamId, "appid", appid)) {
            if (!Store.same(wp.get("wp_id"), exceptId)) {
                throw refuse("该公众号已添加");
            }
        }
        return rec("wx_name", name, "appid", appid, "secret", secret, "wx_number", number);
    }

    private Object addAccount(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        Map<String, Object> wp = t(r, "wechat_public").insert(accountFields(r, me.get("team_id"), null));
        wp.put("team_id", me.get("team_id"));
        wp.put("token", String.format("%016x", StandInServer.RANDOM.nextLong()));
        wp.put("url", r.server().origin() + "/api/wechat_serve/index/wp_id/" + wp.get("wp_id"));
        wp.put("create_time", now());
        return ok("添加成功", null);
    }

    private Object deleteAccounts(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<String> ids = split(r.param("wp_ids"));
        if (ids.isEmpty()) {
            throw refuse("请选择要删除的公众号");
        }
        for (String id : ids) {
            Map<String, Object> wp = t(r, "wechat_public").get(id);
            if (wp != null && Store.same(wp.get("team_id"), me.get("team_id"))) {
                t(r, "wechat_public").delete(id);
            }
        }
        return ok("删除成功", null);
    }

    private Object accountInfo(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        return ok("获取成功", rec("wp_id", wp.get("wp_id"), "wx_name", wp.get("wx_name"), "appid", wp.get("appid"),
                "secret", wp.get("secret"), "wx_number", wp.get("wx_number"), "token", wp.get("token"),
                "url", wp.get("url")));
    }

    private Object updateAccount(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        t(r, "wechat_public").update(wp.get("wp_id"), accountFields(r, wp.get("team_id"), wp.get("wp_id")));
        return ok("修改成功", null);
    }

    // ---- auto replies

    /** The account's follow (type 1) or message (type 2) reply; an empty text reply until set. */
    private static Map<String, Object> reply(Request r, Map<String, Object> wp, int type) {
        Map<String, Object> w = t(r, "wechat_reply").first("wp_id", wp.get("wp_id"), "type", type);
        return w != null ? w : t(r, "wechat_reply").insert(rec("wp_id", wp.get("wp_id"), "type", type,
                "reply_type", "text", "desc", "", "media_id", "", "url", "", "title", "", "file_path", "", "down_url", ""));
    }

    /** The stored material of the account with that media_id and type, or null. */
    private static Map<String, Object> material(Request r, Map<String, Object> wp, String mediaId, String type) {
        return t(r, "wechat_material").first("wp_id", wp.get("wp_id"), "media_id", mediaId, "type", type);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> articles(Map<String, Object> news) {
        return news == null || news.get("news_item") == null ? new ArrayList<Map<String, Object>>()
                : (List<Map<String, Object>>) news.get("news_item");
    }

    private Object replies(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        Map<String, Object> data = rec();
        for (int type = 1; type <= 2; type++) {
            Map<String, Object> w = rec();
            w.putAll(reply(r, wp, type));
            List<Map<String, Object>> news = new ArrayList<>();
            if ("news".equals(w.get("reply_type"))) {
                for (Map<String, Object> a : articles(material(r, wp, Store.text(w.get("media_id")), "news"))) {
                    news.add(rec("title", a.get("title"), "thumb_url", a.get("thumb_url")));
                }
            }
            w.put("news", news);
            data.put(type == 1 ? "gzinfo" : "xxinfo", w);
        }
        return ok("获取成功", data);
    }

    private Object updateReply(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        int type = r.num("type");
        if (type != 1 && type != 2) {
            throw refuse("回复类型不正确");
        }
        String replyType = r.param("reply_type");
        Map<String, Object> w = rec("reply_type", replyType, "desc", "", "media_id", "", "url", "", "title", "",
                "file_path", "", "down_url", "");
        if ("text".equals(replyType)) {
            w.put("desc", r.need("desc", "请输入回复内容"));
        } else if ("voice".equals(replyType) || "music".equals(replyType)) {
            List<Request.Upload> files = r.files("files");
            if (files.isEmpty() || files.get(0).bytes.length == 0) {
                throw refuse("voice".equals(replyType) ? "请先录制语音" : "请选择音频文件");
            }
            w.put("file_path", files.get(0).path);
            w.put("title", r.param("title"));
        } else if ("image".equals(replyType) || "news".equals(replyType) || "video".equals(replyType)) {
            Map<String, Object> m = material(r, wp, r.param("media_id"), replyType);
            if (m == null) {
                throw refuse("请选择素材");
            }
            w.put("media_id", m.get("media_id"));
            w.put("url", Store.text(m.get("url")));
            w.put("down_url", Store.text(m.get("down_url")));
            w.put("title", Store.text(m.get("name")));
        } else {
            throw refuse("回复类型不正确");
        }
        t(r, "wechat_reply").update(reply(r, wp, type).get("wr_id"), w);
        return ok("设置成功", null);
    }

    // ---- followers and blacklist

    private static List<String> tagNames(Request r, Map<String, Object> fan) {
        List<String> names = new ArrayList<>();
        for (String id : split(fan.get("tag_ids"))) {
            Map<String, Object> tag = t(r, "wechat_tag").get(id);
            if (tag != null) {
                names.add(Store.text(tag.get("name")));
            }
        }
        return names;
    }

    /** One batch of the fans after the posted next_openid, as the platform pages its user list. */
    private static Object fanPage(Request r, List<Map<String, Object>> fans) {
        String after = r.param("next_openid");
        int from = 0;
        for (int i = 0; i < fans.size() && !after.isEmpty(); i++) {
            if (after.equals(fans.get(i).get("openid"))) {
                from = i + 1;
            }
        }
        if (!after.isEmpty() && from == 0) {
            from = fans.size();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : fans.subList(from, Math.min(fans.size(), from + PAGE))) {
            rows.add(rec("openid", f.get("openid"), "nickname", f.get("nickname"), "headimg", f.get("headimg"),
                    "tag_names", String.join(",", tagNames(r, f))));
        }
        return ok("获取成功", rec("next_openid", rows.isEmpty() ? "" : rows.get(rows.size() - 1).get("openid"),
                "data", rows));
    }

    private Object fans(Request r) throws Refusal {
        return fanPage(r, t(r, "wechat_fan").where("wp_id", account(r).get("wp_id"), "is_black", 0));
    }

    private Object blacklist(Request r) throws Refusal {
        return fanPage(r, t(r, "wechat_fan").where("wp_id", account(r).get("wp_id"), "is_black", 1));
    }

    /** The account's fans with the posted openids, or a refusal with msg when none is posted. */
    private static List<Map<String, Object>> postedFans(Request r, Map<String, Object> wp, String msg) throws Refusal {
        List<String> openids = split(r.param("openids"));
        if (openids.isEmpty()) {
            throw refuse(msg);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (String openid : openids) {
            Map<String, Object> f = t(r, "wechat_fan").first("wp_id", wp.get("wp_id"), "openid", openid);
            if (f == null) {
                throw refuse("用户不存在");
            }
            out.add(f);
        }
        return out;
    }

    private Object addBlack(Request r) throws Refusal {
        List<Map<String, Object>> fans = postedFans(r, account(r), "请选择要拉黑的用户");
        if (fans.size() > 20) {
            throw refuse("一次最多拉黑20个用户");
        }
        for (Map<String, Object> f : fans) {
            // Only the record's flag changes; the follower is not blacklisted on the platform.
            f.put("is_black", 1);
        }
        return ok("已加入黑名单", null);
    }

    private Object delBlack(Request r) throws Refusal {
        for (Map<String, Object> f : postedFans(r, account(r), "请选择要移出的用户")) {
            f.put("is_black", 0);
        }
        return ok("已移出黑名单", null);
    }

    // ---- tags

    /** The account's fans (not blacklisted) with that tag; tag 0: those without a tag (未分组). */
    private static List<Map<String, Object>> tagged(Request r, Map<String, Object> wp, int tagId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : t(r, "wechat_fan").where("wp_id", wp.get("wp_id"), "is_black", 0)) {
            List<String> ids = split(f.get("tag_ids"));
            if (tagId == 0 ? ids.isEmpty() : ids.contains(String.valueOf(tagId))) {
                out.add(f);
            }
        }
        return out;
    }

    private static Map<String, Object> tag(Request r, Map<String, Object> wp) throws Refusal {
        Map<String, Object> tag = t(r, "wechat_tag").get(r.num("tag_id"));
        if (tag == null || !Store.same(tag.get("wp_id"), wp.get("wp_id"))) {
            throw refuse("标签不存在");
        }
        return tag;
    }

    private Object tags(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        List<Map<String, Object>> all = new ArrayList<>();
        all.add(rec("tag_id", 0, "name", "未分组", "count", tagged(r, wp, 0).size()));
        for (Map<String, Object> tag : t(r, "wechat_tag").where("wp_id", wp.get("wp_id"))) {
            int id = Store.num(tag.get("tag_id"));
            all.add(rec("tag_id", id, "name", tag.get("name"), "count", tagged(r, wp, id).size()));
        }
        return ok("获取成功", r.page(all));
    }

    private static String tagName(Request r, Map<String, Object> wp, Object exceptId) throws Refusal {
        String name = r.need("tag_name", "请输入标签名称");
        if (name.length() > 30) {
            throw refuse("标签名不能超过30个字");
        }
        for (Map<String, Object> tag : t(r, "wechat_tag").where("wp_id", wp.get("wp_id"), "name", name)) {
            if (!Store.same(tag.get("tag_id"), exceptId)) {
                throw refuse("标签名称已存在");
            }
        }
        return name;
    }

    private Object addTag(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        String name = tagName(r, wp, null);
        if (t(r, "wechat_tag").where("wp_id", wp.get("wp_id")).size() >= 100) {
            throw refuse("一个公众号最多创建100个标签");
        }
        // The tag_id is the local row id; on the platform, tag ids are issued by the platform when
        // a tag is created.
        t(r, "wechat_tag").insert(rec("wp_id", wp.get("wp_id"), "name", name));
        return ok("添加成功", null);
    }

    private Object editTag(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        Map<String, Object> tag = tag(r, wp);
        tag.put("name", tagName(r, wp, tag.get("tag_id")));
        return ok("修改成功", null);
    }

    private Object deleteTag(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        Map<String, Object> tag = tag(r, wp);
        String id = Store.text(tag.get("tag_id"));
        for (Map<String, Object> f : t(r, "wechat_fan").where("wp_id", wp.get("wp_id"))) {
            List<String> ids = split(f.get("tag_ids"));
            ids.remove(id);
            f.put("tag_ids", String.join(",", ids));
        }
        t(r, "wechat_tag").delete(id);
        return ok("删除成功", null);
    }

    private Object tagFans(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : tagged(r, wp, Store.num(tag(r, wp).get("tag_id")))) {
            rows.add(rec("openid", f.get("openid"), "nickname", f.get("nickname"), "headimg", f.get("headimg")));
        }
        // All matching followers come back in one batch with an empty next_openid, whereas the
        // platform pages a tag's followers and returns a next_openid to continue from.
        return ok("获取成功", rec("next_openid", "", "data", rows));
    }

    private Object tagAdd(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        String id = Store.text(tag(r, wp).get("tag_id"));
        List<Map<String, Object>> fans = postedFans(r, wp, "请选择用户");
        for (Map<String, Object> f : fans) {
            if (split(f.get("tag_ids")).size() >= 20 && !split(f.get("tag_ids")).contains(id)) {
                throw refuse(f.get("nickname") + "的标签已达20个上限");
            }
        }
        for (Map<String, Object> f : fans) {
            Set<String> ids = new LinkedHashSet<>(split(f.get("tag_ids")));
            ids.add(id);
            f.put("tag_ids", String.join(",", ids));
        }
        return ok("添加成功", null);
    }

    private Object tagRemove(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        String id = Store.text(tag(r, wp).get("tag_id"));
        for (Map<String, Object> f : postedFans(r, wp, "请选择用户")) {
            List<String> ids = split(f.get("tag_ids"));
            ids.remove(id);
            f.put("tag_ids", String.join(",", ids));
        }
        return ok("移除成功", null);
    }

    // ---- mass sending

    private Object sendAll(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        int tagId = r.num("tag_id");
        String tagName = tagId == 0 ? "未分组" : Store.text(tag(r, wp).get("name"));
        String replyType = r.param("reply_type");
        Map<String, Object> sent = rec("team_id", wp.get("team_id"), "wp_id", wp.get("wp_id"), "tag_id", tagId,
                "tag_name", tagName, "reply_type", replyType, "media_id", "", "desc", "", "url", "", "title", "",
                "thumb_url", "", "create_time", now());
        if ("text".equals(replyType)) {
            sent.put("desc", r.need("desc", "请输入群发内容"));
        } else if ("news".equals(replyType) || "image".equals(replyType)) {
            Map<String, Object> m = material(r, wp, r.param("media_id"), replyType);
            if (m == null) {
                throw refuse("news".equals(replyType) ? "请选择图文消息" : "请选择图片");
            }
            sent.put("media_id", m.get("media_id"));
            sent.put("url", Store.text(m.get("url")));
            if (!articles(m).isEmpty()) {
                sent.put("title", articles(m).get(0).get("title"));
                sent.put("thumb_url", articles(m).get(0).get("thumb_url"));
            }
        } else {
            throw refuse("群发类型不正确");
        }
        // The count is taken from the local fan records and stored as the number reached at once.
        // No message goes out, whereas a platform mass send is delivered to the followers by the
        // platform itself.
        int fans = tagged(r, wp, tagId).size();
        if (fans == 0) {
            throw refuse("“" + tagName + "”下没有可接收的粉丝");
        }
        sent.put("fans", fans);
        t(r, "wechat_sendall").insert(sent);
        return ok("群发成功，共发送" + fans + "人", null);
    }

    private Object sendList(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> s : r.page(newestFirst(t(r, "wechat_sendall").where("wp_id", wp.get("wp_id"),
                "reply_type", r.param("reply_type"))))) {
            rows.add(rec("title", s.get("title"), "thumb_url", s.get("thumb_url"), "url", s.get("url"),
                    "desc", s.get("desc"), "tag_name", s.get("tag_name"), "create_time", s.get("create_time")));
        }
        return ok("获取成功", rows);
    }

    // ---- custom menu

    private Object menus(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : t(r, "wechat_menu").where("wp_id", wp.get("wp_id"))) {
            Map<String, Object> row = rec();
            row.putAll(m);
            row.put("sub_count", ((List<?>) m.get("sub_button")).size());
            rows.add(row);
        }
        return ok("获取成功", rows);
    }

    /** A menu entry's fields, checked as the platform checks a button that has no sub menus. */
    private static Map<String, Object> button(Request r, Map<String, Object> wp, Map<String, Object> b,
                                              boolean hasSubs) throws Refusal {
        String name = Store.text(b.get("wm_name")).trim();
        String type = Store.text(b.get("wm_type"));
        String mediaType = Store.text(b.get("media_type"));
        Map<String, Object> out = rec("wm_name", name, "wm_type", type, "key", "", "media_type", "", "media_id", "",
                "content", "");
        if (name.isEmpty()) {
            throw refuse("请填写菜单名称");
        }
        if (hasSubs) {
            for (String f : new String[]{"key", "media_type", "media_id", "content"}) {
                out.put(f, Store.text(b.get(f)));
            }
            return out;
        }
        if ("view".equals(type)) {
            String url = Store.text(b.get("key")).trim();
            if (!url.matches("https?://.+")) {
                throw refuse("“" + name + "”的跳转链接须以http://或https://开头");
            }
            out.put("key", url);
        } else if ("click".equals(type)) {
            out.put("media_type", mediaType);
            if ("text".equals(mediaType)) {
                String content = Store.text(b.get("content")).trim();
                if (content.isEmpty()) {
                    throw refuse("请填写“" + name + "”的回复文字");
                }
                out.put("content", content);
            } else if ("news".equals(mediaType) || "image".equals(mediaType)) {
                if (material(r, wp, Store.text(b.get("media_id")), mediaType) == null) {
                    throw refuse("请为“" + name + "”选择素材");
                }
                out.put("media_id", b.get("media_id"));
            } else {
                throw refuse("请选择点击类型");
            }
        } else {
            throw refuse("请选择菜单类型");
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private Object saveMenu(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        boolean edit = r.path.toLowerCase().contains("edit_menu");
        Map<String, Object> old = null;
        if (edit) {
            old = t(r, "wechat_menu").get(r.num("wm_id"));
            if (old == null || !Store.same(old.get("wp_id"), wp.get("wp_id"))) {
                throw refuse("菜单不存在");
            }
        } else if (t(r, "wechat_menu").where("wp_id", wp.get("wp_id")).size() >= 3) {
            throw refuse("一级菜单最多3个");
        }
        List<Map<String, Object>> subs = new ArrayList<>();
        try {
            if (!r.param("sub_button").isEmpty()) {
                subs = new Gson().fromJson(r.param("sub_button"), List.class);
            }
        } catch (JsonParseException e) {
            throw refuse("子菜单格式不正确");
        }
        if (subs.size() > 5) {
            throw refuse("最多只能添加5个子菜单");
        }
        List<Map<String, Object>> checked = new ArrayList<>();
        for (Map<String, Object> b : subs) {
            checked.add(button(r, wp, b, false));
        }
        Map<String, Object> menu = button(r, wp, rec("wm_name", r.param("wm_name"), "wm_type", r.param("wm_type"),
                "key", r.param("key"), "media_type", r.param("media_type"), "media_id", r.param("media_id"),
                "content", r.param("content")), !checked.isEmpty());
        menu.put("sub_button", checked);
        menu.put("wp_id", wp.get("wp_id"));
        if (edit) {
            // Each top-level entry is stored as its own record and nothing is published. The
            // platform instead takes the whole menu in one create call and then shows it to
            // followers.
            t(r, "wechat_menu").update(old.get("wm_id"), menu);
            return ok("修改成功", null);
        }
        t(r, "wechat_menu").insert(menu);
        return ok("添加成功", null);
    }

    private Object deleteMenu(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        Map<String, Object> m = t(r, "wechat_menu").get(r.num("wm_id"));
        if (m == null || !Store.same(m.get("wp_id"), wp.get("wp_id"))) {
            throw refuse("菜单不存在");
        }
        t(r, "wechat_menu").delete(m.get("wm_id"));
        return ok("删除成功", null);
    }

    // ---- materials

    private Object materials(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        List<Map<String, Object>> all = newestFirst(t(r, "wechat_material").where("wp_id", wp.get("wp_id"),
                "type", r.param("type")));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> m : r.page(all)) {
            List<Map<String, Object>> news = new ArrayList<>();
            for (Map<String, Object> a : articles(m)) {
                news.add(rec("title", a.get("title"), "thumb_url", a.get("thumb_url")));
            }
            items.add(rec("media_id", m.get("media_id"), "name", m.get("name"), "url", m.get("url"),
                    "down_url", m.get("down_url"), "update_time", m.get("update_time"),
                    "content", rec("update_time", m.get("update_time"), "news_item", news)));
        }
        return ok("获取成功", rec("total_count", all.size(), "item", items));
    }

    private Object materialInfo(Request r) throws Refusal {
        Map<String, Object> m = material(r, account(r), r.param("media_id"), "news");
        if (m == null) {
            throw refuse("素材不存在");
        }
        return ok("获取成功", rec("news_item", articles(m)));
    }

    /** A new material of the account; its media_id made as the platform makes one. */
    static Map<String, Object> newMaterial(Store s, Object wpId, String type, String name, String url,
                                           String downUrl, List<Map<String, Object>> newsItem, int time) {
        // The media_id is made locally from a random number; on the platform, media_ids are issued
        // by its upload calls, not chosen by the caller.
        String mediaId = "MEDIA_" + Long.toHexString(StandInServer.RANDOM.nextLong());
        return table(s, "wechat_material").insert(rec("wp_id", wpId, "type", type, "media_id", mediaId, "name", name,
                "url", url, "down_url", downUrl, "news_item", newsItem, "update_time", time));
    }

    @SuppressWarnings("unchecked")
    private Object saveNews(Request r) throws Refusal {
        Map<String, Object> wp = account(r);
        boolean update = r.path.toLowerCase().contains("updatemeterial");
        Map<String, Object> old = update ? material(r, wp, r.param("media_id"), "news") : null;
        if (update && old == null) {
            throw refuse("素材不存在");
        }
        List<Map<String, Object>> posted;
        try {
            posted = new Gson().fromJson(r.need("articles", "请添加图文"), List.class);
        } catch (JsonParseException e) {
            throw refuse("图文格式不正确");
        }
        if (posted == null || posted.isEmpty() || posted.size() > 8) {
            throw refuse("一条图文消息可含1到8篇文章");
        }
        List<Request.Upload> covers = r.files("imgs[]");
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < posted.size(); i++) {
            Map<String, Object> a = posted.get(i);
            Map<String, Object> item = rec();
            for (String f : new String[]{"title", "author", "digest", "content", "content_source_url"}) {
                item.put(f, Store.text(a.get(f)));
            }
            if (Store.text(item.get("title")).trim().isEmpty() || Store.text(item.get("content")).trim().isEmpty()) {
                throw refuse("第" + (i + 1) + "篇文章的标题和正文不能为空");
            }
            if (i < covers.size()) {
                Request.Upload c = covers.get(i);
                // The cover is stored as a local image material whose url points at this server's
                // upload path; nothing is uploaded to the platform.
                Map<String, Object> img = newMaterial(r.store(), wp.get("wp_id"), "image", c.filename,
                        r.server().origin() + "/" + c.path, "", null, now());
                item.put("thumb_media_id", img.get("media_id"));
                item.put("thumb_url", img.get("url"));
            } else if (old != null && i < articles(old).size()) {
                item.put("thumb_media_id", articles(old).get(i).get("thumb_media_id"));
                item.put("thumb_url", articles(old).get(i).get("thumb_url"));
            } else {
                throw refuse("请上传第" + (i + 1) + "篇文章的封面");
            }
            items.add(item);
        }
        if (update) {
            Set<Object> kept = new LinkedHashSet<>();
            for (Map<String, Object> item : items) {
                kept.add(item.get("thumb_media_id"));
            }
            for (Map<String, Object> a : articles(old)) {
                Map<String, Object> cover = material(r, wp, Store.text(a.get("thumb_media_id")), "image");
                if (cover != null && !kept.contains(a.get("thumb_media_id"))) {
                    t(r, "wechat_material").delete(cover.get("wme_id"));
                }
            }
            t(r, "wechat_material").update(old.get("wme_id"), rec("news_item", items, "update_time", now()));
            return ok("修改成功", null);
        }
        newMaterial(r.store(), wp.get("wp_id"), "news", "", "", "", items, now());
        return ok("添加成功", null);
    }

    // ---- service messages

    private static Map<String, Object> conversation(Request r, Map<String, Object> me) throws Refusal {
        Map<String, Object> c = t(r, "wechat_conv").get(r.num("wc_id"));
        if (c == null || !Store.same(c.get("team_id"), me.get("team_id"))) {
            throw refuse("会话不存在");
        }
        return c;
    }

    private Object conversations(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : t(r, "wechat_conv").where("team_id", me.get("team_id"))) {
            List<Map<String, Object>> msgs = t(r, "wechat_msg").where("wc_id", c.get("wc_id"));
            Map<String, Object> wp = t(r, "wechat_public").get(c.get("wp_id"));
            if (msgs.isEmpty() || wp == null) {
                continue;
            }
            int unread = 0;
            for (Map<String, Object> m : msgs) {
                if (Store.num(m.get("is_kf")) == 0 && Store.num(m.get("msg_id")) > Store.num(c.get("read_msg_id"))) {
                    unread++;
                }
            }
            Map<String, Object> fan = t(r, "wechat_fan").first("wp_id", c.get("wp_id"), "openid", c.get("openid"));
            Map<String, Object> last = msgs.get(msgs.size() - 1);
            rows.add(rec("wc_id", c.get("wc_id"), "team_id", c.get("team_id"), "wp_id", c.get("wp_id"), "wk_id", 0,
                    "wu_id", fan == null ? 0 : fan.get("wu_id"), "wu_openid", c.get("openid"),
                    "lastmsg", last.get("content"), "lastmsg_time", last.get("create_time"),
                    "nickname", fan == null ? "" : fan.get("nickname"), "headimg", fan == null ? null : fan.get("headimg"),
                    "unread_num", unread, "wx_name", wp.get("wx_name")));
        }
        Collections.sort(rows, (a, b) -> Store.num(b.get("lastmsg_time")) - Store.num(a.get("lastmsg_time")));
        return ok("获取成功", r.page(rows));
    }

    private Object messages(Request r) throws Refusal {
        Map<String, Object> c = conversation(r, r.member());
        List<Map<String, Object>> rows = new ArrayList<>();
        int read = 0;
        for (Map<String, Object> m : t(r, "wechat_msg").where("wc_id", c.get("wc_id"))) {
            rows.add(rec("content", m.get("content"), "create_time", m.get("create_time"), "is_kf", m.get("is_kf")));
            read = Store.num(m.get("msg_id"));
        }
        c.put("read_msg_id", read);
        return ok("获取成功", rows);
    }

    /** Service messages reach a follower only within 48 hours of the follower's last message. */
    private Object sendMessage(Request r) throws Refusal {
        Map<String, Object> c = conversation(r, r.member());
        String content = r.need("content", "请输入回复内容");
        int lastFan = 0;
        for (Map<String, Object> m : t(r, "wechat_msg").where("wc_id", c.get("wc_id"), "is_kf", 0)) {
            lastFan = Math.max(lastFan, Store.num(m.get("create_time")));
        }
        if (now() - lastFan > 48 * 3600) {
            throw refuse("粉丝48小时内没有发过消息，无法回复");
        }
        // The reply is only recorded in the conversation; it does not reach the follower as a
        // platform service message would.
        Map<String, Object> m = t(r, "wechat_msg").insert(rec("wc_id", c.get("wc_id"), "content", content,
                "is_kf", 1, "create_time", now()));
        c.put("read_msg_id", m.get("msg_id"));
        return ok("发送成功", null);
    }

    // ---- service accounts

    private Object services(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> k : t(r, "wechat_kf").where("team_id", me.get("team_id"))) {
            if (r.num("isall") == 1 || Store.same(k.get("wp_id"), r.param("wp_id"))) {
                all.add(k);
            }
        }
        for (Map<String, Object> k : r.page(all)) {
            Map<String, Object> wp = t(r, "wechat_public").get(k.get("wp_id"));
            List<String> names = new ArrayList<>();
            for (String id : split(k.get("user_ids"))) {
                Map<String, Object> u = r.store().table("user").get(id);
                names.add(u == null ? "" : Store.text(u.get("user_name")));
            }
            rows.add(rec("wk_id", k.get("wk_id"), "wp_id", k.get("wp_id"), "wx_name", wp == null ? "" : wp.get("wx_name"),
                    "kf_account", k.get("kf_account"), "nickname", k.get("nickname"),
                    "kf_headimgurl", k.get("kf_headimgurl"), "is_invited", k.get("is_invited"),
                    "user_ids", k.get("user_ids"), "user_names", String.join(",", names)));
        }
        return ok("获取成功", rows);
    }

    /** The team's service account with the posted kf_account (unique: prefix@wx_number). */
    private static Map<String, Object> service(Request r, Map<String, Object> me) throws Refusal {
        Map<String, Object> k = t(r, "wechat_kf").first("team_id", me.get("team_id"), "kf_account", r.param("kf_account"));
        if (k == null) {
            throw refuse("客服帐号不存在");
        }
        return k;
    }

    private Object saveService(Request r) throws Refusal {
        Map<String, Object> me = r.member();
        boolean update = r.path.toLowerCase().contains("updatekf");
        Map<String, Object> wp = account(r);
        String nickname = r.need("nickname", "请填写客服昵称");
        String account = r.need("kf_account", "请填写客服帐号");
        if (nickname.length() > 16) {
            throw refuse("客服昵称不能超过16个字");
        }
        List<String> ids = split(r.param("user_ids"));
        if (ids.isEmpty()) {
            throw refuse("请选择操作员");
        }
        for (String id : ids) {
            if (r.store().table("member").first("team_id", me.get("team_id"), "user_id", id) == null) {
                throw refuse("操作员须是团队成员");
            }
        }
        Map<String, Object> fields = rec("nickname", nickname, "user_ids", String.join(",", ids));
        if (update) {
            Map<String, Object> k = t(r, "wechat_kf").get(r.num("wk_id"));
            if (k == null || !Store.same(k.get("team_id"), me.get("team_id"))) {
                throw refuse("客服帐号不存在");
            }
            t(r, "wechat_kf").update(k.get("wk_id"), fields);
            return ok("修改成功", null);
        }
        if (!account.matches("[0-9a-zA-Z]{1,10}")) {
            throw refuse("客服帐号须为10位以内的字母或数字");
        }
        account = account + "@" + wp.get("wx_number");
        if (t(r, "wechat_kf").first("kf_account", account) != null) {
            throw refuse("客服帐号" + account + "已存在");
        }
        fields.putAll(rec("team_id", me.get("team_id"), "wp_id", wp.get("wp_id"), "kf_account", account,
                "kf_headimgurl", "", "is_invited", 0, "invite_wx", ""));
        // Only a record is created; no service account is made on the platform.
        t(r, "wechat_kf").insert(fields);
        return ok("添加成功", null);
    }

    private Object deleteService(Request r) throws Refusal {
        t(r, "wechat_kf").delete(service(r, r.member()).get("wk_id"));
        return ok("删除成功", null);
    }

    private Object inviteService(Request r) throws Refusal {
        Map<String, Object> k = service(r, r.member());
        String wx = r.need("invite_wx", "请输入要绑定的微信号");
        if (Store.num(k.get("is_invited")) == 1) {
            throw refuse("已邀请，等待对方确认");
        }
        // Only the flag and the WeChat ID are stored. No invitation reaches that WeChat user, and
        // nothing here ever marks the binding as confirmed, whereas on the platform the invited
        // user must accept in WeChat.
        k.put("is_invited", 1);
        k.put("invite_wx", wx);
        return ok("邀请已发送，请在微信中确认", null);
    }

    private Object serviceAvatar(Request r) throws Refusal {
        Map<String, Object> k = service(r, r.member());
        List<Request.Upload> img = r.files("img");
        if (img.isEmpty() || img.get(0).bytes.length == 0) {
            throw refuse("请选择头像");
        }
        // The upload path is stored as the avatar; the image is not sent to the platform.
        k.put("kf_headimgurl", img.get(0).path);
        return ok("上传成功", null);
    }
}
