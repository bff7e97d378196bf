package profile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pridarix.lormevio.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.pridarix.lormevio.widget.TagAdapter;

import java.util.List;

/**
 * Plain text labels as chips. The style number (callers pass 2, 4, 5) only picks the text size,
 * from the smallest (5) up; selection state is drawn by the chip's own selector.
 */
public class LabelTagAdapter extends TagAdapter<String> {
    private final Context context;
    private final int style;

    public LabelTagAdapter(Context context, List<String> datas, int style) {
        super(datas);
        this.context = context;
        this.style = style;
    }

    @Override
    public View getView(FlowLayout parent, int position, String label) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_other_reason, parent, false);
        TextView textView = view.findViewById(R.id.tv_content);
        textView.setText(label);
        textView.setTextSize(style >= 5 ? 11 : style >= 4 ? 12 : 13);
        return view;
    }
}
