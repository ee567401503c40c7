/*
 * The callbacks PartJobPresenter makes: index data, a refreshed unlock task, a claim's reward or
 * failure, and an error with code and message.
 */
package app.common.partjob.contract;

import com.taldalia.active.bean.PartJobIndexBean;
import com.taldalia.active.bean.PartRewardBean;

import app.base.BaseView;

/** The part-job page as PartJobPresenter drives it. */
public interface PartJobView extends BaseView {
    void showIndexData(PartJobIndexBean bean);

    void showUnlockTask(PartJobIndexBean.InterceptionAdBean bean);

    void receiveResult(PartRewardBean bean);

    void receiveFaild(int code, String msg);

    void showErrorView(int code, String msg);

    void showLoadingView();
}
