/*
 * Stand-in for the carrier backend: real-name supplementary registration, trade type 280. Its ID photos are uploaded with /zt/select/uploadImgsc (OrderArea), which keeps them in the
 * "uploads" table; a registration must name photos found there.
 * A registration is a trade in the "trades" table: submitted in state (0,0) "waiting"; the back office
 * (here GET /standin/auditTrade?tradeId=|serialNumber=&result=pass|reject|complete&reason=) sets (3,O) passed, (0,A)
 * rejected with the reason in remark, or (8,L) done, which also makes the customer real-name. A rejected
 * trade is corrected with microChangeTradeInfo and waits again. The order centre, without a login, reads
 * and corrects its rejected new-line orders (type 210, state 2) with the same two calls; corrected, they
 * are in review again (1).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class RealNameArea {

	private RealNameArea() {
	}

	static final String TRADE_TYPE = "280";

	public static void register(Backend b) {
		b.register("/zt/micro/qryTradeInfo", RealNameArea::qryTradeInfo);
		b.register("/zt/micro/microQryOrderDetail", RealNameArea::microQryOrderDetail);
		b.register("/zt/micro/microSubmitOrder", RealNameArea::microSubmitOrder);
		b.register("/zt/micro/microChangeTradeInfo", RealNameArea::microChangeTradeInfo);
		b.register("/standin/auditTrade", RealNameArea::auditTrade);
	}

	/** The session's number, when the call names no other; sends the failure and returns null otherwise. */
	private static String ownNumber(Call c, String number) throws Exception {
		Backend.Session s = c.session();
		if (s == null) {
			c.fail("请先登录");
			return null;
		}
		if (number != null && !number.equals(s.phone)) {
			c.fail("只能办理当前登录号码的业务");
			return null;
		}
		return s.phone;
	}

	/** The number's newest trade of a type, or null. */
	static JsonObject newestTrade(Backend b, String phone, String type) {
		JsonObject newest = null;
		for (JsonElement e : b.table("trades")) {
			JsonObject t = e.getAsJsonObject();
			if (phone.equals(Backend.str(t, "serialNumber")) && type.equals(Backend.str(t, "tradeTypeCode"))
					&& (newest == null || Backend.str(t, "acceptDate").compareTo(Backend.str(newest, "acceptDate")) >= 0)) {
				newest = t;
			}
		}
		return newest;
	}

	/** The number's newest trade of a type: result.tradeList.list[0]. Params: serialNumber, tradeTypeCode. */
	static void qryTradeInfo(Call c) throws Exception {
		String phone = ownNumber(c, c.param("serialNumber"));
		if (phone == null) {
			return;
		}
		String type = c.param("tradeTypeCode");
		JsonObject t = newestTrade(c.backend(), phone, type == null ? TRADE_TYPE : type);
		if (t == null) {
			c.fail("未查询到业务办理记录");
			return;
		}
		JsonArray list = new JsonArray();
		list.add(copy(t, "tradeId", "tradeTypeCode", "remark", "acceptDate", "nextDealStateCode", "subscribeStateCode"));
		JsonObject tradeList = new JsonObject();
		tradeList.addProperty("total", "1");
		tradeList.add("list", list);
		JsonObject result = new JsonObject();
		result.add("tradeList", tradeList);
		c.ok("查询成功", result);
	}

	/**
	 * The trade named by tradeId that the call may see, or null (the failure sent). A new-line order is the
	 * order centre's, which needs no login and finds it by number and ID card: the call's params named
	 * here must hold the order's (the detail query sends tradeId only, as the centre's own order query
	 * does). Any other trade must be one of the session's number.
	 */
	private static JsonObject ownTrade(Call c, String... sent) throws Exception {
		JsonObject t = c.backend().find("trades", "tradeId", c.param("tradeId"));
		if (t != null && OrderArea.NEW_LINE.equals(Backend.str(t, "tradeTypeCode"))) {
			for (String p : sent) {
				String own = Backend.str("psptId".equals(p) ? t.getAsJsonObject("person") : t, p);
				if (own == null || !own.equalsIgnoreCase(c.param(p))) {
					t = null;
				}
			}
		} else {
			String phone = ownNumber(c, c.param("serialNumber"));
			if (phone == null) {
				return null;
			}
			t = t != null && phone.equals(Backend.str(t, "serialNumber")) ? t : null;
		}
		if (t == null) {
			c.fail("未查询到订单");
		}
		return t;
	}

	/** One trade: result.trade[0] and result.tradeCustPerson[0]. Params: tradeId. */
	static void microQryOrderDetail(Call c) throws Exception {
		JsonObject t = ownTrade(c);
		if (t == null) {
			return;
		}
		JsonArray trade = new JsonArray();
		trade.add(copy(t, "tradeId", "tradeTypeCode", "tradeTypeName", "serialNumber", "subscribeStateCode",
				"subscribeState", "nextDealStateCode", "nextDealState", "acceptDate", "remark"));
		JsonObject person = copy(t.getAsJsonObject("person"), "custName", "psptTypeCode", "psptId", "psptPhotoA",
				"psptPhotoB", "colInfo2", "phone", "postAddress");
		person.addProperty("tradeId", Backend.str(t, "tradeId"));
		JsonArray persons = new JsonArray();
		persons.add(person);
		JsonObject result = new JsonObject();
		result.add("trade", trade);
		result.add("tradeCustPerson", persons);
		c.ok("查询成功", result);
	}

	/**
	 * Why the ID number or photos can't be taken, or null: an 18-digit ID with its check digit (or 15
	 * digits), and photos uploaded here.
	 */
	static String personRefusal(Backend b, Call c) {
		if (!validId(c.param("psptId"))) {
			return "证件号码不合法";
		}
		for (String photo : new String[] { "psptPhotoA", "psptPhotoB", "colInfo2" }) {
			if (b.find("uploads", "picPath", c.param(photo)) == null) {
				return "证件照片不存在，请重新上传";
			}
		}
		return null;
	}

	/**
	 * Submits a registration for the session's number. Query: psptTypeCode, tradeTypeCode (280),
	 * serialNumber, psptId, custName, groupCode, psptPhotoA, psptPhotoB, colInfo2 (hand-held photo).
	 */
	static void microSubmitOrder(Call c) throws Exception {
		Backend b = c.backend();
		String phone = ownNumber(c, c.param("serialNumber"));
		if (phone == null) {
			return;
		}
		JsonObject sub = b.subscriber(phone);
		JsonObject cust = b.customer(Backend.str(sub, "custId"));
		JsonObject last = newestTrade(b, phone, TRADE_TYPE);
		String refusal = personRefusal(b, c);
		if ("1".equals(Backend.str(cust, "psptTypeCode"))) {
			refusal = "该号码已经是实名号码";
		} else if (last != null && !"8".equals(Backend.str(last, "subscribeStateCode"))) {
			refusal = "您已提交过实名补登记，请勿重复提交";
		} else if (c.param("custName") == null) {
			refusal = "请输入客户姓名";
		}
		if (refusal != null) {
			c.fail(refusal);
			return;
		}
		String now = TransactArea.now();
		String id = "T" + now.replaceAll("[^0-9]", "") + String.format("%02d", b.table("trades").size() % 100);
		JsonObject t = new JsonObject();
		t.addProperty("tradeId", id);
		t.addProperty("subscribeId", id);
		t.addProperty("tradeTypeCode", TRADE_TYPE);
		t.addProperty("tradeTypeName", "实名补登记");
		t.addProperty("inModeCode", "ZT");
		t.addProperty("serialNumber", phone);
		t.addProperty("providerCode", Backend.str(sub, "providerCode"));
		t.addProperty("netTypeCode", Backend.str(sub, "netTypeCode"));
		t.addProperty("provinceCode", Backend.str(sub, "provinceCode"));
		t.addProperty("reginCode", Backend.str(sub, "regionCode"));
		t.addProperty("acceptDate", now);
		t.addProperty("remark", "");
		JsonObject person = new JsonObject();
		person.addProperty("custName", c.param("custName"));
		person.addProperty("psptTypeCode", c.param("psptTypeCode") == null ? "1" : c.param("psptTypeCode"));
		person.addProperty("phone", Backend.str(cust, "contactPhone"));
		person.addProperty("postAddress", Backend.str(cust, "postAddress"));
		person.addProperty("groupCode", c.param("groupCode") == null ? "" : c.param("groupCode"));
		t.add("person", person);
		t.add("deallog", new JsonArray());
		t.add("express", new JsonArray());
		t.add("paylog", new JsonArray());
		takePerson(t, c);
		setState(t, "0", "待审核", "0", "等待审核", "");
		b.table("trades").add(t);
		c.ok("订单提交成功", null);
	}

	/**
	 * Corrects a rejected registration, or a rejected new-line order (state 2, from the order centre:
	 * serialNumber and psptId must be the order's), which then waits again. Params: tradeId, psptTypeCode,
	 * tradeTypeCode (always 280), serialNumber, psptId, psptPhotoA, psptPhotoB, colInfo2.
	 */
	static void microChangeTradeInfo(Call c) throws Exception {
		Backend b = c.backend();
		JsonObject t = ownTrade(c, "serialNumber", "psptId");
		if (t == null) {
			return;
		}
		boolean newLine = OrderArea.NEW_LINE.equals(Backend.str(t, "tradeTypeCode"));
		String refusal = personRefusal(b, c);
		if (!(newLine ? "2".equals(Backend.str(t, "subscribeStateCode")) : "A".equals(Backend.str(t, "nextDealStateCode")))) {
			refusal = "订单当前状态不能修改";
		}
		if (refusal != null) {
			c.fail(refusal);
			return;
		}
		takePerson(t, c);
		if (newLine) {
			setState(t, "1", "审核中", "1", "审核中", "");
		} else {
			setState(t, "0", "待审核", "0", "等待审核", "");
		}
		c.ok("订单修改成功", null);
	}

	/**
	 * Test aid, the back office's audit of a trade (tradeId, or the newest registration of
	 * serialNumber): result pass | reject (with reason) | complete.
	 */
	static void auditTrade(Call c) throws Exception {
		Backend b = c.backend();
		String phone = c.param("serialNumber");
		JsonObject t = phone != null ? newestTrade(b, phone, TRADE_TYPE) : b.find("trades", "tradeId", c.param("tradeId"));
		String result = c.param("result");
		if (t == null || !TRADE_TYPE.equals(Backend.str(t, "tradeTypeCode"))) {
			c.fail("未查询到订单");
		} else if ("pass".equals(result)) {
			setState(t, "3", "审核通过", "O", "开通中", "");
			c.ok("已审核", null);
		} else if ("reject".equals(result)) {
			setState(t, "0", "审核不通过", "A", "待修改", c.param("reason") == null ? "" : c.param("reason"));
			c.ok("已驳回", null);
		} else if ("complete".equals(result)) {
			setState(t, "8", "交易完成", "L", "已完成", "");
			JsonObject person = t.getAsJsonObject("person");
			JsonObject cust = b.customer(Backend.str(b.subscriber(Backend.str(t, "serialNumber")), "custId"));
			cust.addProperty("custName", Backend.str(person, "custName"));
			cust.addProperty("psptTypeCode", "1");
			cust.addProperty("psptTypeName", "身份证");
			cust.addProperty("psptId", Backend.str(person, "psptId"));
			c.ok("已完成", null);
		} else {
			c.fail("result: pass | reject | complete");
		}
	}

	/** Copies the ID number and the photos of the call into the trade's person. */
	private static void takePerson(JsonObject t, Call c) {
		JsonObject person = t.getAsJsonObject("person");
		for (String f : new String[] { "psptId", "psptPhotoA", "psptPhotoB", "colInfo2" }) {
			person.addProperty(f, c.param(f));
		}
	}

	/** Moves the trade to a state pair and logs the step. */
	private static void setState(JsonObject t, String state, String stateName, String next, String nextName,
			String reason) {
		JsonObject log = new JsonObject();
		log.addProperty("subscribeStateOCode", Backend.str(t, "subscribeStateCode"));
		log.addProperty("subscribeStateNCode", state);
		log.addProperty("subscribeStateN", stateName);
		log.addProperty("nextDealStateOCode", Backend.str(t, "nextDealStateCode"));
		log.addProperty("nextDealStateNCode", next);
		log.addProperty("nextDealStateN", nextName);
		log.addProperty("dealReason", reason);
		log.addProperty("updateDate", TransactArea.now());
		t.getAsJsonArray("deallog").add(log);
		t.addProperty("subscribeStateCode", state);
		t.addProperty("subscribeState", stateName);
		t.addProperty("nextDealStateCode", next);
		t.addProperty("nextDealState", nextName);
		t.addProperty("remark", reason);
	}

	/** 18 digits with the check digit of GB 11643 (X for 10), or 15 digits. */
	static boolean validId(String id) {
		if (id == null) {
			return false;
		}
		if (id.matches("[0-9]{15}")) {
			return true;
		}
		if (!id.matches("[0-9]{17}[0-9Xx]")) {
			return false;
		}
		int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * weights[i];
		}
		return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
	}

	private static JsonObject copy(JsonObject from, String... fields) {
		JsonObject o = new JsonObject();
		for (String f : fields) {
			String v = Backend.str(from, f);
			o.addProperty(f, v == null ? "" : v);
		}
		return o;
	}
}
