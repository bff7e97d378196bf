package profile.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridarix.lormevio.R;
import com.pridarix.lib.network.bean.LormevioJobModel;

import java.util.List;

/**
 * The left list of the job picker: one row per job category, the one at selectedPosition drawn in
 * the highlight color (as JobListAdapter does for the jobs on the right).
 */
public class JobCategoryAdapter extends BaseAdapter {

    private final Context context;
    private final List<LormevioJobModel.Job> items;
    private int selectedPosition = -1;

    public JobCategoryAdapter(Context context, List<LormevioJobModel.Job> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public LormevioJobModel.Job getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Takes effect when rows are next bound. */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_job, null);
        }
        TextView nameView = convertView.findViewById(R.id.tv_name);
        nameView.setText(getItem(position).getName());
        nameView.setTextColor(context.getResources().getColor(position == selectedPosition
                ? R.color.red_money_user_color : R.color.color_333333));
        return convertView;
    }
}
