/*
 * Checks the family circle's grid, invites, joins and member removal against the test backend's
 * families and users. Each signIn makes a different user the current one (the join test asserts
 * two distinct ids), and switchTo goes back to an earlier one. inviteCode gets a code for a
 * relation as the current user. openCircle waits for the grid to fill and then idles so its tiles
 * are bound before they are read, and familyOf finds a user's family by scanning the backend's
 * families.
 */
package com.ralbelio.duugeandroid.ui.family;

import static com.ralbelio.duugeandroid.ui.family.FamilyHelp.inviteCode;
import static com.ralbelio.duugeandroid.ui.family.FamilyHelp.popup;
import static com.ralbelio.duugeandroid.ui.family.FamilyHelp.switchTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.ui.activity.FamilyMemberInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.FamilyMemberInviteActivity;
import com.ralbelio.duugeandroid.ui.activity.FamilyMemberJoinInActivity;
import com.ralbelio.duugeandroid.ui.activity.UserFamilyMemberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import backend.BackendServer;

public class FamilyCircleTest extends AppTestCase {

    private static RecyclerView grid(Activity circle) {
        return circle.findViewById(R.id.act_family_member_recycler_view);
    }

    private static Activity openCircle() throws Exception {
        UserFamilyMemberActivity circle = start(UserFamilyMemberActivity.class);
        // A non-empty grid means the circle has loaded; the idle that follows lets the rows bind
        // their texts.
        waitFor("the family circle", () -> grid(circle).getAdapter().getItemCount() > 0);
        idle();
        return circle;
    }

    private static BackendServer.Family familyOf(String uid) {
        // Holds the backend state's lock while scanning its families.
        synchronized (server.state()) {
            String family = null;
            // If several families list the uid, the last one visited wins.
            for (BackendServer.Family f : server.state().families.values()) if (f.members.contains(uid)) family = f.id;
            return server.state().families.get(family);
        }
    }

    @Test
    public void theManagerSeesTheCircleAndGetsAnInviteCodeForAChosenRelation() throws Exception {
        TokenUserInfo me = signIn();
        Activity circle = openCircle();
        List<String> tiles = texts(grid(circle));
        // A lone manager sees their own tile, the "管理员" tile and the invite tile.
        assertEquals(List.of(me.getMb().getNickname(), "管理员", "邀请成员"), tiles);

        tap(withText(grid(circle), "邀请成员"));
        Intent next = nextStarted(circle);
        assertEquals("FamilyMemberInviteActivity", target(next));
        Activity invite = Robolectric.buildActivity(FamilyMemberInviteActivity.class, next).setup().get();
        tap(invite.findViewById(R.id.actFamilyMemberInviteBtn));
        // Asking for a code with no relation chosen only shows a toast.
        assertEquals("请选择身份", latestToast());

        tap(invite.findViewById(R.id.actFamilyMemberInviteRelationSelectView));
        tap(withText(popup(), "妈妈"));
        assertEquals("妈妈", ((TextView) invite.findViewById(R.id.actFamilyMemberInviteRelationEt)).getText().toString());
        tap(invite.findViewById(R.id.actFamilyMemberInviteBtn));
        TextView code = invite.findViewById(R.id.actFamilyMemberInviteCodeTv);
        waitFor("the invite code", () -> code.getVisibility() == View.VISIBLE);
        // The code is six digits.
        assertTrue(code.getText().toString().matches("\\d{6}"));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.actFamilyMemberInviteCodeTipTv).getVisibility());
    }

    @Test
    public void aCodeJoinsTheFamilyAndAWrongOrEmptyCodeIsRefused() throws Exception {
        TokenUserInfo manager = signIn();
        String code = inviteCode("爸爸");
        TokenUserInfo me = signIn();
        Activity circle = openCircle();
        // The join action is outside the grid, so the whole window is searched.
        tap(withText(circle.getWindow().getDecorView(), "加入"));
        Intent next = nextStarted(circle);
        assertEquals("FamilyMemberJoinInActivity", target(next));
        Activity join = Robolectric.buildActivity(FamilyMemberJoinInActivity.class, next).setup().get();
        TextView codeEt = join.findViewById(R.id.actFamilyMemberJoinInEt);
        View joinBtn = join.findViewById(R.id.actFamilyMemberJoinInBtn);

        tap(joinBtn);
        assertEquals("邀请码不能为空", latestToast());
        // The wrong code is picked to differ from the real one: 000001 if the real code is 000000,
        // otherwise 000000.
        codeEt.setText(code.equals("000000") ? "000001" : "000000");
        tap(joinBtn);
        waitFor("the refusal", () -> "家庭邀请码错误".equals(latestToast()));
        // After the refusal the joining user is still alone in their own family.
        assertEquals(1, familyOf(me.getMb().getId()).members.size());

        codeEt.setText(code);
        tap(joinBtn);
        waitFor("the join", () -> "加入成功".equals(latestToast()));
        BackendServer.Family family = familyOf(me.getMb().getId());
        // The manager stays first and the joiner is added after; the joiner's identity is the
        // relation chosen for the invite.
        assertEquals(List.of(manager.getMb().getId(), me.getMb().getId()), family.members);
        assertEquals("爸爸", server.state().users.get(me.getMb().getId()).identity);
    }

    @Test
    public void theManagerRemovesAMemberAndAMemberCannot() throws Exception {
        TokenUserInfo manager = signIn();
        String code = inviteCode("奶奶");
        TokenUserInfo member = signIn();
        // The member joins through the API directly, blocking until it answers, which skips the
        // join screen.
        com.ralbelio.duugeandroid.http.ApiClient.getRxApi().joinFamily(code).toBlocking().first();

        // The member (its stored profile refreshed) sees the manager without a delete action.
        com.ralbelio.duugeandroid.utils.UserUtil.INS.refreshUserInfo();
        // Waits until the stored profile shows getBeMain as 0, which the circle screen reads when
        // it opens.
        waitFor("the member's profile", () -> com.ralbelio.duugeandroid.utils.UserUtil.INS.getUserInfo().getBeMain() == 0);
        Activity circle = openCircle();
        assertEquals(List.of(manager.getMb().getNickname(), "管理员", member.getMb().getNickname()), texts(grid(circle)));
        tap(withText(grid(circle), manager.getMb().getNickname()));
        Activity info = Robolectric.buildActivity(FamilyMemberInfoActivity.class, nextStarted(circle)).setup().get();
        // A member opening the manager's details gets no delete action.
        assertEquals(View.GONE, info.findViewById(R.id.act_family_info_delete_tv).getVisibility());

        switchTo(manager);
        circle = openCircle();
        // The manager's grid also ends with the invite tile, which the member's lacks.
        assertEquals(List.of(manager.getMb().getNickname(), "管理员", member.getMb().getNickname(), "邀请成员"), texts(grid(circle)));
        tap(withText(grid(circle), member.getMb().getNickname()));
        info = Robolectric.buildActivity(FamilyMemberInfoActivity.class, nextStarted(circle)).setup().get();
        assertEquals(member.getMb().getNickname(), ((TextView) info.findViewById(R.id.act_family_info_phone_num_cur)).getText().toString());
        assertEquals("奶奶", ((TextView) info.findViewById(R.id.act_family_info_identity_cur)).getText().toString());
        tap(info.findViewById(R.id.act_family_info_delete_tv));
        // info is reassigned in this method, so the lambda needs this effectively final copy.
        Activity shown = info;
        waitFor("the screen to close", shown::isFinishing);
        assertEquals(List.of(manager.getMb().getId()), familyOf(manager.getMb().getId()).members);
        // After removal the two users are no longer in one family.
        assertFalse(familyOf(member.getMb().getId()).members.contains(manager.getMb().getId()));
    }
}
