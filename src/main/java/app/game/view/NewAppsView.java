/*
 * Screen contract for new-app content: the apps notice, a single notice app, new-apps intro data
 * with its title, and separate errors for the notice and for app loading.
 */
package app.game.view;

import com.taldalia.cpa.bean.AppsNoticeBean;
import com.taldalia.game.bean.NewAppsIntroBean;

import app.base.BaseView;

public interface NewAppsView extends BaseView {
    void showAppsNotice(AppsNoticeBean noticeBean);

    void showAppsError(int code,String msg);

    void showNoticeApp(String title, AppsNoticeBean.NoticeAppBean noticeApp);

    void showLoadingView(String title);

    void showNewAppsIntro(NewAppsIntroBean data, String title);

    void showAppsLoadError(int code,String msg);
}
