package com.dravirel.module.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dravirel.module.databinding.ActivityAddCardBobBinding;

import uk.co.dranora.R;

/**
 * Card entry through the bank's hosted checkout page, shown in a web view once the checkout
 * session arrives.
 */
public final class AddCreditCardMPGSActivity extends AppCompatActivity {
    public static final int DEFAULT_ID = 0;

    public ActivityAddCardBobBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_card_bob);
    }

    public Context getContext() {
        return this;
    }
}
