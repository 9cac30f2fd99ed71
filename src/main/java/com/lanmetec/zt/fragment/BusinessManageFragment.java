/*
 * Shows a fixed menu of six brand entries and opens the matching screen when one is tapped.
 * getMoreData builds one row per index from three parallel resource arrays, setupView hands those
 * rows to the list adapter, and setModel then attaches the click listener, so setupView must run
 * first or mBmList is still null. A tap passes its row position to chooseBmName, which fills an
 * Intent with the target activity and a name extra and then starts it.
 */
package com.lanmetec.zt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanmetec.zt.LianPPActivity;
import com.lanmetec.zt.LoginActivity;
import com.lanmetec.zt.LuPinPaiActivity;
import com.lanmetec.zt.NewJiPinPaiActivity;
import com.lanmetec.zt.QiuXueHuiActivity;
import com.lanmetec.zt.R;
import com.lanmetec.zt.ShangPinPaiActivity;
import com.lanmetec.zt.TariffZoneActivity;
import com.lanmetec.zt.XiangPinPaiActivity;
import com.lanmetec.zt.adapter.CommonListAdapter2;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.CFuctionListEntity;

import java.util.ArrayList;
import java.util.List;

public class BusinessManageFragment extends BaseNewFragment {
	private ListView mBmList;
	private CFuctionListEntity info;
	private CommonListAdapter2 mAdapter;
	public final static String FLAG_CLASSTYPE = "classType";
	/**
	 * Class-type codes indexed like the menu rows; only the default branch of chooseBmName reads
	 * one, sending it to the login screen under FLAG_CLASSTYPE.
	 */
	public static int[] CLASSTYPES = new int[] { 18, 19, 20, 21, 22, 23 };
	/**
	 * Activity classes listed in a different order from the menu rows, so index i here is not the
	 * screen opened for row i.
	 */
	public static final Class<?>[] CLASSNAMES = new Class[] {
			LianPPActivity.class, TariffZoneActivity.class,

			NewJiPinPaiActivity.class, ShangPinPaiActivity.class,
			LuPinPaiActivity.class, QiuXueHuiActivity.class };
	private List<CFuctionListEntity> infos;// 自定义java类集合
	/**
	 * mImage, titleText and contentText are read with the same index, so they must keep equal
	 * length and matching order; getMoreData loops to mImage.length, and a shorter companion array
	 * would throw.
	 */
	private int[] mImage = { R.drawable.lupp, R.drawable.jipp,
			R.drawable.xiangpp, R.drawable.lianpp, R.drawable.shangpp,
			R.drawable.icon_10039qxh };// 图片id

	private int[] titleText = { R.string.bm_title_lupp, R.string.bm_title_jipp,
			R.string.bm_title_xiangpp, R.string.bm_title_lianpp,
			R.string.bm_title_shangpp, R.string.bm_title_qiupp };
	private int[] contentText = { R.string.bm_title_lupps,
			R.string.bm_title_jipps, R.string.bm_title_xiangpps,
			R.string.bm_title_lianpps, R.string.bm_title_shangpps,
			R.string.bm_title_qiupps };

	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the layout parameters on the XML root are not resolved
		// against container.
		return inflater.inflate(R.layout.fragment_businessmanage, null);
	}

	@Override
	public void setupView() {
		// The row list is built before the adapter is created; getString inside needs the fragment
		// attached, so this must run after attachment.
		mAdapter = new CommonListAdapter2(getMoreData(), context);
		mBmList = (ListView) getViewById(R.id.bm_list);
		mBmList.setAdapter(mAdapter);
	}

	public void setModel(Bundle savedInstanceState) {

		mBmList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position is the row index, 0 to 5 for the six rows built by getMoreData, and
				// picks the target screen.
				chooseBmName(BaseApplication.isLoginStatus(), position);
			}

		});
	}

	/**
	 * 选择绿品牌、集品牌、享品牌、连品牌、尚品牌、球学会
	 */
	private void chooseBmName(boolean isLoginStatus, int position) {
		// Display names indexed like the menu rows; the chosen one travels as the name extra, e.g.
		// tapping row 2 sends 享品牌 to XiangPinPaiActivity.
		String[] name = { "绿品牌", "集品牌", "享品牌", "连品牌", "尚品牌", "球学会" };
		Intent intent = new Intent();
		switch (position) {
		case 0:// 绿品牌
			putStringExtra(intent, LuPinPaiActivity.class, name[position]);
			break;
		case 1:// 集品牌
			putStringExtra(intent, NewJiPinPaiActivity.class, name[position]);
			break;
		case 2:// 享品牌
			putStringExtra(intent, XiangPinPaiActivity.class, name[position]);
			break;
		case 3:// 连品牌
			putStringExtra(intent, LianPPActivity.class, name[position]);
			break;
		case 4:// 尚品牌
			putStringExtra(intent, ShangPinPaiActivity.class, name[position]);
			break;
		case 5:// 球学会
			putStringExtra(intent, QiuXueHuiActivity.class, name[position]);
			break;
		default:
			// Routes through LoginActivity with the name and the CLASSTYPES code for the same
			// index.
			putStringExtra(intent, name[position], CLASSTYPES[position]);
			break;
		}
		// Every branch sets the target class on the intent before this call, so the intent is
		// always explicit.
		startActivity(intent);
	}

	/**
	 * 
	 * @param intent
	 *            : 跳转
	 * @param noLoginClass
	 *            :不需要登录类跳转类
	 * @param name
	 *            :传递参数（类名）
	 */
	private void putStringExtra(Intent intent,
			Class<? extends BaseNewActivity> noLoginClass, String name) {
		// Accepts only BaseNewActivity subclasses and opens them directly, without going through
		// login.
		intent.setClass(context, noLoginClass);
		intent.putExtra("name", name);
	}

	private void putStringExtra(Intent intent, String name, int classType) {
		// Targets LoginActivity instead of the requested screen; the class-type code rides along
		// as an int extra under FLAG_CLASSTYPE.
		intent.setClass(context, LoginActivity.class);
		intent.putExtra("name", name);
		intent.putExtra(FLAG_CLASSTYPE, classType);
	}

	/**
	 * 初始化两级列表数据
	 * 
	 * @return
	 */
	private List<CFuctionListEntity> getMoreData() {
		// Replaces infos on each call; info is reused as a field, but each pass stores a fresh
		// object, so the rows are distinct.
		infos = new ArrayList<CFuctionListEntity>();
		for (int i = 0; i < mImage.length; i++) {
			info = new CFuctionListEntity();
			info.setImgId(mImage[i]);
			info.setContentUp(getString(titleText[i]));
			info.setContentDown(getString(contentText[i]));
			infos.add(info);
		}
		return infos;
	}
}
