/*
 * Shows the query result for one waybill number as three swipeable tabs: a text view, a map view
 * and a receipt-status view. The number arrives in the launch extras and is shown above the tabs,
 * and each tab fragment receives the same extras as its arguments. The pager adapter reads the
 * tabTitles and fragments lists by index, so both are filled in matching order before the adapter
 * is attached.
 */
package com.talrovan.ant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.talrovan.ant.R;
import com.talrovan.ant.ViewUtils.ToolbarTopView;
import com.talrovan.ant.base.BaseActivity;
import com.talrovan.ant.fragment.MapModelFragment;
import com.talrovan.ant.fragment.ReceiptModelFragment;
import com.talrovan.ant.fragment.TextModelFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询结果Tab界面
 */

public class QueryTabDetailActivity extends BaseActivity {

    /**
     * Read from the "way_bill_no" extra; it is null when the caller passed none, and the label
     * then shows no text.
     */
    private String wayBillNo;

    private List<String> tabTitles;
    private List<Fragment> fragments;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private TabPagerAdapter pagerAdapter;

    public static void start(Activity activity, String wayBillNo) {
        if (activity == null) {return;}

        Intent intent = new Intent(activity, QueryTabDetailActivity.class);
        // This key is shared with loadArguments and, through getArgumentsBundle, with the three
        // fragments.
        intent.putExtra("way_bill_no", wayBillNo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_tab_detail);

        loadArguments();
        initViews();
        initTabs();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    private void loadArguments() {
        wayBillNo = getIntent().getStringExtra("way_bill_no");
    }

    private void initViews() {
        ToolbarTopView toolbarTopView = findViewById(R.id.toolbar_top_layout);
        toolbarTopView.setTopTitle(getString(R.string.str_query_result));
        toolbarTopView.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tvWayBillNo = findViewById(R.id.tv_way_bill_no);
        tvWayBillNo.setText(wayBillNo);

        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
    }

    private void initTabs() {
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();

        // Titles are added in the same order as the fragments below, so index i of each list
        // describes the same tab.
        tabTitles.add(getString(R.string.str_text_mode));
        tabTitles.add(getString(R.string.str_map_model));
        tabTitles.add(getString(R.string.str_receipt_status));

        // 文字模式
        TextModelFragment textModelFragment = new TextModelFragment();
        textModelFragment.setArguments(getArgumentsBundle());
        fragments.add(textModelFragment);

        // 地图模式
        MapModelFragment mapModelFragment = new MapModelFragment();
        mapModelFragment.setArguments(getArgumentsBundle());
        fragments.add(mapModelFragment);

        // 回执状态
        ReceiptModelFragment receiptModelFragment = new ReceiptModelFragment();
        receiptModelFragment.setArguments(getArgumentsBundle());
        fragments.add(receiptModelFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // 设置Tab栏阴影高度
        ViewCompat.setElevation(tabLayout, 10);
        tabLayout.setupWithViewPager(viewPager); // 关联ViewPager
        // With three tabs the limit is 3, so every tab stays alive instead of being rebuilt when
        // it is swiped out of view.
        viewPager.setOffscreenPageLimit(tabTitles.size());

    }

    /**
     * 传递参数（运单号）
     */
    private Bundle getArgumentsBundle() {
        // Gives each fragment the activity's own launch extras, so each one finds the waybill
        // number under the "way_bill_no" key.
        return getIntent().getExtras();
    }

    /**
     * Reads the activity's lists directly, so getCount and getItem work only after initTabs has
     * filled them.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {


        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
