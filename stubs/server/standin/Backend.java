/*
 * Stand-in for the carrier backend (the /zt/... HTTP services the app calls on m.carrier-service.example,
 * m.mobilehall.example, m.shop.example, m.carrier.example, m.app.example, m.recharge.example, m.mobile.example
 * and the image hosts). The real backend can't be had; this small server answers the same calls from the
 * seed data in stubs/server/standin/seed.json. Every host name maps to this one server (stubs/hosts), and
 * calls are routed by path only.
 *
 * Start: Backend.start() (idempotent, one server per JVM, also across class loaders; port from
 *        -Dstandin.port, default 80),
 *        or standalone: java -cp <classes>:gson.jar standin.Backend  [-Dstandin.port=18080]
 * Reset: Backend.reset() reloads the seed and drops sessions and issued SMS codes
 *        (also GET /standin/reset when run standalone).
 * Tests: Backend.put(field, json) changes a top-level field of the state, Backend.outage(path, status)
 *        makes a path fail; both last until the next reset.
 * Seed:  -Dstandin.seed=<file>, else stubs/server/standin/seed.json relative to the working directory,
 *        else /standin/seed.json on the class path.
 *
 * Areas register their paths in start(): each area class has static void register(Backend).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.management.ManagementFactory;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

public final class Backend {

	/** One backend call. Handlers answer through the Call (json, ok, fail, bytes). */
	public interface Handler {
		void handle(Call call) throws Exception;
	}

	/** Server-side session, born at a successful /zt/login/logins. */
	public static final class Session {
		public final String id;
		public final String phone;
		public final String fxUserId;
		public final String loginType;
		public final long loginAt;
		/** Time of the last successful /zt/user/userPwdYz, 0 if none. */
		public long spwdVerifiedAt;
		/** Set by a loginType "Y" login (SMS code checked); used up by a service-password reset. */
		public boolean resetVerified;

		Session(String id, String phone, String fxUserId, String loginType) {
			this.id = id;
			this.phone = phone;
			this.fxUserId = fxUserId;
			this.loginType = loginType;
			this.loginAt = System.currentTimeMillis();
		}
	}

	/** A random code sent "by SMS". */
	public static final class SmsCode {
		public final String phone;
		public final String code;
		public final long expiresAt;
		public boolean used;

		SmsCode(String phone, String code, long expiresAt) {
			this.phone = phone;
			this.code = code;
			this.expiresAt = expiresAt;
		}
	}

	public static final String SESSION_COOKIE = "JSESSIONID";
	/** How long an issued SMS code stays valid. */
	public static final long CODE_TTL_MS = 5 * 60 * 1000L;

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

	private final HttpServer server;
	private final int port;
	private final Map<String, Handler> routes = new ConcurrentHashMap<String, Handler>();
	private final Map<String, Handler> prefixRoutes = new ConcurrentHashMap<String, Handler>();
	private final SecureRandom random = new SecureRandom();

	// state, guarded by this
	private JsonObject data;
	private final Map<String, Session> sessions = new HashMap<String, Session>();
	private final Map<String, SmsCode> codes = new HashMap<String, SmsCode>();
	/** Paths that fail (test use): the HTTP status they answer, 0 to drop the connection unanswered. */
	private final Map<String, Integer> outages = new ConcurrentHashMap<String, Integer>();
	/** The raw query string of the last call to each path (test use), "" for a call without one. */
	private final Map<String, String> lastQueries = new ConcurrentHashMap<String, String>();

	private Backend(int port) throws IOException {
		this.port = port;
		load();
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", this::dispatch);
		server.setExecutor(Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "standin-http");
			t.setDaemon(true);
			return t;
		}));
	}

	// ------------------------------------------------------------------ start / reset

	/**
	 * What the static start/reset/lastCode/port reach. The running backend registers it as the MBean
	 * "standin:type=Backend", so that "one server per JVM" holds also when this class is loaded by
	 * several class loaders (as Robolectric does, one per sandbox): the others find it there.
	 */
	public interface Control {
		void reset();

		String lastCode(String number);

		int getPort();

		void put(String field, String json);

		void outage(String path, int status);

		String lastQuery(String path);
	}

	private static final String MBEAN_NAME = "standin:type=Backend";

	/** Starts the server unless one runs in this JVM already (port from -Dstandin.port, default 80). */
	public static void start() {
		MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
		synchronized (mbs) {
			if (mbs.isRegistered(name())) {
				return;
			}
			int port = Integer.getInteger("standin.port", 80);
			try {
				Backend b = new Backend(port);
				// the areas; each adds its own paths
				LoginArea.register(b);
				AccountArea.register(b);
				BillArea.register(b);
				MiscArea.register(b);
				RechargeArea.register(b);
				SignUpArea.register(b);
				OrderArea.register(b);
				TransactArea.register(b);
				DiscntArea.register(b);
				RealNameArea.register(b);
				b.register("/standin/reset", call -> {
					call.backend().reload();
					call.ok("已重置", null);
				});
				// started from a daemon thread, so that its dispatcher thread is a daemon too and a test JVM can end
				Thread starter = new Thread(b.server::start, "standin-start");
				starter.setDaemon(true);
				starter.start();
				starter.join();
				mbs.registerMBean(new StandardMBean(new Control() {
					public void reset() {
						b.reload();
					}

					public String lastCode(String number) {
						return b.code(number);
					}

					public int getPort() {
						return b.port;
					}

					public void put(String field, String json) {
						synchronized (b) {
							if (json == null) {
								b.data.remove(field);
							} else {
								b.data.add(field, JsonParser.parseString(json));
							}
						}
					}

					public void outage(String path, int status) {
						b.outages.put(path, status);
					}

					public String lastQuery(String path) {
						return b.lastQueries.get(path);
					}
				}, Control.class), name());
				System.out.println("standin: carrier backend stand-in listening on port " + port);
			} catch (Exception e) {
				throw new IllegalStateException("standin: cannot start on port " + port + ": " + e, e);
			}
		}
	}

	/** Reloads the seed data and drops all sessions and SMS codes (starts the server if needed). */
	public static void reset() {
		control("reset", null);
	}

	/** The last SMS code issued to this number (also after it was used or expired), or null. */
	public static String lastCode(String number) {
		return (String) control("lastCode", number);
	}

	/** Test use: sets a top-level field of the state to this JSON (null removes it) until the next reset. */
	public static void put(String field, String json) {
		control("put", new Object[] { field, json }, new String[] { "java.lang.String", "java.lang.String" });
	}

	/**
	 * Test use: until the next reset, every call to path answers this HTTP status with an empty body,
	 * or with status 0 the connection is dropped unanswered (the client sees an I/O error).
	 */
	public static void outage(String path, int status) {
		control("outage", new Object[] { path, status }, new String[] { "java.lang.String", "int" });
	}

	/** Test use: the raw query string of the last call to path since the last reset ("" if it had none), or null. */
	public static String lastQuery(String path) {
		return (String) control("lastQuery", path);
	}

	/** The port the server listens on. */
	public static int port() {
		start();
		try {
			return (Integer) ManagementFactory.getPlatformMBeanServer().getAttribute(name(), "Port");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Object control(String operation, String arg) {
		return control(operation, arg == null ? null : new Object[] { arg },
				arg == null ? null : new String[] { "java.lang.String" });
	}

	private static Object control(String operation, Object[] args, String[] signature) {
		start();
		try {
			return ManagementFactory.getPlatformMBeanServer().invoke(name(), operation, args, signature);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static ObjectName name() {
		try {
			return new ObjectName(MBEAN_NAME);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the stand-in until the process is stopped. */
	public static void main(String[] args) throws InterruptedException {
		start();
		new java.util.concurrent.CountDownLatch(1).await();
	}

	/** The last code issued to the number, or null. */
	public synchronized String code(String number) {
		SmsCode c = number == null ? null : codes.get(number);
		return c == null ? null : c.code;
	}

	synchronized void reload() {
		load();
		sessions.clear();
		codes.clear();
		outages.clear();
		lastQueries.clear();
	}

	// ------------------------------------------------------------------ routing

	/** Adds a path. A path ending in "/" is a prefix: it answers every path below it not registered exactly. */
	public void register(String path, Handler handler) {
		if (path.endsWith("/")) {
			prefixRoutes.put(path, handler);
		} else {
			routes.put(path, handler);
		}
	}

	private Handler route(String path) {
		Handler h = routes.get(path);
		if (h != null) {
			return h;
		}
		String best = null;
		for (String prefix : prefixRoutes.keySet()) {
			if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
				best = prefix;
			}
		}
		return best == null ? null : prefixRoutes.get(best);
	}

	private void dispatch(HttpExchange ex) {
		try {
			Integer down = outages.get(ex.getRequestURI().getPath());
			if (down != null) {
				System.out.println("standin: outage " + ex.getRequestURI().getPath() + " " + down);
				if (down > 0) {
					ex.sendResponseHeaders(down, -1);
				}
				return; // unanswered, the connection is closed below
			}
			Call call = new Call(this, ex);
			String query = ex.getRequestURI().getRawQuery();
			lastQueries.put(call.path(), query == null ? "" : query);
			Handler h = route(call.path());
			System.out.println("standin: " + call.method() + " " + call.host() + call.path() + " " + call.paramsForLog());
			if (h == null) {
				call.bytes(404, "text/plain;charset=UTF-8", ("no such path: " + call.path()).getBytes(StandardCharsets.UTF_8));
				return;
			}
			synchronized (this) {
				h.handle(call);
			}
			if (!call.answered()) {
				call.bytes(500, "text/plain;charset=UTF-8", "no answer".getBytes(StandardCharsets.UTF_8));
			}
		} catch (Throwable t) {
			t.printStackTrace();
			try {
				byte[] msg = ("stand-in error: " + t).getBytes(StandardCharsets.UTF_8);
				ex.getResponseHeaders().set("Content-Type", "text/plain;charset=UTF-8");
				ex.sendResponseHeaders(500, msg.length);
				ex.getResponseBody().write(msg);
			} catch (IOException ignored) {
				// headers already sent
			}
		} finally {
			ex.close();
		}
	}

	// ------------------------------------------------------------------ seed data

	private void load() {
		String text;
		try {
			text = readSeed();
		} catch (IOException e) {
			throw new IllegalStateException("standin: cannot read seed.json: " + e, e);
		}
		data = JsonParser.parseString(text).getAsJsonObject();
		// passwords: the seed holds them in plain text, the app sends md5; keep the md5 beside each
		for (JsonElement e : table("subscribers")) {
			JsonObject s = e.getAsJsonObject();
			s.addProperty("loginPasswordMd5", md5(str(s, "loginPassword")));
			s.addProperty("servicePasswordMd5", md5(str(s, "servicePassword")));
		}
	}

	private static String readSeed() throws IOException {
		String prop = System.getProperty("standin.seed");
		File f = prop != null ? new File(prop) : new File("stubs/server/standin/seed.json");
		if (f.isFile()) {
			return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		}
		InputStream in = Backend.class.getResourceAsStream("/standin/seed.json");
		if (in == null) {
			throw new IOException("no " + f.getAbsolutePath() + " and no /standin/seed.json on the class path");
		}
		try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			StringBuilder sb = new StringBuilder();
			char[] buf = new char[8192];
			for (int n; (n = r.read(buf)) > 0; ) {
				sb.append(buf, 0, n);
			}
			return sb.toString();
		}
	}

	/** The whole state (the seed as loaded, changed by the calls since). Use under synchronized(backend). */
	public JsonObject data() {
		return data;
	}

	/** A top-level array of the state; created empty if the seed has none. */
	public JsonArray table(String name) {
		JsonElement e = data.get(name);
		if (e == null || !e.isJsonArray()) {
			JsonArray a = new JsonArray();
			data.add(name, a);
			return a;
		}
		return e.getAsJsonArray();
	}

	/** First row of a table whose field equals value, or null. */
	public JsonObject find(String table, String field, String value) {
		if (value == null) {
			return null;
		}
		for (JsonElement e : table(table)) {
			JsonObject o = e.getAsJsonObject();
			if (value.equals(str(o, field))) {
				return o;
			}
		}
		return null;
	}

	public JsonObject subscriber(String serialNumber) {
		return find("subscribers", "serialNumber", serialNumber);
	}

	public JsonObject customer(String custId) {
		return find("customers", "custId", custId);
	}

	// ------------------------------------------------------------------ sessions

	/** Creates a session for the subscriber; the caller sets the cookie on its reply. */
	public Session newSession(JsonObject subscriber, String loginType) {
		byte[] b = new byte[16];
		random.nextBytes(b);
		String id = hex(b);
		Session s = new Session(id, str(subscriber, "serialNumber"), str(subscriber, "fxUserId"), loginType);
		sessions.put(id, s);
		return s;
	}

	public Session session(String id) {
		return id == null ? null : sessions.get(id);
	}

	// ------------------------------------------------------------------ SMS codes

	/** Issues a new 6-digit code (no leading zero) for the number, replacing an earlier one. */
	public SmsCode issueCode(String phone) {
		String code = String.valueOf(100000 + random.nextInt(900000));
		SmsCode c = new SmsCode(phone, code, System.currentTimeMillis() + CODE_TTL_MS);
		codes.put(phone, c);
		logSms(c);
		return c;
	}

	/** The unused, unexpired code of this number if md5(code) equals codeMd5, else null. Does not use it up. */
	public SmsCode validCode(String phone, String codeMd5) {
		SmsCode c = phone == null ? null : codes.get(phone);
		if (c == null || c.used || System.currentTimeMillis() > c.expiresAt || !md5Equals(codeMd5, c.code)) {
			return null;
		}
		return c;
	}

	private static void logSms(SmsCode c) {
		File f = new File(System.getProperty("standin.smsLog", "target/standin-sms.log"));
		try {
			if (f.getAbsoluteFile().getParentFile() != null) {
				f.getAbsoluteFile().getParentFile().mkdirs();
			}
			try (Writer w = new OutputStreamWriter(new FileOutputStream(f, true), StandardCharsets.UTF_8)) {
				w.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + c.phone + " " + c.code
						+ "\n");
			}
		} catch (IOException e) {
			System.err.println("standin: cannot write " + f + ": " + e);
		}
	}

	// ------------------------------------------------------------------ helpers

	public static String md5(String s) {
		if (s == null) {
			return null;
		}
		try {
			return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Compares two md5 hex strings case-insensitively; null never matches. */
	public static boolean md5Equals(String sentMd5, String plain) {
		return sentMd5 != null && plain != null && sentMd5.equalsIgnoreCase(md5(plain));
	}

	static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte x : bytes) {
			sb.append(Character.forDigit((x >> 4) & 0xF, 16)).append(Character.forDigit(x & 0xF, 16));
		}
		return sb.toString();
	}

	/** A field as a string; null when missing or JSON null. */
	public static String str(JsonObject o, String field) {
		if (o == null) {
			return null;
		}
		JsonElement e = o.get(field);
		if (e == null || e.isJsonNull()) {
			return null;
		}
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	/** A numeric field as a long (0 when missing). */
	public static long num(JsonObject o, String field) {
		String s = str(o, field);
		if (s == null || s.isEmpty()) {
			return 0;
		}
		return Math.round(Double.parseDouble(s));
	}

	/** The billing cycle (yyyyMM) that lies monthsAgo months before the current one. */
	public static String cycle(int monthsAgo) {
		return YearMonth.now().minusMonths(monthsAgo).format(DateTimeFormatter.ofPattern("yyyyMM"));
	}
}
