// Stand-in for the app's backend (the real server can't be had): a small working replacement that
// keeps its own state, loaded at start from seed.json beside this file, and computes every answer
// to the app's requests from the request and that state. It prints the SMS codes it would send.
// The APK that upDate.do offers is this build's package (version "file"), served at its "url".
// Start: java backend.BackendServer [port, default 8080] [countdown seconds, default 180]
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BackendServer {

	static final long FIRST_CODE = 1000001;
	static final String SEED = "stubs/backend/seed.json";

	static class Goods {
		String id, name, categoryId, detail;
		int price, limitNum;
	}

	static class Stage {
		String id, goodsId, winCode, winnerId, recipient;
		int num, sold;
		long start, deadline;
		Map<String, String> delivery;
	}

	static class Purchase {
		String userId, stageId;
		int num;
		long time, firstCode;
	}

	static class User {
		String id, phone, password, name, qq, sign, ip, location;
		int balance, pkQuan;
		List<Map<String, String>> addresses;
		List<Map<String, Object>> advices;
	}

	static class Banner {
		int bannerId;
		String name, img;
	}

	static class Order {
		String id, userId;
		boolean paid;
	}

	static class Seed {
		List<Goods> goods;
		List<Stage> stages;
		List<JsonArray> purchases;
		List<User> users;
		List<Banner> banners;
		String agreement;
		Map<String, String> version;
	}

	final Seed seed;
	final Map<String, Goods> goods = new LinkedHashMap<String, Goods>();
	final List<Stage> stages;
	final List<Purchase> purchases = new ArrayList<Purchase>();
	final Map<String, Order> orders = new HashMap<String, Order>();
	final Map<String, String> smsCodes = new HashMap<String, String>();
	final long countdown;
	final Random random = new Random();
	private HttpServer http;

	BackendServer(Seed seed, long countdownMillis) {
		this.seed = seed;
		this.countdown = countdownMillis;
		long now = System.currentTimeMillis();
		for (Goods g : seed.goods) {
			goods.put(g.id, g);
		}
		stages = seed.stages;
		for (Stage s : stages) {
			s.start = now;
		}
		for (JsonArray p : seed.purchases) {
			Stage s = stage(p.get(1).getAsString());
			buy(user(p.get(0).getAsString()), s, p.get(2).getAsInt(), now - p.get(3).getAsLong(), false);
			s.start = Math.min(s.start, purchases.get(purchases.size() - 1).time);
		}
	}

	public static BackendServer start(int port, int countdownSeconds) throws IOException {
		Seed seed;
		try (Reader in = Files.newBufferedReader(Paths.get(SEED), StandardCharsets.UTF_8)) {
			seed = new Gson().fromJson(in, Seed.class);
		}
		BackendServer server = new BackendServer(seed, countdownSeconds * 1000L);
		server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.http.createContext("/", server::serve);
		server.http.start();
		return server;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** The code last sent by SMS to the phone, as its owner would read it. */
	public synchronized String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** The newest version that upDate.do offers (verCode, isForce, desc, url, file); tests may change it. */
	public Map<String, String> version() {
		return seed.version;
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		start(port, args.length > 1 ? Integer.parseInt(args[1]) : 180);
		System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
	}

	private void serve(HttpExchange exchange) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		// A POST's form body (sign-in and registration send the password there) is read as the query is.
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		if (!form.isEmpty()) {
			query = query == null ? form : query + "&" + form;
		}
		if (query != null) {
			for (String pair : query.split("&")) {
				String[] kv = pair.split("=", 2);
				q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		}
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
		if (exchange.getRequestURI().getPath().equals("/" + seed.version.get("url"))) {
			byte[] apk = Files.readAllBytes(Paths.get(seed.version.get("file")));
			exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
			exchange.sendResponseHeaders(200, apk.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(apk);
			}
			return;
		}
		Object reply;
		synchronized (this) {
			announceDue();
			reply = answer(exchange.getRequestURI().getPath(), q, base);
		}
		byte[] body = reply == null ? new byte[0] : new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	Object answer(String path, Map<String, String> q, String base) {
		String name = path.substring(path.lastIndexOf('/') + 1);
		User u = user(q.get("userId"));
		Stage s = stage(q.get("stageId"));
		switch (path.substring(0, path.lastIndexOf('/') + 1) + "|" + name) {
		case "/weixin/hlyyg/|getYzm.do":
			return sendCode(q.get("phoneNum"));
		case "/weixin/hlyyg/|regist.do":
			return register(q.get("phoneNum"), q.get("yzm"), q.get("password"), base);
		case "/weixin/hlyyg/|yzmlogin.do": {
			User byPhone = userByPhone(q.get("phoneNum"));
			String code = q.get("yzm");
			if (code == null || !code.equals(smsCodes.get(q.get("phoneNum")))) {
				return fail("验证码错误");
			}
			smsCodes.remove(q.get("phoneNum"));
			return byPhone == null ? fail("该手机号未注册") : userJson(byPhone, base);
		}
		case "/weixin/hlyyg/|passwordlogin.do": {
			User byPhone = userByPhone(q.get("phoneNum"));
			return byPhone != null && byPhone.password.equals(q.get("password")) ? userJson(byPhone, base)
					: fail("手机号或密码错误");
		}
		case "/yypk/mainpage/|getAllGoods.do":
			return goodsList(q, base);
		case "/yypk/mainpage/|getBanner.do": {
			List<Object> banners = new ArrayList<Object>();
			for (Banner b : seed.banners) {
				banners.add(map("bannerId", b.bannerId, "baseUrl", base, "bannerUrl", b.img, "clickUrl", "", "id",
						String.valueOf(b.bannerId), "name", b.name));
			}
			return ok("bannerList", banners);
		}
		case "/hlyyg/android/|search.do": {
			List<Object> found = new ArrayList<Object>();
			String word = q.containsKey("search") ? q.get("search").toLowerCase() : "";
			for (Stage st : stages) {
				if (state(st) == 0 && goods.get(st.goodsId).name.toLowerCase().contains(word)) {
					found.add(goodsJson(st, null, base));
				}
			}
			return ok("goodsList", found);
		}
		case "/hlyyg/android/|getStageInfo.do":
			return s == null ? fail("该期不存在") : goodsJson(s, q.get("userId"), base);
		case "/hlyyg/android/|getStageList.do":
			return stageList(q);
		case "/hlyyg/android/|getGoodsInfo.do": {
			Goods g = goods.get(q.get("goodsId"));
			return g == null ? fail("商品不存在") : ok("baseUrl", base, "detail", g.detail);
		}
		case "/hlyyg/android/|getStageBuyList.do": {
			List<Object> records = new ArrayList<Object>();
			for (int i = purchases.size() - 1; i >= 0; i--) {
				Purchase p = purchases.get(i);
				if (s != null && p.stageId.equals(s.id)) {
					User buyer = user(p.userId);
					records.add(map("userId", buyer.id, "userName", buyer.name, "name", buyer.name, "headImg",
							"images/head" + buyer.id + ".png", "baseUrl", base, "ip", buyer.ip, "address", buyer.location,
							"inNum", String.valueOf(p.num), "buyTime", format(p.time, "yyyy-MM-dd HH:mm:ss.SSS")));
				}
			}
			return ok("baseUrl", base, "allCode", records);
		}
		case "/hlyyg/android/|getLatestWinner5.do":
			return latestWinners(q.get("goodsId"), base);
		case "/hlyyg/android/|getWinnerBuyCodes.do":
			return s == null ? fail("该期不存在") : winnerBuyLog(s);
		case "/hlyyg/android/|getCalculateDataList.do":
			return s == null || s.winCode == null ? fail("该期尚未揭晓") : ok("data", calculation(s));
		case "/hlyyg/android/|sureReceiveAddress.do": {
			Stage won = stage(q.get("logId"));
			if (won == null || won.winCode == null || blank(q.get("receiveAddress"))) {
				return fail("收货信息有误");
			}
			won.recipient = q.get("recipient") + " " + q.get("contactPhone") + " " + q.get("receiveAddress");
			return ok();
		}
		case "/hlyyg/android/|getServiceTime.do":
			return ok("currTime", format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS"));
		case "/hlyyg/android/|trading.do":
			return trade(u, q);
		case "/hlyyg/android/|tradingCallbake.do": {
			Order o = orders.get(q.get("orderId"));
			if (o == null) {
				return fail("订单不存在");
			}
			return o.paid ? ok("balance", String.valueOf(user(o.userId).balance)) : fail("订单未支付");
		}
		case "/hlyyg/android/|upDate.do":
			return ok("baseUrl", base, "verCode", seed.version.get("verCode"), "isForce", seed.version.get("isForce"),
					"desc", seed.version.get("desc"), "url", seed.version.get("url"));
		case "/hlyyg/android/|getServiceArgeement.do": {
			Map<String, Object> reply = ok("data", seed.agreement);
			reply.put("flag", true);
			return reply;
		}
		}
		return u == null ? (path.endsWith(".do") ? fail("用户不存在") : null) : answerFor(u, name, q, base);
	}

	/** The requests about one signed-in user's own account. */
	Object answerFor(User u, String name, Map<String, String> q, String base) {
		switch (name) {
		case "getPersonalData.do":
			return userJson(u, base);
		case "editPersonalData.do":
			u.name = q.get("nike");
			u.qq = q.get("qq");
			u.sign = q.get("signature");
			return ok();
		case "getMyBuyList.do":
		case "getMyWinStageList.do": {
			boolean wins = name.equals("getMyWinStageList.do");
			List<Stage> mine = new ArrayList<Stage>();
			for (int i = purchases.size() - 1; i >= 0; i--) {
				Stage s = stage(purchases.get(i).stageId);
				if (purchases.get(i).userId.equals(u.id) && !mine.contains(s) && (!wins || u.id.equals(s.winnerId))) {
					mine.add(s);
				}
			}
			List<Object> list = new ArrayList<Object>();
			for (Stage s : mine) {
				list.add(goodsJson(s, u.id, base));
			}
			return ok("goodsList", list);
		}
		case "getMyAddress.do":
			return ok("list", u.addresses);
		case "addAddress.do": {
			String area = q.get("area") + q.get("street");
			if (blank(q.get("name")) || blank(q.get("phone")) || blank(area) || blank(q.get("detail"))) {
				return fail("地址信息不完整");
			}
			if ("1".equals(q.get("isDefault"))) {
				for (Map<String, String> a : u.addresses) {
					a.put("isDefault", "0");
				}
			}
			Map<String, String> address = new LinkedHashMap<String, String>();
			address.put("name", q.get("name"));
			address.put("mobile", q.get("phone"));
			address.put("address", area + q.get("detail"));
			address.put("isDefault", "1".equals(q.get("isDefault")) ? "1" : "0");
			address.put("code", q.get("code"));
			u.addresses.add(address);
			return ok();
		}
		case "advice.do":
			if (blank(q.get("advice"))) {
				return fail("内容不能为空");
			}
			u.advices.add(map("fb", q.get("advice"), "ft", format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"),
					"replys", new ArrayList<Object>()));
			return ok();
		case "getReplys.do":
			return ok("fbs", u.advices);
		case "exchange.do": {
			int sum = toInt(q.get("sum"));
			if (blank(q.get("account"))) {
				return fail("请填写账号");
			}
			if (sum <= 0 || sum > u.pkQuan) {
				return fail("红包券不足");
			}
			u.pkQuan -= sum;
			return ok();
		}
		}
		return null;
	}

	Object sendCode(String phone) {
		if (phone == null || !phone.matches("1\\d{10}")) {
			return map("flag", "false", "message", "手机号格式不正确");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone, code);
		System.out.println("[sms] " + phone + " 验证码 " + code);
		return map("flag", "true", "message", "验证码已发送");
	}

	Object register(String phone, String code, String password, String base) {
		if (code == null || !code.equals(smsCodes.get(phone))) {
			return fail("验证码错误");
		}
		if (userByPhone(phone) != null) {
			return fail("该手机号已注册");
		}
		if (password == null || password.length() < 6) {
			return fail("密码长度需大于6");
		}
		smsCodes.remove(phone);
		User u = new User();
		u.id = String.valueOf(seed.users.size() + 1);
		u.phone = phone;
		u.password = password;
		u.name = "用户" + phone.substring(phone.length() - 4);
		u.qq = u.sign = u.ip = u.location = "";
		u.addresses = new ArrayList<Map<String, String>>();
		u.advices = new ArrayList<Map<String, Object>>();
		seed.users.add(u);
		return userJson(u, base);
	}

	/** status 0 lists the running periods, 2 the counting-down and announced ones, newest first. */
	Object goodsList(Map<String, String> q, String base) {
		boolean running = toInt(q.get("status")) == 0;
		String category = q.get("categoryId");
		List<Stage> list = new ArrayList<Stage>();
		for (Stage s : stages) {
			if ((state(s) == 0) == running && ("-1".equals(category) || goods.get(s.goodsId).categoryId.equals(category))) {
				list.add(s);
			}
		}
		if (!running) {
			list.sort(Comparator.comparingLong((Stage s) -> s.deadline).reversed());
		}
		List<Object> page = new ArrayList<Object>();
		for (Stage s : page(list, q.get("pageSize"), q.get("pageNo"))) {
			page.add(goodsJson(s, q.get("userId"), base));
		}
		return ok("goodsList", page);
	}

	Object stageList(Map<String, String> q) {
		List<Stage> list = new ArrayList<Stage>();
		for (Stage s : stages) {
			if (s.goodsId.equals(q.get("goodsId"))) {
				list.add(0, s);
			}
		}
		List<Object> page = new ArrayList<Object>();
		for (Stage s : page(list, q.get("pageSize"), q.get("pageNum"))) {
			page.add(map("goodsId", s.goodsId, "stageId", s.id, "stageNum", String.valueOf(s.num), "state",
					String.valueOf(state(s)), "xiajia", current(s.goodsId) == null ? "true" : "false"));
		}
		return ok("stageList", page);
	}

	Object latestWinners(String goodsId, String base) {
		List<Object> list = new ArrayList<Object>();
		for (int i = stages.size() - 1; i >= 0 && list.size() < 5; i--) {
			Stage s = stages.get(i);
			if (s.goodsId.equals(goodsId) && s.winCode != null) {
				User w = user(s.winnerId);
				List<Purchase> bought = purchasesOf(s, w.id);
				list.add(map("publishedTime", format(s.deadline + countdown, "yyyy-MM-dd HH:mm:ss"), "userId", w.id,
						"headImg", "images/head" + w.id + ".png", "userName", w.name, "luckeyCode", s.winCode,
						"ipAdress", w.ip, "location", w.location,
						"buyTime", format(bought.get(bought.size() - 1).time, "yyyy-MM-dd HH:mm:ss")));
			}
		}
		return ok("winnerList", list);
	}

	Object winnerBuyLog(Stage s) {
		Stage current = current(s.goodsId);
		List<Object> log = new ArrayList<Object>();
		int buyNum = 0;
		if (s.winCode != null) {
			for (Purchase p : purchasesOf(s, s.winnerId)) {
				log.add(map("buyTime", format(p.time, "yyyy-MM-dd HH:mm:ss.SSS"), "luckeyCodeList", codes(p)));
				buyNum += p.num;
			}
		}
		return ok("buyLogList", log, "buyNum", String.valueOf(buyNum), "stageId", current == null ? "" : current.id,
				"stageNum", current == null ? "" : String.valueOf(current.num), "xiajia", current == null ? "true" : "false");
	}

	/** An order: a balance order (payType 0) buys at once; one paid through a third party stays unpaid. */
	Object trade(User u, Map<String, String> q) {
		if (u == null) {
			return fail("用户不存在");
		}
		int money = toInt(q.get("money"));
		List<Stage> buyStages = new ArrayList<Stage>();
		List<Integer> nums = new ArrayList<Integer>();
		if (!"1".equals(q.get("type"))) {
			String[] ids = q.getOrDefault("stageIdList", "").split(",");
			String[] counts = q.getOrDefault("numList", "").split(",");
			int total = 0;
			for (int i = 0; i < ids.length; i++) {
				Stage s = stage(ids[i].trim());
				int n = i < counts.length ? toInt(counts[i]) : 0;
				if (s == null || state(s) != 0 || n <= 0) {
					return fail("该期已结束");
				}
				Goods g = goods.get(s.goodsId);
				if (n > g.price - s.sold) {
					return fail("第" + s.num + "期剩余人次不足");
				}
				int mine = 0;
				for (Purchase p : purchasesOf(s, u.id)) {
					mine += p.num;
				}
				if (g.limitNum > 0 && mine + n > g.limitNum) {
					return fail("每个ID限购" + g.limitNum + "人次");
				}
				buyStages.add(s);
				nums.add(n);
				total += n;
			}
			if (total != money) {
				return fail("金额不符");
			}
		}
		Order o = new Order();
		o.id = String.valueOf(100001 + orders.size());
		o.userId = u.id;
		if ("0".equals(q.get("payType")) && !buyStages.isEmpty()) {
			if (u.balance < money) {
				return fail("余额不足");
			}
			u.balance -= money;
			for (int i = 0; i < buyStages.size(); i++) {
				buy(u, buyStages.get(i), nums.get(i), System.currentTimeMillis(), true);
			}
			o.paid = true;
		}
		orders.put(o.id, o);
		return ok("orderId", o.id);
	}

	/** Gives the buyer one code per share; a period that sells out starts its countdown. */
	void buy(User u, Stage s, int num, long time, boolean openNext) {
		Purchase p = new Purchase();
		p.userId = u.id;
		p.stageId = s.id;
		p.num = num;
		p.time = time;
		p.firstCode = FIRST_CODE + s.sold;
		purchases.add(p);
		s.sold += num;
		if (s.sold == goods.get(s.goodsId).price) {
			s.deadline = time;
			if (openNext) {
				Stage next = new Stage();
				next.id = String.valueOf(Long.parseLong(stages.get(stages.size() - 1).id) + 1);
				next.goodsId = s.goodsId;
				next.num = s.num + 1;
				next.start = time;
				stages.add(next);
			}
		}
	}

	/** Announces each period whose countdown has ended: the code that the calculation gives wins. */
	void announceDue() {
		long now = System.currentTimeMillis();
		for (Stage s : stages) {
			if (s.deadline > 0 && s.winCode == null && now >= s.deadline + countdown) {
				s.winCode = (String) calculation(s).get("winCode");
				long code = Long.parseLong(s.winCode);
				for (Purchase p : purchases) {
					if (p.stageId.equals(s.id) && code >= p.firstCode && code < p.firstCode + p.num) {
						s.winnerId = p.userId;
					}
				}
			}
		}
	}

	/**
	 * The sum of the time values (HHmmssSSS) of the last 100 purchases on the site up to the
	 * period's last purchase, its remainder by the price, plus the first code.
	 */
	Map<String, Object> calculation(Stage s) {
		List<Object> before = new ArrayList<Object>();
		List<Object> after = new ArrayList<Object>();
		long sum = 0;
		for (int i = purchases.size() - 1; i >= 0 && before.size() < 105; i--) {
			Purchase p = purchases.get(i);
			Map<String, Object> row = map("account", user(p.userId).name, "buyDate", format(p.time, "yyyy-MM-dd"),
					"buyTime", format(p.time, "HH:mm:ss.SSS"), "timeCode", format(p.time, "HHmmssSSS"));
			if (p.time > s.deadline) {
				after.add(row);
				if (after.size() > 5) {
					after.remove(0);
				}
				continue;
			}
			if (before.size() < 100) {
				sum += Long.parseLong((String) row.get("timeCode"));
			}
			before.add(row);
		}
		int price = goods.get(s.goodsId).price;
		return map("deadline", format(s.deadline, "yyyy-MM-dd HH:mm:ss.SSS"), "price", String.valueOf(price),
				"sum", String.valueOf(sum), "yu", String.valueOf(sum % price),
				"winCode", String.valueOf(FIRST_CODE + sum % price), "before", before, "after", after);
	}

	/** A period as the app's GoodsBean, with the user's own codes in it when a user is given. */
	Map<String, Object> goodsJson(Stage s, String userId, String base) {
		Goods g = goods.get(s.goodsId);
		int state = state(s);
		Stage current = current(g.id);
		Map<String, Object> m = ok("baseUrl", base, "goodId", g.id, "goodName", g.name, "goodPrice", g.price,
				"goodsImg", "images/goods" + g.id + ".png", "limitNum", g.limitNum, "stageId", s.id,
				"goodsStageNum", String.valueOf(s.num), "state", state, "alreadyJoin", s.sold, "surplus", g.price - s.sold,
				"startTime", format(s.start, "yyyy-MM-dd HH:mm:ss"),
				"currTime", format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS"),
				"xiajia", current == null ? "true" : "false");
		if (current != null) {
			m.put("currStageId", current.id);
			m.put("currStageNum", String.valueOf(current.num));
		}
		if (state > 0) {
			m.put("endTime", format(s.deadline + countdown, "yyyy-MM-dd HH:mm:ss.SSS"));
		}
		if (s.winCode != null) {
			User w = user(s.winnerId);
			m.put("luckeyCode", s.winCode);
			m.put("winner", w.name);
			m.put("winnerUserId", w.id);
			m.put("winnerLocation", w.location);
			m.put("logId", s.id);
			m.put("zt", s.delivery != null ? "已发货" : s.recipient != null ? "等待发货" : "请确认收货地址");
			if (s.delivery != null) {
				m.put("time", s.delivery.get("time"));
				m.put("type", s.delivery.get("company"));
				m.put("num", s.delivery.get("no"));
			}
		}
		if (userId != null && user(userId) != null) {
			List<String> codes = new ArrayList<String>();
			for (Purchase p : purchasesOf(s, userId)) {
				codes.addAll(codes(p));
			}
			m.put("luckyCodes", codes);
			m.put("buyNum", codes.size());
			m.put("isWinner", userId.equals(s.winnerId) ? "1" : "0");
		}
		return m;
	}

	Map<String, Object> userJson(User u, String base) {
		return ok("userId", u.id, "userName", u.name, "name", u.name, "qq", u.qq, "sign", u.sign, "ip", u.ip,
				"address", u.location, "headImg", "images/head" + u.id + ".png", "baseUrl", base, "phoneNo", u.phone,
				"balance", String.valueOf(u.balance), "pkQuan", String.valueOf(u.pkQuan));
	}

	/** 0 running, 1 counting down, 2 announced. */
	int state(Stage s) {
		return s.deadline == 0 ? 0 : s.winCode == null ? 1 : 2;
	}

	Stage current(String goodsId) {
		for (int i = stages.size() - 1; i >= 0; i--) {
			if (stages.get(i).goodsId.equals(goodsId)) {
				return state(stages.get(i)) == 0 ? stages.get(i) : null;
			}
		}
		return null;
	}

	Stage stage(String id) {
		for (Stage s : stages) {
			if (s.id.equals(id)) {
				return s;
			}
		}
		return null;
	}

	User user(String id) {
		for (User u : seed.users) {
			if (u.id.equals(id)) {
				return u;
			}
		}
		return null;
	}

	User userByPhone(String phone) {
		for (User u : seed.users) {
			if (u.phone.equals(phone)) {
				return u;
			}
		}
		return null;
	}

	List<Purchase> purchasesOf(Stage s, String userId) {
		List<Purchase> list = new ArrayList<Purchase>();
		for (Purchase p : purchases) {
			if (p.stageId.equals(s.id) && p.userId.equals(userId)) {
				list.add(p);
			}
		}
		return list;
	}

	static List<String> codes(Purchase p) {
		List<String> codes = new ArrayList<String>();
		for (int i = 0; i < p.num; i++) {
			codes.add(String.valueOf(p.firstCode + i));
		}
		return codes;
	}

	static <T> List<T> page(List<T> list, String size, String number) {
		int pageSize = Math.max(1, toInt(size));
		int from = Math.min(list.size(), (Math.max(1, toInt(number)) - 1) * pageSize);
		return list.subList(from, Math.min(list.size(), from + pageSize));
	}

	static String format(long time, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

	static int toInt(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	static boolean blank(String value) {
		return value == null || value.trim().isEmpty() || value.equals("null");
	}

	static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			m.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return m;
	}

	static Map<String, Object> ok(Object... keysAndValues) {
		Map<String, Object> m = map(keysAndValues);
		m.put("flag", "true");
		m.put("msg", "");
		return m;
	}

	static Map<String, Object> fail(String msg) {
		return map("flag", "false", "msg", msg);
	}
}
