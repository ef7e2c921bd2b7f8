// Stand-in server for the app's backend, written here: HTTP on a loopback port, routing, uploads,
// images, the weather and lunar GETs, and main.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The stand-in backend. Base URL {@code http://127.0.0.1:<port>/}:
 * <ul>
 * <li>POST SKJR_DBS/api/dmapp — JSON {interfaceCode, data, sign}; see {@link Store#handle}.</li>
 * <li>POST SKJR_DBS/wxapi/dmpay — billing stand-in; see {@link Store#pay}.</li>
 * <li>POST SKJR_DBS/api/imgUpload (multipart part "uploadFile") → BaseResult&lt;String&gt; URL;
 *     POST SKJR_DBS/api/imgUploads (parts "multipartFiles") → PageResult&lt;String&gt; URLs.</li>
 * <li>GET SKJR_TMS/upload/{name} — an uploaded file; any other GET under SKJR_TMS/ — a generated
 *     solid-colour PNG (or a small HTML page for *.html paths).</li>
 * <li>GET weather/api/?version=v1&amp;city=.. and GET calendar/query?appkey=..&amp;date=.. — see {@link Almanac}.</li>
 * </ul>
 */
public class StubServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final String baseUrl;
    private final File uploadDir;
    private final Map<String, byte[]> pngCache = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        store = new Store();
        uploadDir = Files.createTempDirectory("stubserver-upload").toFile();
        uploadDir.deleteOnExit();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store.setBaseUrl(baseUrl);
        pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
            private int n;

            @Override
            public synchronized Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stubserver-" + (++n));
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    route(ex);
                } catch (Throwable t) {
                    sendJson(ex, 500, Store.fail("服务器内部错误：" + t));
                } finally {
                    ex.close();
                }
            }
        });
        http.start();
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** e.g. "http://127.0.0.1:54321/" */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public File uploadDir() {
        return uploadDir;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        File[] files = uploadDir.listFiles();
        if (files != null) for (File f : files) f.delete();
        uploadDir.delete();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        final StubServer s = start(port);
        System.out.println(s.baseUrl());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                s.stop();
            }
        }));
    }

    // ------------------------------------------------------------------ routing

    private void route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        if ("POST".equals(method)) {
            switch (path) {
                case "/SKJR_DBS/api/dmapp":
                    dmapp(ex, false);
                    return;
                case "/SKJR_DBS/wxapi/dmpay":
                    dmapp(ex, true);
                    return;
                case "/SKJR_DBS/api/imgUpload":
                    upload(ex, false);
                    return;
                case "/SKJR_DBS/api/imgUploads":
                    upload(ex, true);
                    return;
                default:
                    sendJson(ex, 404, Store.fail("接口不存在：" + path));
                    return;
            }
        }
        if ("GET".equals(method) || "HEAD".equals(method)) {
            if (path.startsWith("/SKJR_TMS/upload/")) {
                Store.Upload u = store.upload(decode(path.substring("/SKJR_TMS/upload/".length())));
                if (u == null || !u.file.isFile()) {
                    send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, u.contentType, Files.readAllBytes(u.file.toPath()));
                }
                return;
            }
            if (path.startsWith("/SKJR_TMS/")) {
                String rel = decode(path.substring("/SKJR_TMS/".length()));
                if (rel.endsWith(".html")) {
                    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(rel)
                            + "</title></head><body><h1>" + esc(rel) + "</h1><p>稻田、山居与炊烟。</p></body></html>";
                    send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/png", png(rel));
                }
                return;
            }
            if (path.equals("/weather/api/") || path.equals("/weather/api")) {
                sendJson(ex, 200, Almanac.weather(query.get("city"), LocalDate.now()));
                return;
            }
            if (path.equals("/calendar/query")) {
                sendJson(ex, 200, Almanac.lunarAnswer(query.get("appkey"), query.get("date")));
                return;
            }
        }
        sendJson(ex, 404, Store.fail("接口不存在：" + method + " " + path));
    }

    private void dmapp(HttpExchange ex, boolean pay) throws IOException {
        byte[] raw = readAll(ex.getRequestBody());
        JsonObject body;
        try {
            JsonElement e = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new IllegalArgumentException("not an object");
            body = e.getAsJsonObject();
        } catch (RuntimeException e) {
            sendJson(ex, 400, Store.fail("请求格式错误"));
            return;
        }
        String code = Store.str(body, "interfaceCode");
        JsonObject data = Store.dataOf(body);
        Object answer = pay ? store.pay(code, data) : store.handle(code, data);
        sendJson(ex, 200, answer);
    }

    // ------------------------------------------------------------------ uploads

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name, fileName, contentType;
        byte[] data;
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern LEADING_NUMBER = Pattern.compile("^(\\d+)");

    private void upload(HttpExchange ex, boolean many) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = readAll(ex.getRequestBody());
        List<Part> parts;
        try {
            parts = multipart(ct, raw);
        } catch (RuntimeException e) {
            sendJson(ex, 400, Store.fail("请求格式错误"));
            return;
        }
        String want = many ? "multipartFiles" : "uploadFile";
        List<Part> files = new ArrayList<>();
        for (Part p : parts) if (want.equals(p.name) && p.data != null) files.add(p);
        if (files.isEmpty()) {
            sendJson(ex, 200, Store.fail("没有收到文件"));
            return;
        }
        if (!many && files.size() > 1) {
            sendJson(ex, 200, Store.fail("一次只能上传一个文件"));
            return;
        }
        // The app names the parts "0lgh.jpg", "1lgh.jpg", ... in its selection order but sends
        // them in HashMap order: answer the URLs in the order of those leading numbers.
        files.sort(new Comparator<Part>() {
            @Override
            public int compare(Part a, Part b) {
                return Long.compare(leadingNumber(a.fileName), leadingNumber(b.fileName));
            }
        });
        List<String> urls = new ArrayList<>();
        for (Part p : files) urls.add(save(p).url);
        if (many) {
            Map<String, Object> r = Store.page(urls, 1, Math.max(1, urls.size()));
            r.put("msg", "上传成功");
            sendJson(ex, 200, r);
        } else {
            sendJson(ex, 200, Store.ok(urls.get(0), "上传成功"));
        }
    }

    private static long leadingNumber(String s) {
        if (s == null) return Long.MAX_VALUE;
        Matcher m = LEADING_NUMBER.matcher(s);
        if (!m.find()) return Long.MAX_VALUE;
        try {
            return Long.parseLong(m.group(1));
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    private Store.Upload save(Part p) throws IOException {
        String original = p.fileName == null || p.fileName.isEmpty() ? "file.bin" : p.fileName;
        String safe = original.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = "u" + store.nextUploadId() + "-" + safe;
        File f = new File(uploadDir, name);
        Files.write(f.toPath(), p.data);
        f.deleteOnExit();
        Store.Upload u = new Store.Upload();
        u.name = name;
        u.fieldName = p.name;
        u.fileName = p.fileName;
        u.contentType = contentTypeOf(p, safe);
        u.size = p.data.length;
        u.file = f;
        u.url = baseUrl + "SKJR_TMS/upload/" + name;
        store.addUpload(u);
        return u;
    }

    private static String contentTypeOf(Part p, String name) {
        if (p.contentType != null && !p.contentType.isEmpty() && !p.contentType.startsWith("application/octet-stream")) {
            return p.contentType;
        }
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    static List<Part> multipart(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) {
            throw new IllegalArgumentException("not multipart");
        }
        String boundary = null;
        for (String piece : contentType.split(";")) {
            String t = piece.trim();
            if (t.toLowerCase().startsWith("boundary=")) {
                boundary = t.substring("boundary=".length());
                if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() >= 2) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null || boundary.isEmpty()) throw new IllegalArgumentException("no boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        if (pos < 0) throw new IllegalArgumentException("no parts");
        pos += delim.length;
        while (pos + 1 < body.length) {
            if (body[pos] == '-' && body[pos + 1] == '-') break; // closing delimiter
            if (body[pos] == '\r' && body[pos + 1] == '\n') pos += 2;
            int he = indexOf(body, headerEnd, pos);
            if (he < 0) throw new IllegalArgumentException("bad part");
            String headers = new String(body, pos, he - pos, StandardCharsets.UTF_8);
            int start = he + headerEnd.length;
            int end = indexOf(body, next, start);
            if (end < 0) throw new IllegalArgumentException("unterminated part");
            Part p = new Part();
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String hn = line.substring(0, colon).trim().toLowerCase();
                String hv = line.substring(colon + 1).trim();
                if (hn.equals("content-disposition")) {
                    Matcher m = NAME.matcher(hv);
                    if (m.find()) p.name = m.group(1);
                    Matcher f = FILENAME.matcher(hv);
                    if (f.find()) p.fileName = f.group(1);
                } else if (hn.equals("content-type")) {
                    p.contentType = hv;
                }
            }
            p.data = Arrays.copyOfRange(body, start, end);
            parts.add(p);
            pos = end + next.length;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ images

    /** A small solid-colour PNG whose colour follows from the path. */
    byte[] png(String path) throws IOException {
        byte[] cached = pngCache.get(path);
        if (cached != null) return cached;
        float hue = Math.floorMod(path.hashCode(), 360) / 360f;
        int rgb = java.awt.Color.HSBtoRGB(hue, 0.45f, 0.85f);
        int w = 96, h = 64;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        byte[] b = out.toByteArray();
        pngCache.put(path, b);
        return b;
    }

    // ------------------------------------------------------------------ plumbing

    private void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        byte[] b = store.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        send(ex, status, "application/json;charset=utf-8", b);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            m.put(decode(k), decode(v));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
