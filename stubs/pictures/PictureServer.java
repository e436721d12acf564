// Stand-in for the question pictures' server: serves a plain placeholder picture for every
// address it is asked for, so that a run of the app shows a picture without the real server.
//
// Run: java stubs/pictures/PictureServer.java [port]           (port 8090 if none is given)
// and start the app with -Dmoviequiz.pictures=http://127.0.0.1:8090/
//
// The app asks for <table>/<size>/<id>.jpg (or .png), e.g. Film/w780/12.jpg. The answer is a
// grey picture, as wide as the size says (w780 is 780 pixels) and 9/16 as high, with the table
// and id written in it; .png addresses get a PNG, all others a JPEG.

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class PictureServer {

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = picture(path);
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            System.out.println("GET " + path + " -> " + body.length + " bytes");
        });
        server.start();
        System.out.println("Pictures on http://127.0.0.1:" + port + "/");
    }

    static byte[] picture(String path) throws IOException {
        Matcher size = Pattern.compile("/w(\\d+)/").matcher(path);
        int width = size.find() ? Math.min(Integer.parseInt(size.group(1)), 2000) : 780;
        int height = width * 9 / 16;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x90A4AE));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(12, width / 16)));
        String[] parts = path.split("/");
        String label = parts.length > 0 ? parts[1 < parts.length ? 1 : 0] + " " + parts[parts.length - 1] : path;
        g.drawString(label, width / 10, height / 2);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, path.endsWith(".png") ? "png" : "jpg", bytes);
        return bytes.toByteArray();
    }
}
