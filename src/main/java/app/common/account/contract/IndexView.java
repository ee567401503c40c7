/*
 * Callbacks WxBindPresenter makes: binding started, then success with the nickname, or failure
 * with the server's code and message.
 */
package app.common.account.contract;

/** A screen that binds WeChat through WxBindPresenter. */
public interface IndexView {
    void showBinding();

    void authSuccess(String nickName);

    void authFailed(int code, String msg);
}
