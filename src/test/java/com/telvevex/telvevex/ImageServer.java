/*
 * Starts an in-process HTTP server on a free loopback port in the constructor. It answers each
 * path with a freshly drawn black PNG whose size is read from the path, and records every
 * requested path. url builds a matching address and close stops the server, so the class fits
 * try-with-resources.
 */
package com.telvevex.telvevex;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * A small HTTP server on 127.0.0.1 for the tests: /WxH.png answers a PNG of that size.
 */
public class ImageServer implements AutoCloseable {

    final HttpServer server;
    /**
     * Synchronized because the handler adds to it on the server's thread while the test thread
     * reads it.
     */
    public final List<String> requested = Collections.synchronizedList(new ArrayList<String>());

    public ImageServer() throws IOException {
        // Port 0 lets the system pick a free port; url reads the real port back from the server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requested.add(path);
            // Example: "/40x30.png" loses its leading slash and ".png", leaving "40x30", which
            // splits into 40 and 30. A path in any other form throws inside the handler.
            String[] size = path.substring(1, path.length() - ".png".length()).split("x");
            BufferedImage image = new BufferedImage(Integer.parseInt(size[0]), Integer.parseInt(size[1]), BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            // The size is known in advance, so the body is sent with a fixed Content-Length.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png.toByteArray());
            }
        });
        server.start();
    }

    public String url(int width, int height) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + width + "x" + height + ".png";
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }
}
