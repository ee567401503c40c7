/*
 * Runs each job of the part-job page end to end on top of PartJobTestBase. A test sets fields on
 * backend before open, then drives the page through view, dialog and tap. It calls settle after
 * each action that reaches the server and checks both the screen and the requests the server
 * recorded. Money values are checked as the page formats them, with two decimals.
 */
package partjob;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.pangle.activity.GenerateProxyActivity;
import com.selvero.palace.almost.R;
import com.selvero.palace.almost.wxapi.WXEntryActivity;
import com.taldalia.active.view.FrameLayoutWithHole;
import com.taldalia.withdraw.ui.PartExchangeActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.common.account.dialog.ErrorDialog;
import app.common.account.presenter.WxBindPresenter;
import app.common.partjob.dialog.DoubleGuidanceDialog;
import app.common.partjob.dialog.ExchangeConfirmDialog;
import app.common.partjob.dialog.GuidanceConfirmDialog;
import app.common.util.Prefs;
import app.common.widget.dialog.CenterDialog;
import app.common.widget.dialog.ConfirmDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One run per job of the part-job page, from PartJobActivity against the stand-in server. */
public class PartJobJobsTest extends PartJobTestBase {

    @Test
    public void indexShowsBalanceCardsAndCoinGuide() throws Exception {
        // A balance of 1.5 shows as "1.50" on the page and as "1.50元" on the wallet button.
        backend.balance = 1.5;
        open();
        RecyclerView cards = view(R.id.task_recyclerview);
        assertEquals(View.VISIBLE, cards.getVisibility());
        assertEquals(3, cards.getAdapter().getItemCount());
        assertEquals(View.GONE, view(R.id.unlock_task_layout).getVisibility());
        assertEquals("1.50", ((TextView) view(R.id.part_money)).getText().toString());
        assertEquals(app.getString(R.string.job_desc1), ((TextView) view(R.id.money_desc)).getText().toString());
        assertEquals("1.50元", ((TextView) view(R.id.tv_koudai)).getText().toString());
        // The recommended apps, under the list's title; each opens its link.
        RecyclerView recommend = view(R.id.recommend_recyclerview);
        assertEquals(View.VISIBLE, recommend.getVisibility());
        assertEquals(2, recommend.getAdapter().getItemCount());
        assertEquals("为你推荐", ((TextView) recommend.getChildAt(0).findViewById(R.id.recommend_head)).getText().toString());
        // Child 0 holds the list's header, so child 1 is the first recommended app.
        recommend.getChildAt(1).findViewById(R.id.recommend_btn).performClick();
        assertEquals("https://example.com/new-game", shadowOf(app).getNextStartedActivity().getDataString());
        // total_num 0: the coin guide covers the page and its tap claims the first card at once.
        RelativeLayout root = view(R.id.rootview);
        FrameLayoutWithHole hole = null;
        // The coin guide is added directly to the root layout, so the loop keeps the last
        // FrameLayoutWithHole child it finds.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof FrameLayoutWithHole) {
                hole = (FrameLayoutWithHole) root.getChildAt(i);
            }
        }
        assertNotNull(hole);
        hole.performClick();
        settle();
        // The guide's tap claims card1, and the balance goes from 1.5 to 1.8, a reward of 0.30.
        assertEquals("card1", server.requestsTo("/partjob/receive").get(0).param("reward_code"));
        assertEquals(1.8, backend.balance, 1e-9);
    }

    @Test
    public void claimShowsTipsThenWaitsForTheRewardVideo() throws Exception {
        // popupShow and lookVideoAd both set to "1" send a claim through the tips dialog first,
        // then a reward video.
        backend.popupShow = "1";
        backend.lookVideoAd = "1";
        open();
        tapFirstCard();
        CenterDialog tips = dialog(CenterDialog.class);
        TextView tipsMoney = tips.findViewById(R.id.dialog_money);
        assertEquals("0.30", tipsMoney.getText().toString());
        // The dialog keeps its 280dp width.
        assertTrue(((View) tipsMoney.getParent()).getWidth() >= 280 * app.getResources().getDisplayMetrics().density);
        tap(tips, R.id.btn_submit);
        // Confirming the tips only starts the video activity; the claim has not been sent yet.
        assertEquals(0, requests("/partjob/receive"));
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(GenerateProxyActivity.class.getName(), video.getComponent().getClassName());
        // The claim goes out, with ad_source csj, only once the proxy activity is destroyed, so
        // setup followed by destroy is what releases it.
        Robolectric.buildActivity(GenerateProxyActivity.class, video).setup().destroy();
        settle();
        assertEquals("csj", server.requestsTo("/partjob/receive").get(0).param("ad_source"));
        assertEquals(0.3, backend.balance, 1e-9);
        // The first claim of an unbound user leads to the double-guidance chain.
        dialog(DoubleGuidanceDialog.class);
    }

    @Test
    public void weChatNotInstalledFailsAsWritten() throws Exception {
        backend.balance = 0.5;
        open();
        // No WeChat package is installed in this test, so the tap stops before any sign-in.
        view(R.id.tv_koudai).performClick();
        settle();
        assertEquals(app.getString(R.string.wx_not_installed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(R.id.tv_koudai).getVisibility());
        assertEquals(0, requests("/partjob/wx/bind"));
    }

    @Test
    public void weChatAuthBindsAndOpensTheExchange() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing the package lets the wallet tap go on to the WeChat sign-in.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        backend.balance = 0.5;
        open();
        view(R.id.tv_koudai).performClick();
        settle();
        answerAsWeChat("c0de");
        // For the code c0de, the bind ends with openid openid_c0de and nickname wx_c0de, both
        // built from the code.
        assertEquals("openid_c0de", backend.wxOpenid);
        assertEquals("wx_c0de", server.requestsTo("/partjob/wx/bind").get(0).param("nickname"));
        tap(dialog(ExchangeConfirmDialog.class), R.id.dialog_ok);
        Intent exchange = shadowOf(app).getNextStartedActivity();
        assertEquals(PartExchangeActivity.class.getName(), exchange.getComponent().getClassName());
        assertEquals("1", exchange.getStringExtra("data_type"));
        // An account bound elsewhere gets the 1119 confirm dialog.
        backend.wxOpenid = null;
        backend.takenOpenids.add("openid_again");
        open();
        view(R.id.tv_koudai).performClick();
        settle();
        answerAsWeChat("again");
        assertEquals("该微信已绑定其他账号", ((TextView) dialog(ConfirmDialog.class).findViewById(R.id.dialog_text)).getText().toString());
        // WeChat's answers always carry an openid, so a user without one (1120) is handed to the bind directly.
        WxBindPresenter bind = new WxBindPresenter();
        bind.attachView(page);
        bind.bindWx(new JSONObject(), "");
        settle();
        assertEquals("微信授权信息无效", ((TextView) dialog(ErrorDialog.class).findViewById(R.id.dialog_text)).getText().toString());
    }

    /** Sends WXEntryActivity the sign-in answer WeChat would send (the host's part). */
    private void answerAsWeChat(String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle extras = new Bundle();
        // toBundle writes the response into the extras that WXEntryActivity receives.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + app.getString(R.string.wx_appid);
        // The content, the sdk value and the package go into the checksum call together, so all
        // three must match the extras sent alongside it.
        int sdk = 0x28000000;
        Intent intent = new Intent(app, WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        // Setting up the entry activity delivers the answer; settle then lets the bind request and
        // its dialog finish.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        settle();
    }

    @Test
    public void backKeepsWhileMoneyIsLeftThenLeaves() throws Exception {
        open();
        // With money left, back shows a dialog with the remaining 0.80 instead of finishing the
        // page.
        page.onBackPressed();
        CenterDialog back = dialog(CenterDialog.class);
        assertEquals("0.80", ((TextView) back.findViewById(R.id.back_money)).getText().toString());
        tap(back, R.id.back_continue);
        assertFalse(page.isFinishing());
        page.onBackPressed();
        // Leaving both finishes the page and saves two flags in Prefs.
        tap(dialog(CenterDialog.class), R.id.back_leave);
        assertTrue(page.isFinishing());
        assertTrue(Prefs.getInstance().getBoolean("left_part_job", false));
        assertTrue(Prefs.getInstance().getBoolean("part_job_finished", false));
    }

    @Test
    public void interceptionTaskGuideShowsOnceThenTheBottomGuide() throws Exception {
        // With no cards and one unlock task, interceptionStatus "2" shows the task guide first.
        backend.cards.clear();
        backend.unlockTasks.put("试玩一款游戏", "https://example.com/game");
        backend.interceptionStatus = "2";
        open();
        RelativeLayout root = view(R.id.rootview);
        View guide1 = root.findViewById(R.id.hole_guide);
        assertNotNull(guide1);
        // The flag is saved as soon as the first guide shows, before it is tapped.
        assertTrue(Prefs.getInstance().getBoolean("showed_interception_task_guide", false));
        guide1.performClick();
        View guide2 = root.findViewById(R.id.hole_guide);
        assertNotNull(guide2);
        // Each guide is a new view with the same id; tapping the second one removes the last
        // guide.
        assertTrue(guide2 != guide1);
        guide2.performClick();
        assertEquals(null, root.findViewById(R.id.hole_guide));
        // A reload after both guides shows none, because the saved flag keeps the first one from
        // showing again.
        page.onReload();
        settle();
        assertEquals(null, root.findViewById(R.id.hole_guide));
    }
}
