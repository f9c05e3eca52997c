/*
 * Stand-in for the app's HR/OA back-end (the "/DalvoToHRServer/" server): the route table.
 *
 * Every file stubs/server/data/routes/*.txt is read (in file-name order); each part of the app keeps
 * its routes in its own file. One line per path the app calls:
 *
 *     <path>  <operation>  <collection>  [option=value ...]
 *
 *   - '#' starts a comment (whole line, or after whitespace); blank lines are skipped.
 *   - <path>: the part after "/DalvoToHRServer/", exactly as HttpManager writes it
 *     (e.g. login/login.do); a path starting with '/' is taken as a whole path. A path may be
 *     routed once only, across all files (a second line for it stops the server at start).
 *   - <collection>: the in-memory collection the operation works on ("-" for none). Collections are
 *     seeded from data/seed/<collection>.json and data/seed/<collection>.<anything>.json (JSON arrays
 *     of objects, merged in file-name order); a collection nobody seeds starts empty. Every row has a
 *     string "id" (given in the seed, or issued).
 *   - Files in data/files/ are served as uploads under their own name (<BASE>upload/<file name>): the
 *     documents seeds point at.
 *   - Values with spaces go in double quotes: des="saved ok".
 *
 * Value expressions (used by set, init, where, default, des, title, formName, flow, count.*):
 *     @name    the request parameter "name" (query string, JSON body, form or multipart field)
 *     @name[n] its first n characters (e.g. @currentDate[10]: the day of a date and time)
 *     $name    field "name" of the logged-in user's row in "users" ($userId, $emplID, $companyId ...)
 *     $empl.f  field f of that user's row in "employees" (the row whose id is the user's emplID)
 *     $now     yyyy-MM-dd HH:mm:ss    $today  yyyy-MM-dd    $year  yyyy    $id  the id of the row being written
 *     $month   yyyy-MM    $time  HH:mm    $today-N  the day N days ago    $server  this stand-in's address
 *     $newId   a new id (e.g. jsonSet=id:$newId: each stored object its own)
 *     hours:a:b  the hours from time a to time b (expressions, yyyy-MM-dd HH:mm), e.g. 8 or 7.5
 *     months:a:b the whole months from day a to day b (expressions; a may be a row: expression); days:a:b the days
 *     wavg:a*w|b*v  the average of the values a, b ... (expressions) that are given, each by its weight w, v ...
 *             (two decimals at most; "" when none is given)
 *     row:coll:f:expr  field f of the row of coll whose id is expr (e.g. row:employees:userId:@emplId; for ids
 *             "a,b" their fields joined by ",")
 *     url:expr  the value of expr as a full address: a path starting with / (a seed's
 *             /DalvoToHRServer/upload/<file>) gets this stand-in's address before it
 *     count:coll:f:expr[:g=v&h=w]  how many rows of coll have f = expr (and g = v ..., read as tally= reads them)
 *     total:coll:f:expr:g  the sum of field g over the rows of coll whose f = expr
 *     #name    field "name" of the row being written or answered
 *     other    the literal text
 *     text with {expr} parts: each part replaced by its value (e.g. "{#startTime} {#endTime}")
 *     sum(p:a*b/n)  over the objects of the JSON list parameter p: the sum of field a times field b
 *             (one or more fields), divided by n (optional)
 *
 * Operations (what each answers under "data"; every answer is {"code","des","data"}):
 *   login      check loginName/passWord against <collection> (users); issue a token; data = the user
 *              row without passWord, plus token (+ join=). Wrong name or password: code 104.
 *   list       rows of <collection>, filtered (see below), sorted, paged; data =
 *              {<key>: rows, total, totalNum, curPage}. Paging only when the request has "page"
 *              (size from pageSize/rows/limit, else size=, else 10).
 *   detail     the row whose id is the id parameter; without one, the first (pick=last: last) row
 *              matching where= and the filters. Not found: code 500.
 *   insert     a new row from the request parameters (+ init= and set=); data = the stored row.
 *              If the id parameter names an existing row, that row is updated instead.
 *   update     copy the request parameters into the row named by the id parameter (+ set=).
 *              With perRow=p: copy each object of the JSON list parameter p into the row named by its own id.
 *   set-state  only set= on the row named by the id parameter (e.g. set=state:@state).
 *   set-where  only set= on every row that where= and match=p:f keep (p a comma-separated list of values
 *              of the row's field f); code 500 when none.
 *   delete     remove the row(s) named by the id parameter (comma separated ids allowed).
 *   count      the filtered rows grouped by by=<field>: data = {list: [{<field>: v, count: n}], total};
 *              without by=: data = {count: n, total: n} (with key=k: {k: [{count: n, total: n}], total}).
 *   tree       children of the node named by parent=<param>:<parentField> (root when empty or "0"),
 *              each with a count of its own children; envelope gets the parent's name/id (topName=,
 *              topId=, name=<name field>, rootName=<name shown for the root>).
 *   menu       menu tree (collection menus, loaded from data/menus/*.json): the children of the node
 *              named by "id" (default "0"), each with its childList (where= keeps only the
 *              children that match, e.g. where=funType:@perCode). With user=<collection>: the
 *              user's workbench menu = entries with defAndCustom "1" plus the rows that collection
 *              holds for the user (userId, ID, sortNumber).
 *   replace    delete the rows matching where=, then insert one row per element of the JSON array
 *              parameter list=<param> (+ set=).
 *   check      code 200 when a row matches where=, else code=<code> with des= (with absent: code 200
 *              when no row matches).
 *   password   on the logged-in user's row: old=<param> must equal field=<field>, then new=<param>
 *              is stored there.
 *   messages   one row per row of <collection> (messageTypes: type, mes, collection, where {..} (or [{..}, ..]:
 *              rows matching one of them), titleField, timeField): {type, mes, badge = count of matching rows, subTitle, time}.
 *   counts     data = {key: number of rows, ...} for each count.<key>=<collection>/<field>:<value>,...
 *   approve    act on a pending approval row (appState 3 agree, 4 return, 5 reject, 6 transfer,
 *              7 add an approver), moving the flow on (see Flows).
 *   addappuser the approvers picked after a 219 answer (workFlowIdList [{appUserId, workFlowId,
 *              nodeID, applyFormId}]; appUserId a user's id, or the employee id the people picker
 *              gives): each becomes a pending approval row.
 *   nodes      the approval record of the flow named by workFlowId: {applyState, elapsedTime,
 *              nodeRecordlist: one row per approver's task} (see Flows).
 *   revoke     the applicant takes back the flow named by insworkflowID (state 6; open tasks closed).
 *   supervise  the applicant urges the flow named by insworkflowID: its open tasks are marked and
 *              each of their approvers gets a reminder row (collection reminders).
 *   unflow     the applicant deletes the form named by applyFormID with its flows.
 *   consult    marks as read what the logged-in user was sent about FKID (a reminder's id, or the
 *              applyFormID of a task or copy; also=c|d: the rows of those collections too, whose
 *              noticeUserID is the user and whose id, applyFormID or FKID is FKID).
 *
 * Options:
 *   public               no token needed (login never needs one; every other path answers 103
 *                        to a missing or unknown token)
 *   key=list             the list key the app's bean reads (list, data, filelist ...; "-": data is
 *                        the bare array; a|b: the rows under each key, for screens reading either)
 *   idParam=id           the request parameter naming the row (default: id, else ID; not one
 *                        that map= renames, e.g. map=id:holidayRuleID when a form posts id for a type)
 *   map=p:f,...          request parameter p is stored as / filters field f
 *   as=out:f,...         answers also carry field f under the name out (f with {expr} parts: that text,
 *                        #f the answer's fields, e.g. as=url:{$server}{#path}, left out when those are empty; out written list.x: field x of
 *                        each item of the list field, #f then the item's fields)
 *   hide=f,...           fields left out of answers (f written list.x: field x of each item of the list field)
 *   page=expr            detail/insert: answer with a web page (text/html) titled expr instead of the envelope
 *                        (the pages the app's web views load), listing labels=l:expr,... (each label l beside the
 *                        value of expr; an entry #g: each field named in the row's field g, "a,b", under its name);
 *                        form=expr: those #g fields are the inputs of a form posted to expr, with 提交
 *   join=f:coll>a|b,...  answers take fields a, b from the row of coll whose id is the row's f
 *                        (x=a takes field a under the name x; a field holding "id1,id2" answers
 *                        each named field as the values of those rows joined by ","; a later join may
 *                        follow a field that an earlier one gave)
 *   sumOf=out:coll:f:g[:rest=h[:g=v&h=w]],...   answers also carry out = the sum of field g over the rows of coll
 *                        whose f is the row's id (f=k: the row's field k; f=k&f2=k2: and whose f2 is its field k2) and that meet the conditions, read as tally=
 *                        reads them (and rest = the row's field h less that sum; the rest part may be left empty)
 *   avgOf=out:coll:f:g[:g=v&h=w],...   the same rows' average of g (two decimals at most, 0 when there are none)
 *   net=out:[-]coll:f:g[:h=v1/v2]|...   list: rows also carry out = the signed sums of field g over the rows of
 *                        coll whose f is the row's id (and h is one of v1, v2; link>coll2.h: h of the row of coll2
 *                        named by the counted row's link), computed before the filters (a stock from its movements)
 *   outside=out:f:lo:hi  list, after net=: out = "1" when field f is below field lo or above field hi, else "0"
 *   tally=out:coll:f[:g=v&h=w],...   answers also carry out = how many rows of coll have f = the row's id
 *                        (and g = v ...; v may be an expression, e.g. $userId, and is read as where= reads it; g written
 *                        link>coll2.h: field h of the row of coll2 that the counted row's link names; h|k: the values of
 *                        those fields as one list, e.g. g=*{$userName}: one of them holds the user); f=k: f = the row's field k
 *                        (k with {expr} parts: that text, #f the row's fields, e.g. workDate={@day} {#time});
 *                        out:coll:f[:g=v]>a|x=b: the answer also takes fields a, b (as x) of the last row counted
 *   calc=out:a-b,out:a/b answers (rows; counts: data) also carry out = field a less field b, or a as a
 *                        percentage of b (two decimals, 0 when b is 0), after tally= (out:a+b: a plus b);
 *                        insert/update: stored on the written row, before compare=
 *   with=k:coll:f,...    detail: k = the rows of coll whose f is this row's id (each with the
 *                        route's tally= counts and sumOf=/avgOf= sums of its own); tree: on each node;
 *                        both shaped by the route's as= and hide= written k.x
 *   top=k:expr,...       a success answer also carries k at the top level of the envelope, beside
 *                        code/des/data (#f: field f of the answered row)
 *   idField=f            update/set-state/insert: the row named by the id parameter is the one whose
 *                        field f equals it (e.g. idParam=loginName idField=loginName)
 *   set=f:expr,...       fields written on insert/update/set-state/replace
 *   init=f:expr,...      fields written only when a row is created
 *   where=f:expr,...     fixed conditions for list/detail/count/tree/check/replace/set-where (list/detail/count,
 *                        set-where, and counts' count.k conditions: a value "a~b" keeps f (set) between a and b as range= does,
 *                        e.g. {@startTime}~{@endTime}; "!a|b" keeps f other than a and b; "%P=a|b" keeps a date f
 *                        whose part P (SimpleDateFormat: u the weekday 1-7 from Monday, d the day) is a or b; "*a"
 *                        keeps f (a list "x,y") holding a; list/detail/count/tree/check: a field the row doesn't store
 *                        is read as the answer gives it, e.g. a tally= count)
 *   default=p:expr,...   values for request parameters that are missing or empty
 *   search=p:f1|f2       keep rows where one of the fields contains parameter p (a field the row doesn't
 *                        store: as join= answers it)
 *   range=from:to:f      keep rows whose f lies between parameters from and to (dates as text; a day, a
 *                        month (yyyy-MM) or a year as to reaches to its end)
 *   ignore=p,...         parameters that never filter
 *   sort=f | sort=-f     order (numeric when both values are numbers); default: stored order
 *   size=n               page size when the request sends none (count with by=: the groups are paged by
 *                        the request's page, n a page)
 *   des=expr             the des of a success answer
 *   wrap=k               detail/counts: data = {k: <answer>}
 *   pick=first|last      detail without id
 *   or=coll              detail: when no row of the collection has that id, the row of coll that has it
 *                        (answered through the same join=, as= ...)
 *   by=f label=f n=count count: group field, a field copied from each group's first row, count key
 *   sub=k:f[:a-b]        count with by=: each group also carries k = its rows counted by field f as the groups
 *                        are (n=, sum=), one entry per value (a-b: per whole number a to b, also with no rows);
 *                        f written list.key: the items of the rows' list field, by their field key
 *   by2=k:f              count: data.k = the same counts grouped by field f as well
 *   rank=out:f           count with by=: the groups ordered by field f (-f: descending; default the count)
 *                        and numbered 1, 2 ... in field out (a ranking)
 *   nest                 count with by=: data.<key> = a list holding the list of groups (screens reading
 *                        a list of lists)
 *   members=k:a|x=b      count with by=: each group also carries k = its own rows, each with fields a
 *                        (and b under the name x)
 *   file=f[:n]  files=f  insert/update with multipart: f = URL of the first file (n = its name) / list of
 *                        {id, fileName, filePath, url} of all files (each also given eachSet=, #f: the file's fields)
 *   flow=expr            insert/update: start the approval flow of this FormType (Flows)
 *   copy=p               ... and copy it to the users listed (comma separated) in parameter p
 *   pass=p:coll>f:expr|...   ... and once the flow has passed, set fields on the row of coll whose id is
 *                        the form row's field p (touch= syntax; expressions see the form row)
 *   title=expr formName=expr stateField=applyState   ... the flow's title, form name, state field
 *   sum=out:f,...        count: each group also gets out = the sum of field f over its rows
 *   totals=k             list/count: data.k = {out: sum of f over all filtered rows} for each sum= pair
 *   touch=p:coll>f:expr|f:expr,...   insert/update/set-state/set-where/replace: also set fields on the row of coll whose
 *                        id is request parameter p (or an @/#/$ expression), or with p as f=expr&g=expr on every
 *                        row of coll whose fields hold those values (read as where= reads them; f written link>coll2.h:
 *                        field h of the row of coll2 that its field link names; list.f=expr: on every object of a row's
 *                        list field list with them); expressions see the written row (replace: each row it writes)
 *   each=p:coll[:key] eachSet=f:expr,... eachJoin=...   insert/update: every object of the JSON array
 *                        parameter p (or "{..},{..}") also becomes a row of coll; with key, the earlier rows
 *                        of the written row are replaced and key = its id; eachSet (#f of the new row, ^f
 *                        of the written row) and eachJoin (join= syntax, x=a too; also on the rows replace
 *                        writes) are stored on the new rows; objects joined by "&&&&&" are taken as a list too
 *   grade=out:given.k:right.k:points:itemOut   with each=: a new row whose list field right is not empty gets
 *                        itemOut = its field points when the values of k in its list given are those of right, else
 *                        0; the written row's out = their sum (a paper marked from the right answers), and its
 *                        calc= and compare= are worked out again from it
 *   pluck=f              list: the answered rows' values of field f (text) instead of the rows (a field holding
 *                        a list gives its items)
 *   head=k:coll:p,...    list (and count with key=): data.k = the row of coll whose id is request parameter p
 *                        (or an @/#/$ expression; shaped like the rows); detail: the answered row's k = that
 *                        row (p may also be text with {expr} parts)
 *   match=p:f            list/detail/count: keep rows whose f is one of the values of parameter p (a JSON
 *                        array, or comma separated)
 *   split=p:coll:key:field splitSet=f:expr,...   insert/update: each comma- (or semicolon-) separated value
 *                        (or element of a JSON array) of parameter p (#f: the written row's field f) also becomes a row of coll (key = the written row's id, field = the
 *                        value; the written row's earlier ones are replaced), with splitSet fields (^f of
 *                        the written row); splitOnce=f|g: no new row where coll already has one with the same f and g
 *   when.p.v="opt=val ..."   options used only when request parameter p equals v (when.p.=: p missing or empty; they
 *                        replace the line's own; collection=c there works on c), e.g. when.type.0="where=applyUserID:$userId"
 *   json=p,...           insert/update/set-state/set-where: parameter p holds a JSON list (an array, or objects
 *                        joined by "," or "&&&&&"): stored as an array (under its map= name)
 *   nested=f,...         json=: field f of the list's objects, sent as text holding such a list, is stored as
 *                        an array too
 *   jsonSet=f:expr,...   json=: fields written on each object of the stored list (#f: the object's fields)
 *   attach=f             insert/update with multipart: the files go to uploads with attachId = the
 *                        row's id, and field f of the row gets that id (the app's attachment lists)
 *   same=out:f:expr      answers also carry out = "0" when their field f equals expr (e.g. $userId), else "1"
 *                        (rows without field f are left alone)
 *   kin=k:f              insert: data = {k: the collection's rows (shaped) whose f equals the written row's f}
 *   extra=k:expr,...     list: data.k = expr (#f: field f of data, e.g. #total)
 *   wrap=a.b             detail/list/counts: data = {a: {b: <answer>}}; with=^k:coll:f puts that list beside
 *                        the answer (detail), and with= also works on list rows
 *   lookup=p:coll>a=b|c  insert/update: the row also takes fields b (as a), c of the row of coll whose id is
 *                        request parameter p (e.g. the owner of the post a comment is on)
 *   patch=p:f[:out:g]    insert/update: each {id, ...} object of the JSON array parameter p is copied onto
 *                        the objects with that id inside field f of the row, at any depth (scores given
 *                        to the detail rows of a nested record); out = the sum of their fields g (the total)
 *   numbered=f:a|b       insert/update: the numbered parameters a1, b1, a2, b2 ... (as a form sends a
 *                        fixed set of rows) stored as the list f of {a, b} rows, rows left empty skipped
 *   none=coll:f[:g=expr],...  list/count: keep the rows that no row of coll names through its field f (with
 *                        its field g equal to expr; g>=expr: at or after it, e.g. signInTime>=$today-2);
 *                        a messages type's "none" field does the same to the rows it counts
 *   compare=out:a:b:lt|eq|gt,...  insert/update: field out = the value of expression lt, eq or gt as the text (number)
 *                        of expression a sorts before, with or after that of b (#f: the written row's fields, after
 *                        set=, lookup= and calc=, and the outs of the compares before it); detail/list: on the rows that
 *                        with= lists (#f: their fields, after join= and tally=)
 * Filters: besides where/search/range, every request parameter (other than token, userInfoDict,
 * page, pageSize, rows, limit and those an option consumes) whose mapped name is a field of the
 * collection, and whose value is not empty, keeps only the rows with that value.
 */
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Routes {

    static final String BASE = "/DalvoToHRServer/";

    static final Set<String> OPS = new HashSet<>(Arrays.asList(
            "login", "list", "detail", "insert", "update", "set-state", "set-where", "delete", "count", "tree",
            "menu", "replace", "check", "password", "messages", "counts", "approve", "addappuser", "nodes", "revoke",
            "supervise", "unflow", "consult"));

    static final Set<String> OPTIONS = new HashSet<>(Arrays.asList(
            "public", "key", "idParam", "map", "as", "hide", "join", "with", "set", "init", "where",
            "default", "search", "range", "ignore", "sort", "size", "des", "wrap", "pick", "by",
            "label", "n", "parent", "name", "topName", "topId", "rootName", "user", "list", "code",
            "old", "new", "field", "file", "files", "flow", "copy", "title", "formName", "stateField", "json", "attach", "sum", "totals", "touch", "each", "eachSet", "eachJoin", "pluck", "tally", "split", "splitSet", "match", "head", "by2", "top", "idField", "absent", "numbered", "perRow", "patch", "same", "extra", "lookup", "kin", "rank", "nest", "members", "nested", "jsonSet", "grade", "sumOf", "pass", "net", "outside", "calc", "none", "compare", "also", "splitOnce", "page", "labels", "form", "sub", "avgOf", "or"));

    /** One line of the table. */
    static final class Route {
        final String path;
        final String op;
        final String collection;
        final Map<String, String> opts = new LinkedHashMap<>();
        final String source;

        Route(String path, String op, String collection, String source) {
            this.path = path;
            this.op = op;
            this.collection = collection;
            this.source = source;
        }

        String opt(String key, String def) {
            String v = opts.get(key);
            return v == null ? def : v;
        }

        boolean has(String key) {
            return opts.containsKey(key);
        }

        /** This route with the options of each when.<param>.<value>= whose parameter has that value. */
        Route chosen(StubServer.Req req) {
            Route out = null;
            for (Map.Entry<String, String> o : opts.entrySet()) {
                String[] k = o.getKey().split("\\.", 3);
                if (!k[0].equals("when") || k.length < 3 || !req.param(k[1]).equals(k[2])) continue;
                if (out == null) {
                    out = new Route(path, op, collection, source);
                    out.opts.putAll(opts);
                }
                for (String w : o.getValue().trim().split("\\s+")) {
                    int eq = w.indexOf('=');
                    if (eq > 0) out.opts.put(w.substring(0, eq), w.substring(eq + 1));
                }
            }
            if (out != null && out.has("collection")) {
                Route moved = new Route(path, op, out.opt("collection", collection), source);
                moved.opts.putAll(out.opts);
                out = moved;
            }
            return out == null ? this : out;
        }

        /** "a:b,c:d" as [a, b], [c, d]; an item without ':' gives [a]. */
        List<String[]> pairs(String key) {
            List<String[]> out = new ArrayList<>();
            String v = opts.get(key);
            if (v == null || v.isEmpty()) return out;
            for (String item : v.split(",")) {
                item = item.trim();
                if (item.isEmpty()) continue;
                int c = item.indexOf(':');
                out.add(c < 0 ? new String[]{item} : new String[]{item.substring(0, c), item.substring(c + 1)});
            }
            return out;
        }

        List<String> items(String key) {
            List<String> out = new ArrayList<>();
            String v = opts.get(key);
            if (v == null) return out;
            for (String item : v.split(",")) if (!item.trim().isEmpty()) out.add(item.trim());
            return out;
        }
    }

    final Map<String, Route> byPath = new LinkedHashMap<>();

    /** Reads every routes/*.txt under the data root. */
    void load(Path routesDir) throws IOException {
        if (!Files.isDirectory(routesDir)) return;
        for (Path file : Store.list(routesDir, ".txt")) {
            List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
            for (int i = 0; i < lines.size(); i++) {
                String source = file.getFileName() + ":" + (i + 1);
                List<String> words = split(lines.get(i), source);
                if (words.isEmpty()) continue;
                if (words.size() < 3) throw new IllegalStateException(source + ": need <path> <operation> <collection>");
                String path = words.get(0).startsWith("/") ? words.get(0) : BASE + words.get(0);
                String op = words.get(1);
                if (!OPS.contains(op)) throw new IllegalStateException(source + ": unknown operation " + op);
                Route r = new Route(path, op, words.get(2), source);
                for (String w : words.subList(3, words.size())) {
                    int eq = w.indexOf('=');
                    String k = eq < 0 ? w : w.substring(0, eq);
                    if (!OPTIONS.contains(k) && !k.startsWith("count.") && !k.startsWith("when.")) {
                        throw new IllegalStateException(source + ": unknown option " + k);
                    }
                    r.opts.put(k, eq < 0 ? "" : w.substring(eq + 1));
                }
                Route old = byPath.put(path, r);
                if (old != null) throw new IllegalStateException(source + ": " + path + " is already routed at " + old.source);
            }
        }
    }

    /** Splits a line into words; '#' after whitespace starts a comment; "..." keeps spaces. */
    private static List<String> split(String line, String source) {
        List<String> words = new ArrayList<>();
        StringBuilder cur = null;
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char ch = line.charAt(i);
            if (quoted) {
                if (ch == '"') quoted = false; else cur.append(ch);
            } else if (ch == '"') {
                if (cur == null) cur = new StringBuilder();
                quoted = true;
            } else if (Character.isWhitespace(ch)) {
                if (cur != null) words.add(cur.toString());
                cur = null;
            } else if (ch == '#' && cur == null) {
                break;
            } else {
                if (cur == null) cur = new StringBuilder();
                cur.append(ch);
            }
        }
        if (quoted) throw new IllegalStateException(source + ": unclosed quote");
        if (cur != null) words.add(cur.toString());
        return words;
    }
}
