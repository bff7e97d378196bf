/*
 * Lists a user's contact entries, one row per LormevioContactInfosModel, in a RecyclerView.
 * onBindViewHolder picks the icon, title, divider lines and value according to the entry's contact
 * type. It shows the stored number when there is one and an edit button when the number is empty.
 * Each row's views are found through ButterKnife in the ViewHolder, and taps on a row's frame go
 * to the OnItemClickListener set with setListener.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarix.lormevio.R;
import com.pridarix.lib.network.bean.LormevioContactInfosModel;

import java.util.List;
import java.util.Objects;

public class ContactInfoAda extends RecyclerView.Adapter<ContactInfoAda.ViewHolder>{

    private Context context;
    /**
     * Held by reference, not copied; getItemCount treats null as an empty list, but
     * onBindViewHolder reads the list without a null check.
     */
    private List<LormevioContactInfosModel> contacts;
    /**
     * Created once from the constructor context and reused for every row in onCreateViewHolder.
     */
    private LayoutInflater inflater;

    public ContactInfoAda( Context context, List<LormevioContactInfosModel> contacts) {
        this.context = context;
        this.contacts = contacts;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return contacts !=null? contacts.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,  int position) {


        // A null contact type makes requireNonNull throw NullPointerException; any type other than
        // PHONE, SNAPCHAT or INSTAGRAM matches no case, so the row's views stay as they were last
        // bound.
        switch (Objects.requireNonNull(contacts.get(position).getContactType())){

            case  "PHONE":
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_contact_phone1);
//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tv_title.setCompoundDrawables(drawable, null, null, null);
                // Each case sets the divider lines, the value's visibility and the edit button's
                // visibility, because holders are reused across contact types.
                holder.tv_title.setText("Phone");
                holder.lineTop.setVisibility(View.GONE);
                holder.lineBottom.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(contacts.get(position).getNumber())){
                    // Only phone numbers get the "+1 " prefix, so "5551234" shows as "+1 5551234";
                    // the other types show their value as stored.
                    holder.tv_contentTxt.setText("+1 "+contacts.get(position).getNumber());
                    holder.tv_contentTxt.setVisibility(View.VISIBLE);
                    holder.tv_editBtn.setVisibility(View.GONE);
                }else{
                    holder.tv_contentTxt.setVisibility(View.GONE);
                    holder.tv_editBtn.setVisibility(View.VISIBLE);
                }

                break;
            case  "SNAPCHAT":
                Drawable snapchatIcon = context.getResources().getDrawable(R.mipmap.icon_contact_snap1);
//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                snapchatIcon.setBounds(0, 0, snapchatIcon.getMinimumWidth(), snapchatIcon.getMinimumHeight());
                holder.tv_title.setCompoundDrawables(snapchatIcon, null, null, null);
                holder.tv_title.setText("Snapchat");
                holder.lineTop.setVisibility(View.GONE);
                holder.lineBottom.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(contacts.get(position).getNumber())){
                    holder.tv_contentTxt.setText(contacts.get(position).getNumber());
                    holder.tv_contentTxt.setVisibility(View.VISIBLE);
                    holder.tv_editBtn.setVisibility(View.GONE);
                }else{
                    holder.tv_contentTxt.setVisibility(View.GONE);
                    holder.tv_editBtn.setVisibility(View.VISIBLE);
                }

                break;
            case  "INSTAGRAM":
                Drawable instagramIcon = context.getResources().getDrawable(R.mipmap.icon_contact_ins1);
//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                instagramIcon.setBounds(0, 0, instagramIcon.getMinimumWidth(), instagramIcon.getMinimumHeight());
                holder.tv_title.setCompoundDrawables(instagramIcon, null, null, null);
                holder.tv_title.setText("Instagram");
                // Only Instagram rows show the top and bottom lines; Phone and Snapchat rows hide
                // them.
                holder.lineTop.setVisibility(View.VISIBLE);
                holder.lineBottom.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(contacts.get(position).getNumber())){
                    holder.tv_contentTxt.setText(contacts.get(position).getNumber());
                    holder.tv_contentTxt.setVisibility(View.VISIBLE);
                    holder.tv_editBtn.setVisibility(View.GONE);
                }else{
                    holder.tv_contentTxt.setVisibility(View.GONE);
                    holder.tv_editBtn.setVisibility(View.VISIBLE);
                }

                break;

        }

        // The click handler is attached only if a listener was set before this row was bound; a
        // listener set later reaches only rows bound afterwards.
        if (listener != null) {
            holder.fl_subView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the reported index follows the
                    // row's current place rather than the position it was bound at.
                    listener.onItemClick(holder.fl_subView,holder.getLayoutPosition());

                }
            });

        }



    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false so that RecyclerView adds the view itself while the layout params
        // still come from the parent.
        return new ViewHolder(inflater.inflate(R.layout.items_contact_info_view, parent, false));

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fl_subView)
        public FrameLayout fl_subView;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_contentTxt)
        public TextView tv_contentTxt;
        @BindView(R.id.tv_editBtn)
        public TextView tv_editBtn;
        @BindView(R.id.line_top)
        public View lineTop;
        @BindView(R.id.line_bottom)
        public View lineBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; all six views must exist in the layout, or
            // binding throws.
            ButterKnife.bind(this, itemView);

        }

    }


    private OnItemClickListener listener;

    /**
     * Replaces any earlier listener; rows that are already bound keep the handler they were given.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped frame and the row's current layout position.
         */
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
