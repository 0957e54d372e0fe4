/*
 * Stand-in for the forum's API server, which cannot be had here. It answers the offline-package
 * list with a "smiles" entry whose version is read from the folder's face.json, and serves that
 * folder as the smiles zip, built from its files on each request.
 * Run: java stubs/apiserver/ApiServer.java [port] [folder]   (defaults: 8090 stubs/apiserver/smiles)
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ApiServer {
    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/offline/list", exchange -> {
            String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/smiles.zip";
            String body = "{\"ret\":0,\"text\":\"\",\"data\":{\"list\":[{\"name\":\"smiles\",\"ver\":\""
                    + readVersion(folder) + "\",\"url\":\"" + url + "\"}]}}";
            send(exchange, "application/json", body.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/smiles.zip", exchange -> send(exchange, "application/zip", zip(folder)));
        server.start();
        return server;
    }

    static String readVersion(File folder) throws IOException {
        String json = new String(Files.readAllBytes(new File(folder, "face.json").toPath()), StandardCharsets.UTF_8);
        Matcher matcher = Pattern.compile("\"version\"\\s*:\\s*\"?(\\d+)").matcher(json);
        return matcher.find() ? matcher.group(1) : "0";
    }

    static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Path root = folder.toPath();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                zip.putNextEntry(new ZipEntry(root.relativize(file).toString().replace(File.separatorChar, '/')));
                Files.copy(file, zip);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        File folder = new File(args.length > 1 ? args[1] : "stubs/apiserver/smiles");
        start(port, folder);
        System.out.println("API stand-in on http://localhost:" + port + "/ serving " + folder);
    }
}
