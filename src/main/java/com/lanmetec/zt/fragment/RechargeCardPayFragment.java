/*
 * Collects prepaid card recharge input, validates it and submits it. Choosing a radio button runs
 * chooseCardType, which sets the card type code, the required serial and password lengths and the
 * amounts shown in the spinner. The spinner listener stores the chosen amount. The submit button
 * checks the serial, the password and an 11-digit phone number. When online, it starts a
 * background lookup of the phone number, whose reply through handler_login fills the province and
 * region slots, and at the same time runs a number check whose success opens a confirmation
 * dialog. Confirming runs CardPayHandler, which converts the amount, sends all seven payParams and
 * shows the result.
 */
package com.lanmetec.zt.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.R;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.model.CardPayModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.NetUtil;
import com.lanmetec.zt.utils.LanmeTecUtils;
import com.lanmetec.zt.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**点卡充值*/
public class RechargeCardPayFragment extends BaseNewFragment {

	private RadioGroup rechargeableRg;
	private Spinner spinner;
	private Button rechargeable_btn;
	/**
	 * Amount lists for each card type; chooseCardType picks one, and the selected entry, such as
	 * "50 元", becomes payParams[0] with its unit text still attached until doTask strips it.
	 */
	private String[] spinnerdataltdfxtx = { "100 元" };
	private String[] spinnerdataltd = { "50 元", "20 元", "30 元", "100 元",
			"200 元", "300 元" };
	private String[] spinnerdatatelecom = { "50 元", "10 元", "20 元", "30 元",
			"100 元", "200 元" };
	private String[] spinnerdatamobile = { "50 元", "10 元", "20 元", "30 元",
			"100 元", "200 元", "300 元" };
	private ArrayAdapter<String> adapter;
	/** 充值号码、卡密码和卡序列号 */
	private EditText rechargeNumb, password_card, serial_number_card;
	/** 序列号长度 密码长度 */
	private int serialLength, passwordLength;
	/** 0 面值, 1 卡序列号, 2 卡密码, 3 卡类型, 4 充值号码, 5 省份编码, 6 地区编码 */
	private String[] payParams = new String[7];
	private String provinceCode, regionCode;

	@Override
	public View setContentView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recharge_card, container, false);
		return view;
	}

	@Override
	public void setupView() {
		// The phone number field is looked up through getViewByFragment with tag RECHARGE rather
		// than in this fragment's own layout; RechargeFragment inflates a view with the same id
		// and can fill it from contacts.
		rechargeNumb = (EditText) getViewByFragment("RECHARGE",R.id.rechargeNumb);
		rechargeableRg = (RadioGroup) getViewById(R.id.rechargeable_rg);
		serial_number_card = (EditText) getViewById(R.id.serial_number_card);
		password_card = (EditText) getViewById(R.id.password_card);
		spinner = (Spinner) getViewById(R.id.spinner1);
		rechargeable_btn = (Button) getViewById(R.id.rechargeable_btn);
		// Passing -1 falls into the default branch, so before any radio button is checked the form
		// uses the fxtx settings: one "100 元" option, a 15-character serial and a 19-character
		// password.
		chooseCardType(-1);
	}

	@Override
	public void setModel(Bundle savedInstanceState) {

		rechargeableRg
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					public void onCheckedChanged(RadioGroup group, int checkedId) {
						chooseCardType(checkedId);
					}
				});
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				// This is the only place payParams[0] is set; setting a new adapter in setCardType
				// normally reselects position 0, so it holds the first amount of the list until
				// the user picks another.
				payParams[0] = (String) parent.getItemAtPosition(position);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		rechargeable_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Checks run in the order serial, password, phone number and stop at the first
				// failure; a wrong-length serial or password clears that field, while a
				// wrong-length phone number is left as typed. Example: with telecom chosen,
				// serialLength is 19, so an 18-character serial is rejected.
				String serialNumberCard = ActivityUtil.replaceBlank(serial_number_card.getText().toString().trim());
				if (serialNumberCard == null || "".equals(serialNumberCard)) {
					T.showShort(context, "你输入的序列号不能为空，请输入");
					return;
				}else if(serialNumberCard.length()!=serialLength){
					T.showShort(context,"你输入的序列号位数不正确，请重新输入");
					serial_number_card.getText().clear();
					return;
				}else{
					payParams[1] = serialNumberCard;
				}
				String password = ActivityUtil.replaceBlank(password_card.getText().toString().trim());
				if (password == null || "".equals(password)) {
					T.showShort(context, "你输入的密码不能为空，请输入");
					return;
				}else if(password.length()!=passwordLength){
					T.showShort(context,"你输入的密码位数不正确，请重新输入");
					password_card.getText().clear();
					return;
				}else{
					payParams[2] = password;
				}
				payParams[4] = rechargeNumb.getText().toString().trim();
				if(TextUtils.isEmpty(payParams[4])){
					T.showShort(context, "请输入手机号码");
					return;
				}else if(payParams[4].length()!=11){
					T.showShort(context, "请输入11位手机号码");
					return;
				}
				// When offline nothing happens and no message is shown. payParams[5] and [6] are
				// only set by handler_login on a 0000 reply, so they are still null if that reply
				// has not arrived when CardPayHandler reads them.
				if (NetUtil.isConnnected(context)) {
					new Thread(loginRunnable).start();
					LanmeTecUtils.isLanmeTecNumber(context,payParams[4],new LanmeTecUtils.IsLanmeTecNumberCallBack() {
						@Override
						public void isLanmeTecNumber(boolean falg,boolean isLanmeTec, String introduction) {
							// Only the first flag decides here; isLanmeTec is not consulted. When
							// the flag is false, the returned introduction text is shown instead
							// of the confirmation.
							if(!falg){
								T.showShort(context,introduction);
							}else{
								// 弹出充值确认框
								alertRechargeMsg();
							}
						}
					});
				}
			}
		});
	}

	private void alertRechargeMsg() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提醒");
		// The amount shown is payParams[0] as stored, e.g. "50 元" on a first submit, or "50" if an
		// earlier doTask already stripped the unit.
		builder.setMessage("您本次充值号码为" + payParams[4]+"；充值金额为"+payParams[0]+"，充值成功后将在24小时内到账，请知晓。");
		builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				new CardPayHandler(context).execute();
			}
		});
		builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	private void chooseCardType(int checkedId) {
		// Clearing both fields on every type change keeps an entry typed under one length rule
		// from being submitted under another.
		serial_number_card.getText().clear();
		password_card.getText().clear();
		switch (checkedId) {
		case R.id.ltd:
			// Arguments are the amount list, the serial length, the password length and the card
			// type code for payParams[3].
			setCardType(spinnerdataltd, 15, 19, "ZGLT");
			break;
		case R.id.fxtx:
			setCardType(spinnerdataltdfxtx, 15, 19, "FXTX");
			break;
		case R.id.telecom:
			setCardType(spinnerdatatelecom, 19, 18, "ZGDX");
			break;
		case R.id.mobile:
			setCardType(spinnerdatamobile, 17, 18, "ZGYD");
			break;
		default:
			setCardType(spinnerdataltdfxtx, 15, 19, "FXTX");
			break;
		}
	}

	/**
	 * Stores the lengths that the submit check compares against, hands them to setLengthOfEditText
	 * for each input, records the type code and rebuilds the spinner adapter from the given list.
	 */
	private void setCardType(String arry[], int i1, int i2, String string2) {
		serialLength = i1;
		passwordLength = i2;
		setLengthOfEditText(serial_number_card, serialLength);
		setLengthOfEditText(password_card, passwordLength);
		payParams[3] = string2;
		adapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_style, arry);
		adapter.setDropDownViewResource(R.layout.spinner_style);
		spinner.setAdapter(adapter);
	}

	/**
	 * doTask stores the model's response code in respCode and updateUI reads it, so updateUI
	 * depends on doTask having run first.
	 */
	class CardPayHandler extends HandlerHelp {
		private CardPayModel model;
		private String respCode;

		public CardPayHandler(Context context) {
			super(context);
			model = new CardPayModel(context);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}

		@Override
		public void doTask(Message msg) throws Exception {
			int cardAmount;
			// Strips the unit and converts yuan to the integer amount sent to the model: "50 元"
			// becomes "50" and then 5000. The stripped value is written back to payParams[0], so a
			// later submit without a new spinner selection skips the strip.
			if(payParams[0].endsWith("元")){
				payParams[0] = payParams[0].replace("元", "").trim();
			}
			cardAmount = Integer.parseInt(payParams[0])*100;
			// The password is masked as *** in the log; the other fields are logged as they are.
			LogUtils.d("--->serialNumber:"
					+ payParams[4] + "--->cardAmount:"
					+ cardAmount + "--->cardPassword:"
					+ "***" + "--->cardType:"
					+ payParams[3] + "--->cardNum:"
					+ payParams[1]+"--->provinceCode:"+payParams[5]+"--->regionCode:"+payParams[6]);
			// Argument order passed to the model: phone number, amount, password, card type,
			// serial, province, region.
			respCode = model.RequestRespCode(payParams[4], String.valueOf(cardAmount),
					payParams[2], payParams[3],
					payParams[1], payParams[5], payParams[6]);

		}

		@Override
		public void updateUI() {
			// Only 0000 counts as success and clears the card fields; any other code, including a
			// null respCode, shows the failure text and leaves the entries for correction.
			if ("0000".equals(respCode)) {
				showRechargeableResult("充值卡充值信息已提交,实际充值到账金额以接收短信为准。");
				serial_number_card.getText().clear();
				password_card.getText().clear();
			} else {
				showRechargeableResult("充值卡充值信息填写有误,提交失败,请检查后重新提交。");
			}
		}
	}

	private void showRechargeableResult(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提醒");
		builder.setMessage(msg);
		builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Posts the phone number in payParams[4] to a serial-number check service on its own thread
	 * and passes the reply string to handler_login. A NullPointerException during the call, or
	 * from a null response, is replaced by the marker string NullPointerException, which
	 * handler_login skips.
	 */
	Runnable loginRunnable = new Runnable() {
		@Override
		public void run() {
			String jsonStr;
			List<NameValuePair> postData = new ArrayList<NameValuePair>();
			postData.add(new BasicNameValuePair("serialNumber",payParams[4]));
			try {
				jsonStr = NetUtil.getResponseForPost(
						"http://m.carrier.example/zt/select/checkSerialNumberExists", postData).toString();
			} catch (NullPointerException e) {
				e.printStackTrace();
				jsonStr="NullPointerException";
			}
			Message msg = handler_login.obtainMessage();
			Bundle data = new Bundle();
			data.putString("jsonStr", jsonStr);
			msg.setData(data);
			msg.sendToTarget();
		}
	};

	/**
	 * Created on the thread that constructs the fragment, so handleMessage runs there and can show
	 * toasts. On respCode 0000 it sets the province and region slots to empty strings; otherwise
	 * it shows respDesc and returns before logging. A malformed reply only prints the JSON error
	 * and is then logged.
	 */
	private Handler handler_login = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String jsonStr = msg.getData().getString("jsonStr");
			if(!"NullPointerException".equals(jsonStr)){
				try {
					JSONObject jsonObject = new JSONObject(jsonStr);
					jsonObject.optJSONObject("result");
					String respCode = jsonObject.optString("respCode");
					String respDesc = jsonObject.optString("respDesc");
					if("0000".equals(respCode)){
						payParams[5] = "";
						payParams[6] = "";
					}else{
						T.showShort(context, respDesc);
						return;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				LogUtils.d("======="+ jsonStr + "=======");
			}
		};
	};
}
