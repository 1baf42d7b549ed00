/*
 * Hosts one search-result fragment, selected by the SEARCH_TYPE extra. Three static starters fill
 * the extras: a type search sends both Type objects as JSON strings, and keyword searches send the
 * raw text. onIntentData copies the extras into fields. initViews adds the matching fragment with
 * those values as its arguments. It skips this when currentFragment is already set, which
 * onRestoreInstanceState does from fragments the FragmentManager kept by tag.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.Type;
import com.ralbelio.duugeandroid.ui.fragment.course.CourseKeywordSearchFragment;
import com.ralbelio.duugeandroid.ui.fragment.course.CourseKeywordSearchV2Fragment;
import com.ralbelio.duugeandroid.ui.fragment.course.CourseSearchTypeFragment;
import com.ralbelio.duugeandroid.utils.JsonUtil;

public class CourseSearchResultActivity extends BaseActivity {

    /**
     * The fragment on screen; non-null means no new fragment should be added.
     */
    Fragment currentFragment;

    // search type: 1 by type, 0 by keyword, 5 by keyword (v2)
    private int searchType = 0;
    /**
     * Type search inputs hold JSON strings from JsonUtil, passed unchanged to the fragment.
     */
    private String hsdItemType = "";
    private String shopSubtype = "";
    private String searchKeyword = "";

    /**
     * Type search (SEARCH_TYPE 1): both types travel as JSON strings rather than as objects.
     */
    public static void startWithTypes(Activity from, Type parentType, Type subtype) {
        Intent intent = new Intent(from, CourseSearchResultActivity.class);
        intent.putExtra("SEARCH_TYPE", 1);
        intent.putExtra("HSD_ITEM_TYPE", JsonUtil.toJson(parentType));
        intent.putExtra("SHOP_SUBTYPE", JsonUtil.toJson(subtype));
        from.startActivity(intent);
    }

    public static void startWithKeyword(Activity from, String keyword) {
        Intent intent = new Intent(from, CourseSearchResultActivity.class);
        intent.putExtra("SEARCH_TYPE", 0);
        intent.putExtra("SEARCH_KEYWORD", keyword);
        from.startActivity(intent);
    }

    /**
     * The caller picks the search type; addFragment only builds a fragment for 0, 1 and 5.
     */
    public static void startWithSearchType(Activity from, int searchType, String keyword) {
        Intent intent = new Intent(from, CourseSearchResultActivity.class);
        intent.putExtra("SEARCH_TYPE", searchType);
        intent.putExtra("SEARCH_KEYWORD", keyword);
        from.startActivity(intent);
    }

    @Override
    public void onIntentData(Bundle extra, Uri data, boolean fromOnNewIntent) {
        super.onIntentData(extra, data, fromOnNewIntent);
        if (extra != null) {
            // searchType keeps its current value if the key is absent. The three strings become
            // null when absent, e.g. a keyword launch leaves hsdItemType and shopSubtype null.
            searchType = extra.getInt("SEARCH_TYPE", searchType);
            hsdItemType = extra.getString("HSD_ITEM_TYPE");
            shopSubtype = extra.getString("SHOP_SUBTYPE");
            searchKeyword = extra.getString("SEARCH_KEYWORD");
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        // Looks for restored fragments by their class simple name, the same tag addFragment
        // commits with, trying the type fragment before the keyword fragment.
        currentFragment = fm.findFragmentByTag(CourseSearchTypeFragment.class.getSimpleName());
        if (currentFragment == null) {
            currentFragment = fm.findFragmentByTag(CourseKeywordSearchFragment.class.getSimpleName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_search_result;
    }

    @Override
    public void initViews() {
        setTitle("搜索列表");
        // Prevents stacking a second result fragment on top of a restored one.
        if (currentFragment == null) {
            addFragment();
        }
    }

    private void addFragment() {
        Bundle bundle = new Bundle();
        // 1 selects the type fragment with both JSON strings, 0 the keyword fragment, and 5 the v2
        // keyword fragment, each getting the keyword.
        if (searchType == 1) {
            currentFragment = new CourseSearchTypeFragment();
            bundle.putString("HSD_ITEM_TYPE", hsdItemType);
            bundle.putString("SHOP_SUBTYPE", shopSubtype);
        } else if (searchType == 0) {
            currentFragment = new CourseKeywordSearchFragment();
            bundle.putString("SEARCH_KEYWORD", searchKeyword);
        } else if (searchType == 5) {
            currentFragment = new CourseKeywordSearchV2Fragment();
            bundle.putString("SEARCH_KEYWORD", searchKeyword);
        }
        // Arguments are attached before the transaction, so the fragment has them when it is
        // created.
        currentFragment.setArguments(bundle);
        // Tagging with the simple class name is what lets onRestoreInstanceState find the fragment
        // again.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.act_shop_search_result_frag_container,
                        currentFragment, currentFragment.getClass().getSimpleName())
                .commit();
    }
}
