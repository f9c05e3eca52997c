/*
 * Shows a birthday reminder: the message text from the intent and a list fetched with request 1.
 * Each employee in the reply becomes one plain text row in an ArrayAdapter. On code 200 the
 * adapter is rebuilt. Code 103 clears all screens and opens login, and any other code only toasts
 * the server message.
 */
package com.dalvoto.manage.ui.activity.message;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The birthday reminder of the message centre: its message (extra "mes") and the colleagues whose
 * birthday it is.
 */
public class MsgBirthListActivity extends BaseActivity implements View.OnClickListener {
    private ListView birth_lv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_birth_list;
    }

    @Override
    protected void initView() {
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("生日提醒");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        String mes = getIntent().getStringExtra("mes");
        ((TextView) viewHelper.getView(R.id.birth_mes_tv)).setText(mes == null ? "" : mes);
        birth_lv = (ListView) viewHelper.getView(R.id.birth_lv);
        netHelper.getOrPostRequest(1, HttpManager.getBirthdaysList + "?token=" + SPUtils.getString("token", ""), null, null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The request id is not checked because this screen sends only request 1.
        if (response.getCode() == 200) {
            // The data is parsed as EmployeeBean and its list taken. The null check below turns a
            // missing list into an empty list view instead of a failing loop.
            List<Employee> list = GsonTools.changeGsonToBean(response.getData(), EmployeeBean.class).getList();
            List<String> rows = new ArrayList<>();
            if (list != null) {
                for (Employee e : list) {
                    // Name, department and birthday are joined with two spaces. For example, name
                    // A, department B and birthday C give "A  B  C".
                    rows.add(e.getEmplName() + "  " + e.getDepartName() + "  " + e.getBirthday());
                }
            }
            // A fresh adapter replaces any earlier one, so a repeated reply shows only the latest
            // rows.
            birth_lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
        }
    }
}
