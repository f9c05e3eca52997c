/*
 * Stand-in for the app's HR/OA back-end: approval flows.
 *
 * A form saved through a route with flow=<FormType> starts a flow:
 *   - workFlows (seed): the definition of a FormType: {formType, formName, nodes: [{nodeID, nodeName,
 *     approver}], copyTo: [user ids]}; approver is "leader" (the applicant's employees.leaderUserId),
 *     a user id, or "pick" (the applicant picks: answer 219); copyTo users get the flow in their
 *     copied-to-me list. A FormType with no definition has one node whose approver is the leader.
 *   - applies: one row per flow (my applications): id = insWorkFlowID, applyFormID, formType,
 *     formName, applyUserID, applyState ("2" in approval, "3" passed, "4" returned, "5" refused).
 *   - approvals: one row per approver's task (pending / processed lists): insNodeID = id,
 *     noticeUserID = the approver, state "0" pending / "1" done, appState, appOpinion, appTime.
 *   - copies: one row per user the flow is copied to (copied-to-me list): noticeUserID = that user.
 * The form's own row gets applyState (stateField=), insWorkFlowID and a serialNum (unless it has its own),
 * and follows the flow; a form sent again (a returned form corrected) goes round that flow again, its tasks
 * kept. A form posted from a public page (no session) is sent by its row's applyUserID.
 * fileApprove (operation approve) acts on a pending row: 3 agree (next node, or passed after the last:
 * then the starting route's pass= sets fields on other rows, as touch= does, from the form's row),
 * 4 return, 5 refuse, 6 transfer / 7 add an approver (transferUserId gets a pending row at this node).
 * The applicant may revoke a flow in approval (applyState "6"; its open tasks get state "2"), urge it
 * (supervisestate "1" on the flow and its open tasks, and a row in reminders for each of their
 * approvers: the 流程提醒 list) or delete the form with its flows. nodes gives a flow's approval record
 * as the detail screens show it: one row per task, with the approver, state text, opinion, signature
 * and attachments.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.Routes.Route;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;
import stubserver.StubServer.Upload;

final class Flows {

    private Flows() {
    }

    /** Starts the flow for a stored form row; null when it went to its first approver, else a 219 answer. */
    static Reply start(Store s, Route r, Req req, String formCollection, JsonObject form) {
        String formType = Ops.eval(s, r.opt("flow", ""), req, form);
        JsonObject def = null;
        for (JsonObject d : s.rows("workFlows")) if (formType.equals(Store.str(d, "formType"))) def = d;
        JsonArray nodes = def != null && def.has("nodes") && def.get("nodes").isJsonArray() ? def.getAsJsonArray("nodes").deepCopy() : null;
        if (nodes == null || nodes.size() == 0) {
            nodes = new JsonArray();
            JsonObject n = new JsonObject();
            n.addProperty("nodeID", "1");
            n.addProperty("nodeName", "审批");
            n.addProperty("approver", "leader");
            nodes.add(n);
        }
        String formName = r.has("formName") ? Ops.eval(s, r.opt("formName", ""), req, form)
                : def != null && def.has("formName") ? Store.str(def, "formName") : "表单" + formType;
        JsonObject user = req.user != null ? req.user : s.byId("users", Store.str(form, "applyUserID")); // a public page's post: the form's applicant
        JsonObject empl = Ops.employee(s, user);
        String userName = Store.str(user, "userName");
        String title = r.has("title") ? Ops.eval(s, r.opt("title", ""), req, form) : formName + "-" + userName;
        String stateField = r.opt("stateField", "applyState");

        JsonObject old = s.byId("applies", Store.str(form, "insWorkFlowID")); // a resent form goes round its own flow again
        if (old != null && !Store.str(old, "applyFormID").equals(Store.str(form, "id"))) old = null;
        JsonObject flow = old != null ? old : new JsonObject();
        String id = old != null ? Store.str(old, "id") : s.newId();
        flow.addProperty("id", id);
        flow.addProperty("insWorkFlowID", id);
        flow.addProperty("workFlowId", def != null ? Store.str(def, "id") : formType);
        flow.addProperty("formType", formType);
        flow.addProperty("formName", formName);
        flow.addProperty("applyFormID", Store.str(form, "id"));
        flow.addProperty("formCollection", formCollection);
        flow.addProperty("stateField", stateField);
        flow.addProperty("applyUserID", Store.str(user, "id"));
        flow.addProperty("applyUserName", userName);
        flow.addProperty("employeeName", userName);
        flow.addProperty("emplName", userName);
        flow.addProperty("senderEmployeeName", userName);
        flow.addProperty("deptName", Store.str(empl, "departName"));
        flow.addProperty("departId", Store.str(user, "departId"));
        flow.addProperty("companyName", Store.str(s.byId("companies", Store.str(user, "companyId")), "companyName"));
        flow.addProperty("companyId", Store.str(user, "companyId"));
        flow.addProperty("title", title);
        flow.addProperty("noticeTitle", title);
        flow.addProperty("serialNum", "SP" + id);
        flow.addProperty("applyTime", Ops.now());
        flow.addProperty("applyState", "2");
        flow.addProperty("supervisestate", "0");
        flow.add("flowNodes", nodes);
        if (r.has("pass")) flow.addProperty("pass", r.opt("pass", ""));
        if (old == null) s.rows("applies").add(flow);

        form.addProperty(stateField, "2");
        form.addProperty("insWorkFlowID", id);
        if (Store.str(form, "serialNum").isEmpty()) form.addProperty("serialNum", "SP" + id);
        if (!form.has("formType")) form.addProperty("formType", formType);

        java.util.List<String> copyTo = new java.util.ArrayList<>();
        if (r.has("copy")) copyTo.addAll(java.util.Arrays.asList(req.param(r.opt("copy", "")).split(",")));
        if (def != null && def.has("copyTo") && def.get("copyTo").isJsonArray()) {
            for (JsonElement to : def.getAsJsonArray("copyTo")) copyTo.add(to.getAsString());
        }
        for (String to : copyTo) {
            if (to.trim().isEmpty() || old != null) continue; // a resent flow keeps its copies
            JsonObject c = task(s, flow, to.trim());
            c.addProperty("receiveUserId", to.trim());
            c.addProperty("senderUserId", Store.str(user, "id"));
            c.addProperty("viewState", "0");
            s.rows("copies").add(c);
        }
        return toNode(s, flow, 0);
    }

    /** Gives node index of a flow to its approver; a 219 answer when the approver must be picked. */
    private static Reply toNode(Store s, JsonObject flow, int index) {
        JsonObject node = flow.getAsJsonArray("flowNodes").get(index).getAsJsonObject();
        String approver = Store.str(node, "approver");
        String userId = approver;
        if (approver.equals("leader")) {
            JsonObject applicant = s.byId("users", Store.str(flow, "applyUserID"));
            userId = Store.str(Ops.employee(s, applicant), "leaderUserId");
        } else if (approver.equals("pick")) {
            userId = "";
        }
        if (userId.isEmpty() || s.byId("users", userId) == null) {
            JsonObject pick = new JsonObject();
            pick.addProperty("workFlowId", Store.str(flow, "id"));
            pick.addProperty("nodeName", Store.str(node, "nodeName"));
            pick.addProperty("nodeID", Store.str(node, "nodeID"));
            pick.addProperty("applyFormId", Store.str(flow, "applyFormID"));
            JsonArray list = new JsonArray();
            list.add(pick);
            JsonObject data = new JsonObject();
            data.add("list", list);
            Reply reply = Reply.fail(219, "请选择审批人");
            reply.data = data;
            return reply;
        }
        addTask(s, flow, index, userId);
        return null;
    }

    /** A row describing the flow for one user (approval task or copy). */
    private static JsonObject task(Store s, JsonObject flow, String userId) {
        JsonObject t = new JsonObject();
        String id = s.newId();
        t.addProperty("id", id);
        for (String k : new String[]{"insWorkFlowID", "workFlowId", "formType", "formName", "applyFormID", "applyUserID",
                "applyUserName", "employeeName", "emplName", "senderEmployeeName", "deptName", "departId", "companyId", "companyName", "title",
                "noticeTitle", "serialNum", "applyTime", "applyState", "supervisestate"}) {
            t.add(k, flow.get(k) == null ? null : flow.get(k).deepCopy());
        }
        t.addProperty("noticeUserID", userId);
        t.addProperty("noticeUserName", Store.str(s.byId("users", userId), "userName"));
        t.addProperty("noticeTime", Ops.now());
        t.addProperty("isConsult", "0");
        return t;
    }

    private static JsonObject addTask(Store s, JsonObject flow, int index, String userId) {
        JsonObject node = flow.getAsJsonArray("flowNodes").get(index).getAsJsonObject();
        JsonObject t = task(s, flow, userId);
        t.addProperty("insNodeID", Store.str(t, "id"));
        t.addProperty("nodeID", Store.str(node, "nodeID"));
        t.addProperty("nodeName", Store.str(node, "nodeName"));
        t.addProperty("nodeIndex", String.valueOf(index));
        t.addProperty("appUserId", userId);
        t.addProperty("appUserID", userId);
        t.addProperty("appUserName", Store.str(t, "noticeUserName"));
        t.addProperty("state", "0");
        t.addProperty("appState", "");
        t.addProperty("appOpinion", "");
        t.addProperty("appTime", "");
        t.addProperty("viewState", "0");
        s.rows("approvals").add(t);
        flow.addProperty("insNodeID", Store.str(t, "id"));
        flow.addProperty("noticeUserID", userId);
        flow.addProperty("noticeUserName", Store.str(t, "noticeUserName"));
        return t;
    }

    /** Sets a flow's state on the flow, its tasks and copies, and the form's own row. */
    private static void setState(Store s, JsonObject flow, String state) {
        flow.addProperty("applyState", state);
        String id = Store.str(flow, "id");
        for (String c : new String[]{"approvals", "copies"}) {
            for (JsonObject t : s.rows(c)) if (id.equals(Store.str(t, "insWorkFlowID"))) t.addProperty("applyState", state);
        }
        JsonObject form = s.byId(Store.str(flow, "formCollection"), Store.str(flow, "applyFormID"));
        if (form != null) form.addProperty(Store.str(flow, "stateField"), state);
    }

    /** pass= of the route that started the flow: its touch= on the form's row once the flow has passed. */
    private static void passed(Store s, Req req, JsonObject flow) {
        JsonObject form = s.byId(Store.str(flow, "formCollection"), Store.str(flow, "applyFormID"));
        if (form == null || !flow.has("pass")) return;
        Route touch = new Route("", "update", Store.str(flow, "formCollection"), "");
        touch.opts.put("touch", Store.str(flow, "pass"));
        Ops.touch(s, touch, req, form);
    }

    static Reply approve(Store s, Route r, Req req) {
        String me = Store.str(req.user, "id");
        JsonObject task = s.byId(r.collection, req.param("insNodeID"));
        if (task == null || !Store.str(task, "state").equals("0")) {
            task = null;
            for (JsonObject t : s.rows(r.collection)) {
                if (Store.str(t, "state").equals("0") && Store.str(t, "noticeUserID").equals(me)
                        && Store.str(t, "applyFormID").equals(req.param("applyFormID"))) task = t;
            }
        }
        if (task == null) return Reply.fail(500, "没有待审批的节点");
        if (!Store.str(task, "noticeUserID").equals(me)) return Reply.fail(500, "您不是当前审批人");
        JsonObject flow = s.byId("applies", Store.str(task, "insWorkFlowID"));
        if (flow == null) return Reply.fail(500, "流程不存在");
        String appState = req.param("appState");
        String to = req.param("transferUserId");
        if ((appState.equals("6") || appState.equals("7")) && s.byId("users", to) == null) return Reply.fail(500, "请选择转办人");
        if (!appState.matches("[34567]")) return Reply.fail(500, "未知的审批类型: " + appState);

        task.addProperty("state", "1");
        task.addProperty("appState", appState);
        task.addProperty("appOpinion", req.param("appOpinion"));
        task.addProperty("appTime", Ops.now());
        if (!req.param("encodedImageString").isEmpty()) task.addProperty("signature", req.param("encodedImageString"));
        if (!req.files.isEmpty()) {
            JsonArray files = new JsonArray();
            for (Upload u : req.files) files.add(Ops.saveUpload(s, u));
            task.add("files", files);
        }
        int index = Integer.parseInt(Store.str(task, "nodeIndex").isEmpty() ? "0" : Store.str(task, "nodeIndex"));
        Reply reply = Reply.ok(r.has("des") ? Ops.eval(s, r.opt("des", ""), req, task) : "审批成功", Ops.shape(s, r, task));
        switch (appState) {
            case "3":
                if (index + 1 < flow.getAsJsonArray("flowNodes").size()) {
                    Reply pick = toNode(s, flow, index + 1);
                    if (pick != null) return pick;
                } else {
                    setState(s, flow, "3");
                    passed(s, req, flow);
                }
                break;
            case "4":
            case "5":
                setState(s, flow, appState);
                break;
            default: // 6 transfer, 7 add an approver: the other user gets this node
                addTask(s, flow, index, to);
                break;
        }
        return reply;
    }

    private static final String[][] STATE_TEXT = {{"3", "同意"}, {"4", "退回"}, {"5", "拒绝"}, {"6", "转办"}, {"7", "加签"}};

    /** The approval record of a flow: {applyState, elapsedTime, nodeRecordlist}. */
    static Reply nodes(Store s, Route r, Req req) {
        JsonObject flow = s.byId("applies", req.param("workFlowId"));
        if (flow == null) return Reply.fail(500, "流程不存在: " + req.param("workFlowId"));
        String flowId = Store.str(flow, "id");
        JsonArray list = new JsonArray();
        String last = "";
        for (JsonObject t : s.rows("approvals")) {
            if (!flowId.equals(Store.str(t, "insWorkFlowID"))) continue;
            String state = Store.str(t, "state");
            String text = state.equals("0") ? "待审批" : state.equals("2") ? "已撤销" : "";
            for (String[] st : STATE_TEXT) if (state.equals("1") && st[0].equals(Store.str(t, "appState"))) text = st[1];
            JsonObject approver = s.byId("users", Store.str(t, "noticeUserID"));
            JsonObject n = new JsonObject();
            n.addProperty("id", Store.str(t, "id"));
            n.addProperty("userID", Store.str(t, "noticeUserID"));
            n.addProperty("appUserName", Store.str(t, "noticeUserName"));
            n.addProperty("picturePath", Store.str(Ops.employee(s, approver), "picturePath"));
            n.addProperty("appState", Store.str(t, "appState"));
            n.addProperty("appStateText", text);
            n.addProperty("applyState", Store.str(flow, "applyState"));
            n.addProperty("appOpinion", Store.str(t, "appOpinion"));
            n.addProperty("time", Store.str(t, "appTime"));
            n.addProperty("supervisestate", Store.str(t, "supervisestate"));
            n.addProperty("encodedImageString", Store.str(t, "signature"));
            JsonArray files = new JsonArray();
            if (t.has("files") && t.get("files").isJsonArray()) {
                for (JsonElement f : t.getAsJsonArray("files")) files.add(f.deepCopy());
            }
            n.addProperty("attachId", files.size() > 0 ? Store.str(t, "id") : "");
            n.add("fileMsgList", files);
            list.add(n);
            if (Store.str(t, "appTime").compareTo(last) > 0) last = Store.str(t, "appTime");
        }
        boolean open = Store.str(flow, "applyState").equals("2");
        JsonObject data = new JsonObject();
        data.addProperty("applyState", Store.str(flow, "applyState"));
        data.addProperty("elapsedTime", elapsed(Store.str(flow, "applyTime"), open || last.isEmpty() ? Ops.now() : last));
        data.add("nodeRecordlist", list);
        data.addProperty("total", list.size());
        return Reply.ok("", data);
    }

    /** "耗时X天X小时X分钟" between two "yyyy-MM-dd HH:mm:ss" times. */
    private static String elapsed(String from, String to) {
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT);
            long minutes = Math.max(0, (f.parse(to).getTime() - f.parse(from).getTime()) / 60000);
            return "耗时" + (minutes / 1440 > 0 ? minutes / 1440 + "天" : "") + (minutes % 1440 / 60 > 0 ? minutes % 1440 / 60 + "小时" : "")
                    + minutes % 60 + "分钟";
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    /** The logged-in applicant's flow named by insworkflowID, or a failure. */
    private static JsonObject myFlow(Store s, Req req) {
        JsonObject flow = s.byId("applies", req.param("insworkflowID"));
        if (flow == null || !Store.str(flow, "applyUserID").equals(Store.str(req.user, "id"))) return null;
        return flow;
    }

    static Reply revoke(Store s, Route r, Req req) {
        JsonObject flow = myFlow(s, req);
        if (flow == null) return Reply.fail(500, "流程不存在或不是您的申请");
        if (!Store.str(flow, "applyState").equals("2")) return Reply.fail(500, "流程已结束，不能撤销");
        for (JsonObject t : s.rows("approvals")) {
            if (Store.str(flow, "id").equals(Store.str(t, "insWorkFlowID")) && Store.str(t, "state").equals("0")) t.addProperty("state", "2");
        }
        setState(s, flow, "6");
        return Reply.ok(r.has("des") ? Ops.eval(s, r.opt("des", ""), req, flow) : "撤销成功", null);
    }

    static Reply supervise(Store s, Route r, Req req) {
        JsonObject flow = myFlow(s, req);
        if (flow == null) return Reply.fail(500, "流程不存在或不是您的申请");
        if (!Store.str(flow, "applyState").equals("2")) return Reply.fail(500, "流程已结束，不能督办");
        flow.addProperty("supervisestate", "1");
        for (JsonObject t : s.rows("approvals")) {
            if (!Store.str(flow, "id").equals(Store.str(t, "insWorkFlowID")) || !Store.str(t, "state").equals("0")) continue;
            t.addProperty("supervisestate", "1");
            JsonObject remind = task(s, flow, Store.str(t, "noticeUserID"));
            remind.addProperty("agendaID", Store.str(remind, "id"));
            remind.addProperty("insNodeID", Store.str(t, "id"));
            remind.addProperty("supervisestate", "1");
            s.rows("reminders").add(remind);
        }
        return Reply.ok(r.has("des") ? Ops.eval(s, r.opt("des", ""), req, flow) : "督办成功", null);
    }

    static Reply unflow(Store s, Route r, Req req) {
        String formId = req.param("applyFormID");
        String me = Store.str(req.user, "id");
        int n = 0;
        for (JsonObject flow : new java.util.ArrayList<>(s.rows("applies"))) {
            if (!formId.equals(Store.str(flow, "applyFormID")) || !me.equals(Store.str(flow, "applyUserID"))) continue;
            JsonObject form = s.byId(Store.str(flow, "formCollection"), formId);
            if (form != null) s.rows(Store.str(flow, "formCollection")).remove(form);
            for (String c : new String[]{"approvals", "copies", "reminders"}) {
                s.rows(c).removeIf(t -> Store.str(flow, "id").equals(Store.str(t, "insWorkFlowID")));
            }
            s.rows("applies").remove(flow);
            n++;
        }
        if (n == 0) return Reply.fail(500, "没有可删除的申请");
        return Reply.ok(r.has("des") ? Ops.eval(s, r.opt("des", ""), req, null) : "删除成功", null);
    }

    static Reply consult(Store s, Route r, Req req) {
        String key = req.param("FKID");
        String me = Store.str(req.user, "id");
        int n = 0;
        java.util.List<String> kinds = new java.util.ArrayList<>(java.util.Arrays.asList("reminders", "approvals", "copies"));
        if (r.has("also")) kinds.addAll(java.util.Arrays.asList(r.opt("also", "").split("\\|")));
        for (String c : kinds) {
            for (JsonObject t : s.rows(c)) {
                if (!me.equals(Store.str(t, "noticeUserID"))) continue;
                if (key.equals(Store.str(t, "id")) || key.equals(Store.str(t, "applyFormID")) || key.equals(Store.str(t, "FKID"))) {
                    t.addProperty("isConsult", "1");
                    t.addProperty("viewState", "1");
                    n++;
                }
            }
        }
        return Reply.ok(r.has("des") ? Ops.eval(s, r.opt("des", ""), req, null) : "", new com.google.gson.JsonPrimitive(n));
    }

    static Reply addAppUser(Store s, Route r, Req req) {
        JsonElement items = req.params.get(r.opt("list", "workFlowIdList"));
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
                JsonObject item = e.getAsJsonObject();
                String userId = Store.str(item, "appUserId").isEmpty() ? Store.str(item, "appUserID") : Store.str(item, "appUserId");
                if (s.byId("users", userId) == null && !userId.isEmpty()) { // the people picker names the approver by the employee id
                    for (JsonObject u : s.rows("users")) if (userId.equals(Store.str(u, "emplID"))) userId = Store.str(u, "id");
                }
                if (s.byId("users", userId) == null) continue;
                JsonObject flow = s.byId("applies", Store.str(item, "workFlowId"));
                if (flow == null) {
                    for (JsonObject f : s.rows("applies")) {
                        if (Store.str(f, "applyFormID").equals(Store.str(item, "applyFormId"))) flow = f;
                    }
                }
                if (flow == null) continue;
                JsonArray nodes = flow.getAsJsonArray("flowNodes");
                int index = 0;
                for (int i = 0; i < nodes.size(); i++) {
                    if (Store.str(nodes.get(i).getAsJsonObject(), "nodeID").equals(Store.str(item, "nodeID"))) index = i;
                }
                addTask(s, flow, index, userId);
                n++;
            }
        }
        if (n == 0) return Reply.fail(500, "请至少选择一个审批人");
        return Reply.ok(r.has("des") ? Ops.eval(s, r.opt("des", ""), req, null) : "提交成功", null);
    }
}
