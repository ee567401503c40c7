/*
 * One rule in InterceptChain; returning true keeps the dialog from showing.
 */
package app.resources;

public interface DialogIntercept {

  /**
   * 是否拦截
   */
  boolean intercept(PooledDialogInfo dialogInfo);

}
