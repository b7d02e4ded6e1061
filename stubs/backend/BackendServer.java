/*
 * Stand-in for the app's own HTTP backend (AppConfig.baseUrl + "/User/...", "/activity/...",
 * "/activityApplication/...", "/like/...", "/Comment/..."), which can't be had here. It keeps
 * everything in memory and answers on 127.0.0.1 with the envelope {"code", "message", "data"}:
 * 200 with data, another code with a message the app shows, 302 when userId and appToken don't
 * match a session. Check codes go to its own log, as an SMS gateway would send them. Uploaded
 * images, published APKs and advert pages are served back by GET and HEAD.
 *
 * Start it by itself: java -cp <class path> backend.BackendServer PORT
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class BackendServer {

    private static final int PAGE_SIZE = 10;

    static class User {
        String userId, phone, password, appToken, deviceToken = "", userName = "", hometown = "", photoUrl = "",
                company = "", duty = "", companyAddress = "", companyUrl = "", birthday = "";
        int userSex;
    }

    static class FriendApply {
        String chatId, from, to, content, time;
    }

    static class Party {
        String id, creator, title, description, start_time, end_time, district, location, cancel_reason;
        int type, limit_number, privacy, gender, status = 3;
        List<String> images = new ArrayList<>();
        Map<String, Integer> applications = new LinkedHashMap<>();
        Set<String> likes = new LinkedHashSet<>();
        List<Map<String, Object>> comments = new ArrayList<>();
    }

    /** A friendship added or removed, in the order that friendList's last_time counts. */
    static class FriendChange {
        long seq;
        String owner, friend;
        boolean added;
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer server;
    private final String host;
    private final List<String> log = new ArrayList<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> checkCodes = new HashMap<>();
    private final List<FriendApply> applies = new ArrayList<>();
    private final Set<String> friendships = new LinkedHashSet<>();
    private final List<FriendChange> friendChanges = new ArrayList<>();
    private final Map<String, Party> parties = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> notices = new HashMap<>();
    private final List<String[]> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String[]> sqlUpdates = new ArrayList<>();
    private String version, updateContent, downloadUrl, adLink = "";
    private int forceUpdate, adWait;
    private long seq;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new BackendServer(Integer.parseInt(args[0]));
        System.out.println("backend listening on 127.0.0.1:" + args[0]);
    }

    public void stop() {
        server.stop(0);
    }

    /** The server's own log, where the check codes are sent. */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /** Publishes an app version: its APK, whether older versions must update, and SQL to run. */
    public synchronized void publishVersion(String version, boolean force, String content, byte[] apk, String... sql) {
        this.version = version;
        this.forceUpdate = force ? 1 : 0;
        this.updateContent = content;
        this.downloadUrl = putFile(".apk", apk);
        for (String statement : sql) {
            sqlUpdates.add(new String[]{String.valueOf(System.currentTimeMillis() / 1000), statement});
        }
    }

    /** Shows an advert page (served at the link it gets) for some seconds at start-up; null shows none. */
    public synchronized void publishAdvert(String html, int seconds) {
        adLink = html == null ? "" : putFile(".html", html.getBytes(StandardCharsets.UTF_8));
        adWait = seconds;
    }

    /** Sends a system notice to a user. */
    public synchronized void notice(String userId, String title, String content) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("title", title);
        notice.put("content", content);
        notice.put("time", now());
        notices.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, notice);
    }

    private String putFile(String ending, byte[] bytes) {
        String name = "/files/" + UUID.randomUUID() + ending;
        files.put(name, bytes);
        return host + name;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        byte[] reply;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            if (files.containsKey(path)) {
                reply = files.get(path);
                type = path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            } else if (path.startsWith("/mobile.php/") && "POST".equals(exchange.getRequestMethod())) {
                Map<String, Object> params = parse(exchange.getRequestHeaders().getFirst("Content-Type"), body);
                reply = gson.toJson(answer(path.substring("/mobile.php".length()), params)).getBytes(StandardCharsets.UTF_8);
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(200, head ? -1 : reply.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Form fields as strings; a multipart body's files as byte arrays under their field names. */
    private static Map<String, Object> parse(String contentType, byte[] body) {
        Map<String, Object> params = new LinkedHashMap<>();
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
            for (String part : text.split("\r\n" + delimiter + "|^" + delimiter)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                byte[] value = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
                params.put(name, headers.contains("filename=") ? value : new String(value, StandardCharsets.UTF_8));
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        reply.put("data", data == null ? "" : data);
        return reply;
    }

    private static Map<String, Object> ok(Object data) {
        return reply(200, "成功", data);
    }

    private static Map<String, Object> fail(String message) {
        return reply(400, message, null);
    }

    private String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private Map<String, Object> answer(String path, Map<String, Object> p) {
        Map<String, String> s = new HashMap<>();
        p.forEach((k, v) -> {
            if (v instanceof String) {
                s.put(k, (String) v);
            }
        });
        log.add("POST " + path + " " + s.keySet());
        String userId = s.getOrDefault("userId", "");
        User me = users.get(userId);
        if (!userId.isEmpty() && (me == null || !me.appToken.equals(s.get("appToken")))) {
            return reply(302, "登录已失效, 请重新登录", null);
        }
        switch (path) {
            case "/User/checkCode": return checkCode(s.get("userPhone"), s.get("type"));
            case "/User/userRegister": return register(s);
            case "/User/userLogin": return login(s);
            case "/User/userRestPassword":
            case "/User/userModifyPassword": return resetPassword(s);
            case "/User/getApp1": return checkUpdate(s.get("updateTime"), s.get("num"));
            case "/activity/getList": return page(visibleParties(me, s), s, me);
            case "/activity/getOne": return parties.containsKey(s.get("id")) ? ok(party(parties.get(s.get("id")), me)) : fail("聚会不存在");
            case "/Comment/commentList": return comments(s.get("activityId"), s.get("page"));
            default:
        }
        if (me == null) {
            return reply(302, "请先登录", null);
        }
        switch (path) {
            case "/User/updateDeviceToken": me.deviceToken = s.get("deviceToken"); return ok(null);
            case "/User/userFeedback": return feedback(me, s);
            case "/User/completeUser": return completeUser(me, s);
            case "/User/uploadHead": return uploadHead(me, p);
            case "/User/getTargeUserInfo": return users.containsKey(s.get("targetId")) ? ok(user(users.get(s.get("targetId")), me)) : fail("用户不存在");
            case "/User/searchUserAll": return searchUsers(me, s.get("name"));
            case "/User/friendList": return friendList(me, s.get("last_time"));
            case "/User/applyFriendList": return applyList(me);
            case "/User/addFriend": return addFriend(me, s.get("targetId"), s.get("content"));
            case "/User/allowApply": return allowApply(me, s.get("targetId"));
            case "/User/delFriendApply": return deleteApplies(me, s.get("targetId"));
            case "/User/delFriend": return deleteFriend(me, s.get("targetId"));
            case "/User/lastMessage": return lastNotice(me);
            case "/User/systemMessage": return pageOf(notices.getOrDefault(me.userId, new ArrayList<>()), s.get("page"));
            case "/activity/getByJoin": return page(filter(x -> x.applications.containsKey(s.get("targetId"))), s, me);
            case "/activity/getByUser": return page(filter(x -> x.creator.equals(s.get("targetId"))), s, me);
            case "/activity/add": return addParty(me, p);
            case "/activity/applyCancel": return cancelParty(me, s.get("id"), s.get("cancel_reason"));
            case "/activityApplication/add": return enroll(me, s.get("activity_id"));
            case "/activityApplication/getList": return applicants(me, s.get("activity_id"), s.get("status"));
            case "/activityApplication/pass": return pass(me, s.get("activity_id"), s.get("user_id"));
            case "/like/addLike":
            case "/like/deleteLike": return like(me, s.get("activityId"), path.endsWith("addLike"));
            case "/Comment/addComment": return addComment(me, s.get("activityId"), s.get("contents"));
            default: return reply(404, "无此接口", null);
        }
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private User byPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private Map<String, Object> checkCode(String phone, String type) {
        if (empty(phone)) {
            return fail("请输入手机号");
        }
        if ("6".equals(type) && byPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (!"6".equals(type) && byPhone(phone) == null) {
            return fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        checkCodes.put(phone + "/" + type, code);
        log.add("SMS to " + phone + ": " + code);
        System.out.println("backend: SMS to " + phone + ": check code " + code);
        return ok(null);
    }

    private boolean useCode(String phone, String type, String code) {
        return code != null && code.equals(checkCodes.remove(phone + "/" + type));
    }

    private Map<String, Object> loginReply(User user, Map<String, String> s) {
        user.deviceToken = s.getOrDefault("deviceToken", "");
        log.add("deviceToken of " + user.phone + ": " + user.deviceToken);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", user(user, user));
        data.put("token", user.appToken);
        return ok(data);
    }

    private Map<String, Object> register(Map<String, String> s) {
        if (empty(s.get("userPhone")) || empty(s.get("password"))) {
            return fail("请输入手机号和密码");
        }
        if (byPhone(s.get("userPhone")) != null) {
            return fail("该手机号已注册");
        }
        if (!useCode(s.get("userPhone"), "6", s.get("checkCode"))) {
            return fail("验证码错误");
        }
        User user = new User();
        user.userId = String.valueOf(users.size() + 1);
        user.phone = s.get("userPhone");
        user.password = s.get("password");
        user.appToken = UUID.randomUUID().toString();
        users.put(user.userId, user);
        return loginReply(user, s);
    }

    private Map<String, Object> login(Map<String, String> s) {
        User user = byPhone(s.get("userPhone"));
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (!user.password.equals(s.get("password"))) {
            return fail("密码错误");
        }
        user.appToken = UUID.randomUUID().toString();
        return loginReply(user, s);
    }

    private Map<String, Object> resetPassword(Map<String, String> s) {
        User user = byPhone(s.get("userPhone"));
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (empty(s.get("password"))) {
            return fail("请输入新密码");
        }
        if (!useCode(s.get("userPhone"), "5", s.get("checkCode"))) {
            return fail("验证码错误");
        }
        user.password = s.get("password");
        return ok(null);
    }

    private Map<String, Object> checkUpdate(String updateTime, String clientVersion) {
        long since = empty(updateTime) ? 0 : Long.parseLong(updateTime.trim());
        Map<String, Object> info = new LinkedHashMap<>();
        boolean newer = version != null && compareVersions(version, clientVersion) > 0;
        info.put("isUpdated", newer ? 1 : 0);
        info.put("forceUpdate", newer ? forceUpdate : 0);
        info.put("version", version == null ? clientVersion : version);
        info.put("updateContent", updateContent);
        info.put("downloadUrl", downloadUrl);
        info.put("sql_list", sqlUpdates.stream().filter(u -> Long.parseLong(u[0]) >= since).map(u -> u[1]).collect(Collectors.toList()));
        info.put("updateTime", String.valueOf(System.currentTimeMillis() / 1000));
        info.put("adLink", adLink);
        info.put("adWait", adWait);
        return reply(200, newer ? "发现新版本" : "已是最新版本", info);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int num(String part) {
        return part.matches("\\d+") ? Integer.parseInt(part) : 0;
    }

    private Map<String, Object> feedback(User me, Map<String, String> s) {
        if (empty(s.get("feedback"))) {
            return fail("请填写反馈内容");
        }
        feedback.add(new String[]{me.userId, s.get("type"), s.get("feedback")});
        log.add("feedback " + s.get("type") + ": " + s.get("feedback"));
        return ok(null);
    }

    /** A text field that arrives empty keeps its value. */
    private Map<String, Object> completeUser(User me, Map<String, String> s) {
        me.userName = keep(s.get("userName"), me.userName);
        me.userSex = empty(s.get("userSex")) ? me.userSex : Integer.parseInt(s.get("userSex").trim());
        me.birthday = keep(s.get("birthday"), me.birthday);
        me.hometown = keep(s.get("hometown"), me.hometown);
        me.company = keep(s.get("company"), me.company);
        me.duty = keep(s.get("duty"), me.duty);
        me.companyAddress = keep(s.get("address"), me.companyAddress);
        return ok(user(me, me));
    }

    private static String keep(String value, String old) {
        return empty(value) ? old : value;
    }

    private Map<String, Object> uploadHead(User me, Map<String, Object> p) {
        for (Object value : p.values()) {
            if (value instanceof byte[]) {
                me.photoUrl = putFile(".png", (byte[]) value);
                return ok(me.photoUrl);
            }
        }
        return fail("请选择头像");
    }

    private boolean friends(String a, String b) {
        return friendships.contains(a + "/" + b);
    }

    private FriendApply pendingApply(String from, String to) {
        return applies.stream().filter(a -> a.from.equals(from) && a.to.equals(to)).reduce((a, b) -> b).orElse(null);
    }

    /** 2 friends, 1 they asked to be my friend, 0 strangers. */
    private int relation(User viewer, User target) {
        if (viewer == null) {
            return 0;
        }
        return friends(viewer.userId, target.userId) ? 2 : pendingApply(target.userId, viewer.userId) != null ? 1 : 0;
    }

    private Map<String, Object> user(User user, User viewer) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", user.userId);
        info.put("userName", user.userName);
        info.put("userSex", user.userSex);
        info.put("userAge", age(user.birthday));
        info.put("hometown", user.hometown);
        info.put("photoUrl", user.photoUrl);
        info.put("company", user.company);
        info.put("duty", user.duty);
        info.put("companyAddress", user.companyAddress);
        info.put("companyUrl", user.companyUrl);
        info.put("relation", relation(viewer, user));
        return info;
    }

    private static int age(String birthday) {
        return birthday.matches("\\d{4}.*") ? Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()))
                - Integer.parseInt(birthday.substring(0, 4)) : 0;
    }

    private Map<String, Object> searchUsers(User me, String name) {
        if (empty(name)) {
            return fail("请输入手机号或昵称");
        }
        return ok(users.values().stream().filter(u -> u != me && (u.phone.equals(name.trim())
                || (!u.userName.isEmpty() && u.userName.contains(name.trim())))).map(u -> user(u, me)).collect(Collectors.toList()));
    }

    private void changeFriendship(String a, String b, boolean added) {
        for (String[] pair : new String[][]{{a, b}, {b, a}}) {
            if (added) {
                friendships.add(pair[0] + "/" + pair[1]);
            } else {
                friendships.remove(pair[0] + "/" + pair[1]);
            }
            FriendChange change = new FriendChange();
            change.seq = ++seq;
            change.owner = pair[0];
            change.friend = pair[1];
            change.added = added;
            friendChanges.add(change);
        }
        applies.removeIf(x -> (x.from.equals(a) && x.to.equals(b)) || (x.from.equals(b) && x.to.equals(a)));
    }

    private Map<String, Object> friendList(User me, String lastTime) {
        long since = empty(lastTime) ? 0 : Long.parseLong(lastTime.trim());
        Map<String, Boolean> latest = new LinkedHashMap<>();
        for (FriendChange change : friendChanges) {
            if (change.owner.equals(me.userId) && change.seq > since) {
                latest.put(change.friend, change.added);
            }
        }
        List<Object> added = new ArrayList<>(), deleted = new ArrayList<>();
        latest.forEach((id, isAdded) -> {
            if (isAdded && friends(me.userId, id)) {
                added.add(user(users.get(id), me));
            } else if (!isAdded && since > 0) {
                deleted.add(user(users.get(id), me));
            }
        });
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("addList", added);
        data.put("delList", deleted);
        data.put("last_time", String.valueOf(seq));
        return ok(data);
    }

    private Map<String, Object> chat(String chatId, User user, User viewer, String content, String time) {
        Map<String, Object> chat = new LinkedHashMap<>();
        chat.put("chatId", chatId);
        chat.put("userInfo", user(user, viewer));
        chat.put("content", content);
        chat.put("time", time);
        return chat;
    }

    private Map<String, Object> applyList(User me) {
        List<Object> list = new ArrayList<>();
        for (int i = applies.size() - 1; i >= 0; i--) {
            FriendApply apply = applies.get(i);
            if (apply.to.equals(me.userId)) {
                list.add(chat(apply.chatId, users.get(apply.from), me, apply.content, apply.time));
            }
        }
        return ok(list);
    }

    private Map<String, Object> addFriend(User me, String targetId, String content) {
        if (!users.containsKey(targetId) || me.userId.equals(targetId)) {
            return fail("用户不存在");
        }
        if (friends(me.userId, targetId)) {
            return fail("你们已经是好友了");
        }
        applies.removeIf(x -> x.from.equals(me.userId) && x.to.equals(targetId));
        FriendApply apply = new FriendApply();
        apply.chatId = String.valueOf(++seq);
        apply.from = me.userId;
        apply.to = targetId;
        apply.content = content == null ? "" : content;
        apply.time = now();
        applies.add(apply);
        return ok(null);
    }

    private Map<String, Object> allowApply(User me, String applicant) {
        if (pendingApply(applicant, me.userId) == null) {
            return fail("没有该好友申请");
        }
        changeFriendship(me.userId, applicant, true);
        return ok(null);
    }

    private Map<String, Object> deleteApplies(User me, String chatIds) {
        List<String> ids = java.util.Arrays.asList((chatIds == null ? "" : chatIds).split(","));
        applies.removeIf(x -> x.to.equals(me.userId) && ("-1".equals(chatIds) || ids.contains(x.chatId)));
        return ok(null);
    }

    private Map<String, Object> deleteFriend(User me, String targetId) {
        if (!friends(me.userId, targetId)) {
            return fail("对方不是你的好友");
        }
        changeFriendship(me.userId, targetId, false);
        return ok(null);
    }

    private Map<String, Object> lastNotice(User me) {
        List<Map<String, Object>> list = notices.getOrDefault(me.userId, new ArrayList<>());
        return ok(list.isEmpty() ? null : list.get(0));
    }

    private Map<String, Object> pageOf(List<?> all, String pageText) {
        int page = empty(pageText) ? 1 : Math.max(1, Integer.parseInt(pageText.trim()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", page);
        data.put("list", all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE)));
        data.put("total_count", all.size());
        data.put("total_page", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return ok(data);
    }

    private List<Party> filter(Predicate<Party> test) {
        List<Party> list = parties.values().stream().filter(test).collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return list;
    }

    /** Open parties that the viewer may see, narrowed by the search conditions that are set. */
    private List<Party> visibleParties(User me, Map<String, String> s) {
        String title = s.get("title"), from = s.get("start_time_1"), to = s.get("start_time_2"), district = s.get("district");
        return filter(x -> x.status != 0
                && (x.privacy == 0 || (me != null && (x.creator.equals(me.userId) || friends(me.userId, x.creator))))
                && (empty(title) || x.title.contains(title.trim()))
                && (empty(from) || x.start_time.substring(0, 10).compareTo(from.trim()) >= 0)
                && (empty(to) || x.start_time.substring(0, 10).compareTo(to.trim()) <= 0)
                && (empty(district) || x.district.contains(district.trim())));
    }

    private Map<String, Object> page(List<Party> list, Map<String, String> s, User me) {
        if (list.isEmpty()) {
            return reply(201, "暂无聚会", null);
        }
        return pageOf(list.stream().map(x -> party(x, me)).collect(Collectors.toList()), s.get("page"));
    }

    private Map<String, Object> party(Party x, User me) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", x.id);
        info.put("title", x.title);
        info.put("description", x.description);
        info.put("type", x.type);
        info.put("start_time", x.start_time);
        info.put("end_time", x.end_time);
        info.put("district", x.district);
        info.put("location", x.location);
        info.put("limit_number", x.limit_number);
        info.put("privacy", x.privacy);
        info.put("gender", x.gender);
        info.put("status", x.status);
        info.put("cancel_reason", x.cancel_reason);
        info.put("user_info", user(users.get(x.creator), me));
        List<Object> images = new ArrayList<>();
        for (String url : x.images) {
            images.add(java.util.Collections.singletonMap("url", url));
        }
        info.put("activity_images", images);
        info.put("application_number", x.applications.size());
        info.put("passed_number", (int) x.applications.values().stream().filter(v -> v == 1).count());
        String id = me == null ? "" : me.userId;
        info.put("isApplication", x.applications.containsKey(id) ? 1 : 0);
        info.put("isPassed", Integer.valueOf(1).equals(x.applications.get(id)) ? 1 : 0);
        info.put("isLike", x.likes.contains(id) ? 1 : 0);
        info.put("likeNumber", x.likes.size());
        return info;
    }

    private Map<String, Object> addParty(User me, Map<String, Object> p) {
        Map<String, String> s = new HashMap<>();
        p.forEach((k, v) -> s.put(k, v instanceof String ? (String) v : null));
        for (String field : new String[]{"title", "start_time", "end_time", "district", "location"}) {
            if (empty(s.get(field))) {
                return fail("请填写" + field);
            }
        }
        Party x = new Party();
        x.id = String.valueOf(++seq);
        x.creator = me.userId;
        x.title = s.get("title");
        x.description = s.getOrDefault("description", "");
        x.start_time = s.get("start_time");
        x.end_time = s.get("end_time");
        x.district = s.get("district");
        x.location = s.get("location");
        x.type = number(s.get("type"));
        x.limit_number = number(s.get("limit_number"));
        x.privacy = number(s.get("privacy"));
        x.gender = number(s.get("gender"));
        p.forEach((k, v) -> {
            if (v instanceof byte[]) {
                x.images.add(putFile(".png", (byte[]) v));
            }
        });
        parties.put(x.id, x);
        return ok(null);
    }

    private static int number(String value) {
        return empty(value) ? 0 : Integer.parseInt(value.trim());
    }

    private Map<String, Object> cancelParty(User me, String id, String reason) {
        Party x = parties.get(id);
        if (x == null || !x.creator.equals(me.userId)) {
            return fail("只有发起人可以取消聚会");
        }
        if (empty(reason)) {
            return fail("请填写取消原因");
        }
        x.status = 0;
        x.cancel_reason = reason;
        for (String applicant : x.applications.keySet()) {
            notice(applicant, "聚会已取消", "《" + x.title + "》已取消: " + reason);
        }
        return ok(null);
    }

    private Map<String, Object> enroll(User me, String id) {
        Party x = parties.get(id);
        if (x == null || x.status != 3) {
            return fail("该聚会不能报名");
        }
        if (x.creator.equals(me.userId)) {
            return fail("不能报名自己的聚会");
        }
        if (x.applications.containsKey(me.userId)) {
            return fail("你已报名");
        }
        x.applications.put(me.userId, 0);
        return ok(null);
    }

    private Map<String, Object> applicants(User me, String id, String status) {
        Party x = parties.get(id);
        if (x == null || !x.creator.equals(me.userId)) {
            return fail("只有发起人可以查看报名");
        }
        List<Object> list = new ArrayList<>();
        x.applications.forEach((userId, state) -> {
            if (String.valueOf(state).equals(status)) {
                list.add(chat(userId, users.get(userId), me, x.title, now()));
            }
        });
        return ok(list);
    }

    private Map<String, Object> pass(User me, String id, String userId) {
        Party x = parties.get(id);
        if (x == null || !x.creator.equals(me.userId) || !Integer.valueOf(0).equals(x.applications.get(userId))) {
            return fail("没有该报名");
        }
        x.applications.put(userId, 1);
        if (!friends(me.userId, userId)) {
            changeFriendship(me.userId, userId, true);
        }
        notice(userId, "报名已通过", "你报名的《" + x.title + "》已通过审核");
        return ok(null);
    }

    private Map<String, Object> like(User me, String id, boolean add) {
        Party x = parties.get(id);
        if (x == null) {
            return fail("聚会不存在");
        }
        if (add ? !x.likes.add(me.userId) : !x.likes.remove(me.userId)) {
            return fail(add ? "你已赞过" : "你还没有赞过");
        }
        return ok(null);
    }

    private Map<String, Object> comments(String id, String page) {
        Party x = parties.get(id);
        if (x == null || x.comments.isEmpty()) {
            return reply(201, "暂无评论", null);
        }
        return pageOf(x.comments, page);
    }

    private Map<String, Object> addComment(User me, String id, String contents) {
        Party x = parties.get(id);
        if (x == null) {
            return fail("聚会不存在");
        }
        if (empty(contents)) {
            return fail("请输入评论内容");
        }
        Map<String, Object> comment = chat(String.valueOf(++seq), me, null, contents, now());
        x.comments.add(0, comment);
        return ok(comment);
    }
}
