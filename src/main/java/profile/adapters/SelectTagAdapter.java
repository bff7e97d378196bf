/*
 * Inflates one chip per string and copies the flow layout's checked state onto the chip view. The
 * base TagAdapter reports selection changes through onSelected and unSelected, and each override
 * passes the call on before it sets the view's selected flag.
 */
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
 * Selectable text chips (the feedback type picker subclasses it and reads onSelected); a chip is
 * shown selected while checked.
 */
public class SelectTagAdapter extends TagAdapter<String> {
    private final Context context;
    private final int style;

    public SelectTagAdapter(Context context, List<String> datas, int style) {
        super(datas);
        this.context = context;
        this.style = style;
    }

    @Override
    public View getView(FlowLayout parent, int position, String text) {
        // The chip is inflated against the FlowLayout so it gets that layout's params, but it is
        // not attached here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_other_reason, parent, false);
        TextView textView = view.findViewById(R.id.tv_content);
        textView.setText(text);
        return view;
    }

    /**
     * The selected flag is what the chip's selector draws from, and unSelected clears it the same
     * way.
     */
    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        view.setSelected(true);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        view.setSelected(false);
    }
}
