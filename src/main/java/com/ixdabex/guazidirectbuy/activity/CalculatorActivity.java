/*
 * Hosts the three loan calculator pages (provident fund, commercial and combination) in a
 * ViewPager, with a CommonTabLayout above it. initTab builds three parallel lists, mTitles,
 * mFragments and mTabEntities, whose indices must line up. Selecting tab i shows page i, and
 * swiping to page i highlights tab i. The pager adapter reads the same fragment list and title
 * array, so the order set at the start is the order shown.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.entity.TabEntity;
import com.ixdabex.guazidirectbuy.fragment.LoanBusinessFragment;
import com.ixdabex.guazidirectbuy.fragment.LoanCombinationFragment;
import com.ixdabex.guazidirectbuy.fragment.LoanCompanyFragment;
import com.ixdabex.guazidirectbuy.utils.AutoPermissionsActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CalculatorActivity extends AutoPermissionsActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tab_1)
    CommonTabLayout mTab1;
    @BindView(R.id.vp_1)
    ViewPager mVp1;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    /**
     * The order must match the fragment order set in initTab: index 0 is provident fund, 1 is
     * commercial, 2 is combination.
     */
    private String[] mTitles = {"公积金贷款", "商业贷款", "组合贷款"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Each page fragment is created once with the activity, and the pager adapter hands out these
     * same instances.
     */
    private LoanCompanyFragment mLoanCompanyFragment = new LoanCompanyFragment();
    private LoanBusinessFragment mLoanBusinessFragment = new LoanBusinessFragment();
    private LoanCombinationFragment mLoanCombinationFragment = new LoanCombinationFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caculator);
        ButterKnife.bind(this);
        initTab();
    }

    private void initTab() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("房贷计算器");
        // The list is emptied first so that the adds at fixed indices 0, 1 and 2 are valid
        // positions in an empty list.
        mFragments.clear();
        mFragments.add(0, mLoanCompanyFragment);
        mFragments.add(1, mLoanBusinessFragment);
        mFragments.add(2, mLoanCombinationFragment);
        for (int i = 0; i < mTitles.length; i++) {
            // One tab entity is made per title, with 0 for both icon arguments.
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0) {});
        }
        mVp1.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTab1.setTabData(mTabEntities);
        // Tab to pager: choosing a tab moves the pager to the same index. Reselecting the current
        // tab does nothing.
        mTab1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVp1.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mVp1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager to tab: a swipe updates the highlighted tab, so the two stay in sync in
                // both directions.
                mTab1.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The calculator always opens on the first page, the provident fund page.
        mVp1.setCurrentItem(0);
    }

    /**
     * The page count comes from mFragments, and titles are read from mTitles by the same index.
     * mTitles must therefore have at least as many entries as mFragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
