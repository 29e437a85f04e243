// Stand-in for the upload service behind HttpUtil, which can't be had here. It listens on 127.0.0.1,
// takes a multipart/form-data POST to /upload with the fields "token" and "file", refuses a missing
// or empty token (401) or a missing file (400) with a message, stores the file and answers JSON whose
// "data" is the stored file's URL, which it serves under /files/.
// Start: java stubs/upload/UploadServer.java [port, 8765] [folder, target/uploads]
package upload;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class UploadServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = start(port, new File(args.length > 1 ? args[1] : "target/uploads"));
        System.out.println("upload service on http://127.0.0.1:" + server.getAddress().getPort() + "/upload");
    }

    public static HttpServer start(int port, final File folder) throws IOException {
        folder.mkdirs();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/upload", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                upload(exchange, folder);
            }
        });
        server.createContext("/files/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
                if (file.isFile()) {
                    answer(exchange, 200, Files.readAllBytes(file.toPath()));
                } else {
                    answer(exchange, 404, "no such file".getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        server.start();
        return server;
    }

    private static void upload(HttpExchange exchange, File folder) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        String token = null;
        String fileName = null;
        byte[] content = null;
        int boundaryAt = type == null ? -1 : type.indexOf("boundary=");
        if ("POST".equals(exchange.getRequestMethod()) && boundaryAt >= 0) {
            byte[] delimiter = ("\r\n--" + type.substring(boundaryAt + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            // the body starts with the delimiter less its leading line break
            int part = indexOf(body, delimiter, 0, 2);
            part = part < 0 ? -1 : part + delimiter.length - 2;
            while (part >= 0) {
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), part, 0);
                int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + 4, 0);
                if (next < 0) {
                    break;
                }
                String headers = new String(body, part, headersEnd - part, StandardCharsets.UTF_8);
                byte[] value = Arrays.copyOfRange(body, headersEnd + 4, next);
                if (headers.contains("name=\"token\"")) {
                    token = new String(value, StandardCharsets.UTF_8);
                } else if (headers.contains("name=\"file\"")) {
                    int nameAt = headers.indexOf("filename=\"");
                    fileName = nameAt < 0 ? "upload" : headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
                    content = value;
                }
                part = next + delimiter.length;
            }
        }
        if (token == null || token.trim().isEmpty()) {
            answer(exchange, 401, "token is missing".getBytes(StandardCharsets.UTF_8));
        } else if (content == null) {
            answer(exchange, 400, "file is missing".getBytes(StandardCharsets.UTF_8));
        } else {
            String stored = System.currentTimeMillis() + "_" + new File(fileName).getName();
            Files.write(new File(folder, stored).toPath(), content);
            String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + stored;
            answer(exchange, 200, ("{\"code\":0,\"data\":\"" + url + "\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Where pattern, less its first skip bytes, first stands in data from index from on; -1 if nowhere. */
    private static int indexOf(byte[] data, byte[] pattern, int from, int skip) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length + skip; i++) {
            for (int j = skip; j < pattern.length; j++) {
                if (data[i + j - skip] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
