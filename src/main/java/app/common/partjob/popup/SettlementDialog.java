/*
 * A one-button CenterDialog whose message is filled from the settlement data of a claim.
 */
package app.common.partjob.popup;

import android.content.Context;

import com.selvero.palace.almost.R;
import com.taldalia.active.bean.PartRewardBean;

import app.common.widget.dialog.CenterDialog;

/** 结算弹窗: the money a claim added and the new balance; its button dismisses it. */
public class SettlementDialog extends CenterDialog {

    public SettlementDialog(Context context) {
        super(context);
    }

    public void setData(PartRewardBean.SettlementTemplateBean bean, String source) {
        // setData must run before show, since the message is built only here; the money and coin
        // values go into part_settlement in that order.
        build(getContext().getString(R.string.part_settlement, bean.getMoney(), bean.getMy_coin()),
                getContext().getString(R.string.part_ok), null);
    }
}
