/*
 * Gives each screen shared helpers: typed view lookups, an input length limit, screen size,
 * fragment replacement and region lists. requestCityList runs a CityListHandler, which reads the
 * local city_table and fills it from the server when the wanted parent code has no rows. The
 * handler then passes the names and the name-to-code map to the ACityList callback.
 */
package com.lanmetec.zt.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetec.zt.dao.DbMethod;
import com.lanmetec.zt.entity.getcitylist.CityInfo;
import com.lanmetec.zt.entity.getcitylist.CityListEntity;
import com.lanmetec.zt.model.QryCityListModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.SPUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the app's activities. onCreate runs the page steps of ActivityPageSetting in a fixed
 * order: the intent values are read first (setupView and setContent may use them), then the
 * content view is set, the views are set up and the model is started.
 */
public abstract class BaseNewActivity extends AppCompatActivity implements ActivityPageSetting {

	/**
	 * Set at the start of onCreate, so it is null before that; getRememberPwdStatus and
	 * requestCityList rely on it.
	 */
	public Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		getIntentValue();
		setContent();
		setupView();
		setModel();
	}

	protected boolean isEmpty(String str) {
		return TextUtils.isEmpty(str);
	}

	/** 是否记住密码（登录时保存在 "cookieRemember"） */
	protected boolean getRememberPwdStatus() {
		return (Boolean) SPUtils.get(context, "cookieRemember", false);
	}

	/** true 返回屏幕宽度，false 返回屏幕高度（像素） */
	protected int getScreen(boolean type) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Values are in pixels, not dp; a 1080 x 1920 screen gives 1080 for true and 1920 for
		// false.
		return type ? dm.widthPixels : dm.heightPixels;
	}

	protected void setLengthOfEditText(EditText edit, int length) {
		// Replaces every filter already on the field with this single limit, so any earlier filter
		// is dropped.
		InputFilter[] filters = { new InputFilter.LengthFilter(length) };
		edit.setFilters(filters);
	}

	protected TextView getTextView(int id) {
		// Returns null when no view has the id, and throws ClassCastException when the view found
		// is of another type.
		return (TextView) findViewById(id);
	}

	protected EditText getEditText(int id) {
		return (EditText) findViewById(id);
	}

	protected Button getButton(int id) {
		return (Button) findViewById(id);
	}

	protected LinearLayout getLinearLayout(int id) {
		return (LinearLayout) findViewById(id);
	}

	// **************************************************Fragment相关操作**************************************************//

	protected Fragment getFragmentByTag(String tag) {
		return getSupportFragmentManager().findFragmentByTag(tag);
	}

	/** 此方法主要用于替换根Fragment请确保根Fragment只有一个 */
	protected void replaceFragment(int id, Fragment fragment) {
		// commit() only queues the transaction, which runs later on the main thread rather than
		// before this method returns.
		getSupportFragmentManager().beginTransaction().replace(id, fragment).commit();
	}

	/** 此方法主要用于替换子Fragment，请确保tag不重复 */
	protected void replaceFragment(int id, Fragment fragment, String tag) {
		getSupportFragmentManager().beginTransaction().replace(id, fragment, tag).commit();
	}

	// **************************************************地区列表**************************************************//

	/**
	 * 查询上级地区编码下的地区（省或市）。地区取自本地city_table，表中没有时先从服务器
	 * (/zt/select/qryOpenInfo) 取全部开放地区存入表中。回调顺序：setCityNameWithCode、setCityModel、setMore。
	 */
	public void requestCityList(String parentAreaCode, ACityList cityList) {
		// Each call creates a new handler, so concurrent requests keep their own result fields.
		new CityListHandler(context, parentAreaCode, cityList).execute();
	}

	/**
	 * qryOpenInfo takes no area type, provider or net type, and city_table keeps none of them, so the
	 * areas are chosen by the parent area code alone.
	 */
	public void requestCityList(String areaType, String parentAreaCode, String providerCode,
			String netTypeCode, ACityList cityList) {
		requestCityList(parentAreaCode, cityList);
	}

	/** 把服务器返回的地区存入city_table；某个上级编码下已有地区的组不再重复存入 */
	private synchronized void saveCityList(CityListEntity entity) {
		if (entity == null) {
			return;
		}
		// Groups keep the order in which parent codes first appear; areas A (parent 1), B (parent
		// 2), C (parent 1) give 1:[A, C] and then 2:[B].
		Map<String, List<CityInfo>> groups = new LinkedHashMap<String, List<CityInfo>>();
		for (CityInfo city : entity.getCityList()) {
			List<CityInfo> group = groups.get(city.getParentAreaCode());
			if (group == null) {
				group = new ArrayList<CityInfo>();
				groups.put(city.getParentAreaCode(), group);
			}
			group.add(city);
		}
		for (Map.Entry<String, List<CityInfo>> group : groups.entrySet()) {
			// A group is skipped whenever the table already holds any area under that parent, so
			// stored rows are never duplicated or merged.
			if (DbMethod.selectAreaName(context, group.getKey()).isEmpty()) {
				for (CityInfo city : group.getValue()) {
					DbMethod.add(context, city);
				}
			}
		}
	}

	private void setCityList(ACityList cityList, List<String> names, Map<String, String> nameWithCode) {
		cityList.setCityNameWithCode(nameWithCode);
		cityList.setCityModel(names);
		cityList.setMore();
	}

	/**
	 * names and nameWithCode carry the table's rows from doTask to updateUI, and they stay null
	 * until doTask reaches its reads.
	 */
	class CityListHandler extends HandlerHelp {
		private String parentAreaCode;
		private ACityList cityList;
		private List<String> names;
		private Map<String, String> nameWithCode;

		public CityListHandler(Context ctx, String parentAreaCode, ACityList cityList) {
			super(ctx);
			this.parentAreaCode = parentAreaCode;
			this.cityList = cityList;
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// The server is asked only when nothing is stored under this parent. Its answer holds
			// all open areas, so later lookups under other parents can be answered from the table.
			if (DbMethod.selectAreaName(BaseNewActivity.this, parentAreaCode).isEmpty()) {
				saveCityList(new QryCityListModel(BaseNewActivity.this).RequestCityList());
			}
			// Read after the save so that freshly stored areas are included.
			names = DbMethod.selectAreaName(BaseNewActivity.this, parentAreaCode);
			nameWithCode = DbMethod.select(BaseNewActivity.this, parentAreaCode);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			// Without network only the areas already in city_table are offered.
			setCityList(cityList, DbMethod.selectAreaName(BaseNewActivity.this, parentAreaCode),
					DbMethod.select(BaseNewActivity.this, parentAreaCode));
		}

		@Override
		public void updateUI() {
			// names stays null when doTask failed (HandlerHelp still calls updateUI).
			if (names != null) {
				setCityList(cityList, names, nameWithCode);
			}
		}
	}
}
