/*
 * Reusable holder for the PopItemBean that the intercept rules inspect. obtain takes a pooled
 * instance or makes a new one. recycle clears the item and returns the instance to a pool that
 * keeps at most two. LOCK guards every pool access.
 */
package app.resources;

import android.support.v4.util.Pools;

import com.cmcm.cmgame.magicdialog.bean.PopItemBean;

public class PooledDialogInfo {

  public static final Byte[] LOCK = new Byte[0];
  public PopItemBean item;

  public static Pools.Pool<PooledDialogInfo> POOL = new Pools.SimplePool<>(2);

  public static PooledDialogInfo obtain() {
    synchronized (LOCK) {
      PooledDialogInfo info = POOL.acquire();
      if (info != null) {
        return info;
      }
    }
    return new PooledDialogInfo();
  }

  public PooledDialogInfo setItem(PopItemBean item) {
    this.item = item;
    return this;
  }

  public PopItemBean getItem() {
    return item;
  }

  public void recycle() {
    item = null;
    synchronized (LOCK) {
      POOL.release(this);
    }
  }
}
