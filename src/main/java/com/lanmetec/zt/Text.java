/*
 * Test screen whose setModel starts a BillValueSumHandler for a fixed serial number. Its doTask
 * loads a BillValueSumListEntity through BillValueSumModel into entityList, while updateUI leaves
 * the bound text view and progress bar as they are.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.qrybillvaluesum.BillValueSumListEntity;
import com.lanmetec.zt.model.BillValueSumModel;
import com.lanmetec.zt.net.HandlerHelp;

public class Text extends BaseNewActivity {

	private TextView text;
	private ProgressBar textpr;

	@Override
	public void setupView() {
		text = (TextView)this.findViewById(R.id.text);
		textpr = (ProgressBar)this.findViewById(R.id.text_pr);
		
	}

	@Override
	public Text setContent() {
		setContentView(R.layout.text);
		return this;
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void setModel() {
		 // The serial number is a literal, so every launch queries the same value.
		 BillValueSumHandler billValueSumHandler = new BillValueSumHandler(context, "17000000000");
		 billValueSumHandler.execute();
	}
	

	 class BillValueSumHandler extends HandlerHelp{
	
		 private String serialNumber;
		 private BillValueSumModel model;
		 /**
		  * Replaced by the response each time doTask runs.
		  */
		 private BillValueSumListEntity entityList;
		 
		 /**
		  * 构造方法
		  * @param context
		  * @param serialNumber
		  */
		 public BillValueSumHandler(Context context, String serialNumber) {
			super(context);
			this.serialNumber = serialNumber;
			model = new BillValueSumModel(context);
		 }
		 
		 
		 /**
		  * 成功后执行的方法
		  */
		@Override
		public void updateUI() {
		}
	
		/**
		 * 执行
		 */
		@Override
		public void doTask(Message message) throws Exception {
			// Queries with the serial number that was passed to the constructor.
			entityList = model.RequestBillValueSumListEntity(serialNumber);
		}

		@Override
		public void doTaskAsNoNetWork(Message message) throws Exception {
			
		}
		
		
		
	 }
	
}
