/*
 * List adapter over BaseAction items: each row shows the action's icon and its title string,
 * looked up through the adapter's context. Views are inflated once and their children cached in a
 * ViewHolder stored as the view tag, so recycled rows skip inflation and lookups.
 */
package ui.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.lormevio.R;
import com.netease.nim.uikit.session.actions.BaseAction;

import java.util.List;

public class ActionsAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is kept, not copied; changes to it show after notifyDataSetChanged.
     */
    private List<BaseAction> actions;

    public ActionsAdapter(Context context, List<BaseAction> actions) {
        this.context = context;
        this.actions = actions;
    }

    @Override
    public int getCount() {
        return actions.size();
    }

    @Override
    public Object getItem(int position) {
        return actions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.nim_actions_item_layout, parent, false);
            holder.icon = convertView.findViewById(R.id.imageView);
            holder.title = convertView.findViewById(R.id.textView);
            holder.stateIcon = convertView.findViewById(R.id.imageViewState);
            convertView.setTag(holder);
        } else {
            // A recycled row already holds its ViewHolder; only the bound data changes.
            holder = (ViewHolder) convertView.getTag();
        }

        BaseAction action = actions.get(position);
        holder.icon.setImageResource(action.getIconResId());
        holder.title.setText(context.getString(action.getTitleId()));

        return convertView;
    }

    public static class ViewHolder {
        public ImageView icon;
        public TextView title;
        public ImageView stateIcon;
    }
}
