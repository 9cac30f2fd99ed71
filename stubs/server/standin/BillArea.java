/*
 * Stand-in for the carrier backend: bills, itemized records, payment history, package allowances, PUK
 * and number home location (qryPuk, qreSharingPhoneAddress, microQryMyDiscnt,
 * qryUserBillInfo, qryUserDetailBillInfo and payBackQueryList). Answers come from the
 * seed's subscribers, customers, bills, calls, sms, data, payLog, discnts, subscriptions, allowanceUsage,
 * carryOver and numberSegments. All but the home location need a session, and answer for the
 * session's own number only; the itemized records also need the service password checked in that
 * session (/zt/user/userPwdYz).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class BillArea {

	private BillArea() {
	}

	public static void register(Backend b) {
		b.register("/zt/detail/qryUserBillInfo", BillArea::qryUserBillInfo);
		b.register("/zt/detail/qryUserDetailBillInfo", BillArea::qryUserDetailBillInfo);
		b.register("/zt/detail/payBackQueryList", BillArea::payBackQueryList);
		b.register("/zt/micro/microQryMyDiscnt", BillArea::microQryMyDiscnt);
		b.register("/zt/user/qryPuk", BillArea::qryPuk);
		b.register("/zt/user/qreSharingPhoneAddress", BillArea::qreSharingPhoneAddress);
	}

	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	private static final DateTimeFormatter CYCLE = DateTimeFormatter.ofPattern("yyyyMM");
	private static final DateTimeFormatter RANGE = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm:ss");

	/**
	 * The subscriber of the session, when the number asked for (the first of names that is sent) is the
	 * session's own or none is sent; otherwise answers the refusal and gives null.
	 */
	private static JsonObject own(Call c, String... names) throws Exception {
		Backend.Session s = c.session();
		if (s == null) {
			c.fail("请先登录");
			return null;
		}
		String phone = c.param(names);
		if (phone != null && !phone.equals(s.phone)) {
			c.fail("只能查询当前登录号码");
			return null;
		}
		JsonObject sub = c.backend().subscriber(s.phone);
		if (sub == null) {
			c.fail("该号码不是分享用户");
		}
		return sub;
	}

	/** How many months before the current one a cycle (yyyyMM) lies; -1 when it is not one or lies ahead. */
	private static int monthsAgo(String cycle) {
		try {
			long n = ChronoUnit.MONTHS.between(YearMonth.parse(cycle, CYCLE), YearMonth.now());
			return n < 0 ? -1 : (int) n;
		} catch (RuntimeException e) {
			return -1;
		}
	}

	/** When a record (monthsAgo, day, time) happened. */
	private static LocalDateTime when(JsonObject r) {
		return YearMonth.now().minusMonths(Backend.num(r, "monthsAgo")).atDay((int) Backend.num(r, "day"))
				.atTime(LocalTime.parse(Backend.str(r, "time")));
	}

	/** The rows of a table for this number, newest first; monthsAgo &lt; 0 takes every month. */
	private static List<JsonObject> records(Backend b, String table, String phone, int monthsAgo) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : b.table(table)) {
			JsonObject r = e.getAsJsonObject();
			if (phone.equals(Backend.str(r, "serialNumber"))
					&& (monthsAgo < 0 || Backend.num(r, "monthsAgo") == monthsAgo)) {
				rows.add(r);
			}
		}
		rows.sort(Comparator.comparing(BillArea::when).reversed());
		return rows;
	}

	/** An int parameter, or def when absent or not a number. */
	private static int intParam(Call c, String name, int def) {
		try {
			String v = c.param(name);
			return v == null ? def : Integer.parseInt(v);
		} catch (NumberFormatException e) {
			return def;
		}
	}

	// ------------------------------------------------------------------ bills

	/**
	 * The bill of a cycle: result is an array. The current cycle (实时账单) gives this month's bill and,
	 * when there is one, last month's; a past cycle gives its bill; a cycle without a bill gives none.
	 * Params: phoneNumber, bill_cycle (yyyyMM).
	 */
	static void qryUserBillInfo(Call c) throws Exception {
		JsonObject sub = own(c, "phoneNumber");
		if (sub == null) {
			return;
		}
		int m = monthsAgo(c.param("bill_cycle"));
		if (m < 0) {
			c.fail("账期不正确");
			return;
		}
		JsonArray result = new JsonArray();
		for (int i = m; i <= (m == 0 ? 1 : m); i++) {
			JsonObject bill = bill(c.backend(), sub, i);
			if (bill != null) {
				result.add(bill);
			}
		}
		c.ok("查询成功", result);
	}

	private static JsonObject bill(Backend b, JsonObject sub, int monthsAgo) {
		String phone = Backend.str(sub, "serialNumber");
		JsonObject stored = null;
		for (JsonElement e : b.table("bills")) {
			JsonObject r = e.getAsJsonObject();
			if (phone.equals(Backend.str(r, "serialNumber")) && Backend.num(r, "monthsAgo") == monthsAgo) {
				stored = r;
			}
		}
		if (stored == null) {
			return null;
		}
		long total = 0;
		long discount = 0;
		JsonArray detail = new JsonArray();
		for (JsonElement e : stored.getAsJsonArray("items")) {
			JsonObject item = fee(e.getAsJsonObject());
			JsonArray children = new JsonArray();
			JsonElement lines = e.getAsJsonObject().get("detail");
			if (lines != null && lines.isJsonArray()) {
				for (JsonElement ch : lines.getAsJsonArray()) {
					children.add(fee(ch.getAsJsonObject()));
				}
			}
			item.add("detail", children);
			detail.add(item);
			total += Backend.num(item, "totalFee");
			discount += Backend.num(item, "discountFee");
		}
		YearMonth cycle = YearMonth.now().minusMonths(monthsAgo);
		JsonObject cust = b.customer(Backend.str(sub, "custId"));
		JsonObject r = new JsonObject();
		r.addProperty("custId", Backend.str(sub, "custId"));
		r.addProperty("custName", Backend.str(cust, "custName"));
		r.addProperty("cycleId", cycle.format(CYCLE));
		r.addProperty("totalFee", String.valueOf(total));
		r.addProperty("discountFee", String.valueOf(discount));
		r.addProperty("oweFee", String.valueOf(total - discount));
		r.addProperty("oldMothOweFee", Backend.str(AccountArea.balance(b, sub), "oldMothOweFee"));
		r.addProperty("startTime", cycle.atDay(1).format(DAY));
		r.addProperty("endTime", cycle.atEndOfMonth().format(DAY));
		r.add("detail", detail);
		return r;
	}

	private static JsonObject fee(JsonObject item) {
		JsonObject o = new JsonObject();
		o.addProperty("itemCode", Backend.str(item, "itemCode"));
		o.addProperty("itemName", Backend.str(item, "itemName"));
		o.addProperty("totalFee", String.valueOf(Backend.num(item, "totalFee")));
		o.addProperty("discountFee", String.valueOf(Backend.num(item, "discountFee")));
		return o;
	}

	// ------------------------------------------------------------------ itemized records

	/**
	 * Calls (tradeType 2), SMS (3) or data (4) of a month, newest first, rows start..end (1-based,
	 * inclusive): result {rs, count}. Needs the service password checked in this session. Params:
	 * phoneNumber, bill_cycle, tradeType, start, end.
	 */
	static void qryUserDetailBillInfo(Call c) throws Exception {
		JsonObject sub = own(c, "phoneNumber");
		if (sub == null) {
			return;
		}
		if (c.session().spwdVerifiedAt == 0) {
			c.fail("请先验证服务密码");
			return;
		}
		String type = c.param("tradeType");
		String table = "2".equals(type) ? "calls" : "3".equals(type) ? "sms" : "4".equals(type) ? "data" : null;
		int m = monthsAgo(c.param("bill_cycle"));
		if (table == null || m < 0) {
			c.fail("查询条件不正确");
			return;
		}
		Backend b = c.backend();
		String phone = Backend.str(sub, "serialNumber");
		List<JsonObject> rows = records(b, table, phone, m);
		int start = Math.max(1, intParam(c, "start", 1));
		int end = Math.min(rows.size(), intParam(c, "end", start + 9));
		JsonArray rs = new JsonArray();
		for (int i = start - 1; i < end; i++) {
			JsonObject r = rows.get(i);
			JsonObject o = new JsonObject();
			o.addProperty("startTime", when(r).format(TIME));
			if ("calls".equals(table)) {
				o.addProperty("callTypeName", Backend.str(r, "callTypeName"));
				o.addProperty("callDuration", String.valueOf(Backend.num(r, "callDuration")));
				o.addProperty("otherNumber", Backend.str(r, "otherNumber"));
				o.addProperty("longTypeName", Backend.str(r, "longTypeName"));
			} else if ("sms".equals(table)) {
				o.addProperty("otherNumber", Backend.str(r, "otherNumber"));
				o.addProperty("serialNumber", phone);
			} else {
				o.addProperty("endTime", when(r).plusSeconds(Backend.num(r, "durationSeconds")).format(TIME));
				o.addProperty("custId", Backend.str(sub, "custId"));
				o.addProperty("custName", Backend.str(b.customer(Backend.str(sub, "custId")), "custName"));
				o.addProperty("serialNumber", phone);
				for (String f : new String[] { "totalValue", "uploadValue", "downloadValue", "fee", "reduceCharge",
						"roamType", "roamTypeName", "callLocation" }) {
					o.addProperty(f, Backend.str(r, f));
				}
			}
			rs.add(o);
		}
		JsonObject result = new JsonObject();
		result.add("rs", rs);
		result.addProperty("count", String.valueOf(rows.size()));
		c.ok("查询成功", result);
	}

	// ------------------------------------------------------------------ payment history

	/**
	 * Payments of the number between beginDate and endDate ("yyyyMMdd HH:mm:ss"; all when absent),
	 * newest first, page currentPage (or start) of pageSize (10 when absent or 0): result {accPayLog}.
	 * Params: serialNumber, currentPage, pageSize, beginDate, endDate.
	 */
	static void payBackQueryList(Call c) throws Exception {
		JsonObject sub = own(c, "serialNumber");
		if (sub == null) {
			return;
		}
		LocalDateTime from;
		LocalDateTime to;
		try {
			from = c.param("beginDate") == null ? LocalDateTime.MIN : LocalDateTime.parse(c.param("beginDate"), RANGE);
			to = c.param("endDate") == null ? LocalDateTime.MAX : LocalDateTime.parse(c.param("endDate"), RANGE);
		} catch (RuntimeException e) {
			c.fail("查询时间不正确");
			return;
		}
		int page = Math.max(1, intParam(c, "currentPage", intParam(c, "start", 1)));
		int size = intParam(c, "pageSize", 10);
		size = size > 0 ? size : 10;
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject r : records(c.backend(), "payLog", Backend.str(sub, "serialNumber"), -1)) {
			if (!when(r).isBefore(from) && !when(r).isAfter(to)) {
				rows.add(r);
			}
		}
		JsonArray log = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
			JsonObject r = rows.get(i);
			JsonObject o = new JsonObject();
			o.addProperty("recvTime", when(r).format(TIME));
			o.addProperty("channelName", Backend.str(r, "channelName"));
			o.addProperty("recvFee", String.valueOf(Backend.num(r, "recvFee")));
			o.addProperty("payFeeMode", Backend.str(r, "payFeeMode"));
			log.add(o);
		}
		JsonObject result = new JsonObject();
		result.add("accPayLog", log);
		c.ok("查询成功", result);
	}

	// ------------------------------------------------------------------ package allowances

	/**
	 * The number's packages in use with their allowances used and left (billValueSum), and what was
	 * carried over from last month by kind (transferValueSum, each with its carried-over rows).
	 * Params: serialNumber.
	 */
	static void microQryMyDiscnt(Call c) throws Exception {
		JsonObject sub = own(c, "serialNumber");
		if (sub == null) {
			return;
		}
		Backend b = c.backend();
		String phone = Backend.str(sub, "serialNumber");
		JsonArray billValueSum = new JsonArray();
		for (JsonElement e : b.table("subscriptions")) {
			JsonObject s = e.getAsJsonObject();
			JsonObject d = b.find("discnts", "discntId", Backend.str(s, "discntId"));
			if (!phone.equals(Backend.str(s, "serialNumber")) || !"0".equals(Backend.str(s, "state")) || d == null) {
				continue;
			}
			JsonArray info = new JsonArray();
			for (JsonElement a : d.getAsJsonArray("allowances")) {
				JsonObject al = a.getAsJsonObject();
				long used = 0;
				for (JsonElement u : b.table("allowanceUsage")) {
					JsonObject uo = u.getAsJsonObject();
					if (phone.equals(Backend.str(uo, "serialNumber")) && Backend.str(d, "discntId").equals(Backend.str(uo, "discntId"))
							&& Backend.str(al, "billId").equals(Backend.str(uo, "billId"))) {
						used += Backend.num(uo, "usedValue");
					}
				}
				info.add(allowance(al, Backend.num(al, "baseValue"), used));
			}
			JsonObject o = new JsonObject();
			o.addProperty("discntName", Backend.str(d, "discntName"));
			o.addProperty("discntType", Backend.str(d, "discntType"));
			o.addProperty("discntTypename", Backend.str(d, "discntTypename"));
			o.addProperty("endDate", Backend.str(s, "endDate"));
			o.addProperty("infonum", String.valueOf(info.size()));
			o.add("Detailinfo", info);
			billValueSum.add(o);
		}

		JsonArray transferValueSum = new JsonArray();
		YearMonth now = YearMonth.now();
		for (String billId : new String[] { "1", "2", "3" }) {
			long base = 0;
			long used = 0;
			JsonArray info = new JsonArray();
			for (JsonElement e : b.table("carryOver")) {
				JsonObject r = e.getAsJsonObject();
				if (!phone.equals(Backend.str(r, "serialNumber")) || !billId.equals(Backend.str(r, "billId"))) {
					continue;
				}
				JsonObject o = allowance(r, Backend.num(r, "baseValue"), Backend.num(r, "usedValue"));
				for (String f : new String[] { "discntName", "discntType", "discntTypename", "isRollOver" }) {
					o.addProperty(f, Backend.str(r, f));
				}
				o.addProperty("startDate", now.minusMonths(1).atDay(1).atStartOfDay().format(TIME));
				o.addProperty("endDate", now.atEndOfMonth().atTime(23, 59, 59).format(TIME));
				info.add(o);
				base += Backend.num(r, "baseValue");
				used += Backend.num(r, "usedValue");
			}
			if (info.size() > 0) {
				JsonObject t = allowance(null, base, used);
				t.addProperty("billId", billId);
				t.add("Detailinfo", info);
				transferValueSum.add(t);
			}
		}
		JsonObject result = new JsonObject();
		result.add("billValueSum", billValueSum);
		result.add("transferValueSum", transferValueSum);
		c.ok("查询成功", result);
	}

	/** {billId, billType, baseValue, usedValue, leftValue} of an allowance (from may be null). */
	private static JsonObject allowance(JsonObject from, long base, long used) {
		JsonObject o = new JsonObject();
		if (from != null) {
			o.addProperty("billId", Backend.str(from, "billId"));
			o.addProperty("billType", Backend.str(from, "billType"));
		}
		o.addProperty("baseValue", String.valueOf(base));
		o.addProperty("usedValue", String.valueOf(used));
		o.addProperty("leftValue", String.valueOf(Math.max(0, base - used)));
		return o;
	}

	// ------------------------------------------------------------------ PUK, home location

	/** PUK codes of the session's number: result {puk, puk2}. Params: phoneNumber. */
	static void qryPuk(Call c) throws Exception {
		JsonObject sub = own(c, "phoneNumber");
		if (sub == null) {
			return;
		}
		JsonObject result = new JsonObject();
		result.addProperty("puk", Backend.str(sub, "puk"));
		result.addProperty("puk2", Backend.str(sub, "puk2"));
		c.ok("查询成功", result);
	}

	/**
	 * Home location of any number: a subscriber's own province and region, else the longest matching
	 * number segment: result {province, city}. No session needed. Params: fxphone.
	 */
	static void qreSharingPhoneAddress(Call c) throws Exception {
		Backend b = c.backend();
		String number = c.param("fxphone");
		JsonObject sub = b.subscriber(number);
		String province = Backend.str(sub, "provinceName");
		String city = Backend.str(sub, "regionName");
		if (sub == null && number != null) {
			String best = "";
			for (JsonElement e : b.table("numberSegments")) {
				JsonObject seg = e.getAsJsonObject();
				String prefix = Backend.str(seg, "prefix");
				if (number.startsWith(prefix) && prefix.length() > best.length()) {
					best = prefix;
					province = Backend.str(seg, "province");
					city = Backend.str(seg, "city");
				}
			}
		}
		if (province == null) {
			c.fail("查询不到归属地");
			return;
		}
		JsonObject result = new JsonObject();
		result.addProperty("province", province);
		result.addProperty("city", city);
		c.ok("查询成功", result);
	}
}
