/*
 * Checks that a form post and a multipart upload from the client returned by RetrofitClient each
 * reach a server with exactly one Content-Type value of the right kind. A local HttpServer answers
 * every path with a small JSON body and records each request's Content-Type header list, in
 * arrival order, for the assertions that run after the server stops.
 */
package com.bridelor.univcube.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bridelor.univcube.AppTestBase;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RetrofitClientTest extends AppTestBase {

    @Test
    public void formAndMultipartBodiesGoOutWithTheirOwnContentTypeAlone() throws Exception {
        // Written on the server's handler thread and read on the test thread, hence a concurrent
        // list.
        List<List<String>> types = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port, which is read back from the server's address.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            types.add(exchange.getRequestHeaders().get("Content-Type"));
            byte[] reply = "{\"code\":200}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            ServiceApi api = RetrofitClient.getInstance().initClient();
            // blockingFirst waits for each reply, so the form request is always recorded first and
            // the upload second.
            api.executePost(base + "/form", Collections.singletonMap("parentId", "1")).blockingFirst();
            api.uploadImg(base + "/upload", Collections.singletonMap("file\"; filename=\"a.png",
                    RequestBody.create(MediaType.parse("image/png"), new byte[]{1}))).blockingFirst();
        } finally {
            // Stopped in finally so a failing call still frees the port; the assertions then read
            // only the recorded headers.
            server.stop(0);
        }
        assertEquals(Collections.singletonList("application/x-www-form-urlencoded"), types.get(0));
        // A single value shows the multipart type was not sent alongside a second Content-Type.
        assertEquals(1, types.get(1).size());
        assertTrue(types.get(1).get(0).startsWith("multipart/form-data; boundary="));
    }
}
