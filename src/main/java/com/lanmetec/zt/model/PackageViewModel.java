/*
 * Fetches a package list from PackageViewService and tidies two text fields of each package before
 * returning it, removing known labels from the data and SMS descriptions. The same entity comes
 * back, with its result list replaced by a new list that holds the same edited objects in their
 * original order.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.qryavailablepackage.PackageDetail;
import com.lanmetec.zt.entity.qryavailablepackage.PackageListEntity;
import com.lanmetec.zt.service.PackageViewService;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据用户号码，品牌ID和发展渠道ID返回可办理的悠游资费列表
 */
public class PackageViewModel extends Model {
    private PackageViewService service;

    public PackageViewModel(Context context) {
        this.context = context;
        service = new PackageViewService(context);
    }

    public PackageListEntity RequestPackage(String phoneNumber, String productId, String channelId, String referPackageId) {
        List<PackageDetail> packagesList = new ArrayList<PackageDetail>();

        // The last four service arguments are always passed as empty strings.
        PackageListEntity packageListEntity = service.getPackageList(phoneNumber, productId, channelId, referPackageId, "", "", "", "");
        // getResult must return a list here, because the loop iterates it directly.
        List<PackageDetail> result = packageListEntity.getResult();

        for (PackageDetail res : result) {

            String flow = res.getInflow();
            String smsInclude = res.getInsms();
            if (!checkStrEmpty(flow)) {
                // The Java literal holds one backslash. So a value such as 100M 1X\3G上网 becomes
                // 100M after the label is removed and the text trimmed.
                if (flow.contains("1X\\3G上网")) {
                    String inflow = flow.replace("1X\\3G上网", "").trim();
                    res.setInflow(inflow);
                }
            }
            if (!checkStrEmpty(smsInclude)) {
                // SMS text gets the same treatment: 50条点对点 becomes 50条.
                if (smsInclude.contains("点对点")) {
                    String insms = smsInclude.replace("点对点", "").trim();
                    res.setInsms(insms);
                }
            }
            packagesList.add(res);
        }
        packageListEntity.setResult(packagesList);
        return packageListEntity;
    }
}
