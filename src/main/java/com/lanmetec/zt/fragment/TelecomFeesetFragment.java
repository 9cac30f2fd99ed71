package com.lanmetec.zt.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import com.lanmetec.zt.R;
import com.lanmetec.zt.TariffZoneActivity;
import com.lanmetec.zt.adapter.PackageLeftAdapter;
import com.lanmetec.zt.base.BaseNewFragment;
import com.lanmetec.zt.entity.qryavailablepackage.PackageDetail;

import java.util.List;

/**
 * 电信资费相关信息显示面板
 */
public class TelecomFeesetFragment extends BaseNewFragment {

    // 本地套餐信息
    private TextView mText_SjPackageInfo;
    // 本地套餐列表控件
    private ListView mList_SjPackageList;

    // 异地套餐信息
    private TextView mText_YyPackageInfo;
    // 异地套餐列表控件
    private ListView mList_YyPackageList;

    // 本地资费标题
    private TextView mText_SjTitle;
    // 异地资费标题
    private TextView mText_YyTitle;

    // 本地资费包含图表内容
    private TableRow mTRow_SjContent;
    // 异地资费包含图标内容
    private TableRow mTRow_YyContent;

    private TariffZoneActivity mActivity;

    // 网络制式
    private String mStr_NetTypeCode;
    // 运营商代码
    private String mStr_ProviderCode;

    // 本地套餐适配器
    private PackageLeftAdapter mAdapter_Sj;
    // 异地套餐适配器
    private PackageLeftAdapter mAdapter_Yy;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_telecom_feeset, null);
    }

    @Override
    public void setupView() {
        mActivity = (TariffZoneActivity) context;
        mText_SjPackageInfo = (TextView) getViewById(R.id.tf_sj_package_info);
        mList_SjPackageList = (ListView) getViewById(R.id.tf_sj_package_list);

        mText_YyPackageInfo = (TextView) getViewById(R.id.tf_yy_package_info);
        mList_YyPackageList = (ListView) getViewById(R.id.tf_yy_package_list);

        mText_SjTitle = (TextView) getViewById(R.id.tf_sj_package_title);
        mText_YyTitle = (TextView) getViewById(R.id.tf_yy_package_title);
        mTRow_SjContent = (TableRow) getViewById(R.id.tf_sj_package_content);
        mTRow_YyContent = (TableRow) getViewById(R.id.tf_yy_package_content);

        int operator = getArguments().getInt("providerCode", -1);
        switch (operator) {
        // 移动
        case 0:
            mStr_ProviderCode = "CMC";
            mStr_NetTypeCode = "30";
            break;

        // 移动
        case 4:
            mStr_ProviderCode = "CMC";
            mStr_NetTypeCode = "40";
            break;

        // 联通
        case 1:
            mStr_ProviderCode = "CUC";
            mStr_NetTypeCode = "30";
            break;

        // 联通
        case 5:
            mStr_ProviderCode = "CUC";
            mStr_NetTypeCode = "40";
            break;

        // 电信
        case 2:
            mStr_ProviderCode = "CTC";
            mStr_NetTypeCode = "30";
            break;

        // 电信
        case 6:
            mStr_ProviderCode = "CTC";
            mStr_NetTypeCode = "40";
            break;
        }

        mActivity.setAvailablePackage(mStr_ProviderCode, "X001SJTC", mStr_NetTypeCode,
                new TariffZoneActivity.IQryAvailablePackage() {

            @Override
            public void requestPackageDetail(List<PackageDetail> packageDetails) {

                // (本地套餐(通过类型搜索))(select)
                if (!checkListEmpty(packageDetails)) {

                    setVisibilityOfSjView(View.VISIBLE);

                    mAdapter_Sj = new PackageLeftAdapter(packageDetails, context);
                    refreshUI(mList_SjPackageList, mText_SjPackageInfo, mAdapter_Sj, 0);

                } else {
                    setVisibilityOfSjView(View.GONE);
                }
            }
        });

        mActivity.setAvailablePackage(mStr_ProviderCode, "X001YYTC", mStr_NetTypeCode,
                new TariffZoneActivity.IQryAvailablePackage() {

            @Override
            public void requestPackageDetail(List<PackageDetail> packageDetails) {

                // (异地套餐(通过类型搜索))(select)
                if (!checkListEmpty(packageDetails)) {

                    setVisibilityOfYyView(View.VISIBLE);

                    mAdapter_Yy = new PackageLeftAdapter(packageDetails, context);
                    refreshUI(mList_YyPackageList, mText_YyPackageInfo, mAdapter_Yy, 0);

                } else {
                    setVisibilityOfYyView(View.GONE);
                }
            }
        });
    }

    @Override
    public void setModel(Bundle savedInstanceState) {
        mList_SjPackageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter_Sj.setDefSelect(position);
                PackageDetail item = (PackageDetail) parent.getItemAtPosition(position);
                setPackageDetailInfo(item, mText_SjPackageInfo);
            }
        });

        mList_YyPackageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter_Yy.setDefSelect(position);
                PackageDetail item = (PackageDetail) parent.getItemAtPosition(position);
                setPackageDetailInfo(item, mText_YyPackageInfo);
            }
        });
    }

    /**
     * 更新UI资费套餐的相关信息
     * 
     * @param lv
     * @param tv
     * @param adapter
     * @param position
     */
    private void refreshUI(ListView lv, TextView tv, PackageLeftAdapter adapter, int position) {
        lv.setAdapter(adapter);
        adapter.setDefSelect(position);

        PackageDetail item = (PackageDetail) adapter.getItem(position);
        setPackageDetailInfo(item, tv);
    }

    /**
     * 设置资费套餐描述
     * 
     * @param item
     * @param tv
     */
    private void setPackageDetailInfo(PackageDetail item, TextView tv) {

        String invoice = item.getInvoice();
        String inflow = item.getInflow();
        String insms = item.getInsms();

        invoice = TextUtils.isEmpty(invoice) ? "" : invoice + "\n\n";
        inflow = TextUtils.isEmpty(inflow) ? "" : inflow.replace("1X\u0003G", " ").replace("1XG", "").replace("上网", "")
                + "\n\n";
        insms = TextUtils.isEmpty(insms) ? "" : insms + "\n\n";

        final String merge = invoice + inflow + insms + "接听：全国免费";

        tv.setText(merge);
    }

    /**
     * 设置本地资费相关视图的可见性
     * 
     * @param visibility
     */
    private void setVisibilityOfSjView(int visibility) {
        mText_SjTitle.setVisibility(visibility);
        mTRow_SjContent.setVisibility(visibility);
    }

    /**
     * 设置异地资费相关视图的可见性
     * 
     * @param visibility
     */
    private void setVisibilityOfYyView(int visibility) {
        mText_YyTitle.setVisibility(visibility);
        mTRow_YyContent.setVisibility(visibility);
    }
}
