/*
 * Runs the flow-package ordering screen for the current line, with a query, a password check and
 * an order submission that run in sequence through HandlerHelp subclasses. setModel reads the
 * phone number and line values from the application-wide entry list and queries packages through
 * FlowBagOrderTask only when the network value is "CTC" and the type value is "30". Results with
 * tag "5" fill the selectable grid and results with tag "9" are listed as text. Pressing the
 * button checks the selection, the line state and the password, then runs SerPwdVerifyHandler. On
 * code "0000" it opens a confirmation dialog whose confirm button starts MicroOrderDiscntTask to
 * place the order. The selected package id and name (discntId, discntZ) and the button's clickable
 * flag are the state these steps share.
 */
package com.lanmetec.zt;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.adapter.FlowBagOrderAdapter;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.WCDMA3Gand4G;
import com.lanmetec.zt.entity.flowbagorder.Discnts;
import com.lanmetec.zt.entity.flowbagorder.FBOdis;
import com.lanmetec.zt.entity.flowbagorder.FlowBagOrderEntity;
import com.lanmetec.zt.entity.userpwdyz.UserPwdYzEntity;
import com.lanmetec.zt.model.FlowBagOrderModel;
import com.lanmetec.zt.model.MicroOrderDiscntModel;
import com.lanmetec.zt.model.ReStopPhoneModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.T;
import com.lanmetec.zt.utils.abutil.AbDialogUtil;
import com.lanmetec.zt.view.HeadRelativieLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 流量包订购
 */
public class FlowBagOrderActivity extends BaseNewActivity implements
		View.OnClickListener {
	/**
	 * Wrapped around the confirmation text in dialog1_1 before it is passed to Html.fromHtml.
	 */
	private static final String HTML_START = "<html><head><meta charset=utf-8></head><body>";
	private static final String HTML_END = "</body><html>";
	private LinearLayout flowbag_linearlayout1;
	private LinearLayout flowbag_linearlayout2;
	private LinearLayout flowbag_linearlayout3;
	private TextView flowbag_linearlayout2_text;
	private TextView flowbag_linearlayout3_text;

	private LinearLayout fwbl_flow_linear1;
	private LinearLayout fwbl_flow_linear2;
	private LinearLayout fwbl_flow_linear3;
	private GridView fwbl_flow_gridview;
	private EditText fxbl_flow_edit;
	private Button fwbl_flow_btn;
	private TextView fwbl_flow_text_ll;
	private FlowBagOrderAdapter flowBagOrderAdapter;
	/**
	 * Read once when the activity is constructed; the loops below keep only the last entry's
	 * values.
	 */
	List<WCDMA3Gand4G> wcdmaEntries = BaseApplication.getInstance()
			.getWCDMA3Gand4GList();

	private StringBuilder htmlUser;
	private TextView fwbl_flow_text_phonenumber;

	/**
	 * Phone number shown on screen and sent with the order; it stays "" if the entry list is
	 * empty.
	 */
	private String Str_sjh = "";
	/**
	 * Id and name of the selected package; both stay empty until a package loads or is tapped, and
	 * onClick refuses to proceed while either is empty.
	 */
	private String discntId = "";
	private String discntZ = "";
	/**
	 * Sent unchanged with both the package query and the order.
	 */
	private String discntType = "L";
	private String modifyTag = "0";

	/**
	 * list1 holds tag "5" packages and backs the grid adapter, so grid positions index it
	 * directly; list2 holds tag "9" packages, shown only as text.
	 */
	List<FBOdis> list1 = new ArrayList<FBOdis>();
	List<FBOdis> list2 = new ArrayList<FBOdis>();

	@Override
	public void setupView() {

		flowbag_linearlayout1 = (LinearLayout) findViewById(R.id.flowbag_linearlayout1);
		flowbag_linearlayout2 = (LinearLayout) findViewById(R.id.flowbag_linearlayout2);
		flowbag_linearlayout3 = (LinearLayout) findViewById(R.id.flowbag_linearlayout3);

		flowbag_linearlayout2_text = (TextView) findViewById(R.id.flowbag_linearlayout2_text);
		flowbag_linearlayout3_text = (TextView) findViewById(R.id.flowbag_linearlayout3_text);

		// Result panels stay hidden until MicroOrderDiscntTask reports an outcome.
		flowbag_linearlayout2.setVisibility(View.GONE);
		flowbag_linearlayout3.setVisibility(View.GONE);

		fwbl_flow_linear1 = (LinearLayout) findViewById(R.id.fwbl_flow_linear1);
		fwbl_flow_linear2 = (LinearLayout) findViewById(R.id.fwbl_flow_linear2);
		fwbl_flow_linear3 = (LinearLayout) findViewById(R.id.fwbl_flow_linear3);

		fwbl_flow_gridview = (GridView) findViewById(R.id.fwbl_flow_gridview);
		fxbl_flow_edit = (EditText) findViewById(R.id.fxbl_flow_edit);
		fwbl_flow_btn = (Button) findViewById(R.id.fxbl_flow_btn);
		fwbl_flow_text_ll = (TextView) findViewById(R.id.fwbl_flow_text_ll);
		fwbl_flow_text_phonenumber = (TextView) findViewById(R.id.fwbl_flow_text_phonenumber);

		// All three content panels start hidden; setModel or FlowBagOrderTask decides which one to
		// show.
		fwbl_flow_linear2.setVisibility(View.GONE);
		fwbl_flow_linear1.setVisibility(View.GONE);
		fwbl_flow_linear3.setVisibility(View.GONE);
		fwbl_flow_btn.setOnClickListener(this);

	}

	@Override
	public FlowBagOrderActivity setContent() {
		setContentView(R.layout.activity_flowbagorder);
		return this;
	}

	@Override
	public void setModel() {
		configuredCommonHead();
		String wlzs = "";
		String wb = "";
		// Each pass overwrites the values, so only the last entry counts; with an empty list wlzs
		// stays "" and the else branch shows fwbl_flow_linear2.
		for (int i = 0; i < wcdmaEntries.size(); i++) {
			wcdmaEntries.get(i).getWcdmaName();
			Str_sjh = wcdmaEntries.get(i).getWcdmaSJH();
			wb = wcdmaEntries.get(i).getWcdmaWB();
			wlzs = wcdmaEntries.get(i).getWcdmaWLZS();
		}

		fwbl_flow_text_phonenumber.setText(Str_sjh);
		if ("CTC".equals(wlzs)) {
			if ("30".equals(wb)) {
				// The query sends the logged-in user's name as the phone number, while the order
				// later sends Str_sjh.
				new FlowBagOrderTask(context, BaseApplication.mUser
						.getUserName(), discntType).execute();
			} else {
				fwbl_flow_linear1.setVisibility(View.GONE);
				fwbl_flow_linear3.setVisibility(View.GONE);
				fwbl_flow_linear2.setVisibility(View.VISIBLE);
			}
		} else {
			fwbl_flow_linear1.setVisibility(View.GONE);
			fwbl_flow_linear3.setVisibility(View.GONE);
			fwbl_flow_linear2.setVisibility(View.VISIBLE);
		}

		fwbl_flow_gridview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int arg2, long arg3) {
						// arg2 is the tapped position, valid for list1 because the adapter was
						// built from that same list.
						flowBagOrderAdapter.setDefSelect(arg2);
						discntId = list1.get(arg2).getDiscntId();
						discntZ = list1.get(arg2).getZong();
						LogUtils.d("discntId" + discntId + "int" + arg2);
					}
				});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.fxbl_flow_btn) {
			String pwd = fxbl_flow_edit.getText().toString().trim();
			String wlkztd="";
			String yhzt="";
			// Same last-entry rule as in setModel: both state values come from the final entry.
			for (int i = 0; i < wcdmaEntries.size(); i++) {
				wlkztd = wcdmaEntries.get(i).getWcdmaWLOpenMode();
				yhzt =wcdmaEntries.get(i).getWcdmaWUserProdState();
			}
			if(TextUtils.isEmpty(discntZ) || TextUtils.isEmpty(discntId)){	
				T.showShort(context, "您还未选择订购流量包");
			}else{
				// Both values must be "0"; for example wlkztd "0" with yhzt "1" goes to dialog1_2
				// instead of verifying the password.
				if (("0".equals(wlkztd)) &&("0".equals(yhzt))) {
					if (!TextUtils.isEmpty(pwd)) {
						// The check runs after trimming, so "12345 " counts as five characters and
						// is rejected.
						if (pwd.length() == 6) {
							// Disabled to prevent a second verification while one is running;
							// re-enabled when verification does not succeed or when the
							// confirmation dialog is closed.
							fwbl_flow_btn.setClickable(false);
							new SerPwdVerifyHandler(context, pwd).execute();
						}else{
							T.showShort(context, "您输入的服务密码位数不正确");
						}
					} else {
						T.showShort(context, "服务密码不能为空");
					}
				} else {
					dialog1_2();
				}	
			}
		}
	}

	/**
	 * Verifies the entered service password; doTask performs the request and updateUI applies the
	 * result. The constructor's second argument receives the password from onClick.
	 */
	class SerPwdVerifyHandler extends HandlerHelp {

		private Context mContext;
		private String userPhone;
		private ReStopPhoneModel model;
		private UserPwdYzEntity entity;

		public SerPwdVerifyHandler(Context _context, String _userPhone) {
			super(_context);
			this.mContext = _context;
			this.userPhone = _userPhone;
			model = new ReStopPhoneModel(mContext);
		}

		@Override
		public void updateUI() {

			// A null result re-enables the button without any message.
			if (entity != null) {
				String respCode = entity.getRespCode();
				String respDesc = entity.getRespDesc();

				// On success the button stays disabled; dialog1_1's buttons or cancel listener
				// re-enable it.
				if ("0000".equals(respCode)) {
					dialog1_1();
				} else {
					fwbl_flow_btn.setClickable(true);
					T.showShort(mContext, respDesc);
				}
			} else {
				fwbl_flow_btn.setClickable(true);
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			entity = model.RequestUserPwdYz(userPhone);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			// Without a network no verification happens, so the button is re-enabled to allow a
			// retry.
			fwbl_flow_btn.setClickable(true);
		}
	}

	/**
	 * Sets the title bar; its back action closes the activity.
	 */
	private void configuredCommonHead() {
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg,
				R.drawable.fhjt, "流量包订购", R.color.white,
				new HeadRelativieLayout.OnHeadBackListener() {
					@Override
					public void onBackListener() {
						finish();
					}
				});
	}

	@Override
	public boolean getIntentValue() {
		return true;
	};

	/**
	 * Loads the packages that can be ordered; the constructor shows a progress dialog, which
	 * updateUI and doTaskAsNoNetWork both remove.
	 */
	class FlowBagOrderTask extends HandlerHelp {
		private String phoneNumber;
		private String discntType;
		private FlowBagOrderEntity mEntity;
		private FlowBagOrderModel mModel;

		public FlowBagOrderTask(Context mContext, String phoneNumber,
				String discntType) {
			super(mContext);
			this.phoneNumber = phoneNumber;
			this.discntType = discntType;
			this.mModel = new FlowBagOrderModel(mContext);
			AbDialogUtil.showProgressDialog(mContext, 0, "正在加载数据,请稍等...");
		}

		@Override
		public void updateUI() {
			AbDialogUtil.removeDialog(FlowBagOrderActivity.this.context);
			if (mEntity != null) {
				List<Discnts> discntsList = mEntity.getDiscnts();
				// Only tags "5" and "9" are kept and other tags are dropped. For example, tags 5,
				// 9, 5 give list1 two items and list2 one.
				for (int i = 0; i < discntsList.size(); i++) {
					Discnts discnts = discntsList.get(i);
					String str = discnts.getModifyTag();
					if ("5".equals(str)) {
						FBOdis fBOdis = new FBOdis();
						String discntId = discnts.getDiscntId();
						String discntName = discnts.getDiscntName();
						discnts.getDiscntAmout();
						fBOdis.setDiscntId(discntId);
						fBOdis.setZong(discntName);
						list1.add(fBOdis);
					}
					if ("9".equals(str)) {
						FBOdis fBOdis = new FBOdis();
						String discntId = discnts.getDiscntId();
						String discntName = discnts.getDiscntName();
						discnts.getDiscntAmout();
						fBOdis.setDiscntId(discntId);
						fBOdis.setZong(discntName);
						list2.add(fBOdis);
					}
				}
				String str2 = "";
				// Joins list2 names, one per line; with no tag "9" items str2 stays "" and
				// fwbl_flow_linear3 remains hidden.
				for (int i = 0; i < list2.size(); i++) {
					str2 = str2 + list2.get(i).getZong() + "\n";
				}
				if (!isEmpty(str2)) {
					fwbl_flow_linear3.setVisibility(View.VISIBLE);
				}
				fwbl_flow_linear1.setVisibility(View.VISIBLE);
				fwbl_flow_linear2.setVisibility(View.GONE);
				fwbl_flow_text_ll.setText(str2);

				flowBagOrderAdapter = new FlowBagOrderAdapter(list1, FlowBagOrderActivity.this.context);
				fwbl_flow_gridview.setAdapter(flowBagOrderAdapter);
				// Presets the selection to the first package so that ordering without tapping
				// still has an id; with an empty list1 the selection stays empty and onClick
				// reports that nothing is chosen.
				if (list1.size() > 0) {
					discntId = list1.get(0).getDiscntId();
					discntZ = list1.get(0).getZong();
				}
			} else {
				// A null result means the query failed, so the panel shown for unavailable lines
				// is displayed instead.
				fwbl_flow_linear1.setVisibility(View.GONE);
				fwbl_flow_linear3.setVisibility(View.GONE);
				fwbl_flow_linear2.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void doTask(Message arg0) throws Exception {
			mEntity = mModel.RequestQryFlowBagOrder(phoneNumber, discntType);
		}

		@Override
		public void doTaskAsNoNetWork(Message arg0) throws Exception {
			AbDialogUtil.removeDialog(FlowBagOrderActivity.this.context);
		}
	}

	/**
	 * Submits the order for the selected package; the response is kept as a raw JSON string and
	 * parsed in updateUI.
	 */
	class MicroOrderDiscntTask extends HandlerHelp {
		private String phoneNumber;
		private String discntType;
		private String discntId;
		private String modifyTag;
		private String mEntity;
		private MicroOrderDiscntModel mModel;

		public MicroOrderDiscntTask(Context mContext, String phoneNumber,
				String discntType, String discntId, String modifyTag) {
			super(mContext);
			this.phoneNumber = phoneNumber;
			this.discntType = discntType;
			this.discntId = discntId;
			this.modifyTag = modifyTag;
			this.mModel = new MicroOrderDiscntModel(mContext);
			AbDialogUtil.showProgressDialog(mContext, 0, "正在加载数据,请稍等...");
		}

		@Override
		public void updateUI() {
			AbDialogUtil.removeDialog(FlowBagOrderActivity.this.context);
			LogUtils.d("mEntity" + mEntity);
			try {
				// A null response changes no panel; only the progress dialog is removed.
				if (mEntity != null) {
					JSONObject jsonObject = new JSONObject(mEntity);
					// 应答码 0000：成功
					String respCode = jsonObject.optString("respCode");
					// 应答描述
					String respDesc = jsonObject.optString("respDesc");
					// "0000" shows the success panel. "9999" shows the busy message when the
					// description matches the pending-order text and the failure message
					// otherwise. Any other code shows the unavailable panel.
					if ("0000".equals(respCode)) {
						flowbag_linearlayout2_text.setText("您订购的\"" + discntZ
								+ "\"受理成功！");
						flowbag_linearlayout2.setVisibility(View.VISIBLE);
						flowbag_linearlayout3.setVisibility(View.GONE);
						flowbag_linearlayout1.setVisibility(View.GONE);
					} else if ("9999".equals(respCode)) {
						if ("业务限制:存在在途工单!".equals(respDesc)) {
							flowbag_linearlayout3_text.setText("您当前有未完成的业务正在办理中，请稍后再试！");
							flowbag_linearlayout1.setVisibility(View.GONE);
							flowbag_linearlayout2.setVisibility(View.GONE);
							flowbag_linearlayout3.setVisibility(View.VISIBLE);
						} else {
							flowbag_linearlayout3_text.setText("您订购的\"" + discntZ
									+ "\"受理失败，请您稍后再试！");
							flowbag_linearlayout1.setVisibility(View.GONE);
							flowbag_linearlayout2.setVisibility(View.GONE);
							flowbag_linearlayout3.setVisibility(View.VISIBLE);
						}
					} else {
						fwbl_flow_linear1.setVisibility(View.GONE);
						fwbl_flow_linear3.setVisibility(View.GONE);
						fwbl_flow_linear2.setVisibility(View.VISIBLE);
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void doTask(Message arg0) throws Exception {
			mEntity = mModel.RequestQryMicroOrderDiscnt(phoneNumber, discntType,
					discntId, modifyTag);

		}

		@Override
		public void doTaskAsNoNetWork(Message arg0) throws Exception {
			AbDialogUtil.removeDialog(FlowBagOrderActivity.this.context);
		}
	}

	/**
	 * Asks for confirmation before ordering. The confirm, cancel and back-out paths each restore
	 * the button, and only the confirm path starts MicroOrderDiscntTask with the current Str_sjh,
	 * discntType, discntId and modifyTag.
	 */
	private void dialog1_1() {
		DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_NEUTRAL:
					fwbl_flow_btn.setClickable(true);
					new MicroOrderDiscntTask(context, Str_sjh, discntType,
							discntId, modifyTag).execute();
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					fwbl_flow_btn.setClickable(true);
					break;
				default:
					break;
				}

			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this,
				AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		// Rebuilt on every call so that earlier messages do not accumulate.
		htmlUser = new StringBuilder();
		builder.setTitle("流量包订购");
		htmlUser.append(HTML_START);
		htmlUser.append("<strong><font color=#E84620>" + "您确定要订购" + "\""
				+ discntZ + "\"" + "吗？" + "</font></strong>");
		htmlUser.append(HTML_END);
		builder.setMessage(Html.fromHtml(htmlUser.toString()));
		builder.setNeutralButton("确认办理", dialogListener);
		builder.setNegativeButton("取消办理", dialogListener);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				fwbl_flow_btn.setClickable(true);
			}
		});
		builder.create().show();
	}

	/**
	 * Tells the user the line cannot order while stopped; every way of closing it re-enables the
	 * button.
	 */
	private void dialog1_2() {
		DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_NEUTRAL:
					fwbl_flow_btn.setClickable(true);
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					fwbl_flow_btn.setClickable(true);
					break;
				default:
					break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this,
				AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		builder.setTitle("流量包订购");
		builder.setMessage("尊敬的用户，您好！您的号码已停机，暂不能办理此业务。");
		builder.setNeutralButton("确认", dialogListener);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				fwbl_flow_btn.setClickable(true);
			}
		});
		builder.create().show();
	}

	/**
	 * Back closes the activity and returns false, the menu key is swallowed by returning true, and
	 * all other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// menu key is consumed
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
}
