/*
 * Shows a list of label strings as chips in a FlowLayout, and decides each chip's click behaviour
 * in getView. A chip whose text equals the localized add-label string gets the arrow and a
 * whole-chip click that reports onAddClick. Every other chip gets a close icon that reports
 * onDeleteClick with its position. The adapter only reports clicks: removing a label or opening
 * another screen is left to the listener, which can be set at any time because it is read when a
 * click happens.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.ItemEditLabelBinding;
import com.pridarix.lormevio.widget.TagAdapter;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * The profile's personal labels as chips. Each label has a delete button; the last entry is the
 * add-label entry (R.string.add_personal_lab), drawn with an arrow instead and opening the label screen.
 */
public class ProfileLabelAdapter extends TagAdapter<String> {
    private final Context context;
    private OnLabelClickListener onLabelClickListener;

    public interface OnLabelClickListener {
        void onAddClick(View view);

        void onDeleteClick(int position);
    }

    public ProfileLabelAdapter(Context context, List<String> labels) {
        super(labels);
        this.context = context;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    @Override
    public View getView(FlowLayout parent, int position, String label) {
        ItemEditLabelBinding item = ItemEditLabelBinding.inflate(LayoutInflater.from(context), parent, false);
        item.tvContent.setText(label);
        // The add entry is recognised by its text alone, compared with the string in the current
        // locale.
        boolean isAddEntry = context.getString(R.string.add_personal_lab).equals(label);
        item.ivClose.setVisibility(isAddEntry ? View.GONE : View.VISIBLE);
        item.ivRightArrow.setVisibility(isAddEntry ? View.VISIBLE : View.GONE);
        if (isAddEntry) {
            item.getRoot().setOnClickListener(v -> {
                if (onLabelClickListener != null) onLabelClickListener.onAddClick(v);
            });
        } else {
            // The position passed on is the one this chip was built for.
            item.ivClose.setOnClickListener(v -> {
                if (onLabelClickListener != null) onLabelClickListener.onDeleteClick(position);
            });
        }
        return item.getRoot();
    }
}
