package com.solrito.lawofattraction.ui.ixteTix;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.affirmation.list.AffListFragment;
import app.base.BaseContentActivity;
import app.reminder.home.ReminderHomeFragment;

import c.a.a.a.f.catmain.CatMainFragment;

import com.google.android.material.tabs.TabLayout;
import com.solrito.lawofattraction.R;

/**
 * The affirmation reminder module, opened from the dashboard: three tabs, the folders
 * (ReminderHomeFragment), the active list (AffListFragment) and more affirmations by category
 * (CatMainFragment). As a component activity it gives the fragments their injection and the
 * view model factory that ReminderHomeFragment takes from its activity.
 */
public final class AffTabMainActivity extends BaseContentActivity {

    public AffTabMainActivity() {
        super(R.layout.activity_aff_tab_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(pager);
    }

    /**
     * The three tabs in order; the pager keeps the fragments it has made and restores them.
     */
    public final class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(@NonNull FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new ReminderHomeFragment();
            } else if (position == 1) {
                return new AffListFragment();
            }
            return new CatMainFragment();
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(R.string.aff_tab_folders);
            } else if (position == 1) {
                return getString(R.string.aff_tab_my_list);
            }
            return getString(R.string.aff_tab_more);
        }
    }
}
