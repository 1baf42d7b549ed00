/*
 * Edits one address and sends it to the server. start writes an AddrInfo into the intent as JSON,
 * and onIntentData parses it back. onReady fills the form, and the picker fills province, city and
 * county together. onSaveClick checks every field, copies each into the same AddrInfo and passes
 * it to submitAddress. On success the object is posted as an AddressUpdateEvent and the screen
 * closes; on failure a toast appears and the screen stays open.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.AddressUpdateEvent;
import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.picker.AddressPicker;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.model.AddrInfo;
import com.ralbelio.duugeandroid.model.StringResp;
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;
import com.google.gson.Gson;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.Map;

public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.act_edit_address_contact_et)
    TextView contactEt;
    @BindView(R.id.act_edit_address_phone_et)
    TextView phoneEt;
    @BindView(R.id.act_edit_address_province_et)
    TextView provinceEt;
    @BindView(R.id.act_edit_address_city_et)
    TextView cityEt;
    @BindView(R.id.act_edit_address_country_et)
    TextView countryEt;
    @BindView(R.id.act_edit_address_detail_et)
    TextView detailEt;
    @BindView(R.id.act_edit_address_default_switch)
    Switch defaultSwitch;

    /**
     * This is replaced by the parsed extra when a bundle arrives. onSaveClick updates it in place
     * rather than building a new one, so any other values it received from the extra are still
     * there when it is submitted.
     */
    private AddrInfo addrInfo = new AddrInfo();

    public static void start(BaseActivity activity, AddrInfo addrInfo) {
        Intent starter = new Intent(activity, EditAddressActivity.class);
        // Sent as a JSON string under EXTRA_ADDR_INFO, so AddrInfo only has to round-trip through
        // Gson; onIntentData reads it back with the same key.
        starter.putExtra(EXTRA_ADDR_INFO, new Gson().toJson(addrInfo));
        activity.startActivity(starter);
    }

    private static final String EXTRA_ADDR_INFO = "ADDR_INFO";

    @Override
    public void onIntentData(Bundle bundle, Uri data, boolean fromOnNewIntent) {
        super.onIntentData(bundle, data, fromOnNewIntent);

        if (bundle != null) {
            String addrInfoStr = bundle.getString(EXTRA_ADDR_INFO, "");
            // The parsed object replaces the default instance entirely.
            addrInfo = new Gson().fromJson(addrInfoStr, AddrInfo.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initViews() {
        setTitle("地址编辑");
    }

    @Override
    public void onReady() {
        super.onReady();
        // The form is filled from addrInfo as it stands after the intent was read.
        fillViews();
    }

    private void fillViews() {
        contactEt.setText(addrInfo.getContect());
        phoneEt.setText(addrInfo.getMphone());
        provinceEt.setText(addrInfo.getProvince());
        cityEt.setText(addrInfo.getCity());
        countryEt.setText(addrInfo.getCountry());
        detailEt.setText(addrInfo.getAddr());
        // beDefault is an int flag. The switch is on only for exactly 1; any other value leaves it
        // off.
        defaultSwitch.setChecked(addrInfo.getBeDefault() == 1);
    }


    /**
     * All three location fields open the same picker, so province, city and county are always
     * chosen together in one selection.
     */
    @OnClick({R.id.act_edit_address_province_et, R.id.act_edit_address_city_et, R.id.act_edit_address_country_et})
    public void onAddressSelectClick() {
        AddressPicker.show(this, new cn.qqtheme.framework.picker.AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                provinceEt.setText(province.getName());
                cityEt.setText(city.getName());
                // A null county leaves the field blank, and onSaveClick then rejects the form. For
                // example, a pick of province P, city C and no county shows the "incomplete" toast
                // on save.
                countryEt.setText(county == null ? "" : county.getName());
            }
        });
    }

    @OnClick(R.id.act_edit_address_save_tv)
    public void onSaveClick() {
        // Fields are checked in form order, and each is copied into addrInfo as soon as it passes.
        // The first empty one shows the shared toast and returns, so earlier fields stay written
        // into addrInfo even though nothing is sent. For example, contact "A" with a blank phone
        // sets contect to "A" and then stops.
        String contactStr = contactEt.getText().toString().trim();
        if (TextUtils.isEmpty(contactStr)) {
            ToastUtil.show("请输入完整地址信息");
            return;
        } else {
            addrInfo.setContect(contactStr);
        }

        String phoneStr = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtil.show("请输入完整地址信息");
            return;
        } else {
            addrInfo.setMphone(phoneStr);
        }

        String provinceStr = provinceEt.getText().toString().trim();
        if (TextUtils.isEmpty(provinceStr)) {
            ToastUtil.show("请输入完整地址信息");
            return;
        } else {
            addrInfo.setProvince(provinceStr);
        }

        String cityStr = cityEt.getText().toString().trim();
        if (TextUtils.isEmpty(cityStr)) {
            ToastUtil.show("请输入完整地址信息");
            return;
        } else {
            addrInfo.setCity(cityStr);
        }

        String countryStr = countryEt.getText().toString().trim();
        if (TextUtils.isEmpty(countryStr)) {
            ToastUtil.show("请输入完整地址信息");
            return;
        } else {
            addrInfo.setCountry(countryStr);
        }

        String detailStr = detailEt.getText().toString().trim();
        if (TextUtils.isEmpty(detailStr)) {
            ToastUtil.show("请输入完整地址信息");
            return;
        } else {
            addrInfo.setAddr(detailStr);
        }

        String mobile = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show("请输入完整地址信息");
            return;
        }

        boolean beDefault = defaultSwitch.isChecked();
        // The switch is mapped back to the same 1/0 flag that fillViews reads.
        addrInfo.setBeDefault(beDefault ? 1 : 0);

        submitAddress(addrInfo);
    }

    private void submitAddress(final AddrInfo addrInfo) {
        // uid always comes from the current user and overwrites any uid that came in the extra.
        addrInfo.setUid(UserUtil.INS.getUserId());
        Map<String, Object> map = JsonUtil.toMap(addrInfo);
        // beDefault is put in as the string "1" or "0", replacing whatever JsonUtil.toMap produced
        // for that key.
        map.put("beDefault", String.valueOf(addrInfo.getBeDefault()));
        // BaseRespTransformer processes the response first. bindUntilEvent(DESTROY) then ends the
        // subscription when the activity is destroyed, so the callbacks below do not run on a dead
        // screen.
        ApiClient.getRxApi()
                .updateAddress(map)
                .compose(new BaseRespTransformer(EditAddressActivity.this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<StringResp>() {
                    @Override
                    public void onSuccess(StringResp o) {
                        super.onSuccess(o);
                        ToastUtil.show("更新成功");
                        // The event carries the same instance that was submitted, so receivers see
                        // the edited values including the uid.
                        EventBusHelper.post(new AddressUpdateEvent(addrInfo));
                        finish();
                    }

                    @Override
                    public void logError(Throwable e) {
                        super.logError(e);
                        // On failure the activity stays open with the user's input in place, so
                        // the save can be retried.
                        ToastUtil.show("更新失败");
                    }
                });
    }
}
