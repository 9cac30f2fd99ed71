/*
 * Stand-in for the carrier backend: recharge (microCZOrder, ivrTradeCardPay, payOrder).
 * A bank recharge is an order (trade 240, 待支付) that the payment page pays through payOrder; the bank
 * behind it is a billing stand-in (Bank) that takes no money, so the order stays unpaid. A recharge card
 * is checked against the seed's rechargeCards. What is paid goes onto the subscriber's balance and payLog.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class RechargeArea {

	private RechargeArea() {
	}

	/** The bank behind the payment page (billing stand-in): it takes no money, so no order gets paid. */
	public static class Bank {
		protected boolean paid(String tradeId, long fee) {
			return false;
		}
	}

	private static Bank bank = new Bank();

	public static void register(Backend b) {
		b.register("/zt/order/microCZOrder", RechargeArea::microCZOrder);
		b.register("/zt/order/ivrTradeCardPay", RechargeArea::ivrTradeCardPay);
		b.register("/zt/order/payOrder", RechargeArea::payOrder);
	}

	/** A recharge order for a subscriber: trade 240 in state 0. Params: chargeMsisdn, orderMoney (fen, 200..9999900). */
	static void microCZOrder(Call c) throws Exception {
		Backend b = c.backend();
		String number = c.param("chargeMsisdn");
		long money = fen(c.param("orderMoney"));
		if (b.subscriber(number) == null) {
			c.fail("该号码不是分享用户");
			return;
		}
		if (money < 200 || money > 9999900) {
			c.fail("充值金额不正确");
			return;
		}
		JsonArray trades = b.table("trades");
		String tradeId = "CZ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + trades.size();
		JsonObject t = new JsonObject();
		t.addProperty("tradeId", tradeId);
		t.addProperty("subscribeId", tradeId);
		t.addProperty("tradeTypeCode", "240");
		t.addProperty("tradeTypeName", "充值缴费");
		t.addProperty("inModeCode", "ZT");
		t.addProperty("subscribeStateCode", "0");
		t.addProperty("subscribeState", "待支付");
		t.addProperty("serialNumber", number);
		t.addProperty("feeSum", String.valueOf(money));
		t.addProperty("acceptDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		t.add("paylog", new JsonArray());
		trades.add(t);
		JsonObject result = new JsonObject();
		result.addProperty("tradeId", tradeId);
		c.ok("下单成功", result);
	}

	/**
	 * Pays an order through the bank: a recharge (240) goes onto the balance, a new line (210) goes to
	 * review. Params: orderCode (the tradeId). Unpaid unless the bank says paid.
	 */
	static void payOrder(Call c) throws Exception {
		Backend b = c.backend();
		JsonObject t = b.find("trades", "tradeId", c.param("orderCode", "tradeId"));
		if (t == null) {
			c.fail("订单不存在");
			return;
		}
		if (!"0".equals(Backend.str(t, "subscribeStateCode"))) {
			c.fail("订单不是待支付状态");
			return;
		}
		long fee = Backend.num(t, "feeSum");
		if (!bank.paid(Backend.str(t, "tradeId"), fee)) {
			c.fail("订单未支付");
			return;
		}
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		if ("240".equals(Backend.str(t, "tradeTypeCode"))) {
			credit(b, Backend.str(t, "serialNumber"), fee, "银行卡");
			t.addProperty("subscribeStateCode", "8");
			t.addProperty("subscribeState", "交易完成");
		} else {
			t.addProperty("subscribeStateCode", "1");
			t.addProperty("subscribeState", "审核中");
			t.addProperty("nextDealStateCode", "1");
			t.addProperty("nextDealState", "审核");
		}
		t.addProperty("payDate", now);
		JsonObject pay = new JsonObject();
		pay.addProperty("payFee", String.valueOf(fee));
		pay.addProperty("payTime", now);
		pay.addProperty("payChannel", "银行卡");
		if (!t.has("paylog")) {
			t.add("paylog", new JsonArray());
		}
		t.getAsJsonArray("paylog").add(pay);
		JsonObject result = new JsonObject();
		result.addProperty("tradeId", Backend.str(t, "tradeId"));
		result.addProperty("feeSum", String.valueOf(fee));
		c.ok("支付成功", result);
	}

	/**
	 * Recharge by card: the card of that type, number, password and face value, not used before, is used
	 * up onto the number's balance. Params: serialNumber, cardAmount (fen), cardPassword, cardType, cardNum.
	 */
	static void ivrTradeCardPay(Call c) throws Exception {
		Backend b = c.backend();
		String number = c.param("serialNumber");
		if (b.subscriber(number) == null) {
			c.fail("该号码不是分享用户");
			return;
		}
		JsonObject card = b.find("rechargeCards", "cardNum", c.param("cardNum"));
		if (card == null || !Backend.str(card, "cardType").equals(c.param("cardType"))
				|| !Backend.str(card, "cardPassword").equals(c.param("cardPassword"))
				|| Backend.num(card, "cardAmount") != fen(c.param("cardAmount"))) {
			c.fail("充值卡信息有误");
			return;
		}
		if (card.get("used").getAsBoolean()) {
			c.fail("该充值卡已使用");
			return;
		}
		card.addProperty("used", true);
		credit(b, number, Backend.num(card, "cardAmount"), "充值卡");
		c.ok("充值成功", AccountArea.balance(b, b.subscriber(number)));
	}

	/** Adds fee to the number's balance and a line to its payLog. */
	static void credit(Backend b, String number, long fee, String channel) {
		JsonObject sub = b.subscriber(number);
		sub.addProperty("balance", Backend.num(sub, "balance") + fee);
		JsonObject p = new JsonObject();
		p.addProperty("serialNumber", number);
		p.addProperty("monthsAgo", 0);
		p.addProperty("day", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		p.addProperty("time", new SimpleDateFormat("HH:mm:ss").format(new Date()));
		p.addProperty("channelName", channel);
		p.addProperty("recvFee", fee);
		p.addProperty("payFeeMode", "充值");
		b.table("payLog").add(p);
	}

	/** An amount in whole fen, or -1 when it is not one. */
	private static long fen(String s) {
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
