/*
 * Stand-in for WeChat's OAuth endpoints (api.weixin.qq.com/sns/...): a plain server that answers
 * from what it is sent. A code becomes an access token and an openid; the token, once handed out,
 * gives that openid's user info.
 */
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WeChatOAuth {
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    static void register(StubServer s) {
        WeChatOAuth w = new WeChatOAuth();
        s.handle("/sns/oauth2/access_token", r -> w.token(r.param("appid"), r.param("code")));
        s.handle("/sns/userinfo", r -> w.userInfo(r.param("access_token"), r.param("openid")));
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("errcode", code);
        e.put("errmsg", msg);
        return e;
    }

    /**
     * Any non-empty appid and code pass here, the secret and grant_type are never read, and a code
     * can be exchanged again; WeChat's own endpoint checks them, accepts each code once and also
     * answers a refresh_token.
     */
    Map<String, Object> token(String appId, String code) {
        if (appId == null || appId.isEmpty() || code == null || code.isEmpty()) {
            return error(40029, "invalid code");
        }
        String token = "token_" + code;
        String openid = "openid_" + code;
        tokens.put(token, openid);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("access_token", token);
        t.put("expires_in", 7200);
        t.put("openid", openid);
        t.put("scope", "snsapi_userinfo");
        return t;
    }

    Map<String, Object> userInfo(String token, String openid) {
        if (token == null || openid == null || !openid.equals(tokens.get(token))) {
            return error(40014, "invalid access_token");
        }
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("openid", openid);
        u.put("unionid", "union_" + openid);
        u.put("nickname", "wx_" + openid.substring("openid_".length()));
        u.put("headimgurl", "");
        return u;
    }
}
