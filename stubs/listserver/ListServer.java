// Stand-in for the app's list server (app/Lucky4/getList, getListChild): pages lists.json over HTTP.
package listserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers POST app/Lucky4/getList (the parents) and app/Lucky4/getListChild (the children whose
 * parentId is the form's parentId) from lists.json, PAGE_SIZE items per pageNum; pageNum 0 and 1
 * are both the first page.
 */
public final class ListServer {
    private static final int PAGE_SIZE = 10;
    private static HttpServer server;

    private ListServer() {
    }

    /** Starts on a free port of 127.0.0.1 unless running; returns the base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            JsonObject data;
            try (Reader reader = new InputStreamReader(
                    new FileInputStream("stubs/listserver/lists.json"), StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, JsonObject.class);
            }
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/app/Lucky4/getList", ex -> answer(ex, data.getAsJsonArray("parents"), false));
            server.createContext("/app/Lucky4/getListChild", ex -> answer(ex, data.getAsJsonArray("children"), true));
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void answer(HttpExchange exchange, JsonArray items, boolean byParent) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonArray matching = new JsonArray();
        for (JsonElement item : items) {
            if (!byParent || item.getAsJsonObject().get("parentId").getAsString().equals(form.get("parentId"))) {
                matching.add(item);
            }
        }
        int page = Math.max(1, Integer.parseInt(form.getOrDefault("pageNum", "1")));
        int from = (page - 1) * PAGE_SIZE;
        int to = Math.min(from + PAGE_SIZE, matching.size());
        JsonArray list = new JsonArray();
        for (int k = from; k < to; k++) {
            list.add(matching.get(k));
        }
        JsonObject data = new JsonObject();
        data.addProperty("isFirstPage", page == 1);
        data.addProperty("hasNextPage", to < matching.size());
        data.add("list", list);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        answer.add("data", data);

        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
