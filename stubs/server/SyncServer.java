// Stand-in for the app's sync, feedback and version server, which can't be had here: a small working
// replacement, JDK only, run as `java stubs/server/SyncServer.java PORT [DATA_DIR] [KEY]`. It answers Http's
// calls in the shape that Http parses, from the data files in DATA_DIR (default: this folder):
//   POST /main.php c=update&v=word   the words of words.json (one JSON object a line) whose modifyTime is later
//                                    than the one sent, oldest first, Nums a page from page Page, with hasmore
//   POST /main.php c=update&v=root   the roots of roots.json changed since the modifyTime sent
//   POST /main.php c=report&v=feedback  keeps the message in feedback.log and prints it
//   POST /version.php                version.json: the newest version and its download address
// Each main.php call must carry sign = MD5(t + r + KEY), the key it shares with App500.getKey().
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SyncServer {
    private static final Pattern MODIFY_TIME = Pattern.compile("\"modifyTime\"\\s*:\\s*\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server");
        String key = args.length > 2 ? args[2] : "500words";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/main.php", exchange -> {
            Map<String, String> form = form(exchange);
            String answer;
            if (!md5(form.get("t") + form.get("r") + key).equals(form.get("sign"))) {
                answer = "{\"result\":false,\"msg\":\"sign\"}";
            } else if ("update".equals(form.get("c")) && "word".equals(form.get("v"))) {
                List<String> words = changedSince(data.resolve("words.json"), form.get("modifyTime"));
                int nums = Integer.parseInt(form.get("Nums"));
                int from = Math.min((Integer.parseInt(form.get("Page")) - 1) * nums, words.size());
                int to = Math.min(from + nums, words.size());
                answer = "{\"result\":true,\"data\":{\"word\":[" + String.join(",", words.subList(from, to))
                        + "],\"hasmore\":" + (to < words.size() ? 1 : 0) + "}}";
            } else if ("update".equals(form.get("c")) && "root".equals(form.get("v"))) {
                answer = "{\"result\":true,\"data\":{\"root\":["
                        + String.join(",", changedSince(data.resolve("roots.json"), form.get("modifyTime"))) + "]}}";
            } else if ("report".equals(form.get("c")) && "feedback".equals(form.get("v"))) {
                Files.write(data.resolve("feedback.log"), (form.get("msg") + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                System.out.println("feedback: " + form.get("msg"));
                answer = "{\"result\":true}";
            } else {
                answer = "{\"result\":false,\"msg\":\"unknown call\"}";
            }
            send(exchange, answer);
        });
        server.createContext("/version.php", exchange -> {
            form(exchange);
            send(exchange, Files.readString(data.resolve("version.json")));
        });
        server.start();
        System.out.println("SyncServer on 127.0.0.1:" + port + ", data " + data.toAbsolutePath());
    }

    /** The lines of a data file whose modifyTime is later than since, oldest first. */
    private static List<String> changedSince(Path file, String since) throws IOException {
        List<String> changed = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank()) continue;
            Matcher time = MODIFY_TIME.matcher(line);
            if (time.find() && time.group(1).compareTo(since) > 0) changed.add(line);
        }
        changed.sort((a, b) -> modifyTime(a).compareTo(modifyTime(b)));
        return changed;
    }

    private static String modifyTime(String line) {
        Matcher time = MODIFY_TIME.matcher(line);
        return time.find() ? time.group(1) : "";
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, String answer) throws IOException {
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
