/*
 * Collects an application form (name, unit, job, phone, email), checks it on the device and
 * submits it through SaveGlofModel on a HandlerHelp task. The submit button's listener rejects the
 * first empty field, then a bad phone or email format, each with a short toast. If all checks pass
 * it starts SaveGlofHandler. Its doTask reads the fields again and stores the response entity. Its
 * updateUI shows the server message and, for state "0000", finishes the host activity half a
 * second later.
 */
package com.lanmetec.zt.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.saveglof.SaveGlofEntity;
import com.lanmetec.zt.model.SaveGlofModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.T;

import java.util.HashMap;
import java.util.Map;

public class QiuXueHuiSQFragment extends BaseNewFragment {

	private EditText sqName;
	private EditText sqUnit;
	private EditText sqJob;
	private EditText sqTelType;
	private EditText sqEmail;
	private Button sqSubmitInfo;
	/**
	 * Keyed 0 to 4 in field order (name, unit, job, phone, email); only dealInfo writes to it.
	 */
	private Map<Integer, String> params;
	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
		View content = inflater.inflate(R.layout.fragment_quixuehuisq, null);
		return content;
	}
	
	@Override
	public void setupView() {
		sqName = getViewById(R.id.sq_name);
		sqUnit = getViewById(R.id.sq_unit);
		sqJob = getViewById(R.id.sq_job);
		sqTelType = getViewById(R.id.sq_tel_type);
		sqEmail = getViewById(R.id.sq_email);
		sqSubmitInfo = getViewById(R.id.sq_submit_info);
		
		sqSubmitInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = sqName.getText().toString().trim();
				String unit = sqUnit.getText().toString().trim();
				String job = sqJob.getText().toString().trim();
				String telType = sqTelType.getText().toString().trim();
				String email = sqEmail.getText().toString().trim();
				// Checks run in a fixed order and each returns early, so only the first failing
				// field is reported.
				if("".equals(name)){
					T.showShort(context, "用户姓名不能为空");
					return;
				}
				if("".equals(unit)){
					T.showShort(context, "单位名称不能为空");
					return;
				}
				if("".equals(job)){
					T.showShort(context, "职位不能为空");
					return;
				}
				if("".equals(telType)){
					T.showShort(context, "手机号码不能为空");
					return;
				}
				if("".equals(email)){
					T.showShort(context, "Email不能为空");
					return;
				}
				// Format checks run only after all five fields are non-empty, so a blank phone
				// gets the empty message rather than the format one.
				if(!ActivityUtil.isTel(telType)){
					T.showShort(context, "手机号码格式不正确");
					return;
				}
				if(!ActivityUtil.isaEmail(email)){
					T.showShort(context, "邮箱格式不正确");
					return;
				}
				
				LogUtils.d("======" + name + "," + unit + "," + job
						+ "," + telType + "," + email + "=====");
				// Each click starts a new task; the values checked here are not passed on, because
				// doTask reads the EditTexts itself.
				new SaveGlofHandler(context).execute();
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();

	}
	
	@Override
	public void setModel(Bundle savedInstanceState) {
		 // Created here, so dealInfo must not run before setModel or params is still null.
		 params = new HashMap<Integer, String>();
	}
	
	/**
	 * Makes the button clickable only when all five trimmed fields are non-empty, and only then
	 * copies them into params; if any is empty, params keeps its previous values.
	 */
	private void dealInfo() {
		String name = sqName.getText().toString().trim();
		String unit = sqUnit.getText().toString().trim();
		String job = sqJob.getText().toString().trim();
		String telType = sqTelType.getText().toString().trim();
		String email = sqEmail.getText().toString().trim();
		if("".equals(name) || "".equals(unit)
				|| "".equals(job) || "".equals(telType)
				|| "".equals(email)){
			sqSubmitInfo.setClickable(false);
		}else{
			params.put(0, name);
			params.put(1, unit);
			params.put(2, job);
			params.put(3, telType);
			params.put(4, email);
			sqSubmitInfo.setClickable(true);
		}
	}
	
	/**
	 * Submits the application form and closes the page on success.
	 */
	class SaveGlofHandler extends HandlerHelp{
			private SaveGlofModel model;
			private SaveGlofEntity entity;
			public SaveGlofHandler(Context context) {
				super(context);
				model = new SaveGlofModel(context);
			}
			@Override
			public void updateUI() {
				// entity is set in doTask, so this relies on doTask having completed first.
				String message = entity.getMessage();
				String code = entity.getState();
				// A null or empty state shows no toast at all.
				if(code != null && !"".equals(code)){
					if(code.equals("0000")){
						T.showShort(QiuXueHuiSQFragment.this.context, message);
						Handler handler = new Handler();
						// The 500 ms delay lets the success toast appear before the page closes;
						// the null check covers the fragment being detached in the meantime.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (getActivity() != null) {
									getActivity().finish();
								}
							}
						}, 500);
						return;
					}else {
						T.showShort(QiuXueHuiSQFragment.this.context, message);
					}
				}
			}
			@Override
			public void doTask(Message msg) throws Exception {
				String name = sqName.getText().toString().trim();
				String unit = sqUnit.getText().toString().trim();
				String job = sqJob.getText().toString().trim();
				String telType = sqTelType.getText().toString().trim();
				String email = sqEmail.getText().toString().trim();
				// Arguments go in the same order as the form: name, unit, job, phone, email.
				entity = model.RequestSaveGlof(name, unit, job,
						telType, email);
			}

			@Override
			public void doTaskAsNoNetWork(Message msg) throws Exception {
				
			}	
	}
}
