/*
 * Queries idle phone numbers by forwarding nine search filters to QpnListService, which is created
 * in the constructor, and returns its entity.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.qryphonenumber.QryPhoneNumberIdleByCustomEntity;
import com.lanmetec.zt.service.QpnListService;

public class QpnListModel extends Model {

    private QpnListService pnListService;

    public QpnListModel(Context context) {
        this.context = context;
        pnListService = new QpnListService(context);
    }

    public QryPhoneNumberIdleByCustomEntity getPnList(String endPnNo, String searchCityId, String startPnNo, String searchChar,
                                                      String region, String resKind, String custIndex, String endDigitNum, String startDigitNum) {
        // The parameter order differs from the service call: searchCityId goes first and endPnNo
        // second, while the other seven keep their positions.
        return pnListService.getPNList(searchCityId, endPnNo, startPnNo, searchChar, region,
                resKind, custIndex, endDigitNum, startDigitNum);
    }
}
