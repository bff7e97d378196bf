/*
 * Shows a contact list from HomePresenter in a RecyclerView, with two name labels, two panels and
 * "hi" and "delete" buttons that forward to the presenter. onCreateView keeps one presenter per
 * fragment instance, builds a fresh slide animation and wires the views, and onViewCreated then
 * asks for data only while the list adapter is empty. The presenter pushes results back through
 * showContacts, showHomeItem, showTab and refresh. playSlideUp slides the list in, and the
 * animation's end hands control back to the presenter through onSlideFinished.
 */
package com.pridarix.module.newmain.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lib.common.ui.BaseFragment;
import com.pridarix.lib.network.bean.LormevioHomeModel;
import com.pridarix.module.newmain.R;
import com.pridarix.module.newmain.fragment.adapter.HiChatPageAdapter;
import com.pridarix.module.newmain.model.HomeContactModel;

import java.util.List;

import app.provider.AccountInfo;
import app.contract3.HomeContract;
import app.presenter3.HomePresenter;
import app.request.SimpleResultListener;
import app.request.UploadHelper;
import app.service.AppFacade;
import com.blankj.utilcode.util.CollectionUtils;

/**
 * Screen backed by HomePresenter, which calls back through HomeContract.View. The presenter and
 * slide animation are created in onCreateView before initViews, because setupViews needs the
 * animation.
 */
public class HomeAuditFragment extends BaseFragment implements HomeContract.View {

    /**
     * Set in initViews and cleared to null in onDestroyView, so it is only usable while a view
     * exists.
     */
    public RecyclerView recyclerView;
    private ConstraintLayout cl_left;
    private ConstraintLayout cl_center;
    private TextView tv_name;
    private TextView tv_name1;
    private ImageView iv_hi;
    private ImageView iv_delete;
    private Animation slideUpAnimation;
    private HiChatPageAdapter adapter;
    private HomeContract.Presenter presenter;



    /**
     * One listener serves both buttons and picks the action by view id: hi sends sayHi(0) and
     * delete asks for showNext. With no presenter, a click does nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_hi) {
                if (presenter != null) {
                    presenter.sayHi(0);
                }
            }else if (v.getId() == R.id.iv_delete){
                if (presenter != null) {
                    presenter.showNext();
                }
            }
        }
    };



    private void initData() {}

    private void setupViews() {
        adapter = new HiChatPageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The presenter's onSlideFinished runs only once the slide has finished, so the next load never
        // starts mid-animation.
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //删除逻辑
                if (presenter != null) {
                    presenter.onSlideFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Moves only vertically, from one full height of the view below its place back to its place,
     * over 1000 ms. For example, a list 600 px tall starts 600 px lower.
     */
    private TranslateAnimation createSlideAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.RELATIVE_TO_SELF, 1.0f, // 起始位置（底部）
                Animation.RELATIVE_TO_SELF, 0.0f  // 结束位置（原位）
        );
        animation.setDuration(1000);
        animation.setFillAfter(true); // 动画结束后保持位置
        return animation;
    }

    private void initHeader() {}





    /**
     * setupViews builds a new adapter each time the view is created, so the item count is checked
     * against that new adapter and a request is sent while it holds no items.
     */
    private void requestDataIfEmpty() {
        if (adapter != null && adapter.getItemCount() < 1) {
            presenter.request();
        }
    }


    /**
     * Views are looked up and their listeners set before setupViews runs, because setupViews uses
     * recyclerView and the animation built in onCreateView.
     */
    public void initViews(View convertView) {
        recyclerView = convertView.findViewById(R.id.recycler_view);
        cl_left =  convertView.findViewById(R.id.cl_left);
        cl_center =  convertView.findViewById(R.id.cl_center);
        tv_name =  convertView.findViewById(R.id.tv_name);
        tv_name1 =  convertView.findViewById(R.id.tv_name1);
        iv_hi =  convertView.findViewById(R.id.iv_hi);
        iv_hi.setOnClickListener(clickListener);
        iv_delete =  convertView.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(clickListener);
        initData();
        setupViews();
        initHeader();
    }


    public void onEmptyState() {


    }

    @Override
    public void showContacts(List<HomeContactModel<LormevioHomeModel>> contacts) {
        // A null or empty list returns early and keeps whatever the adapter already shows.
        if (CollectionUtils.isEmpty(contacts)) {
            return;
        }
        if (adapter != null) {
            // The presenter is set as the adapter's listener before the items go in. refresh(-1)
            // then redraws the whole list.
            adapter.setListener(presenter);
            adapter.setItems(contacts);
            refresh(-1);
        }
    }

    @Override
    public void showHomeItem(LormevioHomeModel homeItem) {
        if (homeItem != null) {
            // Nickname and age are joined with no separator, so "Ann" and 25 give "Ann25". Both
            // labels get the same text.
            tv_name.setText(homeItem.getNickName()+homeItem.getAge());
            tv_name1.setText(homeItem.getNickName()+homeItem.getAge());
        }

    }

    @Override
    public void setLoading(boolean loading) {


    }

    @Override
    public void showTab(int position) {
        // A position of 500 or less shows cl_left and hides cl_center; anything higher does the
        // reverse. For example, 500 gives left and 501 gives center.
        if (position <= 500) {
            cl_left.setVisibility(View.VISIBLE);
            cl_center.setVisibility(View.GONE);
        }else {
            cl_left.setVisibility(View.GONE);
            cl_center.setVisibility(View.VISIBLE);
        }
    }




    @Override
    public void chatWith(LormevioHomeModel model) {
        // Only other users are pinned, never the logged-in account itself
        if (!TextUtils.equals(model.getAccountId(), AppFacade.getService(AccountInfo.class).getAccountId())) {
            String contactId = model.getAccountId();
            // The pin request is tagged "topic", and a failure is ignored because onFailure is
            // empty.
            UploadHelper.addUserToTop(getContext(), "topic", contactId, new SimpleResultListener<Object>() {

                @Override
                public void onFailure(String tips) {}

            });
        }

    }


    @Override
    public void refresh(int position) {
        if (adapter != null) {
            // Only -1 redraws everything. Any other value, other negatives included, is passed to
            // notifyItemChanged as a row index.
            if (position == -1) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void showToast(String tips) {


    }

    @Override
    public void playSlideUp() {
        // Nothing happens here beyond the animation; the presenter's onSlideFinished follows from the
        // listener set in setupViews.
        recyclerView.startAnimation(slideUpAnimation);

    }

    public View getRootView() {
        // Returns the first child of the activity's content frame, so it needs the fragment to be
        // attached to an activity.
        return ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_hi_chat_audit_mvvm, container, false);
        // The presenter survives view recreation, while the animation is rebuilt with each view.
        if (presenter == null) {
            presenter = new HomePresenter(this);
        }
        slideUpAnimation = createSlideAnimation();
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released when the fragment itself is destroyed, not its view, because
        // it lives as long as the fragment instance.
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached and the list reference dropped, so the fragment stops holding
        // the destroyed view hierarchy.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        recyclerView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestDataIfEmpty();
    }


}
