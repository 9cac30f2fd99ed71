/*
 * Holds the order-list query values, each a String stored as given. Nothing here parses startTime
 * or endTime, so their format is whatever the caller writes. BaseAPI's BaseHttpParam constructor
 * reads such fields by reflection and names each parameter after its field, so renaming a field
 * changes what the server receives.
 */
package com.lanmetec.zt.api.params;

/**
 * 订单列表查询 入参 (wtQueryTradeInfoList). Callers set only serialNumber and psptId; the other
 * values stay null and are sent as they are.
 */
public class TradeInfoListParam extends BaseHttpParam {

	private String psptId;// 证件号码
	private String startTime;// 起始时间
	private String endTime;// 终止时间
	private String tradeId;// 请求流水编码
	private String tradeTypeCode;// 业务类型编码
	/**
	 * start and end are separate values from startTime and endTime, and none of the four is
	 * checked against another here.
	 */
	private String start;// 开始编码
	private String end;// 结束编码
	private String acceptStaffId;// 办理员工编码
	private String acceptDepartId;// 办理部门编码
	private String serialNumber;// 手机号码
	private String subscribeState;// 预受理状态值
	private String nextDealState;// 下一步操作

	/**
	 * The getters return the stored reference unchanged, or null when the value is unset.
	 */
	public String getPsptId() {
		return psptId;
	}

	public void setPsptId(String psptId) {
		this.psptId = psptId;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public String getTradeTypeCode() {
		return tradeTypeCode;
	}

	public void setTradeTypeCode(String tradeTypeCode) {
		this.tradeTypeCode = tradeTypeCode;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public String getAcceptStaffId() {
		return acceptStaffId;
	}

	public void setAcceptStaffId(String acceptStaffId) {
		this.acceptStaffId = acceptStaffId;
	}

	public String getAcceptDepartId() {
		return acceptDepartId;
	}

	public void setAcceptDepartId(String acceptDepartId) {
		this.acceptDepartId = acceptDepartId;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSubscribeState() {
		return subscribeState;
	}

	public void setSubscribeState(String subscribeState) {
		this.subscribeState = subscribeState;
	}

	public String getNextDealState() {
		return nextDealState;
	}

	public void setNextDealState(String nextDealState) {
		this.nextDealState = nextDealState;
	}

}
