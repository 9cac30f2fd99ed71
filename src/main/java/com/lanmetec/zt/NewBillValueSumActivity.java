/*
 * Fetches the logged-in user's plan usage summary and shows it in up to three list sections, each
 * hidden when it has no rows. setModel sets up the header and starts a BillValueSumHandler. Its
 * doTask stores the response in the activity's entityList field, and updateUI reads that field.
 * Transfer entries fill the first list, and tapping a row opens NewBillXiangDanAcyivity with that
 * row's billId. Detail items of discount type "0" are turned into labelled rows for the second
 * list, and those of types D, L, Y or O fill the third.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.adapter.NewBillValueSumAdapter;
import com.lanmetec.zt.adapter.NewBillValueSumAdapter2;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.qrybillvaluesum.BillValueSumEntity;
import com.lanmetec.zt.entity.qrybillvaluesum.BillValueSumListEntity;
import com.lanmetec.zt.entity.qrybillvaluesum.Detailinfo2;
import com.lanmetec.zt.entity.qrybillvaluesum.TransferValueSumEntity;
import com.lanmetec.zt.model.BillValueSumModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.ActivityUtil;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.view.HeadRelativieLayout;

import java.util.ArrayList;
import java.util.List;

public class NewBillValueSumActivity extends BaseNewActivity {

	/**
	 * Intent extra key under which the tapped transfer row's billId is passed to
	 * NewBillXiangDanAcyivity.
	 */
	public static String YOU="YOU";
	
	private LinearLayout new_bill_linearlayout1;
	private LinearLayout new_bill_linearlayout2;
	private LinearLayout new_bill_linearlayout3;
	private TextView activity_bill_value_sum_text;
	private TextView activity_bill_value_sum_text2;

	/**
	 * Assigned in updateUI and read by the row click listener, so a click position indexes the
	 * same list the first adapter was built from.
	 */
	private List<TransferValueSumEntity> transferValueSum;
	private List<BillValueSumEntity> billValueSum;

	private BillValueSumListEntity entityList;

	private ListView new_bill_linearlayout1_listview;
	private ListView new_bill_linearlayout2_listview;
	private ListView new_bill_linearlayout3_listview;

	private NewBillValueSumAdapter newBillValueSumAdapter;
	private NewBillValueSumAdapter2 newBillValueSumAdapter2;
	private NewBillValueSumAdapter2 newBillValueSumAdapter3;
	
	/**
	 * List1 collects rows built from type "0" discounts and List2 those from D/L/Y/O discounts;
	 * List3 is only a holder for the current discount's detail items during the loop.
	 */
	private List<Detailinfo2> List1;
	private List<Detailinfo2> List2;
	private List<Detailinfo2> List3;
	
	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void setupView() {
		new_bill_linearlayout1 = (LinearLayout) findViewById(R.id.new_bill_linearlayout1);
		new_bill_linearlayout2 = (LinearLayout) findViewById(R.id.new_bill_linearlayout2);
		new_bill_linearlayout3 = (LinearLayout) findViewById(R.id.new_bill_linearlayout3);
		activity_bill_value_sum_text = (TextView) findViewById(R.id.activity_bill_value_sum_text);
		activity_bill_value_sum_text2 = (TextView) findViewById(R.id.activity_bill_value_sum_text2);
		new_bill_linearlayout1_listview = (ListView) findViewById(R.id.new_bill_linearlayout1_listview);
		new_bill_linearlayout2_listview = (ListView) findViewById(R.id.new_bill_linearlayout2_listview);
		new_bill_linearlayout3_listview = (ListView) findViewById(R.id.new_bill_linearlayout3_listview);
		// The first ListView gets its adapter only in updateUI, so rows exist to tap only after a
		// successful response.
		new_bill_linearlayout1_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent intent=new Intent();
				String billId=transferValueSum.get(position).getBillId();
				intent.putExtra(NewBillValueSumActivity.YOU, billId);
				intent.setClass(NewBillValueSumActivity.this, NewBillXiangDanAcyivity.class);
				startActivity(intent);
				
			}
		});
	}

	@Override
	public NewBillValueSumActivity setContent() {
		this.setContentView(R.layout.activity_bill_value_sum);
		return this;
	}

	@Override
	public void setModel() {
		configuredCommonHead();
		// The user name serves as the serial number, both for the request and for the "用户号码" line
		// shown on screen.
		new BillValueSumHandler(context, BaseApplication.mUser.getUserName()).execute();
	}

	class BillValueSumHandler extends HandlerHelp {

		private BillValueSumModel model;
		private String serialNumber;

		public BillValueSumHandler(Context context, String serialnumber) {
			super(context);
			this.serialNumber = serialnumber;
			model = new BillValueSumModel(context);
		}

		@Override
		public void updateUI() {

			// With no response the texts are not filled and the sections keep their layout-defined
			// visibility.
			if (entityList == null) {
				LogUtils.d("======entityList:没有请求到数据======");
				return;
			}

			activity_bill_value_sum_text2.setText("用户号码:	" + serialNumber);
			
			activity_bill_value_sum_text.setText("查询时间:	" + ActivityUtil.getFormatTime("yyyy年MM月dd日 HH:mm:ss"));
			transferValueSum = entityList.getTransferValueSum();
			if (transferValueSum != null && transferValueSum.size() > 0) {
				new_bill_linearlayout1.setVisibility(View.VISIBLE);
				newBillValueSumAdapter = new NewBillValueSumAdapter(transferValueSum, context);
				// measure(0, 0) passes an UNSPECIFIED spec, so each row reports its natural
				// height. The list is then made tall enough that every row shows without scrolling
				// inside it. For 3 rows of 50px with a 2px divider, height = 150 + 2*(3+20) + 10 =
				// 206.
				int listsize;
		        listsize = newBillValueSumAdapter.getCount();
		        int totalHeight = 0;
		        // Size the list to its full content height
		        for (int i = 0; i < listsize; i++) {
		            View listItem = newBillValueSumAdapter.getView(i, null, new_bill_linearlayout1_listview);
		            listItem.measure(0, 0);
		            totalHeight += listItem.getMeasuredHeight();
		        }
		        ViewGroup.LayoutParams params = new_bill_linearlayout1_listview.getLayoutParams();
		        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		        params.height = totalHeight+ (new_bill_linearlayout1_listview.getDividerHeight() * (newBillValueSumAdapter.getCount() + 20) +10) ;
		        new_bill_linearlayout1_listview.setLayoutParams(params);
		        new_bill_linearlayout1_listview.setAdapter(newBillValueSumAdapter);
			} else {
				new_bill_linearlayout1.setVisibility(View.GONE);
			}

			// 套餐
			billValueSum = entityList.getBillValueSum();
			LogUtils.d("billValueSum" + billValueSum.toString());

			// Both lists are recreated on every updateUI call, so a repeated update replaces the
			// rows instead of appending to the old ones.
			List1=new ArrayList<>();
			List2=new ArrayList<>();
			for (int i=0;i<billValueSum.size();i++) {
				String discntType;
				String discntName;
				
				
				discntType=billValueSum.get(i).getDiscntType();
				discntName=billValueSum.get(i).getDiscntName();
				List3=billValueSum.get(i).getDetailinfo2();
				
				// For type "0" items, typeId "1" is voice in minutes, "2" is data, and "3" is SMS
				// in messages. Any other typeId still adds a row, but it carries only the raw
				// base, used and left values and has no label text.
				if("0".equals(discntType)) {
					
					
					for(int j=0;j<List3.size();j++) {
						Detailinfo2 list = new Detailinfo2();  
						String typeId;
						String baseValue;
						String usedValue;
						String leftValue;
						
						
						typeId=List3.get(j).getBillId();
						baseValue=List3.get(j).getBaseValue();
						usedValue=List3.get(j).getUsedValue();
						leftValue=List3.get(j).getLeftValue();
						if("1".equals(typeId)) {
							list.setBillId(discntName+":	语音"+baseValue+"分钟");
							// A left value of exactly "0" is read as an exhausted allowance, and
							// the overage is used minus base. For example, base 100 and used 130
							// give "超出语音:30分钟". parseInt throws NumberFormatException if either
							// value is not a plain integer.
							if("0".equals(leftValue)) {
								int num1;
								int num2;
								int num3;
								num1=Integer.parseInt(baseValue);
								num2=Integer.parseInt(usedValue);
								num3=num2-num1;
								list.setBillType("已使用:"+usedValue+"分钟，超出语音:"+num3+"分钟");
							}else {
								list.setBillType("已使用:"+usedValue+"分钟，剩余语音:"+leftValue+"分钟");
							}
							
						}else if("2".equals(typeId)) {
							// Data values are passed through ActivityUtil.getTrafficMB before
							// display. In the overage case the difference is computed on the raw
							// values and then converted as a string.
							list.setBillId(discntName+":	流量"+ActivityUtil.getTrafficMB(baseValue)+"MB");
							if("0".equals(leftValue)) {
								int num1;
								int num2;
								int num3;
								num1=Integer.parseInt(baseValue);
								num2=Integer.parseInt(usedValue);
								num3=num2-num1;
								list.setBillType("已使用:"+ActivityUtil.getTrafficMB(usedValue)+"MB，超出流量:"+ActivityUtil.getTrafficMB(""+num3)+"MB");
							}else {
								// When usedValue is "0" it is printed as is, not converted, while
								// leftValue is still converted.
								if("0".equals(usedValue)) {
									list.setBillType("已使用:"+usedValue+"MB，剩余流量:"+ActivityUtil.getTrafficMB(leftValue)+"MB");
									LogUtils.d("剩余流量:"+ActivityUtil.getTrafficMB(leftValue));
								}else {
									list.setBillType("已使用:"+ActivityUtil.getTrafficMB(usedValue)+"MB，剩余流量:"+ActivityUtil.getTrafficMB(leftValue)+"MB");
								}
								
							}
						}else if("3".equals(typeId)) {
							list.setBillId(discntName+":	短信"+baseValue+"条");
							if("0".equals(leftValue)) {
								int num1;
								int num2;
								int num3;
								num1=Integer.parseInt(baseValue);
								num2=Integer.parseInt(usedValue);
								num3=num2-num1;
								list.setBillType("已使用:"+usedValue+"条，超出短信:"+num3+"条");
							}else {
								list.setBillType("已使用:"+usedValue+"条，剩余短信:"+leftValue+"条");
							}
						}
						list.setBaseValue(baseValue);
						list.setLeftValue(leftValue);
						list.setUsedValue(usedValue);
						List1.add(list);  
					}
					
				}
				
				
				// Add-on discount types have no overage branch: the left value is always shown as
				// remaining, even when it is "0".
				if("D".equals(discntType)||"L".equals(discntType)||"Y".equals(discntType)||"O".equals(discntType)) {
					for(int k=0;k<List3.size();k++) {
						Detailinfo2 list = new Detailinfo2();  
						String typeId;
						String baseValue;
						String usedValue;
						String leftValue;
						
						
						typeId=List3.get(k).getBillId();
						baseValue=List3.get(k).getBaseValue();
						usedValue=List3.get(k).getUsedValue();
						leftValue=List3.get(k).getLeftValue();
						if("1".equals(typeId)) {
							list.setBillId(discntName+":	语音"+baseValue+"分钟");
							list.setBillType("已使用:"+usedValue+"分钟，剩余语音:"+leftValue+"分钟");
						}else if("2".equals(typeId)) {
							list.setBillId(discntName+":	流量"+ActivityUtil.getTrafficMB(baseValue)+"MB");
							LogUtils.d("叠加包流量："+usedValue);
							// Both branches produce identical text, so usedValue "0" and any other
							// value render the same way.
							if("0".equals(usedValue)) {
								list.setBillType("已使用:"+ActivityUtil.getTrafficMB(usedValue)+"MB，剩余流量:"+ActivityUtil.getTrafficMB(leftValue)+"MB");
							}else {
								list.setBillType("已使用:"+ActivityUtil.getTrafficMB(usedValue)+"MB，剩余流量:"+ActivityUtil.getTrafficMB(leftValue)+"MB");
							}
							
						}else if("3".equals(typeId)) {
							list.setBillId(discntName+":	短信"+baseValue+"条");
							list.setBillType("已使用:"+usedValue+"条，剩余短信:"+leftValue+"条");
						}
						
						// Raw values are kept alongside the formatted text on every row, whatever
						// the typeId.
						list.setBaseValue(baseValue);
						list.setLeftValue(leftValue);
						list.setUsedValue(usedValue);
						List2.add(list);  
					}
					
				}
				
				
			}
			// List1 is never null at this point because it was just created, so only the size
			// check decides visibility. The sizing below follows the same formula as the first
			// list.
			if (List1 != null && List1.size() > 0) {
				new_bill_linearlayout2.setVisibility(View.VISIBLE);
				newBillValueSumAdapter2 = new NewBillValueSumAdapter2(List1, context);
				int listsize;
				listsize = newBillValueSumAdapter2.getCount();
				int totalHeight = 0;
		        for (int i = 0; i < listsize; i++) {
		            View listItem = newBillValueSumAdapter2.getView(i, null, new_bill_linearlayout2_listview);
		            listItem.measure(0, 0);
		            totalHeight += listItem.getMeasuredHeight();
		        }
		        ViewGroup.LayoutParams params = new_bill_linearlayout2_listview.getLayoutParams();
		        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		        params.height = totalHeight+ (new_bill_linearlayout2_listview.getDividerHeight() * (newBillValueSumAdapter2.getCount() + 20) +10) ;
		        new_bill_linearlayout2_listview.setLayoutParams(params);
		        new_bill_linearlayout2_listview.setAdapter(newBillValueSumAdapter2);
			} else {
				new_bill_linearlayout2.setVisibility(View.GONE);
			}
			
			// The third section uses the same adapter class as the second, fed with the add-on
			// rows. An empty list hides the section.
			if (List2 != null && List2.size() > 0) {
				new_bill_linearlayout3.setVisibility(View.VISIBLE);
				newBillValueSumAdapter3 = new NewBillValueSumAdapter2(List2, context);
				int listsize;
		        listsize = newBillValueSumAdapter3.getCount();
		        int totalHeight = 0;
		        for (int i = 0; i < listsize; i++) {
		            View listItem = newBillValueSumAdapter3.getView(i, null, new_bill_linearlayout3_listview);
		            listItem.measure(0, 0);
		            totalHeight += listItem.getMeasuredHeight();
		        }
		        ViewGroup.LayoutParams params = new_bill_linearlayout3_listview.getLayoutParams();
		        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		        params.height = totalHeight + (new_bill_linearlayout3_listview.getDividerHeight() * (newBillValueSumAdapter3.getCount() + 20) +10) ;
		        new_bill_linearlayout3_listview.setLayoutParams(params);
		        new_bill_linearlayout3_listview.setAdapter(newBillValueSumAdapter3);
			} else {
				new_bill_linearlayout3.setVisibility(View.GONE);
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {

			// The result is kept in the activity field instead of being returned, and updateUI
			// reads it from there.
			entityList = model.RequestBillValueSumListEntity(serialNumber);

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Back closes the screen directly. The base class's key handling is skipped both here and
		 // for the menu key below.
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
             this.finish();
             return false;
         }

         if (keyCode == KeyEvent.KEYCODE_MENU) {
             return false;
         }
         return super.onKeyDown(keyCode, event);
     }
	
	private void configuredCommonHead() {
		// Sets the header's title to "套餐余量", and its back action closes the screen the same way
		// the hardware back key does.
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, "套餐余量", R.color.white, new HeadRelativieLayout.OnHeadBackListener() {

			@Override
			public void onBackListener() {
				finish();
			}
		});
	}
}
