/*
 * Hosts two tabs, each a SelfQueryDetailFragment that asks for a number to query: the first for a
 * waybill number, the second for a customer number. The tab layout and pager are found first.
 * initData then builds parallel title and fragment lists, hands them to a FragmentPagerAdapter,
 * and links the tabs to the pager, so the tab labels come from getPageTitle.
 */
package com.talrovan.ant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrovan.ant.R;
import com.talrovan.ant.base.BaseFragment;
import com.talrovan.ant.interfaceImpl.SelfQueryType;
import com.talrovan.ant.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询->自助式查询的页面Fragment
 */

public class SelfHelpQueryFragment extends BaseFragment {

    /**
     * Tab页布局控件和内容控件
     */
    private TabLayout tabLayout;
    /**
     * Pages are served by contentAdapter, and the tab layout both mirrors and drives the pager's
     * current page.
     */
    private ViewPager viewPager;

    /**
     * Tab页的标题和Fragment对象
     */
    private List<String> tabTitles;
    /**
     * Parallel to tabTitles: fragment i is shown under title i, so both lists must be added to in
     * the same order.
     */
    private List<Fragment> tabFragments;

    /**
     * 内容Adapter对象
     */
    private TabPagerAdapter contentAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_self_help_query, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        // initViews must run first, because initData sets the adapter on the pager it finds.
        initData();
    }

    /**
     * 初始化UI视图层信息
     */
    private void initViews() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
    }

    private void initData() {
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();
        SelfQueryDetailFragment waybillNumberFragment = new SelfQueryDetailFragment();
        // The same fragment class serves both tabs. Each page learns its mode only from this
        // argument bundle.
        waybillNumberFragment.setArguments(getBundleInfo(SelfQueryType.BILL_NUMBER_QUERY));
        SelfQueryDetailFragment customerNumberFragment = new SelfQueryDetailFragment();
        customerNumberFragment.setArguments(getBundleInfo(SelfQueryType.CUSTOMER_QUERY));
        tabFragments.add(waybillNumberFragment);
        tabFragments.add(customerNumberFragment);
        tabTitles.add(getString(R.string.str_way_bill_number_query));
        tabTitles.add(getString(R.string.str_customer_number));
        // The child FragmentManager is passed, so the page fragments are children of this
        // fragment and are made again with its view.
        contentAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(contentAdapter);
        // Raises the tab bar by 10 pixels, the unit ViewCompat.setElevation takes, so it sits
        // above the pages.
        ViewCompat.setElevation(tabLayout, 10);
        // Called after setAdapter, so the tabs are built from the adapter's count and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 构建Bundle信息
     * @param queryType 0：表示进行运单号查询 ,1:表示进行客户单号的查询
     */
    private Bundle getBundleInfo(int queryType) {
        Bundle bundle = new Bundle();
        // Stored under the same key that SelfQueryDetailFragment reads back in loadIntentData.
        bundle.putInt(Constants.SELF_HELP_QUERY_TYPE, queryType);
        return bundle;
    }



    /**
     * 内容Adapter对象
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances rather than making new ones. FragmentPagerAdapter
            // calls this only when its manager holds no fragment for that position yet.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the titles, so tabFragments must hold at least as many entries.
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

    }

}
