/*
 * Reads recruitment demands and recruit activities as wangwu. A demand's detail must show its
 * headcount and requirements. An activity's requirement list is opened directly by ID. Its
 * candidate list is reached through the activity detail's candidate button and must show the
 * seeded values.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import com.dalvoto.manage.ui.activity.hr.RecruitingTest;
import com.dalvoto.managezr.R;

import org.junit.Test;

/** A recruitment demand and its posts; the recruit activities I take part in, and their candidates. */
public class RecruitmentDemandTest extends RecruitingTest {

    @Test
    public void demandShowsThePostsItAsksFor() {
        signIn("wangwu");
        Activity demands = open("hr.Recruitment.getRecruitmentdemandMain");
        assertTrue(rowTexts(demands, 0).contains("人力资源部"));

        tapRow(demands, 0);
        Activity demand = next(demands);
        assertTrue(texts(demand).contains("招聘人数: 2"));
        assertTrue(texts(demand).contains("熟悉招聘流程"));
    }

    @Test
    public void recruitActivityListsItsRequirementsAndCandidates() {
        signIn("wangwu");
        Activity activities = open("hr.Recruitment.getMyParticipationActivityList");
        assertTrue(rowTexts(activities, 0).contains("申请费用: 3000"));

        // The requirement screen is started with the ID extra set to 8501 instead of being reached
        // by a tap.
        Activity requirements = start(getMyParticipationActivityDetial.class,
                new android.content.Intent(activities, getMyParticipationActivityDetial.class).putExtra("ID", "8501"));
        assertTrue(rowTexts(requirements, 0).contains("招聘岗位: 人事专员"));

        tapRow(activities, 0);
        Activity activity = next(activities);
        click(activity.findViewById(R.id.button_candia));
        List<String> candidate = rowTexts(next(activity), 0);
        // containsAll checks that these three values appear among the candidate row's texts, in
        // any order.
        assertTrue(candidate.toString(), candidate.containsAll(Arrays.asList("女", "1", "5500")));
    }
}
