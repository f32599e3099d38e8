// Stand-in for the panel API server (the app's /api/v1 backend): in-memory accounts, codes, plans, orders, tickets, invites
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.stream.Collectors;

import static standin.StandIn.m;

public class Panel implements HttpHandler {
    public static class User {
        public int id, balance, commissionBalance, remindExpire = 1, remindTraffic = 1;
        public String email, password, token, uuid;
        public boolean admin;
        public Integer planId, inviteUserId;
        public Long expiredAt;
        public long transferEnable, u, d, createdAt;
    }

    public static class Order {
        public int userId, planId, status, totalAmount, discountAmount, balanceAmount;
        public Integer paymentId;
        public String tradeNo, period, couponCode;
        public long createdAt;
    }

    public static class Ticket {
        public int id, userId, level, status, replyStatus = 1;
        public String subject;
        public long createdAt, updatedAt;
        public final List<Msg> messages = new ArrayList<>();
    }

    public static class Msg {
        public int userId;
        public String message;
        public long createdAt;
    }

    public static class InviteCode {
        public int userId, status;
        public String code;
        public long createdAt;
    }

    public static class Commission {
        public int inviteUserId, userId, orderAmount, getAmount;
        public String tradeNo;
        public long createdAt;
    }

    public static class Traffic {
        public int userId;
        public long u, d, recordAt;
    }

    static class Code {
        String code;
        long sentAt, expiresAt;
    }

    static class Fail extends RuntimeException {
        final int code;
        final Object body;

        Fail(int code, Object body) {
            super(String.valueOf(body));
            this.code = code;
            this.body = body;
        }
    }

    static final Map<String, Integer> MONTHS = Map.of("month_price", 1, "quarter_price", 3, "half_year_price", 6,
            "year_price", 12, "two_year_price", 24, "three_year_price", 36);
    static final long GB = 1024L * 1024 * 1024;

    public final JsonObject settings;
    public int port;
    public final List<User> users = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Ticket> tickets = new ArrayList<>();
    public final List<InviteCode> inviteCodes = new ArrayList<>();
    public final List<Commission> commissions = new ArrayList<>();
    public final List<Traffic> traffic = new ArrayList<>();
    public final Map<String, Integer> sessions = new HashMap<>();
    public final Map<String, Integer> couponUses = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final SecureRandom rnd = new SecureRandom();

    Panel(JsonObject settings) {
        this.settings = settings;
    }

    public String base() {
        return "http://127.0.0.1:" + port;
    }

    public String apiPath() {
        return settings.get("api_path").getAsString();
    }

    // ---- reads for tests ----
    public synchronized User user(String email) {
        return users.stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    public synchronized String lastCode(String email) {
        Code c = codes.get(email);
        return c == null ? null : c.code;
    }

    public synchronized List<Order> orders(String email) {
        User u = user(email);
        return orders.stream().filter(o -> u != null && o.userId == u.id).collect(Collectors.toList());
    }

    public synchronized List<Ticket> tickets(String email) {
        User u = user(email);
        return tickets.stream().filter(t -> u != null && t.userId == u.id).collect(Collectors.toList());
    }

    /** Support staff answers a ticket (is_me false in the app). */
    public synchronized void staffReply(int ticketId, String message) {
        Ticket t = tickets.stream().filter(x -> x.id == ticketId).findFirst().orElseThrow();
        addMsg(t, 0, message);
        t.replyStatus = 0;
    }

    /** Records traffic used by a user (what the nodes would report). */
    public synchronized void addTraffic(String email, long up, long down) {
        User u = user(email);
        u.u += up;
        u.d += down;
        Traffic t = new Traffic();
        t.userId = u.id;
        t.u = up;
        t.d = down;
        t.recordAt = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        traffic.add(t);
    }

    // ---- HTTP ----
    @Override
    public void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object body;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = StandIn.params(ex);
            synchronized (this) {
                if (path.startsWith(apiPath() + "/")) body = route(path.substring(apiPath().length()), p, ex);
                // The update named by the version settings: a placeholder file, no build of the app is served here.
                else if (("{panel}" + path).equals(settings.getAsJsonObject("version").get("android_download_url").getAsString()))
                    body = ("APK " + settings.getAsJsonObject("version").get("android_version").getAsString()).getBytes(StandardCharsets.UTF_8);
                else if (path.startsWith("/pay/")) body = pay(path.substring(5));
                else if (path.equals("/")) body = "<html><body><h3>" + guest("app_description").getAsString() + "</h3></body></html>";
                else throw fail(404, "Not Found");
            }
            if (body == null) code = 204;
        } catch (Fail f) {
            code = f.code;
            body = f.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            body = m("message", String.valueOf(e));
        }
        StandIn.send(ex, code, body, base());
    }

    Object route(String path, Map<String, String> p, HttpExchange ex) {
        switch (path) {
            case "/guest/comm/config": return ok(settings.get("guest_config"));
            case "/client/app/getVersion": return ok(settings.get("version"));
            case "/client/subscribe": return subscribe(byToken(p.get("token")));
            case "/passport/comm/sendEmailVerify": return ok(sendCode(email(p)));
            case "/passport/auth/register": return ok(register(p));
            case "/passport/auth/login": return ok(login(p));
            case "/passport/auth/forget": return ok(forget(p));
        }
        String a = ex.getRequestHeaders().getFirst("Authorization");
        Integer id = a == null ? null : sessions.get(a);
        if (id == null) throw fail(403, "未登录或登陆已过期");
        User u = users.get(id - 1);
        switch (path) {
            case "/user/checkLogin": return ok(m("is_login", true, "is_admin", u.admin));
            case "/user/info": return ok(m("email", u.email, "uuid", u.uuid, "balance", u.balance,
                    "commission_balance", u.commissionBalance, "remind_expire", u.remindExpire, "remind_traffic",
                    u.remindTraffic, "plan_id", u.planId, "transfer_enable", u.transferEnable, "expired_at", u.expiredAt,
                    "created_at", u.createdAt, "commission_rate", settings.get("commission_rate").getAsInt()));
            case "/user/comm/config": return ok(settings.get("user_config"));
            case "/user/getSubscribe": return ok(m("email", u.email, "uuid", u.uuid, "token", u.token,
                    "plan_id", u.planId, "plan", u.planId == null ? null : plan(u.planId), "transfer_enable",
                    u.transferEnable, "u", u.u, "d", u.d, "expired_at", u.expiredAt, "reset_day", u.planId == null ? null
                    : ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.now().withDayOfMonth(1).plusMonths(1)),
                    "subscribe_url", base() + apiPath() + "/client/subscribe?token=" + u.token));
            case "/user/getStat": return ok(List.of(
                    orders.stream().filter(o -> o.userId == u.id && o.status == 0).count(),
                    tickets.stream().filter(t -> t.userId == u.id && t.status == 0).count(),
                    users.stream().filter(x -> Objects.equals(x.inviteUserId, u.id)).count()));
            case "/user/update":
                if (p.get("remind_expire") != null) u.remindExpire = num(p, "remind_expire");
                if (p.get("remind_traffic") != null) u.remindTraffic = num(p, "remind_traffic");
                return ok(true);
            case "/user/changePassword":
                if (!u.password.equals(p.get("old_password"))) throw invalid("old_password", "旧密码有误");
                u.password = password(p, "new_password");
                return ok(true);
            case "/user/notice/fetch": return ok(settings.get("notices"));
            case "/user/plan/fetch":
                if (p.get("id") != null) return ok(plan(num(p, "id")));
                return ok(list("plans").stream().filter(x -> intOrZero(x, "show") == 1).collect(Collectors.toList()));
            case "/user/coupon/check":
                if (blank(p.get("code"))) throw invalid("code", "优惠券不能为空");
                return ok(coupon(p.get("code"), num(p, "plan_id"), null));
            case "/user/order/save": return ok(orderSave(u, p));
            case "/user/order/fetch": return ok(orders.stream().filter(o -> o.userId == u.id)
                    .sorted((x, y) -> Long.compare(y.createdAt, x.createdAt)).map(this::order).collect(Collectors.toList()));
            case "/user/order/detail": return ok(order(order(u, p)));
            case "/user/order/check": return ok(order(u, p).status);
            case "/user/order/getPaymentMethod": return ok(settings.get("payments"));
            case "/user/order/checkout": return checkout(u, order(u, p), num(p, "method"));
            case "/user/order/cancel":
                Order o = order(u, p);
                if (o.status != 0) throw fail(400, "只有待支付的订单可以取消");
                o.status = 2;
                return ok(true);
            case "/user/ticket/fetch":
                if (p.get("id") == null) return ok(tickets.stream().filter(t -> t.userId == u.id)
                        .sorted((x, y) -> y.id - x.id).map(t -> ticket(t, null)).collect(Collectors.toList()));
                return ok(ticket(ticket(u, p), u));
            case "/user/ticket/save":
                if (blank(p.get("subject"))) throw invalid("subject", "工单主题不能为空");
                if (blank(p.get("message"))) throw invalid("message", "消息不能为空");
                newTicket(u, p.get("subject"), p.get("level") == null ? 0 : num(p, "level"), p.get("message"));
                return ok(true);
            case "/user/ticket/reply":
                Ticket t = ticket(u, p);
                if (blank(p.get("message"))) throw invalid("message", "消息不能为空");
                if (t.status == 1) throw fail(400, "工单已关闭，无法回复");
                addMsg(t, u.id, p.get("message"));
                t.replyStatus = 1;
                return ok(true);
            case "/user/ticket/close":
                ticket(u, p).status = 1;
                return ok(true);
            case "/user/ticket/withdraw": return ok(withdraw(u, p.get("withdraw_method"), p.get("withdraw_account")));
            case "/user/invite/fetch": return ok(m("codes", inviteCodes.stream().filter(c -> c.userId == u.id && c.status == 0)
                            .map(c -> m("code", c.code, "status", c.status, "created_at", c.createdAt)).collect(Collectors.toList()),
                    "stat", List.of(users.stream().filter(x -> Objects.equals(x.inviteUserId, u.id)).count(),
                            commissions.stream().filter(c -> c.inviteUserId == u.id).mapToInt(c -> c.getAmount).sum(), 0,
                            settings.get("commission_rate").getAsInt(), u.commissionBalance)));
            case "/user/invite/save":
                if (inviteCodes.stream().filter(c -> c.userId == u.id && c.status == 0).count()
                        >= settings.get("invite_code_limit").getAsInt()) throw fail(400, "已达到创建数量上限");
                InviteCode c = new InviteCode();
                c.userId = u.id;
                c.code = hex(4);
                c.createdAt = now();
                inviteCodes.add(c);
                return ok(true);
            case "/user/invite/details": return ok(commissions.stream().filter(x -> x.inviteUserId == u.id)
                    .map(x -> m("trade_no", x.tradeNo, "order_amount", x.orderAmount, "get_amount", x.getAmount,
                            "created_at", x.createdAt)).collect(Collectors.toList()));
            case "/user/transfer":
                int amount = num(p, "transfer_amount");
                if (amount <= 0) throw invalid("transfer_amount", "划转金额必须大于0");
                if (amount > u.commissionBalance) throw invalid("transfer_amount", "推广佣金余额不足");
                u.commissionBalance -= amount;
                u.balance += amount;
                return ok(true);
            case "/user/stat/getTrafficLog": return ok(traffic.stream().filter(x -> x.userId == u.id)
                    .sorted((x, y) -> Long.compare(y.recordAt, x.recordAt))
                    .map(x -> m("u", x.u, "d", x.d, "record_at", x.recordAt, "server_rate", 1)).collect(Collectors.toList()));
        }
        throw fail(404, "Not Found");
    }

    // ---- passport ----
    Object sendCode(String email) {
        Code c = codes.get(email);
        if (c != null && now() - c.sentAt < 60) throw fail(400, "验证码已发送，请过一会再请求");
        c = new Code();
        c.code = String.format("%06d", rnd.nextInt(1000000));
        c.sentAt = now();
        c.expiresAt = now() + settings.get("email_code_ttl_seconds").getAsLong();
        codes.put(email, c);
        // The code goes only to standard output and to lastCode. The panel backend this replaces
        // mails it to the address instead.
        System.out.println("[standin] email verification code for " + email + ": " + c.code);
        return true;
    }

    void checkCode(String email, String code) {
        Code c = codes.get(email);
        if (c == null || !c.code.equals(code)) throw fail(400, "邮箱验证码有误");
        if (now() > c.expiresAt) throw fail(400, "邮箱验证码已过期");
        codes.remove(email);
    }

    Object register(Map<String, String> p) {
        String email = email(p), pwd = password(p, "password"), invite = p.get("invite_code");
        JsonElement wl = guest("email_whitelist_suffix");
        if (wl.isJsonArray() && !wl.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(email.substring(email.indexOf('@') + 1))))
            throw invalid("email", "邮箱后缀不处于白名单中");
        InviteCode ic = blank(invite) ? null : inviteCodes.stream().filter(x -> x.code.equals(invite)).findFirst().orElse(null);
        if (ic == null && guest("is_invite_force").getAsInt() == 1)
            throw fail(400, blank(invite) ? "必须使用邀请码才可以注册" : "邀请码无效");
        if (user(email) != null) throw invalid("email", "邮箱已在系统中存在");
        if (guest("is_email_verify").getAsInt() == 1) checkCode(email, p.get("email_code"));
        User u = new User();
        u.id = users.size() + 1;
        u.email = email;
        u.password = pwd;
        u.token = hex(16);
        u.uuid = UUID.randomUUID().toString();
        u.createdAt = now();
        u.inviteUserId = ic == null ? null : ic.userId;
        u.admin = settings.getAsJsonArray("admin_emails").contains(new com.google.gson.JsonPrimitive(email));
        int trial = settings.get("try_out_plan_id").getAsInt();
        if (trial > 0) {
            u.planId = trial;
            u.transferEnable = plan(trial).get("transfer_enable").getAsLong() * GB;
            u.expiredAt = now() + settings.get("try_out_hours").getAsLong() * 3600;
        }
        users.add(u);
        return session(u);
    }

    Object login(Map<String, String> p) {
        String email = email(p);
        if (blank(p.get("password"))) throw invalid("password", "密码不能为空");
        User u = user(email);
        if (u == null || !u.password.equals(p.get("password"))) throw fail(400, "邮箱或密码错误");
        return session(u);
    }

    Object forget(Map<String, String> p) {
        String email = email(p), pwd = password(p, "password");
        User u = user(email);
        if (u == null) throw invalid("email", "该邮箱不存在系统中");
        checkCode(email, p.get("email_code"));
        u.password = pwd;
        sessions.values().removeIf(id -> id == u.id);
        return true;
    }

    Object session(User u) {
        String auth = hex(24);
        sessions.put(auth, u.id);
        return m("token", u.token, "auth_data", auth, "is_admin", u.admin ? 1 : 0);
    }

    // ---- shop ----
    JsonObject plan(int id) {
        return list("plans").stream().filter(x -> intOrZero(x, "id") == id).findFirst()
                .orElseThrow(() -> fail(400, "该订阅不存在"));
    }

    JsonObject coupon(String code, Integer planId, String period) {
        JsonObject c = list("coupons").stream().filter(x -> x.get("code").getAsString().equals(code)).findFirst()
                .orElseThrow(() -> invalid("code", "优惠券无效"));
        if (c.has("started_at") && now() < c.get("started_at").getAsLong()) throw invalid("code", "优惠券还未到可用时间");
        if (c.has("ended_at") && now() > c.get("ended_at").getAsLong()) throw invalid("code", "优惠券已过期");
        if (c.has("limit_use") && couponUses.getOrDefault(code, 0) >= c.get("limit_use").getAsInt())
            throw invalid("code", "优惠券已被使用完");
        if (c.has("limit_plan_ids") && !c.getAsJsonArray("limit_plan_ids").contains(new com.google.gson.JsonPrimitive(planId)))
            throw invalid("code", "该订阅无法使用此优惠码");
        if (period != null && c.has("limit_period") && !c.getAsJsonArray("limit_period").contains(new com.google.gson.JsonPrimitive(period)))
            throw invalid("code", "该订阅周期无法使用此优惠码");
        return c;
    }

    Object orderSave(User u, Map<String, String> p) {
        JsonObject plan = plan(num(p, "plan_id"));
        String period = p.get("period");
        if (orders.stream().anyMatch(o -> o.userId == u.id && o.status <= 1))
            throw fail(400, "您有未付款或开通中的订单，请稍后再试或将其取消");
        if (period == null || !plan.has(period) || plan.get(period).isJsonNull() || intOrZero(plan, "show") != 1)
            throw fail(400, "该订阅周期无法进行购买");
        if (period.equals("reset_price") && !Objects.equals(u.planId, intOrZero(plan, "id")))
            throw fail(400, "订阅已过期或无有效订阅，无法购买重置包");
        Order o = new Order();
        o.userId = u.id;
        o.planId = intOrZero(plan, "id");
        o.period = period;
        o.totalAmount = plan.get(period).getAsInt();
        if (!blank(p.get("coupon_code"))) {
            JsonObject c = coupon(p.get("coupon_code"), o.planId, period);
            o.couponCode = p.get("coupon_code");
            int v = c.get("value").getAsInt();
            o.discountAmount = Math.min(o.totalAmount, intOrZero(c, "type") == 2 ? o.totalAmount * v / 100 : v);
            o.totalAmount -= o.discountAmount;
            couponUses.merge(o.couponCode, 1, Integer::sum);
        }
        o.tradeNo = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(java.time.LocalDateTime.now()) + (100000 + rnd.nextInt(900000));
        o.createdAt = now();
        orders.add(o);
        return o.tradeNo;
    }

    Object checkout(User u, Order o, int method) {
        if (o.status != 0) throw fail(400, "订单已支付或已取消");
        JsonObject pay = list("payments").stream().filter(x -> intOrZero(x, "id") == method).findFirst()
                .orElseThrow(() -> fail(400, "支付方式不可用"));
        if (o.totalAmount == 0 || "balance".equals(pay.get("payment").getAsString())) {
            if (o.totalAmount > u.balance) throw fail(400, "余额不足");
            u.balance -= o.totalAmount;
            o.balanceAmount = o.totalAmount;
            o.paymentId = method;
            finish(o);
            return m("type", -1, "data", true);
        }
        o.paymentId = method;
        return m("type", 1, "data", base() + "/pay/" + o.tradeNo);
    }

    /** The payment page of a non-balance method: opening it pays the order. */
    Object pay(String tradeNo) {
        Order o = orders.stream().filter(x -> x.tradeNo.equals(tradeNo)).findFirst().orElseThrow(() -> fail(404, "订单不存在"));
        // No payment provider confirms anything here: a plain GET of this page completes a pending
        // order. The backend instead waits for the gateway's notification.
        if (o.status == 0) finish(o);
        return "<html><body><h3>" + (o.status == 3 ? "支付成功" : "订单状态：" + o.status) + "</h3></body></html>";
    }

    void finish(Order o) {
        User u = users.get(o.userId - 1);
        JsonObject plan = plan(o.planId);
        o.status = 3;
        if (o.period.equals("reset_price")) {
            u.u = u.d = 0;
        } else {
            boolean renew = Objects.equals(u.planId, o.planId) && u.expiredAt != null && u.expiredAt > now();
            if (!Objects.equals(u.planId, o.planId)) u.u = u.d = 0;
            Integer months = MONTHS.get(o.period);
            u.expiredAt = months == null ? null : Instant.ofEpochSecond(renew ? u.expiredAt : now())
                    .atZone(ZoneId.systemDefault()).plusMonths(months).toEpochSecond();
            u.planId = o.planId;
            u.transferEnable = plan.get("transfer_enable").getAsLong() * GB;
        }
        if (u.inviteUserId != null && o.totalAmount > 0) {
            Commission c = new Commission();
            c.inviteUserId = u.inviteUserId;
            c.userId = u.id;
            c.orderAmount = o.totalAmount;
            c.getAmount = o.totalAmount * settings.get("commission_rate").getAsInt() / 100;
            c.tradeNo = o.tradeNo;
            c.createdAt = now();
            commissions.add(c);
            users.get(c.inviteUserId - 1).commissionBalance += c.getAmount;
        }
    }

    Order order(User u, Map<String, String> p) {
        return orders.stream().filter(o -> o.userId == u.id && o.tradeNo.equals(p.get("trade_no"))).findFirst()
                .orElseThrow(() -> fail(400, "订单不存在"));
    }

    Object order(Order o) {
        return m("trade_no", o.tradeNo, "plan_id", o.planId, "plan", plan(o.planId), "period", o.period, "status", o.status,
                "total_amount", o.totalAmount, "discount_amount", o.discountAmount,
                "balance_amount", o.balanceAmount, "coupon_code", o.couponCode,
                "payment_id", o.paymentId, "created_at", o.createdAt);
    }

    // ---- tickets ----
    Ticket newTicket(User u, String subject, int level, String message) {
        Ticket t = new Ticket();
        t.id = tickets.size() + 1;
        t.userId = u.id;
        t.subject = subject;
        t.level = level;
        t.createdAt = now();
        addMsg(t, u.id, message);
        tickets.add(t);
        return t;
    }

    void addMsg(Ticket t, int userId, String message) {
        Msg m = new Msg();
        m.userId = userId;
        m.message = message;
        m.createdAt = t.updatedAt = now();
        t.messages.add(m);
    }

    Ticket ticket(User u, Map<String, String> p) {
        int id = num(p, "id");
        return tickets.stream().filter(t -> t.id == id && t.userId == u.id).findFirst()
                .orElseThrow(() -> fail(400, "工单不存在"));
    }

    Object ticket(Ticket t, User me) {
        Map<String, Object> r = m("id", t.id, "subject", t.subject, "level", t.level, "status", t.status,
                "reply_status", t.replyStatus, "created_at", t.createdAt, "updated_at", t.updatedAt);
        if (me != null) r.put("message", t.messages.stream().map(x -> m("is_me", x.userId == me.id, "message", x.message,
                "created_at", x.createdAt)).collect(Collectors.toList()));
        return r;
    }

    Object withdraw(User u, String method, String account) {
        JsonObject cfg = settings.getAsJsonObject("user_config");
        if (intOrZero(cfg, "withdraw_close") == 1) throw fail(400, "不支持提现");
        if (method == null || !cfg.getAsJsonArray("withdraw_methods").contains(new com.google.gson.JsonPrimitive(method)))
            throw fail(400, "提现方式不支持");
        if (blank(account)) throw fail(400, "提现账号不能为空");
        int min = settings.get("withdraw_min").getAsInt();
        if (u.commissionBalance < min)
            throw fail(400, "当前系统要求的最少提现佣金为：" + cfg.get("currency_symbol").getAsString() + String.format("%.2f", min / 100.0));
        newTicket(u, "[提现申请] 本工单由系统发出", 2, "提现方式：" + method + "\r\n提现账号：" + account + "\r\n");
        return true;
    }

    // ---- subscription ----
    User byToken(String token) {
        return users.stream().filter(u -> u.token.equals(token)).findFirst().orElseThrow(() -> fail(403, "token is error"));
    }

    /**
     * This always builds a Clash profile, whatever client asks. The panel backend picks the
     * subscription format by the client's flag or User-Agent.
     */
    String subscribe(User u) {
        boolean valid = u.planId != null && (u.expiredAt == null || u.expiredAt > now()) && u.u + u.d < u.transferEnable;
        List<JsonObject> nodes = valid ? list("nodes") : List.of();
        String group = settings.get("group_name").getAsString(), auto = settings.get("auto_group_name").getAsString();
        StringBuilder y = new StringBuilder("mixed-port: 7890\nallow-lan: false\nmode: rule\nlog-level: info\nproxies:\n");
        StringBuilder names = new StringBuilder();
        for (JsonObject n : nodes) {
            String type = n.get("type").getAsString();
            y.append("  - name: \"").append(n.get("name").getAsString()).append("\"\n    type: ").append(type)
                    .append("\n    server: ").append(n.has("host") ? n.get("host").getAsString() : "127.0.0.1")
                    .append("\n    port: ").append(intOrZero(n, "port") == 0 ? port : intOrZero(n, "port")).append('\n');
            for (Map.Entry<String, JsonElement> e : n.entrySet())
                if (!Set.of("name", "type", "host", "port").contains(e.getKey()))
                    y.append("    ").append(e.getKey()).append(": ").append(e.getValue().getAsString()).append('\n');
            y.append(type.equals("vmess") ? "    uuid: " : "    password: ").append(u.uuid).append('\n');
            names.append("      - \"").append(n.get("name").getAsString()).append("\"\n");
        }
        if (nodes.isEmpty()) names.append("      - DIRECT\n");
        return y.append("proxy-groups:\n  - name: \"").append(group).append("\"\n    type: select\n    proxies:\n      - \"")
                .append(auto).append("\"\n").append(names).append("  - name: \"").append(auto)
                .append("\"\n    type: url-test\n    interval: 300\n    proxies:\n")
                .append(names).append("rules:\n  - MATCH,").append(group).append('\n').toString();
    }

    // ---- helpers ----
    static Map<String, Object> ok(Object data) {
        return m("data", data);
    }

    static Fail fail(int code, String message) {
        return new Fail(code, m("message", message));
    }

    static Fail invalid(String field, String message) {
        return new Fail(422, m("message", message, "errors", m(field, List.of(message))));
    }

    JsonElement guest(String key) {
        return settings.getAsJsonObject("guest_config").get(key);
    }

    List<JsonObject> list(String key) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : settings.getAsJsonArray(key)) r.add(e.getAsJsonObject());
        return r;
    }

    static int intOrZero(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static int num(Map<String, String> p, String key) {
        try {
            return (int) Double.parseDouble(p.get(key));
        } catch (RuntimeException e) {
            throw invalid(key, key + " 参数有误");
        }
    }

    static String email(Map<String, String> p) {
        String e = p.get("email");
        if (blank(e)) throw invalid("email", "邮箱不能为空");
        if (!e.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("email", "邮箱格式不正确");
        return e.trim();
    }

    static String password(Map<String, String> p, String key) {
        String s = p.get(key);
        if (s == null || s.length() < 8) throw invalid(key, "密码必须大于8个字符");
        return s;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
