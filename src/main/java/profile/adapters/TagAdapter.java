/*
 * Shows each profile tag's name in a chip and forwards taps on the chip text to one optional
 * listener. The text size is read from resources once, in pixels, and reused for every chip. The
 * listener may be set or replaced at any time, because each click reads the field when it happens.
 */
package profile.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pridarix.lormevio.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;

import java.util.List;

/**
 * The tags of a profile (a user's personal labels) as chips; a tap on any chip is reported to the
 * listener (the profile screens open the label editor from it).
 */
public class TagAdapter extends com.pridarix.lormevio.widget.TagAdapter<LormevioOtherUserModel.LormevioTagsModel> {

    private final Context context;
    private OnTagClickListener listener;
    private final int textSize;

    public TagAdapter(Context context, List<LormevioOtherUserModel.LormevioTagsModel> datas) {
        super(datas);
        this.context = context;
        textSize = context.getResources().getDimensionPixelSize(R.dimen.sp_13);
    }

    @Override
    public View getView(FlowLayout parent, int position, LormevioOtherUserModel.LormevioTagsModel tag) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_other_reason, parent, false);
        TextView textView = convertView.findViewById(R.id.tv_content);
        // The unit is PX because textSize is already in pixels; the default SP unit would scale it
        // a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(tag.getTagName());
        // The listener receives the tapped TextView, not the tag or its position. With no listener
        // set, the tap does nothing.
        textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTagClick(v);
            }
        });
        return convertView;
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(View view);
    }
}
