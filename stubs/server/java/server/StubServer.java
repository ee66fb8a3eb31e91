package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: the calls of MovieService and OrderApi under /api/ (see Store),
 * the pictures (/images/NAME: a plain PNG coloured after its name), the seed's small files
 * (/files/NAME), uploaded pictures (/uploads/NAME) and the payment gateway's pages, which take no
 * payment. Binds 127.0.0.1 only.
 */
public final class StubServer {

    /** One request's parameters (query, form or multipart text parts) and its uploaded files. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
    }

    /** Thrown by a call to answer with an HTTP error status instead of a body. */
    static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final Gson GSON = new Gson();
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    public final Store store;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts a server on 127.0.0.1:port with a fresh store read from /seed.json. */
    public static StubServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        String host = "http://127.0.0.1:" + port;
        String seed;
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the class path");
            seed = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${HOST}", host);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http, new Store(JsonParser.parseString(seed).getAsJsonObject(), host));
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/api/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            Req r = parse(ex);
            if (path.startsWith("/api/")) {
                Object answer;
                synchronized (store) {
                    answer = store.call(path.substring(5).replaceAll("/+$", ""), r);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/images/")) {
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics g = image.getGraphics();
                g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 255) / 255f, 0.5f, 0.8f)));
                g.fillRect(0, 0, 64, 64);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(ex, 200, "image/png", png.toByteArray());
            } else if (path.startsWith("/files/") || path.startsWith("/uploads/")) {
                byte[] file = store.file(path.substring(path.indexOf('/', 1) + 1));
                if (file == null) throw new Refused(404, "no such file");
                send(ex, 200, "application/octet-stream", file);
            } else if (path.equals("/payment/api/Order/Create")) {
                String order = "ORD" + System.nanoTime();
                synchronized (store) {
                    store.gatewayOrders.put(order, "0");
                }
                JsonObject o = new JsonObject();
                o.addProperty("OrderKeyId", order);
                o.addProperty("PaymentProcessUrl", store.host + "/pay.php?orderid=" + order);
                o.addProperty("UpiLink", "upi://pay?pa=merchant@stand-in&pn=Stand-in&tr=" + order + "&cu=INR");
                send(ex, 200, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/payment/api/Order/Detail")) {
                JsonObject o = new JsonObject();
                String code;
                synchronized (store) {
                    code = store.gatewayOrders.getOrDefault(r.params.get("OrderKeyId"), "2");
                }
                o.addProperty("PaymentResponseCode", code);
                o.addProperty("PaymentResponseText", code.equals("1") ? "Paid" : code.equals("2") ? "Declined" : "No payment received yet");
                send(ex, 200, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/transactioncheck.php")) {
                JsonObject o = new JsonObject();
                o.addProperty("status", "FAILED");
                o.addProperty("msg", "No payment was received");
                o.addProperty("txn", r.params.get("transactionId"));
                send(ex, 200, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/") || path.endsWith("/pay.php") || path.startsWith("/@")) {
                send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>Stand-in server</h1><p>Payments are not available here.</p></body></html>".getBytes(StandardCharsets.UTF_8));
            } else {
                throw new Refused(404, "unknown path " + path);
            }
        } catch (Refused e) {
            send(ex, e.status, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** Reads the query, then a url-encoded or multipart body. */
    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(r, new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/json") && body.length > 0) {
            // The gateway calls' JSON body: its plain members.
            JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet().forEach(e -> {
                if (e.getValue().isJsonPrimitive()) r.params.put(e.getKey(), e.getValue().getAsString());
            });
        } else if (type.startsWith("multipart/")) {
            String latin = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : latin.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = NAME.matcher(split < 0 ? "" : part.substring(0, split));
                if (!name.find()) continue;
                byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = FILE.matcher(part.substring(0, split));
                if (file.find()) {
                    r.files.put(name.group(1), value);
                    r.fileNames.put(name.group(1), file.group(1));
                } else {
                    r.params.put(name.group(1), text(new String(value, StandardCharsets.UTF_8)));
                }
            }
        }
        return r;
    }

    private static void form(Req r, String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) r.params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Multipart text parts come JSON-encoded from the app's converter ("\"text\"", 5). */
    private static String text(String value) {
        try {
            return JsonParser.parseString(value).getAsString();
        } catch (RuntimeException e) {
            return value;
        }
    }
}
