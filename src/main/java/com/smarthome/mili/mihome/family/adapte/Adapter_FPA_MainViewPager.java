/*
 * Supplies the pages and tab titles of a ViewPager from two lists that callers keep in step.
 * updateData replaces fragments and titles together, while updataFragment and addTitle with a list
 * replace them separately. Those three calls notify the pager, but addFragment and addTitle with
 * one string do not, so a notifyDataSetChanged call must follow them. Only the current page is
 * resumed.
 */
package com.smarthome.mili.mihome.family.adapte;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class Adapter_FPA_MainViewPager extends FragmentStatePagerAdapter {

    private List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> strtList = new ArrayList<>();
    private FragmentManager mFragmentManager;
    public Adapter_FPA_MainViewPager(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentManager=fm;
    }

    public void updataFragment(List<Fragment> list){
        mFragmentList .clear();
        mFragmentList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * 更新数据
     * @param fragments
     * @param titles
     */
    public void updateData(List<Fragment> fragments, List<String> titles){
        mFragmentList.clear();
        mFragmentList.addAll(fragments);

        strtList.clear();
        strtList.addAll(titles);

        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // Page count follows the fragment list only, so the title list needs at least as many
        // entries or getPageTitle throws for the missing positions.
        return mFragmentList.size();
    }

    public void addFragment(Fragment fragment) {
        mFragmentList.add(fragment);
    }

    public void addTitle(String title) {
        strtList.add(title);
    }

    public void addTitle(List<String> title) {
        strtList.clear();
        strtList.addAll(title);
        notifyDataSetChanged();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return strtList.get(position);
    }
    @Override
    public int getItemPosition(Object object) {
        // Fragments no longer in the list are dropped and recreated
        if(((Fragment)object).isAdded()){
            if(mFragmentList.contains(object)){
                return mFragmentList.indexOf(object);
            }
        }
        return POSITION_NONE;


    }



}
