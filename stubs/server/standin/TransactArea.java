/*
 * Stand-in for the carrier backend: stopping/restoring a number and the WCDMA 3G→4G booking. Answers come from the seed's subscribers and threeTurnFour bookings and change them.
 * Each call needs a session for the number it names and a service-password check (/zt/user/userPwdYz)
 * in the last SPWD_TTL_MS.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TransactArea {

	private TransactArea() {
	}

	/** How long a service-password check stays good for the calls that need one. */
	public static final long SPWD_TTL_MS = 10 * 60 * 1000L;

	public static void register(Backend b) {
		b.register("/zt/user/qryAllUserInfo", TransactArea::qryAllUserInfo);
		b.register("/zt/user/submitTradeInfo", TransactArea::submitTradeInfo);
		b.register("/zt/user/qryThreeTurnFour", TransactArea::qryThreeTurnFour);
		b.register("/zt/user/saveThreeTurnFour", TransactArea::saveThreeTurnFour);
	}

	/**
	 * The subscriber the call may act on: the session's own number, after a recent service-password
	 * check. Sends the failure and returns null otherwise.
	 */
	static JsonObject verified(Call c, String number) throws Exception {
		Backend.Session s = c.session();
		if (s == null) {
			c.fail("请先登录");
			return null;
		}
		if (number != null && !number.equals(s.phone)) {
			c.fail("只能办理当前登录号码的业务");
			return null;
		}
		if (System.currentTimeMillis() - s.spwdVerifiedAt > SPWD_TTL_MS) {
			c.fail("请先验证服务密码");
			return null;
		}
		JsonObject sub = c.backend().subscriber(s.phone);
		if (sub == null) {
			c.fail("查询不到用户信息");
		}
		return sub;
	}

	/** Why trade 150 (stop and keep the number) or 151 (restore) can't be done now, or null. */
	static String stopRestoreRefusal(JsonObject sub, String tradeTypeCode) {
		String state = Backend.str(sub, "userProdState");
		if ("150".equals(tradeTypeCode)) {
			return "0".equals(state) ? null : "您的号码当前状态为" + Backend.str(sub, "userProdStateName") + "，不能办理停机保号";
		}
		if ("151".equals(tradeTypeCode)) {
			if (!"2".equals(state)) {
				return "您的号码当前状态为" + Backend.str(sub, "userProdStateName") + "，不能办理复机";
			}
			return Backend.num(sub, "balance") < 0 ? "您的号码已欠费，请缴清欠费后再办理复机" : null;
		}
		return "不支持的业务类型";
	}

	/** The check before stop/restore. Query: tradeTypeCode (150|151), phoneNumber. */
	static void qryAllUserInfo(Call c) throws Exception {
		JsonObject sub = verified(c, c.param("phoneNumber"));
		if (sub == null) {
			return;
		}
		String refusal = stopRestoreRefusal(sub, c.param("tradeTypeCode"));
		if (refusal != null) {
			c.fail(refusal);
			return;
		}
		c.ok("用户鉴权成功", null);
	}

	/**
	 * Stops (150) or restores (151) the number. Body: tradeTypeCode, phoneNumber, provinceCode,
	 * regionCode (must be the number's own).
	 */
	static void submitTradeInfo(Call c) throws Exception {
		JsonObject sub = verified(c, c.param("phoneNumber"));
		if (sub == null) {
			return;
		}
		if (!Backend.str(sub, "provinceCode").equals(c.param("provinceCode"))
				|| !Backend.str(sub, "regionCode").equals(c.param("regionCode"))) {
			c.fail("号码归属地不符");
			return;
		}
		String type = c.param("tradeTypeCode");
		String refusal = stopRestoreRefusal(sub, type);
		if (refusal != null) {
			c.fail(refusal);
			return;
		}
		String now = now();
		if ("150".equals(type)) {
			sub.addProperty("userProdState", "2");
			sub.addProperty("userProdStateName", "停机保号");
			sub.addProperty("lastStopDate", now);
		} else {
			sub.addProperty("userProdState", "0");
			sub.addProperty("userProdStateName", "正常");
		}
		sub.addProperty("updateDate", now);
		c.ok("操作成功", null);
	}

	/** Why the number can't book 3G→4G, or null. */
	static String threeTurnFourRefusal(Backend b, JsonObject sub) {
		if (!"CUC".equals(Backend.str(sub, "providerCode"))) {
			return "您的号码不是联通WCDMA用户，暂不支持办理此业务";
		}
		if ("40".equals(Backend.str(sub, "netTypeCode"))) {
			return "您已经是4G用户，不需要重复办理此业务";
		}
		if (!"0".equals(Backend.str(sub, "userProdState"))) {
			return "您的号码已停机，暂不能办理此业务";
		}
		String phone = Backend.str(sub, "serialNumber");
		for (JsonElement e : b.table("threeTurnFour")) {
			if (phone.equals(Backend.str(e.getAsJsonObject(), "userPhone"))) {
				return "您已于" + Backend.str(e.getAsJsonObject(), "bookDate") + "申请3G转4G，将于24小时内生效";
			}
		}
		return null;
	}

	/** May the number switch to 4G. Params: userPhone. */
	static void qryThreeTurnFour(Call c) throws Exception {
		JsonObject sub = verified(c, c.param("userPhone"));
		if (sub == null) {
			return;
		}
		String refusal = threeTurnFourRefusal(c.backend(), sub);
		if (refusal != null) {
			c.fail(refusal);
			return;
		}
		c.ok("可以办理", null);
	}

	/** Books the switch (effective within 24 h). Params: userPhone, state (0). */
	static void saveThreeTurnFour(Call c) throws Exception {
		Backend b = c.backend();
		JsonObject sub = verified(c, c.param("userPhone"));
		if (sub == null) {
			return;
		}
		String refusal = threeTurnFourRefusal(b, sub);
		if (refusal != null) {
			c.fail(refusal);
			return;
		}
		JsonObject booking = new JsonObject();
		booking.addProperty("userPhone", Backend.str(sub, "serialNumber"));
		booking.addProperty("state", c.param("state") == null ? "0" : c.param("state"));
		booking.addProperty("bookDate", now());
		booking.addProperty("effectDate",
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 86400000L)));
		b.table("threeTurnFour").add(booking);
		c.ok("受理成功，24小时内生效", null);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
