/*
 * Stand-in for the app's HR/OA back-end: the generic operations a route line names (see Routes for
 * the line format and what each operation answers). Every answer is computed from the collections.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Routes.Route;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;
import stubserver.StubServer.Upload;

final class Ops {

    /** Parameters that carry the session or the paging, never data. */
    static final Set<String> RESERVED = new HashSet<>(Arrays.asList("token", "userInfoDict", "page", "pageSize", "rows", "limit"));
    private static final Pattern PARAM_REF = Pattern.compile("@([A-Za-z0-9_]+)");
    private static final Pattern TEMPLATE = Pattern.compile("\\{([^{}]*)\\}");
    private static final Pattern FIELD_REF = Pattern.compile("\\{#(\\w+)}");
    private static final Pattern TAKE = Pattern.compile(">(?!\\w+\\.)"); // tally='s >a|x=b, not a condition's link>coll.h

    private Ops() {
    }

    /** The request being answered (for the per-user conditions of tally= and same=). */
    private static final ThreadLocal<Req> CURRENT = new ThreadLocal<>();

    static Reply run(Store s, Route route, Req req) {
        Route r = route.chosen(req);
        CURRENT.set(req);
        Reply reply = op(s, r, req);
        if (reply.code == 200) {
            JsonObject row = reply.data != null && reply.data.isJsonObject() ? reply.data.getAsJsonObject() : null;
            for (String[] t : r.pairs("top")) reply.top.put(t[0], new JsonPrimitive(eval(s, t.length > 1 ? t[1] : "", req, row)));
            if (r.has("page")) reply.page = page(s, r, req, eval(s, r.opt("page", ""), req, row), row);
        }
        return reply;
    }

    /**
     * page=: the answered row as a web page: its title, then each labels= entry, its label beside its value;
     * with form=, the fields that #g entries name are the inputs of a form posted to form= (and 提交).
     */
    private static String page(Store s, Route r, Req req, String title, JsonObject row) {
        String action = r.has("form") ? eval(s, r.opt("form", ""), req, row) : null;
        StringBuilder out = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(html(title)).append("</title></head><body><h1>").append(html(title)).append("</h1>");
        if (action != null) out.append("<form method=\"post\" action=\"").append(html(action)).append("\">");
        out.append("<table>");
        for (String[] l : r.pairs("labels")) {
            if (l.length > 1) {
                out.append("<tr><th>").append(html(l[0])).append("</th><td>").append(html(eval(s, l[1], req, row))).append("</td></tr>");
                continue;
            }
            for (String name : eval(s, l[0], req, row).split(",")) { // #g: each field named in the row's field g
                String value = html(Store.str(row, name.trim()));
                out.append("<tr><th>").append(html(name.trim())).append("</th><td>").append(action == null ? value
                        : "<input name=\"" + html(name.trim()) + "\" value=\"" + value + "\">").append("</td></tr>");
            }
        }
        out.append("</table>");
        if (action != null) out.append("<button type=\"submit\">提交</button></form>");
        return out.append("</body></html>").toString();
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Reply op(Store s, Route r, Req req) {
        switch (r.op) {
            case "login": return login(s, r, req);
            case "list": return list(s, r, req);
            case "detail": return detail(s, r, req);
            case "insert": return insert(s, r, req);
            case "update": return update(s, r, req, false);
            case "set-state": return update(s, r, req, true);
            case "delete": return delete(s, r, req);
            case "set-where": return setWhere(s, r, req);
            case "count": return count(s, r, req);
            case "tree": return tree(s, r, req);
            case "menu": return menu(s, r, req);
            case "replace": return replace(s, r, req);
            case "check": return check(s, r, req);
            case "password": return password(s, r, req);
            case "messages": return messages(s, r, req);
            case "counts": return counts(s, r, req);
            case "approve": return Flows.approve(s, r, req);
            case "addappuser": return Flows.addAppUser(s, r, req);
            case "nodes": return Flows.nodes(s, r, req);
            case "revoke": return Flows.revoke(s, r, req);
            case "supervise": return Flows.supervise(s, r, req);
            case "unflow": return Flows.unflow(s, r, req);
            case "consult": return Flows.consult(s, r, req);
            default: return Reply.fail(500, "stand-in server: unknown operation " + r.op);
        }
    }

    // ---- value expressions ----

    static String eval(Store s, String expr, Req req, JsonObject row) {
        if (expr == null) return "";
        if (expr.contains("{")) {
            Matcher m = TEMPLATE.matcher(expr);
            StringBuffer out = new StringBuffer();
            while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(eval(s, m.group(1), req, row)));
            m.appendTail(out);
            return out.toString();
        }
        if (expr.startsWith("sum(") && expr.endsWith(")")) { // sum(p:a*b/n): over the objects of list parameter p, the sum of a x b, by n
            String[] p = expr.substring(4, expr.length() - 1).split(":", 2);
            String[] div = p.length > 1 ? p[1].split("/") : new String[]{""};
            JsonElement list = jsonList(req.param(p[0]));
            double total = 0;
            for (JsonElement item : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                double v = 1;
                for (String f : div[0].split("\\*")) v *= Double.parseDouble(Store.str(item.getAsJsonObject(), f));
                total += v;
            }
            if (div.length > 1) total /= Double.parseDouble(div[1]);
            return total == Math.rint(total) ? String.valueOf((long) total) : String.valueOf(total);
        }
        if (expr.startsWith("hours:")) return hours(s, expr.split(":", 3), req, row);
        if (expr.startsWith("months:") || expr.startsWith("days:")) { // months:a:b (days:a:b): the whole months (days) from day a to day b ("" when either isn't a day)
            String a = eval(s, expr.substring(expr.indexOf(':') + 1, expr.lastIndexOf(':')), req, row);
            String b = eval(s, expr.substring(expr.lastIndexOf(':') + 1), req, row);
            try {
                return String.valueOf((expr.startsWith("days:") ? java.time.temporal.ChronoUnit.DAYS : java.time.temporal.ChronoUnit.MONTHS).between(java.time.LocalDate.parse(a.substring(0, Math.min(10, a.length()))),
                        java.time.LocalDate.parse(b.substring(0, Math.min(10, b.length())))));
            } catch (java.time.format.DateTimeParseException e) {
                return "";
            }
        }
        if (expr.startsWith("wavg:")) { // wavg:a*w|b*v...: the average of the values a, b ... given (not empty), each by its weight w, v ...
            BigDecimal sum = BigDecimal.ZERO;
            BigDecimal weights = BigDecimal.ZERO;
            for (String pair : expr.substring(5).split("\\|")) {
                String[] aw = pair.split("\\*", 2);
                String a = eval(s, aw[0], req, row);
                if (a.isEmpty() || aw.length < 2) continue;
                BigDecimal w = number(eval(s, aw[1], req, row));
                sum = sum.add(number(a).multiply(w));
                weights = weights.add(w);
            }
            return weights.signum() == 0 ? "" : sum.divide(weights, 2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        }
        if (expr.startsWith("row:")) { // row:coll:f:expr: field f of the row of coll whose id is expr (ids "a,b": their fs "x,y")
            String[] p = expr.split(":", 4);
            if (p.length < 4) return "";
            List<String> out = new ArrayList<>();
            for (String id : eval(s, p[3], req, row).split(",")) out.add(Store.str(s.byId(p[1], id.trim()), p[2]));
            return String.join(",", out);
        }
        if (expr.startsWith("url:")) { // url:expr: a stored path (/DalvoToHRServer/upload/...) as a full address
            String v = eval(s, expr.substring(4), req, row);
            return v.startsWith("/") ? StubServer.baseUrl() + v : v;
        }
        if (expr.startsWith("count:") || expr.startsWith("total:")) { // count:coll:f:expr[:g=v&h=w], total:coll:f:expr:g
            String[] p = expr.split(":", 5);
            if (p.length < 4) return "";
            String key = eval(s, p[3], req, row);
            boolean count = p[0].equals("count");
            BigDecimal n = BigDecimal.ZERO;
            for (JsonObject x : s.rows(p[1])) {
                if (!Store.str(x, p[2]).equals(key) || count && p.length > 4 && !meets(s, p[4], x)) continue;
                n = n.add(count ? BigDecimal.ONE : number(Store.str(x, p.length > 4 ? p[4] : "")));
            }
            return n.stripTrailingZeros().toPlainString();
        }
        if (expr.matches("@\\w+\\[\\d+]")) { // @p[n]: the first n characters of parameter p (the day of a date and time)
            String v = req.param(expr.substring(1, expr.indexOf('[')));
            int n = Integer.parseInt(expr.substring(expr.indexOf('[') + 1, expr.length() - 1));
            return v.length() > n ? v.substring(0, n) : v;
        }
        if (expr.startsWith("@")) return req.param(expr.substring(1));
        if (expr.startsWith("#")) return Store.str(row, expr.substring(1));
        if (expr.startsWith("$")) {
            String name = expr.substring(1);
            switch (name) {
                case "now": return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
                case "today": return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
                case "year": return new SimpleDateFormat("yyyy", Locale.ROOT).format(new Date());
                case "id": return Store.str(row, "id");
                case "newId": return s.newId();
                case "month": return new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());
                case "time": return new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date());
                case "server": return StubServer.baseUrl();
                default:
                    if (name.matches("today-\\d+")) return java.time.LocalDate.now().minusDays(Long.parseLong(name.substring(6))).toString();
                    if (name.startsWith("empl.")) return Store.str(employee(s, req.user), name.substring(5));
                    return Store.str(req.user, name);
            }
        }
        return expr;
    }

    /** hours:a:b: the hours from time a to time b (yyyy-MM-dd HH:mm), e.g. "8" or "7.5"; "" when either isn't a time. */
    private static String hours(Store s, String[] p, Req req, JsonObject row) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        try {
            long ms = f.parse(eval(s, p.length > 2 ? p[2] : "", req, row)).getTime() - f.parse(eval(s, p[1], req, row)).getTime();
            return BigDecimal.valueOf(ms).divide(BigDecimal.valueOf(3600000L), 2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (java.text.ParseException | ArrayIndexOutOfBoundsException e) {
            return "";
        }
    }

    static JsonObject employee(Store s, JsonObject user) {
        return user == null ? null : s.byId("employees", Store.str(user, "emplID"));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ---- parameters, filters, answers ----

    /** The field a request parameter stands for (map=p:f). */
    static String field(Route r, String param) {
        for (String[] m : r.pairs("map")) if (m.length > 1 && m[0].equals(param)) return m[1];
        return param;
    }

    /** The request parameter naming the row: idParam=, else id or ID (one that map= doesn't rename). */
    static String idParam(Route r, Req req) {
        if (r.has("idParam")) return r.opt("idParam", "id");
        boolean id = field(r, "id").equals("id");
        boolean upper = field(r, "ID").equals("ID");
        if (id && (!req.param("id").isEmpty() || !upper || req.param("ID").isEmpty())) return "id";
        return upper ? "ID" : "";
    }

    /** Parameters an option uses: never a filter. */
    static Set<String> consumed(Route r) {
        Set<String> out = new HashSet<>(RESERVED);
        for (Map.Entry<String, String> o : r.opts.entrySet()) {
            if (o.getKey().startsWith("when.")) out.add(o.getKey().split("\\.")[1]);
            Matcher m = PARAM_REF.matcher(o.getValue());
            while (m.find()) out.add(m.group(1));
        }
        for (String[] p : r.pairs("search")) out.add(p[0]);
        for (String p : r.items("range")) out.addAll(Arrays.asList(p.split(":")));
        for (String[] p : r.pairs("parent")) out.add(p[0]);
        for (String[] p : r.pairs("match")) out.add(p[0]);
        out.addAll(r.items("ignore"));
        if (r.has("list")) out.add(r.opt("list", ""));
        return out;
    }

    /** The rows of the route's collection that where=, search=, range= and the parameters keep. */
    static List<JsonObject> filter(Store s, Route r, Req req, List<JsonObject> rows) {
        Set<String> known = new HashSet<>();
        for (JsonObject row : rows) known.addAll(row.keySet());
        Set<String> skip = consumed(r);
        List<String[]> wheres = new ArrayList<>();
        for (String[] w : r.pairs("where")) wheres.add(new String[]{w[0], eval(s, w.length > 1 ? w[1] : "", req, null)});
        List<String[]> conds = new ArrayList<>();
        for (Map.Entry<String, JsonElement> p : req.params.entrySet()) {
            String v = Store.str(p.getValue());
            String f = field(r, p.getKey());
            if (skip.contains(p.getKey()) || v.isEmpty() || !p.getValue().isJsonPrimitive() || !known.contains(f)) continue;
            conds.add(new String[]{f, v});
        }
        List<JsonObject> out = new ArrayList<>();
        rowLoop:
        for (JsonObject row : rows) {
            for (String[] c : wheres) if (!holds(c[1], Store.str(row.has(c[0]) ? row : shape(s, r, row), c[0]))) continue rowLoop; // a field the row doesn't store: as answered (tally=, calc= ...)
            for (String[] c : conds) if (!c[1].equals(Store.str(row, c[0]))) continue rowLoop;
            for (String[] m : r.pairs("match")) {
                if (m.length > 1 && !listed(req, m[0]).contains(Store.str(row, m[1]))) continue rowLoop;
            }
            for (String[] sp : r.pairs("search")) {
                String v = req.param(sp[0]).toLowerCase(Locale.ROOT);
                if (v.isEmpty() || sp.length < 2) continue;
                boolean hit = false;
                JsonObject shown = null; // a field the row doesn't store is searched as join= answers it
                for (String f : sp[1].split("\\|")) {
                    if (!row.has(f) && shown == null) shown = joined(s, r, row);
                    hit |= Store.str(row.has(f) ? row : shown, f).toLowerCase(Locale.ROOT).contains(v);
                }
                if (!hit) continue rowLoop;
            }
            for (String n : r.items("none")) if (named(s, req, row, n)) continue rowLoop;
            for (String rg : r.items("range")) {
                String[] p = rg.split(":");
                if (p.length < 3) continue;
                if (!between(Store.str(row, p[2]), req.param(p[0]), req.param(p[1]))) continue rowLoop;
            }
            out.add(row);
        }
        if (r.has("sort")) {
            String f = r.opt("sort", "");
            boolean desc = f.startsWith("-");
            String key = desc ? f.substring(1) : f;
            out.sort((a, b) -> (desc ? -1 : 1) * compare(Store.str(a, key), Store.str(b, key)));
        }
        return out;
    }

    /**
     * A condition's value against a row's field: "a~b" holds for a value (not empty) between a and b
     * (as range= reads them), "!a|b" for any value but a and b, "%P=a|b" for a date (yyyy-MM-dd ...)
     * whose part P (a SimpleDateFormat pattern: u the weekday 1-7 from Monday, d the day) is a or b,
     * "*a" for a list "x,y" that holds a (not empty), anything else for that value only.
     */
    static boolean holds(String cond, String value) {
        int eq = cond.indexOf('=');
        if (cond.startsWith("%") && eq > 1) {
            try {
                Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(value);
                String part = new SimpleDateFormat(cond.substring(1, eq), Locale.ROOT).format(day);
                return Arrays.asList(cond.substring(eq + 1).split("\\|")).contains(part);
            } catch (java.text.ParseException e) {
                return false;
            }
        }
        int t = cond.indexOf('~');
        if (t >= 0) return !value.isEmpty() && between(value, cond.substring(0, t), cond.substring(t + 1));
        if (cond.startsWith("!")) return !Arrays.asList(cond.substring(1).split("\\|")).contains(value);
        if (cond.startsWith("*")) return cond.length() > 1 && Arrays.asList(value.split(",")).contains(cond.substring(1));
        return cond.equals(value);
    }

    /**
     * Field f of a row; f written link>coll.h: field h of the row of coll whose id is the row's field link; h|k: the
     * values of those fields joined by "," (one list, e.g. for *a: one of them holds a).
     */
    static String fieldOf(Store s, JsonObject row, String f) {
        int gt = f.indexOf('>');
        int dot = f.indexOf('.', gt);
        JsonObject at = gt < 0 ? row : s.byId(f.substring(gt + 1, dot), Store.str(row, f.substring(0, gt)));
        List<String> values = new ArrayList<>();
        for (String h : f.substring(gt < 0 ? 0 : dot + 1).split("\\|")) values.add(Store.str(at, h));
        return String.join(",", values);
    }

    /** A value between from and to (texts; empty: open); a day, month (yyyy-MM) or year as to reaches to its end. */
    static boolean between(String value, String from, String to) {
        if (to.length() == 10) to = to + " 23:59:59";
        if (to.length() == 7) to = to + "-31 23:59:59";
        if (to.length() == 4) to = to + "-12-31 23:59:59";
        return (from.isEmpty() || value.compareTo(from) >= 0) && (to.isEmpty() || value.compareTo(to) <= 0);
    }

    /** none=coll:f[:g=expr|g>=expr]: whether a row of coll names this row (its f is the row's id), with its g equal to (at or after) expr. */
    static boolean named(Store s, Req req, JsonObject row, String spec) {
        String[] p = spec.split(":", 3);
        String[] cond = p.length > 2 ? p[2].split(">?=", 2) : null;
        String v = cond != null && cond.length > 1 ? eval(s, cond[1], req, null) : "";
        for (JsonObject x : s.rows(p[0])) {
            if (p.length < 2 || !Store.str(x, p[1]).equals(Store.str(row, "id"))) continue;
            if (cond == null || cond.length < 2) return true;
            int k = Store.str(x, cond[0]).compareTo(v);
            if (p[2].contains(">=") ? k >= 0 : k == 0) return true;
        }
        return false;
    }

    /** The values of a list parameter: the elements of a JSON array, or the parts of "a,b". */
    static List<String> listed(Req req, String param) {
        JsonElement v = req.params.get(param);
        List<String> out = new ArrayList<>();
        if (v != null && v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) out.add(Store.str(e));
        } else {
            out.addAll(Arrays.asList(req.param(param).split(",")));
        }
        return out;
    }

    static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** A copy of a row as the app reads it: join=, as=, hide=. */
    static JsonObject shape(Store s, Route r, JsonObject row) {
        JsonObject out = joined(s, r, row);
        tally(s, r, row, out);
        sumOf(s, r, row, out);
        calc(r, out);
        same(s, r, out);
        for (String[] a : r.pairs("as")) onField(out, a[0], (o, f) -> as(s, f, a, o));
        for (String h : r.items("hide")) onField(out, h, JsonObject::remove);
        return out;
    }

    /** Acts on the answer's field f; f written list.x: on field x of each item of the list field. */
    private static void onField(JsonObject out, String f, java.util.function.BiConsumer<JsonObject, String> act) {
        int dot = f.indexOf('.');
        JsonElement list = dot > 0 ? out.get(f.substring(0, dot)) : null;
        if (list != null && list.isJsonArray()) {
            for (JsonElement item : list.getAsJsonArray()) if (item.isJsonObject()) act.accept(item.getAsJsonObject(), f.substring(dot + 1));
        } else if (dot < 0) {
            act.accept(out, f);
        }
    }

    /** One as=out:f pair on an answer: out = field f, or the text f with {expr} parts (not when its {#f} fields are all empty). */
    private static void as(Store s, String to, String[] a, JsonObject out) {
        if (a.length > 1 && a[1].contains("{")) {
            boolean given = !a[1].contains("{#");
            for (Matcher m = FIELD_REF.matcher(a[1]); m.find(); ) given |= !Store.str(out, m.group(1)).isEmpty();
            if (given) out.addProperty(to, eval(s, a[1], CURRENT.get(), out));
        } else if (a.length > 1 && out.has(a[1])) out.add(to, out.get(a[1]).deepCopy());
    }

    /** same=out:f:expr: "0" when the answer's field f equals expr (e.g. $userId, #f), else "1"; rows without f are left alone. */
    static void same(Store s, Route r, JsonObject out) {
        for (String sm : r.items("same")) {
            String[] p = sm.split(":", 3);
            if (p.length == 3 && out.has(p[1])) out.addProperty(p[0], Store.str(out, p[1]).equals(eval(s, p[2], CURRENT.get(), out)) ? "0" : "1");
        }
    }

    /** A copy of a row with the route's join= fields. */
    static JsonObject joined(Store s, Route r, JsonObject row) {
        JsonObject out = row.deepCopy();
        for (String j : r.items("join")) {
            int colon = j.indexOf(':');
            int gt = j.indexOf('>');
            if (colon < 0 || gt < colon) continue;
            String ids = Store.str(out, j.substring(0, colon));
            if (ids.contains(",")) {
                joinEach(s, j.substring(colon + 1, gt), ids, j.substring(gt + 1), out);
                continue;
            }
            JsonObject other = s.byId(j.substring(colon + 1, gt), ids);
            if (other != null) take(other, j.substring(gt + 1), out);
        }
        return out;
    }

    /** Fields a|x=b of a row: a, and b under the name x. */
    static void take(JsonObject other, String fields, JsonObject out) {
        for (String f : fields.split("\\|")) {
            int eq = f.indexOf('=');
            String to = eq < 0 ? f : f.substring(0, eq);
            String from = eq < 0 ? f : f.substring(eq + 1);
            if (other.has(from)) out.add(to, other.get(from).deepCopy());
        }
    }

    /** opt=f:expr,... (set=, eachSet=, jsonSet= ...): field f of the object = the value of expr (#f: its fields). */
    static void setFields(Store s, Route r, String opt, Req req, JsonObject row) {
        for (String[] st : r.pairs(opt)) row.addProperty(st[0], eval(s, st.length > 1 ? st[1] : "", req, row));
    }

    /** Writes the request's parameters (mapped) into a row, then the given field list (set=/init=). */
    static void write(Store s, Route r, Req req, JsonObject row, boolean params, String... setOptions) {
        if (params) {
            String idp = idParam(r, req);
            for (Map.Entry<String, JsonElement> p : req.params.entrySet()) {
                if (RESERVED.contains(p.getKey()) || p.getKey().equals(idp)) continue;
                String f = field(r, p.getKey());
                if (f.equals("id")) continue;
                row.add(f, p.getValue() == null ? null : p.getValue().deepCopy());
            }
        }
        for (String opt : setOptions) setFields(s, r, opt, req, row);
        for (String p : r.items("json")) {
            JsonElement parsed = jsonList(req.param(p));
            if (parsed != null && parsed.isJsonArray()) {
                for (JsonElement item : parsed.getAsJsonArray()) { // nested=f: an item's field f sent as text "{..},{..}"
                    for (String f : r.items("nested")) {
                        JsonElement v = item.isJsonObject() ? item.getAsJsonObject().get(f) : null;
                        JsonElement inner = v != null && v.isJsonPrimitive() ? jsonList(v.getAsString()) : null;
                        if (inner != null) item.getAsJsonObject().add(f, inner);
                    }
                    if (item.isJsonObject()) setFields(s, r, "jsonSet", req, item.getAsJsonObject()); // fields each item is stored with
                }
            }
            if (parsed != null) row.add(field(r, p), parsed);
        }
        for (String lk : r.items("lookup")) { // p:coll>a=b|c: fields of the row of coll whose id is parameter p
            int colon = lk.indexOf(':');
            int gt = lk.indexOf('>');
            if (colon < 0 || gt < colon) continue;
            JsonObject other = s.byId(lk.substring(colon + 1, gt), req.param(lk.substring(0, colon)));
            if (other == null) continue;
            for (String f : lk.substring(gt + 1).split("\\|")) {
                int eq = f.indexOf('=');
                String from = eq < 0 ? f : f.substring(eq + 1);
                if (other.has(from)) row.add(eq < 0 ? f : f.substring(0, eq), other.get(from).deepCopy());
            }
        }
        for (String patch : r.items("patch")) {
            String[] pt = patch.split(":");
            JsonElement items = req.params.get(pt[0]);
            if (items != null && items.isJsonPrimitive()) items = jsonList(items.getAsString());
            if (items == null || !items.isJsonArray() || pt.length < 2) continue;
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement item : items.getAsJsonArray()) {
                if (item.isJsonObject()) patch(row.get(pt[1]), item.getAsJsonObject());
                if (item.isJsonObject() && pt.length > 3) total = total.add(number(Store.str(item.getAsJsonObject(), pt[3])));
            }
            if (pt.length > 3) row.addProperty(pt[2], total.stripTrailingZeros().toPlainString());
        }
        for (String[] n : r.pairs("numbered")) {
            JsonArray list = new JsonArray();
            String[] names = n.length > 1 ? n[1].split("\\|") : new String[0];
            for (int i = 1; names.length > 0 && req.params.containsKey(names[0] + i); i++) {
                JsonObject item = new JsonObject();
                boolean filled = false;
                for (String name : names) {
                    item.addProperty(name, req.param(name + i));
                    filled |= !req.param(name + i).isEmpty();
                }
                if (filled) list.add(item);
            }
            row.add(n[0], list);
        }
        if (!req.files.isEmpty() && (r.has("file") || r.has("files"))) {
            JsonArray list = new JsonArray();
            for (Upload u : req.files) list.add(saveUpload(s, u));
            String[] file = r.opt("file", "").split(":");
            if (r.has("file")) row.addProperty(file[0], Store.str(list.get(0).getAsJsonObject(), "url"));
            if (file.length > 1) row.addProperty(file[1], Store.str(list.get(0).getAsJsonObject(), "fileName"));
            if (r.has("files")) {
                for (JsonElement f : list) setFields(s, r, "eachSet", req, f.getAsJsonObject()); // eachSet= on each file
                row.add(r.opt("files", ""), list);
            }
        }
        if (!req.files.isEmpty() && r.has("attach")) {
            String attachId = Store.str(row, "id");
            for (Upload u : req.files) {
                JsonObject meta = saveUpload(s, u);
                s.byId("uploads", Store.str(meta, "id")).addProperty("attachId", attachId);
            }
            row.addProperty(r.opt("attach", "attachId"), attachId);
        }
        calc(r, row);
        compares(s, r, req, row);
    }

    /** compare=out:a:b:lt|eq|gt: out = (the value of) lt, eq or gt as the text of a sorts before, with or after b. */
    static void compares(Store s, Route r, Req req, JsonObject row) {
        for (String c : r.items("compare")) {
            String[] p = c.split(":", 4);
            String[] v = p.length > 3 ? p[3].split("\\|", -1) : new String[0];
            if (v.length < 3) continue;
            int k = compare(eval(s, p[1], req, row), eval(s, p[2], req, row));
            row.addProperty(p[0], eval(s, k < 0 ? v[0] : k == 0 ? v[1] : v[2], req, row));
        }
    }

    /** patch=p:f: copies each {id, ...} of parameter p onto the objects with that id inside field f (at any depth). */
    static void patch(JsonElement in, JsonObject item) {
        if (in == null || Store.str(item, "id").isEmpty()) return;
        if (in.isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray()) patch(e, item);
        } else if (in.isJsonObject()) {
            JsonObject o = in.getAsJsonObject();
            if (Store.str(o, "id").equals(Store.str(item, "id"))) {
                for (Map.Entry<String, JsonElement> f : item.entrySet()) o.add(f.getKey(), f.getValue().deepCopy());
            }
            for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                if (!f.getValue().isJsonPrimitive()) patch(f.getValue(), item);
            }
        }
    }

    /**
     * A form's list parameter as a JSON array: a JSON array as it is, or JSON objects joined by
     * "," or "&&&&&" (as the forms send their detail rows); null when it is not JSON.
     */
    static JsonElement jsonList(String text) {
        String t = text.trim();
        if (t.isEmpty()) return new JsonArray();
        if (!t.startsWith("[")) t = "[" + t.replace("}&&&&&{", "},{") + "]";
        try {
            return StubServer.unwrap(JsonParser.parseString(t));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * touch=p:coll>f:expr|f:expr,...: sets fields on the row of coll whose id is parameter p (or an expression),
     * or, for p written f=expr&g=expr, on every row of coll whose fields hold those values (as where= reads them;
     * f written link>coll2.h: field h of the row it links to).
     */
    static void touch(Store s, Route r, Req req, JsonObject row) {
        for (String t : r.items("touch")) {
            int colon = t.indexOf(':');
            int gt = t.indexOf('>', colon);
            if (colon < 0 || gt < colon) continue;
            String idExpr = t.substring(0, colon);
            List<JsonObject> others = new ArrayList<>();
            if (idExpr.contains("=")) { // f=expr&g=expr: every row of coll with those values (list.f=expr: every object of a row's list field)
                String first = idExpr.substring(0, idExpr.indexOf('='));
                String list = first.contains(".") && !first.contains(">") ? first.substring(0, first.indexOf('.')) : "";
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject x : s.rows(t.substring(colon + 1, gt))) {
                    if (list.isEmpty()) rows.add(x);
                    else if (x.get(list) != null && x.get(list).isJsonArray()) for (JsonElement e : x.getAsJsonArray(list)) if (e.isJsonObject()) rows.add(e.getAsJsonObject());
                }
                rowLoop:
                for (JsonObject x : rows) {
                    for (String cond : idExpr.split("&")) {
                        String[] fv = cond.split("=", 2);
                        if (!holds(eval(s, fv[1], req, row), fieldOf(s, x, list.isEmpty() ? fv[0] : fv[0].substring(list.length() + 1)))) continue rowLoop;
                    }
                    others.add(x);
                }
            } else {
                JsonObject other = s.byId(t.substring(colon + 1, gt), eval(s, idExpr.matches("[@#$].*") ? idExpr : "@" + idExpr, req, row));
                if (other != null) others.add(other);
            }
            for (JsonObject other : others) {
                for (String f : t.substring(gt + 1).split("\\|")) {
                    int c = f.indexOf(':');
                    if (c > 0) other.addProperty(f.substring(0, c), eval(s, f.substring(c + 1), req, row));
                }
            }
        }
    }

    /**
     * each=p:coll[:key]: every object of the JSON array parameter p (also "{..},{..}" without brackets)
     * becomes a row of coll; with key, the rows of coll whose key is the written row's id are replaced
     * and the new ones get key = that id. eachSet=f:expr (#f a field of the new row, ^f of the written
     * row) and eachJoin= (join= syntax) are stored on the new rows.
     */
    static void each(Store s, Route r, Req req, JsonObject parent) {
        for (String e : r.items("each")) {
            String[] p = e.split(":");
            if (p.length < 2) continue;
            JsonElement items = req.params.get(p[0]);
            if (items != null && items.isJsonPrimitive()) {
                String text = items.getAsString().trim();
                try {
                    items = StubServer.unwrap(JsonParser.parseString(text.startsWith("{") ? "[" + text.replace("}&&&&&{", "},{") + "]" : text));
                } catch (RuntimeException ex) {
                    items = null;
                }
            }
            if (items == null || !items.isJsonArray()) continue;
            String parentId = Store.str(parent, "id");
            if (p.length > 2) s.rows(p[1]).removeIf(x -> parentId.equals(Store.str(x, p[2])));
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement item : items.getAsJsonArray()) {
                if (!item.isJsonObject()) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", s.newId());
                for (Map.Entry<String, JsonElement> f : item.getAsJsonObject().entrySet()) {
                    if (!f.getKey().equals("id")) row.add(f.getKey(), f.getValue().deepCopy());
                }
                if (p.length > 2) row.addProperty(p[2], parentId);
                for (String[] st : r.pairs("eachSet")) {
                    String expr = st.length > 1 ? st[1] : "";
                    row.addProperty(st[0], expr.startsWith("^") ? Store.str(parent, expr.substring(1)) : eval(s, expr, req, row));
                }
                eachJoin(s, r, row);
                if (r.has("grade")) total = total.add(grade(r.opt("grade", "").split(":"), row));
                s.rows(p[1]).add(row);
            }
            if (r.has("grade")) {
                parent.addProperty(r.opt("grade", "").split(":")[0], total.stripTrailingZeros().toPlainString());
                calc(r, parent); // what follows from the marks (calc=, compare=) follows from these
                compares(s, r, req, parent);
            }
        }
    }

    /**
     * grade=out:given.k:right.k:points:itemOut (with each=): a new row whose list field right is not empty gets
     * itemOut = its field points when the values of k in its list given are those of right, else 0; the written
     * row's out = the sum (a paper marked from the right answers).
     */
    static BigDecimal grade(String[] g, JsonObject row) {
        if (g.length < 5) return BigDecimal.ZERO;
        Set<String> given = new HashSet<>();
        Set<String> right = new HashSet<>();
        for (String[] side : new String[][]{{g[1], "given"}, {g[2], "right"}}) {
            String[] f = side[0].split("\\.", 2);
            JsonElement list = row.get(f[0]);
            if (list == null || !list.isJsonArray()) continue;
            for (JsonElement e : list.getAsJsonArray()) {
                (side[1].equals("given") ? given : right).add(e.isJsonObject() && f.length > 1 ? Store.str(e.getAsJsonObject(), f[1]) : Store.str(e));
            }
        }
        if (right.isEmpty()) return BigDecimal.ZERO;
        BigDecimal points;
        try {
            points = given.equals(right) ? new BigDecimal(Store.str(row, g[3])) : BigDecimal.ZERO;
        } catch (NumberFormatException e) {
            points = BigDecimal.ZERO;
        }
        row.addProperty(g[4], points.stripTrailingZeros().toPlainString());
        return points;
    }

    /** eachJoin= on a row each= or replace writes: fields of the row of coll whose id is the row's f. */
    static void eachJoin(Store s, Route r, JsonObject row) {
        for (String j : r.items("eachJoin")) {
            int colon = j.indexOf(':');
            int gt = j.indexOf('>');
            if (colon < 0 || gt < colon) continue;
            JsonObject other = s.byId(j.substring(colon + 1, gt), Store.str(row, j.substring(0, colon)));
            if (other == null) continue;
            for (String f : j.substring(gt + 1).split("\\|")) {
                int eq = f.indexOf('=');
                String to = eq < 0 ? f : f.substring(0, eq);
                String from = eq < 0 ? f : f.substring(eq + 1);
                if (other.has(from)) row.add(to, other.get(from).deepCopy());
            }
        }
    }

    /** join= over a field holding several ids ("11,12"): each named field answered as the values joined by ",". */
    static void joinEach(Store s, String collection, String ids, String fields, JsonObject out) {
        for (String f : fields.split("\\|")) {
            String[] named = f.split("=", 2);
            String src = named[named.length - 1];
            List<String> values = new ArrayList<>();
            for (String id : ids.split(",")) {
                JsonObject other = s.byId(collection, id.trim());
                if (other != null && other.has(src)) values.add(Store.str(other, src));
            }
            out.addProperty(named[0], String.join(",", values));
        }
    }

    /**
     * net=out:term|term...: copies of the rows with out = the signed sum of each term [-]coll:f:g[:h=v1/v2]
     * (field g summed over the rows of coll whose f is the row's id, and whose h is one of the values;
     * h written link>coll2.h reads h on the row of coll2 named by the counted row's link);
     * outside=out:f:lo:hi then gives out = "1" when f lies below field lo or above field hi, else "0".
     * Both are computed before the filters, so where= can keep rows by them.
     */
    static List<JsonObject> net(Store s, Route r, List<JsonObject> rows) {
        if (!r.has("net") && !r.has("outside")) return rows;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject x = row.deepCopy();
            for (String n : r.items("net")) {
                String[] p = n.split(":", 2);
                BigDecimal sum = BigDecimal.ZERO;
                for (String term : p[1].split("\\|")) {
                    boolean minus = term.startsWith("-");
                    String[] t = term.replaceFirst("^[-+]", "").split(":");
                    String[] cond = t.length > 3 ? t[3].split("=", 2) : null;
                    for (JsonObject y : s.rows(t[0])) {
                        if (!Store.str(x, "id").equals(Store.str(y, t[1]))) continue;
                        if (cond != null && !Arrays.asList((cond.length > 1 ? cond[1] : "").split("/")).contains(fieldOf(s, y, cond[0]))) continue;
                        BigDecimal v = number(Store.str(y, t[2])); // a row without a number adds nothing
                        sum = minus ? sum.subtract(v) : sum.add(v);
                    }
                }
                x.addProperty(p[0], sum.stripTrailingZeros().toPlainString());
            }
            for (String o : r.items("outside")) {
                String[] p = o.split(":");
                try {
                    double v = Double.parseDouble(Store.str(x, p[1]));
                    x.addProperty(p[0], v < Double.parseDouble(Store.str(x, p[2])) || v > Double.parseDouble(Store.str(x, p[3])) ? "1" : "0");
                } catch (NumberFormatException e) {
                    x.addProperty(p[0], "0");
                }
            }
            out.add(x);
        }
        return out;
    }

    /**
     * tally=out:coll:f[:g=v[&h=w]][>a|x=b],...: out = how many rows of coll have f = this row's id (and g = v, h = w);
     * >a|x=b: the answer also takes fields a, b (as x) of the last row counted.
     */
    static void tally(Store s, Route r, JsonObject row, JsonObject out) {
        for (String t : r.items("tally")) {
            Matcher take = TAKE.matcher(t);
            int gt = take.find() ? take.start() : -1;
            String[] p = (gt < 0 ? t : t.substring(0, gt)).split(":");
            if (p.length < 3) continue;
            int n = 0;
            JsonObject last = null;
            String[] on = p[2].split("=", 2); // f=k: rows whose f equals the row's field k (default id; k with {expr} parts: that text)
            String key = on.length < 2 ? Store.str(row, "id") : on[1].contains("{") ? eval(s, on[1], CURRENT.get(), row) : Store.str(row, on[1]);
            for (JsonObject x : s.rows(p[1])) {
                if (key.equals(Store.str(x, on[0])) && meets(s, p.length > 3 ? p[3] : "", x)) {
                    n++;
                    last = x;
                }
            }
            out.addProperty(p[0], String.valueOf(n));
            if (gt >= 0 && last != null) take(last, t.substring(gt + 1), out);
        }
    }

    /** Whether a counted row meets the conditions g=v&h=w of tally=, sumOf=, avgOf= (v an expression, read as where= reads it; g as fieldOf() reads it). */
    static boolean meets(Store s, String conds, JsonObject x) {
        for (String c : conds.isEmpty() ? new String[0] : conds.split("&")) {
            String[] cond = c.split("=", 2);
            if (!holds(eval(s, cond.length > 1 ? cond[1] : "", CURRENT.get(), x), fieldOf(s, x, cond[0]))) return false;
        }
        return true;
    }

    /**
     * sumOf=out:coll:f[=k][&f2=k2]:g[:rest=h[:cond&cond]],...: out = the sum of field g over the rows of coll whose f is this
     * row's id (f=k: its field k; &f2=k2: and whose f2 is its field k2) and that meet the conditions (as tally= reads them);
     * rest = h less that sum.
     * avgOf=out:coll:f[=k]:g[:cond&cond]: the same rows' average of g (two decimals at most; 0 when none).
     */
    static void sumOf(Store s, Route r, JsonObject row, JsonObject out) {
        for (String opt : new String[]{"sumOf", "avgOf"}) {
            for (String t : r.items(opt)) {
                String[] p = t.split(":");
                if (p.length < 4) continue;
                boolean avg = opt.equals("avgOf");
                String conds = p.length > (avg ? 4 : 5) ? p[avg ? 4 : 5] : "";
                BigDecimal total = BigDecimal.ZERO;
                int n = 0;
                rows:
                for (JsonObject x : s.rows(p[1])) {
                    for (String c : p[2].split("&")) {
                        String[] on = c.split("=", 2);
                        if (!Store.str(row, on.length > 1 ? on[1] : "id").equals(Store.str(x, on[0]))) continue rows;
                    }
                    if (!meets(s, conds, x)) continue;
                    total = total.add(number(Store.str(x, p[3])));
                    n++;
                }
                if (avg) total = n == 0 ? BigDecimal.ZERO : total.divide(BigDecimal.valueOf(n), 2, java.math.RoundingMode.HALF_UP);
                out.addProperty(p[0], total.stripTrailingZeros().toPlainString());
                String[] rest = !avg && p.length > 4 ? p[4].split("=", 2) : null;
                if (rest != null && rest.length > 1) {
                    out.addProperty(rest[0], number(Store.str(row, rest[1])).subtract(total).stripTrailingZeros().toPlainString());
                }
            }
        }
    }

    /** calc=out:a-b,out:a/b: out = field a less field b, or a as a percentage of b (two decimals; 0 when b is 0). */
    static void calc(Route r, JsonObject out) {
        for (String[] c : r.pairs("calc")) {
            boolean pct = c.length > 1 && c[1].contains("/");
            boolean plus = c.length > 1 && c[1].contains("+");
            String[] ab = c.length > 1 ? c[1].split(pct ? "/" : plus ? "\\+" : "-", 2) : new String[0];
            if (ab.length < 2) continue;
            BigDecimal a = number(Store.str(out, ab[0]));
            BigDecimal b = number(Store.str(out, ab[1]));
            BigDecimal v = plus ? a.add(b) : !pct ? a.subtract(b) : b.signum() == 0 ? BigDecimal.ZERO
                    : a.multiply(BigDecimal.valueOf(100)).divide(b, 2, java.math.RoundingMode.HALF_UP);
            out.addProperty(c[0], v.stripTrailingZeros().toPlainString());
        }
    }

    static BigDecimal number(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * split=p:coll:key:field: each comma- (or semicolon-) separated value of parameter p becomes a row of coll
     * with key = the written row's id and field = the value (the written row's earlier ones are replaced);
     * splitSet=f:expr is stored on them (^f: field f of the written row).
     */
    static void split(Store s, Route r, Req req, JsonObject parent) {
        for (String sp : r.items("split")) {
            String[] p = sp.split(":");
            boolean own = p[0].startsWith("#"); // #f: the written row's field f instead of a parameter
            if (p.length < 4 || !own && !req.params.containsKey(p[0])) continue;
            String parentId = Store.str(parent, "id");
            s.rows(p[1]).removeIf(x -> parentId.equals(Store.str(x, p[2])));
            String text = (own ? Store.str(parent, p[0].substring(1)) : req.param(p[0])).trim();
            JsonElement array = text.startsWith("[") ? jsonList(text) : null;
            List<String> values = new ArrayList<>();
            if (array != null && array.isJsonArray()) {
                for (JsonElement e : array.getAsJsonArray()) values.add(Store.str(e));
            } else {
                values.addAll(Arrays.asList(text.split("[,;]")));
            }
            for (String v : values) {
                if (v.trim().isEmpty()) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", s.newId());
                row.addProperty(p[2], parentId);
                row.addProperty(p[3], v.trim());
                for (String[] st : r.pairs("splitSet")) {
                    String expr = st.length > 1 ? st[1] : "";
                    row.addProperty(st[0], expr.startsWith("^") ? Store.str(parent, expr.substring(1)) : eval(s, expr, req, row));
                }
                if (r.has("splitOnce") && s.rows(p[1]).stream().anyMatch(x -> { // f|g: not when coll has a row with the same f and g
                    for (String f : r.opt("splitOnce", "").split("\\|")) if (!Store.str(x, f).equals(Store.str(row, f))) return false;
                    return true;
                })) continue;
                s.rows(p[1]).add(row);
            }
        }
    }

    static JsonObject saveUpload(Store s, Upload u) {
        String id = s.newId();
        String name = u.fileName == null || u.fileName.isEmpty() ? "file" : u.fileName;
        String url = StubServer.baseUrl() + StubServer.UPLOAD_PATH + id + "/"
                + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
        JsonObject meta = new JsonObject();
        meta.addProperty("id", id);
        meta.addProperty("fileName", name);
        meta.addProperty("filePath", url);
        meta.addProperty("url", url);
        meta.addProperty("field", u.field);
        meta.addProperty("fileExtensionName", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
        meta.addProperty("size", String.valueOf(u.bytes.length));
        meta.addProperty("contentType", u.contentType);
        s.rows("uploads").add(meta);
        s.uploads.put(id, u.bytes);
        return meta.deepCopy();
    }

    private static JsonObject byParam(Store s, Route r, Req req) {
        if (r.has("idField")) {
            String v = req.param(idParam(r, req));
            for (JsonObject row : s.rows(r.collection)) {
                if (!v.isEmpty() && v.equals(Store.str(row, r.opt("idField", "")))) return row;
            }
            return null;
        }
        return s.byId(r.collection, req.param(idParam(r, req)));
    }

    private static String des(Store s, Route r, Req req, JsonObject row, String def) {
        return r.has("des") ? eval(s, r.opt("des", ""), req, row) : def;
    }

    private static JsonElement wrap(Route r, JsonElement data) {
        return wrap(r, data, null);
    }

    /** wrap=k: data = {k: answer}; wrap=a.b: {a: {b: answer}}; beside: more keys next to the answer. */
    private static JsonElement wrap(Route r, JsonElement data, JsonObject beside) {
        if (!r.has("wrap")) return data;
        String[] keys = r.opt("wrap", "data").split("\\.");
        JsonObject inner = new JsonObject();
        inner.add(keys[keys.length - 1], data);
        if (beside != null) for (Map.Entry<String, JsonElement> b : beside.entrySet()) inner.add(b.getKey(), b.getValue());
        JsonElement out = inner;
        for (int i = keys.length - 2; i >= 0; i--) {
            JsonObject o = new JsonObject();
            o.add(keys[i], out);
            out = o;
        }
        return out;
    }

    /** with=k:coll:f: out.k = the rows of coll whose f is the row's id (^k: beside the wrapped answer). */
    static void withLists(Store s, Route r, JsonObject row, JsonObject out, JsonObject beside) {
        for (String w : r.items("with")) {
            String[] p = w.split(":");
            if (p.length < 3) continue;
            JsonArray sub = new JsonArray();
            for (JsonObject x : s.rows(p[1])) {
                if (!Store.str(row, "id").equals(Store.str(x, p[2]))) continue;
                JsonObject y = r.has("same") || r.has("compare") ? joined(s, r, x) : x.deepCopy(); // routes with same= or compare= shape their sub rows too
                tally(s, r, x, y);
                sumOf(s, r, x, y);
                compares(s, r, CURRENT.get(), y);
                same(s, r, y);
                sub.add(y);
            }
            if (p[0].startsWith("^")) {
                if (beside != null) beside.add(p[0].substring(1), sub);
            } else {
                out.add(p[0], sub);
            }
        }
    }

    // ---- operations ----

    static Reply login(Store s, Route r, Req req) {
        String name = req.param("loginName");
        String pass = req.param("passWord");
        JsonObject user = null;
        for (JsonObject u : s.rows(r.collection)) {
            if (!name.isEmpty() && name.equals(Store.str(u, "loginName"))) user = u;
        }
        if (user == null || !pass.equals(Store.str(user, "passWord"))) return Reply.fail(104, "用户名或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(token, Store.str(user, "id"));
        req.user = user;
        JsonObject data = shape(s, r, user);
        data.remove("passWord");
        data.addProperty("token", token);
        return Reply.ok(des(s, r, req, data, "登录成功"), data);
    }

    /** The rows of a collection; "a+b" is the rows of a, then of b. */
    static List<JsonObject> rows(Store s, String collection) {
        if (!collection.contains("+")) return s.rows(collection);
        List<JsonObject> out = new ArrayList<>();
        for (String c : collection.split("\\+")) out.addAll(s.rows(c));
        return out;
    }

    static Reply list(Store s, Route r, Req req) {
        List<JsonObject> rows = filter(s, r, req, net(s, r, rows(s, r.collection)));
        int total = rows.size();
        int page = 1;
        if (!req.param("page").isEmpty()) {
            try {
                page = Math.max(1, Integer.parseInt(req.param("page")));
                int size = Integer.parseInt(r.opt("size", "10"));
                for (String k : new String[]{"pageSize", "rows", "limit"}) {
                    if (!req.param(k).isEmpty()) size = Integer.parseInt(req.param(k));
                }
                int from = Math.min(total, (page - 1) * size);
                rows = rows.subList(from, Math.min(total, from + size));
            } catch (NumberFormatException ignored) {
                // an unreadable page sends every row
            }
        }
        JsonArray arr = new JsonArray();
        for (JsonObject row : rows) {
            if (r.has("pluck")) {
                JsonElement v = shape(s, r, row).get(r.opt("pluck", ""));
                if (v != null && v.isJsonArray()) arr.addAll(v.getAsJsonArray()); // a list field: its items
                else arr.add(new JsonPrimitive(Store.str(v)));
            } else {
                JsonObject out = shape(s, r, row);
                withLists(s, r, row, out, null);
                arr.add(out);
            }
        }
        String key = r.opt("key", "list");
        if (key.equals("-")) return Reply.ok(des(s, r, req, null, ""), arr);
        JsonObject data = new JsonObject();
        for (String k : key.split("\\|")) data.add(k, arr);
        data.addProperty("total", total);
        data.addProperty("totalNum", total);
        data.addProperty("curPage", page);
        if (r.has("totals")) data.add(r.opt("totals", ""), sums(s, r, filter(s, r, req, rows(s, r.collection))));
        head(s, r, req, data);
        for (String[] x : r.pairs("extra")) data.addProperty(x[0], eval(s, x.length > 1 ? x[1] : "", req, data));
        return Reply.ok(des(s, r, req, null, ""), wrap(r, data));
    }

    /** head=k:coll:p: data.k = the row of coll whose id is parameter p (or an @/#/$ expression). */
    static void head(Store s, Route r, Req req, JsonObject data) {
        for (String h : r.items("head")) {
            String[] p = h.split(":");
            JsonObject headRow = p.length < 3 ? null : s.byId(p[1], eval(s, p[2].matches("[@#$].*") ? p[2] : "@" + p[2], req, null));
            if (headRow != null) data.add(p[0], shape(s, r, headRow));
        }
    }

    static Reply detail(Store s, Route r, Req req) {
        JsonObject row;
        String id = req.param(idParam(r, req));
        if (!id.isEmpty() && !r.has("where")) {
            row = s.byId(r.collection, id);
            if (row == null && r.has("or")) row = s.byId(r.opt("or", ""), id);
        } else {
            List<JsonObject> rows = filter(s, r, req, s.rows(r.collection));
            row = rows.isEmpty() ? null : rows.get(r.opt("pick", "first").equals("last") ? rows.size() - 1 : 0);
        }
        if (row == null) return Reply.fail(500, "记录不存在" + (id.isEmpty() ? "" : ": " + id));
        JsonObject out = row.deepCopy();
        JsonObject beside = new JsonObject();
        withLists(s, r, row, out, beside); // with= lists first: as= and hide= shape their items (list.x)
        out = shape(s, r, out);
        for (String h : r.items("head")) { // k:coll:p: out.k = the row of coll whose id is parameter p (or an expression)
            String[] p = h.split(":");
            JsonObject headRow = p.length < 3 ? null : s.byId(p[1], eval(s, p[2].matches("[@#${].*") ? p[2] : "@" + p[2], req, row));
            if (headRow != null) out.add(p[0], headRow.deepCopy());
        }
        return Reply.ok(des(s, r, req, row, ""), wrap(r, out, beside));
    }

    static Reply insert(Store s, Route r, Req req) {
        if (byParam(s, r, req) != null) return update(s, r, req, false);
        JsonObject row = new JsonObject();
        row.addProperty("id", s.newId());
        write(s, r, req, row, true, "init", "set");
        s.rows(r.collection).add(row);
        touch(s, r, req, row);
        each(s, r, req, row);
        split(s, r, req, row);
        if (r.has("flow")) {
            Reply flow = Flows.start(s, r, req, r.collection, row);
            if (flow != null) return flow;
        }
        return Reply.ok(des(s, r, req, row, "保存成功"), r.has("kin") ? kin(s, r, row) : shape(s, r, row));
    }

    /** kin=k:f: data = {k: the rows of the collection (shaped) whose f equals the written row's f}. */
    static JsonObject kin(Store s, Route r, JsonObject row) {
        String[] p = r.opt("kin", "").split(":");
        JsonArray rows = new JsonArray();
        for (JsonObject x : s.rows(r.collection)) {
            if (p.length > 1 && Store.str(row, p[1]).equals(Store.str(x, p[1]))) rows.add(shape(s, r, x));
        }
        JsonObject data = new JsonObject();
        data.add(p[0], rows);
        return data;
    }

    static Reply update(Store s, Route r, Req req, boolean onlySet) {
        if (r.has("perRow")) return updateRows(s, r, req);
        JsonObject row = byParam(s, r, req);
        if (row == null) return Reply.fail(500, "记录不存在: " + req.param(idParam(r, req)));
        write(s, r, req, row, !onlySet, "set");
        touch(s, r, req, row);
        if (!onlySet) each(s, r, req, row);
        if (!onlySet) split(s, r, req, row);
        if (!onlySet && r.has("flow")) {
            Reply flow = Flows.start(s, r, req, r.collection, row);
            if (flow != null) return flow;
        }
        return Reply.ok(des(s, r, req, row, onlySet ? "操作成功" : "修改成功"), shape(s, r, row));
    }

    /** perRow=p: each object of the JSON list parameter p is copied into the row named by its own id. */
    static Reply updateRows(Store s, Route r, Req req) {
        JsonElement items = jsonList(req.param(r.opt("perRow", "")));
        int n = 0;
        for (JsonElement item : items != null && items.isJsonArray() ? items.getAsJsonArray() : new JsonArray()) {
            JsonObject row = item.isJsonObject() ? s.byId(r.collection, Store.str(item.getAsJsonObject(), "id")) : null;
            if (row == null) continue;
            for (Map.Entry<String, JsonElement> f : item.getAsJsonObject().entrySet()) {
                if (!f.getKey().equals("id")) row.add(field(r, f.getKey()), f.getValue().deepCopy());
            }
            n++;
        }
        if (n == 0) return Reply.fail(500, "记录不存在");
        return Reply.ok(des(s, r, req, null, "修改成功"), new JsonPrimitive(n));
    }

    static Reply delete(Store s, Route r, Req req) {
        int n = 0;
        for (String id : req.param(idParam(r, req)).split(",")) {
            JsonObject row = s.byId(r.collection, id.trim());
            if (row != null && s.rows(r.collection).remove(row)) n++;
        }
        if (n == 0) return Reply.fail(500, "记录不存在: " + req.param(idParam(r, req)));
        return Reply.ok(des(s, r, req, null, "删除成功"), new JsonPrimitive(n));
    }

    /** set= on every row that where= and match=p:f keep (p a comma-separated list: the row's f is one of its values). */
    static Reply setWhere(Store s, Route r, Req req) {
        int n = 0;
        rowLoop:
        for (JsonObject row : s.rows(r.collection)) {
            for (String[] w : r.pairs("where")) {
                if (!holds(eval(s, w.length > 1 ? w[1] : "", req, null), Store.str(row, w[0]))) continue rowLoop;
            }
            for (String[] m : r.pairs("match")) {
                if (m.length > 1 && !listed(req, m[0]).contains(Store.str(row, m[1]))) continue rowLoop;
            }
            write(s, r, req, row, false, "set");
            touch(s, r, req, row);
            n++;
        }
        if (n == 0) return Reply.fail(500, "记录不存在");
        return Reply.ok(des(s, r, req, null, "操作成功"), new JsonPrimitive(n));
    }

    static Reply count(Store s, Route r, Req req) {
        List<JsonObject> rows = filter(s, r, req, rows(s, r.collection));
        JsonObject data = new JsonObject();
        String n = r.opt("n", "count");
        if (!r.has("by")) {
            data.addProperty(n, rows.size());
            data.addProperty("total", rows.size());
            if (r.has("totals")) data.add(r.opt("totals", ""), sums(s, r, rows));
            if (r.has("key")) { // key=k: data = {k: [the counts], total} (+ head=)
                JsonArray one = new JsonArray();
                one.add(data);
                data = new JsonObject();
                data.add(r.opt("key", "list"), one);
                data.addProperty("total", rows.size());
                head(s, r, req, data);
            }
            return Reply.ok(des(s, r, req, null, ""), data);
        }
        String by = r.opt("by", "");
        List<String> keys = new ArrayList<>();
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject row : rows) {
            String k = Store.str(row, by);
            int i = keys.indexOf(k);
            if (i < 0) {
                keys.add(k);
                JsonObject g = new JsonObject();
                g.addProperty(by, k);
                for (String l : r.items("label")) if (row.has(l)) g.add(l, row.get(l).deepCopy());
                g.addProperty(n, 0);
                groups.add(g);
                i = keys.size() - 1;
            }
            groups.get(i).addProperty(n, groups.get(i).get(n).getAsInt() + 1);
        }
        if (r.has("rank")) { // rank=out:f: the groups ordered by f (-f: descending), numbered 1, 2 ... in out
            String[] p = r.opt("rank", "").split(":", 2);
            String f = p.length > 1 ? p[1] : n;
            boolean desc = f.startsWith("-");
            String field = desc ? f.substring(1) : f;
            groups.sort((a, b) -> (desc ? -1 : 1) * compare(Store.str(a, field), Store.str(b, field)));
            keys.clear();
            for (int i = 0; i < groups.size(); i++) {
                groups.get(i).addProperty(p[0], String.valueOf(i + 1));
                keys.add(Store.str(groups.get(i), by));
            }
        }
        JsonArray list = new JsonArray();
        int from = 0;
        int to = groups.size();
        if (r.has("size") && !req.param("page").isEmpty()) { // size=: the groups are paged as list pages rows
            try {
                int size = Integer.parseInt(r.opt("size", "10"));
                from = Math.min(to, (Math.max(1, Integer.parseInt(req.param("page"))) - 1) * size);
                to = Math.min(to, from + size);
            } catch (NumberFormatException ignored) {
                // an unreadable page sends every group
            }
        }
        for (int i = from; i < to; i++) {
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject row : rows) if (Store.str(row, by).equals(keys.get(i))) members.add(row);
            for (Map.Entry<String, JsonElement> e : sums(s, r, members).entrySet()) groups.get(i).add(e.getKey(), e.getValue());
            for (String[] sb : r.pairs("sub")) groups.get(i).add(sb[0], sub(s, r, members, sb.length > 1 ? sb[1] : "", n));
            for (String[] m : r.pairs("members")) { // k:a|x=b: the group's own rows, each with fields a (b under the name x)
                JsonArray sub = new JsonArray();
                for (JsonObject row : members) {
                    JsonObject item = new JsonObject();
                    for (String f : (m.length > 1 ? m[1] : "").split("\\|")) {
                        int eq = f.indexOf('=');
                        String src = eq < 0 ? f : f.substring(eq + 1);
                        if (row.has(src)) item.add(eq < 0 ? f : f.substring(0, eq), row.get(src).deepCopy());
                    }
                    sub.add(item);
                }
                groups.get(i).add(m[0], sub);
            }
            list.add(shape(s, r, groups.get(i)));
        }
        JsonArray nested = new JsonArray(); // nest: the groups as the one list of a list of lists
        nested.add(list);
        data.add(r.opt("key", "list"), r.has("nest") ? nested : list);
        data.addProperty("total", rows.size());
        if (r.has("totals")) data.add(r.opt("totals", ""), sums(s, r, rows));
        for (String[] p : r.pairs("by2")) { // k:f: data.k = the same counts grouped by f
            if (p.length < 2) continue;
            Route other = new Route(r.path, r.op, r.collection, r.source);
            other.opts.putAll(r.opts);
            other.opts.remove("by2");
            other.opts.put("by", p[1]);
            other.opts.put("key", p[0]);
            data.add(p[0], count(s, other, req).data.getAsJsonObject().get(p[0]));
        }
        return Reply.ok(des(s, r, req, null, ""), data);
    }

    /**
     * sub=k:f[:a-b] (count with by=): a group's rows counted by field f as the groups are (n=, sum=), one entry per value
     * (a-b: per whole number from a to b, also those with no rows); f written list.key counts the items of the rows'
     * list field by their key.
     */
    static JsonArray sub(Store s, Route r, List<JsonObject> members, String spec, String n) {
        String[] p = spec.split(":");
        int dot = p[0].indexOf('.');
        String key = p[0].substring(dot + 1);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject row : members) {
            JsonElement list = dot > 0 ? row.get(p[0].substring(0, dot)) : null;
            if (dot < 0) items.add(row);
            else if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) if (e.isJsonObject()) items.add(e.getAsJsonObject());
        }
        List<String> keys = new ArrayList<>();
        String[] range = p.length > 1 ? p[1].split("-") : null;
        if (range != null && range.length > 1) {
            for (int v = Integer.parseInt(range[0]); v <= Integer.parseInt(range[1]); v++) keys.add(String.valueOf(v));
        } else {
            for (JsonObject x : items) if (!keys.contains(Store.str(x, key))) keys.add(Store.str(x, key));
        }
        JsonArray out = new JsonArray();
        for (String k : keys) {
            List<JsonObject> some = new ArrayList<>();
            for (JsonObject x : items) if (Store.str(x, key).equals(k)) some.add(x);
            JsonObject g = new JsonObject();
            g.addProperty(key, k);
            g.addProperty(n, some.size());
            for (Map.Entry<String, JsonElement> e : sums(s, r, some).entrySet()) g.add(e.getKey(), e.getValue());
            out.add(g);
        }
        return out;
    }

    /** {out: sum of field f over the rows as answered (join=, as=)} for each sum=out:f; text that is no number counts 0. */
    static JsonObject sums(Store s, Route r, List<JsonObject> rows) {
        JsonObject out = new JsonObject();
        for (String[] p : r.pairs("sum")) {
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject row : rows) {
                try {
                    total = total.add(new BigDecimal(Store.str(shape(s, r, row), p.length > 1 ? p[1] : p[0]).trim()));
                } catch (NumberFormatException ignored) {
                    // not a number: adds nothing
                }
            }
            out.addProperty(p[0], total.stripTrailingZeros().toPlainString());
        }
        return out;
    }

    static Reply tree(Store s, Route r, Req req) {
        List<String[]> parent = r.pairs("parent");
        String param = parent.isEmpty() ? "id" : parent.get(0)[0];
        String pf = parent.isEmpty() || parent.get(0).length < 2 ? "parentId" : parent.get(0)[1];
        String val = req.param(param);
        boolean root = val.isEmpty() || val.equals("0");
        List<JsonObject> all = s.rows(r.collection);
        JsonArray list = new JsonArray();
        for (JsonObject row : filter(s, r, req, all)) {
            String p = Store.str(row, pf);
            if (root ? !(p.isEmpty() || p.equals("0")) : !p.equals(val)) continue;
            JsonObject base = row.deepCopy();
            withLists(s, r, row, base, null); // with= lists first: as= and hide= shape their items (list.x)
            JsonObject out = shape(s, r, base);
            int n = 0;
            for (JsonObject x : all) if (Store.str(x, pf).equals(Store.str(row, "id"))) n++;
            out.addProperty(r.opt("n", "count"), String.valueOf(n));
            list.add(out);
        }
        JsonObject data = new JsonObject();
        data.add(r.opt("key", "list"), list);
        data.addProperty("total", list.size());
        Reply reply = Reply.ok(des(s, r, req, null, ""), data);
        JsonObject parentRow = root ? null : s.byId(r.collection, val);
        if (r.has("topName")) {
            String name = root ? r.opt("rootName", "") : Store.str(parentRow, r.opt("name", "name"));
            reply.top.put(r.opt("topName", ""), new JsonPrimitive(name));
        }
        if (r.has("topId")) reply.top.put(r.opt("topId", ""), new JsonPrimitive(root ? "" : val));
        return reply;
    }

    static Reply menu(Store s, Route r, Req req) {
        List<JsonObject> menus = new ArrayList<>(s.rows(r.collection));
        menus.sort((a, b) -> compare(Store.str(a, "sortNumber"), Store.str(b, "sortNumber")));
        JsonArray list = new JsonArray();
        if (r.has("user")) {
            Set<String> seen = new HashSet<>();
            for (JsonObject m : menus) {
                if (Store.str(m, "defAndCustom").equals("1") && !Store.str(m, "androidUrl").equals("//")) {
                    list.add(node(s, r, menus, m, 0, false));
                    seen.add(Store.str(m, "id"));
                }
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : s.rows(r.opt("user", ""))) {
                if (Store.str(c, "userId").equals(Store.str(req.user, "id"))) mine.add(c);
            }
            mine.sort((a, b) -> compare(Store.str(a, "sortNumber"), Store.str(b, "sortNumber")));
            for (JsonObject c : mine) {
                String menuId = Store.str(c, "ID").isEmpty() ? Store.str(c, "menuId") : Store.str(c, "ID");
                JsonObject m = s.byId(r.collection, menuId);
                if (m == null || !seen.add(menuId)) continue;
                JsonObject n = node(s, r, menus, m, 0, false);
                n.addProperty("defAndCustom", "0");
                list.add(n);
            }
        } else {
            String id = req.param("id").isEmpty() ? "0" : req.param("id");
            menuLoop:
            for (JsonObject m : menus) {
                if (!Store.str(m, "parentId").equals(id)) continue;
                for (String[] w : r.pairs("where")) {
                    if (!eval(s, w.length > 1 ? w[1] : "", req, null).equals(Store.str(m, w[0]))) continue menuLoop;
                }
                list.add(node(s, r, menus, m, 0, true));
            }
        }
        JsonObject data = new JsonObject();
        data.add(r.opt("key", "list"), list);
        return Reply.ok(des(s, r, req, null, ""), data);
    }

    private static JsonObject node(Store s, Route r, List<JsonObject> menus, JsonObject m, int depth, boolean children) {
        JsonObject out = shape(s, r, m);
        JsonArray kids = new JsonArray();
        if (children && depth < 8) {
            for (JsonObject c : menus) {
                if (Store.str(c, "parentId").equals(Store.str(m, "id"))) kids.add(node(s, r, menus, c, depth + 1, true));
            }
        }
        out.add("childList", kids);
        return out;
    }

    static Reply replace(Store s, Route r, Req req) {
        List<JsonObject> rows = s.rows(r.collection);
        List<String[]> conds = new ArrayList<>();
        for (String[] w : r.pairs("where")) conds.add(new String[]{w[0], eval(s, w.length > 1 ? w[1] : "", req, null)});
        for (Iterator<JsonObject> it = rows.iterator(); it.hasNext(); ) {
            JsonObject row = it.next();
            boolean match = true;
            for (String[] c : conds) match &= c[1].equals(Store.str(row, c[0]));
            if (match) it.remove();
        }
        JsonElement items = req.params.get(r.opt("list", "list"));
        if (items != null && items.isJsonPrimitive()) {
            try {
                items = StubServer.unwrap(JsonParser.parseString(items.getAsString()));
            } catch (RuntimeException e) {
                items = null;
            }
        }
        int n = 0;
        if (items != null && items.isJsonArray()) {
            for (JsonElement e : items.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", s.newId());
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    String name = field(r, f.getKey());
                    if (!name.equals("id")) row.add(name, f.getValue().deepCopy());
                }
                setFields(s, r, "set", req, row);
                eachJoin(s, r, row);
                rows.add(row);
                touch(s, r, req, row);
                n++;
            }
        }
        return Reply.ok(des(s, r, req, null, "保存成功"), new JsonPrimitive(n));
    }

    static Reply check(Store s, Route r, Req req) {
        if (filter(s, r, req, s.rows(r.collection)).isEmpty() == r.has("absent")) return Reply.ok("", null);
        int code;
        try {
            code = Integer.parseInt(r.opt("code", "500"));
        } catch (NumberFormatException e) {
            code = 500;
        }
        return Reply.fail(code, des(s, r, req, null, "无权限"));
    }

    static Reply password(Store s, Route r, Req req) {
        String field = r.opt("field", "passWord");
        String old = req.param(r.opt("old", "oldPwd"));
        String neu = req.param(r.opt("new", "newPwd"));
        if (!old.equals(Store.str(req.user, field))) return Reply.fail(500, "原密码错误");
        if (neu.isEmpty()) return Reply.fail(500, "新密码不能为空");
        req.user.addProperty(field, neu);
        return Reply.ok(des(s, r, req, null, "修改成功"), null);
    }

    static Reply messages(Store s, Route r, Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject type : filter(s, r, req, s.rows(r.collection))) {
            JsonObject out = type.deepCopy();
            for (String k : new String[]{"collection", "where", "titleField", "timeField"}) out.remove(k);
            List<JsonObject> hits = matching(s, req, Store.str(type, "collection"), type.get("where"));
            if (type.has("none")) hits.removeIf(x -> named(s, req, x, Store.str(type, "none")));
            JsonObject last = hits.isEmpty() ? null : hits.get(hits.size() - 1);
            out.addProperty("badge", String.valueOf(hits.size()));
            out.addProperty("subTitle", Store.str(last, Store.str(type, "titleField")));
            out.addProperty("time", Store.str(last, Store.str(type, "timeField")));
            list.add(shape(s, r, out));
        }
        JsonObject data = new JsonObject();
        data.add(r.opt("key", "list"), list);
        return Reply.ok(des(s, r, req, null, ""), data);
    }

    /** Rows of a collection whose fields equal the (evaluated) values of a {field: expr} object (a list of them: of one of them). */
    static List<JsonObject> matching(Store s, Req req, String collection, JsonElement where) {
        List<JsonObject> out = new ArrayList<>();
        if (where != null && where.isJsonArray()) {
            Set<JsonObject> any = new HashSet<>();
            for (JsonElement w : where.getAsJsonArray()) any.addAll(matching(s, req, collection, w));
            for (JsonObject row : s.rows(collection)) if (any.contains(row)) out.add(row);
            return out;
        }
        rowLoop:
        for (JsonObject row : s.rows(collection)) {
            if (where != null && where.isJsonObject()) {
                for (Map.Entry<String, JsonElement> c : where.getAsJsonObject().entrySet()) {
                    if (!holds(eval(s, Store.str(c.getValue()), req, null), Store.str(row, c.getKey()))) continue rowLoop;
                }
            }
            out.add(row);
        }
        return out;
    }

    static Reply counts(Store s, Route r, Req req) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, String> o : r.opts.entrySet()) {
            if (!o.getKey().startsWith("count.")) continue;
            String v = o.getValue();
            int slash = v.indexOf('/');
            JsonObject where = new JsonObject();
            if (slash >= 0) {
                for (String c : v.substring(slash + 1).split(",")) {
                    int colon = c.indexOf(':');
                    if (colon > 0) where.addProperty(c.substring(0, colon), c.substring(colon + 1));
                }
            }
            int n = matching(s, req, slash < 0 ? v : v.substring(0, slash), where).size();
            data.addProperty(o.getKey().substring(6), String.valueOf(n));
        }
        calc(r, data);
        return Reply.ok(des(s, r, req, null, ""), wrap(r, data));
    }
}
