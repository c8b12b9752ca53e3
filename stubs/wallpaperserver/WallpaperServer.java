// Stand-in for the app's wallpaper server (HttpParams' base address): serves the categories and the
// wallpapers of stubs/wallpaperserver/catalogue.tsv page by page, and each image as a solid-colour
// PNG of the listed size. Runs on the JVM (tests, the start command), not in the app.
package wallpaperserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class WallpaperServer {
    public static final int PAGE_SIZE = 10;
    public static final String CATALOGUE = "stubs/wallpaperserver/catalogue.tsv";

    private final HttpServer server;
    private final List<String[]> categories = new ArrayList<>();
    private final List<String[]> wallpapers = new ArrayList<>();

    /** Starts on 127.0.0.1:port (0 picks a free port) with the catalogue file at the given path. */
    public static WallpaperServer start(int port, String catalogue) throws IOException {
        return new WallpaperServer(port, catalogue);
    }

    private WallpaperServer(int port, String catalogue) throws IOException {
        for (String line : Files.readAllLines(Paths.get(catalogue), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields[0].equals("category")) categories.add(fields);
            else if (fields[0].equals("wallpaper")) wallpapers.add(fields);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The address to give the app as its server base address. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        WallpaperServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : CATALOGUE);
        System.out.println("Wallpaper server at " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                // /img/<width>x<height>/<RRGGBB>.png
                String[] parts = path.substring(5, path.length() - 4).split("[x/]");
                send(exchange, 200, "image/png", png(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2], 16)));
            } else if (exchange.getRequestMethod().equals("POST") && path.startsWith("/api/")) {
                Map<String, String> form = form(exchange);
                String type = String.valueOf(form.get("type"));
                int page = Integer.parseInt(String.valueOf(form.get("page")));
                if (page < 1) throw new NumberFormatException("page " + page);
                String json = type.equals("category") ? categories(host, page)
                        : type.equals("wallpaper") ? wallpapers(host, form.get("cat_name"), form.get("seed"), page) : null;
                if (json == null) send(exchange, 400, "text/plain", ("unknown type " + type).getBytes(StandardCharsets.UTF_8));
                else send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String categories(String host, int page) {
        StringBuilder items = new StringBuilder();
        for (String[] category : page(categories, page)) {
            if (items.length() > 0) items.append(',');
            items.append(obj("id", String.valueOf(categories.indexOf(category) + 1), "cat_name", category[1], "cat_tags", category[2],
                    "cat_image", host + "/img/400x400/" + category[3] + ".png", "cat_type", "wallpaper"));
        }
        return answer(page, items);
    }

    private String wallpapers(String host, String category, String seed, int page) {
        List<String[]> list = new ArrayList<>();
        for (String[] wallpaper : wallpapers) if (wallpaper[1].equals(category)) list.add(wallpaper);
        // The seed gives an order that stays the same across the pages of one seed.
        if (seed != null && !seed.isEmpty()) Collections.shuffle(list, new Random(Long.parseLong(seed)));
        StringBuilder items = new StringBuilder();
        for (String[] wallpaper : page(list, page)) {
            if (items.length() > 0) items.append(',');
            items.append(obj("id", wallpaper[2], "u_id", "1", "title", wallpaper[3], "tag", wallpaper[4],
                    "image_url", host + "/img/" + wallpaper[5] + "x" + wallpaper[6] + "/" + wallpaper[7] + ".png",
                    "thumb_url", host + "/img/" + (Integer.parseInt(wallpaper[5]) / 4) + "x" + (Integer.parseInt(wallpaper[6]) / 4) + "/" + wallpaper[7] + ".png",
                    "height", wallpaper[6], "width", wallpaper[5], "download", "0", "date_time", "2024-01-01 00:00:00", "status", "1", "action", ""));
        }
        return answer(page, items);
    }

    private static List<String[]> page(List<String[]> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static String answer(int page, StringBuilder items) {
        return "{\"success\":\"true\",\"nextPageToken\":\"" + (page + 1) + "\",\"items\":[" + items + "]}";
    }

    private static String obj(String... keysAndValues) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (i > 0) json.append(',');
            json.append('"').append(keysAndValues[i]).append("\":\"").append(keysAndValues[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return json.append('}').toString();
    }

    /** Reads a multipart/form-data or application/x-www-form-urlencoded body. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        int boundaryAt = type.indexOf("boundary=");
        if (type.startsWith("multipart/form-data") && boundaryAt >= 0) {
            String boundary = "--" + type.substring(boundaryAt + 9).replace("\"", "");
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int nameAt = part.indexOf("name=\""), valueAt = part.indexOf("\r\n\r\n");
                if (nameAt < 0 || valueAt < 0) continue;
                String value = part.substring(valueAt + 4);
                form.put(part.substring(nameAt + 6, part.indexOf('"', nameAt + 6)),
                        value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        } else {
            for (String pair : body.split("&")) {
                int equalsAt = pair.indexOf('=');
                if (equalsAt > 0) form.put(URLDecoder.decode(pair.substring(0, equalsAt), "UTF-8"), URLDecoder.decode(pair.substring(equalsAt + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A PNG of one colour: 8-bit RGB rows, each with filter byte 0. */
    static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + 3 * width];
            for (int x = 0; x < width; x++) {
                row[1 + 3 * x] = (byte) (rgb >> 16);
                row[2 + 3 * x] = (byte) (rgb >> 8);
                row[3 + 3 * x] = (byte) rgb;
            }
            for (int y = 0; y < height; y++) deflater.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0};
        putInt(ihdr, 0, width);
        putInt(ihdr, 4, height);
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = new byte[8];
        putInt(head, 0, data.length);
        System.arraycopy(type.getBytes(StandardCharsets.US_ASCII), 0, head, 4, 4);
        CRC32 crc = new CRC32();
        crc.update(head, 4, 4);
        crc.update(data);
        byte[] tail = new byte[4];
        putInt(tail, 0, (int) crc.getValue());
        out.write(head, 0, 8);
        out.write(data, 0, data.length);
        out.write(tail, 0, 4);
    }

    private static void putInt(byte[] bytes, int at, int value) {
        bytes[at] = (byte) (value >>> 24);
        bytes[at + 1] = (byte) (value >>> 16);
        bytes[at + 2] = (byte) (value >>> 8);
        bytes[at + 3] = (byte) value;
    }
}
