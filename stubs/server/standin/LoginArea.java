/*
 * Stand-in for the carrier backend: login and passwords.
 *
 * SMS: the stand-in sends no SMS. Each random code it issues (/zt/user/wtSendRandomPassword) is kept
 * in memory, readable with Backend.lastCode(number) or GET /standin/lastCode?phoneNumber=<number>, and
 * appended as "<date> <time> <number> <code>" to target/standin-sms.log (-Dstandin.smsLog to move it).
 * A code has 6 digits, no leading zero, lasts 5 minutes and is used up by the call it succeeds in.
 *
 * Passwords come md5'd from the app (lower-case hex); they are compared with the md5 of the seed's
 * plain passwords (or of the password set since).
 */
package standin;

import com.google.gson.JsonObject;

public final class LoginArea {

	private LoginArea() {
	}

	public static void register(Backend b) {
		b.register("/zt/select/checkSerialNumberExists", LoginArea::checkSerialNumberExists);
		b.register("/zt/login/logins", LoginArea::logins);
		b.register("/zt/common/isLogin", LoginArea::isLogin);
		b.register("/zt/user/wtSendRandomPassword", LoginArea::sendRandomPassword);
		b.register("/zt/user/wtChangeLoginPassword", LoginArea::changeLoginPassword);
		b.register("/zt/user/changePassword", LoginArea::changePassword);
		b.register("/zt/user/userPwdYz", LoginArea::userPwdYz);
		b.register("/standin/lastCode", LoginArea::lastCode);
	}

	/** Is the number a subscriber of this network. Params: serialNumber. */
	static void checkSerialNumberExists(Call c) throws Exception {
		String number = c.param("serialNumber");
		if (number == null) {
			c.fail("请输入手机号码");
		} else if (c.backend().subscriber(number) == null) {
			c.fail("该号码不是分享用户");
		} else {
			c.ok("该号码是分享用户", null);
		}
	}

	/**
	 * Login. loginType "website": phoneNumber, password = md5(login password). loginType "random"
	 * (random password login) or "Y" (code check before a service-password reset): random_phoneNumber,
	 * random_password = md5(SMS code). Success: fxUserId at top level and a new session cookie.
	 */
	static void logins(Call c) throws Exception {
		Backend b = c.backend();
		String type = c.param("loginType");
		boolean website = "website".equals(type);
		String phone = website ? c.param("phoneNumber") : c.param("random_phoneNumber", "phoneNumber");
		String password = website ? c.param("password") : c.param("random_password", "password");
		JsonObject sub = b.subscriber(phone);

		boolean good = false;
		Backend.SmsCode code = null;
		if (sub != null && password != null) {
			if (website) {
				good = password.equalsIgnoreCase(Backend.str(sub, "loginPasswordMd5"));
			} else if ("random".equals(type) || "Y".equals(type)) {
				code = b.validCode(phone, password);
				good = code != null;
			}
		}
		if (!good) {
			JsonObject reply = Call.envelope("9999", "手机号或密码错误");
			reply.addProperty("fxUserId", "");
			c.json(reply);
			return;
		}
		if (code != null) {
			code.used = true;
		}
		Backend.Session s = b.newSession(sub, type);
		if ("Y".equals(type)) {
			s.resetVerified = true;
		}
		c.setCookie(Backend.SESSION_COOKIE, s.id);
		JsonObject reply = Call.envelope("0000", "登录成功");
		reply.addProperty("fxUserId", s.fxUserId);
		c.json(reply);
	}

	/** Is the session logged in. The app reads "retrunCode" (sic) and fxUserId. */
	static void isLogin(Call c) throws Exception {
		Backend.Session s = c.session();
		JsonObject reply;
		if (s == null) {
			reply = Call.envelope("9999", "未登录");
			reply.addProperty("retrunCode", "9999");
		} else {
			reply = Call.envelope("0000", "已登录");
			reply.addProperty("retrunCode", "0000");
			reply.addProperty("fxUserId", s.fxUserId);
		}
		c.json(reply);
	}

	/** Issues a random code for phoneNumber (see the note at the top: no SMS is sent). */
	static void sendRandomPassword(Call c) throws Exception {
		String phone = c.param("phoneNumber");
		if (c.backend().subscriber(phone) == null) {
			c.fail("该号码不是分享用户");
			return;
		}
		c.backend().issueCode(phone);
		c.ok("验证码已下发", null);
	}

	/**
	 * Login-password reset with an SMS code; no session needed. Params: phoneNumber,
	 * password = md5(new login password), code = md5(SMS code), read query first (Call.servletParam).
	 * "100" = wrong or expired code.
	 */
	static void changeLoginPassword(Call c) throws Exception {
		Backend b = c.backend();
		String phone = c.servletParam("phoneNumber");
		String password = c.servletParam("password");
		JsonObject sub = b.subscriber(phone);
		if (sub == null) {
			c.fail("该号码不是分享用户");
			return;
		}
		Backend.SmsCode code = b.validCode(phone, c.servletParam("code"));
		if (code == null) {
			c.json(Call.envelope("100", "验证码错误或已过期"));
			return;
		}
		if (password == null) {
			c.fail("请输入新密码");
			return;
		}
		code.used = true;
		setPassword(sub, "loginPassword", password);
		c.ok("密码重置成功", null);
	}

	/**
	 * Service-password change (needs the session of phoneNumber). isResetPwd "Y": reset, allowed once
	 * after a loginType "Y" login in this session; otherwise oldPassword must match. Params:
	 * phoneNumber, isResetPwd, newPassword = md5, oldPassword = md5, read query first (Call.servletParam).
	 */
	static void changePassword(Call c) throws Exception {
		Backend.Session s = c.session();
		if (s == null) {
			c.fail("请先登录");
			return;
		}
		String phone = c.servletParam("phoneNumber");
		if (phone != null && !phone.equals(s.phone)) {
			c.fail("只能修改当前登录号码的服务密码");
			return;
		}
		JsonObject sub = c.backend().subscriber(s.phone);
		String newPassword = c.servletParam("newPassword");
		if (sub == null || newPassword == null) {
			c.fail("服务密码修改失败");
			return;
		}
		if ("Y".equals(c.servletParam("isResetPwd"))) {
			if (!s.resetVerified) {
				c.fail("请先验证短信验证码");
				return;
			}
			s.resetVerified = false;
			setPassword(sub, "servicePassword", newPassword);
			c.ok("服务密码重置成功", null);
		} else {
			String old = c.servletParam("oldPassword");
			if (old == null || !old.equalsIgnoreCase(Backend.str(sub, "servicePasswordMd5"))) {
				c.fail("原服务密码错误");
				return;
			}
			setPassword(sub, "servicePassword", newPassword);
			c.ok("服务密码修改成功", null);
		}
	}

	/** Service-password check for the session's subscriber. Params: spwd = md5(service password). */
	static void userPwdYz(Call c) throws Exception {
		Backend.Session s = c.session();
		if (s == null) {
			c.fail("请先登录");
			return;
		}
		JsonObject sub = c.backend().subscriber(s.phone);
		String spwd = c.param("spwd");
		if (sub == null || spwd == null || !spwd.equalsIgnoreCase(Backend.str(sub, "servicePasswordMd5"))) {
			c.fail("服务密码错误");
			return;
		}
		s.spwdVerifiedAt = System.currentTimeMillis();
		c.ok("服务密码验证成功", null);
	}

	/** Test aid (no backend call): the last code issued to phoneNumber. */
	static void lastCode(Call c) throws Exception {
		String phone = c.param("phoneNumber");
		String code = c.backend().code(phone);
		if (code == null) {
			c.fail("该号码没有验证码");
			return;
		}
		JsonObject result = new JsonObject();
		result.addProperty("phoneNumber", phone);
		result.addProperty("code", code);
		c.ok("", result);
	}

	/** Stores a new password, given as md5; the plain one of the seed no longer applies. */
	private static void setPassword(JsonObject sub, String field, String md5) {
		sub.addProperty(field + "Md5", md5.toLowerCase());
		sub.remove(field);
	}
}
