package com.dorbeto.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NetTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private String base;

    private static void answer(HttpExchange exchange, int code, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/html");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream os = exchange.getResponseBody();
        os.write(bytes);
        os.close();
    }

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/page", exchange -> answer(exchange, 200, "line one\r\nline two"));
        server.createContext("/secret", exchange -> {
            String expected = "Basic " + Base64.getEncoder().encodeToString("user:pass".getBytes("UTF-8"));
            if (expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                answer(exchange, 200, "secret");
            } else {
                answer(exchange, 401, "no");
            }
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void downloadsToAFile() throws Exception {
        File local = new File(folder.getRoot(), "page.txt");
        DownloadFromWeb download = new DownloadFromWeb(base + "/page", local.getPath());
        assertEquals(true, download.start());
        assertArrayEquals("line one\r\nline two".getBytes("UTF-8"), Files.readAllBytes(local.toPath()));
        assertEquals(true, DownloadFromWeb.isFinished());
        assertEquals(18, DownloadFromWeb.printSize(base + "/page"));
    }

    @Test
    public void extractsMarkupWithAndWithoutAuthentication() {
        assertEquals("line one\nline two\n", new MarkupExtractor(base + "/page").getMarkup());
        assertEquals("secret\n", new MarkupExtractor(base + "/secret", "user", "pass").getMarkup());
        assertEquals("", new MarkupExtractor(base + "/secret", "user", "wrong").getMarkup());
        assertEquals("", new MarkupExtractor(base + "/missing").getMarkup());
    }
}
