/*
 * Shows a customer-service screen with two radio buttons: one opens a confirm dialog that phones a
 * service number, the other opens CJWTActivity. setupView makes this fragment the click listener
 * of both buttons, and onClick routes by view id. In the dialog the neutral button, labelled as
 * confirm, places the call through PermissionHelper, while the negative button only closes the
 * dialog.
 */
package com.lanmetec.zt.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import com.lanmetec.zt.CJWTActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.utils.PermissionHelper;

public class FXKFFragment extends BaseNewFragment implements View.OnClickListener {
    private RadioButton fxfw_kf,fxkf_cjwt;
    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fxkf, null);
    }

    @Override
    public void setupView() {
        fxfw_kf= (RadioButton) getViewById(R.id.fxfw_kf);
        fxkf_cjwt= (RadioButton) getViewById(R.id.fxkf_cjwt);
        fxfw_kf.setOnClickListener(this);
        fxkf_cjwt.setOnClickListener(this);

    }

    @Override
    public void setModel(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // Both radio buttons share this listener, so the view id picks the action; any other id
        // does nothing.
        switch (v.getId()){
            case R.id.fxfw_kf:
                dialog1_1();
                break;
            case R.id.fxkf_cjwt:
                Intent intent=new Intent(getActivity(), CJWTActivity.class);
                startActivity(intent);
                break;

        }

    }
    /**
     * Builds a fresh dialog on each tap; one listener serves both of its buttons and tells them
     * apart by the which code.
     */
    private void dialog1_1() {

        DialogInterface.OnClickListener dialogOnclicListener=new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch(which){

                    // Cancel needs no work because an AlertDialog closes itself after any of its
                    // buttons is pressed.
                    case AlertDialog.BUTTON_NEGATIVE:

                        break;

                    case AlertDialog.BUTTON_NEUTRAL:   //拨打电话的意图实现

                        // ACTION_CALL dials at once without showing the dialer and needs the
                        // CALL_PHONE permission, asked for here if it is not granted. Keep this
                        // number the same as the one in the dialog message.
                        PermissionHelper.runOnPermissionGranted(getActivity(), () -> {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+"5550100"));
                            startActivity(intent);
                        }, () -> Toast.makeText(getActivity(), "请务必开启权限,才能拨打电话", Toast.LENGTH_SHORT).show(),
                                Manifest.permission.CALL_PHONE);

                        break;

                    default:

                        break;
                }

            }

        };



        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("呼叫客服");

        builder.setMessage("呼叫客服 5550100");

        builder.setNegativeButton("取消", dialogOnclicListener);

        // The confirm action sits on the neutral button, so the listener above must handle
        // BUTTON_NEUTRAL rather than BUTTON_POSITIVE for the call to happen.
        builder.setNeutralButton("确定", dialogOnclicListener);



        AlertDialog dialog = builder.create();

        dialog.show();

    }
}
