/*
 * Carries either the failure code and message or the success data of one backend request.
 */
package app.common.callback;

/** The answer to one backend request, delivered on the main thread. */
public interface RequestCallback {
    void onFailure(int code, String msg);

    void onSuccess(Object data);
}
