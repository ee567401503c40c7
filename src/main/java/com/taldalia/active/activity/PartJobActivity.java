/*
 * Runs the part-job screen. Each load asks the presenter for index data, and showIndexData stores
 * the flags needed later and renders the balance, status buttons, task area, timer and
 * recommendations, sometimes adding guide overlays to the root layout. Claiming a card goes
 * through showTaskTips and receiveReward, optionally after a reward video, and the presenter
 * answers through receiveResult or receiveFaild. receiveResult starts a dialog chain run by the
 * four helper listener classes, which call back into checkExchange, showKoudaiDialog and
 * handleSettlementBean, and several branches end by reloading the index. WeChat binding uses a
 * second presenter and reports back through authSuccess and authFailed.
 */
package com.taldalia.active.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvero.palace.almost.R;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.taldalia.active.bean.PartJobIndexBean;
import com.taldalia.active.bean.PartRewardBean;
import com.taldalia.active.view.FrameLayoutWithHole;
import com.taldalia.active.view.MoneyAniView;
import com.taldalia.active.view.NewbieKouDaiShadeView;
import com.taldalia.active.view.PartTaskTimerView;
import com.taldalia.active.view.UnlockPartTaskView;
import com.taldalia.active.view.UpgradeTaskView;
import com.taldalia.active.view.VerticalMarqueeView;
import com.taldalia.ad.bean.AdConfig;
import com.taldalia.base.BaseActivity;
import com.taldalia.base.adapter.BaseQuickAdapter;
import com.taldalia.splash.manager.AppManager;
import com.taldalia.util.ScreenUtils;
import com.taldalia.view.widget.IndexLinLayoutManager;
import com.taldalia.withdraw.ui.PartExchangeActivity;
import com.umeng.analytics.MobclickAgent;

import app.common.App;
import app.common.account.contract.IndexView;
import app.common.account.dialog.ErrorDialog;
import app.common.account.presenter.WxBindPresenter;
import app.common.account.user.UserManager;
import app.common.ad.manager.AdManager;
import app.common.ad.manager.LoginManager;
import app.common.base.ResultCallback;
import app.common.config.manager.ConfigManager;
import app.common.data.money.MoneyUtils;
import app.common.partjob.adapter.PartTaskAdapter;
import app.common.partjob.adapter.RecommendAdapter;
import app.common.partjob.contract.PartJobView;
import app.common.partjob.dialog.DoubleGuidanceDialog;
import app.common.partjob.dialog.ExchangeConfirmDialog;
import app.common.partjob.dialog.NewbieDialog;
import app.common.partjob.popup.CashDialog;
import app.common.partjob.popup.SettlementDialog;
import app.common.partjob.popup.UnlockTipsDialog;
import app.common.partjob.popup.WithdrawDialog;
import app.common.partjob.presenter.PartJobPresenter;
import app.common.route.Router;
import app.common.route.track.StatisticsManager;
import app.utils.Logger;
import app.common.util.Prefs;
import app.common.util.ToastUtils;
import app.common.util.UiUtils;
import app.common.wechat.api.WxApi;
import net.melsatia.ResponseListener;
import app.common.widget.dialog.CenterDialog;
import app.common.widget.dialog.ConfirmDialog;
import app.common.widget.outline.RoundOutlineProvider;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 零钱首页
 */
public class PartJobActivity extends BaseActivity implements PartJobView, View.OnClickListener, IndexView {

    private SwipeRefreshLayout swipeLayout;
    /**
     * Created in onCreate with this activity attached. Index loads, reward claims and unlock-task
     * refreshes all go through it.
     */
    private PartJobPresenter presenter;
    private PartTaskAdapter taskAdapter;
    private RecyclerView taskRecycler;
    private RecommendAdapter recommendAdapter;
    private RecyclerView recommendRecycler;

    /**
     * Intent extra read in initData. The value "newbie" disables swipe-back, fires the newbies8
     * events and changes a withdraw dialog argument. The value is also forwarded to the exchange
     * page and to several dialogs.
     */
    private String source;
    private String dataType;
    /**
     * The fields down to openNewPartJob are copied from each index response in showIndexData and
     * read later by dialogs and click handlers. receiveResult overwrites autoWithdrawalMoney from
     * the settlement.
     */
    private PartJobIndexBean.PopupBean popup;
    private String popupShow;
    private String lookVideoAd;
    private String tipsShowCsj;
    private String tipsShowGdt;
    private String tipsShowKs;
    private String gradeUrl;
    private PartJobIndexBean.MyCardBean myCard;
    private PartJobIndexBean.BackInterceptBean backIntercept;
    private String autoWithdrawalMoney;
    private String openNewPartJob;
    /**
     * When true, every onResume shows progress and reloads the index. receiveReward clears it just
     * before sending a claim, and receiveResult and receiveFaild set it back.
     */
    private boolean autoRefresh = true;
    /**
     * True when the index or settlement bind_wx is exactly "1", or after authSuccess. The koudai
     * label passes it to checkExchange as "1" or "0".
     */
    private boolean bindWx = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partjob_index);
        presenter = new PartJobPresenter();
        presenter.attachView(this);
        // The WeChat app id and secret read here are used by authWeixin. receiveResult reads them
        // again.
        appId = ConfigManager.getInstance().getWxConfig().getAppid();
        appSecret = ConfigManager.getInstance().getWxConfig().getAppsecret();

        MobclickAgent.onEvent(App.get().getApplicationContext(), "part_job_2");
    }

    @Override
    public void initData() {
        // Creates the WeChat bind presenter that authWeixin hands the auth result to.
        wxPresenter = new WxBindPresenter();
        wxPresenter.attachView(this);
        source = getIntent().getStringExtra("source");
        // Newbie entries disable swipe-back and skip LoginManager registration. Any other source,
        // null included, registers this activity.
        if ("newbie".equals(source)) {
            //新手不允许滑动返回
            setSwipeBackEnable(false);
        } else {
            LoginManager.getInstance().register(this);
        }
    }


    @Override
    public void initViews() {
        // Sets the status bar spacer's height to the real status bar height.
        findViewById(R.id.status_bar).getLayoutParams().height = ScreenUtils.getStatusBarHeight(getContext());
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_service).setOnClickListener(this);
        //下拉刷新
        swipeLayout = findViewById(R.id.swiper_layout);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorAccent));
        swipeLayout.setProgressViewOffset(true, 0, 160);
        // A pull-to-refresh shows progress and reloads the index. complete and showErrorView stop
        // the spinner.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showProgressDialog(AppManager.getInstance().getTexts().getData_loading());
                presenter.loadIndexData();
            }
        });

        TextView moneyLabel = findViewById(R.id.part_money_label);
        moneyLabel.getPaint().setFakeBoldText(true);

        ((TextView)findViewById(R.id.tv_withdraw)).setText(AppManager.getInstance().getTexts().getJob_withdraw());
        ((TextView)findViewById(R.id.task_finish)).setText(AppManager.getInstance().getTexts().getJob_finish());
        ((TextView)findViewById(R.id.btn_withdrawal)).setText(AppManager.getInstance().getTexts().getJob_withdraw_now());
        ((TextView)findViewById(R.id.task_desc2)).setText(AppManager.getInstance().getTexts().getJob_desc3());
        ((TextView)findViewById(R.id.part_new_lock_btn)).setText(AppManager.getInstance().getTexts().getJob_new_lock());
        ((TextView)findViewById(R.id.btn_unlock_tips)).setText(AppManager.getInstance().getTexts().getJob_unlock_tips());

        // ====== 初始化任务列表 ======
        taskRecycler = findViewById(R.id.task_recyclerview);
        taskRecycler.setLayoutManager(new IndexLinLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        taskRecycler.setNestedScrollingEnabled(false);
        // Starts with no data. showIndexData fills it with the my_card items through setNewData.
        taskAdapter = new PartTaskAdapter(null);
        View headView = LayoutInflater.from(this).inflate(R.layout.item_partjob_head, null);
        taskAdapter.addHeaderView(headView);
        //点击事件
        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked view's tag holds the card bean, and clicks on untagged views do
                // nothing. showTaskTips gets the card's reward code and money.
                if (view.getTag() != null) {
                    PartJobIndexBean.MyCardBean cardBean = (PartJobIndexBean.MyCardBean) view.getTag();
                    if (cardBean != null) {
                        showTaskTips(cardBean.getReward_code(), cardBean.getMoney());
                    }
                }
            }
        });
        // Child-view clicks follow the same tag-based path as whole-item clicks.
        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getTag() != null) {
                    PartJobIndexBean.MyCardBean cardBean = (PartJobIndexBean.MyCardBean) view.getTag();
                    if (cardBean != null) {
                        showTaskTips(cardBean.getReward_code(), cardBean.getMoney());
                    }
                }
            }
        });
        taskRecycler.setAdapter(taskAdapter);

        //====== 初始化推荐列表 ======
        recommendRecycler = findViewById(R.id.recommend_recyclerview);
        // View outlines exist from Lollipop on, so older versions skip the rounding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置圆角
            recommendRecycler.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dp2px(15)));
        }
        recommendRecycler.setLayoutManager(new IndexLinLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recommendRecycler.setNestedScrollingEnabled(false);
        recommendAdapter = new RecommendAdapter(null);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag holds a ListBean, and its jump_url is handed to the Router.
                if (view.getTag() != null) {
                    PartJobIndexBean.ListBean bean = (PartJobIndexBean.ListBean) view.getTag();
                    Router.jump(bean.getJump_url());
                }
            }
        });
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getTag() != null) {
                    PartJobIndexBean.ListBean bean = (PartJobIndexBean.ListBean) view.getTag();
                    Router.jump(bean.getJump_url());
                }
            }
        });
        recommendRecycler.setAdapter(recommendAdapter);
    }

    @Override
    public void onReload() {
        super.onReload();
        showProgressDialog(AppManager.getInstance().getTexts().getNewbie_data_update());
        presenter.loadIndexData();
    }

    @Override
    public void complete() {
        closeProgressDialog();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void showErrorView(int code, String msg) {
        // Presenter errors with a message only toast. The loading indicators are not closed here.
        ToastUtils.showError(msg);
    }

    @Override
    public void showUnlockTask(PartJobIndexBean.InterceptionAdBean bean) {
        // Forwards refreshed interception-ad data to the unlock view. task is assigned in
        // updateTaskViews, so this needs an index load to have rendered first.
        task.setTaskData(bean);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {
        // Stops the loading indicators without showing any message.
        closeProgressDialog();
        swipeLayout.setRefreshing(false);
    }

    /**
     * Set when the koudai tip is shown or when the user confirms the exchange. If AppManager's
     * newbie dialog flag is on, the next showIndexData hides the tip, shows NewbieDialog and
     * clears both flags.
     */
    private boolean koudaiPending = false;

    @Override
    public void showIndexData(PartJobIndexBean bean) {
        // Responses can arrive after finish, and then nothing is rendered.
        if (isFinishing()) {
            return;
        }
        closeProgressDialog();
        dataType = bean.getExchange_coupon_type();
        popup = bean.getPopup();
        popupShow = bean.getPopup_show();
        lookVideoAd = bean.getLook_video_ad();
        tipsShowCsj = bean.getTips_show_csj();
        tipsShowGdt = bean.getTips_show_gdt();
        tipsShowKs = bean.getTips_show_ks();
        gradeUrl = bean.getGrade_url();
        backIntercept = bean.getBack_intercept();
        openNewPartJob = bean.getOpen_new_part_job();
        autoWithdrawalMoney = bean.getAuto_withdrawal_money();
        // Only the exact string "1" counts as bound. null or any other value gives false.
        bindWx = "1".equals(bean.getBind_wx());
        // The newbie dialog takes priority over the koudai tip. Otherwise a non-empty
        // autoWithdrawalMoney shows the tip unless AppManager reports it closed, in which case the
        // tip is left as it is. An empty amount hides it.
        if (koudaiPending && AppManager.getInstance().isShowNewbieDialog()) {
            hideKoudaiTip();
            AppManager.getInstance().setShowNewbieDialog(false);
            koudaiPending = false;
            NewbieDialog newbieDialog = new NewbieDialog(this);
            newbieDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            newbieDialog.show();
        } else {
            if (!TextUtils.isEmpty(autoWithdrawalMoney)) {
                if (!AppManager.getInstance().isKoudaiClosed()) {
                    showKoudaiDialog();
                }
            } else {
                hideKoudaiTip();
            }
        }

        // A non-empty interception popup text opens the unlock-failed dialog, which renders the
        // text as HTML.
        if (bean.getInterception_ad_popup() != null) {
            if (!TextUtils.isEmpty(bean.getInterception_ad_popup().getTxt())) {
                showUnlockFailed(bean.getInterception_ad_popup().getTxt());
            }
        }

        if (isFinishing()) {
            return;
        }
        //余额展示
        MoneyAniView moneyV = findViewById(R.id.part_money);
        // Both amounts go through MoneyUtils.toFloat. A withdrawable amount of exactly 0 shows the
        // first description with the balance. Any other value shows the second description with
        // the withdrawable amount.
        float money = MoneyUtils.getInstance().toFloat(bean.getExchange_coupon());
        TextView moneyDesV = findViewById(R.id.money_desc);
        float withdrawMoney = MoneyUtils.getInstance().toFloat(bean.getExchange_coupon_withdraw());
        if (0f == withdrawMoney) {
            moneyDesV.setText(AppManager.getInstance().getTexts().getJob_desc1());
            moneyV.setMoney(money);
        } else {
            String content = AppManager.getInstance().getTexts().getJob_desc2();
            SpannableString ss = new SpannableString(content);
            // The span covers indices 3 to 6, since end 7 is exclusive. The second description
            // must therefore be at least 7 characters long, or setSpan throws.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2100")), 3, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            moneyDesV.setText(ss);
            moneyV.setMoney(withdrawMoney);
        }
        //用户提现轮播
        VerticalMarqueeView marqueeView = findViewById(R.id.notice_layout);
        // The marquee is updated and started only when the response has a withdraw list. Otherwise
        // it is left untouched.
        if (bean.getUser_withdraw() != null) {
            marqueeView.setList(bean.getUser_withdraw());
            marqueeView.startMarquee();
        }

        TextView finishV = findViewById(R.id.task_finish);
        TextView withdrawV = findViewById(R.id.btn_withdrawal);
        // Status "3" shows the finished label and marks the newbie and part job as finished. "4"
        // clears the back intercept so back finishes directly, shows the withdraw button and marks
        // only the newbie as completed. Any other status hides both views.
        if ("3".equals(bean.getInterception_status())) {
            finishV.setVisibility(View.VISIBLE);
            withdrawV.setVisibility(View.GONE);
            App.getNewbieState().setNewbieCompleted(true);
            App.getNewbieState().setPartJobFinished(true);
        } else if ("4".equals(bean.getInterception_status())) {
            backIntercept = null;
            finishV.setVisibility(View.GONE);
            withdrawV.setVisibility(View.VISIBLE);
            withdrawV.setOnClickListener(this);
            App.getNewbieState().setNewbieCompleted(true);
        } else {
            finishV.setVisibility(View.GONE);
            withdrawV.setVisibility(View.GONE);
        }

        updateTaskViews(bean);
        // A total_num of "0" shows the coin guide and "1" shows the finger guide, each placed
        // below the top layout. Each waits for the next global layout so the height is known, then
        // removes its listener so it runs once. Example: a 600 px top layout at density 3 gives an
        // offset of 600 + 258 = 858 px.
        if ("0".equals(bean.getTotal_num())) {
            final RelativeLayout topLayout = findViewById(R.id.part_top_layout);
            topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    topLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = topLayout.getHeight();
                    height = height + UiUtils.dp2px(86f);
                    showCoinGuide(height);
                }
            });
        } else if ("1".equals(bean.getTotal_num())) {
            final RelativeLayout topLayout = findViewById(R.id.part_top_layout);
            topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    topLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = topLayout.getHeight();
                    height = height + UiUtils.dp2px(86f);
                    showGuideFinger(height);
                }
            });
        }

    }

    /**
     * WeChat credentials from ConfigManager, read in onCreate and again in receiveResult.
     */
    private String appId, appSecret;
    private WxBindPresenter wxPresenter;

    @Override
    public void showBinding() {

    }

    /**
     * Set when authWeixin starts. The next onResume clears it and closes the progress dialog that
     * authWeixin opened.
     */
    private boolean authPending = false;


    @Override
    public void authFailed(int code, String msg) {
        // Codes 1119 and 1120 get non-cancelable confirm and error dialogs showing the message,
        // and any other code gets a toast. Every path past the first finishing check then shows
        // the koudai tip again.
        if (isFinishing()) return;
        if (1119 == code) {
            if (!isFinishing()) {
                ConfirmDialog dialog = ConfirmDialog.create(this);
                dialog.setTips(msg);
                dialog.setBackCancelable(false);
                dialog.setOutsideCancelable(false);
                dialog.show();
            }

        } else if (1120 == code) {
            if (!isFinishing()) {
                ErrorDialog errDialog = ErrorDialog.create(this);
                errDialog.setTips(msg);
                errDialog.setBackCancelable(false);
                errDialog.setOutsideCancelable(false);
                errDialog.show();
            }
        } else {
            ToastUtils.show(msg);
        }
        showKoudaiDialog();
    }

    @Override
    public void authSuccess(String nickName) {
        // Marks WeChat as bound and reruns checkExchange with "1", which now opens the exchange
        // confirm dialog instead of auth.
        if (isFinishing()) return;
        bindWx = true;
        checkExchange("1");
    }

    private void authWeixin(final String nickName) {
        // Shows progress and starts WeChat auth. On success with no nickName, the bind uses the
        // nickname from the auth JSON. With a nickName, the bind is tied to the current user id
        // and that name. Only checkExchange calls this, and always with null.
        Logger.debug("PartJobActivity", "authWeixin-->appid:" + appId);
        authPending = true;
        showProgressDialog(AppManager.getInstance().getTexts().getJob_bindwx(), true);
        WxApi.getInstance().auth(this, appId, appSecret, true, new ResponseListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                closeProgressDialog();
                if (TextUtils.isEmpty(nickName)) {
                    wxPresenter.bindWx(jsonObject, jsonObject.optString("nickname"));
                } else {
                    wxPresenter.bindWxWithUser(jsonObject, UserManager.getInstance().getUserId(), nickName);
                }
            }

            @Override
            public void onFailure(int errcode, String message) {
                closeProgressDialog();
                // A user cancel also shows a cancelable notice. Every failure toasts the message
                // and shows the koudai tip again.
                if (WxApi.ERR_CANCEL == errcode) {
                    if (!isFinishing()) {
                        ConfirmDialog alertDialog = ConfirmDialog.create(PartJobActivity.this);
                        alertDialog.setTips(PartJobActivity.this.getResources().getString(R.string.wx_cancel));
                        alertDialog.setBackCancelable(true);
                        alertDialog.setOutsideCancelable(true);
                        alertDialog.show();
                    }
                }
                ToastUtils.show(message);
                showKoudaiDialog();
            }
        });
    }

    @Override
    public void onResume() {
        // Closes a pending auth progress dialog first, then reloads the index unless a reward
        // claim has turned autoRefresh off.
        super.onResume();
        if (authPending) {
            authPending = false;
            closeProgressDialog();
        }
        if (autoRefresh) {
            showProgressDialog(AppManager.getInstance().getTexts().getData_loading());
            presenter.loadIndexData();
        }
    }

    /**
     * Back never finishes directly here. showBackDialog decides between the retention dialog and
     * finishing.
     */
    @Override
    public void onBackPressed() {
        //展示挽留弹窗
        showBackDialog();
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter, then removes the coin and finger overlays through clearGuides
        // and both task guide overlays here.
        super.onDestroy();
        //销毁引用
        if (presenter != null) {
            presenter.detachView();
        }
        clearGuides();
        if (taskGuideView1 != null) {
            rootView.removeView(taskGuideView1);
            taskGuideView1 = null;
        }
        if (taskGuideView2 != null) {
            rootView.removeView(taskGuideView2);
            taskGuideView2 = null;
        }
    }

    @Override
    public void onClick(View v) {
        // btn_withdrawal is wired only for interception status "4". lock_service,
        // part_new_lock_btn and btn_unlock_tips are wired only in setupUnlockList.
        switch (v.getId()) {
            case R.id.btn_back:
                showBackDialog();
                break;
            case R.id.btn_service:
            case R.id.lock_service:
                // Both service buttons open the service page with the argument 10, while the
                // unlock-failed dialog passes 7.
                AppManager.getInstance().openService(this, 10);
                break;
            case R.id.part_new_lock_btn:
                ToastUtils.showTip(AppManager.getInstance().getTexts().getJob_tips());
                break;
            case R.id.btn_unlock_tips:
                // The grade dialog opens only when the index returned a grade URL.
                if (!TextUtils.isEmpty(gradeUrl) && !isFinishing()) {
                    UnlockTipsDialog tipsDialog = new UnlockTipsDialog(this);
                    tipsDialog.setUrl(gradeUrl);
                    tipsDialog.setBackCancelable(false);
                    tipsDialog.setOutsideCancelable(false);
                    tipsDialog.show();
                }
                break;
            case R.id.btn_withdrawal:
                // Sends both the source and data_type extras to the exchange page.
                Router.startActivity(PartExchangeActivity.class.getName(), "source", source, "data_type", dataType);
                break;
        }
    }

    /**
     * Any flag other than "1", null and empty included, starts WeChat auth, and its success
     * reenters here with "1". A "1" shows the exchange confirm dialog instead.
     */
    void checkExchange(String bindWxFlag) {
        if (TextUtils.isEmpty(bindWxFlag) || !"1".equals(bindWxFlag)) {
            authWeixin(null);
        } else {
            ExchangeConfirmDialog confirmDialog = new ExchangeConfirmDialog(this);
            confirmDialog.setResultListener(new ResultCallback.Listener() {
                @Override
                public void onResult(int value) {
                    // A positive value marks koudaiPending and opens the exchange page. Otherwise
                    // the koudai tip comes back.
                    if (value > 0) {
                        // Lets the next index load, which runs on resume while autoRefresh is on,
                        // show the newbie dialog when AppManager asks for it.
                        koudaiPending = true;
                        Router.startActivity(PartExchangeActivity.class.getName(), "source", source, "data_type", dataType);
                    } else {
                        showKoudaiDialog();
                    }
                }
            });
            confirmDialog.show();
        }
    }

    @Override
    public void receiveResult(PartRewardBean bean) {
        if (isFinishing()) {
            return;
        }
        final PartRewardBean.SettlementTemplateBean settlement = bean.getSettlement_template();
        if (settlement != null) {
            autoWithdrawalMoney = settlement.getAuto_withdrawal_money();
            //之前是否绑定过微信判断
            bindWx = "1".equals(settlement.getBind_wx());
            // Credentials are reread so a later auth from checkExchange uses the current WeChat
            // config.
            appId = ConfigManager.getInstance().getWxConfig().getAppid();
            appSecret = ConfigManager.getInstance().getWxConfig().getAppsecret();
            //双倍零钱引导弹窗
            int nGuidance = UiUtils.toInt(settlement.getDouble_guidance());
            if (nGuidance > 0) {
                // The parsed count goes to showWithCount. DoubleGuidanceListener continues only on
                // a positive result.
                DoubleGuidanceDialog guidanceDialog = new DoubleGuidanceDialog(this);
                guidanceDialog.setResultListener(new DoubleGuidanceListener(this, settlement));
                guidanceDialog.showWithCount(nGuidance);
            } else {
                SettlementDialog dialog = new SettlementDialog(this);
                dialog.setOnDismissListener(new DialogDismissHandler(this, settlement));
                dialog.setData(settlement, source);
                dialog.setBackCancelable(false);
                dialog.setOutsideCancelable(false);
                dialog.show();
            }
        } else {
            ToastUtils.show(AppManager.getInstance().getTexts().getJob_receive_error());
            showProgressDialog(AppManager.getInstance().getTexts().getData_loading());
            presenter.loadIndexData();
        }
        autoRefresh = true;
    }

    /**
     * The last step of the settlement chain, reached from DialogDismissHandler and
     * AutoWithdrawResultListener. complete_task_100 "1" shows the cash dialog and reloads.
     * Otherwise settlement_prompt_window "1" with non-empty text opens the withdraw dialog, whose
     * buttons both reload. Anything else reloads at once. A null bean or presenter does nothing.
     */
    void handleSettlementBean(PartRewardBean.SettlementTemplateBean bean) {
        if (bean == null || presenter == null) {
            return;
        }
        if ("1".equals(bean.getComplete_task_100())) {
            showCashDialog();
            showProgressDialog(AppManager.getInstance().getTexts().getData_loading());
            presenter.loadIndexData();
        } else if ("1".equals(bean.getSettlement_prompt_window()) && !TextUtils.isEmpty(bean.getTxt())) {
            //展示提现弹窗
            showWithdrawDialog(bean.getMy_coin(), bean.getTxt());
        } else {
            showProgressDialog(AppManager.getInstance().getTexts().getData_loading());
            presenter.loadIndexData();
        }
    }

    @Override
    public void receiveFaild(int code, String msg) {
        ToastUtils.showError(msg);
        showProgressDialog(AppManager.getInstance().getTexts().getNewbie_data_update());
        presenter.loadIndexData();
        autoRefresh = true;
    }


    /**
     * Coin-guide overlay pieces that showCoinGuide adds to rootView. guideView holds the finger
     * guide. clearGuides removes each one and nulls it, so a later show builds it fresh.
     */
    private FrameLayoutWithHole coinHole;
    private TextView coinLabel;
    private ImageView coinHand;
    /**
     * The one running hand animation. animateHand cancels the old one before starting, so only one
     * hand moves at a time.
     */
    private AnimatorSet handAnimator;
    private View guideView;


    ///////////新手任务引导///////////
    private RelativeLayout rootView;
    /**
     * Task guide overlays from showTaskGuide and showTaskGuideBottom2. They are removed on tap or
     * in onDestroy, not by clearGuides.
     */
    private View taskGuideView1;
    private View taskGuideView2;
    /**
     * Does nothing before rootView is set, which happens only when some guide is first shown.
     * Called from receiveReward and onDestroy.
     */
    private void clearGuides() {
        if (rootView == null) return;
        if (coinHole != null) {
            rootView.removeView(coinHole);
            coinHole = null;
        }
        if (handAnimator != null) {
            handAnimator.cancel();
            handAnimator = null;
        }
        if (coinHand != null) {
            rootView.removeView(coinHand);
            coinHand = null;
        }
        if (guideView != null) {
            rootView.removeView(guideView);
            guideView = null;
        }

        if (coinLabel != null) {
            rootView.removeView(coinLabel);
            coinLabel = null;
        }
    }


    // 背面弹窗
    private void showBackDialog() {
        // With a back intercept of status "1", shows a non-cancelable retention dialog 296dp wide,
        // with the intercept money in the title template and the money label. Continue only closes
        // it. Leave closes it and finishes, first marking the part job as left and finished when
        // openNewPartJob is "1". A null intercept or any other status finishes at once.
        if (backIntercept != null) {
            if ("1".equals(backIntercept.getStatus())) {
                if (isFinishing()) {
                    finish();
                    return;
                }
                if ("newbie".equals(source)) {
                    StatisticsManager.getInstance().onEvent("newbies8_F");
                }
                //显示新的弹窗,取消老的弹窗
                final CenterDialog dialog = CenterDialog.create(this);
                View contentHead = LayoutInflater.from(getContext()).inflate(R.layout.dialog_part_back, null);
                ((TextView) contentHead.findViewById(R.id.back_title)).setText(String.format(AppManager.getInstance().getTexts().getNewbie_give(), backIntercept.getMoney()));
                TextView moneyLabel1 = contentHead.findViewById(R.id.money_label1);
                TextView moneyLabel2 = contentHead.findViewById(R.id.money_label2);
                moneyLabel1.getPaint().setFakeBoldText(true);
                UiUtils.setGradientText(moneyLabel1, "#F89F27", "#FF4C34");
                moneyLabel2.getPaint().setFakeBoldText(true);
                UiUtils.setGradientText(moneyLabel2, "#F89F27", "#FF4C34");
                TextView moneyLabel = contentHead.findViewById(R.id.back_money);
                moneyLabel.setText(backIntercept.getMoney());
                //加粗
                moneyLabel.getPaint().setFakeBoldText(true);
                UiUtils.setGradientText(moneyLabel, "#F89F27", "#FF4C34");
                TextView contButn = contentHead.findViewById(R.id.back_continue);
                TextView quitButn = contentHead.findViewById(R.id.back_leave);
                contButn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                quitButn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if ("1".equals(openNewPartJob)) {
                            App.getNewbieState().setLeftPartJob(true);
                            App.getNewbieState().setPartJobFinished(true);
                        }
                        finish();
                    }
                });
                dialog.setContent(contentHead, new ViewGroup.LayoutParams(UiUtils.dp2px(296), ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.setBackCancelable(false);
                dialog.setOutsideCancelable(false);
                dialog.show();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Shows a non-cancelable cash dialog. Confirming opens the exchange page with only data_type,
     * while the withdraw button also passes source.
     */
    private void showCashDialog() {
        if (isFinishing()) {
            return;
        }
        CashDialog dialog = new CashDialog(this);
        dialog.setSource(source);
        dialog.setBackCancelable(false);
        dialog.setOutsideCancelable(false);
        dialog.setListener(new CashDialog.Listener() {
            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onConfirm() {
                super.onConfirm();
                Router.startActivity(PartExchangeActivity.class.getName(), "data_type", dataType);
            }
        });
        dialog.show();
    }

    /**
     * Assigned on every updateTaskViews call. showUnlockTask and the interception guide's layout
     * listener read it.
     */
    private UnlockPartTaskView task;

    // 根据首页数据刷新任务区域
    private void updateTaskViews(PartJobIndexBean bean) {
        // Shows one task area. With no my_card items, an upgrade package shows the upgrade layout;
        // failing that, interception ads show the unlock task view; with neither, all areas are
        // hidden. With cards, only the card list shows. The timer and the recommendation list are
        // updated in every case.
        task = findViewById(R.id.unlock_task_view);
        final FrameLayout unlockLayout = findViewById(R.id.unlock_task_layout);

        LinearLayout upgradeLayout = findViewById(R.id.upgrade_task_layout);
        if (bean.getMy_card() == null || bean.getMy_card().size() <= 0) {
            taskRecycler.setVisibility(View.GONE);
            if (bean.getUpgrade() == null || TextUtils.isEmpty(bean.getUpgrade().getTo_package_name())) {
                //我的任务和 拦截广告组都不存在
                if (bean.getInterception_ad() == null
                        || bean.getInterception_ad().getList() == null
                        || bean.getInterception_ad().getList().size() <= 0) {
                    task.setVisibility(View.GONE);
                    unlockLayout.setVisibility(View.GONE);
                    upgradeLayout.setVisibility(View.GONE);
                } else {//拦截广告组存在
                    if ("newbie".equals(source)) {
                        StatisticsManager.getInstance().onEvent("newbies8_D");
                    }
                    upgradeLayout.setVisibility(View.GONE);
                    task.setVisibility(View.VISIBLE);
                    // The unlock view gets the interception ads and source on each load, and its
                    // task listener is replaced each time.
                    task.setData(bean.getInterception_ad(), source);
                    task.setTaskLinsenter(new UnlockPartTaskView.TaskListener() {
                        @Override
                        public void onTask() {
                            //刷新数据
                            showProgressDialog(AppManager.getInstance().getTexts().getJob_refresh());
                            // The unlock view's listener refreshes only the unlock task, not the
                            // whole index.
                            presenter.refreshUnlockTask();
                        }
                    });
                    unlockLayout.setVisibility(View.VISIBLE);
                    setupUnlockList(unlockLayout);
                    //引导
                    if ("2".equals(bean.getInterception_status())) {
                        if (!Prefs.getInstance().getBoolean("showed_interception_task_guide", false)) {
                            final RelativeLayout topLayout = findViewById(R.id.part_top_layout);
                            topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    topLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    int height = topLayout.getHeight();
                                    // itemTop is the top layout's height plus 10dp, and the item
                                    // height is the task view's measured height minus 44dp.
                                    // Example at density 3: a 600 px layout and a 500 px view give
                                    // 630 and 368.
                                    height = height + UiUtils.dp2px(10f);
                                    int itemHeight = task.getMeasuredHeight() - UiUtils.dp2px(44f);
                                    showTaskGuide(height, itemHeight);
                                }
                            });
                        }
                    }

                }
            } else {//解锁组件
                upgradeLayout.setVisibility(View.VISIBLE);
                task.setVisibility(View.GONE);

                unlockLayout.setVisibility(View.VISIBLE);
                //升级解锁
                if (bean.getUpgrade().getIntercept_data() != null) {
                    TextView textView = findViewById(R.id.upgrade_label);
                    textView.setText(bean.getUpgrade().getIntercept_data().getTitle());
                    List<String> stepDesc = bean.getUpgrade().getIntercept_data().getStep();
                    // The two descriptions are filled only when at least two steps exist. Extra
                    // steps are ignored, and fewer steps leave the earlier text in place.
                    if (stepDesc != null && stepDesc.size() >= 2) {
                        ((TextView) findViewById(R.id.task_desc1)).setText(stepDesc.get(0));
                        ((TextView) findViewById(R.id.task_desc2)).setText(stepDesc.get(1));
                    }
                }
                UpgradeTaskView upgradeTask = findViewById(R.id.upgrade_task_view);
                upgradeTask.setData(bean.getUpgrade(), R.drawable.bg_radius6_solid_white);
                setupUnlockList(unlockLayout);
            }
        } else {//有任务时显示我的卡片组件
            task.setVisibility(View.GONE);
            unlockLayout.setVisibility(View.GONE);
            upgradeLayout.setVisibility(View.GONE);
            // The first card is kept for the coin and finger guides, whose taps open its task
            // tips.
            myCard = bean.getMy_card().get(0);
            taskRecycler.setVisibility(View.VISIBLE);
            // setNewData replaces the whole card list on each load.
            taskAdapter.setNewData(bean.getMy_card());
        }
        PartTaskTimerView timerView = findViewById(R.id.part_task_timer);
        // Count-down status "1" or "2" shows the timer, and the index reloads when the timer
        // finishes. Any other status hides it.
        if ("1".equals(bean.getCount_down_status()) || "2".equals(bean.getCount_down_status())) {
            timerView.setVisibility(View.VISIBLE);
            timerView.setViewData(bean);
            timerView.setmTimerListener(new PartTaskTimerView.TimerListener() {
                @Override
                public void onFinish() {
                    showProgressDialog(AppManager.getInstance().getTexts().getNewbie_data_update());
                    presenter.loadIndexData();
                }

            });
        } else {
            timerView.setVisibility(View.GONE);
        }
        // The recommendation list is hidden when the response has no recommend_ad.
        if (bean.getRecommend_ad() == null || recommendAdapter == null) {
            recommendRecycler.setVisibility(View.GONE);
        } else {
            recommendRecycler.setVisibility(View.VISIBLE);
            recommendAdapter.setTitle(bean.getRecommend_ad().getTitle());
            recommendAdapter.setNewData(bean.getRecommend_ad().getList());
        }
    }

    //显示看视频得金币
    private void showCoinGuide(int offY) {
        // Builds the coin overlay once: a dimmed layer with a hole at offY, plus a label and a
        // hand below it. Later calls reuse the views, but they restart the hand animation and bind
        // the click handler again.
        if ("newbie".equals(source)) {
            StatisticsManager.getInstance().onEvent("newbies8_C");
        }

        rootView = findViewById(R.id.rootview);
        if (coinHole == null) {
            coinHole = new FrameLayoutWithHole(this);
            int width = UiUtils.getScreenWidthDp();
            // offY arrives in px and is converted with px2dp before it goes to setHole.
            coinHole.setHole(getResources().getColor(R.color.translucent_background_75), 8, 10,
                    UiUtils.px2dp(offY), width - 20, 77);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            rootView.addView(coinHole, params1);
        }

        //绘制view
        if (coinLabel == null) {
            coinLabel = new TextView(this);
            String labelT = AppManager.getInstance().getTexts().getJob_video_30s();
            SpannableString ss = new SpannableString(labelT);
            // The first three characters of the label text are coloured, so the text needs at
            // least three characters.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF001F")),
                    0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            coinLabel.setText(ss);
            coinLabel.setTextColor(Color.parseColor("#151515"));
            coinLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            coinLabel.setCompoundDrawablePadding(UiUtils.dp2px(6f));
            coinLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_oml_newbies_money_wsh_hb,
                    0, 0, 0);
            int padding = UiUtils.dp2px(10f);
            coinLabel.setPadding(padding, 0, padding, 0);
            coinLabel.setGravity(Gravity.CENTER);
            coinLabel.setBackgroundResource(R.drawable.bg_newbies_hb_money);

            RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    UiUtils.dp2px(34f));
            param2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The label sits 89dp below offY and the hand 52dp below it, both aligned to the
            // right.
            param2.topMargin = UiUtils.dp2px(89f) + offY;
            param2.rightMargin = UiUtils.dp2px(96f);
            rootView.addView(coinLabel, param2);
        }

        if (coinHand == null) {
            coinHand = new ImageView(this);
            coinHand.setImageResource(R.drawable.ic_crs_hand_ortz_up);
            RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            param3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            param3.topMargin = offY + UiUtils.dp2px(52f);
            param3.rightMargin = UiUtils.dp2px(40f);
            rootView.addView(coinHand, param3);
        }
        //启动动画
        animateHand(coinHand, UiUtils.dp2px(30f), UiUtils.dp2px(29f));
        //绑定点击事件
        coinHole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // myCard stays null until a response with cards arrives, so a tap before then does
                // nothing.
                if (myCard != null) {
                    showTaskTips(myCard.getReward_code(), myCard.getMoney());
                }
            }
        });
    }



    // 动画
    private void animateHand(View imageView, float x, float y) {
        // Any previous hand animation is cancelled first, because handAnimator holds only one set.
        // Each axis runs 250 ms one way and repeats forever in reverse, so the view moves
        // diagonally between 0 and (x, y) px.
        if (handAnimator != null) {
            handAnimator.cancel();
            handAnimator = null;
        }
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(imageView, "translationX", 0, x);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(imageView, "translationY", 0, y);
        anim1.setDuration(250);
        anim1.setInterpolator(new AccelerateDecelerateInterpolator());
        anim1.setRepeatCount(ValueAnimator.INFINITE);
        anim1.setRepeatMode(ValueAnimator.REVERSE);
        anim2.setDuration(250);
        anim2.setInterpolator(new AccelerateDecelerateInterpolator());
        anim2.setRepeatCount(ValueAnimator.INFINITE);
        anim2.setRepeatMode(ValueAnimator.REVERSE);
        handAnimator = new AnimatorSet();
        handAnimator.playTogether(anim1, anim2);
        handAnimator.start();
    }

    //首次进入指引
    private void showGuideFinger(int offY) {
        // Inflates the finger guide once, places its hand 43dp below offY and starts the hand
        // animation.
        if (rootView == null) {
            rootView = findViewById(R.id.rootview);
        }
        if (guideView == null) {
            guideView = View.inflate(this, R.layout.view_part_guide2, null);
            rootView.addView(guideView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        final ImageView hand = guideView.findViewById(R.id.small_hand);
        // The cast requires the hand's parent in the guide layout to be a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) hand.getLayoutParams();
        lp.topMargin = offY + UiUtils.dp2px(43f);
        animateHand(hand, UiUtils.dp2px(11f), UiUtils.dp2px(17f));
        // Any touch on the overlay removes it and stops the animation. Returning false leaves the
        // event unconsumed.
        guideView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (handAnimator != null) {
                    handAnimator.cancel();
                    handAnimator = null;
                }
                if (guideView != null) {
                    rootView.removeView(guideView);
                    guideView = null;
                }
                return false;
            }
        });
        // Tapping the hand opens the first card's task tips. With myCard null, nothing happens.
        hand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myCard != null) {
                    showTaskTips(myCard.getReward_code(), myCard.getMoney());
                }
            }
        });
    }



    /**
     * 解锁失败弹窗
     */
    private void showUnlockFailed(String content) {
        // The content is parsed as HTML. OK closes the dialog, and the service link opens the
        // service page with the argument 7 before closing.
        if (isFinishing()) {
            return;
        }
        final CenterDialog dialog = new CenterDialog(this);
        View contentView = View.inflate(this, R.layout.dialog_part_unlock_failed, null);
        TextView contentText = contentView.findViewById(R.id.content_tv);
        contentText.setText(Html.fromHtml(content));
        TextView btnOk = contentView.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvService = contentView.findViewById(R.id.tv_service);
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().openService(PartJobActivity.this,7);
                dialog.dismiss();
            }
        });

        dialog.setContent(contentView);
        dialog.setBackCancelable(false);
        dialog.setOutsideCancelable(false);
        dialog.show();
    }


    /**
     * 展示任务弹窗
     */
    private void showTaskTips(final String coinCode, String coinNum) {
        // When popup_show is "1" and the popup has step descriptions, a non-cancelable dialog
        // lists the title and steps and claims only on submit, while close dismisses without
        // claiming. Otherwise the claim starts at once.
        if ("1".equals(popupShow) && popup != null && popup.getStep_desc() != null) {
            CenterDialog dialog = CenterDialog.create(this);
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_job_task_tips, null);
            TextView moneyView = contentView.findViewById(R.id.dialog_money);
            moneyView.setText(coinNum);
            TextView titleView = contentView.findViewById(R.id.dialog_title);
            titleView.setText(popup.getTitle());
            //内容
            LinearLayout contentLayout = contentView.findViewById(R.id.content_layout);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            // Every row shares this one params object: wrapped width and 30dp height.
            LinearLayout.LayoutParams mLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UiUtils.dp2px(30f));
            TextView headTextView = new TextView(getContext());
            headTextView.setText(popup.getStep_title());
            headTextView.setTextColor(Color.parseColor("#666666"));
            headTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            headTextView.setGravity(Gravity.CENTER_VERTICAL);
            contentLayout.addView(headTextView, mLp);
            List<String> desList = popup.getStep_desc();
            // One row per step, in list order, each with the coin icon. An empty list shows only
            // the step title.
            for (int i = 0; i < desList.size(); i++) {
                TextView mText = new TextView(getContext());
                mText.setText(desList.get(i));
                mText.setTextColor(Color.parseColor("#666666"));
                mText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                mText.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_haeal_gold_qeull_48), null, null, null);
                mText.setCompoundDrawablePadding(UiUtils.dp2px(6f));
                mText.setGravity(Gravity.CENTER_VERTICAL);
                contentLayout.addView(mText, mLp);
            }
            //关闭
            contentView.findViewById(R.id.icon_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //领取
            contentView.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    receiveReward(coinCode);
                    dialog.dismiss();
                }
            });
            dialog.setContent(contentView);
            dialog.setBackCancelable(false);
            dialog.setOutsideCancelable(false);
            dialog.show();
        } else {
            receiveReward(coinCode);
        }
    }

    /**
     * Marks koudaiPending and shows the koudai label with the amount followed by 元. Tapping the
     * label reruns checkExchange with the current bindWx. The shade guide keeps appearing until it
     * reports a step, which sets show_newbies_koudai.
     */
    void showKoudaiDialog() {
        koudaiPending = true;
        //右边悬浮的口袋骨架
        TextView koudaiLabel = findViewById(R.id.tv_koudai);
        koudaiLabel.setVisibility(View.VISIBLE);
        // The amount is formatted as it stands, so a null autoWithdrawalMoney prints as "null元".
        koudaiLabel.setText(String.format("%s元", autoWithdrawalMoney));
        koudaiLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkExchange(bindWx ? "1" : "0");
            }
        });
        //仅首次显示引导
        final String showFirst = "show_newbies_koudai";
        if (!Prefs.getInstance().getBoolean(showFirst, false)) {
            final NewbieKouDaiShadeView shadeView = findViewById(R.id.newbie_shadeView);
            shadeView.setOnStepListener(new NewbieKouDaiShadeView.StepListener() {
                @Override
                public void onStep(int step) {
                    // Any step marks the guide as shown, so later calls skip it.
                    Prefs.getInstance().putBoolean(showFirst, true);
                }
            });
            shadeView.show(autoWithdrawalMoney);
        }

    }

    /**
     * Hides the label and the shade guide. The shown-guide preference is left unchanged.
     */
    private void hideKoudaiTip() {
        findViewById(R.id.tv_koudai).setVisibility(View.GONE);
        NewbieKouDaiShadeView shadeView = findViewById(R.id.newbie_shadeView);
        shadeView.hide();
    }


    /**
     * 显示提现弹窗2
     */
    private void showWithdrawDialog(String coinNum, String tips) {
        // Newbie entries pass "withdrawal" as the from argument, and others pass an empty string.
        // Both buttons only reload the index.
        if (isFinishing()) {
            return;
        }
        WithdrawDialog dialog = new WithdrawDialog(this);
        String from = "";
        if ("newbie".equals(source)) {
            from = "withdrawal";
        }
        dialog.setData(coinNum, tips, from);
        dialog.setBackCancelable(false);
        dialog.setOutsideCancelable(false);
        dialog.setListener(new WithdrawDialog.Listener() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                //直接重拉数据
                showProgressDialog(AppManager.getInstance().getTexts().getData_loading());
                presenter.loadIndexData();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                //直接重拉数据
                showProgressDialog(AppManager.getInstance().getTexts().getData_loading());
                presenter.loadIndexData();
            }
        });
        dialog.show();
    }

    /**
     * 领取零钱
     */
    private void receiveReward(String coinCode) {
        // Removes the coin and finger guides first. With look_video_ad "1", the claim waits for a
        // reward video and is sent only when the returned config has an ad source, together with
        // its ecpm. Otherwise it is sent at once with an empty source and "0".
        clearGuides();
        if ("1".equals(lookVideoAd)) {
            //观看广告后领取
            AdManager.getInstance().loadRewardVideo("兼职", "13", "0", tipsShowCsj, tipsShowGdt, tipsShowKs).subscribe(new Action1<AdConfig>() {
                    @Override
                    public void call(AdConfig adConfig) {
                        // A null config, or one without an ad source, drops the claim silently,
                        // and autoRefresh stays on.
                        if (adConfig == null || TextUtils.isEmpty(adConfig.getAd_source())) {
                            return;
                        }
                        // Turned off before the claim so that a resume while the request is
                        // pending does not reload. receiveResult or receiveFaild turn it back on.
                        autoRefresh = false;
                        showProgressDialog(AppManager.getInstance().getTexts().getAct_receive());
                        presenter.receiveReward(coinCode, adConfig.getAd_source(), adConfig.getEcpm());
                    }
                });
        } else {
            //直接领取奖励
            showProgressDialog(AppManager.getInstance().getTexts().getAct_receive());
            presenter.receiveReward(coinCode, "", "0");
        }
    }

    /**
     * Sets the unlock area to 307dp and shows the lock flag and flow over a disabled list of
     * placeholder cards. A new adapter is built on every call, and an unlock or upgrade area being
     * shown triggers a call.
     */
    private void setupUnlockList(final FrameLayout unlockLayout) {
        // 锁定后显示的流程
        final LinearLayout unlockFlow = findViewById(R.id.unlock_task_flow);
        unlockLayout.getLayoutParams().height = UiUtils.dp2px(307f);
        View newLock = findViewById(R.id.part_new_lock_flag);
        newLock.setVisibility(View.VISIBLE);
        unlockFlow.setVisibility(View.VISIBLE);

        findViewById(R.id.lock_service).setOnClickListener(this);
        findViewById(R.id.part_new_lock_btn).setOnClickListener(this);
        findViewById(R.id.btn_unlock_tips).setOnClickListener(this);
        // The empty listener makes the flow layer clickable, so clicks stop there instead of
        // reaching the views below.
        unlockFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //任务列表
        RecyclerView unlockRecycler = findViewById(R.id.unlock_task_recyclerview);
        unlockRecycler.setLayoutManager(new IndexLinLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        unlockRecycler.setNestedScrollingEnabled(false);
        PartTaskAdapter unlockAdapter = new PartTaskAdapter(null);
        unlockAdapter.setItemEnabled(false);
        unlockRecycler.setAdapter(unlockAdapter);
        List<PartJobIndexBean.MyCardBean> dummy = new ArrayList<>();
        // Four identical placeholder cards are built locally; none comes from the response.
        for (int i = 0; i < 4; i++) {
            PartJobIndexBean.MyCardBean bean = new PartJobIndexBean.MyCardBean();
            bean.setBut_txt("领取");
            bean.setMoney("5.8");
            bean.setTxt(AppManager.getInstance().getTexts().getJob_video());
            bean.setSubtitle(AppManager.getInstance().getTexts().getJob_video_reward());
            bean.setTime_second("25¨");
            dummy.add(bean);
        }
        unlockAdapter.setNewData(dummy);
    }

    /**
     * 任务组件的引导
     */
    private void showTaskGuide(final int itemTop, final int itemHeight) {
        // Scrolls so the item sits centred below the title area and records the guide as shown. It
        // then overlays a hole over the item, with the guide content 48dp above the item's bottom.
        // A tap removes it and opens the bottom guide.
        NestedScrollView scroll = findViewById(R.id.scroll_view);
        int scrollHeight = UiUtils.getScreenHeight();
        //顶部布局+高
        int titleHeight = UiUtils.dp2px(125f);
        // Centres the item below the title area. Example: a 2000 px screen, a 400 px item and
        // 125dp = 375 px give a hole of (2000 - 400 - 375) / 2 = 612. With itemTop 900, the
        // scroll goes to 288 and the item's top lands at 612 px.
        int hole = (scrollHeight - itemHeight - titleHeight) / 2;
        int yHeight = itemTop - hole;
        scroll.scrollTo(0, yHeight);
        Prefs.getInstance().putBoolean("showed_interception_task_guide", true);
        if (rootView == null) {
            rootView = findViewById(R.id.rootview);
        }
        if (taskGuideView1 == null) {
            // Inflated only when absent, and reused while it is still attached.
            taskGuideView1 = View.inflate(this, R.layout.view_part_task_guide1, null);
            rootView.addView(taskGuideView1, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        FrameLayoutWithHole holeGuide = taskGuideView1.findViewById(R.id.hole_guide);
        int width = UiUtils.getScreenWidthDp();
        // The hole's top is the item's position after scrolling, itemTop - yHeight, converted
        // to dp.
        holeGuide.setHole(getResources().getColor(R.color.translucent_background_70), 8, 16, UiUtils.px2dp(itemTop - yHeight), width - 32,
                UiUtils.px2dp(itemHeight));
        RelativeLayout guideContent = taskGuideView1.findViewById(R.id.guide_content);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) guideContent.getLayoutParams();
        layoutParams.topMargin = itemTop - yHeight + itemHeight - UiUtils.dp2px(48f);
        final ImageView guideHand = taskGuideView1.findViewById(R.id.guide_hand);
        // The guide hand uses the same 11dp and 17dp offsets as the finger guide.
        animateHand(guideHand, UiUtils.dp2px(11f), UiUtils.dp2px(17f));
        taskGuideView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handAnimator != null) {
                    handAnimator.cancel();
                    handAnimator = null;
                }
                // The bottom guide gets a px position 54dp below the item's bottom.
                rootView.removeView(taskGuideView1);
                taskGuideView1 = null;
                //显示第二条引导
                showTaskGuideBottom2(itemTop + itemHeight + UiUtils.dp2px(54));
            }
        });

    }

    /**
     * 底部的任务引导
     */
    private void showTaskGuideBottom2(int y) {
        //滚动到最底部
        int windowHeight = UiUtils.getWindowHeight(this);
        // If y plus 327dp passes the window height, the scroll jumps to the bottom. The hole
        // always starts 317dp above the window bottom and is 307dp tall, and the content sits 99dp
        // above the hole's top. Example: a 2400 px window at density 3 is 800dp, which gives a
        // hole top of 483dp.
        int guideBottom = y + UiUtils.dp2px(327f);
        int needHeight = 317;
        int holeTop = UiUtils.px2dp(windowHeight) - needHeight;
        if (windowHeight < guideBottom) {
            final NestedScrollView scroll = findViewById(R.id.scroll_view);
            scroll.fullScroll(NestedScrollView.FOCUS_DOWN);
        }
        if (rootView == null) {
            rootView = findViewById(R.id.rootview);
        }
        if (taskGuideView2 == null) {
            taskGuideView2 = View.inflate(this, R.layout.view_part_task_guide2, null);
            rootView.addView(taskGuideView2, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        FrameLayoutWithHole holeGuide = taskGuideView2.findViewById(R.id.hole_guide);
        int width = UiUtils.getScreenWidthDp();
        holeGuide.setHole(getResources().getColor(R.color.translucent_background_75), 8, 10, holeTop, width - 20,
                307);
        RelativeLayout guideContent = taskGuideView2.findViewById(R.id.guide_content);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) guideContent.getLayoutParams();
        layoutParams.topMargin = UiUtils.dp2px(holeTop - 99);
        // A tap anywhere removes the overlay. No hand animation runs here, so nothing needs
        // cancelling.
        taskGuideView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.removeView(taskGuideView2);
                taskGuideView2 = null;
            }
        });
    }

}
