/*
 * Stand-in for the carrier backend: sign-ups and promo pages (queryName, saveAppointment,
 * saveCompany, saveGlof, and the static page /zt/html/S5G_indexb.html). The sign-ups are kept in the
 * seed's tables appointments, companies and glofSignups; the pages are the seed's "pages" (name → HTML text).
 */
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SignUpArea {

	private SignUpArea() {
	}

	public static void register(Backend b) {
		b.register("/zt/save/queryName", SignUpArea::queryName);
		b.register("/zt/save/saveAppointment", SignUpArea::saveAppointment);
		b.register("/zt/save/saveCompany", SignUpArea::saveCompany);
		b.register("/zt/save/saveGlof", SignUpArea::saveGlof);
		b.register("/zt/html/", SignUpArea::page);
	}

	/** May this company book an investment appointment? "0000" yes, "9999" it has one. Params: corporateName. */
	static void queryName(Call c) throws Exception {
		String name = c.param("corporateName");
		if (name == null) {
			c.json(Call.envelope("1001", "企业名称不能为空"));
		} else if (c.backend().find("appointments", "corporateName", name) != null) {
			c.fail("该公司已预约");
		} else {
			c.ok("可以预约", null);
		}
	}

	/** Books the appointment. Params: corporateName, contacts, phone and/or telephone, email, address. */
	static void saveAppointment(Call c) throws Exception {
		String name = c.param("corporateName");
		if (name == null || c.param("contacts") == null || c.param("phone", "telephone") == null
				|| c.param("email") == null || c.param("address") == null) {
			c.fail("预约信息不完整");
			return;
		}
		if (c.backend().find("appointments", "corporateName", name) != null) {
			c.fail("该公司已预约");
			return;
		}
		c.backend().table("appointments").add(row(c, "corporateName", "contacts", "phone", "telephone", "email", "address"));
		c.ok("提交成功", null);
	}

	/** 集品牌 sign-up of a company. Params: companyName, phoneNumber (a mobile number). */
	static void saveCompany(Call c) throws Exception {
		String name = c.param("companyName");
		String phone = c.param("phoneNumber");
		if (name == null || phone == null || !phone.matches("1[3-9][0-9]{9}")) {
			c.fail("请填写企业名和正确的手机号");
		} else if (c.backend().find("companies", "companyName", name) != null) {
			c.fail("该企业已提交过信息，请勿重复提交");
		} else {
			c.backend().table("companies").add(row(c, "companyName", "phoneNumber"));
			c.ok("提交成功", null);
		}
	}

	/** 球学会 application. Params: customer_name, customer_company, customer_position, customer_contact, customer_email. */
	static void saveGlof(Call c) throws Exception {
		String[] fields = { "customer_name", "customer_company", "customer_position", "customer_contact",
				"customer_email" };
		for (String f : fields) {
			if (c.param(f) == null) {
				c.fail("申请信息不完整");
				return;
			}
		}
		if (c.backend().find("glofSignups", "customer_contact", c.param("customer_contact")) != null) {
			c.fail("该手机号码已申请，请勿重复提交");
			return;
		}
		c.backend().table("glofSignups").add(row(c, fields));
		c.ok("申请成功，我们将尽快与您联系", null);
	}

	/** A page of the seed's "pages" by its file name (the query string is not needed); else 404. */
	static void page(Call c) throws Exception {
		String name = c.path().substring("/zt/html/".length());
		JsonObject pages = c.backend().data().getAsJsonObject("pages");
		String html = Backend.str(pages, name);
		if (html == null) {
			c.bytes(404, "text/plain;charset=UTF-8", ("no such page: " + c.path()).getBytes(StandardCharsets.UTF_8));
			return;
		}
		c.bytes(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
	}

	private static JsonObject row(Call c, String... fields) {
		JsonObject o = new JsonObject();
		for (String f : fields) {
			o.addProperty(f, c.param(f));
		}
		o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		return o;
	}
}
