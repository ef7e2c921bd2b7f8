/*
 * Builds the bottom bar from TABS, one RadioButton per entry, and swaps the matching fragment into
 * fl_content when a button is checked. The checked id is turned back into the button's child
 * index, which serves as the index into both TABS and fragments. Checking the first button at
 * startup fires the same listener, so tab 0 appears through the same path.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.ui.fragment.field.FieldFragment;
import com.example.administrator.dmtest.ui.fragment.home.HomeFragment;
import com.example.administrator.dmtest.ui.fragment.mine.MineFragment;
import com.example.administrator.dmtest.ui.fragment.sweet.SweetFragment;
import com.example.administrator.dmtest.ui.fragment.zone.ZoneFragment;

/**
 * The launcher: the top tabs over a bottom bar of their titles. Only the tapped tab's fragment
 * shows; each is made on its first tap and kept.
 */
public class MainActivity extends BaseActivity {

    /**
     * The top tabs, in bar order: HomeFragment, FieldFragment, ZoneFragment, SweetFragment,
     * MineFragment. Each joins the bar by its entry here.
     */
    private static final Tab[] TABS = {
            new Tab("首页", R.drawable.ic_tab_home, HomeFragment.class),
            new Tab("田园", R.drawable.ic_tab_field, FieldFragment.class),
            new Tab("圈子", R.drawable.ic_tab_zone, ZoneFragment.class),
            new Tab("甜点", R.drawable.ic_tab_sweet, SweetFragment.class),
            new Tab("我的", R.drawable.ic_tab_mine, MineFragment.class),
    };

    /**
     * Parallel to TABS by index; a non-null slot means that fragment has already been added to
     * fl_content.
     */
    private Fragment[] fragments = new Fragment[TABS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {
        RadioGroup rgTab = findViewById(R.id.rg_tab);
        for (Tab tab : TABS) {
            // Inflated against rgTab so the item layout's parameters fit a RadioGroup, but
            // attached only by addView below.
            RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.item_main_tab, rgTab, false);
            button.setText(tab.title);
            button.setCompoundDrawablesWithIntrinsicBounds(0, tab.icon, 0, 0);
            rgTab.addView(button);
        }
        // The index matches TABS only while rgTab holds these buttons and no other children.
        rgTab.setOnCheckedChangeListener((group, checkedId) -> showTab(group.indexOfChild(group.findViewById(checkedId))));
        if (TABS.length > 0) {
            ((RadioButton) rgTab.getChildAt(0)).setChecked(true);
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every created fragment, the chosen one included; the branch below shows or adds it
        // again in the same transaction.
        for (Fragment fragment : fragments) {
            if (fragment != null) transaction.hide(fragment);
        }
        if (fragments[index] == null) {
            // Fragment.instantiate builds the fragment from its class name through its public
            // no-argument constructor.
            fragments[index] = Fragment.instantiate(this, TABS[index].fragment.getName());
            transaction.add(R.id.fl_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
    }

    private static class Tab {
        final String title;
        final int icon;
        final Class<? extends Fragment> fragment;

        Tab(String title, int icon, Class<? extends Fragment> fragment) {
            this.title = title;
            this.icon = icon;
            this.fragment = fragment;
        }
    }
}
