// Stand-in for the app's server: answers POST <base>/include/sendsms.php on loopback. Run: java stubs/server/sms/AppServer.java PORT
package sms;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppServer {
    // Every message sent, as printed.
    public static final List<String> sent = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws IOException {
        System.out.println("listening on " + start(Integer.parseInt(args[0])).getAddress());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            if (!exchange.getRequestMethod().equals("POST") || !exchange.getRequestURI().getPath().endsWith("/include/sendsms.php")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] field = pair.split("=", 2);
                form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), field.length < 2 ? "" : URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
            String to = form.getOrDefault("to", ""), sms = form.getOrDefault("sms", ""), key = form.getOrDefault("key", "");
            String reply = "{\"error\":true,\"message\":\"to, sms and key are required\"}";
            if (!to.isEmpty() && !sms.isEmpty() && !key.isEmpty()) {
                String line = "SMS to " + to + " with key " + key + ": " + sms;
                System.out.println(line);
                sent.add(line);
                reply = "{\"status\":\"success\"}";
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
