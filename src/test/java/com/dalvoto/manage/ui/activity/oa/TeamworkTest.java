package com.dalvoto.manage.ui.activity.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.ui.activity.PagerMainActivity;
import com.dalvoto.manage.ui.activity.PartSTest;
import com.dalvoto.manage.ui.activity.hr.plan.WorkPlanFeedBackActivity;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Jobs 3, 8, 15, 19, 20, 23: update check, clock records, votes, task statistics, work plans, colleague circle. */
public class TeamworkTest extends PartSTest {

    private PagerMainActivity main(String user) {
        signIn(user);
        return start(PagerMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), PagerMainActivity.class));
    }

    /** Job 15: 李四's vote reaches 张三, who votes; the statistics count his vote. */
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

    /** Job 19: the task statistics count my tasks by state. */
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

    /** Job 20: a plan is written, fed back on, and the feedback is kept. */
    @Test
    public void planWrittenAndFedBack() {
        signIn("zhangsan");
        Activity form = open("hr.plan.WorkAddActivity");
        ((EditText) form.findViewById(R.id.work_add_title_et)).setText("七月计划");
        ((EditText) form.findViewById(R.id.work_add_des_et)).setText("档案数字化");
        ((TextView) form.findViewById(R.id.work_add_starttime_tv)).setText("2024-07-01 09:00");
        ((TextView) form.findViewById(R.id.work_add_endtime_tv)).setText("2024-07-31 18:00");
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
    }

    /** Job 23: a post published from the colleague circle is in its list. */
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

    /** Job 23: a post of the circle is liked from its row. */
    @Test
    public void postLikedFromTheCircle() {
        Map<String, String> post = new LinkedHashMap<>();
        post.put("messageContent", "周末团建");
        post.put("publishType", "0");
        JsonObject saved = post("lisi", "/DalvoToHRServer/CircleOfFriendsAction/saveCCChat.do", post).getAsJsonObject("data");
        PagerMainActivity main = main("zhangsan");
        click(main.findViewById(R.id.main_viewpager_IM_ll));
        RecyclerView circle = main.findViewById(R.id.performance_list_recycler);
        tapIn(circle, row(circle, 0).findViewById(R.id.like_ll));
        assertEquals("1", string(StubServer.find("dynamics", "id", string(saved, "id")), "isPraise"));
        assertNotNull(StubServer.find("dynamicLikes", "messageID", string(saved, "id")));
    }

    /** Job 3: the main screen asks the server for the newest version; the installed one is it, so no update is offered. */
    @Test
    public void newestVersionInstalledOffersNoUpdate() {
        main("zhangsan");
        assertTrue(StubServer.requests().contains("/DalvoToHRServer/login/getVerson.do"));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
