/*
 * Shows a tabbed pager of DeliveryDetailFragment pages for one ManageBaseData item passed in
 * through the launching Intent. start() serializes the item into the extras under the class's
 * simple name, and onCreate reads it back and uses it to title the toolbar. It then builds the
 * pages, each fragment receiving the same extras plus a fill-charge type index. The titles and
 * fragments lists are the shared state the inner adapter reads, so setupTabs fills them before the
 * adapter is attached. There are normally two pages; FINANCE management adds a third and replaces
 * the titles.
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

import com.talrovan.ant.R;
import com.talrovan.ant.ViewUtils.ToolbarTopView;
import com.talrovan.ant.base.BaseActivity;
import com.talrovan.ant.bean.ManageBaseData;
import com.talrovan.ant.fragment.DeliveryDetailFragment;
import com.talrovan.ant.interfaceImpl.ManagementType;

import java.util.ArrayList;
import java.util.List;

public class DeliveryDetailActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private List<String> titles;
    private List<Fragment> fragments;
    private DeliveryPagerAdapter pagerAdapter;

    private ManageBaseData manageData = null;

    /**
     * Does nothing when activity is null. The extras key here must match the one loadIntentData
     * reads back.
     */
    public static void start(Activity activity, ManageBaseData data) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, DeliveryDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ManageBaseData.class.getSimpleName(), data);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_detail);

        // Order matters: initViews and setupTabs both read manageData, so it is loaded first.
        loadIntentData();
        initViews();
        setupTabs();
    }

    private void loadIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            manageData = (ManageBaseData) bundle.getSerializable(ManageBaseData.class.getSimpleName());
        }
    }

    private void initViews() {
        ToolbarTopView toolbarTopView = findViewById(R.id.toolbar_top_layout);
        toolbarTopView.setOnBackClickListener(v -> finish());
        toolbarTopView.setTopTitle(manageData.getTabChildTitle());

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
    }

    private void setupTabs() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        // Every page gets the Intent's extras and differs only in its fill-charge type: 0, 1 and,
        // for finance, 2.
        DeliveryDetailFragment fragment1 = new DeliveryDetailFragment();
        fragment1.setArguments(getIntent().getExtras());
        fragment1.setFillChargeType(0);
        fragments.add(fragment1);

        DeliveryDetailFragment fragment2 = new DeliveryDetailFragment();
        fragment2.setArguments(getIntent().getExtras());
        fragment2.setFillChargeType(1);
        fragments.add(fragment2);

        titles.add(getString(R.string.str_no_fill_charge));
        titles.add(getString(R.string.str_fill_charge));

        // For FINANCE, a third page of type 2 is added and the two default titles are replaced
        // according to the child type. Type 0 gives all / pending review / reviewed, and 3 or 4
        // give pending review / passed / not passed. Any other child type leaves the list empty.
        if (manageData.getTabManageType() == ManagementType.FINANCE) {

            DeliveryDetailFragment fragment3 = new DeliveryDetailFragment();
            fragment3.setArguments(getIntent().getExtras());
            fragment3.setFillChargeType(2);
            fragments.add(fragment3);

            titles.clear();
            if (manageData.getTabChildType() == 0) {
                titles.add("全部");
                titles.add("待审核");
                titles.add("已审核");
            } else if (manageData.getTabChildType() == 3
                    || manageData.getTabChildType() == 4) {
                titles.add("待审核");
                titles.add("已通过");
                titles.add("未通过");
            }

        }

        pagerAdapter = new DeliveryPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        ViewCompat.setElevation(tabLayout, 10);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 keeps up to three pages on either side alive, so with at most three pages
        // none is destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * The page count and tab labels come from titles and the page content from fragments at the
     * same index, so the two lists line up by position.
     */
    class DeliveryPagerAdapter extends FragmentPagerAdapter {

        public DeliveryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
