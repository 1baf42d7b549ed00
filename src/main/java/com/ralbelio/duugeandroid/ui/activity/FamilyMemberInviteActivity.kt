/*
 * Lets the user choose or type a relation label, then requests an invite code for the current
 * user's did with that label and displays it. The relation choices sit in a bottom popup that is
 * built once and reused. Six options copy their own text into the relation field. A "none" option
 * hides the selector and focuses the field so the user can type freely. Cancel or a tap on the
 * backdrop closes the popup. The invite button rejects a blank field and otherwise calls
 * requestInvite. A success shows the code and its tip, and a failure hides both.
 */
package com.ralbelio.duugeandroid.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.ralbelio.duugeandroid.R
import com.ralbelio.duugeandroid.http.ApiClient
import com.ralbelio.duugeandroid.http.ApiSubscriber
import com.ralbelio.duugeandroid.http.BaseRespTransformer
import com.ralbelio.duugeandroid.model.StringResp
import com.ralbelio.duugeandroid.utils.ToastUtil
import com.ralbelio.duugeandroid.utils.UserUtil

/**
 * 邀请家庭圈成员
 */
class FamilyMemberInviteActivity : BaseActivity() {

    /**
     * The content root, set in initViews, anchors the popup in showAtLocation, so initViews must
     * run before the dialog opens.
     */
    private lateinit var rootView: View
    /**
     * Created on the first showRelationDialog call and kept, so later openings reuse the same
     * window and inflated view.
     */
    private var relationPopup: PopupWindow? = null

    override fun getLayoutId(): Int = R.layout.act_family_member_invite

    override fun initViews() {
        setTitle("邀请")
        rootView = findViewById(android.R.id.content)
        findViewById<View>(R.id.actFamilyMemberInviteRelationSelectView).setOnClickListener {
            showRelationDialog()
        }
        findViewById<Button>(R.id.actFamilyMemberInviteBtn).setOnClickListener {
            requestInviteCode()
        }
    }

    private fun showRelationDialog() {
        // The first call inflates the layout and builds the popup. Later calls reuse the content
        // view the popup already holds.
        val contentView = if (relationPopup == null) {
            LayoutInflater.from(this).inflate(R.layout.layout_dialog_select_relation, null).also {
                // Both sizes are MATCH_PARENT and the popup is focusable, so it covers the screen
                // and takes touches until it is dismissed.
                relationPopup = PopupWindow(it, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true)
                // The popup gets an empty BitmapDrawable as its background, as older PopupWindow
                // versions need a background before outside touches and back presses can close
                // them.
                relationPopup!!.setBackgroundDrawable(BitmapDrawable(resources, null as Bitmap?))
                relationPopup!!.isOutsideTouchable = true
            }
        } else {
            relationPopup!!.contentView
        }
        //show
        relationPopup!!.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
        //init view
        View.OnClickListener { v ->
            if (v is TextView) {
                findViewById<EditText>(R.id.actFamilyMemberInviteRelationEt).setText(v.text)
                relationPopup!!.dismiss()
            }
        }.let {
            contentView.findViewById<TextView>(R.id.select_relation_baba).setOnClickListener(it)
            contentView.findViewById<TextView>(R.id.select_relation_mama).setOnClickListener(it)
            contentView.findViewById<TextView>(R.id.select_relation_yeye).setOnClickListener(it)
            contentView.findViewById<TextView>(R.id.select_relation_nainai).setOnClickListener(it)
            contentView.findViewById<TextView>(R.id.select_relation_waigong).setOnClickListener(it)
            contentView.findViewById<TextView>(R.id.select_relation_waipo).setOnClickListener(it)
        }
        // "None" hides the selector row for the rest of this activity, so the relation can only be
        // typed from then on.
        contentView.findViewById<TextView>(R.id.select_relation_none).setOnClickListener {
            findViewById<View>(R.id.actFamilyMemberInviteRelationSelectView).visibility = View.GONE
            relationPopup!!.dismiss()
            findViewById<EditText>(R.id.actFamilyMemberInviteRelationEt).requestFocus()
        }
        contentView.findViewById<TextView>(R.id.select_relation_cancel).setOnClickListener {
            relationPopup!!.dismiss()
        }
        // The popup fills the screen, so a tap that misses every option lands on the content view
        // and closes the popup.
        contentView.setOnClickListener {
            relationPopup!!.dismiss()
        }
    }

    private fun requestInviteCode() {
        // The value is trimmed, so a field holding only spaces counts as empty and is rejected.
        val relationStr = findViewById<EditText>(R.id.actFamilyMemberInviteRelationEt).text.toString().trim()
        if (relationStr.isEmpty()) {
            ToastUtil.show("请选择身份")
            return
        }
        ApiClient.getRxApi().requestInvite(UserUtil.INS.getUserInfo().did, relationStr)
                .compose(BaseRespTransformer(this))
                .subscribe(object : ApiSubscriber<StringResp>() {
                    override fun onSuccess(resp: StringResp?) {
                        super.onSuccess(resp)
                        // When resp or its data is null, the code view is still shown, but with
                        // empty text.
                        findViewById<TextView>(R.id.actFamilyMemberInviteCodeTv).let {
                            it.text = resp?.data
                            it.visibility = View.VISIBLE
                        }
                        findViewById<TextView>(R.id.actFamilyMemberInviteCodeTipTv).visibility = View.VISIBLE
                    }

                    // Both code views are hidden so that a code from an earlier successful request
                    // is not left on screen after a failure.
                    override fun logError(e: Throwable?) {
                        super.logError(e)
                        ToastUtil.show("邀请失败")
                        findViewById<TextView>(R.id.actFamilyMemberInviteCodeTv).visibility = View.GONE
                        findViewById<TextView>(R.id.actFamilyMemberInviteCodeTipTv).visibility = View.GONE
                    }
                })
    }


    companion object {

        /**
         * JvmStatic exposes startInvite as a static method for Java callers.
         */
        @JvmStatic
        fun startInvite(baseActivity: BaseActivity) {
            baseActivity.startActivity(Intent(baseActivity, FamilyMemberInviteActivity::class.java))
        }
    }
}
