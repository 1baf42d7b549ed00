/*
 * Shows the results of a shop search by hosting one fragment: a type search fragment when started
 * through startWithType, or a keyword search fragment through startWithKeyword. Each starter
 * writes a mode flag and its data into the intent. onIntentData copies them into fields, and
 * addResultFragment hands them on as fragment arguments under the same keys. The fragment is added
 * with its class's simple name as tag, which is how onRestoreInstanceState finds it again, and
 * initViews adds a new fragment only while none is held.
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
import com.ralbelio.duugeandroid.ui.fragment.shop.KeywordSearchFragment;
import com.ralbelio.duugeandroid.ui.fragment.shop.ShopSearchTypeFragment;
import com.ralbelio.duugeandroid.utils.JsonUtil;

public class ShopSearchResultActivity extends BaseActivity {

    /**
     * The default 0 stays in place when the intent carries no mode extra, because it is passed to
     * getInt as the fallback.
     */
    private int searchType = 0; // 0 表示关键字搜索，1表示分类搜索

    /**
     * Item type and subtype are kept as the JSON text written by startWithType and passed on
     * unchanged, leaving decoding to the fragment.
     */
    private String itemType = "";
    private String subtype = "";
    private String keyword = "";

    public static void startWithType(Activity activity, Type itemType, Type subtype) {
        Intent intent = new Intent(activity, ShopSearchResultActivity.class);
        intent.putExtra("SEARCH_TYPE", 1);
        intent.putExtra("HSD_ITEM_TYPE", JsonUtil.toJson(itemType));
        intent.putExtra("SHOP_SUBTYPE", JsonUtil.toJson(subtype));
        activity.startActivity(intent);
    }

    public static void startWithKeyword(Activity activity, String keyword) {
        Intent intent = new Intent(activity, ShopSearchResultActivity.class);
        intent.putExtra("SEARCH_TYPE", 0);
        intent.putExtra("SEARCH_KEYWORD", keyword);
        activity.startActivity(intent);
    }

    @Override
    public void onIntentData(Bundle bundle, Uri uri, boolean fromOnNewIntent) {
        super.onIntentData(bundle, uri, fromOnNewIntent);
        if (bundle != null) {
            searchType = bundle.getInt("SEARCH_TYPE", searchType);
            itemType = bundle.getString("HSD_ITEM_TYPE");
            subtype = bundle.getString("SHOP_SUBTYPE");
            keyword = bundle.getString("SEARCH_KEYWORD");
        }
    }

    Fragment fragment;

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        // Both tags are tried because only one of the two fragment kinds is ever added; a null
        // result means neither is present.
        fragment = fm.findFragmentByTag(ShopSearchTypeFragment.class.getSimpleName());
        if (fragment == null) {
            fragment = fm.findFragmentByTag(KeywordSearchFragment.class.getSimpleName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_search_result;
    }

    @Override
    public void initViews() {
        setTitle("搜索列表");
        if (fragment == null) {
            addResultFragment();
        }
    }

    private void addResultFragment() {
        Bundle bundle = new Bundle();
        // Only the value 1 selects the type fragment; 0 or any other value falls back to keyword
        // search.
        if (searchType == 1) {
            fragment = new ShopSearchTypeFragment();
            bundle.putString("HSD_ITEM_TYPE", itemType);
            bundle.putString("SHOP_SUBTYPE", subtype);
        } else {
            fragment = new KeywordSearchFragment();
            bundle.putString("SEARCH_KEYWORD", keyword);
        }
        fragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.act_shop_search_result_frag_container, fragment, fragment.getClass().getSimpleName())
        .commit();
    }
}
