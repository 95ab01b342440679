/*
 * Shows the coin records stored in Hawk under "coinsRecord" in a vertical RecyclerView, and its
 * back button finishes the activity.
 */
package com.game.realmoneyplay.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;

import com.game.realmoneyplay.app.R;
import com.game.realmoneyplay.app.adapter.RecordAdapter;
import com.game.realmoneyplay.app.databinding.ActivityRecordBinding;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends MyBaseActivity implements View.OnClickListener {

    private ActivityRecordBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecordActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record);
        binding.setOnClickListener(this);
        applyStatusBar(this, binding.statusLayout, false);
        setupRecordList();
    }

    private void setupRecordList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Reverse layout draws items from the end of the list upward, so the last element of the
        // stored list appears at the top.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        // With nested scrolling off, the list does not pass its scrolling to a nested-scrolling
        // parent.
        binding.recordRecyclerView.setNestedScrollingEnabled(false);
        binding.recordRecyclerView.setLayoutManager(layoutManager);
        // The raw List takes whatever Hawk stored under the key; if the key was never written, the
        // empty ArrayList default gives an empty list instead of null.
        List records = Hawk.get("coinsRecord", new ArrayList<>());
        RecordAdapter recordAdapter = new RecordAdapter(R.layout.item_record, records, this);
        binding.recordRecyclerView.setAdapter(recordAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.record_back) {
            finish();
        }
    }


}
