/*
 * Hosts an H5 game in one X5 WebView, which is built on first use and reused for later intents.
 * loadFromIntent, called from onCreate and onNewIntent, adds fixed parameters to the url and skips
 * reloading the game already shown. It also updates the recents-screen label and icon, and picks
 * either a title bar or a status-bar spacer with a first-run guide. Closing the game moves the
 * task to the back instead of finishing, so the loaded page can stay alive, and back presses walk
 * the WebView history first. The WebView follows the activity's pause and resume and is torn down
 * in onDestroy.
 */
package com.taldalia.game.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.selvero.palace.almost.R;
import com.taldalia.base.BaseActivity;
import com.taldalia.game.view.GameGuideLayout;
import com.taldalia.game.view.GameMenuWindow;
import com.taldalia.util.ScreenUtils;
import com.taldalia.view.widget.CustomTitleView;
import com.taldalia.webview.ui.WebViewX5;
import com.tencent.smtt.sdk.DownloadListener;

import app.game.helper.GameWebChromeClient;
import app.game.helper.GameWebViewClient;
import app.core.util.ImageLoader;
import app.utils.LogUtils;
import app.utils.SpUtils;
import app.core.web.view.WebGameView;

/**
 * 功能描述：WebView H5游戏
 */
public class CpsHtmlGameActivity extends BaseActivity implements WebGameView {
	public WebViewX5 webView;
	public CustomTitleView titleView;

	public String gameUrl;
	/**
	 * Reset to "1" whenever the intent leaves is_cps empty; onBackPressed uses it to exit when the
	 * history holds two entries.
	 */
	public String isCps = "1";

	/**
	 * 关闭游戏（仅关闭游戏页面，游戏进程保留在后台）
	 */
	public void closeGame() {
		// With nonRoot false, moveTaskToBack only acts when this activity is the root of its task,
		// and the activity is not finished either way.
		moveTaskToBack(false);
	}

	public final String appendCpsParams(String url) {
		// Appends fixed parameters with a leading '&', so "game?id=5" becomes
		// "game?id=5&sdw_sy=1&sdw_dl=1", and this result is what gameUrl is compared against.
		return url + "&sdw_sy=1&sdw_dl=1";
	}

	public final void loadFromIntent(Intent intent) {
		String url = intent.getStringExtra("url");
		// With no url, a first launch (no WebView yet) finishes, while an already running game is
		// only sent to the back.
		if (TextUtils.isEmpty(url)) {
			LogUtils.e("URL为空");
			if (null == webView) {
				finish();
			} else {
				closeGame();
			}
			return;
		}
		url = appendCpsParams(url);
		if (!TextUtils.isEmpty(gameUrl)) {
			// The comparison uses the url after appendCpsParams, so an intent for the game already
			// loaded leaves the page and its state untouched.
			if (url.equals(gameUrl)) {
				// 相同游戏直接返回
				return;
			}
		}
		gameUrl = url;
		final String label = intent.getStringExtra("label");
		String icon = intent.getStringExtra("icon");
		isCps = intent.getStringExtra("is_cps");
		if (TextUtils.isEmpty(isCps)) {
			isCps = "1";
		}

		updateTaskDescription(label, icon);
		// The WebView and its clients are set up only once, and later intents reuse them.
		if (null == webView) {
			// 初始化WebView
			webView = findViewById(R.id.web_view);
			webView.setWebViewClient(new GameWebViewClient());
			webView.setWebChromeClient(new GameWebChromeClient(this));
			webView.setDownloadListener(new DownloadListener() {
				@Override
				public void onDownloadStart(String url, String userAgent, String contentDisposition,
						String mimetype, long contentLength) {
					try {
						// Downloads are handed to an external viewer for the url, and any failure,
						// such as no app being able to open it, is only printed.
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.addCategory(Intent.CATEGORY_BROWSABLE);
						intent.setData(Uri.parse(url));
						startActivity(intent);
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
			});

			CookieManager.getInstance().setAcceptCookie(true);
		}

		// History is cleared and a blank page shown before the new url, so the previous game's
		// pages are not left to go back to.
		webView.clearHistory();
		webView.loadUrl("about:blank");
		String title = intent.getStringExtra("title");
		if (!TextUtils.isEmpty(title)) {
			// A title extra switches to the title-bar layout and hides the menu button, and the
			// title bar's back listener is attached only the first time.
			findViewById(R.id.btn_menu).setVisibility(View.GONE);
			if (null == titleView) {
				titleView = findViewById(R.id.title_view);
				titleView.setVisibility(View.VISIBLE);
				titleView.setTitleBarStyle(1);
				titleView.setOnTitleClickListener(new CustomTitleView.OnTitleClickListener() {
					@Override
					public void onBackClick(View v) {
						closeGame();
					}
				});
			}
			titleView.setTitle(title);
		} else {
			View statusView = findViewById(R.id.view_status);
			statusView.setVisibility(View.VISIBLE);
			statusView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);

			// The preference file is the package name plus "ttapp", opened in multi-process mode.
			// A stored 0 (the default) means the guide has not been dismissed, and touching the
			// menu stores 10 and hides it.
			SpUtils.init(getApplicationContext(), getApplicationContext().getPackageName() + "ttapp", Context.MODE_MULTI_PROCESS);
			int needGuide = SpUtils.getInstance().getInt("sp_game_first_start", 0);
			if (needGuide == 0) {
				GameGuideLayout guideLayout = findViewById(R.id.guide_layout);
				guideLayout.setVisibility(View.VISIBLE);
				guideLayout.setMenuTouchListener(new GameGuideLayout.MenuTouchListener() {
					@Override
					public void onMenuTouch() {
						SpUtils.getInstance().putInt("sp_game_first_start", 10);
						findViewById(R.id.guide_layout).setVisibility(View.GONE);
					}
				});
			}
		}

		webView.loadUrl(url);
	}

	/**
	 * 更新启动任务表述数据
	 *
	 * @param label
	 * @param icon
	 */
	public final void updateTaskDescription(final String label, String icon) {
		if (!TextUtils.isEmpty(label)) {
			// Task descriptions need API 21, and without a label nothing changes. The icon loads
			// asynchronously, each callback checks isFinishing before applying, and a failed load
			// or null bitmap falls back to a label-only description.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				if (!TextUtils.isEmpty(icon)) {
					ImageLoader.getInstance().loadBitmap(getApplicationContext(), icon, new ImageLoader.ImageLoadCallback() {
						@Override
						public void onLoadFailed(Drawable drawable) {
							if (!isFinishing()) {
								setTaskDescription(new ActivityManager.TaskDescription(label));
							}
						}

						@Override
						public void onLoadSuccess(Bitmap bitmap) {
							if (!isFinishing()) {
								if (bitmap != null) {
									setTaskDescription(new ActivityManager.TaskDescription(label, bitmap));
								} else {
									setTaskDescription(new ActivityManager.TaskDescription(label));
								}
							}
						}
					});
				} else {
					setTaskDescription(new ActivityManager.TaskDescription(label));
				}
			}
		}
	}

	@Override
	public void initData() {

	}

	@Override
	public void initViews() {
		GameMenuWindow gameMenu = findViewById(R.id.game_menu);
		gameMenu.setMenuItemClickListener(new GameMenuWindow.MenuItemClickListener() {
			@Override
			public void onBack() {
				onBackPressed();
			}

			@Override
			public void onClose() {
				closeGame();
			}

			@Override
			public void onRefresh() {
				if (webView != null) {
					// Refresh clears the history and then reloads the current page.
					webView.clearHistory();
					webView.reload();
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		if (webView != null) {
			int copySize = webView.copyBackForwardList().getSize();

			// For CPS games a history of exactly two entries, such as the blank page plus the game
			// page loaded after it, exits instead of going back to the blank page.
			if ("1".equals(isCps) && 2 == copySize){
				super.onBackPressed();
				return;
			}

			// Otherwise back navigates inside the game until there is no history left, then falls
			// through to the default back action.
			if (webView.canGoBack()) {
				webView.goBack();
				return;
			}
		}
		super.onBackPressed();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cps_html_game);
		loadFromIntent(getIntent());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		final WebViewX5 wv = webView;
		if (wv != null) {
			// The WebView is detached from its parent and stripped of content and clients before
			// destroy() is called.
			ViewGroup viewParent = (ViewGroup) wv.getParent();
			if (viewParent != null) {
				viewParent.removeView(wv);
			}
			wv.removeAllViews();
			wv.loadUrl("about:blank");
			wv.stopLoading();
			wv.setWebChromeClient(null);
			wv.setWebViewClient(null);
			wv.destroy();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back key event is routed to onBackPressed and consumed, while
		// auto-repeats go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadFromIntent(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (null != webView) {
			webView.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (null != webView) {
			webView.onResume();
		}
	}

	@Override
	public void startLoading() {

	}

	@Override
	public void stopLoading() {

	}

	@Override
	public void setWebTitle(String title) {
		// titleView exists only once an intent has carried a title, so pages shown without a title
		// bar ignore this.
		if (null != titleView) {
			titleView.setTitle(title);
		}
	}

	@Override
	public void loadUrl(String url) {

	}



}
