// Stand-in for the map's results server: /getid gives out numbers; /submit keeps a submission, ok for an id given out, else INVALID.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class ResultsServer {
    /** Arguments: the port, and the file submissions are appended to (submissions.txt by default). */
    public static void main(String[] args) throws IOException {
        final String file = args.length > 1 ? args[1] : "submissions.txt";
        final AtomicInteger lastId = new AtomicInteger();
        final Set<String> given = Collections.synchronizedSet(new HashSet<String>());
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/getid", exchange -> {
            String id = String.valueOf(lastId.incrementAndGet());
            given.add(id);
            answer(exchange, id);
        });
        server.createContext("/submit", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String id = query.replaceAll("^(.*&)?id=([^&]*).*$", "$2");
            System.out.println("submission: " + query);
            synchronized (ResultsServer.class) {
                try (Writer out = new FileWriter(file, true)) {
                    out.write(query + "\n");
                }
            }
            answer(exchange, given.contains(id) ? "ok" : "INVALID");
        });
        server.start();
        System.out.println("results server on http://localhost:" + server.getAddress().getPort());
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
