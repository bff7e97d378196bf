/*
 * Shows a grid of avatar images in which a null entry stands for an add slot instead of a photo.
 * For each cell, getView either loads the entry's image and hides the add layout, or shows the add
 * layout and hides the image. Clicks on the add layout are forwarded to the listener set through
 * setListener. Cells are recycled through a holder kept in the view tag.
 */
package profile.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.RoundAngleImageViewCorner;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;

import java.util.List;

public class PhotoAdapter extends BaseAdapter{

    private Context context;
    private List<LormevioOtherUserModel.AvatarDto> avatars;
    /**
     * May stay null, in which case clicks are ignored because the handler checks it at click time.
     */
    private OnAddClickListener listener;

    public PhotoAdapter(Context context, List<LormevioOtherUserModel.AvatarDto> avatars) {
        super();
        this.context = context;
        this.avatars = avatars;
    }

    @Override
    public int getCount() {
        return avatars.size();
    }

    @Override
    public LormevioOtherUserModel.AvatarDto getItem(int position) {
        return avatars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setListener(OnAddClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_photo, null);
            holder = new PhotoHolder();
            holder.image = convertView.findViewById(R.id.iv_item_my_banner_img_mine);
            holder.addLayout = convertView.findViewById(R.id.rl_add_header);
            convertView.setTag(holder);
        } else {
            holder = (PhotoHolder) convertView.getTag();
        }
        LormevioOtherUserModel.AvatarDto avatar = getItem(position);
        // Both visibilities are set in each branch because a recycled cell may arrive in the
        // opposite state.
        if(avatar != null) {
            Glide.with(context).load(avatar.getImageUrl()).into(holder.image);
            holder.addLayout.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
        } else {
            holder.addLayout.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
        }

        // The click handler is reattached on every bind and reads the listener field at click
        // time, so a listener set after the cells were drawn still receives the click.
        holder.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onAddClick(v);
                }
            }
        });
        return convertView;
    }

    public class PhotoHolder {
        private RoundAngleImageViewCorner image;
        private RelativeLayout addLayout;
    }

    public interface OnAddClickListener{
        void onAddClick(View v);
    }
}
