/*
 * Turns tag models into clickable text views for a flow layout, each showing the tag's name at a
 * size applied in pixels. The size defaults to the sp_13 dimension and can be replaced through
 * setTextSize. Every tag's click is passed to one shared listener.
 */
package profile.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pridarix.lormevio.R;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class UserTagAdapter extends com.pridarix.lormevio.widget.TagAdapter<LormevioOtherUserModel.LormevioTagsModel>{

    private Context context;
    private OnTagClickListener listener;
    private int selectedIndex = -1;
    private int textSize;

    public UserTagAdapter(Context context, List<LormevioOtherUserModel.LormevioTagsModel> datas) {
        super(datas);
        this.context = context;
        textSize = context.getResources().getDimensionPixelSize(R.dimen.sp_13);
    }

    @Override
    public View getView(FlowLayout parent, final int position, final LormevioOtherUserModel.LormevioTagsModel reasone) {
        // Inflating with the flow layout as parent but without attaching lets the row's layout
        // params come from that parent.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_other_reason, parent, false);
        TextView textView = convertView.findViewById(R.id.tv_content);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(reasone.getTagName());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onTagClick(v);
                }
            }
        });
        return convertView;
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public interface OnTagClickListener{
        void onTagClick(View v);
    }

    /**
     * Expects pixels, since getView applies it with COMPLEX_UNIT_PX, and only views built after
     * the call use the new size.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
