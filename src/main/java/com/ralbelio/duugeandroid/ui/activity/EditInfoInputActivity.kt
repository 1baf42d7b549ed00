/*
 * Edits one user-profile field. start passes the field name as the KEY extra, onIntentData stores
 * it in key, and the save button sends a one-entry map of that name to the trimmed text through
 * updateUserInfo. Empty input is stopped with a toast before any request is made. On success the
 * cached user info is refreshed and the screen closes; on error a toast appears and the screen
 * stays open.
 */
package com.ralbelio.duugeandroid.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.ralbelio.duugeandroid.R
import com.ralbelio.duugeandroid.http.ApiClient
import com.ralbelio.duugeandroid.http.ApiSubscriber
import com.ralbelio.duugeandroid.http.BaseRespTransformer
import com.ralbelio.duugeandroid.model.BaseResp
import com.ralbelio.duugeandroid.utils.ToastUtil
import com.ralbelio.duugeandroid.utils.UserUtil

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class EditInfoInputActivity : BaseActivity() {
    /**
     * Used as the request's field name; stays empty if no KEY extra arrives.
     */
    private var key: String = ""
    private var inputText: String = ""
    companion object {
        @JvmStatic
        fun start(baseActivity: BaseActivity, value: String){
            val intent = Intent(baseActivity, EditInfoInputActivity::class.java)
            intent.putExtra("KEY", value)
            baseActivity.startActivity(intent)
        }
    }

    override fun onIntentData(extras: Bundle?, uri: Uri?, fromOnNewIntent: Boolean) {
        super.onIntentData(extras, uri, fromOnNewIntent)
        if(extras != null){
            // The default keeps the current key when the extra is missing.
            key = extras.getString("KEY", key)
        }
    }


    override fun getLayoutId()= R.layout.act_edit_info_input

    override fun initViews() {
        customActionBar?.setRightText("保存", View.OnClickListener { submitInput() })

        title = "编辑信息"
    }

    //提交输入
    private fun submitInput() {
        // Trimmed, so input made only of whitespace counts as empty.
        inputText = findViewById<EditText>(R.id.actEditInfoInputEt)?.text.toString().trim()
        if (inputText.isEmpty()) {
            ToastUtil.show("不能为空")
            return
        } else {
            val params = HashMap<String, Any>()
            params.put(key, inputText)
            // Runs the request on the io scheduler and delivers callbacks on the main thread,
            // where toast and finish run.
            ApiClient.getRxApi().updateUserInfo(params)
                    .compose(BaseRespTransformer<BaseResp>(this@EditInfoInputActivity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ApiSubscriber<BaseResp>(){
                        // Per the Rx contract, onCompleted follows only a stream that did not
                        // fail, so refresh and finish happen only after success.
                        override fun onCompleted() {
                            super.onCompleted()
                            UserUtil.INS.refreshUserInfo()
                            finish()
                        }
                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            ToastUtil.show("更新用户信息错误")
                        }
                    })
        }
    }
}
