package com.pridarix.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

/**
 * Fragment navigator for the bottom tabs: instead of replacing the shown fragment (and losing its state), it hides it
 * and shows the destination's fragment, creating it on the first visit. Registered under the name "fragment", it
 * takes the place of the default fragment navigator for the graph's fragment destinations.
 */
@Navigator.Name("fragment")
public class FragmentNavigatorHideShow extends FragmentNavigator {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentNavigatorHideShow(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        super(context, manager, containerId);
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
    }

    @Nullable
    @Override
    public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args,
                                   @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
        if (fragmentManager.isStateSaved()) return null;
        String tag = String.valueOf(destination.getId());
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment current = fragmentManager.getPrimaryNavigationFragment();
        if (current != null) ft.hide(current);
        Fragment target = fragmentManager.findFragmentByTag(tag);
        if (target == null) {
            String className = destination.getClassName();
            if (className.charAt(0) == '.') className = context.getPackageName() + className;
            target = fragmentManager.getFragmentFactory().instantiate(context.getClassLoader(), className);
            target.setArguments(args);
            ft.add(containerId, target, tag);
        } else {
            ft.show(target);
        }
        ft.setPrimaryNavigationFragment(target);
        ft.setReorderingAllowed(true);
        ft.commit();
        return destination;
    }
}
