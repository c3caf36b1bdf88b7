/*
 * Tests the download and markup classes against a local HTTP server that each test starts on a
 * free loopback port and stops afterwards. The /page context serves a fixed two-line body with
 * CRLF between the lines. The /secret context answers 200 only when the Authorization header
 * carries Basic credentials for user:pass, and 401 otherwise. Paths such as /missing have no
 * context. The tests check returned flags, written bytes, byte counts and how a progress bar ends
 * after failed and successful transfers.
 */
package com.dorbeto.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dorbeto.swing.ProgressBarUtil;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Base64;

import javax.swing.JProgressBar;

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

    /**
     * Sends the body with a content length equal to its UTF-8 byte count; closing the response
     * stream ends the exchange.
     */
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
        // Port 0 lets the system pick a free port, so tests never clash over a fixed one.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/page", exchange -> answer(exchange, 200, "line one\r\nline two"));
        server.createContext("/secret", exchange -> {
            // The only accepted header is Basic followed by the Base64 of user:pass; any other
            // value, or none, gets 401.
            String expected = "Basic " + Base64.getEncoder().encodeToString("user:pass".getBytes("UTF-8"));
            if (expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                answer(exchange, 200, "secret");
            } else {
                answer(exchange, 401, "no");
            }
        });
        server.start();
        // Built from the port actually bound, which is only known once the server has been
        // created.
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
        // 18 is 8 bytes for each line plus 2 for the CRLF between them.
        assertEquals(18, DownloadFromWeb.printSize(base + "/page"));
        // a second download counts its own bytes
        assertEquals(true, download.start());
        assertEquals(18, download.getByteCount());
    }

    @Test(timeout = 20000)
    public void failedDownloadsEndAndSaySo() throws Exception {
        String local = new File(folder.getRoot(), "missing.txt").getPath();
        // No handler serves /missing, so the download is expected to report false.
        assertEquals(false, new DownloadFromWeb(base + "/missing", local).start());
        // the bar thread polls until the transfer thread has finished, failed or not
        DownloadFromWeb.download(base + "/missing", local, new JProgressBar(), 18, 100);
        while (!DownloadFromWeb.isFinished()) {
            Thread.sleep(50);
        }
        JProgressBar bar = new JProgressBar();
        ProgressBarUtil.growOld(bar, local, 18, new DownloadFromWeb(base + "/missing", local));
        ProgressBarUtil.growOld(bar, local, 18, new DownloadFromWeb(base + "/page", local));
        // Waits at most 50 times 100 ms for the bar to reach 100 after the second, successful
        // transfer.
        for (int i = 0; i < 50 && bar.getValue() < 100; i++) {
            Thread.sleep(100);
        }
        assertEquals(100, bar.getValue());
    }

    @Test
    public void extractsMarkupWithAndWithoutAuthentication() {
        // CRLF in the body is expected back as lines that each end in a single newline.
        assertEquals("line one\nline two\n", new MarkupExtractor(base + "/page").getMarkup());
        assertEquals("secret\n", new MarkupExtractor(base + "/secret", "user", "pass").getMarkup());
        // Wrong credentials, like a missing page, are expected to give an empty string rather than
        // an error.
        assertEquals("", new MarkupExtractor(base + "/secret", "user", "wrong").getMarkup());
        assertEquals("", new MarkupExtractor(base + "/missing").getMarkup());
    }
}
