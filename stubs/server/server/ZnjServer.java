// Stand-in for the app's server (it can't be had here): plain Java on loopback, serving exactly the
// calls that the app makes. What the app only reads comes from a JSON data file; what it sends
// (replies, posts, comments, collections, codes) is kept in memory. No SMS can be sent: a
// verification code is printed.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class ZnjServer {
    public static final int PORT = 18765;
    private static ZnjServer sRunning;
    private final HttpServer http;
    private final String dataFile;
    private JSONObject data;
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> collected = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();

    /** Starts the server once per process; a later call starts it afresh from the data file. */
    public static synchronized ZnjServer start(String dataFile) throws IOException, JSONException {
        if (sRunning == null) {
            sRunning = new ZnjServer(dataFile);
        }
        sRunning.reset();
        return sRunning;
    }

    private ZnjServer(String dataFile) throws IOException {
        this.dataFile = dataFile;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    private synchronized void reset() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        tokens.clear();
        codes.clear();
        collected.clear();
        files.clear();
        for (JSONObject channel : each(data.getJSONArray("channels"))) {
            for (JSONObject program : each(channel.getJSONArray("programs"))) {
                files.put(program.getString("audio"), silentWav());
            }
        }
    }

    /** The code last issued for phone, as the SMS would carry it. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        synchronized (this) {
            if (path.startsWith("files/")) {
                java.nio.file.Path file = Paths.get(dataFile).resolveSibling("files").resolve(Paths.get(path).getFileName());
                body = files.containsKey(path.substring(6)) ? files.get(path.substring(6))
                        : Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
                type = "application/octet-stream";
                status = body.length > 0 ? 200 : 404;
            } else {
                JSONObject answer;
                try {
                    try {
                        answer = call(path, form(exchange.getRequestBody()));
                    } catch (IllegalArgumentException e) {
                        answer = new JSONObject().put("code", 1).put("msg", e.getMessage());
                    }
                } catch (JSONException e) {
                    throw new IOException(e);
                }
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject call(String path, Map<String, String> p) throws JSONException {
        JSONObject user = tokens.get(p.getOrDefault("token", ""));
        String who = user == null ? "guest" : String.valueOf(user.getInt("uid"));
        JSONObject out = new JSONObject();
        switch (path) {
            case "user/login":
                for (JSONObject u : each(data.getJSONArray("users"))) {
                    if (u.getString("phone").equals(p.get("phone")) && u.getString("password").equals(p.get("password"))) {
                        String token = "t" + u.getInt("uid") + "-" + random.nextInt(1000000);
                        tokens.put(token, u);
                        return ok(new JSONObject(u.toString()).put("token", token).put("password", ""));
                    }
                }
                throw new IllegalArgumentException("手机号或密码错误");
            case "code/send":
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(p.get("phone"), code);
                System.out.println("[stand-in server] SMS to " + p.get("phone") + ": verification code " + code);
                return ok(out);
            case "code/check":
                if (p.get("code") == null || !p.get("code").equals(codes.get(p.get("phone")))) {
                    throw new IllegalArgumentException("验证码错误");
                }
                return ok(out);
            case "forum/detail":
                JSONObject post = find("posts", p.get("postId"), "帖子不存在");
                JSONObject goods = findOrNull("goods", post.getString("goodsId"));
                return ok(new JSONObject(post.toString())
                        .put("isCollection", collected.contains("post:" + who + ":" + post.getInt("id")))
                        .put("goodsName", goods == null ? "" : goods.getString("name"))
                        .put("goodsImg", goods == null ? "" : goods.getString("img")));
            case "forum/collect":
                post = find("posts", p.get("postId"), "帖子不存在");
                String key = "post:" + who + ":" + post.getInt("id");
                boolean collect = "0".equals(p.get("state"));
                if (collect) collected.add(key); else collected.remove(key);
                return ok(out.put("isCollection", collect));
            case "forum/reply":
                post = find("posts", p.get("postId"), "帖子不存在");
                post.getJSONArray("replies").put(reply(p, user));
                return ok(out);
            case "forum/goods_posts":
                JSONArray list = new JSONArray();
                for (JSONObject each : each(data.getJSONArray("posts"))) {
                    if (each.getString("goodsId").equals(p.get("goodsId"))) {
                        list.put(new JSONObject().put("id", each.getInt("id")).put("subject", each.getString("subject")));
                    }
                }
                return ok(out.put("posts", list));
            case "forum/publish":
                if (user == null) {
                    throw new IllegalArgumentException("请先登录");
                }
                JSONArray posts = data.getJSONArray("posts");
                JSONObject created = new JSONObject().put("id", 1000 + posts.length()).put("forumId", p.get("forumId"))
                        .put("forumLogo", "").put("goodsId", p.getOrDefault("goodsId", "")).put("subject", p.get("subject"))
                        .put("content", p.get("content")).put("replies", new JSONArray());
                posts.put(created);
                return ok(out.put("id", created.getInt("id")));
            case "radio/channel":
                JSONObject channel = find("channels", p.get("channelId"), "频道不存在");
                return ok(new JSONObject().put("name", channel.getString("name")).put("onAir", channel.getInt("onAir"))
                        .put("programs", programs(channel, who)));
            case "radio/collect":
                key = "program:" + who + ":" + p.get("programId");
                return ok(out.put("collected", toggle(key)));
            case "radio/posts":
                list = new JSONArray();
                for (JSONObject each : each(data.getJSONArray("radioPosts"))) {
                    if (String.valueOf(each.getInt("programId")).equals(p.get("programId"))) {
                        list.put(new JSONObject().put("id", each.getInt("id")).put("title", each.getString("title")));
                    }
                }
                return ok(out.put("posts", list));
            case "radio/post":
                post = find("radioPosts", p.get("postId"), "帖子不存在");
                post.put("viewCount", post.getInt("viewCount") + 1);
                channel = null;
                JSONArray programs = null;
                int index = 0;
                for (JSONObject each : each(data.getJSONArray("channels"))) {
                    JSONArray held = programs(each, who);
                    for (int i = 0; i < held.length(); i++) {
                        if (held.getJSONObject(i).getInt("id") == post.getInt("programId")) {
                            channel = each;
                            programs = held;
                            index = i;
                        }
                    }
                }
                if (channel == null) {
                    throw new IllegalArgumentException("节目不存在");
                }
                return ok(new JSONObject(post.toString()).put("channelId", channel.getInt("id")).put("programs", programs)
                        .put("programIndex", index).put("collected", collected.contains("radiopost:" + who + ":" + post.getInt("id")))
                        .put("comments", post.optJSONArray("comments") == null ? new JSONArray() : post.getJSONArray("comments")));
            case "radio/post_collect":
                post = find("radioPosts", p.get("postId"), "帖子不存在");
                return ok(out.put("collected", toggle("radiopost:" + who + ":" + post.getInt("id"))));
            case "radio/recommend":
                post = find("radioPosts", p.get("postId"), "帖子不存在");
                post.put("recommendCount", post.getInt("recommendCount") + 1);
                return ok(out.put("recommendCount", post.getInt("recommendCount")));
            case "radio/comment":
                post = find("radioPosts", p.get("postId"), "帖子不存在");
                if (!post.has("comments")) post.put("comments", new JSONArray());
                post.getJSONArray("comments").put(reply(p, user));
                return ok(out);
            default:
                throw new IllegalArgumentException("未知接口 " + path);
        }
    }

    /** A reply or comment as the app sent it; its images and voice are kept as files. */
    private JSONObject reply(Map<String, String> p, JSONObject user) throws JSONException {
        String content = p.getOrDefault("content", "");
        String voice = p.getOrDefault("voice", "");
        if (content.trim().isEmpty() && voice.isEmpty()) {
            throw new IllegalArgumentException("内容不能为空");
        }
        int imageCount = 0;
        for (String image : p.getOrDefault("images", "").split(",")) {
            if (!image.isEmpty()) {
                files.put("upload" + files.size() + ".img", Base64.getDecoder().decode(image));
                imageCount++;
            }
        }
        if (!voice.isEmpty()) {
            files.put("voice" + files.size() + ".m4a", Base64.getDecoder().decode(voice));
        }
        String nickname = "true".equals(p.get("anonymous")) ? "匿名用户" : user == null ? "游客" : user.getString("nickname");
        return new JSONObject().put("nickname", nickname).put("content", content)
                .put("imageCount", imageCount).put("voice", !voice.isEmpty());
    }

    private JSONArray programs(JSONObject channel, String who) throws JSONException {
        JSONArray programs = new JSONArray();
        for (JSONObject program : each(channel.getJSONArray("programs"))) {
            programs.put(new JSONObject(program.toString())
                    .put("audioUrl", "http://127.0.0.1:" + PORT + "/files/" + program.getString("audio"))
                    .put("collected", collected.contains("program:" + who + ":" + program.getInt("id"))));
        }
        return programs;
    }

    private boolean toggle(String key) {
        if (!collected.remove(key)) {
            collected.add(key);
            return true;
        }
        return false;
    }

    private JSONObject find(String table, String id, String missing) throws JSONException {
        JSONObject found = findOrNull(table, id);
        if (found == null) {
            throw new IllegalArgumentException(missing);
        }
        return found;
    }

    private JSONObject findOrNull(String table, String id) throws JSONException {
        for (JSONObject each : each(data.getJSONArray(table))) {
            if (String.valueOf(each.get("id")).equals(id)) {
                return each;
            }
        }
        return null;
    }

    private static Iterable<JSONObject> each(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    private static JSONObject ok(JSONObject data) throws JSONException {
        return new JSONObject().put("code", 0).put("msg", "").put("data", data);
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** One second of silence, 8 kHz mono 8-bit WAV: a program's audio. */
    private static byte[] silentWav() {
        int samples = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) 128);
        }
        return wav.array();
    }
}
