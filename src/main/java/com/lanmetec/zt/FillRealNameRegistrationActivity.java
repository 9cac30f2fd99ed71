/*
 * Shows the status of the supplementary real-name registration for the logged-in number by
 * chaining three background requests. The customer lookup started in setupView checks each
 * returned customer to see whether the number is already real-name. If not, it starts a trade
 * lookup of type 280, and the trade ID it returns drives an order-detail lookup that picks the
 * status message. If no trade is found, the screen hands over to FillReaNameSMRZActivity, and a
 * rejected result reveals fillrea_qxg, which leads to RejectedActivity. The number, trade ID,
 * order detail and customer name sit in public static fields, so they outlive this instance, and
 * each handler opens a progress dialog when built and closes it when done.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.params.WtFillRealNameDDTJParam;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.WCDMA3Gand4G;
import com.lanmetec.zt.entity.qrytradeinfo.MicroQryOrderDetailEntity;
import com.lanmetec.zt.entity.qrytradeinfo.QryTradeInfoEntity;
import com.lanmetec.zt.entity.selectuserinformation.CustInfo;
import com.lanmetec.zt.entity.selectuserinformation.CustPerson;
import com.lanmetec.zt.entity.selectuserinformation.UserInfo;
import com.lanmetec.zt.entity.selectuserinformation.UserInfoEntity;
import com.lanmetec.zt.model.MicroQryOrderDetailModel;
import com.lanmetec.zt.model.QryCustInfoModel;
import com.lanmetec.zt.model.QryTradeInfoModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.abutil.AbDialogUtil;
import com.lanmetec.zt.view.HeadRelativieLayout;

import java.util.ArrayList;
import java.util.List;

public class FillRealNameRegistrationActivity extends BaseNewActivity{
	private TextView fillrea_text,fillrea_qxg;
	private WtFillRealNameDDTJParam mParam;
	/**
	 * Captured once when the activity object is created, so it refers to the list BaseApplication
	 * held before this screen's customer lookup stores a new one.
	 */
	List<WCDMA3Gand4G> wcdma = BaseApplication.getInstance().getWCDMA3Gand4GList();
	/**
	 * Set in setupView from the logged-in user name and later passed as the phone number to the
	 * order-detail lookup.
	 */
	public static String PhoneNumber = "";
	public static String tradeId = "";
	public static MicroQryOrderDetailEntity mEntityOrderDetail;
	/**
	 * Overwritten for each customer entry, so after the lookup it holds the last entry's name.
	 */
	public static String WcdmaNamesm = "";//实名姓名
	
	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void setupView() {
		//实名补登记查询
		fillrea_text = (TextView)findViewById(R.id.fillrea_text);
		fillrea_qxg = (TextView)findViewById(R.id.fillrea_qxg);
		fillrea_qxg.setVisibility(View.GONE);
		for(int i = 0; i< wcdma.size();i++){
			String pspttt = wcdma.get(i).getWcdmaWPsptTypeCode();//证件类型
			String pspt = wcdma.get(i).getWcdmaSJH();//取手机号
		}
		// The number queried by every request below is the logged-in user name; it must be set
		// before the lookup starts because the task copies it in its constructor.
		PhoneNumber = BaseApplication.mUser.getUserName();
		
		//获取实名信息
		new SearchPersionInfoTask(context, PhoneNumber).execute();
	}
	@Override
	public FillRealNameRegistrationActivity setContent() {
		setContentView(R.layout.activity_fillrealname_registration);
		return this;
	}

	@Override
	public void setModel() {
		configuredCommonHead();
		// Relies on fillrea_qxg having been found in setupView; the button only becomes visible
		// after a rejected result, so this click takes the user to RejectedActivity and closes
		// this screen.
		fillrea_qxg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				fillrea_qxg.setVisibility(View.GONE);
				fillrea_text.setVisibility(View.GONE);
				Intent intent = new Intent();
				intent.setClass(context,RejectedActivity.class);
				FillRealNameRegistrationActivity.this.startActivity(intent);
				finish();
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Back closes the screen and consumes the key, Menu returns false so it is not handled
		 // here, and every other key falls through to the default handling.
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
             finish();
             return true;
         } else if (keyCode == KeyEvent.KEYCODE_MENU) {
             return false;
         }
         return super.onKeyDown(keyCode, event);
	}
	/**
	 * 配置公共头文件
	 */
	private void configuredCommonHead() {
		// The header's back arrow closes the screen the same way the hardware Back key does.
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg,
				R.drawable.fhjt, "实名补登记", R.color.white,
				new HeadRelativieLayout.OnHeadBackListener() {
					@Override
					public void onBackListener() {
						finish();
					}
				});
	}
	
	/**
	 * 补登记状态查询
	 */
	class MicroQryOrderDetailHandler extends HandlerHelp{
		private MicroQryOrderDetailModel mModel;
		private String tradeId;
		private String phoneNumber;;
		/**
		 * The progress dialog opened here is closed in updateUI, or in doTaskAsNoNetWork when
		 * there is no network.
		 */
		public MicroQryOrderDetailHandler(Context ctx,String tradeId,String phoneNumber) {
			super(ctx);
			mModel = new MicroQryOrderDetailModel(ctx);
			this.tradeId = tradeId;
			this.phoneNumber = phoneNumber;
			AbDialogUtil.showProgressDialog(ctx, 0, "正在加载数据,请稍等...");
		}
		@Override
		public void doTask(Message msg) throws Exception {
			// Stored in the static field rather than in the handler, so the result stays readable
			// outside this handler.
			mEntityOrderDetail = mModel.requestMicroQryOrderDetail(this.tradeId, this.phoneNumber);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			AbDialogUtil.removeDialog(context);
		}
		@Override
		public void updateUI() {
			AbDialogUtil.removeDialog(context);
			LogUtils.d("=======mEntity:"+FillRealNameRegistrationActivity.mEntityOrderDetail+"=========");
			if(mEntityOrderDetail != null){
				// Only response code 0000 is acted on; any other code or a null entity leaves the
				// text as it was.
				if("0000".equals(mEntityOrderDetail.getRespCode())){
					
					String subscribeStateCode = mEntityOrderDetail.getSubscribeStateCode();//受理状态编码
					String nextDealStateCode = mEntityOrderDetail.getNextDealStateCode();//下一环节编码
					String acceptDate = mEntityOrderDetail.getAcceptDate();//受理日期
					String remark = mEntityOrderDetail.getRemark();
					
					// The state code and next-step code are matched as pairs. For example, state 3
					// with next step G gives the approved message, and state 0 with next step A
					// gives the rejection with its remark. A pair not listed here, such as 3 with
					// A, changes nothing.
					if("3".equals(subscribeStateCode )&&("O".equals(nextDealStateCode) || "G".equals(nextDealStateCode))){//3和O、G
						fillrea_text.setText("尊敬的用户，您的号码" + phoneNumber+"办理的实名补登记审核通过");
					}else if("0".equals(subscribeStateCode) && "0".equals(nextDealStateCode)){//0和0
						fillrea_text.setText("尊敬的"+phoneNumber+"用户，您于"+acceptDate+"提交的补实名登记信息正在等待审核，请您耐心等候，我们将尽快为您审核，谢谢");
					}else if("8".equals(subscribeStateCode) && "L".equals(nextDealStateCode)){//8和L
						fillrea_text.setText("尊敬的"+phoneNumber+"用户，您于"+acceptDate+"提交的补实名登记信息已审核通过");
					}else if("0".equals(subscribeStateCode) && "A".equals(nextDealStateCode)){//0和A
						fillrea_text.setText("尊敬的用户，您好！"+phoneNumber+"于"+acceptDate+"办理的实名补登记审核不通过，原因："+remark+"。");
						// Only the rejected case reveals the button that leads to
						// RejectedActivity.
						fillrea_qxg.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}
	/**
	 * 查询实名登记信息
	 */
	class SearchPersionInfoTask extends HandlerHelp{
		private String phoneNumber;
		private UserInfoEntity mEntity;
		private QryCustInfoModel mModel;
		
		public SearchPersionInfoTask(Context ctx,String phoneNumber) {
			super(ctx);
			this.phoneNumber = phoneNumber;
			mModel = new QryCustInfoModel(ctx);
			AbDialogUtil.showProgressDialog(ctx, 0, "正在加载数据,请稍等...");
		}
		
		@Override
		public void doTask(Message msg) throws Exception {
			mEntity = mModel.RequestQryCustInfo(phoneNumber);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			AbDialogUtil.removeDialog(context);
		}

		@Override
		public void updateUI() {
			AbDialogUtil.removeDialog(context);
			if(mEntity != null){
					// Each customer entry becomes one WCDMA3Gand4G record in a fresh list.
					List<CustInfo> custInfo = mEntity.getCustInfo();
					List<WCDMA3Gand4G> listWcdma = new ArrayList<WCDMA3Gand4G>();
					boolean tradeQueried = false;
					for(int i = 0; i < custInfo.size(); i++){
						WCDMA3Gand4G wcdma3and4g = new WCDMA3Gand4G();
						CustPerson  custPerson = custInfo.get(i).getCustPerson();
						String name = custPerson.getCustName();//用户姓名
						WcdmaNamesm = custPerson.getCustName();
						String psptAddr = custPerson.getPhone();
						String psptTypeCode = custPerson.getPsptTypeCode();//证件类型编码
						// Type code "1" counts as already real-name. Any other code starts a trade
						// lookup with type "280", started only once however many entries match.
						if(!"1".equals(psptTypeCode)){//非实名号码，走登记查询
							if(!tradeQueried){
								tradeQueried = true;
								new QryTradeInfoHandler(context,phoneNumber, "280").execute();
							}
						}else{
							// An entry that is already real-name only sets this message; no
							// further request is started for it, though a later non-real-name
							// entry can still start the trade lookup.
							fillrea_text.setText("尊敬的用户，您好！"+phoneNumber+"已经是实名号码。");
						}
						
						wcdma3and4g.setWcdmaName(name);
						wcdma3and4g.setWcdmaSJH(phoneNumber);
						wcdma3and4g.setWcdmaWPsptTypeCode(psptTypeCode);
						List<UserInfo> userInfo = custInfo.get(i).getUserInfo();
						// Each user entry writes the same four fields, so the record keeps the
						// values of the last entry, and an empty list leaves them unset.
						for(int j=0;j<userInfo.size();j++){
							String netTypeCode = userInfo.get(j).getNetTypeCode();
							wcdma3and4g.setWcdmaWB(netTypeCode);//网别

							String zsdm = userInfo.get(j).getProviderCode();//所属运营商编码
							wcdma3and4g.setWcdmaWLZS(zsdm);
							
							String openMode = userInfo.get(j).getOpenMode();//入网方式
							wcdma3and4g.setWcdmaWLOpenMode(openMode);
							
							String userProdState = userInfo.get(j).getUserProdState();//用户状态编码
							wcdma3and4g.setWcdmaWUserProdState(userProdState);
						}
						listWcdma.add(wcdma3and4g);
					}
					// Publishes the rebuilt list app-wide, replacing the previous one even when
					// the list is empty.
					BaseApplication.getInstance().setWCDMA3Gand4GList(listWcdma);
			}
		}
	}
	/**
	 * 查询业务办理信息
	 */
	class QryTradeInfoHandler extends HandlerHelp{
		private QryTradeInfoModel mModel;
		private String serialNumber;
		private String tradeTypeCode;
		private QryTradeInfoEntity mEntity;
		/**
		 * Built with the phone number as serialNumber and the trade type 280 from the customer
		 * lookup.
		 */
		public QryTradeInfoHandler(Context ctx, String serialNumber,String tradeTypeCode) {
			super(ctx);
			mModel = new QryTradeInfoModel(ctx);
			this.serialNumber=serialNumber;
			this.tradeTypeCode = tradeTypeCode;
			AbDialogUtil.showProgressDialog(ctx, 0, "正在加载数据,请稍等...");
		}

		@Override
		public void doTask(Message msg) throws Exception {
			LogUtils.d("======WtChangeTradeInfoParam:"+BaseApplication.mUser.getUserName().toString()+"========="+this.serialNumber);
			mEntity = mModel.requestQryTradeInfo(this.serialNumber,tradeTypeCode);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			AbDialogUtil.removeDialog(context);
		}

		@Override
		public void updateUI() {
			AbDialogUtil.removeDialog(context);
			LogUtils.d("=======mEntity:"+mEntity+"=========");
			// A missing result or a trade ID of 0 means no supplementary registration exists, so
			// the user is sent to FillReaNameSMRZActivity and this screen closes. Otherwise the
			// trade ID is kept in the static field and the order-detail lookup continues with it.
			if(mEntity != null && !"0".equals(mEntity.getTradeId())){
				tradeId = mEntity.getTradeId();
				fillrea_qxg.setVisibility(View.GONE);
				// Passes the static PhoneNumber, which matches serialNumber here because the trade
				// lookup was started with that same number.
				new MicroQryOrderDetailHandler(FillRealNameRegistrationActivity.this, tradeId, PhoneNumber).execute();
			}else{
				Intent intent = new Intent();
				intent.setClass(context,FillReaNameSMRZActivity.class);
				FillRealNameRegistrationActivity.this.startActivity(intent);
				finish();
			}
		}
	}
}
