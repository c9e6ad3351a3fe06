/*
 * Runs a JDK HttpServer on a free loopback port for the tests: each exchange appends "METHOD uri"
 * to requests and the UTF-8 body to bodies, then answers 200 with whatever reply holds at that
 * moment. Tests build it, pass url(path) to the code under test, poll the queues with a timeout,
 * may swap reply between requests, and call stop() afterwards.
 */
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/** A server on loopback for the tests: records each request ("METHOD /path?query") and its body, answers 200 with {@link #reply}. */
final class LoopbackServer {
    /**
     * Holds at most 16 entries; add throws IllegalStateException once full, so the test must poll
     * the queues.
     */
    final BlockingQueue<String> requests = new ArrayBlockingQueue<>(16);
    final BlockingQueue<String> bodies = new ArrayBlockingQueue<>(16);
    /**
     * Volatile because tests write it on their own thread while the handler reads it on the
     * server's thread.
     */
    volatile byte[] reply;
    private final HttpServer server;

    LoopbackServer(byte[] reply) throws IOException {
        this.reply = reply;
        // Port 0 lets the system choose a free port, which url reads back; backlog 0 takes the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Read once, so the Content-Length sent and the bytes written come from the same array
            // even if a test swaps reply meanwhile.
            byte[] body = this.reply;
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    void stop() {
        server.stop(0);
    }
}
