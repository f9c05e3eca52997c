/*
 * Shows the purchase-or-contract approval screen by inflating its layout in onCreate, with no data
 * loading or click handling.
 */
package com.dalvoto.manage.ui.activity.oa.purchase;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvoto.managezr.R;

public class PurchaseOrContractApproval extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_or_contract_approval);
    }
}
