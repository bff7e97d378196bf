/*
 * Adapts a list of reason strings into single text rows for a list widget. getView inflates a row
 * only when no recycled view is given and keeps the text view in a holder stored as the view's
 * tag. On every bind it sets the text of the item at that position, and ids are simply the
 * positions.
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

public class ReasonAdapter extends BaseAdapter {

    private Context context;
    private List<String> reasons;

    public ReasonAdapter(Context context, List<String> reasons) {
        super();
        this.context = context;
        this.reasons = reasons;
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public String getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReasonHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_other_reason, null);
            holder = new ReasonHolder();
            holder.contentView = convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ReasonHolder) convertView.getTag();
        }
        // Text is set outside the inflate branch so that a recycled row always replaces the text
        // of its previous position.
        holder.contentView.setText(getItem(position));
        return convertView;
    }

    public class ReasonHolder {
        private TextView contentView;
    }
}
