package vn.net.zalnenor.base;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import vn.net.zalnenor.footballapi.FootballApiServer;

/**
 * Starts the football API stand-in once for the test run and points football.host at it, unless
 * football.host was given; helpers to let the main looper and the real background threads
 * (AsyncTask, Retrofit) make progress.
 */
public final class AppTestSupport {
    public static FootballApiServer server;
    private static int port;

    public static synchronized void startServer() {
        // The screens show days and times in the device's zone; the tests read them in UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            if (System.getProperty("football.host") == null) {
                server = FootballApiServer.start(0);
                port = server.getPort();
                System.setProperty("football.host", "http://127.0.0.1:" + port + "/api");
            } else if (server == null && port != 0) {
                // Restarts its own server after a test stopped it; a football.host given from outside
                // names a server that is already running, and none is started.
                server = FootballApiServer.start(port);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stopServer() {
        server.stop();
        server = null;
    }

    /** Runs what the main looper has due after the given time passed. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds, for up to 15 s of real time. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
