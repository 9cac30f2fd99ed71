/*
 * Shows an ordering screen for data top-up offers. It reads the account phone number and status
 * from the first-level list held by BaseApplication. It loads offers from the server only for
 * accounts with WLZS "CTC" and WB "30". The user picks an offer in the grid, enters a six-digit
 * service password and confirms in a dialog before the order is submitted. Control flows setModel
 * → ComeOnBagOrderTask → grid selection → onClick → SerPwdVerifyHandler → dialog1_1 →
 * ComeMicroOrderDiscntTask. These steps share discntId, discntZ, Str_sjh and the clickable state
 * of come_on_btn.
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

public class ComeOnBagOrderActivity extends BaseNewActivity implements View.OnClickListener {
	/**
	 * Result panels: linearlayout1 holds the form, linearlayout2 shows the success text and
	 * linearlayout3 shows the failure text; each result path hides the other two.
	 */
	private LinearLayout come_on_bagorder_linearlayout1,come_on_bagorder_linearlayout2,come_on_bagorder_linearlayout3;
	/**
	 * linear1 holds the offer grid, linear2 is the fallback shown when offers cannot be loaded or
	 * the account does not qualify, and linear3 lists entries with modifyTag "9" as text.
	 */
	private LinearLayout come_on_linear1,come_on_linear2,come_on_linear3;
	private GridView come_on_gridview;
	private EditText come_on_edit;
	private Button come_on_btn;
	private TextView come_on_text_ll,come_on_bagorder_linearlayout2_text,come_on_bagorder_linearlayout3_text;
	/**
	 * Wraps the confirmation message that dialog1_1 passes to Html.fromHtml.
	 */
	private static final String HTML_START = "<html><head><meta charset=utf-8></head><body>";
	private static final String HTML_END = "</body><html>";
	private StringBuilder htmlUser;
	private TextView come_on_text_phonenumber;
	/**
	 * Read once when the activity is created; each loop over it keeps only the values of the last
	 * entry, and an empty list leaves every derived string at "".
	 */
	List<WCDMA3Gand4G> wcdma1 = BaseApplication.getInstance().getWCDMA3Gand4GList();
	private String Str_sjh="";
	/**
	 * Stays empty until a grid tap or the preselection after loading; onClick refuses to proceed
	 * while either discntId or discntZ is empty.
	 */
	private String discntId = "";
	private String discntZ = "";
	/**
	 * Sent as the discount type in both the offer query and the order submission.
	 */
	private String discntType = "O";
	/**
	 * Sent unchanged as the modify tag of every order submission.
	 */
	private String modifyTag = "0";
	private FlowBagOrderAdapter flowBagOrderAdapter;
	/**
	 * list1 holds the selectable offers (modifyTag "5") and backs the grid adapter, so grid
	 * positions index into it; list2 holds modifyTag "9" entries shown only as text.
	 */
	List<FBOdis> list1 = new ArrayList<FBOdis>();
	List<FBOdis> list2 = new ArrayList<FBOdis>();
	
	@Override
	public ComeOnBagOrderActivity setContent() {
		setContentView(R.layout.activity_comeonbagorder);
		return this;
	}

	@Override
	public boolean getIntentValue() {
		// Needs no intent extras, so setup always continues.
		return true;
	}
	
	
	@Override
	public void setupView() {
		come_on_bagorder_linearlayout1 = (LinearLayout) findViewById(R.id.come_on_bagorder_linearlayout1);
		come_on_bagorder_linearlayout2 = (LinearLayout) findViewById(R.id.come_on_bagorder_linearlayout2);
		come_on_bagorder_linearlayout3 = (LinearLayout) findViewById(R.id.come_on_bagorder_linearlayout3);
		come_on_bagorder_linearlayout2_text = (TextView) findViewById(R.id.come_on_bagorder_linearlayout2_text);
		come_on_bagorder_linearlayout3_text = (TextView) findViewById(R.id.come_on_bagorder_linearlayout3_text);
		
		// Every panel starts hidden; setModel or a task result decides which one becomes visible.
		come_on_bagorder_linearlayout2.setVisibility(View.GONE);
		come_on_bagorder_linearlayout3.setVisibility(View.GONE);
		
		come_on_linear1 = (LinearLayout) findViewById(R.id.come_on_linear1);
		come_on_linear2 = (LinearLayout) findViewById(R.id.come_on_linear2);
		come_on_linear3 = (LinearLayout) findViewById(R.id.come_on_linear3);
		come_on_gridview = (GridView) findViewById(R.id.come_on_gridview);
		come_on_edit = (EditText) findViewById(R.id.come_on_edit);
		come_on_btn = (Button) findViewById(R.id.come_on_btn);
		come_on_text_ll = (TextView) findViewById(R.id.come_on_text_ll);
		come_on_text_phonenumber = (TextView) findViewById(R.id.come_on_text_phonenumber);
		come_on_linear2.setVisibility(View.GONE);
		come_on_linear1.setVisibility(View.GONE);
		come_on_linear3.setVisibility(View.GONE);
		come_on_btn.setOnClickListener(this);
	}

	
	@Override
	public void setModel() {
		configuredCommonHead();	
		String wlzs = "";
		String wb = "";
		for(int i = 0 ; i < wcdma1.size() ; i++){
			wcdma1.get(i).getWcdmaName();
		    Str_sjh = wcdma1.get(i).getWcdmaSJH();
			wb = wcdma1.get(i).getWcdmaWB();
			wlzs = wcdma1.get(i).getWcdmaWLZS();
		}
		come_on_text_phonenumber.setText(Str_sjh);
		// Only a "CTC" account with WB "30" queries offers, passing the logged-in user name as the
		// phone number; every other case shows linear2 directly.
		if("CTC".equals(wlzs)){
			if("30".equals(wb)){
				new ComeOnBagOrderTask(context, BaseApplication.mUser.getUserName(), discntType).execute();
			}else{
				come_on_linear1.setVisibility(View.GONE);
				come_on_linear3.setVisibility(View.GONE);
				come_on_linear2.setVisibility(View.VISIBLE);
			}
		}else{
			come_on_linear1.setVisibility(View.GONE);
			come_on_linear3.setVisibility(View.GONE);
			come_on_linear2.setVisibility(View.VISIBLE);
		}
		
		come_on_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Highlights the tapped cell and records that offer as the one to order;
					// position is valid because the adapter was built from list1.
					flowBagOrderAdapter.setDefSelect(position);
					discntId = list1.get(position).getDiscntId();
					discntZ = list1.get(position).getZong();
					LogUtils.d("discntId" + discntId + "int" + position);
			}
		});
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.come_on_btn:
				// Checks run in order: an offer must be chosen, then WLOpenMode and WUserProdState
				// must both be "0" (otherwise the stopped-line dialog appears), then the password
				// must be non-empty and exactly 6 characters, so "12345" only shows a length
				// toast.
				String serPwd = come_on_edit.getText().toString().trim();
			String openMode = "";
			String prodState = "";
			for (int i = 0; i < wcdma1.size(); i++) {
				openMode = wcdma1.get(i).getWcdmaWLOpenMode();
				prodState = wcdma1.get(i).getWcdmaWUserProdState();
			}
			if (!TextUtils.isEmpty(discntZ) && !TextUtils.isEmpty(discntId)) {
				if ("0".equals(openMode) && "0".equals(prodState)){
					if (!TextUtils.isEmpty(serPwd)) {
						if (serPwd.length() == 6) {
							// Disabled so a second verification cannot start while one is pending;
							// each failure path of SerPwdVerifyHandler and each dialog exit
							// enables it again.
							come_on_btn.setClickable(false);
							new SerPwdVerifyHandler(context, serPwd).execute();
						} else {
							T.showShort(context,"您输入的服务密码位数不正确");
						}
					} else {
						T.showShort(context, "服务密码不能为空");
					}
				}else{
					dialog1_2();
				}
			} else {
				T.showShort(context,"您还未选择订购加油包");
			}
			break;

		default:
			break;
		}
		
		
	}
	
	

	private void configuredCommonHead() {
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, "加油包订购", R.color.white, new HeadRelativieLayout.OnHeadBackListener() {
			@Override
			public void onBackListener() {
				finish();
			}
		});
	}

	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen and menu is swallowed; other keys go to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			this.finish();
			return false;
		}else if(keyCode == KeyEvent.KEYCODE_MENU){
			return true;
		}else {
			return super.onKeyDown(keyCode, event);
		}
	}


	
	/**
	 * Queries the available offers; the constructor shows a progress dialog, doTask stores the
	 * parsed entity, and updateUI removes the dialog and fills list1, list2 and the grid.
	 */
	class ComeOnBagOrderTask extends HandlerHelp {
		private FlowBagOrderEntity mEntity;
		private FlowBagOrderModel mModel;
		private String phoneNumber;
		private String discntType;

		public ComeOnBagOrderTask(Context context, String phoneNumber, String discntType) {
			super(context);
			this.phoneNumber = phoneNumber;
			this.discntType = discntType;
			mModel = new FlowBagOrderModel(context);
			AbDialogUtil.showProgressDialog(context, 0, "正在加载数据,请稍等...");
		}

		@Override
		public void updateUI() {
			AbDialogUtil.removeDialog(ComeOnBagOrderActivity.this.context);
			if (mEntity != null) {
				List<Discnts> discnts = mEntity.getDiscnts();
				for (int i = 0; i < discnts.size(); i++) {
					Discnts get = discnts.get(i);
					String modifyTag = get.getModifyTag();
					// Entries are routed by modifyTag alone; a tag other than "5" or "9" is
					// dropped.
					if ("5".equals(modifyTag)) {
						FBOdis fbODis = new FBOdis();
						String discntId = get.getDiscntId();
						String zong = get.getDiscntName();
						get.getDiscntAmout();
						fbODis.setDiscntId(discntId);
						fbODis.setZong(zong);
						list1.add(fbODis);
					}
					if("9".equals(modifyTag)){
						FBOdis fbODis = new FBOdis();
						String discntId = get.getDiscntId();
						String zong = get.getDiscntName();
						get.getDiscntAmout();
						fbODis.setDiscntId(discntId);
						fbODis.setZong(zong);
						list2.add(fbODis);
					}
				}
				
				// Joins list2 names with a newline after each, e.g. names A and B give "A\nB\n";
				// linear3 is shown only when this text is non-empty.
				String s = "";
				for (int i = 0; i < list2.size(); i++) {
					s += list2.get(i).getZong() + "\n";
				}
				if(!isEmpty(s)){
					come_on_linear3.setVisibility(View.VISIBLE);
				}
				
				come_on_linear1.setVisibility(View.VISIBLE);
				come_on_linear2.setVisibility(View.GONE);
				come_on_text_ll.setText(s);
				
				// The adapter receives list1 itself, so the grid positions and the list indexes in
				// the click handler stay aligned.
				flowBagOrderAdapter = new FlowBagOrderAdapter(list1, ComeOnBagOrderActivity.this.context);
				come_on_gridview.setAdapter(flowBagOrderAdapter);
				if (list1.size() > 0) {
					// preselect the first offer
					discntId = list1.get(0).getDiscntId();
					// Setting both values here lets the order button pass its selection check even
					// if the user never taps the grid.
					discntZ = list1.get(0).getZong();
				}
			} else {
				// A null entity means no offers could be read, so the fallback panel replaces the
				// grid.
				come_on_linear1.setVisibility(View.GONE);
				come_on_linear3.setVisibility(View.GONE);
				come_on_linear2.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			mEntity = mModel.RequestQryFlowBagOrder(phoneNumber, discntType);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			// Without a network only the progress dialog is removed, and every panel stays as
			// setupView left it.
			AbDialogUtil.removeDialog(ComeOnBagOrderActivity.this.context);
		}
	}

	/**
	 * Submits the order. respCode "0000" shows the success panel and "9999" shows the failure
	 * panel. Any other code shows linear2. A JSONException shows the failure panel after the
	 * dialog is removed.
	 */
	class ComeMicroOrderDiscntTask extends HandlerHelp {
		/**
		 * Raw JSON text of the submission response; updateUI parses respCode and respDesc from it.
		 */
		private String mEntity;
		private MicroOrderDiscntModel mModel;
		private String phoneNumber;
		private String discntType;
		private String discntId;
		private String modifyTag;

		public ComeMicroOrderDiscntTask(Context context, String phoneNumber, String discntType, String discntId,
				String modifyTag) {
			super(context);
			this.phoneNumber = phoneNumber;
			this.discntType = discntType;
			this.discntId = discntId;
			this.modifyTag = modifyTag;
			mModel = new MicroOrderDiscntModel(context);
			AbDialogUtil.showProgressDialog(context, 0, "正在加载数据,请稍等...");
		}

		@Override
		public void updateUI() {
			AbDialogUtil.removeDialog(ComeOnBagOrderActivity.this.context);
			LogUtils.d("mEntity" + mEntity);
			try {
				// A null response only removes the dialog and leaves all panels unchanged.
				if (mEntity != null) {
					JSONObject js1 = new JSONObject(mEntity);
					String respCode = js1.optString("respCode");
					String respDesc = js1.optString("respDesc");
					if ("0000".equals(respCode)) {
						
						// discntZ is the offer name chosen at confirmation time, so the success
						// text names what was ordered.
						come_on_bagorder_linearlayout2_text.setText("您订购的\"" + discntZ + "\"受理成功！");
						come_on_bagorder_linearlayout2.setVisibility(View.VISIBLE);
						come_on_bagorder_linearlayout3.setVisibility(View.GONE);
						come_on_bagorder_linearlayout1.setVisibility(View.GONE);
					} else if ("9999".equals(respCode)) {
						// Exact match on this server description swaps the generic failure text
						// for a pending-order message; any other "9999" description gets the
						// generic failure text.
						if ("业务限制:存在在途工单!".equals(respDesc)){
							come_on_bagorder_linearlayout3_text.setText("您当前有未完成的业务正在办理中，请稍后再试！");
							come_on_bagorder_linearlayout1.setVisibility(View.GONE);
							come_on_bagorder_linearlayout2.setVisibility(View.GONE);
							come_on_bagorder_linearlayout3.setVisibility(View.VISIBLE);
						}else{
							come_on_bagorder_linearlayout3_text.setText("您订购的\""+discntZ+"\"受理失败，请您稍后再试！");
							come_on_bagorder_linearlayout1.setVisibility(View.GONE);
							come_on_bagorder_linearlayout2.setVisibility(View.GONE);
							come_on_bagorder_linearlayout3.setVisibility(View.VISIBLE);
						}
					} else {
						// Any respCode other than "0000" or "9999" falls back to the same panels
						// as a failed offer load.
						come_on_linear1.setVisibility(View.GONE);
						come_on_linear3.setVisibility(View.GONE);
						come_on_linear2.setVisibility(View.VISIBLE);
					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
				come_on_bagorder_linearlayout3_text.setText("您订购的\""+discntZ+"\"受理失败，请您稍后再试！");
				come_on_bagorder_linearlayout1.setVisibility(View.GONE);
				come_on_bagorder_linearlayout2.setVisibility(View.GONE);
				come_on_bagorder_linearlayout3.setVisibility(View.VISIBLE);
			}

		}

		@Override
		public void doTask(Message msg) throws Exception {
			mEntity = mModel.RequestQryMicroOrderDiscnt(phoneNumber, discntType, discntId, modifyTag);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			AbDialogUtil.removeDialog(ComeOnBagOrderActivity.this.context);
		}
	}

	/**
	 * Verifies the service password with the server; no progress dialog is shown, and the button
	 * stays disabled until updateUI or the no-network path settles it.
	 */
	class SerPwdVerifyHandler extends HandlerHelp {
		private Context mContext;
		private ReStopPhoneModel model;
		private String userPhone;
		private UserPwdYzEntity entity;

		public SerPwdVerifyHandler(Context context, String serPwd) {
			super(context);
			this.mContext = context;
			// The password itself is stored in userPhone and is the only value sent to
			// RequestUserPwdYz.
			this.userPhone = serPwd;
			this.model = new ReStopPhoneModel(context);

		}

		@Override
		public void updateUI() {
			if (entity != null) {
				String respCode = entity.getRespCode();
				String respDesc = entity.getRespDesc();
				// On success the button stays disabled and dialog1_1 takes over; any other code
				// shows the server's respDesc and enables the button again.
				if ("0000".equals(respCode)) {
					dialog1_1();
				} else {
					come_on_btn.setClickable(true);
					T.showShort(mContext, respDesc);
				}
			} else {
				come_on_btn.setClickable(true);
				T.showShort(mContext, "服务密码验证失败，请稍后再试");
			}

		}

		@Override
		public void doTask(Message msg) throws Exception {
			entity = model.RequestUserPwdYz(userPhone);

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			come_on_btn.setClickable(true);
			T.showShort(mContext, "网络连接失败，请稍后再试");

		}

	}
	
	
	/**
	 * Confirmation dialog with only neutral (submit) and negative (cancel) buttons, so the
	 * positive case never fires; every exit, including cancel, enables the button again.
	 */
	private void dialog1_1(){
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case AlertDialog.BUTTON_POSITIVE :
					break;
				case AlertDialog.BUTTON_NEGATIVE :
					come_on_btn.setClickable(true);
					break;	
				case AlertDialog.BUTTON_NEUTRAL :
					come_on_btn.setClickable(true);
					// Submits with Str_sjh from the account list, not the user name used for the
					// offer query.
					new ComeMicroOrderDiscntTask(context,Str_sjh, discntType, discntId, modifyTag).execute();
						break;							
				default:
					break;
				}
			}
		};
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this, 5);
		htmlUser = new StringBuilder();
		builder.setTitle("加油包订购");
		htmlUser.append(HTML_START);
		htmlUser.append("<strong><font color=#E84620>您确定要订购\"" + discntZ);
		htmlUser.append("\"吗？</font></strong>");
		htmlUser.append(HTML_END);
		builder.setMessage(Html.fromHtml(htmlUser.toString()));
		builder.setNeutralButton("确认办理", listener);
		builder.setNegativeButton("取消办理", listener);
		// Without this, dismissing the dialog with back would leave the order button disabled.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				come_on_btn.setClickable(true);
			}
		});
		builder.create().show();	
	}
	
	/**
	 * Informs a user whose line fails the open-mode/product-state check; the button was never
	 * disabled on this path, so enabling it only keeps it usable.
	 */
	private void dialog1_2(){
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case AlertDialog.BUTTON_POSITIVE :
					break;
				case AlertDialog.BUTTON_NEGATIVE :
					come_on_btn.setClickable(true);
					break;	
				case AlertDialog.BUTTON_NEUTRAL :
					come_on_btn.setClickable(true);
						break;							
				default:
					break;
				}
			}
		};
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this, 5);
		builder.setTitle("加油包订购");
		builder.setMessage("尊敬的用户，您好！您的号码已停机，暂不能办理此业务。");
		builder.setNeutralButton("确认", listener);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				come_on_btn.setClickable(true);
			}
		});
		builder.create().show();	
	}
	
}
