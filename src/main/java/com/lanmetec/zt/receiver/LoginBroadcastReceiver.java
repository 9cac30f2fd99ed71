/*
 * Handles the login-status broadcast by clearing the saved login flag and opening MainActivity.
 */
package com.lanmetec.zt.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanmetec.zt.MainActivity;
import com.lanmetec.zt.utils.SPUtils;

public class LoginBroadcastReceiver extends BroadcastReceiver
{

    private static final String ACTIONISLOGIN = "com.lanmetec.Intent.ACTION_ISLOGIN";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Putting the constant first keeps a null action from throwing, and any other action is
        // ignored.
        if (ACTIONISLOGIN.equals(intent.getAction()))
        {
            Intent mIntent = new Intent(context, MainActivity.class);
            // A receiver's Context is not an Activity, so starting one from here needs a new task.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SPUtils.remove(context, "loginStatus");
            context.startActivity(mIntent);
        }
    }

}
