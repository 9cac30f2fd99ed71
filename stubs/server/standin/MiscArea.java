/*
 * Stand-in for the carrier backend: misc calls (the version check and the APK download,
 * qryNetType, getMonth). The version answer comes from the seed's appVersion; the APK is a
 * small generated package served at the path of appVersion.softUrl, which must lie under
 * /zt/soft/download/ (GET with Range support; 416 when the range starts at its end).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class MiscArea {

	private MiscArea() {
	}

	public static final String APK_PREFIX = "/zt/soft/download/";

	public static void register(Backend b) {
		b.register("/zt/soft/checkSoftVesion", MiscArea::checkSoftVesion);
		b.register(APK_PREFIX, MiscArea::apk);
		b.register("/zt/select/qryNetType", MiscArea::qryNetType);
		b.register("/zt/detail/getMonth", MiscArea::getMonth);
	}

	/**
	 * The newest app version. The body is JSON text (staff and channel), not needed. respDesc is an
	 * object: {vesion (sic), versionCode (number), softUrl, softName, info ("line;line")}. Without an
	 * appVersion in the state: respCode 9999.
	 */
	static void checkSoftVesion(Call c) throws Exception {
		JsonObject v = c.backend().data().getAsJsonObject("appVersion");
		if (v == null) {
			c.fail("暂无版本信息");
			return;
		}
		JsonObject desc = new JsonObject();
		desc.addProperty("vesion", Backend.str(v, "vesion"));
		desc.addProperty("versionCode", Backend.num(v, "versionCode"));
		desc.addProperty("softUrl", Backend.str(v, "softUrl"));
		desc.addProperty("softName", Backend.str(v, "softName"));
		desc.addProperty("info", Backend.str(v, "info"));
		JsonObject reply = new JsonObject();
		reply.addProperty("respCode", "0000");
		reply.add("respDesc", desc);
		c.json(reply);
	}

	/** The APK named by appVersion.softUrl; any other path below the prefix is 404. */
	static void apk(Call c) throws Exception {
		JsonObject v = c.backend().data().getAsJsonObject("appVersion");
		String url = Backend.str(v, "softUrl");
		String path = url == null ? null : URI.create(url.trim()).getPath();
		if (!c.path().equals(path)) {
			c.bytes(404, "text/plain;charset=UTF-8", ("no such file: " + c.path()).getBytes(StandardCharsets.UTF_8));
			return;
		}
		byte[] apk = apkBytes(Backend.str(v, "softName"), Backend.str(v, "vesion"), Backend.num(v, "versionCode"));
		c.header("Accept-Ranges", "bytes");
		String range = c.header("Range");
		if (range == null || !range.trim().startsWith("bytes=")) {
			c.bytes(200, "application/vnd.android.package-archive", apk);
			return;
		}
		String spec = range.trim().substring("bytes=".length());
		int dash = spec.indexOf('-');
		long start;
		long end;
		try {
			String from = spec.substring(0, dash).trim();
			String to = spec.substring(dash + 1).trim();
			if (from.isEmpty()) { // suffix range: the last n bytes
				start = Math.max(0, apk.length - Long.parseLong(to));
				end = apk.length - 1;
			} else {
				start = Long.parseLong(from);
				end = to.isEmpty() ? apk.length - 1 : Math.min(Long.parseLong(to), apk.length - 1);
			}
		} catch (RuntimeException e) {
			c.bytes(200, "application/vnd.android.package-archive", apk);
			return;
		}
		if (start >= apk.length || start > end) {
			c.header("Content-Range", "bytes */" + apk.length);
			c.bytes(416, "text/plain;charset=UTF-8", "range not satisfiable".getBytes(StandardCharsets.UTF_8));
			return;
		}
		byte[] part = new byte[(int) (end - start + 1)];
		System.arraycopy(apk, (int) start, part, 0, part.length);
		c.header("Content-Range", "bytes " + start + "-" + end + "/" + apk.length);
		c.bytes(206, "application/vnd.android.package-archive", part);
	}

	/** A small zip standing for the app package of this version (same bytes every time). */
	static byte[] apkBytes(String softName, String vesion, long versionCode) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			ZipEntry e = new ZipEntry("META-INF/standin.txt");
			e.setTime(0);
			zip.putNextEntry(e);
			zip.write(("stand-in package " + softName + " " + vesion + " (" + versionCode + ")\n")
					.getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		return out.toByteArray();
	}

	/**
	 * Operators and net types open for new lines: result is an array of {netType, providerName,
	 * networkSystem, netTypeCode, providerCode, defaultTag}. Params: inNetMode (all when absent).
	 */
	static void qryNetType(Call c) throws Exception {
		String mode = c.param("inNetMode");
		JsonArray result = new JsonArray();
		for (JsonElement e : c.backend().table("netTypes")) {
			JsonObject n = e.getAsJsonObject();
			if (mode != null && Backend.str(n, "inNetMode") != null && !mode.equals(Backend.str(n, "inNetMode"))) {
				continue;
			}
			JsonObject o = new JsonObject();
			for (String f : new String[] { "netType", "providerName", "networkSystem", "netTypeCode", "providerCode",
					"defaultTag" }) {
				o.addProperty(f, Backend.str(n, f));
			}
			result.add(o);
		}
		c.ok("查询成功", result);
	}

	/**
	 * The last n months, newest first, at top level: status, msgkey (yyyyMM), msgvalue (yyyy年MM月).
	 * Params: n (6 when absent or not a number).
	 */
	static void getMonth(Call c) throws Exception {
		int n = 6;
		try {
			String p = c.param("n");
			if (p != null) {
				n = Math.max(1, Math.min(24, Integer.parseInt(p)));
			}
		} catch (NumberFormatException e) {
			// keep 6
		}
		JsonArray keys = new JsonArray();
		JsonArray values = new JsonArray();
		YearMonth now = YearMonth.now();
		for (int i = 0; i < n; i++) {
			YearMonth m = now.minusMonths(i);
			keys.add(m.format(DateTimeFormatter.ofPattern("yyyyMM")));
			values.add(m.format(DateTimeFormatter.ofPattern("yyyy年MM月")));
		}
		JsonObject reply = Call.envelope("0000", "查询成功");
		reply.addProperty("status", "0000");
		reply.add("msgkey", keys);
		reply.add("msgvalue", values);
		c.json(reply);
	}
}
