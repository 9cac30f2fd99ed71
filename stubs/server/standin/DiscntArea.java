/*
 * Stand-in for the carrier backend: add-on packages (microChoiceElements and
 * microOrderDiscnt). The offer is the seed's discnts of the asked type for the number's operator and
 * net; the number's subscriptions mark what it holds. Ordering adds a subscription, unsubscribing
 * removes it, so both show in the next query (and in the package-usage query, which reads the same table).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;

public final class DiscntArea {

	private DiscntArea() {
	}

	/** modifyTag of an offer the number may order / of one it holds. */
	static final String ORDERABLE = "5";
	static final String HELD = "9";

	public static void register(Backend b) {
		b.register("/zt/micro/microChoiceElements", DiscntArea::microChoiceElements);
		b.register("/zt/micro/microOrderDiscnt", DiscntArea::microOrderDiscnt);
	}

	/** Is the catalog entry open to this subscriber (an empty operator or net means any). */
	static boolean offered(JsonObject discnt, JsonObject sub) {
		String provider = Backend.str(discnt, "providerCode");
		String net = Backend.str(discnt, "netTypeCode");
		return (provider == null || provider.isEmpty() || provider.equals(Backend.str(sub, "providerCode")))
				&& (net == null || net.isEmpty() || net.equals(Backend.str(sub, "netTypeCode")));
	}

	/** The number's subscription to discntId, or null. */
	static JsonObject subscription(Backend b, String phone, String discntId) {
		for (JsonElement e : b.table("subscriptions")) {
			JsonObject s = e.getAsJsonObject();
			if (phone.equals(Backend.str(s, "serialNumber")) && discntId.equals(Backend.str(s, "discntId"))) {
				return s;
			}
		}
		return null;
	}

	/**
	 * Offers of one type: result.discnts[] = {discntId, discntName, discntAmout, discntType, modifyTag
	 * ("5" orderable, "9" held), startDate, endDate}. Params: serialNumber (body) or phoneNumber
	 * (query), discntType. Needs the session of that number.
	 */
	static void microChoiceElements(Call c) throws Exception {
		Backend b = c.backend();
		Backend.Session s = c.session();
		if (s == null) {
			c.fail("请先登录");
			return;
		}
		String phone = c.param("serialNumber", "phoneNumber");
		if (phone != null && !phone.equals(s.phone)) {
			c.fail("只能查询当前登录号码的优惠");
			return;
		}
		JsonObject sub = b.subscriber(s.phone);
		String type = c.param("discntType");
		JsonArray discnts = new JsonArray();
		for (JsonElement e : b.table("discnts")) {
			JsonObject d = e.getAsJsonObject();
			if (type == null || !type.equals(Backend.str(d, "discntType"))) {
				continue;
			}
			JsonObject held = subscription(b, s.phone, Backend.str(d, "discntId"));
			if (held == null && !offered(d, sub)) {
				continue;
			}
			JsonObject o = new JsonObject();
			for (String f : new String[] { "discntId", "discntName", "discntAmout", "discntType" }) {
				o.addProperty(f, Backend.str(d, f));
			}
			o.addProperty("modifyTag", held == null ? ORDERABLE : HELD);
			o.addProperty("startDate", held == null ? "" : Backend.str(held, "startDate"));
			o.addProperty("endDate", held == null ? "" : Backend.str(held, "endDate"));
			discnts.add(o);
		}
		JsonObject result = new JsonObject();
		result.add("discnts", discnts);
		c.ok("查询成功", result);
	}

	/**
	 * Orders (modifyTag 0) or unsubscribes (1) a package. Params: serialNumber, discntType, discntId,
	 * modifyTag. Needs the session of that number and a recent service-password check. A monthly
	 * data package (L) runs until unsubscribed; a top-up (O) ends with the month.
	 */
	static void microOrderDiscnt(Call c) throws Exception {
		Backend b = c.backend();
		JsonObject sub = TransactArea.verified(c, c.param("serialNumber"));
		if (sub == null) {
			return;
		}
		String phone = Backend.str(sub, "serialNumber");
		if (!"0".equals(Backend.str(sub, "userProdState"))) {
			c.fail("业务限制:号码已停机!");
			return;
		}
		String discntId = c.param("discntId");
		JsonObject d = b.find("discnts", "discntId", discntId);
		if (d == null || !Backend.str(d, "discntType").equals(c.param("discntType"))) {
			c.fail("优惠不存在");
			return;
		}
		JsonObject held = subscription(b, phone, discntId);
		String tag = c.param("modifyTag");
		if ("0".equals(tag)) {
			if (held != null) {
				c.fail("业务限制:已订购该优惠!");
				return;
			}
			if (!offered(d, sub)) {
				c.fail("业务限制:该优惠不适用于您的号码!");
				return;
			}
			JsonObject n = new JsonObject();
			n.addProperty("serialNumber", phone);
			n.addProperty("discntId", discntId);
			n.addProperty("state", "0");
			n.addProperty("startDate", TransactArea.now());
			n.addProperty("endDate", "O".equals(Backend.str(d, "discntType"))
					? YearMonth.now().atEndOfMonth() + " 23:59:59" : "2050-12-31 23:59:59");
			b.table("subscriptions").add(n);
			c.ok("订购成功", null);
		} else if ("1".equals(tag)) {
			if (held == null) {
				c.fail("业务限制:未订购该优惠!");
				return;
			}
			b.table("subscriptions").remove(held);
			c.ok("退订成功", null);
		} else {
			c.json(Call.envelope("8888", "不支持的操作"));
		}
	}
}
