/*
 * Checks the message tab's three-page pager. Clicking the tab labels switches pages and recolours
 * them, white for the selected tab and white60 for the others. The + button opens a popup whose
 * group chat item starts SelectFriendsActivity. The test uses only the home shell's views and
 * starts no AppServer.
 */
package com.evratix.thinksnsplus.modules.home.message.talk;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.select.SelectFriendsActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message tab of the home shell: its private chat, group chat and new friend tabs, and its +
 * menu.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkContainerFragmentTest {

    @Test
    public void theTabsSwitchThePagesAndThePlusMenuStartsAGroupChat() {
        TalkContainerFragment fragment = HomeActivityTest.openTab(R.id.ll_message, TalkContainerFragment.class);
        FragmentActivity activity = fragment.getActivity();
        View page = fragment.getView();
        ViewPager pager = page.findViewById(R.id.vp_fragment);
        TextView privateChats = page.findViewById(R.id.tv_tab_pri_chat);
        TextView groupChats = page.findViewById(R.id.tv_tab_group_chat);
        // Three pages in order: private chats at 0, group chats at 1 and new friends at 2, as the
        // clicks below show.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Color.WHITE, privateChats.getCurrentTextColor());

        page.findViewById(R.id.tv_tab_new_friend).performClick();
        // Idles the looper so the page change from the click takes effect before currentItem is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        groupChats.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.WHITE, groupChats.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.white60), privateChats.getCurrentTextColor());

        // The popup is found through the application shadow as the latest popup window, not
        // through the fragment's views.
        page.findViewById(R.id.iv_add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_group_chat).performClick();
        assertEquals(SelectFriendsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
