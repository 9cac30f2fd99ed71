/*
 * Lists the saved bill months newest first, with the newest month's row replaced by a real-time
 * bill entry, and opens the matching detail page on tap. dealSP must run before the adapter is
 * built, because it fills dates and mStr_DefValue, which the click listener later reads.
 */
package com.lanmetec.zt;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.utils.SPUtils;
import com.lanmetec.zt.view.HeadRelativieLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * 账单查询的列表界面
 * 
 */
public class SelectBillingListActivity extends BaseNewActivity {

	private List<String> dates = new ArrayList<String>();
	/**
	 * Newest saved month; dealSP removes it from the visible list, and the real-time row reuses
	 * it.
	 */
	private String mStr_DefValue;

	private ListView dateList;
	// 从其他页面 获取名字
	private String name;

	@Override
	public void setupView() {
		dateList = (ListView) findViewById(R.id.select_billing_details_list);
		configuredCommonHead();
	}

	@Override
	public SelectBillingListActivity setContent() {
		setContentView(R.layout.activity_select_billing_list);
		return this;
	}

	@Override
	public void setModel() {
		dealSP();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_select_billings, dates);
		dateList.setAdapter(adapter);

		dateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String value = (String) parent.getItemAtPosition(position);
				String date = SelectBillingListActivity.this.getDateByFormat(value);

				Intent intent = new Intent();
				intent.putExtra("dataValue", value);
				intent.putExtra("name", "信息查询");
				// Row 0 is the real-time bill. It goes to the current-month page with the newest
				// month plus a the_same_month marker, e.g. '2018年06月' becomes
				// '201806the_same_month'.
				if (0 == position) {
					intent.putExtra("value", SelectBillingListActivity.this.getDateByFormat(mStr_DefValue + "the_same_month"));
					intent.setClass(SelectBillingListActivity.this, SelectBillingDuringMonthActivity.class);
				}else {
					// Other rows send their month with 年 and 月 removed, e.g. '2018年05月' becomes
					// '201805'.
					intent.putExtra("value", date);
					intent.setClass(SelectBillingListActivity.this, SelectBillingInfoActivity.class);
				}
				startActivity(intent);
			}
		});
	}

	private String getDateByFormat(String date) {
		return date.replace("年", "").replace("月", "").trim();
	}

	@Override
	public boolean getIntentValue() {
		name = getIntent().getStringExtra("name");
		return true;
	}

	private void configuredCommonHead() {
		new HeadHelp(this).setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, "帐单查询",
				R.color.white, new HeadRelativieLayout.OnHeadBackListener() {

					@Override
					public void onBackListener() {
						Intent intent = new Intent(context, MainActivity.class);
						startActivity(intent);
					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens MainActivity instead of finishing, and both back and menu are consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent intent = new Intent(context, MainActivity.class);
			startActivity(intent);
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void dealSP(){
		Set<String> value = SPUtils.getStringSet(context, "msgvalue");
		List<String> val = new ArrayList<String>();
		val.addAll(value);

		// String.compareTo is lexicographic, so the order is chronological only while all saved
		// months share one fixed-width format.
		Collections.sort(val,new Comparator<String>() {

			@Override
			public int compare(String o1, String o2) {
				return o1.compareTo(o2);
			}
		});
		// Walking from the end yields the greatest first: {'2018年04月','2018年05月','2018年06月'} gives
		// dates ['2018年06月','2018年05月','2018年04月'].
		ListIterator<String> lastValue=val.listIterator(val.size());
		while(lastValue.hasPrevious()){
			String s=lastValue.previous();
			dates.add(s);
		}
		
		// With no saved months, dates.get(0) throws IndexOutOfBoundsException; otherwise the
		// example list becomes ['实时账单','2018年05月','2018年04月'].
		mStr_DefValue = dates.get(0);
		dates.remove(0);
		dates.add(0, "实时账单");
	}
}
