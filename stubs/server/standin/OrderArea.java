/*
 * Stand-in for the carrier backend: tariff plans, choosing a new number and its order,
 * and the order centre. Answers come from the seed's packages, areas, numberPool
 * and trades, and change them:
 * - checkPhoneNumberIdle holds an idle number for a pre-order id (pool status "reserved" + tradeId); a
 *   later check under the same id lets the earlier number go;
 * - submitOrder turns the held number into an order, trade type 210, in state 0 (待支付) — payment is
 *   billing, which the stand-in never completes, so it stays unpaid — with the number held for it
 *   (status "ordered"); the order centre then finds it by number and ID card.
 * - uploadImgsc keeps the image in the "uploads" table (picPath, contentType, size, uploadDate, data in
 *   base64) and GET /upload/... on any host gives it back. The real-name area may register the same
 *   two paths with the same table; either one serves the other's uploads.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class OrderArea {

	private OrderArea() {
	}

	static final String NEW_LINE = "210";
	static final String UPLOAD_PREFIX = "/upload/";
	static final long MAX_IMAGE = 2L * 1024 * 1024;

	public static void register(Backend b) {
		b.register("/zt/select/qryAvailablePackage", OrderArea::qryAvailablePackage);
		b.register("/zt/select/qryOpenInfo", OrderArea::qryOpenInfo);
		b.register("/zt/select/qryPhoneNumberIdleByCustom", OrderArea::qryPhoneNumberIdleByCustom);
		b.register("/zt/select/checkPhoneNumberIdle", OrderArea::checkPhoneNumberIdle);
		b.register("/zt/select/submitOrder", OrderArea::submitOrder);
		b.register("/zt/select/uploadImgsc", OrderArea::uploadImgsc);
		b.register(UPLOAD_PREFIX, OrderArea::image);
		b.register("/zt/select/wtQueryTradeInfoList", OrderArea::wtQueryTradeInfoList);
		b.register("/zt/select/getOrderInfoAndPakageInfo", OrderArea::getOrderInfoAndPakageInfo);
		b.register("/zt/select/wtQryRouteInfo", OrderArea::wtQryRouteInfo);
	}

	private static final String[] PACKAGE_FIELDS = { "id", "name", "invoice", "inflow", "insms", "outflow", "outsms",
			"outvoice", "donate", "remark" };

	private static final String[] NUMBER_FIELDS = { "serialNumber", "preDeposit", "baseAmount", "salePrice", "levelId",
			"levelName", "regionId", "regionName", "descInfo", "emplId", "emplName", "networkTime", "lastUpdateTime" };

	private static final String[] PERSON_FIELDS = { "custName", "sex", "birthday", "birthdayTag", "psptTypeCode",
			"psptId", "psptAddr", "psptPhotoA", "psptPhotoB", "phone", "email", "postPerson", "postCode", "postAddress",
			"groupCode", "faxNbr", "remark", "colInfo1", "colInfo2", "colInfo3", "colInfo4", "colInfo5" };

	/** Order fields taken from the submitOrder call as they are sent. */
	private static final String[] ORDER_FIELDS = { "brandCode", "netTypeCode", "serialNumber", "providerCode", "termIp",
			"haseFee", "preFee", "termFee", "simCardType", "simCardNo", "haseCard", "packageKindCode", "remark" };

	/**
	 * Packages open for new lines, whole body {respCode, result:[PackageDetail]} (always an array). Params:
	 * providerCode, netTypeCode, packageKindCode (all kinds when empty).
	 */
	static void qryAvailablePackage(Call c) throws Exception {
		String provider = c.param("providerCode");
		String net = c.param("netTypeCode");
		String kind = c.param("packageKindCode");
		JsonArray result = new JsonArray();
		for (JsonElement e : c.backend().table("packages")) {
			JsonObject p = e.getAsJsonObject();
			if (!matches(p, "providerCode", provider) || !matches(p, "netTypeCode", net)
					|| !matches(p, "packageKindCode", kind)) {
				continue;
			}
			JsonObject o = copy(p, PACKAGE_FIELDS);
			o.addProperty("price", p.get("price").getAsDouble());
			result.add(o);
		}
		c.ok("查询成功", result);
	}

	/** Areas open for new lines: result is an array of {areaName, areaLevel, areaCode, parentAreaCode, areaFrame}. */
	static void qryOpenInfo(Call c) throws Exception {
		JsonArray result = new JsonArray();
		for (JsonElement e : c.backend().table("areas")) {
			result.add(copy(e.getAsJsonObject(), "areaName", "areaLevel", "areaCode", "parentAreaCode", "areaFrame"));
		}
		c.ok("查询成功", result);
	}

	/**
	 * One page of the idle numbers: result {total, phoneNumbers}. Params: pageSize, currentPage (a page past the
	 * last gives the last), serialNumber (the tail the number ends with), sortType (1 as kept, 2 number
	 * ascending, 4 pre-deposit ascending, 3 descending), brandCode, providerCode, netTypeCode,
	 * routeProvinceCode, routeRegionCode.
	 */
	static void qryPhoneNumberIdleByCustom(Call c) throws Exception {
		String tail = c.param("serialNumber");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement e : c.backend().table("numberPool")) {
			JsonObject n = e.getAsJsonObject();
			if ("idle".equals(Backend.str(n, "status")) && matches(n, "brandCode", c.param("brandCode"))
					&& matches(n, "providerCode", c.param("providerCode"))
					&& matches(n, "netTypeCode", c.param("netTypeCode"))
					&& matches(n, "routeProvinceCode", c.param("routeProvinceCode"))
					&& matches(n, "routeRegionCode", c.param("routeRegionCode"))
					&& (tail == null || Backend.str(n, "serialNumber").endsWith(tail))) {
				found.add(n);
			}
		}
		Comparator<JsonObject> byNumber = Comparator.comparing(n -> Backend.str(n, "serialNumber"));
		Comparator<JsonObject> byPrice = Comparator.comparingLong(n -> Backend.num(n, "preDeposit"));
		String sort = c.param("sortType");
		if ("2".equals(sort)) {
			found.sort(byNumber);
		} else if ("4".equals(sort)) {
			found.sort(byPrice.thenComparing(byNumber));
		} else if ("3".equals(sort)) {
			found.sort(byPrice.reversed().thenComparing(byNumber));
		}
		int size = Math.max(1, intParam(c, "pageSize", 10));
		int pages = (found.size() + size - 1) / size;
		int page = Math.max(1, Math.min(intParam(c, "currentPage", 1), Math.max(1, pages)));
		JsonArray numbers = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
			numbers.add(copy(found.get(i), NUMBER_FIELDS));
		}
		JsonObject result = new JsonObject();
		result.addProperty("total", String.valueOf(found.size()));
		result.add("phoneNumbers", numbers);
		c.ok("查询成功", result);
	}

	/**
	 * Holds an idle number for a pre-order: result {tradeId}. Params: tradeId (the pre-order of an earlier
	 * check: its number is let go and the id kept; empty or used: a new id), serialNumber. A number no longer
	 * idle gives an empty tradeId (the app has no failure path); submitOrder then refuses.
	 */
	static void checkPhoneNumberIdle(Call c) throws Exception {
		Backend b = c.backend();
		String tradeId = c.param("tradeId");
		JsonObject number = b.find("numberPool", "serialNumber", c.param("serialNumber"));
		JsonObject result = new JsonObject();
		boolean mine = number != null && tradeId != null && tradeId.equals(Backend.str(number, "tradeId"));
		if (number == null || !("idle".equals(Backend.str(number, "status")) || mine
				&& "reserved".equals(Backend.str(number, "status")))) {
			result.addProperty("tradeId", "");
			c.ok("该号码已被选用，请重新选择", result);
			return;
		}
		JsonObject held = tradeId == null ? null : held(b, tradeId);
		if (held == null) {
			tradeId = newTradeId(b);
		} else {
			held.addProperty("status", "idle");
			held.addProperty("tradeId", "");
		}
		number.addProperty("status", "reserved");
		number.addProperty("tradeId", tradeId);
		result.addProperty("tradeId", tradeId);
		c.ok("号码预占成功", result);
	}

	/**
	 * Opens an order for the number held under tradeId: result {tradeId}. Params as SubmitOrderAPI sends them; the fees are
	 * worked out here: feeSum = max(pre-deposit, package price), packageFee 0 when the deposit covers it.
	 */
	static void submitOrder(Call c) throws Exception {
		Backend b = c.backend();
		String tradeId = c.param("tradeId");
		JsonObject number = tradeId == null ? null : held(b, tradeId);
		JsonObject pkg = b.find("packages", "id", c.param("packageId"));
		String refusal = null;
		if (number == null || !Backend.str(number, "serialNumber").equals(c.param("serialNumber"))) {
			refusal = "号码预占已失效，请重新选号";
		} else if (pkg == null || !matches(pkg, "providerCode", Backend.str(number, "providerCode"))
				|| !matches(pkg, "netTypeCode", Backend.str(number, "netTypeCode"))) {
			refusal = "请选择该号码可用的套餐";
		} else if (c.param("custName") == null || c.param("phone") == null || c.param("postAddress") == null) {
			refusal = "请填写完整的客户信息";
		} else if (!validId(c.param("psptId"))) {
			refusal = "证件号码不合法";
		} else {
			for (String photo : new String[] { "psptPhotoA", "psptPhotoB", "psptPhotoSC" }) {
				if (b.find("uploads", "picPath", c.param(photo)) == null) {
					refusal = "证件照片不存在，请重新上传";
				}
			}
		}
		if (refusal != null) {
			c.fail(refusal);
			return;
		}
		long preFee = Backend.num(number, "preDeposit");
		long packageFee = Math.round(pkg.get("price").getAsDouble() * 100);
		JsonObject t = new JsonObject();
		t.addProperty("tradeId", tradeId);
		t.addProperty("subscribeId", tradeId);
		t.addProperty("tradeTypeCode", NEW_LINE);
		t.addProperty("tradeTypeName", "新装开户");
		t.addProperty("inModeCode", c.param("inModeCode"));
		t.addProperty("subscribeStateCode", "0");
		t.addProperty("subscribeState", "待支付");
		t.addProperty("nextDealStateCode", "0");
		t.addProperty("nextDealState", "待支付");
		t.addProperty("packageName", Backend.str(pkg, "name"));
		t.addProperty("packageId", Backend.str(pkg, "id"));
		for (String f : ORDER_FIELDS) {
			t.addProperty(f, orEmpty(c.param(f)));
		}
		String now = now();
		t.addProperty("acceptDate", now);
		for (String f : new String[] { "payDate", "finishDate", "sendDate", "recDate", "cancelDate", "wtUserId",
				"itfTranId" }) {
			t.addProperty(f, "");
		}
		t.addProperty("acceptStaffId", "ZT_APP_ANDROID");
		t.addProperty("acceptDepartId", "ZT_APP");
		t.addProperty("provinceCode", Backend.str(number, "routeProvinceCode"));
		t.addProperty("reginCode", Backend.str(number, "routeRegionCode"));
		t.addProperty("cityCode", "");
		t.addProperty("acceptProvinceCode", Backend.str(number, "routeProvinceCode"));
		t.addProperty("acceptReginCode", Backend.str(number, "routeRegionCode"));
		t.addProperty("acceptCityCode", "");
		t.addProperty("packageFee", String.valueOf(preFee >= packageFee ? 0 : packageFee));
		t.addProperty("preFee", String.valueOf(preFee));
		t.addProperty("feeSum", String.valueOf(Math.max(preFee, packageFee)));
		t.addProperty("dealOffset", "0");
		JsonObject person = new JsonObject();
		for (String f : PERSON_FIELDS) {
			person.addProperty(f, orEmpty(c.param(f)));
		}
		person.addProperty("colInfo2", c.param("psptPhotoSC"));
		t.add("person", person);
		t.add("deallog", new JsonArray());
		t.add("express", new JsonArray());
		t.add("paylog", new JsonArray());
		b.table("trades").add(t);
		number.addProperty("status", "ordered");
		JsonObject result = new JsonObject();
		result.addProperty("tradeId", tradeId);
		c.ok("订单提交成功", result);
	}

	/**
	 * The new-line orders of a number taken out by the holder of an ID card, newest first:
	 * result {tradeList {count, feeSum, list}, stateList}. Params: serialNumber, psptId. None: 9999.
	 */
	static void wtQueryTradeInfoList(Call c) throws Exception {
		String number = c.param("serialNumber");
		String psptId = c.param("psptId");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement e : c.backend().table("trades")) {
			JsonObject t = e.getAsJsonObject();
			if (NEW_LINE.equals(Backend.str(t, "tradeTypeCode")) && number != null
					&& number.equals(Backend.str(t, "serialNumber")) && psptId != null
					&& psptId.equalsIgnoreCase(Backend.str(t.getAsJsonObject("person"), "psptId"))) {
				found.add(t);
			}
		}
		if (found.isEmpty()) {
			c.fail("您查询的订单不存在");
			return;
		}
		found.sort(Comparator.comparing((JsonObject t) -> Backend.str(t, "acceptDate")).reversed());
		JsonArray list = new JsonArray();
		JsonArray states = new JsonArray();
		long sum = 0;
		for (JsonObject t : found) {
			list.add(trade(t));
			sum += Backend.num(t, "feeSum");
			JsonObject state = null;
			for (JsonElement s : states) {
				if (Backend.str(t, "subscribeState").equals(Backend.str(s.getAsJsonObject(), "subscribeState"))) {
					state = s.getAsJsonObject();
				}
			}
			if (state == null) {
				state = new JsonObject();
				state.addProperty("subscribeState", Backend.str(t, "subscribeState"));
				states.add(state);
			}
			state.addProperty("count", String.valueOf(Backend.num(state, "count") + 1));
			state.addProperty("feeSum", String.valueOf(Backend.num(state, "feeSum") + Backend.num(t, "feeSum")));
		}
		JsonObject tradeList = new JsonObject();
		tradeList.addProperty("count", String.valueOf(found.size()));
		tradeList.addProperty("feeSum", String.valueOf(sum));
		tradeList.add("list", list);
		JsonObject result = new JsonObject();
		result.add("tradeList", tradeList);
		result.add("stateList", states);
		c.ok("查询成功", result);
	}

	/**
	 * One order with its person, steps, package, deliveries and payments: result {trade, tradeCustPerson,
	 * tradeDeallog, packages, tradeExpress, tradePaylog}, every one an array. Params: tradeId (or its
	 * subscribeId).
	 */
	static void getOrderInfoAndPakageInfo(Call c) throws Exception {
		JsonObject t = order(c);
		if (t == null) {
			c.fail("订单信息已不存在");
			return;
		}
		JsonArray trade = new JsonArray();
		trade.add(trade(t));
		JsonObject person = t.has("person") ? t.getAsJsonObject("person").deepCopy() : new JsonObject();
		person.addProperty("tradeId", Backend.str(t, "tradeId"));
		JsonArray persons = new JsonArray();
		persons.add(person);
		JsonArray packages = new JsonArray();
		JsonObject pkg = c.backend().find("packages", "id", Backend.str(t, "packageId"));
		if (pkg != null) {
			JsonObject p = new JsonObject();
			p.addProperty("feeAmount", String.valueOf(Math.round(pkg.get("price").getAsDouble() * 100)));
			p.add("baseUsage", pkg.getAsJsonArray("baseUsage").deepCopy());
			packages.add(p);
		}
		JsonObject result = new JsonObject();
		result.add("trade", trade);
		result.add("tradeCustPerson", persons);
		result.add("tradeDeallog", withTradeId(t, "deallog"));
		result.add("packages", packages);
		result.add("tradeExpress", withTradeId(t, "express"));
		result.add("tradePaylog", withTradeId(t, "paylog"));
		c.ok("查询成功", result);
	}

	/** The delivery steps of an order: result [{accept_time, remark}] from its express records. Params: tradeId. */
	static void wtQryRouteInfo(Call c) throws Exception {
		JsonObject t = order(c);
		if (t == null) {
			c.fail("订单信息已不存在");
			return;
		}
		JsonArray result = new JsonArray();
		for (JsonElement e : withTradeId(t, "express")) {
			JsonObject x = e.getAsJsonObject();
			JsonObject step = new JsonObject();
			step.addProperty("accept_time", Backend.str(x, "recDate"));
			step.addProperty("remark", Backend.str(x, "expressCompName") + " " + Backend.str(x, "expressId")
					+ ("1".equals(Backend.str(x, "recState")) ? " 已签收" : " 配送中"));
			result.add(step);
		}
		c.ok("查询成功", result);
	}

	/**
	 * Keeps one uploaded image (the first file part, under 2 MB): result {picPath}, also on failure as {} (the
	 * app reads result before respCode).
	 */
	static void uploadImgsc(Call c) throws Exception {
		String type = c.contentType();
		int at = type == null ? -1 : type.indexOf("boundary=");
		JsonObject reply = Call.envelope("9999", "请选择上传的图片");
		reply.add("result", new JsonObject());
		String boundary = at < 0 ? null : "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
		// ISO-8859-1 keeps one char per byte, so the image bytes come back unchanged
		String body = new String(c.body(), StandardCharsets.ISO_8859_1);
		for (String part : boundary == null ? new String[0] : body.split(Pattern.quote(boundary))) {
			int end = part.indexOf("\r\n\r\n");
			String head = end < 0 ? "" : part.substring(0, end);
			String name = headerValue(head, "name=\"");
			String mime = headerValue(head, "Content-Type:");
			if (headerValue(head, "filename=\"") == null) {
				continue;
			}
			byte[] data = part.substring(end + 4, Math.max(end + 4, part.length() - 2))
					.getBytes(StandardCharsets.ISO_8859_1);
			if (mime == null || !mime.startsWith("image/")) {
				reply.addProperty("respDesc", "只能上传图片");
			} else if (data.length == 0 || data.length >= MAX_IMAGE) {
				reply.addProperty("respDesc", "请上传小于2M的图片");
			} else {
				byte[] id = new byte[6];
				new SecureRandom().nextBytes(id);
				String picPath = UPLOAD_PREFIX.substring(1) + Backend.hex(id) + "_" + name + "."
						+ mime.substring("image/".length());
				JsonObject row = new JsonObject();
				row.addProperty("picPath", picPath);
				row.addProperty("contentType", mime);
				row.addProperty("size", data.length);
				row.addProperty("uploadDate", now());
				row.addProperty("data", Base64.getEncoder().encodeToString(data));
				c.backend().table("uploads").add(row);
				reply = Call.envelope("0000", "上传成功");
				JsonObject result = new JsonObject();
				result.addProperty("picPath", picPath);
				reply.add("result", result);
			}
			break;
		}
		c.json(reply);
	}

	/** An uploaded image, by its picPath. */
	static void image(Call c) throws Exception {
		JsonObject row = c.backend().find("uploads", "picPath", c.path().substring(1));
		if (row == null) {
			c.bytes(404, "text/plain;charset=UTF-8", ("no such image: " + c.path()).getBytes(StandardCharsets.UTF_8));
			return;
		}
		c.bytes(200, Backend.str(row, "contentType"), Base64.getDecoder().decode(Backend.str(row, "data")));
	}

	// ------------------------------------------------------------------ helpers

	/** The order named by the call's tradeId (its id or subscribeId), or null. */
	private static JsonObject order(Call c) {
		JsonObject t = c.backend().find("trades", "tradeId", c.param("tradeId"));
		return t != null ? t : c.backend().find("trades", "subscribeId", c.param("tradeId"));
	}

	/** The order's own fields (not its person, steps, deliveries or payments). */
	private static JsonObject trade(JsonObject t) {
		JsonObject o = new JsonObject();
		for (Map.Entry<String, JsonElement> e : t.entrySet()) {
			if (e.getValue().isJsonPrimitive()) {
				o.add(e.getKey(), e.getValue());
			}
		}
		return o;
	}

	private static JsonArray withTradeId(JsonObject t, String table) {
		JsonArray out = new JsonArray();
		for (JsonElement e : t.has(table) ? t.getAsJsonArray(table) : new JsonArray()) {
			JsonObject o = e.getAsJsonObject().deepCopy();
			o.addProperty("tradeId", Backend.str(t, "tradeId"));
			out.add(o);
		}
		return out;
	}

	/** The pool entry held (not yet ordered) for a pre-order id, or null. */
	private static JsonObject held(Backend b, String tradeId) {
		for (JsonElement e : b.table("numberPool")) {
			JsonObject n = e.getAsJsonObject();
			if ("reserved".equals(Backend.str(n, "status")) && tradeId.equals(Backend.str(n, "tradeId"))) {
				return n;
			}
		}
		return null;
	}

	/** T + today + a sequence number kept in the data. */
	private static String newTradeId(Backend b) {
		long seq = Backend.num(b.data(), "tradeSeq") + 1;
		b.data().addProperty("tradeSeq", seq);
		return "T" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", seq);
	}

	/** 18 digits with the check digit of GB 11643 (X for 10). */
	static boolean validId(String id) {
		if (id == null || !id.matches("[0-9]{17}[0-9Xx]")) {
			return false;
		}
		int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * weights[i];
		}
		return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
	}

	/** A row field equals the wanted value; no value wanted matches every row. */
	private static boolean matches(JsonObject row, String field, String wanted) {
		return wanted == null || wanted.equals(Backend.str(row, field));
	}

	private static int intParam(Call c, String name, int otherwise) {
		try {
			return Integer.parseInt(c.param(name));
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	private static String headerValue(String head, String key) {
		int at = head.indexOf(key);
		if (at < 0) {
			return null;
		}
		String rest = head.substring(at + key.length());
		int end = key.endsWith("\"") ? rest.indexOf('"') : rest.indexOf("\r\n");
		return (end < 0 ? rest : rest.substring(0, end)).trim();
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static String orEmpty(String s) {
		return s == null ? "" : s;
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
