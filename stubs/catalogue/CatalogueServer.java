package catalogue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stands in for the app catalogue server (JsonLoaderTask's default address) on 127.0.0.1. The
 * app is pointed here with -Dcatalogue.url=CATALOGUE_URL; prefix_png_ico (strings_otherapps.xml)
 * names the same directory on PORT, where the icons in stubs/catalogue/icons are served; any other
 * name there gets 404.
 */
public class CatalogueServer
{

    public static final int PORT = 18089;
    public static final String PATH = "/android_data/google_play_app/google_play_consgames.json";
    public static final String CATALOGUE_URL = "http://127.0.0.1:" + PORT + PATH;
    public static final String ICON_PATH = PATH.substring(0, PATH.lastIndexOf('/') + 1);

    /**
     * Serves stubs/catalogue.json (read from the working directory, the project root).
     */
    public static HttpServer create(int port) throws IOException
    {

        return create(port, 200, new String(Files.readAllBytes(Paths.get("stubs", "catalogue.json")), StandardCharsets.UTF_8));

    }

    /**
     * Answers every catalogue request with this status and body. The port is bound at once, but
     * requests wait unanswered until start() is called.
     */
    public static HttpServer create(int port, int status, String body) throws IOException
    {

        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> answer(exchange, status, "application/json; charset=utf-8", bytes));
        server.createContext(ICON_PATH, exchange ->
        {
            String name = exchange.getRequestURI().getPath().substring(ICON_PATH.length());
            Path icon = Paths.get("stubs", "catalogue", "icons", name);
            byte[] png = name.contains("/") || !Files.isRegularFile(icon) ? new byte[0] : Files.readAllBytes(icon);
            answer(exchange, png.length == 0 ? 404 : 200, "image/png", png);
        });
        return server;

    }

    static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException
    {

        // no keep-alive, so no client reuses a connection to a server a test has stopped
        exchange.getResponseHeaders().add("Connection", "close");
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(body);
        }

    }

    public static void main(String[] args) throws IOException
    {

        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        create(port).start();
        System.out.println("catalogue: http://127.0.0.1:" + port + PATH);

    }

}
