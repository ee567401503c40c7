/*
 * The two callbacks a presenter uses to end a request: show the error state, or mark loading as
 * finished.
 */
package app.base;

/** What every presenter's view offers. */
public interface BaseView {
    void showErrorView();

    void complete();
}
