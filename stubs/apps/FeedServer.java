// Stand-in for the other-apps feed server (the address the app keeps as its default can't be
// reached): serves apps.json from this folder and a plain grey PNG for any *.png icon.
// Run from the project root: java stubs/apps/FeedServer.java [port [feed file]] (port 8089),
// and start the app with -Dmoviequiz.apps=http://127.0.0.1:8089/

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

public class FeedServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path feed = Path.of(args.length > 1 ? args[1] : "stubs/apps/apps.json");
        byte[] icon = placeholderIcon();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/apps.json")) {
                send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(feed));
            } else if (path.endsWith(".png")) {
                send(exchange, 200, "image/png", icon);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes());
            }
        });
        server.start();
        System.out.println("Feed: http://127.0.0.1:" + port + "/apps.json");
    }

    static byte[] placeholderIcon() throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++)
            for (int y = 0; y < 96; y++)
                image.setRGB(x, y, Color.GRAY.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
