/*
 * Shows the join result: a success toast after the base success handling, or a failure toast after
 * the base error logging.
 */
package com.ralbelio.duugeandroid.ui.activity

import com.ralbelio.duugeandroid.http.ApiSubscriber
import com.ralbelio.duugeandroid.model.StringResp
import com.ralbelio.duugeandroid.utils.ToastUtil

class JoinInResponseCallback : ApiSubscriber<StringResp>() {
    override fun onSuccess(stringResp: StringResp?) {
        super.onSuccess(stringResp)
        ToastUtil.show("加入成功")
    }

    override fun logError(e: Throwable?) {
        super.logError(e)
        ToastUtil.show("加入失败")
    }
}
