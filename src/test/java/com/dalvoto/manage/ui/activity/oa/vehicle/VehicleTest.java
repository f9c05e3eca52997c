/*
 * Tests car requests, dispatch, return, inquiry and statistics against the stub server using the
 * helpers of VehicleMeetingScreens. Choice fields are set the way the option dialog sets them,
 * with shown text plus a key in the hint, and stored rows are read back by title or id. In these
 * tests a request's isSendCars is 0 when requested, 1 after dispatch and 2 after return, while the
 * vehicle's carState goes to 1 on dispatch and back to 0 on return.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Request a car, my car use and returning it; dispatching; car-use inquiry and statistics. */
public class VehicleTest extends VehicleMeetingScreens {

    /**
     * Fills every field but the purpose in common_add_et, so each test decides whether a purpose
     * is given; 公务 is chosen with key 0.
     */
    private void fillRequest(Activity add) {
        text(add, R.id.vehicle_title_tv, "去机场接客户");
        choose(add, R.id.car_nature_tv, "公务", "0");
        text(add, R.id.start_location_tv, "公司");
        text(add, R.id.destination_tv, "首都机场");
        text(add, R.id.out_car_time_tv, "2024-06-03 09:00");
        text(add, R.id.car_people_number_tv, "2");
    }

    @Test
    public void requestCarGoesToTheManagerForApproval() {
        signIn("zhangsan");
        Activity add = open("oa.vehicle.DispatchCarAddActivity");
        assertTrue(texts(add).contains("车辆申请"));
        fillRequest(add);
        text(add, R.id.common_add_et, "接送客户");
        click(add.findViewById(R.id.work_feedback_submit_btn));

        JsonObject request = StubServer.find("carApplies", "title", "去机场接客户");
        assertNotNull("request not stored", request);
        // A new request is stored as not yet dispatched, with isSendCars 0.
        assertEquals("0", request.get("isSendCars").getAsString());
        JsonObject task = StubServer.find("approvals", "applyFormID", request.get("id").getAsString());
        assertEquals("35", task.get("formType").getAsString());
        assertEquals("2", task.get("noticeUserID").getAsString());
        // A successful submit also finishes the add screen.
        assertTrue(add.isFinishing());
    }

    @Test
    public void requestWithoutPurposeIsRefusedAndNothingIsSent() {
        signIn("zhangsan");
        Activity add = open("oa.vehicle.DispatchCarAddActivity");
        fillRequest(add);
        click(add.findViewById(R.id.work_feedback_submit_btn));

        assertEquals("用途不能为空", ShadowToast.getTextOfLatestToast());
        // Checks the stub's request log rather than stored rows, so the save call must not have
        // been sent at all.
        assertFalse(StubServer.requests().toString().contains("saveNewDistributeVehicle"));
    }

    @Test
    public void selfDrivenRequestIsStoredAsSelfDrivenWithTheApplicantAsDriver() {
        signIn("zhangsan");
        Activity add = open("oa.vehicle.DispatchCarAddActivity");
        fillRequest(add);
        // Self-driving is set with key 1, which must reach isSelfDrive unchanged.
        choose(add, R.id.self_driving_tv, "是", "1");
        text(add, R.id.common_add_et, "自己开车接客户");
        click(add.findViewById(R.id.work_feedback_submit_btn));

        JsonObject request = StubServer.find("carApplies", "title", "去机场接客户");
        assertNotNull("request not stored", request);
        assertEquals("1", request.get("isSelfDrive").getAsString());
        assertEquals("11", request.get("driverID").getAsString());
    }

    @Test
    public void addOnDispatchManagementOpensTheDispatchForm() {
        signIn("lisi");
        Activity list = open("oa.vehicle.DispatchCarManagementListActivity");
        android.widget.TextView addButton = withText(list.getWindow().getDecorView(), "新增");
        assertNotNull("no 新增 on 派车管理", addButton);
        click(addButton);
        Activity add = next(list);
        // The same activity class serves both the request and the dispatch form; only the title
        // tells them apart, 派车新增 here against 车辆申请 when it is opened as a request.
        assertTrue(add instanceof DispatchCarAddActivity);
        assertTrue(texts(add).contains("派车新增"));
    }

    @Test
    public void dispatchThenReturnFromMyCarUse() {
        signIn("lisi");
        Activity list = open("oa.vehicle.DispatchCarManagementListActivity");
        assertTrue(texts(list).contains("部门周会用车"));
        // Row 0 must be the seeded request checked above; the id 5402 read after dispatch is
        // expected to be that same request.
        tapRow(list, 0);
        Activity detail = next(list);
        assertTrue(texts(detail).contains("部门周会用车"));

        click(menuButton(detail, R.id.button_edit)); // 派车
        Activity dispatch = next(detail);
        List<String> shown = texts(dispatch);
        // The dispatch form's 编号 value must equal the stored serialNum of the request being
        // dispatched.
        assertEquals(shown.toString(), string(StubServer.find("carApplies", "title", "部门周会用车"), "serialNum"), shown.get(shown.indexOf("编号") + 1));
        TextViewItemGroup vehicle = dispatch.findViewById(R.id.vehicle_layout);
        // As with choose, the plate goes in as text and the vehicle id 502 in the hint; the driver
        // below follows the same pattern.
        vehicle.setText("京B67890");
        vehicle.setHint("502");
        TextViewItemGroup driver = dispatch.findViewById(R.id.driver_layout);
        driver.setText("钱师傅");
        driver.setHint("5202");
        click(dispatch.findViewById(R.id.work_feedback_submit_btn));
        JsonObject sent = StubServer.find("carApplies", "id", "5402");
        assertEquals("1", sent.get("isSendCars").getAsString());
        assertEquals("502", sent.get("carID").getAsString());
        assertEquals("1", StubServer.find("vehicles", "id", "502").get("carState").getAsString());

        // The applicant returns the car from 我的用车: the day's trip opens its detail, 还车 its form.
        signIn("zhangsan");
        Activity myCar = open("oa.vehicle.MyVehicleActivity");
        // The trip detail is started directly with the request id and a vehicleType of 3 rather
        // than through the 我的用车 list.
        Activity trip = start(DispatchCarDetailActivity.class, new Intent(myCar, DispatchCarDetailActivity.class)
                .putExtra("vehicleID", "5402").putExtra("vehicleType", "3").putExtra("leftText", "我的用车"));
        assertTrue(texts(trip).contains("京B67890"));
        click(menuButton(trip, R.id.button_feedback)); // 还车
        Activity giveBack = next(trip);
        text(giveBack, R.id.common_add_et, "已加满油");
        click(giveBack.findViewById(R.id.work_feedback_submit_btn));
        JsonObject returned = StubServer.find("carApplies", "id", "5402");
        assertEquals("2", returned.get("isSendCars").getAsString());
        assertEquals("已加满油", returned.get("backCarRemark").getAsString());
        // Returning the car both records the remark and frees the vehicle again.
        assertEquals("0", StubServer.find("vehicles", "id", "502").get("carState").getAsString());
    }

    @Test
    public void inquiryAndStatisticsCountTheReturnedTrips() {
        signIn("lisi");
        Activity inquiry = open("oa.vehicle.UseCarInquireActivity");
        // The keyword 客户 must match 客户拜访用车 and filter out 部门周会用车, so the search has to narrow the
        // list rather than just reload it.
        text(inquiry, R.id.common_double_bottom_key_et, "客户");
        click(inquiry.findViewById(R.id.common_double_bottom_search_tv));
        assertTrue(texts(inquiry).containsAll(Arrays.asList("客户拜访用车", "京A12345", "已还车")));
        assertFalse(texts(inquiry).contains("部门周会用车"));
        // Each statistics screen shows label and value as one text, such as 用车次数:1, so containsAll
        // compares whole strings; the counts rest on the stub's seeded trips.
        assertTrue(texts(open("oa.vehicle.VehicleUseStatisticsListActivity")).containsAll(
                Arrays.asList("车牌号:京A12345", "用车次数:1", "总里程数:86")));
        assertTrue(texts(open("oa.vehicle.DriverVehicleStatisticsListActivity")).contains("驾驶员姓名:赵师傅"));
        assertTrue(texts(open("oa.vehicle.VehicleBrandStatisticsListActivity")).contains("数量:2"));
        List<String> upkeep = texts(open("oa.vehicle.VehicleMaintenanceStatisticsListActivity"));
        assertTrue(upkeep.toString(), upkeep.containsAll(Arrays.asList("发动机号:2GR-20170320", "车架号:JTEBU3FJ5HK024680", "车辆购买日期:2017-03-20")));
    }
}
