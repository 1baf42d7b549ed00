/*
 * Hosts one CourseTypeSearchFragment for a course subtype passed as JSON in the launch intent,
 * under a title also taken from the intent. start() serializes the Type with Gson and onIntentData
 * parses it back. initViews adds the fragment only when none was recovered, so after recreation
 * the restored fragment is reused instead of a second one being stacked.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.Type;
import com.ralbelio.duugeandroid.ui.fragment.course.CourseTypeSearchFragment;
import com.google.gson.Gson;

public class CourseListActivity extends BaseActivity {

    public static void start(BaseActivity activity, Type subType, String title) {
        Intent intent = new Intent(activity, CourseListActivity.class);
        intent.putExtra("SHOP_SUBTYPE", new Gson().toJson(subType));
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    private Type courseType;

    private String title = "";

    @Override
    public void onIntentData(Bundle extra, Uri uri, boolean fromOnNewIntent) {
        super.onIntentData(extra, uri, fromOnNewIntent);
        if (extra != null) {
            String subTypeString = extra.getString("SHOP_SUBTYPE", "");
            // A missing extra yields an empty string, which Gson parses to null.
            courseType = new Gson().fromJson(subTypeString, Type.class);
            title = extra.getString("TITLE", title);
        }
    }

    private Fragment contentFragment;

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        // Looks the fragment up by its simple class name, the same tag addContentFragment uses, so
        // initViews can tell that one already exists.
        contentFragment = fm.findFragmentByTag(CourseTypeSearchFragment.class.getSimpleName());
        if (contentFragment == null) {
            contentFragment = fm.findFragmentByTag(CourseTypeSearchFragment.class.getSimpleName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_search_result;
    }

    @Override
    public void initViews() {
        setTitle(title);
        if (contentFragment == null) addContentFragment();
    }

    /**
     * Builds three JSON arguments: a top-level Type holding only the subtype's top code, the
     * subtype itself, and a third-level Type with code "0".
     */
    private void addContentFragment() {
        contentFragment = new CourseTypeSearchFragment();
        Bundle bundle = new Bundle();
        Type type = new Type();
        type.setCode(courseType.getTopCode());
        bundle.putString("HSD_ITEM_TYPE", new Gson().toJson(type));
        bundle.putString("SHOP_SUBTYPE", new Gson().toJson(courseType));
        Type thirdType = new Type();
        thirdType.setCode("0");
        bundle.putString("SHOP_THIRD_TYPE", new Gson().toJson(thirdType));
        contentFragment.setArguments(bundle);
        // Tagged with the fragment's simple class name, which must match the lookup in
        // onRestoreInstanceState.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.act_shop_search_result_frag_container, contentFragment, contentFragment.getClass().getSimpleName())
                .commit();
    }

}
