/*
 * Stand-in for the carrier backend: customer and account (qryCustInfo, updateCustInfo and
 * qryBanlance). Answers come from the seed's customers, subscribers, bills and payLog.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class AccountArea {

	private AccountArea() {
	}

	public static void register(Backend b) {
		b.register("/zt/user/qryCustInfo", AccountArea::qryCustInfo);
		b.register("/zt/user/updateCustInfo", AccountArea::updateCustInfo);
		b.register("/zt/user/qryBanlance", AccountArea::qryBanlance);
	}

	private static final String[] CUST_FIELDS = { "custId", "custName", "custType", "custGroup", "state", "remark",
			"inDate", "provinceCode", "cityCode", "regionCode", "providerCode", "cucCustId", "cmcCustId", "ctcCustId",
			"scoreValue", "inStaffId", "inDepartId", "developStaffId", "developDepartId", "updateStaffId",
			"updateDepartId", "updateDate" };

	private static final String[] PERSON_FIELDS = { "custId", "custName", "sex", "birthday", "phone", "psptTypeCode",
			"psptTypeName", "psptId", "postAddress" };

	private static final String[] USER_FIELDS = { "serialNumber", "userId", "custId", "providerCode", "netTypeCode",
			"brandCode", "packageId", "packageName", "packageKindCode", "openMode", "userProdState",
			"userProdStateName", "provinceCode", "regionCode", "cityCode", "prepayTag", "prepayTagName", "state",
			"stateName", "inNetMode", "inDate", "openDate", "firstCallDate", "destroyDate", "lastStopDate",
			"creditClass", "creditValue", "baseCreditValue", "scoreValue", "userTypeCode", "userPassword",
			"providerUserId", "openStaffId", "openDepartId", "updateStaffId", "updateDepartId", "updateDate" };

	/**
	 * Customer of a number, with its person and the number's user record: result.custInfo[1].
	 * Needs a session, for the session's own number. Params: phoneNumber.
	 */
	static void qryCustInfo(Call c) throws Exception {
		Backend b = c.backend();
		Backend.Session s = c.session();
		if (s == null) {
			c.fail("请先登录");
			return;
		}
		String phone = c.param("phoneNumber", "phoneNumbler");
		if (phone == null) {
			phone = s.phone;
		}
		if (!phone.equals(s.phone)) {
			c.fail("只能查询当前登录号码的客户信息");
			return;
		}
		JsonObject sub = b.subscriber(phone);
		JsonObject cust = sub == null ? null : b.customer(Backend.str(sub, "custId"));
		if (cust == null) {
			c.fail("查询不到客户信息");
			return;
		}
		JsonObject info = copy(cust, CUST_FIELDS);
		JsonObject person = copy(cust, PERSON_FIELDS);
		person.addProperty("phone", Backend.str(cust, "contactPhone"));
		info.add("custPerson", person);
		JsonArray users = new JsonArray();
		JsonObject user = copy(sub, USER_FIELDS);
		user.addProperty("custId", Backend.str(cust, "custId"));
		users.add(user);
		info.add("userInfo", users);

		JsonArray custInfo = new JsonArray();
		custInfo.add(info);
		JsonObject result = new JsonObject();
		result.add("custInfo", custInfo);
		c.ok("查询成功", result);
	}

	/** Sets the customer's contact phone and address. Needs the session of that customer. Params: custId, phone, address. */
	static void updateCustInfo(Call c) throws Exception {
		Backend b = c.backend();
		Backend.Session s = c.session();
		if (s == null) {
			c.fail("请先登录");
			return;
		}
		JsonObject sub = b.subscriber(s.phone);
		String custId = c.param("custId");
		JsonObject cust = custId == null ? null : b.customer(custId);
		if (cust == null || sub == null || !custId.equals(Backend.str(sub, "custId"))) {
			c.fail("修改信息失败");
			return;
		}
		String phone = c.param("phone");
		String address = c.param("address");
		if (phone == null && address == null) {
			c.fail("修改信息失败");
			return;
		}
		if (phone != null) {
			cust.addProperty("contactPhone", phone);
		}
		if (address != null) {
			cust.addProperty("postAddress", address);
		}
		c.ok("修改信息成功", null);
	}

	/**
	 * Balance of a number; no session needed (one screen asks without one). Params: phoneNumber
	 * (phoneNumbler from one client class). All amounts in fen as strings.
	 */
	static void qryBanlance(Call c) throws Exception {
		Backend b = c.backend();
		String phone = c.param("phoneNumber", "phoneNumbler");
		JsonObject sub = b.subscriber(phone);
		if (sub == null) {
			c.fail("该号码不是分享用户");
			return;
		}
		c.ok("查询成功", balance(b, sub));
	}

	/**
	 * The balance record of a subscriber. The seed's "balance" is the account balance; a negative balance
	 * is owed (totalOwe). Prepaid (prepayTag "1"): the balance already has this month's charges taken off,
	 * so the debt lies on them first. Postpaid ("0"): this month is not billed yet. The rest of the debt
	 * lies on last month's bill (lastMothOweFee), what is left on older months (oldMothOweFee).
	 */
	static JsonObject balance(Backend b, JsonObject sub) {
		String phone = Backend.str(sub, "serialNumber");
		long balance = Backend.num(sub, "balance");
		long realFee = billCharge(b, phone, 0);
		long lastMonthBill = billCharge(b, phone, 1);
		long paidThisMonth = 0;
		for (JsonElement e : b.table("payLog")) {
			JsonObject p = e.getAsJsonObject();
			if (phone.equals(Backend.str(p, "serialNumber")) && Backend.num(p, "monthsAgo") == 0) {
				paidThisMonth += Backend.num(p, "recvFee");
			}
		}
		long totalOwe = Math.max(0, -balance);
		long rest = "0".equals(Backend.str(sub, "prepayTag")) ? totalOwe : totalOwe - Math.min(totalOwe, realFee);
		long lastOwe = Math.min(rest, lastMonthBill);
		long oldOwe = rest - lastOwe;

		JsonObject r = new JsonObject();
		r.addProperty("leaverealFee", String.valueOf(Math.max(0, balance)));
		r.addProperty("realFee", String.valueOf(realFee));
		r.addProperty("lastMonthBil", String.valueOf(lastMonthBill));
		r.addProperty("monthAmount", String.valueOf(paidThisMonth));
		r.addProperty("oweFee", String.valueOf(totalOwe));
		r.addProperty("lastMothOweFee", String.valueOf(lastOwe));
		r.addProperty("oldMothOweFee", String.valueOf(oldOwe));
		r.addProperty("totalOwe", String.valueOf(totalOwe));
		r.addProperty("prepayTag", Backend.str(sub, "prepayTag"));
		r.addProperty("prepayTagName", Backend.str(sub, "prepayTagName"));
		r.addProperty("payTag", Backend.str(sub, "payTag"));
		r.addProperty("payTagName", Backend.str(sub, "payTagName"));
		return r;
	}

	/** Charges (total less discounts, fen) of a number's bill monthsAgo months back; 0 without a bill. */
	static long billCharge(Backend b, String phone, int monthsAgo) {
		long sum = 0;
		for (JsonElement e : b.table("bills")) {
			JsonObject bill = e.getAsJsonObject();
			if (phone.equals(Backend.str(bill, "serialNumber")) && Backend.num(bill, "monthsAgo") == monthsAgo) {
				JsonElement items = bill.get("items");
				if (items != null && items.isJsonArray()) {
					for (JsonElement i : items.getAsJsonArray()) {
						JsonObject item = i.getAsJsonObject();
						sum += Backend.num(item, "totalFee") - Backend.num(item, "discountFee");
					}
				}
			}
		}
		return sum;
	}

	private static JsonObject copy(JsonObject from, String[] fields) {
		JsonObject o = new JsonObject();
		for (String f : fields) {
			String v = Backend.str(from, f);
			o.addProperty(f, v == null ? "" : v);
		}
		return o;
	}
}
