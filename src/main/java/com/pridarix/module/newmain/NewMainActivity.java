/*
 * Main screen with bottom-tab navigation: onCreate sets the layout, creates a RegisterPresenter
 * with this activity as its view, then initView connects a NavController using a hide/show
 * fragment navigator to the bottom bar. Tab selection runs through selectItem to navigateToItem,
 * which navigates to the destination whose id equals the menu item id.
 */
package com.pridarix.module.newmain;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.pridarix.lib.common.ui.BarActivity;
import com.pridarix.widget.FragmentNavigatorHideShow;

import contract.RegisterContract;

import app.register.RegisterPresenter;

import app.util2.Logger;
import app.util.ToastUtils2;

// 主页面
public class NewMainActivity extends BarActivity implements RegisterContract.View, View.OnLongClickListener {

    private RegisterPresenter presenter;
    private NavController navController;
    private BottomNavigationView bottomNav;
    private BadgeDrawable messageBadge;

    private boolean navigateToItem(@NonNull MenuItem item) {
        // popUpTo names the current destination non-inclusively, so it stays on the back stack and
        // the chosen tab is pushed above it.
        NavOptions.Builder navOptionsBuilder = new NavOptions.Builder().setPopUpTo(navController.getCurrentDestination().getId(), false);
        NavOptions navOptions = navOptionsBuilder.build();
        navController.navigate(item.getItemId(), null, navOptions);
        return true;
    }

    private void initView() {
        bottomNav = findViewById(R.id.nav_view);
        //菜单加监听
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The custom navigator is added before setGraph so it is available when the graph is
        // inflated.
        FragmentNavigatorHideShow navigatorHideShow = new FragmentNavigatorHideShow(this, navHostFragment.getChildFragmentManager(), R.id.nav_host_fragment);
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        navController.getNavigatorProvider().addNavigator(navigatorHideShow);
        navController.setGraph(R.navigation.mobile_navigation);
        // A null tint list keeps the icons in their own colors.
        bottomNav.setItemIconTintList(null);
        NavigationUI.setupWithNavController(bottomNav, navController);
        // This replaces the listener installed by setupWithNavController, so tab taps go through
        // onBeforeNavigate and navigateToItem instead of NavigationUI's handling.
        bottomNav.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                onBeforeNavigate();
                return selectItem(NewMainActivity.this, item);
            }
        });
        // Returning true from onLongClick consumes long presses on these three tabs.
        bottomNav.findViewById(R.id.partyButton).setOnLongClickListener(this);
        bottomNav.findViewById(R.id.messageButton).setOnLongClickListener(this);
        bottomNav.findViewById(R.id.meButton).setOnLongClickListener(this);

        bottomNav.setOnItemReselectedListener(new NavigationBarView.OnItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                Logger.error("fragment",item.getItemId()+"@@@@");
            }
        });
        //未读消息气泡
        messageBadge = bottomNav.getOrCreateBadge(R.id.messageButton);
        messageBadge.setVisible(false);
    }

    public static boolean selectItem(NewMainActivity activity, MenuItem item) {
        return activity.navigateToItem(item);
    }

    private void setupNoOpListener() {
        View.OnClickListener noOpListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // no operation
            }
        };
    }

    @Override
    public void showToast(String toast) {
        // Null or empty messages are dropped without showing anything.
        if (TextUtils.isEmpty(toast)) {
            return;
        }
        ToastUtils2.showToast(this, toast);
    }

    @Override
    public void setLoadingState(boolean isLoading) {
        if (isLoading) {
            checkAlive();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onBeforeNavigate() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithBar(R.layout.activity_new_main, false);
        // 0 is a fully transparent status bar color.
        getWindow().setStatusBarColor(0);
        presenter = new RegisterPresenter(this, this);
        // initView must follow setContentLayoutWithBar because it looks up nav_view and
        // nav_host_fragment in that layout.
        initView();
        setupNoOpListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }

}
