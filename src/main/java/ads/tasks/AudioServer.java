package ads.tasks;

import app.audio2.AudioStreamProxy;
import app.util.Logger2;

import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;

/**
 * The local audio stream server that ServiceMain binds to 127.0.0.1 (port 7777 or one of the nine
 * after it): each client gets its own thread and AudioStreamProxy, which reads the GET ?name=
 * request and streams the named audio decrypted.
 */
public final class AudioServer implements Runnable {
    // 0 while no port is bound.
    public static int port = 0;
    /**
     * Null when no port could be bound; run then returns at once without setting running.
     */
    public ServerSocket serverSocket;
    public boolean running;

    /**
     * The URL under which the player asks this server for an audio by name; empty while no port is
     * bound.
     */
    public static String getStreamUrl(String name) {
        if (port == 0)
            return "";
        try {
            return "http://127.0.0.1:" + port + "/?name=" + URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch only satisfies the checked exception.
            return "";
        }
    }

    @Override
    public final void run() {
        // ServiceMain starts the thread even when no port could be bound.
        if (serverSocket == null)
            return;
        running = true;
        while (running) {
            try {
                // accept blocks; each client gets its own thread so one long stream never holds up
                // the next accept.
                final Socket client = serverSocket.accept();
                new Thread(() -> {
                    AudioStreamProxy proxy = new AudioStreamProxy();
                    proxy.socket = client;
                    // The client is closed on every path: a refused or unparsable request, a
                    // request with no name, a failed stream.
                    try (Socket socket = client) {
                        if (proxy.readRequestHeaders())
                            proxy.streamResponse();
                    } catch (Exception e) {
                        Logger2.logError("Audio stream request failed: " + e);
                    }
                }).start();
            } catch (Exception e) {
                // Any accept failure, a closed socket included, ends the loop for good; nothing
                // restarts the server.
                Logger2.logError("AudioServer accept failed: " + e);
                running = false;
            }
        }
    }
}
