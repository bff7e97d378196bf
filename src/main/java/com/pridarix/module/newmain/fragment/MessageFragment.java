/*
 * Shows a horizontal row of interests and a vertical list of recent contacts, both fed by
 * ChatListPresenter. Each onCreateView builds a new presenter and wires the views, then calls
 * loadRecent followed by clearRecent. The presenter returns data through showInterests,
 * showRecentContacts and refresh, and pins a contact through addUserToTop. onDestroyView detaches
 * both lists and releases the presenter, so the presenter lives only as long as the view.
 */
package com.pridarix.module.newmain.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lib.common.ui.BaseFragment;
import com.pridarix.lib.network.bean.LormevioChatPageModel;
import com.pridarix.module.newmain.R;
import com.pridarix.module.newmain.fragment.adapter.LikeListAdapter;
import com.pridarix.module.newmain.fragment.adapter.RecentContactListAdapter;
import com.pridarix.module.newmain.fragment.model.RecentContactModel;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import app.contract3.ChatContract;
import app.presenter3.ChatListPresenter;
import app.request.SimpleResultListener;
import app.request.UploadHelper;
import app.route.SchemeRouter;
import com.blankj.utilcode.util.CollectionUtils;

public class MessageFragment extends BaseFragment implements ChatContract.View {

    private ChatContract.Presenter presenter;
    private RecyclerView rv_message;
    private RecyclerView rv_like;
    private LikeListAdapter likeAdapter;
    private RecentContactListAdapter recentAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_message, container, false);
        // A new presenter is built on each view creation; the one before it was released in
        // onDestroyView.
        presenter = new ChatListPresenter(this);
        initViews(view);
        presenter.loadRecent();
        presenter.clearRecent();
        return view;
    }



    @Override
    public void showInterests(List<LormevioChatPageModel.InterestsBean> list) {
        // A null or empty list keeps the interests already shown.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // likeAdapter is built in initViews, which runs before loadRecent, so it exists by the
        // time data can arrive here.
        likeAdapter.setInterests(list);
        likeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRecentContacts(List<RecentContactModel<RecentContact>> contacts) {
        if (CollectionUtils.isEmpty(contacts)) {
            return;
        }
        if (recentAdapter != null) {
            recentAdapter.setContacts(contacts);
        }
    }

    @Override
    public void refresh(int position) {
        if (recentAdapter != null) {
            // Any negative position redraws the whole list, so -1 and -5 act the same; zero or
            // more updates that one row.
            if (position < 0) {
                recentAdapter.notifyDataSetChanged();
            } else {
                recentAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void addUserToTop(String accountId) {
        // A null or empty id is dropped.
        if (TextUtils.isEmpty(accountId)) {
            return;
        }
        // The pin request is tagged "msg", and a failure is ignored because onFailure is empty.
        UploadHelper.addUserToTop(getContext(), "msg", accountId, new SimpleResultListener<Object>() {
            @Override
            public void onFailure(String tips) { }

        });


    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapters are detached from the lists but kept in their fields, so the next initViews
        // reuses them.
        rv_message.setAdapter(null);
        rv_message = null;
        rv_like.setAdapter(null);
        rv_like = null;
        if (presenter != null) {
            presenter.release();
        }
    }


    /**
     * tv_all and iv_all lead to the same action, opening the dynamic screen.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_all || v.getId() == R.id.iv_all) {
                SchemeRouter.openDynamic(getActivity());
            }
        }
    };



    public void initViews(View convertView) {
        rv_like = convertView.findViewById(R.id.rv_like);
        rv_like.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Adapters are built once per fragment instance and kept across view recreation. Their
        // listener is set each time, to the presenter onCreateView has just built.
        if (likeAdapter == null) {
            likeAdapter = new LikeListAdapter();
        }
        likeAdapter.setListener(presenter);
        rv_like.setAdapter(likeAdapter);
        rv_message = convertView.findViewById(R.id.rv_message);
        rv_message.setLayoutManager(new LinearLayoutManager(getContext()));
        if (recentAdapter == null) {
            recentAdapter = new RecentContactListAdapter();
        }
        recentAdapter.setListener(presenter);
        rv_message.setAdapter(recentAdapter);
        
        TextView tv_all = convertView.findViewById(R.id.tv_all);
        tv_all.setOnClickListener(clickListener);
        ImageView iv_all = convertView.findViewById(R.id.iv_all);
        iv_all.setOnClickListener(clickListener);
    }
}
