/*
 * Stands for the app backend's new-apps endpoints (the list of promoted new apps and games, and its
 * notice line). It answers from a small in-memory catalogue, newest app first.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class NewAppsBackend {
    /** The catalogue, oldest first: name and tag of each app. */
    private static final String[][] APPS = {{"Word Farm", "puzzle"}, {"Tiny Racer", "racing"}, {"Block Town", "puzzle"}};

    static void register(StubServer s) {
        s.handle("/api/apps/intro", request -> {
            List<Object> tags = new ArrayList<>();
            List<Object> banners = new ArrayList<>();
            List<Object> list = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (int i = APPS.length - 1; i >= 0; i--) {
                if (!seen.contains(APPS[i][1])) {
                    seen.add(APPS[i][1]);
                    tags.add(map("id", String.valueOf(seen.size()), "title", APPS[i][1]));
                }
                if (banners.size() < 2) {
                    banners.add(map("title", APPS[i][0]));
                }
                list.add(map("name", APPS[i][0]));
            }
            return ok(map("ad_tags", tags, "banners", banners, "list", list));
        });
        s.handle("/api/apps/notice", request ->
                ok(map("title", APPS.length + " new apps", "app", map("name", APPS[APPS.length - 1][0]))));
    }

    private static Map<String, Object> ok(Object data) {
        return map("code", 0, "msg", "", "data", data);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }
}
