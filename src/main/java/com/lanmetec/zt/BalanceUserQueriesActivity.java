/*
 * Shows the logged-in user's balance and arrears. setContent inflates the layout and starts a
 * GetBalanceUserQueriesHelp request for the user name held in BaseApplication.mUser. That
 * request's doTask stores the reply in selectBalanceUserQueries, and its updateUI then fills four
 * text views from it. Fee strings are in hundredths and are divided by 100 before display with a 元
 * suffix. Both the header back arrow and the back key open MainActivity instead of finishing.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.BalanceUserQueriesEntity;
import com.lanmetec.zt.model.BalanceUserQueriesModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.view.HeadRelativieLayout;

public class BalanceUserQueriesActivity extends BaseNewActivity
{
	/**
	 * Phone number, query time, balance and arrears labels; they are bound in setupView and
	 * written only by updateUI.
	 */
	private TextView select_yhye_phoneNumber, select_yhye_cxsj,select_yhye_zkye,select_yhye_qf;
	
	/**
	 * Reply shared by the request helper: doTask writes it and updateUI reads it, so updateUI
	 * depends on doTask having run first.
	 */
	private BalanceUserQueriesEntity selectBalanceUserQueries;
	private String name;

	@Override
	public void setupView()
	{
		configuredCommonHead();
		
		select_yhye_phoneNumber = (TextView) findViewById(R.id.select_yhye_phoneNumber);
		select_yhye_cxsj = (TextView) findViewById(R.id.select_yhye_cxsj);
		select_yhye_zkye = (TextView) findViewById(R.id.select_yhye_zkye);
		select_yhye_qf = (TextView) findViewById(R.id.select_yhye_qf);
	}

	@Override
	public BalanceUserQueriesActivity setContent()
	{
		setContentView(R.layout.activity_balanceuserqueries);
		
		
		new GetBalanceUserQueriesHelp(context, BaseApplication.mUser.getUserName()).execute();

		return this;
	}

	@Override
	public void setModel()
	{
		
	}

	@Override
	public boolean getIntentValue()
	{
		name = getIntent().getStringExtra("name");
		// Reports whether a non-empty name came with the intent; the same name becomes the header
		// title in configuredCommonHead.
		return !isEmpty(name);
	}

	private void configuredCommonHead()
	{
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, name,
				R.color.white, new HeadRelativieLayout.OnHeadBackListener()
				{
					@Override
					public void onBackListener()
					{
						Intent intent = new Intent(context, MainActivity.class);
						startActivity(intent);
					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		// Back is consumed by returning true and opens MainActivity in its place; menu is consumed
		// with no action.
		case KeyEvent.KEYCODE_BACK:
			startActivity(new Intent(context, MainActivity.class));
			return true;
		case KeyEvent.KEYCODE_MENU:
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
	
	class GetBalanceUserQueriesHelp extends HandlerHelp
	{

		private String phoneNumber;
		private BalanceUserQueriesModel balanceUserQueriesModel;

		public GetBalanceUserQueriesHelp(Context context, String phoneNumber)
		{
			super(context);
			this.phoneNumber = phoneNumber;
			balanceUserQueriesModel = new BalanceUserQueriesModel(context);
		}

		@Override
		public void doTask(Message msg) throws Exception
		{
			selectBalanceUserQueries = balanceUserQueriesModel.RequestBalanceUserQueries(phoneNumber);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception
		{
		}

		@Override
		public void updateUI()
		{
			select_yhye_phoneNumber.setText(phoneNumber);
			// The query time shown is the local time at which the reply is displayed, not a value
			// taken from the reply.
			select_yhye_cxsj.setText(ActivityUtil.getFormatTime("yyyy年MM月dd日  HH:mm:ss"));
			String leaverealFee = selectBalanceUserQueries.getLeaverealFee();
			if(!isEmpty(leaverealFee))
			{
				// Divides by 100, so "1234" shows as 12.34元; an empty value leaves the label
				// unchanged.
				select_yhye_zkye.setText(Double.parseDouble(leaverealFee)/100+"元");
				LogUtils.d("===yue1===="+ Double.parseDouble(leaverealFee)/100+"元");
			}
			// A prepayTag of "0" sums last-month and older arrears; any other tag, including null,
			// uses totalOwe.
			if("0".equals(selectBalanceUserQueries.getPrepayTag())){
				
				String lastMothOweFee = selectBalanceUserQueries.getLastMothOweFee();
				String oldMothOweFee = selectBalanceUserQueries.getOldMothOweFee();
				if(!isEmpty(lastMothOweFee)&&!isEmpty(oldMothOweFee)){
					
					// Evaluated left to right, so the two quotients are added before 元 is
					// appended: "500" and "250" give 5.0 + 2.5 = 7.5元. The label stays unchanged
					// unless both values are present.
					String qian = Double.parseDouble(lastMothOweFee)/100 + Double.parseDouble(oldMothOweFee)/100+"元";
					select_yhye_qf.setText(qian);
				}
				
				LogUtils.d("===12121212121===="+selectBalanceUserQueries.toString());
			}else{
				String totalOwe = selectBalanceUserQueries.getTotalOwe();
				if(!isEmpty(totalOwe)){
					totalOwe= Double.parseDouble(totalOwe)/100+"元";
					select_yhye_qf.setText(totalOwe);
				}
				
			}
		}
	}
}
