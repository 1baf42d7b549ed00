/*
 * Search entry screen for one shop item type: the user either types a keyword, helped by a grid of
 * tappable keys that append to the text, or picks a subtype from a second grid. The item type
 * arrives as JSON in the intent and is decoded in onIntentData; it then feeds both the subtype
 * request and the result screen. initViews wires the text box, then builds each grid and starts
 * its network load. Both loads run on an IO thread, deliver on the main thread and are dropped
 * when the activity is destroyed. Both paths end by starting ShopSearchResultActivity, with either
 * the keyword or the item type plus the chosen subtype.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.ralbelio.duugeandroid.utils.KeyboardUtils;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

public class ShopSearchActivity extends BaseActivity {

    /**
     * Decoded from the "HSD_ITEM_TYPE" extra; loadTypes dereferences it to read its code, and
     * openResultPage forwards it to the result screen.
     */
    private Type itemType;
    @BindView(R.id.act_shop_search_content_et)
    EditText searchContentEt;
    @BindView(R.id.act_shop_search_content_clear_iv)
    ImageView searchContentClearIv;

    @BindView(R.id.act_search_character_key_recycler_view)
    RecyclerView characterKeyRecyclerView;
    ShopSearchCharacterKeyAdapter characterKeyAdapter;

    @BindView(R.id.act_search_type_recycler_view)
    RecyclerView typeRecyclerView;
    ShopSearchTypeAdapter typeAdapter;


    /**
     * Serialises the item type to JSON because the extra is a plain string; onIntentData reads it
     * back under the same key.
     */
    public static void start(Fragment fragment, Type itemType) {
        Intent intent = new Intent(fragment.getContext(), ShopSearchActivity.class);
        intent.putExtra("HSD_ITEM_TYPE", JsonUtil.toJson(itemType));
        fragment.startActivity(intent);
    }

    @Override
    public void onIntentData(Bundle bundle, Uri uri, boolean fromOnNewIntent) {
        super.onIntentData(bundle, uri, fromOnNewIntent);
        if (bundle != null) {
            itemType = JsonUtil.fromJson(bundle.getString("HSD_ITEM_TYPE", ""), Type.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_search;
    }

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
        bindSearchListeners();
        setupCharacterKeys();
        setupTypes();
    }

    // 绑定关键字搜索
    private void bindSearchListeners() {
        // Every callback of the watcher refreshes the clear icon, so it appears once the trimmed
        // text is non-empty and disappears when the text turns blank, including after
        // onClearContentClick or a key append sets new text.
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
            public void afterTextChanged(Editable editable) {
                updateClearButton();
            }
        });
        searchContentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;
                // Accepts either the keyboard's search action or a raw Enter key event; for IME
                // actions the event can be null, hence the null check before reading its key code.
                // Returning true consumes the action so the editor skips its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    submitSearch();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void updateClearButton() {
        // Trimmed text decides visibility, so spaces alone count as empty: "  " hides the icon
        // while " a" shows it.
        if (TextUtils.isEmpty(searchContentEt.getText().toString().trim())) {
            searchContentClearIv.setVisibility(View.GONE);
        } else {
            searchContentClearIv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.act_shop_search_content_clear_iv)
    public void onClearContentClick() {
        // Setting empty text fires the watcher, which then hides this icon.
        searchContentEt.setText("");
    }

    private void submitSearch() {
        // The keyword is trimmed before it is sent, so a blank box yields an empty keyword.
        ShopSearchResultActivity.startWithKeyword(this, searchContentEt.getText().toString().trim());
    }

    // 跳转到搜索结果页
    private void openResultPage(Type subtype) {
        // Sends this screen's own item type together with the tapped subtype, so the result screen
        // receives that pair.
        ShopSearchResultActivity.startWithType(this, itemType, subtype);
    }

    // 设置关键词列表
    private void setupCharacterKeys() {
        // A tapped key is appended to the trimmed current text and the cursor moves to the end:
        // with "ab " and key "c" the text becomes "abc" and the selection 2 + 1 = 3. The keyboard
        // is then opened on the box so typing can continue.
        characterKeyAdapter = new ShopSearchCharacterKeyAdapter(new ShopSearchCharacterKeyAdapter.CharacterKeyListener() {
            @Override
            public void onKeySelected(String key) {
                String originContent = searchContentEt.getText().toString().trim();
                searchContentEt.setText(String.format("%s%s", originContent, key));
                searchContentEt.setSelection(originContent.length() + key.length());
                KeyboardUtils.showKeyboard(ShopSearchActivity.this, searchContentEt);
            }
        });
        characterKeyRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        characterKeyRecyclerView.setAdapter(characterKeyAdapter);
        loadCharacterKeys();
    }

    /**
     * Fetches the key list once. On success the adapter's content is replaced rather than
     * appended, and a failed response and a failed request both end in the same toast.
     */
    private void loadCharacterKeys() {
        // 加载关键词列表
        ApiClient.getRxApi().getCharacterKeyList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiCallback.Callback<CharacterKeyListResp>() {
                    @Override
                    public void onSuccess(CharacterKeyListResp resp) {
                        // isSuccess separates a delivered response that reports failure from a
                        // transport error, which goes to onFailure instead.
                        if (resp.isSuccess()) {
                            Log.e(logTag, "resp=" + resp.getData());
                            characterKeyAdapter.clear();
                            characterKeyAdapter.addAll(resp.getData());
                        } else {
                            ToastUtil.show("获取关键词列表失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // super.onFailure runs first so whatever ApiCallback.Callback does on
                        // failure still happens before the toast.
                        super.onFailure(e);
                        ToastUtil.show("获取关键词列表失败");
                    }
                });
    }

    // 设置商品类型
    private void setupTypes() {
        // A tapped subtype goes straight to the result screen; the text in the box plays no part.
        typeAdapter = new ShopSearchTypeAdapter(new ShopSearchTypeAdapter.TypeListener() {
            @Override
            public void onTypeSelected(Type type) {
                openResultPage(type);
            }
        });
        typeRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        typeRecyclerView.setAdapter(typeAdapter);
        loadTypes();
    }

    /**
     * Requests the subtypes belonging to itemType's code. Like loadCharacterKeys, it clears the
     * adapter before adding, so a reload never duplicates entries, and both failure paths show the
     * same toast.
     */
    private void loadTypes() {
        // 加载商品类型
        ApiClient.getRxApi().getShopTypeList(itemType.getCode(), Integer.MAX_VALUE, 1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiCallback.Callback<TypeListResp>() {
                    @Override
                    public void onSuccess(TypeListResp resp) {
                        if (resp.isSuccess()) {
                            Log.e(logTag, "resp=" + resp.getData());
                            typeAdapter.clear();
                            typeAdapter.addAll(resp.getData());
                        } else {
                            ToastUtil.show("获取类型列表失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        ToastUtil.show("获取类型列表失败");
                    }
                });
    }
}
