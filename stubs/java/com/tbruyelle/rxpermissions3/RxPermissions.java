// Stand-in for RxPermissions 3 (not served by any registry): asks Android through a headless fragment and emits the grant result.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.SingleSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Emits true once, when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(p -> p.granted);
    }

    /** Emits one Permission for the whole set: granted only when every permission is granted. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.defer(() -> {
            FragmentActivity host = activity != null ? activity : fragment.requireActivity();
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(host, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            String name = String.join(", ", permissions);
            if (missing.isEmpty()) {
                return Observable.just(new Permission(name, true));
            }
            return requester().ask(missing.toArray(new String[0]))
                    .map(granted -> new Permission(name, granted)).toObservable();
        });
    }

    private RequestFragment requester() {
        FragmentManager fm = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RequestFragment f = (RequestFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RequestFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    /** Headless fragment that carries the request to Android and receives its answer. */
    public static class RequestFragment extends Fragment {
        private static final int CODE = 42;
        private SingleSubject<Boolean> pending;

        SingleSubject<Boolean> ask(String[] permissions) {
            // A new ask while an earlier one is unanswered settles the earlier one as denied in
            // this stub, whereas RxPermissions keeps one subject per permission, so an overlapping
            // request for the same permission shares the first request's answer.
            if (pending != null) pending.onSuccess(false);
            pending = SingleSubject.create();
            SingleSubject<Boolean> result = pending;
            requestPermissions(permissions, CODE);
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != CODE || pending == null) return;
            boolean all = grantResults.length > 0;
            for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
            SingleSubject<Boolean> result = pending;
            pending = null;
            result.onSuccess(all);
        }
    }
}
