/*
 * Shows the logged-in user's profile in R.id.fragment_person_body and switches it between a
 * display fragment and an edit fragment. The header's right button drives the switch, and isSE
 * records which one is showing. Each switch disables that button, and only
 * SearchPersionInfoTask.updateUI turns it back on after refreshActivity's query finishes. Back
 * from the edit fragment returns to the display fragment, and back from the display fragment
 * closes the activity.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.os.Message;
import android.view.KeyEvent;

import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.selectuserinformation.CustInfo;
import com.lanmetec.zt.entity.selectuserinformation.UserInfoEntity;
import com.lanmetec.zt.fragment.PersonalInfoFragment;
import com.lanmetec.zt.fragment.PersonalUpdateInfoFragment;
import com.lanmetec.zt.model.QryCustInfoModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.abutil.AbDialogUtil;
import com.lanmetec.zt.view.HeadRelativieLayout;

import java.util.List;

public class PersonalActivity extends BaseNewActivity {

	private HeadRelativieLayout headLayout;//头部View

	private static final String FRAGMENTINFO_TAG = "PersonalInfoFragment";// 个人信息fragment的tag
	private static final String FRAGMENTUPDATEINFO_TAG = "PersonalUpdateInfoFragment";// 更新信息fragment的tag
	
	/**
	 * True while PersonalInfoFragment is shown and false while PersonalUpdateInfoFragment is
	 * shown, as set in swicthFragment; switchRightImg reads it to choose the next screen.
	 */
	private boolean isSE = false;
	/**
	 * 更新个人信息界面接口方法
	 * UI实现类要实现此接口
	 */
	public interface IPersonalUpdateUI{
		/**
		 * Called by SearchPersionInfoTask.updateUI with the customer list and the user name the
		 * query was run with.
		 */
		void showPersonalInfo(List<CustInfo> list,String phoneNumber);
	}
	
	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void setupView() {
	}

	@Override
	public PersonalActivity setContent() {
		setContentView(R.layout.activity_personal);
		return this;
	}

	@Override
	public void setModel() {
		configuredCommonHead();
		// -1 matches no drawable case, so the default branch shows the display fragment with the
		// edit icon.
		swicthFragment(-1);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Menu is consumed and ignored. Back goes through backWhere, so it leaves edit mode before
		// it closes the activity.
		if(keyCode == KeyEvent.KEYCODE_MENU){
			return true;
		}else if(keyCode == KeyEvent.KEYCODE_BACK){
			backWhere();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 配置头部
	 */
	private void configuredCommonHead(){
		headLayout = new HeadHelp(this).setHead(R.drawable.common_head_home_bg,
				true, R.drawable.fhjt, "用户信息", R.color.white,
				new HeadRelativieLayout.OnHeadEventListener() {

					@Override
					public void onRightListener() {//右边点击事件
						// With isSE true (display shown) this switches to the edit fragment, and
						// with isSE false it switches back to the display fragment. After that,
						// any edit fragment found by tag is told to update its data.
						swicthFragment(switchRightImg());
						PersonalUpdateInfoFragment fragment = (PersonalUpdateInfoFragment) getFragmentByTag(FRAGMENTUPDATEINFO_TAG);
						// 更新数据
						if (fragment != null) {
							fragment.setUpdateInfo();
						}
					}

					@Override
					public void onBackListener() {//左边点击事件
						backWhere();
					}
				});
	}
	/**
	 * 让标题右侧控件显示不同
	 */
	private int switchRightImg(){
		// Example: after startup isSE is true, so this returns personal_info_save, which
		// swicthFragment maps to the edit fragment.
		int resId = isSE?R.drawable.personal_info_save:R.drawable.personal_info_edit;
		return resId;
	}
	/**
	 * 根据右边控件的资源切换界面
	 * @param id
	 */
	private void swicthFragment(int id){
		// The button stays locked until a SearchPersionInfoTask started through refreshActivity
		// reaches updateUI.
		headLayout.getmRight().setClickable(false); //先在此处设置右边按钮设置为不可点击，在耗时网络操作完毕后再设置
		switch (id) {
		case R.drawable.personal_info_save:
			headLayout.setRightSrc(R.drawable.personal_info_save); //设置图片
			replaceFragment(R.id.fragment_person_body, 
					new PersonalUpdateInfoFragment(), 
					FRAGMENTUPDATEINFO_TAG);	//显示个人编辑界面
			isSE = false;
			break;
		case R.drawable.personal_info_edit:
			headLayout.setRightSrc(R.drawable.personal_info_edit);//设置图片
			replaceFragment(R.id.fragment_person_body, 
					new PersonalInfoFragment(), 
					FRAGMENTINFO_TAG);//显示个人信息显示界面
			isSE = true;
			break;
		default:
			//默认显示编辑  即个人信息显示界面
			headLayout.setRightSrc(R.drawable.personal_info_edit);
			replaceFragment(R.id.fragment_person_body, 
					new PersonalInfoFragment(), 
					FRAGMENTINFO_TAG);
			isSE = true;
			break;
		}
	}
	/**
	 * 判断应该结束activity 或切回个人信息显示界面
	 */
	private void backWhere(){
		// Finding the display fragment by tag means no edit is in progress, so the activity
		// closes.
		if(getSupportFragmentManager().findFragmentByTag(FRAGMENTINFO_TAG)!=null){
			finish();
		}else{
			swicthFragment(-1);
		}
		
	}
	
	/**
	 * 刷新个人信息界面
	 * 耗时网络操作，失败不会刷新界面
	 * 成功则调用IPersonalUpdateUI接口方法 ui.showPersonalInfo(list,phoneNumber);
	 * @param ui
	 */
	public void refreshActivity(IPersonalUpdateUI ui){
		// The logged-in user name is used as the query key and is handed back to ui as
		// phoneNumber.
		new SearchPersionInfoTask(context, BaseApplication.mUser.getUserName(),ui).execute();
	}
	/**
	 * 耗时网络操作
	 */
	class SearchPersionInfoTask extends HandlerHelp{

		private UserInfoEntity mEntity;
		private QryCustInfoModel mModel;
		private String phoneNumber;
		private IPersonalUpdateUI ui;
		
		public SearchPersionInfoTask(Context context,String phoneNumber,IPersonalUpdateUI ui) {
			super(context);
			this.phoneNumber = phoneNumber;
			this.ui = ui;
			mModel = new QryCustInfoModel(context);
			// The progress dialog appears when the task is constructed, before execute is called.
			AbDialogUtil.showProgressDialog(context, 0,
					"正在加载数据,请稍等...");
		}
		
		@Override
		public void updateUI() {
			AbDialogUtil.removeDialog(PersonalActivity.this.context);
			// 更新个人信息
			if (mEntity != null) {
				List<CustInfo> list = mEntity.getCustInfo();
				ui.showPersonalInfo(list,phoneNumber);
			}
			headLayout.getmRight().setClickable(true);
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// The query result is stored in mEntity, which updateUI then reads.
			mEntity = mModel.RequestQryCustInfo(phoneNumber);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			// Without a network only the dialog is removed; ui is not called.
			AbDialogUtil.removeDialog(PersonalActivity.this.context);
		}
		
	}
}
