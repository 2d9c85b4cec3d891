import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the account server behind api/user_man (a sign-in service that can't be had here).
 * Usage: java stubs/server/AccountServer.java PORT [REDIRECT_ADDRESS]
 * Each POST to /api/user_man gets code 0 with the posted JSON as data, or, when started with a
 * redirect address, code 1008 with that address as data.ip. It listens on 127.0.0.1 only.
 */
public class AccountServer {
    public static void main(String[] args) throws IOException {
        String redirect = args.length > 1 ? args[1] : null;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String reply;
            int status = 200;
            if (!"POST".equals(exchange.getRequestMethod()) || !"/api/user_man".equals(exchange.getRequestURI().getPath())) {
                status = 404;
                reply = "{\"code\":404}";
            } else if (redirect != null) {
                reply = "{\"code\":1008,\"data\":{\"ip\":\"" + redirect + "\"}}";
            } else {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                reply = "{\"code\":0,\"data\":" + (body.isBlank() ? "null" : body) + "}";
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("account server on 127.0.0.1:" + args[0] + (redirect == null ? "" : ", redirecting to " + redirect));
    }
}
