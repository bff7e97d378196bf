/*
 * Feeds a list widget with one rounded image per avatar entry, loading each entry's image URL
 * through Glide. getView inflates a row only when no recycled view is passed in. It stores the
 * found image view in a holder set as the view's tag and reuses that holder on later binds. Count,
 * item and id all come straight from the supplied list.
 */
package profile.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.RoundAngleImageViewCorner;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;

import java.util.List;

public class AvatarAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so getCount and getItem see the list as it is at each call.
     */
    private List<LormevioOtherUserModel.AvatarDto> avatars;

    public AvatarAdapter(Context context, List<LormevioOtherUserModel.AvatarDto> avatars) {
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
        // The position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AvatarHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_other_photo, null);
            holder = new AvatarHolder();
            holder.image = convertView.findViewById(R.id.iv_item_my_banner_img_mine);
            convertView.setTag(holder);
        } else {
            holder = (AvatarHolder) convertView.getTag();
        }
        LormevioOtherUserModel.AvatarDto avatar = getItem(position);
        if(avatar != null) {
            Glide.with(context).load(avatar.getImageUrl()).into(holder.image);
        }
        return convertView;
    }

    public class AvatarHolder {
        private RoundAngleImageViewCorner image;
    }
}
