/*
 * Stand-in for the dispatch server (not part of the app): WebSocket, REST and plain map tiles on one
 * plain port, UDP voice relay on the port the call module names. The app's tests start it in-process with
 * StubServer.start(host, port, dataFile); by hand:
 *   mvn -q exec:java@stub-server -Dexec.args="127.0.0.1 8080 [data file]"
 */
package stub.server;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Runs one NanoWSD server with a UDP socket beside it: WebSocket text goes to Dispatch.onText with
 * a Session made on open, and a close or socket error ends that session through Dispatch.onClose.
 * Each datagram received is re-sent to every address that Dispatch.onRtp returns. Any HTTP path
 * under the announced map address is answered as a tile with no token. All other paths need a
 * "token" parameter that Dispatch.byToken accepts. Unlike an OpenStreetMap tile server, whose
 * tiles picture the map there, every valid zoom/x/y gets the same plain PNG, and coordinates
 * outside zoom 0 to 19 or outside the grid get 404.
 */
public final class StubServer {
    public static final String DEFAULT_DATA = "stubs/server/dispatch-data.json";
    private static Server running;

    /** Starts the stand-in (port 0 = a free port) and returns the bound port. */
    public static synchronized int start(String host, int port, String dataFile) throws IOException {
        stop();
        running = new Server(host, port, dataFile);
        running.start(0, true); // no read timeout: clients ping every few seconds
        return running.getListeningPort();
    }

    public static synchronized void stop() {
        if (running == null) return;
        running.stop();
        running = null;
    }

    /** Broadcasts the server role ("active" or "standby") to every client. */
    public static synchronized void setServerState(String state) {
        if (running != null) running.dispatch.setServerState(state);
    }

    public static void main(String[] args) throws Exception {
        String host = args.length > 0 ? args[0] : "127.0.0.1";
        int port = start(host, args.length > 1 ? Integer.parseInt(args[1]) : 8080, args.length > 2 ? args[2] : DEFAULT_DATA);
        System.out.println("Dispatch stand-in on ws://" + host + ":" + port + " (http on the same port), voice UDP port "
                + running.udp.getLocalPort());
        Thread.currentThread().join();
    }

    private static final class Server extends NanoWSD {
        private final Dispatch dispatch;
        private final DatagramSocket udp;
        private final String tiles; // the path of the announced OSM address, under which this server serves map tiles

        Server(String host, int port, String dataFile) throws IOException {
            super(host, port);
            udp = new DatagramSocket(null);
            var data = Dispatch.M.readTree(new File(dataFile));
            udp.bind(new InetSocketAddress(host, data.path("server").path("voip_port").asInt(0)));
            dispatch = new Dispatch(data, udp.getLocalPort(), this::getListeningPort);
            tiles = URI.create(data.path("server").path("location").path("open_street_map_url").asText()).getPath();
            Thread relay = new Thread(this::relay, "stub-voice-relay");
            relay.setDaemon(true);
            relay.start();
        }

        @Override
        public void stop() {
            super.stop();
            udp.close();
            dispatch.timer.shutdownNow();
        }

        private void relay() {
            byte[] buf = new byte[4096];
            while (!udp.isClosed()) {
                try {
                    DatagramPacket in = new DatagramPacket(buf, buf.length);
                    udp.receive(in);
                    for (InetSocketAddress to : dispatch.onRtp(buf, in.getLength(), (InetSocketAddress) in.getSocketAddress()))
                        udp.send(new DatagramPacket(buf, in.getLength(), to));
                } catch (IOException e) {
                    if (udp.isClosed()) return;
                }
            }
        }

        // ---------------------------------------------------------------- WebSocket

        @Override
        protected WebSocket openWebSocket(IHTTPSession handshake) {
            return new WebSocket(handshake) {
                Dispatch.Session session;

                @Override
                protected void onOpen() {
                    InetAddress remote;
                    try {
                        remote = InetAddress.getByName(handshake.getRemoteIpAddress());
                    } catch (IOException e) {
                        remote = InetAddress.getLoopbackAddress();
                    }
                    session = new Dispatch.Session(text -> {
                        try {
                            send(text);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }, () -> {
                        try {
                            close(WebSocketFrame.CloseCode.NormalClosure, "Logged in elsewhere", false);
                        } catch (IOException ignored) {
                            // already gone
                        }
                    }, remote);
                }

                @Override
                protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
                    if (session != null) dispatch.onClose(session);
                }

                @Override
                protected void onMessage(WebSocketFrame frame) {
                    dispatch.onText(session, frame.getTextPayload());
                }

                @Override
                protected void onPong(WebSocketFrame pong) {
                }

                @Override
                protected void onException(IOException e) {
                    if (session != null) dispatch.onClose(session);
                }
            };
        }

        // ---------------------------------------------------------------- REST

        @Override
        protected Response serveHttp(IHTTPSession http) {
            Map<String, String> q = new HashMap<>();
            http.getParameters().forEach((k, v) -> {
                if (!v.isEmpty() && v.get(0) != null) q.put(k, v.get(0));
            });
            if (!tiles.isEmpty() && http.getUri().startsWith(tiles)) return tile(http.getUri().substring(tiles.length()));
            Dispatch.Session user = dispatch.byToken(q.getOrDefault("token", ""));
            if (user == null) return text(Response.Status.UNAUTHORIZED, "Unknown token");
            try {
                switch (http.getUri()) {
                    case "/api/text/1/chat_history":
                        return json(dispatch.chatHistory(user.id, q));
                    case "/api/event_log/0/events":
                        return json(dispatch.events(user.id, q));
                    case "/api/attachment/0/upload": {
                        int length = Integer.parseInt(http.getHeaders().getOrDefault("content-length", "0"));
                        byte[] body = new byte[length];
                        new DataInputStream(http.getInputStream()).readFully(body);
                        String id = dispatch.upload(user.id, Long.parseLong(q.getOrDefault("message_id", "0")), q.get("file_id"),
                                q.get("file_name"), body);
                        return id == null ? text(Response.Status.NOT_FOUND, "No such attachment") : json(Dispatch.o("id", id).toString());
                    }
                    case "/api/attachment/0/download": {
                        byte[] file = dispatch.download(user.id, q.getOrDefault("file_id", ""));
                        return file == null ? text(Response.Status.NOT_FOUND, "No such file")
                                : newFixedLengthResponse(Response.Status.OK, "application/octet-stream", new ByteArrayInputStream(file), file.length);
                    }
                    default:
                        return text(Response.Status.NOT_FOUND, "Unknown path");
                }
            } catch (RuntimeException | IOException e) {
                return text(Response.Status.BAD_REQUEST, String.valueOf(e.getMessage()));
            }
        }

        /** A plain tile (one colour, a darker edge) as a stand-in for a map tile server's, drawn once: the same for each tile. */
        private static final byte[] TILE = plainTile();

        private static byte[] plainTile() {
            BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 256 * 256; i++) image.setRGB(i % 256, i / 256, i % 256 == 0 || i / 256 == 0 ? 0x9cbf8c : 0xd4e8c8);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return png.toByteArray();
        }

        /** The tile "zoom/x/y.png", each within the zoom. */
        private static Response tile(String zxy) {
            String[] p = zxy.replace(".png", "").split("/");
            try {
                int z = Integer.parseInt(p[0]), x = Integer.parseInt(p[1]), y = Integer.parseInt(p[2]);
                if (p.length != 3 || z < 0 || z > 19 || x < 0 || y < 0 || x >= 1 << z || y >= 1 << z) throw new NumberFormatException(zxy);
            } catch (RuntimeException e) {
                return text(Response.Status.NOT_FOUND, "No such tile");
            }
            return newFixedLengthResponse(Response.Status.OK, "image/png", new ByteArrayInputStream(TILE), TILE.length);
        }

        private static Response json(String body) {
            return newFixedLengthResponse(Response.Status.OK, "application/json", body);
        }

        private static Response text(Response.Status status, String body) {
            return newFixedLengthResponse(status, NanoHTTPD.MIME_PLAINTEXT, body);
        }
    }
}
