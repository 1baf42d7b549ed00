package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.m;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.Type;
import com.ralbelio.duugeandroid.ui.fragment.course.CourseTypeSearchFragment;
import com.google.gson.d;

public class CourseListActivity extends BaseActivity {

    public static void start(BaseActivity activity, Type subType, String title) {
        Intent intent = new Intent(activity, CourseListActivity.class);
        intent.putExtra("SHOP_SUBTYPE", new d().a(subType));
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    private Type courseType;

    private String title = "";

    @Override
    public void onIntentData(Bundle savedInstanceState, Uri uri, boolean savedInstanceStateExist) {
        super.onIntentData(savedInstanceState, uri, savedInstanceStateExist);
        if (savedInstanceState != null) {
            String subTypeString = savedInstanceState.getString("SHOP_SUBTYPE", "");
            courseType = new d().a(subTypeString, Type.class);
            title = savedInstanceState.getString("TITLE", title);
        }
    }

    private Fragment contentFragment;

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        m fm = f();
        contentFragment = fm.a(CourseTypeSearchFragment.class.getSimpleName());
        if (contentFragment == null) {
            contentFragment = fm.a(CourseTypeSearchFragment.class.getSimpleName());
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

    private void addContentFragment() {
        contentFragment = new CourseTypeSearchFragment();
        Bundle bundle = new Bundle();
        Type type = new Type();
        type.setCode(courseType.getTopCode());
        bundle.putString("HSD_ITEM_TYPE", new d().a(type));
        bundle.putString("SHOP_SUBTYPE", new d().a(courseType));
        Type thirdType = new Type();
        thirdType.setCode("0");
        bundle.putString("SHOP_THIRD_TYPE", new d().a(thirdType));
        contentFragment.g(bundle);
        f().a()
                .a(R.id.act_shop_search_result_frag_container, contentFragment, contentFragment.getClass().getSimpleName())
                .c();
    }

}
