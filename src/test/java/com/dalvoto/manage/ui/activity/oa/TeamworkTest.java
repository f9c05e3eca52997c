package com.dalvoto.manage.ui.activity.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvoto.manage.model.bean.mine.DynamicCommentBean;
import com.dalvoto.manage.model.bean.mine.DynamicListBean;
import com.dalvoto.manage.ui.activity.PagerMainActivity;
import com.dalvoto.manage.ui.activity.ShellTest;
import com.dalvoto.manage.ui.activity.hr.plan.WorkPlanFeedBackActivity;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;

import stubserver.StubServer;

/** Update check, clock records, votes, task statistics, work plans, colleague circle. */
public class TeamworkTest extends ShellTest {

    private PagerMainActivity main(String user) {
        signIn(user);
        return start(PagerMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), PagerMainActivity.class));
    }

    /** 李四's vote reaches 张三, who votes; the statistics count his vote. */
    @Test
    public void voteIsCastAndCounted() {
        Map<String, String> vote = new LinkedHashMap<>();
        vote.put("voteTitle", "团建去哪");
        vote.put("voteText", "选一个");
        vote.put("voteType", "0");
        vote.put("validityPeriod", "2099-01-01");
        vote.put("shareUserId", "11");
        vote.put("optionList", "[{\"optionText\":\"爬山\"},{\"optionText\":\"露营\"}]");
        JsonObject saved = post("lisi", "/DalvoToHRServer/office/saveVote.do", vote).getAsJsonObject("data");

        signIn("zhangsan");
        Activity mine = open("message.MsgMyVoteList");
        assertTrue(listShows(mine, "团建去哪"));
        assertFalse(listShows(mine, "已投"));
        tapRow(list(mine.getWindow().getDecorView()), 0);
        Activity ballot = next(mine);
        ViewGroup options = ballot.findViewById(R.id.selectLinearLayout);
        RadioButton first = find(options, "爬山");
        first.setChecked(true);
        click(ballot.findViewById(R.id.button));
        assertNotNull(StubServer.find("voteAnswers", "voteID", string(saved, "id")));
        assertTrue(listShows(open("message.MsgMyVoteList"), "已投"));

        Activity stats = open("oa.VoteStatisticalActivity");
        // The title picker puts the vote's id in the hint and its title in the text.
        TextView title = stats.findViewById(R.id.vote_title_tv);
        title.setHint(string(saved, "id"));
        title.setText("团建去哪");
        idle();
        RecyclerView counts = stats.findViewById(R.id.empl_count_list_recycler);
        assertTrue(rows(counts).toString(), rows(counts).get(0).contains("爬山") && rows(counts).get(0).toString().contains("1票"));
    }

    private static RadioButton find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RadioButton && ((RadioButton) group.getChildAt(i)).getText().toString().equals(text)) {
                return (RadioButton) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                RadioButton r = find((ViewGroup) group.getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The task statistics count my tasks by state. */
    @Test
    public void taskStatisticsCountMyTasks() {
        Map<String, String> task = new LinkedHashMap<>();
        task.put("mtTitle", "整理档案");
        task.put("mtStartTime", "2024-07-01");
        task.put("mtEndTime", "2024-07-10");
        task.put("mtHeaderID", "12");
        task.put("mtLevel", "0");
        task.put("mtContent", "七月底前完成");
        task.put("mtPublishState", "1");
        post("zhangsan", "/DalvoToHRServer/task/saveTaskMaster.do", task);
        signIn("zhangsan");
        Activity stats = open("oa.TaskStatisticalActivity");
        assertTrue(rows(list(stats.getWindow().getDecorView())).toString().contains("未开始"));
    }

    /** A plan shared with 李四 is written and fed back on; from the message centre's plans, 李四 evaluates it. */
    @Test
    public void planWrittenAndFedBack() {
        signIn("zhangsan");
        Activity form = open("hr.plan.WorkAddActivity");
        ((EditText) form.findViewById(R.id.work_add_title_et)).setText("七月计划");
        ((EditText) form.findViewById(R.id.work_add_des_et)).setText("档案数字化");
        ((TextView) form.findViewById(R.id.work_add_starttime_tv)).setText("2024-07-01 09:00");
        ((TextView) form.findViewById(R.id.work_add_endtime_tv)).setText("2024-07-31 18:00");
        pickUser(form, form.findViewById(R.id.work_add_shareid_tv), "李四");
        click(form.findViewById(R.id.work_add_submit_btn));
        JsonObject plan = StubServer.find("workPlans", "title", "七月计划");
        assertNotNull(plan);

        Activity feedback = open(WorkPlanFeedBackActivity.class, "workId", string(plan, "id"));
        click(feedback.findViewById(R.id.work_plan_feedback_btn));
        Activity sub = next(feedback);
        ((EditText) sub.findViewById(R.id.completion_et)).setText("50");
        ((EditText) sub.findViewById(R.id.feedback_content_et)).setText("已完成一半");
        click(sub.findViewById(R.id.feedback_submit_btn));
        assertEquals("1", string(StubServer.find("workPlans", "id", string(plan, "id")), "feedBackState"));

        PagerMainActivity main = main("lisi");
        RecyclerView messages = main.findViewById(R.id.list_message_recycler);
        List<List<String>> rows = rows(messages);
        tapRow(messages, rows.indexOf(rows.stream().filter(row -> row.contains("工作计划")).findFirst().orElseThrow()));
        Activity plans = next(main);
        ListView list = plans.findViewById(R.id.plan_lv);
        assertTrue(list.getAdapter().getItem(0).toString().contains("七月计划"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = next(plans);
        evaluate(detail, "进度合理");
        assertEquals("进度合理", string(StubServer.find("workEvaluates", "workId", string(plan, "id")), "evaluateContent"));
    }

    /** 张三's plan for today, written on the form: its type picked (when given) and shared with the people picked on the picker. */
    private void writePlan(String title, String type, String... sharers) {
        writePlanAs("zhangsan", title, type, sharers);
    }

    /** The user's plan for today, written on the form as writePlan writes 张三's. */
    private void writePlanAs(String user, String title, String type, String... sharers) {
        signIn(user);
        Activity form = open("hr.plan.WorkAddActivity");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        ((EditText) form.findViewById(R.id.work_add_title_et)).setText(title);
        ((EditText) form.findViewById(R.id.work_add_des_et)).setText("客户回访");
        ((TextView) form.findViewById(R.id.work_add_starttime_tv)).setText(today + " 00:00");
        ((TextView) form.findViewById(R.id.work_add_endtime_tv)).setText(today + " 23:59");
        if (type != null) {
            choose(form.findViewById(R.id.work_add_plantype_tv), type);
        }
        if (sharers.length > 0) {
            pickUser(form, form.findViewById(R.id.work_add_shareid_tv), sharers);
        }
        click(form.findViewById(R.id.work_add_submit_btn));
    }

    /** The plans of the user's message centre (its 工作计划 row, tapped). */
    private ListView messagePlans(String user) {
        PagerMainActivity main = main(user);
        RecyclerView messages = main.findViewById(R.id.list_message_recycler);
        List<List<String>> rows = rows(messages);
        tapRow(messages, rows.indexOf(rows.stream().filter(row -> row.contains("工作计划")).findFirst().orElseThrow()));
        Activity plans = next(main);
        return plans.findViewById(R.id.plan_lv);
    }

    private static String items(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(list.getAdapter().getItem(i)).append('\n');
        }
        return out.toString();
    }

    /** A plan shared with 李四 and 王五, picked on the picker, names them as 分享人 in the detail 李四 opens from his messages. */
    @Test
    public void planDetailNamesThoseItIsSharedWith() {
        writePlan("八月计划", null, "李四", "王五");
        ListView plans = messagePlans("lisi");
        plans.performItemClick(plans.getChildAt(0), 0, 0);
        Activity detail = next((Activity) plans.getContext());
        String shared = ((TextView) detail.findViewById(R.id.plan_share_people_tv)).getText().toString();
        assertTrue(shared, shared.contains("李四,王五"));
    }

    /** A month plan, fed back from my 工作计划 list, shows its type and feedback state as words in its detail. */
    @Test
    public void planDetailShowsTypeAndStateAsWords() {
        writePlan("九月计划", "月");
        Activity mine = open("hr.base.BaseWorkPlanListActivity");
        tapRow(mine, R.id.work_plan_list_recycler, 0);
        Activity feedback = next(mine);
        click(feedback.findViewById(R.id.work_plan_feedback_btn));
        Activity sub = next(feedback);
        ((EditText) sub.findViewById(R.id.completion_et)).setText("100");
        ((EditText) sub.findViewById(R.id.feedback_content_et)).setText("已回访");
        click(sub.findViewById(R.id.feedback_submit_btn));
        mine = open("hr.base.BaseWorkPlanListActivity");
        tapRow(mine, R.id.work_plan_list_recycler, 0);
        Activity detail = next(mine);
        assertEquals("月计划", ((TextView) detail.findViewById(R.id.work_plan_type_tv)).getText().toString());
        assertEquals("已反馈", ((TextView) detail.findViewById(R.id.work_plan_state_tv)).getText().toString());
    }

    /** The message centre lists a plan shared with 李四 to him, not to 王五, who sees his own. */
    @Test
    public void messagePlansAreThoseIMaySee() {
        writePlan("十月计划", null, "李四");
        assertTrue(items(messagePlans("lisi")).contains("十月计划"));
        String wangwu = items(messagePlans("wangwu"));
        assertTrue(wangwu, !wangwu.contains("十月计划") && wangwu.contains("三月招聘工作计划"));
    }

    /** The message centre's 工作计划 row counts and names the plans its list shows: 李四's the one shared with him, 王五's his own. */
    @Test
    public void messagePlanRowNamesThePlansIMaySee() {
        writePlan("十一月计划", null, "李四");
        assertTrue(planRow("lisi").containsAll(List.of("十一月计划", "1")));
        List<String> wangwu = planRow("wangwu");
        assertTrue(wangwu.toString(), wangwu.containsAll(List.of("三月招聘工作计划", "1")) && !wangwu.contains("十一月计划"));
    }

    /** 赵六, who has no employee id, finds in the message centre's 工作计划 row and list his own plan only, not 张三's. */
    @Test
    public void readerWithoutEmployeeIdSeesHisOwnPlansOnly() {
        writePlan("十二月计划", null);
        writePlanAs("zhaoliu", "赵六的周计划", null);
        List<String> row = planRow("zhaoliu");
        assertTrue(row.toString(), row.containsAll(List.of("赵六的周计划", "1")));
        String plans = items(messagePlans("zhaoliu"));
        assertTrue(plans, plans.contains("赵六的周计划") && !plans.contains("十二月计划") && !plans.contains("三月招聘工作计划"));
    }

    /** On 工作分享, a name nobody has, searched after 李四 was found, leaves no row to tap. */
    @Test
    public void sharerSearchWithoutMatchLeavesNoRow() {
        signIn("zhangsan");
        Activity sharers = open("hr.WorkShareListActivity");
        RecyclerView list = sharers.findViewById(R.id.work_share_list_recycler);
        ((EditText) sharers.findViewById(R.id.share_name_et)).setText("李四");
        click(sharers.findViewById(R.id.share_search_tv));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        ((EditText) sharers.findViewById(R.id.share_name_et)).setText("无此人");
        click(sharers.findViewById(R.id.share_search_tv));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /** The texts of the 工作计划 row of the user's message centre. */
    private List<String> planRow(String user) {
        List<List<String>> rows = rows((RecyclerView) main(user).findViewById(R.id.list_message_recycler));
        return rows.stream().filter(row -> row.contains("工作计划")).findFirst().orElseThrow();
    }

    /** A post published from the colleague circle is in its list. */
    @Test
    public void postPublishedToTheCircle() {
        PagerMainActivity main = main("zhangsan");
        click(main.findViewById(R.id.main_viewpager_IM_ll));
        RecyclerView circle = main.findViewById(R.id.performance_list_recycler);
        click(((ViewGroup) circle.getParent().getParent()).findViewById(R.id.right_bar_ll));
        Activity post = next(main);
        ((EditText) post.findViewById(R.id.content_et)).setText("大家好");
        click(post.findViewById(R.id.right_bar_ll));
        assertNotNull(StubServer.find("dynamics", "messageContent", "大家好"));
        assertTrue(rows(circle).toString().contains("大家好"));
    }

    /** 李四's post 周末团建 in the colleague circle. */
    private JsonObject lisiPosts() {
        Map<String, String> post = new LinkedHashMap<>();
        post.put("messageContent", "周末团建");
        post.put("publishType", "0");
        return post("lisi", "/DalvoToHRServer/CircleOfFriendsAction/saveCCChat.do", post).getAsJsonObject("data");
    }

    /** The colleague circle's list of posts, on the main screen of the user. */
    private RecyclerView circle(String user) {
        PagerMainActivity main = main(user);
        click(main.findViewById(R.id.main_viewpager_IM_ll));
        return main.findViewById(R.id.performance_list_recycler);
    }

    /** A post of the circle is liked from its row; the like is 张三's, not 王五's, and 张三 can take it back; only its writer is offered 删除. */
    @Test
    public void postLikedFromTheCircle() {
        lisiPosts();
        RecyclerView circle = circle("zhangsan");
        tapIn(circle, row(circle, 0).findViewById(R.id.like_ll));
        assertEquals("1", praised(circle("zhangsan")));
        assertEquals("0", praised(circle("wangwu")));
        assertFalse(texts(row(circle("wangwu"), 0)).contains("删除")); // only 李四 may delete his post
        assertTrue(texts(row(circle("lisi"), 0)).contains("删除"));
        circle = circle("zhangsan");
        tapIn(circle, row(circle, 0).findViewById(R.id.like_ll));
        assertEquals("0", praised(circle("zhangsan")));
    }

    /** Whether the first post of the circle shows as liked (islike) for the one who reads it. */
    private static String praised(RecyclerView circle) {
        return ((DynamicListBean.DataBean) ((BaseQuickAdapter<?, ?>) circle.getAdapter()).getData().get(0)).getIsPraise();
    }

    /**
     * The phone's keyboard, closed as the screen opens: as it opens or closes, the window's visible part shrinks or
     * grows by its height, which the screen's layout listeners see.
     */
    private void keyboardOf(Activity screen) {
        View root = screen.getWindow().getDecorView();
        int height = root.getHeight();
        shadowOf(screen.getSystemService(InputMethodManager.class)).setSoftInputVisibilityHandler(shown -> {
            shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(shown ? height - 600 : height);
            root.getViewTreeObserver().dispatchOnGlobalLayout();
        });
        screen.getSystemService(InputMethodManager.class).hideSoftInputFromWindow(root.getWindowToken(), 0);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        idle();
    }

    /** 张三 comments on a post from its detail (评论, then 发送) and 李四 replies; the post, opened again, shows both and counts the comment. */
    @Test
    public void commentAndReplyShowUnderThePost() {
        lisiPosts();
        RecyclerView circle = circle("zhangsan");
        tapIn(circle, row(circle, 0).findViewById(R.id.comment_ll));
        Activity post = next((Activity) circle.getContext());
        keyboardOf(post);
        assertFalse(post.findViewById(R.id.comment_send).isShown());
        click(post.findViewById(R.id.comment_ll));
        ((EditText) post.findViewById(R.id.comment_et)).setText("我报名");
        click(post.findViewById(R.id.comment_send));

        circle = circle("lisi");
        tapIn(circle, row(circle, 0).findViewById(R.id.comment_ll));
        post = next((Activity) circle.getContext());
        keyboardOf(post);
        RecyclerView comments = post.findViewById(R.id.performance_list_recycler);
        assertFalse(texts(row(comments, 0)).contains("删除")); // 张三's comment: only he may delete it
        click(row(comments, 0).findViewById(R.id.reply_ll));
        ((EditText) post.findViewById(R.id.comment_et)).setText("欢迎");
        click(post.findViewById(R.id.comment_send));
        assertTrue(texts(row(comments, 0)).contains("删除")); // his own reply

        circle = circle("wangwu");
        tapIn(circle, row(circle, 0).findViewById(R.id.comment_ll));
        post = next((Activity) circle.getContext());
        String thread = texts(row(post.findViewById(R.id.performance_list_recycler), 0)).toString();
        assertTrue(thread, shows(post, "评论 1") && thread.contains("我报名") && thread.contains("欢迎") && !thread.contains("删除"));
    }

    /** The comments under the circle's first post, as the user opens it. */
    private RecyclerView comments(String user) {
        RecyclerView circle = circle(user);
        tapIn(circle, row(circle, 0).findViewById(R.id.comment_ll));
        Activity post = next((Activity) circle.getContext());
        return post.findViewById(R.id.performance_list_recycler);
    }

    /** 王五 likes 张三's comment and 李四's reply to it; opened again, both count one like, which is 王五's and not 张三's, and not the post's. */
    @Test
    public void commentAndReplyLikesAreCountedForEachReader() {
        commentAndReply("lisi", "欢迎");
        RecyclerView comments = comments("wangwu");
        click(row(comments, 0).findViewById(R.id.great_ll));
        RecyclerView replies = row(comments, 0).findViewById(R.id.grandson_list_recyclerView);
        click(replies.getChildAt(0).findViewById(R.id.great_ll));

        comments = comments("wangwu");
        DynamicCommentBean.DataBean liked = firstComment(comments);
        assertEquals("1 1 1 1", liked.getIsPraise() + " " + liked.getPraiseNum() + " "
                + liked.getCommentReplys().get(0).getIsPraise() + " " + liked.getCommentReplys().get(0).getPraiseNum());
        assertFalse(((Activity) comments.getContext()).findViewById(R.id.likes_layout).isShown()); // no one liked the post itself
        DynamicCommentBean.DataBean other = firstComment(comments("zhangsan"));
        assertEquals("0 1 0 1", other.getIsPraise() + " " + other.getPraiseNum() + " "
                + other.getCommentReplys().get(0).getIsPraise() + " " + other.getCommentReplys().get(0).getPraiseNum());
    }

    /** 张三 comments 我报名 on 李四's post, and the replier answers his comment with the text. */
    private void commentAndReply(String replier, String text) {
        Map<String, String> comment = new LinkedHashMap<>();
        comment.put("messageID", string(lisiPosts(), "messageID"));
        comment.put("commentInfo", "我报名");
        Map<String, String> reply = new LinkedHashMap<>(comment);
        reply.put("commentID", string(post("zhangsan", "/DalvoToHRServer/CircleOfFriendsAction/saveComments.do", comment).getAsJsonObject("data"), "id"));
        reply.put("replyInfo", text);
        reply.put("breplyEmplID", "11");
        post(replier, "/DalvoToHRServer/CircleOfFriendsAction/saveReplyComment.do", reply);
    }

    private static DynamicCommentBean.DataBean firstComment(RecyclerView comments) {
        return (DynamicCommentBean.DataBean) ((BaseQuickAdapter<?, ?>) comments.getAdapter()).getData().get(0);
    }

    /** 李四 replies to 张三's comment, which 王五 replied to before; the thread then offers 删除 on 李四's reply only, and reopened names whom each reply answers. */
    @Test
    public void replyOffersDeleteOnTheReadersOwnOnly() {
        commentAndReply("wangwu", "我也去");
        RecyclerView comments = comments("lisi");
        Activity post = (Activity) comments.getContext();
        keyboardOf(post);
        click(row(comments, 0).findViewById(R.id.reply_ll));
        ((EditText) post.findViewById(R.id.comment_et)).setText("欢迎");
        click(post.findViewById(R.id.comment_send));
        List<List<String>> thread = rows((RecyclerView) row(comments, 0).findViewById(R.id.grandson_list_recyclerView));
        assertTrue(thread.toString(), thread.size() == 2 && !thread.get(0).contains("删除") && thread.get(1).contains("删除"));
        RecyclerView reopened = comments("lisi");
        assertTrue("reopened, each reply names whom it answers", rows((RecyclerView) row(reopened, 0).findViewById(R.id.grandson_list_recyclerView)).toString().contains("王五回复张三"));
    }

    /** A post reposted from the circle is a post of mine that shows the original's text. */
    @Test
    public void repostShowsTheOriginal() {
        lisiPosts();
        RecyclerView circle = circle("zhangsan");
        tapIn(circle, row(circle, 0).findViewById(R.id.forward_ll));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(rows(circle).toString(), rows(circle).stream().anyMatch(row -> row.contains("张三") && row.contains("周末团建")));
    }

    /** A post 张三 collects is in his 我的收藏, not in 王五's. */
    @Test
    public void collectsAreEachUsersOwn() {
        lisiPosts();
        RecyclerView circle = circle("zhangsan");
        tapIn(circle, row(circle, 0).findViewById(R.id.collect_ll));
        assertTrue(listShows(favorites("zhangsan"), "周末团建"));
        assertFalse(listShows(favorites("wangwu"), "周末团建"));
    }

    private Activity favorites(String user) {
        signIn(user);
        Activity mine = open("mine.MyDynamicActivity");
        click(mine.findViewById(R.id.my_favorites_ll));
        return next(mine);
    }

    /** The main screen asks the server for the newest version; the installed one is it, so no update is offered. */
    @Test
    public void newestVersionInstalledOffersNoUpdate() {
        main("zhangsan");
        assertTrue(StubServer.requests().contains("/DalvoToHRServer/login/getVerson.do"));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /** A version check that can't reach the server leaves the user signed in on the main screen. */
    @Test
    public void unreachableVersionCheckKeepsTheMainScreen() {
        signIn("zhangsan");
        com.dalvoto.manage.util.SPUtils.saveIpString("ip", "http://127.0.0.1:9");
        PagerMainActivity main = start(PagerMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), PagerMainActivity.class));
        assertFalse(main.isFinishing());
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            assertFalse(String.valueOf(next), next.getComponent() != null && next.getComponent().getClassName().endsWith(".LoginActivity"));
        }
    }
}
