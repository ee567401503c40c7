/*
 * Binds recommended-app rows, showing the shared title as a header on the first row only, and
 * registers each row's button for the adapter's click callback.
 */
package app.common.partjob.adapter;

import android.view.View;

import com.selvero.palace.almost.R;
import com.taldalia.active.bean.PartJobIndexBean;
import com.taldalia.base.adapter.BaseQuickAdapter;

import java.util.List;

/** The recommended apps, under a title shown above the first one; each opens its link. */
public class RecommendAdapter extends BaseQuickAdapter<PartJobIndexBean.ListBean, BaseQuickAdapter.BaseViewHolder> {
    private String title;

    public RecommendAdapter(List<PartJobIndexBean.ListBean> data) {
        super(R.layout.item_part_recommend, data);
    }

    public void setTitle(String title) {
        // Does not rebind; the new title appears on rows bound afterwards.
        this.title = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartJobIndexBean.ListBean item) {
        // Compares object identity with the first list element, so a row holding that same bean
        // object again would also show the header.
        boolean first = item == getData().get(0);
        helper.getView(R.id.recommend_head).setVisibility(first ? View.VISIBLE : View.GONE);
        helper.setText(R.id.recommend_head, title).setText(R.id.recommend_title, item.getTitle());
        helper.addOnClickListener(R.id.recommend_btn);
    }
}
