/*
 * Part of the stand-in for the app's backend (see Backend): one request as the handlers read it. Query string,
 * url-encoded form and the text parts of a multipart body all land in the same parameters; file parts are kept apart.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {

    /** An uploaded file part. */
    public static class Upload {
        public final String name;
        public final String type;
        public final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    private final Backend backend;
    public final String host;
    /** The path with repeated slashes folded, e.g. "/api/member/login.ns". */
    public final String path;
    public final String token;
    private final Map<String, List<String>> params = new HashMap<>();
    public final Map<String, Upload> files = new HashMap<>();

    Req(Backend backend, HttpExchange ex) throws IOException {
        this.backend = backend;
        URI uri = ex.getRequestURI();
        String h = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
        host = h == null ? "" : h.replaceFirst(":\\d+$", "");
        path = uri.getRawPath().replaceAll("/{2,}", "/");
        token = ex.getRequestHeaders().getFirst("token");
        parseForm(uri.getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.ISO_8859_1));
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
    }

    /** The first value of a parameter, or null. */
    public String str(String name) {
        List<String> v = params.get(name);
        return v == null ? null : v.get(0);
    }

    /** All values of a repeated parameter, none when absent. */
    public List<String> all(String name) {
        return params.getOrDefault(name, new ArrayList<>());
    }

    /** A required parameter: refused with msg when missing or empty. */
    public String need(String name, String msg) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) throw new Backend.Refused(msg);
        return v;
    }

    public long lng(String name, long otherwise) {
        String v = str(name);
        try {
            return v == null ? otherwise : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new Backend.Refused("参数错误: " + name);
        }
    }

    /** The caller's member record, from the token header; refused with 401 when not logged in. */
    public Map<String, Object> member() {
        Map<String, Object> m = backend.memberOf(token);
        if (m == null) throw new Backend.Refused(401, "请先登录");
        return m;
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseForm(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            add(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(head), file = FILE_NAME.matcher(head), type = TYPE.matcher(head);
            if (name.find()) {
                if (file.find()) {
                    files.put(name.group(1), new Upload(file.group(1), type.find() ? type.group(1).trim() : "application/octet-stream", content));
                } else {
                    add(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
