/*
 * Collects the client's server endpoints as public static String fields. Nearly all of them are
 * relative paths, formed while the class initialises by appending a controller and an action, such
 * as "work/getWorkPlanList.do", to BASE_URL; a few are absolute addresses or a standalone download
 * path. The fields are neither final nor recomputed, so every derived value keeps whatever
 * BASE_URL held at initialisation, and any code can overwrite a single field without touching the
 * others. Static helpers read some of these fields at call time and append a query string of token
 * and ids without encoding. The one instance method, getUserInfoDict, reads four stored
 * identifiers through SPUtils and returns them as JSON text.
 */
package com.dalvoto.manage.manager;

import com.dalvoto.manage.util.SPUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Every endpoint field and
 * helper is static, and only getUserInfoDict needs an instance.
 */
public class HttpManager {

    /**
     * Private static slot for a shared instance. It is private, so only code in this class can
     * read or assign it, and release() clears it while holding the class lock.
     */
    private static HttpManager httpManager;

    /**
     * Relative path with no scheme or host, so callers must put the server origin in front of
     * every value built from it. It must start and end with a slash, because each endpoint below
     * is appended with no separator: LOGIN_URL becomes "/DalvoToHRServer/login/login.do". The
     * other fields copy this value once, when the class is initialised, so assigning BASE_URL
     * later leaves all of them on the old prefix. It must also stay declared above them, since
     * reading it by simple name before its declaration does not compile.
     */
    public static String BASE_URL = "/DalvoToHRServer/";
     /**
      * Carries its own scheme, host and port, so unlike the BASE_URL fields it needs no origin in
      * front. It ends with a slash, so a relative image path joins it without adding a separator.
      */
     public static String IMAGES_URL = "http://192.168.1.187:806/";//图片下载地址
    /**
     * Absolute address that is not built from BASE_URL, so reassigning BASE_URL leaves it
     * unchanged. It has no trailing slash and no query part, so any parameters must follow a "?".
     */
    public static String AIR_URL = "http://apicloud.mob.com/v1/weather/query";
    /**
     * Absolute like AIR_URL and written the same way, with no query part. Its value depends on no
     * other field.
     */
    public static String WECHAT_URL = "http://apicloud.mob.com/wx/article/search";

    //更新地址
    public static String apk_URL = "/Dowlond/HOfficeGroup.apk";

    //登录模块
    public static String LOGIN_URL = BASE_URL + "login/login.do";
    /**
     * Resolves to "/DalvoToHRServer/login/getVerson.do". The login controller segment is shared by
     * LOGIN_URL, the fields down to getOperationManual, and UPDATEPWD_URL, which sits under the
     * work heading. Renaming that controller means editing all eight.
     */
    public static String getVerson = BASE_URL + "login/getVerson.do";
    /**
     * Resolves to "/DalvoToHRServer/login/forget.do". Its name ends in _URL while getVerson and
     * the judge fields do not, so the suffix says nothing about how a value is built.
     */
    public static String forget_URL = BASE_URL + "login/forget.do";
    /**
     * Resolves to "/DalvoToHRServer/login/sendCode.do". None of the login fields carries query
     * parameters, so anything the action needs has to be added to the request separately.
     */
    public static String sendCode_URL = BASE_URL + "login/sendCode.do";
    /**
     * Resolves to "/DalvoToHRServer/login/judgeIsRegisterCompany.do". Its action name extends
     * judgeIsRegister's, but the two are separate actions held in separate fields.
     */
    public static String judgeIsRegisterCompany = BASE_URL + "login/judgeIsRegisterCompany.do";
    /**
     * Resolves to "/DalvoToHRServer/login/judgeIsRegister.do". Each concatenation is independent,
     * so editing judgeIsRegisterCompany above does not change this field.
     */
    public static String judgeIsRegister = BASE_URL + "login/judgeIsRegister.do";
    /**
     * Resolves to "/DalvoToHRServer/login/getOperationManual.do". It is the last of the login
     * fields grouped under the heading above LOGIN_URL.
     */
    public static String getOperationManual = BASE_URL + "login/getOperationManual.do";
    //框架模块
    public static String GETMENULIST_URL = BASE_URL + "framework/getMeunListByToken.do";
    /**
     * Resolves to "/DalvoToHRServer/framework/getUserMenuList.do". The missing spaces around + do
     * not change the result.
     */
    public static String GETUSERMENULIST_URL = BASE_URL+"framework/getUserMenuList.do";
    /**
     * Resolves to "/DalvoToHRServer/framework/getUserOtherMenuList.do". It pairs with
     * GETUSERMENULIST_URL and differs only by the Other part of the action.
     */
    public static String GETUSEROTHERMENULIST_URL = BASE_URL+"framework/getUserOtherMenuList.do";
    /**
     * Resolves to "/DalvoToHRServer/framework/get360CheckApproveDetial.do". Other 360 detail
     * actions in this class, such as get360CheckApproveQuestionDetial, sit under hr_Employee
     * instead, so the controller has to be read from each field.
     */
    public static String get360CheckApproveDetial = BASE_URL + "framework/get360CheckApproveDetial.do";
    /**
     * Resolves to "/DalvoToHRServer/framework/saveCustomMenus.do". The field is not final, so an
     * assignment anywhere in the program changes the path every later reader gets.
     */
    public static String SAVECUSTOMMENUS = BASE_URL+"framework/saveCustomMenus.do";
    /**
     * Resolves to "/DalvoToHRServer/framework/getSearchMeunList.do". It shares the framework
     * controller with the menu fields above it.
     */
    public static String getSearchMeunList = BASE_URL + "framework/getSearchMeunList.do";
    /**
     * Resolves to "/DalvoToHRServer/framework/getSearchUserList.do". This framework action is
     * separate from the work/getUserList.do action behind USERLIST_URL.
     */
    public static String getSearchUserList = BASE_URL + "framework/getSearchUserList.do";
    //工作模块
    public static String UPDATEPWD_URL = BASE_URL + "login/updatePwd.do";
    /**
     * Resolves to "/DalvoToHRServer/work/getWorkPlanList.do" and opens the run of work-controller
     * fields. UPDATEPWD_URL just above it uses login/, even though it sits under this heading.
     */
    public static String PLANLIST_URL = BASE_URL + "work/getWorkPlanList.do";
    /**
     * Resolves to "/DalvoToHRServer/work/getWorkPlanCountList.do". PLANCOUNTLISTBYPERSON_URL below
     * extends the same action name with ByPerson.
     */
    public static String PLANCOUNTLIST_URL = BASE_URL + "work/getWorkPlanCountList.do";
    /**
     * Resolves to "/DalvoToHRServer/work/getWorkPlanCountListByPerson.do". It is an action in its
     * own right, not a parameterised form of the plain count list.
     */
    public static String PLANCOUNTLISTBYPERSON_URL = BASE_URL + "work/getWorkPlanCountListByPerson.do";
    /**
     * Resolves to "/DalvoToHRServer/work/getWorkPlanDetail.do". The string holds no id, so the
     * plan to fetch has to be sent separately.
     */
    public static String PLANDETAIL_URL = BASE_URL + "work/getWorkPlanDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/work/getExecuteList.do". Its action name has no WorkPlan part,
     * although it sits among the plan fields.
     */
    public static String PLANEXECUTE_URL = BASE_URL + "work/getExecuteList.do";
    /**
     * Resolves to "/DalvoToHRServer/work/saveWorkEvaluate.do". EVALUATELIST_URL on the next line
     * uses the same controller with a different action.
     */
    public static String ADDEVALUATE_URL = BASE_URL + "work/saveWorkEvaluate.do";
    /**
     * Resolves to "/DalvoToHRServer/work/getEvaluateList.do". It differs from ADDEVALUATE_URL in
     * both verb and noun, so neither value can be derived from the other.
     */
    public static String EVALUATELIST_URL = BASE_URL + "work/getEvaluateList.do";
    /**
     * Resolves to "/DalvoToHRServer/work/saveLike.do", the same string as SUMMARYLIKECOUNT_URL.
     * Both fields reach one action, and reassigning only one of them makes them diverge.
     */
    public static String ADDLIKECOUNT_URL = BASE_URL + "work/saveLike.do";
    /**
     * Resolves to "/DalvoToHRServer/work/saveWorkPlan.do". The add field maps to an action whose
     * name starts with save.
     */
    public static String ADDPLAN_URL = BASE_URL + "work/saveWorkPlan.do";
    /**
     * Resolves to "/DalvoToHRServer/work/saveWorkFeedBack.do". FEEDBACKNOIMAGE_URL below is a
     * distinct action whose name only adds NoImg.
     */
    public static String FEEDBACK_URL = BASE_URL + "work/saveWorkFeedBack.do";
    /**
     * Resolves to "/DalvoToHRServer/work/saveWorkFeedBackNoImg.do". It is not built from
     * FEEDBACK_URL, so changing that field leaves this one as it was.
     */
    public static String FEEDBACKNOIMAGE_URL = BASE_URL + "work/saveWorkFeedBackNoImg.do";
    /**
     * Resolves to "/DalvoToHRServer/work/getUserList.do". UserList_URL further down is a different
     * field, because Java names are case-sensitive, and it points to "workFlow/getAppUserList.do".
     */
    public static String USERLIST_URL = BASE_URL + "work/getUserList.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getSearchApproveUserList.do". This field and the next
     * three use workFlow/, not work/, although they sit among the work fields.
     */
    public static String getSearchApproveUserList = BASE_URL + "workFlow/getSearchApproveUserList.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getApproveUserList.do". It differs from
     * getSearchApproveUserList only by the Search part of the action.
     */
    public static String getApproveUserList = BASE_URL + "workFlow/getApproveUserList.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getApproveCustomReportDetial.do". It shares the
     * workFlow controller with the approval fields later in the class.
     */
    public static String getApproveCustomReportDetial = BASE_URL + "workFlow/getApproveCustomReportDetial.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getAppUserList.do". Only the letter case of its name
     * separates it from USERLIST_URL.
     */
    public static String UserList_URL = BASE_URL + "workFlow/getAppUserList.do";
    /**
     * Resolves to "/DalvoToHRServer/work/getMyWorkSummaryList.do". The summary fields from here to
     * WORKSUMCOUNTLIST_DEPT_URL all use work/.
     */
    public static String WORKSUMLIST_URL = BASE_URL + "work/getMyWorkSummaryList.do";
    /**
     * Resolves to "/DalvoToHRServer/work/saveWorkSummary.do". It follows the same save naming as
     * ADDPLAN_URL.
     */
    public static String ADDSUMMARY_URL = BASE_URL + "work/saveWorkSummary.do";
    /**
     * Resolves to "/DalvoToHRServer/work/getWorkSummaryDetail.do". Like PLANDETAIL_URL, it holds
     * no id in the string.
     */
    public static String LOOKSUMMARTDETAIL_URL = BASE_URL + "work/getWorkSummaryDetail.do";
    /**
     * Same string as ADDLIKECOUNT_URL, "/DalvoToHRServer/work/saveLike.do". The two names can be
     * used interchangeably only as long as neither is reassigned.
     */
    public static String SUMMARYLIKECOUNT_URL = BASE_URL + "work/saveLike.do";
    /**
     * Resolves to "/DalvoToHRServer/work/getWorkSummaryList.do". Although its name contains COUNT,
     * its action has no Count part, unlike the two fields after it.
     */
    public static String WORKSUMCOUNTLIST_URL = BASE_URL + "work/getWorkSummaryList.do";
    /**
     * Resolves to "/DalvoToHRServer/work/getWorkSummaryCountList.do". The ALL in the field name
     * has no counterpart in the path.
     */
    public static String WORKSUMCOUNTLIST_ALL_URL = BASE_URL + "work/getWorkSummaryCountList.do";
    /**
     * Resolves to "/DalvoToHRServer/work/getWorkSummaryCountListByPerson.do". The field name says
     * DEPT while the action says ByPerson; the path, not the name, decides which action is
     * reached.
     */
    public static String WORKSUMCOUNTLIST_DEPT_URL = BASE_URL + "work/getWorkSummaryCountListByPerson.do";
    /**
     * Resolves to "/DalvoToHRServer/work/getAttachList.do". removeAttachmentByID on the next line
     * is the other attachment action in this group.
     */
    public static String LOOKATTACH_URL = BASE_URL + "work/getAttachList.do";
    /**
     * Resolves to "/DalvoToHRServer/work/removeAttachmentByID.do". The string fixes only the path,
     * so the attachment id has to travel separately.
     */
    public static String removeAttachmentByID = BASE_URL + "work/removeAttachmentByID.do";

    //我的人事
    public static String GETEMPLEELIST_URL = BASE_URL + "humanManage/getEmplList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getHRPositionEmplLeaveEntryReportList.do". The
     * hr_Employee segment contains an underscore, and the path is sent exactly as written.
     */
    public static String getHRPositionEmplLeaveEntryReportList = BASE_URL + "hr_Employee/getHRPositionEmplLeaveEntryReportList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getEmployeeQuitManageReportList.do". It shares
     * hr_Employee with the line above, while GETEMPLEELIST_URL uses humanManage.
     */
    public static String getEmployeeQuitManageReportList = BASE_URL + "hr_Employee/getEmployeeQuitManageReportList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getHRPositionEmplLeaveEntryReportDetail.do". It is
     * the detail action matching the report list two lines up.
     */
    public static String getHRPositionEmplLeaveEntryReportDetail = BASE_URL + "hr_Employee/getHRPositionEmplLeaveEntryReportDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getHumanStatisticsAboutCourseAboutFileList.do".
     * getHumanStatisticsAboutCourseList, which has a shorter name, lives under workFlow_New
     * instead.
     */
    public static String getHumanStatisticsAboutCourseAboutFileList = BASE_URL + "hr_Employee/getHumanStatisticsAboutCourseAboutFileList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getOutsourcerTurnoverList.do". It is the last
     * hr_Employee field before the ReportManagement group.
     */
    public static String getOutsourcerTurnoverList = BASE_URL + "hr_Employee/getOutsourcerTurnoverList.do";
    /**
     * Resolves to "/DalvoToHRServer/ReportManagement/getGroupEmplArchivesSearchList.do". The
     * ReportManagement segment starts with a capital letter, and the path keeps that case.
     */
    public static String getGroupEmplArchivesSearchList = BASE_URL + "ReportManagement/getGroupEmplArchivesSearchList.do";
    /**
     * Resolves to
     * "/DalvoToHRServer/ReportManagement/getGroupCompanyAuthorizedStatisticDeptList.do". The next
     * two fields change only the Dept ending, to Empl or to nothing.
     */
    public static String getGroupCompanyAuthorizedStatisticDeptList = BASE_URL + "ReportManagement/getGroupCompanyAuthorizedStatisticDeptList.do";
    /**
     * Resolves to
     * "/DalvoToHRServer/ReportManagement/getGroupCompanyAuthorizedStatisticEmplList.do". It is
     * independent of the Dept variant above it.
     */
    public static String getGroupCompanyAuthorizedStatisticEmplList = BASE_URL + "ReportManagement/getGroupCompanyAuthorizedStatisticEmplList.do";
    /**
     * Resolves to "/DalvoToHRServer/ReportManagement/getGroupCompanyAuthorizedStatisticList.do".
     * Its action is the shared base name of the two variants above.
     */
    public static String getGroupCompanyAuthorizedStatisticList = BASE_URL + "ReportManagement/getGroupCompanyAuthorizedStatisticList.do";
    /**
     * Resolves to "/DalvoToHRServer/ReportManagement/getGroupEmplList.do". The humanManage list
     * behind GETEMPLEELIST_URL is a different action on a different controller.
     */
    public static String getGroupEmplList = BASE_URL + "ReportManagement/getGroupEmplList.do";
    /**
     * Resolves to "/DalvoToHRServer/ReportManagement/getGroupQuitStatisticDetial.do". It is the
     * last ReportManagement field in this block.
     */
    public static String getGroupQuitStatisticDetial = BASE_URL + "ReportManagement/getGroupQuitStatisticDetial.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getCompanyEmplStatisticsList.do". Here the block
     * switches back to hr_Employee.
     */
    public static String getCompanyEmplStatisticsList = BASE_URL + "hr_Employee/getCompanyEmplStatisticsList.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/getWagesApproveList.do". The trailing remark sits
     * after the semicolon and is not part of the value.
     */
    public static String getWagesApproveList = BASE_URL + "humanManage/getWagesApproveList.do";//绩效工资审批
    /**
     * Resolves to "/DalvoToHRServer/humanManage/getWagesApproveDetial.do". It is the detail action
     * paired with the list above.
     */
    public static String getWagesApproveDetial = BASE_URL + "humanManage/getWagesApproveDetial.do";//绩效工资审批详情

    /**
     * Resolves to "/DalvoToHRServer/humanManage/getEmplDetailById.do". UPDATEEMPL_URL and
     * UPDATEEMPLIMG_URL below write through the same controller.
     */
    public static String GETEMPL_URL = BASE_URL + "humanManage/getEmplDetailById.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getIsEmplAddressbook.do". This field and the next
     * five use hr_Employee, not humanManage.
     */
    public static String getIsEmplAddressbook = BASE_URL + "hr_Employee/getIsEmplAddressbook.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/get360CheckGroupList.do". The 360 actions in this
     * class are spread across the framework, hr_Employee, kpiPerformance and questionnaire
     * controllers.
     */
    public static String get360CheckGroupList = BASE_URL + "hr_Employee/get360CheckGroupList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getItemChecktypeList.do". The lower-case t in
     * Checktype is part of the path and is sent as written.
     */
    public static String getItemChecktypeList = BASE_URL + "hr_Employee/getItemChecktypeList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getAddressBookList.do". getIsEmplAddressbook,
     * three lines up, uses a different letter case inside its action name and is a separate
     * action.
     */
    public static String getAddressBookList = BASE_URL + "hr_Employee/getAddressBookList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getProbationEmployeeDetailByID.do". The field name
     * leaves out the get prefix and the ByID suffix that the path keeps.
     */
    public static String ProbationEmployeeDetail = BASE_URL + "hr_Employee/getProbationEmployeeDetailByID.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/saveEmplLeaveReason.do". It is the only save
     * action in this short hr_Employee group.
     */
    public static String saveEmplLeaveReason = BASE_URL + "hr_Employee/saveEmplLeaveReason.do";

    /**
     * Resolves to "/DalvoToHRServer/humanManage/updateEmplInfor.do". UPDATEEMPLIMG_URL is a
     * separate action whose name only adds Img.
     */
    public static String UPDATEEMPL_URL = BASE_URL + "humanManage/updateEmplInfor.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/updateEmplInforImg.do". It is concatenated on its
     * own, not derived from UPDATEEMPL_URL.
     */
    public static String UPDATEEMPLIMG_URL = BASE_URL + "humanManage/updateEmplInforImg.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/getEducateList.do". The education group follows a
     * list, detail, add, update order, and the same order repeats below for work, project, skill,
     * social, reward, transfer and job title.
     */
    public static String EMPLEDULIST_URL = BASE_URL + "humanManage/getEducateList.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/editTargetCheck.do". It interrupts the education
     * group's order but uses the same controller.
     */
    public static String editTargetCheck = BASE_URL + "humanManage/editTargetCheck.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/myEducateDetail.do". This detail action starts
     * with my rather than get.
     */
    public static String EMPLEDUDETAIL_URL = BASE_URL + "humanManage/myEducateDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/saveMyEducate.do". The ADD field maps to an action
     * that starts with save.
     */
    public static String EMPLEDUDEADD_URL = BASE_URL + "humanManage/saveMyEducate.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/updateMyEducate.do". It keeps the My part that the
     * add action also has.
     */
    public static String EMPLEDUUPDATE_URL = BASE_URL + "humanManage/updateMyEducate.do";

    /**
     * Resolves to "/DalvoToHRServer/humanManage/getWorkExpList.do" and is the list action of the
     * work experience group.
     */
    public static String EMPLWORKLIST_URL = BASE_URL + "humanManage/getWorkExpList.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/getWorkExpDetail.do". Unlike the education detail,
     * it uses a get prefix.
     */
    public static String EMPLWORKDETAIL_URL = BASE_URL + "humanManage/getWorkExpDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/saveMyWorkExp.do". The update action below has no
     * My part, so the add and update names are not symmetric.
     */
    public static String EMPLWORKADD_URL = BASE_URL + "humanManage/saveMyWorkExp.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/updateWorkExp.do". It closes the work experience
     * group.
     */
    public static String EMPLWORKUPDATE_URL = BASE_URL + "humanManage/updateWorkExp.do";

    /**
     * Resolves to "/DalvoToHRServer/humanManage/getProjectList.do". The project fields mix get,
     * my, saveMy and update prefixes.
     */
    public static String EMPLPROJECTLIST_URL = BASE_URL + "humanManage/getProjectList.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/myProjectDetail.do". Like the education detail, it
     * uses the my prefix.
     */
    public static String EMPLPROJECTETAIL_URL = BASE_URL + "humanManage/myProjectDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/saveMyProject.do". This is the add action of the
     * project group.
     */
    public static String EMPLPROJECTADD_URL = BASE_URL + "humanManage/saveMyProject.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/updateProject.do". It has no My part, unlike the
     * add action above it.
     */
    public static String EMPLPROJECTUPDATE_URL = BASE_URL + "humanManage/updateProject.do";

    /**
     * Resolves to "/DalvoToHRServer/humanManage/getSkillList.do". The skill group uses get for
     * list and detail, saveMy for add and update for edit.
     */
    public static String EMPLSKILLLIST_URL = BASE_URL + "humanManage/getSkillList.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/getSkillDetail.do". The mixed case of its field
     * name has no effect on the path.
     */
    public static String EMPLSkillDETAIL_URL = BASE_URL + "humanManage/getSkillDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/saveMySkill.do". This is the add action of the
     * skill group.
     */
    public static String EMPLSKILLADD_URL = BASE_URL + "humanManage/saveMySkill.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/updateSkill.do". It closes the skill group.
     */
    public static String EMPLSKILLUPDATE_URL = BASE_URL + "humanManage/updateSkill.do";

    /**
     * Resolves to "/DalvoToHRServer/humanManage/getSocietyList.do". The field names in this group
     * say SOCIAL while the actions say Society.
     */
    public static String EMPLSOCIALLIST_URL = BASE_URL + "humanManage/getSocietyList.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/getSocietyDetail.do". This is the detail action of
     * the society group.
     */
    public static String EMPLSOCIALDETAIL_URL = BASE_URL + "humanManage/getSocietyDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/saveMySociety.do". It follows the saveMy pattern
     * of the other add actions.
     */
    public static String EMPLSOCIALADD_URL = BASE_URL + "humanManage/saveMySociety.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/updateSociety.do". It closes the society group.
     */
    public static String EMPLSOCIALUPDATE_URL = BASE_URL + "humanManage/updateSociety.do";

    /**
     * Resolves to "/DalvoToHRServer/humanManage/getRewardList.do". The reward group keeps the same
     * list, detail, add, update order.
     */
    public static String EMPLREWARDLIST_URL = BASE_URL + "humanManage/getRewardList.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/getRewardDetail.do". This is the detail action of
     * the reward group.
     */
    public static String EMPLREWARDDETAIL_URL = BASE_URL + "humanManage/getRewardDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/saveMyReward.do". This is the add action of the
     * reward group.
     */
    public static String EMPLREWARDADD_URL = BASE_URL + "humanManage/saveMyReward.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/updateReward.do". It closes the reward group.
     */
    public static String EMPLREWARDUPDATE_URL = BASE_URL + "humanManage/updateReward.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getPromotionPositionRecordList.do". From here the
     * controller switches to hr_Employee, and the order becomes list, detail, update, save.
     */
    public static String getPromotionPositionRecordList = BASE_URL + "hr_Employee/getPromotionPositionRecordList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getPromotionPositionRecordDetailByID.do". This is
     * the detail action for the promotion record list above.
     */
    public static String getPromotionPositionRecordDetailByID = BASE_URL + "hr_Employee/getPromotionPositionRecordDetailByID.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/updatePromotionPositionRecord.do". In this group
     * the update field comes before the save field.
     */
    public static String updatePromotionPositionRecord = BASE_URL + "hr_Employee/updatePromotionPositionRecord.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/savePromotionPositionRecord.do". It closes the
     * promotion record group.
     */
    public static String savePromotionPositionRecord = BASE_URL + "hr_Employee/savePromotionPositionRecord.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getQualificationCertificateInfoList.do". It opens
     * a list, detail, save, update group for qualification certificates.
     */
    public static String getQualificationCertificateInfoList = BASE_URL + "hr_Employee/getQualificationCertificateInfoList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getQualificationCertificateInfoDetial.do". This is
     * the detail action of that group.
     */
    public static String getQualificationCertificateInfoDetial = BASE_URL + "hr_Employee/getQualificationCertificateInfoDetial.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/saveQualificationCertificateInfo.do". This is the
     * save action of that group.
     */
    public static String saveQualificationCertificateInfo = BASE_URL + "hr_Employee/saveQualificationCertificateInfo.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/updateQualificationCertificateInfo.do". It closes
     * the qualification certificate group.
     */
    public static String updateQualificationCertificateInfo = BASE_URL + "hr_Employee/updateQualificationCertificateInfo.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getHonorCertificateList.do".
     * getHumanStatisticsList, on the next line, splits this honor group in two.
     */
    public static String getHonorCertificateList = BASE_URL + "hr_Employee/getHonorCertificateList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getHumanStatisticsList.do". It sits between the
     * honor list and the honor detail, but it is a separate action.
     */
    public static String getHumanStatisticsList = BASE_URL + "hr_Employee/getHumanStatisticsList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getHonorCertificateDetial.do". This is the detail
     * action for the honor list two lines up.
     */
    public static String getHonorCertificateDetial = BASE_URL + "hr_Employee/getHonorCertificateDetial.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/saveHonorCertificate.do". This is the save action
     * of the honor group.
     */
    public static String saveHonorCertificate = BASE_URL + "hr_Employee/saveHonorCertificate.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/updateHonorCertificate.do". It closes the honor
     * group.
     */
    public static String updateHonorCertificate = BASE_URL + "hr_Employee/updateHonorCertificate.do";

    /**
     * Resolves to "/DalvoToHRServer/humanManage/getTransferList.do". The transfer group goes back
     * to humanManage and has five fields, not four.
     */
    public static String EMPLTRANSFERLIST_URL = BASE_URL + "humanManage/getTransferList.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/getTransferDetail.do". This is the detail action
     * of the transfer group.
     */
    public static String EMPLTRANSFERDETAIL_URL = BASE_URL + "humanManage/getTransferDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/saveTransfer.do". EMPLTRANSFER1_URL below is a
     * separate action.
     */
    public static String EMPLTRANSFERADD_URL = BASE_URL + "humanManage/saveTransfer.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/updateTransfer.do". This is the update action of
     * the transfer group.
     */
    public static String EMPLTRANSFERUPDATE_URL = BASE_URL + "humanManage/updateTransfer.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/saveTransfer1.do". It differs from
     * EMPLTRANSFERADD_URL only by the 1 before .do, and the two are separate actions.
     */
    public static String EMPLTRANSFER1_URL = BASE_URL + "humanManage/saveTransfer1.do";

    /**
     * Resolves to "/DalvoToHRServer/humanManage/getJobTileList.do". It opens the job title group;
     * the hr_Employee getJobTitleList field further down is a different action.
     */
    public static String EMPLJOBTITLELIST_URL = BASE_URL + "humanManage/getJobTileList.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/getJobTitleDetail.do". This is the detail action
     * of the job title group.
     */
    public static String EMPLJOBTITLEDETAIL_URL = BASE_URL + "humanManage/getJobTitleDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/saveJobTitle.do". This is the add action of the
     * job title group.
     */
    public static String EMPLJOBTITLEADD_URL = BASE_URL + "humanManage/saveJobTitle.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/updateJobTitle.do". It closes the job title group.
     */
    public static String EMPLJOBTITLEUPDATE_URL = BASE_URL + "humanManage/updateJobTitle.do";

    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/get_RS_AccidentInsuranceList.do". The actions here
     * carry underscores inside their names, and each underscore is part of the path.
     */
    public static String get_RS_AccidentInsuranceList = BASE_URL + "hr_Employee/get_RS_AccidentInsuranceList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/get_ReviewList.do". save_Review two lines down
     * writes through the same controller.
     */
    public static String get_ReviewList = BASE_URL + "hr_Employee/get_ReviewList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/save_RS_AccidentInsurance.do". Its update
     * counterpart, update_RS_AccidentInsurance, comes two lines later.
     */
    public static String save_RS_AccidentInsurance = BASE_URL + "hr_Employee/save_RS_AccidentInsurance.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/save_Review.do". It pairs with get_ReviewList.
     */
    public static String save_Review = BASE_URL + "hr_Employee/save_Review.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/update_RS_AccidentInsurance.do". It pairs with
     * save_RS_AccidentInsurance.
     */
    public static String update_RS_AccidentInsurance = BASE_URL + "hr_Employee/update_RS_AccidentInsurance.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/updateLaborTurnoverReEmploy.do". Unlike its
     * neighbours, its action has no underscore.
     */
    public static String updateLaborTurnoverReEmploy = BASE_URL + "hr_Employee/updateLaborTurnoverReEmploy.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/update_DeductionBorrowState.do". It shares
     * hr_Employee with the accident insurance fields.
     */
    public static String update_DeductionBorrowState = BASE_URL + "hr_Employee/update_DeductionBorrowState.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/get_RS_AccidentInsuranceDetail.do". This is the
     * detail action for the accident insurance list.
     */
    public static String get_RS_AccidentInsuranceDetail = BASE_URL + "hr_Employee/get_RS_AccidentInsuranceDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/get_LC_CostDeductionDetailList.do". Other get_LC_
     * actions sit under the OfficialDocument, questionnaire and OfficeSuppliesAction controllers.
     */
    public static String get_LC_CostDeductionDetailList = BASE_URL + "hr_Employee/get_LC_CostDeductionDetailList.do";

    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/get_RS_OccupationalDiseaseList.do". It opens a
     * list, save, update, detail group laid out like the accident insurance group.
     */
    public static String get_RS_OccupationalDiseaseList = BASE_URL + "hr_Employee/get_RS_OccupationalDiseaseList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/save_RS_OccupationalDisease.do". This is the save
     * action of that group.
     */
    public static String save_RS_OccupationalDisease = BASE_URL + "hr_Employee/save_RS_OccupationalDisease.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/update_RS_OccupationalDisease.do". This is the
     * update action of that group.
     */
    public static String update_RS_OccupationalDisease = BASE_URL + "hr_Employee/update_RS_OccupationalDisease.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/get_RS_OccupationalDiseaseDetail.do". This is the
     * detail action of that group.
     */
    public static String get_RS_OccupationalDiseaseDetail = BASE_URL + "hr_Employee/get_RS_OccupationalDiseaseDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/get360CheckApproveQuestionDetial.do".
     * get360CheckApproveDetial uses the framework controller, so the two similar names reach
     * different controllers.
     */
    public static String get360CheckApproveQuestionDetial = BASE_URL + "hr_Employee/get360CheckApproveQuestionDetial.do";

    /**
     * Resolves to "/DalvoToHRServer/humanManage/getWagesAdjustDetailById.do". It stands alone
     * between two hr_Employee groups.
     */
    public static String getWagesAdjustDetailById = BASE_URL + "humanManage/getWagesAdjustDetailById.do";

    //头部人数统计
    public static String EMPLCOUNTLIST_URL = BASE_URL + "humanManage/getEmplCountByToken.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getCoreTalentList.do". The next two fields share
     * its getCoreTalent prefix with different endings.
     */
    public static String getCoreTalentList = BASE_URL + "hr_Employee/getCoreTalentList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getCoreTalentAnalyse.do". It is a separate action
     * next to the core talent list.
     */
    public static String getCoreTalentAnalyse = BASE_URL + "hr_Employee/getCoreTalentAnalyse.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getCoreTalentDetails.do". Its action ends in
     * Details, plural, and is sent that way.
     */
    public static String getCoreTalentDetails = BASE_URL + "hr_Employee/getCoreTalentDetails.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/sevenDaysPassingRateStatement.do". The action has
     * no get prefix.
     */
    public static String sevenDaysPassingRateStatement = BASE_URL + "hr_Employee/sevenDaysPassingRateStatement.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getEmployeeTryPostRecordList.do". It shares
     * hr_Employee with the rate statements around it.
     */
    public static String getEmployeeTryPostRecordList = BASE_URL + "hr_Employee/getEmployeeTryPostRecordList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/employeeDimissionRateStatement.do".
     * getEmployeeDimissionRateDetailList further down is the related list action.
     */
    public static String employeeDimissionRateStatement = BASE_URL + "hr_Employee/employeeDimissionRateStatement.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/dimissionForecastStatistics.do". Like the
     * statement actions, it has no get prefix.
     */
    public static String dimissionForecastStatistics = BASE_URL + "hr_Employee/dimissionForecastStatistics.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getDepartAnnualEmplLeaveReportList.do". It sits in
     * the hr_Employee leave report group.
     */
    public static String getDepartAnnualEmplLeaveReportList = BASE_URL + "hr_Employee/getDepartAnnualEmplLeaveReportList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getHRLeaveReasonReportList.do".
     * getHRLeaveReasonReportDetail two lines down is its detail action.
     */
    public static String getHRLeaveReasonReportList = BASE_URL + "hr_Employee/getHRLeaveReasonReportList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/get360SelfScoreSummaryList.do".
     * get_360SelfScoreSummaryDetial sits under questionnaire, so list and detail use different
     * controllers.
     */
    public static String get360SelfScoreSummaryList = BASE_URL + "hr_Employee/get360SelfScoreSummaryList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getHRLeaveReasonReportDetail.do". It pairs with
     * getHRLeaveReasonReportList.
     */
    public static String getHRLeaveReasonReportDetail = BASE_URL + "hr_Employee/getHRLeaveReasonReportDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getHRLeaveTypeReportDetail.do". Its list,
     * getHRLeaveTypeReportList, comes on the next line.
     */
    public static String getHRLeaveTypeReportDetail = BASE_URL + "hr_Employee/getHRLeaveTypeReportDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getHRLeaveTypeReportList.do". It pairs with the
     * detail above it.
     */
    public static String getHRLeaveTypeReportList = BASE_URL + "hr_Employee/getHRLeaveTypeReportList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getEmployeeDimissionRateDetailList.do". It is
     * related by name to employeeDimissionRateStatement.
     */
    public static String getEmployeeDimissionRateDetailList = BASE_URL + "hr_Employee/getEmployeeDimissionRateDetailList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getEmployeeCompanyTransferApproveDetial.do". It is
     * the last hr_Employee field before the count fields.
     */
    public static String getEmployeeCompanyTransferApproveDetial = BASE_URL + "hr_Employee/getEmployeeCompanyTransferApproveDetial.do";
    /**
     * Resolves to "/DalvoToHRServer/ReportManagement/getEmplCountByToken.do". EMPLCOUNTLIST_URL
     * above names the same action on humanManage, so the two fields reach different controllers.
     */
    public static String getEmplCountByToken = BASE_URL + "ReportManagement/getEmplCountByToken.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/getEmplListByType.do". getEmplListByType, two
     * lines down, names the same action on ReportManagement.
     */
    public static String EMPLCOUNTDETAIL_URL = BASE_URL + "humanManage/getEmplListByType.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/getPositionSalaryStrategyApproveDetail.do". It
     * sits between the two getEmplListByType variants but is unrelated to them.
     */
    public static String getPositionSalaryStrategyApproveDetail = BASE_URL + "humanManage/getPositionSalaryStrategyApproveDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/ReportManagement/getEmplListByType.do". It is the
     * ReportManagement twin of EMPLCOUNTDETAIL_URL.
     */
    public static String getEmplListByType = BASE_URL + "ReportManagement/getEmplListByType.do";

    //我的薪资
    public static String GETMYWAGESLIST_URL = BASE_URL + "humanManage/getWagesList.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/getMy_WorkFlowList.do". getNew_My_WorkFlowList
     * under signManage is a different action.
     */
    public static String getMy_WorkFlowList = BASE_URL + "humanManage/getMy_WorkFlowList.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/getWagesDetailById.do". This is the detail action
     * for GETMYWAGESLIST_URL.
     */
    public static String GETMYWAGESDETAIL_URL = BASE_URL + "humanManage/getWagesDetailById.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/getMyTrainTimerShaft.do". getTrainTimerShaft under
     * Train is a separate action.
     */
    public static String getMyTrainTimerShaft = BASE_URL + "humanManage/getMyTrainTimerShaft.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/getPaySlipEnquiry.do". It shares humanManage with
     * the wage fields.
     */
    public static String getPaySlipEnquiry = BASE_URL + "humanManage/getPaySlipEnquiry.do";
    /**
     * Resolves to "/DalvoToHRServer/humanManage/getWagesApprove.do". It is distinct from
     * getWagesApproveList and getWagesApproveDetial, which use longer action names.
     */
    public static String getWagesApprove = BASE_URL + "humanManage/getWagesApprove.do";

    //员工福利
    public static String getEmplWelfareList = BASE_URL + "hr_Employee/getEmplWelfareList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/add_EmplWelfare.do". The welfare group uses add_,
     * update_, get_, delete_ and approve_ prefixes joined by underscores.
     */
    public static String add_EmplWelfare = BASE_URL + "hr_Employee/add_EmplWelfare.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/update_EmplWelfare.do". It pairs with
     * add_EmplWelfare.
     */
    public static String update_EmplWelfare = BASE_URL + "hr_Employee/update_EmplWelfare.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/getEmplWelfareTypeList.do". Unlike its neighbours,
     * it has no underscore after get.
     */
    public static String getEmplWelfareTypeList = BASE_URL + "hr_Employee/getEmplWelfareTypeList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/get_EmplWelfareDetail.do". This is the detail
     * action of the welfare group.
     */
    public static String get_EmplWelfareDetail = BASE_URL + "hr_Employee/get_EmplWelfareDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/delete_EmplWelfare.do". It is the only delete
     * action in the welfare group.
     */
    public static String delete_EmplWelfare = BASE_URL + "hr_Employee/delete_EmplWelfare.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/approve_EmplWelfare.do". The workFlow approve
     * field is a different action on a different controller.
     */
    public static String approve_EmplWelfare = BASE_URL + "hr_Employee/approve_EmplWelfare.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/get_EmplWelfare_chartViewStatisticsList.do".
     * get_OfficeDoc_chartViewStatisticsList uses the same naming pattern under OfficialDocument.
     */
    public static String get_EmplWelfare_chartViewStatisticsList = BASE_URL + "hr_Employee/get_EmplWelfare_chartViewStatisticsList.do";
    /**
     * Resolves to "/DalvoToHRServer/hr_Employee/get_EmplWelfare_StatisticsDetailList.do". It
     * closes the welfare group.
     */
    public static String get_EmplWelfare_StatisticsDetailList = BASE_URL + "hr_Employee/get_EmplWelfare_StatisticsDetailList.do";

    //人才盘点
    public static String getTalentInventorySetList = BASE_URL + "TalentTakeInventory/getTalentInventorySetList.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/talentInventorySetAdd.do". Every field
     * from getTalentInventorySetList to getTalentInventoryStatisticDetailList uses the
     * TalentTakeInventory controller.
     */
    public static String talentInventorySetAdd = BASE_URL + "TalentTakeInventory/talentInventorySetAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/target_wait_list.do". It is the only
     * all-lower-case, underscored action in this group.
     */
    public static String target_wait_list = BASE_URL + "TalentTakeInventory/target_wait_list.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/talentInventorySetUpdate.do". It pairs
     * with talentInventorySetAdd.
     */
    public static String talentInventorySetUpdate = BASE_URL + "TalentTakeInventory/talentInventorySetUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/getTalentInventorySetDetail.do". This is
     * the detail action for the inventory set list.
     */
    public static String getTalentInventorySetDetail = BASE_URL + "TalentTakeInventory/getTalentInventorySetDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/talentInventorySetDelete.do". With add,
     * update and detail it completes the set group.
     */
    public static String talentInventorySetDelete = BASE_URL + "TalentTakeInventory/talentInventorySetDelete.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/getTalentInventoryRemanderList.do".
     * cancelRemander on the next line acts on the same kind of record.
     */
    public static String getTalentInventoryRemanderList = BASE_URL + "TalentTakeInventory/getTalentInventoryRemanderList.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/cancelRemander.do". It has no get prefix.
     */
    public static String cancelRemander = BASE_URL + "TalentTakeInventory/cancelRemander.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/getTalentScratchableLatex.do". Its detail
     * action follows on the next line.
     */
    public static String getTalentScratchableLatex = BASE_URL + "TalentTakeInventory/getTalentScratchableLatex.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/getTalentScratchableLatexDetail.do". It
     * pairs with the field above.
     */
    public static String getTalentScratchableLatexDetail = BASE_URL + "TalentTakeInventory/getTalentScratchableLatexDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/talentBatchStaffCareAdd.do".
     * AddTalentEmployeeCare three lines down is a separate action with a capitalised name.
     */
    public static String talentBatchStaffCareAdd = BASE_URL + "TalentTakeInventory/talentBatchStaffCareAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/to_SendTargetCheckScore.do". The
     * underscore after to is part of the path.
     */
    public static String to_SendTargetCheckScore = BASE_URL + "TalentTakeInventory/to_SendTargetCheckScore.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/getTalentCareTypeList.do". It sits in the
     * care group.
     */
    public static String getTalentCareTypeList = BASE_URL + "TalentTakeInventory/getTalentCareTypeList.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/AddTalentEmployeeCare.do". Both the field
     * and the action start with a capital letter.
     */
    public static String AddTalentEmployeeCare = BASE_URL + "TalentTakeInventory/AddTalentEmployeeCare.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/getPotentialRecordList.do".
     * deletePotentialRecord and deletePotential below are two separate delete actions.
     */
    public static String getPotentialRecordList = BASE_URL + "TalentTakeInventory/getPotentialRecordList.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/deletePotentialRecord.do". It differs from
     * deletePotential by the Record suffix.
     */
    public static String deletePotentialRecord = BASE_URL + "TalentTakeInventory/deletePotentialRecord.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/deletePotential.do". It is separate from
     * deletePotentialRecord.
     */
    public static String deletePotential = BASE_URL + "TalentTakeInventory/deletePotential.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/getTalentExcellentPersonsList.do". It
     * opens the excellent persons group of list, delete, record and record delete.
     */
    public static String getTalentExcellentPersonsList = BASE_URL + "TalentTakeInventory/getTalentExcellentPersonsList.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/talentExcellentPersonsDelete.do". It pairs
     * with the list above.
     */
    public static String talentExcellentPersonsDelete = BASE_URL + "TalentTakeInventory/talentExcellentPersonsDelete.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/getExcellentPersonsRecord.do". Its delete
     * counterpart comes on the next line.
     */
    public static String getExcellentPersonsRecord = BASE_URL + "TalentTakeInventory/getExcellentPersonsRecord.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/deleteExcellentPersonsRecord.do". It
     * closes the excellent persons group.
     */
    public static String deleteExcellentPersonsRecord = BASE_URL + "TalentTakeInventory/deleteExcellentPersonsRecord.do";

    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/getTalentInventoryResultsSearchList.do".
     * getTalentInventoryResultsDetail, two lines down, is its detail action.
     */
    public static String getTalentInventoryResultsSearchList = BASE_URL + "TalentTakeInventory/getTalentInventoryResultsSearchList.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/getInventoryTitleList.do". It has no
     * Talent part, but the controller is the same.
     */
    public static String getInventoryTitleList = BASE_URL + "TalentTakeInventory/getInventoryTitleList.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/getTalentInventoryResultsDetail.do". It
     * pairs with the results search list.
     */
    public static String getTalentInventoryResultsDetail = BASE_URL + "TalentTakeInventory/getTalentInventoryResultsDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/addTalentInventoryEvaluation.do". It is
     * the add action among the results fields.
     */
    public static String addTalentInventoryEvaluation = BASE_URL + "TalentTakeInventory/addTalentInventoryEvaluation.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/getTalentInventoryReportList.do". It sits
     * in the reporting part of the group.
     */
    public static String getTalentInventoryReportList = BASE_URL + "TalentTakeInventory/getTalentInventoryReportList.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/getTalentInventoryStatisticList.do". Its
     * detail list follows on the next line.
     */
    public static String getTalentInventoryStatisticList = BASE_URL + "TalentTakeInventory/getTalentInventoryStatisticList.do";
    /**
     * Resolves to "/DalvoToHRServer/TalentTakeInventory/getTalentInventoryStatisticDetailList.do".
     * It is the last TalentTakeInventory field.
     */
    public static String getTalentInventoryStatisticDetailList = BASE_URL + "TalentTakeInventory/getTalentInventoryStatisticDetailList.do";

    //绩效考核
    public static String getPrefMeritpayList  = BASE_URL + "Pref/getPrefMeritpayList.do";
    /**
     * Resolves to "/DalvoToHRServer/Pref/setPerforCoach.do". Every field from getPrefMeritpayList
     * to setInterviewResult uses the Pref controller.
     */
    public static String setPerforCoach  = BASE_URL + "Pref/setPerforCoach.do";
    /**
     * Resolves to "/DalvoToHRServer/Pref/setPerforInterview.do". It pairs with setPerforCoach.
     */
    public static String setPerforInterview = BASE_URL + "Pref/setPerforInterview.do";
    /**
     * Resolves to "/DalvoToHRServer/Pref/getMyPerforCoachList.do". getPerforCoachList on the next
     * line has no My part.
     */
    public static String getMyPerforCoachList = BASE_URL + "Pref/getMyPerforCoachList.do";
    /**
     * Resolves to "/DalvoToHRServer/Pref/getPerforCoachList.do". It is a separate action from the
     * My variant above.
     */
    public static String getPerforCoachList = BASE_URL + "Pref/getPerforCoachList.do";
    /**
     * Resolves to "/DalvoToHRServer/Pref/getPerforCoachDetail.do". This is the detail action for
     * the coach lists.
     */
    public static String getPerforCoachDetail = BASE_URL + "Pref/getPerforCoachDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/Pref/getPerforInterviewList.do". getMyPerforInterviewList on
     * the next line is the My variant.
     */
    public static String getPerforInterviewList = BASE_URL + "Pref/getPerforInterviewList.do";
    /**
     * Resolves to "/DalvoToHRServer/Pref/getMyPerforInterviewList.do". It mirrors
     * getMyPerforCoachList.
     */
    public static String getMyPerforInterviewList = BASE_URL + "Pref/getMyPerforInterviewList.do";
    /**
     * Resolves to "/DalvoToHRServer/Pref/getMyTrainFeedbackDetial.do". getMyTrainFeedbackList sits
     * under kpiPerformance, so list and detail use different controllers.
     */
    public static String getMyTrainFeedbackDetial = BASE_URL + "Pref/getMyTrainFeedbackDetial.do";
    /**
     * Resolves to "/DalvoToHRServer/Pref/saveMyTrainFeedback.do". It shares the Pref controller
     * with the detail above.
     */
    public static String saveMyTrainFeedback = BASE_URL + "Pref/saveMyTrainFeedback.do";
    /**
     * Resolves to "/DalvoToHRServer/Pref/getPerforInterviewDetail.do". This is the detail action
     * for the interview lists.
     */
    public static String getPerforInterviewDetail = BASE_URL + "Pref/getPerforInterviewDetail.do";

    /**
     * Resolves to "/DalvoToHRServer/Pref/getInterviewRecordList.do". It opens a record group that
     * continues after the next heading.
     */
    public static String getInterviewRecordList = BASE_URL + "Pref/getInterviewRecordList.do";
    /**
     * Resolves to "/DalvoToHRServer/Pref/setInterviewRecord.do". The missing space after + does
     * not change the value.
     */
    public static String setInterviewRecord = BASE_URL +"Pref/setInterviewRecord.do";
    /**
     * Resolves to "/DalvoToHRServer/Pref/updateInterviewRecord.do". It pairs with
     * setInterviewRecord.
     */
    public static String updateInterviewRecord = BASE_URL + "Pref/updateInterviewRecord.do";

	// 绩效开始
	public static String getInterviewRecordLDetail = BASE_URL + "Pref/getInterviewRecordLDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/Pref/deleteInterviewRecord.do". The fields in this block are
	 * indented with tabs, which has no effect on their values.
	 */
	public static String deleteInterviewRecord = BASE_URL + "Pref/deleteInterviewRecord.do";
	/**
	 * Resolves to "/DalvoToHRServer/Pref/getInterviewRecordSignList.do". setEmplSign on the next
	 * line shares the controller.
	 */
	public static String getInterviewRecordSignList = BASE_URL + "Pref/getInterviewRecordSignList.do";
	/**
	 * Resolves to "/DalvoToHRServer/Pref/setEmplSign.do". It is a set action next to the sign
	 * list.
	 */
	public static String setEmplSign = BASE_URL + "Pref/setEmplSign.do";
	/**
	 * Resolves to "/DalvoToHRServer/Pref/getInterviewResultList.do". setInterviewResult on the
	 * next line is its writer.
	 */
	public static String getInterviewResultList = BASE_URL + "Pref/getInterviewResultList.do";
	/**
	 * Resolves to "/DalvoToHRServer/Pref/setInterviewResult.do". It is the last Pref field.
	 */
	public static String setInterviewResult = BASE_URL + "Pref/setInterviewResult.do";

	// 绩效系统
	public static String PERFORLIST_URL = BASE_URL + "performance/getMyPerformanceList.do";
	/**
	 * The declaration continues on the next line, and + joins the two parts into
	 * "/DalvoToHRServer/kpiPerformance/getPerforMangerEmplCheckSelfWaitList.do". Most fields from
	 * here to getEmplScoreAppealList use kpiPerformance.
	 */
	public static String getPerforMangerEmplCheckSelfWaitList = BASE_URL
			+ "kpiPerformance/getPerforMangerEmplCheckSelfWaitList.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getPerforMangerTryEmplCheckSelfWaitList.do". It differs
	 * from the field above only by the Try part.
	 */
	public static String getPerforMangerTryEmplCheckSelfWaitList = BASE_URL
			+ "kpiPerformance/getPerforMangerTryEmplCheckSelfWaitList.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getPerforMangerEmplCheckSelfAlreadyList.do". It is the
	 * Already counterpart of the Wait list.
	 */
	public static String getPerforMangerEmplCheckSelfAlreadyList = BASE_URL
			+ "kpiPerformance/getPerforMangerEmplCheckSelfAlreadyList.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getPerforMangerTryEmplCheckSelfAlreadyList.do". The four
	 * self-check lists vary only by Try and by Wait or Already.
	 */
	public static String getPerforMangerTryEmplCheckSelfAlreadyList = BASE_URL
			+ "kpiPerformance/getPerforMangerTryEmplCheckSelfAlreadyList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/get360CheckWaitCheckEmplAndGradeEmplDetial.do".
	 * It sits on one line, unlike the split declarations around it.
	 */
	public static String get360CheckWaitCheckEmplAndGradeEmplDetial = BASE_URL + "kpiPerformance/get360CheckWaitCheckEmplAndGradeEmplDetial.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getCompanyCheckScoreList.do". The score lists
	 * on the next lines share the controller.
	 */
	public static String getCompanyCheckScoreList = BASE_URL + "kpiPerformance/getCompanyCheckScoreList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getGeneralManagerScoreList.do". It is one of
	 * several role-specific score lists.
	 */
	public static String getGeneralManagerScoreList = BASE_URL + "kpiPerformance/getGeneralManagerScoreList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getEmployeeScoreList.do". It differs from
	 * getEmplCheckScoreList below in both name and action.
	 */
	public static String getEmployeeScoreList = BASE_URL + "kpiPerformance/getEmployeeScoreList.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getDepartmentManagerScoreList.do".
	 */
	public static String getDepartmentManagerScoreList = BASE_URL
			+ "kpiPerformance/getDepartmentManagerScoreList.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getPerformanceCheckScoreSearch.do".
	 */
	public static String getPerformanceCheckScoreSearch = BASE_URL
			+ "kpiPerformance/getPerformanceCheckScoreSearch.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getPerforman360ceStatisticList.do". The 360
	 * sits inside the action word and must stay there for the path to match.
	 */
	public static String getPerforman360ceStatisticList = BASE_URL + "kpiPerformance/getPerforman360ceStatisticList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getPerformanceStatisticList.do". It is a
	 * separate action from the 360 variant above.
	 */
	public static String getPerformanceStatisticList = BASE_URL + "kpiPerformance/getPerformanceStatisticList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getDepartHeadScoreSearch.do".
	 * getDepartHeadAppointDetail on the next line shares the DepartHead prefix.
	 */
	public static String getDepartHeadScoreSearch = BASE_URL + "kpiPerformance/getDepartHeadScoreSearch.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getDepartHeadAppointDetail.do".
	 * addDepartHeadAppoint and updateDepartHeadAppoint sit under workFlow_NewZR.
	 */
	public static String getDepartHeadAppointDetail = BASE_URL + "kpiPerformance/getDepartHeadAppointDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getOfficeWorkerScoreSearch.do". It is another
	 * role-specific score search.
	 */
	public static String getOfficeWorkerScoreSearch = BASE_URL + "kpiPerformance/getOfficeWorkerScoreSearch.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getDepartCheckScoreList.do".
	 * getEmplCheckScoreList on the next line is the employee counterpart.
	 */
	public static String getDepartCheckScoreList = BASE_URL + "kpiPerformance/getDepartCheckScoreList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getEmplCheckScoreList.do".
	 * getEmplCheckScoreDetail further down is its detail action.
	 */
	public static String getEmplCheckScoreList = BASE_URL + "kpiPerformance/getEmplCheckScoreList.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getPerforMangerEmplCheckLeaderWaitList.do". This is the
	 * leader version of the self-check Wait list.
	 */
	public static String getPerforMangerEmplCheckLeaderWaitList = BASE_URL
			+ "kpiPerformance/getPerforMangerEmplCheckLeaderWaitList.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getPerforMangerTryEmplCheckLeaderWaitList.do".
	 */
	public static String getPerforMangerTryEmplCheckLeaderWaitList = BASE_URL
			+ "kpiPerformance/getPerforMangerTryEmplCheckLeaderWaitList.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getPerforMangerEmplCheckLeaderAlreadyList.do".
	 */
	public static String getPerforMangerEmplCheckLeaderAlreadyList = BASE_URL
			+ "kpiPerformance/getPerforMangerEmplCheckLeaderAlreadyList.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getPerforMangerTryEmplCheckLeaderAlreadyList.do". This
	 * completes the four leader lists.
	 */
	public static String getPerforMangerTryEmplCheckLeaderAlreadyList = BASE_URL
			+ "kpiPerformance/getPerforMangerTryEmplCheckLeaderAlreadyList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getEmplCheckScoreDetail.do". It pairs with
	 * getEmplCheckScoreList.
	 */
	public static String getEmplCheckScoreDetail = BASE_URL + "kpiPerformance/getEmplCheckScoreDetail.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getPerforMangerTryCheckDetail.do".
	 */
	public static String getPerforMangerTryCheckDetail = BASE_URL
			+ "kpiPerformance/getPerforMangerTryCheckDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getEmplCheckDetail.do". getTryEmplCheckDetail
	 * on the next line adds Try.
	 */
	public static String getEmplCheckDetail = BASE_URL + "kpiPerformance/getEmplCheckDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getTryEmplCheckDetail.do". It is the Try
	 * counterpart of getEmplCheckDetail.
	 */
	public static String getTryEmplCheckDetail = BASE_URL + "kpiPerformance/getTryEmplCheckDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getCompanyCheckDetail.do". Company, depart and
	 * employee each have their own check detail action.
	 */
	public static String getCompanyCheckDetail = BASE_URL + "kpiPerformance/getCompanyCheckDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getDepartCheckDetail.do". This is the depart
	 * member of the check detail family.
	 */
	public static String getDepartCheckDetail = BASE_URL + "kpiPerformance/getDepartCheckDetail.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getPerforMangerTargetLibDetail.do".
	 */
	public static String getPerforMangerTargetLibDetail = BASE_URL
			+ "kpiPerformance/getPerforMangerTargetLibDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getEmplAppealSolveDetail.do".
	 * getEmplScoreAppealSolveDetail on the next lines adds Score and is a separate action.
	 */
	public static String getEmplAppealSolveDetail = BASE_URL + "kpiPerformance/getEmplAppealSolveDetail.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getEmplScoreAppealSolveDetail.do".
	 */
	public static String getEmplScoreAppealSolveDetail = BASE_URL
			+ "kpiPerformance/getEmplScoreAppealSolveDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getEmplStatisticCompanyList.do". It sits among
	 * the appeal fields but has a statistics action.
	 */
	public static String getEmplStatisticCompanyList = BASE_URL + "kpiPerformance/getEmplStatisticCompanyList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getDepartAppealSolveDetail.do". It is the
	 * depart counterpart of getEmplAppealSolveDetail.
	 */
	public static String getDepartAppealSolveDetail = BASE_URL + "kpiPerformance/getDepartAppealSolveDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getDepartAppealDetail.do". addDepartAppeal and
	 * updateDepartAppeal below write the same kind of record.
	 */
	public static String getDepartAppealDetail = BASE_URL + "kpiPerformance/getDepartAppealDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getPerforManageEvalueRate.do". The Try variant
	 * follows on the next lines.
	 */
	public static String getPerforManageEvalueRate = BASE_URL + "kpiPerformance/getPerforManageEvalueRate.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getPerforManageTryEvalueRate.do".
	 */
	public static String getPerforManageTryEvalueRate = BASE_URL
			+ "kpiPerformance/getPerforManageTryEvalueRate.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/addDepartAppeal.do". updateDepartAppeal on the
	 * next line is its edit action.
	 */
	public static String addDepartAppeal = BASE_URL + "kpiPerformance/addDepartAppeal.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/updateDepartAppeal.do". It pairs with
	 * addDepartAppeal.
	 */
	public static String updateDepartAppeal = BASE_URL + "kpiPerformance/updateDepartAppeal.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/addEmplScoreAppeal.do". addEmplAppeal on the
	 * next line has no Score part and is a different action.
	 */
	public static String addEmplScoreAppeal = BASE_URL + "kpiPerformance/addEmplScoreAppeal.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/addEmplAppeal.do". It pairs with
	 * updateEmplAppeal two lines down.
	 */
	public static String addEmplAppeal = BASE_URL + "kpiPerformance/addEmplAppeal.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/updateEmplScoreAppeal.do". It pairs with
	 * addEmplScoreAppeal.
	 */
	public static String updateEmplScoreAppeal = BASE_URL + "kpiPerformance/updateEmplScoreAppeal.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/updateEmplAppeal.do". It pairs with
	 * addEmplAppeal.
	 */
	public static String updateEmplAppeal = BASE_URL + "kpiPerformance/updateEmplAppeal.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/insertEmplScoreAppealSolve.do". The three solve
	 * actions start with insert rather than add.
	 */
	public static String insertEmplScoreAppealSolve = BASE_URL + "kpiPerformance/insertEmplScoreAppealSolve.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/insertDepartAppealSolve.do". It is the depart
	 * solve action.
	 */
	public static String insertDepartAppealSolve = BASE_URL + "kpiPerformance/insertDepartAppealSolve.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/insertEmplAppealSolve.do". It is the employee
	 * solve action without Score.
	 */
	public static String insertEmplAppealSolve = BASE_URL + "kpiPerformance/insertEmplAppealSolve.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/receivePerforMangertDepartNoticeCheck.do". The Mangert in
	 * the action is part of the path.
	 */
	public static String receivePerforMangertDepartNoticeCheck = BASE_URL
			+ "kpiPerformance/receivePerforMangertDepartNoticeCheck.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/receivePerforMangertEmplNoticeCheck.do". It is the employee
	 * counterpart of the field above.
	 */
	public static String receivePerforMangertEmplNoticeCheck = BASE_URL
			+ "kpiPerformance/receivePerforMangertEmplNoticeCheck.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/deletePerforMangertDepartNotice.do".
	 */
	public static String deletePerforMangertDepartNotice = BASE_URL
			+ "kpiPerformance/deletePerforMangertDepartNotice.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/deletePerforMangertEmplNotice.do".
	 */
	public static String deletePerforMangertEmplNotice = BASE_URL
			+ "kpiPerformance/deletePerforMangertEmplNotice.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getDepartEmplAppealList.do".
	 */
	public static String getDepartEmplAppealList = BASE_URL
			+ "kpiPerformance/getDepartEmplAppealList.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getPerforMangerCheckEvaluateDetail.do". The next three
	 * fields add Leader, Try or both.
	 */
	public static String getPerforMangerCheckEvaluateDetail = BASE_URL
			+ "kpiPerformance/getPerforMangerCheckEvaluateDetail.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getPerforMangerLeaderCheckEvaluateDetail.do".
	 */
	public static String getPerforMangerLeaderCheckEvaluateDetail = BASE_URL
			+ "kpiPerformance/getPerforMangerLeaderCheckEvaluateDetail.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getPerforMangerTryCheckEvaluateDetail.do".
	 */
	public static String getPerforMangerTryCheckEvaluateDetail = BASE_URL
			+ "kpiPerformance/getPerforMangerTryCheckEvaluateDetail.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getPerforMangerTryLeaderCheckEvaluateDetail.do", the
	 * combination of Try and Leader.
	 */
	public static String getPerforMangerTryLeaderCheckEvaluateDetail = BASE_URL
			+ "kpiPerformance/getPerforMangerTryLeaderCheckEvaluateDetail.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getPerforMangerTryEvaluateTargetLibList.do".
	 */
	public static String getPerforMangerTryEvaluateTargetLibList = BASE_URL
			+ "kpiPerformance/getPerforMangerTryEvaluateTargetLibList.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getPerforMangerEvaluateTargetLibList.do". It is the non-Try
	 * counterpart.
	 */
	public static String getPerforMangerEvaluateTargetLibList = BASE_URL
			+ "kpiPerformance/getPerforMangerEvaluateTargetLibList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getDepartAppealList.do". getMyDepartAppealList
	 * further down is the My variant.
	 */
	public static String getDepartAppealList = BASE_URL + "kpiPerformance/getDepartAppealList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getDepartCheckNoticeList.do". The employee
	 * notice list follows on the next line.
	 */
	public static String getDepartCheckNoticeList = BASE_URL + "kpiPerformance/getDepartCheckNoticeList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getEmplCheckNoticeList.do". It is the employee
	 * counterpart of the depart notice list.
	 */
	public static String getEmplCheckNoticeList = BASE_URL + "kpiPerformance/getEmplCheckNoticeList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getEmplCheckAuditSearchList.do". It is the only
	 * audit search action in this controller here.
	 */
	public static String getEmplCheckAuditSearchList = BASE_URL + "kpiPerformance/getEmplCheckAuditSearchList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getAssessInterviewList.do". It opens the assess
	 * interview group.
	 */
	public static String getAssessInterviewList = BASE_URL + "kpiPerformance/getAssessInterviewList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getAssessInterviewDetail.do". This is the
	 * detail action of that group.
	 */
	public static String getAssessInterviewDetail = BASE_URL + "kpiPerformance/getAssessInterviewDetail.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getEmplCheckInterviewDetail.do".
	 */
	public static String getEmplCheckInterviewDetail = BASE_URL
			+ "kpiPerformance/getEmplCheckInterviewDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/deleteAssessInterview.do". deleteActivityByID
	 * on the next line is a separate action.
	 */
	public static String deleteAssessInterview = BASE_URL + "kpiPerformance/deleteAssessInterview.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/deleteActivityByID.do". updateActivityStateByID
	 * further down shares its Activity naming.
	 */
	public static String deleteActivityByID = BASE_URL + "kpiPerformance/deleteActivityByID.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/updateAssessInterviewState.do".
	 */
	public static String updateAssessInterviewState = BASE_URL
			+ "kpiPerformance/updateAssessInterviewState.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/addAssessInterview.do". updateAssessInterview
	 * on the next line is its edit action.
	 */
	public static String addAssessInterview = BASE_URL + "kpiPerformance/addAssessInterview.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/updateAssessInterview.do". It differs from
	 * updateAssessInterviewState by the State suffix.
	 */
	public static String updateAssessInterview = BASE_URL + "kpiPerformance/updateAssessInterview.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/updateActivityStateByID.do". It pairs by name
	 * with deleteActivityByID.
	 */
	public static String updateActivityStateByID = BASE_URL + "kpiPerformance/updateActivityStateByID.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/saveAssessInterviewFeedBack.do".
	 */
	public static String saveAssessInterviewFeedBack = BASE_URL
			+ "kpiPerformance/saveAssessInterviewFeedBack.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/addEmplCheckInterview.do". It pairs with
	 * getEmplCheckInterviewDetail.
	 */
	public static String addEmplCheckInterview = BASE_URL + "kpiPerformance/addEmplCheckInterview.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getCheckList.do". It has the shortest action
	 * name in this controller.
	 */
	public static String getCheckList = BASE_URL + "kpiPerformance/getCheckList.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/getAssessInterviewRecordList.do".
	 */
	public static String getAssessInterviewRecordList = BASE_URL
			+ "kpiPerformance/getAssessInterviewRecordList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getMyDepartAppealList.do". It is the My variant
	 * of getDepartAppealList.
	 */
	public static String getMyDepartAppealList = BASE_URL + "kpiPerformance/getMyDepartAppealList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getMyTrainFeedbackList.do". Its detail and save
	 * actions sit under Pref.
	 */
	public static String getMyTrainFeedbackList = BASE_URL + "kpiPerformance/getMyTrainFeedbackList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getCompanyEmplAppealList.do". It sits among the
	 * appeal lists.
	 */
	public static String getCompanyEmplAppealList = BASE_URL + "kpiPerformance/getCompanyEmplAppealList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getEmplAppealDetail.do". It differs from
	 * getEmplScoreAppealDetail on the next line by Score.
	 */
	public static String getEmplAppealDetail = BASE_URL + "kpiPerformance/getEmplAppealDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getEmplScoreAppealDetail.do". It pairs with
	 * getEmplScoreAppealList.
	 */
	public static String getEmplScoreAppealDetail = BASE_URL + "kpiPerformance/getEmplScoreAppealDetail.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/insertPerforMangerCheckEvaluate.do". Its update counterpart
	 * appears a few lines down.
	 */
	public static String insertPerforMangerCheckEvaluate = BASE_URL
			+ "kpiPerformance/insertPerforMangerCheckEvaluate.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/insertPerforMangerTryCheckEvaluate.do".
	 */
	public static String insertPerforMangerTryCheckEvaluate = BASE_URL
			+ "kpiPerformance/insertPerforMangerTryCheckEvaluate.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getPerforEmplInfoByID.do". It sits between the
	 * insert and update evaluate actions.
	 */
	public static String getPerforEmplInfoByID = BASE_URL + "kpiPerformance/getPerforEmplInfoByID.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getPerforEvaluteDetail.do".
	 * GETPERFORSCOREDETAIL_URL, under performance, uses a different action name.
	 */
	public static String getPerforEvaluteDetail = BASE_URL + "kpiPerformance/getPerforEvaluteDetail.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/updatePerforMangerCheckEvaluate.do".
	 */
	public static String updatePerforMangerCheckEvaluate = BASE_URL
			+ "kpiPerformance/updatePerforMangerCheckEvaluate.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/kpiPerformance/updatePerforMangerTryCheckEvaluate.do".
	 */
	public static String updatePerforMangerTryCheckEvaluate = BASE_URL
			+ "kpiPerformance/updatePerforMangerTryCheckEvaluate.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getMyEmplAppealList.do". It is the My variant
	 * among the employee appeal lists.
	 */
	public static String getMyEmplAppealList = BASE_URL + "kpiPerformance/getMyEmplAppealList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getEmplScoreAppealList.do". It is the last
	 * field of the kpiPerformance block.
	 */
	public static String getEmplScoreAppealList = BASE_URL + "kpiPerformance/getEmplScoreAppealList.do";

	// 绩效结束

	// 人力资源系统开始
	public static String addEmplAbnormalMove = BASE_URL + "workFlow_NewZR/addEmplAbnormalMove.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/updateEmplAbnormalMove.do". Most fields in this
	 * block use workFlow_NewZR, whose underscore and letter case are part of the path.
	 */
	public static String updateEmplAbnormalMove = BASE_URL + "workFlow_NewZR/updateEmplAbnormalMove.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/getEmplAbnormalMoveDetail.do". With add and
	 * update it forms the abnormal move trio.
	 */
	public static String getEmplAbnormalMoveDetail = BASE_URL + "workFlow_NewZR/getEmplAbnormalMoveDetail.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/workFlow_NewZR/getPositionLevelAdjustDetail.do". Its add and update
	 * actions appear much later in the class.
	 */
	public static String getPositionLevelAdjustDetail = BASE_URL
			+ "workFlow_NewZR/getPositionLevelAdjustDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/getSalaryAdjustDetail.do". addSalaryAdjust and
	 * updateSalaryAdjust appear near the end of the class.
	 */
	public static String getSalaryAdjustDetail = BASE_URL + "workFlow_NewZR/getSalaryAdjustDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/getSalaryDetailByEmplID.do". It is keyed by
	 * employee in its action name, but no id is part of the string.
	 */
	public static String getSalaryDetailByEmplID = BASE_URL + "workFlow_NewZR/getSalaryDetailByEmplID.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/workFlow_NewZR/getSalaryWelfareStandardSetDetail.do".
	 */
	public static String getSalaryWelfareStandardSetDetail = BASE_URL
			+ "workFlow_NewZR/getSalaryWelfareStandardSetDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/Recruitment/getPositionLevelConfirmDetail.do". It uses
	 * Recruitment, not workFlow_NewZR, even though it sits in this block.
	 */
	public static String getPositionLevelConfirmDetail = BASE_URL + "Recruitment/getPositionLevelConfirmDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addEmplBorrowTransfer.do". update and detail
	 * follow on the next two lines.
	 */
	public static String addEmplBorrowTransfer = BASE_URL + "workFlow_NewZR/addEmplBorrowTransfer.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/updateEmplBorrowTransfer.do". It pairs with
	 * addEmplBorrowTransfer.
	 */
	public static String updateEmplBorrowTransfer = BASE_URL + "workFlow_NewZR/updateEmplBorrowTransfer.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/getEmplBorrowTransferDetail.do". It completes
	 * the borrow transfer trio.
	 */
	public static String getEmplBorrowTransferDetail = BASE_URL + "workFlow_NewZR/getEmplBorrowTransferDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addStopInternship.do". getStopInternshipDetail
	 * appears much later in the class.
	 */
	public static String addStopInternship = BASE_URL + "workFlow_NewZR/addStopInternship.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/updateStopInternship.do". It pairs with
	 * addStopInternship.
	 */
	public static String updateStopInternship = BASE_URL + "workFlow_NewZR/updateStopInternship.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addTrainLecturerRecommend.do". Its detail,
	 * getTrainLecturerRecommendDetail, appears near the end of the class.
	 */
	public static String addTrainLecturerRecommend = BASE_URL + "workFlow_NewZR/addTrainLecturerRecommend.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/workFlow_NewZR/updateTrainLecturerRecommend.do".
	 */
	public static String updateTrainLecturerRecommend = BASE_URL
			+ "workFlow_NewZR/updateTrainLecturerRecommend.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/addEstimateAppeal.do". This field and the next
	 * one use kpiPerformance inside the workFlow_NewZR block.
	 */
	public static String addEstimateAppeal = BASE_URL + "kpiPerformance/addEstimateAppeal.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/updateEstimateAppeal.do". Its list and detail,
	 * getEstimateAppealList and getEstimateAppealDetail, also use kpiPerformance.
	 */
	public static String updateEstimateAppeal = BASE_URL + "kpiPerformance/updateEstimateAppeal.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addCourseDevelop.do". getCourseDevelopDetail
	 * appears near the end of the class.
	 */
	public static String addCourseDevelop = BASE_URL + "workFlow_NewZR/addCourseDevelop.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/updateCourseDevelop.do". It pairs with
	 * addCourseDevelop.
	 */
	public static String updateCourseDevelop = BASE_URL + "workFlow_NewZR/updateCourseDevelop.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/getTlaAllowanceSendDetail.do". In this trio the
	 * detail comes first and add and update follow.
	 */
	public static String getTlaAllowanceSendDetail = BASE_URL + "workFlow_NewZR/getTlaAllowanceSendDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addTlaAllowanceSend.do". It pairs with
	 * updateTlaAllowanceSend.
	 */
	public static String addTlaAllowanceSend = BASE_URL + "workFlow_NewZR/addTlaAllowanceSend.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/updateTlaAllowanceSend.do". It completes the
	 * Tla allowance trio.
	 */
	public static String updateTlaAllowanceSend = BASE_URL + "workFlow_NewZR/updateTlaAllowanceSend.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addTryEmplNotPass.do". getTryEmplNotPassDetail
	 * appears near the end of the class.
	 */
	public static String addTryEmplNotPass = BASE_URL + "workFlow_NewZR/addTryEmplNotPass.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/updateTryEmplNotPass.do". It pairs with
	 * addTryEmplNotPass.
	 */
	public static String updateTryEmplNotPass = BASE_URL + "workFlow_NewZR/updateTryEmplNotPass.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/getSingleAwardDetail.do". addSingleAward and
	 * updateSingleAward appear further down.
	 */
	public static String getSingleAwardDetail = BASE_URL + "workFlow_NewZR/getSingleAwardDetail.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/workFlow_NewZR/getExcellentEmplPositionSalaryDetail.do".
	 */
	public static String getExcellentEmplPositionSalaryDetail = BASE_URL
			+ "workFlow_NewZR/getExcellentEmplPositionSalaryDetail.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/workFlow_NewZR/getEmplInsideRecommendBonusDetail.do".
	 */
	public static String getEmplInsideRecommendBonusDetail = BASE_URL
			+ "workFlow_NewZR/getEmplInsideRecommendBonusDetail.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/workFlow_NewZR/getStrategyPromotionAllowanceDetail.do". Its add and update
	 * follow directly.
	 */
	public static String getStrategyPromotionAllowanceDetail = BASE_URL
			+ "workFlow_NewZR/getStrategyPromotionAllowanceDetail.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/workFlow_NewZR/addStrategyPromotionAllowance.do".
	 */
	public static String addStrategyPromotionAllowance = BASE_URL
			+ "workFlow_NewZR/addStrategyPromotionAllowance.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/workFlow_NewZR/updateStrategyPromotionAllowance.do".
	 */
	public static String updateStrategyPromotionAllowance = BASE_URL
			+ "workFlow_NewZR/updateStrategyPromotionAllowance.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/getGoOutApplyDetail.do". addGoOutApply and
	 * updateGoOutApply appear near the end of the class.
	 */
	public static String getGoOutApplyDetail = BASE_URL + "workFlow_NewZR/getGoOutApplyDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/getDepartNewCreateDetail.do". Its add and
	 * update appear near the end of the class.
	 */
	public static String getDepartNewCreateDetail = BASE_URL + "workFlow_NewZR/getDepartNewCreateDetail.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/workFlow_NewZR/getTrainLecturerAllowanceDetail.do".
	 */
	public static String getTrainLecturerAllowanceDetail = BASE_URL
			+ "workFlow_NewZR/getTrainLecturerAllowanceDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/getEmplTurnZNoSkillDetail.do". The Skill
	 * variant on the next line is a separate action.
	 */
	public static String getEmplTurnZNoSkillDetail = BASE_URL + "workFlow_NewZR/getEmplTurnZNoSkillDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/getEmplTurnZSkillDetail.do". Its add and update
	 * follow a few lines down.
	 */
	public static String getEmplTurnZSkillDetail = BASE_URL + "workFlow_NewZR/getEmplTurnZSkillDetail.do";

	/**
	 * Resolves to "/DalvoToHRServer/job/getMyPositionDescripDetail.do". It uses the job controller
	 * inside the workFlow_NewZR block.
	 */
	public static String getMyPositionDescripDetail = BASE_URL + "job/getMyPositionDescripDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/signManage/getOverTimeCountDetail.do". getOverTimeCountList
	 * also uses signManage.
	 */
	public static String getOverTimeCountDetail = BASE_URL + "signManage/getOverTimeCountDetail.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/workFlow_NewZR/searchTeacherLeadsApprentice.do".
	 */
	public static String searchTeacherLeadsApprentice = BASE_URL
			+ "workFlow_NewZR/searchTeacherLeadsApprentice.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/searchTryCheck.do". It is a search action, not
	 * a get.
	 */
	public static String searchTryCheck = BASE_URL + "workFlow_NewZR/searchTryCheck.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addEmplTurnZNoSkill.do". It pairs with
	 * updateEmplTurnZNoSkill.
	 */
	public static String addEmplTurnZNoSkill = BASE_URL + "workFlow_NewZR/addEmplTurnZNoSkill.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/updateEmplTurnZNoSkill.do". It completes the
	 * NoSkill trio together with its detail.
	 */
	public static String updateEmplTurnZNoSkill = BASE_URL + "workFlow_NewZR/updateEmplTurnZNoSkill.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addEmplTurnZSkill.do". It pairs with
	 * updateEmplTurnZSkill.
	 */
	public static String addEmplTurnZSkill = BASE_URL + "workFlow_NewZR/addEmplTurnZSkill.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/updateEmplTurnZSkill.do". It completes the
	 * Skill trio.
	 */
	public static String updateEmplTurnZSkill = BASE_URL + "workFlow_NewZR/updateEmplTurnZSkill.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/workFlow_NewZR/getOnLinePositionRecommendDetail.do".
	 */
	public static String getOnLinePositionRecommendDetail = BASE_URL
			+ "workFlow_NewZR/getOnLinePositionRecommendDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/getExcellentEmplDetail.do". addExcellentEmpl
	 * and updateExcellentEmpl appear below.
	 */
	public static String getExcellentEmplDetail = BASE_URL + "workFlow_NewZR/getExcellentEmplDetail.do";
	
	
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/getOverTimeCxDetail.do". Its add and update
	 * follow on the next two lines.
	 */
	public static String getOverTimeCxDetail = BASE_URL + "workFlow_NewZR/getOverTimeCxDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addOverTimeCx.do". It pairs with
	 * updateOverTimeCx.
	 */
	public static String addOverTimeCx = BASE_URL + "workFlow_NewZR/addOverTimeCx.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/updateOverTimeCx.do". It completes the Cx trio.
	 */
	public static String updateOverTimeCx = BASE_URL + "workFlow_NewZR/updateOverTimeCx.do";
	
	
	
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addOnLinePositionRecommend.do". It pairs with
	 * the update on the next lines.
	 */
	public static String addOnLinePositionRecommend = BASE_URL + "workFlow_NewZR/addOnLinePositionRecommend.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/workFlow_NewZR/updateOnLinePositionRecommend.do".
	 */
	public static String updateOnLinePositionRecommend = BASE_URL
			+ "workFlow_NewZR/updateOnLinePositionRecommend.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addExcellentEmpl.do". updateExcellentEmpl
	 * appears a few lines down.
	 */
	public static String addExcellentEmpl = BASE_URL + "workFlow_NewZR/addExcellentEmpl.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/workFlow_NewZR/updateEmplInsideRecommendBonus.do". In this pair the update
	 * comes before its add.
	 */
	public static String updateEmplInsideRecommendBonus = BASE_URL
			+ "workFlow_NewZR/updateEmplInsideRecommendBonus.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addEmplInsideRecommendBonus.do". It pairs with
	 * the update above.
	 */
	public static String addEmplInsideRecommendBonus = BASE_URL + "workFlow_NewZR/addEmplInsideRecommendBonus.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/workFlow_NewZR/addExcellentEmplPositionSalary.do".
	 */
	public static String addExcellentEmplPositionSalary = BASE_URL
			+ "workFlow_NewZR/addExcellentEmplPositionSalary.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/updateExcellentEmpl.do". It pairs with
	 * addExcellentEmpl.
	 */
	public static String updateExcellentEmpl = BASE_URL + "workFlow_NewZR/updateExcellentEmpl.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/workFlow_NewZR/updateExcellentEmplPositionSalary.do".
	 */
	public static String updateExcellentEmplPositionSalary = BASE_URL
			+ "workFlow_NewZR/updateExcellentEmplPositionSalary.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/getDepartNameChangeDetail.do". Its add and
	 * update follow, interleaved with the depart head appoint fields.
	 */
	public static String getDepartNameChangeDetail = BASE_URL + "workFlow_NewZR/getDepartNameChangeDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addDepartNameChange.do". updateDepartNameChange
	 * is two lines down.
	 */
	public static String addDepartNameChange = BASE_URL + "workFlow_NewZR/addDepartNameChange.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addDepartHeadAppoint.do". Its detail,
	 * getDepartHeadAppointDetail, sits under kpiPerformance.
	 */
	public static String addDepartHeadAppoint = BASE_URL + "workFlow_NewZR/addDepartHeadAppoint.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/updateDepartNameChange.do". It pairs with
	 * addDepartNameChange.
	 */
	public static String updateDepartNameChange = BASE_URL + "workFlow_NewZR/updateDepartNameChange.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/updateDepartHeadAppoint.do". It pairs with
	 * addDepartHeadAppoint.
	 */
	public static String updateDepartHeadAppoint = BASE_URL + "workFlow_NewZR/updateDepartHeadAppoint.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/workFlow_NewZR/getLineMonitorPromoteCheckDetail.do".
	 */
	public static String getLineMonitorPromoteCheckDetail = BASE_URL
			+ "workFlow_NewZR/getLineMonitorPromoteCheckDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/getIncentiveProgramList.do". It is a list
	 * action in a block made mostly of detail, add and update actions.
	 */
	public static String getIncentiveProgramList = BASE_URL + "workFlow_NewZR/getIncentiveProgramList.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/getTrainList.do". The Train controller's lists,
	 * such as getTrainPlanList, are separate actions.
	 */
	public static String getTrainList = BASE_URL + "workFlow_NewZR/getTrainList.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addSingleAward.do". It pairs with
	 * getSingleAwardDetail above.
	 */
	public static String addSingleAward = BASE_URL + "workFlow_NewZR/addSingleAward.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/updateSingleAward.do". It completes the single
	 * award trio.
	 */
	public static String updateSingleAward = BASE_URL + "workFlow_NewZR/updateSingleAward.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addTrainLecturerAllowance.do". It pairs with
	 * getTrainLecturerAllowanceDetail.
	 */
	public static String addTrainLecturerAllowance = BASE_URL + "workFlow_NewZR/addTrainLecturerAllowance.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/workFlow_NewZR/updateTrainLecturerAllowance.do".
	 */
	public static String updateTrainLecturerAllowance = BASE_URL
			+ "workFlow_NewZR/updateTrainLecturerAllowance.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/searchTeacherLeadsInfo.do". It is a search
	 * action next to searchTeacherLeadsApprentice.
	 */
	public static String searchTeacherLeadsInfo = BASE_URL + "workFlow_NewZR/searchTeacherLeadsInfo.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addStudentScoreCalc.do". Its detail and lists
	 * appear in the teacher section.
	 */
	public static String addStudentScoreCalc = BASE_URL + "workFlow_NewZR/addStudentScoreCalc.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/updateStudentScoreCalc.do". It pairs with
	 * addStudentScoreCalc.
	 */
	public static String updateStudentScoreCalc = BASE_URL + "workFlow_NewZR/updateStudentScoreCalc.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/updateTeacherScoreCalc.do". In this pair the
	 * update comes before the add.
	 */
	public static String updateTeacherScoreCalc = BASE_URL + "workFlow_NewZR/updateTeacherScoreCalc.do";
	/**
	 * Resolves to "/DalvoToHRServer/workFlow_NewZR/addTeacherScoreCalc.do". It pairs with the
	 * update above.
	 */
	public static String addTeacherScoreCalc = BASE_URL + "workFlow_NewZR/addTeacherScoreCalc.do";
	/**
	 * Resolves to "/DalvoToHRServer/performance/getMyPerformanceDetail.do". It uses the
	 * performance controller, which PERFORLIST_URL also uses, although it is declared here.
	 */
	public static String PERFORDETAIL_URL = BASE_URL + "performance/getMyPerformanceDetail.do";

	/**
	 * 一周绩效得分
	 */
	public static String PERFORSCORE_URL = BASE_URL
			+ "performance/getPerforEvaluateTarget.do";
	/**
	 * 已评绩效结果
	 */
	public static String PERFORSCOREList_URL = BASE_URL
			+ "performance/getIsSelfEvaluateList.do";
	/**
	 * 待考核绩效结果
	 */
	public static String LEARDERPERFORSCORELIST_URL = BASE_URL
			+ "performance/getWaitEvalList.do";
	/**
	 * Resolves to "/DalvoToHRServer/performance/LeaderTargetCheck_Detial.do". Its action starts
	 * with a capital letter and contains an underscore, both part of the path.
	 */
	public static String LeaderTargetCheck_Detial = BASE_URL + "performance/LeaderTargetCheck_Detial.do";
	/**
	 * 批量保存绩效结果
	 */
	public static String SAVEPERFORSCORE_URL = BASE_URL
			+ "performance/saveEvalueScore.do";
	/**
	 * 修改绩效评分
	 */
	public static String UPDATEPERFORSCORE_URL = BASE_URL
			+ "performance/updateEvalueScore.do";
	/**
	 * 查看考核详细得分
	 */
	public static String GETPERFORSCOREDETAIL_URL = BASE_URL
			+ "performance/getEvaluteDetail.do";
	/**
	 * 查看考核项
	 */
	public static String GETTARGETDETAILBYCHECKID_URL = BASE_URL
			+ "performance/getTargetDetailByCheckId.do";
	/**
	 * 查看绩效考核结果
	 */
	public static String GETPSCORESUMMARY_URL = BASE_URL
			+ "performance/getScoreSummaryList.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/performance/getPerforCheckResultScoreList.do".
	 * getPerforCheckResultScoreDetail further down is its detail action.
	 */
	public static String GETPSCORESUMMARY_ANALYSIS_URL = BASE_URL
			+ "performance/getPerforCheckResultScoreList.do";
	/**
	 * 考核评比详情
	 */
	public static String GETPERFORRATEDETAIL_URL = BASE_URL
			+ "performance/getEvalueRate.do";
	/**
	 * 绩效待考核列表
	 */
	public static String acquireWaitEvalList = BASE_URL
			+ "performance/acquireWaitEvalList.do";
	/**
	 * 绩效考核详情
	 */
	public static String GETPERFORPARENTDETAIL_URL = BASE_URL
			+ "performance/getScoreDateilListByCheckId.do";
	/**
	 * 上级点击发送按钮
	 */
	public static String SENDTHISPERFOR_URL = BASE_URL
			+ "performance/toSendPerformanceList.do";
	/**
	 * 查看考核结果评分
	 */
	public static String PERFORSUMSOREDETAIL_URL = BASE_URL
			+ "performance/getScoreDetailByCheckId.do";
	/*
	 * 上级待考核列表查看形成评分
	 */
	public static String PERFORSUMSOREDETAILBYWAITID_URL = BASE_URL
			+ "performance/getScoreDetailByWaitId.do";
	/*
	 * 直接通过token查询绩效评分结果
	 */
	public static String PERFORSUMSOREDETAILBYTOKEN_URL = BASE_URL
			+ "performance/getScoreDetailByToken.do";
	/**
	 * 查看考核项（根据当前的waitId查询）
	 */
	public static String PERFORSUMTARGETDETAILBYWAITID_URL = BASE_URL
			+ "performance/getLeaderDetailByWaitId.do";
	/*
	 * 点击查看绩效详情
	 */
	public static String getPerforCheckResultScoreDetail = BASE_URL
			+ "performance/getPerforCheckResultScoreDetail.do";
	/**
	 * 指标考核-获取指标考核列表
	 */
	public static String GETTARGETCHECKLISTBYTOKEN_URL = BASE_URL
			+ "performance/getTargetCheckByToken.do";
	/**
	 * 指标考核-获取考核项，考核人列表
	 */
	public static String GETTARGETCHECHDETAIL_URL = BASE_URL
			+ "performance/getTargetCheckDetail.do";
	/**
	 * 指标考核-获取考核项，已评分列表
	 */
	public static String GETTARGETDETAILBYTARGETID_URL = BASE_URL
			+ "performance/getTargetDetailByTargetId.do";
	/**
	 * 指标考核-保存指标考核评分
	 */
	public static String SAVETARGETCHECKEVALSCORE_URL = BASE_URL
			+ "performance/saveTargetCheckEvalScore.do";
	/**
	 * 指标考核-提交考核
	 */
	public static String VERIFYTARGETCHECKBYID_URL = BASE_URL
			+ "performance/verifyTargetCheckById.do";
	/**
	 * 指标考核-已考核列表
	 */
	public static String GETTARGETCHECKRESULT_URL = BASE_URL
			+ "performance/getTargetCheckResult.do";
	/**
	 * Resolves to "/DalvoToHRServer/performance/getTargetCheckDetial.do". GETTARGETCHECHDETAIL_URL
	 * uses a different action, getTargetCheckDetail.
	 */
	public static String getTargetCheckDetial = BASE_URL + "performance/getTargetCheckDetial.do";
	/**
	 * Resolves to "/DalvoToHRServer/performance/getTargetCheckTargetDetial.do". It is the last
	 * field of the performance group.
	 */
	public static String getTargetCheckTargetDetial = BASE_URL + "performance/getTargetCheckTargetDetial.do";
	
	/*
	 * 首页
	 * */
	public static String GETMESSAGELIST_URL = BASE_URL
			+ "message/messageList.do";
	/*
	 * 首页菜单查询
	 * */
	public static String GETMESSAGELISTBYTYPE_URL=BASE_URL+"workMessage/getMessageListByType.do";
	
	/*
	 * 首页生日列表
	 * */
	public static String getBirthdaysList=BASE_URL+"workMessage/getBirthdaysList.do";
	/**
	 * Resolves to "/DalvoToHRServer/workMessage/getBigDataQuiteAndLeaveList.do". This field and
	 * the ten after it share the workMessage controller and the getBigData prefix.
	 */
	public static String getBigDataQuiteAndLeaveList = BASE_URL + "workMessage/getBigDataQuiteAndLeaveList.do";
	/**
	 * Resolves to "/DalvoToHRServer/workMessage/getBigDataWorkExecutiveList.do". It belongs to the
	 * getBigData group.
	 */
	public static String getBigDataWorkExecutiveList = BASE_URL + "workMessage/getBigDataWorkExecutiveList.do";
	/**
	 * Resolves to "/DalvoToHRServer/workMessage/getBigDataWorkExpressCDList.do". The Express
	 * variants differ only in the letters before List.
	 */
	public static String getBigDataWorkExpressCDList = BASE_URL + "workMessage/getBigDataWorkExpressCDList.do";
	/**
	 * Resolves to "/DalvoToHRServer/workMessage/getBigDataWorkExpressJBList.do". It is a sibling
	 * of the CD variant.
	 */
	public static String getBigDataWorkExpressJBList = BASE_URL + "workMessage/getBigDataWorkExpressJBList.do";
	/**
	 * Resolves to "/DalvoToHRServer/workMessage/getBigDataWorkExpressJLCSList.do". It is a sibling
	 * of the CD variant.
	 */
	public static String getBigDataWorkExpressJLCSList = BASE_URL + "workMessage/getBigDataWorkExpressJLCSList.do";
	/**
	 * Resolves to "/DalvoToHRServer/workMessage/getBigDataWorkExpressList.do". It is the base name
	 * of the Express variants.
	 */
	public static String getBigDataWorkExpressList = BASE_URL + "workMessage/getBigDataWorkExpressList.do";
	/**
	 * Resolves to "/DalvoToHRServer/workMessage/getBigDataWorkExpressQJList.do". It is the last
	 * Express variant.
	 */
	public static String getBigDataWorkExpressQJList = BASE_URL + "workMessage/getBigDataWorkExpressQJList.do";
	/**
	 * Resolves to "/DalvoToHRServer/workMessage/getBigDataWorkPlanFeedBackList.do". It belongs to
	 * the getBigData group.
	 */
	public static String getBigDataWorkPlanFeedBackList = BASE_URL + "workMessage/getBigDataWorkPlanFeedBackList.do";
	/**
	 * Resolves to "/DalvoToHRServer/workMessage/getBigDataWorkStateDetial.do". Its list is on the
	 * next line.
	 */
	public static String getBigDataWorkStateDetial = BASE_URL + "workMessage/getBigDataWorkStateDetial.do";
	/**
	 * Resolves to "/DalvoToHRServer/workMessage/getBigDataWorkStateList.do". It pairs with the
	 * detail above.
	 */
	public static String getBigDataWorkStateList = BASE_URL + "workMessage/getBigDataWorkStateList.do";
	/**
	 * Resolves to "/DalvoToHRServer/workMessage/getBigDataWorkStatePerformanceList.do". It is the
	 * last getBigData field.
	 */
	public static String getBigDataWorkStatePerformanceList = BASE_URL + "workMessage/getBigDataWorkStatePerformanceList.do";
	
	
	/**
	 * 获取该角色查看的组织列表
	 */
	public static String GETDEPTLIST_URL = BASE_URL
			+ "framework/getDeptListByRoot.do";
	
	/**
	 * 查看可发起审批的组织列表
	 */
     public static String getApproveDeptList=BASE_URL
			+"workFlow/getApproveDeptList.do";
	/**
	 * 根据人员ID获取人员相关组织列表
	 */
	public static String GETDEPTLISTBYPERSON_URL = BASE_URL
			+ "framework/getDeptListByPerson.do";
	/**
	 * 获取该节点下一层的岗位列表
	 */
	public static String GETPOSITIONLIST_URL = BASE_URL
			+ "framework/getPosListByDeptId.do";
	/**
	 * 查看角色组织树的下层人员列表
	 */
	public static String GETDEPTANDEMPL_URL = BASE_URL
			+ "framework/getEmplAndDeptByDeptId.do";

	/**
	 * 首页
	 */
	public static String getDeptList = BASE_URL+"message/getDeptList.do";
	/**
	 * Resolves to "/DalvoToHRServer/message/searchDepartment.do". It shares the message controller
	 * with getDeptList and changeCompany.
	 */
	public static String searchDepartment = BASE_URL+"message/searchDepartment.do";
	/**
	 * Resolves to "/DalvoToHRServer/message/getCompanyList.do". zhongr_getCompanyList uses
	 * manpowerPlan and a different action, so the similar names reach different places.
	 */
	public static String get_CompanyList = BASE_URL+"message/getCompanyList.do";

	/**
	 * 切换单位
	 */
	public static String changeCompany = BASE_URL + "message/changeCompany.do";

	/**
	 * 签出、签入提交信息
	 */
	public static String SAVESIGNIN_URL = BASE_URL
			+ "signManage/saveSignOutInfor.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/signManage/saveSignOutInforNoImg.do". It is the NoImg counterpart of
	 * SAVESIGNIN_URL.
	 */
	public static String SAVESIGNINNOIMG_URL = BASE_URL
			+ "signManage/saveSignOutInforNoImg.do";

	/**
	 * 签出、签入获取历史列表，当天和最新一次签出
	 */
	public static String GETSIGNINLIST_URL = BASE_URL
			+ "signManage/getSignOutList.do";

	/**
	 * 获取签到规则和签到数据
	 */
	public static String GET_SIGNIN_LIST_URL = BASE_URL
			+ "signManage/getSignRuleAndSignData.do";

	/*
	 * 考勤统计
	 */

	/**
	 * 获取每日考勤统计
	 */
	public static String getDailyStatistical = BASE_URL
			+ "Attendance/getDailyStatistical.do";
	/**
	 * 获取每日考勤统计明细
	 */
	public static String getDailyStatisticalDetails = BASE_URL
			+ "Attendance/getDailyStatisticalDetails.do";
	/**
	 * 获取每月考勤统计(工作日,假日加班天数)
	 */
	public static String getMonthStatistical = BASE_URL
			+ "Attendance/getMonthStatistical.do";
	/**
	 * 点击获取每月考勤统计(工作日,假日加班天数)
	 */
	public static String getMonthStatisticalDetails = BASE_URL
			+ "Attendance/getMonthStatisticalDetails.do";
	/**
	 * 获取我的每月考勤统计
	 */
	public static String getMyMonthStatistical = BASE_URL
			+ "Attendance/getMyMonthStatistical.do";

	/**
	 * 获取未打卡和迟到早退的人数、姓名、人员ID
	 */
	public static String getNewEarlyOrLateList = BASE_URL
			+ "signManage/getNewEarlyOrLateList.do";
	/**
	 * Resolves to "/DalvoToHRServer/signManage/getNew_My_WorkFlowList.do". getMy_WorkFlowList uses
	 * humanManage and is a different action.
	 */
	public static String getNew_My_WorkFlowList = BASE_URL + "signManage/getNew_My_WorkFlowList.do";

	/**
	 * Continues on the next line and resolves to "/DalvoToHRServer/signManage/getShiftsInfo.do".
	 * Unlike its neighbours, it has no doc comment.
	 */
	public static String getShiftsInfo = BASE_URL
			+ "signManage/getShiftsInfo.do";

	/**
	 * 获取每月班次的统计
	 */
	public static String GET_SIGNIN_MONTH = BASE_URL
			+ "signManage/getEveryDetailStatistical.do";

	/**
	 * 获得异常打卡的日期
	 */
	public static String getAbnormalClockDate = BASE_URL
			+ "signManage/getAbnormalClockDate.do";
	/**
	 * 获取登帐统计数据
	 */
	public static String getDAttendRegisterStatistics = BASE_URL
			+ "signManage/getDAttendRegisterStatistics.do";

	/**
	 * 获取登帐数据
	 */
	public static String getDAttendRegisterRecord = BASE_URL
			+ "signManage/getDAttendRegisterRecord.do";
	/**
	 * 获取登帐数据列表
	 */
	public static String getDAttendRegisterSummaryList = BASE_URL
			+ "signManage/getDAttendRegisterSummaryList.do";

	/**
	 * 获取登帐数据(查看详情)
	 */
	public static String getDAttendRegisterSummaryDetail = BASE_URL
			+ "signManage/getDAttendRegisterSummaryDetail.do";

	/**
	 * 获取登帐数据(查看详情)
	 */
	public static String getDAttendRegisterDetail = BASE_URL
			+ "signManage/getDAttendRegisterDetail.do";
	/**
	 * 删除登帐数据
	 */
	public static String deleteDAttendRegister = BASE_URL
			+ "signManage/deleteDAttendRegister.do";
	/**
	 * 根据部门和人员信息获取相关人员信息
	 */
	public static String selectEmplInfoByIDs = BASE_URL
			+ "signManage/selectEmplInfoByIDs.do";
	/**
	 * Resolves to "/DalvoToHRServer/signManage/selectEmplSignByActivityID.do". It sits with
	 * selectEmplInfoByIDs and starts with select rather than get.
	 */
	public static String selectEmplSignByActivityID = BASE_URL + "signManage/selectEmplSignByActivityID.do";
	/**
	 * 保存登账记录
	 */
	public static String insertDAttendRegister = BASE_URL
			+ "signManage/insertDAttendRegister.do";
	/**
	 * 更新登账记录
	 */
	public static String updateDAttendRegister = BASE_URL
			+ "signManage/updateDAttendRegister.do";

	/**
	 * 登帐记录
	 */
	public static String getDAttendRegisterList = BASE_URL
			+ "signManage/getDAttendRegisterList.do";

	/**
	 * 查看假期
	 */
	public static String getOnePeopleHolidayDetail = BASE_URL
			+ "signManage/getOnePeopleHolidayDetail.do";

	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/signManage/getStaffHolidaySummaryRecord.do". The trailing whitespace after
	 * the semicolon has no effect.
	 */
	public static String getStaffHolidaySummaryRecord = BASE_URL
			+ "signManage/getStaffHolidaySummaryRecord.do";	
	
	/*
	 * 朋友圈相关接口
	 */
	
	//获取下属单位
	public static String getDownwardCompany = BASE_URL+"CircleOfFriendsAction/getDownwardCompany.do";
	
	//首页
	public static String getHomePage = BASE_URL+"CircleOfFriendsAction/getHomePage.do";
	
	//获取朋友圈
	public static String getCCChat = BASE_URL+"CircleOfFriendsAction/getCCChat.do";
	
	//获取收藏列表
	public static String getMyEnshrineCCChat = BASE_URL+"CircleOfFriendsAction/getMyEnshrineCCChat.do";
	
	//获取我的发布列表
	public static String getMyCCChat = BASE_URL+"CircleOfFriendsAction/getMyCCChat.do";
	
	//获取我的点赞列表
	public static String getMyClickPraise = BASE_URL+"CircleOfFriendsAction/getMyClickPraise.do";
	
    //获取AtI的列表
	public static String getAtICCChat = BASE_URL+"CircleOfFriendsAction/getAtICCChat.do";
	
	//我的转发列表
	public static String getMyRetransmissionCCChat = BASE_URL+"CircleOfFriendsAction/getMyRetransmissionCCChat.do";
	/**
	 * Resolves to "/DalvoToHRServer/CircleOfFriendsAction/getMyTrainMonthlyCalendar.do".
	 * getTrainMonthlyCalendar uses the Train controller and is a different action.
	 */
	public static String getMyTrainMonthlyCalendar = BASE_URL + "CircleOfFriendsAction/getMyTrainMonthlyCalendar.do";
	
	//获取我的评论列表
	public static String getMyComments = BASE_URL+"CircleOfFriendsAction/getMyComments.do";
	
	//获取朋友圈详情
	public static String getCCChatDetails = BASE_URL+"CircleOfFriendsAction/getCCChatDetails.do";
	
	//获取朋友圈评论点赞列表
	public static String getCCChatComments = BASE_URL+"CircleOfFriendsAction/getCCChatComments.do";
	
	//保存朋友圈
	public static String saveCCChat = BASE_URL+"CircleOfFriendsAction/saveCCChat.do";
	
	//删除朋友圈 
	public static String deleteCCChat = BASE_URL+"CircleOfFriendsAction/deleteCCChat.do";
	
	//保存收藏
	public static String saveEnshrineCCChat = BASE_URL+"CircleOfFriendsAction/saveEnshrineCCChat.do";
	
	//删除收藏 
	public static String deleteEnshrineCCChat = BASE_URL+"CircleOfFriendsAction/deleteEnshrineCCChat.do";
	
	//保存转发
	public static String saveRetransmissionCCChat = BASE_URL+"CircleOfFriendsAction/saveRetransmissionCCChat.do";
	
	//保存评论
	public static String saveComments = BASE_URL+"CircleOfFriendsAction/saveComments.do";
	
	//删除评论
	public static String deleteComments= BASE_URL+"CircleOfFriendsAction/deleteComments.do";
	
	//保存回复
	public static String saveReplyComment = BASE_URL+"CircleOfFriendsAction/saveReplyComment.do";
	
	//删除回复
	public static String deleteReplyComment = BASE_URL+"CircleOfFriendsAction/deleteReplyComment.do";
	
	//点赞按钮
	public static String saveClickPraise = BASE_URL+"CircleOfFriendsAction/saveClickPraise.do";
	
	//取消点赞按钮
	public static String deleteClickPraise = BASE_URL+"CircleOfFriendsAction/deleteClickPraise.do";
	
	//点赞列表
	public static String getClickPraiseList = BASE_URL+"CircleOfFriendsAction/getClickPraiseList.do";
	
	//获取朋友圈发布范围
	public static String getCCChatPublishRange = BASE_URL+"CircleOfFriendsAction/getCCChatPublishRange.do";
	
	// 反馈列表
	public static String GET_FEEDBACK_LIST = BASE_URL
			+ "questionnaire/getQuestionnaireFeedbackList.do";

	/**
	 * 获取询证调查列表
	 */
	public static String getAllQuestionnaireDetial = BASE_URL+"questionnaire/getAllQuestionnaireDetial.do";
	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/questionnaire/getAllQuestionnaireList.do". getAllQuestionnaireDetial on
	 * the line above is its detail action.
	 */
	public static String GET_INQUIRY_LIST = BASE_URL
			+ "questionnaire/getAllQuestionnaireList.do";

	/**
	 * 获取问卷统计列表
	 * */
	public static String GET_STATISTICAL_LIST = BASE_URL
			+ "questionnaire/getStatisticalQNList.do";
	/**
	 * Resolves to "/DalvoToHRServer/questionnaire/get_360CheckEmplList.do". It sits among the
	 * questionnaire statistics fields.
	 */
	public static String get_360CheckEmplList = BASE_URL + "questionnaire/get_360CheckEmplList.do";
	/**
	 * Resolves to "/DalvoToHRServer/questionnaire/get_ApplyInquireList.do".
	 * get_NewApplyInquireList uses the office controller.
	 */
	public static String get_ApplyInquireList = BASE_URL + "questionnaire/get_ApplyInquireList.do";

	/**
	 * 获取问卷反馈详情
	 * */
	public static String GET_FEEDBACK_DETAIL = BASE_URL
			+ "questionnaire/getDetailQuestionFeedback.do";
	/**
	 * 获取问卷提问统计
	 */
	public static String getStatisticalEssayAnswerList = BASE_URL
			+ "questionnaire/getStatisticalEssayAnswerList.do";

	/**
	 * 获取问卷
	 * */
	public static String GET_QUESTIONNAIRE_DETAIL = BASE_URL
			+ "questionnaire/getDetailQuestionnaire.do";
	/**
	 * Resolves to "/DalvoToHRServer/questionnaire/get_AuditedPassRoundList.do". It shares the
	 * questionnaire controller with GET_QUESTIONNAIRE_DETAIL.
	 */
	public static String get_AuditedPassRoundList = BASE_URL + "questionnaire/get_AuditedPassRoundList.do";

	/**
	 * Continues on the next line and resolves to
	 * "/DalvoToHRServer/questionnaire/saveDetailQuestionFeedback.do". GET_FEEDBACK_DETAIL reads
	 * the same kind of record.
	 */
	public static String SAVE_FEEDBACK = BASE_URL
			+ "questionnaire/saveDetailQuestionFeedback.do";
	/**
	 * 问题统计详情
	 */
	public static String GET_QUESTION_STATISTIC_DETAIL = BASE_URL
			+ "questionnaire/getDetailStatisticalQN.do";
	/**
	 * Resolves to "/DalvoToHRServer/questionnaire/get_360DeptScoreSummaryDetial.do". Its list,
	 * get_360DeptScoreSummaryList, uses OfficialDocument.
	 */
	public static String get_360DeptScoreSummaryDetial = BASE_URL + "questionnaire/get_360DeptScoreSummaryDetial.do";
	/**
	 * Resolves to "/DalvoToHRServer/questionnaire/get_360SelfScoreSummaryDetial.do". Its list,
	 * get360SelfScoreSummaryList, uses hr_Employee.
	 */
	public static String get_360SelfScoreSummaryDetial = BASE_URL + "questionnaire/get_360SelfScoreSummaryDetial.do";
	/**
	 * Resolves to "/DalvoToHRServer/questionnaire/get_LC_CostPaidStatisticsList.do". Its detail
	 * list sits under OfficialDocument.
	 */
	public static String get_LC_CostPaidStatisticsList = BASE_URL + "questionnaire/get_LC_CostPaidStatisticsList.do";
	/**
	 * Resolves to "/DalvoToHRServer/questionnaire/get_LC_TripPaidStatisticsList.do". Its detail
	 * list also sits under OfficialDocument.
	 */
	public static String get_LC_TripPaidStatisticsList = BASE_URL + "questionnaire/get_LC_TripPaidStatisticsList.do";

	/**
	 * 获取满意调查列表
	 * */
	public static String getSatisfactionSurveyList = BASE_URL + "SatisfactionSurvey/getSatisfactionSurveyList.do";
	/**
	 * 获取满意调查详情
	 * */
	public static String getSatisfactionSurveyDetail = BASE_URL + "SatisfactionSurvey/getSatisfactionSurveyDetail.do";
	/**
	 * 获取满意调查反馈详情
	 */
	public static String getSatisfactionSurveyFeedBackDetail = BASE_URL + "SatisfactionSurvey/getSatisfactionSurveyFeedBackDetail.do";
	/**
	 * 保存满意调查反馈详情
	 */
	public static String saveSatisfactionSurveyFeedBack = BASE_URL + "SatisfactionSurvey/saveSatisfactionSurveyFeedBack.do";
	/**
	 * 获取满意调查反馈统计
	 */
	public static String getSatisfactionSurveyStatistics = BASE_URL + "SatisfactionSurvey/getSatisfactionSurveyStatistics.do";
	/**
	 * 获取满意调查反馈统计详情
	 */
	public static String getSatisfactionSurveyStatisticsDetail = BASE_URL  +"SatisfactionSurvey/getSatisfactionSurveyStatisticsDetail.do";

	/**
	 * Resolves to "/DalvoToHRServer/SatisfactionSurvey/getQuestionDetail.do". It shares the
	 * SatisfactionSurvey controller with the fields around it.
	 */
	public static String getQuestionDetail = BASE_URL + "SatisfactionSurvey/getQuestionDetail.do";

	/**
	 * 获取满意调查结果人员列表
	 */
	public static String getFeedBackEmpl= BASE_URL	+ "SatisfactionSurvey/getFeedBackEmpl.do";

	/*
	 * 行政办公相关的接口
	 */
	public static String GET_Notice_LIST = BASE_URL+"office/getNoticeList.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/getMyNoticeList.do". GET_Notice_LIST above uses
	 * getNoticeList on the same controller.
	 */
	public static String GET_Notice_ABOUTMY_LIST = BASE_URL+"office/getMyNoticeList.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/get_360ScoreSummaryList.do". It sits among the notice
	 * fields but uses a different action family.
	 */
	public static String get_360ScoreSummaryList = BASE_URL + "office/get_360ScoreSummaryList.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/get_LaborTurnoverDetial.do". getLaborTurnoverDetailByID
	 * uses hr_Employee and a different action.
	 */
	public static String get_LaborTurnoverDetial = BASE_URL + "office/get_LaborTurnoverDetial.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/get_NewApplyInquireList.do". It is separate from the
	 * questionnaire get_ApplyInquireList.
	 */
	public static String get_NewApplyInquireList = BASE_URL + "office/get_NewApplyInquireList.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/getNoticeDetialById.do". This is the detail action for
	 * the notice lists.
	 */
	public static String GET_Notice_Detail = BASE_URL+"office/getNoticeDetialById.do";
	//公告审批列表
	public static String getNoticeAuditList=BASE_URL+"office/getNoticeAuditList.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/getNoticeRecordList.do". It sits between the audit list
	 * and the audit action.
	 */
	public static String getNoticeRecordList = BASE_URL + "office/getNoticeRecordList.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/noticeAudit.do". The remark after the semicolon is not
	 * part of the value.
	 */
	public static String noticeAudit=BASE_URL+"office/noticeAudit.do"; //审批

	/**
	 * 日程 接口
	 */
	public  static String GET_Schedule_List = BASE_URL+"office/getScheduleList.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/getScheduleDetialById.do". The double space after
	 * public has no effect.
	 */
	public  static String GET_Schedule_detail = BASE_URL+"office/getScheduleDetialById.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/saveSchedule.do". It writes through the same office
	 * controller as the schedule reads.
	 */
	public  static String Save_Schedule = BASE_URL+"office/saveSchedule.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/getScheduleShareList.do". The field name says About
	 * while the action says Share.
	 */
	public static String GET_Schedule_About_List = BASE_URL +"office/getScheduleShareList.do";

	/**
	 * 意见建议
	 */
	public static  String GET_Suggestion_List = BASE_URL+"office/getSuggestionList.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/getSuggestionDetialById.do". This is the detail action
	 * for GET_Suggestion_List.
	 */
	public static  String GET_Suggestion_Detail = BASE_URL+"office/getSuggestionDetialById.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/getMySuggestionList.do". The field name says About
	 * while the action says My.
	 */
	public static String GET_Suggestion_About_List = BASE_URL +"office/getMySuggestionList.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/SaveSuggestion.do". The action starts with a capital S,
	 * which is part of the path.
	 */
	public static  String Save_Suggestion = BASE_URL+"office/SaveSuggestion.do";

	/**
	 * Resolves to "/DalvoToHRServer/office/deleteOpinionByID.do". getIPublishOpinionList on the
	 * next line shares the Opinion naming.
	 */
	public static  String  deleteOpinionByID = BASE_URL+"office/deleteOpinionByID.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/getIPublishOpinionList.do". It is the only list in the
	 * opinion pair.
	 */
	public static  String  getIPublishOpinionList =BASE_URL+"office/getIPublishOpinionList.do";
	/*
	 * 投票接口
	 */
	public static  String  GET_Vote_List=BASE_URL+"office/getvoteList.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/getMyvoteList.do". The vote actions use a lower-case v
	 * inside the name.
	 */
	public static  String  GET_Myvote_List=BASE_URL+"office/getMyvoteList.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/get_MyTargetCheckScoreList.do". It sits among the vote
	 * fields but uses a target check action; get_TargetCheckScoreList uses task.
	 */
	public static String get_MyTargetCheckScoreList = BASE_URL + "office/get_MyTargetCheckScoreList.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/getvoteDetialById.do". This is the detail action for
	 * the vote lists.
	 */
	public static  String  GET_Vote_Detail=BASE_URL+"office/getvoteDetialById.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/saveVote.do". Save_Vote_feed on the next line is a
	 * separate action.
	 */
	public static  String  Save_Vote=BASE_URL+"office/saveVote.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/savevotefeedback.do". The action is all lower case,
	 * unlike saveVote.
	 */
	public static  String  Save_Vote_feed=BASE_URL+"office/savevotefeedback.do";
	/**
	 * Resolves to "/DalvoToHRServer/office/getVoteStatisticsTitleList.do". It is the last office
	 * vote field.
	 */
	public static  String  getVoteStatisticsTitleList=BASE_URL+"office/getVoteStatisticsTitleList.do";
	/**
	 * 车辆派发获取待派发车辆列表<br/>
	 */
	public static  String  getSendCarList=BASE_URL+"VehicleManagementAction/getSendCarList.do";
	/**
	 * 获取派发详情
	 */
	public static String getDistributeParticulars=BASE_URL+"VehicleManagementAction/getDistributeParticulars.do";
	/**
	 * 获取车辆状况从上向下
	 */
	public static String getVehicleConditionList=BASE_URL+"VehicleManagementAction/getVehicleConditionList.do";
	/**
	 * 获取驾驶员列表(同时也作为是否导入可用人员的标识)
	 */
	public static String getDriverList=BASE_URL+"VehicleManagementAction/getDriverList.do";
	/**
	 * 保存新的车辆派发内容
	 */
	public static String saveNewDistributeVehicle=BASE_URL+"VehicleManagementAction/saveNewDistributeVehicle.do";
	/**
	 * 修改已派发车辆派发信息
	 */
	public static String alterDistributeVehicle=BASE_URL+"VehicleManagementAction/alterDistributeVehicle.do";
	/**
	 * 确定派发
	 */
	public static String saveDistributeVehicle=BASE_URL+"VehicleManagementAction/saveDistributeVehicle.do";
	/**
	 * 取消派发
	 */
	public static String cancelDistributeVehicle=BASE_URL+"VehicleManagementAction/cancelDistributeVehicle.do";
	
	/**
	 * 删除派发
	 */
	public static String removeDistributeVehicle=BASE_URL+"VehicleManagementAction/removeDistributeVehicle.do";
	
	/**
	 * 车辆归还提交
	 */
	public static String returnVehicle=BASE_URL+"VehicleManagementAction/returnVehicle.do";
	/**
	 * 车辆归还提交 返回按钮调用接口
	 */
	public static String getReturnVehicleDetail=BASE_URL+"VehicleManagementAction/getReturnVehicleDetail.do";
	
	/**
	 * 获取待用车列表
	 */
	public static String getUseVehicleList=BASE_URL+"VehicleManagementAction/getUseVehicleList.do";
	/**
	 * 获取用车日期
	 */
	public static String getUseVehicleDay=BASE_URL+"VehicleManagementAction/getUseVehicleDay.do";
	/**
	 * 获取我的待用车列表
	 */
	public static String getMyUseVehicleList=BASE_URL+"VehicleManagementAction/getMyUseVehicleList.do";
	/**
	 * 获取车辆详情
	 */
	public static String getVehicleParticulars=BASE_URL+"VehicleManagementAction/getVehicleParticulars.do";
	/*
	 * 车辆统计
	 */
	/**
	 * 车辆统计接口
	 */
	public static String getVehicleUseStatistics=BASE_URL+"VehicleManagementAction/getVehicleUseStatistics.do";
	/**
	 * 用车人统计的接口
	 */
	public static String getUserVehicleUseStatistics=BASE_URL+"VehicleManagementAction/getUserVehicleUseStatistics.do";
	/**
	 * 司机统计的接口
	 */
	public static String getDriverStatistics=BASE_URL+"VehicleManagementAction/getDriverStatistics.do";
	/**
	 * 品牌统计的接口
	 */
	public static String getVehicleBrandStatistics=BASE_URL+"VehicleManagementAction/getVehicleBrandStatistics.do";
	/**
	 * 车型统计的接口
	 */
	public static String getVehicleTypeStatistics=BASE_URL+"VehicleManagementAction/getVehicleTypeStatistics.do";
	/**
	 * 保养统计的接口
	 */
	public static String getVehicleMaintenanceStatistics=BASE_URL+"VehicleManagementAction/getVehicleMaintenanceStatistics.do";
	/**
	 * 获取用车统计详情的信息
	 */
	public static String getVehicleStatisticsDetailList=BASE_URL+"VehicleManagementAction/getVehicleStatisticsDetailList.do";
	/**
	 * 车辆统计详情列表的接口：获取车辆统计详情的信息(通用)
	 */
	public static String getVehicleNumStatisticsDetailList=BASE_URL+"VehicleManagementAction/getVehicleNumStatisticsDetailList.do";
	/**
	 * 保养统计详情列表
	 */
	public static String getVehicleMaintenanceStatisticsDetailList=BASE_URL+"VehicleManagementAction/getVehicleMaintenanceStatisticsDetailList.do";
	/**
	 * 保养详情
	 */
	public static String getVehicleMaintenanceDetail=BASE_URL+"VehicleManagementAction/getVehicleMaintenanceDetail.do";
	/******************************************会议管理**********************************************/
	/**
	 * 获取"首页"-"会议管理"展示的会议信息
	 */
	public static String getMeetingManagementList=BASE_URL+"meeting/getMeetingManagementList.do";
	/**
	 * 会议按主题、作者搜索
	 */
	public static String getMeetingSearchList=BASE_URL+"meeting/getMeetingSearchList.do";
	/**
     * 会议详情form
     */
	public static String getMeetingDetail=BASE_URL+"meeting/getMeetingDetail.do";
	/**
	 * 查询会议管理员数据
	 */
	public static String getMeetingAllographUserList=BASE_URL+"meeting/getMeetingAllographUserList.do";
	/**
	 * 转交会议管理员
	 */
	public static String meetingallographByUserIds=BASE_URL+"meeting/meetingallographByUserIds.do";
	/**
	 * 获取会议类型
	 */
	public static String getMeetingTypeList=BASE_URL+"meeting/getMeetingTypeList.do";
	/**
	 * 获取会议情况
	 */
	public static String getMeetingConditionList=BASE_URL+"meeting/getMeetingConditionList.do";
	/**
	 * 查看会议室占用时间段
	 */
	public static String getMeetingRoomDetail=BASE_URL+"meeting/getMeetingRoomDetail.do";
	/**
	 * 保存会议信息
	 */
	public static String saveMeeting=BASE_URL+"meeting/saveMeeting.do";
	/**
	 * 修改会议信息
	 */
	public static String updateMeeting=BASE_URL+"meeting/updateMeeting.do";
	/**
	 * 获取我参与的会议纪要
	 */
	public static String getMyMeetingSummaryList=BASE_URL+"meeting/getMyMeetingSummaryList.do";
	/**
	 * 添加会议纪要
	 */
	public static String addMeetingSummary=BASE_URL+"meeting/addMeetingSummary.do";
	/**
	 * 发送会议纪要(修改纪要状态)
	 */
	public static String sendMeetingSummary=BASE_URL+"meeting/sendMeetingSummary.do";
	/**
	 * 会议纪要详情
	 */
	public static String getMeetingSummaryDetail=BASE_URL+"meeting/getMeetingSummaryDetail.do";
	/**
	 * 修改会议状态(暂停/启动)
	 */
	public static String updateMeetingState=BASE_URL+"meeting/updateMeetingState.do";
	/**
	 * 删除会议
	 */
	public static String deleteMeeting=BASE_URL+"meeting/deleteMeeting.do";
	/**
	 * 添加会议反馈意见
	 */
	public static String addMeetingFeedback=BASE_URL+"meeting/addMeetingFeedback.do";
	/**
	 * 会议反馈意见详情
	 */
	public static String getMeetingFeedbackDetail=BASE_URL+"meeting/getMeetingFeedbackDetail.do";
	/**
	 * 会议统计
	 */
	public static String getMeetingStatisticsList=BASE_URL+"meeting/getMeetingStatisticsList.do";
	/**
	 * 会议统计查看参会人员
	 */
	public static String getMeetingStatisticsPersonnelList=BASE_URL+"meeting/getMeetingStatisticsPersonnelList.do";
	/*
	 * 会议类型统计的接口
	 */
	public static String getMeetingTypeStatisticsList=BASE_URL+"meeting/getMeetingTypeStatisticsList.do";
	/*
	 * 会议人员参加的接口
	 */
	public static String getMeetingTypeJoinMeetingNumList=BASE_URL+"meeting/getMeetingTypeJoinMeetingNumList.do";

	/*
	 * 获取 月日历会议安排
	 */
	public static String getMonthRedDateMeetingList=BASE_URL+"meeting/getMonthRedDateMeetingList.do";
	/*
	 * 获取 日历会议安排
	 */
	public static String getDayMeetingList=BASE_URL+"meeting/getDayMeetingList.do";

	/***************************************公文相关********************************************/
	/*
	 * 获取已启用文种
	 */
	public static String getOfficeDocTypeList=BASE_URL+"OfficialDocument/getOfficeDocTypeList.do";
	/*
	 * 拟文或者发文列表
	 */
	public static String get_FaWen_OfficeDoc_NiWenManageList=BASE_URL+"OfficialDocument/get_FaWen_OfficeDoc_NiWenManageList.do";
	/**
	 * Resolves to "/DalvoToHRServer/OfficialDocument/get_LC_CostPaidStatisticsDetailList.do". Its
	 * list counterpart uses the questionnaire controller.
	 */
	public static String get_LC_CostPaidStatisticsDetailList = BASE_URL + "OfficialDocument/get_LC_CostPaidStatisticsDetailList.do";
	/**
	 * Resolves to "/DalvoToHRServer/OfficialDocument/get_LC_TripPaidStatisticsDetailList.do". Its
	 * list counterpart also uses questionnaire.
	 */
	public static String get_LC_TripPaidStatisticsDetailList = BASE_URL + "OfficialDocument/get_LC_TripPaidStatisticsDetailList.do";
	/*
	 * 拟文或者发文详情
	 */
	public static String get_FaWen_OfficeDocDetail=BASE_URL+"OfficialDocument/get_FaWen_OfficeDocDetail.do";
    // 发文OfficialDocument
    /**
     * 发文登记提交
     */
    public static String get_FaWen_OfficeDoc_submit = BASE_URL + "OfficialDocument/get_FaWen_OfficeDoc_submit.do";
    /**
     * 草稿箱删除（收文、发文）
     */
    public static String get_FaWen_OfficeDoc_delete = BASE_URL + "OfficialDocument/get_FaWen_OfficeDoc_delete.do";
    /**
     * 发文打印后修改状态
     */
    public static String get_FaWen_OfficeDoc_updateSignState = BASE_URL + "OfficialDocument/get_FaWen_OfficeDoc_updateSignState.do";

    /**
     * 发文归档后状态更新
     */
    public static String get_FaWen_OfficeDoc_updateIsPlaceFile = BASE_URL + "OfficialDocument/get_FaWen_OfficeDoc_updateIsPlaceFile.do";


    /**
     * 督办列表
     */
    public static String get_FaWen_OfficeDocSuperviseList = BASE_URL + "OfficialDocument/get_FaWen_OfficeDocSuperviseList.do";

    /**
     * 督办
     */
    public static String get_FaWen_OfficeDocSuperviseAdd = BASE_URL + "OfficialDocument/get_FaWen_OfficeDocSuperviseAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/OfficialDocument/get_LC_BorrowMoneyDeductionList.do". The next
     * field swaps the order of its words and is a different action.
     */
    public static String get_LC_BorrowMoneyDeductionList = BASE_URL + "OfficialDocument/get_LC_BorrowMoneyDeductionList.do";
    /**
     * Resolves to "/DalvoToHRServer/OfficialDocument/get_LC_DeductionBorrowMoneyList.do". Compare
     * with get_LC_BorrowMoneyDeductionList on the line above.
     */
    public static String get_LC_DeductionBorrowMoneyList = BASE_URL + "OfficialDocument/get_LC_DeductionBorrowMoneyList.do";
    /**
     * Resolves to "/DalvoToHRServer/OfficialDocument/get_LC_selectBorrowListByUserId.do". The
     * lower-case select after the underscore is part of the path.
     */
    public static String get_LC_selectBorrowListByUserId = BASE_URL + "OfficialDocument/get_LC_selectBorrowListByUserId.do";
    /**
     * 督办详情
     */
    public static String get_FaWen_OfficeDocSuperviseDetail = BASE_URL + "OfficialDocument/get_FaWen_OfficeDocSuperviseDetail.do";


    /**
     * 待发公文列表
     */
    public static String get_FaWen_DaiFaOfficeList = BASE_URL + "OfficialDocument/get_FaWen_DaiFaOfficeList.do";

    /**
     * 已发公文列表
     */
    public static String get_FaWen_YiFaOfficeList = BASE_URL + "OfficialDocument/get_FaWen_YiFaOfficeList.do";
    /**
     * 全部发文搜索
     */
    public static String get_FaWen_OfficeSearchList = BASE_URL + "OfficialDocument/get_FaWen_OfficeSearchList.do";
    /**
     * 转发发文
     */
    public static String get_FaWen_OfficeTransferList = BASE_URL + "OfficialDocument/get_FaWen_OfficeTransferList.do";


    /**
     * 收文阅读提醒
     */
    public static String get_SW_ShouWenRemindList = BASE_URL + "OfficialDocument/get_SW_ShouWenRemindList.do";
    /**
     * 来文登记添加
     */
    public static String save_SW_LaiWenRegistrationAdd = BASE_URL + "OfficialDocument/save_SW_LaiWenRegistrationAdd.do";
    /**
     * 来文登记列表
     */
    public static String get_SW_ShouWenRegistrationList = BASE_URL + "OfficialDocument/get_SW_ShouWenRegistrationList.do";
    /**
     * 密级列表
     */
    public static String getOfficeSecretLevelList = BASE_URL + "OfficialDocument/getOfficeSecretLevelList.do";
    /**
     * 收文登记保存
     */
    public static String save_SW_ReceiveOffice = BASE_URL + "OfficialDocument/save_SW_ReceiveOffice.do";

    /**
     * 收文登记修改
     */
    public static String update_SW_ReceiveOffice = BASE_URL + "OfficialDocument/update_SW_ReceiveOffice.do";


    /**
     * 逻辑删除（收文草稿箱删除）
     */
    public static String get_SW_ReciveOfficeDoc_delete = BASE_URL + "OfficialDocument/get_SW_ReciveOfficeDoc_delete.do";

    /**
     * 收文登记发起流程
     */
    public static String save_SW_ReceiveOfficeInitiate = BASE_URL + "OfficialDocument/save_SW_ReceiveOfficeInitiate.do";
    /**
     * 负责人
     */
    public static String getDepartHeadWithDeptId = BASE_URL + "OfficialDocument/getDepartHeadWithDeptId.do";

    /**
     * 收文登记详情
     */
    public static String get_SW_ReceiveOfficeDetail = BASE_URL + "OfficialDocument/get_SW_ReceiveOfficeDetail.do";

    /**
     * 收文待处理
     */
    public static String get_SW_WaitIssueList = BASE_URL + "OfficialDocument/get_SW_WaitIssueList.do";
    /**
     * 标记为已阅
     */
    public static String update_SW_OfficeDoc_Issue = BASE_URL + "OfficialDocument/update_SW_OfficeDoc_Issue.do";
    /**
     * 已处理列表
     */
    public static String get_SW_AlreadyIssueList = BASE_URL + "OfficialDocument/get_SW_AlreadyIssueList.do";
    /**
     * 收文归档流程
     */
    public static String update_SW_OfficeDoc_updateIsPlaceFile = BASE_URL + "OfficialDocument/update_SW_OfficeDoc_updateIsPlaceFile.do";
    /**
     * 执行情况
     */
    public static String get_SW_ExecuteConditionList = BASE_URL + "OfficialDocument/get_SW_ExecuteConditionList.do";
    /**
     * Resolves to "/DalvoToHRServer/OfficialDocument/get_360DeptScoreSummaryList.do". Its detail,
     * get_360DeptScoreSummaryDetial, uses questionnaire.
     */
    public static String get_360DeptScoreSummaryList = BASE_URL + "OfficialDocument/get_360DeptScoreSummaryList.do";

    /**
     * 提议反馈
     */
    public static String get_SW_ProposeFeedbackList = BASE_URL + "OfficialDocument/get_SW_ProposeFeedbackList.do";

    /**
     * 提议详情
     */
    public static String get_SW_ProposeFeedbackDetail = BASE_URL + "OfficialDocument/get_SW_ProposeFeedbackDetail.do";


    /**
     * 我提议列表
     */
    public static String get_SW_MyProposeList = BASE_URL + "OfficialDocument/get_SW_MyProposeList.do";

    /**
     * 接受/拒绝/解决
     */
    public static String update_SW_ProposeReception = BASE_URL + "OfficialDocument/update_SW_ProposeReception.do";

    /**
     * 添加提议
     */
    public static String save_SW_ProposeFeedbackAdd = BASE_URL + "OfficialDocument/save_SW_ProposeFeedbackAdd.do";


    /**
     * 我的传阅
     */
    public static String get_SW_MyCirculateList = BASE_URL + "OfficialDocument/get_SW_MyCirculateList.do";


    /**
     * 全部收文搜索
     */
    public static String get_SW_ShouWenSearchList = BASE_URL + "OfficialDocument/get_SW_ShouWenSearchList.do";

    /**
     * 已归档发文搜索
     */
    public static String get_FW_FaWenPigeonholeSearchList = BASE_URL + "OfficialDocument/get_FW_FaWenPigeonholeSearchList.do";

    /**
     * 已归档收文搜索
     */
    public static String get_SW_ShouWenPigeonholeSearchList = BASE_URL + "OfficialDocument/get_SW_ShouWenPigeonholeSearchList.do";

    /**
     * 统计（折线）
     */
    public static String get_OfficeDoc_chartViewStatisticsList = BASE_URL + "OfficialDocument/get_OfficeDoc_chartViewStatisticsList.do";

    /**
     * 统计（发文List）
     */
    public static String get_OfficeDoc_FW_StatisticsSearchList = BASE_URL + "OfficialDocument/get_OfficeDoc_FW_StatisticsSearchList.do";
    /**
     * 统计（收文List）
     */
    public static String get_OfficeDoc_SW_StatisticsSearchList = BASE_URL + "OfficialDocument/get_OfficeDoc_SW_StatisticsSearchList.do";
    /**
     * 拟稿
     */
    public static String save_GW_MakeDraftAdd = BASE_URL + "OfficialDocument/save_GW_MakeDraftAdd.do";


    /**
     * 任务列表
     */
    public static String GET_Task_List = BASE_URL + "task/getTaskMasterList.do";
    /**
     * Resolves to "/DalvoToHRServer/task/getTaskChildList.do". The remark after the semicolon is
     * not part of the value.
     */
    public static String GET_Task_List_About = BASE_URL + "task/getTaskChildList.do";//相关任务
    /**
     * Resolves to "/DalvoToHRServer/task/getMytaskList.do". The lower-case t in task inside the
     * action is part of the path.
     */
    public static String GET_My_Task_List = BASE_URL + "task/getMytaskList.do";
    /**
     * Resolves to "/DalvoToHRServer/task/getTaskDetialById.do". getChildTaskDetialById two lines
     * down is the child counterpart.
     */
    public static String GET_Task_Detail = BASE_URL + "task/getTaskDetialById.do";
    /**
     * Resolves to "/DalvoToHRServer/task/taskStatistics.do". The field name adds get, but the
     * action does not have it.
     */
    public static String getTaskStatistics = BASE_URL + "task/taskStatistics.do";
    /**
     * Resolves to "/DalvoToHRServer/task/getChildTaskDetialById.do". It pairs with
     * GET_Task_List_About.
     */
    public static String getChildTaskDetialById = BASE_URL + "task/getChildTaskDetialById.do";//子任务详情
    /**
     * Resolves to "/DalvoToHRServer/task/workPlanConnectTaskList.do". GET_Task_WorkPlan_List does
     * the reverse lookup under work.
     */
    public static String GET_work_About_Plan = BASE_URL + "task/workPlanConnectTaskList.do";//有关工作计划list

    /**
     * Resolves to "/DalvoToHRServer/task/changePublishState.do". The three change fields share the
     * task controller.
     */
    public static String changePublishState = BASE_URL + "task/changePublishState.do";
    /**
     * Resolves to "/DalvoToHRServer/task/changeMtState.do". It differs from changeCTState only in
     * the letters before State.
     */
    public static String changeMtState = BASE_URL + "task/changeMtState.do";
    /**
     * Resolves to "/DalvoToHRServer/task/changeCTState.do". It is the last change action.
     */
    public static String changeCTState = BASE_URL + "task/changeCTState.do";

    /**
     * Resolves to "/DalvoToHRServer/work/taskConnectWorkPlanExecuteList.do". It uses work/, not
     * task/, although its name says Task.
     */
    public static String GET_Task_WorkPlan_List = BASE_URL + "work/taskConnectWorkPlanExecuteList.do";

    /**
     * Resolves to "/DalvoToHRServer/task/saveTaskMaster.do". update_Task on the next line uses a
     * different action, updateTask.
     */
    public static String Save_Task = BASE_URL + "task/saveTaskMaster.do";
    /**
     * Resolves to "/DalvoToHRServer/task/updateTask.do". It pairs with Save_Task.
     */
    public static String update_Task = BASE_URL + "task/updateTask.do";
    /**
     * Resolves to "/DalvoToHRServer/task/update_TargetCheckEvalScore.do".
     * save_TargetCheckEvalScore below is its save counterpart.
     */
    public static String update_TargetCheckEvalScore = BASE_URL + "task/update_TargetCheckEvalScore.do";
    /**
     * Resolves to "/DalvoToHRServer/task/changeTask.do". It is separate from the change state
     * actions above.
     */
    public static String Change_Task = BASE_URL + "task/changeTask.do";

    /**
     * Resolves to "/DalvoToHRServer/task/saveTaskFeedBack.do". Get_Taskfeedback_List and
     * Get_Taskfeedback_Detail read through the same controller.
     */
    public static String Save_Taskfeedback = BASE_URL + "task/saveTaskFeedBack.do";//保存任务反馈
    /**
     * Resolves to "/DalvoToHRServer/task/taskFeedBackList.do". The action has no get prefix.
     */
    public static String Get_Taskfeedback_List = BASE_URL + "task/taskFeedBackList.do";
    /**
     * Resolves to "/DalvoToHRServer/task/Save_TargetCheck.do". The action keeps the capital S and
     * the underscore of its field name.
     */
    public static String Save_TargetCheck = BASE_URL + "task/Save_TargetCheck.do";
    /**
     * Resolves to "/DalvoToHRServer/task/save_LaborTurnover.do". It sits in the task controller
     * among target check fields.
     */
    public static String save_LaborTurnover = BASE_URL + "task/save_LaborTurnover.do";
    /**
     * Resolves to "/DalvoToHRServer/task/save_TargetCheckEvalScore.do". It pairs with
     * update_TargetCheckEvalScore.
     */
    public static String save_TargetCheckEvalScore = BASE_URL + "task/save_TargetCheckEvalScore.do";
    /**
     * Resolves to "/DalvoToHRServer/task/getTaskFeedBackDetialById.do". It pairs with
     * Get_Taskfeedback_List.
     */
    public static String Get_Taskfeedback_Detail = BASE_URL + "task/getTaskFeedBackDetialById.do";
    /**
     * Resolves to "/DalvoToHRServer/task/get_TargetCheckScoreList.do". The office
     * get_MyTargetCheckScoreList is a different action.
     */
    public static String get_TargetCheckScoreList = BASE_URL + "task/get_TargetCheckScoreList.do";
    /**
     * Resolves to "/DalvoToHRServer/task/get_TargetDetailByTargetId.do".
     * GETTARGETDETAILBYTARGETID_URL names the same action without underscore on performance.
     */
    public static String get_TargetDetailByTargetId = BASE_URL + "task/get_TargetDetailByTargetId.do";
    /**
     * Resolves to "/DalvoToHRServer/task/get_TargetLeaderDetailByWaitId.do". It is the last task
     * field.
     */
    public static String get_TargetLeaderDetailByWaitId = BASE_URL + "task/get_TargetLeaderDetailByWaitId.do";


    /**
     * Resolves to "/DalvoToHRServer/workFlow/getFormLeavetype.do". The fields from here to
     * getFormKissOffDetialByID share the workFlow controller.
     */
    public static String Get_FormleaveType = BASE_URL + "workFlow/getFormLeavetype.do";//请假类型

    /**
     * Resolves to "/DalvoToHRServer/workFlow/SaveFormLeave.do". The capital S is part of the
     * action path.
     */
    public static String Save_FormLeave = BASE_URL + "workFlow/SaveFormLeave.do";//请假保存
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getFormLeaveDetailByID.do". updateFormLeaveByID below
     * completes the leave trio.
     */
    public static String FormLeave_Detial = BASE_URL + "workFlow/getFormLeaveDetailByID.do";//请假 详情

    /**
     * Resolves to "/DalvoToHRServer/workFlow/get_formothertype.do". It is all lower case after
     * get_.
     */
    public static String get_formothertype = BASE_URL + "workFlow/get_formothertype.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/Revocation.do". getUrl2 appends a query to this
     * field.
     */
    public static String Revocation = BASE_URL + "workFlow/Revocation.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/Register.do". Both the field and the action start
     * with a capital letter.
     */
    public static String Register = BASE_URL + "workFlow/Register.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/updateFormLeaveByID.do". It pairs with Save_FormLeave
     * and FormLeave_Detial.
     */
    public static String updateFormLeaveByID = BASE_URL + "workFlow/updateFormLeaveByID.do";//请假完成
    /**
     * Resolves to "/DalvoToHRServer/workFlow/saveFormLeaderLeave.do". The leader leave trio
     * follows the same save, update, detail pattern.
     */
    public static String saveFormLeaderLeave = BASE_URL + "workFlow/saveFormLeaderLeave.do";//领导请假单保存
    /**
     * Resolves to "/DalvoToHRServer/workFlow/updateFormLeaderLeaveByID.do". It pairs with
     * saveFormLeaderLeave.
     */
    public static String updateFormLeaderLeaveByID = BASE_URL + "workFlow/updateFormLeaderLeaveByID.do";//领导请假单完成接口
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getFormLeaderLeaveDetailByID.do". It completes the
     * leader leave trio.
     */
    public static String getFormLeaderLeaveDetailByID = BASE_URL + "workFlow/getFormLeaderLeaveDetailByID.do";//领导请假单详情

    /**
     * Resolves to "/DalvoToHRServer/workFlow/saveLeaveCancel.do". The leave cancel trio uses
     * actions without Form.
     */
    public static String saveLeaveCancel = BASE_URL + "workFlow/saveLeaveCancel.do";//销假单保存
    /**
     * Resolves to "/DalvoToHRServer/workFlow/updateLeaveCancel.do". It pairs with saveLeaveCancel.
     */
    public static String updateLeaveCancel = BASE_URL + "workFlow/updateLeaveCancel.do";//销假单完成接口
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getLeaveCancelDetailByID.do". It completes the leave
     * cancel trio.
     */
    public static String getLeaveCancelDetailByID = BASE_URL + "workFlow/getLeaveCancelDetailByID.do";//销假单详情

    /**
     * Resolves to "/DalvoToHRServer/workFlow/getLeaveList.do". It is the only list in this leave
     * group.
     */
    public static String getLeaveList = BASE_URL + "workFlow/getLeaveList.do";


    /**
     * Resolves to "/DalvoToHRServer/workFlow/updateFormPurposeByID.do". The update actions from
     * here to updateKissOff follow the updateForm...ByID pattern, except the last.
     */
    public static String updateFormPurposeByID = BASE_URL + "workFlow/updateFormPurposeByID.do";//会议
    /**
     * Resolves to "/DalvoToHRServer/workFlow/updateFormCostByID.do". Save_FormCost and
     * FormCost_Detial are its save and detail counterparts.
     */
    public static String updateFormCostByID = BASE_URL + "workFlow/updateFormCostByID.do";//用款
    /**
     * Resolves to "/DalvoToHRServer/workFlow/updateFormOtherByID.do". It pairs with
     * Save_FormOther.
     */
    public static String updateFormOtherByID = BASE_URL + "workFlow/updateFormOtherByID.do";//其他
    /**
     * Resolves to "/DalvoToHRServer/workFlow/updateFormTravelCostByID.do". saveFormTravelCost
     * appears in the later workflow block.
     */
    public static String updateFormTravelCostByID = BASE_URL + "workFlow/updateFormTravelCostByID.do";//出差费用
    /**
     * Resolves to "/DalvoToHRServer/workFlow/updateFormBorrowMoneyByID.do". It pairs with
     * Save_FormBorrowMoney.
     */
    public static String updateFormBorrowMoneyByID = BASE_URL + "workFlow/updateFormBorrowMoneyByID.do";//借款
    /**
     * Resolves to "/DalvoToHRServer/workFlow/updateFormTravelByID.do". It pairs with
     * Save_FormTravel.
     */
    public static String updateFormTravelByID = BASE_URL + "workFlow/updateFormTravelByID.do";//出差
    /**
     * Resolves to "/DalvoToHRServer/workFlow/updateFormOverTimeByID.do".
     * updateFormEmployeeOverTimeByID is a different action.
     */
    public static String updateFormOverTimeByID = BASE_URL + "workFlow/updateFormOverTimeByID.do";//加班
    /**
     * Resolves to "/DalvoToHRServer/workFlow/updateFormInvoiceByID.do". It pairs with
     * save_FormInvoice.
     */
    public static String updateFormInvoiceByID = BASE_URL + "workFlow/updateFormInvoiceByID.do";//发票
    /**
     * Resolves to "/DalvoToHRServer/workFlow/updateFormSealByID.do". It pairs with Save_FormSeal.
     */
    public static String updateFormSealByID = BASE_URL + "workFlow/updateFormSealByID.do";//用章
    /**
     * Resolves to "/DalvoToHRServer/workFlow/updateFormTurnPositiveByID.do". It pairs with
     * Save_FormTurnPositive.
     */
    public static String updateFormTurnPositiveByID = BASE_URL + "workFlow/updateFormTurnPositiveByID.do";//转正
    /**
     * Resolves to "/DalvoToHRServer/workFlow/updateFormQuitByID.do". It pairs with Save_FormQuit.
     */
    public static String updateFormQuitByID = BASE_URL + "workFlow/updateFormQuitByID.do";//离职
    /**
     * Resolves to "/DalvoToHRServer/workFlow/updateKissOff.do". It has no Form or ByID, unlike the
     * updates above.
     */
    public static String updateKissOff = BASE_URL + "workFlow/updateKissOff.do";//交接单


    /**
     * Resolves to "/DalvoToHRServer/workFlow/addAppUserIDPlus.do". The field name is much shorter
     * than the action name it points to.
     */
    public static String addappuser = BASE_URL + "workFlow/addAppUserIDPlus.do";


    /**
     * Resolves to "/DalvoToHRServer/workFlow/saveFormTravel.do". The trailing remark is not part
     * of the value.
     */
    public static String Save_FormTravel = BASE_URL + "workFlow/saveFormTravel.do";//出差保存
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getFormTravelDetailByID.do". It pairs with
     * Save_FormTravel.
     */
    public static String FormTravel_Detial = BASE_URL + "workFlow/getFormTravelDetailByID.do";//出差详情

    /**
     * Resolves to "/DalvoToHRServer/workFlow/saveFormTurnPositive.do". It completes the trio with
     * its detail and update.
     */
    public static String Save_FormTurnPositive = BASE_URL + "workFlow/saveFormTurnPositive.do";//转正申请保存
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getFormTurnPositiveDetailByID.do".
     * getEmplTurnPositiveDetail under hr_Employee is a different action.
     */
    public static String FormTurnPositive_Detial = BASE_URL + "workFlow/getFormTurnPositiveDetailByID.do";//转正申请详情

    /**
     * Resolves to "/DalvoToHRServer/workFlow/saveFormQuit.do". The workFlow_NewZR addEmplQuit is a
     * separate action.
     */
    public static String Save_FormQuit = BASE_URL + "workFlow/saveFormQuit.do";//离职申请保存
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getFormQuitDetailByID.do". It pairs with
     * Save_FormQuit.
     */
    public static String FormQuit_Detial = BASE_URL + "workFlow/getFormQuitDetailByID.do";//离职申请详情

    /**
     * Resolves to "/DalvoToHRServer/workFlow/saveFormOther.do". It pairs with FormOther_Detial.
     */
    public static String Save_FormOther = BASE_URL + "workFlow/saveFormOther.do";//其他保存
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getFormOtherDetailByID.do". It completes the
     * other-form trio.
     */
    public static String FormOther_Detial = BASE_URL + "workFlow/getFormOtherDetailByID.do";//其他详情

    /**
     * Resolves to "/DalvoToHRServer/workFlow/saveFormPurpose.do". It pairs with
     * FormPurpose_Detial.
     */
    public static String Save_FormPurpose = BASE_URL + "workFlow/saveFormPurpose.do";//会议保存
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getFormPurposeDetailByID.do". It completes the
     * purpose trio.
     */
    public static String FormPurpose_Detial = BASE_URL + "workFlow/getFormPurposeDetailByID.do";//会议详情

    /**
     * Resolves to "/DalvoToHRServer/workFlow/saveFormCost.do". Its detail, FormCost_Detial, is
     * declared much later.
     */
    public static String Save_FormCost = BASE_URL + "workFlow/saveFormCost.do";//用款保存
    /**
     * Resolves to "/DalvoToHRServer/workFlow/saveFormInvoice.do". getFormInvoiceDetailByID is
     * declared much later.
     */
    public static String save_FormInvoice = BASE_URL + "workFlow/saveFormInvoice.do";//发票保存
    /**
     * Resolves to "/DalvoToHRServer/workFlow/saveKissOff.do". It pairs with updateKissOff.
     */
    public static String save_KissOff = BASE_URL + "workFlow/saveKissOff.do";//交接单


    /**
     * Resolves to "/DalvoToHRServer/workFlow/getFormKissOffDetialByID.do". It completes the
     * kiss-off trio.
     */
    public static String getFormKissOffDetialByID = BASE_URL + "workFlow/getFormKissOffDetialByID.do";//交接单详情


    /******************************************************************
     * 新增流程接口开始
     *****************************************************************/
    /**
     * 付款解释
     */
    public static String paymentOrderApplyAdd = BASE_URL + "workFlow_New/paymentOrderApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/paymentOrderApplyUpdate.do". The forms in this
     * block come as Add, Update and get...Detail trios under workFlow_New.
     */
    public static String paymentOrderApplyUpdate = BASE_URL + "workFlow_New/paymentOrderApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getPaymentOrderApplyDetail.do". The detail action
     * capitalises the P that the add and update actions keep lower case.
     */
    public static String getPaymentOrderApplyDetail = BASE_URL + "workFlow_New/getPaymentOrderApplyDetail.do";
    /**
     * 发票标记
     */
    public static String invoiceSignApplyAdd = BASE_URL + "workFlow_New/invoiceSignApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/invoiceSignApplyUpdate.do". It pairs with
     * invoiceSignApplyAdd.
     */
    public static String invoiceSignApplyUpdate = BASE_URL + "workFlow_New/invoiceSignApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getInvoiceSignApplyDetail.do". It completes the
     * invoice sign trio.
     */
    public static String getInvoiceSignApplyDetail = BASE_URL + "workFlow_New/getInvoiceSignApplyDetail.do";
    /**
     * 不合格品处置
     */
    public static String unqualifiedDeaWithApplyAdd = BASE_URL + "workFlow_New/unqualifiedDeaWithApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/unqualifiedDeaWithApplyUpdate.do". It pairs with
     * unqualifiedDeaWithApplyAdd.
     */
    public static String unqualifiedDeaWithApplyUpdate = BASE_URL + "workFlow_New/unqualifiedDeaWithApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getUnqualifiedDeaWithApplyDetail.do". It
     * completes that trio.
     */
    public static String getUnqualifiedDeaWithApplyDetail = BASE_URL + "workFlow_New/getUnqualifiedDeaWithApplyDetail.do";
    /**
     * 物检验收审批表
     */
    public static String propertyCheckAcceptApplyAdd = BASE_URL + "workFlow_New/propertyCheckAcceptApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/propertyCheckAcceptApplyUpdate.do". It pairs with
     * propertyCheckAcceptApplyAdd.
     */
    public static String propertyCheckAcceptApplyUpdate = BASE_URL + "workFlow_New/propertyCheckAcceptApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getPropertyCheckAcceptApplyDetail.do". It
     * completes that trio.
     */
    public static String getPropertyCheckAcceptApplyDetail = BASE_URL + "workFlow_New/getPropertyCheckAcceptApplyDetail.do";
    /**
     * 付款审批单
     */
    public static String paymentApprovalApplyAdd = BASE_URL + "workFlow_New/paymentApprovalApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/paymentApprovalApplyUpdate.do". It is separate
     * from the _QF and _WK payment approval variants further down.
     */
    public static String paymentApprovalApplyUpdate = BASE_URL + "workFlow_New/paymentApprovalApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getPaymentApprovalApplyDetail.do". It completes
     * the payment approval trio.
     */
    public static String getPaymentApprovalApplyDetail = BASE_URL + "workFlow_New/getPaymentApprovalApplyDetail.do";
    /**
     * 打样申请单
     */
    public static String specimenApplyAdd = BASE_URL + "workFlow_New/specimenApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/budget/getWKSpecimenDetail.do". This field and the next five
     * use budget/ and are placed between specimenApplyAdd and specimenApplyUpdate.
     */
    public static String getWKSpecimenDetail_Detail = BASE_URL + "budget/getWKSpecimenDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/budget/addWKSpecimen.do". It is separate from the workFlow_New
     * specimenApplyAdd.
     */
    public static String addWKSpecimen = BASE_URL + "budget/addWKSpecimen.do";
    /**
     * Resolves to "/DalvoToHRServer/budget/updateWKSpecimen.do". It pairs with addWKSpecimen.
     */
    public static String updateWKSpecimen = BASE_URL + "budget/updateWKSpecimen.do";
    /**
     * Resolves to "/DalvoToHRServer/budget/getWKSpecimenList.do". It is the list for the budget
     * specimen fields.
     */
    public static String getWKSpecimenList = BASE_URL + "budget/getWKSpecimenList.do";
    /**
     * Resolves to "/DalvoToHRServer/budget/getPaymentApprovalWKList.do".
     * getPaymentApproval_WKApplyDetail uses workFlow_New.
     */
    public static String getPaymentApprovalWKList = BASE_URL + "budget/getPaymentApprovalWKList.do";
    /**
     * Resolves to "/DalvoToHRServer/budget/getSJPurchaseList.do". getSJPurchaseApplyDetail uses
     * workFlow_New.
     */
    public static String getSJPurchaseList = BASE_URL + "budget/getSJPurchaseList.do";


    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/specimenApplyUpdate.do". It pairs with
     * specimenApplyAdd, six fields up.
     */
    public static String specimenApplyUpdate = BASE_URL + "workFlow_New/specimenApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getSpecimenApplyDetail.do". It completes the
     * specimen trio.
     */
    public static String getSpecimenApplyDetail = BASE_URL + "workFlow_New/getSpecimenApplyDetail.do";
    /**
     * 借支款审批单
     */
    public static String borrowApprovalApplyAdd = BASE_URL + "workFlow_New/borrowApprovalApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/borrowApprovalApplyUpdate.do". It pairs with
     * borrowApprovalApplyAdd.
     */
    public static String borrowApprovalApplyUpdate = BASE_URL + "workFlow_New/borrowApprovalApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getBorrowApprovalApplyDetail.do". It completes
     * that trio.
     */
    public static String getBorrowApprovalApplyDetail = BASE_URL + "workFlow_New/getBorrowApprovalApplyDetail.do";
    /**
     * 使用印章申请单
     */
    public static String useSealApplyAdd = BASE_URL + "workFlow_New/useSealApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/useSealApplyUpdate.do". It is separate from the
     * workFlow Save_FormSeal.
     */
    public static String useSealApplyUpdate = BASE_URL + "workFlow_New/useSealApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getUseSealApplyDetail.do". It completes the
     * use-seal trio.
     */
    public static String getUseSealApplyDetail = BASE_URL + "workFlow_New/getUseSealApplyDetail.do";
    /**
     * 投诉申请单
     */
    public static String complaintApplyAdd = BASE_URL + "workFlow_New/complaintApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/complaintApplyUpdate.do". It pairs with
     * complaintApplyAdd.
     */
    public static String complaintApplyUpdate = BASE_URL + "workFlow_New/complaintApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getComplaintApplyDetail.do". It completes the
     * complaint trio.
     */
    public static String getComplaintApplyDetail = BASE_URL + "workFlow_New/getComplaintApplyDetail.do";
    /**
     * 固定资产调拨申请单
     */
    public static String fixedAssetsAllotApplyAdd = BASE_URL + "workFlow_New/fixedAssetsAllotApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/fixedAssetsAllotApplyUpdate.do". It pairs with
     * fixedAssetsAllotApplyAdd.
     */
    public static String fixedAssetsAllotApplyUpdate = BASE_URL + "workFlow_New/fixedAssetsAllotApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getFixedAssetsAllotApplyDetail.do". It completes
     * that trio.
     */
    public static String getFixedAssetsAllotApplyDetail = BASE_URL + "workFlow_New/getFixedAssetsAllotApplyDetail.do";
    /**
     * 报销审批单
     */
    public static String reimburseApprovalApplyAdd = BASE_URL + "workFlow_New/reimburseApprovalApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/reimburseApprovalApplyUpdate.do". It is separate
     * from updateCostReimburse_WK.
     */
    public static String reimburseApprovalApplyUpdate = BASE_URL + "workFlow_New/reimburseApprovalApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getReimburseApprovalApplyDetail.do". It completes
     * the reimburse trio.
     */
    public static String getReimburseApprovalApplyDetail = BASE_URL + "workFlow_New/getReimburseApprovalApplyDetail.do";
    /**
     * 出差申请单
     */
    public static String stayOutApplyAdd = BASE_URL + "workFlow_New/stayOutApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/stayOutApplyUpdate.do". It is separate from the
     * workFlow travel form fields.
     */
    public static String stayOutApplyUpdate = BASE_URL + "workFlow_New/stayOutApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getStayOutApplyDetail.do". It completes the
     * stay-out trio.
     */
    public static String getStayOutApplyDetail = BASE_URL + "workFlow_New/getStayOutApplyDetail.do";
    /**
     * 样品申请单
     */
    public static String sampleApplyAdd = BASE_URL + "workFlow_New/sampleApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/sampleApplyUpdate.do". It pairs with
     * sampleApplyAdd.
     */
    public static String sampleApplyUpdate = BASE_URL + "workFlow_New/sampleApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getSampleApplyDetail.do". It completes the sample
     * trio.
     */
    public static String getSampleApplyDetail = BASE_URL + "workFlow_New/getSampleApplyDetail.do";
    /**
     * 销售合同评审
     */
    public static String salesContractReviewApplyAdd = BASE_URL + "workFlow_New/salesContractReviewApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/salesContractReviewApplyUpdate.do".
     * addSalesContractSign is a different action.
     */
    public static String salesContractReviewApplyUpdate = BASE_URL + "workFlow_New/salesContractReviewApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getSalesContractReviewApplyDetail.do". It
     * completes that trio.
     */
    public static String getSalesContractReviewApplyDetail = BASE_URL + "workFlow_New/getSalesContractReviewApplyDetail.do";
    /**
     * 劳务派遣及社保代缴申请单
     */
    public static String socialInsuranceApplyAdd = BASE_URL + "workFlow_New/socialInsuranceApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/socialInsuranceApplyUpdate.do". It pairs with
     * socialInsuranceApplyAdd.
     */
    public static String socialInsuranceApplyUpdate = BASE_URL + "workFlow_New/socialInsuranceApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getSocialInsuranceApplyDetail.do". It completes
     * that trio.
     */
    public static String getSocialInsuranceApplyDetail = BASE_URL + "workFlow_New/getSocialInsuranceApplyDetail.do";
    /**
     * 固定资产及其他报废申请
     */
    public static String scrapApplyAdd = BASE_URL + "workFlow_New/scrapApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/scrapApplyUpdate.do". It is separate from the
     * office supplies scrap actions.
     */
    public static String scrapApplyUpdate = BASE_URL + "workFlow_New/scrapApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getScrapApplyDetail.do". It completes the scrap
     * trio.
     */
    public static String getScrapApplyDetail = BASE_URL + "workFlow_New/getScrapApplyDetail.do";
    /**
     * 备忘录
     */
    public static String memorandumApplyAdd = BASE_URL + "workFlow_New/memorandumApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/memorandumApplyUpdate.do". It pairs with
     * memorandumApplyAdd.
     */
    public static String memorandumApplyUpdate = BASE_URL + "workFlow_New/memorandumApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getMemorandumApplyDetail.do". It completes the
     * memorandum trio.
     */
    public static String getMemorandumApplyDetail = BASE_URL + "workFlow_New/getMemorandumApplyDetail.do";
    /**
     * 调岗申请单
     */
    public static String transferAccountApplyAdd = BASE_URL + "workFlow_New/transferAccountApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/transferAccountApplyUpdate.do". It pairs with
     * transferAccountApplyAdd.
     */
    public static String transferAccountApplyUpdate = BASE_URL + "workFlow_New/transferAccountApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getTransferAccountApplyDetail.do". It completes
     * that trio.
     */
    public static String getTransferAccountApplyDetail = BASE_URL + "workFlow_New/getTransferAccountApplyDetail.do";
    /**
     * 司机采购清单
     */
    public static String sjPurchaseApplyAdd = BASE_URL + "workFlow_New/sjPurchaseApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/sjPurchaseApplyUpdate.do". The add and update
     * start with lower-case sj, while the detail uses SJ.
     */
    public static String sjPurchaseApplyUpdate = BASE_URL + "workFlow_New/sjPurchaseApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getSJPurchaseApplyDetail.do". It completes the
     * purchase trio.
     */
    public static String getSJPurchaseApplyDetail = BASE_URL + "workFlow_New/getSJPurchaseApplyDetail.do";
    /**
     * 产品变更表
     */
    public static String productChangeApplyAdd = BASE_URL + "workFlow_New/productChangeApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/productChangeApplyUpdate.do". It pairs with
     * productChangeApplyAdd.
     */
    public static String productChangeApplyUpdate = BASE_URL + "workFlow_New/productChangeApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getProductChangeApplyDetail.do". It completes the
     * product change trio.
     */
    public static String getProductChangeApplyDetail = BASE_URL + "workFlow_New/getProductChangeApplyDetail.do";
    /**
     * 计划变更表
     */
    public static String planChangeApplyAdd = BASE_URL + "workFlow_New/planChangeApplyAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/planChangeApplyUpdate.do". It pairs with
     * planChangeApplyAdd.
     */
    public static String planChangeApplyUpdate = BASE_URL + "workFlow_New/planChangeApplyUpdate.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getPlanChangeApplyDetail.do". It completes the
     * plan change trio.
     */
    public static String getPlanChangeApplyDetail = BASE_URL + "workFlow_New/getPlanChangeApplyDetail.do";


    //外包流程申请
    public static String outsourcingProcessApplyAdd = BASE_URL + "workFlow_New/outsourcingProcessApplyAdd.do";

    //外包流程修改
    public static String outsourcingProcessApplyUpdate = BASE_URL + "workFlow_New/outsourcingProcessApplyUpdate.do";

    //外包流程详情
    public static String getOutsourcingProcessApplyDetail = BASE_URL + "workFlow_New/getOutsourcingProcessApplyDetail.do";


    //新供应商评审流程申请
    public static String newSupplierEvaluateApplyAdd = BASE_URL + "workFlow_New/newSupplierEvaluateApplyAdd.do";

    //新供应商评审流程修改
    public static String newSupplierEvaluateApplyUpdate = BASE_URL + "workFlow_New/newSupplierEvaluateApplyUpdate.do";

    //新供应商评审流程详情
    public static String getNewSupplierEvaluateApplyDetail = BASE_URL + "workFlow_New/getNewSupplierEvaluateApplyDetail.do";


    //设备采购申请
    public static String equipmentPurchaseApplyAdd = BASE_URL + "workFlow_New/equipmentPurchaseApplyAdd.do";

    //设备采购修改
    public static String equipmentPurchaseApplyUpdate = BASE_URL + "workFlow_New/equipmentPurchaseApplyUpdate.do";

    //设备采购详情
    public static String getEquipmentPurchaseApplyDetail = BASE_URL + "workFlow_New/getEquipmentPurchaseApplyDetail.do";


    //流程计划申请
    public static String flowProgramApplyAdd = BASE_URL + "workFlow_New/flowProgramApplyAdd.do";

    //流程计划修改
    public static String flowProgramApplyUpdate = BASE_URL + "workFlow_New/flowProgramApplyUpdate.do";

    //流程计划详情
    public static String getFlowProgramApplyDetail = BASE_URL + "workFlow_New/getFlowProgramApplyDetail.do";


    //样品报价申请-详情
    public static String getOfferApplyDetail = BASE_URL + "workFlow_New/getOfferApplyDetail.do";

    //新品开发申请-详情
    public static String getNewProductsApplyDetail = BASE_URL + "workFlow_New/getNewProductsApplyDetail.do";

    //客户开户申请-详情
    public static String getNewCustomerOpenAccountApplyDetail = BASE_URL + "workFlow_New/getNewCustomerOpenAccountApplyDetail.do";

    //客户标准申请（正向）-详情
    public static String getProductStandard_CPApplyDetail = BASE_URL + "workFlow_New/getProductStandard_CPApplyDetail.do";

    //客户标准申请（逆向）-详情
    public static String getProductStandard_PCApplDetail = BASE_URL + "workFlow_New/getProductStandard_PCApplDetail.do";

    //购买样品申请-详情
    public static String getProofTestReportApplyeDetail = BASE_URL + "workFlow_New/getProofTestReportApplyeDetail.do";


    //硬件领用申请
    public static String hardwareRequisitionApplyAdd = BASE_URL + "workFlow_New/hardwareRequisitionApplyAdd.do";

    //硬件领用修改
    public static String hardwareRequisitionApplyUpdate = BASE_URL + "workFlow_New/hardwareRequisitionApplyUpdate.do";

    //硬件领用详情
    public static String getHardwareRequisitionApplyDetail = BASE_URL + "workFlow_New/getHardwareRequisitionApplyDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getHumanStatisticsAboutCourseList.do". The longer
     * AboutFileList variant uses hr_Employee.
     */
    public static String getHumanStatisticsAboutCourseList = BASE_URL + "workFlow_New/getHumanStatisticsAboutCourseList.do";



    //派单短信列表
    public static String getSendOrderList = BASE_URL + "workFlow_New/getSendOrderList.do";



    //当前人-资格确认列表
    public static String getQualificationCheckList = BASE_URL + "job/getQualificationCheckList.do";

    //当前人-职等申请列表
    public static String getDutyGradPromotionCheckList = BASE_URL + "job/getDutyGradPromotionCheckList.do";

    //我的培训报告
    public static String getSingleTrainList = BASE_URL + "Train/getSingleTrainList.do";

    //对外培训
    public static String getTrainOutList = BASE_URL + "Train/getTrainOutList.do";

    //根据uuid获取培训需求
    public static String getFormTrainDetialByID = BASE_URL + "workFlow//getFormTrainDetialByID.do";

    //对外培训-详情
    public static String getTrainOutDetail = BASE_URL + "Train/getTrainOutDetail.do";

    //专项培训-详情
    public static String getSpecialTrainDetail = BASE_URL + "Train/getSpecialTrainDetail.do";

    //专项培训实施计划-详情
    public static String getSpecialTrainSchemeDetail = BASE_URL + "Train/getSpecialTrainSchemeDetail.do";

    //培训计划
    public static String getTrainPlanList = BASE_URL + "Train/getTrainPlanList.do";

    //专项培训需求
    public static String getSpecialTrainSchemeList = BASE_URL + "Train/getSpecialTrainSchemeList.do";

    //培训课程查询
    public static String searchTrainCourseList = BASE_URL + "Train/searchTrainCourseList.do";

    //培训讲师选择
    public static String selectTrainLecturerList = BASE_URL + "Train/selectTrainLecturerList.do";

    //培训讲师-详情
    public static String getTrainLecturerDetail = BASE_URL + "Train/getTrainLecturerDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/getTrainActivityDetailByID.do". addTrainActivity and
     * updateTrainActivity use the same controller.
     */
    public static String getTrainActivityDetailByID = BASE_URL + "Train/getTrainActivityDetailByID.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/getTrainActivityList.do". It pairs with the detail
     * above.
     */
    public static String getTrainActivityList = BASE_URL + "Train/getTrainActivityList.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/getTrainMonthlyCalendar.do". The My variant uses
     * CircleOfFriendsAction.
     */
    public static String getTrainMonthlyCalendar = BASE_URL + "Train/getTrainMonthlyCalendar.do";

    //培训计划-详情
    public static String getTrainPlanDetail = BASE_URL + "Train/getTrainPlanDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/getTrainDetailbyID.do". The lower-case b in by is part
     * of the path, unlike in the other ByID actions.
     */
    public static String getTrainDetailbyID = BASE_URL + "Train/getTrainDetailbyID.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/getTrainTimerShaft.do". getMyTrainTimerShaft uses
     * humanManage.
     */
    public static String getTrainTimerShaft = BASE_URL + "Train/getTrainTimerShaft.do";

    //专项培训
    public static String getSpecialTrainList = BASE_URL + "Train/getSpecialTrainList.do";

    //内部推荐员工选择
    public static String getInternalRecomEmployeeList = BASE_URL + "Recruitment/getInternalRecomEmployeeList.do";

    //加班信息查询
    public static String getOverTimeCountList = BASE_URL + "signManage/getOverTimeCountList.do";



    //添加发货反馈
    public static String addSendOrderFeedback = BASE_URL + "workFlow_New/addSendOrderFeedback.do";

    //派单发货反馈-详情
    public static String getSendOrderFeedbackDetail = BASE_URL + "workFlow_New/getSendOrderFeedbackDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_New/getSeparationRetirementList.do". It sits among
     * the send order fields but is a separate action.
     */
    public static String getSeparationRetirementList = BASE_URL + "workFlow_New/getSeparationRetirementList.do";

    //我的待办-派单申请列表
    public static String getSendOrderMyList = BASE_URL + "workFlow_New/getSendOrderMyList.do";

    //保存派单申请
    public static String addSendOrder = BASE_URL + "workFlow_New/addSendOrder.do";

    //保存修改派单申请
    public static String updateSendOrder = BASE_URL + "workFlow_New/updateSendOrder.do";

    //派单申请-详情
    public static String getSendOrderApplyDetail = BASE_URL + "workFlow_New/getSendOrderApplyDetail.do";



    //客户参观接待申请列表
    public static String getCustomWorkFlowApplyList = BASE_URL + "workFlow/getCustomWorkFlowApplyList.do";

    //客户参观接待关联申请单
    public static String customerAssociatedWorkflowApply = BASE_URL + "workFlow/customerAssociatedWorkflowApply.do";


    //客户参观接待申请-详情
    public static String getCompanyReceptionApplyDetail = BASE_URL + "workFlow_New/getCompanyReceptionApplyDetail.do";

    //添加公司接待申请
    public static String addCompanyReception = BASE_URL + "workFlow_New/addCompanyReception.do";

    //修改公司接待申请
    public static String updateCompanyReception = BASE_URL + "workFlow_New/updateCompanyReception.do";






    //添加赠送礼品申请
    public static String addEntertainGoods = BASE_URL + "workFlow_New/addEntertainGoods.do";

    //修改赠送礼品申请
    public static String updateEntertainGoods = BASE_URL + "workFlow_New/updateEntertainGoods.do";

    //赠送礼品申请-详情
    public static String getEntertainGoodsApplyDetail = BASE_URL + "workFlow_New/getEntertainGoodsApplyDetail.do";




    //添加付款申请（QF）
    public static String addPaymentApproval_QF = BASE_URL + "workFlow_New/addPaymentApproval_QF.do";

    //修改付款申请（QF）
    public static String updatePaymentApproval_QF = BASE_URL + "workFlow_New/updatePaymentApproval_QF.do";

    //付款申请（QF）-详情
    public static String getPaymentApproval_QFApplyDetail = BASE_URL + "workFlow_New/getPaymentApproval_QFApplyDetail.do";








    //转岗申请-修改
    public static String updateProfessionalChange = BASE_URL + "workFlow_New/updateProfessionalChange.do";

    //转岗申请-申请
    public static String addProfessionalChange = BASE_URL + "workFlow_New/addProfessionalChange.do";

    //转岗申请-详情
    public static String getProfessionalChangeDetail = BASE_URL + "workFlow_New/getProfessionalChange_Detail.do";







    //添加委托加工付款申请
    public static String addPaymentApproval_WK = BASE_URL + "workFlow_New/addPaymentApproval_WK.do";

    //修改委托加工付款申请
    public static String updatePaymentApproval_WK = BASE_URL + "workFlow_New/updatePaymentApproval_WK.do";

    //委托加工付款申请-详情
    public static String getPaymentApproval_WKApplyDetail = BASE_URL + "workFlow_New/getPaymentApproval_WKApplyDetail.do";








    //获取付款账户列表
    public static String getPaymentAccountList = BASE_URL + "workFlow_New/getPaymentAccountList.do";





    //获取部门预算申请单月份
    public static String getBudgetDepartMonthRecordList = BASE_URL + "workFlow_New/getBudgetDepartMonthRecordList.do";



    //查询客户信息列表
    public static String getCustomerInfoList = BASE_URL + "budget/getCustomerInfoList.do";

    //获取一级二级预算科目
    public static String getDeptBudgetSubjectList = BASE_URL + "workFlow_New/getBudgetDepartTypeList.do";






    //修改费用报销_委托
    public static String updateCostReimburse_WK = BASE_URL + "workFlow_New/updateCostReimburse_WK.do";

    //新增费用报销_委托
    public static String addCostReimburse_WK = BASE_URL + "workFlow_New/addCostReimburse_WK.do";

    //费用报销_委托-详情
    public static String getCostReimburseDetail_WK = BASE_URL + "workFlow_New/getCostReimburseDetail_WK.do";


    //修改出差费用
    public static String updateTravelCost_WK = BASE_URL + "workFlow_New/updateTravelCost_WK.do";

    //新增出差费用
    public static String addTravelCost_WK = BASE_URL + "workFlow_New/addTravelCost_WK.do";

    //出差费用-详情
    public static String getTravelCostDetail_WK = BASE_URL + "workFlow_New/getTravelCostDetail_WK.do";

    //修改公司年度预算申请
    public static String updateCompanyYear_WK = BASE_URL + "workFlow_New/updateCompanyYear_WK.do";

    //新增公司年度预算申请
    public static String addCompanyYear_WK = BASE_URL + "workFlow_New/addCompanyYear_WK.do";

    //新建年度预算调整申请
    public static String addBudgetAdjustApproval = BASE_URL + "workFlow_New/addCompanyYearAdjust_WK.do";

    //新建成本预算调整申请
    public static String addBudgetAdjustSettintApproval = BASE_URL + "workFlow_New/addCostAdjust_WK.do";

    //编辑年度预算调整申请
    public static String updateBudgetAdjustApproval = BASE_URL + "workFlow_New/updateCompanyYearAdjust_WK.do";

    //编辑成本预算调整申请
    public static String updateBudgetAdjustSettintApproval = BASE_URL + "workFlow_New/updateCostAdjust_WK.do";

    //公司年度预算_详情
    public static String getCompanyYear_WK_Detail = BASE_URL + "workFlow_New/getCompanyYear_WK_Detail.do";

    //公司年度预算调整申请_详情
    public static String getCompanyBudgetManage_Detail = BASE_URL + "workFlow_New/getCompanyYearAdjust_WK_Detail.do";


    //员工离职-人事区（正式员工）-详情
    public static String getEmplExitHandoverDetail = BASE_URL + "workFlow_NewZR/getEmplExitHandoverDetail.do";

    //员工离职-人事区（外包员工）-详情
    public static String getOutEmplExitHandoverDetail = BASE_URL + "workFlow_NewZR/getOutEmplExitHandoverDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_NewZR/getOutEmplQuitDetail.do".
     * getOutEmplExitHandoverDetail, two lines up, is a different action.
     */
    public static String getOutEmplQuitDetail = BASE_URL + "workFlow_NewZR/getOutEmplQuitDetail.do";

    //员工离职-离职交接一线员工-详情
    public static String getEmplResignationHandoverFrontlineDetail = BASE_URL + "workFlow_NewZR/getEmplResignationHandoverFrontlineDetail.do";

    //员工辞退-辞退交接一线员工-详情
    public static String getEmplQuitHandoverDetail = BASE_URL + "workFlow_NewZR/getEmplQuitHandoverDetail.do";




    //修改离职人事讨论
    public static String updateEmplExitHandover = BASE_URL + "workFlow_NewZR/updateEmplExitHandover.do";

    //提交离职人事讨论
    public static String addEmplExitHandover = BASE_URL + "workFlow_NewZR/addEmplExitHandover.do";

    //提交外部人员办理离职申请
    public static String addOutEmplExitHandover = BASE_URL + "workFlow_NewZR/addOutEmplExitHandover.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_NewZR/addOutEmplQuit.do". It pairs with
     * updateOutEmplQuit and getOutEmplQuitDetail.
     */
    public static String addOutEmplQuit = BASE_URL + "workFlow_NewZR/addOutEmplQuit.do";

    //修改外部人员办理离职申请
    public static String updateOutEmplExitHandover = BASE_URL + "workFlow_NewZR/updateOutEmplExitHandover.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_NewZR/updateOutEmplQuit.do". It completes the
     * out-employee quit trio.
     */
    public static String updateOutEmplQuit = BASE_URL + "workFlow_NewZR/updateOutEmplQuit.do";

    //添加员工离职-离职交接表（一线员工）
    public static String addEmplResignationHandoverFrontline = BASE_URL + "workFlow_NewZR/addEmplResignationHandoverFrontline.do";

    //修改员工离职-离职交接表（一线员工）
    public static String updateEmplResignationHandoverFrontline = BASE_URL + "workFlow_NewZR/updateEmplResignationHandoverFrontline.do";

    //提交员工辞退申请
    public static String addEmplQuitHandover = BASE_URL + "workFlow_NewZR/addEmplQuitHandover.do";

    //修改员工辞退申请
    public static String updateEmplQuitHandover = BASE_URL + "workFlow_NewZR/updateEmplQuitHandover.do";

    //员工停止实习申请-详情
    public static String getStopInternshipDetail = BASE_URL + "workFlow_NewZR/getStopInternshipDetail.do";


    //定岗申请-详情
    public static String getFiedPost_Detail = BASE_URL + "workFlow_New/getFixPosition_Detail.do";

    //运动币查询-详情
    public static String getZrStarDetail = BASE_URL + "job/getZrStarDetail.do";

    //工作建议-详情
    public static String getProposeDetail = BASE_URL + "job/getProposeDetail.do";

    //定编申请-详情
    public static String getFiedAuthor_Detail = BASE_URL + "workFlow_New/getFixAuthor_Detail.do";

    //成本预算调整申请_详情
    public static String getCompanyBudgetSetting_Detail = BASE_URL + "workFlow_New/getCostAdjust_WK_Detail.do";

    //询价比价记录_详情
    public static String getGoodsPurchasePrice_Detail = BASE_URL + "workFlow_New/getGoodsPurchasePrice_detail.do";


    //晋升详情
    public static String getJobPromotionDetail = BASE_URL + "workFlow/getJobPromotionDetail.do";

    //晋升评审详情
    public static String getJobPromotionReviewDetail = BASE_URL + "workFlow/getJobPromotionReviewDetail.do";

    //获得晋升外训提纲详情
    public static String getJobGetPromotedOutLineDetail = BASE_URL + "workFlow/getJobGetPromotedOutLineDetail.do";

    //员工淘汰降等详情
    public static String getJobPositionDropDetail = BASE_URL + "workFlow/getJobPositionDropDetail.do";

    //职等申请通过详情
    public static String getDutyGradeDetail = BASE_URL + "workFlow/getDutyGradeDetail.do";

    //成本预算申请-详情
    public static String FormCost_Detial = BASE_URL + "workFlow/getFormCostDetailByID.do";


    //我的培训报告新增
    public static String save_Train = BASE_URL + "workFlow/saveTrain.do";

    //我的培训报告-修改
    public static String updateTrain = BASE_URL + "workFlow/updateTrain.do";

    //新增专项培训
    public static String addSpecialTrain = BASE_URL + "Train/addSpecialTrain.do";

    //修改专项培训
    public static String updateSpecialTrain = BASE_URL + "Train/updateSpecialTrain.do";

    //填写专项培训反馈
    public static String addTrainActivity = BASE_URL + "Train/addTrainActivity.do";

    //修改专项培训反馈
    public static String updateTrainActivity = BASE_URL + "Train/updateTrainActivity.do";

    //添加对外培训
    public static String addTrainOut = BASE_URL + "Train/addTrainOut.do";

    //修改对外培训
    public static String updateTrainOut = BASE_URL + "Train/updateTrainOut.do";

    //对外印章新增
    public static String Save_FormSeal = BASE_URL + "workFlow/saveFormSeal.do";

    //根据UUID获取印章申请
    public static String FormSeal_Detial = BASE_URL + "workFlow/getFormSealDetailByID.do";

    //新增加班申请
    public static String Save_FormOverTime = BASE_URL + "workFlow/saveFormOverTime.do";

    //根据uuid获取加班申请
    public static String FormOverTime_Detial = BASE_URL + "workFlow/getFormOverTimeDetailByID.do";


    //新增员工加班登记申请
    public static String saveFormEmployeeOverTime = BASE_URL + "workFlow/saveFormEmployeeOverTime.do";

    //根据uuid修改加班登记申请
    public static String updateFormEmployeeOverTimeByID = BASE_URL + "workFlow/updateFormEmployeeOverTimeByID.do";

    //根据uuid获取加班登记详情
    public static String getFormEmployeeOverTimeDetailByID = BASE_URL + "workFlow/getFormEmployeeOverTimeDetailByID.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getFormAndRecruitBudgetStatisticList.do". The next
     * three fields vary only in the budget kind named in the action.
     */
    public static String getFormAndRecruitBudgetStatisticList = BASE_URL + "workFlow/getFormAndRecruitBudgetStatisticList.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getFormAndRetireBudgetStatisticList.do". It is the
     * retire member of the four budget statistics.
     */
    public static String getFormAndRetireBudgetStatisticList = BASE_URL + "workFlow/getFormAndRetireBudgetStatisticList.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getFormAndTrainBudgetTrainStatisticList.do". Train
     * appears twice in this action, unlike its siblings.
     */
    public static String getFormAndTrainBudgetTrainStatisticList = BASE_URL + "workFlow/getFormAndTrainBudgetTrainStatisticList.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getFormAndWageBudgetStatisticList.do". It is the last
     * of the four.
     */
    public static String getFormAndWageBudgetStatisticList = BASE_URL + "workFlow/getFormAndWageBudgetStatisticList.do";


    //新增员工借款申请
    public static String Save_FormBorrowMoney = BASE_URL + "workFlow/saveFormBorrowMoney.do";

    //根据借款ID获取借款信息
    public static String FormBorrowMoney_Detial = BASE_URL + "workFlow/getFormBorrowMoneyDetailByID.do";


    //新增福利
    public static String saveFormEmplWelfare = BASE_URL + "workFlow/saveFormEmplWelfare.do";

    //根据福利编号获取福利申请信息
    public static String getFormEmplWelfareDetailByID = BASE_URL + "workFlow/getFormEmplWelfareDetailByID.do";

    //新增调配申请
    public static String saveFormEmplShift = BASE_URL + "workFlow/saveFormEmplShift.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/saveFileViewTime.do". It is declared between the
     * shift save and the shift detail but is a separate action.
     */
    public static String saveFileViewTime = BASE_URL + "workFlow/saveFileViewTime.do";

    //根据调配编号获取申请信息
    public static String getFormEmplShiftDetailByID = BASE_URL + "workFlow/getFormEmplShiftDetailByID.do";

    //根据调配编号获取调配详细信息
    public static String getFormEmplShiftUserList = BASE_URL + "workFlow/getFormEmplShiftUserList.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getFormInvoiceDetailByID.do". It pairs with
     * save_FormInvoice and updateFormInvoiceByID.
     */
    public static String getFormInvoiceDetailByID = BASE_URL + "workFlow/getFormInvoiceDetailByID.do";

    //根据员工ID获取用户排班
    public static String getUserSignShiftByUserId = BASE_URL + "workFlow/getUserSignShiftByUserId.do";

    //行政办公用品申领申请
    public static String OfficeSupBorrowApplyAdd = BASE_URL + "workFlow/OfficeSupBorrowApplyAdd.do";

    //修改办公用品申领
    public static String OfficeSupBorrowApplyUpdate = BASE_URL + "workFlow/OfficeSupBorrowApplyUpdate.do";

    //行政办公用品申领申请-详情
    public static String OfficeSupBorrowApplyDetail = BASE_URL + "workFlow/OfficeSupBorrowApplyDetail.do";

    //行政办公用品领用申请
    public static String OfficeSupReceiveApplyAdd = BASE_URL + "workFlow/OfficeSupReceiveApplyAdd.do";

    //修改办公用品领用申请
    public static String OfficeSupReceiveApplyUpdate = BASE_URL + "workFlow/OfficeSupReceiveApplyUpdate.do";

    //行政办公用品领用申请-详情
    public static String OfficeSupReceiveApplyDetail = BASE_URL + "workFlow/OfficeSupReceiveApplyDetail.do";

    //刻章申请新增
    public static String saveFormSignetEngrave = BASE_URL + "workFlow/saveFormSignetEngrave.do";

    //印章申请修改
    public static String updateSignetEngrave = BASE_URL + "workFlow/updateSignetEngrave.do";

    //印章申请详情
    public static String getFormSignetEngraveDetail = BASE_URL + "workFlow/getFormSignetEngraveDetail.do";

    //印章暂停申请新增
    public static String saveFormSignetDisable = BASE_URL + "workFlow/saveFormSignetDisable.do";

    //印章暂停申请修改
    public static String updateSignetDisable = BASE_URL + "workFlow/updateSignetDisable.do";

    //印章暂停申请详情
    public static String getFormSignetDisableDetail = BASE_URL + "workFlow/getFormSignetDisableDetail.do";

    //印章作废申请提交
    public static String saveFormSignetDestroy = BASE_URL + "workFlow/saveFormSignetDestroy.do";

    //印章作废申请修改
    public static String updateFormSignetDestroy = BASE_URL + "workFlow/updateFormSignetDestroy.do";

    //印章作废申请详情
    public static String getFormSignetDestroyDetail = BASE_URL + "workFlow/getFormSignetDestroyDetail.do";

    //查询印章类型
    public static String getSignetType = BASE_URL + "Signet/getSignetType.do";

    //启用印章列表查询
    public static String getEnableRecord = BASE_URL + "Signet/getEnableRecord.do";


    //根据AUTHOR_ID（权限ID）发起申领时查询申领
    public static String get_SelectOfficeSupBaseInfoList = BASE_URL + "OfficeSuppliesAction/get_SelectOfficeSupBaseInfoList.do";

    //用品预警申请时查询办公用品数量信息
    public static String get_BG_OfficeSup_EarlyWarningList = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_EarlyWarningList.do";

    //行政-办公用品选择
    public static String get_BG_OfficeSup_InventoryManagementList = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_InventoryManagementList.do";
    /**
     * Resolves to
     * "/DalvoToHRServer/OfficeSuppliesAction/get_LC_DeductionBorrowMoneyStatisticsList.do". It
     * sits among the office supplies fields but belongs to the get_LC_ family.
     */
    public static String get_LC_DeductionBorrowMoneyStatisticsList = BASE_URL + "OfficeSuppliesAction/get_LC_DeductionBorrowMoneyStatisticsList.do";
    //用品采购申请时查询办公用品列表信息
    public static String get_BG_OfficeSup_PutInStorgeList = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_PutInStorgeList.do";

    //查询未满足需求信息详情
    public static String get_BG_OfficeSup_BaseInfoDetail = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_BaseInfoDetail.do";

    //获取出借人申请列表
    public static String get_BG_OfficeSup_BorrowList = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_BorrowList.do";

    //出借人申请保存
    public static String save_BG_OfficeSup_Borrow = BASE_URL + "OfficeSuppliesAction/save_BG_OfficeSup_Borrow.do";

    //出借人申请修改
    public static String update_BG_OfficeSup_Borrow = BASE_URL + "OfficeSuppliesAction/update_BG_OfficeSup_Borrow.do";

    //获取出借人申请详情
    public static String get_BG_OfficeSup_BorrowDetail = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_BorrowDetail.do";

    //获取借用人返回列表
    public static String get_BG_OfficeSup_Borrow_HR_return = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_Borrow_HR_return.do";

    //详情保存（提交行政）
    public static String get_BG_OfficeSup_BorrowSubmit = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_BorrowSubmit.do";

    //删除出借申请（草稿）
    public static String get_BG_OfficeSup_BorrowDelete = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_BorrowDelete.do";

    //获取领用申请列表
    public static String get_BG_OfficeSup_ReceiveList = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_ReceiveList.do";

    //保存领用申请
    public static String save_BG_OfficeSup_Receive = BASE_URL + "OfficeSuppliesAction/save_BG_OfficeSup_Receive.do";

    //修改领用申请
    public static String update_BG_OfficeSup_Receive = BASE_URL + "OfficeSuppliesAction/update_BG_OfficeSup_Receive.do";

    //获取领用申请详情
    public static String get_BG_OfficeSup_ReceiveDetail = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_ReceiveDetail.do";

    //提交领用申请
    public static String get_BG_OfficeSup_ReceiveSubmit = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_ReceiveSubmit.do";

    // ================================================================
    // 办公用品
    // ================================================================
	/**
	 * 删除办公用品
	 */
	public static String get_BG_OfficeSup_ReceiveDelete = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_ReceiveDelete.do";

	/**
	 * 办公用品-修理申请-列表
	 */
	public static String get_BG_OfficeSup_RepairList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_RepairList.do";
	/**
	 * 办公用品-修理申请-保存
	 */
	public static String save_BG_OfficeSup_Repair = BASE_URL
			+ "OfficeSuppliesAction/save_BG_OfficeSup_Repair.do";
	/**
	 * 办公用品-修理申请-修改
	 */
	public static String update_BG_OfficeSup_Repair = BASE_URL
			+ "OfficeSuppliesAction/update_BG_OfficeSup_Repair.do";
	/**
	 * 办公用品-修理申请-详情
	 */
	public static String get_BG_OfficeSup_RepairDetail = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_RepairDetail.do";
	/**
	 * 办公用品-修理申请-提交
	 */
	public static String get_BG_OfficeSup_RepairSubmit = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_RepairSubmit.do";
	/**
	 * 办公用品-报修申请-删除
	 */
	public static String get_BG_OfficeSup_RepairDelete = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_RepairDelete.do";
	/**
	 * 办公用品-报修申请-入库-重新入库
	 */
	public static String get_BG_OfficeSup_RepairPutIn_storage = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_RepairPutIn_storage.do";

	/**
	 * 办公用品-报废申请-列表
	 */
	public static String get_BG_OfficeSup_ScrapList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_ScrapList.do";
	/**
	 * 办公用品-报废申请-保存
	 */
	public static String save_BG_OfficeSup_Scrap = BASE_URL
			+ "OfficeSuppliesAction/save_BG_OfficeSup_Scrap.do";
	/**
	 * 办公用品-报废申请-修改
	 */
	public static String update_BG_OfficeSup_Scrap = BASE_URL
			+ "OfficeSuppliesAction/update_BG_OfficeSup_Scrap.do";
	/**
	 * 办公用品-报废申请-详情
	 */
	public static String get_BG_OfficeSup_ScrapDetail = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_ScrapDetail.do";
	/**
	 * 办公用品-报废申请-提交
	 */
	public static String get_BG_OfficeSup_ScrapSubmit = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_ScrapSubmit.do";
	/**
	 * 办公用品-报废申请-删除
	 */
	public static String get_BG_OfficeSup_ScrapDelete = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_ScrapDelete.do";

	/**
	 * 办公用品-管理员退还审核
	 */
	public static String get_BG_OfficeSup_ReturnAuditList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_ReturnAuditList.do";
	/**
	 * 办公用品-管理员退还审核-批量/单条审核
	 */
	public static String get_BG_OfficeSup_ReturnAudit_approve = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_ReturnAudit_approve.do";

	/**
	 * 办公用品-已确认退还记录
	 */
	public static String get_BG_OfficeSup_sureRecordList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_sureRecordList.do";

	/**
	 * 办公用品-我的借用
	 */
	public static String get_BG_OfficeSup_MyBorrowList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_MyBorrowList.do";
	/**
	 * 办公用品-我的借用-归还
	 */
	public static String get_BG_OfficeSup_Borrow_my_return = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Borrow_my_return.do";

	/**
	 * 办公用品-我的领用
	 */
	public static String get_BG_OfficeSup_MyReceiveList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_MyReceiveList.do";

	// 进销存统计
	/**
	 * 办公用品-进销存統計-出库
	 */
	public static String get_BG_OfficeSup_InventoryPrice_Statistics_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_InventoryPrice_Statistics_List.do";
	/**
	 * 办公用品-进销存統計	-入库
	 */
	public static String get_BG_OfficeSup_InventoryPrice_putInStorge_Statistics_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_InventoryPrice_putInStorge_Statistics_List.do";

	/**
	 * 办公用品-我的领用-统计
	 */
	public static String get_BG_OfficeSup_Receive_Schedule_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Receive_Schedule_List.do";

	/**
	 * 办公用品-我的借用-统计
	 */
	public static String get_BG_OfficeSup_Borrow_Schedule_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Borrow_Schedule_List.do";

	// 台账信息-借用
	/**
	 * 办公用品-我的借用-借用统计列表
	 */
	public static String get_BG_OfficeSup_Borrow_Statistics_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Borrow_Statistics_List.do";
	/**
	 * 办公用品-我的借用-台账信息	-借用信息
	 */
	public static String get_BG_OfficeSup_Borrow_Statistics_shedule_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Borrow_Statistics_shedule_List.do";

	// 台账信息-领用
	/**
	 * 办公用品-我的领用-领用统计列表
	 */
	public static String get_BG_OfficeSup_Receive_Statistics_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Receive_Statistics_List.do";
	/**
	 * 办公用品-我的领用-台账信息-领用信息
	 */
	public static String get_BG_OfficeSup_Receive_Statistics_shedule_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Receive_Statistics_shedule_List.do";
	/**
	 * Resolves to
	 * "/DalvoToHRServer/OfficeSuppliesAction/get_LC_DeducationBorrowMoneyStatisticsDetailList.do".
	 * The Deducation in the action is part of the path.
	 */
	public static String get_LC_DeducationBorrowMoneyStatisticsDetailList = BASE_URL + "OfficeSuppliesAction/get_LC_DeducationBorrowMoneyStatisticsDetailList.do";

	/**
	 * 办公用品-统计
	 */
	public static String get_BG_OfficeSup_Statistics_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Statistics_List.do";

	/**
	 * 办公用品-借用当前详情列表
	 */
	public static String get_BG_OfficeSup_Borrow_DetailList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Borrow_DetailList.do";
	/**
	 * 办公用品-领用当前详情列表
	 */
	public static String get_BG_OfficeSup_Receive_DetailList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Receive_DetailList.do";
	/**
	 * 办公用品-维修当前详情列表
	 */
	public static String get_BG_OfficeSup_Repair_DetailList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Repair_DetailList.do";
	/**
	 * 办公用品-报废当前详情列表
	 */
	public static String get_BG_OfficeSup_Scrap_DetailList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Scrap_DetailList.do";

	// ================================================================
	// 印章管理
	// ================================================================

	/**
	 * 印章-使用申请列表
	 */
	public static String getSignetRecordList = BASE_URL
			+ "Signet/getSignetRecordList.do";
	/**
	 * 印章-使用申请-添加
	 */
	public static String saveSignetRecord = BASE_URL
			+ "Signet/saveSignetRecord.do";
	/**
	 * 印章-使用申请-修改
	 */
	public static String updataSignetRecord = BASE_URL + "Signet/updataSignetRecord.do";
	/**
	 * 印章-使用申请-详情（编辑前因）
	 */
	public static String getSignetRecordDetail = BASE_URL +"Signet/getSignetRecordDetail.do";
	/**
	 * Resolves to "/DalvoToHRServer/Signet/getSignStatisticsHuamnCheckList.do". It shares the
	 * Signet controller with the signet record fields.
	 */
	public static String getSignStatisticsHuamnCheckList = BASE_URL + "Signet/getSignStatisticsHuamnCheckList.do";
	/**
	 * Resolves to "/DalvoToHRServer/Signet/getSignStatisticsList.do". It is a sibling of the field
	 * above.
	 */
	public static String getSignStatisticsList = BASE_URL + "Signet/getSignStatisticsList.do";
	/**
	 * 印章-详情
	 */
	public static String getSignetDetail = BASE_URL +"Signet/getSignetDetail.do";
	/**
	 * 印章-使用申请-删除
	 */
	public static String deleteSignetRecord = BASE_URL	+ "Signet/deleteSignetRecord.do";
	/**
	 * 印章-印章管理-列表
	 */
	public static String getSignetManageList = BASE_URL + "Signet/getSignetManageList.do";
	/**
	 * 印章-印章使用-列表
	 */
	public static String getSignetUseList = BASE_URL +"Signet/getSignetUseList.do";

	// ================================================================
	// 合同管理模块
	// ================================================================
	/**
	 * 合同草拟申请-列表
	 */
	public static String getContractDraftyApplyList = BASE_URL + "contract/getContractDraftyApplyList.do";
	/**
	 * 合同草拟申请-草稿编辑前详情
	 */
	public static String getContractDraftyApplyDetail = BASE_URL + "contract/getContractDraftyApplyDetail.do";
	/**
	 * 合同草拟申请-提交
	 */
	public static String contractDraftySubmitByID = BASE_URL + "contract/contractDraftySubmitByID.do";
	/**
	 * 合同草拟申请-删除
	 */
	public static String contractDraftyDelete = BASE_URL + "contract/contractDraftyDelete.do";
	/**
	 * 合同草拟申请-重新草拟
	 */
	public static String contractToSignByID = BASE_URL + "contract/contractToSignByID.do";

	/**
	 * 合同-合同基准信息-列表
	 */
	public static String getContract_BaseInfoListWithType = BASE_URL + "contract/getContract_BaseInfoListWithType.do";
	/**
	 * 合同-合同基准信息-合同类别下拉
	 */
	public static String getContractCategoryList = BASE_URL + "contract/getContractCategoryList.do";
	/**
	 * 合同-合同基准信息-合同详情
	 */
	public static String getContractDetailByID = BASE_URL + "contract/getContractDetailByID.do";

	// 合同状态
	/**
	 * 合同-变更合同状态-合同结束（终止）
	 */
	public static String changeContractStateByID = BASE_URL + "contract/changeContractStateByID.do";
	/**
	 * Resolves to "/DalvoToHRServer/contract/checkbySelf_userList.do". It sits among the contract
	 * state fields.
	 */
	public static String checkbySelf_userList = BASE_URL + "contract/checkbySelf_userList.do";
	/**
	 * 合同-变更合同状态-合同归档
	 */
	public static String contractArchiveByID = BASE_URL + "contract/contractArchiveByID.do";

	// 合同收付款管理-收款管理/付款管理
	/**
	 * 合同-合同收/付款管理
	 */
	public static String getContractPaymentRecordsList = BASE_URL + "contract/getContractPaymentRecordsList.do";
	/**
	 * 合同-合同收/付款管理-添加
	 */
	public static String contractPaymentRecordsAdd = BASE_URL + "contract/contractPaymentRecordsAdd.do";
	/**
	 * 合同-合同收/付款管理-修改
	 */
	public static String contractPaymentRecordsUpdate = BASE_URL + "contract/contractPaymentRecordsUpdate.do";
	/**
	 *  合同-合同收/付款管理-查看详情
	 */
	public static String getContractPaymentRecordsDetail = BASE_URL + "contract/getContractPaymentRecordsDetail.do";

	// 合同变更划分-列表页面
	/**
	 * 合同变更-列表
	 */
	public static String getContractChangeApplyList = BASE_URL + "contract/getContractChangeApplyList.do";
	/**
	 * 合同变更-详情
	 */
	public static String getContractChangeApplyDetail = BASE_URL + "contract/getContractChangeApplyDetail.do";
	/**
	 * 合同变更-提交
	 */
	public static String contractChangeSubmitByID = BASE_URL + "contract/contractChangeSubmitByID.do";
	/**
	 * 合同变更-删除
	 */
	public static String contractChangeDelete = BASE_URL + "contract/contractChangeDelete.do";
	/**
	 * 合同-删除
	 */
	public static String contractDeleteByID = BASE_URL + "contract/contractDeleteByID.do";

	//=====================================
	// 法务管理
	//=====================================
	/**
	 * 法务管理-合同期限提醒-列表
	 */
	public static String getContractExpirationReminderList = BASE_URL + "contract/getContractExpirationReminderList.do";
	/**
	 * 法务管理-合同档案-列表
	 */
	public static String getContractArchivedSearchList = BASE_URL + "contract/getContractArchivedSearchList.do";
	/**
	 * 法务管理-合同期限预警-列表
	 */
	public static String getContractExpirationEarlyWarningList = BASE_URL + "contract/getContractExpirationEarlyWarningList.do";
	/**
	 * 法务管理-合同基础信息查询-列表
	 */
	public static String getContractBaseInfoSearchList = BASE_URL + "contract/getContractBaseInfoSearchList.do";
	/**
	 * 法务管理-合同分类统计-列表
	 */
	public static String getContractCategoryStatisticList = BASE_URL + "contract/getContractCategoryStatisticList.do";
	/**
	 * 法务管理-合同收付款统计-列表
	 */
    public static String getContractPaymentStatisticsList = BASE_URL + "contract/getContractPaymentStatisticsList.do";

	//=====================================
	// 财务管理
	//=====================================
	/**
	 * 合同收入情况
	 */
	public static String getContractPaymentList = BASE_URL + "contract/getContractPaymentList.do";

	// ================================================================
	// 工作流 派车卡申请 请假管理
	// ================================================================
	// 派车卡申请-新增
	public static String DpatchCard_Apply = BASE_URL + "workFlow/saveDpatchCardApply.do";
	// 派车卡申请-详情
	public static String getDpatchCardApply_Detail = BASE_URL + "workFlow/getDpatchCardApplyDetailByID.do";
	// 差旅费报销申请-新增
	public static String saveFormTravelCost = BASE_URL + "workFlow/saveFormTravelCost.do";
	// 差旅费报销申请-详情
	public static String getFormTravelCostDetailByID = BASE_URL + "workFlow/getFormTravelCostDetailByID.do";

	// ================================================================
	// 人事管理
	// ================================================================

	/**
	 * 意向员工列表
	 */
	public static String get_EmployeeWill_list = BASE_URL
			+ "hr_Employee/EmployeeWillEntryList.do";
	/**
	 * 员工黑名单-列表
	 */
	public static String getBlackListManageList = BASE_URL
			+ "hr_Employee/getBlackListManageList.do";
	/**
	 * 意向入职申请
	 */
	public static String EmployeeWillEntryApplyList = BASE_URL
			+ "hr_Employee/EmployeeWillEntryApplyList.do";
	/**
	 * 意向员工详情
	 */
	public static String get_EmployeeWill_Detial = BASE_URL
			+ "hr_Employee/getEmployeeWillEntryDetailByID.do";
	/**
	 * 内部推荐-详情
	 */
	public static String getInternalRecomEmployeeDetail = BASE_URL
			+ "Recruitment/getInternalRecomEmployeeDetail.do";

	/**
	 * 异动详情
	 */
	public static String getLaborTurnoverDetailByID = BASE_URL
			+ "hr_Employee/getLaborTurnoverDetailByID.do";
	/**
	 * 新增入职申请
	 */
	public static String saveEmployeeWillEntryApply = BASE_URL
			+ "hr_Employee/saveEmployeeWillEntryApply.do";
	/**
	 * 内部推荐新增
	 */
	public static String addInternalRecomEmployee = BASE_URL
			+ "Recruitment/addInternalRecomEmployee.do";
	/**
	 * 内部推荐更新接口
	 */
	public static String updateInternalRecomEmployee = BASE_URL
			+ "Recruitment/updateInternalRecomEmployee.do";
	/**
	 * 内部推荐-推送接口
	 */
	public static String pushInternalRecomEmployee = BASE_URL
			+ "Recruitment/pushInternalRecomEmployee.do";
	/**
	 * 入职申请更新
	 */
	public static String updateEmployeeWillEntryApply = BASE_URL
			+ "hr_Employee/updateEmployeeWillEntryApply.do";
	/**
	 * 删除入职申请
	 */
	public static String Delete_EmployeeWill = BASE_URL
			+ "hr_Employee/deleteEmployeeWillEntry.do";

	/**
	 * 更新到黑名单
	 */
	public static String update_EmployeeWill_blackList = BASE_URL
			+ "hr_Employee/updateIntoBlackList.do";

	/**
	 * 添加到黑名单
	 */
	public static String saveBlackListManage = BASE_URL
			+ "hr_Employee/saveBlackListManage.do";

	/**
	 * 从黑名单删除
	 */
	public static String deleteBlackListManageByID = BASE_URL
			+ "hr_Employee/deleteBlackListManageByID.do";

	/**
	 * 意向员工转入试用期
	 */
	public static String EmployeeWill_turninto_try = BASE_URL
			+ "hr_Employee/saveIntoProbationEmployee.do";
	/**
	 * Resolves to "/DalvoToHRServer/hr_Employee/Employeetry_try_edit.do". The action keeps both
	 * underscores and its capital E.
	 */
	public static String Employeetry_try_edit = BASE_URL + "hr_Employee/Employeetry_try_edit.do";

	/**
	 * 意向员工转为试用岗员工保存
	 */
	public static String saveIntoTryPostEmployee = BASE_URL
			+ "hr_Employee/saveIntoTryPostEmployee.do";

	/**
	 * 根据部门id获取岗位
	 */
	public static String get_position_BydeptID = BASE_URL
			+ "framework/getPosListByDeptId.do";
	/**
	 * Resolves to "/DalvoToHRServer/framework/get_Perfromance360Detial.do". This field and the
	 * next six share framework and the get_ prefix.
	 */
	public static String get_Perfromance360Detial = BASE_URL + "framework/get_Perfromance360Detial.do";
	/**
	 * Resolves to "/DalvoToHRServer/framework/get_Perfromance360QuestionnaireDetial.do". The
	 * WithScore variant on the next line is a separate action.
	 */
	public static String get_Perfromance360QuestionnaireDetial = BASE_URL + "framework/get_Perfromance360QuestionnaireDetial.do";
	/**
	 * Resolves to "/DalvoToHRServer/framework/get_Perfromance360QuestionnaireWithScoreDetial.do".
	 * It extends the questionnaire detail action name.
	 */
	public static String get_Perfromance360QuestionnaireWithScoreDetial = BASE_URL + "framework/get_Perfromance360QuestionnaireWithScoreDetial.do";
	/**
	 * Resolves to "/DalvoToHRServer/framework/get_Perfromance360SelfWaitCheckUserList.do". The
	 * next field drops Self.
	 */
	public static String get_Perfromance360SelfWaitCheckUserList = BASE_URL + "framework/get_Perfromance360SelfWaitCheckUserList.do";
	/**
	 * Resolves to "/DalvoToHRServer/framework/get_Perfromance360WaitCheckUserList.do". It is the
	 * non-Self counterpart.
	 */
	public static String get_Perfromance360WaitCheckUserList = BASE_URL + "framework/get_Perfromance360WaitCheckUserList.do";
	/**
	 * Resolves to "/DalvoToHRServer/framework/get_Perfromance360WaitList.do". It is the shortest
	 * of the 360 wait actions.
	 */
	public static String get_Perfromance360WaitList = BASE_URL + "framework/get_Perfromance360WaitList.do";
	/**
	 * Resolves to "/DalvoToHRServer/framework/get_ProbationNeedReviewList.do".
	 * save_ProbationReview uses hr_Employee.
	 */
	public static String get_ProbationNeedReviewList = BASE_URL + "framework/get_ProbationNeedReviewList.do";

	/**
	 * 职称列表
	 */
	public static String getJobTitleList = BASE_URL
			+ "hr_Employee/getJobTitleList.do";

	/**
	 *获取岗位序列下拉
	 */
	public static String getSelectPositionTypeData = BASE_URL
			+ "humanManage/getPositionSequenceList.do";

	/**
	 *获取岗位类别下拉
	 */
	public static String getPositionTypeList = BASE_URL
			+ "humanManage/getPositionTypeList.do";

	/**
	 *获取岗位职级下拉
	 */
	public static String getPositionRankList = BASE_URL
			+ "humanManage/getPositionRankList.do";

	/**
	 *拿到岗位等级详情数据
	 */
	public static String getPositionGradeList = BASE_URL
			+ "humanManage/getPositionGradeList.do";

	/**
	 *工作角色
	 */
	public static String getEmplRoleList = BASE_URL
			+ "hr_Employee/getEmplRoleList.do";
	/**
	 *员工组
	 */
	public static String getEmplGroupList = BASE_URL
			+ "hr_Employee/getEmplGroupList.do";

	/**
	 * picker星级类别
	 */
	public static String getZrStarCategoryList = BASE_URL
			+ "job/getZrStarCategoryList.do";

	/**
	 * picker星级等级
	 */
	public static String getZrStarRankList = BASE_URL
			+ "job/getZrStarRankList.do";

	/**
	 * picker学历
	 */
	public static String getEducationList = BASE_URL
			+ "hr_Employee/getEducationList.do";

	/**
	 *  政治面貌
	 */
	public static String getPoliticalTypeList = BASE_URL
			+ "hr_Employee/getPoliticalTypeList.do";

	/**
	 *  保存意向员工
	 */
	public static String save_EmployeeWillEntry = BASE_URL
			+ "hr_Employee/saveEmployeeWillEntry.do";
	/**
	 * Resolves to "/DalvoToHRServer/hr_Employee/Save_LeaderTargetCheck.do".
	 * update_LeaderTargetCheck is its update counterpart.
	 */
	public static String Save_LeaderTargetCheck = BASE_URL + "hr_Employee/Save_LeaderTargetCheck.do";

	/**
	 *  更新意向员工
	 */
	public static String Update_EmployeeWillEntry = BASE_URL
			+ "hr_Employee/updateEmployeeWillEntry.do";
	/**
	 * Resolves to "/DalvoToHRServer/hr_Employee/update_LeaderTargetCheck.do". It pairs with
	 * Save_LeaderTargetCheck.
	 */
	public static String update_LeaderTargetCheck = BASE_URL + "hr_Employee/update_LeaderTargetCheck.do";
	/**
	 *  试用岗列表
	 */
	public static String getExperiencePostList = BASE_URL
			+ "hr_Employee/getExperiencePostList.do";

	/**
	 *  试用岗转为试用期员工
	 */
	public static String saveTryPostToProbationEmployee = BASE_URL
			+ "hr_Employee/saveTryPostToProbationEmployee.do";

	/**
	 *  岗位评价列表
	 */
	public static String getEmployeeJobEvaluationList = BASE_URL
			+ "hr_Employee/getEmployeeJobEvaluationList.do";

	/**
	 *  新增岗位评价
	 */
	public static String saveEmployeeJobEvaluation = BASE_URL
			+ "hr_Employee/saveEmployeeJobEvaluation.do";

	/**
	 *  修改岗位评价
	 */
	public static String updateEmployeeJobEvaluation = BASE_URL
			+ "hr_Employee/updateEmployeeJobEvaluation.do";
	/**
	 * 删除岗位评价
	 */
	public static String deleteEmployeeJobEvaluation = BASE_URL
			+ "hr_Employee/deleteEmployeeJobEvaluation.do";

	/**
	 * 我的审批
	 */
	public static String getMyApprovalSpendingList = BASE_URL +"workFlow/getMyApprovalSpendingList.do";

	/**
	 * 已审批
	 */
	public static String getAuditedList = BASE_URL + "workFlow/getAuditedList.do";

	/**
	 * Resolves to "/DalvoToHRServer/workFlow/approve.do". It uses the same workFlow controller
	 * as getMyApprovalSpendingList, getAuditedList, updateAppOpinion and sponsor_Review. A change
	 * to that segment must be made on every one of them together. This field and the two below it
	 * differ only in the action name.
	 */
	public static String approve = BASE_URL + "workFlow/approve.do";

	/**
	 * Resolves to "/DalvoToHRServer/workFlow/signApprove.do". It shares the workFlow controller
	 * with approve and fileApprove; only the action name sets it apart. If the action is renamed
	 * on the server, only this field needs to follow.
	 */
	public static String signApprove = BASE_URL + "workFlow/signApprove.do";

	/**
	 * Resolves to "/DalvoToHRServer/workFlow/fileApprove.do". It is the third of the approval
	 * actions in the workFlow controller, next to approve and signApprove. It is built from
	 * BASE_URL the same way, so it gets the same prefix, fixed once when the class is initialized.
	 */
	public static String fileApprove = BASE_URL + "workFlow/fileApprove.do";

	/**
	 * 更新审批意见
	 */
	public static String updateAppOpinion = BASE_URL + "workFlow/updateAppOpinion.do";

	/**
	 * 审批详情
	 */
	public static String approveDetial = BASE_URL + "workFlow/getApproveNodeList.do";

	/**
	 * 保存试用期员工资料
	 */
	public static String save_ProbationEmployee = BASE_URL
			+ "hr_Employee/saveProbationEmployee.do";
	/**
	 * Resolves to "/DalvoToHRServer/hr_Employee/save_Perfromance360checkresult.do". The 360 reads
	 * sit under framework.
	 */
	public static String save_Perfromance360checkresult = BASE_URL + "hr_Employee/save_Perfromance360checkresult.do";
	/**
	 * Resolves to "/DalvoToHRServer/hr_Employee/save_ProbationReview.do". It pairs with
	 * get_ProbationNeedReviewList.
	 */
	public static String save_ProbationReview = BASE_URL + "hr_Employee/save_ProbationReview.do";

	/**
	 * 根据试用岗转入正式岗
	 */
	public static String TurnIntoReguarEmpl = BASE_URL
			+ "hr_Employee/TurnIntoReguarEmpl.do";

	/**
	 * 更新员工状态
	 */
	public static String update_EmplState = BASE_URL
			+ "hr_Employee/updateEmplState.do";

	/**
	 * 删除员工
	 */
	public static String delete_Employee = BASE_URL
			+ "hr_Employee/deleteEmployee.do";

	/**
	 * 发起审核
	 */
	public static String sponsor_Review = BASE_URL
			+ "workFlow/sponsorReview.do";

	// ================================================================
	// 其他页面的原生功能部分
	// ================================================================
	/**
	 1.新增采购/其他合同审批
	 */
	public static String getPurchaseOrContractApproval = BASE_URL
			+ "workFlow_New/addPurchaseOtherContractSign.do";
	/**
	 2.修改采购/其他合同审批
	 */
	public static String getPurchaseOrContractApproval_update = BASE_URL
			+ "workFlow_New/updatePurchaseOtherContractSign.do";

	/**
	 3.
	 新增销售合同审批
	 */

	public static String getSaleContractApprovalEdit = BASE_URL
			+ "workFlow_New/addSalesContractSign.do";
	/**
	 4.修改销售合同
	 */
	public static String getSaleContractApprovalEdit_update = BASE_URL
			+ "workFlow_New/updateSalesContractSign.do";

	/**
	 5.新增信息设备购买申请
	 */

	public static String getSDevicesShopApprovalEdit = BASE_URL
			+ "workFlow_New/addInfoDevicePurchase.do";
	/**
	 6.修改信息设备购买申请
	 */

	public static String getSDevicesShopApprovalUpdate = BASE_URL
			+ "workFlow_New/updateInfoDevicePurchase.do";

	/**
	 7.新增信息设备维修申请
	 */
	public static String getDevicesRepairApprovalEdit = BASE_URL
			+ "workFlow_New/addInfoDeviceRepair.do";
	/**
	 8.修改信息设备维修申请
	 */
	public static String getDevicesRepairApprovalUpadte = BASE_URL
			+ "workFlow_New/updateInfoDeviceRepair.do";

	/**
	 9.
	 部门预算申请审批
	 */

	public static String addDeptBudgetApproval = BASE_URL
			+ "workFlow_New/addCompanyYear_WK.do";

	/**
	 10.修改部门预算申请审批
	 */
	public static String updateDeptBudgetApproval = BASE_URL
			+ "workFlow_New/updateCompanyYear_WK.do";

	/**
	 1.采购/其他合同审批详情
	 */
	public static String getPurchaseOrContractApplyDetail = BASE_URL
			+ "workFlow_New/getPurchaseOtherContractSign_Detail.do";
	/**
	 2.销售合同详情
	 */
	public static String getSaleContractApplyDetail=BASE_URL+"workFlow_New/getSalesContractSign_Detail.do";
	/**
	 3.信息设备购买申请详情
	 */
	public static String getDevicesShopApplyDetail=BASE_URL+"workFlow_New/getInfoDevicePurchase_Detail.do";
	/**
	 4.信息设备维修申请详情
	 */
	public static String getDevicesRepairApplyDetail=BASE_URL+"workFlow_New/getInfoDeviceRepair_Detail.do";

	// 部门年度剩余预算
	public static String getDepYearRemainderPrice = BASE_URL+"workFlow_New/getDepartYearTotalRemainderPrice.do";

	// 试用员工未通过详情
	public static String getTryEmplNotPassDetail = BASE_URL+"workFlow_NewZR/getTryEmplNotPassDetail.do";
	// 员工离职详情
	public static String getEmplQuitDetail = BASE_URL+"workFlow_NewZR/getEmplQuitDetail.do";
	// 添加员工离职
	public static String addEmplQuit = BASE_URL+"workFlow_NewZR/addEmplQuit.do";
	// 更新员工离职
	public static String updateEmplQuit = BASE_URL+"workFlow_NewZR/updateEmplQuit.do";
	// 添加外出申请
	public static String addGoOutApply = BASE_URL+"workFlow_NewZR/addGoOutApply.do";
	// 更新外出申请
	public static String updateGoOutApply = BASE_URL+"workFlow_NewZR/updateGoOutApply.do";
	// 添加新建部门
	public static String addDepartNewCreate = BASE_URL+"workFlow_NewZR/addDepartNewCreate.do";
	// 更新新建部门
	public static String updateDepartNewCreate = BASE_URL+"workFlow_NewZR/updateDepartNewCreate.do";
	// 培训讲师推荐详情
	public static String getTrainLecturerRecommendDetail = BASE_URL+"workFlow_NewZR/getTrainLecturerRecommendDetail.do";
	// 课程开发详情
	public static String getCourseDevelopDetail = BASE_URL+"workFlow_NewZR/getCourseDevelopDetail.do";
	// 线上岗位推荐列表
	public static String getOnLinePositionRecommendList = BASE_URL+"workFlow_NewZR/getOnLinePositionRecommendList.do";
	// 考评申诉列表
	public static String getEstimateAppealList = BASE_URL+"kpiPerformance/getEstimateAppealList.do";
	/**
	 * Resolves to "/DalvoToHRServer/kpiPerformance/getEstimateAppealDetail.do". Its add and update
	 * also use kpiPerformance.
	 */
	public static String getEstimateAppealDetail = BASE_URL + "kpiPerformance/getEstimateAppealDetail.do";
	// 一线薪资建议列表
	public static String getSalaryProposalFrontLineList = BASE_URL+"workFlow_NewZR/getSalaryProposalFrontLineList.do";
	// 旷工员工信息
	public static String getAbsenteeismEmplInfo = BASE_URL+"message/getAbsenteeismEmplInfo.do";
	// 线长晋升考核列表
	public static String getLineMonitorPromoteCheckList = BASE_URL+"workFlow_NewZR/getLineMonitorPromoteCheckList.do";
	// ⒉职级调整列表
	public static String getPositionLevelAdjustList = BASE_URL+"workFlow_NewZR/getPositionLevelAdjustList.do";
	//⒊添加职级调整
	public static String addPositionLevelAdjust= BASE_URL+"workFlow_NewZR/addPositionLevelAdjust.do";
	// ⒋更新职级调整
	public static String updatePositionLevelAdjust= BASE_URL+"workFlow_NewZR/updatePositionLevelAdjust.do";
	//⒌添加职级确认
	public static String addPositionLevelConfirm= BASE_URL+"Recruitment/addPositionLevelConfirm.do";
	//⒍编辑职级确认
	public static String updatePositionLevelConfirm= BASE_URL+"Recruitment/updatePositionLevelConfirm.do";
	//⒎添加薪资调整
	public static String addSalaryAdjust= BASE_URL+"workFlow_NewZR/addSalaryAdjust.do";
	//⒏更新薪资调整
	public static String updateSalaryAdjust= BASE_URL+"workFlow_NewZR/updateSalaryAdjust.do";
	//⒐职级确认列表
	public static String getPositionLevelConfirmList= BASE_URL+"Recruitment/getPositionLevelConfirmList.do";
	//⒑薪资调整列表
	public static String getSalaryAdjustList= BASE_URL+"workFlow_NewZR/getSalaryAdjustList.do";

    /** 培训模块全部接口 --start */
    public static String getFileStatisticsList = BASE_URL+"Train/getFileStatisticsList.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/getFileStatisticsInforDetail.do". The Train fields in
     * this block are written with and without spaces around +, which does not change them.
     */
    public static String getFileStatisticsInforDetail = BASE_URL+"Train/getFileStatisticsInforDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/getFileStatisticsCheckRecordList.do". It belongs to the
     * file statistics group.
     */
    public static String getFileStatisticsCheckRecordList = BASE_URL+"Train/getFileStatisticsCheckRecordList.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/getTrainStatisticsList.do". It is separate from the file
     * statistics actions.
     */
    public static String getTrainStatisticsList = BASE_URL+"Train/getTrainStatisticsList.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/getTrainSignList.do". savetrainSignInfor and
     * updateTrainSignByIDs write the same kind of record.
     */
    public static String getTrainSignList = BASE_URL + "Train/getTrainSignList.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/getTrainFiles.do". getTrainFileDetail is its detail
     * action.
     */
    public static String getTrainFiles = BASE_URL+"Train/getTrainFiles.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/getPublicTrainFile.do". It is a separate action from
     * getTrainFiles.
     */
    public static String getPublicTrainFile = BASE_URL+"Train/getPublicTrainFile.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/addTrainFile.do". It pairs with updateTrainFile.
     */
    public static String addTrainFile = BASE_URL+"Train/addTrainFile.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/updateTrainFile.do". updateTrainFileState is a separate
     * action.
     */
    public static String updateTrainFile = BASE_URL+"Train/updateTrainFile.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/saveTrainImgFile.do". It is separate from addTrainFile.
     */
    public static String saveTrainImgFile = BASE_URL+"Train/saveTrainImgFile.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/savetrainSignInfor.do". The lower-case t in train is
     * part of the path.
     */
    public static String savetrainSignInfor = BASE_URL + "Train/savetrainSignInfor.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/getFileTypes.do". It sits in the train file group.
     */
    public static String getFileTypes =BASE_URL+"Train/getFileTypes.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/getTrainFileDetail.do". It pairs with getTrainFiles.
     */
    public static String getTrainFileDetail=BASE_URL+"Train/getTrainFileDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/deleteTrainFile.do". It completes add, update and delete
     * for train files.
     */
    public static String deleteTrainFile=BASE_URL+"Train/deleteTrainFile.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/updateTrainFileState.do". It differs from
     * updateTrainFile by State.
     */
    public static String updateTrainFileState=BASE_URL+"Train/updateTrainFileState.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/updateTrainSignByIDs.do". The plural IDs is part of the
     * path.
     */
    public static String updateTrainSignByIDs = BASE_URL + "Train/updateTrainSignByIDs.do";
    /**
     * Resolves to "/DalvoToHRServer/Train/SaveHealth.do". The capital S is part of the path.
     */
    public static String SaveHealth=BASE_URL+"Train/SaveHealth.do";
    /** 培训模块全部接口 */

    /** 邮件模块全部接口 */
    public static String zhongr_getEmailInBoxList = BASE_URL+"email/getEmailInBoxList.do";
    /**
     * Resolves to "/DalvoToHRServer/email/updateAllTagsRead.do". The zhongr_ prefix in these field
     * names does not appear in the paths, which all use email/.
     */
    public static String zhongr_updateAllTagsRead = BASE_URL+"email/updateAllTagsRead.do";
    /**
     * Resolves to "/DalvoToHRServer/email/updateMarkedMail.do". It belongs to the email group.
     */
    public static String zhongr_updateMarkedMail = BASE_URL+"email/updateMarkedMail.do";
    /**
     * Resolves to "/DalvoToHRServer/email/updateEmailIsDeleteByID.do". deleteEmailByID, two lines
     * down, is a separate action.
     */
    public static String zhongr_updateEmailIsDeleteByID = BASE_URL+"email/updateEmailIsDeleteByID.do";
    /**
     * Resolves to "/DalvoToHRServer/email/recoveryEmailByID.do". It acts on the same kind of
     * record as the delete actions around it.
     */
    public static String zhongr_recoveryEmailByID = BASE_URL+"email/recoveryEmailByID.do";
    /**
     * Resolves to "/DalvoToHRServer/email/deleteEmailByID.do". It differs from
     * updateEmailIsDeleteByID.
     */
    public static String zhongr_deleteEmailByID = BASE_URL+"email/deleteEmailByID.do";
    /**
     * Resolves to "/DalvoToHRServer/email/getEmailOutBoxList.do". zhongr_getOutBoxList is a
     * separate action without Email.
     */
    public static String zhongr_getEmailOutBoxList = BASE_URL+"email/getEmailOutBoxList.do";
    /**
     * Resolves to "/DalvoToHRServer/email/getDraftBoxList.do". It is one of the mailbox lists.
     */
    public static String zhongr_getDraftBoxList = BASE_URL+"email/getDraftBoxList.do";
    /**
     * Resolves to "/DalvoToHRServer/email/getStarMailList.do". It is one of the mailbox lists.
     */
    public static String zhongr_getStarMailList = BASE_URL+"email/getStarMailList.do";
    /**
     * Resolves to "/DalvoToHRServer/email/getDeletedList.do". It pairs with the recovery action.
     */
    public static String zhongr_getDeletedList = BASE_URL+"email/getDeletedList.do";
    /**
     * Resolves to "/DalvoToHRServer/email/getEmailDetail.do". It is the detail action for the
     * mailbox lists.
     */
    public static String zhongr_getEmailDetail = BASE_URL+"email/getEmailDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/email/getOutBoxList.do". It is separate from
     * getEmailOutBoxList.
     */
    public static String zhongr_getOutBoxList = BASE_URL+"email/getOutBoxList.do";
    /**
     * Resolves to "/DalvoToHRServer/email/getAddressList.do". getAddressBookList uses hr_Employee.
     */
    public static String zhongr_getAddressList = BASE_URL+"email/getAddressList.do";
    /**
     * Resolves to "/DalvoToHRServer/email/getEmailAttachList.do". The work controller's
     * getAttachList is a different action.
     */
    public static String zhongr_getEmailAttachList = BASE_URL+"email/getEmailAttachList.do";
    /**
     * Resolves to "/DalvoToHRServer/email/toSendEmail.do". The action starts with to rather than a
     * get or save verb.
     */
    public static String zhongr_toSendEmail = BASE_URL+"email/toSendEmail.do";
    /**
     * Resolves to "/DalvoToHRServer/email/getEmailHomePageList.do". It is the last email field.
     */
    public static String zhongr_getEmailHomePageList = BASE_URL+"email/getEmailHomePageList.do";
    /** 邮件模块全部接口 */

    /** 预算模块全部接口 */
    public static String getBudgetCompanyYearList = BASE_URL+"budget/getBudgetCompanyYearList.do";
    /**
     * Resolves to "/DalvoToHRServer/budget/getBudgetCompanyYearAdjustList.do". The workFlow_New
     * updateCompanyYearAdjust_WK writes the same kind of record.
     */
    public static String getBudgetCompanyYearAdjustList = BASE_URL+"budget/getBudgetCompanyYearAdjustList.do";
    /**
     * Resolves to "/DalvoToHRServer/budget/getCostAdjustList.do". addCostAdjust_WK sits under
     * workFlow_New.
     */
    public static String getCostAdjustList = BASE_URL+"budget/getCostAdjustList.do";
    /**
     * Resolves to "/DalvoToHRServer/budget/getBudgetDepartMonthRecordList.do".
     * getBudgetDepartMonthRecordList names the same action on workFlow_New; the two differ only in
     * the controller.
     */
    public static String getBudgetDepartMonthRecordList_list = BASE_URL+"budget/getBudgetDepartMonthRecordList.do";
    /** 预算模块全部接口 */

    /** 战略目标全部接口 */
    public static String getActionPlanList = BASE_URL+"StrategicTarget/getActionPlanList.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/getActionPlanListDetail.do". The fields down
     * to setSignature share the StrategicTarget controller.
     */
    public static String getActionPlanListDetail = BASE_URL+"StrategicTarget/getActionPlanListDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/getActivityNoticeList.do". It sits in the
     * StrategicTarget group.
     */
    public static String getActivityNoticeList = BASE_URL + "StrategicTarget/getActivityNoticeList.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/getActivitySignInList.do". It sits next to the
     * activity notice list.
     */
    public static String getActivitySignInList = BASE_URL + "StrategicTarget/getActivitySignInList.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/getActionPlanType.do". It belongs to the
     * action plan group.
     */
    public static String getActionPlanType = BASE_URL+"StrategicTarget/getActionPlanType.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/getEmplActionTaskList.do". Employee, depart
     * and company each have a list and a ListDetail action.
     */
    public static String getEmplActionTaskList = BASE_URL+"StrategicTarget/getEmplActionTaskList.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/getEmplActionTaskListDetail.do". Detail is
     * appended after List in the action name.
     */
    public static String getEmplActionTaskListDetail = BASE_URL+"StrategicTarget/getEmplActionTaskListDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/getDepartActionTaskList.do". It is the depart
     * member of the task list family.
     */
    public static String getDepartActionTaskList = BASE_URL+"StrategicTarget/getDepartActionTaskList.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/getDepartActionTaskListDetail.do". It pairs
     * with the depart list.
     */
    public static String getDepartActionTaskListDetail = BASE_URL+"StrategicTarget/getDepartActionTaskListDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/getCompanyActionTaskList.do". It is the
     * company member of the task list family.
     */
    public static String getCompanyActionTaskList = BASE_URL+"StrategicTarget/getCompanyActionTaskList.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/getCompanyActionTaskListDetail.do". It pairs
     * with the company list.
     */
    public static String getCompanyActionTaskListDetail = BASE_URL+"StrategicTarget/getCompanyActionTaskListDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/getEmplPlanRateList.do". setEmplPlanRate, two
     * lines down, writes the same kind of record.
     */
    public static String getEmplPlanRateList = BASE_URL+"StrategicTarget/getEmplPlanRateList.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/getEmplPlanRateListDetail.do". It pairs with
     * the list above.
     */
    public static String getEmplPlanRateListDetail = BASE_URL+"StrategicTarget/getEmplPlanRateListDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/setEmplPlanRate.do". It is the set action of
     * the employee plan rate group.
     */
    public static String setEmplPlanRate = BASE_URL+"StrategicTarget/setEmplPlanRate.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/getTaskPlanRateList.do". The task plan rate
     * group repeats the list, detail, set pattern.
     */
    public static String getTaskPlanRateList = BASE_URL+"StrategicTarget/getTaskPlanRateList.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/getTaskPlanRateListDetail.do". It pairs with
     * the task plan rate list.
     */
    public static String getTaskPlanRateListDetail = BASE_URL+"StrategicTarget/getTaskPlanRateListDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/setTaskPlanRate.do". It is the set action of
     * the task plan rate group.
     */
    public static String setTaskPlanRate = BASE_URL+"StrategicTarget/setTaskPlanRate.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/getDepartEmplPlanRateList.do". It has no
     * detail or set counterpart here.
     */
    public static String getDepartEmplPlanRateList = BASE_URL+"StrategicTarget/getDepartEmplPlanRateList.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/getTargetRpsBookList.do". Its detail follows
     * on the next line.
     */
    public static String getTargetRpsBookList = BASE_URL+"StrategicTarget/getTargetRpsBookList.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/getTargetRpsBookListDetail.do". It pairs with
     * the list above.
     */
    public static String getTargetRpsBookListDetail = BASE_URL+"StrategicTarget/getTargetRpsBookListDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/StrategicTarget/setSignature.do". It is the last
     * StrategicTarget field.
     */
    public static String setSignature = BASE_URL+"StrategicTarget/setSignature.do";
    /** 战略目标全部接口 */

    /** 招聘全部接口 */
    public static String getPersonnelPortraitList = BASE_URL+"Recruit/getPersonnelPortraitList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/getPersonnelPortraitDetail.do". Recruit is a different
     * controller from the Recruitment controller used further down.
     */
    public static String getPersonnelPortraitDetail = BASE_URL+"Recruit/getPersonnelPortraitDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/setPersonnelPortrait.do". The portrait group uses set,
     * update and delete.
     */
    public static String setPersonnelPortrait = BASE_URL+"Recruit/setPersonnelPortrait.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/updatePersonnelPortrait.do". It pairs with
     * setPersonnelPortrait.
     */
    public static String updatePersonnelPortrait = BASE_URL+"Recruit/updatePersonnelPortrait.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/deletePersonnelPortrait.do". It completes the portrait
     * group.
     */
    public static String deletePersonnelPortrait = BASE_URL+"Recruit/deletePersonnelPortrait.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/getPositionRequireList.do". Its detail follows on the
     * next line.
     */
    public static String getPositionRequireList = BASE_URL+"Recruit/getPositionRequireList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/getPositionRequireDetail.do". It pairs with the list
     * above.
     */
    public static String getPositionRequireDetail = BASE_URL+"Recruit/getPositionRequireDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/getRecruitmentDailyArrangeList.do". It is a Recruit
     * action despite the Recruitment in its name.
     */
    public static String getRecruitmentDailyArrangeList = BASE_URL+"Recruit/getRecruitmentDailyArrangeList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/getPositionPublishDetail.do". It sits in the Recruit
     * group.
     */
    public static String getPositionPublishDetail = BASE_URL+"Recruit/getPositionPublishDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/getPositionCompetityArrangeDetail.do". The set and
     * update actions follow.
     */
    public static String getPositionCompetityArrangeDetail = BASE_URL+"Recruit/getPositionCompetityArrangeDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/setPositionCompetityArrange.do". It pairs with the
     * update on the next line.
     */
    public static String setPositionCompetityArrange = BASE_URL+"Recruit/setPositionCompetityArrange.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/updatePositionCompetityArrange.do". It completes that
     * group.
     */
    public static String updatePositionCompetityArrange = BASE_URL+"Recruit/updatePositionCompetityArrange.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/getRecruitMeetingList.do". set, update and delete for
     * recruit meetings follow a few lines down.
     */
    public static String getRecruitMeetingList = BASE_URL+"Recruit/getRecruitMeetingList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/getRecruitMeetingDetail.do". It pairs with the meeting
     * list.
     */
    public static String getRecruitMeetingDetail = BASE_URL+"Recruit/getRecruitMeetingDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/getPositionList.do". GETPOSITIONLIST_URL uses
     * framework and a different action.
     */
    public static String getPositionList = BASE_URL+"Recruit/getPositionList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/getPositionDetail.do". It pairs with getPositionList.
     */
    public static String getPositionDetail = BASE_URL+"Recruit/getPositionDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/performance/getPerforTargetDetail.do". It uses performance,
     * not Recruit, despite its place in this block.
     */
    public static String getScoreItemDetail =BASE_URL+"performance/getPerforTargetDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/setRecruitMeeting.do". It pairs with
     * updateRecruitMeeting.
     */
    public static String setRecruitMeeting =BASE_URL+"Recruit/setRecruitMeeting.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/updateRecruitMeeting.do". It completes set and update
     * for meetings.
     */
    public static String updateRecruitMeeting =BASE_URL+"Recruit/updateRecruitMeeting.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/deleteRecruitMeeting.do". It completes the recruit
     * meeting group.
     */
    public static String deleteRecruitMeeting =BASE_URL+"Recruit/deleteRecruitMeeting.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/getDepartDetail.do". It is the only depart action in
     * the Recruit group.
     */
    public static String getDepartDetail =BASE_URL+"Recruit/getDepartDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/setMeetingCompetityNotice.do". The next three fields
     * read and delete the same kind of record.
     */
    public static String setMeetingCompetityNotice =BASE_URL+"Recruit/setMeetingCompetityNotice.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/getMeetingCompetityNoticeList.do". The My variant
     * follows on the next line.
     */
    public static String getMeetingCompetityNoticeList =BASE_URL+"Recruit/getMeetingCompetityNoticeList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/getMyMeetingCompetityNoticeList.do". It is the My
     * counterpart of the list above.
     */
    public static String getMyMeetingCompetityNoticeList =BASE_URL+"Recruit/getMyMeetingCompetityNoticeList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/deletetMeetingCompetityNotice.do". The deletet in the
     * action is part of the path.
     */
    public static String deletetMeetingCompetityNotice=BASE_URL+"Recruit/deletetMeetingCompetityNotice.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruit/turnEmplyoeeToWillEntry.do". It is the last Recruit
     * field.
     */
    public static String turnEmplyoeeToWillEntry=BASE_URL+"Recruit/turnEmplyoeeToWillEntry.do";
    /** 招聘全部接口 */

    /**招聘录用 */
    public static String getRecruitmentdemandMain= BASE_URL+"Recruitment/getRecruitmentdemandMain.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getRecruitmentdemandMix.do". From here the fields
     * use Recruitment, not Recruit.
     */
    public static String getRecruitmentdemandMix=BASE_URL+"Recruitment/getRecruitmentdemandMix.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getApplieEmailList.do". getApplieEmailDetial is
     * its detail action.
     */
    public static String getApplieEmailList=BASE_URL+"Recruitment/getApplieEmailList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getApplicantInBoxList.do". It sits next to the
     * applied email list.
     */
    public static String getApplicantInBoxList=BASE_URL+"Recruitment/getApplicantInBoxList.do";

    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getResumeCheckList.do". It opens the resume group.
     */
    public static String getResumeCheckList=BASE_URL+"Recruitment/getResumeCheckList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getRevocationList.do". The workFlow Revocation
     * field is a different action.
     */
    public static String getRevocationList = BASE_URL + "Recruitment/getRevocationList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getApplieEmailDetial.do". It pairs with
     * getApplieEmailList.
     */
    public static String getApplieEmailDetial=BASE_URL+"Recruitment/getApplieEmailDetial.do";

    /**
     * Resolves to "/DalvoToHRServer/Recruitment/updateResumeDeliveryTagStateByID.do".
     * addResumeDelivery is a separate action.
     */
    public static String updateResumeDeliveryTagStateByID=BASE_URL+"Recruitment/updateResumeDeliveryTagStateByID.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getLabelChangeRecord.do". It relates by name to
     * the tag state update above.
     */
    public static String getLabelChangeRecord=BASE_URL+"Recruitment/getLabelChangeRecord.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/addResumelPushRecord.do". The Resumel in the
     * action is part of the path.
     */
    public static String addResumelPushRecord=BASE_URL+"Recruitment/addResumelPushRecord.do";

    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getMyParticipationActivityList.do". The next field
     * drops List.
     */
    public static String getMyParticipationActivityList=BASE_URL+"Recruitment/getMyParticipationActivityList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getMyParticipationActivity.do". It is separate
     * from the list action above.
     */
    public static String getMyParticipationActivity=BASE_URL+"Recruitment/getMyParticipationActivity.do";

    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getInterviewMangeList.do". The interview manage
     * fields pair List and Detial actions.
     */
    public static String getInterviewMangeList=BASE_URL+"Recruitment/getInterviewMangeList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getInterviewMangeDetial.do". It pairs with the
     * list above.
     */
    public static String getInterviewMangeDetial=BASE_URL+"Recruitment/getInterviewMangeDetial.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getInterviewMangeNoticeList.do". Its detail
     * follows on the next line.
     */
    public static String getInterviewMangeNoticeList=BASE_URL+"Recruitment/getInterviewMangeNoticeList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getInterviewMangeNoticeDetial.do". It pairs with
     * the notice list.
     */
    public static String getInterviewMangeNoticeDetial=BASE_URL+"Recruitment/getInterviewMangeNoticeDetial.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getInterviewMangeMonitoringList.do". The next
     * field drops List.
     */
    public static String getInterviewMangeMonitoringList=BASE_URL+"Recruitment/getInterviewMangeMonitoringList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getInterviewMangeMonitoring.do". It is separate
     * from the monitoring list.
     */
    public static String getInterviewMangeMonitoring=BASE_URL+"Recruitment/getInterviewMangeMonitoring.do";

    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getInterviewMangeMyWaitList.do". Its detail
     * follows on the next line.
     */
    public static String getInterviewMangeMyWaitList=BASE_URL+"Recruitment/getInterviewMangeMyWaitList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getInterviewMangeMyWaitDetial.do". It pairs with
     * the wait list.
     */
    public static String getInterviewMangeMyWaitDetial=BASE_URL+"Recruitment/getInterviewMangeMyWaitDetial.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getInterviewMangeScoreList.do". Its detail follows
     * on the next line.
     */
    public static String getInterviewMangeScoreList=BASE_URL+"Recruitment/getInterviewMangeScoreList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getInterviewMangeScoreDetial.do". It pairs with
     * the score list.
     */
    public static String getInterviewMangeScoreDetial=BASE_URL+"Recruitment/getInterviewMangeScoreDetial.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getInterviewMangeRecordList.do". Two record
     * lookups follow.
     */
    public static String getInterviewMangeRecordList=BASE_URL+"Recruitment/getInterviewMangeRecordList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getInterviewMangeRecordByCandidateID.do". The
     * candidate id is not part of the string.
     */
    public static String getInterviewMangeRecordByCandidateID=BASE_URL+"Recruitment/getInterviewMangeRecordByCandidateID.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getInterviewMangeRecordDetial.do". It pairs with
     * the record list.
     */
    public static String getInterviewMangeRecordDetial=BASE_URL+"Recruitment/getInterviewMangeRecordDetial.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getInterviewMangeWaitOfferList.do". Its detail
     * follows on the next line.
     */
    public static String getInterviewMangeWaitOfferList=BASE_URL+"Recruitment/getInterviewMangeWaitOfferList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getInterviewMangeWaitOfferDetial.do". It pairs
     * with the wait offer list.
     */
    public static String getInterviewMangeWaitOfferDetial=BASE_URL+"Recruitment/getInterviewMangeWaitOfferDetial.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getResumeMangeList.do". updateResumeMange writes
     * the same kind of record.
     */
    public static String getResumeMangeList=BASE_URL+"Recruitment/getResumeMangeList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getResumeMangeDetial.do". It pairs with the resume
     * list.
     */
    public static String getResumeMangeDetial=BASE_URL+"Recruitment/getResumeMangeDetial.do";

    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getRetestEvalScore.do". It sits with the interview
     * score fields.
     */
    public static String getRetestEvalScore=BASE_URL+"Recruitment/getRetestEvalScore.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getInterviewScoreByID.do". InterviewScoreAdd
     * writes the same kind of record.
     */
    public static String getInterviewScoreByID=BASE_URL+"Recruitment/getInterviewScoreByID.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/updateIntoInterview.do". TurnIntoInterview on the
     * next line is a separate action.
     */
    public static String updateIntoInterview=BASE_URL+"Recruitment/updateIntoInterview.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/TurnIntoInterview.do". The capital T is part of
     * the path.
     */
    public static String TurnIntoInterview=BASE_URL+"Recruitment/TurnIntoInterview.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/updateResumeMange.do". It pairs with
     * getResumeMangeDetial.
     */
    public static String updateResumeMange=BASE_URL+"Recruitment/updateResumeMange.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/addResumeDelivery.do". It relates by name to
     * updateResumeDeliveryTagStateByID.
     */
    public static String addResumeDelivery = BASE_URL + "Recruitment/addResumeDelivery.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/InterViewRejectOperation.do". The capital V in
     * InterView is part of the path.
     */
    public static String InterViewRejectOperation=BASE_URL+"Recruitment/InterViewRejectOperation.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/turnIntotryEmplyoee.do". It is separate from the
     * hr_Employee probation actions.
     */
    public static String turnIntotryEmplyoee = BASE_URL + "Recruitment/turnIntotryEmplyoee.do";

    /**
     * Resolves to "/DalvoToHRServer/Recruitment/InterviewScoreAdd.do". The Add comes at the end of
     * this action name.
     */
    public static String InterviewScoreAdd=BASE_URL+"Recruitment/InterviewScoreAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/InterViewInviteAdd.do". It uses InterView with a
     * capital V.
     */
    public static String InterViewInviteAdd=BASE_URL+"Recruitment/InterViewInviteAdd.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/InterViewNotificationAdd.do". It is a sibling of
     * the invite action.
     */
    public static String InterViewNotificationAdd=BASE_URL+"Recruitment/InterViewNotificationAdd.do";

    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getCandidateOfferCompanyDetial.do". The offer
     * group continues for two more lines.
     */
    public static String getCandidateOfferCompanyDetial=BASE_URL+"Recruitment/getCandidateOfferCompanyDetial.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/SendCandidateOffer.do". The capital S is part of
     * the path.
     */
    public static String SendCandidateOffer=BASE_URL+"Recruitment/SendCandidateOffer.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getCandidateOfferDetial.do". It completes the
     * offer group.
     */
    public static String getCandidateOfferDetial=BASE_URL+"Recruitment/getCandidateOfferDetial.do";

    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getPlanConfigList.do". The plan config and front
     * line plan groups each have list, detail, state, delete, add and update actions.
     */
    public static String getPlanConfigList=BASE_URL+"Recruitment/getPlanConfigList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getPlanConfigDetail.do". It pairs with the plan
     * config list.
     */
    public static String getPlanConfigDetail=BASE_URL+"Recruitment/getPlanConfigDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/updatePlanConfigStateByID.do". It is separate from
     * updatePlanConfig.
     */
    public static String updatePlanConfigStateByID=BASE_URL+"Recruitment/updatePlanConfigStateByID.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/deletePlanConfigByID.do". It belongs to the plan
     * config group.
     */
    public static String deletePlanConfigByID=BASE_URL+"Recruitment/deletePlanConfigByID.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/updateFrontLinePlanStateByID.do". It mirrors the
     * plan config state action.
     */
    public static String updateFrontLinePlanStateByID=BASE_URL+"Recruitment/updateFrontLinePlanStateByID.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/deleteFrontLinePlanByID.do". It mirrors the plan
     * config delete.
     */
    public static String deleteFrontLinePlanByID=BASE_URL+"Recruitment/deleteFrontLinePlanByID.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/addPlanConfig.do". It pairs with updatePlanConfig.
     */
    public static String addPlanConfig=BASE_URL+"Recruitment/addPlanConfig.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/updatePlanConfig.do". It completes the plan config
     * group.
     */
    public static String updatePlanConfig=BASE_URL+"Recruitment/updatePlanConfig.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/addFrontLinePlan.do". It pairs with
     * updateFrontLinePlan.
     */
    public static String addFrontLinePlan=BASE_URL+"Recruitment/addFrontLinePlan.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/updateFrontLinePlan.do". It belongs to the front
     * line plan group.
     */
    public static String updateFrontLinePlan=BASE_URL+"Recruitment/updateFrontLinePlan.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getFrontLinePlanDetail.do". getFrontLinePlanList,
     * two lines down, is its list.
     */
    public static String getFrontLinePlanDetail=BASE_URL+"Recruitment/getFrontLinePlanDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getRecruitmentPlanList.do". It is a separate plan
     * list.
     */
    public static String getRecruitmentPlanList=BASE_URL+"Recruitment/getRecruitmentPlanList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getFrontLinePlanList.do". It pairs with
     * getFrontLinePlanDetail.
     */
    public static String getFrontLinePlanList=BASE_URL+"Recruitment/getFrontLinePlanList.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/getRecruitSalaryProposalList.do". Its add, update
     * and detail appear near the end of the class.
     */
    public static String getRecruitSalaryProposalList=BASE_URL+"Recruitment/getRecruitSalaryProposalList.do";


    /**师带徒 */
    public static String getProbationEmplList = BASE_URL + "teacher/getProbationEmplList.do";

    /**带教员工 */
    public static String getTeacherLeadsApprenticeList = BASE_URL + "teacher/getTeacherLeadsApprenticeList.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/getTeacherLeadsApprenticeDetail.do". The teacher
     * controller segment is all lower case.
     */
    public static String getTeacherLeadsApprenticeDetail = BASE_URL + "teacher/getTeacherLeadsApprenticeDetail.do";

    /**带教员工考核部门新模板 */
    public static String getStudentScoreCalcDetail=BASE_URL+"workFlow_NewZR/getStudentScoreCalcDetail.do";

    /**带教计算部门新模板 */
    public static String getTeacherScoreCalcDetail=BASE_URL+"workFlow_NewZR/getTeacherScoreCalcDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_NewZR/getTempPerforEvaluteDetail.do". It uses
     * workFlow_NewZR inside the teacher block.
     */
    public static String getTempPerforEvaluteDetail = BASE_URL + "workFlow_NewZR/getTempPerforEvaluteDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/getTeacherLeadsByMentorIDList.do". The mentor id is
     * not part of the string.
     */
    public static String getTeacherLeadsByMentorIDList = BASE_URL + "teacher/getTeacherLeadsByMentorIDList.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/addTeacherLeadsApprentice.do".
     * updateTeacherLeadsApprentice is its update counterpart.
     */
    public static String addTeacherLeadsApprentice = BASE_URL + "teacher/addTeacherLeadsApprentice.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/addTeacherLeadApprenticeMonthCheck.do". Lead is
     * singular here, unlike in the Leads actions.
     */
    public static String addTeacherLeadApprenticeMonthCheck = BASE_URL + "teacher/addTeacherLeadApprenticeMonthCheck.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/addTeacherLeadApprenticeInteractRecord.do". Its update
     * follows on the next line.
     */
    public static String addTeacherLeadApprenticeInteractRecord = BASE_URL + "teacher/addTeacherLeadApprenticeInteractRecord.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/updateTeacherLeadApprenticeInteractRecord.do". It
     * pairs with the add above.
     */
    public static String updateTeacherLeadApprenticeInteractRecord = BASE_URL + "teacher/updateTeacherLeadApprenticeInteractRecord.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/saveFeedBack.do". getFeedBackDetail reads the same
     * kind of record.
     */
    public static String saveFeedBack = BASE_URL + "teacher/saveFeedBack.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/updateTlaStateByID.do". It sits in the teacher
     * controller.
     */
    public static String updateTlaStateByID = BASE_URL + "teacher/updateTlaStateByID.do";
    /**
     * Resolves to "/DalvoToHRServer/Recruitment/updateVerificationCode.do". It uses Recruitment
     * inside the teacher block.
     */
    public static String updateVerificationCode = BASE_URL + "Recruitment/updateVerificationCode.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/updateTeacherLeadsApprentice.do". It pairs with
     * addTeacherLeadsApprentice.
     */
    public static String updateTeacherLeadsApprentice = BASE_URL + "teacher/updateTeacherLeadsApprentice.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/updateTeacherLeadApprenticeMonthCheck.do". It pairs
     * with the month check add.
     */
    public static String updateTeacherLeadApprenticeMonthCheck = BASE_URL + "teacher/updateTeacherLeadApprenticeMonthCheck.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/updateMonthCheckSortNoByID.do". It is separate from
     * the month check update.
     */
    public static String updateMonthCheckSortNoByID = BASE_URL + "teacher/updateMonthCheckSortNoByID.do";

    /**
     * Resolves to "/DalvoToHRServer/teacher/getTeacherLeadApprenticeEmplEvaluateList.do".
     * saveEmplEvaluate writes the same kind of record.
     */
    public static String getTeacherLeadApprenticeEmplEvaluateList = BASE_URL + "teacher/getTeacherLeadApprenticeEmplEvaluateList.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/getTeacherLeadApprenticeMonthCheckList.do". Its detail
     * appears a few lines down.
     */
    public static String getTeacherLeadApprenticeMonthCheckList = BASE_URL + "teacher/getTeacherLeadApprenticeMonthCheckList.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/getTeacherLeadApprenticeInteractRecordList.do". Its
     * detail appears near the end of the block.
     */
    public static String getTeacherLeadApprenticeInteractRecordList = BASE_URL + "teacher/getTeacherLeadApprenticeInteractRecordList.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/getTeacherLeadApprenticeMentorEvaluateList.do".
     * saveMentorEvaluate writes the same kind of record.
     */
    public static String getTeacherLeadApprenticeMentorEvaluateList = BASE_URL + "teacher/getTeacherLeadApprenticeMentorEvaluateList.do";

    /**
     * Resolves to "/DalvoToHRServer/teacher/getTeacherLeadsApprenticeRecordDetail.do". Leads is
     * plural here, as in the apprentice list.
     */
    public static String getTeacherLeadsApprenticeRecordDetail = BASE_URL + "teacher/getTeacherLeadsApprenticeRecordDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/getTeacherLeadApprenticeEmplEvaluateDetail.do". It
     * pairs with the employee evaluate list.
     */
    public static String getTeacherLeadApprenticeEmplEvaluateDetail = BASE_URL + "teacher/getTeacherLeadApprenticeEmplEvaluateDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/getTeacherLeadApprenticeMentorEvaluateDetail.do". It
     * pairs with the mentor evaluate list.
     */
    public static String getTeacherLeadApprenticeMentorEvaluateDetail = BASE_URL + "teacher/getTeacherLeadApprenticeMentorEvaluateDetail.do";
    /**带教连接 */
    public static String getStudentScoreCalcList = BASE_URL+"workFlow_NewZR/getStudentScoreCalcList.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_NewZR/searchtStudentScoreCalcList.do". The searcht in
     * the action is part of the path.
     */
    public static String searchtStudentScoreCalcList = BASE_URL+"workFlow_NewZR/searchtStudentScoreCalcList.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_NewZR/searchTeacherScoreCalcList.do". It is the
     * teacher counterpart of the field above.
     */
    public static String searchTeacherScoreCalcList = BASE_URL+"workFlow_NewZR/searchTeacherScoreCalcList.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_NewZR/getTeacherScoreCalcList.do". It pairs with
     * getTeacherScoreCalcDetail.
     */
    public static String getTeacherScoreCalcList = BASE_URL+"workFlow_NewZR/getTeacherScoreCalcList.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/saveMentorEvaluate.do". It pairs with the mentor
     * evaluate list.
     */
    public static String saveMentorEvaluate = BASE_URL + "teacher/saveMentorEvaluate.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/saveEmplEvaluate.do". It pairs with the employee
     * evaluate list.
     */
    public static String saveEmplEvaluate = BASE_URL + "teacher/saveEmplEvaluate.do";

    /** 带教连接 */

    public static String getTeacherLeadApprenticeMonthCheckDetail = BASE_URL + "teacher/getTeacherLeadApprenticeMonthCheckDetail.do";

    /**
     * Resolves to "/DalvoToHRServer/teacher/getFeedBackDetail.do". It pairs with saveFeedBack.
     */
    public static String getFeedBackDetail = BASE_URL + "teacher/getFeedBackDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/getFeedbackCollectList.do". Feedback is written with a
     * lower-case b here, unlike in saveFeedBack.
     */
    public static String getFeedbackCollectList = BASE_URL + "teacher/getFeedbackCollectList.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/getFeedbackInforList.do". It is a sibling of the
     * collect list.
     */
    public static String getFeedbackInforList = BASE_URL + "teacher/getFeedbackInforList.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/selectProbationEmplList.do". getProbationEmplList is a
     * different action on the same controller.
     */
    public static String selectProbationEmplList = BASE_URL + "teacher/selectProbationEmplList.do";

    /**
     * Resolves to "/DalvoToHRServer/teacher/getTeacherLeadApprenticeInteractRecordDetail.do". It
     * pairs with the interact record list.
     */
    public static String getTeacherLeadApprenticeInteractRecordDetail = BASE_URL + "teacher/getTeacherLeadApprenticeInteractRecordDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/deleteTeacherLeadApprenticeMonthCheck.do". It
     * completes the month check group.
     */
    public static String deleteTeacherLeadApprenticeMonthCheck = BASE_URL + "teacher/deleteTeacherLeadApprenticeMonthCheck.do";
    /**
     * Resolves to "/DalvoToHRServer/teacher/deleteTeacherLeadApprenticeInteractRecord.do". It
     * completes the interact record group.
     */
    public static String deleteTeacherLeadApprenticeInteractRecord = BASE_URL + "teacher/deleteTeacherLeadApprenticeInteractRecord.do";


    /**
     * Resolves to "/DalvoToHRServer/message/updateConsult.do". It shares the message controller
     * with changeCompany.
     */
    public static String updateConsult = BASE_URL+"message/updateConsult.do";

    /**签到管理 */
    public static String getGroupInfoList = BASE_URL+"signManage/getGroupInfoList.do";
    /**
     * Resolves to "/DalvoToHRServer/signManage/getGroupQuitEmplList.do". It shares signManage with
     * getGroupInfoList.
     */
    public static String getGroupQuitEmplList = BASE_URL + "signManage/getGroupQuitEmplList.do";

    /**
     * 流程接口
     */
    public static String superViseAdd = BASE_URL + "workFlow/superViseAdd.do";

    /**
     * 撤回删除接口
     */
    public static String deleteApprove = BASE_URL + "workFlow/deleteApprove.do";

    /**
     * WiFi设置
     */
    public static String getAddrAndWifiList = BASE_URL + "signManage/getAddrAndWifiList.do";

    /**
     * 休假信息
     */
    public static String getLeaveRecordList = BASE_URL + "signManage/getLeaveRecordList.do";
    /**
     * Resolves to "/DalvoToHRServer/signManage/getLectureStatisticsAboutActivityList.do". This
     * field and the next three share the getLectureStatistics prefix.
     */
    public static String getLectureStatisticsAboutActivityList = BASE_URL + "signManage/getLectureStatisticsAboutActivityList.do";
    /**
     * Resolves to "/DalvoToHRServer/signManage/getLectureStatisticsAboutTrainEmplList.do". It is a
     * sibling of the activity list.
     */
    public static String getLectureStatisticsAboutTrainEmplList = BASE_URL + "signManage/getLectureStatisticsAboutTrainEmplList.do";
    /**
     * Resolves to "/DalvoToHRServer/signManage/getLectureStatisticsDetail.do". It pairs with
     * getLectureStatisticsList.
     */
    public static String getLectureStatisticsDetail = BASE_URL + "signManage/getLectureStatisticsDetail.do";
    /**
     * Resolves to "/DalvoToHRServer/signManage/getLectureStatisticsList.do". It is the base list
     * of the lecture statistics.
     */
    public static String getLectureStatisticsList = BASE_URL + "signManage/getLectureStatisticsList.do";

    /**
     * 签到地址和WiFi保存
     */
    public static String saveCompanyAddrAndWifiMacAddr = BASE_URL + "signManage/saveCompanyAddrAndWifiMacAddr.do";

    /**
     * 获取预算
     */
    public static String getbudget = BASE_URL + "workFlow/getbudget.do";

    /**
     * 招聘活动需求列表
     */
    public static String getApplyRecruitActivityRequireList = BASE_URL + "workFlow/getApplyRecruitActivityRequireList.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getApplyRecruitActivity.do". It drops the RequireList
     * ending of the field above.
     */
    public static String getApplyRecruitActivity = BASE_URL + "workFlow/getApplyRecruitActivity.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getApplyYearPaybudget.do". The next three fields vary
     * only in the budget kind named in the action.
     */
    public static String getApplyYearPaybudget = BASE_URL + "workFlow/getApplyYearPaybudget.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getApplyYearQuitRetirebudget.do". It is a sibling of
     * the pay budget action.
     */
    public static String getApplyYearQuitRetirebudget = BASE_URL + "workFlow/getApplyYearQuitRetirebudget.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getApplyYearRecruitbudget.do". It is a sibling of the
     * pay budget action.
     */
    public static String getApplyYearRecruitbudget = BASE_URL + "workFlow/getApplyYearRecruitbudget.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow/getApplyYearTrainbudget.do". It is the last of the
     * four year budget actions.
     */
    public static String getApplyYearTrainbudget = BASE_URL + "workFlow/getApplyYearTrainbudget.do";

    /**
     * 已招募
     */
    public static String getApplyRecruitActivityCandidateList = BASE_URL + "workFlow/getApplyRecruitActivityCandidateList.do";

    /**
     * 已招募详细
     */
    public static String getApplyRecruitActivityCandidateDetial = BASE_URL + "workFlow/getApplyRecruitActivityCandidateDetial.do";

    /**
     * 人员信息提交
     */
    public static String humanMessagesubmit = BASE_URL + "hr_Employee/humanMessagesubmit.do";

    /**
     * 定岗编制审批列表
     */
    public static String getFixPositionAndFixAuthorList = BASE_URL + "job/getFixPositionAndFixAuthorList.do";

    /**
     * 定岗流程编辑
     */
    public static String getFixPositionAndFixAuthorEdit = BASE_URL + "workFlow_New/addFixPosition.do";
    /**
     * 定岗流程 编辑 保存
     */
    public static String getFixPositionAndFixAuthorUpdate = BASE_URL + "workFlow_New/updateFixPosition.do";

    /**
     * 定编流程编辑 保存
     */
    public static String getFixAuthorAdd = BASE_URL + "workFlow_New/addFixAuthor.do";
    /**
     * 定编流程 更新
     */
    public static String getFixAuthorUpdate = BASE_URL + "workFlow_New/updateFixAuthor.do";

    /**
     * 儒星新增
     */
    public static String addZhongrXStar = BASE_URL + "job/addZrStar.do";
    /**
     * 发起评核
     */
    public static String addDutyRank = BASE_URL + "job/addDutyRank.do";

    /**
     * 驳回后发起更新
     */
    public static String updateDutyRank = BASE_URL + "job/updateDutyRank.do";

    /**
     * 职务 职级 人员积分流程 归档
     */
    public static String updateEmplAndIntegrateSchedule = BASE_URL + "job/updateEmplAndIntegrateSchedule.do";

    /**
     * 晋升流程执行完成后 点击完成
     */
    public static String updateEmplGradeAndIntegrateSchedule = BASE_URL + "job/updateEmplGradeAndIntegrateSchedule.do";

    /**
     * 晋升流程直接通过
     */
    public static String addDutyGradPromotionCheckState = BASE_URL + "job/addDutyGradPromotionCheckState.do";

    /**
     * 晋级流程审核后选择晋级后保存晋级
     */
    public static String addDutyGrade = BASE_URL + "job/addDutyGrade.do";

    /**
     * Resolves to "/DalvoToHRServer/job/updateDutyGrade.do". It pairs with addDutyGrade and has no
     * doc comment of its own.
     */
    public static String updateDutyGrade = BASE_URL + "job/updateDutyGrade.do";
    /**
     * 儒星更新
     */
    public static String updateZhongrXStar = BASE_URL + "job/updateZrStar.do";
    /**
     * 儒星审批列表与审批记录
     */
    public static String getZhongrXApproveList = BASE_URL + "job/getZrStarList.do";


    /**
     * 在线考试考试列表和考试记录
     */
    public static String getOnLineExamList = BASE_URL + "exam/getOnLineExamList.do";
    /**
     * Resolves to "/DalvoToHRServer/exam/getOtherWorkFlow.do". It sits in the exam controller,
     * although its action names a workflow.
     */
    public static String getOtherWorkFlow = BASE_URL + "exam/getOtherWorkFlow.do";
    /**
     * 按员工查询考试成绩
     */
    public static String selectOnLineExamScoreByEmplID = BASE_URL + "exam/selectOnLineExamScoreByEmplID.do";

    /**
     * 在线考试考试考试记录
     */
    public static String getOnLineExamRecordList = BASE_URL + "exam/getOnLineExamRecordList.do";
    /**
     * 在线考试考试考试排名查询
     */
    public static String getOnLineExamScoreRank = BASE_URL + "exam/getOnLineExamScoreRank.do";
    /**
     * 发起考试保存
     */
    public static String saveExam = BASE_URL + "exam/saveExam.do";
    /**
     * 在线考试考试卷生成
     */
    public static String makeExam = BASE_URL + "exam/makeExam.do";
    /**
     * 图片上传
     */
    public static String uploadPicture = BASE_URL + "exam/uploadPicture.do";
    /**
     * 成绩统计
     */
    public static String getOnLineExamScoreStatistics = BASE_URL + "exam/getOnLineExamScoreStatistics.do";
    /**
     * 选择考试员工
     */
    public static String selectOnLineExamEmpl = BASE_URL + "exam/selectOnLineExamEmpl.do";
    /**
     * 获取考试成绩列表
     */
    public static String getOnLineExamScoreList = BASE_URL + "exam/getOnLineExamScoreList.do";
    /**
     * 我要考
     */
    public static String getMyExamList = BASE_URL + "exam/getMyExamList.do";
    /**
     * 获取考试试题列表
     */
    public static String getOnLineExamQuestionList = BASE_URL + "exam/getOnLineExamQuestionList.do";
    /**
     * 考试登录
     */
    public static String examLogin = BASE_URL + "exam/examLogin.do";
    /**
     * 获取考试详情
     */
    public static String getOnLineExamDetail = BASE_URL + "exam/getOnLineExamDetail.do";
    /**
     * 考试分析
     */
    public static String getExamScoreAnalysis = BASE_URL + "exam/getExamScoreAnalysis.do";
    /**
     * 自定义分类统计
     */
    public static String getExamScoreClassificationStatistics = BASE_URL + "exam/getExamScoreClassificationStatistics.do";
    /**
     * 考试发布
     */
    public static String updateOnLineExamStateByID = BASE_URL + "exam/updateOnLineExamStateByID.do";
    /**
     * 获取考试成绩详情
     */
    public static String getOnLineExamScoreDetail = BASE_URL + "exam/getOnLineExamScoreDetail.do";

    /**
     * 提议列表
     */
    public static String getProposeApproveList = BASE_URL + "job/getProposeList.do";

    /**
     * 提议保存
     */
    public static String getaddPropose = BASE_URL + "job/addPropose.do";

    /**
     * 提议更新
     */
    public static String getupdatePropose = BASE_URL + "job/updatePropose.do";
    /**
     * 晋升列表
     */
    public static String getDutyRankList = BASE_URL + "job/getDutyRankList.do";

    /**
     * 晋升发起人员列表
     */
    public static String getPromotionNoticeEmplList = BASE_URL + "job/getPromotionNoticeEmplList.do";

    /**
     * 评核记录
     */
    public static String getZrStarRecordList = BASE_URL + "job/getZrStarRecordList.do";
    /**
     * 积分申请
     */
    public static String getIntegrateScheduleList = BASE_URL + "job/getIntegrateScheduleList.do";
    /**
     * 积分计划列表
     */
    public static String getPointsManageProjectPlanList = BASE_URL + "pointManage/getProjectPlanList.do";
    /**
     * 调整记录
     */
    public static String getAdjustRecordList = BASE_URL + "pointManage/getAdjustRecordList.do";
    /**
     * 积分计划人员自评待自评
     */
    public static String getPointsMangerEmplCheckSelfWaitList = BASE_URL + "pointManage/getPointsMangerEmplCheckSelfWaitList.do";
    /**
     * 积分计划人员自评已完成自评
     */
    public static String getPointsMangerEmplCheckSelfAlreadyList = BASE_URL + "pointManage/getPointsMangerEmplCheckSelfAlreadyList.do";
    /**
     * 积分计划上级评核待评核
     */
    public static String getPointsMangerCheckLeaderWaitList = BASE_URL + "pointManage/getPointsMangerCheckLeaderWaitList.do";

    /**
     * 积分计划上级评核已评核
     */
    public static String getPointsMangerCheckLeaderAlreadyList = BASE_URL + "pointManage/getPointsMangerCheckLeaderAlreadyList.do";

    /**
     * +自评+上级评核+积分计划评核成绩明细
     */
    public static String getProjectPlanScoreDetail = BASE_URL + "pointManage/getProjectPlanScoreDetail.do";

    /**
     * +自评+上级评核 积分审批列表查询
     */
    public static String getProjectPlanCheckDetail = BASE_URL + "pointManage/getProjectPlanCheckDetail.do";

    /**
     * 人员可下发评核比率
     */
    public static String getPointsManageEvalueRate = BASE_URL + "pointManage/getPointsManageEvalueRate.do";

    /**
     * 待评核人员及维度 已评核人员及维度
     */
    public static String getPointsMangerCheckEvaluateEmplAndFactorTypeList = BASE_URL + "pointManage/getPointsMangerCheckEvaluateEmplAndFactorTypeList.do";
    /**
     * Resolves to
     * "/DalvoToHRServer/pointManage/getPointsMangerCheckAlreadyEvaluateEmplAndFactorTypeList.do".
     * It is the Already counterpart of the field above.
     */
    public static String getPointsMangerCheckAlreadyEvaluateEmplAndFactorTypeList = BASE_URL + "pointManage/getPointsMangerCheckAlreadyEvaluateEmplAndFactorTypeList.do";

    /**
     * 评核接口
     */
    public static String insertPointsMangerCheckEvaluate = BASE_URL + "pointManage/insertPointsMangerCheckEvaluate.do";

    /**
     * 上级评核接口
     */
    public static String insertPointsMangerLeaderCheckEvaluate = BASE_URL + "pointManage/insertPointsMangerLeaderCheckEvaluate.do";

    /**
     * 积分维度列表
     */
    public static String getPointsManageFactorRuleList = BASE_URL + "pointManage/getPointsManageFactorRuleList.do";

    /**
     * 积分计划审批详情查询
     */
    public static String getPointsManageProjectPlanDetail = BASE_URL + "pointManage/getProjectPlanDetail.do";

    /**
     * +自评+上级评核详情查询
     */
    public static String getPointsMangerLeaderCheckEvaluateDetail = BASE_URL + "pointManage/getPointsMangerLeaderCheckEvaluateDetail.do";
    /**
     * + 积分自评 +上级评核 关于 积分流程审批列表的查询
     */
    public static String getPointsMangerMyCheckEvaluateDetail = BASE_URL + "pointManage/getPointsMangerMyCheckEvaluateDetail.do";

    /**
     * 我的积分申请列表查询
     */
    public static String getProjectPlanReportList = BASE_URL + "pointManage/getProjectPlanReportList.do";
    /**
     * 积分计划列表查询
     */
    public static String getProjectPlanScoreList = BASE_URL + "pointManage/getProjectPlanScoreList.do";

    /**
     * 获取项目列表
     */
    public static String getProjectTypeList = BASE_URL + "pointManage/getProjectTypeList.do";
    /**
     * 积分类型
     */
    public static String getPointsTypeList = BASE_URL + "pointManage/getPointsTypeList.do";
    /**
     * 每个人的可兑换列表
     */
    public static String getEveryOneExchangeIntegrateList = BASE_URL + "job/getEveryOneExchangeIntegrateList.do";

    /**
     * 每个人所有积分的信息汇总
     */
    public static String getExchangeIntegrateList = BASE_URL + "job/getExchangeIntegrateList.do";

    /**
     * 晋级列表
     */
    public static String getDutyGradeList = BASE_URL + "job/getDutyGradeList.do";


    /**
     * 晋升发起人员详情查询
     */
    public static String getDutyRankDetail = BASE_URL + "job/getDutyRankDetail.do";

    /**
     * 待评核人员评核
     */
    public static String getQualificationCheckDetail = BASE_URL + "job/getQualificationCheckDetail.do";

    /**
     * 待评核人员评核 (晋级发起人评核)
     */
    public static String getDutyGradPromotionCheckDetail = BASE_URL + "job/getDutyGradPromotionCheckDetail.do";

    /**
     * 申晋阀值及详情
     */
    public static String getQualificationStandardDetail = BASE_URL + "job/getQualificationStandardDetail.do";

    /**
     * 被申晋人详细
     */
    public static String getQualificationThresholdDetail = BASE_URL + "job/getQualificationThresholdDetail.do";

    /**
     * 已评核的详情
     */
    public static String getEmplZrStarRecordDetail = BASE_URL + "job/getEmplZrStarRecordDetail.do";

    /**
     * 晋升详情
     */
    public static String getEmplPromotionDetail = BASE_URL + "job/getEmplPromotionDetail.do";

    /**
     * Resolves to "/DalvoToHRServer/job/updateCheckAndStandardScore.do". It shares the job
     * controller with the qualification detail fields.
     */
    public static String updateCheckAndStandardScore = BASE_URL + "job/updateCheckAndStandardScore.do";

    /**
     * 人力规划 部门编制
     */
    public static String zhongr_getDeptList = BASE_URL + "manpowerPlan/getDepartEstablishment.do";
    /**
     * 人力规划 公司编制
     */
    public static String zhongr_getCompanyList = BASE_URL + "manpowerPlan/getcompanyEstablishmentList.do";

    /**
     * 竞业协议管理列表
     */
    public static String zhongr_getCompetitionAgreementList = BASE_URL + "hr_Employee/getCompetitionAgreementList.do";


    /**
     * 新增竞业协议
     */
    public static String zhongr_getCompetitionAgreementEdit = BASE_URL + "hr_Employee/addCompetitionAgreement.do";

    /**
     * 保存拟提薪计划
     */
    public static String addRecruitSalaryProposal = BASE_URL + "Recruitment/addRecruitSalaryProposal.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_NewZR/addSalaryProposalFrontLine.do". The Recruitment
     * salary proposal fields around it use a different controller.
     */
    public static String addSalaryProposalFrontLine = BASE_URL + "workFlow_NewZR/addSalaryProposalFrontLine.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_NewZR/updateSalaryProposalFrontLine.do". It pairs
     * with the add above.
     */
    public static String updateSalaryProposalFrontLine = BASE_URL + "workFlow_NewZR/updateSalaryProposalFrontLine.do";
    /**
     * 更新拟提薪计划
     */
    public static String updateRecruitSalaryProposal = BASE_URL + "Recruitment/updateRecruitSalaryProposal.do";

    /**
     * 拟提薪计划详细
     */
    public static String getRecruitSalaryProposalDetail = BASE_URL + "Recruitment/getRecruitSalaryProposalDetial.do";
    /**
     * Resolves to "/DalvoToHRServer/workFlow_NewZR/getSalaryProposalFrontLineDetail.do". It
     * completes the front line salary proposal trio.
     */
    public static String getSalaryProposalFrontLineDetail = BASE_URL + "workFlow_NewZR/getSalaryProposalFrontLineDetail.do";

    /**
     * 转正详情
     */
    public static String getEmplTurnPositiveDetail = BASE_URL + "hr_Employee/getEmplTurnPositiveDetail.do";

    /**
     * 按部门获取岗位列表
     */
    public static String getPosListByDeptId = BASE_URL + "framework/getPosListByDeptId.do";

    /**
     * 修改竞业协议
     */
    public static String zhongr_getCompetitionAgreementUpdate = BASE_URL + "hr_Employee/updateCompetitionAgreement.do";

    /**
     * 获取竞业协议详情
     */
    public static String zhongr_getCompetitionAgreementDetails = BASE_URL + "hr_Employee/getCompetitionAgreementDetail.do";

    /**
     * 删除竞业协议
     */
    public static String zhongr_deleteCompetitionAgreement = BASE_URL + "hr_Employee/deleteCompetitionAgreement.do";

    /**
     * 树洞 个人中心 个人详情
     */
    public static String zhongr_Individual_Center = BASE_URL + "forunPersonalCenter/getPersonalDetails.do";
    /**
     * 树洞 个人中心 论坛统计
     */
    public static String zhongr_Forum_Statistics = BASE_URL + "forunPersonalCenter/getPersonalStatistics.do";
    /**
     * 树洞 个人中心 勋章数据
     */
    public static String zhongr_Medal_Data = BASE_URL + "forunPersonalCenter/getPersonalMedal.do";
    /**
     * 树洞 个人中心 积分明细
     */
    public static String zhongr_Integral_Detail = BASE_URL + "forunPersonalCenter/getPersonalEmplIntegral.do";
    /**
     * 树洞 个人中心 帖子
     */
    public static String zhongr_post_data_list = BASE_URL + "forunPersonalCenter/getPersonalMessage.do";
    /**
     * 树洞 个人中心 参与的投票
     */
    public static String zhongr_participative_vote = BASE_URL + "forunPersonalCenter/getPersonalVoteimInvolved.do";
    /**
     * 树洞 个人中心 发起投票
     */
    public static String zhongr_initiate_vote = BASE_URL + "forunPersonalCenter/getPersonalVoteiInitiated.do";
    /**
     * 树洞 个人中心 参与的活动
     */
    public static String zhongr_participating_activities = BASE_URL + "forunPersonalCenter/getPersonalActivityimInvolved.do";
    /**
     * 树洞 个人中心 发起的活动
     */
    public static String zhongr_initiated_activities = BASE_URL + "forunPersonalCenter/getPersonalActivityiInitiated.do";
    /**
     * 树洞 个人中心 收藏数据
     */
    public static String zhongr_collect_data = BASE_URL + "forunPersonalCenter/getPersonalMyCollectList.do";
    /**
     * 树洞 个人中心 点赞过的回复
     */
    public static String zhongr_liked_before = BASE_URL + "forunPersonalCenter/getPersonalMyCollectReplys.do";
    /**
     * 树洞 个人中心 被点赞
     */
    public static String zhongr_be_praised = BASE_URL + "forunPersonalCenter/getPersonalMyAcquireLike.do";
    /**
     * 树洞 个人中心 收到回复
     */
    public static String zhongr_receive_comment = BASE_URL + "forunPersonalCenter/getPersonalMyReceiveComments.do";
    /**
     * 树洞 个人中心 发布的评论
     */
    public static String zhongr_post_review = BASE_URL + "forunPersonalCenter/getPersonalMyReleaseComments.do";
    /**
     * 树洞 勋章 赚取的全部勋章
     */
    public static String zhongr_earn_all_medals = BASE_URL + "forunMedal/getForunAtionMedalList.do";
    /**
     * 树洞 勋章 勋章详情数据
     */
    public static String zhongr_details_of_the_medal = BASE_URL + "forunMedal/getForunSectionMedalByIdDetail.do";
    /**
     * 树洞 获取板块导航栏列表
     */
    public static String zhongr_navigation_bar = BASE_URL + "forun/getForunSectionAtionList.do";
    /**
     * 树洞 获取列表基本信息
     */
    public static String zhongr_list_ddata = BASE_URL + "forun/getForunAtionMassageList.do";
    /**
     * 树洞 论坛文件上传
     */
    public static String zhongr_Upload_pictures = BASE_URL + "forun/saveForunFiles.do";
    /**
     * 树洞 获取主板块
     */
    public static String zhongr_get_principal_plate = BASE_URL + "forun/getForunSectionAtionList.do";
    /**
     * 树洞 获取子板块
     */
    public static String zhongr_get_subplate = BASE_URL + "forun/getForunSectionAtionListByParent.do";
    /**
     * 发布帖子
     */
    public static String zhongr_publish_post = BASE_URL + "forun/releaseMessageForun.do";
    /**
     * 投票发布
     */
    public static String zhongr_vote_post = BASE_URL + "forun/releaseVoteForun.do";
    /**
     * 活动发布
     */
    public static String zhongr_event_release = BASE_URL + "forun/releaseActivityForun.do";
    /**
     * 查看 帖子详情
     */
    public static String zhongr_post_details = BASE_URL + "forun/getForunByIdAndType.do";
    /**
     * 查看 帖子评论列表
     */
    public static String zhongr_get_comment_list = BASE_URL + "forun/getForunCommentsList.do";
    /**
     * 树洞收藏帖子
     */
    public static String zhongr_collect = BASE_URL + "forun/addForunCollect.do";
    /**
     * 树洞收藏帖子 删除
     */
    public static String zhongr_uncollect = BASE_URL + "forun/deleteForunCollect.do";
    /**
     * 树洞 点赞帖子
     */
    public static String zhongr_give_a_like = BASE_URL + "forun/addForunLike.do";
    /**
     * 树洞 取消点赞
     */
    public static String zhongr_unlike = BASE_URL + "forun/deleteForunLike.do";
    /**
     * 树洞 直接评论
     */
    public static String zhongr_add_comment = BASE_URL + "forun/addForunComments.do";
    /**
     * 树洞 回复评论
     */
    public static String zhongr_add_reply = BASE_URL + "forun/addForunCommentReply.do";
    /**
     * 树洞 投票
     */
    public static String zhongr_vote = BASE_URL + "forun/addEmplVoteOption.do";
    /**
     * 树洞 报名
     */
    public static String zhongr_sign_up = BASE_URL + "forun/addEmplActivityOption.do";
    /**
     * 树洞 删除评论
     */
    public static String zhongr_delete_comment = BASE_URL + "forun/deleteForunComments.do";
    /**
     * 树洞 删除回复
     */
    public static String zhongr_delete_reply = BASE_URL + "forun/deleteForunCommentReply.do";
    /**
     * 树洞 删除帖子
     */
    public static String zhongr_delete_post = BASE_URL + "forun/deleteInvitationForun.do";
    /**
     * 树洞 历史记录列表
     */
    public static String zhongr_historical_record = BASE_URL + "forun/getForunAtionMassageListHistry.do";
    /**
     * 树洞 历史记录 删除
     */
    public static String zhongr_delete_history = BASE_URL + "forun/deleteForunAtionMassageListHistry.do";
    /**
     * 树洞 热门搜索
     */
    public static String zhongr_want_to_search = BASE_URL + "forun/getHotForun.do";
    /**
     * 树洞 搜索结果
     */
    public static String zhongr_search_results = BASE_URL + "forun/getForunAtionMassageListByLikeTitle.do";
    /**
     * 树洞草稿箱
     */
    public static String zhongr_draft_posting = BASE_URL + "forun/draftReleaseForun.do";

    /**
     * ERR日志上传
     */
    public static String androidErr = BASE_URL + "err/androidErr.do";

    /**
     * 获取 K3 Cloud 流程地址
     */
    public static String getK3CloudUrl = BASE_URL + "k3cloud/workflow/getK3CloudUrl.do";

    /**
     * Being static and synchronized, it locks HttpManager.class while it drops the reference. It
     * touches no URL field, so every endpoint keeps its current value.
     */
    public static synchronized void release() {
        httpManager = null;
    }

    /**
     * Arguments are joined exactly as passed, with no URL encoding. A token or id that contains
     * "&", "=", "?" or a space changes the query. A null argument becomes the text "null". For
     * example, token "t1" and id "42" give
     * "/DalvoToHRServer/workFlow/superViseAdd.do?token=t1&insworkflowID=42".
     */
    public static String getUrl1(String token, String id) {
        // Reads superViseAdd when the method runs, not at class initialisation, so an earlier
        // reassignment of that field changes the result.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + id;
    }

    /**
     * Same shape as getUrl1 but built on Revocation. With token "t1" and id "42" it returns
     * "/DalvoToHRServer/workFlow/Revocation.do?token=t1&insworkflowID=42", joined without encoding
     * exactly as getUrl1 is.
     */
    public static String getUrl2(String token, String id) {
        // Because Revocation is read at call time, the result follows any reassignment of that
        // field.
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + id;
    }

    /**
     * The query key here is applyFormID, not insworkflowID. With token "t1" and ID "7" it returns
     * "/DalvoToHRServer/workFlow/deleteApprove.do?token=t1&applyFormID=7".
     */
    public static String getUrl3(String token, String ID) {
        // Arguments are joined unencoded, so a null ID becomes "applyFormID=null".
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    /**
     * Shares its name with the static field; Java keeps fields and methods apart, so the bare name
     * in the body is the field. With token "t1" it returns
     * "/DalvoToHRServer/hr_Employee/getJobTitleList.do?token=t1".
     */
    public static String getJobTitleList(String token) {
        // Adds only the token. A null token gives "?token=null".
        return getJobTitleList + "?token=" + token;
    }

    /**
     * Always asks for page 1 and sends searchText with an empty value. With token "t1" and type
     * "2" it returns
     * "/DalvoToHRServer/humanManage/getPositionSequenceList.do?token=t1&type=2&page=1&searchText=".
     */
    public static String getSelectPositionTypeData(String token, String type) {
        // The field read here is getSelectPositionTypeData, which the method's own name shadows
        // only for calls, not for field access.
        return getSelectPositionTypeData + "?token=" + token + "&type=" + type + "&page=1&searchText=";
    }

    /**
     * Builds on getZrStarCategoryList. With token "t1" it returns
     * "/DalvoToHRServer/job/getZrStarCategoryList.do?token=t1".
     */
    public static String getTypeStsrtData(String token) {
        // Adds only the token, so no paging keys are sent.
        return getZrStarCategoryList + "?token=" + token;
    }

    /**
     * Builds on getZrStarRankList. With token "t1" it returns
     * "/DalvoToHRServer/job/getZrStarRankList.do?token=t1".
     */
    public static String getXStsrtData(String token) {
        // Like getTypeStsrtData, it adds only the token.
        return getZrStarRankList + "?token=" + token;
    }

    /**
     * The type is fixed to "0", since the literal "0" joins into "&type=0". With token "t1" and
     * posSequenceID "5" it returns
     * "/DalvoToHRServer/humanManage/getPositionTypeList.do?token=t1&posSequenceID=5&type=0&page=1&searchText=".
     */
    public static String getPositionTypeListTypeData(String token, String posSequenceID) {
        // Always asks for page 1 with an empty searchText.
        return getPositionTypeList + "?token=" + token + "&posSequenceID=" + posSequenceID + "&type=" + "0" + "&page=1&searchText=";
    }

    /**
     * Builds on getPositionTypeList, adding only token and page. With token "t1" it returns
     * "/DalvoToHRServer/humanManage/getPositionTypeList.do?token=t1&page=1", with no searchText
     * key.
     */
    public static String getProjectTypeListTypeData(String token) {
        // No posSequenceID or type is sent, unlike the other getPositionTypeList helpers.
        return getPositionTypeList + "?token=" + token + "&page=1";
    }

    /**
     * Returns exactly the same string as getPositionTypeListTypeData for the same arguments, so
     * the two can be swapped only while both bodies stay identical.
     */
    public static String getPositionTypeListType2(String token, String posSequenceID) {
        // Same concatenation as in getPositionTypeListTypeData, with type fixed to 0 and page 1.
        return getPositionTypeList + "?token=" + token + "&posSequenceID=" + posSequenceID + "&type=" + "0" + "&page=1&searchText=";
    }

    /**
     * Shares its name with the static field, which the body reads. With token "t1" and posTypeID
     * "9" it returns
     * "/DalvoToHRServer/humanManage/getPositionRankList.do?token=t1&posTypeID=9&type=0&page=1&searchText=".
     */
    public static String getPositionRankList(String token, String posTypeID) {
        // The type=0 and page=1 here are written inside the literal, not added as a separate "0".
        return getPositionRankList + "?token=" + token + "&posTypeID=" + posTypeID + "&type=0&page=1&searchText=";
    }

    /**
     * Shares its name with the static field, which the body reads. With token "t1" and posRankID
     * "3" it returns
     * "/DalvoToHRServer/humanManage/getPositionGradeList.do?token=t1&posRankID=3&type=0&page=1&searchText=".
     */
    public static String getPositionGradeList(String token, String posRankID) {
        // It follows the same fixed type and paging as getPositionRankList.
        return getPositionGradeList + "?token=" + token + "&posRankID=" + posRankID + "&type=0&page=1&searchText=";
    }

    /**
     * Shares its name with the field. With token "t1" it returns
     * "/DalvoToHRServer/hr_Employee/getEmplGroupList.do?token=t1".
     */
    public static String getEmplGroupList(String token) {
        return getEmplGroupList + "?token=" + token;
    }

    /**
     * Shares its name with the field. With token "t1" it returns
     * "/DalvoToHRServer/hr_Employee/getEmplRoleList.do?token=t1".
     */
    public static String getEmplRoleList(String token) {
        return getEmplRoleList + "?token=" + token;
    }

    /**
     * Shares its name with the field. With token "t1" it returns
     * "/DalvoToHRServer/hr_Employee/getEducationList.do?token=t1".
     */
    public static String getEducationList(String token) {
        return getEducationList + "?token=" + token;
    }

    /**
     * Builds on changeContractStateByID. With token "t1", id "12" and type "2" it returns
     * "/DalvoToHRServer/contract/changeContractStateByID.do?token=t1&id=12&type=2".
     */
    public static String changeContractState(String token, String id, String type) {
        // The type is passed through as given, so the caller decides which state change it names.
        return changeContractStateByID + "?token=" + token + "&id=" + id + "&type=" + type;
    }

    /**
     * Builds on contractDeleteByID. With token "t1" and id "12" it returns
     * "/DalvoToHRServer/contract/contractDeleteByID.do?token=t1&id=12".
     */
    public static String contractDelete(String token, String id) {
        // Like the other helpers, it joins the arguments without encoding.
        return contractDeleteByID + "?token=" + token + "&id=" + id;
    }

    /**
     * The only instance method, so it needs an HttpManager object even though it reads no instance
     * state. It returns the four stored identifiers as a JSON object string.
     */
    public String getUserInfoDict() {
        // A new object is built on each call, so repeated calls reflect whatever SPUtils holds at
        // that moment.
        JSONObject jsonObject = new JSONObject();
        try {
            // The JSON key userID differs in case from the stored key userId, and both spellings
            // must stay as they are for the value to be found and sent.
            jsonObject.put("userID", SPUtils.getString("userId", ""));
            // The stored key companyId becomes the JSON key companyID. The second argument to
            // SPUtils.getString is the empty string.
            jsonObject.put("companyID", SPUtils.getString("companyId", ""));
            // The stored key departId becomes the JSON key departID.
            jsonObject.put("departID", SPUtils.getString("departId", ""));
            // The stored key emplId becomes the JSON key emplID. If SPUtils returned null here,
            // JSONObject.put would leave the key out instead of writing a null.
            jsonObject.put("emplID", SPUtils.getString("emplId", ""));
        } catch (JSONException e) {
            // The stack trace is only printed. Execution continues to the return, so any keys
            // already added still appear in the result.
            e.printStackTrace();
        }
        // Produces compact JSON text with no whitespace. For stored values u1, c1, d1 and e1 it
        // contains the pairs "userID":"u1", "companyID":"c1", "departID":"d1" and "emplID":"e1".
        return jsonObject.toString();
    }
}
