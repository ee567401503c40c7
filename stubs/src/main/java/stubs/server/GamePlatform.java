/*
 * Stand-in for the game platform's server (the mini-game SDK's backend). The report endpoint takes
 * the events the SDK's reporters send (StubServer keeps every request, see requestsTo(REPORT)) and
 * answers {"ret":0}.
 */
package stubs.server;

import java.util.Collections;

public class GamePlatform {

    public static final String REPORT = "/gameplatform/report";

    static void register(StubServer s) {
        s.handle(REPORT, request -> Collections.singletonMap("ret", 0));
        GamePlatformGames.register(s);
    }
}
