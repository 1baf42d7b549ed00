/*
 * Reads an invite code and rejects blank input with a toast. Otherwise it sends the code through
 * joinFamily, and JoinInResponseCallback reports the result.
 */
package com.ralbelio.duugeandroid.ui.activity

import android.content.Intent
import android.widget.Button
import android.widget.EditText

import com.ralbelio.duugeandroid.R
import com.ralbelio.duugeandroid.http.ApiClient
import com.ralbelio.duugeandroid.http.BaseRespTransformer
import com.ralbelio.duugeandroid.utils.ToastUtil

/**
 * 加入家庭圈
 */
class FamilyMemberJoinInActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.act_family_member_join_in

    override fun initViews() {
        setTitle("加入家庭圈")
        findViewById<Button>(R.id.actFamilyMemberJoinInBtn)
                .setOnClickListener {
                    submitJoinCode()
                }
    }

    /**
     * 提交加入请求
     */
    private fun submitJoinCode() {
        // The code is trimmed, so "  " is rejected and surrounding spaces never reach joinFamily.
        val codeStr = findViewById<EditText>(R.id.actFamilyMemberJoinInEt).text.toString().trim()
        if (codeStr.isEmpty()) {
            ToastUtil.show("邀请码不能为空")
            return
        }
        // The outcome only shows a toast, and this activity stays open after a successful join.
        ApiClient.getRxApi().joinFamily(codeStr)
                .compose(BaseRespTransformer(this))
                .subscribe(JoinInResponseCallback())
    }

    companion object {

        /**
         * JvmStatic exposes startJoinIn statically to Java callers.
         */
        @JvmStatic
        fun startJoinIn(baseActivity: BaseActivity) {
            baseActivity.startActivity(Intent(baseActivity, FamilyMemberJoinInActivity::class.java))
        }
    }
}
