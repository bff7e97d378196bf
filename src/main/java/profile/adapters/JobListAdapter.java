/*
 * Lists plain strings as text rows and colours the row at selectedPosition with the highlight
 * colour, and all others with the default text colour. A null list is treated as empty. The
 * selection index is only read during getView, so a change shows once the list redraws.
 */
package profile.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridarix.lormevio.R;

import java.util.List;

public class JobListAdapter extends BaseAdapter{

    private Context context;
    private List<String> items;
    /**
     * -1 means no row is highlighted, since no position matches it.
     */
    private int selectedPosition = -1;

    public JobListAdapter(Context context, List<String> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public String getItem(int position) {
        return items != null ? items.get(position) : "";
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is overwritten, so each row starts
        // fresh and the colour set below always applies.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_job_two, null);
        JobListHolder holder = new JobListHolder();
        holder.nameView = convertView.findViewById(R.id.tv_name);
        convertView.setTag(holder);
        holder.nameView.setText(getItem(position));
        if(position == selectedPosition) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.red_money_user_color));
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        return convertView;
    }

    public class JobListHolder {
        private TextView nameView;
    }
}
