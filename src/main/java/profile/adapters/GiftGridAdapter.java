/*
 * Binds gift entries into grid cells that show the gift name, an image and a count label. Each
 * cell's look depends on the received count: gifts at zero or less use the black image and an
 * empty label. Other gifts use the normal image and, when showCount is on, an "x" count label.
 * setShowCount toggles that label for every cell by triggering a rebind, and cells are recycled
 * through a holder kept in the view tag.
 */
package profile.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;

import app.util2.ValueParser;

import java.util.List;

public class GiftGridAdapter extends BaseAdapter {

    private Context context;
    private List<LormevioOtherUserModel.GiftDto> gifts;
    /**
     * Starts true and only affects the label of gifts with a positive count, never which image is
     * loaded.
     */
    private boolean showCount;

    public GiftGridAdapter(Context context, List<LormevioOtherUserModel.GiftDto> gifts) {
        super();
        this.context = context;
        this.gifts = gifts;
        showCount = true;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public LormevioOtherUserModel.GiftDto getItem(int position) {
        return gifts.get(position);
    }

    public void setShowCount(boolean showCount) {
        // Returns early when the value is unchanged, so no needless redraw of the whole grid is
        // requested.
        if(this.showCount == showCount) {
            return;
        }
        this.showCount = showCount;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_gift_layout, null);
            holder = new GiftHolder();
            holder.image = convertView.findViewById(R.id.iv_item_my_gift_img);
            holder.countView = convertView.findViewById(R.id.tv_item_my_gift_count);
            holder.nameView = convertView.findViewById(R.id.iv_item_my_gift_name);
            convertView.setTag(holder);
        } else {
            holder = (GiftHolder) convertView.getTag();
        }
        LormevioOtherUserModel.GiftDto gift = getItem(position);
        if(gift != null) {
            holder.nameView.setText(gift.getName());
            // The received count is parsed with 0 as the fallback, which sends such gifts into the
            // greyed-out branch.
            int count = ValueParser.toInt(gift.getReceivedCount(), 0);
            // gifts not yet received are shown with the greyed-out image
            if(count <= 0 ) {
                holder.countView.setText("");
                Glide.with(context).load(gift.getBlackUrl()).centerCrop().into(holder.image);
            } else {
                CharSequence countStr = "";
                if(showCount) {
                    // For example, a count of 3 shows "x3"; with showCount off the same gift keeps
                    // its normal image but gets an empty label.
                    countStr = "x" + count;
                }
                holder.countView.setText(countStr);
                Glide.with(context).load(gift.getNormalUrl()).centerCrop().into(holder.image);
            }
        }
        return convertView;
    }

    public class GiftHolder {
        private ImageView image;
        private TextView countView;
        private TextView nameView;
    }
}
