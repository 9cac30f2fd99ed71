/*
 * Wires up a login screen. controlLogin looks up six views in the given Activity by resource id
 * and passes them to a LoginMethod implementation, which supplies all of the behavior. The
 * callbacks run in a fixed order, with remember-password first and the login action last.
 */
package com.lanmetec.zt.iactity;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class SettingLogin {

    public static void controlLogin(Activity context, int userName, int userPwd, int remember, int forgetPwd, int randomPwd, int btnLogin, LoginMethod method) {

        // Each cast throws ClassCastException if an id names a view of another type. An id with no
        // matching view yields null, and that null is passed on unchanged.
        EditText etUserName = (EditText) context.findViewById(userName);
        EditText etUserPwd = (EditText) context.findViewById(userPwd);
        CheckBox cbRemem = (CheckBox) context.findViewById(remember);
        TextView tvForget = (TextView) context.findViewById(forgetPwd);
        TextView tvRandom = (TextView) context.findViewById(randomPwd);
        Button btnLog = (Button) context.findViewById(btnLogin);

        //控制记住密码
        method.dealRememberPwd(cbRemem);

        //控制登录账号
        method.dealUserName(etUserName, cbRemem);

        //控制登录密码
        method.dealUserPwd(etUserPwd, cbRemem);

        //控制忘记密码
        method.dealForgetPwd(tvForget);

        //控制随机码
        method.dealRandomPwd(tvRandom);

        //登录事件
        method.dealLogin(btnLog,etUserName,etUserPwd);
    }

    public interface LoginMethod {
        //控制记住密码
        void dealRememberPwd(CheckBox cbRemember);

        //控制登录账号
        void dealUserName(EditText etUserName, CheckBox cbRemem);

        //控制登录密码
        void dealUserPwd(EditText etUserPwd, CheckBox cbRemem);

        //控制忘记密码
        void dealForgetPwd(TextView tvForgetPwd);

        //控制随机码
        void dealRandomPwd(TextView tvRandomPwd);

        //登录事件
        void dealLogin(Button btnLogin,EditText etUserName,EditText etUserPwd);
    }
}
