/*
 * Keeps a newest-first list of search words, shows it in a RecyclerView and opens the house list
 * for a chosen word. mHistory is one list shared by the adapter, search and the preference
 * methods. loadHistory fills it before the adapter is built, and search edits it in place, saves
 * it and notifies the adapter. The keyboard's search action, the search button and a history row
 * all lead to search.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.adapter.InputRecordAdapter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search. A search opens the house list for the words and puts them first in the history,
 * which is kept in the "search_history" preferences; a history row searches again.
 */
public class SearchHistoryActivity extends AppCompatActivity {

    private EditText mEtSearch;
    /**
     * Shared with mAdapter by reference, so it must be changed in place and never replaced, or the
     * screen stops following it.
     */
    private List<String> mHistory = new ArrayList<>();
    private InputRecordAdapter mAdapter;
    private SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history);
        // Private preferences file with one key, "history", whose value is a JSON array of
        // strings.
        mSharedPreferences = getSharedPreferences("search_history", MODE_PRIVATE);
        // Runs before the adapter is created, so the first layout already shows the stored words.
        loadHistory();

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEtSearch = findViewById(R.id.et_search);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false and are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(mEtSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(mEtSearch.getText().toString());
            }
        });

        RecyclerView rvHistory = findViewById(R.id.rv_history);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        // Type 1 redraws every row grey when it is bound again.
        mAdapter = new InputRecordAdapter(this, mHistory, 1);
        mAdapter.setOnItemClickListener(new InputRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Read before search runs, because search moves this entry to index 0.
                String words = mHistory.get(position);
                mEtSearch.setText(words);
                search(words);
            }
        });
        rvHistory.setAdapter(mAdapter);
    }

    private void search(String text) {
        String words = text.trim();
        // Blank input, including input made only of spaces, shows a toast and leaves the history
        // unchanged.
        if (TextUtils.isEmpty(words)) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The newest search comes first and appears only once.
        mHistory.remove(words);
        // Example: with history [a, b, c], searching b gives [b, a, c] and searching d gives [d,
        // b, a, c]. Nothing here limits the length.
        mHistory.add(0, words);
        // Saved before the house list opens, so the word persists even if this activity is later
        // destroyed.
        saveHistory();
        mAdapter.notifyDataSetChanged();

        Intent intent = new Intent(this, HouseResourceList1Activity.class);
        intent.putExtra("title", words);
        startActivity(intent);
    }

    private void loadHistory() {
        mHistory.clear();
        try {
            // A missing key reads as an empty array. If the stored text does not parse, the catch
            // leaves the list empty.
            JSONArray array = new JSONArray(mSharedPreferences.getString("history", "[]"));
            for (int i = 0; i < array.length(); i++) {
                mHistory.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveHistory() {
        // The words are written in list order, which loadHistory reads back unchanged.
        mSharedPreferences.edit().putString("history", new JSONArray(mHistory).toString()).apply();
    }
}
