/*
 * Checks the rules the part-job page keeps, driving it through PartJobTestBase. It covers which
 * task block shows for the backend's data and which dialog chain a settlement template starts. It
 * also covers whether a step reloads the index, when back finishes at once, and how the backend
 * pays claims. Settlement results are fed directly into page.receiveResult, and request counts on
 * /partjob/index show when the page reloaded.
 */
package partjob;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvero.palace.almost.R;
import com.taldalia.active.bean.PartRewardBean;
import com.taldalia.withdraw.ui.PartExchangeActivity;

import net.melsatia.ResponseListener;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.common.partjob.dialog.AutoWithdrawDialog;
import app.common.partjob.dialog.DoubleGuidanceDialog;
import app.common.partjob.dialog.GuidanceConfirmDialog;
import app.common.partjob.popup.CashDialog;
import app.common.partjob.popup.SettlementDialog;
import app.common.partjob.popup.WithdrawDialog;
import app.common.partjob.presenter.PartJobPresenter;
import app.common.widget.dialog.CenterDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the page rests on: the task block, the settlement branches, back, the claim rule. */
public class PartJobRulesTest extends PartJobTestBase {

    private int visibility(int id) {
        return view(id).getVisibility();
    }

    @Test
    public void exactlyOneTaskBlockShows() throws Exception {
        // While cards exist, an upgrade package alone does not show the upgrade block; the card
        // list wins.
        backend.upgradePackage = "com.example.app";
        open();
        assertEquals(View.VISIBLE, visibility(R.id.task_recyclerview));
        assertEquals(View.GONE, visibility(R.id.upgrade_task_layout));
        backend.cards.clear();
        page.onReload();
        settle();
        // Only after the cards are cleared and the page reloads does the upgrade block replace the
        // list.
        assertEquals(View.GONE, visibility(R.id.task_recyclerview));
        assertEquals(View.VISIBLE, visibility(R.id.upgrade_task_layout));
        assertEquals(View.GONE, visibility(R.id.unlock_task_view));
        backend.upgradePackage = null;
        backend.unlockTasks.put("试玩一款游戏", "https://example.com/game");
        page.onReload();
        settle();
        assertEquals(View.GONE, visibility(R.id.upgrade_task_layout));
        assertEquals(View.VISIBLE, visibility(R.id.unlock_task_view));
        assertEquals(View.VISIBLE, visibility(R.id.unlock_task_flow));
        assertEquals(4, ((RecyclerView) view(R.id.unlock_task_recyclerview)).getAdapter().getItemCount());
        backend.unlockTasks.put("再玩一款", "https://example.com/more");
        view(R.id.unlock_task_refresh).performClick();
        settle();
        assertEquals(1, requests("/partjob/unlock"));
        assertEquals(3, ((android.view.ViewGroup) view(R.id.unlock_task_view)).getChildCount());
        backend.unlockTasks.clear();
        page.onReload();
        settle();
        // With no tasks and no upgrade package, all three task blocks are hidden.
        assertEquals(View.GONE, visibility(R.id.unlock_task_view));
        assertEquals(View.GONE, visibility(R.id.unlock_task_layout));
        assertEquals(View.GONE, visibility(R.id.upgrade_task_layout));
        // An unlock that failed is told in a dialog, its text given as HTML.
        backend.unlockFailedText = "<b>解锁失败</b>，请重试";
        page.onReload();
        settle();
        // The HTML tags are dropped when the text is shown, so the bold markup disappears and only
        // the plain words remain.
        assertEquals("解锁失败，请重试", ((TextView) dialog(CenterDialog.class).findViewById(R.id.content_tv)).getText().toString());
    }

    private void settle(String template) throws Exception {
        // The template is pasted into lenient JSON, so {money:'0.3'} becomes
        // {settlement_template:{money:'0.3'}}, which Gson parses into a PartRewardBean.
        page.receiveResult(new Gson().fromJson("{settlement_template:" + template + "}", PartRewardBean.class));
        settle();
    }

    @Test
    public void settlementBranches() throws Exception {
        open();
        int loads = requests("/partjob/index");
        // An empty bean counts as a failed claim: it shows a toast, then reloads the index once.
        page.receiveResult(new PartRewardBean());
        settle();
        assertEquals(app.getString(R.string.job_receive_error), ShadowToast.getTextOfLatestToast());
        // loads tracks index requests: each ++loads marks a step that must reload once more, and
        // each bare loads marks a step that must not.
        assertEquals(++loads, requests("/partjob/index"));

        // This template chains the settlement, auto-withdraw and cash dialogs. The reload comes
        // after the auto-withdraw dialog, and the cash dialog opens the exchange.
        settle("{money:'0.3',my_coin:'1',auto_withdrawal_num:'2',complete_task_100:'1',bind_wx:'1'}");
        tap(dialog(SettlementDialog.class), R.id.dialog_ok);
        tap(dialog(AutoWithdrawDialog.class), R.id.dialog_ok);
        assertEquals(++loads, requests("/partjob/index"));
        tap(dialog(CashDialog.class), R.id.dialog_ok);
        Intent exchange = shadowOf(app).getNextStartedActivity();
        assertEquals(PartExchangeActivity.class.getName(), exchange.getComponent().getClassName());

        settle("{settlement_prompt_window:'1',txt:'可以提现了',my_coin:'1.20'}");
        tap(dialog(SettlementDialog.class), R.id.dialog_ok);
        WithdrawDialog withdraw = dialog(WithdrawDialog.class);
        assertTrue(((TextView) withdraw.findViewById(R.id.dialog_text)).getText().toString().contains("1.20"));
        // The withdraw dialog shows my_coin 1.20, and no reload happens until it is cancelled.
        assertEquals(loads, requests("/partjob/index"));
        tap(withdraw, R.id.dialog_cancel);
        assertEquals(++loads, requests("/partjob/index"));

        // Declining the double guidance ends the flow: no dialog, no reload.
        settle("{double_guidance:'2',bind_wx:'1'}");
        tap(dialog(DoubleGuidanceDialog.class), R.id.dialog_cancel);
        assertEquals(loads, requests("/partjob/index"));
        // double_guidance 1 with auto_withdrawal_money 0.30 leads to the confirm dialog;
        // cancelling it still shows 0.30元 on the wallet button.
        settle("{double_guidance:'1',bind_wx:'1',auto_withdrawal_money:'0.30'}");
        tap(dialog(DoubleGuidanceDialog.class), R.id.dialog_ok);
        tap(dialog(GuidanceConfirmDialog.class), R.id.dialog_cancel);
        assertEquals("0.30元", ((TextView) view(R.id.tv_koudai)).getText().toString());
        assertEquals(View.VISIBLE, visibility(R.id.tv_koudai));
    }

    @Test
    public void backFinishesAtOnceWithoutMoneyLeftOrOnceWithdrawable() throws Exception {
        // interceptionStatus "4" shows the withdrawal button, and back then finishes at once.
        backend.interceptionStatus = "4";
        open();
        assertEquals(View.VISIBLE, visibility(R.id.btn_withdrawal));
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // With status "1" and no cards there is no money left to hold the user, so back also
        // finishes at once.
        backend.interceptionStatus = "1";
        backend.cards.clear();
        open();
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void fingerGuideAfterTheFirstClaimAndItsHandClaims() throws Exception {
        // One earlier claim makes the page show the finger guide, and tapping its hand claims
        // card1.
        backend.claims = 1;
        open();
        View hand = view(R.id.small_hand);
        hand.performClick();
        settle();
        assertEquals("card1", server.requestsTo("/partjob/receive").get(0).param("reward_code"));
    }

    /** One claim through the app's backend client: the answer's code. */
    private int claim(String code, String adSource) throws Exception {
        // MIN_VALUE means no answer yet; success writes 0 and failure writes the error code.
        // settle must run first, or the value stays MIN_VALUE.
        final int[] result = {Integer.MIN_VALUE};
        // The query is built by hand, so the code and the ad source must be values that need no
        // URL encoding.
        PartJobPresenter.get(PartJobPresenter.url("/partjob/receive?reward_code=" + code + "&ad_source=" + adSource),
                new ResponseListener() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        result[0] = 0;
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        result[0] = errorCode;
                    }
                });
        settle();
        return result[0];
    }

    @Test
    public void backendPaysAKnownCodeOnceAndAVideoCardOnlyAfterAVideo() throws Exception {
        backend.lookVideoAd = "1";
        // With lookVideoAd "1", an empty ad_source fails with code 1 and pays nothing.
        assertEquals(1, claim("card1", ""));
        assertEquals(0.0, backend.balance, 1e-9);
        assertEquals(0, claim("card1", "csj"));
        // card1 is removed once it is paid 0.30, so a repeat claim and an unknown code both fail
        // with 1 and the balance stays 0.3.
        assertEquals(1, claim("card1", "csj"));
        assertEquals(1, claim("nope", "csj"));
        assertEquals(0.3, backend.balance, 1e-9);
        assertFalse(backend.cards.containsKey("card1"));
    }
}
