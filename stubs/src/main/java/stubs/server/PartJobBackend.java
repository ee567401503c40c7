/*
 * Stand-in for the app's backend, its part-job (兼职/零钱) part: a replacement that does the work on a
 * small in-memory state. It keeps the balance, the open task cards, the unlock tasks, the recommended
 * apps, the unlock-failed text and the WeChat binding; a claim of an open card's reward code adds its
 * money once and answers the settlement template. Answers are {"code":0,"msg":"","data":…}; a refused
 * request has another code.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class PartJobBackend {
    /** The balance from which a withdrawal can be asked. */
    public static final double WITHDRAW_MIN = 1.0;
    /** The state of the server started last. */
    public static PartJobBackend current;

    public double balance;
    /** Open cards: reward code to money. */
    public final Map<String, Double> cards = new LinkedHashMap<>();
    /** Unlock (interception-ad) tasks: title to link. */
    public final Map<String, String> unlockTasks = new LinkedHashMap<>();
    /** Recommended apps: title to link. */
    public final Map<String, String> recommended = new LinkedHashMap<>();
    /** The text of the unlock-failed dialog, or null for none. */
    public String unlockFailedText;
    /** The app to install to unlock the part job, or null. */
    public String upgradePackage;
    public String interceptionStatus = "1";
    public String lookVideoAd = "0";
    public String popupShow = "0";
    public long countDownSeconds;
    public int claims;
    public String wxOpenid;
    /** WeChat accounts already bound to other users. */
    public final Set<String> takenOpenids = new HashSet<>();
    private final List<String> withdrawLog = new ArrayList<>();
    private String base;

    public PartJobBackend() {
        cards.put("card1", 0.3);
        cards.put("card2", 0.5);
        recommended.put("每日签到领金币", "https://example.com/sign");
        recommended.put("试玩新游戏", "https://example.com/new-game");
    }

    static void register(StubServer s) {
        PartJobBackend b = new PartJobBackend();
        b.base = s.baseUrl();
        current = b;
        s.handle("/partjob/index", r -> b.index());
        s.handle("/partjob/unlock", r -> answer(0, "", b.unlock()));
        s.handle("/partjob/receive", r -> b.receive(r.param("reward_code"), r.param("ad_source")));
        s.handle("/partjob/wx/bind", r -> b.bind(r.param("openid")));
        s.handle("/partjob/grade", r -> "<html><body>完成任务即可解锁兼职</body></html>");
    }

    static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private double open() {
        double sum = 0;
        for (double m : cards.values()) {
            sum += m;
        }
        return sum;
    }

    synchronized Map<String, Object> index() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("exchange_coupon", money(balance));
        d.put("exchange_coupon_withdraw", wxOpenid != null ? money(balance) : "0");
        d.put("exchange_coupon_type", "1");
        d.put("bind_wx", wxOpenid != null ? "1" : "0");
        d.put("auto_withdrawal_money", balance > 0 ? money(balance) : "");
        d.put("total_num", String.valueOf(claims));
        d.put("interception_status", interceptionStatus);
        d.put("user_withdraw", withdrawLog);
        d.put("look_video_ad", lookVideoAd);
        d.put("tips_show_csj", "看完视频即可领取零钱");
        d.put("tips_show_gdt", "看完视频即可领取零钱");
        d.put("tips_show_ks", "看完视频即可领取零钱");
        d.put("popup_show", popupShow);
        Map<String, Object> popup = new LinkedHashMap<>();
        popup.put("title", "领取说明");
        popup.put("step_title", "领取步骤");
        List<String> steps = new ArrayList<>();
        steps.add("观看完整视频");
        steps.add("零钱自动到账");
        popup.put("step_desc", steps);
        d.put("popup", popup);
        d.put("grade_url", base + "/partjob/grade");
        d.put("open_new_part_job", "1");
        // Someone with money still to claim is asked to stay.
        Map<String, Object> back = new LinkedHashMap<>();
        back.put("status", cards.isEmpty() ? "0" : "1");
        back.put("money", money(open()));
        d.put("back_intercept", back);
        List<Map<String, Object>> myCards = new ArrayList<>();
        for (Map.Entry<String, Double> card : cards.entrySet()) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("reward_code", card.getKey());
            c.put("money", money(card.getValue()));
            c.put("txt", "看视频领零钱");
            c.put("subtitle", "看完视频立即到账");
            c.put("but_txt", "领取");
            c.put("time_second", "30秒");
            myCards.add(c);
        }
        d.put("my_card", myCards);
        if (upgradePackage != null) {
            Map<String, Object> upgrade = new LinkedHashMap<>();
            upgrade.put("to_package_name", upgradePackage);
            d.put("upgrade", upgrade);
        }
        d.put("interception_ad", unlock());
        Map<String, Object> recommend = new LinkedHashMap<>();
        recommend.put("title", "为你推荐");
        recommend.put("list", links(recommended));
        d.put("recommend_ad", recommend);
        if (unlockFailedText != null) {
            Map<String, Object> failed = new LinkedHashMap<>();
            failed.put("txt", unlockFailedText);
            d.put("interception_ad_popup", failed);
        }
        d.put("count_down_status", countDownSeconds > 0 ? "1" : "0");
        d.put("count_down_time", countDownSeconds);
        return answer(0, "", d);
    }

    synchronized Map<String, Object> unlock() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", links(unlockTasks));
        return d;
    }

    private static List<Map<String, Object>> links(Map<String, String> titled) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> link : titled.entrySet()) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("title", link.getKey());
            t.put("jump_url", link.getValue());
            list.add(t);
        }
        return list;
    }

    synchronized Map<String, Object> receive(String code, String adSource) {
        if (code == null || !cards.containsKey(code)) {
            return answer(1, "任务不存在或已领取", null);
        }
        if ("1".equals(lookVideoAd) && (adSource == null || adSource.isEmpty())) {
            return answer(1, "请先看完视频", null);
        }
        double add = cards.remove(code);
        balance += add;
        claims++;
        withdrawLog.add("刚刚有用户领取了" + money(add) + "元");
        boolean bound = wxOpenid != null;
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("money", money(add));
        t.put("my_coin", money(balance));
        t.put("auto_withdrawal_money", money(balance));
        t.put("bind_wx", bound ? "1" : "0");
        // The first claim of an unbound user is offered double change for binding WeChat.
        t.put("double_guidance", !bound && claims == 1 ? "1" : "0");
        t.put("auto_withdrawal_num", bound ? "1" : "0");
        t.put("complete_task_100", cards.isEmpty() ? "1" : "0");
        boolean canWithdraw = balance >= WITHDRAW_MIN;
        t.put("settlement_prompt_window", canWithdraw ? "1" : "0");
        t.put("txt", canWithdraw ? "零钱已满" + money(WITHDRAW_MIN) + "元，可以提现了" : "");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("settlement_template", t);
        return answer(0, "", d);
    }

    synchronized Map<String, Object> bind(String openid) {
        if (openid == null || openid.isEmpty()) {
            return answer(1120, "微信授权信息无效", null);
        }
        if (takenOpenids.contains(openid)) {
            return answer(1119, "该微信已绑定其他账号", null);
        }
        wxOpenid = openid;
        return answer(0, "", null);
    }
}
