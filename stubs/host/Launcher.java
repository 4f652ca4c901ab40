package host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import server.StandInServer;

/**
 * STAND-IN for the device's home screen: starts the stand-in server and the app under Robolectric,
 * lets the splash second pass, prints the screen reached, then acts out one user action a line
 * from standard input and prints the screen after each:
 * type ID TEXT | tap ID [N] | done ID | scan CODE | swipe | back | wait SECONDS | network on|off |
 * start (the launcher icon again) | restart-server (the stand-in forgets its tokens and changes)
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Launcher.class, "run"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Host host = new Host();
        start(host);
        System.out.print(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] word = line.trim().split(" ", 3);
            try {
                switch (word[0]) {
                    case "type": host.type(word[1], word.length > 2 ? word[2] : ""); break;
                    case "tap": host.tap(word[1], word.length > 2 ? Integer.parseInt(word[2]) : 0); break;
                    case "done": host.done(word[1]); break;
                    case "scan": host.scan(word[1]); break;
                    case "swipe": host.swipe(); break;
                    case "back": host.back(); break;
                    case "wait": host.waitFor(Duration.ofSeconds(Long.parseLong(word[1]))); break;
                    case "network": host.network(word[1].equals("on")); break;
                    case "start": start(host); break;
                    case "restart-server": StandInServer.start(); break;
                    case "": continue;
                    default: System.out.println("unknown action: " + line); continue;
                }
            } catch (RuntimeException e) {
                System.out.println("could not " + line + ": " + e.getMessage());
            }
            System.out.print("> " + line + "\n" + host.screen());
            if (host.current() == null) {
                return;
            }
        }
    }

    private static void start(Host host) {
        host.start();
        host.waitFor(Duration.ofSeconds(1));
    }
}
