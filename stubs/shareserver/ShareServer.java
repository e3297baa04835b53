package shareserver;

import com.cyvidor.xycwhiteball.ShareAction.AesUtilHttp;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the share market's server, which is the maker's and can't be had: a small working server
 * on loopback for the paths ShareUtils and SearchShareActivity call. Request bodies come 3DES-encrypted
 * (AesUtilHttp's key) or as plain JSON, and their sign is checked. It keeps uploaded shares (the .baf
 * file and its picture) and comments in memory: public lists show approved shares, an upload waits for
 * check, a user's own list shows all of theirs. Errors answer errcode 0 with a message. Its pictures are
 * fetched from the maker's picture host, so start() also sends https requests for the maker's hosts here.
 */
public class ShareServer {
    private static final String API = "/xypro/api/";
    private static final String ROUTE = "shareserver.base";
    private final HttpServer mServer;
    private final Gson mGson = new Gson();
    private final Map<String, JsonObject> mShares = new LinkedHashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private final Map<String, byte[]> mImages = new HashMap<>();
    private final List<JsonObject> mComments = new ArrayList<>();
    private final Map<String, Integer> mKeywords = new HashMap<>();

    private ShareServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::handle);
    }

    /** Starts the server on a free loopback port; the maker's hosts are sent to it from now on. */
    public static ShareServer start() throws IOException {
        ShareServer server = new ShareServer();
        server.mServer.start();
        routeMakerHosts(server);
        return server;
    }

    /**
     * Once per JVM: https requests for the maker's hosts (all under .example here), such as the share
     * pictures that Glide loads, go to the server started last; other https requests keep the JDK's own
     * handler (inherited from a URL made before the factory is set). Each Robolectric sandbox has its own
     * copy of this class, so the address is kept in a system property, shareserver.base, that all see.
     */
    private static synchronized void routeMakerHosts(ShareServer server) throws IOException {
        boolean first = System.getProperty(ROUTE) == null;
        System.setProperty(ROUTE, server.base());
        if (!first) {
            return;
        }
        final URL plain = new URL("https://localhost/");
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return url.getHost().endsWith(".example") ? new URL(System.getProperty(ROUTE) + url.getFile()).openConnection()
                        : new URL(plain, url.toExternalForm()).openConnection();
            }
        });
    }

    /** The address to put in stubs.http.base. */
    public String base() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** A request's part: its name and bytes. */
    private static final class Part {
        final String name;
        final byte[] bytes;

        Part(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        byte[] answer;
        try {
            if (path.startsWith("/download/") && path.endsWith("/hotlist.txt")) {
                answer = hotList().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/images/")) {
                answer = mImages.get(path.substring("/images/".length()));
            } else if (path.startsWith(API)) {
                answer = api(path.substring(API.length()), exchange.getRequestHeaders().getFirst("Content-Type"), body);
            } else {
                answer = null;
            }
        } catch (RuntimeException e) {
            answer = result(0, "请求错误：" + e.getMessage());
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private byte[] api(String call, String contentType, byte[] body) {
        List<Part> parts = contentType != null && contentType.startsWith("multipart/")
                ? multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9)) : null;
        String json = parts == null ? new String(body, StandardCharsets.UTF_8) : text(parts, "json");
        if (!json.trim().startsWith("{")) {
            json = AesUtilHttp.get3DesString(json);
        }
        JsonObject request = new JsonParser().parse(json).getAsJsonObject();
        JsonObject head = request.getAsJsonObject("head");
        String sign = AesUtilHttp.getSign(head.get("cmd").getAsInt(), head.get("noncestr").getAsString(), head.get("timestamp").getAsString());
        if (!sign.equals(head.get("sign").getAsString())) {
            return result(0, "签名错误");
        }
        JsonObject data = request.getAsJsonObject("body").getAsJsonObject("data");
        String fileId = string(data, "file_id");
        JsonObject share = fileId == null ? null : mShares.get(fileId);
        switch (call) {
            case "file/upload":
                data.addProperty("file_check_state", 0);
                data.addProperty("file_check_msg", "审核中");
                data.addProperty("file_down_num", 0);
                data.addProperty("file_comment_num", 0);
                data.addProperty("file_enable_down", 1);
                byte[] file = file(parts);
                data.addProperty("file_size", String.valueOf(file.length));
                mShares.put(fileId, data);
                mFiles.put(fileId, file);
                return result(1, "上传成功");
            case "file/uploadimg":
                mImages.put(string(data, "app_packname") + "/" + string(data, "dev_id") + "/" + string(data, "file_name"),
                        file(parts));
                return result(1, "上传成功");
            case "file/searchlistbytypebypage":
                return page(data, s -> approved(s, data) && string(data, "file_share_type").equals(string(s, "file_share_type")), null);
            case "file/searchlistbyhotbypage":
                return page(data, s -> approved(s, data), Comparator.comparingInt((JsonObject s) -> -s.get("file_down_num").getAsInt()));
            case "file/searchlistbynamebypage":
                String name = string(data, "file_name");
                mKeywords.merge(name, 1, Integer::sum);
                return page(data, s -> approved(s, data) && string(s, "file_name").contains(name), null);
            case "file/searchlistbyuser":
                JsonArray own = new JsonArray();
                for (JsonObject s : mShares.values()) {
                    if (string(data, "dev_id").equals(string(s, "dev_id")) && sameApp(s, data)) {
                        own.add(s);
                    }
                }
                return result(1, "", own);
            case "file/searchone":
                return share == null ? result(0, "文件不存在") : result(1, "", share);
            case "file/check":
                if (share == null) {
                    return result(0, "文件不存在");
                }
                share.add("file_check_state", data.get("file_check_state"));
                share.add("file_check_msg", data.get("file_check_msg"));
                return result(1, "审核成功");
            case "file/del":
                if (share == null) {
                    return result(0, "文件不存在");
                }
                if (!string(share, "dev_id").equals(string(data, "dev_id"))) {
                    return result(0, "只能删除自己的分享");
                }
                mShares.remove(fileId);
                mFiles.remove(fileId);
                mComments.removeIf(c -> fileId.equals(string(c, "file_id")));
                return result(1, "删除成功");
            case "file/down":
                if (share == null || !mFiles.containsKey(fileId)) {
                    return result(0, "文件不存在");
                }
                share.addProperty("file_down_num", share.get("file_down_num").getAsInt() + 1);
                return mFiles.get(fileId);
            case "comment/add":
                if (share == null) {
                    return result(0, "文件不存在");
                }
                data.addProperty("comment_check_state", 1);
                mComments.add(data);
                share.addProperty("file_comment_num", share.get("file_comment_num").getAsInt() + 1);
                return result(1, "评论成功");
            case "comment/searchlistbyfile":
                JsonArray comments = new JsonArray();
                for (JsonObject c : mComments) {
                    if (fileId.equals(string(c, "file_id"))) {
                        comments.add(c);
                    }
                }
                return result(1, "", comments);
            case "comment/del":
                boolean removed = mComments.removeIf(c -> fileId.equals(string(c, "file_id"))
                        && string(data, "comment_id").equals(string(c, "comment_id")));
                if (removed && share != null) {
                    share.addProperty("file_comment_num", share.get("file_comment_num").getAsInt() - 1);
                }
                return removed ? result(1, "删除成功") : result(0, "评论不存在");
            default:
                return null;
        }
    }

    private static boolean sameApp(JsonObject share, JsonObject request) {
        return string(request, "app_packname").equals(string(share, "app_packname"));
    }

    private static boolean approved(JsonObject share, JsonObject request) {
        return sameApp(share, request) && share.get("file_check_state").getAsInt() == 1;
    }

    /** Page pageNum (from 1) of pageCount shares that match, in order. */
    private byte[] page(JsonObject request, Predicate<JsonObject> match, Comparator<JsonObject> order) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject share : mShares.values()) {
            if (match.test(share)) {
                found.add(share);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        int count = request.get("pageCount").getAsInt();
        int from = Math.max(0, (request.get("pageNum").getAsInt() - 1) * count);
        JsonArray list = new JsonArray();
        for (JsonObject share : found.subList(Math.min(from, found.size()), Math.min(from + count, found.size()))) {
            list.add(share);
        }
        JsonObject data = new JsonObject();
        data.add("dataList", list);
        return result(1, "", data);
    }

    /** The keywords searched most here, as HotBean JSON. */
    private String hotList() {
        List<Map.Entry<String, Integer>> words = new ArrayList<>(mKeywords.entrySet());
        words.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> word : words.subList(0, Math.min(20, words.size()))) {
            JsonObject hot = new JsonObject();
            hot.addProperty("keyword", word.getKey());
            list.add(hot);
        }
        return list.toString();
    }

    private byte[] result(int errcode, String errmsg) {
        return result(errcode, errmsg, null);
    }

    private byte[] result(int errcode, String errmsg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("errcode", errcode);
        result.addProperty("errmsg", errmsg);
        if (data != null) {
            result.add("data", data);
        }
        return mGson.toJson(result).getBytes(StandardCharsets.UTF_8);
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String text(List<Part> parts, String name) {
        for (Part part : parts) {
            if (name.equals(part.name)) {
                return new String(part.bytes, StandardCharsets.UTF_8);
            }
        }
        throw new IllegalArgumentException("no part " + name);
    }

    /** The uploaded file: the part that is not the json. */
    private static byte[] file(List<Part> parts) {
        for (Part part : parts) {
            if (!"json".equals(part.name)) {
                return part.bytes;
            }
        }
        throw new IllegalArgumentException("no file");
    }

    /** The parts of a multipart/form-data body. */
    private static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"") + 6;
            String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
            byte[] content = new byte[next - 2 - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            parts.add(new Part(name, content));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
