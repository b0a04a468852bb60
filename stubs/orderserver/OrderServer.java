// Stand-in for the game's own order server, which can't be had here: a plain HTTP server on
// 127.0.0.1 that answers PayUtils's status query with {"error":0} for an order number that a test
// has marked paid and {"error":1} for any other. start() points the JVM's proxy setting
// (http.proxyHost, http.proxyPort), which OkHttp's default client follows, at it: PayUtils's URL
// stays as it is and no request leaves this machine.
package orderserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class OrderServer {
    private final HttpServer server;
    private final Set<String> paid = ConcurrentHashMap.newKeySet();

    private OrderServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String orderId = "";
            for (String pair : exchange.getRequestURI().getQuery().split("&")) {
                if (pair.startsWith("orderId=")) {
                    orderId = pair.substring("orderId=".length());
                }
            }
            byte[] body = ("{\"error\":" + (paid.contains(orderId) ? 0 : 1) + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public static OrderServer start() throws IOException {
        OrderServer orderServer = new OrderServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(orderServer.server.getAddress().getPort()));
        return orderServer;
    }

    public void markPaid(String orderNum) {
        paid.add(orderNum);
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }
}
