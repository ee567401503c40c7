/*
 * Binds each task card's texts from its MyCardBean and applies one adapter-wide enabled state to
 * every row.
 */
package app.common.partjob.adapter;

import com.selvero.palace.almost.R;
import com.taldalia.active.bean.PartJobIndexBean;
import com.taldalia.base.adapter.BaseQuickAdapter;

import java.util.List;

/** The task cards: title, subtitle, money, time and a claim button; disabled cards are greyed and inert. */
public class PartTaskAdapter extends BaseQuickAdapter<PartJobIndexBean.MyCardBean, BaseQuickAdapter.BaseViewHolder> {
    private boolean itemEnabled = true;

    public PartTaskAdapter(List<PartJobIndexBean.MyCardBean> data) {
        super(R.layout.item_part_task, data);
    }

    public void setItemEnabled(boolean enabled) {
        // Rebinding all rows is needed because convert reads itemEnabled only while binding.
        itemEnabled = enabled;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PartJobIndexBean.MyCardBean item) {
        helper.setText(R.id.task_title, item.getTxt())
                .setText(R.id.task_subtitle, item.getSubtitle())
                .setText(R.id.task_money, item.getMoney())
                .setText(R.id.task_time, item.getTime_second())
                .setText(R.id.task_btn, item.getBut_txt());
        // Half alpha marks disabled cards. The button is disabled too, so a row recycled from the
        // enabled state delivers no clicks, since a disabled view ignores taps.
        helper.itemView.setAlpha(itemEnabled ? 1f : 0.5f);
        helper.itemView.setEnabled(itemEnabled);
        helper.getView(R.id.task_btn).setEnabled(itemEnabled);
        if (itemEnabled) {
            helper.addOnClickListener(R.id.task_btn);
        }
    }
}
