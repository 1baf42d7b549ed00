/*
 * Course search entry screen with two ways to search. In the first, the user types a keyword,
 * optionally adding taps from a grid of server-supplied keys, and submits it from the keyboard. In
 * the second, the user taps an item in a grid of types. Both paths open
 * CourseSearchResultActivity. initViews creates selectedType with code "0" before the type list
 * loads, because loadTypes sends that code to the server and startTypeSearch forwards the same
 * object as the parent type. Both lists are fetched on the io scheduler, delivered on the main
 * thread, and dropped once the activity is destroyed.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.CharacterKeyListResp;
import com.ralbelio.duugeandroid.model.Type;
import com.ralbelio.duugeandroid.model.TypeListResp;
import com.ralbelio.duugeandroid.ui.adapter.shop.ShopSearchCharacterKeyAdapter;
import com.ralbelio.duugeandroid.ui.adapter.shop.ShopSearchTypeAdapter;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.KeyboardUtils;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseSearchActivity extends BaseActivity {
    @BindView(R.id.act_shop_search_content_et)
    EditText searchContentEt;
    @BindView(R.id.act_shop_search_content_clear_iv)
    ImageView searchContentClearIv;
    @BindView(R.id.act_search_character_key_recycler_view)
    RecyclerView characterKeyRecyclerView;
    @BindView(R.id.act_search_type_recycler_view)
    RecyclerView typeRecyclerView;

    ShopSearchCharacterKeyAdapter characterKeyAdapter;
    ShopSearchTypeAdapter typeAdapter;

    /**
     * Parent type for the type grid: its code is the query sent by loadTypes and the object is
     * passed on with each tapped subtype; the shown code sets it once, in initViews.
     */
    Type selectedType;

    /**
     * Launches from a Fragment, taking the Context from that fragment.
     */
    public static void start(Fragment from) {
        from.startActivity(new Intent(from.getContext(), CourseSearchActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_search;
    }

    /**
     * The layout has its own back control (act_shop_search_back), which onBackClick handles, so no
     * action bar is needed.
     */
    @Override
    public boolean isActionBarEnabled() {
        return false;
    }

    @OnClick(R.id.act_shop_search_back)
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void initViews() {
        searchContentEt.setHint("搜索课程");
        // Must run before initTypes, since loadTypes reads selectedType's code immediately.
        selectedType = new Type();
        selectedType.setCode("0");
        addSearchListeners();
        initCharacterKeys();
        initTypes();
    }

    private void addSearchListeners() {
        // All three callbacks refresh the clear icon, so it follows every edit, including
        // setText("") from the clear icon and text appended by the key grid.
        searchContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                updateClearButton();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        searchContentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Covers both the IME search action and a physical Enter key; event is null for
                // plain IME actions, hence the null check, and matching only ACTION_DOWN keeps one
                // Enter press from searching twice. Other actions return false so default handling
                // continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    startKeywordSearch();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void updateClearButton() {
        // Trimming makes whitespace-only text count as empty, e.g. "  " becomes "" and the icon is
        // hidden.
        String text = searchContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            searchContentClearIv.setVisibility(View.GONE);
        } else {
            searchContentClearIv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.act_shop_search_content_clear_iv)
    public void onClearContentClick() {
        searchContentEt.setText("");
    }

    private void startKeywordSearch() {
        CourseSearchResultActivity.startWithKeyword(this, searchContentEt.getText().toString().trim());
    }

    private void startTypeSearch(Type subtype) {
        // Pairs the fixed parent type with the subtype tapped in the grid.
        CourseSearchResultActivity.startWithTypes(this, selectedType, subtype);
    }

    private void initCharacterKeys() {
        characterKeyAdapter = new ShopSearchCharacterKeyAdapter(new ShopSearchCharacterKeyAdapter.CharacterKeyListener() {
            @Override
            public void onKeySelected(String key) {
                // The key is appended to the trimmed text and the caret placed at the end: old "
                // ab " and key "c" give "abc" with selection 2 + 1 = 3.
                String oldText = searchContentEt.getText().toString().trim();
                searchContentEt.setText(String.format("%s%s", oldText, key));
                searchContentEt.setSelection(oldText.length() + key.length());
                // Brings the keyboard back so typing can continue after tapping a key.
                KeyboardUtils.showKeyboard(CourseSearchActivity.this, searchContentEt);
            }
        });
        // Three columns; the type grid below uses the same layout.
        characterKeyRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        characterKeyRecyclerView.setAdapter(characterKeyAdapter);
        loadCharacterKeys();
    }

    private void loadCharacterKeys() {
        // Fetch on io, deliver on main, and stop at DESTROY so a late response never touches the
        // adapter after the activity is gone.
        ApiClient.getRxApi()
                .getCharacterKeyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiCallback.Callback<CharacterKeyListResp>() {
                    @Override
                    public void onSuccess(CharacterKeyListResp resp) {
                        // A successful response replaces the whole list (clear then addAll); an
                        // unsuccessful one shows a toast and leaves the current keys in place.
                        if (resp.isSuccess()) {
                            Log.e(logTag, "resp=" + resp.getData());
                            characterKeyAdapter.clear();
                            characterKeyAdapter.addAll(resp.getData());
                        } else {
                            ToastUtil.show("获取关键词列表失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ApiCallback's own error handling runs first, then the screen-specific
                        // toast.
                        super.onError(e);
                        ToastUtil.show("获取关键词列表失败");
                    }
                });
    }

    private void initTypes() {
        typeAdapter = new ShopSearchTypeAdapter(new ShopSearchTypeAdapter.TypeListener() {
            @Override
            public void onTypeSelected(Type subtype) {
                startTypeSearch(subtype);
            }
        });
        typeRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        typeRecyclerView.setAdapter(typeAdapter);
        loadTypes();
    }

    private void loadTypes() {
        // Asks for the children of selectedType's code, passing Integer.MAX_VALUE and 1 as the
        // other two arguments.
        ApiClient.getRxApi()
                .getTypeList(selectedType.getCode(), Integer.MAX_VALUE, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiCallback.Callback<TypeListResp>() {
                    @Override
                    public void onSuccess(TypeListResp resp) {
                        // Same replace-or-toast handling as the key list: on failure the grid
                        // keeps whatever it showed before.
                        if (resp.isSuccess()) {
                            Log.e(logTag, "resp=" + resp.getData());
                            typeAdapter.clear();
                            typeAdapter.addAll(resp.getData());
                        } else {
                            ToastUtil.show("获取类型列表失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show("获取类型列表失败");
                    }
                });
    }
}
