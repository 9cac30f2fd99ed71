// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk) PermissionXUtil, which no registry
// serves: asks for runtime permissions through the activity and calls requestSuccess() once all
// are granted (at once when they already are). A request that is refused calls nothing.
package com.m7.imkfsdk.permission;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.m7.imkfsdk.permission.callback.OnRequestCallback;

import java.util.ArrayList;
import java.util.List;

public class PermissionXUtil {

    private static final String TAG = "PermissionXUtil";
    private static final int REQUEST_CODE = 0x7d1;

    public static void checkPermission(FragmentActivity activity, OnRequestCallback callback,
                                       String... permissions) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.requestSuccess();
            return;
        }
        // A fragment without a view receives the answer, so the host activity needs no code.
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    public static class RequestFragment extends Fragment {

        OnRequestCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (granted && callback != null) {
                callback.requestSuccess();
            }
        }
    }
}
