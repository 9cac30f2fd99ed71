/*
 * Lets the user cancel an add-on data package on their line. setModel reads the phone number,
 * network kind and a status value from the application's WCDMA3Gand4G list. Only when the kind is
 * "CTC" and that value is "30" does FlowBagOrderTask fetch the subscribed discounts, putting
 * modifyTag "5" names into a text view and modifyTag "9" entries into a selectable grid. The
 * button checks that a package is selected, then either verifies a six-digit service password
 * through SerPwdVerifyHandler or shows the suspended-line dialog. A verified password opens a
 * confirmation dialog whose confirm button runs MicroOrderDiscntTask with the selected discntId,
 * and the result picks which panel is shown.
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

public class TrafficPackageUnsubscribeActivity extends BaseNewActivity implements View.OnClickListener {

	/**
	 * The four trafficpackage_linearlayout panels are result areas; the updateUI methods show one
	 * of them and hide the others.
	 */
	private LinearLayout trafficpackage_linearlayout1,trafficpackage_linearlayout2;
	private LinearLayout trafficpackage_linearlayout3,trafficpackage_linearlayout4;
	private TextView trafficpackage_linearlayout2_text;
	private TextView trafficpackage_linearlayout3_text;
	/**
	 * linear1 is shown together with the list2 grid, and linear3 only when the list1 text is
	 * non-empty; linear2 is the fallback panel shown when the line does not qualify or a result
	 * cannot be used.
	 */
	private LinearLayout traffic_package_linear1,traffic_package_linear2,traffic_package_linear3;
	private GridView traffic_package_gridview;
	private EditText traffic_package_edit;
	private Button traffic_package_btn;
    private TextView traffic_package_text_ll,traffic_package_text_phonenumber;
	private FlowBagOrderAdapter flowBagOrderAdapter;
	
	/**
	 * Rebuilt from scratch on each dialog1_1 call, so no text carries over between dialogs.
	 */
	private StringBuilder htmlUser;
	private static final String HTML_START = "<html><head><meta charset=utf-8></head><body>";
	private static final String HTML_END = "</body><html>";
	
	/**
	 * Taken from BaseApplication once, when the activity object is constructed; both loops over it
	 * keep only the values of its last entry.
	 */
	List<WCDMA3Gand4G> wcdma1 = BaseApplication.getInstance().getWCDMA3Gand4GList();
	private String Str_sjh="";//号码
	/**
	 * The selected package's id and name; while either is empty, onClick treats nothing as
	 * selected.
	 */
	private String discntId = "";
	private String discntZ = "";
	/**
	 * discntType "L" is sent with both the query and the cancel request; modifyTag "1" is sent
	 * only with the cancel request.
	 */
	private String discntType = "L";
	private String modifyTag = "1";
	/**
	 * list1 holds modifyTag "5" entries and list2 holds modifyTag "9" entries; grid positions
	 * index into list2.
	 */
	List<FBOdis> list1 = new ArrayList<FBOdis>();
	List<FBOdis> list2 = new ArrayList<FBOdis>();
	
	@Override
	public TrafficPackageUnsubscribeActivity setContent() {
		setContentView(R.layout.activity_trafficpackageunsubscribe);
		return this;
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void setupView() {
		
		//为空白
		trafficpackage_linearlayout1 = (LinearLayout) findViewById(R.id.trafficpackage_linearlayout1);
		//退订成功
		trafficpackage_linearlayout2 = (LinearLayout) findViewById(R.id.trafficpackage_linearlayout2);
		//退订失败
		trafficpackage_linearlayout3 = (LinearLayout) findViewById(R.id.trafficpackage_linearlayout3);
		//本月无流量包
		trafficpackage_linearlayout4 = (LinearLayout) findViewById(R.id.trafficpackage_linearlayout4);
		
		trafficpackage_linearlayout2_text = (TextView) findViewById(R.id.trafficpackage_linearlayout2_text);
		trafficpackage_linearlayout3_text = (TextView) findViewById(R.id.trafficpackage_linearlayout3_text);
		
		// Result panels stay hidden until a request finishes.
		trafficpackage_linearlayout2.setVisibility(View.GONE);
		trafficpackage_linearlayout3.setVisibility(View.GONE);
		trafficpackage_linearlayout4.setVisibility(View.GONE);
		
		traffic_package_linear1 = (LinearLayout) findViewById(R.id.traffic_package_linear1);
		traffic_package_linear2 = (LinearLayout) findViewById(R.id.traffic_package_linear2);
		traffic_package_linear3 = (LinearLayout) findViewById(R.id.traffic_package_linear3);
		
		traffic_package_gridview = (GridView) findViewById(R.id.traffic_package_gridview);
		
		traffic_package_edit = (EditText) findViewById(R.id.traffic_package_edit);
		traffic_package_btn = (Button) findViewById(R.id.traffic_package_btn);
		traffic_package_text_ll = (TextView) findViewById(R.id.traffic_package_text_ll);
		traffic_package_text_phonenumber = (TextView) findViewById(R.id.traffic_package_text_phonenumber);
		
		// All three content sections start hidden; setModel or FlowBagOrderTask decides which one
		// to show.
		traffic_package_linear2.setVisibility(View.GONE);
		traffic_package_linear1.setVisibility(View.GONE);
		traffic_package_linear3.setVisibility(View.GONE);
		traffic_package_btn.setOnClickListener(this);
		
	}

	@Override
	public void setModel() {
		configuredCommonHead();
		String wlzs = "";//网路种类
		String wb = "";
		// Each pass overwrites the locals, so the last entry wins; with an empty list they stay
		// "", which falls to the fallback branch below.
		for (int i = 0; i < wcdma1.size(); i++) {
			String name = wcdma1.get(i).getWcdmaName();
			Str_sjh = wcdma1.get(i).getWcdmaSJH();
			wb = wcdma1.get(i).getWcdmaWB();
			wlzs = wcdma1.get(i).getWcdmaWLZS();
		}
		
		traffic_package_text_phonenumber.setText(Str_sjh);
		
		// For example, wlzs "CTC" with wb "20" shows linear2 without any network call; only "CTC"
		// with "30" starts the query.
		if ("CTC".equals(wlzs)) {
			if ("30".equals(wb)) {
				// The logged-in user's name is passed as the phone number for the package query.
				new FlowBagOrderTask(context,BaseApplication.mUser.getUserName(),discntType).execute();	  
			}else{
				traffic_package_linear1.setVisibility(View.GONE);
				traffic_package_linear3.setVisibility(View.GONE);
				trafficpackage_linearlayout4.setVisibility(View.GONE);
				traffic_package_linear2.setVisibility(View.VISIBLE);
			}
		} else {
			traffic_package_linear1.setVisibility(View.GONE);
			traffic_package_linear3.setVisibility(View.GONE);
			trafficpackage_linearlayout4.setVisibility(View.GONE);
			traffic_package_linear2.setVisibility(View.VISIBLE);
		}
		traffic_package_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
		        // The adapter highlights the tapped cell, and the same position reads list2
		        // because the adapter was built from list2.
		        flowBagOrderAdapter.setDefSelect(position);
				discntId = list2.get(position).getDiscntId();
				discntZ = list2.get(position).getZong();
				LogUtils.d("discntId" +discntId+"int"+position);

			}
		});
	}

	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
			case R.id.traffic_package_btn:
				String pwd = traffic_package_edit.getText().toString().trim();
				String openMode = "";
				String providoperidntype = "";
				// As in setModel, only the last entry's open mode and product state are kept.
				for (int i = 0; i < wcdma1.size(); i++) {
					openMode = wcdma1.get(i).getWcdmaWLOpenMode();
					providoperidntype = wcdma1.get(i).getWcdmaWUserProdState();
				}
				// After a successful load, the first list2 entry is preselected, so this message
				// appears when nothing loaded or list2 was empty.
				if (TextUtils.isEmpty(discntZ) || TextUtils.isEmpty(discntId)) {
					T.showShort(context, "您还未选择退订流量包");
				}else{
					// Both values must be "0" for the password route; anything else, including ""
					// from an empty list, shows the dialog saying the number is suspended.
					if ("0".equals(openMode) && "0".equals(providoperidntype) ) {
						if (!TextUtils.isEmpty(pwd)) {
							// Only the length is checked: "12345" is rejected, while any six
							// characters such as "123456" go on to verification.
							if(pwd.length()==6){
								// Stays unclickable until SerPwdVerifyHandler reports a failure or
								// the confirmation dialog is answered or cancelled.
								traffic_package_btn.setClickable(false);//不可点击
								new SerPwdVerifyHandler(context,pwd).execute();		
							}else{
								T.showShort(context, "您输入的服务密码位数不正确");
							}
						}else{
							T.showShort(context, "服务密码不能为空");
						}
					}else {
						dialog1_2();
					}
				}
				
				break;
		default:
			break;
		}
	}
	
	private void configuredCommonHead(){
		// Sets the header image, back arrow and title; the back arrow finishes the activity.
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, "流量包退订", R.color.white, new HeadRelativieLayout.OnHeadBackListener() {
			@Override
			public void onBackListener() {
				finish();
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and returns false; Menu is consumed by returning true; other
		// keys go to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
						
			finish();
			
			return false;
		}else if(keyCode == KeyEvent.KEYCODE_MENU) {

			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	
	/**
	 * Shows a progress dialog as soon as it is constructed; doTask stores the query result in
	 * mEntity, and updateUI or doTaskAsNoNetWork removes the dialog.
	 */
	class FlowBagOrderTask extends HandlerHelp {
		private FlowBagOrderModel mModel;
		private FlowBagOrderEntity mEntity;
		private String phoneNumber;
		private String discntType;
		public FlowBagOrderTask(Context context,String phoneNumber,String discntType) {
			super(context);
			this.phoneNumber = phoneNumber;
			this.discntType = discntType;
			mModel = new FlowBagOrderModel(context);
			AbDialogUtil.showProgressDialog(context,0,"正在加载数据,请稍等...");
		}
	
		@Override
		public void updateUI() {
			AbDialogUtil.removeDialog(TrafficPackageUnsubscribeActivity.this.context);
			// A null entity leaves the lists untouched and shows the fallback panel.
			if (mEntity != null) {

				List<Discnts> mDiscnts = mEntity.getDiscnts();				

				for (int i = 0; i < mDiscnts.size(); i++) {
					Discnts discnt = mDiscnts.get(i);
					String modifyTag = discnt.getModifyTag();
					// This local modifyTag hides the activity field of the same name; tags other
					// than "5" and "9" are dropped.
					if ("5".equals(modifyTag)) {
						FBOdis fbOdis = new FBOdis();
						String typeId = discnt.getDiscntId();
						String typeName = discnt.getDiscntName();
						String amount = discnt.getDiscntAmout();

						fbOdis.setDiscntId(typeId);
						fbOdis.setZong(typeName);

						//总量包
						list1.add(fbOdis);
					}
					if ("9".equals(modifyTag)) {
						FBOdis fbOdis = new FBOdis();
						String typeId = discnt.getDiscntId();
						String typeName = discnt.getDiscntName();
						String amount = discnt.getDiscntAmout();
						
						fbOdis.setDiscntId(typeId);
						fbOdis.setZong(typeName);

						//从包
						list2.add(fbOdis);
					}
				}
				
				//空集合的判断，总量包list1
				String lis1 = "";
				// Joins the names with a newline after each, so names "A" and "B" give "A\nB\n".
				for (int i = 0; i < list1.size(); i++) {	
					lis1 = lis1 + list1.get(i).getZong()+ "\n";
				}
				boolean empty = isEmpty(lis1);
				// linear3 is shown only when isEmpty(lis1) returns false.
				if (!empty) {
					traffic_package_linear3.setVisibility(View.VISIBLE);
				}
				
				//从包list2
				traffic_package_linear1.setVisibility(View.VISIBLE);
				traffic_package_linear2.setVisibility(View.GONE);
				traffic_package_text_ll.setText(lis1);
				
				// The adapter gets list2 itself, so grid positions match the list2 indexes used in
				// onItemClick.
				flowBagOrderAdapter = new FlowBagOrderAdapter(list2,TrafficPackageUnsubscribeActivity.this.context);
				traffic_package_gridview.setAdapter(flowBagOrderAdapter);
				// No cancellable packages: the "no package this month" panel replaces the others.
				if (0 == list2.size()) {
					trafficpackage_linearlayout4.setVisibility(View.VISIBLE);
					trafficpackage_linearlayout1.setVisibility(View.GONE);
					trafficpackage_linearlayout2.setVisibility(View.GONE);
					trafficpackage_linearlayout3.setVisibility(View.GONE);
				}
				
				//默认选中第一个流量包的优惠id和名称
				if (list2.size() > 0) {
					discntId =  list2.get(0).getDiscntId();
					discntZ = list2.get(0).getZong();
				}
			}else{
                traffic_package_linear1.setVisibility(View.GONE);
				traffic_package_linear3.setVisibility(View.GONE);
				trafficpackage_linearlayout4.setVisibility(View.GONE);
				traffic_package_linear2.setVisibility(View.VISIBLE);
			}
		}
	
		@Override
		public void doTask(Message message) throws Exception {
			// Only stores the response; all view changes happen in updateUI.
			mEntity = mModel.RequestQryFlowBagOrder(phoneNumber,discntType);
		}
	
		@Override
		public void doTaskAsNoNetWork(Message message) throws Exception {
			// Only closes the progress dialog, so the content sections stay hidden.
			AbDialogUtil.removeDialog(TrafficPackageUnsubscribeActivity.this.context);
		}
	}
	

	
	/**
	 * The typed password arrives as userPhone and is sent to RequestUserPwdYz; no progress dialog
	 * is shown for this request.
	 */
	class SerPwdVerifyHandler extends HandlerHelp{
		private ReStopPhoneModel model;
		private Context mContext;
		private String userPhone;
		private UserPwdYzEntity entity;
		
		
		public SerPwdVerifyHandler(Context mContext,String userPhone) {
			super(mContext);
			this.mContext = mContext;
			this.userPhone = userPhone;
			model = new ReStopPhoneModel(mContext);
		}

		@Override
		public void updateUI() {
			if (entity!=null) {
				String respCode = entity.getRespCode();
				String respDesc = entity.getRespDesc();
				LogUtils.d("respCode:"+respCode+"   respDesc:"+respDesc);
				// "0000" opens the confirmation dialog; any other code shows the server's respDesc
				// and re-enables the button.
				if ("0000".equals(respCode)) {
					dialog1_1();	
				}else { 
					traffic_package_btn.setClickable(true);
					T.showShort(mContext, respDesc);
				}
			}else {
				// A null result re-enables the button without a message.
				traffic_package_btn.setClickable(true);
			}
		}

		@Override
		public void doTask(Message message) throws Exception {
			entity = model.RequestUserPwdYz(userPhone);
		}

		@Override
		public void doTaskAsNoNetWork(Message message) throws Exception {
			// Re-enables the button so the user can retry without network access.
			traffic_package_btn.setClickable(true);
		}
		
	}
	
	
	//对话框1_1
	private void dialog1_1(){
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch(which){				
					case DialogInterface.BUTTON_NEUTRAL:
						traffic_package_btn.setClickable(true);
						// Confirm sends Str_sjh with the current discntType, discntId and
						// modifyTag, so the package last selected in the grid is the one
						// cancelled.
						new MicroOrderDiscntTask(context,Str_sjh,discntType,discntId,modifyTag).execute();
						break;
					case DialogInterface.BUTTON_NEGATIVE:
						traffic_package_btn.setClickable(true);
						break;
					default:
						break;
				}				
			}			
		};		
		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		// The message is built as HTML and rendered by Html.fromHtml, showing the package name in
		// bold, orange-red text.
		htmlUser = new StringBuilder();
		builder.setTitle("流量包退订");
		htmlUser.append(HTML_START);
		htmlUser.append("<strong><font color=#E84620>您确定要退订\"" + discntZ);
		htmlUser.append("\"吗？</font></strong>");
		htmlUser.append(HTML_END);
		builder.setMessage(Html.fromHtml(htmlUser.toString()));
		builder.setNeutralButton("确认办理", listener);
		builder.setNegativeButton("取消办理", listener);
		// Dismissing the dialog with back also re-enables the button.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				traffic_package_btn.setClickable(true);
			}
		});
		AlertDialog dialog= builder.create();		
		dialog.show();
	}
	
	
	/**
	 * The response is kept as a raw string and parsed as JSON in updateUI.
	 */
	class MicroOrderDiscntTask extends HandlerHelp {
		private MicroOrderDiscntModel mModel;
		private String mEntity;
		private String phoneNumber,discntType,discntId,modifyTag;
		public MicroOrderDiscntTask(Context context,String phoneNumber,String discntType,String discntId,String modifyTag) {
			super(context);
			this.phoneNumber = phoneNumber;
			this.discntType = discntType;
			this.discntId = discntId;
			this.modifyTag = modifyTag;
			mModel = new MicroOrderDiscntModel(context);
			AbDialogUtil.showProgressDialog(context,0,"正在加载数据,请稍等...");
		}
	
		@Override
		public void updateUI() {
			AbDialogUtil.removeDialog(TrafficPackageUnsubscribeActivity.this.context);
			LogUtils.d("mEntity"+mEntity);
			try {
				// A null response leaves every panel as it is.
				if (mEntity != null) {
					JSONObject json = new  JSONObject(mEntity);
					String respDesc = json.optString("respDesc");
					String respCode = json.optString("respCode");
					// "0000" shows the success panel; "9999" shows a failure panel whose text
					// depends on an exact respDesc match; any other code shows the fallback panel.
					if("0000".equals(respCode)){
						trafficpackage_linearlayout2_text.setText("您退订的\""+ discntZ +"\"受理成功！");
						trafficpackage_linearlayout2.setVisibility(View.VISIBLE);
						trafficpackage_linearlayout3.setVisibility(View.GONE);
						trafficpackage_linearlayout1.setVisibility(View.GONE);
					}else if ("9999".equals(respCode)){
						// Only this exact description gets the "business already in progress"
						// text; any other "9999" gets the generic failure text.
						if ("业务限制:存在在途工单!".equals(respDesc)) {
							trafficpackage_linearlayout3_text.setText("您当前有未完成的业务正在办理中，请稍后再试！");
							trafficpackage_linearlayout1.setVisibility(View.GONE);
							trafficpackage_linearlayout2.setVisibility(View.GONE);
							trafficpackage_linearlayout3.setVisibility(View.VISIBLE);
						}else {
							trafficpackage_linearlayout3_text.setText("您退订的\""+ discntZ +"\"受理失败，请您稍后再试！");
							trafficpackage_linearlayout1.setVisibility(View.GONE);
							trafficpackage_linearlayout2.setVisibility(View.GONE);
							trafficpackage_linearlayout3.setVisibility(View.VISIBLE);
						}						
					}else {
						traffic_package_linear1.setVisibility(View.GONE);
						traffic_package_linear3.setVisibility(View.GONE);
						trafficpackage_linearlayout4.setVisibility(View.GONE);
						traffic_package_linear2.setVisibility(View.VISIBLE);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				traffic_package_linear1.setVisibility(View.GONE);
				traffic_package_linear3.setVisibility(View.GONE);
				trafficpackage_linearlayout4.setVisibility(View.GONE);
				traffic_package_linear2.setVisibility(View.VISIBLE);
			}
		}
	
		@Override
		public void doTask(Message message) throws Exception {
			mEntity = mModel.RequestQryMicroOrderDiscnt(phoneNumber,discntType,discntId,modifyTag);
		}
	
		@Override
		public void doTaskAsNoNetWork(Message message) throws Exception {
			// Only closes the progress dialog; the result panels stay as they were.
			AbDialogUtil.removeDialog(TrafficPackageUnsubscribeActivity.this.context);
		}
	}
	
	/**
	 * Tells the user the number is suspended; the confirm button or a cancel re-enables the submit
	 * button.
	 */
	private void dialog1_2(){
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
					switch(which){				
					case DialogInterface.BUTTON_NEUTRAL:
						traffic_package_btn.setClickable(true);
						break;
					case DialogInterface.BUTTON_NEGATIVE:
						traffic_package_btn.setClickable(true);
						break;
					default:
						break;
					}
			}
		};
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		builder.setTitle("流量包退订");
		builder.setMessage("尊敬的用户，您好！您的号码已停机，暂不能办理此业务。");
		builder.setNeutralButton("确认", listener);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				traffic_package_btn.setClickable(true);
			}
		});
		AlertDialog dialog= builder.create();
		dialog.show();
		
	}
}
