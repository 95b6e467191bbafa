/*
 * start() builds one instance per class loader from the JSON data, binds HTTP and, when a key
 * store loads, HTTPS to the same handler and daemon pool, and joins the daemon thread that starts
 * them. handle() routes POSTs through form() to answer(), which switches on the path, and GETs to
 * file(); null becomes 404, an exception 500. Login runs in order: getLoginRandomCode stores a
 * code per mobile, verifyLoginRandomCode consumes it and issues a token or, for several stations,
 * parks their seqIds in pending for selectCustomer. Customer calls map userToken to seqId through
 * tokens and answer "0001" when it is unknown.
 */
package com.norvavel.ule.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the member server, which cannot be had here: a small working replacement that
 * answers every path the app's services post to, from the data in stubs/server/member-data.json.
 * Plain HTTP on 127.0.0.1:18093 (SERVER_ULE, SERVER_EXTRA) and HTTPS on 443 for the device
 * registration at api.example. It keeps its state in memory: SMS codes, tokens, stations waiting
 * to be chosen, device registrations, uploaded avatars, issued UUIDs.
 * Requests are form bodies (BaseAsyncService); values passed through SignUtil.encryptValue are
 * URL-safe Base64 without padding. Replies are JSON objects with returnCode and returnMessage.
 */
public class MemberServer implements HttpHandler {

	public static final int PORT = 18093;
	public static final String BASE = "http://localhost:" + PORT;
	private static final String BANNER_KEY = "member_banner";
	private static final String UPDATE_KEY = "member_update";
	private static final String[] ITEM_KEYS = { "imgUrl", "title", "link", "min_version", "max_version",
			"attribute1", "attribute2", "attribute3", "attribute4", "attribute5", "attribute6" };
	private static final String[] DEVICE_KEYS = { "device_token", "pushswitch", "user_id", "udid",
			"device_type", "version", "user_code" };

	private static MemberServer server;

	private final JSONObject data;
	private final Random random = new Random();
	private final Map<String, String> codes = new ConcurrentHashMap<String, String>(); // mobile -> 最近一次短信验证码
	private final Map<String, String> tokens = new ConcurrentHashMap<String, String>(); // token -> seqId
	private final Map<String, String> pending = new ConcurrentHashMap<String, String>(); // 验证通过、待选站点的 seqId -> mobile
	private final Map<String, Map<String, String>> devices = new ConcurrentHashMap<String, Map<String, String>>(); // udid -> 注册信息
	private final Map<String, String> avatars = new ConcurrentHashMap<String, String>(); // mobile -> 上传的头像地址
	private final Map<String, byte[]> uploads = new ConcurrentHashMap<String, byte[]>(); // 路径 -> 上传的图片
	private final List<String> uuids = new CopyOnWriteArrayList<String>();
	private final Map<String, Integer> requests = new ConcurrentHashMap<String, Integer>(); // 路径 -> 收到的 POST 次数

	private MemberServer(JSONObject data) {
		this.data = data;
	}

	/**
	 * Starts the server once per class loader (each Robolectric sandbox loads its own copy of this
	 * class; a second sandbox in the same JVM finds the port taken and fails here).
	 */
	public static synchronized MemberServer start() {
		if (server != null) {
			return server;
		}
		try {
			MemberServer s = new MemberServer(new JSONObject(new String(
					Files.readAllBytes(Paths.get("stubs/server/member-data.json")), StandardCharsets.UTF_8)));
			ExecutorService pool = Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "member-server");
				t.setDaemon(true);
				return t;
			});
			final HttpServer http;
			try {
				http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
			} catch (BindException e) {
				throw new IllegalStateException("port " + PORT + " is taken: another MemberServer in this JVM"
						+ " (a second Robolectric sandbox) or another process", e);
			}
			http.createContext("/", s);
			http.setExecutor(pool);
			final HttpsServer https = s.https(pool);
			// 在守护线程里启动, 服务器的分发线程随之为守护线程, 不会留住 JVM
			Thread t = new Thread(() -> {
				http.start();
				if (https != null) {
					https.start();
				}
			});
			t.setDaemon(true);
			t.start();
			t.join();
			System.out.println("MemberServer: http://127.0.0.1:" + PORT + (https != null ? " and https on 443" : ""));
			server = s;
			return s;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** HTTPS on 443 with the key store of the run; null, with a warning, when that cannot be had. */
	private HttpsServer https(ExecutorService pool) {
		String file = System.getProperty("member.server.keystore", "target/server.p12");
		char[] password = "changeit".toCharArray();
		try (InputStream in = new FileInputStream(file)) {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			ks.load(in, password);
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, password);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
			s.setHttpsConfigurator(new HttpsConfigurator(ssl));
			s.createContext("/", this);
			s.setExecutor(pool);
			return s;
		} catch (Exception e) {
			System.out.println("MemberServer WARNING: no HTTPS on 443 (" + e + "), HTTP only");
			return null;
		}
	}

	/** The last SMS code sent to this mobile, null when none is outstanding. */
	public String lastCode(String mobile) {
		return codes.get(mobile);
	}

	/** Tokens of the logins not yet logged out: token -> seqId. */
	public Map<String, String> tokens() {
		return Collections.unmodifiableMap(tokens);
	}

	/** Device registrations: udid -> the fields posted (device_token, pushswitch, user_id, ...). */
	public Map<String, Map<String, String>> devices() {
		return Collections.unmodifiableMap(devices);
	}

	/** The url of the avatar this member (mobile) uploaded, null before any upload. */
	public String avatarUrl(String mobile) {
		return avatars.get(mobile);
	}

	/**
	 * Replaces the update entry of a market (market, version, description, force, downloadUrl,
	 * functionKey) and returns the one it replaced.
	 */
	public synchronized JSONObject setUpdate(String market, JSONObject entry) throws JSONException {
		JSONArray updates = data.getJSONArray("updates");
		JSONArray kept = new JSONArray();
		JSONObject old = null;
		for (int i = 0; i < updates.length(); i++) {
			if (updates.getJSONObject(i).getString("market").equals(market)) {
				old = updates.getJSONObject(i);
			} else {
				kept.put(updates.getJSONObject(i));
			}
		}
		data.put("updates", kept.put(entry));
		return old;
	}

	/** How many POSTs reached this path. */
	public int requests(String path) {
		return requests.getOrDefault(path, 0);
	}

	/** Drops a login's token, as a logout elsewhere or its expiry would: its next request gets "0001". */
	public void expire(String token) {
		tokens.remove(token);
	}

	/** Every UUID issued, in order. */
	public List<String> uuids() {
		return Collections.unmodifiableList(uuids);
	}

	@Override
	public void handle(HttpExchange ex) {
		String path = ex.getRequestURI().getPath();
		int status = 200;
		String type = "application/json; charset=UTF-8";
		byte[] out;
		try {
			if ("POST".equals(ex.getRequestMethod())) {
				requests.merge(path, 1, Integer::sum);
				JSONObject reply = answer(path, form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
				out = reply == null ? null : reply.toString().getBytes(StandardCharsets.UTF_8);
			} else {
				out = file(path);
				type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg"
						: path.endsWith(".apk") ? "application/vnd.android.package-archive" : "text/html; charset=UTF-8";
			}
			if (out == null) {
				status = 404;
				out = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			out = e.toString().getBytes(StandardCharsets.UTF_8);
		}
		System.out.println("MemberServer: " + ex.getRequestMethod() + " " + path + " -> " + status);
		try {
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(status, out.length);
			ex.getResponseBody().write(out);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ex.close();
	}

	/** Form body: pairs split on '&' and the first '=', URL-decoded; a repeated name keeps its first value (the service's own field comes before the common ones). */
	private static Map<String, String> form(String body) {
		Map<String, String> p = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				p.putIfAbsent(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		return p;
	}

	/** A value that the app passed through SignUtil.encryptValue. */
	private static String signed(Map<String, String> p, String name) {
		return new String(Base64.getUrlDecoder().decode(p.getOrDefault(name, "")), StandardCharsets.UTF_8);
	}

	private static JSONObject reply(String code, String message) throws JSONException {
		return new JSONObject().put("returnCode", code).put("returnMessage", message);
	}

	private JSONObject answer(String path, Map<String, String> p) throws Exception {
		String token = p.getOrDefault("userToken", "");
		String seqId = tokens.get(token);
		switch (path) {
		case "/api/version/getUuid.do": {
			String uuid = UUID.randomUUID().toString();
			uuids.add(uuid);
			return reply("0000", "成功").put("UUID", uuid);
		}
		case "/api/mobile/indexFeaturedGet.do":
			return reply("0000", "成功").put("indexInfo", index(p.getOrDefault("key", "")));
		case "/shops/mobile/storeIosDeviceInfo.do": {
			Map<String, String> d = new LinkedHashMap<String, String>();
			for (String k : DEVICE_KEYS) {
				d.put(k, p.getOrDefault(k, ""));
			}
			devices.put(d.get("udid"), d);
			return reply("0000", "成功");
		}
		case "/vpsCustomerAPI/login/interface/getLoginRandomCode": {
			String mobile = signed(p, "mobile");
			if (member("mobile", mobile) == null) {
				return reply("1111", "该手机号未进行会员登记");
			}
			String code = String.format("%06d", random.nextInt(1000000));
			codes.put(mobile, code);
			System.out.println("[SMS] " + mobile + ": 您的登录验证码为 " + code + "，请勿泄露给他人。");
			return reply("0000", "验证码已发送，请注意查收").put("mobile", mobile);
		}
		case "/vpsCustomerAPI/login/interface/verifyLoginRandomCode": {
			String mobile = signed(p, "mobile");
			String cardNo = signed(p, "cardNo");
			JSONObject m = member("mobile", mobile);
			if (m == null || cardNo.length() > 0 && !cardNo.equals(m.getString("cardNum"))) {
				return reply("1111", "会员信息不存在");
			}
			if (!signed(p, "randomCode").equals(codes.get(mobile))) {
				return reply("9999", "验证码错误");
			}
			codes.remove(mobile);
			JSONArray stations = m.getJSONArray("stations");
			if (stations.length() == 1) {
				return login(m, stations.getJSONObject(0));
			}
			// 多个站点: 列出来让会员选, 选站点时再发 token
			JSONArray customers = new JSONArray();
			for (int i = 0; i < stations.length(); i++) {
				JSONObject s = stations.getJSONObject(i);
				pending.put(s.getString("seqId"), mobile);
				customers.put(new JSONObject().put("customerName", m.getString("name"))
						.put("stationName", s.getString("stationName")).put("villageNo", s.getString("villageNo"))
						.put("seqId", s.getString("seqId")));
			}
			return reply("0000", "请选择站点").put("customers", customers);
		}
		case "/vpsCustomerAPI/login/interface/queryCustomerByCardNo": {
			JSONObject m = member("cardNum", signed(p, "cardNo"));
			if (m == null) {
				return reply("1111", "该卡号未进行会员登记");
			}
			return reply("0000", "查询成功").put("customer",
					new JSONObject().put("cardNum", m.getString("cardNum")).put("mobile", m.getString("mobile")));
		}
		case "/vpsCustomerAPI/login/interface/selectCustomer": {
			String id = signed(p, "customerId");
			if (!pending.containsKey(id)) {
				return reply("0001", "请先验证手机号");
			}
			JSONObject[] c = customer(id);
			if (!signed(p, "villageNo").equals(c[1].getString("villageNo"))) {
				return reply("1111", "站点不存在");
			}
			JSONArray stations = c[0].getJSONArray("stations");
			for (int i = 0; i < stations.length(); i++) {
				pending.remove(stations.getJSONObject(i).getString("seqId"));
			}
			return login(c[0], c[1]);
		}
		case "/vpsCustomerAPI/customer/interface/syncCustomerInfo":
			if (seqId == null) {
				return reply("0001", "登录已失效，请重新登录");
			}
			return info(reply("0000", "查询成功"), customer(seqId));
		case "/vpsCustomerAPI/customer/interface/queryCoupon": {
			if (seqId == null) {
				return reply("0001", "登录已失效，请重新登录");
			}
			String id = signed(p, "customerId");
			JSONObject[] c = customer(id);
			if (c == null) {
				return reply("1111", "会员信息不存在");
			}
			JSONArray all = c[0].getJSONArray("coupons");
			JSONArray coupons = new JSONArray();
			for (int i = 0; i < all.length(); i++) {
				coupons.put(new JSONObject(all.getJSONObject(i).toString()).put("memberId", id));
			}
			return reply("0000", "查询成功").put("coupons", coupons);
		}
		case "/vpsCustomerAPI/customer/interface/logout":
			if (seqId == null) {
				return reply("0001", "登录已失效，请重新登录");
			}
			tokens.remove(token);
			return reply("0000", "退出成功");
		case "/vpsCustomerAPI/customer/interface/updatePhoto": {
			if (seqId == null) {
				return reply("0001", "登录已失效，请重新登录");
			}
			String file = "/upload/" + seqId + "_" + p.getOrDefault("name", "avatar.jpg");
			uploads.put(file, Base64.getMimeDecoder().decode(p.getOrDefault("fileStr", "")));
			avatars.put(customer(seqId)[0].getString("mobile"), BASE + file);
			return reply("0000", "上传成功").put("imageUrl", BASE + file);
		}
		case "/vpsPromotionSales/pushmsg/list": {
			// 按 1 起、含 end 的区间分页
			JSONObject[] c = customer(p.getOrDefault("userID", ""));
			JSONArray all = c == null ? new JSONArray() : c[0].getJSONArray("messages");
			int end = Math.min(Integer.parseInt(p.get("end")), all.length());
			JSONArray list = new JSONArray();
			for (int i = Integer.parseInt(p.get("start")); i <= end; i++) {
				list.put(all.getJSONObject(i - 1));
			}
			return reply("0000", "查询成功").put("total", all.length()).put("list", list);
		}
		default:
			return null;
		}
	}

	/** A new token for this member's station, and the reply the app logs in with. */
	private JSONObject login(JSONObject m, JSONObject s) throws JSONException {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, s.getString("seqId"));
		return info(reply("0000", "登录成功").put("token", token), new JSONObject[] { m, s });
	}

	/** The member at one station, as LoginSingleModle reads it. */
	private JSONObject info(JSONObject r, JSONObject[] c) throws JSONException {
		JSONObject m = c[0];
		JSONObject s = c[1];
		JSONObject customer = new JSONObject().put("seqId", s.getString("seqId")).put("villageNo", s.getString("villageNo"))
				.put("customerName", m.getString("name")).put("mobile", m.getString("mobile"))
				.put("cardNum", m.getString("cardNum")).put("stationName", s.getString("stationName"))
				.put("integral", m.getString("points"))
				.put("imageUrl", avatars.getOrDefault(m.getString("mobile"), m.getString("avatarUrl")));
		if (!s.isNull("postalPoints")) {
			customer.put("postIntegral", s.getString("postalPoints"));
		}
		r.put("customer", customer).put("villagePostalStation",
				new JSONObject().put("stationName", s.getString("stationName")).put("mobileNumber", s.getString("stationPhone")));
		if (!s.isNull("postalPoints")) {
			r.put("postCustomer", new JSONObject().put("integral", s.getString("postalPoints")));
		}
		return r;
	}

	private JSONObject member(String field, String value) throws JSONException {
		JSONArray members = data.getJSONArray("members");
		for (int i = 0; i < members.length(); i++) {
			if (members.getJSONObject(i).getString(field).equals(value)) {
				return members.getJSONObject(i);
			}
		}
		return null;
	}

	/** The member and the station of one seqId (the customer id), null when unknown. */
	private JSONObject[] customer(String seqId) throws JSONException {
		JSONArray members = data.getJSONArray("members");
		for (int i = 0; i < members.length(); i++) {
			JSONArray stations = members.getJSONObject(i).getJSONArray("stations");
			for (int j = 0; j < stations.length(); j++) {
				if (stations.getJSONObject(j).getString("seqId").equals(seqId)) {
					return new JSONObject[] { members.getJSONObject(i), stations.getJSONObject(j) };
				}
			}
		}
		return null;
	}

	/** The index entries of a key: banners, or update entries per market (attribute1..6). */
	private JSONArray index(String key) throws JSONException {
		JSONArray list = new JSONArray();
		if (BANNER_KEY.equals(key)) {
			JSONArray banners = data.getJSONArray("banners");
			for (int i = 0; i < banners.length(); i++) {
				JSONObject b = banners.getJSONObject(i);
				list.put(item(b.getString("imgUrl"), b.getString("title"), b.getString("link"),
						b.getString("min_version"), b.getString("max_version"), "", "", "", "", "", ""));
			}
		} else if (UPDATE_KEY.equals(key)) {
			JSONArray updates = data.getJSONArray("updates");
			for (int i = 0; i < updates.length(); i++) {
				JSONObject u = updates.getJSONObject(i);
				list.put(item("", "", "", "", "", u.getString("version"), u.getString("description"), u.getString("market"),
						u.getString("force"), u.getString("downloadUrl"), u.getString("functionKey")));
			}
		}
		return list;
	}

	private static JSONObject item(String... values) throws JSONException {
		JSONObject o = new JSONObject();
		for (int i = 0; i < ITEM_KEYS.length; i++) {
			o.put(ITEM_KEYS[i], values[i]);
		}
		return o;
	}

	/** GET: generated pictures (/img/RRGGBB_WxH.png), uploads, the update file, banner pages. */
	private byte[] file(String path) throws Exception {
		Matcher img = Pattern.compile("/img/([0-9a-fA-F]{6})_(\\d+)x(\\d+)\\.png").matcher(path);
		if (img.matches()) {
			int w = Integer.parseInt(img.group(2));
			int h = Integer.parseInt(img.group(3));
			int[] pixels = new int[w * h];
			Arrays.fill(pixels, Integer.parseInt(img.group(1), 16));
			BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			image.setRGB(0, 0, w, h, pixels, 0, w);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, "png", out);
			return out.toByteArray();
		}
		if (path.startsWith("/upload/")) {
			return uploads.get(path);
		}
		if (path.startsWith("/download/") && path.endsWith(".apk")) {
			return Files.readAllBytes(Paths.get("target/update.apk")); // stubs/server/update/AndroidManifest.xml, packaged by the pom
		}
		JSONArray banners = data.getJSONArray("banners");
		for (int i = 0; i < banners.length(); i++) {
			if (banners.getJSONObject(i).getString("link").equals(BASE + path)) {
				String title = banners.getJSONObject(i).getString("title");
				return ("<html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body><h1>" + title
						+ "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
			}
		}
		return null;
	}
}
